/*
 * Gathers the cloud API plumbing. The base address comes from the manifest meta-data named
 * cloud_api_url, and post builds a form body, sends it with HttpURLConnection and parses the JSON
 * answer into HttpResult. The class also splits a language list into Language objects. post blocks
 * on the network, so LoginApi and ConnectApi run it on a background scheduler.
 */
package com.dalritro.blap.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalritro.blap.HttpResult;
import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.module.login.bean.Language;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YouRenSdkUtil {
    public static String BL_AREA = "";
    public static String ACCOUNT = "";
    //账号加密的密钥, 3DES needs 24 bytes
    public static final String SIGNKEY = "Dalritro#Blap@Sign$Key24";
    //AndroidManifest.xml中云端接口地址的meta-data
    private static final String CLOUD_API_URL = "cloud_api_url";

    /**
     * The comma-separated codes of a session's showLanguage, one Language each.
     */
    public static List<Language> getLanguage(Context context, String languageCodes) {
        List<Language> languages = new ArrayList<>();
        // split drops trailing empty parts and the isEmpty check skips inner blank ones, so " en,
        // zh-CN,,de," gives en, zh-CN and de. A null list throws NullPointerException.
        for (String code : languageCodes.split(",")) {
            if (!TextUtils.isEmpty(code.trim())) {
                Language language = new Language();
                language.setLanguageCode(code.trim());
                languages.add(language);
            }
        }
        return languages;
    }

    /**
     * The cloud API's address, from the manifest's meta-data; the two texts only label the log
     * line.
     */
    public static String getUrl(String tag, String name) {
        String url = "";
        Context context = DalriTroApplication.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The default argument yields an empty string when the key is absent.
            url = info.metaData.getString(CLOUD_API_URL, "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        YRLog.d(tag, name + "=" + url);
        return url;
    }

    public static String getIMUrl() {
        return getUrl("IM域名", "IM域名");
    }

    /**
     * Posts the form to the cloud API and parses its answer. Called off the main thread.
     */
    public static <T> HttpResult<T> post(String path, Map<String, String> params,
                                         TypeReference<HttpResult<T>> type) throws IOException {
        // Builds a URL-encoded form in the map's iteration order, so {languageCode: ja,
        // companyCode: ""} gives "languageCode=ja&companyCode=". URLEncoder turns spaces into +
        // and throws on a null key or value.
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        // The path is appended with no separator, so the manifest address must end with a slash
        // for a path such as log/upload to land under it; getUrl re-reads the manifest on every
        // call.
        HttpURLConnection connection = (HttpURLConnection) new URL(getUrl("请求", path) + path).openConnection();
        try {
            // Connecting and each read wait at most 10 seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // An HTTP error status makes getInputStream throw an IOException, so only a
            // success-status body reaches the parser.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, n);
                }
            }
            // Decoding once, after all chunks have arrived, keeps intact a multi-byte UTF-8
            // character that is split across two 4096-byte reads.
            return JSON.parseObject(answer.toString("UTF-8"), type);
        } finally {
            connection.disconnect();
        }
    }
}
