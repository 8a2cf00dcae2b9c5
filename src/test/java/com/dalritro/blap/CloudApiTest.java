/*
 * Exercises the paths that reach the cloud API end to end under Robolectric. Each test starts a
 * CloudApiStub on the port of the manifest's cloud address, and it records the requests it
 * receives in a temp file. Tests store a session through login to set lg and the language list,
 * trigger uploads or downloads, then poll that file or the shadow log until the expected text
 * appears. Answers from LoginApi are collected through into, which completes a CompletableFuture
 * with either the data or the YRErrorCode.
 */
package com.dalritro.blap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.laser.bean.RegionBitmapBean;
import com.dalritro.blap.module.login.api.LoginApi;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.tool.LanguageParserTool;
import com.dalritro.blap.utils.BoLoUtils;
import com.dalritro.blap.utils.IMLog;
import com.dalritro.blap.utils.YouRenSdkUtil;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import cloudapi.CloudApiStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The jobs that reach the cloud API, against the stand-in in stubs/ at the configured address.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudApiTest {
    private Path records;
    private CloudApiStub stub;

    @Before
    public void setUp() throws Exception {
        records = Files.createTempFile("cloud-api", ".log");
        // Reading the port from the manifest address makes the stub listen where post sends its
        // requests.
        int port = new URL(YouRenSdkUtil.getUrl("test", "cloud")).getPort();
        stub = new CloudApiStub(port, Paths.get("stubs/languages"), records);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Stores a session whose lg and showLanguage drive the code under test, then sets
     * YouRenPreferences.lg back to null; each test calls this before the step whose behavior
     * depends on lg.
     */
    private static void login(String lg, String showLanguage) {
        Session session = new Session();
        session.setSoft(new Session.Soft());
        session.getSoft().setLg(lg);
        session.setSystem(new Session.SystemInfo());
        session.getSystem().setShowLanguage(showLanguage);
        YouRenPreferences.storeSession(DalriTroApplication.getInstance(), session);
        YouRenPreferences.lg = null;
    }

    /**
     * Polls the record file up to 200 times, 50 ms apart, so it gives up after about 10 seconds.
     * The file is read whole each time, so the returned text includes every request recorded so
     * far.
     */
    private String awaitRecord(String text) throws Exception {
        for (int i = 0; i < 200; i++) {
            String recorded = new String(Files.readAllBytes(records), "UTF-8");
            if (recorded.contains(text)) {
                return recorded;
            }
            Thread.sleep(50);
        }
        fail("the stand-in recorded no " + text);
        return null;
    }

    @Test
    public void backgroundDownloadLogsEachListedPacketsSize() throws Exception {
        // Called once before any session is stored and once after one that lists five language
        // codes.
        LanguageParserTool.getInstance().subStringLanguage();
        login("0", "en,zh-CN,de,ja,xx");
        LanguageParserTool.getInstance().subStringLanguage();
        List<String> sizes = new ArrayList<>();
        // Waits up to about 10 seconds for three size lines, rebuilding the list from the whole
        // shadow log on each pass; sorting removes the order in which the background downloads
        // finished.
        for (int i = 0; i < 200 && sizes.size() < 3; i++) {
            Thread.sleep(50);
            sizes.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("解析的语言大小")) {
                sizes.add(item.msg);
            }
        }
        Collections.sort(sizes);
        assertEquals(Arrays.asList("4", "5", "6"), sizes);
        assertEquals(4, ShadowLog.getLogsForTag("后台静默下载语言包languageCode=").size());
    }

    /**
     * Twenty seconds covers post's connect timeout plus its read timeout, 10 seconds each.
     */
    private static Object await(CompletableFuture<Object> answer) throws Exception {
        return answer.get(20, TimeUnit.SECONDS);
    }

    /**
     * Success completes the future with the bare data and failure with the YRErrorCode itself, so
     * each test casts the result to whichever type it expects.
     */
    private static <T> YRResultCallback<T> into(final CompletableFuture<Object> answer) {
        return new YRResultCallback<T>() {
            @Override
            public void onSuccess(ResultCall<T> result) {
                answer.complete(result.getData());
            }

            @Override
            public void onError(YRErrorCode error) {
                answer.complete(error);
            }
        };
    }

    @Test
    public void missingPacketOrServerEndsInOnError() throws Exception {
        CompletableFuture<Object> missing = new CompletableFuture<>();
        // A 404 here can only come from the server's answer code through the else branch in
        // LoginApi.request, since a thrown exception is reported as -1.
        LoginApi.getCompanyLanguagePacketContent("ja", "", into(missing));
        assertEquals(404, ((YRErrorCode) await(missing)).getCode());

        // With the server stopped the connection fails and post throws, so the error consumer
        // reports -1 with the exception text.
        stub.stop();
        CompletableFuture<Object> noServer = new CompletableFuture<>();
        LoginApi.uploadLog("nobody listens", into(noServer));
        assertEquals(-1, ((YRErrorCode) await(noServer)).getCode());
    }

    @Test
    public void crashTextIsUploaded() throws Exception {
        // With lg set to "1" and no language list, uploads go out; the record shows the request
        // path after === and each form field as name: value.
        login("1", null);
        BoLoUtils.submitErrorMsg("crash in 清扫 thread");
        assertTrue(awaitRecord("crash in 清扫 thread").contains("=== log/upload\nlog: crash in 清扫 thread\n"));
    }

    @Test
    public void errorReportIsUploaded() throws Exception {
        login("1", null);
        YouRenPreferences.saveImei(DalriTroApplication.getInstance(), "imei-report");
        // The report travels as three fixed form fields plus a JSON document in the json field,
        // which the loop below checks key by key.
        IMLog.bugly_e("地图", "map failed", new IllegalStateException("motor stalled"));
        String recorded = awaitRecord("motor stalled");
        assertTrue(recorded.contains("deviceId: imei-report\ncompanyCode: YOUR_COMPANY_CODE\ntype: 3\n"));
        for (String field : new String[]{"\"deveiceId\":\"imei-report\"",
                "\"packageName\":\"com.cleanrobotic.robotic\"",
                "\"throwable\":\"java.lang.IllegalStateException: motor stalled\"",
                "\"url\":\"http://127.0.0.1:", "\"deviceProduct\":\"robolectric\"", "\"inForeground\":false"}) {
            assertTrue(field, recorded.contains(field));
        }
    }

    @Test
    public void editMapLinesAreUploaded() throws Exception {
        login("1", null);
        // The test expects saving edit-map data to upload three log lines, joined by newlines,
        // that name the device id and carry the list as JSON.
        YouRenPreferences.saveEditiMapData(Collections.singletonList(new RegionBitmapBean()), "D8");
        String recorded = awaitRecord("==deviceId===D8");
        assertTrue(recorded.contains("log: ==编辑地图列表 获取地图数据===\n==deviceId===D8\n"
                + "==newFunStr==={\"regionBitmapBeanList\":[{}]}\n"));
    }

    @Test
    public void nothingIsSentUnlessLgIsOne() throws Exception {
        // Both the crash text and the error report are triggered under lg "0". The later upload
        // under "1" proves the server was reachable, so their absence from the record means they
        // were never sent.
        login("0", null);
        BoLoUtils.submitErrorMsg("not sent");
        IMLog.bugly_e("t", "m", new RuntimeException("not reported"));
        login("1", null);
        BoLoUtils.submitErrorMsg("sent after login");
        String recorded = awaitRecord("sent after login");
        assertFalse(recorded.contains("not sent") || recorded.contains("not reported"));
    }
}
