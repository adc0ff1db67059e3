/*
 * Inflates item_select_theme and exposes a title text and a preview image, which match what
 * SelectThemeItem gives through getTitle and getPreview.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/** View binding of layout/item_select_theme.xml, in the form the build's view binding generates. */
public final class ItemSelectThemeBinding {
    private final View rootView;
    public final TextView tvTitle;
    public final ImageView ivPreview;

    private ItemSelectThemeBinding(View rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.tvTitle);
        ivPreview = rootView.findViewById(R.id.ivPreview);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings, this one takes a parent, so the root's XML layout parameters
     * apply; attachToParent decides whether the root is also added to that parent at once.
     */
    public static ItemSelectThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemSelectThemeBinding(inflater.inflate(R.layout.item_select_theme, parent, attachToParent));
    }
}
