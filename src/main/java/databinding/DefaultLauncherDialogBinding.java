/*
 * Inflates default_launcher_dialog and keeps the background, the dialog panel, the title and the
 * setDefault and close texts as final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/** View binding of layout/default_launcher_dialog.xml, in the form the build's view binding generates. */
public final class DefaultLauncherDialogBinding {
    private final View rootView;
    public final View background;
    public final View dialog;
    public final TextView title;
    public final TextView setDefault;
    public final TextView close;

    /**
     * Each view is found once by id; an id the layout lacks leaves its field null.
     */
    private DefaultLauncherDialogBinding(View rootView) {
        this.rootView = rootView;
        background = rootView.findViewById(R.id.background);
        dialog = rootView.findViewById(R.id.dialog);
        title = rootView.findViewById(R.id.title);
        setDefault = rootView.findViewById(R.id.setDefault);
        close = rootView.findViewById(R.id.close);
    }

    public View getRoot() {
        return rootView;
    }

    public static DefaultLauncherDialogBinding inflate(LayoutInflater inflater) {
        // The root is inflated with no parent and not attached, so the caller decides where it
        // goes.
        return new DefaultLauncherDialogBinding(inflater.inflate(R.layout.default_launcher_dialog, null, false));
    }
}
