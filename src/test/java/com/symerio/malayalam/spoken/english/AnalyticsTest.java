/*
 * Checks that opening the About screen sends a select_content analytics event. Instead of
 * inspecting network traffic, it watches the measurement library's verbose log. The test has to
 * prepare permissions, an in-process measurement service and log capture before starting the
 * activity. After that it polls the log until the event appears or ten seconds pass.
 */
package com.symerio.malayalam.spoken.english;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.measurement.AppMeasurementService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void screenLogsSelectContentThroughFirebase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // Binds the measurement service's intent to a locally created service, so the library's
        // bindService call reaches real code under Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppMeasurementService.class),
                Robolectric.setupService(AppMeasurementService.class)
                        .onBind(new Intent("com.google.android.gms.measurement.START")));
        // Messages under this tag are only captured once it is made loggable at VERBOSE.
        ShadowLog.setLoggable("FA", Log.VERBOSE);

        Robolectric.buildActivity(About.class).setup();

        // The library reports asynchronously, so each 100 ms pass idles the main looper to run
        // queued work. It then rescans every captured log line and returns on the first one that
        // names both the event and the About item.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
                if (item.msg.contains("name=select_content") && item.msg.contains("item_name=SEMv13:About")) {
                    return;
                }
            }
            Thread.sleep(100);
        }
        fail("no select_content event for SEMv13:About was logged");
    }
}
