/*
 * End-to-end Robolectric tests of the first-run path: splash, onboarding, language, permissions,
 * then home, plus the screens opened after it. The tests share state through the AppPreferences
 * singleton, so a test skips steps by marking them done (onboarding finished, language set) before
 * it starts the splash. Remote Config defaults are reset before each test and overridden inside
 * some tests. Results are read from started intents, view state, and ShadowLog lines under the
 * "Analytics" and AppAds.TAG tags.
 */
package com.ralrefen.openlauncher.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsLanguage;
import com.ralrefen.openlauncher.service.OverlayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import app.ads.AppAds;
import common.PremiumManager;
import databinding.ActivityPermissionBinding;
import util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class FirstRunFlowTest {
    private final Context app = Application.getInstance();

    @Before
    public void reset() {
        // Reset to true before every test, because the static field would otherwise carry over
        // from a previous test.
        PermissionActivity.allGranted = true;
        // Baseline defaults: native ads off on onboarding and permissions, the permission
        // interstitial on, and an ads interval of 0. Tests that need other values call
        // setDefaultsAsync again after this.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("show_native_onboard", false,
                "show_native_permission", false, "show_inter_permission", true, "ads_interval", 0L));
    }

    /** Lets the main looper and the screen's background work run until it starts another screen. */
    private static Intent nextScreen(Activity activity) throws InterruptedException {
        // Polls in up to 300 rounds. Each round advances the main looper's clock by 100 ms and
        // sleeps 20 ms of real time so background threads can post back. If nothing has started
        // after about 30 s of looper time (at least 6 s of real time), it returns null.
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /**
     * setClass replaces any component already in the intent. An intent captured from another
     * screen's start keeps its extras and action but opens the given screen.
     */
    private Activity launch(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Counts exact message matches only, so 0 means the event was never logged during this test's
     * run.
     */
    private static long logged(String event) {
        return ShadowLog.getLogsForTag("Analytics").stream().filter(log -> log.msg.equals(event)).count();
    }

    @Test
    public void launchAsksConsentShowsOpenAdThenOnboarding() throws Exception {
        // The package's launch intent, the same one a tap on the app icon sends.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // This is checked right after setup(), before the looper is idled, so the text is there
        // from creation.
        assertEquals("Launcher is loading…", text(splash, R.id.tvLoading));
        assertEquals(OnboardingActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        // The open ad must have been shown and dismissed by the time onboarding is started, not
        // afterwards.
        assertTrue(ShadowLog.getLogsForTag(AppAds.TAG).stream()
                .anyMatch(log -> log.msg.equals("Ad OpenApp dismissed fullscreen content.")));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensTheFirstStepNotDone() throws Exception {
        // The consent update is made to fail. The splash must still route onward and must not log
        // ads_open_load.
        UserMessagingPlatform.failNextUpdate = new FormError(2, "offline");
        Activity splash = launch(SplashActivity.class, new Intent());
        // idle() runs only tasks that are already due and never advances the clock, so onboarding
        // is started without waiting on any delay.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OnboardingActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, logged("ads_open_load"));

        // With onboarding done, the splash must pick the language step. It marks that step with
        // the boolean extra "splash".
        AppPreferences.getInstance().markOnboardingFinished();
        Intent next = nextScreen(launch(SplashActivity.class, new Intent()));
        assertEquals(SettingsLanguage.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("splash", false));

        // Once a language is stored, the permission screen is the first step left.
        AppPreferences.getInstance().setLanguage("en");
        next = nextScreen(launch(SplashActivity.class, new Intent()));
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void premiumIntentStoresPremiumAndSkipsAds() throws Exception {
        // The action "com.os.premium.CHECK" makes the splash store premium status and show the
        // pre_welcom toast during setup.
        Activity splash = launch(SplashActivity.class, new Intent("com.os.premium.CHECK"));
        assertEquals(app.getString(R.string.pre_welcom), ShadowToast.getTextOfLatestToast());
        assertTrue(PremiumManager.getInstance().isPremium());
        // After 2900 ms of looper time nothing has started yet. Only the further polling in
        // nextScreen reaches onboarding, so the premium path waits longer than 2900 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(OnboardingActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertEquals(0, logged("ads_open_load"));
    }

    @Test
    public void onboardingPagesThroughToTheLanguageStep() throws Exception {
        // Turning the native onboarding ad on should make its container visible once the looper
        // idles.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("show_native_onboard", true));
        Activity onboarding = launch(OnboardingActivity.class, new Intent());
        androidx.viewpager.widget.ViewPager pager = onboarding.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.nativeAdContainer).getVisibility());
        // Two Next clicks move from page 0 to page 2, the last of the 3 pages, and start nothing.
        // The third click leaves for the language step and clears the onboarding flag.
        onboarding.findViewById(R.id.btnNext).performClick();
        onboarding.findViewById(R.id.btnNext).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertNull(shadowOf(onboarding).getNextStartedActivity());
        onboarding.findViewById(R.id.btnNext).performClick();
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(SettingsLanguage.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("splash", false));
        assertFalse(AppPreferences.getInstance().isOnboardingNeeded());

        // A second launch after onboarding is marked done forwards straight to the language step
        // and finishes.
        Activity again = launch(OnboardingActivity.class, new Intent());
        assertEquals(SettingsLanguage.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void languagePickIsStoredAppliedAndLeadsToPermissions() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("show_native_language", true));
        Activity language = launch(SettingsLanguage.class, new Intent().putExtra("splash", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, language.findViewById(R.id.nativeAdContainer).getVisibility());
        ListView list = language.findViewById(R.id.list);
        // Position 1 must map to Spanish. Picking it stores the language and changes the
        // application's resources to locale "es".
        list.performItemClick(null, 1, 1);
        assertFalse(AppPreferences.getInstance().isLanguageSetupNeeded());
        assertEquals("es", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Because this launch carried splash=true, the pick continues to permissions.
        assertEquals(PermissionActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        assertTrue(language.isFinishing());

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("show_native_language", false));
        // Without the splash extra and with the native ad off, the container is GONE. A pick only
        // finishes the screen and starts nothing.
        language = launch(SettingsLanguage.class, new Intent());
        assertEquals(View.GONE, language.findViewById(R.id.nativeAdContainer).getVisibility());
        list = language.findViewById(R.id.list);
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(language).getNextStartedActivity());
        assertTrue(language.isFinishing());
    }

    @Test
    public void permissionStepsThenSetup() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("show_native_permission", true,
                "show_inter_permission", true, "ads_interval", 0L));
        AppPreferences.getInstance().markOnboardingFinished();
        AppPreferences.getInstance().setLanguage("en");
        // The permission screen is opened with the exact intent the splash produced once
        // onboarding and language are done.
        Intent first = nextScreen(launch(SplashActivity.class, new Intent()));
        PermissionActivity permission = (PermissionActivity) launch(PermissionActivity.class, first);
        // binding is read directly from the activity, which is reachable because the test shares
        // its package.
        ActivityPermissionBinding binding = permission.binding;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.nativeAdContainer.getVisibility());
        // The first step is draw-over-other-apps, and skipping is not offered on it.
        assertEquals(app.getString(R.string.permision_activity_draw_title), binding.tvTitle.getText().toString());
        assertEquals(View.GONE, binding.btnSkip.getVisibility());
        // A fake system activity is registered for ACTION_MANAGE_OVERLAY_PERMISSION with a
        // "package" data scheme so that the grant button's intent resolves.
        ComponentName overlaySettings = new ComponentName("android", "OverlaySettings");
        IntentFilter filter = new IntentFilter(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(overlaySettings);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(overlaySettings, filter);
        binding.btnGrant.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(permission).getNextStartedActivity().getAction());
        // Overlay permission is granted both through the Settings shadow and through the
        // SYSTEM_ALERT_WINDOW app op. The screen must then have restarted itself without any
        // looper idling.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertEquals(PermissionActivity.class.getName(), shadowOf(permission).getNextStartedActivity().getComponent().getClassName());

        // A fresh permission screen shows loadingView first. After 2 s of looper time it shows the
        // notification-listener step and hides the loader.
        permission = (PermissionActivity) launch(PermissionActivity.class, new Intent());
        assertEquals(View.VISIBLE, permission.binding.loadingView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(app.getString(R.string.permision_activity_notification_title), permission.binding.tvTitle.getText().toString());
        assertEquals(View.GONE, permission.binding.loadingView.getVisibility());
        permission.binding.btnGrant.performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(permission).getNextStartedActivity().getAction());
        // Writing this package's component into enabled_notification_listeners is what the screen
        // must detect within 1 s, restarting itself.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/.Listener");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PermissionActivity.class.getName(), shadowOf(permission).getNextStartedActivity().getComponent().getClassName());

        // Skipping at the end goes home through an intent with the HOME category. It must show
        // exactly one interstitial, clear the permission flag, set the wallpaper_new resource as
        // wallpaper, and leave one file under wallpaper_shuffle.
        permission.binding.btnSkip.performClick();
        Intent home = nextScreen(permission);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(1, logged("ads_inter_impress"));
        assertTrue(permission.isFinishing());
        assertFalse(AppPreferences.getInstance().isPermissionNeeded());
        assertTrue(app.getSystemService(WallpaperManager.class).hasResourceWallpaper(R.drawable.wallpaper_new));
        assertEquals(1, new File(app.getFilesDir(), "wallpaper_shuffle").list().length);

        // Once permissions are no longer needed, another visit forwards to home immediately and
        // finishes.
        Activity secondVisit = launch(PermissionActivity.class, new Intent());
        assertTrue(shadowOf(secondVisit).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(secondVisit.isFinishing());
    }

    @Test
    public void destinationsOpen() {
        Activity home = launch(Home.class, new Intent());
        // Home stores itself in the static Home.launcher. On a first run, with no theme applied,
        // it opens the theme picker.
        assertEquals(home, Home.launcher);
        assertEquals(SelectThemeActivityV3.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(launch(ThemeActivity.class, new Intent()).getWindow());
        assertNotNull(launch(MoreAppActivity.class, new Intent()).getWindow());
        // The action string is passed exactly as written. The only assertion is that an
        // OverlayService start was requested.
        OverlayService.startServiceExt(app, "ACION_REMOVE_ALL_EXT");
        assertEquals(OverlayService.class.getName(), shadowOf(Application.getInstance()).getNextStartedService().getComponent().getClassName());
    }
}
