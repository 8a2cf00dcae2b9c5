package com.dalritro.blap.module.common.bean;

/**
 * 请求失败: the server's code and message, or -1 with the exception's text when no answer came.
 */
public class YRErrorCode {
    private final int code;
    private final String msg;

    public YRErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
