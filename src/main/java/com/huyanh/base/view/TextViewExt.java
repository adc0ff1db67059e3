/*
 * A TextView subclass that adds no behaviour; its two-argument constructor lets layouts inflate it
 * from XML.
 */
package com.huyanh.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's TextView.
 */
public class TextViewExt extends TextView {
    public TextViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
