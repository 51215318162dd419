/*
 * Holds int IDs for drawable resources as public compile-time constants, declared in groups by
 * name prefix rather than sorted by value. Nothing here runs: the numbers are in the form that
 * Android resource APIs such as Resources.getDrawable or ImageView.setImageResource take as an ID.
 * Every value begins with 0x7f07, which in Android's resource ID layout is the app package byte
 * followed by one shared type byte, so only the low 16 bits tell entries apart. Because javac
 * copies static final int constants into every class that reads them, a changed value only reaches
 * callers that are recompiled.
 */
package com.renrano.chat;

/** A collection of constants referring to drawable resources. */
public final class R$drawable {

    /**
     * These four constants are declared together but lie far apart in value (low bits 0x5e, 0x1f0,
     * 0x26a and 0x26e), so declaration order says nothing about numeric order and each must be
     * looked up by name. Because they are compile-time constants, they can also serve directly as
     * switch case labels.
     */
    public static final int arrow_status_black_right = 0x7f07005e;
    public static final int ic_garbage_can = 0x7f0701f0;
    public static final int icon_form = 0x7f07026a;
    public static final int image_place_holder_circle = 0x7f07026e;
    /**
     * The e_e_ series is numbered in string order, not numeric order: e_e_1 is 0x7f0700b4, e_e_10
     * to e_e_19 take 0xb5 to 0xbe, and e_e_2 only comes at 0xbf. Code that builds an ID as e_e_1
     * plus (n - 1) would get e_e_10 when asking for e_e_2, so numbers must be mapped to constants
     * explicitly, for example through an array listed in the order wanted.
     */
    public static final int e_e_1 = 0x7f0700b4;
    public static final int e_e_10 = 0x7f0700b5;
    public static final int e_e_11 = 0x7f0700b6;
    public static final int e_e_12 = 0x7f0700b7;
    public static final int e_e_13 = 0x7f0700b8;
    public static final int e_e_14 = 0x7f0700b9;
    public static final int e_e_15 = 0x7f0700ba;
    public static final int e_e_16 = 0x7f0700bb;
    public static final int e_e_17 = 0x7f0700bc;
    public static final int e_e_18 = 0x7f0700bd;
    public static final int e_e_19 = 0x7f0700be;
    /**
     * e_e_2 at 0xbf is eleven above e_e_1 (0xb4) because the ten two-digit names e_e_10 to e_e_19
     * sort between them; e_e_3 at 0xca likewise follows e_e_20 to e_e_29 at 0xc0 to 0xc9.
     */
    public static final int e_e_2 = 0x7f0700bf;
    public static final int e_e_20 = 0x7f0700c0;
    public static final int e_e_21 = 0x7f0700c1;
    public static final int e_e_22 = 0x7f0700c2;
    public static final int e_e_23 = 0x7f0700c3;
    public static final int e_e_24 = 0x7f0700c4;
    public static final int e_e_25 = 0x7f0700c5;
    public static final int e_e_26 = 0x7f0700c6;
    public static final int e_e_27 = 0x7f0700c7;
    public static final int e_e_28 = 0x7f0700c8;
    public static final int e_e_29 = 0x7f0700c9;
    public static final int e_e_3 = 0x7f0700ca;
    public static final int e_e_30 = 0x7f0700cb;
    public static final int e_e_31 = 0x7f0700cc;
    public static final int e_e_32 = 0x7f0700cd;
    public static final int e_e_33 = 0x7f0700ce;
    public static final int e_e_34 = 0x7f0700cf;
    public static final int e_e_35 = 0x7f0700d0;
    /**
     * e_e_4 to e_e_9 follow e_e_35 at 0xd1 to 0xd6 without gaps, since no two-digit suffixes in
     * this series start with 4 to 9; e_e_9 at 0xd6 is the value just before
     * ease_btn_blue_normal_shape at 0xd7.
     */
    public static final int e_e_4 = 0x7f0700d1;
    public static final int e_e_5 = 0x7f0700d2;
    public static final int e_e_6 = 0x7f0700d3;
    public static final int e_e_7 = 0x7f0700d4;
    public static final int e_e_8 = 0x7f0700d5;
    public static final int e_e_9 = 0x7f0700d6;
    /**
     * The ee_ series keeps the same string-sorted layout one block higher: each declared ee_N is
     * exactly 0x80 above the e_e_ constant with the same suffix, for example e_e_1 0xb4 against
     * ee_1 0x134, and e_e_35 0xd0 against ee_35 0x150. Reading one from the other still means
     * relying on values, not names.
     */
    public static final int ee_1 = 0x7f070134;
    public static final int ee_10 = 0x7f070135;
    public static final int ee_11 = 0x7f070136;
    public static final int ee_12 = 0x7f070137;
    public static final int ee_13 = 0x7f070138;
    public static final int ee_14 = 0x7f070139;
    public static final int ee_15 = 0x7f07013a;
    public static final int ee_16 = 0x7f07013b;
    public static final int ee_17 = 0x7f07013c;
    public static final int ee_18 = 0x7f07013d;
    public static final int ee_19 = 0x7f07013e;
    /**
     * ee_2 at 0x13f is not ee_1 plus one, because the ten names ee_10 to ee_19 sort before it,
     * exactly as in the e_e_ series.
     */
    public static final int ee_2 = 0x7f07013f;
    public static final int ee_20 = 0x7f070140;
    public static final int ee_21 = 0x7f070141;
    public static final int ee_22 = 0x7f070142;
    public static final int ee_23 = 0x7f070143;
    public static final int ee_24 = 0x7f070144;
    public static final int ee_25 = 0x7f070145;
    public static final int ee_26 = 0x7f070146;
    public static final int ee_27 = 0x7f070147;
    public static final int ee_28 = 0x7f070148;
    public static final int ee_29 = 0x7f070149;
    public static final int ee_3 = 0x7f07014a;
    public static final int ee_30 = 0x7f07014b;
    public static final int ee_31 = 0x7f07014c;
    public static final int ee_32 = 0x7f07014d;
    public static final int ee_33 = 0x7f07014e;
    public static final int ee_34 = 0x7f07014f;
    public static final int ee_35 = 0x7f070150;
    public static final int ee_4 = 0x7f070151;
    public static final int ee_5 = 0x7f070152;
    public static final int ee_6 = 0x7f070153;
    public static final int ee_7 = 0x7f070154;
    public static final int ee_8 = 0x7f070155;
    /**
     * ee_9 closes the ee_ values at 0x156; the next value, 0x157, belongs to
     * em_bg_rl_satisfaction, declared near the end of the class, so values follow names across the
     * whole class while the declarations are grouped by prefix.
     */
    public static final int ee_9 = 0x7f070156;
    /**
     * These four abc_btn_ constants hold consecutive low bits 0x11 to 0x14, even though abc_
     * constants with smaller values are declared further down.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    /**
     * abc_dialog_material_background and the following lines up to abc_vector_test fill holes in
     * the ascending run below; for example 0x19 falls between abc_control_background_material
     * (0x18) and abc_edit_text_material (0x1a), which are declared later.
     */
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_voice_search_api_material = 0x7f07002d;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
    public static final int abc_list_selector_holo_dark = 0x7f07003a;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
    public static final int abc_tab_indicator_material = 0x7f07004d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
    public static final int abc_vector_test = 0x7f07005b;
    /**
     * From here to abc_textfield_search_material the constants are declared in ascending value,
     * starting at 0x06, but not every number is present: no constant holds 0x0a, between
     * abc_btn_check_material (0x09) and abc_btn_check_to_on_mtrl_000 (0x0b), or 0x10, between
     * abc_btn_radio_material (0x0f) and abc_btn_radio_to_on_mtrl_000 (0x11). A neighbouring
     * drawable therefore cannot be reached by adding or subtracting one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_star_black_16dp = 0x7f070027;
    public static final int abc_ic_star_black_36dp = 0x7f070028;
    public static final int abc_ic_star_black_48dp = 0x7f070029;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
    public static final int abc_item_background_holo_dark = 0x7f07002e;
    public static final int abc_item_background_holo_light = 0x7f07002f;
    public static final int abc_list_divider_material = 0x7f070030;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
    public static final int abc_list_focused_holo = 0x7f070032;
    public static final int abc_list_longpressed_holo = 0x7f070033;
    public static final int abc_list_pressed_holo_dark = 0x7f070034;
    public static final int abc_list_pressed_holo_light = 0x7f070035;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
    public static final int abc_list_selector_holo_light = 0x7f07003b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
    public static final int abc_ratingbar_indicator_material = 0x7f07003e;
    public static final int abc_ratingbar_material = 0x7f07003f;
    public static final int abc_ratingbar_small_material = 0x7f070040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
    public static final int abc_seekbar_thumb_material = 0x7f070046;
    public static final int abc_seekbar_tick_mark_material = 0x7f070047;
    public static final int abc_seekbar_track_material = 0x7f070048;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
    public static final int abc_spinner_textfield_background_material = 0x7f07004a;
    public static final int abc_switch_thumb_material = 0x7f07004b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
    public static final int abc_text_cursor_material = 0x7f07004f;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_search_material = 0x7f07005a;

    /**
     * popup_shader and the two tooltip_frame constants sit near the top of the value range (0x298,
     * 0x2be, 0x2bf), above every ease_ and hd_ value that follows them in the file.
     */
    public static final int popup_shader = 0x7f070298;
    public static final int tooltip_frame_dark = 0x7f0702be;
    public static final int tooltip_frame_light = 0x7f0702bf;
    /**
     * The ease_ block runs without gaps from 0x7f0700d7 to 0x7f070132 in declaration order,
     * starting right after e_e_9 (0xd6); no constant holds 0x133, and the ee_ values begin at
     * 0x134.
     */
    public static final int ease_btn_blue_normal_shape = 0x7f0700d7;
    public static final int ease_btn_blue_pressed_shape = 0x7f0700d8;
    public static final int ease_btn_blue_selector = 0x7f0700d9;
    public static final int ease_btn_cancel_bj = 0x7f0700da;
    public static final int ease_btn_cancel_normal_shape = 0x7f0700db;
    public static final int ease_btn_cancel_pressed_shape = 0x7f0700dc;
    public static final int ease_chat_image_normal = 0x7f0700dd;
    public static final int ease_chat_image_pressed = 0x7f0700de;
    public static final int ease_chat_image_selector = 0x7f0700df;

    /**
     * Though set apart by blank lines, ease_chat_item_file's value 0xe0 falls exactly between
     * ease_chat_image_selector (0xdf) and ease_chat_location_normal (0xe1), so the spacing has no
     * effect on its ID.
     */
    public static final int ease_chat_item_file = 0x7f0700e0;

    public static final int ease_chat_location_normal = 0x7f0700e1;
    public static final int ease_chat_location_pressed = 0x7f0700e2;
    public static final int ease_chat_location_selector = 0x7f0700e3;
    public static final int ease_chat_press_speak_btn = 0x7f0700e4;
    public static final int ease_chat_send_btn_selector = 0x7f0700e5;
    public static final int ease_chat_takepic_normal = 0x7f0700e6;
    public static final int ease_chat_takepic_pressed = 0x7f0700e7;
    public static final int ease_chat_takepic_selector = 0x7f0700e8;
    public static final int ease_chat_video_mask_to = 0x7f0700e9;
    /**
     * The ease_chatfrom_ and ease_chatto_ groups use the same six suffixes (bg, bg_normal,
     * voice_playing and voice_playing_f1 to f3), and each chatfrom constant is 0x0e below its
     * chatto counterpart, for example 0xea against 0xf8 and 0xef against 0xfd.
     */
    public static final int ease_chatfrom_bg = 0x7f0700ea;
    public static final int ease_chatfrom_bg_normal = 0x7f0700eb;
    public static final int ease_chatfrom_voice_playing = 0x7f0700ec;
    public static final int ease_chatfrom_voice_playing_f1 = 0x7f0700ed;
    public static final int ease_chatfrom_voice_playing_f2 = 0x7f0700ee;
    public static final int ease_chatfrom_voice_playing_f3 = 0x7f0700ef;
    public static final int ease_chatting_biaoqing_btn_enable = 0x7f0700f0;
    public static final int ease_chatting_biaoqing_btn_normal = 0x7f0700f1;
    public static final int ease_chatting_setmode_keyboard_btn = 0x7f0700f2;
    public static final int ease_chatting_setmode_keyboard_btn_normal = 0x7f0700f3;
    public static final int ease_chatting_setmode_keyboard_btn_pressed = 0x7f0700f4;
    public static final int ease_chatting_setmode_voice_btn = 0x7f0700f5;
    public static final int ease_chatting_setmode_voice_btn_normal = 0x7f0700f6;
    public static final int ease_chatting_setmode_voice_btn_pressed = 0x7f0700f7;
    public static final int ease_chatto_bg = 0x7f0700f8;
    public static final int ease_chatto_bg_normal = 0x7f0700f9;
    public static final int ease_chatto_voice_playing = 0x7f0700fa;
    public static final int ease_chatto_voice_playing_f1 = 0x7f0700fb;
    public static final int ease_chatto_voice_playing_f2 = 0x7f0700fc;
    public static final int ease_chatto_voice_playing_f3 = 0x7f0700fd;
    public static final int ease_close_icon = 0x7f0700fe;
    public static final int ease_common_tab_bg = 0x7f0700ff;
    public static final int ease_default_avatar = 0x7f070100;
    public static final int ease_default_expression = 0x7f070101;
    public static final int ease_default_image = 0x7f070102;
    public static final int ease_delete_expression = 0x7f070103;
    public static final int ease_dot_emojicon_selected = 0x7f070104;
    public static final int ease_dot_emojicon_unselected = 0x7f070105;
    public static final int ease_group_icon = 0x7f070106;
    public static final int ease_input_bar_bg_active = 0x7f070107;
    public static final int ease_input_bar_bg_normal = 0x7f070108;
    public static final int ease_location_msg = 0x7f070109;
    public static final int ease_mm_listitem = 0x7f07010a;
    public static final int ease_mm_listitem_pressed = 0x7f07010b;
    public static final int ease_mm_listitem_simple = 0x7f07010c;
    public static final int ease_mm_title_back = 0x7f07010d;
    public static final int ease_mm_title_remove = 0x7f07010e;
    public static final int ease_msg_state_fail_resend = 0x7f07010f;
    public static final int ease_msg_state_fail_resend_pressed = 0x7f070110;
    public static final int ease_msg_state_failed_resend = 0x7f070111;
    public static final int ease_open_icon = 0x7f070112;
    /**
     * ease_record_animate_01 to _14 use two-digit suffixes, so string order matches number order
     * and the values run without gaps: frame n is 0x7f070112 + n, for example frame 14 is 0x112 +
     * 0x0e = 0x120. The single-digit suffixes of e_e_ and ee_ do not keep this property.
     */
    public static final int ease_record_animate_01 = 0x7f070113;
    public static final int ease_record_animate_02 = 0x7f070114;
    public static final int ease_record_animate_03 = 0x7f070115;
    public static final int ease_record_animate_04 = 0x7f070116;
    public static final int ease_record_animate_05 = 0x7f070117;
    public static final int ease_record_animate_06 = 0x7f070118;
    public static final int ease_record_animate_07 = 0x7f070119;
    public static final int ease_record_animate_08 = 0x7f07011a;
    public static final int ease_record_animate_09 = 0x7f07011b;
    public static final int ease_record_animate_10 = 0x7f07011c;
    public static final int ease_record_animate_11 = 0x7f07011d;
    public static final int ease_record_animate_12 = 0x7f07011e;
    public static final int ease_record_animate_13 = 0x7f07011f;
    public static final int ease_record_animate_14 = 0x7f070120;
    public static final int ease_recording_hint_bg = 0x7f070121;
    public static final int ease_recording_text_hint_bg = 0x7f070122;
    public static final int ease_seabar_input = 0x7f070123;
    public static final int ease_search_bar_icon_normal = 0x7f070124;
    public static final int ease_search_clear = 0x7f070125;
    public static final int ease_search_clear_normal = 0x7f070126;
    public static final int ease_search_clear_pressed = 0x7f070127;
    public static final int ease_show_head_toast_bg = 0x7f070128;
    public static final int ease_sidebar_background_pressed = 0x7f070129;
    public static final int ease_slidetab_bg_press = 0x7f07012a;
    public static final int ease_to_group_details_normal = 0x7f07012b;
    public static final int ease_type_select_btn = 0x7f07012c;
    public static final int ease_type_select_btn_nor = 0x7f07012d;
    public static final int ease_type_select_btn_pressed = 0x7f07012e;
    public static final int ease_unread_count_bg = 0x7f07012f;
    public static final int ease_unread_dot = 0x7f070130;
    public static final int ease_video_play_btn_small_nor = 0x7f070131;
    public static final int ease_voice_unread = 0x7f070132;
    /**
     * ic_tb_back (0x250) is declared between the ease_ and hd_ groups but is far from both in
     * value.
     */
    public static final int ic_tb_back = 0x7f070250;
    /**
     * The hd_ block runs without gaps from 0x164 to 0x1b4 in declaration order, 81 constants in
     * all. Several names match ease_ ones after the prefix, such as hd_default_avatar and
     * ease_default_avatar, but they are separate constants with different values (0x192 against
     * 0x100), so swapping the prefix changes which drawable is referenced.
     */
    public static final int hd_actionbar_camera_icon = 0x7f070164;
    public static final int hd_bg_button_satisfaction = 0x7f070165;
    public static final int hd_bg_sumbit_button = 0x7f070166;
    public static final int hd_btn_blue_normal_shape = 0x7f070167;
    public static final int hd_btn_blue_pressed_shape = 0x7f070168;
    public static final int hd_btn_blue_selector = 0x7f070169;
    public static final int hd_btn_cancel_bj = 0x7f07016a;
    public static final int hd_btn_cancel_normal_shape = 0x7f07016b;
    public static final int hd_btn_cancel_pressed_shape = 0x7f07016c;
    public static final int hd_btn_recorder_normal = 0x7f07016d;
    public static final int hd_btn_recorder_recording = 0x7f07016e;
    public static final int hd_camera_switch_normal = 0x7f07016f;
    public static final int hd_camera_switch_pressed = 0x7f070170;
    public static final int hd_camera_switch_selector = 0x7f070171;
    public static final int hd_chat_file_normal = 0x7f070172;
    public static final int hd_chat_file_pressed = 0x7f070173;
    public static final int hd_chat_file_selector = 0x7f070174;
    public static final int hd_chat_image_normal = 0x7f070175;
    public static final int hd_chat_image_pressed = 0x7f070176;
    public static final int hd_chat_image_selector = 0x7f070177;
    public static final int hd_chat_item_file = 0x7f070178;
    public static final int hd_chat_takepic_normal = 0x7f070179;
    public static final int hd_chat_takepic_pressed = 0x7f07017a;
    public static final int hd_chat_takepic_selector = 0x7f07017b;
    public static final int hd_chat_video_mask_to = 0x7f07017c;
    public static final int hd_chat_video_normal = 0x7f07017d;
    public static final int hd_chat_video_pressed = 0x7f07017e;
    public static final int hd_chat_video_selector = 0x7f07017f;
    /**
     * The hd_chatfrom_ and hd_chatto_ groups each add a bg_focused entry that the ease_ pairs
     * lack, and here each chatfrom constant is 0x0a below its chatto counterpart, for example
     * 0x180 against 0x18a and 0x186 against 0x190.
     */
    public static final int hd_chatfrom_bg = 0x7f070180;
    public static final int hd_chatfrom_bg_focused = 0x7f070181;
    public static final int hd_chatfrom_bg_normal = 0x7f070182;
    public static final int hd_chatfrom_voice_playing = 0x7f070183;
    public static final int hd_chatfrom_voice_playing_f1 = 0x7f070184;
    public static final int hd_chatfrom_voice_playing_f2 = 0x7f070185;
    public static final int hd_chatfrom_voice_playing_f3 = 0x7f070186;
    public static final int hd_chatting_biaoqing_btn_normal = 0x7f070187;
    public static final int hd_chatting_setmode_keyboard_btn_normal = 0x7f070188;
    public static final int hd_chatting_setmode_voice_btn_normal = 0x7f070189;
    public static final int hd_chatto_bg = 0x7f07018a;
    public static final int hd_chatto_bg_focused = 0x7f07018b;
    public static final int hd_chatto_bg_normal = 0x7f07018c;
    public static final int hd_chatto_voice_playing = 0x7f07018d;
    public static final int hd_chatto_voice_playing_f1 = 0x7f07018e;
    public static final int hd_chatto_voice_playing_f2 = 0x7f07018f;
    public static final int hd_chatto_voice_playing_f3 = 0x7f070190;
    public static final int hd_common_tab_bg = 0x7f070191;
    public static final int hd_default_avatar = 0x7f070192;
    public static final int hd_default_expression = 0x7f070193;
    public static final int hd_default_image = 0x7f070194;
    public static final int hd_delete_expression = 0x7f070195;
    public static final int hd_dot_emojicon_selected = 0x7f070196;
    public static final int hd_dot_emojicon_unselected = 0x7f070197;
    public static final int hd_empty_photo = 0x7f070198;
    public static final int hd_icon_star_normal = 0x7f070199;
    public static final int hd_icon_star_select = 0x7f07019a;
    public static final int hd_icon_title_back = 0x7f07019b;
    public static final int hd_img_missing = 0x7f07019c;
    public static final int hd_input_bar_bg_active = 0x7f07019d;
    public static final int hd_input_bar_bg_normal = 0x7f07019e;
    public static final int hd_location_msg = 0x7f07019f;
    public static final int hd_mm_title_back = 0x7f0701a0;
    public static final int hd_mm_title_remove = 0x7f0701a1;
    public static final int hd_msg_state_fail = 0x7f0701a2;
    public static final int hd_photogrid_list_selector = 0x7f0701a3;
    public static final int hd_ratingbar_drawable = 0x7f0701a4;
    /**
     * Only one hd_record_animate_ constant is declared, hd_record_animate_1, so unlike
     * ease_record_animate_ there is no run of frames to index into.
     */
    public static final int hd_record_animate_1 = 0x7f0701a5;
    public static final int hd_record_menu_mic_cancel = 0x7f0701a6;
    public static final int hd_record_menu_mic_gray = 0x7f0701a7;
    public static final int hd_record_menu_mic_recording = 0x7f0701a8;
    public static final int hd_record_menu_too_short = 0x7f0701a9;
    public static final int hd_recording_text_hint_bg = 0x7f0701aa;
    public static final int hd_slidetab_bg_press = 0x7f0701ab;
    public static final int hd_type_less_btn_nor = 0x7f0701ac;
    public static final int hd_type_select_btn_nor = 0x7f0701ad;
    public static final int hd_video_download_btn_nor = 0x7f0701ae;
    public static final int hd_video_play_btn_small_nor = 0x7f0701af;
    public static final int hd_video_recorder_start_btn = 0x7f0701b0;
    public static final int hd_video_recorder_stop_btn = 0x7f0701b1;
    public static final int hd_voice_from_icon = 0x7f0701b2;
    public static final int hd_voice_to_icon = 0x7f0701b3;
    public static final int hd_voice_unread = 0x7f0701b4;
    /**
     * The notification_ constants and notify_panel_notification_icon_bg form one run without gaps
     * from 0x27f to 0x28a, just below popup_shader at 0x298.
     */
    public static final int notification_action_background = 0x7f07027f;
    public static final int notification_bg = 0x7f070280;
    public static final int notification_bg_low = 0x7f070281;
    public static final int notification_bg_low_normal = 0x7f070282;
    public static final int notification_bg_low_pressed = 0x7f070283;
    public static final int notification_bg_normal = 0x7f070284;
    public static final int notification_bg_normal_pressed = 0x7f070285;
    public static final int notification_icon_background = 0x7f070286;
    public static final int notification_template_icon_bg = 0x7f070287;
    public static final int notification_template_icon_low_bg = 0x7f070288;
    public static final int notification_tile_bg = 0x7f070289;
    public static final int notify_panel_notification_icon_bg = 0x7f07028a;
    /**
     * The em_ constants take 0x157 to 0x159, directly after ee_9 (0x156), rather than lying near
     * the hd_ drawables with similar names such as hd_bg_button_satisfaction at 0x165.
     */
    public static final int em_bg_rl_satisfaction = 0x7f070157;
    public static final int em_button_send = 0x7f070158;
    public static final int em_shape_input_bg = 0x7f070159;
    /**
     * ic_launcher (0x1fb) lies in value between ic_garbage_can (0x1f0) and ic_tb_back (0x250),
     * matching the name order that the values follow across the class.
     */
    public static final int ic_launcher = 0x7f0701fb;

    /**
     * The private constructor stops code outside the class from creating instances, and the final
     * modifier rules out subclasses, so the class serves only as a holder for its static fields,
     * read as R$drawable.name.
     */
    private R$drawable() {
    }
}
