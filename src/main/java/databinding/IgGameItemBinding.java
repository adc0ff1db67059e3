/*
 * Inflates one ig_game_item row and exposes its container, icon and title; the icon and title
 * match the two values an ig_games entry holds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/** View binding of layout/ig_game_item.xml, in the form the build's view binding generates. */
public final class IgGameItemBinding {
    private final View rootView;
    public final View container;
    public final ImageView icon;
    public final TextView title;

    private IgGameItemBinding(View rootView) {
        this.rootView = rootView;
        container = rootView.findViewById(R.id.container);
        icon = rootView.findViewById(R.id.icon);
        title = rootView.findViewById(R.id.title);
    }

    public View getRoot() {
        return rootView;
    }

    public static IgGameItemBinding inflate(LayoutInflater inflater) {
        // Each call inflates a separate, unattached row, so a list needs one binding per row.
        return new IgGameItemBinding(inflater.inflate(R.layout.ig_game_item, null, false));
    }
}
