/*
 * Inflates the more_app_compact layout and fills its title, description and icon from a
 * Serializable intent extra. A more_apps entry is used first, and an ig_games entry only when that
 * extra is missing.
 */
package com.ralrefen.openlauncher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.huyanh.base.dao.BaseConfig;
import com.squareup.picasso.Picasso;

import databinding.MoreAppCompactBinding;

/** Detail screen of a more-apps entry ("more_app") or a game ("ig_game"): icon, title, description. */
public class MoreAppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MoreAppCompactBinding binding = MoreAppCompactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BaseConfig.more_apps moreApp = (BaseConfig.more_apps) getIntent().getSerializableExtra("more_app");
        BaseConfig.ig_games igGame = (BaseConfig.ig_games) getIntent().getSerializableExtra("ig_game");
        String icon = null;
        if (moreApp != null) {
            icon = moreApp.getIcon();
            binding.title.setText(moreApp.getTitle());
            binding.description.setText(moreApp.getDescription());
        } else if (igGame != null) {
            icon = igGame.getIcon();
            binding.title.setText(igGame.getTitle());
        }
        // Picasso loads the icon URL asynchronously; when neither extra is present, or the icon is
        // null or empty, the image view is left untouched.
        if (!TextUtils.isEmpty(icon)) Picasso.get().load(icon).into(binding.icon);
    }
}
