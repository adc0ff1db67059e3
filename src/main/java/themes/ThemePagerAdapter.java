/*
 * Feeds ThemePageFragment pages to a ViewPager. It keeps the pages that are currently instantiated
 * in a SparseArray by position, so a change of selection or of the navigation-bar choice redraws
 * all of them at once. Each page's image comes from getPreview, which asks the item for its
 * preview given whether that page is the selected one and the single navigationBar flag. Callers
 * fill the items through the live list that getItems returns.
 */
package themes;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralrefen.openlauncher.model.SelectThemeItem;

import java.util.ArrayList;

import util.AppSettings;

/**
 * Pages of the theme choice; keeps which page is selected and whether the pages show the navigation bar: one choice
 * for every page, the stored one at first.
 */
public class ThemePagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<SelectThemeItem> items = new ArrayList<>();
    private final SparseArray<ThemePageFragment> pages = new SparseArray<>();
    private boolean navigationBar = AppSettings.getInstance().isNavigationBarStyle();
    /**
     * -1 means no page is selected, so every preview is drawn unselected until selectPage is
     * called.
     */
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
        // super returns the fragment the FragmentManager already holds for this position when
        // there is one, so the map is refreshed on every call and not only when getItem creates a
        // page.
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
        this.navigationBar = navigationBar;
        updatePages();
    }

    /** The image that the page at this position shows now. */
    Drawable getPreview(int position) {
        return items.get(position).getPreview(position == selectedPosition, navigationBar);
    }

    private void updatePages() {
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).showPreview(getPreview(pages.keyAt(i)));
        }
    }
}
