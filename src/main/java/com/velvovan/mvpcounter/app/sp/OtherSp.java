/*
 * Static accessors for boolean flags (agreement read, compliance, ad switch), each opening a
 * KbSPUtilNew store on every call. All getters default to false when unset. The compliance flag is
 * stored in a table named after its own key, while the other two use the "OtherSp" table.
 */
package com.velvovan.mvpcounter.app.sp;

import com.velvovan.cytero_utils_library.KbSPUtilNew;

public class OtherSp {

    private static final String TABLE_OTHER_SP = "OtherSp";
    private static final String IS_READ_AGREEMENT = "isReadUserAgreement";
    private static final String IS_COMPIANCE = "isCompliance";
    private static final String IS_OPEN_AD = "isOpenAd";

    public static boolean getIsReadAgree(){
        return new KbSPUtilNew(TABLE_OTHER_SP).getBoolean(IS_READ_AGREEMENT,false);
    }

    public static void setIsReadAgree(boolean isReadAgree){
        new KbSPUtilNew(TABLE_OTHER_SP).putBoolean(IS_READ_AGREEMENT,isReadAgree);
    }

    public static boolean getIsCompliance(){
        // The table name here is IS_COMPIANCE, not TABLE_OTHER_SP, so this flag lives in its own
        // store.
        return new KbSPUtilNew(IS_COMPIANCE).getBoolean(IS_COMPIANCE,false);
    }
    
    public static void setIsCompliance(boolean isCompliance){
        new KbSPUtilNew(IS_COMPIANCE).putBoolean(IS_COMPIANCE,isCompliance);
    }

    public static void setIsOpenAd(boolean isOpenAd){
        new KbSPUtilNew(TABLE_OTHER_SP).putBoolean(IS_OPEN_AD,isOpenAd);
    }

    public static boolean getIsOpenAd(){
        return new KbSPUtilNew(TABLE_OTHER_SP).getBoolean(IS_OPEN_AD,false);
    }
}
