/*
 * Immutable data for one theme choice: a string id that getIdInt reads as a number, a title, a
 * typeface, and four preview drawables.
 */
package com.ralrefen.openlauncher.model;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/** One choice on the theme screen: id, title, typeface and its four preview images. */
public class SelectThemeItem {
    private final String id;
    private final String title;
    private final Drawable unselectedWithNavigationBar;
    private final Drawable unselected;
    private final Drawable selectedWithNavigationBar;
    private final Drawable selected;
    private final Typeface typeface;

    public SelectThemeItem(String id, String title, Drawable unselectedWithNavigationBar, Drawable unselected,
                           Drawable selectedWithNavigationBar, Drawable selected, Typeface typeface) {
        this.id = id;
        this.title = title;
        this.unselectedWithNavigationBar = unselectedWithNavigationBar;
        this.unselected = unselected;
        this.selectedWithNavigationBar = selectedWithNavigationBar;
        this.selected = selected;
        this.typeface = typeface;
    }

    public String getId() {
        return id;
    }

    /** The id as a number; -1 when it is not one. */
    public int getIdInt() {
        // Integer.parseInt also throws NumberFormatException for a null id. So "7" gives 7, while
        // "abc", "" and null give -1, and an id of "-1" cannot be told apart from them.
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getTitle() {
        return title;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * isSelected picks the pair and withNavigationBar picks the drawable within it: (true, false)
     * gives selected, and (false, true) gives unselectedWithNavigationBar.
     */
    public Drawable getPreview(boolean isSelected, boolean withNavigationBar) {
        if (isSelected) {
            return withNavigationBar ? selectedWithNavigationBar : selected;
        }
        return withNavigationBar ? unselectedWithNavigationBar : unselected;
    }
}
