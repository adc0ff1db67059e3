/*
 * Inflates more_app_compact, the layout MoreAppActivity shows. It keeps the container, icon,
 * title, description and divider in final fields, each looked up once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/** View binding of layout/more_app_compact.xml, in the form the build's view binding generates. */
public final class MoreAppCompactBinding {
    private final View rootView;
    public final View container;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public final View divider;

    private MoreAppCompactBinding(View rootView) {
        this.rootView = rootView;
        container = rootView.findViewById(R.id.container);
        icon = rootView.findViewById(R.id.icon);
        title = rootView.findViewById(R.id.title);
        description = rootView.findViewById(R.id.description);
        divider = rootView.findViewById(R.id.divider);
    }

    public View getRoot() {
        return rootView;
    }

    public static MoreAppCompactBinding inflate(LayoutInflater inflater) {
        // The root is inflated detached; MoreAppActivity attaches it with
        // setContentView(getRoot()).
        return new MoreAppCompactBinding(inflater.inflate(R.layout.more_app_compact, null, false));
    }
}
