package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.launcher.launcher2022.R;

/** View binding of layout/content_frame.xml, in the form the build's view binding generates. */
public final class ContentFrameBinding {
    private final View rootView;

    private ContentFrameBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ContentFrameBinding inflate(LayoutInflater inflater) {
        return new ContentFrameBinding(inflater.inflate(R.layout.content_frame, null, false));
    }
}
