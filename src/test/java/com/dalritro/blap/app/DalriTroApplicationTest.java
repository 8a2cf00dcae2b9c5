/*
 * Checks under Robolectric that the application object built from the manifest is the one
 * getInstance returns, that saving the imei or login state through YouRenPreferences also updates
 * the application's static fields, that the tagged logger reaches the Android log, and that the
 * app reports itself in the background only while none of its activities is started.
 */
package com.dalritro.blap.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.dalritro.blap.utils.IMLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DalriTroApplicationTest {

    @Test
    public void startsFromTheManifest() {
        DalriTroApplication app = DalriTroApplication.getInstance();
        // assertSame rather than assertEquals: the singleton must be the very object Robolectric
        // created for the test, not a second instance.
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertEquals("com.cleanrobotic.robotic", app.getPackageName());

        YouRenPreferences.saveImei(app, "imei-1");
        assertEquals("imei-1", DalriTroApplication.getImei());

        YouRenPreferences.saveIsLogin(app, true);
        assertTrue(DalriTroApplication.mIsLogin);
        YouRenPreferences.saveIsLogin(app, false);
        assertFalse(DalriTroApplication.mIsLogin);

        IMLog.bugly_i("start", "xlog is set up");
        assertEquals("xlog is set up", ShadowLog.getLogsForTag("Dalritro===start").get(0).msg);
    }

    @Test
    public void runsInBackgroundWhileNoActivityIsStarted() {
        DalriTroApplication app = DalriTroApplication.getInstance();
        assertTrue(app.isRunInBackground());
        // Two activities are started so that stopping only one of them shows background state
        // follows how many activities are still started, not a single on/off flag.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(app.isRunInBackground());
        first.pause().stop();
        assertFalse(app.isRunInBackground());
        second.pause().stop();
        assertTrue(app.isRunInBackground());
    }
}
