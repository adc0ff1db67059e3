/*
 * Builds one page of the theme choice from a position kept in its arguments. On view creation it
 * looks up the item and its current preview through the ThemePagerAdapter. After that, the adapter
 * pushes new previews through showPreview. The binding exists only between onCreateView and
 * onDestroyView.
 */
package themes;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.model.SelectThemeItem;

import databinding.ItemSelectThemeBinding;

/** One page of the theme choice: the item's title in its typeface and its preview image. */
public class ThemePageFragment extends Fragment {
    private ItemSelectThemeBinding binding;

    /**
     * The position goes into the arguments rather than a field, so the fragment can recover it
     * when the framework recreates it.
     */
    static ThemePageFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        ThemePageFragment page = new ThemePageFragment();
        page.setArguments(args);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pager adds its pages straight into the ViewPager, so the container holds the adapter.
        ThemePagerAdapter adapter = (ThemePagerAdapter) ((ViewPager) container).getAdapter();
        int position = requireArguments().getInt("position");
        SelectThemeItem item = adapter.getItems().get(position);
        binding = ItemSelectThemeBinding.inflate(inflater, container, false);
        binding.tvTitle.setText(item.getTitle());
        binding.tvTitle.setTypeface(item.getTypeface());
        binding.ivPreview.setImageDrawable(adapter.getPreview(position));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that showPreview, which the adapter calls for every page it still tracks,
        // does nothing once the view is gone.
        binding = null;
    }

    void showPreview(Drawable preview) {
        if (binding != null) {
            binding.ivPreview.setImageDrawable(preview);
        }
    }
}
