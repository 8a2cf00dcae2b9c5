package com.dalritro.blap.module.imsocket;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.server.bean.RobotMsg;
import com.dalritro.blap.utils.YRLog;

/**
 * 推送管理: keeps the current robot, the one that pushes are for.
 */
public class YRPushManager {
    private RobotMsg robotMsg;

    public static YRPushManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final YRPushManager INSTANCE = new YRPushManager();
    }

    /**
     * Re-reads the current robot from preferences.
     */
    public void refreshRobotMsg() {
        robotMsg = YouRenPreferences.getRobotMsg(DalriTroApplication.getInstance());
        YRLog.e("刷新推送的机器人", "deviceId=" + robotMsg.getDeviceId());
    }

    public RobotMsg getRobotMsg() {
        return robotMsg;
    }
}
