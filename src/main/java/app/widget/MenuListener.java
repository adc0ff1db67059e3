package app.widget;

import android.view.MenuItem;
import android.widget.PopupMenu;

import helper.AppLauncher;

/** Carries out the entry chosen in an icon's item menu: its one entry opens the item's app. */
public class MenuListener implements PopupMenu.OnMenuItemClickListener {
    private final AppIconView view;

    public MenuListener(AppIconView view) {
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        AppLauncher.launch(view.getContext(), view.getItem().getApp(), view);
        return true;
    }
}
