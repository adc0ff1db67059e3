/*
 * Holds style resource identifiers: four inline compile-time constants numbered 2131952466 to
 * 2131952469, plus one value set at class initialization.
 */
package app.res2;

public abstract class StyleIds {

    public static final int defaultTheme;

    public static final int mbridge_common_activity_style = 2131952466;
    public static final int mbridge_reward_theme = 2131952467;
    public static final int mbridge_transparent_common_activity_style = 2131952468;
    public static final int mbridge_transparent_theme = 2131952469;

    static {
        defaultTheme = 2131951885;
    }
}
