/*
 * Decides whether ads are shown, letting an in-memory state code on AppLifecyclesImpl override the
 * persisted preference.
 */
package com.velvovan.mvpcounter.mvp.ui.helper;

import com.velvovan.mvpcounter.app.AppLifecyclesImpl;
import com.velvovan.mvpcounter.app.sp.OtherSp;

public class AdHandler {
    // State code 1 = ads on, 2 = ads off, anything else falls back to the stored preference
    public static boolean isOpenAd() {
        boolean isOpenAd;
        switch (AppLifecyclesImpl.mIsOpenAdStateCode){
            case 1:
                isOpenAd = true;
                break;
            case 2:
                isOpenAd = false;
                break;
            default:
                isOpenAd = OtherSp.getIsOpenAd();
                break;
        }
        return isOpenAd;
    }

    /**
     * Persists the choice and also sets the state code, so later isOpenAd calls answer from memory
     * without reading the preference.
     */
    public static void setOpenAd(boolean isOpenAd) {
        OtherSp.setIsOpenAd(isOpenAd);
        AppLifecyclesImpl.mIsOpenAdStateCode = isOpenAd ? 1 : 2;
    }
}
