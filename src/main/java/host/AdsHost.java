package host;

import android.app.Activity;

/**
 * Base of the screens that show full-screen ads: AppAds shows an ad, and runs its delayed callbacks, only while the
 * host is in the foreground.
 */
public class AdsHost extends Activity {
    protected final Activity hostActivity = this;
    private boolean inForeground;

    public boolean isInForeground() {
        return inForeground;
    }

    @Override
    protected void onResume() {
        super.onResume();
        inForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        inForeground = false;
    }
}
