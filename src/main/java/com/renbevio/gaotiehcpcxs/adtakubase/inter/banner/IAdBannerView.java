/*
 * Empty marker interface with no members, extended by IAdBannerFindIdView below.
 */
package com.renbevio.gaotiehcpcxs.adtakubase.inter.banner;

public interface IAdBannerView {
}
