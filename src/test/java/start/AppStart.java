/*
 * Each round builds the activity named by the current intent, then polls up to 250 times,
 * advancing looper time by 100 ms and sleeping 50 ms, until that activity starts another one. It
 * prints the screen's shown texts and continues with the started intent. An intent without a
 * component is resolved through the package manager. The loop ends when nothing is started or
 * nothing resolves, for example a started service-only path or an unresolvable implicit intent.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric as a tap on its icon would, and follows each screen it opens, printing the
 * screen's class and visible texts, until no further screen is started.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            // asSubclass throws ClassCastException if the named class is not an Activity, which
            // stops the run.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            Intent next = null;
            for (int i = 0; i < 250 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
                next = shadowOf(activity).getNextStartedActivity();
            }
            StringBuilder texts = new StringBuilder();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("== " + screen.getName() + texts);
            // An implicit intent, such as one with the HOME category, gets the component the
            // package manager resolves it to, so the walk can build that screen next.
            if (next != null && next.getComponent() == null && next.resolveActivity(context.getPackageManager()) != null) {
                next.setComponent(next.resolveActivity(context.getPackageManager()));
            }
            intent = next != null && next.getComponent() != null ? next : null;
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole. Empty TextViews print nothing.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
