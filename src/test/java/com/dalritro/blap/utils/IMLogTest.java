/*
 * Checks that each bugly_ level of IMLog reaches the Android log at the matching priority under a
 * tag prefixed with "Dalritro===". Also checks that iOpen logs under its own fixed tag and that
 * YRLog keeps tags as given and logs a null message as "null". Finally, IMLog.e writes only when
 * the saved imei is one of two listed values.
 */
package com.dalritro.blap.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class IMLogTest {

    /**
     * Returns the single log entry for a tag and fails the test if there are none or several, so
     * both missing and repeated writes are caught.
     */
    private static LogItem only(String tag) {
        List<LogItem> items = ShadowLog.getLogsForTag(tag);
        assertEquals(1, items.size());
        return items.get(0);
    }

    @Test
    public void buglyLevelsGoThroughXLogWithThePrefixedTag() {
        IMLog.bugly_v("v", "verbose");
        IMLog.bugly_d("d", "debug");
        IMLog.bugly_i("i", "info");
        IMLog.bugly_w("w", "warn");
        IMLog.bugly_e("e", "error");
        assertEquals(Log.VERBOSE, only("Dalritro===v").type);
        assertEquals(Log.DEBUG, only("Dalritro===d").type);
        assertEquals(Log.INFO, only("Dalritro===i").type);
        assertEquals(Log.WARN, only("Dalritro===w").type);
        assertEquals("error", only("Dalritro===e").msg);
        assertEquals(Log.ERROR, only("Dalritro===e").type);

        IMLog.iOpen("open");
        assertEquals("open", only("--Robot--").msg);
        YRLog.e("yr-e", "one");
        YRLog.d("yr-d", null);
        assertEquals(Log.ERROR, only("yr-e").type);
        assertEquals("null", only("yr-d").msg);
    }

    @Test
    public void eWritesOnlyForTheTwoListedDevices() {
        // The first two are the listed devices; the third is not and must produce no entry.
        String[] devices = {"f60c7b118f793b06", "b03501d2d4dfd922", "0000000000000000"};
        for (String device : devices) {
            // The tag passed to e is the device string itself, so each write can be found under
            // its own prefixed tag.
            YouRenPreferences.saveImei(DalriTroApplication.getInstance(), device);
            IMLog.e(device, "from " + device);
        }
        assertEquals("from f60c7b118f793b06", only("Dalritro===f60c7b118f793b06").msg);
        assertEquals("from b03501d2d4dfd922", only("Dalritro===b03501d2d4dfd922").msg);
        assertTrue(ShadowLog.getLogsForTag("Dalritro===0000000000000000").isEmpty());
    }
}
