/*
 * List row that shows a game's icon and title, and opens MoreAppActivity with that game when
 * tapped.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import databinding.IgGameItemBinding;

import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.huyanh.base.dao.BaseConfig;
import com.squareup.picasso.Picasso;

public class IgGameItemView extends FrameLayout {
    public IgGameItemView(Context context) {
        super(context);
        initView();
    }

    private IgGameItemBinding binding;

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = IgGameItemBinding.inflate(inflater);
        addView(binding.getRoot(), new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItem(BaseConfig.ig_games ig_game) {
        // A null game, or a binding that does not exist yet, leaves the row unchanged.
        if (ig_game == null || binding == null) return;
        // With no icon URL, no load starts and the icon view keeps whatever it showed before.
        if (!TextUtils.isEmpty(ig_game.getIcon())) Picasso.get().load(ig_game.getIcon()).into(binding.icon);
        binding.title.setText(ig_game.getTitle());
        binding.container.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MoreAppActivity.class);
            // The game object itself is passed as an extra, so it has to be Serializable or
            // Parcelable for this putExtra call.
            intent.putExtra("ig_game", ig_game);
            getContext().startActivity(intent);
        });
    }
}
