/*
 * Inflates activity_select_theme and keeps the back text, theme pager, footer, navigation-bar
 * checkbox, apply text and progress bar in final fields, each looked up once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.launcher.launcher2022.R;

/** View binding of layout/activity_select_theme.xml, in the form the build's view binding generates. */
public final class ActivitySelectThemeBinding {
    private final View rootView;
    /**
     * ivBack is typed as TextView, so the layout element must be a TextView or a subclass;
     * otherwise this assignment throws ClassCastException.
     */
    public final TextView ivBack;
    public final ViewPager viewPager;
    public final View footer;
    public final CheckBox cbNavigationBar;
    public final TextView tvApply;
    public final ProgressBar loadingView;

    private ActivitySelectThemeBinding(View rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.ivBack);
        viewPager = rootView.findViewById(R.id.viewPager);
        footer = rootView.findViewById(R.id.footer);
        cbNavigationBar = rootView.findViewById(R.id.cbNavigationBar);
        tvApply = rootView.findViewById(R.id.tvApply);
        loadingView = rootView.findViewById(R.id.loadingView);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivitySelectThemeBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent, so the screen attaches it itself, for example
        // with setContentView(getRoot()).
        return new ActivitySelectThemeBinding(inflater.inflate(R.layout.activity_select_theme, null, false));
    }
}
