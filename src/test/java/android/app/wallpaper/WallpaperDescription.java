package android.app.wallpaper;

/** Robolectric 4.18.1's WallpaperManager shadow names this class, which android-all 15 does not ship. */
public class WallpaperDescription {
}
