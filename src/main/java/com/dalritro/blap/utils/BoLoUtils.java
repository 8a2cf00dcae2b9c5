/*
 * Holds shared public string constants that other code uses as identifiers, together with small
 * stateless helpers. The helpers upload an error message when a preference flag is "1", divide
 * doubles with rounding, pull a file name out of a header value, and check whether an activity's
 * window has a navigation bar background view. The constants are static but not final, so any code
 * can reassign them. Most values share one underscore-joined prefix.
 */
package com.dalritro.blap.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.api.LoginApi;
import com.dalritro.blap.module.login.bean.AllData;

import java.math.BigDecimal;

public class BoLoUtils {
    public static String SENT_CHECK_NEW_VERSION="com_cleanrobotic_robotic_checkNewVersion";
    public static String MATERIAL_LIST="com_cleanrobotic_robotic_materialList";
    public static String SENT_LOGIN="com_cleanrobotic_robotic_login";
    public static String SENT_OUT="com_cleanrobotic_robotic_out";
    public static String SENT_MYCONTRY_FINISH="com_cleanrobotic_robotic_mycontry_finish";
    public static String ERROR_DELETE="com_cleanrobotic_robotic_errorDelete";
    public static String JAPPOINMENT="com_cleanrobotic_robotic_jAppoinmetDelete";
    public static String ERROR_RECORD_DELETE="com_cleanrobotic_robotic_error_record_delete";
    public static String CLEAN_RECORD_DELETE="com_cleanrobotic_robotic_clean_record_delete";
    public static String NEWS_MINE="com_cleanrobotic_robotic_news_mine";
    public static String SHAREMESSAGE_DELETE="com_cleanrobotic_robotic_share_messageDelete";
    public static String FEED_DELETE="com_cleanrobotic_robotic_feedDelete";
    public static String MESSAGE_DELETE="com_cleanrobotic_robotic_messageDelete";
    public static String MAP_INTENT_TARGET = "com_cleanrobotic_robotic_map_intent_target";
    //地图的编辑
    public static String MAP_VIEW_DELETE_FORBIDDEN = "com_cleanrobotic_robotic_map_view_delete_forbidden";
    public static String MAP_VIEW_SELECT_FORBIDDEN = "com_cleanrobotic_robotic_map_view_select_forbidden";
    public static String MAP_VIEW_DELETE_FORBIDDEN_LINE = "com_cleanrobotic_robotic_map_view_delete_forbidden_line";
    public static String MAP_VIEW_DELETE_WIPEFORBIDDEN = "com_cleanrobotic_robotic_map_view_delete_wipeforbidden";
    public static String MAP_VIEW_SELECT_WIPEFORBIDDEN = "com_cleanrobotic_robotic_map_view_select_wipeforbidden";
    public static String MAP_VIEW_DELETE_PARTITION = "com_cleanrobotic_robotic_map_view_delete_partition";
    public static String MAP_VIEW_SELECT_PARTITION = "com_cleanrobotic_robotic_map_view_select_partition";
    public static String MAP_EDITINGMAP_FINISH = "com_cleanrobotic_robotic_map_editingmap_finish";
    public static String MAP_ROOM_VIEW_ON_TOUCH = "com_cleanrobotic_robotic_map_room_view_on_touch";
    public static String MAP_ROOM_VIEW_SELECT_POSITION = "com_cleanrobotic_robotic_map_room_view_select_position";

    /**
     * A shared, mutable static Intent; nothing in this class assigns or reads it.
     */
    public static Intent data;
    public static String SCID="com_cleanrobotic_robotic_scId";
    public static String CAMERA_CLOSE="com_cleanrobotic_robotic_camera_close_4135";
    public static String DELETE_MY_ROBOT="com_cleanrobotic_robotic_delete_my_robot";
    public static String SET_CURRENT_ROBOT="com_cleanrobotic_robotic_set_current_robot";
    public static String SET_CURRENT_ROBOT_MAIN="com_cleanrobotic_robotic_set_current_robot_main";
    public static String UPDATA_MY_DEFAULT_ROBOT="com_cleanrobotic_robotic_update_my_default_Robot";
    public static String FINISH="com_cleanrobotic_robotic_finsh";
    public static String FINISH_PASSWORD="com_cleanrobotic_robotic_finshPassword";
    public static String NEW_EMAIL="com_cleanrobotic_robotic_newEmail";
    public static String NEW_PHONE="com_cleanrobotic_robotic_newPhone";
    public static String UPDATE_INFOR="com_cleanrobotic_robotic_updateInfor";
    public static String UPDATE_INFOR_NAME="com_cleanrobotic_robotic_updateInforName";
    public static String UPDATE_VERSION_CODE = "com_cleanrobotic_robotic_update_version_code";
    public static String UPDATE_VERSION_PERCENT = "com_cleanrobotic_robotic_update_version_percent";
    public static String UPDATE_CLEARA_REA = "com_cleanrobotic_robotic_update_clear_area";
    public static String UPDATA_APPOINTMENT_TIME = "com_cleanrobotic_robotic_update_appointment_time";
    public static String UPDATA_DEVICE_NAME = "com_cleanrobotic_robotic_update_device_name";
    public static String SET_OPEN_CARPET = "com_cleanrobotic_robotic_SET_OPEN_CARPET";
    public static String SET_OPEN_REGION = "com_cleanrobotic_robotic_set_open_region";//监控地图模式
    public static String SHARE_ROBOT_NOTION= "com_cleanrobotic_robotic_share_robot_notion";
    public static String SET_ROBOT_WIFI= "com_cleanrobotic_robotic_set_robot_wifi";//设置wifi
    public static String SET_ROBOT_CONNECT= "com_cleanrobotic_robotic_set_robot_connect";//重新连接
    public static String SET_LANGUAGE = "com_cleanrobotic_robotic_set_language";//设置语言
    public static String DALRITRO_STATE_ERROR = "com_cleanrobotic_robotic_DALRITRO_STATE_ERROR";
    public static String LOGO_UPDATE= "com_cleanrobotic_robotic_bl_logo_update";
    public static String REFRESH_MAP = "com_cleanrobotic_robotic_refresh_map";//更新地图信息
    public static String CAMERA_IOT_DATA = "com_cleanrobotic_robotic_camera_iot_data";//摄像头更改监控模式
    public static String DEVICE_NO_BIN = "com_cleanrobotic_robotic_device_no_bin";//设备未绑定
    public static String KEYU_CAMERA_STATE_NOTICE = "com_cleanrobotic_robotic_keyu_camera_state_notice";//摄像头状态消息
    public static String WORK_STATE_NOTICE = "com_cleanrobotic_robotic_WORK_STATE_NOTICE";//工作状态
    //切换当前页面的fragment
    public static String REFRESH_CURRENT_FRAGMENT = "com_cleanrobotic_robotic_refresh_current_fragment";
    public static String VOICE_PACKAGE_UPDATE = "com_cleanrobotic_robotic_voice_package_update";//语音包更新成功


    /**
     * These two use a dotted prefix joined straight to the suffix with no separator, so their
     * values do not follow the pattern of the constants above.
     */
    public static String CLICK_SERVICE_MENU = "com.cleanrobotic.roboticclick_service_menu";//点击消息Tab的服务推送消息栏
    public static String REFRESH_MENU_DEVICE = "com.cleanrobotic.roboticrefresh_menu_device";//更新用户首选的设备,刷新首页菜单栏

    /**
     * 提交
     * @param msg
     */
    public static void submitErrorMsg(final String msg) {
        // Uploads only when the Lg preference equals "1"; otherwise msg is dropped. The request
        // goes through LoginApi, its error callback is empty, and success is only logged.
        if (YouRenPreferences.getLg().equals("1")){
            LoginApi.uploadLog(msg, new YRResultCallback<AllData>() {
                @Override
                public void onError(YRErrorCode error) {

                }

                @Override
                public void onSuccess(ResultCall<AllData> result) {
                    YRLog.e("崩溃日志上传成功","崩溃日志上传成功");
                }
            });
        }

    }

    /**
     * Divides v1 by v2 to scale decimal places, rounding half up, then narrows the result to
     * float. Going through Double.toString keeps 0.1 as 0.1 instead of its binary expansion.
     * Examples: div(10, 3, 2) gives 3.33, and div(2, 3, 0) gives 1. A negative scale throws
     * IllegalArgumentException, a zero v2 makes divide throw ArithmeticException, and NaN or
     * infinite inputs fail when the BigDecimal is built. The float keeps only about seven
     * significant digits.
     */
    public static float div(double v1,double v2,int scale){
        if (scale<0){
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Takes the text after the last '=' and strips double quotes, CR and LF. For example,
     * attachment; filename="a.pdf" gives a.pdf. When '=' is absent (index -1) or is the first
     * character (index 0), the result is empty. The name is also printed in brackets to standard
     * output.
     */
    public static String getAttachmentFileName(String disposition) {
        int i = disposition.lastIndexOf("=");
        if(i<1 ) {
            return "";
        }
        String fileName = disposition.substring(i + 1);
        fileName = fileName.replaceAll("\"", "");
        fileName = fileName.replaceAll("\n", "");
        fileName = fileName.replaceAll("\r", "");
        System.out.println("[" + fileName + "]");
        return fileName;
    }
    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            // Scans only the decor view's direct children and returns true at the first one whose
            // resource entry name is navigationBarBackground; deeper views are not checked.
            for (int i = 0; i < decorView.getChildCount(); i++) {
                int id= decorView.getChildAt(i).getId();
                // getResourceEntryName would throw for View.NO_ID.
                if (id != View.NO_ID) {
                    String resourceEntryName =  activity.getResources().getResourceEntryName(id);
                    if ("navigationBarBackground".equals(resourceEntryName)) {
                        YRLog.e("是否有返回键","true");
                        return true;
                    }
                }
            }
        }
        YRLog.e("是否有返回键","false");
        return false;
    }
}
