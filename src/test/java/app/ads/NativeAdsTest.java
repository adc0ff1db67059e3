/*
 * Tests the static cache and per-key loading flags in NativeAds; both maps and the forced-failure
 * flag are cleared before and after each test. A TemplateView's state reads as gone when hidden,
 * ad when it holds one child, and empty otherwise. Loads finish only when the main looper is
 * idled.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import common.PremiumManager;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() throws Exception {
        for (String name : new String[]{"nativeAdCache", "nativeLoadingFlags"}) {
            Field field = NativeAds.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
        MobileAds.failNextLoad = false;
    }

    private TemplateView view() {
        return new TemplateView(context, null);
    }

    private static String state(TemplateView view) {
        return view.getVisibility() == View.GONE ? "gone" : view.getChildCount() == 1 ? "ad" : "empty";
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadedAdIsCachedPerKeyAndShown() {
        TemplateView first = view(), skipped = view(), later = view();
        // Key 1: a second request made while the first load runs gets nothing, and a request made
        // after the load is served the cached ad.
        NativeAds.loadNativeAd(context, first, "1");
        NativeAds.loadNativeAd(context, skipped, "1");
        idle();
        NativeAds.loadNativeAd(context, later, "1");
        assertEquals("ad empty ad", state(first) + " " + state(skipped) + " " + state(later));

        TemplateView a = view(), b = view(), c = view();
        // Key -1 behaves differently: both requests made during the load get an ad, and the
        // request made after it finds none.
        NativeAds.loadNativeAd(context, a, "-1");
        NativeAds.loadNativeAd(context, b, "-1");
        idle();
        NativeAds.loadNativeAd(context, c, "-1");
        assertEquals("ad ad empty", state(a) + " " + state(b) + " " + state(c));
    }

    @Test
    public void failureHidesWhenAskedAndAllowsRetryPremiumHidesWhenAsked() {
        TemplateView kept = view(), hidden = view();
        MobileAds.failNextLoad = true;
        // When the last argument is false, a failed load leaves the view visible and empty;
        // loadNativeAd hides the view instead.
        NativeAds.loadNativeAdInto(context, kept, "2", false);
        idle();
        MobileAds.failNextLoad = true;
        NativeAds.loadNativeAd(context, hidden, "2");
        idle();
        assertEquals("empty gone", state(kept) + " " + state(hidden));
        // The failure cleared the loading flag, so the same key loads again, and the hidden view
        // becomes visible with an ad.
        NativeAds.loadNativeAd(context, hidden, "2");
        idle();
        assertEquals("ad", state(hidden));

        // With premium set, neither call loads: loadNativeAd hides its view, and the false variant
        // leaves its view empty.
        PremiumManager.getInstance().putBoolean("pre_version", true);
        TemplateView premiumKept = view();
        NativeAds.loadNativeAd(context, hidden, "2");
        NativeAds.loadNativeAdInto(context, premiumKept, "2", false);
        assertEquals("gone empty", state(hidden) + " " + state(premiumKept));
    }
}
