/*
 * Holds integer identifiers for layout resources as static int fields, which other code reads
 * through the class name. One field gets its value in the static initializer, so it is read at run
 * time after the class initializes. Every other field is a compile-time constant that javac copies
 * into each class that reads it.
 */
package app.res2;

public abstract class LayoutIds {

    /**
     * This field is a blank final with no inline value, so it is not a compile-time constant and
     * cannot serve as a switch case label. It must be assigned exactly once in the static block
     * below, or compilation fails.
     */
    public static final int baseLayout;

    /**
     * Because these inline constants are copied into calling classes at compile time, a changed
     * value only reaches those classes after they are recompiled. Their values run consecutively
     * from 2131558610 to 2131558652, one per field.
     */
    public static final int mbridge_bt_container = 2131558610;
    public static final int mbridge_cm_alertview = 2131558611;
    public static final int mbridge_cm_feedback_notice_layout = 2131558612;
    public static final int mbridge_cm_feedbackview = 2131558613;
    public static final int mbridge_cm_loading_layout = 2131558614;
    public static final int mbridge_more_offer_activity = 2131558615;
    public static final int mbridge_nativex_fullbasescreen = 2131558616;
    public static final int mbridge_nativex_fullscreen_top = 2131558617;
    public static final int mbridge_nativex_mbmediaview = 2131558618;
    public static final int mbridge_nativex_playerview = 2131558619;
    public static final int mbridge_order_layout_item = 2131558620;
    public static final int mbridge_order_layout_list_landscape = 2131558621;
    public static final int mbridge_order_layout_list_portrait = 2131558622;
    public static final int mbridge_playercommon_player_view = 2131558623;
    public static final int mbridge_reward_activity_video_templete = 2131558624;
    public static final int mbridge_reward_activity_video_templete_transparent = 2131558625;
    public static final int mbridge_reward_clickable_cta = 2131558626;
    public static final int mbridge_reward_end_card_layout_landscape = 2131558627;
    public static final int mbridge_reward_end_card_layout_landscape_1302 = 2131558628;
    public static final int mbridge_reward_end_card_layout_portrait = 2131558629;
    public static final int mbridge_reward_end_card_layout_portrait_1302 = 2131558630;
    public static final int mbridge_reward_end_card_more_offer_item = 2131558631;
    public static final int mbridge_reward_endcard_h5 = 2131558632;
    public static final int mbridge_reward_endcard_native_half_landscape = 2131558633;
    public static final int mbridge_reward_endcard_native_half_portrait = 2131558634;
    public static final int mbridge_reward_endcard_native_hor = 2131558635;
    public static final int mbridge_reward_endcard_native_land = 2131558636;
    public static final int mbridge_reward_endcard_vast = 2131558637;
    public static final int mbridge_reward_layer_floor = 2131558638;
    public static final int mbridge_reward_layer_floor_302 = 2131558639;
    public static final int mbridge_reward_layer_floor_5002010 = 2131558640;
    public static final int mbridge_reward_layer_floor_802 = 2131558641;
    public static final int mbridge_reward_layer_floor_902 = 2131558642;
    public static final int mbridge_reward_layer_floor_904 = 2131558643;
    public static final int mbridge_reward_layer_floor_bottom = 2131558644;
    public static final int mbridge_reward_more_offer_view = 2131558645;
    public static final int mbridge_reward_videoend_cover = 2131558646;
    public static final int mbridge_reward_videoview_item = 2131558647;
    public static final int mbridge_reward_view_tag_item = 2131558648;
    public static final int mbridge_same_choice_one_layout_landscape = 2131558649;
    public static final int mbridge_same_choice_one_layout_portrait = 2131558650;
    public static final int mbridge_splash_landscape = 2131558651;
    public static final int mbridge_splash_portrait = 2131558652;

    static {
        // This runs once, at class initialization. The value lies below the consecutive block
        // above, so it matches none of those fields.
        baseLayout = 2131558501;
    }
}
