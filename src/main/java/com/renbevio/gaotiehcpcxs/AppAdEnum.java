package com.renbevio.gaotiehcpcxs;

/**
 * Ad slots: CXJY = travel advice (出行建议), SFGZ = rail regulations (铁路规定).
 */
public enum AppAdEnum {
    AD_INTERSTITIAL_CXJY,
    AD_NATIVE_CXJY,
    AD_INTERSTITIAL_SFGZ,
    AD_NATIVE_SFGZ
}
