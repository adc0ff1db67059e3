/*
 * Each call builds a face with Typeface.create from a family name; STYLE.Roboto's getRegular
 * returns the same regular sans-serif face.
 */
package com.huyanh.base.dao;

import android.graphics.Typeface;

/** The app's typefaces: the system's sans-serif faces. */
public class BaseTypeface {
    public static Typeface getRegular() {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface getMedium() {
        // The medium weight comes from the family name, not from a BOLD style flag.
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public enum STYLE {
        Roboto;

        public Typeface getRegular() {
            return BaseTypeface.getRegular();
        }
    }
}
