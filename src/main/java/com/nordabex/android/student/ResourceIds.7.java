package com.nordabex.android.student;

/**
 * Holds only int constants. Each is a static final int set from a literal, so Java treats it as a
 * compile-time constant and copies the value into every class that reads it. Changing a value here
 * does not affect already-compiled callers until they are rebuilt as well.
 */
public final class ResourceIds {

    /** Drawable resource IDs. */
    public static final class Drawable2 {
	    /**
	     * The values run from 0x7f060001 to 0x7f060171 with no gaps, one per line, rising in the
	     * same order as the names. That makes 0x171 - 0x1 + 1 = 369 entries. All of them share the
	     * upper 16 bits 0x7f06, and only the low 16 bits tell them apart. Each value appears once.
	     * A new entry must take an unused value, because a lookup from value back to name could
	     * not tell two equal values apart.
	     */
	    public static final int account_avater_icon = 0x7f060001;
	    public static final int account_grade_icon = 0x7f060002;
	    public static final int account_host_code_icon = 0x7f060003;
	    public static final int account_invite_code_icon = 0x7f060004;
	    public static final int account_name_icon = 0x7f060005;
	    public static final int account_nick_icon = 0x7f060006;
	    public static final int account_phone_icon = 0x7f060007;
	    public static final int account_praise_icon = 0x7f060008;
	    public static final int account_quiz_icon = 0x7f060009;
	    public static final int account_report_icon = 0x7f06000a;
	    public static final int account_scan_icon = 0x7f06000b;
	    public static final int add_photo = 0x7f06000c;
	    /**
	     * This is a separate ID, one above add_photo, not a variant of the same entry. A caller
	     * picks one or the other by name.
	     */
	    public static final int add_photo_2x = 0x7f06000d;
	    public static final int aliwx_alert_dialog_item_bg = 0x7f06000e;
	    public static final int aliwx_arrow = 0x7f06000f;
	    public static final int aliwx_as6 = 0x7f060010;
	    public static final int aliwx_at6 = 0x7f060011;
	    public static final int aliwx_audio_unread = 0x7f060012;
	    public static final int aliwx_bg_source = 0x7f060013;
	    public static final int aliwx_blue_button_bg_nor = 0x7f060014;
	    public static final int aliwx_blue_button_bg_p = 0x7f060015;
	    public static final int aliwx_btn_add = 0x7f060016;
	    public static final int aliwx_btn_disable = 0x7f060017;
	    public static final int aliwx_btn_search_bar = 0x7f060018;
	    public static final int aliwx_btn_text_color = 0x7f060019;
	    public static final int aliwx_center_audio_backgroud_from = 0x7f06001a;
	    public static final int aliwx_chat_tribe_profile = 0x7f06001b;
	    /**
	     * chatfrom_play_01 to 03 hold three consecutive values, 0x7f06001c to 0x7f06001e, and r01
	     * to r03 follow at 0x7f06001f to 0x7f060021. Reaching the later frames by adding 1 or 2 to
	     * the first works only while they stay adjacent and in this order.
	     */
	    public static final int aliwx_chatfrom_play_01 = 0x7f06001c;
	    public static final int aliwx_chatfrom_play_02 = 0x7f06001d;
	    public static final int aliwx_chatfrom_play_03 = 0x7f06001e;
	    public static final int aliwx_chatfrom_play_r01 = 0x7f06001f;
	    public static final int aliwx_chatfrom_play_r02 = 0x7f060020;
	    public static final int aliwx_chatfrom_play_r03 = 0x7f060021;
	    /**
	     * f1 to f3 are consecutive, 0x7f060022 to 0x7f060024, so adding 1 and 2 to f1 gives f2 and
	     * f3.
	     */
	    public static final int aliwx_chatto_voice_playing_f1 = 0x7f060022;
	    public static final int aliwx_chatto_voice_playing_f2 = 0x7f060023;
	    public static final int aliwx_chatto_voice_playing_f3 = 0x7f060024;
	    public static final int aliwx_cloud_msg_forget_password = 0x7f060025;
	    public static final int aliwx_cloud_msg_forget_password_normal = 0x7f060026;
	    public static final int aliwx_cloud_msg_forget_password_press = 0x7f060027;
	    public static final int aliwx_column_first_grade_color = 0x7f060028;
	    public static final int aliwx_column_second_grade_color = 0x7f060029;
	    public static final int aliwx_column_third_grade_color = 0x7f06002a;
	    public static final int aliwx_comment_l = 0x7f06002b;
	    public static final int aliwx_comment_l_bg = 0x7f06002c;
	    public static final int aliwx_comment_l_green = 0x7f06002d;
	    public static final int aliwx_comment_l_green_bg = 0x7f06002e;
	    public static final int aliwx_comment_l_green_press = 0x7f06002f;
	    public static final int aliwx_comment_l_nested = 0x7f060030;
	    public static final int aliwx_comment_l_orange = 0x7f060031;
	    public static final int aliwx_comment_l_orange_bg = 0x7f060032;
	    public static final int aliwx_comment_l_orange_press = 0x7f060033;
	    public static final int aliwx_comment_l_press = 0x7f060034;
	    public static final int aliwx_comment_middle_n = 0x7f060035;
	    public static final int aliwx_comment_middle_p = 0x7f060036;
	    public static final int aliwx_comment_r = 0x7f060037;
	    public static final int aliwx_comment_r_bg = 0x7f060038;
	    public static final int aliwx_comment_r_green = 0x7f060039;
	    public static final int aliwx_comment_r_green_bg = 0x7f06003a;
	    public static final int aliwx_comment_r_green_press = 0x7f06003b;
	    public static final int aliwx_comment_r_nested = 0x7f06003c;
	    public static final int aliwx_comment_r_orange = 0x7f06003d;
	    public static final int aliwx_comment_r_orange_bg = 0x7f06003e;
	    public static final int aliwx_comment_r_orange_press = 0x7f06003f;
	    public static final int aliwx_comment_r_press = 0x7f060040;
	    public static final int aliwx_common_back_btn_bg = 0x7f060041;
	    public static final int aliwx_common_back_btn_normal = 0x7f060042;
	    public static final int aliwx_common_back_btn_pressed = 0x7f060043;
	    public static final int aliwx_common_blue_btn_bg = 0x7f060044;
	    public static final int aliwx_common_check_bg = 0x7f060045;
	    public static final int aliwx_common_checkbox_normal = 0x7f060046;
	    public static final int aliwx_common_checkbox_pressed = 0x7f060047;
	    public static final int aliwx_common_dialog_white_bg = 0x7f060048;
	    public static final int aliwx_common_double_line = 0x7f060049;
	    public static final int aliwx_common_grey_btn_bg = 0x7f06004a;
	    public static final int aliwx_common_grey_btn_textcolor = 0x7f06004b;
	    public static final int aliwx_common_white_btn_bg = 0x7f06004c;
	    public static final int aliwx_commont_title_btn_text = 0x7f06004d;
	    public static final int aliwx_default_photo = 0x7f06004e;
	    public static final int aliwx_default_photo_right = 0x7f06004f;
	    public static final int aliwx_divider = 0x7f060050;
	    public static final int aliwx_editor_more_normal = 0x7f060051;
	    public static final int aliwx_editor_more_pressed = 0x7f060052;
	    public static final int aliwx_empty_head = 0x7f060053;
	    public static final int aliwx_emptystate_fail_image = 0x7f060054;
	    public static final int aliwx_fail_photo_left = 0x7f060055;
	    public static final int aliwx_fail_photo_right = 0x7f060056;
	    public static final int aliwx_friend_item_bg = 0x7f060057;
	    public static final int aliwx_friends_search_icon = 0x7f060058;
	    public static final int aliwx_friends_search_icon_pressed = 0x7f060059;
	    public static final int aliwx_goto_chat_list_bottom_bg = 0x7f06005a;
	    public static final int aliwx_goto_chat_list_bottom_icon = 0x7f06005b;
	    public static final int aliwx_gray_button_bg_nor = 0x7f06005c;
	    public static final int aliwx_gray_button_bg_p = 0x7f06005d;
	    public static final int aliwx_head_default = 0x7f06005e;
	    /**
	     * This series has four members: voice, voice2, voice3 and voice4. The first has no number
	     * suffix. They hold consecutive values 0x7f06005f to 0x7f060062.
	     */
	    public static final int aliwx_hold_to_speak_icon_voice = 0x7f06005f;
	    public static final int aliwx_hold_to_speak_icon_voice2 = 0x7f060060;
	    public static final int aliwx_hold_to_speak_icon_voice3 = 0x7f060061;
	    public static final int aliwx_hold_to_speak_icon_voice4 = 0x7f060062;
	    public static final int aliwx_ic_pulltorefresh_arrow = 0x7f060063;
	    public static final int aliwx_icon_rec_tab_select = 0x7f060064;
	    public static final int aliwx_icon_rec_tab_unselect = 0x7f060065;
	    public static final int aliwx_icon_send_tab_select = 0x7f060066;
	    public static final int aliwx_icon_send_tab_unselect = 0x7f060067;
	    public static final int aliwx_image_download_fail_view = 0x7f060068;
	    public static final int aliwx_image_viewer_bg = 0x7f060069;
	    public static final int aliwx_imageviewer_btn_bg_d = 0x7f06006a;
	    public static final int aliwx_imageviewer_btn_bg_n = 0x7f06006b;
	    public static final int aliwx_img_loading = 0x7f06006c;
	    public static final int aliwx_input_status_image = 0x7f06006d;
	    public static final int aliwx_input_text_bg = 0x7f06006e;
	    public static final int aliwx_loading_progress = 0x7f06006f;
	    public static final int aliwx_location_msg_bg = 0x7f060070;
	    public static final int aliwx_msg_unsent = 0x7f060071;
	    public static final int aliwx_my_progress = 0x7f060072;
	    public static final int aliwx_news_background = 0x7f060073;
	    public static final int aliwx_no_network_icn = 0x7f060074;
	    public static final int aliwx_notification_bg = 0x7f060075;
	    public static final int aliwx_photo_group_offline = 0x7f060076;
	    public static final int aliwx_photo_group_online = 0x7f060077;
	    public static final int aliwx_photo_self_offline = 0x7f060078;
	    public static final int aliwx_photo_self_online = 0x7f060079;
	    public static final int aliwx_pic_more_bg = 0x7f06007a;
	    public static final int aliwx_picture_select = 0x7f06007b;
	    public static final int aliwx_picture_unselect = 0x7f06007c;
	    public static final int aliwx_pub_bg_emple = 0x7f06007d;
	    public static final int aliwx_receive_tab_icon = 0x7f06007e;
	    public static final int aliwx_record_bg = 0x7f06007f;
	    public static final int aliwx_record_btn_bg = 0x7f060080;
	    public static final int aliwx_record_btn_green_bg = 0x7f060081;
	    public static final int aliwx_record_btn_orange_bg = 0x7f060082;
	    public static final int aliwx_record_delete = 0x7f060083;
	    public static final int aliwx_record_dialog_bg1 = 0x7f060084;
	    public static final int aliwx_record_dialog_bg2 = 0x7f060085;
	    public static final int aliwx_record_not_send = 0x7f060086;
	    public static final int aliwx_recordbutton_normal_bg = 0x7f060087;
	    public static final int aliwx_recordbutton_normal_bg_green = 0x7f060088;
	    public static final int aliwx_recordbutton_normal_bg_orange = 0x7f060089;
	    public static final int aliwx_recordbutton_pressed_bg = 0x7f06008a;
	    public static final int aliwx_recordbutton_pressed_bg_green = 0x7f06008b;
	    public static final int aliwx_recordbutton_pressed_bg_orange = 0x7f06008c;
	    public static final int aliwx_refresh_toast_bg = 0x7f06008d;
	    public static final int aliwx_refresh_toast_failed = 0x7f06008e;
	    public static final int aliwx_refresh_toast_suc = 0x7f06008f;
	    public static final int aliwx_reply_bar_album = 0x7f060090;
	    public static final int aliwx_reply_bar_album_nor = 0x7f060091;
	    public static final int aliwx_reply_bar_album_press = 0x7f060092;
	    public static final int aliwx_reply_bar_camera = 0x7f060093;
	    public static final int aliwx_reply_bar_camera_nor = 0x7f060094;
	    public static final int aliwx_reply_bar_camera_press = 0x7f060095;
	    public static final int aliwx_reply_bar_close_normal = 0x7f060096;
	    public static final int aliwx_reply_bar_close_pressed = 0x7f060097;
	    public static final int aliwx_reply_bar_expand = 0x7f060098;
	    public static final int aliwx_reply_bar_expand_normal = 0x7f060099;
	    public static final int aliwx_reply_bar_expand_pressed = 0x7f06009a;
	    public static final int aliwx_reply_bar_face_bg = 0x7f06009b;
	    public static final int aliwx_reply_bar_face_normal = 0x7f06009c;
	    public static final int aliwx_reply_bar_face_pressed = 0x7f06009d;
	    public static final int aliwx_reply_bar_record = 0x7f06009e;
	    public static final int aliwx_reply_bar_record_normal = 0x7f06009f;
	    public static final int aliwx_reply_bar_record_pressed = 0x7f0600a0;
	    public static final int aliwx_reply_bar_text_normal = 0x7f0600a1;
	    public static final int aliwx_reply_bar_text_pressed = 0x7f0600a2;
	    public static final int aliwx_room_head_default = 0x7f0600a3;
	    /**
	     * aliwx_s001 through aliwx_s099 are 99 consecutive values, 0x7f0600a4 to 0x7f060106. So
	     * aliwx_s001 + (n - 1) equals aliwx_sNNN for any n from 1 to 99. For example, n = 93 gives
	     * 0x7f0600a4 + 92 (0x5c) = 0x7f060100, the value of aliwx_s093. Inserting an entry inside
	     * this run, or renumbering it, breaks that relation for every later member.
	     */
	    public static final int aliwx_s001 = 0x7f0600a4;
	    public static final int aliwx_s002 = 0x7f0600a5;
	    public static final int aliwx_s003 = 0x7f0600a6;
	    public static final int aliwx_s004 = 0x7f0600a7;
	    public static final int aliwx_s005 = 0x7f0600a8;
	    public static final int aliwx_s006 = 0x7f0600a9;
	    public static final int aliwx_s007 = 0x7f0600aa;
	    public static final int aliwx_s008 = 0x7f0600ab;
	    public static final int aliwx_s009 = 0x7f0600ac;
	    public static final int aliwx_s010 = 0x7f0600ad;
	    public static final int aliwx_s011 = 0x7f0600ae;
	    public static final int aliwx_s012 = 0x7f0600af;
	    public static final int aliwx_s013 = 0x7f0600b0;
	    public static final int aliwx_s014 = 0x7f0600b1;
	    public static final int aliwx_s015 = 0x7f0600b2;
	    public static final int aliwx_s016 = 0x7f0600b3;
	    public static final int aliwx_s017 = 0x7f0600b4;
	    public static final int aliwx_s018 = 0x7f0600b5;
	    public static final int aliwx_s019 = 0x7f0600b6;
	    public static final int aliwx_s020 = 0x7f0600b7;
	    public static final int aliwx_s021 = 0x7f0600b8;
	    public static final int aliwx_s022 = 0x7f0600b9;
	    public static final int aliwx_s023 = 0x7f0600ba;
	    public static final int aliwx_s024 = 0x7f0600bb;
	    public static final int aliwx_s025 = 0x7f0600bc;
	    public static final int aliwx_s026 = 0x7f0600bd;
	    public static final int aliwx_s027 = 0x7f0600be;
	    public static final int aliwx_s028 = 0x7f0600bf;
	    public static final int aliwx_s029 = 0x7f0600c0;
	    public static final int aliwx_s030 = 0x7f0600c1;
	    public static final int aliwx_s031 = 0x7f0600c2;
	    public static final int aliwx_s032 = 0x7f0600c3;
	    public static final int aliwx_s033 = 0x7f0600c4;
	    public static final int aliwx_s034 = 0x7f0600c5;
	    public static final int aliwx_s035 = 0x7f0600c6;
	    public static final int aliwx_s036 = 0x7f0600c7;
	    public static final int aliwx_s037 = 0x7f0600c8;
	    public static final int aliwx_s038 = 0x7f0600c9;
	    public static final int aliwx_s039 = 0x7f0600ca;
	    public static final int aliwx_s040 = 0x7f0600cb;
	    public static final int aliwx_s041 = 0x7f0600cc;
	    public static final int aliwx_s042 = 0x7f0600cd;
	    public static final int aliwx_s043 = 0x7f0600ce;
	    public static final int aliwx_s044 = 0x7f0600cf;
	    public static final int aliwx_s045 = 0x7f0600d0;
	    public static final int aliwx_s046 = 0x7f0600d1;
	    public static final int aliwx_s047 = 0x7f0600d2;
	    public static final int aliwx_s048 = 0x7f0600d3;
	    public static final int aliwx_s049 = 0x7f0600d4;
	    public static final int aliwx_s050 = 0x7f0600d5;
	    public static final int aliwx_s051 = 0x7f0600d6;
	    public static final int aliwx_s052 = 0x7f0600d7;
	    public static final int aliwx_s053 = 0x7f0600d8;
	    public static final int aliwx_s054 = 0x7f0600d9;
	    public static final int aliwx_s055 = 0x7f0600da;
	    public static final int aliwx_s056 = 0x7f0600db;
	    public static final int aliwx_s057 = 0x7f0600dc;
	    public static final int aliwx_s058 = 0x7f0600dd;
	    public static final int aliwx_s059 = 0x7f0600de;
	    public static final int aliwx_s060 = 0x7f0600df;
	    public static final int aliwx_s061 = 0x7f0600e0;
	    public static final int aliwx_s062 = 0x7f0600e1;
	    public static final int aliwx_s063 = 0x7f0600e2;
	    public static final int aliwx_s064 = 0x7f0600e3;
	    public static final int aliwx_s065 = 0x7f0600e4;
	    public static final int aliwx_s066 = 0x7f0600e5;
	    public static final int aliwx_s067 = 0x7f0600e6;
	    public static final int aliwx_s068 = 0x7f0600e7;
	    public static final int aliwx_s069 = 0x7f0600e8;
	    public static final int aliwx_s070 = 0x7f0600e9;
	    public static final int aliwx_s071 = 0x7f0600ea;
	    public static final int aliwx_s072 = 0x7f0600eb;
	    public static final int aliwx_s073 = 0x7f0600ec;
	    public static final int aliwx_s074 = 0x7f0600ed;
	    public static final int aliwx_s075 = 0x7f0600ee;
	    public static final int aliwx_s076 = 0x7f0600ef;
	    public static final int aliwx_s077 = 0x7f0600f0;
	    public static final int aliwx_s078 = 0x7f0600f1;
	    public static final int aliwx_s079 = 0x7f0600f2;
	    public static final int aliwx_s080 = 0x7f0600f3;
	    public static final int aliwx_s081 = 0x7f0600f4;
	    public static final int aliwx_s082 = 0x7f0600f5;
	    public static final int aliwx_s083 = 0x7f0600f6;
	    public static final int aliwx_s084 = 0x7f0600f7;
	    public static final int aliwx_s085 = 0x7f0600f8;
	    public static final int aliwx_s086 = 0x7f0600f9;
	    public static final int aliwx_s087 = 0x7f0600fa;
	    public static final int aliwx_s088 = 0x7f0600fb;
	    public static final int aliwx_s089 = 0x7f0600fc;
	    public static final int aliwx_s090 = 0x7f0600fd;
	    public static final int aliwx_s091 = 0x7f0600fe;
	    public static final int aliwx_s092 = 0x7f0600ff;
	    /**
	     * The low byte wraps here, from 0xff at aliwx_s092 to 0x00 at aliwx_s093, and the byte
	     * above it rises from 0x00 to 0x01. The full ints are still exactly one apart. Comparing
	     * only the last byte would wrongly put aliwx_s093 below aliwx_s092.
	     */
	    public static final int aliwx_s093 = 0x7f060100;
	    public static final int aliwx_s094 = 0x7f060101;
	    public static final int aliwx_s095 = 0x7f060102;
	    public static final int aliwx_s096 = 0x7f060103;
	    public static final int aliwx_s097 = 0x7f060104;
	    public static final int aliwx_s098 = 0x7f060105;
	    public static final int aliwx_s099 = 0x7f060106;
	    public static final int aliwx_search_icon = 0x7f060107;
	    public static final int aliwx_search_icon_delete_bg = 0x7f060108;
	    public static final int aliwx_search_icon_delete_normal = 0x7f060109;
	    public static final int aliwx_search_icon_delete_pressed = 0x7f06010a;
	    public static final int aliwx_search_text_bg = 0x7f06010b;
	    public static final int aliwx_selected = 0x7f06010c;
	    public static final int aliwx_send_tab_icon = 0x7f06010d;
	    public static final int aliwx_shanchu_dw = 0x7f06010e;
	    public static final int aliwx_shanchu_nm = 0x7f06010f;
	    public static final int aliwx_smily_delete_bg = 0x7f060110;
	    public static final int aliwx_smily_tab_bg = 0x7f060111;
	    public static final int aliwx_smily_tab_normal = 0x7f060112;
	    public static final int aliwx_smily_tab_selected = 0x7f060113;
	    public static final int aliwx_smily_text_color = 0x7f060114;
	    public static final int aliwx_sysmsgbg = 0x7f060115;
	    public static final int aliwx_time_text_view_border = 0x7f060116;
	    public static final int aliwx_title_loading_normal = 0x7f060117;
	    public static final int aliwx_tooltip_button = 0x7f060118;
	    public static final int aliwx_tooltip_button_first = 0x7f060119;
	    public static final int aliwx_tooltip_button_first_checked = 0x7f06011a;
	    public static final int aliwx_tooltip_button_last = 0x7f06011b;
	    public static final int aliwx_tooltip_button_last_checked = 0x7f06011c;
	    public static final int aliwx_tooltip_button_middle = 0x7f06011d;
	    public static final int aliwx_tooltip_button_middle_checked = 0x7f06011e;
	    public static final int aliwx_tooltip_button_middle_with_right = 0x7f06011f;
	    public static final int aliwx_tooltip_icon_f = 0x7f060120;
	    public static final int aliwx_tooltip_icon_nf = 0x7f060121;
	    public static final int aliwx_tooltip_listview_divider = 0x7f060122;
	    public static final int aliwx_tooltip_triangle = 0x7f060123;
	    public static final int aliwx_top_delete_bg = 0x7f060124;
	    public static final int aliwx_top_delete_normal = 0x7f060125;
	    public static final int aliwx_top_delete_pressed = 0x7f060126;
	    public static final int aliwx_topbar_at_icon_new = 0x7f060127;
	    public static final int aliwx_topbar_icon_download_bg = 0x7f060128;
	    public static final int aliwx_topbar_icon_download_nor = 0x7f060129;
	    public static final int aliwx_topbar_icon_download_pre = 0x7f06012a;
	    public static final int aliwx_topbar_icon_message_bg = 0x7f06012b;
	    public static final int aliwx_topbar_icon_message_nor = 0x7f06012c;
	    public static final int aliwx_topbar_icon_message_pre = 0x7f06012d;
	    public static final int aliwx_topbar_icon_new = 0x7f06012e;
	    public static final int aliwx_trade_focus_bg = 0x7f06012f;
	    public static final int aliwx_transparent_button_bg_n = 0x7f060130;
	    public static final int aliwx_tribe_at_icon = 0x7f060131;
	    public static final int aliwx_tribe_at_icon_black = 0x7f060132;
	    public static final int aliwx_tribe_head_default = 0x7f060133;
	    public static final int aliwx_unread_goto_chat_list_bottom_bg = 0x7f060134;
	    public static final int aliwx_unread_hint = 0x7f060135;
	    public static final int aliwx_unselected = 0x7f060136;
	    public static final int aliwx_weitao_msg_bg = 0x7f060137;
	    public static final int aliwx_wq_common_green_btn_bg = 0x7f060138;
	    public static final int aliwx_wq_common_grey_btn_bg = 0x7f060139;
	    /**
	     * Numbering follows name order across every prefix: account_* comes first, then aliwx_*,
	     * then appoint_*, arrow_* and onward. No prefix owns a separate block of values, so
	     * appoint_nav_open takes 0x7f06013a, directly after aliwx_wq_common_grey_btn_bg at
	     * 0x7f060139.
	     */
	    public static final int appoint_nav_open = 0x7f06013a;
	    public static final int appoint_nav_open_focus = 0x7f06013b;
	    public static final int appoint_nav_private = 0x7f06013c;
	    public static final int appoint_nav_private_focus = 0x7f06013d;
	    public static final int appoint_nav_small_class = 0x7f06013e;
	    public static final int appoint_nav_small_class_focus = 0x7f06013f;
	    public static final int arrow_blue = 0x7f060140;
	    public static final int arrow_down = 0x7f060141;
	    public static final int arrow_forward_blue = 0x7f060142;
	    public static final int arrow_forward_gray = 0x7f060143;
	    public static final int arrow_forward_light = 0x7f060144;
	    public static final int auth_follow_cb_chd = 0x7f060145;
	    public static final int auth_follow_cb_unc = 0x7f060146;
	    public static final int auth_title_back = 0x7f060147;
	    public static final int back_blue_2x = 0x7f060148;
	    public static final int back_indicator_gray = 0x7f060149;
	    public static final int back_indicator_gray_2x = 0x7f06014a;
	    public static final int bg_btn = 0x7f06014b;
	    public static final int bg_btn_blue = 0x7f06014c;
	    public static final int bg_btn_bottom = 0x7f06014d;
	    public static final int bg_btn_gray = 0x7f06014e;
	    public static final int bg_btn_left = 0x7f06014f;
	    public static final int bg_btn_orange = 0x7f060150;
	    public static final int bg_btn_page_next = 0x7f060151;
	    public static final int bg_btn_page_prev = 0x7f060152;
	    public static final int bg_btn_right = 0x7f060153;
	    public static final int bg_btn_ring_orange = 0x7f060154;
	    public static final int bg_circle_blue = 0x7f060155;
	    public static final int bg_circle_grey = 0x7f060156;
	    public static final int bg_circle_red = 0x7f060157;
	    public static final int bg_corner = 0x7f060158;
	    public static final int bg_corner_orange = 0x7f060159;
	    public static final int bg_corner_stroke = 0x7f06015a;
	    public static final int bg_corner_white = 0x7f06015b;
	    public static final int bg_edittext_round = 0x7f06015c;
	    public static final int bg_edittext_round_blue = 0x7f06015d;
	    public static final int bg_edittext_round_selector = 0x7f06015e;
	    public static final int bg_gray_white = 0x7f06015f;
	    public static final int bg_lesson_smallq_alert = 0x7f060160;
	    public static final int bg_lesson_smallq_alert_large = 0x7f060161;
	    public static final int bg_lesson_smallq_alert_title = 0x7f060162;
	    public static final int bg_message_received = 0x7f060163;
	    public static final int bg_message_sent = 0x7f060164;
	    public static final int bg_month_view_grid = 0x7f060165;
	    public static final int bg_month_view_item = 0x7f060166;
	    public static final int bg_popup_selection = 0x7f060167;
	    public static final int bg_reader_shape_status = 0x7f060168;
	    public static final int bg_ring_gray = 0x7f060169;
	    public static final int bg_ring_orange = 0x7f06016a;
	    public static final int bg_round_bottom = 0x7f06016b;
	    public static final int bg_round_left = 0x7f06016c;
	    public static final int bg_round_right = 0x7f06016d;
	    public static final int bg_round_top = 0x7f06016e;
	    public static final int bg_round_white = 0x7f06016f;
	    public static final int bg_seekbar = 0x7f060170;
	    /**
	     * This is the highest value in the class. With 369 entries starting at 0x7f060001, the
	     * largest is 0x7f060000 + 369 (0x171) = 0x7f060171.
	     */
	    public static final int bg_stroke_fill = 0x7f060171;
    }
}
