/*
 * Supplies the onboarding pages to a ViewPager. Each page inflates the onboarding layout and fills
 * its title and text from two string arrays, read once in the constructor, at the page's own
 * index. Pages are plain views, so the view itself is the key object the pager later hands to
 * destroyItem and isViewFromObject.
 */
package onboarding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.launcher.launcher2022.R;

/**
 * The onboarding pages: one title and text each, from the string arrays.
 */
public class OnboardingPagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final String[] titles;
    private final String[] texts;

    public OnboardingPagerAdapter(Activity activity) {
        this.activity = activity;
        titles = activity.getResources().getStringArray(R.array.onboarding_titles);
        texts = activity.getResources().getStringArray(R.array.onboarding_texts);
    }

    @Override
    public int getCount() {
        // The page count comes from titles only, so texts needs at least as many entries, or
        // instantiateItem throws ArrayIndexOutOfBoundsException for the later pages.
        return titles.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = activity.getLayoutInflater().inflate(R.layout.onboarding_page, container, false);
        ((TextView) page.findViewById(R.id.title)).setText(titles[position]);
        ((TextView) page.findViewById(R.id.text)).setText(texts[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
