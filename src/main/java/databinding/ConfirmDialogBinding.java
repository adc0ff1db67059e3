/*
 * Inflates confirm_dialog, whose root must be a RelativeLayout, and keeps the dialog panel, title,
 * message and three button texts: confirm, cancel and neutral.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/** View binding of layout/confirm_dialog.xml, in the form the build's view binding generates. */
public final class ConfirmDialogBinding {
    private final RelativeLayout rootView;
    public final View dialog;
    public final TextView title;
    public final TextView message;
    public final TextView confirm;
    public final TextView cancel;
    public final TextView neutral;

    private ConfirmDialogBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        dialog = rootView.findViewById(R.id.dialog);
        title = rootView.findViewById(R.id.title);
        message = rootView.findViewById(R.id.message);
        confirm = rootView.findViewById(R.id.confirm);
        cancel = rootView.findViewById(R.id.cancel);
        neutral = rootView.findViewById(R.id.neutral);
    }

    /**
     * Returns the root as a RelativeLayout, so callers can use it as one without a cast.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root element is anything but a
        // RelativeLayout.
        return new ConfirmDialogBinding((RelativeLayout) inflater.inflate(R.layout.confirm_dialog, null, false));
    }
}
