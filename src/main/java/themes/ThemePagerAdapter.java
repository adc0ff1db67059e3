package themes;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralrefen.openlauncher.model.SelectThemeItem;

import java.util.ArrayList;

/** Pages of the theme choice; keeps which page is selected and which pages show the navigation bar. */
public class ThemePagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<SelectThemeItem> items = new ArrayList<>();
    private final SparseArray<ThemePageFragment> pages = new SparseArray<>();
    private final SparseBooleanArray navigationBars = new SparseBooleanArray();
    private int selectedPosition = -1;

    public ThemePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public ArrayList<SelectThemeItem> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ThemePageFragment.newInstance(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ThemePageFragment page = (ThemePageFragment) super.instantiateItem(container, position);
        pages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        pages.remove(position);
    }

    public void selectPage(int position) {
        selectedPosition = position;
        updatePages();
    }

    public void setNavigationBar(int position, boolean navigationBar) {
        navigationBars.put(position, navigationBar);
        updatePages();
    }

    /** The image that the page at this position shows now. */
    Drawable getPreview(int position) {
        return items.get(position).getPreview(position == selectedPosition, navigationBars.get(position));
    }

    private void updatePages() {
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).showPreview(getPreview(pages.keyAt(i)));
        }
    }
}
