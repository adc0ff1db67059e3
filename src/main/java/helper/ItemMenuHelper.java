package helper;

import android.view.View;
import android.widget.PopupMenu;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;

import app.widget.MenuListener;

/** The popup menu of a home-screen item. */
public class ItemMenuHelper {
    /**
     * Shows the item's menu on its view; the listener carries out the chosen entry. The two flags
     * are passed by the caller but select nothing in this menu.
     */
    public static void showItemMenu(Home home, View view, Item item, MenuListener listener, boolean b1, boolean b2) {
        PopupMenu menu = new PopupMenu(home, view);
        menu.getMenu().add(R.string.item_menu_open);
        menu.setOnMenuItemClickListener(listener);
        menu.show();
    }
}
