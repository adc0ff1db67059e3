/*
 * Row for a promoted app with icon, title and an action icon, but no description. A tap opens the
 * installed app or, failing that, MoreAppActivity for it, and setItem finishes by applying the
 * theme colours.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import databinding.MoreAppItemBinding;

import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.huyanh.base.dao.BaseConfig;
import com.launcher.launcher2022.R;
import com.squareup.picasso.Picasso;

public class MoreAppItemView extends FrameLayout {
    public MoreAppItemView(Context context) {
        super(context);
        initView();
    }

    public MoreAppItemBinding binding;

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = MoreAppItemBinding.inflate(inflater);
        addView(binding.getRoot(), new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the action icon tint and the divider colour from the dark theme setting.
     */
    public void updateTheme() {
        if (helper.Settings.getInstance().isDarkTheme()) {
            binding.actionIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.Dark_TextColor));
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white10));
        } else {
            binding.actionIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.Light_TextColor));
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black10));
        }
    }

    public void setItem(BaseConfig.more_apps more_app) {
        // Exits early on a null item or before the binding exists.
        if (more_app == null || binding == null) return;
        // The image loads only when an icon URL is present.
        if (!TextUtils.isEmpty(more_app.getIcon()))
            Picasso.get().load(more_app.getIcon()).into(binding.icon);
        binding.title.setText(more_app.getTitle());
        binding.container.setOnClickListener(v -> {
            Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(more_app.getPackagename());
            // Launch only if a launch intent exists and some activity resolves it.
            if (launchIntent != null && launchIntent.resolveActivity(getContext().getPackageManager()) != null) {
                // NEW_TASK lets a context that is not an Activity start the app.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(launchIntent);
            } else {
                // Fallback: show the detail screen, with the item passed as an extra.
                Intent intent = new Intent(getContext(), MoreAppActivity.class);
                intent.putExtra("more_app", more_app);
                getContext().startActivity(intent);
            }
        });
        // Keeps the row's colours in step with the current theme after each fill.
        updateTheme();
    }
}
