/*
 * Turns form requests into callbacks. Each public method fills an ordered parameter map and a
 * TypeReference for its answer type, then hands both to request. request runs YouRenSdkUtil.post
 * on RxJava's io scheduler and sorts the outcome three ways: code 0 becomes onSuccess with the
 * data, any other code becomes onError with the server's code and message, and a thrown exception
 * becomes onError with -1. No observeOn is applied, so callbacks run on an io thread, and UI work
 * inside them must switch threads itself.
 */
package com.dalritro.blap.module.login.api;

import com.alibaba.fastjson.TypeReference;
import com.dalritro.blap.HttpResult;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.bean.AllData;
import com.dalritro.blap.utils.YouRenSdkUtil;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 云端接口: each call posts one request off the calling thread and answers through the callback.
 */
public class LoginApi {

    /**
     * 获取语言包
     */
    public static void getCompanyLanguagePacketContent(String languageCode, String companyCode,
                                                       YRResultCallback<Map<String, String>> callback) {
        // LinkedHashMap keeps insertion order, so the body reads languageCode=ja&companyCode=...
        // with the fields in the order they are put.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("languageCode", languageCode);
        params.put("companyCode", companyCode);
        // The empty anonymous subclass captures the full generic type, so fastjson parses data
        // into a Map of strings instead of a raw JSON object.
        request("language/packet", params, new TypeReference<HttpResult<Map<String, String>>>() {
        }, callback);
    }

    /**
     * 上传日志
     */
    public static void uploadLog(String log, YRResultCallback<AllData> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("log", log);
        request("log/upload", params, new TypeReference<HttpResult<AllData>>() {
        }, callback);
    }

    private static <T> void request(final String path, final Map<String, String> params,
                                    final TypeReference<HttpResult<T>> type, final YRResultCallback<T> callback) {
        Flowable.fromCallable(new Callable<HttpResult<T>>() {
                    @Override
                    public HttpResult<T> call() throws Exception {
                        return YouRenSdkUtil.post(path, params, type);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<HttpResult<T>>() {
                    @Override
                    public void accept(HttpResult<T> result) throws Exception {
                        // Only code 0 counts as success; a missing data field still reaches
                        // onSuccess, wrapped as null.
                        if (result.isResultOk()) {
                            callback.onSuccess(new ResultCall<>(result.getData()));
                        } else {
                            callback.onError(new YRErrorCode(result.getCode(), result.getMsg()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // -1 marks that no answer was parsed, whether the connection failed, the
                        // server gave an HTTP error status, or the JSON did not parse; the message
                        // is the exception's toString.
                        callback.onError(new YRErrorCode(-1, throwable.toString()));
                    }
                });
    }
}
