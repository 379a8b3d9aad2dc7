/*
 * Helpers for building WeChat pay requests: a random nonce string and the MD5 app signature.
 */
package com.velvovan.play_library.utils;

import com.velvovan.cytero_utils_library.KbMd5Util;

import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class PayUtil {

    //随机字符串
    public static String genNonceStr() {
        return KbMd5Util.toMd5(String.valueOf(new Random().nextLong()));
    }

    //微信的app签名：参数按键名排序拼接，再加上key，md5后转大写
    public static String genAppSign(Map<String, String> params, String apiKey) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap sorts the keys, so {noncestr=b, appid=a} with key K signs
        // appid=a&noncestr=b&key=K; a null key would throw here.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(apiKey);
        return KbMd5Util.toMd5(sb.toString()).toUpperCase();
    }
}
