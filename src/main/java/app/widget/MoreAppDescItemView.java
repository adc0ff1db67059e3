/*
 * Row for a promoted app with icon, title and description, plus a trailing action icon. Tapping it
 * launches the app when its package has a launch activity, and otherwise opens MoreAppActivity for
 * that app. updateTheme sets the description text colour, the action icon tint and the divider
 * colour for the current theme, and setItem calls it each time.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import databinding.MoreAppDescItemBinding;

import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.huyanh.base.dao.BaseConfig;
import com.launcher.launcher2022.R;
import com.squareup.picasso.Picasso;

public class MoreAppDescItemView extends FrameLayout {
    public MoreAppDescItemView(Context context) {
        super(context);
        initView();
    }

    public MoreAppDescItemBinding binding;

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = MoreAppDescItemBinding.inflate(inflater);
        addView(binding.getRoot(), new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Uses secondary text colours for the description and the main text colour as the action icon
     * tint. Call this again after the theme setting changes.
     */
    public void updateTheme() {
        if (helper.Settings.getInstance().isDarkTheme()) {
            binding.description.setTextColor(ContextCompat.getColor(getContext(), R.color.Dark_TextColorSec));
            binding.actionIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.Dark_TextColor));
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white10));
        } else {
            binding.description.setTextColor(ContextCompat.getColor(getContext(), R.color.black60));
            binding.actionIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.Light_TextColor));
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black10));
        }
    }

    public void setItem(BaseConfig.more_apps more_app) {
        // Does nothing for a null item or before the binding exists.
        if (more_app == null || binding == null) return;
        if (!TextUtils.isEmpty(more_app.getIcon()))
            Picasso.get().load(more_app.getIcon()).into(binding.icon);
        binding.title.setText(more_app.getTitle());
        binding.description.setText(more_app.getDescription());
        binding.container.setOnClickListener(v -> {
            // Looks for the package's launch intent.
            Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(more_app.getPackagename());
            // The app is launched only if the intent exists and resolves to an activity; any other
            // case opens the detail screen with the item as an extra.
            if (launchIntent != null && launchIntent.resolveActivity(getContext().getPackageManager()) != null) {
                // The flag lets startActivity work from a context that is not an Activity.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(launchIntent);
            } else {
                Intent intent = new Intent(getContext(), MoreAppActivity.class);
                intent.putExtra("more_app", more_app);
                getContext().startActivity(intent);
            }
        });
        // The theme is reapplied on every fill, so recycled rows match the current setting.
        updateTheme();
    }
}
