/*
 * Compact row for a promoted app that shows its icon, title and description. Tapping the row opens
 * the app if it is installed, and otherwise opens MoreAppActivity with that app. setItem fills the
 * row and then calls updateTheme, so the divider colour follows the current dark or light setting.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import databinding.MoreAppCompactBinding;

import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.huyanh.base.dao.BaseConfig;
import com.launcher.launcher2022.R;
import com.squareup.picasso.Picasso;

public class MoreAppCompactView extends FrameLayout {
    public MoreAppCompactView(Context context) {
        super(context);
        initView();
    }

    public MoreAppCompactBinding binding;

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = MoreAppCompactBinding.inflate(inflater);
        addView(binding.getRoot(), new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only the divider colour depends on the theme; call this again after the theme changes.
     */
    public void updateTheme() {
        if (helper.Settings.getInstance().isDarkTheme()) {
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white10));
        } else {
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black10));
        }
    }

    public void setItem(BaseConfig.more_apps more_app) {
        // A null item, or a binding that does not exist yet, leaves the row unchanged.
        if (more_app == null || binding == null) return;
        if (!TextUtils.isEmpty(more_app.getIcon()))
            Picasso.get().load(more_app.getIcon()).into(binding.icon);
        binding.title.setText(more_app.getTitle());
        binding.description.setText(more_app.getDescription());
        binding.container.setOnClickListener(v -> {
            // A launch intent that exists but resolves to no activity is handled like a missing
            // package.
            Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(more_app.getPackagename());
            if (launchIntent != null && launchIntent.resolveActivity(getContext().getPackageManager()) != null) {
                // NEW_TASK is needed when the context is not an Activity.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(launchIntent);
            } else {
                Intent intent = new Intent(getContext(), MoreAppActivity.class);
                intent.putExtra("more_app", more_app);
                getContext().startActivity(intent);
            }
        });
        // Runs after every setItem, so a reused row takes the current theme.
        updateTheme();
    }
}
