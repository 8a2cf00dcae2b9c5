/*
 * Exercises the static preference store across many kinds of saved state. Accounts are written
 * encrypted and read back, while user, login, session, robot, device, camera, map and app flags
 * round-trip through preferences. Several values are scoped to the current user or device id, so a
 * test switches the stored user or key and checks that the value disappears or stays apart.
 * YouRenPreferences keeps lg, sl, their fetched flags and the stamped session time in static
 * fields, and setUp clears them before each test. Many assertions pin the fallback a getter gives
 * when nothing is stored, such as "", "0", "*", "1", -1 or null.
 */
package com.dalritro.blap.app;

import static com.dalritro.blap.app.YouRenPreferences.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dalritro.blap.module.deviceinfor.bean.AppointmentTime;
import com.dalritro.blap.module.deviceinfor.bean.DeviceDataInfo;
import com.dalritro.blap.module.deviceinfor.bean.FirmUpdate;
import com.dalritro.blap.module.deviceinfor.bean.RobotInfo;
import com.dalritro.blap.module.imsocket.YRPushManager;
import com.dalritro.blap.module.laser.bean.RegionBitmapBean;
import com.dalritro.blap.module.login.bean.Account;
import com.dalritro.blap.module.login.bean.GoodFunDate;
import com.dalritro.blap.module.login.bean.OssBean;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.module.login.bean.User;
import com.dalritro.blap.module.main.bean.FaultNotificationInfo;
import com.dalritro.blap.server.bean.RobotMsg;
import com.dalritro.blap.utils.RxBus;
import com.dalritro.blap.utils.YouRenSdkUtil;

import java.util.Arrays;

import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class YouRenPreferencesTest {
    /**
     * The preference file and the key inside it share this one name; the tests read or write that
     * raw entry directly to see exactly what is stored.
     */
    private static final String ACCOUNT_FILE = "com_cleanrobotic_robotic_yrb_user_account";
    private Context app;

    @Before
    public void setUp() {
        app = DalriTroApplication.getInstance();
        // As in a freshly started app: nothing of a session cached from an earlier test class.
        lg = null;
        sl = null;
        // Clearing these together with lg and sl lets sessionStampsTimeAndGivesLgAndSl expect a
        // zero stamp, an empty system time and "0" for lg and sl before it stores any session.
        ReflectionHelpers.setStaticField(YouRenPreferences.class, "isGetLg", false);
        ReflectionHelpers.setStaticField(YouRenPreferences.class, "isGetSl", false);
        ReflectionHelpers.setStaticField(YouRenPreferences.class, "INIT_TIME_TEMP", 0L);
        ReflectionHelpers.setStaticField(YouRenPreferences.class, "INIT_SYS_TIME", "");
    }

    /**
     * Builds a minimal session with only the soft section filled, using a fixed system time that
     * the session test reads back through getSysTimes.
     */
    static Session session(String lg, String sl) {
        Session session = new Session();
        session.setSoft(new Session.Soft());
        session.getSoft().setSysTime("2026-12-17 09:00:00");
        session.getSoft().setLg(lg);
        session.getSoft().setSl(sl);
        return session;
    }

    /**
     * The nickname is derived from the id, so reading "nick u2" later shows which of two stored
     * users won.
     */
    private static User user(String userId) {
        User user = new User();
        user.setNickName("nick " + userId);
        user.setUserId(userId);
        return user;
    }

    @Test
    public void accountIsStoredEncryptedAndReadBack() {
        // With nothing stored, getAccount still returns an Account whose name is the empty string
        // rather than null.
        assertEquals("", getAccount(app).getAccount());
        // One ASCII name and one non-ASCII name, so the encrypted round trip is also checked for
        // multi-byte text.
        for (String name : new String[]{"first@robot.test", "第二个账号"}) {
            Account account = new Account();
            account.setAccount(name);
            account.setPassWord("secret " + name);
            storeAccount(app, account);
            // Storing an account also copies its name into the global YouRenSdkUtil.ACCOUNT.
            assertEquals(name, YouRenSdkUtil.ACCOUNT);
            String stored = app.getSharedPreferences(ACCOUNT_FILE, 0).getString(ACCOUNT_FILE, "");
            // The raw stored value contains neither the name nor the text "account", so neither
            // the name nor a field label is kept in readable form.
            assertFalse(stored.contains(name) || stored.contains("account"));
            assertEquals(name, getAccount(app).getAccount());
            assertEquals("secret " + name, getAccount(app).getPassWord());
        }
        // cleanAccount returns the store to the empty default that was checked at the start.
        cleanAccount(app);
        assertEquals("", getAccount(app).getAccount());
    }

    @Test
    public void accountThatFailsToDecryptReadsBlank() {
        // Neither stored string can be decrypted back into an account; getAccount must then give
        // an empty name and password instead of throwing or returning null.
        for (String stored : new String[]{"bm90IGEgY2lwaGVyIHRleHQ=", "加密失败"}) {
            // commit, not apply, so the write is finished before getAccount reads the file.
            app.getSharedPreferences(ACCOUNT_FILE, 0).edit().putString(ACCOUNT_FILE, stored).commit();
            assertEquals("", getAccount(app).getAccount());
            assertEquals("", getAccount(app).getPassWord());
        }
    }

    @Test
    public void userAndLoginState() {
        assertEquals("", getUserId(app));
        assertEquals("", getUserInfo(app).getNickName());
        // A second store replaces the first user, so only u2's id and nickname remain.
        storeUserInfo(app, user("u1"));
        storeUserInfo(app, user("u2"));
        assertEquals("u2", getUserId(app));
        assertEquals("nick u2", getUserInfo(app).getNickName());

        // All five login flags start false and are separate keys, each of which is then set on its
        // own.
        assertFalse(getIsLogin(app) || getIsLoginJava(app) || getIsLogInUpdate(app)
                || getIsDestroyMain(app) || getIsLoginInOther(app));
        saveIsLogin(app, true);
        saveIsLoginJava(app, true);
        saveIsInUpdate(app, true);
        saveIsDestroyMain(app, true);
        saveIsLoginInOther(app, true);
        assertTrue(getIsLogin(app) && getIsLoginJava(app) && getIsLogInUpdate(app)
                && getIsDestroyMain(app) && getIsLoginInOther(app));
    }

    @Test
    public void sessionStampsTimeAndGivesLgAndSl() {
        // Before any session is stored there is no session object, no time stamp, an empty system
        // time and "0" for lg and sl.
        assertNull(getSession(app));
        assertEquals(0, getTimesTamp());
        assertEquals("", getSysTimes());
        assertEquals("0", getLg());
        assertEquals("0", getSl());
        // A session whose lg and sl are null still leaves getLg at "0".
        storeSession(app, session(null, null));
        assertEquals("0", getLg());

        // storeSession stamps the current wall-clock time, so the stamp cannot be earlier than a
        // time read just before the call.
        long before = System.currentTimeMillis();
        storeSession(app, session("1", "2"));
        assertTrue(getTimesTamp() >= before);
        assertEquals("2026-12-17 09:00:00", getSysTimes());
        assertEquals("1", getLg());
        assertEquals("2", getSl());

        assertNull(getOssBean());
        OssBean oss = new OssBean();
        oss.setOssKey("oss-key");
        storeOssBean(oss);
        assertEquals("oss-key", getOssBean().getOssKey());
        // storeOssBean takes no context and leaves the stored session alone, so its lg is still
        // "1".
        assertEquals("1", getSession(app).getSoft().getLg());
    }

    @Test
    public void currentRobotIsStoredRefreshedAndPosted() {
        assertEquals("", getRobotMsg(app).getDeviceId());
        assertEquals("", getRobotInfo().getDeviceId());
        // Subscribing before the loop captures every RobotMsg and RobotInfo that the store calls
        // post on the RxBus.
        TestObserver<RobotMsg> msgs = RxBus.get().toObservable(RobotMsg.class).test();
        TestObserver<RobotInfo> infos = RxBus.get().toObservable(RobotInfo.class).test();
        for (String id : new String[]{"D1", "D2"}) {
            RobotMsg msg = new RobotMsg();
            msg.setAppKey("key " + id);
            msg.setDeviceId(id);
            storeRobotMsg(app, msg);
            assertEquals("key " + id, getRobotMsg(app).getAppKey());
            // storeRobotMsg also hands the message to the YRPushManager singleton.
            assertEquals(id, YRPushManager.getInstance().getRobotMsg().getDeviceId());
            RobotInfo info = new RobotInfo();
            info.setDeviceId(id);
            saveRobotInfo(info);
            assertEquals(id, getRobotInfo().getDeviceId());
            saveDefaultRobotDeviceId(app, id);
            assertEquals(id, getDefaultRobotDeviceId(app));
        }
        // Each pass posts exactly one message: two passes give two values, with the later D2 last.
        assertEquals(2, msgs.valueCount());
        assertEquals("D2", msgs.values().get(1).getDeviceId());
        assertEquals("D2", infos.values().get(1).getDeviceId());
    }

    @Test
    public void recentRobotsAreNewestFirstWithoutRepeatsAtMostSixPerUser() {
        assertEquals("", getRobotIds(app));
        saveRobotId(app, "R1");
        // Saving the same id twice keeps a single entry.
        saveRobotId(app, "R1");
        assertEquals("R1", getRobotIds(app));
        for (String id : new String[]{"R2", "R3", "R4", "R5", "R6", "R7"}) {
            saveRobotId(app, id);
        }
        // Seven distinct ids were saved but only six are kept: the oldest, R1, is dropped and the
        // newest comes first.
        assertEquals("R7,R6,R5,R4,R3,R2", getRobotIds(app));
        saveRobotId(app, "R4");
        // Saving an id that is already listed moves it to the front instead of adding a copy, and
        // the others keep their order.
        assertEquals("R4,R7,R6,R5,R3,R2", getRobotIds(app));
        saveRobotId(app, "R2");
        // R2 was last, so moving it to the front pushes R3 to the end while the list stays at six
        // entries.
        assertEquals("R2,R4,R7,R6,R5,R3", getRobotIds(app));

        // The recent-robot list belongs to the stored user: after switching to another user id it
        // reads empty and a new list starts there.
        storeUserInfo(app, user("other"));
        assertEquals("", getRobotIds(app));
        saveRobotId(app, "R9");
        assertEquals("R9", getRobotIds(app));
    }

    @Test
    public void deviceCaches() {
        // Address and port are keyed by device id; an unknown id gives an object with an empty ip
        // rather than null.
        storeDeviceInfo(app, "192.168.0.8", "6000", "D1");
        assertEquals("192.168.0.8", getDeviceInfo(app, "D1").getDeviceIp());
        assertEquals("6000", getDeviceInfo(app, "D1").getDevicePort());
        assertEquals("", getDeviceInfo(app, "D2").getDeviceIp());

        // Function lists and robot lists are stored under a key, and an unknown key reads as an
        // empty list.
        saveDeviceFunction(Arrays.asList(new GoodFunDate(), new GoodFunDate()), "D1");
        assertEquals(2, getDeviceFunction("D1").size());
        assertTrue(getDeviceFunction("D2").isEmpty());
        saveRobotList(Arrays.asList(new DeviceDataInfo(), new DeviceDataInfo(), new DeviceDataInfo()), "list");
        assertEquals(3, getRobotList("list").size());
        assertTrue(getRobotList("none").isEmpty());

        // Unlike the lists, appointment and fault info read as null until something is stored for
        // the device.
        assertNull(getAppointmentTime(app, "D1"));
        setAppointmentTime(app, new AppointmentTime(), "D1");
        assertNotNull(getAppointmentTime(app, "D1"));
        assertNull(getRobotFaultNotification(app, "D1"));
        setRobotFaultNotification(app, new FaultNotificationInfo(), "D1");
        assertNotNull(getRobotFaultNotification(app, "D1"));

        setFirmwareUpdate(app, "D1", "{\"state\":1}");
        assertEquals("{\"state\":1}", getFirmwareUpdate(app, "D1"));
        // Before saveFimUpdate, getFimUpdate returns an object whose ip is null, not a null
        // object.
        assertNull(getFimUpdate().getIp());
        FirmUpdate firmUpdate = new FirmUpdate();
        firmUpdate.setIp("10.0.0.2");
        saveFimUpdate(firmUpdate);
        assertEquals("10.0.0.2", getFimUpdate().getIp());

        // Defaults differ per getter: "*" for the firmware and model names, "0" for link type and
        // "1" for device and pairing types.
        assertEquals("*", getFirmwareName());
        assertEquals("*", getModelName());
        saveFirmwareName("fw-1");
        saveModelName("model-1");
        storeVersion("v2.1");
        assertEquals("fw-1", getFirmwareName());
        assertEquals("model-1", getModelName());
        assertEquals("v2.1", getVersion());

        assertEquals("0", getLinkType());
        assertEquals("1", getDeviceType());
        assertEquals("1", getPeiWangDeviceType());
        saveLinkType("2");
        saveDeviceType("3");
        savePeiWangType("4");
        assertEquals("2", getLinkType());
        assertEquals("3", getDeviceType());
        assertEquals("4", getPeiWangDeviceType());

        saveCameraHide(app, true);
        assertTrue(getCameraHide(app));
    }

    @Test
    public void deviceCacheRules() {
        saveWifiInfo(app, "pass-1", "D1");
        // An empty password does not replace the one already saved for D1.
        saveWifiInfo(app, "", "D1");
        assertEquals("pass-1", getWifiInfo(app, "D1"));

        // Rotation is keyed by both device and map name; a save with an empty device id is not
        // kept, so that key reads 0 while D1 keeps 90.
        saveMapRotate(app, "D1", "map", 90);
        saveMapRotate(app, "", "map", 180);
        assertEquals(90, getMapRotate(app, "D1", "map"));
        assertEquals(0, getMapRotate(app, "", "map"));

        // With no camera state stored for a user, the definition reads -1.
        assertEquals(-1, getCameraState(app, "u1").getDefinition());
        // Camera state is kept per user id and holds the device id, model, audio flag and
        // definition.
        saveCameraState(app, "D1", "u1", 2, true, 720);
        saveCameraState(app, "D2", "u2", 4, false, 1080);
        assertEquals("D1", getCameraState(app, "u1").getDeviceId());
        assertEquals(2, getCameraState(app, "u1").getCameraModel());
        assertTrue(getCameraState(app, "u1").isAudioTrack());
        assertEquals(720, getCameraState(app, "u1").getDefinition());
        assertEquals(0, getCameraState(app, "u2").getCameraModel());
    }

    @Test
    public void editMapRegionsPerDevice() {
        // Region lists are kept per device id; D3 has none stored and reads as an empty list, not
        // null.
        saveEditiMapData(Arrays.asList(new RegionBitmapBean(), new RegionBitmapBean()), "D1");
        saveEditiMapData(Arrays.asList(new RegionBitmapBean()), "D2");
        assertEquals(2, getEditiMapData("D1").size());
        assertEquals(1, getEditiMapData("D2").size());
        assertTrue(getEditiMapData("D3").isEmpty());
    }

    /**
     * Native graphics mode is needed so the bitmap really holds pixels that survive JPEG encoding
     * and decoding.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mapImageIsCachedAsJpegAndRecycled() {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // saveMapCacheBitmap recycles the bitmap it is given, so a caller cannot draw or read it
        // afterwards.
        saveMapCacheBitmap(bitmap, "map-1");
        assertTrue(bitmap.isRecycled());
        Bitmap cached = getMapCacheBitmap("map-1");
        assertEquals(40, cached.getWidth());
        assertEquals(20, cached.getHeight());
        // JPEG is lossy, so the centre pixel, (20, 10), is only checked to be mostly red rather
        // than exactly Color.RED.
        assertTrue(Color.red(cached.getPixel(20, 10)) > 200 && Color.green(cached.getPixel(20, 10)) < 60);
        // A name never saved and an empty name both give null.
        assertNull(getMapCacheBitmap("map-2"));
        assertNull(getMapCacheBitmap(""));
    }

    @Test
    public void appFlags() {
        // Defaults: the first-message flag is true, "0" for the has flags and the location
        // permission, a fixed token and imei, and "*" for the area.
        assertTrue(getFirstMessage(app));
        assertEquals("0", getHas(app));
        assertEquals("0", getHasAppoint(app));
        assertEquals("Android", getGooleToken(app));
        assertEquals("*", getSelectArea(app));
        assertEquals("9DDDF85AFF0A87974", getImei(app));
        assertEquals("0", getIsGiveLocationPremiss());
        saveFirstMessage(app, false);
        saveHas(app, "1");
        saveHasAppoint(app, "2");
        saveGooleToken(app, "token");
        // BL_AREA is set first so the later assertion shows that saveSelectArea clears it to an
        // empty string as a side effect.
        YouRenSdkUtil.BL_AREA = "EU";
        saveSelectArea(app, "US");
        saveImei(app, "imei-2");
        saveIsGiveLocationPremiss();
        assertFalse(getFirstMessage(app));
        assertEquals("1", getHas(app));
        assertEquals("2", getHasAppoint(app));
        assertEquals("token", getGooleToken(app));
        assertEquals("US", getSelectArea(app));
        assertEquals("", YouRenSdkUtil.BL_AREA);
        assertEquals("imei-2", getImei(app));
        assertEquals("1", getIsGiveLocationPremiss());

        // Agreement acceptance is kept per user: u1 accepted, while u2, never saved, reads false.
        saveIsAcceptAgreement(app, "u1", true);
        saveAgreementPublishTime("2026-01-01");
        savePublishTime("2026-02-01");
        assertTrue(getIsIsAcceptAgreement(app, "u1"));
        assertFalse(getIsIsAcceptAgreement(app, "u2"));
        assertEquals("2026-01-01", getAgreementPublishTime());
        assertEquals("2026-02-01", getPublishTime());

        // Push switches default to "1", and the device and share switches are separate keys per
        // user, so each save changes only its own user and kind.
        assertEquals("1", getDevicePushMsg("u1"));
        saveDevicePushMsg("0", "u1");
        saveSharePushMsg("0", "u2");
        assertEquals("0", getDevicePushMsg("u1"));
        assertEquals("1", getDevicePushMsg("u2"));
        assertEquals("0", getSharePushMsg("u2"));
        assertEquals("1", getSharePushMsg("u1"));

        // The have-share flag follows the stored user: after switching to u2 it reads false again.
        storeUserInfo(app, user("u1"));
        saveIsHaveShare(true);
        assertTrue(getIsHaveShare());
        storeUserInfo(app, user("u2"));
        assertFalse(getIsHaveShare());

        saveIsSetLanguage(app, true);
        saveIsNowSetLanguage(app, true);
        saveSystemLanguage("de");
        assertTrue(getIsSetLanguage(app) && getIsNowSetLanguage(app));
        assertEquals("de", getSystemLanguage());
    }
}
