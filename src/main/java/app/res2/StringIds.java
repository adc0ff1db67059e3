/*
 * Holds integer identifiers for string resources. Fields without an inline value are assigned in
 * the static initializer and read at run time, while the prefixed fields are compile-time
 * constants inlined into callers. Declaration order does not follow value order, so a new
 * constant's value cannot be taken from its position in the list.
 */
package app.res2;

public abstract class StringIds {

    /**
     * Each blank final here must be assigned exactly once in the static block below, or
     * compilation fails. Since none of them is a compile-time constant, none can be used as a
     * switch case label.
     */
    public static final int stringRes7f120000;
    public static final int stringRes7f120001;
    public static final int stringRes7f1200c2;
    public static final int stringRes7f1201b2;
    public static final int stringRes7f120253;
    public static final int stringRes7f120324;
    public static final int stringRes7f120325;
    public static final int stringRes7f120329;
    public static final int stringRes7f12032e;
    public static final int stringRes7f120339;
    public static final int stringRes7f12033a;
    public static final int stringRes7f12033f;
    public static final int stringRes7f120347;
    /**
     * Values run consecutively from 2131886600 to 2131886625, one per field. Because they are
     * inlined at compile time, changing one means recompiling every class that reads it.
     */
    public static final int mbridge_cm_feedback_btn_text = 2131886600;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131886601;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131886602;
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2131886603;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 2131886604;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 2131886605;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131886606;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131886607;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131886608;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 2131886609;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 2131886610;
    public static final int mbridge_cm_feedback_dialog_title = 2131886611;
    public static final int mbridge_reward_appdesc = 2131886612;
    public static final int mbridge_reward_apptitle = 2131886613;
    public static final int mbridge_reward_clickable_cta_btntext = 2131886614;
    public static final int mbridge_reward_endcard_ad = 2131886615;
    public static final int mbridge_reward_endcard_vast_notice = 2131886616;
    public static final int mbridge_reward_heat_count_unit = 2131886617;
    public static final int mbridge_reward_install = 2131886618;
    public static final int mbridge_reward_video_view_reward_time_complete = 2131886619;
    public static final int mbridge_reward_video_view_reward_time_left = 2131886620;
    public static final int mbridge_reward_video_view_reward_time_left_skip_time = 2131886621;
    public static final int mbridge_reward_viewed_text_str = 2131886622;
    public static final int mbridge_splash_count_time_can_skip = 2131886623;
    public static final int mbridge_splash_count_time_can_skip_not = 2131886624;
    public static final int mbridge_splash_count_time_can_skip_s = 2131886625;
    /**
     * These blank finals are declared after the inline block, but their values are set together
     * with the others in the static block below.
     */
    public static final int stringRes7f12034d;
    public static final int stringRes7f12034e;
    public static final int stringRes7f12034f;
    public static final int stringRes7f120351;
    public static final int stringRes7f1204ab;
    public static final int stringRes7f1205ab;

    static {
        // Values here are assigned in ascending order. The first four lie below the inline block's
        // 2131886600, and those from 2131886675 on lie above its 2131886625, so none repeats an
        // inline constant.
        stringRes7f120000 = 2131886080;
        stringRes7f120001 = 2131886081;
        stringRes7f1200c2 = 2131886274;
        stringRes7f1201b2 = 2131886514;
        stringRes7f120253 = 2131886675;
        stringRes7f120324 = 2131886884;
        stringRes7f120325 = 2131886885;
        stringRes7f120329 = 2131886889;
        stringRes7f12032e = 2131886894;
        stringRes7f120339 = 2131886905;
        stringRes7f12033a = 2131886906;
        stringRes7f12033f = 2131886911;
        stringRes7f120347 = 2131886919;
        stringRes7f12034d = 2131886925;
        stringRes7f12034e = 2131886926;
        stringRes7f12034f = 2131886927;
        stringRes7f120351 = 2131886929;
        stringRes7f1204ab = 2131887275;
        stringRes7f1205ab = 2131887531;
    }
}
