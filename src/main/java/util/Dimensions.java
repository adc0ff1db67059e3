package util;

import android.content.Context;

/** Converts between dp and pixels. */
public class Dimensions {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
