/*
 * Wraps a GoodFunDate list, kept and returned by reference without copying, and null until set.
 */
package com.dalritro.blap.module.login.bean;

import java.util.List;

/**
 * 设备功能列表
 */
public class FunctionArry {
    private List<GoodFunDate> goodFunDateList;

    public List<GoodFunDate> getGoodFunDateList() {
        return goodFunDateList;
    }

    public void setGoodFunDateList(List<GoodFunDate> goodFunDateList) {
        this.goodFunDateList = goodFunDateList;
    }
}
