/*
 * Inflates the banner layout with no parent and keeps its one ImageView, whose id is image.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.launcher.launcher2022.R;

/** View binding of layout/banner.xml, in the form the build's view binding generates. */
public final class BannerBinding {
    private final View rootView;
    public final ImageView image;

    private BannerBinding(View rootView) {
        this.rootView = rootView;
        image = rootView.findViewById(R.id.image);
    }

    public View getRoot() {
        return rootView;
    }

    public static BannerBinding inflate(LayoutInflater inflater) {
        // Each call builds a new tree, so one binding serves one banner view.
        return new BannerBinding(inflater.inflate(R.layout.banner, null, false));
    }
}
