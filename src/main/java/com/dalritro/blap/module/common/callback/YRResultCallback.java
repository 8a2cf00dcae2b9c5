/*
 * LoginApi.request reports each request's success or failure through these two methods, on an io
 * thread.
 */
package com.dalritro.blap.module.common.callback;

import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;

public interface YRResultCallback<T> {
    void onSuccess(ResultCall<T> result);

    void onError(YRErrorCode error);
}
