package com.dalritro.blap.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * Keeps log lines by tag until asyncUploadByTag hands them, joined, to BoLoUtils.submitErrorMsg
 * off the calling thread.
 */
public class LOGClientManger {
    private final Map<String, List<String>> logs = new HashMap<>();

    public static LOGClientManger getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final LOGClientManger INSTANCE = new LOGClientManger();
    }

    public synchronized void saveByTag(String tag, String msg) {
        List<String> lines = logs.get(tag);
        if (lines == null) {
            lines = new ArrayList<>();
            logs.put(tag, lines);
        }
        lines.add(msg);
    }

    /**
     * The tag's lines are taken out at once, so a line saved later goes with the next upload.
     */
    public void asyncUploadByTag(String tag) {
        final List<String> lines;
        synchronized (this) {
            lines = logs.remove(tag);
        }
        if (lines == null) {
            return;
        }
        final String text = TextUtils.join("\n", lines);
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                BoLoUtils.submitErrorMsg(text);
            }
        });
    }
}
