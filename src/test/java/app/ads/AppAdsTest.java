/*
 * Robolectric tests of AppAds, run against a plain AdsHost activity whose foreground flag follows
 * the controller's pause and resume. Every test starts with empty ad slots cleared through
 * reflection, no forced load or show failure, and a remote ads_interval of 30. Analytics events
 * are counted from the log under the Analytics tag, and time moves only when the main looper is
 * idled.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import app.res2.Analytics;
import common.PremiumManager;
import host.AdsHost;

@RunWith(RobolectricTestRunner.class)
public class AppAdsTest {
    public static class Host extends AdsHost {
    }

    private ActivityController<Host> controller;
    private Host host;
    private int finished;
    /**
     * Counts the done callbacks from AppAds, whether an ad showed or was skipped.
     */
    private final AppAds.AdCallback callback = () -> finished++;

    @After
    public void emptySlots() throws Exception {
        // The static loading flags go back to false and the ad slots to null, as in a new process;
        // startHost also runs this before each test.
        for (String name : new String[]{"openAdLoading", "popupAdLoading", "openAd", "popupAd"}) {
            Field field = AppAds.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? false : null);
        }
        MobileAds.failNextLoad = false;
        MobileAds.failNextShow = false;
        Analytics.getInstance().remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of());
    }

    @Before
    public void startHost() throws Exception {
        emptySlots();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("ads_interval", 30L));
        controller = Robolectric.buildActivity(Host.class).setup();
        host = controller.get();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static long logged(String event) {
        return ShadowLog.getLogsForTag("Analytics").stream().filter(log -> log.msg.equals(event)).count();
    }

    @Test
    public void openAdLoadsOnceShowsAndCallsBack500msAfterDismissal() {
        // Two calls before the looper runs and one after the load has finished log a single load:
        // a load in flight or a filled slot blocks any new load.
        AppAds.setupOpenAppAds(host);
        AppAds.setupOpenAppAds(host);
        idleFor(0);
        AppAds.setupOpenAppAds(host);
        assertTrue(AppAds.isOpenAdLoaded());
        assertEquals(1, logged("ads_open_load"));

        AppAds.showOpenAd(host, callback);
        // The callback arrives exactly 500 ms after the ad closes: none at 499 ms and one at 500.
        idleFor(499);
        assertEquals(1, logged("ads_open_impress"));
        assertEquals(0, finished);
        idleFor(1);
        assertEquals(1, finished);
        assertFalse(AppAds.isOpenAdLoaded());
        // Showing the ad emptied the slot, so setup loads again.
        AppAds.setupOpenAppAds(host);
        assertEquals(2, logged("ads_open_load"));
    }

    @Test
    public void openAdSkipsWithoutAdOrForegroundAndEmptiesSlotAfterFailures() {
        AppAds.showOpenAd(host, callback);
        assertEquals(1, finished);
        AppAds.setupOpenAppAds(host);
        idleFor(0);
        // While paused, the ad is skipped: the callback runs at once and the loaded ad stays in
        // its slot.
        controller.pause();
        AppAds.showOpenAd(host, callback);
        assertEquals(2, finished);
        assertTrue(AppAds.isOpenAdLoaded());

        controller.resume();
        // A failed show still calls back after 500 ms and empties the slot.
        MobileAds.failNextShow = true;
        AppAds.showOpenAd(host, callback);
        idleFor(500);
        assertEquals(3, finished);
        assertFalse(AppAds.isOpenAdLoaded());

        AppAds.setupOpenAppAds(host);
        idleFor(0);
        AppAds.showOpenAd(host, callback);
        idleFor(0);
        // Pausing while the ad is up withholds the callback, and the slot stays empty.
        controller.pause();
        idleFor(500);
        assertEquals(3, finished);
        assertFalse(AppAds.isOpenAdLoaded());

        // With pre_version set, setup loads nothing, so the load count stays at 2.
        PremiumManager.getInstance().putBoolean("pre_version", true);
        AppAds.setupOpenAppAds(host);
        assertEquals(2, logged("ads_open_load"));
    }

    @Test
    public void popupShowsOutsideIntervalAndStoresDismissalTime() {
        AppAds.setupPopupAds(host);
        idleFor(0);
        long before = System.currentTimeMillis();
        AppAds.showPopupAd(host, callback);
        idleFor(0);
        assertEquals(1, logged("ads_inter_impress"));
        // TimeLoadPopupAds holds a time no earlier than the moment the show started.
        assertTrue(PrefsStore.getLong(host, "TimeLoadPopupAds") >= before);
        idleFor(500);
        assertEquals(1, finished);

        AppAds.setupPopupAds(host);
        idleFor(0);
        // Within the interval the popup is skipped and the callback runs at once.
        AppAds.showPopupAd(host, callback);
        assertEquals(2, finished);
        // Interval 0 removes the time limit, so the next two skips come from being paused and from
        // premium, and neither logs an impression.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("ads_interval", 0L));
        controller.pause();
        AppAds.showPopupAd(host, callback);
        assertEquals(3, finished);
        controller.resume();
        PremiumManager.getInstance().putBoolean("pre_version", true);
        AppAds.showPopupAd(host, callback);
        assertEquals(4, finished);
        assertEquals(1, logged("ads_inter_impress"));

        PremiumManager.getInstance().putBoolean("pre_version", false);
        // The ad loaded before the skips is still in its slot and now shows; afterwards the empty
        // slot makes the next call finish at once.
        AppAds.showPopupAd(host, callback);
        idleFor(500);
        assertEquals(2, logged("ads_inter_impress"));
        assertEquals(5, finished);
        AppAds.showPopupAd(host, callback);
        assertEquals(6, finished);
    }

    @Test
    public void remoteSettingsReadSetValuesAndFallBackWhenReadingFails() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("ads_interval", 25L,
                "show_collap_ad", false, "show_inter_permission", true, "show_native_language", false,
                "show_native_onboard", true, "show_native_permission", false));
        assertEquals(25, AppAds.getAdsInterval());
        assertFalse(AppAds.isShowCollapAd());
        assertTrue(AppAds.isShowInterPermission());
        assertFalse(AppAds.isShowNativeLanguage());
        assertTrue(AppAds.isShowNativeOnboard());
        assertFalse(AppAds.isShowNativePermission());

        // Without a remote config object the getters fall back to an interval of 10 and every flag
        // true.
        Analytics.getInstance().remoteConfig = null;
        assertEquals(10, AppAds.getAdsInterval());
        assertTrue(AppAds.isShowCollapAd() && AppAds.isShowInterPermission() && AppAds.isShowNativeLanguage()
                && AppAds.isShowNativeOnboard() && AppAds.isShowNativePermission());
    }
}
