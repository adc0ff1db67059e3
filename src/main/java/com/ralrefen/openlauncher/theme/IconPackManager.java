package com.ralrefen.openlauncher.theme;

import android.content.Context;

import com.ralrefen.openlauncher.Application;

import util.AppSettings;

/** Holds the icon pack in use (the package AppSettings names) and its three flags. */
public class IconPackManager {
    private static String iconPack;
    private static boolean[] flags;

    /** Drops the icon pack in use. */
    public static void release(boolean clearCache) {
        iconPack = null;
        flags = null;
    }

    /** Takes up the icon pack that AppSettings names, with all flags on. */
    public static void init() {
        init(true, true, true);
    }

    public static void init(boolean flag0, boolean flag1, boolean flag2) {
        iconPack = AppSettings.getInstance().getIconPack();
        flags = new boolean[]{flag0, flag1, flag2};
    }

    /** The four flags stored for the pack (as "true,false,true,true" under config_apply_<pack>), or null. */
    public static boolean[] getConfigApply(String pack) {
        String config = Application.getInstance().getSharedPreferences("icon_pack_manager", Context.MODE_PRIVATE)
                .getString("config_apply_" + pack, null);
        if (config == null) {
            return null;
        }
        String[] parts = config.split(",");
        boolean[] result = new boolean[4];
        for (int i = 0; i < 4; i++) {
            result[i] = Boolean.parseBoolean(parts[i]);
        }
        return result;
    }
}
