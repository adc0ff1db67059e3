/*
 * Robolectric tests of the theme picker, run at a fixed 360x640 dp xxhdpi screen so the ViewPager
 * has a real width to drag across. The pager has three pages. Each page's preview image depends on
 * whether that page is the current one and on the navigation-bar checkbox. Applying pages 0 or 1
 * writes icon_style, navigation_bar_style, icon_pack and theme_applied to the "app_settings"
 * preferences and goes home, while page 2 opens ThemeActivity instead.
 */
package com.ralrefen.openlauncher.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.model.SelectThemeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import themes.ThemePagerAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SelectThemeActivityV3Test {

    @Test
    public void appliesIosStyleWithNavigationBar() {
        SelectThemeActivityV3 activity = open();
        assertEquals(3, pager(activity).getAdapter().getCount());
        assertPreview(activity, 0, true, false);
        assertPreview(activity, 1, false, false);

        ((CheckBox) activity.findViewById(R.id.cbNavigationBar)).setChecked(true);
        assertPreview(activity, 0, true, true);
        assertPreview(activity, 1, false, true);
        activity.findViewById(R.id.tvApply).performClick();

        // Page 0 stores icon_style 0, and the icon pack is set to the app's own package.
        assertEquals(0, settings().getInt("icon_style", -1));
        assertTrue(settings().getBoolean("navigation_bar_style", false));
        assertEquals(activity.getPackageName(), settings().getString("icon_pack", null));
        assertTrue(settings().getBoolean("theme_applied", false));
        assertWentHome(activity);
        // With theme_applied stored, Home no longer opens the picker on start.
        Activity home = Robolectric.buildActivity(Home.class).setup().get();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void androidStyleWithStoredNavigationBarAddThemeAndBack() {
        // A navigation-bar choice stored before opening must be restored into the previews.
        settings().edit().putBoolean("navigation_bar_style", true).commit();
        SelectThemeActivityV3 activity = open();
        assertPreview(activity, 0, true, true);
        ViewPager pager = pager(activity);
        // Dragging left by half the pager width is enough to settle on page 1 once the looper
        // idles. The selected preview then moves from page 0 to page 1.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() / 2f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertPreview(activity, 0, false, true);
        assertPreview(activity, 1, true, true);
        activity.findViewById(R.id.tvApply).performClick();
        assertEquals(1, settings().getInt("icon_style", -1));
        assertTrue(settings().getBoolean("navigation_bar_style", false));
        assertWentHome(activity);

        activity = open();
        // Applying on page 2 opens ThemeActivity rather than going home, and no icon style is
        // asserted for it.
        pager(activity).setCurrentItem(2);
        activity.findViewById(R.id.tvApply).performClick();
        assertEquals(ThemeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = open();
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    private static SelectThemeActivityV3 open() {
        SelectThemeActivityV3 activity = Robolectric.buildActivity(SelectThemeActivityV3.class).setup().get();
        // Idling lets the pager attach its page fragments so that assertPreview can find them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ViewPager pager(SelectThemeActivityV3 activity) {
        return activity.findViewById(R.id.viewPager);
    }

    /** The page at this position shows its item's image for the given state. */
    private static void assertPreview(SelectThemeActivityV3 activity, int position, boolean selected, boolean navigationBar) {
        // This is the tag FragmentPagerAdapter gives each page fragment: "android:switcher:" plus
        // the pager's view id and the position.
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        SelectThemeItem item = ((ThemePagerAdapter) pager(activity).getAdapter()).getItems().get(position);
        // assertSame requires the very Drawable instance the item returns for this state, not just
        // an equal image.
        assertSame(item.getPreview(selected, navigationBar),
                ((ImageView) page.requireView().findViewById(R.id.ivPreview)).getDrawable());
    }

    private static SharedPreferences settings() {
        // This is the same preferences file the activity writes, read through the test
        // application.
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    private static void assertWentHome(SelectThemeActivityV3 activity) {
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }
}
