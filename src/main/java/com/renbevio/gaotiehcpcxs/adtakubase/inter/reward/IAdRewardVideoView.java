/*
 * Callback contract with fail and success methods, each given an AppAdEnum value and an int type.
 */
package com.renbevio.gaotiehcpcxs.adtakubase.inter.reward;

import com.renbevio.gaotiehcpcxs.AppAdEnum;

public interface IAdRewardVideoView {
    void rewardedFail(AppAdEnum appAdEnum, int type);
    void rewardedSuccess(AppAdEnum appAdEnum, int type);
}
