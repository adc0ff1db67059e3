/*
 * Inflates activity_onboarding with no parent and looks up the pager, page indicator, next button
 * and native ad template once. They are kept in final fields for the screen to use after
 * setContentView(getRoot()).
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.launcher.launcher2022.R;

import me.relex.circleindicator.CircleIndicator;

/** View binding of layout/activity_onboarding.xml, in the form the build's view binding generates. */
public final class ActivityOnboardingBinding {
    private final View rootView;
    public final ViewPager viewPager;
    public final CircleIndicator indicator;
    public final TextView btnNext;
    public final TemplateView nativeAdContainer;

    /**
     * findViewById returns null for an id the layout lacks, and the matching field then stays
     * null.
     */
    private ActivityOnboardingBinding(View rootView) {
        this.rootView = rootView;
        viewPager = rootView.findViewById(R.id.viewPager);
        indicator = rootView.findViewById(R.id.indicator);
        btnNext = rootView.findViewById(R.id.btnNext);
        nativeAdContainer = rootView.findViewById(R.id.nativeAdContainer);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
        // Each call inflates a new, unattached tree, so each binding owns its own views.
        return new ActivityOnboardingBinding(inflater.inflate(R.layout.activity_onboarding, null, false));
    }
}
