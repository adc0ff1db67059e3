/*
 * Hosts an inflated banner layout and picks its image from a position between 0 and 5. When the
 * remote config supplies enough banner URLs, Glide loads the URL at that index and shows the
 * bundled drawable as a placeholder. Otherwise the bundled drawable for that slot is shown
 * directly.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.res2.Analytics;

import databinding.BannerBinding;
import com.bumptech.glide.Glide;
import com.launcher.launcher2022.R;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
        initView();
    }

    private BannerBinding binding;

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and then added to fill this frame.
        binding = BannerBinding.inflate(inflater);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), params);
    }

    public void setPosition(int i) {
        List<String> list = new ArrayList<>();
        // Any exception from the config lookup is swallowed and leaves the list empty, so every
        // slot falls back to its bundled drawable.
        try {
            list.addAll(Analytics.getInstance().getConfig().getReferer_link().getBanner());
        } catch (Exception ignored) {
        }
        // Position i uses URL index i only if the list has more than i entries. With two URLs,
        // position 1 loads the second URL and position 2 shows sm_banner3. Positions outside 0 to
        // 5 change nothing.
        switch (i) {
            case 0:
                if (list.size() > 0)
                    Glide.with(getContext()).load(list.get(0)).placeholder(R.drawable.sm_banner1).into(binding.image);
                else binding.image.setImageResource(R.drawable.sm_banner1);
                break;
            case 1:
                if (list.size() > 1)
                    Glide.with(getContext()).load(list.get(1)).placeholder(R.drawable.sm_banner2).into(binding.image);
                else binding.image.setImageResource(R.drawable.sm_banner2);
                break;
            case 2:
                if (list.size() > 2)
                    Glide.with(getContext()).load(list.get(2)).placeholder(R.drawable.sm_banner3).into(binding.image);
                else binding.image.setImageResource(R.drawable.sm_banner3);
                break;
            case 3:
                if (list.size() > 3)
                    Glide.with(getContext()).load(list.get(3)).placeholder(R.drawable.sm_banner4).into(binding.image);
                else binding.image.setImageResource(R.drawable.sm_banner4);
                break;
            case 4:
                if (list.size() > 4)
                    Glide.with(getContext()).load(list.get(4)).placeholder(R.drawable.sm_banner5).into(binding.image);
                else binding.image.setImageResource(R.drawable.sm_banner5);
                break;
            case 5:
                if (list.size() > 5)
                    Glide.with(getContext()).load(list.get(5)).placeholder(R.drawable.sm_banner6).into(binding.image);
                else binding.image.setImageResource(R.drawable.sm_banner6);
                break;
        }
    }
}
