/*
 * Persists the app's login, session, language, robot, device, firmware and map-cache state in
 * Android SharedPreferences, with each group in its own named preference file and read back
 * through static save/get pairs. Objects are serialized to JSON on save, with Gson or fastjson,
 * and parsed on read. Readers pass a serialized default object as the fallback, so an absent key
 * still parses into an empty object rather than failing. Stored account data also goes through
 * DES3edeHelper. Some values are cached in static fields: storeSession resets the session
 * timestamp and system-time caches, but not the lg/sl caches. Methods without a Context parameter
 * reach preferences through DalriTroApplication.getInstance(), so the application instance must
 * already exist.
 */
package com.dalritro.blap.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.dalritro.blap.module.common.bean.DeviceInfo;
import com.dalritro.blap.module.devicecontrol.bean.CameraStateBean;
import com.dalritro.blap.module.deviceinfor.bean.AppointmentTime;
import com.dalritro.blap.module.deviceinfor.bean.DeviceDataInfo;
import com.dalritro.blap.module.deviceinfor.bean.EditiMapData;
import com.dalritro.blap.module.deviceinfor.bean.FirmUpdate;
import com.dalritro.blap.module.deviceinfor.bean.RobotInfo;
import com.dalritro.blap.module.imsocket.YRPushManager;
import com.dalritro.blap.module.laser.bean.RegionBitmapBean;
import com.dalritro.blap.module.login.bean.Account;
import com.dalritro.blap.module.login.bean.DataInfoArry;
import com.dalritro.blap.module.login.bean.FunctionArry;
import com.dalritro.blap.module.login.bean.GoodFunDate;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.OssBean;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.module.login.bean.User;
import com.dalritro.blap.module.main.bean.FaultNotificationInfo;
import com.dalritro.blap.server.bean.RobotMsg;
import com.dalritro.blap.sign.DES3edeHelper;
import com.dalritro.blap.utils.LOGClientManger;
import com.dalritro.blap.utils.RxBus;
import com.dalritro.blap.utils.YRLog;
import com.dalritro.blap.utils.YouRenSdkUtil;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YouRenPreferences {
    /**
     * Preference file for the per-user "has shared" flag; the key inside it is the current user id
     * from getUserId.
     */
    private static final String PREFERENCE_HAVE_SHARE = "com_cleanrobotic_robotic_dalritro_have_share";
    /**
     * Filled lazily by getLg and getSl from the stored session, falling back to "0" when the
     * session has no value.
     */
    public static String lg = null;
    public static String sl = null;
    /**
     * Set true only after a non-null value came from the session; while false, each getLg or getSl
     * call reads the session again.
     */
    private static boolean isGetLg = false, isGetSl = false;

    /**
     * Preference file for cached device-data lists, keyed by the fileName the caller passes to
     * saveRobotList and getRobotList.
     */
    private static final String PREFERENCE_CATCH_LIST = "com_cleanrobotic_robotic_list";

    /**
     * Opened with MODE_MULTI_PROCESS by the camera-hide pair, so a write made in one process can
     * be seen from another.
     */
    private static String PROCESS_CAMERA_HIDE = "com.cleanrobotic.roboticprocess_camera_hide";

    public static final String PRODUCT_DETAIL_IMAGE = "";
    /**
     * Query suffix appended to an image URL that asks the image service to resize to 256 by 256.
     */
    public static final String PRODUCT_IMAGE = "?x-oss-process=image/resize,w_256,h_256";

    public static final String IMAGE_QUALITY = "";

    public static final String PREFERENCE_APPID = "com_cleanrobotic_robotic_yrsdk_appid";

    /**
     * Preference file for edited map region lists, one JSON string per deviceId.
     */
    private static final String PREFERENCE_DEVICE_EDITI = "com_cleanrobotic_robotic_dalritro_device_editi";

    //记住手机号
    public static final String REMEMBER_PHONE = "com_cleanrobotic_robotic_yr_phone";

    private static final String PREFERENCE_ROBOTINFO = "com_cleanrobotic_robotic_robot_info";
    private static final String PREFERENCE_CAMERA_STATE = "com_cleanrobotic_robotic_preference_camera_state";
    /**
     * Holds the User JSON and, under PREFERENCE_USER_ID, the bare user id; both are written
     * together by storeUserInfo.
     */
    private final static String PREFERENCE_USER_INFO = "com_cleanrobotic_robotic_yrb_userInfo";
    /**
     * A key inside the PREFERENCE_USER_INFO file, not a file of its own.
     */
    private final static String PREFERENCE_USER_ID = "com_cleanrobotic_robotic_yrb_user_id";
    /**
     * Despite its name, this file holds the per-user device-push and share-push switches, keyed by
     * userId plus a suffix.
     */
    private final static String PREFERENCE_UNREAD_COUNT = "com_cleanrobotic_robotic_unread_count";
    public final static String PREFERENCE_WORD_UPDATETIME = "com_cleanrobotic_robotic_yrb_word_update_time";
    private final static String PREFERENCE_IS_FIRST = "com_cleanrobotic_robotic_yr_is_first";
    private final static String PREFERENCE_SELECT_GOOGLE = "com_cleanrobotic_robotic_google_token";
    /**
     * The file named here holds two keys: one equal to the file name, used by saveHas, and
     * "appointdialog", used by saveHasAppoint.
     */
    private final static String PREFERENCE_SELECT_MATER = "com_cleanrobotic_robotic_mater";
    private final static String PREFERENCE_SELECT_AREA = "com_cleanrobotic_robotic_yr_select_area";

    private final static String PREFERENCE_USER_ACCOUNT = "com_cleanrobotic_robotic_yrb_user_account";
    private final static String PREFERENCE_USER_LANGUAGE = "com_cleanrobotic_robotic_yrb_user_language";
    private final static String PREFERENCE_USER_IS_SET_LANGUAGE = "com_cleanrobotic_robotic_yrb_user_isSetLanguage";
    private final static String PREFERENCE_IS_LOGIN = "com_cleanrobotic_robotic_yrb_is_login";
    /**
     * Separate from PREFERENCE_IS_LOGIN; writing it leaves DalriTroApplication.mIsLogin untouched.
     */
    private final static String PREFERENCE_IS_LOGIN_JAVA = "com_cleanrobotic_robotic_yrb_is_login_java";
    private final static String PREFERENCE_IS_ACCEPT_AGREEMENT = "com_cleanrobotic_robotic_yrb_is_accept_agreement";
    private final static String PREFERENCE_IS_IN_UPDATE = "com_cleanrobotic_robotic_yrb_is_in_update";
    private final static String PREFERENCE_IS_LOGIN_IN_OTHER = "com_cleanrobotic_robotic_yrb_is_login_in_other";
    private final static String PREFERENCE_IS_DESTROY_MAIN = "com_cleanrobotic_robotic_yrb_is_destroy_main";
    /**
     * The same file also stores the recent-robot id list written by saveRobotId.
     */
    private final static String PREFERENCE_ROBOTMSG = "com_cleanrobotic_robotic_robot_message";
    /**
     * Holds three independent keys: "my_session" for the Session JSON, "ble_imei", and
     * "my_oss_wifi" for the OssBean JSON.
     */
    private final static String PREFERENCE_SESSION = "com_cleanrobotic_robotic_dalritro_session";
    private final static String PREFERENCE_DEFAULT_ROBOT_DEVICEID = "com_cleanrobotic_robotic_dalritro_default_robot_deviceId";
    private final static String PREFERENCE_WIFI_PASSWORD = "com_cleanrobotic_robotic_yrb_wifi_password";
    private final static String PREFERENCE_SYSTEM_LANGUAGE = "com_cleanrobotic_robotic_dalritro_system_language";
    /**
     * Opened with MODE_MULTI_PROCESS by the current-language pair, so processes see each other's
     * writes.
     */
    private final static String PREFERENCE_LANGUAGE_INDEX = "com_cleanrobotic_robotic_dalritro_language_index";


    /**
     * Appointment entries are keyed inside this file by the name the caller passes.
     */
    private final static String ROBOT_APPOINTMENT_TIME = "com_cleanrobotic_robotic_dalritro_appointment_time";

    /**
     * One DeviceInfo JSON per deviceId is stored here.
     */
    private final static String ROBOT_DEVICE_INFO = "com_cleanrobotic_robotic_robot_device_info";
    /**
     * Prefix for per-language keys in the "config" file; the language code is appended directly,
     * so lan "en" gives this prefix followed by "en".
     */
    private final static String PREFERENCE_LANGUAGE = "com.cleanrobotic.robotic" + "language_";

    /**
     * Raw firmware-update JSON strings are stored here under caller-chosen names, with no parsing.
     */
    private static final String ROBOT_FIRMWARE_UPDATE = "com_cleanrobotic_robotic_robot_firmware_update";

    private final static String CAMERA_PASSWORD = "com_cleanrobotic_robotic_camera_password";

    //地图视角角度
    private static final String MAP_VIEW_ANGLE = "com_cleanrobotic_robotic_MAP_VIEW_ANGLE";

    //-----------------设备功能是否具备-------------------
    private static final String PREFERENCE_DEVICE_FUNCTION = "com_cleanrobotic_robotic_dalritro_device_function";


    //------------------固件名称和型号-------------------
    private static String FIRMWARE_NAME = "com_cleanrobotic_robotic_firmware_name";

    /**
     * One FaultNotificationInfo JSON per caller-supplied name.
     */
    private final static String ROBOT_FAULT_NOTIFICATION = "com_cleanrobotic_robotic_ROBOT_FAULT_NOTIFICATION";

    //地图缓存
    private static final String MAP_VIEW_CACHE = "com_cleanrobotic_robotic_map_view_cache";

    /**
     * 保存是否为第一次显示提示
     */
    public static void saveFirstMessage(Context context, boolean isFirst) {
        // Each flag in this class lives in its own preference file under a key of the same name,
        // so files and keys do not collide.
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_IS_FIRST, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_IS_FIRST, isFirst);
        // apply() updates the in-memory map at once and writes to disk in the background, so an
        // immediate getFirstMessage already sees the new value.
        editor.apply();
    }

    /**
     * Stores the flag under a key equal to the file name; getHas reads it back.
     */
    public static void saveHas(Context context, String flag) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_SELECT_MATER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_SELECT_MATER, flag);
        editor.apply();
    }

    public static String getHas(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_SELECT_MATER, Context.MODE_PRIVATE);
        // "0" is returned until saveHas has stored something.
        return sharedPreferences.getString(PREFERENCE_SELECT_MATER, "0");
    }

    /**
     * Shares the file of saveHas but uses the separate key "appointdialog", so the two flags do
     * not overwrite each other.
     */
    public static void saveHasAppoint(Context context, String isShow) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_SELECT_MATER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("appointdialog", isShow);
        editor.apply();
    }

    public static String getHasAppoint(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_SELECT_MATER, Context.MODE_PRIVATE);
        // "0" is returned when saveHasAppoint has never run.
        return sharedPreferences.getString("appointdialog", "0");
    }

    public static void saveGooleToken(Context context, String token) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_SELECT_GOOGLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_SELECT_GOOGLE, token);
        editor.apply();
    }

    public static String getGooleToken(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_SELECT_GOOGLE, Context.MODE_PRIVATE);
        // Until a token is saved, callers receive the literal "Android" rather than an empty
        // string.
        return sharedPreferences.getString(PREFERENCE_SELECT_GOOGLE, "Android");
    }

    public static boolean getFirstMessage(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_IS_FIRST, Context.MODE_PRIVATE);
        // Defaults to true, so the very first read before any save reports "first time".
        return sharedPreferences.getBoolean(PREFERENCE_IS_FIRST, true);
    }

    /**
     * 保存选择的区域
     */
    public static void saveSelectArea(Context context, String area) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_SELECT_AREA, Context.MODE_PRIVATE);
        // Empties the static YouRenSdkUtil.BL_AREA each time a new area is saved; only the
        // preference receives the new area.
        YouRenSdkUtil.BL_AREA = "";
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_SELECT_AREA, area);
        editor.apply();
    }

    public static String getSelectArea(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_SELECT_AREA, Context.MODE_PRIVATE);
        // "*" is returned when no area has been selected yet.
        return sharedPreferences.getString(PREFERENCE_SELECT_AREA, "*");
    }

    //保存账号信息
    public static void storeAccount(Context context, Account userAccount) {
        // Serializes first, then records the plain account name in YouRenSdkUtil.ACCOUNT, then
        // encrypts the JSON before storing it.
        Gson gson = new Gson();
        String jobStr = gson.toJson(userAccount);
        YouRenSdkUtil.ACCOUNT = userAccount.getAccount();
        // If encrypt throws, jobStr keeps the plain JSON and that is stored; getAccount treats any
        // string containing "account" as plain JSON and parses it without decrypting.
        try {
            jobStr = DES3edeHelper.encrypt(jobStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        YRLog.e("保存账号加密数据", jobStr);
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_USER_ACCOUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Overwrites the single account entry; cleanAccount removes it again.
        editor.putString(PREFERENCE_USER_ACCOUNT, jobStr);
        editor.apply();
    }

    //获取账号信息
    public static Account getAccount(Context context) {
        // Reads the stored string and decides between plain JSON, a failure marker and ciphertext,
        // returning an Account with empty fields whenever a marker is found.
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_USER_ACCOUNT, Context.MODE_PRIVATE);
        Account account = new Account();
        account.setAccount("");
        account.setPassWord("");
        Gson gson = new Gson();
        // With nothing stored, the fallback is the Gson JSON of an account with empty name and
        // password, which takes the plain-JSON path below.
        String jobStr = sharedPreferences.getString(PREFERENCE_USER_ACCOUNT, gson.toJson(account));
        YRLog.e("取出账号原数据", jobStr);
        // A string without "account" is treated as encrypted and decrypted; one containing it is
        // parsed as-is.
        if (!jobStr.contains("account")) {
            // A stored string containing this marker text is never decrypted; the empty default
            // account is returned instead.
            if (jobStr.contains("加密失败")) {
                return account;
            }
            // Decryption uses an instance keyed with the bytes of YouRenSdkUtil.SIGNKEY, while
            // storeAccount encrypts through the static helper method.
            DES3edeHelper desUtils = new DES3edeHelper(YouRenSdkUtil.SIGNKEY.getBytes());
            jobStr = desUtils.decrypt(jobStr);
        }
        // When decrypt returns this marker text instead of JSON, a fresh Account with empty name
        // and password is returned instead of parsing.
        if (jobStr.equals("解密失败")) {
            Account ac = new Account();
            ac.setPassWord("");
            ac.setAccount("");
            return ac;
        }
        return gson.fromJson(jobStr, Account.class);
    }

    //获取用户信息
    public static User getUserInfo(Context context) {
        // Returns the stored User, or, when nothing was stored, a User with empty nickname and
        // face image parsed from the default JSON.
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_USER_INFO, Context.MODE_PRIVATE);
        User userInfo = new User();
        userInfo.setNickName("");
        userInfo.setFaceImg("");
        Gson gson = new Gson();
        String jobStr = sharedPreferences.getString(PREFERENCE_USER_INFO, gson.toJson(userInfo));
        return gson.fromJson(jobStr, User.class);
    }

    //获取用户id
    public static String getUserId(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_USER_INFO, Context.MODE_PRIVATE);
        // Reads the separate id key from the user-info file; "" is returned until storeUserInfo
        // has run.
        return sharedPreferences.getString(PREFERENCE_USER_ID, "");
    }

    //保存用户信息
    public static void storeUserInfo(Context context, User userInfo) {
        Gson gson = new Gson();
        String jobStr = gson.toJson(userInfo);
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_USER_INFO, jobStr);
        // The id is also kept under its own key, so getUserId and the per-user keys built from it
        // can read it without parsing the User JSON.
        editor.putString(PREFERENCE_USER_ID, userInfo.getUserId());
        editor.apply();
    }

    //清楚账户信息
    public static void cleanAccount(Context context) {
        // clear() empties the whole account file, so the next getAccount falls back to the empty
        // default account.
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_USER_ACCOUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    //保存当前机器人信息
    public static void storeRobotMsg(Context context, RobotMsg robotMsg) {
        // Uses fastjson for both write and read, unlike most of the other pairs, which use Gson.
        String jobStr = JSON.toJSONString(robotMsg);
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_ROBOTMSG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_ROBOTMSG, jobStr);
        editor.apply();
        // Runs after apply(), whose in-memory update is immediate, so a getRobotMsg call from this
        // point on already returns the new robot; subscribers then receive the object through
        // RxBus.
        YRPushManager.getInstance().refreshRobotMsg();
        RxBus.get().post(robotMsg);
    }

    //获取当前机器人信息
    public static RobotMsg getRobotMsg(Context context) {
        // Returns the stored robot, or one with empty appKey and deviceId when none has been
        // stored.
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_ROBOTMSG, Context.MODE_PRIVATE);
        RobotMsg robotMsg = new RobotMsg();
        robotMsg.setAppKey("");
        robotMsg.setDeviceId("");
        Gson gson = new Gson();
        // The default is built with Gson but parsed with fastjson, like the stored value.
        String jobStr = sharedPreferences.getString(PREFERENCE_ROBOTMSG, gson.toJson(robotMsg));
        return JSON.parseObject(jobStr, RobotMsg.class);
    }

    //获取本地session
    public static Session getSession(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        // With no session stored the fallback is "", which Gson parses to null, so callers such as
        // getSysTimes and getLg check for null.
        String sessionStr = sharedPreferences.getString("my_session", "");
        return new Gson().fromJson(sessionStr, Session.class);
    }

    /**
     * Caches for getTimesTamp and getSysTimes; 0 and "" mean "not loaded", and storeSession resets
     * both.
     */
    private static long INIT_TIME_TEMP = 0L;
    private static String INIT_SYS_TIME = "";

    //保存本地session
    public static void storeSession(Context context, Session session) {

        // Resetting the caches before writing makes the next getTimesTamp and getSysTimes read the
        // new session instead of returning old values.
        INIT_SYS_TIME = "";
        INIT_TIME_TEMP = 0;
        // The stored timestamp is the device time of this call, not a value from the server.
        session.setTimesTamp(System.currentTimeMillis());
        String sessionStr = new Gson().toJson(session);
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("my_session", sessionStr);
        editor.apply();
    }

    //获取登录的时候的时间戳
    public static long getTimesTamp() {
        // 0 means not loaded yet. storeSession always stores the current time, so a cached 0 only
        // happens before the first read, or while no session is stored ("{}" then gives 0).
        if (INIT_TIME_TEMP == 0) {
            String sessionStr = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE)
                    .getString("my_session", "{}");
            Gson gson = new Gson();
            // The parsed value is cached; later calls skip the preference read until storeSession
            // resets the cache.
            INIT_TIME_TEMP = gson.fromJson(sessionStr, Session.class).getTimesTamp();
        }
        return INIT_TIME_TEMP;
    }

    //获取session中的系统时间
    public static String getSysTimes() {
        // While nothing has been cached, every call re-reads the session; if the session lacks a
        // system time, "" is returned and the read is repeated on the next call.
        if (INIT_SYS_TIME.equals("")) {
            Session sessionBean = getSession(DalriTroApplication.getInstance());
            // getSession returns null when no session is stored, and getSoft may also be null.
            if (sessionBean != null && sessionBean.getSoft() != null) {
                if (!TextUtils.isEmpty(sessionBean.getSoft().getSysTime())) {
                    INIT_SYS_TIME = sessionBean.getSoft().getSysTime();
                }
            }
        }
        return INIT_SYS_TIME;
    }

    //保存语言类型
    public static void storeLanguage(Context context, Language userLanguage) {
        Gson gson = new Gson();
        // Stored as Gson JSON in its own file; getLanguage parses it back.
        String jobStr = gson.toJson(userLanguage);
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_USER_LANGUAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_USER_LANGUAGE, jobStr);
        editor.apply();
    }

    //获取语言类型
    public static Language getLanguage(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_USER_LANGUAGE, Context.MODE_PRIVATE);
        Language userLanguage = new Language();
        // The placeholder code set here is what callers receive when no language was ever stored,
        // so they can tell "unset" apart from a real code.
        userLanguage.setLanguageCode("meiyoushezhi");
        Gson gson = new Gson();
        String jobStr = sharedPreferences.getString(PREFERENCE_USER_LANGUAGE, gson.toJson(userLanguage));
        userLanguage = gson.fromJson(jobStr, Language.class);
        // Parsing the default JSON yields a Language whose only set field is the placeholder code.
        YRLog.e("取出保存的语言标识", userLanguage.getLanguageCode());
        return userLanguage;
    }

    //保存用户是否手动切换过语言
    public static void saveIsSetLanguage(Context context, boolean mIsSet) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_USER_IS_SET_LANGUAGE, mIsSet);
        editor.apply();
    }

    public static boolean getIsSetLanguage(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE, Context.MODE_PRIVATE);
        // false until saveIsSetLanguage(true) has run.
        return sharedPreferences.getBoolean(PREFERENCE_USER_IS_SET_LANGUAGE, false);
    }

    public static void saveIsNowSetLanguage(Context context, boolean mIsSet) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Same file as the manual-switch flag, under a separate key read by getIsNowSetLanguage.
        editor.putBoolean("isNowSetlanguage", mIsSet);
        editor.apply();
    }

    public static boolean getIsNowSetLanguage(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isNowSetlanguage", false);
    }


    //保存语言类型
    public static void saveCurrentLanguage(String language) {
        YRLog.e("保存的语言标识currentLanguage=", language);
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().
                getSharedPreferences(PREFERENCE_LANGUAGE_INDEX, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("currentLanguage", language);
        editor.apply();
    }

    //获取语言类型
    public static String getCurrentLanguage() {
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_LANGUAGE_INDEX, Context.MODE_MULTI_PROCESS);
        // "en" is returned when no current language was saved.
        return sharedPreferences.getString("currentLanguage", "en");
    }

    //保存系统默认语言类型
    public static void saveSystemLanguage(String language) {
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().
                getSharedPreferences(PREFERENCE_SYSTEM_LANGUAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("system_Language", language);
        editor.apply();
    }

    //获取系统默认语言类型
    public static String getSystemLanguage() {
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SYSTEM_LANGUAGE, Context.MODE_PRIVATE);
        // "" is returned when no system language was saved.
        String language = sharedPreferences.getString("system_Language", "");
        YRLog.e("获取到的系统语言systemLanguage=", language + "");
        return language;
    }

    //保存用户登录状态
    public static void saveIsLogin(Context context, boolean mIsLogin) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_IS_LOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_IS_LOGIN, mIsLogin);
        editor.apply();
        // The in-memory flag on DalriTroApplication is updated along with the stored value.
        DalriTroApplication.mIsLogin = mIsLogin;
    }


    public static boolean getIsLogin(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_IS_LOGIN, Context.MODE_PRIVATE);
        // Reads the stored flag only; the in-memory DalriTroApplication.mIsLogin copy is not
        // consulted here.
        return sharedPreferences.getBoolean(PREFERENCE_IS_LOGIN, false);
    }

    public static void saveIsLoginJava(Context context, boolean mIsLogin) {
        // A second login flag in its own file, independent of saveIsLogin.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_LOGIN_JAVA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_IS_LOGIN_JAVA, mIsLogin);
        editor.apply();
    }

    public static boolean getIsLoginJava(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_LOGIN_JAVA, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(PREFERENCE_IS_LOGIN_JAVA, false);
    }

    public static void saveIsInUpdate(Context context, boolean mIsInUpdate) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_IN_UPDATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_IS_IN_UPDATE, mIsInUpdate);
        editor.apply();
    }

    /**
     * Returns the flag written by saveIsInUpdate, or false if it was never saved.
     */
    public static boolean getIsLogInUpdate(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_IN_UPDATE, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(PREFERENCE_IS_IN_UPDATE, false);
    }

    public static void saveIsDestroyMain(Context context, boolean mIsDestroy) {
        // Stored flag for the main screen's destroyed state, false until saved.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_DESTROY_MAIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PREFERENCE_IS_DESTROY_MAIN, mIsDestroy);
        editor.apply();
    }

    public static boolean getIsDestroyMain(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_IS_DESTROY_MAIN, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(PREFERENCE_IS_DESTROY_MAIN, false);
    }

    /**
     * Stored in the session file alongside the session JSON, but storeSession does not overwrite
     * it because it uses a different key.
     */
    public static void saveImei(Context context, String imei) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ble_imei", imei);
        editor.apply();
    }

    //获取本地imei
    public static String getImei(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        // When nothing was saved, a fixed fallback string is returned instead of an empty one.
        return sharedPreferences.getString("ble_imei", "9DDDF85AFF0A87974");
    }

    //保存默认机器人deviceId
    public static void saveDefaultRobotDeviceId(Context context, String deviceId) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_DEFAULT_ROBOT_DEVICEID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ble_default_robot_deviceId", deviceId);
        editor.apply();
    }

    //获取默认机器人deviceId
    public static String getDefaultRobotDeviceId(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_DEFAULT_ROBOT_DEVICEID, Context.MODE_PRIVATE);
        // "" is returned when no default robot was saved.
        return sharedPreferences.getString("ble_default_robot_deviceId", "");
    }

    //保存用户是否在其他地方登录
    public static void saveIsLoginInOther(Context context, boolean mIs) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_IS_LOGIN_IN_OTHER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Saved under the key "login_in_other" rather than under the file name.
        editor.putBoolean("login_in_other", mIs);
        editor.apply();
    }


    public static boolean getIsLoginInOther(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_IS_LOGIN_IN_OTHER, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("login_in_other", false);
    }

    //获取机器人故障通知是否开启
    public static FaultNotificationInfo getRobotFaultNotification(Context context, String name) {
        // With no entry for name the fallback is "", which Gson parses to null, so callers receive
        // null rather than a default object.
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(ROBOT_FAULT_NOTIFICATION, Context.MODE_PRIVATE);
        String jobStr = sharedPreferences.getString(name, "");
        Gson gson = new Gson();
        return gson.fromJson(jobStr, FaultNotificationInfo.class);
    }

    //设置机器人故障通知是否开启
    public static void setRobotFaultNotification(Context context, FaultNotificationInfo info, String name) {
        Gson gson = new Gson();
        String jobStr = gson.toJson(info);
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(ROBOT_FAULT_NOTIFICATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Each name gets its own entry, so different robots' settings coexist in one file.
        editor.putString(name, jobStr);
        editor.apply();
    }

    //获取机器人预约清扫时间info
    public static AppointmentTime getAppointmentTime(Context context, String name) {

        SharedPreferences sharedPreferences =
                context.getSharedPreferences(ROBOT_APPOINTMENT_TIME, Context.MODE_PRIVATE);
        // As with fault notifications, an absent name gives "" and therefore a null result.
        String jobStr = sharedPreferences.getString(name, "");
        return new Gson().fromJson(jobStr, AppointmentTime.class);
    }

    //设置机器人预约清扫时间info
    public static void setAppointmentTime(Context context, AppointmentTime time, String name) {
        Gson gson = new Gson();
        String jobStr = gson.toJson(time);
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(ROBOT_APPOINTMENT_TIME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(name, jobStr);
        editor.apply();
    }

    //保存扫地机内网IP和端口号
    public static void storeDeviceInfo(Context context, String deviceIp, String devicePort, String deviceId) {
        // Only IP and port are stored; deviceId becomes the key, so saving again for the same
        // device replaces the previous entry.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceIp(deviceIp);
        deviceInfo.setDevicePort(devicePort);
        Gson gson = new Gson();
        String jobStr = gson.toJson(deviceInfo);
        YRLog.e("保存机器内网IP和端口号", jobStr);
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(ROBOT_DEVICE_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(deviceId, jobStr);
        editor.apply();
    }

    //获取扫地机的ip和端口号
    public static DeviceInfo getDeviceInfo(Context context, String deviceId) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(ROBOT_DEVICE_INFO, Context.MODE_PRIVATE);
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceIp("");
        deviceInfo.setDevicePort("");
        Gson gson = new Gson();
        // An unsaved deviceId yields an object with empty IP and port rather than null.
        String jobStr = sharedPreferences.getString(deviceId, gson.toJson(deviceInfo));
        YRLog.e("取出机器内网IP和端口号", jobStr);
        return gson.fromJson(jobStr, DeviceInfo.class);
    }

    //保存机器人固件升级状态
    public static void setFirmwareUpdate(Context context, String name, String json) {


        SharedPreferences sharedPreferences =
                context.getSharedPreferences(ROBOT_FIRMWARE_UPDATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The JSON string is stored as given and returned unparsed by getFirmwareUpdate.
        editor.putString(name, json);
        editor.apply();

    }

    //获取机器人固件升级状态
    public static String getFirmwareUpdate(Context context, String name) {

        SharedPreferences sharedPreferences =
                context.getSharedPreferences(ROBOT_FIRMWARE_UPDATE, Context.MODE_PRIVATE);

        // "" is returned when nothing was saved under name.
        return sharedPreferences.getString(name, "");

    }

    //保存系统版本
    private static final String VERSION_UPDATE = "com_cleanrobotic_robotic_robot_version_update";

    public static void storeVersion(String json) {

        // A single global entry, not keyed by device.
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(VERSION_UPDATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("systemversion", json);
        editor.apply();

    }

    //获取机器人系统版本
    public static String getVersion() {

        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(VERSION_UPDATE, Context.MODE_PRIVATE);

        // "" is returned until storeVersion has run.
        return sharedPreferences.getString("systemversion", "");

    }

    //保存是否同意过隐私协议
    public static void saveIsAcceptAgreement(Context context, String userId, boolean mIs) {
        // Acceptance is stored per user id; the same file also holds the publishTime and
        // publishTimeAgreee strings under fixed keys.
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(userId, mIs);
        editor.apply();
    }

    public static boolean getIsIsAcceptAgreement(Context context, String userId) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, Context.MODE_PRIVATE);
        // A user id never saved reads as not accepted.
        return sharedPreferences.getBoolean(userId, false);
    }

    //记录关闭摄像头方式
    public static void saveCameraState(Context context, String deviceId, String userId, int cameraModel, boolean audioTrack, int definition) {
        // The file name is the prefix plus userId, so each user keeps a single remembered device
        // and its camera settings; a new save replaces them.
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_CAMERA_STATE + userId, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("deviceId", deviceId);
        // Model 4 is stored as 0, so getCameraState returns 0 after saving 4; every other model
        // value is stored unchanged.
        if (cameraModel == 4) {
            editor.putInt("cameraModel", 0);
        } else {
            editor.putInt("cameraModel", cameraModel);
        }
        editor.putBoolean("isAudioTrack", audioTrack);
        editor.putInt("definition", definition);
        editor.apply();
    }

    public static CameraStateBean getCameraState(Context context, String userId) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_CAMERA_STATE + userId, Context.MODE_PRIVATE);
        CameraStateBean cameraStateBean = new CameraStateBean();
        cameraStateBean.setDeviceId(sharedPreferences.getString("deviceId", ""));
        cameraStateBean.setCameraModel(sharedPreferences.getInt("cameraModel", 0));
        cameraStateBean.setAudioTrack(sharedPreferences.getBoolean("isAudioTrack", false));
        // -1 is returned when no definition was saved.
        cameraStateBean.setDefinition(sharedPreferences.getInt("definition", -1));
        return cameraStateBean;
    }

    //保存最近使用的机器人id，最新的排在最前
    public static void saveRobotId(Context context, String robotId) {
        // Keeps a comma-separated list of recent robot ids, newest first and capped at six, under
        // a key tied to the current user.
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_ROBOTMSG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The current list comes from getRobotIds, which uses the same user-specific key as the
        // write below.
        String oldBtId = getRobotIds(context);
        String newBtId;
        YRLog.e("将要保存的robotId=", robotId);
        // An empty list means the new id is stored on its own.
        if (!oldBtId.equals("")) {
            // Wrapping both strings in commas matches whole ids only.
            if (("," + oldBtId + ",").contains("," + robotId + ",")) {
                // Handles the id at the head or in the middle; for example old "a,b,c" with "b"
                // becomes ",a,c", then "a,c", and the result is "b,a,c".
                if (("," + oldBtId).contains("," + robotId + ",")) {
                    newBtId = ("," + oldBtId).replace("," + robotId + ",", ",").substring(1);
                } else if (oldBtId.endsWith("," + robotId)) {
                    newBtId = oldBtId.substring(0, oldBtId.length() - robotId.length() - 1);
                } else {
                    // Reached only when the list is exactly this one id; the existing comment
                    // above traces that case.
                    newBtId = oldBtId.replace(robotId, "");
                }
                // Whole ids only: saving "c" leaves "cc" alone. Worked case: old "b,c,a", saving
                // "c" matches ",c,", leaves "b,a", and gives "c,b,a". Saving "a" over a lone "a"
                // gives "a,"; split then drops the trailing empty part, so one id remains.
                robotId = robotId + "," + newBtId;
            } else {
                // A new id goes to the front; for example old "b,a" with "d" gives "d,b,a".
                robotId = robotId + "," + oldBtId;
            }
        }
        // Joins back at most six ids: index 0 starts the string, indexes 1 to 4 are appended, and
        // index 5 is appended before the loop stops; an eight-id list keeps its first six.
        List<String> mList = Arrays.asList(robotId.split(","));
        String newIds = "";
        for (int i = 0; i < mList.size(); i++) {
            YRLog.e("处理后的111 list.get(i)=", mList.get(i));
            if (i == 0) {
                newIds = mList.get(0);
            } else if (i == 5) {
                newIds = newIds + "," + mList.get(i);
                break;
            } else {
                newIds = newIds + "," + mList.get(i);
                YRLog.e("处理后的的111robotIdStr=", newIds);
            }
        }
        YRLog.e("处理后的的robotIdStr=", newIds);

        // The key is a fixed prefix plus the current user id, so each user's list is kept
        // separately; getRobotIds must build exactly the same key.
        editor.putString("89d544fed9ef4b6c983107b423a8ca76" + getUserId(context), newIds);
        editor.apply();
    }

    //取出保存的机器人id
    public static String getRobotIds(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_ROBOTMSG, Context.MODE_PRIVATE);
        // "" is returned when this user has no saved list.
        String robotId = sharedPreferences.getString("89d544fed9ef4b6c983107b423a8ca76" + getUserId(context), "");
        YRLog.e("取出保存的robotIds=", robotId);
        return robotId;
    }

    public static String getLg() {
        // Reloads from the session until a non-null value has been loaded once; an empty cached
        // value also forces a reload.
        if (!isGetLg || TextUtils.isEmpty(lg)) {
            Session sessionBean = getSession(DalriTroApplication.getInstance());
            if (sessionBean != null && sessionBean.getSoft() != null && sessionBean.getSoft().getLg() != null) {
                isGetLg = true;
                lg = sessionBean.getSoft().getLg();
            } else {
                // The fallback does not set isGetLg, so the next call tries the session again, for
                // example after a session is stored.
                lg = "0";
            }
        }
        return lg;
    }

    public static String getSl() {
        // Same caching rule as getLg: reload while the flag is unset or the cached value is empty.
        if (!isGetSl || TextUtils.isEmpty(sl)) {
            Session sessionBean = getSession(DalriTroApplication.getInstance());
            if (sessionBean != null && sessionBean.getSoft() != null && sessionBean.getSoft().getSl() != null) {
                isGetSl = true;
                sl = sessionBean.getSoft().getSl();
            } else {
                // The fallback leaves isGetSl false, so each later call retries the session.
                sl = "0";
            }
        }
        return sl;
    }

    //保存设备功能
    public static void saveDeviceFunction(List<GoodFunDate> goodFunDate, String deviceId) {

        // The list is wrapped in FunctionArry so it is saved as one JSON object per deviceId.
        FunctionArry functionArry = new FunctionArry();
        functionArry.setGoodFunDateList(goodFunDate);
        Gson gson = new Gson();
        String newFunStr = gson.toJson(functionArry);
        YRLog.e("保存设备配置的功能", newFunStr);
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_DEVICE_FUNCTION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(deviceId, newFunStr);
        editor.apply();
    }

    //取设备功能
    public static List<GoodFunDate> getDeviceFunction(String deviceId) {


        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_DEVICE_FUNCTION, Context.MODE_PRIVATE);
        // The default wraps an empty list, so an unsaved deviceId yields an empty list instead of
        // null.
        List<GoodFunDate> list = new ArrayList<>();
        FunctionArry functionArry = new FunctionArry();
        functionArry.setGoodFunDateList(list);
        Gson gson = new Gson();
        String jobStr = sharedPreferences.getString(deviceId, gson.toJson(functionArry));
        YRLog.e("取出设备配置的功能", jobStr);
        functionArry = gson.fromJson(jobStr, FunctionArry.class);
        return functionArry.getGoodFunDateList();
    }

    //获取可用固件名字
    public static String getFirmwareName() {

        // The FIRMWARE_NAME file also stores model name, firmware-update state, both device types
        // and the location-permission flag under separate keys; "*" is returned when no firmware
        // name was saved.
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString("firmwarename", "*");
    }

    /**
     * 保存可用固件名字
     */
    public static void saveFirmwareName(String json) {

        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("firmwarename", json);
        editor.apply();
    }

    //获取可用固件型号
    public static String getModelName() {

        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        // "*" is returned when no model name was saved.
        return sharedPreferences.getString("modelname", "*");
    }

    /**
     * 保存可用固件型号
     */
    public static void saveModelName(String json) {

        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("modelname", json);
        editor.apply();
    }

    //保存可用固件是否请求过
    public static void saveFimUpdate(FirmUpdate firmUpdate) {

        Gson gson = new Gson();
        String jobStr = gson.toJson(firmUpdate);

        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored as Gson JSON under a single global key.
        editor.putString("firmwareUpdate", jobStr);
        editor.apply();

    }

    //获取可用固件是否请求过
    public static FirmUpdate getFimUpdate() {

        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        // An unsaved state parses from the JSON of a new FirmUpdate, so callers get a non-null
        // object.
        FirmUpdate firmUpdate = new FirmUpdate();
        Gson gson = new Gson();
        String jobStr = sharedPreferences.getString("firmwareUpdate", gson.toJson(firmUpdate));
        firmUpdate = gson.fromJson(jobStr, FirmUpdate.class);
        YRLog.e("取出保存的扫地机ip", firmUpdate.getIp());
        return firmUpdate;
    }

    /**
     * 保存摄像头是否隐藏
     */
    public static void saveCameraHide(Context context, boolean isHide) {

        // Multi-process mode lets getCameraHide in another process see this write.
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PROCESS_CAMERA_HIDE, Context.MODE_MULTI_PROCESS);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("bl_camera", isHide);
        editor.apply();
    }

    /**
     * 获取摄像头是否隐藏
     */
    public static boolean getCameraHide(Context context) {

        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PROCESS_CAMERA_HIDE, Context.MODE_MULTI_PROCESS);

        // false, meaning not hidden, until saveCameraHide has run.
        return sharedPreferences.getBoolean("bl_camera", false);
    }

    /**
     * 保存机器地图旋转角度
     */
    public static void saveMapRotate(Context context, String deviceId, String name, int angle) {
        // The key is deviceId followed by name, for example "d1" with "m" gives "d1m"; nothing is
        // stored when deviceId is null or empty or name is null.
        if (deviceId != null && name != null && !deviceId.equals("")) {
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences(MAP_VIEW_ANGLE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(deviceId + name, angle);
            editor.apply();
        }
    }

    /**
     * 获取机器地图旋转角度
     */
    public static int getMapRotate(Context context, String deviceId, String name) {

        SharedPreferences sharedPreferences =
                context.getSharedPreferences(MAP_VIEW_ANGLE, Context.MODE_PRIVATE);

        // 0 is returned when no angle was saved for that key.
        return sharedPreferences.getInt(deviceId + name, 0);
    }

    /**
     * 保存机器wifi密码
     */
    public static void saveWifiInfo(Context context, String wifiPassword, String deviceId) {
        // An empty or null password is skipped, so saving "" leaves any earlier password in place.
        if (wifiPassword != null && deviceId != null && !wifiPassword.equals("")) {
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences(PREFERENCE_WIFI_PASSWORD, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(deviceId, wifiPassword);
            editor.apply();
        }
    }

    /**
     * 获取机器wifi密码
     */
    public static String getWifiInfo(Context context, String deviceId) {

        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFERENCE_WIFI_PASSWORD, Context.MODE_PRIVATE);

        // "" is returned when no password was saved for the device.
        return sharedPreferences.getString(deviceId, "");
    }

    /**
     * 保存机器人信息
     */
    public static void saveRobotInfo(RobotInfo robotInfo) {
        // Same save-then-notify order as storeRobotMsg: write, refresh YRPushManager, then post on
        // RxBus.
        String jobStr = JSON.toJSONString(robotInfo);
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_ROBOTINFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFERENCE_ROBOTINFO, jobStr);
        editor.apply();
        YRPushManager.getInstance().refreshRobotMsg();
        RxBus.get().post(robotInfo);
    }

    /**
     * 获取机器人信息
     */
    public static RobotInfo getRobotInfo() {

        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_ROBOTINFO, Context.MODE_PRIVATE);
        RobotInfo robotInfo = new RobotInfo();
        robotInfo.setDeviceId("");
        Gson gson = new Gson();
        String jobStr = sharedPreferences.getString(PREFERENCE_ROBOTINFO, gson.toJson(robotInfo));
        // Returns a RobotInfo with an empty deviceId when nothing was stored.
        return JSON.parseObject(jobStr, RobotInfo.class);
    }

    //取出ossbean
    public static OssBean getOssBean() {

        YRLog.e("取出OSS", "取出OSS");
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);

        // Stored in the session file under its own key; an absent value gives "", which Gson turns
        // into null.
        String jobStr = sharedPreferences.getString("my_oss_wifi", "");
        YRLog.e("取出OSS", "取出OSS  jobStr=" + jobStr);
        return new Gson().fromJson(jobStr, OssBean.class);
    }

    //保存ossbean
    public static void storeOssBean(OssBean ossBean) {
        YRLog.e("保存OSS", "保存OSS" + ossBean.getOssKey());
        String ossStr = new Gson().toJson(ossBean);
        YRLog.e("保存OSS", "保存OSS  sessionStr=" + ossStr);
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // storeSession writes a different key, so a new session leaves the stored OssBean in
        // place.
        editor.putString("my_oss_wifi", ossStr);
        editor.apply();
    }

    /**
     * 存储对应语言的国际化数据
     */
    public static void putLanguageData(String lan, Map<String, String> map) {
        // All map entries go into a single JSONObject, wrapped as the only element of a JSONArray,
        // stored under the prefix plus lan.
        String code = PREFERENCE_LANGUAGE + lan;
        JSONArray array = new JSONArray();
        Set<Map.Entry<String, String>> entry = map.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entry.iterator();
        JSONObject obj = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry<String, String> ent = iterator.next();
            try {
                // An entry the JSONObject rejects is dropped silently, and the remaining entries
                // are still stored.
                obj.put(ent.getKey(), ent.getValue());
            } catch (JSONException e) {
            }
        }
        array.put(obj);
        // Uses the shared "config" file in multi-process mode, so other processes read the new
        // language data.
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences("config", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(code, array.toString());
        // commit() writes synchronously, unlike the apply() calls elsewhere, so the data is on
        // disk when this method returns.
        editor.commit();
    }

    /**
     * 获取国际化数据
     */
    public static Map<String, String> getLanguageData(String lan) {
        // Reverses putLanguageData: stored [{"k":"v"}] becomes a map with k mapped to v.
        String code = PREFERENCE_LANGUAGE + lan;
        Map<String, String> map = new HashMap<String, String>();
        SharedPreferences sharedPreferences = DalriTroApplication.getInstance().getSharedPreferences("config", Context.MODE_MULTI_PROCESS);
        String content = sharedPreferences.getString(code, "");
        JSONArray array = null;
        try {
            // An unsaved language gives "", which fails to parse, and the empty map is returned.
            array = new JSONArray(content);
            // Every object in the array is merged into one map, so a later object would overwrite
            // an earlier key.
            for (int j = 0; j < array.length(); j++) {
                JSONObject ob = array.getJSONObject(j);
                JSONArray names = ob.names();
                String k = null;
                // names() is null for an empty object, which then adds nothing.
                if (names != null)
                    for (int i = 0; i < names.length(); i++) {
                        k = names.getString(i);
                        map.put(k, ob.getString(k));
                    }

            }
        } catch (JSONException e) {
        }
        return map;
    }

    public static String getPeiWangDeviceType() {
        // Returns "1" when no value was saved.
        return DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE)
                .getString("peiWangDeviceType", "1");
    }

    public static void savePeiWangType(String json) {

        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("peiWangDeviceType", json);
        editor.apply();
    }

    public static String getDeviceType() {
        // Returns "1" when no value was saved; a separate key from peiWangDeviceType in the same
        // file.
        return DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE)
                .getString("deviceType", "1");
    }

    public static void saveDeviceType(String json) {

        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("deviceType", json);
        editor.apply();
    }

    //LinkType 链接类型
    private static final String LINK_TYPE = "com_cleanrobotic_robotic_link_type";

    public static String getLinkType() {
        // Returns "0" when no link type was saved.
        return DalriTroApplication.getInstance().getSharedPreferences(LINK_TYPE, Context.MODE_PRIVATE)
                .getString("LinkType", "0");
    }

    /**
     * 保存链接类型
     */
    public static void saveLinkType(String type) {

        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(LINK_TYPE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("LinkType", type);
        editor.apply();
    }

    //以地图文件命名保存地图的bitmap缓存，保存后回收bitmap
    public static void saveMapCacheBitmap(Bitmap bitmap, String cacheName) {


        // A null or already recycled bitmap, or a null name, stores nothing and leaves the bitmap
        // untouched.
        if (bitmap != null && !bitmap.isRecycled() && cacheName != null) {
            try {
                SharedPreferences sharedPreferences =
                        DalriTroApplication.getInstance().getSharedPreferences(MAP_VIEW_CACHE, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                // JPEG at quality 25 keeps the Base64 string small enough to sit in preferences;
                // the image is lossy from here on.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 25, bStream);
                byte[] bytes = bStream.toByteArray();
                // Base64 turns the bytes into text, since SharedPreferences holds strings, not
                // byte arrays.
                String imageBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                editor.putString(cacheName, imageBase64);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The bitmap is recycled even when storing fails, so the caller must not draw with
                // it after this call.
                try {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //地图文件命名，来取出是否有该地图的bimap缓存
    public static Bitmap getMapCacheBitmap(String cacheName) {
        // A null or empty name returns null without touching preferences.
        if (cacheName != null && !cacheName.equals("")) {
            SharedPreferences sharedPreferences =
                    DalriTroApplication.getInstance().getSharedPreferences(MAP_VIEW_CACHE, Context.MODE_PRIVATE);
            String imageBase64 = sharedPreferences.getString(cacheName, "");
            try {
                // A missing entry decodes to zero bytes, for which BitmapFactory returns null;
                // malformed Base64 throws and is turned into null below.
                byte[] bytes = Base64.decode(imageBase64, Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }


    /**
     * 存储设备数据缓存列表
     */
    public static void saveRobotList(List<DeviceDataInfo> dataInfos, String fileName) {


        // The list is wrapped in DataInfoArry so it is saved as one JSON object under fileName.
        DataInfoArry dataInfoArry = new DataInfoArry();
        dataInfoArry.setDeviceDataInfoList(dataInfos);
        Gson gson = new Gson();
        String jobStr = gson.toJson(dataInfoArry);
        YRLog.e("保存设备配置的功能", jobStr);
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_CATCH_LIST, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(fileName, jobStr);
        editor.apply();
    }


    /**
     * 取出设备数据缓存列表
     */
    public static List<DeviceDataInfo> getRobotList(String fileName) {


        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_CATCH_LIST, Context.MODE_PRIVATE);
        // An unsaved fileName yields an empty list rather than null.
        List<DeviceDataInfo> deviceDataInfos = new ArrayList<>();
        DataInfoArry dataInfoArry = new DataInfoArry();
        dataInfoArry.setDeviceDataInfoList(deviceDataInfos);
        Gson gson = new Gson();
        String jobStr = sharedPreferences.getString(fileName, gson.toJson(dataInfoArry));
        dataInfoArry = gson.fromJson(jobStr, DataInfoArry.class);
        return dataInfoArry.getDeviceDataInfoList();
    }

    /*
     ********************************* 全局设置 *******************************************************
     */

    public static String getDevicePushMsg(String userId) {
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_UNREAD_COUNT, Context.MODE_PRIVATE);
        // The key is userId plus "devicePushMsg", for example "u7devicePushMsg"; "1" is returned
        // when nothing was saved.
        String devicePushMsg = sharedPreferences.getString(userId + "devicePushMsg", "1");
        YRLog.e("是否关闭通知提醒 devicePushMsg=", devicePushMsg + "    userId=" + userId);
        return devicePushMsg;
    }

    public static void saveDevicePushMsg(String msg, String userId) {
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_UNREAD_COUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Uses the same key scheme as getDevicePushMsg, so each user's switch is kept separately.
        editor.putString(userId + "devicePushMsg", msg);
        YRLog.e("是否关闭通知提醒   保存  devicePushMsg=", msg + "    userId=" + userId);
        editor.apply();
    }

    public static String getSharePushMsg(String userId) {
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_UNREAD_COUNT, Context.MODE_PRIVATE);
        // Same scheme with the "sharePushMsg" suffix; "1" is returned when nothing was saved.
        String sharePushMsg = sharedPreferences.getString(userId + "sharePushMsg", "1");
        YRLog.e("是否关闭通知提醒 sharePushMsg=", sharePushMsg + "    userId=" + userId);
        return sharePushMsg;
    }

    public static void saveSharePushMsg(String msg, String userId) {
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_UNREAD_COUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(userId + "sharePushMsg", msg);
        YRLog.e("是否关闭通知提醒   保存  sharePushMsg=", msg + "    userId=" + userId);
        editor.apply();
    }

    /**
     * 存储区域数据EditiMapData
     */
    public static void saveEditiMapData(List<RegionBitmapBean> regionDatas, String deviceId) {
        // Writes log lines before and after the save, then asks LOGClientManger to upload that
        // tag's logs in the background.
        LOGClientManger.getInstance().saveByTag("保存编辑地图的数据", "==编辑地图列表 获取地图数据===");
        LOGClientManger.getInstance().saveByTag("保存编辑地图的数据", "==deviceId===" + deviceId);
        EditiMapData editiMapData = new EditiMapData();
        // The list is wrapped in EditiMapData and stored as one JSON string per deviceId.
        editiMapData.setRegionBitmapBeanList(regionDatas);
        Gson gson = new Gson();
        String jobStr = gson.toJson(editiMapData);
        YRLog.e("保存编辑地图的数据", jobStr);
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_DEVICE_EDITI, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(deviceId, jobStr);
        editor.apply();
        LOGClientManger.getInstance().saveByTag("保存编辑地图的数据", "==newFunStr===" + jobStr);
        LOGClientManger.getInstance().asyncUploadByTag("保存编辑地图的数据");
    }

    /**
     * 获取区域数据
     */

    public static List<RegionBitmapBean> getEditiMapData(String deviceId) {


        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_DEVICE_EDITI, Context.MODE_PRIVATE);
        LOGClientManger.getInstance().saveByTag("取出编辑地图的数据", "==编辑地图列表 获取地图数据===");
        LOGClientManger.getInstance().saveByTag("取出编辑地图的数据", "==deviceId===" + deviceId);

        // An unsaved deviceId parses from the default wrapper and yields an empty list.
        List<RegionBitmapBean> regionBitmapBeans = new ArrayList<>();
        EditiMapData editiMapData = new EditiMapData();
        editiMapData.setRegionBitmapBeanList(regionBitmapBeans);
        Gson gson = new Gson();
        String jobStr = sharedPreferences.getString(deviceId, gson.toJson(editiMapData));
        YRLog.e("取出编辑地图列表的地图数据", jobStr);
        editiMapData = gson.fromJson(jobStr, EditiMapData.class);
        LOGClientManger.getInstance().saveByTag("取出编辑地图的数据", "==jobStr===" + jobStr);
        // The read path logs and uploads under its own tag, separate from the save path.
        LOGClientManger.getInstance().asyncUploadByTag("取出编辑地图的数据");
        return editiMapData.getRegionBitmapBeanList();
    }

    //定位权限
    public static String getIsGiveLocationPremiss() {
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        // "0" is returned until saveIsGiveLocationPremiss has run.
        return sharedPreferences.getString("isGivePremiss", "0");
    }

    public static void saveIsGiveLocationPremiss() {
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only "1" is ever written; none of these methods resets the value to "0".
        editor.putString("isGivePremiss", "1");
        editor.apply();
    }

    //隐私协议更新
    public static void saveAgreementPublishTime(String pushTime) {
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // "publishTime" and "publishTimeAgreee" are two separate keys in the agreement file, read
        // by getAgreementPublishTime and getPublishTime respectively.
        editor.putString("publishTime", pushTime);
        editor.apply();
    }

    public static String getAgreementPublishTime() {
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, Context.MODE_PRIVATE);
        // "" is returned when no publish time was saved.
        return sharedPreferences.getString("publishTime", "");
    }

    public static void savePublishTime(String publishTime) {
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("publishTimeAgreee", publishTime);
        editor.apply();
    }

    public static String getPublishTime() {
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, Context.MODE_PRIVATE);
        // "" is returned when no value was saved under "publishTimeAgreee".
        return sharedPreferences.getString("publishTimeAgreee", "");
    }

    //当前用户是否分享过
    public static boolean getIsHaveShare() {
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_HAVE_SHARE, Context.MODE_PRIVATE);
        // The key is the current user id, so the flag follows whichever user storeUserInfo last
        // saved.
        return sharedPreferences.getBoolean(getUserId(DalriTroApplication.getInstance()), false);
    }

    public static void saveIsHaveShare(boolean isHaveShare) {
        SharedPreferences sharedPreferences =
                DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_HAVE_SHARE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writes under the same user-id key that getIsHaveShare reads.
        editor.putBoolean(getUserId(DalriTroApplication.getInstance()), isHaveShare);
        editor.apply();
    }
}
