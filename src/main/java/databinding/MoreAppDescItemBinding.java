/*
 * Inflates more_app_desc_item, a row with a container, icon, title, description, action icon and
 * divider. Each view is found once by id and kept in a final field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/** View binding of layout/more_app_desc_item.xml, in the form the build's view binding generates. */
public final class MoreAppDescItemBinding {
    private final View rootView;
    public final View container;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public final ImageView actionIcon;
    public final View divider;

    /**
     * findViewById leaves a field null when the layout lacks that id, so callers must match the
     * layout's ids.
     */
    private MoreAppDescItemBinding(View rootView) {
        this.rootView = rootView;
        container = rootView.findViewById(R.id.container);
        icon = rootView.findViewById(R.id.icon);
        title = rootView.findViewById(R.id.title);
        description = rootView.findViewById(R.id.description);
        actionIcon = rootView.findViewById(R.id.actionIcon);
        divider = rootView.findViewById(R.id.divider);
    }

    public View getRoot() {
        return rootView;
    }

    public static MoreAppDescItemBinding inflate(LayoutInflater inflater) {
        // Each call builds a separate, unattached row.
        return new MoreAppDescItemBinding(inflater.inflate(R.layout.more_app_desc_item, null, false));
    }
}
