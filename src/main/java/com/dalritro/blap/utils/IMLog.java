/*
 * Routes log output. iOpen writes to the Android log, and e and the two-argument bugly_ methods
 * write through XLog with a common tag prefix. The three-argument bugly_e packs device, app and
 * phone details plus the throwable's text into a LogErrorInfo, serializes it to JSON with
 * fastjson, and uploads it through ConnectApi off the calling thread.
 */
package com.dalritro.blap.utils;

import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalritro.blap.HttpResult;
import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.deviceinfor.api.ConnectApi;
import com.dalritro.blap.server.bean.LogErrorInfo;
import com.elvishew.xlog.XLog;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class IMLog {
    private static boolean isLog= true;

    public static void iOpen(String msg){
        Log.i("--Robot--", msg);
    }


    /**
     * Writes only when the stored IMEI equals one of two fixed values; every other device logs
     * nothing. Any exception, including one from a null IMEI, is caught and printed, so the caller
     * never sees it.
     */
    public static void e(String tag,String msg){
        try {
            String macIMei = YouRenPreferences.getImei(DalriTroApplication.getInstance());
            if(macIMei.equals("f60c7b118f793b06") || macIMei.equals("b03501d2d4dfd922") ){
                XLog.tag("Dalritro==="+tag).e(msg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Sends only when the Lg preference equals "1"; tag and msg are ignored. throwable must be
     * non-null, since toString runs before the chain starts.
     */
    public static void bugly_e(String tag,String msg,Throwable throwable){
          if (YouRenPreferences.getLg().equals("1")){
              // subscribeOn makes the emission and the flatMap step, including building the report
              // and the request, run on the computation scheduler, so the caller returns at once.
              Flowable.just(throwable.toString())
                      .flatMap(new Function<String, Publisher<HttpResult<String>>>() {
                          @Override
                          public Publisher<HttpResult<String>> apply(String s) throws Exception {
                              LogErrorInfo info = new LogErrorInfo();
                              info.setDeveiceId(DalriTroApplication.getImei());
                              info.setPackageName("com.cleanrobotic.robotic");
                              info.setVersion_type("2");
                              //设置域名
                              info.setUrl(YouRenSdkUtil.getUrl("域名", "域名"));
                              info.setImUrl(YouRenSdkUtil.getIMUrl());
                              info.setReleaseTime("2021/04/02 16:23:08");
                              info.setThrowable(s);
                              LogErrorInfo.PhoneMsg phoneMsg = new LogErrorInfo.PhoneMsg();
                              phoneMsg.setDeviceProduct(CommonUtils.getDeviceProduct());
                              phoneMsg.setRomName(CommonUtils.getSystemModel());
                              phoneMsg.setInForeground(!DalriTroApplication.getInstance().isRunInBackground());
                              phoneMsg.setSystemVersion(String.valueOf(Build.VERSION.SDK_INT));
                              info.setPhoneMsg(phoneMsg);
                              String info_json = JSON.toJSONString(info);
                              // The resulting HttpResult goes to the first consumer. An exception
                              // thrown in apply or by the request goes to the second consumer,
                              // which only prints it.
                              return  ConnectApi.getInstance().uploadLog(DalriTroApplication.getImei(), "YOUR_COMPANY_CODE","3",info_json);
                          }
                      })
                      .subscribeOn(Schedulers.computation())
                      .subscribe(new Consumer<HttpResult<String>>() {
                          @Override
                          public void accept(HttpResult<String> stringHttpResult) throws Exception {
                                // Only a result that reports OK is logged; any other result is
                                // dropped without notice.
                                if (stringHttpResult.isResultOk()){
                                    YRLog.d("YRLog","=bugly_e=提交LOG成功==");
                                }
                          }
                      }, new Consumer<Throwable>() {
                          @Override
                          public void accept(Throwable throwable) throws Exception {
                              throwable.printStackTrace();
                          }
                      });
          }
    }

    public static void bugly_e(String tag,String msg){
        // All XLog output is tagged "Dalritro===" followed by the caller's tag.
        XLog.tag("Dalritro==="+tag).e(msg);
    }

    public static void bugly_v(String tag,String msg){
        XLog.tag("Dalritro==="+tag).v(msg);
    }

    public static void bugly_d(String tag,String msg){
        XLog.tag("Dalritro==="+tag).d(msg);
    }

    public static void bugly_i(String tag,String msg){
        XLog.tag("Dalritro==="+tag).i(msg);
    }

    public static void bugly_w(String tag,String msg){
        XLog.tag("Dalritro==="+tag).w(msg);
    }



    public static void v(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }
}
