/*
 * Holds a mutable banner URL list inside a referer_link, which starts empty. It also defines two
 * immutable Serializable entry types, more_apps and ig_games, which MoreAppActivity reads from
 * intent extras to fill its detail screen.
 */
package com.huyanh.base.dao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The app's remote config: banner links, more-apps and game entries. */
public class BaseConfig {
    private final referer_link refererLink = new referer_link();

    public referer_link getReferer_link() {
        return refererLink;
    }

    public static class referer_link {
        private final List<String> banner = new ArrayList<>();

        /** Banner image URLs, one per banner position. */
        public List<String> getBanner() {
            // Returns the live list, not a copy, so entries that a caller adds are seen by every
            // later getBanner call on this config.
            return banner;
        }
    }

    /** An app of the more-apps list. */
    public static class more_apps implements Serializable {
        private final String icon;
        private final String title;
        private final String description;
        private final String packagename;

        /**
         * The entry is Serializable so it can travel as an Intent extra; MoreAppActivity reads it
         * back under the key "more_app".
         */
        public more_apps(String icon, String title, String description, String packagename) {
            this.icon = icon;
            this.title = title;
            this.description = description;
            this.packagename = packagename;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPackagename() {
            return packagename;
        }
    }

    /** A game of the games list. */
    public static class ig_games implements Serializable {
        private final String icon;
        private final String title;

        /**
         * Carries only an icon and a title, so MoreAppActivity leaves the description view as
         * inflated when it shows a game passed as "ig_game".
         */
        public ig_games(String icon, String title) {
            this.icon = icon;
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }
}
