/*
 * Inflates permission_help_overlay and keeps only its root, because no child view is looked up by
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.launcher.launcher2022.R;

/** View binding of layout/permission_help_overlay.xml, in the form the build's view binding generates. */
public final class PermissionHelpOverlayBinding {
    private final View rootView;

    private PermissionHelpOverlayBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static PermissionHelpOverlayBinding inflate(LayoutInflater inflater) {
        // Each call builds a new, detached tree, which the caller attaches itself.
        return new PermissionHelpOverlayBinding(inflater.inflate(R.layout.permission_help_overlay, null, false));
    }
}
