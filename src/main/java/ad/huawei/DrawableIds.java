/*
 * Holds a flat table of int identifiers, one public static final field per name, so other code can
 * refer to an entry by symbol rather than by its number. There are no methods, no mutable state
 * and no required call order; the only runtime step is the static block that sets icon. Names are
 * listed in sorted order and each value is larger than the one above it, but the sequence has many
 * gaps. The table therefore works only as a lookup by field name, never by arithmetic on a value.
 */
package ad.huawei;

/**
 * Only static members are declared, so entries are read as DrawableIds.name without an instance.
 * Every field except icon is a compile-time constant, which means the Java compiler copies its
 * number into each class that reads it.
 */
public final class DrawableIds {
    /**
     * Values run from 2131099648 here to 2131100010 on the last field. Because readers inline
     * these constants, editing a number here does not reach already compiled readers until they
     * are rebuilt too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131099648;
    /**
     * The first 22 fields, through abc_ic_ab_back_material, form an unbroken run: 2131099648 plus
     * 21 gives 2131099669.
     */
    public static final int abc_action_bar_item_background_material = 2131099649;
    public static final int abc_btn_borderless_material = 2131099650;
    public static final int abc_btn_check_material = 2131099651;
    public static final int abc_btn_check_material_anim = 2131099652;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131099653;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131099654;
    public static final int abc_btn_colored_material = 2131099655;
    public static final int abc_btn_default_mtrl_shape = 2131099656;
    public static final int abc_btn_radio_material = 2131099657;
    public static final int abc_btn_radio_material_anim = 2131099658;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131099659;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131099660;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099661;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099662;
    public static final int abc_cab_background_internal_bg = 2131099663;
    public static final int abc_cab_background_top_material = 2131099664;
    public static final int abc_cab_background_top_mtrl_alpha = 2131099665;
    public static final int abc_control_background_material = 2131099666;
    public static final int abc_dialog_material_background = 2131099667;
    public static final int abc_edit_text_material = 2131099668;
    public static final int abc_ic_ab_back_material = 2131099669;
    /**
     * The sequence skips 2131099670 here: abc_ic_ab_back_material is 2131099669 and this field is
     * 2131099671, so adding 1 to an entry can land on a number no field holds. This field starts
     * the longest unbroken run in the table, 68 fields ending at arrow with 2131099738.
     */
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131099671;
    public static final int abc_ic_clear_material = 2131099672;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131099673;
    public static final int abc_ic_go_search_api_material = 2131099674;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131099675;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131099676;
    public static final int abc_ic_menu_overflow_material = 2131099677;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131099678;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131099679;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131099680;
    public static final int abc_ic_search_api_material = 2131099681;
    public static final int abc_ic_star_black_16dp = 2131099682;
    public static final int abc_ic_star_black_36dp = 2131099683;
    public static final int abc_ic_star_black_48dp = 2131099684;
    public static final int abc_ic_star_half_black_16dp = 2131099685;
    public static final int abc_ic_star_half_black_36dp = 2131099686;
    public static final int abc_ic_star_half_black_48dp = 2131099687;
    public static final int abc_ic_voice_search_api_material = 2131099688;
    public static final int abc_item_background_holo_dark = 2131099689;
    public static final int abc_item_background_holo_light = 2131099690;
    public static final int abc_list_divider_material = 2131099691;
    public static final int abc_list_divider_mtrl_alpha = 2131099692;
    public static final int abc_list_focused_holo = 2131099693;
    public static final int abc_list_longpressed_holo = 2131099694;
    public static final int abc_list_pressed_holo_dark = 2131099695;
    public static final int abc_list_pressed_holo_light = 2131099696;
    public static final int abc_list_selector_background_transition_holo_dark = 2131099697;
    public static final int abc_list_selector_background_transition_holo_light = 2131099698;
    public static final int abc_list_selector_disabled_holo_dark = 2131099699;
    public static final int abc_list_selector_disabled_holo_light = 2131099700;
    public static final int abc_list_selector_holo_dark = 2131099701;
    public static final int abc_list_selector_holo_light = 2131099702;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131099703;
    public static final int abc_popup_background_mtrl_mult = 2131099704;
    public static final int abc_ratingbar_indicator_material = 2131099705;
    public static final int abc_ratingbar_material = 2131099706;
    public static final int abc_ratingbar_small_material = 2131099707;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131099708;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099709;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099710;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131099711;
    public static final int abc_scrubber_track_mtrl_alpha = 2131099712;
    public static final int abc_seekbar_thumb_material = 2131099713;
    public static final int abc_seekbar_tick_mark_material = 2131099714;
    public static final int abc_seekbar_track_material = 2131099715;
    public static final int abc_spinner_mtrl_am_alpha = 2131099716;
    public static final int abc_spinner_textfield_background_material = 2131099717;
    public static final int abc_switch_thumb_material = 2131099718;
    public static final int abc_switch_track_mtrl_alpha = 2131099719;
    public static final int abc_tab_indicator_material = 2131099720;
    public static final int abc_tab_indicator_mtrl_alpha = 2131099721;
    public static final int abc_text_cursor_material = 2131099722;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131099723;
    public static final int abc_text_select_handle_left_mtrl_light = 2131099724;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131099725;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131099726;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131099727;
    public static final int abc_text_select_handle_right_mtrl_light = 2131099728;
    public static final int abc_textfield_activated_mtrl_alpha = 2131099729;
    public static final int abc_textfield_default_mtrl_alpha = 2131099730;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131099731;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131099732;
    public static final int abc_textfield_search_material = 2131099733;
    public static final int abc_vector_test = 2131099734;
    /**
     * The abc_ run ends at abc_vector_test (2131099734), and ap_vigame_close takes the very next
     * value, 2131099735. A change of prefix neither resets nor jumps the numbering, which follows
     * only the sorted name order.
     */
    public static final int ap_vigame_close = 2131099735;
    public static final int app_icon = 2131099736;
    public static final int app_ratingbar_small_layer = 2131099737;
    public static final int arrow = 2131099738;
    /**
     * Single gaps follow here: arrow is 2131099738, this field is 2131099740 and background_rect
     * is 2131099742, so no field in this table holds 2131099739 or 2131099741.
     */
    public static final int background_circle = 2131099740;
    public static final int background_rect = 2131099742;
    public static final int banner_bg = 2131099743;
    public static final int banner_btn = 2131099744;
    public static final int bg_big_splash_vigame = 2131099745;
    /**
     * Two values, 2131099746 and 2131099747, are skipped between bg_big_splash_vigame and this
     * field, and bg_splash_vigame_2 below skips 2131099752.
     */
    public static final int bg_guanggao_vigame = 2131099748;
    public static final int bg_nat_splash = 2131099749;
    public static final int bg_splash_ad = 2131099750;
    public static final int bg_splash_vigame = 2131099751;
    public static final int bg_splash_vigame_2 = 2131099753;
    public static final int blur = 2131099755;
    public static final int bnclose = 2131099756;
    /**
     * bnclose is 2131099756 and this field is 2131099765, which leaves eight values unused. The
     * btn_ group that starts here is then contiguous for nine fields, through btn_selector at
     * 2131099773.
     */
    public static final int btn_checkbox_checked_mtrl = 2131099765;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131099766;
    public static final int btn_checkbox_unchecked_mtrl = 2131099767;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131099768;
    public static final int btn_radio_off_mtrl = 2131099769;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131099770;
    public static final int btn_radio_on_mtrl = 2131099771;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131099772;
    public static final int btn_selector = 2131099773;
    /**
     * Twenty values, 2131099774 through 2131099793, separate btn_selector from this field, and
     * dialog_shape below jumps by four to 2131099799.
     */
    public static final int dialog_age_bg = 2131099794;
    public static final int dialog_age_btn = 2131099795;
    public static final int dialog_shape = 2131099799;
    /**
     * Six values are skipped before gdt_bnclose. From here through hiad_video_unmute at
     * 2131099856, every field is exactly one above its predecessor, 51 entries in a row
     * (2131099806 plus 50).
     */
    public static final int gdt_bnclose = 2131099806;
    public static final int guanggao_logo = 2131099807;
    public static final int hiad_allow_install_checkbox_bg = 2131099808;
    public static final int hiad_allow_install_close = 2131099809;
    public static final int hiad_app_allow_install_dialog_bg = 2131099810;
    public static final int hiad_app_allow_install_dialog_btn_bg = 2131099811;
    public static final int hiad_app_down_btn_installing = 2131099812;
    public static final int hiad_app_down_btn_installing_hm = 2131099813;
    public static final int hiad_app_down_btn_normal = 2131099814;
    public static final int hiad_app_down_btn_normal_hm = 2131099815;
    public static final int hiad_app_down_btn_processing = 2131099816;
    public static final int hiad_app_down_btn_processing_hm = 2131099817;
    public static final int hiad_arrow_scan = 2131099818;
    public static final int hiad_banner_close_btn = 2131099819;
    public static final int hiad_banner_skip_whythisad = 2131099820;
    public static final int hiad_bg_ad_label = 2131099821;
    public static final int hiad_bg_permission_circle = 2131099822;
    public static final int hiad_bg_skip_text = 2131099823;
    public static final int hiad_box_checked = 2131099824;
    public static final int hiad_box_uncheck = 2131099825;
    public static final int hiad_btn_continue = 2131099826;
    public static final int hiad_btn_continue_pressed = 2131099827;
    public static final int hiad_chevron_right = 2131099828;
    public static final int hiad_choices_adchoice = 2131099829;
    public static final int hiad_choices_feedback_background = 2131099830;
    public static final int hiad_choices_feedback_close = 2131099831;
    public static final int hiad_choices_feedback_focus = 2131099832;
    public static final int hiad_choices_feedback_normal = 2131099833;
    public static final int hiad_choices_feedback_press = 2131099834;
    public static final int hiad_choices_feedback_special = 2131099835;
    public static final int hiad_choices_feedback_x = 2131099836;
    public static final int hiad_choices_whythisad_x = 2131099837;
    public static final int hiad_default_slogan = 2131099838;
    public static final int hiad_hm_bg_ad_label = 2131099839;
    public static final int hiad_hm_bg_skip_text = 2131099840;
    public static final int hiad_hm_close_btn = 2131099841;
    public static final int hiad_hm_info = 2131099842;
    public static final int hiad_ic_pro_icon = 2131099843;
    public static final int hiad_pause = 2131099844;
    public static final int hiad_play = 2131099845;
    public static final int hiad_scan = 2131099846;
    public static final int hiad_selector_bg_btn_continue = 2131099847;
    public static final int hiad_selector_ic_sound_check = 2131099848;
    public static final int hiad_shake_phone = 2131099849;
    public static final int hiad_splash_circle_bg = 2131099850;
    public static final int hiad_splash_pro_bg = 2131099851;
    public static final int hiad_splash_pro_bg_scan = 2131099852;
    public static final int hiad_swipe_arrow = 2131099853;
    public static final int hiad_video_buffer_progress = 2131099854;
    public static final int hiad_video_mute = 2131099855;
    public static final int hiad_video_unmute = 2131099856;
    /**
     * Four values are skipped before this pair, which sits at 2131099861 and 2131099862. Seven
     * more are skipped before ic_arrow_back_black_50dp, four before ic_icon_delete and two before
     * ic_unlike.
     */
    public static final int hw_ad_background_circle = 2131099861;
    public static final int hw_ad_background_rect = 2131099862;
    public static final int ic_arrow_back_black_50dp = 2131099870;
    public static final int ic_icon_delete = 2131099875;
    public static final int ic_unlike = 2131099878;
    /**
     * Unlike every other field, icon is a blank final with no initializer, so Java requires the
     * static block at the end to assign it exactly once. Its value is not a constant expression,
     * so readers fetch it from this class at run time instead of inlining it. For the same reason
     * it cannot serve as a switch case label or an annotation value.
     */
    public static final int icon;
    /**
     * Counting icon, whose value is 2131099879, this field at 2131099881 leaves 2131099880 unused.
     */
    public static final int kuang_d = 2131099881;
    public static final int limit_eight = 2131099882;
    public static final int limit_sixteen = 2131099883;
    public static final int limit_twelve = 2131099884;
    public static final int loading = 2131099885;
    /**
     * Ten values, 2131099886 to 2131099895, are skipped after loading, and three more are skipped
     * before native_border.
     */
    public static final int mianf = 2131099896;
    /**
     * native_border through notify_panel_notification_icon_bg form a run of 32 consecutive values,
     * 2131099900 to 2131099931.
     */
    public static final int native_border = 2131099900;
    public static final int native_close = 2131099901;
    public static final int native_msg_background = 2131099902;
    public static final int native_msg_button = 2131099903;
    public static final int native_msg_empty_button = 2131099904;
    public static final int native_msg_full_screen_btn_background = 2131099905;
    public static final int native_msg_full_screen_icon_background = 2131099906;
    public static final int native_msg_gif_bg = 2131099907;
    public static final int native_msg_gif_border = 2131099908;
    public static final int native_plaque_background11 = 2131099909;
    public static final int native_plaque_background1239 = 2131099910;
    public static final int native_plaque_background456 = 2131099911;
    public static final int native_plaque_background456_2 = 2131099912;
    public static final int native_plaque_background456_3 = 2131099913;
    public static final int native_plaque_background8 = 2131099914;
    public static final int native_plaque_text_bg456 = 2131099915;
    public static final int native_plaque_text_bg7 = 2131099916;
    public static final int native_plaque_text_bg9 = 2131099917;
    public static final int native_plaque_title9 = 2131099918;
    public static final int native_skip_bg = 2131099919;
    public static final int notification_action_background = 2131099920;
    public static final int notification_bg = 2131099921;
    public static final int notification_bg_low = 2131099922;
    public static final int notification_bg_low_normal = 2131099923;
    public static final int notification_bg_low_pressed = 2131099924;
    public static final int notification_bg_normal = 2131099925;
    public static final int notification_bg_normal_pressed = 2131099926;
    public static final int notification_icon_background = 2131099927;
    public static final int notification_template_icon_bg = 2131099928;
    public static final int notification_template_icon_low_bg = 2131099929;
    public static final int notification_tile_bg = 2131099930;
    public static final int notify_panel_notification_icon_bg = 2131099931;
    public static final int notify_style_bg = 2131099932;
    /**
     * Another unbroken run starts here after notify_style_bg leaves 2131099933 unused. It covers
     * 37 fields, from permissions_des_bg at 2131099934 to progress_bar_download at 2131099970.
     */
    public static final int permissions_des_bg = 2131099934;
    public static final int pill_background = 2131099935;
    public static final int plaque_bg15 = 2131099936;
    public static final int plaque_bg16 = 2131099937;
    public static final int plaque_bg17 = 2131099938;
    public static final int plaque_bg7 = 2131099939;
    public static final int plaque_bg8 = 2131099940;
    public static final int plaque_bg9 = 2131099941;
    public static final int plaque_btn1011 = 2131099942;
    public static final int plaque_btn123 = 2131099943;
    public static final int plaque_btn15 = 2131099944;
    public static final int plaque_btn16 = 2131099945;
    public static final int plaque_btn17 = 2131099946;
    public static final int plaque_btn3 = 2131099947;
    public static final int plaque_btn456 = 2131099948;
    public static final int plaque_btn9 = 2131099949;
    public static final int plaque_close = 2131099950;
    public static final int plaque_close12378 = 2131099951;
    public static final int plaque_close15 = 2131099952;
    public static final int plaque_close16 = 2131099953;
    public static final int plaque_close17 = 2131099954;
    public static final int plaque_close456 = 2131099955;
    public static final int plaque_close9to14 = 2131099956;
    public static final int plaque_close_line = 2131099957;
    public static final int plaque_media_bg15 = 2131099958;
    public static final int plaque_media_bg17 = 2131099959;
    public static final int plaque_tb12 = 2131099960;
    public static final int plaque_tb15 = 2131099961;
    public static final int plaque_tb45 = 2131099962;
    public static final int plaque_tb7 = 2131099963;
    public static final int plaque_tb8 = 2131099964;
    public static final int plaque_text_bg15 = 2131099965;
    public static final int plaque_text_bg16 = 2131099966;
    public static final int plaque_text_bg8 = 2131099967;
    public static final int progress_bar = 2131099968;
    public static final int progress_bar_bg = 2131099969;
    public static final int progress_bar_download = 2131099970;
    /**
     * progressbar_color skips 2131099971, and rate_star_small_half below skips three more,
     * 2131099973 to 2131099975.
     */
    public static final int progressbar_color = 2131099972;
    public static final int rate_star_small_half = 2131099976;
    public static final int rate_star_small_off = 2131099977;
    public static final int rate_star_small_on = 2131099978;
    public static final int resource_progress_medium = 2131099979;
    public static final int reward_toast_background_circle = 2131099980;
    public static final int scrollbar_gray = 2131099981;
    /**
     * shape_corner at 2131099984 follows scrollbar_gray at 2131099981, leaving two values free.
     */
    public static final int shape_corner = 2131099984;
    public static final int shape_corner_right = 2131099985;
    public static final int skip_bg = 2131099986;
    public static final int software_icon_bg = 2131099987;
    public static final int tooltip_frame_dark = 2131099988;
    public static final int tooltip_frame_light = 2131099989;
    /**
     * Six values, 2131099990 through 2131099995, lie between tooltip_frame_light and update_bg.
     */
    public static final int update_bg = 2131099996;
    public static final int update_left_btn_bg = 2131099997;
    public static final int update_right_btn_bg = 2131099998;
    public static final int upsdk_cancel_bg = 2131099999;
    /**
     * The step from upsdk_cancel_bg at 2131099999 to this field at 2131100000 is one, like its
     * neighbours; the rise past a round number does not open a gap.
     */
    public static final int upsdk_cancel_normal = 2131100000;
    public static final int upsdk_cancel_pressed_bg = 2131100001;
    public static final int upsdk_third_download_bg = 2131100002;
    /**
     * 2131100003 is skipped before this field and 2131100005 after it.
     */
    public static final int video_float_icon = 2131100004;
    public static final int vigame_button_download = 2131100006;
    /**
     * This last entry holds the largest value. Three values are skipped before it, so the table
     * spans 363 numbers but holds 270 fields, leaving 93 unused.
     */
    public static final int vigame_splash_check_immediately = 2131100010;

    static {
        // This is the single assignment that the blank final icon needs. It runs once, when the
        // class is first initialized, after which reads of icon see 2131099879; removing it or
        // assigning twice stops the class from compiling.
        icon = 2131099879;
    }
}
