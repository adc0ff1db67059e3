/*
 * Inflates more_app_item, a row like more_app_desc_item but without a description text: container,
 * icon, title, action icon and divider.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/** View binding of layout/more_app_item.xml, in the form the build's view binding generates. */
public final class MoreAppItemBinding {
    private final View rootView;
    public final View container;
    public final ImageView icon;
    public final TextView title;
    public final ImageView actionIcon;
    public final View divider;

    /**
     * Each view is found once by id; an id the layout lacks leaves its field null.
     */
    private MoreAppItemBinding(View rootView) {
        this.rootView = rootView;
        container = rootView.findViewById(R.id.container);
        icon = rootView.findViewById(R.id.icon);
        title = rootView.findViewById(R.id.title);
        actionIcon = rootView.findViewById(R.id.actionIcon);
        divider = rootView.findViewById(R.id.divider);
    }

    public View getRoot() {
        return rootView;
    }

    public static MoreAppItemBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches the returned root.
        return new MoreAppItemBinding(inflater.inflate(R.layout.more_app_item, null, false));
    }
}
