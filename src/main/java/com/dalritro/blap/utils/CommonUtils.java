/*
 * Reads the product and model names straight from android.os.Build.
 */
package com.dalritro.blap.utils;

import android.os.Build;

/**
 * 手机信息
 */
public class CommonUtils {
    public static String getDeviceProduct() {
        return Build.PRODUCT;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
