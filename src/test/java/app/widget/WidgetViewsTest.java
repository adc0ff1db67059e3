/*
 * Robolectric tests of the launcher's custom views, each built in a MoreAppActivity that every
 * test instance creates. They check sizes, drawing, clicks, and the intents or services those
 * clicks start. Shared helpers read the next started activity and its new-task flag, open a
 * started intent in a fresh MoreAppActivity to inspect its details screen, and read a row's
 * divider colour and a TextView's text. Launches are checked through the recorded intent rather
 * than by running the target.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.huyanh.base.dao.BaseConfig;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.service.OverlayService;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.res2.Analytics;
import util.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class WidgetViewsTest {
    /**
     * Built again for each test, since JUnit creates a new instance of the class for every test
     * method.
     */
    private final Activity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
    private final ColorDrawable icon = new ColorDrawable(Color.RED);
    private final ComponentName clock = new ComponentName("com.example.clock", "com.example.clock.Main");
    /**
     * The red ColorDrawable serves as the app icon, and its bounds show how AppIconView sized it.
     */
    private final App app = new App("Clock", icon, clock.getPackageName(), clock.getClassName());

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appIconMeasuresDrawsAndLaunches() {
        AppIconView view = new AppIconView(activity);
        view.setApp(app);
        // Defaults: icon 144 px, label 48 px, plus 140 dp (mdpi) when minHeight is 0.
        view.measure(0, 0);
        assertEquals(144, view.getMeasuredWidth());
        assertEquals(144 + 48 + 140, view.getMeasuredHeight());
        // A set minHeight replaces the computed height, so forceLayout followed by a new measure
        // gives 250.
        Application.getInstance().minHeight = 250;
        view.forceLayout();
        view.measure(0, 0);
        assertEquals(250, view.getMeasuredHeight());

        List<String> texts = new ArrayList<>();
        List<Float> xs = new ArrayList<>();
        // This canvas subclass records the text and x of every drawText call instead of drawing,
        // so the label's placement can be checked.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                xs.add(x);
            }
        };
        // Laid out 200 px wide at the earlier computed height, 144 + 48 + 140 = 332.
        view.layout(0, 0, 200, 332);
        view.draw(canvas);
        view.setLabel("A label far too long");
        view.draw(canvas);
        assertEquals("Clock", texts.get(0));
        // The short label starts between 8 and 100 px, while the long label is cut to end with an
        // ellipsis and starts at the 8 px margin.
        assertTrue(xs.get(0) > 8 && xs.get(0) < 100);
        assertTrue(texts.get(1).endsWith("…"));
        assertEquals(8f, xs.get(1), 0f);
        // The icon is centred in the 200 px width, (200 - 144) / 2 = 28, and keeps its 144 px
        // width.
        assertEquals(28f, AppIconView.iconOffsetX, 0f);
        assertEquals(144, icon.getBounds().width());

        // Both a plain click and a click on a builder-placed view start the app's component with
        // FLAG_ACTIVITY_NEW_TASK, the same intent shape that AppLauncher.launch builds.
        view.performClick();
        assertStartedInNewTask(activity, clock);
        // place stores the grid cell on the view's item: x 3 and y 2.
        AppIconView placed = new AppIconView.AppIconViewBuilder(activity).place(app, 3, 2).build();
        assertEquals(3, placed.getItem().getX());
        assertEquals(2, placed.getItem().getY());
        placed.performClick();
        assertStartedInNewTask(activity, clock);
    }

    @Test
    public void appIconLongPressOpensItemMenuWhileHomeRunsAndReleaseLaunchesNothing() {
        AppSettings.getInstance().setThemeApplied(true);
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        AppIconView view = new AppIconView.AppIconViewBuilder(home.get()).place(app, 0, 0).build();
        home.get().setContentView(view);
        long down = SystemClock.uptimeMillis();
        // The press is held for 600 ms of looper time, long enough to count as a long press, so
        // the release launches nothing and the item menu shows instead.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 600, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).isShowing());
        // Choosing the menu's first entry, the open entry that ItemMenuHelper adds, starts the app
        // in a new task.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertStartedInNewTask(home.get(), clock);

        // After Home is destroyed, a long press shows no new menu, so the latest popup is still
        // the earlier one.
        home.pause().stop().destroy();
        view.performLongClick();
        assertSame(menu, ShadowPopupMenu.getLatestPopupMenu());
    }

    @Test
    public void bannerShowsBundledImageOrConfigUrlWithItAsPlaceholder() {
        // The two URLs sit in the config's banner list only while the views are built; the list is
        // cleared afterwards, so later code sees it empty.
        List<String> banners = Analytics.getInstance().getConfig().getReferer_link().getBanner();
        banners.addAll(List.of("file:///banner1.png", "file:///banner2.png"));
        BannerView remote = new BannerView(activity);
        remote.setPosition(1);
        BannerView bundled = new BannerView(activity);
        bundled.setPosition(3);
        banners.clear();

        // Glide stores its request under this tag, so a set tag means a remote load started.
        // Position 3 lies past the two URLs, so it shows only its bundled image, sm_banner4.
        // Position 1 has a URL and shows sm_banner2 as the placeholder while it loads.
        int request = com.bumptech.glide.R.id.glide_custom_view_target_tag;
        ImageView image = (ImageView) remote.getChildAt(0);
        assertNotNull(image.getTag(request));
        assertEquals(R.drawable.sm_banner2, shadowOf(image.getDrawable()).getCreatedFromResId());
        image = (ImageView) bundled.getChildAt(0);
        assertNull(image.getTag(request));
        assertEquals(R.drawable.sm_banner4, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void confirmDialogButtonsReachListenerNeutralOnlyForType3() {
        List<String> calls = new ArrayList<>();
        ConfirmDialogListener listener = new ConfirmDialogListener() {
            public void onConfirm() { calls.add("confirm"); }
            public void onCancel() { calls.add("cancel"); }
            public void onNeutral() { calls.add("neutral"); }
        };
        // Type 0 hides the neutral button and type 3 shows it; each button calls its own listener
        // method once, in click order.
        ConfirmDialogView two = new ConfirmDialogView(activity, 0);
        two.setTitleAndMessage("Remove?", "It goes away.");
        two.setDialogTextListener(listener);
        assertEquals("Remove?", text(two, R.id.title));
        assertEquals("It goes away.", text(two, R.id.message));
        assertEquals(View.GONE, two.findViewById(R.id.neutral).getVisibility());
        two.findViewById(R.id.confirm).performClick();
        two.findViewById(R.id.cancel).performClick();
        ConfirmDialogView three = new ConfirmDialogView(activity, 3);
        three.setDialogTextListener(listener);
        three.findViewById(R.id.neutral).performClick();
        assertEquals(List.of("confirm", "cancel", "neutral"), calls);
    }

    @Test
    @Config(qualifiers = "sw600dp-mdpi")
    public void confirmDialogHasFixedWidthOnTablets() {
        // On a sw600dp mdpi screen the dialog gets a fixed width of 400 px, which is 400 dp at
        // density 1.
        assertEquals(400, new ConfirmDialogView(activity, 0).findViewById(R.id.dialog).getLayoutParams().width);
    }

    @Test
    public void framesFillTheirParent() {
        for (ViewGroup frame : List.of(new ContentFrameView(activity), new TransformerDemoView(activity))) {
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.getChildAt(0).getLayoutParams().width);
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.getChildAt(0).getLayoutParams().height);
        }
    }

    @Test
    public void defaultLauncherDialogStoresResultAndClosesOverlays() {
        DefaultLauncherDialogView view = new DefaultLauncherDialogView(activity);
        assertEquals("Set " + activity.getString(R.string.app_name) + " as your default launcher", text(view, R.id.title));
        SharedPreferences prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Setting the default opens the system home settings. It stores default_launcher as true
        // while Home is enabled and the HOME intent resolves to this app; once Home is disabled,
        // the same click stores false.
        view.findViewById(R.id.setDefault).performClick();
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(prefs.getBoolean("default_launcher", false));
        activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, Home.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        view.findViewById(R.id.setDefault).performClick();
        assertFalse(prefs.getBoolean("default_launcher", true));

        // A tap on the dialog body starts nothing, while taps on the background or the close
        // button send ACION_REMOVE_ALL_EXT to OverlayService, which then stops itself.
        view.findViewById(R.id.dialog).performClick();
        assertNull(shadowOf(activity).getNextStartedService());
        view.findViewById(R.id.background).performClick();
        assertEquals("ACION_REMOVE_ALL_EXT", shadowOf(activity).getNextStartedService().getAction());
        view.findViewById(R.id.close).performClick();
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals("ACION_REMOVE_ALL_EXT", intent.getAction());
        OverlayService service = Robolectric.buildService(OverlayService.class, intent).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void igGameItemOpensMoreAppActivity() {
        // Registers Picasso's provider so Picasso has a context before IgGameItemView loads the
        // icon URL.
        Robolectric.setupContentProvider(PicassoProvider.class);
        IgGameItemView view = new IgGameItemView(activity);
        view.setItem(new BaseConfig.ig_games("file:///chess.png", "Chess"));
        assertEquals("Chess", text(view, R.id.title));
        // The click opens MoreAppActivity for the game, and that screen shows the same title.
        view.findViewById(R.id.container).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Chess", text(details(intent), R.id.title));
    }

    @Test
    public void moreAppRowsOpenInstalledAppElseDetailsAndFollowTheme() {
        // The notes package has no activity registered at first, so each row's click opens the
        // details screen. Once an activity with a MAIN/LAUNCHER filter is added for it, the same
        // click launches that activity in a new task.
        BaseConfig.more_apps entry = new BaseConfig.more_apps("", "Notes", "Take notes", "com.example.notes");
        MoreAppDescItemView desc = new MoreAppDescItemView(activity);
        MoreAppCompactView compact = new MoreAppCompactView(activity);
        MoreAppItemView item = new MoreAppItemView(activity);
        desc.setItem(entry);
        compact.setItem(entry);
        item.setItem(entry);
        assertEquals("Take notes", text(compact, R.id.description));
        for (ViewGroup row : List.of(item, desc, compact)) {
            assertEquals("Notes", text(row, R.id.title));
            assertEquals(activity.getColor(R.color.black10), divider(row));
            row.findViewById(R.id.container).performClick();
            assertEquals("Take notes", text(details(shadowOf(activity).getNextStartedActivity()), R.id.description));
        }

        ComponentName main = new ComponentName("com.example.notes", "com.example.notes.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, filter);
        // With dark_theme stored, updateTheme switches each row's divider from black10 to white10.
        activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("dark_theme", true).commit();
        desc.updateTheme();
        compact.updateTheme();
        item.updateTheme();
        for (ViewGroup row : List.of(item, desc, compact)) {
            assertEquals(activity.getColor(R.color.white10), divider(row));
            row.findViewById(R.id.container).performClick();
            assertStartedInNewTask(activity, main);
        }
    }

    @Test
    public void permissionHelpOverlayGoesOnTapOrAfter5s() {
        // The window manager shadow lists the views added to it, which shows whether the overlay
        // is on screen.
        ShadowWindowManagerImpl wm = Shadow.extract(activity.getSystemService(WindowManager.class));
        PermissionHelpOverlay tapped = new PermissionHelpOverlay(activity);
        tapped.show();
        assertTrue(wm.getViews().contains(tapped));
        tapped.performClick();
        assertFalse(wm.getViews().contains(tapped));

        PermissionHelpOverlay timed = new PermissionHelpOverlay(activity);
        timed.show();
        // The overlay is still present at 4999 ms and gone at 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertTrue(wm.getViews().contains(timed));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(wm.getViews().contains(timed));
    }

    /**
     * Consumes the next started activity, so each call checks a separate start.
     */
    private static void assertStartedInNewTask(Activity from, ComponentName component) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(component, intent.getComponent());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private static View details(Intent intent) {
        // Builds a MoreAppActivity from the intent and returns its window's root view, so the
        // details screen's texts can be read.
        return Robolectric.buildActivity(MoreAppActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    private static int divider(View row) {
        return ((ColorDrawable) row.findViewById(R.id.divider).getBackground()).getColor();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
