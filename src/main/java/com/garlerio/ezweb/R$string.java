/*
 * Maps each string resource name the app uses to a fixed int identifier, so code can refer to a
 * localized string by constant instead of by its text. A caller passes one of these ints to an
 * Android lookup such as Resources.getString or Context.getString, which returns the text for the
 * current configuration. The class holds no state beyond these constants and needs no call order.
 * The values rise as the names go in alphabetical order, but with gaps, so they form sorted runs
 * rather than one dense range.
 */
package com.garlerio.ezweb;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
 * its static fields are the only way it is used.
 */
public final class R$string {
    /**
     * Each field is a compile-time constant, so Java copies its value into every class that reads
     * it, and changing a value here has no effect on already compiled callers until they are
     * rebuilt. The same property lets these fields serve as case labels in a switch.
     */
    public static final int abc_action_bar_home_description = 2131689583;
    public static final int abc_action_bar_up_description = 2131689584;
    public static final int abc_action_menu_overflow_description = 2131689585;
    public static final int abc_action_mode_done = 2131689586;
    public static final int abc_activity_chooser_view_see_all = 2131689587;
    public static final int abc_activitychooserview_choose_application = 2131689588;
    public static final int abc_capital_off = 2131689589;
    public static final int abc_capital_on = 2131689590;
    public static final int abc_menu_alt_shortcut_label = 2131689591;
    public static final int abc_menu_ctrl_shortcut_label = 2131689592;
    public static final int abc_menu_delete_shortcut_label = 2131689593;
    public static final int abc_menu_enter_shortcut_label = 2131689594;
    public static final int abc_menu_function_shortcut_label = 2131689595;
    public static final int abc_menu_meta_shortcut_label = 2131689596;
    public static final int abc_menu_shift_shortcut_label = 2131689597;
    public static final int abc_menu_space_shortcut_label = 2131689598;
    public static final int abc_menu_sym_shortcut_label = 2131689599;
    public static final int abc_prepend_shortcut_label = 2131689600;
    public static final int abc_search_hint = 2131689601;
    public static final int abc_searchview_description_clear = 2131689602;
    public static final int abc_searchview_description_query = 2131689603;
    public static final int abc_searchview_description_search = 2131689604;
    public static final int abc_searchview_description_submit = 2131689605;
    public static final int abc_searchview_description_voice = 2131689606;
    public static final int abc_shareactionprovider_share_with = 2131689607;
    public static final int abc_shareactionprovider_share_with_application = 2131689608;
    public static final int abc_toolbar_collapse_description = 2131689609;
    /**
     * The step from 2131689609 above to 2131689631 here skips 21 values, so no identifier should
     * be computed by adding an offset to a neighbour; each one must be read from its own field.
     */
    public static final int android_web_agent = 2131689631;
    /**
     * app_name and app_not_installed are consecutive at 2131689633 and 2131689634, just past the
     * gap that follows android_web_agent at 2131689631.
     */
    public static final int app_name = 2131689633;
    public static final int app_not_installed = 2131689634;
    /**
     * This group runs without a gap from 2131689671 to 2131689680, ten constants in all. Every
     * suffix here has a same-named field in the unbind_alias group further down, whose values sit
     * 679 higher; for example bind_alias_success is 2131689679 and unbind_alias_success is
     * 2131690358.
     */
    public static final int bind_alias = 2131689671;
    public static final int bind_alias_error_alias_invalid = 2131689672;
    public static final int bind_alias_error_cid_lost = 2131689673;
    public static final int bind_alias_error_connect_lost = 2131689674;
    public static final int bind_alias_error_frequency = 2131689675;
    public static final int bind_alias_error_param_error = 2131689676;
    public static final int bind_alias_error_request_filter = 2131689677;
    public static final int bind_alias_error_sn_invalid = 2131689678;
    public static final int bind_alias_success = 2131689679;
    public static final int bind_alias_unknown_exception = 2131689680;
    public static final int cancel = 2131689708;
    /**
     * Within the com_facebook_ prefix the values are consecutive, 2131689735 to 2131689757, and
     * the common_google_play_services_ prefix follows after three unused values, running from
     * 2131689761 to 2131689775.
     */
    public static final int com_facebook_device_auth_instructions = 2131689735;
    public static final int com_facebook_image_download_unknown_error = 2131689736;
    public static final int com_facebook_internet_permission_error_message = 2131689737;
    public static final int com_facebook_internet_permission_error_title = 2131689738;
    public static final int com_facebook_like_button_liked = 2131689739;
    public static final int com_facebook_like_button_not_liked = 2131689740;
    public static final int com_facebook_loading = 2131689741;
    public static final int com_facebook_loginview_cancel_action = 2131689742;
    public static final int com_facebook_loginview_log_in_button = 2131689743;
    public static final int com_facebook_loginview_log_in_button_continue = 2131689744;
    public static final int com_facebook_loginview_log_in_button_long = 2131689745;
    public static final int com_facebook_loginview_log_out_action = 2131689746;
    public static final int com_facebook_loginview_log_out_button = 2131689747;
    public static final int com_facebook_loginview_logged_in_as = 2131689748;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131689749;
    public static final int com_facebook_send_button_text = 2131689750;
    public static final int com_facebook_share_button_text = 2131689751;
    public static final int com_facebook_smart_device_instructions = 2131689752;
    public static final int com_facebook_smart_device_instructions_or = 2131689753;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131689754;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131689755;
    public static final int com_facebook_smart_login_confirmation_title = 2131689756;
    public static final int com_facebook_tooltip_default = 2131689757;
    public static final int common_google_play_services_enable_button = 2131689761;
    public static final int common_google_play_services_enable_text = 2131689762;
    public static final int common_google_play_services_enable_title = 2131689763;
    public static final int common_google_play_services_install_button = 2131689764;
    public static final int common_google_play_services_install_text = 2131689765;
    public static final int common_google_play_services_install_title = 2131689766;
    public static final int common_google_play_services_notification_channel_name = 2131689767;
    public static final int common_google_play_services_notification_ticker = 2131689768;
    public static final int common_google_play_services_unknown_issue = 2131689769;
    public static final int common_google_play_services_unsupported_text = 2131689770;
    public static final int common_google_play_services_update_button = 2131689771;
    public static final int common_google_play_services_update_text = 2131689772;
    public static final int common_google_play_services_update_title = 2131689773;
    public static final int common_google_play_services_updating_text = 2131689774;
    public static final int common_google_play_services_wear_update_text = 2131689775;
    public static final int common_open_on_phone = 2131689776;
    public static final int common_signin_button_text = 2131689777;
    public static final int common_signin_button_text_long = 2131689778;
    public static final int confirm = 2131689780;
    public static final int count_down_text = 2131689802;
    public static final int gif_tag = 2131689915;
    public static final int go_to_settings = 2131689917;
    public static final int need_permissions = 2131690037;
    public static final int notification_error_ssl_cert_invalid = 2131690074;
    /**
     * ok and confirm are distinct entries with distinct values, so editing the text behind one
     * leaves the other unchanged.
     */
    public static final int ok = 2131690077;
    /**
     * The picture_ group is the longest consecutive run here, 40 fields from 2131690125 to
     * 2131690164, one value per name in alphabetical order.
     */
    public static final int picture_all_audio = 2131690125;
    public static final int picture_audio = 2131690126;
    public static final int picture_audio_empty = 2131690127;
    public static final int picture_audio_error = 2131690128;
    public static final int picture_camera = 2131690129;
    public static final int picture_camera_roll = 2131690130;
    public static final int picture_cancel = 2131690131;
    public static final int picture_completed = 2131690132;
    public static final int picture_confirm = 2131690133;
    public static final int picture_done = 2131690134;
    public static final int picture_done_front_num = 2131690135;
    public static final int picture_empty = 2131690136;
    public static final int picture_empty_audio_title = 2131690137;
    public static final int picture_empty_title = 2131690138;
    public static final int picture_error = 2131690139;
    public static final int picture_jurisdiction = 2131690140;
    public static final int picture_long_chart = 2131690141;
    public static final int picture_message_max_num = 2131690142;
    public static final int picture_message_video_max_num = 2131690143;
    public static final int picture_min_img_num = 2131690144;
    public static final int picture_min_video_num = 2131690145;
    public static final int picture_pause_audio = 2131690146;
    public static final int picture_photograph = 2131690147;
    public static final int picture_play_audio = 2131690148;
    public static final int picture_please = 2131690149;
    public static final int picture_please_select = 2131690150;
    public static final int picture_preview = 2131690151;
    public static final int picture_prompt = 2131690152;
    public static final int picture_prompt_content = 2131690153;
    public static final int picture_quit_audio = 2131690154;
    public static final int picture_record_video = 2131690155;
    public static final int picture_rule = 2131690156;
    public static final int picture_save_error = 2131690157;
    public static final int picture_save_success = 2131690158;
    public static final int picture_stop_audio = 2131690159;
    public static final int picture_take_picture = 2131690160;
    public static final int picture_tape = 2131690161;
    public static final int picture_video_error = 2131690162;
    public static final int picture_video_toast = 2131690163;
    public static final int picture_warning = 2131690164;
    public static final int s1 = 2131690221;
    public static final int s2 = 2131690222;
    public static final int s3 = 2131690223;
    public static final int s4 = 2131690224;
    public static final int s5 = 2131690225;
    public static final int s6 = 2131690226;
    public static final int s7 = 2131690227;
    /**
     * After the run ending at 2131690227 the values resume at 2131690230, skipping two; save_fail
     * through save_image_to_local stay consecutive, and save_success then jumps to 2131690235.
     */
    public static final int save_fail = 2131690230;
    public static final int save_image = 2131690231;
    public static final int save_image_to_local = 2131690232;
    public static final int save_success = 2131690235;
    public static final int search_menu_title = 2131690241;
    public static final int status_bar_notification_info_overflow = 2131690283;
    /**
     * The three take_phone_ fields are consecutive from 2131690297 to 2131690299, following a jump
     * from 2131690283 on the line above.
     */
    public static final int take_phone_cancel = 2131690297;
    public static final int take_phone_from_camera = 2131690298;
    public static final int take_phone_from_phone = 2131690299;
    /**
     * The ucrop_ fields run from 2131690341 to 2131690345. Resources.getString throws
     * Resources.NotFoundException for an int with no matching entry, so callers should pass these
     * fields rather than literal numbers.
     */
    public static final int ucrop_error_input_data_is_absent = 2131690341;
    public static final int ucrop_label_edit_photo = 2131690342;
    public static final int ucrop_label_original = 2131690343;
    public static final int ucrop_menu_crop = 2131690344;
    public static final int ucrop_mutate_exception_hint = 2131690345;
    /**
     * Mirrors the bind_alias group suffix for suffix, with ten consecutive values from 2131690350
     * to 2131690359; adding a suffix to one group without the other leaves that outcome with no
     * counterpart.
     */
    public static final int unbind_alias = 2131690350;
    public static final int unbind_alias_error_alias_invalid = 2131690351;
    public static final int unbind_alias_error_cid_lost = 2131690352;
    public static final int unbind_alias_error_connect_lost = 2131690353;
    public static final int unbind_alias_error_frequency = 2131690354;
    public static final int unbind_alias_error_param_error = 2131690355;
    public static final int unbind_alias_error_request_filter = 2131690356;
    public static final int unbind_alias_error_sn_invalid = 2131690357;
    public static final int unbind_alias_success = 2131690358;
    public static final int unbind_alias_unknown_exception = 2131690359;

    /**
     * Blocks instantiation; the empty body does nothing, since every member is static.
     */
    private R$string() {
    }
}
