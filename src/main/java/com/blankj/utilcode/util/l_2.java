package com.blankj.utilcode.util;

/** The obfuscated name of StringUtils.getString(int). */
public final class l_2 {
    public static String a(int id) {
        return StringUtils.getString(id);
    }
}
