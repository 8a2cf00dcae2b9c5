package com.dalritro.blap;

/**
 * The cloud API's answer: a code, a message and the data. Code 0 means the request was handled.
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isResultOk() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
