// Stand-in for the native ad TemplateView of the Google Mobile Ads SDK: the ad service is not available here.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/** Shows the headline of the native ad it is given. */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        removeAllViews();
        TextView headline = new TextView(getContext());
        headline.setText(nativeAd.getHeadline());
        addView(headline);
    }
}
