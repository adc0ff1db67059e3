/*
 * Inflates activity_permission unattached and keeps eight views: the content and loading
 * containers, the icon, title and message, the grant and skip buttons, and a native ad template.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.launcher.launcher2022.R;

/** View binding of layout/activity_permission.xml, in the form the build's view binding generates. */
public final class ActivityPermissionBinding {
    private final View rootView;
    /**
     * content and loadingView are typed as plain View, so the layout may use any view class for
     * them.
     */
    public final View content;
    public final View loadingView;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final TextView btnGrant;
    public final TextView btnSkip;
    public final TemplateView nativeAdContainer;

    /**
     * All lookups run once, here, so callers read fields instead of calling findViewById again.
     */
    private ActivityPermissionBinding(View rootView) {
        this.rootView = rootView;
        content = rootView.findViewById(R.id.content);
        loadingView = rootView.findViewById(R.id.loadingView);
        ivIcon = rootView.findViewById(R.id.ivIcon);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvMessage = rootView.findViewById(R.id.tvMessage);
        btnGrant = rootView.findViewById(R.id.btnGrant);
        btnSkip = rootView.findViewById(R.id.btnSkip);
        nativeAdContainer = rootView.findViewById(R.id.nativeAdContainer);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityPermissionBinding inflate(LayoutInflater inflater) {
        // The constructor is private, so every instance comes from inflate and gets its own view
        // tree.
        return new ActivityPermissionBinding(inflater.inflate(R.layout.activity_permission, null, false));
    }
}
