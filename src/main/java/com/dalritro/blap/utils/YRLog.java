package com.dalritro.blap.utils;

import android.util.Log;

/**
 * 日志输出. A null message is written as "null" rather than failing the caller.
 */
public class YRLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
