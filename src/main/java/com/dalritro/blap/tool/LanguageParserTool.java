/*
 * Keeps the active language's key-to-text table in a static map, loaded from preferences under the
 * current language code. Lookups reload the table once when a key is missing, so text stays
 * current after cleanLanguage or a new code is saved. subStringLanguage filters the session's
 * shown languages against a fixed list and requests a packet for each one through changeLanguage.
 */
package com.dalritro.blap.tool;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.api.LoginApi;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.utils.YRLog;
import com.dalritro.blap.utils.YouRenSdkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LanguageParserTool {
    /**
     * Static, and replaced outright by init and setLanguageDate, so a reference to the map taken
     * earlier does not follow later reloads.
     */
    public static Map<String, String> languageMap = new ArrayMap<>();
    String TAG = "解析XML语言数据";

    /**
     * The nested holder class is initialized on first access, which creates the single instance
     * lazily.
     */
    public static synchronized LanguageParserTool getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final LanguageParserTool INSTANCE = new LanguageParserTool();
    }


    /**
     * Retries once after init when the cached value is null or empty. A found value has literal
     * backslash-n pairs turned into line breaks; otherwise the key itself comes back with the same
     * conversion, so "a\\nb" displays on two lines. languageVer is exempt from the fallback and
     * may return null or empty.
     */
    public String getStringValue(String key) {
        String value = languageMap.get(key);
        if (TextUtils.isEmpty(value)) {
            init();
            value = languageMap.get(key);
        }
        if (!TextUtils.isEmpty(value) || key.equals("languageVer")) {
            if (value != null) {
                value = value.replace("\\n", "\n");
            }
            return value;
        }
        if (key != null) {
            key = key.replace("\\n", "\n");
        }
        return key;
    }

    public void cleanLanguage(){
        languageMap.clear();
        init();
    }

    /**
     * Clears the current map before swapping in the given one, then stores the new map under key
     * so a later init for that code reads it back.
     */
    public void setLanguageDate(String key,Map<String, String> map){
        languageMap.clear();
        languageMap = map;
        YouRenPreferences.putLanguageData(key, languageMap);
    }

    public void init() {
        long startTime = System.currentTimeMillis();
        Log.e(TAG, "开始解析时间=" + startTime);
        String lgCode = YouRenPreferences.getCurrentLanguage();
        languageMap = YouRenPreferences.getLanguageData(lgCode);

    }

    /**
     * Reads the stored table directly, leaving the cached map untouched, and returns an empty
     * string when the entry is null or empty.
     */
    public String getLanguageVer(String languageCode) {
        Map<String, String> languageMap = YouRenPreferences.getLanguageData(languageCode);
        if (TextUtils.isEmpty(languageMap.get("languageVer"))) {
            return "";
        } else {
            return languageMap.get("languageVer");
        }

    }

    public void subStringLanguage() {
        List<String> languageStr = new ArrayList<>();
        Session mSession = YouRenPreferences.getSession(DalriTroApplication.getInstance());
        // Without a session, a system section or a show-language list there is nothing to fetch.
        if (mSession == null || mSession.getSystem() == null || mSession.getSystem().getShowLanguage() == null) {
            return;
        }
        String languageCodes = mSession.getSystem().getShowLanguage();
        for (Language language : YouRenSdkUtil.getLanguage(DalriTroApplication.getInstance(), languageCodes)) {
            YRLog.e("后台静默下载语言包获取数据 languageCode=", " " + language.getLanguageCode());
            // Commas around both the list and the code make this substring test match whole codes
            // only: "en" matches ",en," but "e" does not.
            if (",zh-CN,zh-TW,en,ja,de,it,fr,es,ru,".contains("," + language.getLanguageCode() + ",")) {
                languageStr.add(language.getLanguageCode());
            }
        }

        if (languageStr.size() > 0) {
            for (String value : languageStr) {
                changeLanguage(value);
            }
        }
    }

    public void changeLanguage(String languageCode) {
        YRLog.e("后台静默下载语言包languageCode=", " " + languageCode);
        LoginApi.getCompanyLanguagePacketContent(languageCode, "", new YRResultCallback<Map<String, String>>() {
            @Override
            public void onSuccess(ResultCall<Map<String, String>> resultCall) {

                YRLog.e("解析的语言大小", "" + resultCall.getData().size());
            }

            @Override
            public void onError(YRErrorCode yrError) {
            }
        });

    }


}
