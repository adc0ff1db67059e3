/*
 * Checks ConsentManager across a simulated restart. Before each run the static instance is cleared
 * through reflection, the UMP failure hook is reset and a fresh host activity is built. Results
 * from requestConsent are collected in order, and ads initialisation is counted from log lines
 * under AppAds.TAG.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {
    private final List<Boolean> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void newProcess() throws Exception {
        Field instance = ConsentManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        UserMessagingPlatform.failNextUpdate = null;
        activity = Robolectric.buildActivity(AppAdsTest.Host.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long adsInitialised() {
        return ShadowLog.getLogsForTag(AppAds.TAG).stream()
                .filter(log -> log.msg.equals("MobileAds onInitializationComplete")).count();
    }

    @Test
    public void failedUpdateReportsFalseUpdateReportsTrueReturningUserTrueAtOnceAdsInitialisedOnce() throws Exception {
        // The first request fails with this error and reports false once the looper is idled. The
        // second request reports true, but only after idling, and the ads SDK initialises a single
        // time across both.
        UserMessagingPlatform.failNextUpdate = new FormError(2, "offline");
        ConsentManager.getInstance().requestConsent(activity, results::add);
        idle();
        ConsentManager.getInstance().requestConsent(activity, results::add);
        assertEquals(List.of(false), results);
        idle();
        assertEquals(List.of(false, true), results);
        assertEquals(1, adsInitialised());

        // After the simulated restart, a single request calls back twice: true at once, then true
        // again after idling, along with a second ads initialisation.
        newProcess();
        ConsentManager.getInstance().requestConsent(activity, results::add);
        assertEquals(List.of(false, true, true), results);
        idle();
        assertEquals(List.of(false, true, true, true), results);
        assertEquals(2, adsInitialised());
    }
}
