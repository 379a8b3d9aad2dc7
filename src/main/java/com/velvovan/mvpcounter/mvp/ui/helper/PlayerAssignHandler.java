/*
 * Helpers for building players by name: serialising a match to JSON, creating a player whose
 * account is derived from the name, and checking a new name against those already in use.
 */
package com.velvovan.mvpcounter.mvp.ui.helper;

import com.google.gson.Gson;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class PlayerAssignHandler {
    public static String getMatchJson(MatchBean matchBean) {
        String matchJson = null;
        try {
            Gson gson = new Gson();
            matchJson = gson.toJson(matchBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return matchJson;
    }

    public static PlayerBean createPlayer(String name) {
        PlayerBean playerBean = new PlayerBean();
        playerBean.setAccount(getRandomAccount(name));
        playerBean.setNickname(name);
        playerBean.setTeamIndex(-1);
        return playerBean;
    }

    /**
     * Derives the account from the name's MD5 digest, so the same name always gives the same
     * account. Each byte becomes two hex digits, with a zero added below 16: byte 10 gives 0a, and
     * byte -1, masked to 255, gives ff. The 32-digit string is then cut to its middle 16 digits,
     * indices 8 to 23. If MD5 is unavailable, the current time in milliseconds is prefixed to the
     * name instead.
     */
    private static String getRandomAccount(String str) {
        byte[] bytes = null;
        try {
            bytes = str.getBytes(StandardCharsets.UTF_8);
            bytes = MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + str;
        }
        StringBuilder sb = new StringBuilder(2 * bytes.length);
        for (byte aByte : bytes) {
            int v = aByte & 0xff;
            if (v < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(v));
        }
        String ret = sb.toString();
        return ret.substring(8, 24);
    }

    /**
     * Rejects a null name or one equal to an existing nickname, with a toast in each case; the
     * comparison is exact, so names differing only in case or spacing pass.
     */
    public static boolean checkInputName(List<PlayerBean> playerBeans, String toCheckName) {
        if (toCheckName == null) {
            ToastManager.setToast("名称不能为空");
            return false;
        }
        for (PlayerBean pb : playerBeans) {
            if (toCheckName.equals(pb.getNickname())) {
                ToastManager.setToast("名称已存在");
                return false;
            }
        }
        return true;
    }
}
