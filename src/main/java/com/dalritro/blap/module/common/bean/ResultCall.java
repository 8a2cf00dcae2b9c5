/*
 * Wraps the data of a successful answer in a final field that is fixed at construction.
 */
package com.dalritro.blap.module.common.bean;

/**
 * 请求成功的结果
 */
public class ResultCall<T> {
    private final T data;

    public ResultCall(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
