/*
 * Builds cloud API calls as lazy Flowables that the caller must subscribe to and schedule.
 * uploadLog packs its four arguments into an ordered form and wraps YouRenSdkUtil.post in
 * fromCallable. No request goes out and no thread is chosen until subscription, and an IOException
 * or parse failure arrives as the Flowable's error rather than as a thrown exception.
 */
package com.dalritro.blap.module.deviceinfor.api;

import com.alibaba.fastjson.TypeReference;
import com.dalritro.blap.HttpResult;
import com.dalritro.blap.utils.YouRenSdkUtil;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * 设备相关的云端接口
 */
public class ConnectApi {

    public static ConnectApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ConnectApi INSTANCE = new ConnectApi();
    }

    /**
     * 上传错误日志; the report is sent when the Flowable is subscribed to.
     */
    public Flowable<HttpResult<String>> uploadLog(String deviceId, String companyCode, String type, String json) {
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("deviceId", deviceId);
        params.put("companyCode", companyCode);
        params.put("type", type);
        params.put("json", json);
        return Flowable.fromCallable(new Callable<HttpResult<String>>() {
            @Override
            public HttpResult<String> call() throws Exception {
                return YouRenSdkUtil.post("log/error", params, new TypeReference<HttpResult<String>>() {
                });
            }
        });
    }
}
