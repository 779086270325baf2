package com.renbevio.gaotiehcpcxs.adtakubase.inter.nativ;

/**
 * native 广告显示
 */
public interface IAdNativeView {
}
