package com.nordabex.android.student;

/**
 * Integer handles for packaged Android resources, one nested class per resource type. Each value
 * follows the Android 0xPPTTEEEE layout: package byte 0x7F, then a type byte, then a 16-bit entry
 * index. The four classes here use type bytes 0x01 to 0x04 and no two share one, so IDs never
 * collide across classes even where a name repeats. Every field is a static final int with a
 * constant initializer, so Java copies the number into each class that reads it. Changing a value
 * here has no effect on already compiled callers until they are rebuilt.
 */
public final class ResourceIds {

    /**
     * Color resource IDs, type byte 0x04. These are lookup keys, not ARGB values, so resolve them
     * through Resources or ContextCompat.getColor before drawing. Passing one straight to a setter
     * that takes a color int gives a wrong color rather than an error.
     */
    public static final class Color2 {
        /**
         * First color entry: 2130968576 is 0x7F040000, entry index 0. Entries run in name order
         * with consecutive indices, so each ID equals this base plus the entry's position in the
         * list. A number here only resolves while it matches the entry at that position in the
         * app's packaged resource table. A lookup with an ID absent from that table throws
         * Resources.NotFoundException.
         */
        public static final int aliwx_at_msg_mark_all_read_text_color = 2130968576;
        public static final int aliwx_bg_color_white = 2130968577;
        public static final int aliwx_black = 2130968578;
        public static final int aliwx_chatting_detail_sysmsg_color = 2130968579;
        public static final int aliwx_circle_color = 2130968580;
        public static final int aliwx_column_bg_color_pressed = 2130968581;
        public static final int aliwx_common_alpha_black = 2130968582;
        public static final int aliwx_common_bg_blue_color = 2130968583;
        public static final int aliwx_common_bg_color = 2130968584;
        public static final int aliwx_common_bg_white_color = 2130968585;
        public static final int aliwx_common_button_disable_text_color = 2130968586;
        public static final int aliwx_common_color_blue = 2130968587;
        public static final int aliwx_common_line_color = 2130968588;
        public static final int aliwx_common_text_color = 2130968589;
        public static final int aliwx_common_text_color2 = 2130968590;
        public static final int aliwx_common_text_color3 = 2130968591;
        public static final int aliwx_common_text_color4 = 2130968592;
        public static final int aliwx_common_text_color_blue = 2130968593;
        public static final int aliwx_contacts_tab_color = 2130968594;
        public static final int aliwx_conversation_pressed_bg_color = 2130968595;
        public static final int aliwx_conversation_unpressed_bg_color = 2130968596;
        public static final int aliwx_cv_content_color = 2130968597;
        public static final int aliwx_default_image_color = 2130968598;
        public static final int aliwx_divider_color = 2130968599;
        public static final int aliwx_first_grade_color = 2130968600;
        public static final int aliwx_grey_btn_default = 2130968601;
        public static final int aliwx_halftransparent = 2130968602;
        public static final int aliwx_holo_orange_light = 2130968603;
        public static final int aliwx_maintab_background = 2130968604;
        public static final int aliwx_multi_image_line = 2130968605;
        public static final int aliwx_multi_image_title_bg = 2130968606;
        public static final int aliwx_order_grey_color = 2130968607;
        public static final int aliwx_order_price_color = 2130968608;
        public static final int aliwx_record_bottom_text_color = 2130968609;
        public static final int aliwx_record_color = 2130968610;
        public static final int aliwx_refresh_head_color = 2130968611;
        public static final int aliwx_right_sliding_text_color = 2130968612;
        public static final int aliwx_rim_color = 2130968613;
        public static final int aliwx_second_grade_color = 2130968614;
        public static final int aliwx_setting_bg_nor = 2130968615;
        public static final int aliwx_setting_bg_p = 2130968616;
        public static final int aliwx_share_form_color = 2130968617;
        public static final int aliwx_tab_normal_color = 2130968618;
        public static final int aliwx_tab_text_color = 2130968619;
        public static final int aliwx_text_color_at_notify = 2130968620;
        public static final int aliwx_text_color_at_unread = 2130968621;
        public static final int aliwx_text_color_black = 2130968622;
        public static final int aliwx_text_color_blue = 2130968623;
        public static final int aliwx_text_color_gray = 2130968624;
        public static final int aliwx_text_color_link = 2130968625;
        public static final int aliwx_third_grade_color = 2130968626;
        public static final int aliwx_third_text_color = 2130968627;
        public static final int aliwx_time_text_background = 2130968628;
        public static final int aliwx_title_bar_shadow_color = 2130968629;
        public static final int aliwx_top_conversation_pressed_bg_color = 2130968630;
        public static final int aliwx_top_grade_color = 2130968631;
        public static final int aliwx_transparent_bg_gray_color = 2130968632;
        /**
         * Worked example: 2130968633 - 2130968576 = 57, so this is 0x7F040039, the 58th color
         * entry. Read as a color int it would be alpha 0x7F with RGB 0x040039, which is why an ID
         * must not be used directly as a color.
         */
        public static final int aliwx_white = 2130968633;
        public static final int aliwx_white_btn_text_color = 2130968634;
        public static final int aliwx_wq_common_button_disable_color = 2130968635;
        public static final int aliwx_wq_common_green_button_color = 2130968636;
        public static final int aliwx_wq_common_green_button_press_color = 2130968637;
        public static final int aliwx_wq_common_grey_button_color = 2130968638;
        public static final int aliwx_wq_common_grey_button_press_color = 2130968639;
        public static final int aliwx_wxtribe_title_color = 2130968640;
        public static final int bg_color_black_mask = 2130968641;
        public static final int bg_color_blue = 2130968642;
        public static final int bg_color_gray = 2130968643;
        public static final int bg_color_green = 2130968644;
        public static final int bg_color_light_gray = 2130968645;
        public static final int bg_color_red = 2130968646;
        public static final int bg_color_white = 2130968647;
        public static final int bg_gray_f5 = 2130968648;
        public static final int bg_progress = 2130968649;
        public static final int black = 2130968650;
        public static final int black_a80 = 2130968651;
        public static final int blue = 2130968652;
        public static final int blue_gray = 2130968653;
        public static final int btn_blue = 2130968654;
        public static final int btn_blue_click = 2130968655;
        public static final int btn_blue_unable = 2130968656;
        public static final int btn_gray = 2130968657;
        public static final int btn_gray_click = 2130968658;
        public static final int circle_special = 2130968659;
        public static final int color_content = 2130968660;
        public static final int color_header = 2130968661;
        public static final int color_night_mode = 2130968662;
        public static final int color_reading = 2130968663;
        public static final int color_reading_selected = 2130968664;
        public static final int color_title = 2130968665;
        public static final int contents_text = 2130968666;
        public static final int dark_yellow = 2130968667;
        public static final int dialog_body = 2130968668;
        public static final int dialog_content = 2130968669;
        public static final int dialog_end = 2130968670;
        public static final int dialog_head = 2130968671;
        public static final int encode_view = 2130968672;
        public static final int event_color_01 = 2130968673;
        public static final int event_color_02 = 2130968674;
        public static final int event_color_03 = 2130968675;
        public static final int event_color_04 = 2130968676;
        public static final int event_color_blue = 2130968677;
        public static final int event_color_gray = 2130968678;
        public static final int event_color_red = 2130968679;
        public static final int gray = 2130968680;
        public static final int gray_a50 = 2130968681;
        public static final int gray_blue_enable = 2130968682;
        public static final int grid_bg = 2130968683;
        public static final int grid_border = 2130968684;
        /**
         * The name hint also appears in Attr. Here it is 0x7F04006D (2130968685 - 2130968576 = 109
         * = 0x6D), and in Attr it is 0x7F03002F. The type bytes differ, so a reference must name
         * the nested class it means.
         */
        public static final int hint = 2130968685;
        public static final int lesson_open_green = 2130968686;
        public static final int possible_result_points = 2130968687;
        public static final int province_line_border = 2130968688;
        public static final int reader_bar_background = 2130968689;
        public static final int red = 2130968690;
        public static final int result_minor_text = 2130968691;
        public static final int result_points = 2130968692;
        public static final int result_text = 2130968693;
        public static final int result_view = 2130968694;
        public static final int selector_gray_white = 2130968695;
        public static final int selector_yellow_white = 2130968696;
        public static final int sobot_announcement_bgcolor = 2130968697;
        public static final int sobot_announcement_title_color = 2130968698;
        public static final int sobot_auto_complete = 2130968699;
        public static final int sobot_auto_complete_press = 2130968700;
        public static final int sobot_bbutton_danger = 2130968701;
        public static final int sobot_bbutton_danger_disabled = 2130968702;
        public static final int sobot_bbutton_danger_disabled_edge = 2130968703;
        public static final int sobot_bbutton_danger_edge = 2130968704;
        public static final int sobot_bbutton_danger_pressed = 2130968705;
        public static final int sobot_bbutton_danger_pressed_edge = 2130968706;
        public static final int sobot_bbutton_info = 2130968707;
        public static final int sobot_bbutton_info_disabled = 2130968708;
        public static final int sobot_bbutton_info_disabled_edge = 2130968709;
        public static final int sobot_bbutton_info_edge = 2130968710;
        public static final int sobot_bbutton_info_pressed = 2130968711;
        public static final int sobot_bbutton_info_pressed_edge = 2130968712;
        public static final int sobot_bg_black = 2130968713;
        public static final int sobot_bg_white = 2130968714;
        public static final int sobot_btn_send_selector_color = 2130968715;
        public static final int sobot_btn_text_color = 2130968716;
        public static final int sobot_color = 2130968717;
        public static final int sobot_color_bottom_bg = 2130968718;
        public static final int sobot_color_bottom_bg_pressed = 2130968719;
        public static final int sobot_color_bottom_btn_voice = 2130968720;
        public static final int sobot_color_bottom_edittext_text = 2130968721;
        public static final int sobot_color_bottom_message = 2130968722;
        public static final int sobot_color_bottom_upload_btn_color = 2130968723;
        public static final int sobot_color_chat_bg = 2130968724;
        public static final int sobot_color_evaluate_bg_normal = 2130968725;
        public static final int sobot_color_evaluate_bg_pressed = 2130968726;
        public static final int sobot_color_evaluate_text_btn = 2130968727;
        public static final int sobot_color_evaluate_text_normal = 2130968728;
        public static final int sobot_color_evaluate_text_pressed = 2130968729;
        public static final int sobot_color_item_skill_offline = 2130968730;
        public static final int sobot_color_item_skill_offline_status = 2130968731;
        public static final int sobot_color_item_skill_online = 2130968732;
        public static final int sobot_color_item_skill_post_msg = 2130968733;
        public static final int sobot_color_link = 2130968734;
        public static final int sobot_color_link_remind = 2130968735;
        public static final int sobot_color_post_msg_text_color = 2130968736;
        public static final int sobot_color_read_all = 2130968737;
        public static final int sobot_color_remind_bg = 2130968738;
        public static final int sobot_color_rlink = 2130968739;
        public static final int sobot_color_robot_name = 2130968740;
        public static final int sobot_color_setting_item_pressed = 2130968741;
        public static final int sobot_color_skill_cancel_bg = 2130968742;
        public static final int sobot_color_skill_grid_view_bg = 2130968743;
        public static final int sobot_color_suggestion = 2130968744;
        public static final int sobot_color_suggestion_history = 2130968745;
        public static final int sobot_color_title_bar_bg = 2130968746;
        public static final int sobot_color_title_bar_title = 2130968747;
        public static final int sobot_goods_info_btn_bgcolor = 2130968748;
        public static final int sobot_gray = 2130968749;
        public static final int sobot_holo_red_light = 2130968750;
        public static final int sobot_item_skill_pressed = 2130968751;
        public static final int sobot_lable_view_history_bg = 2130968752;
        public static final int sobot_lable_view_ing_bg = 2130968753;
        public static final int sobot_line_1dp = 2130968754;
        public static final int sobot_listview_remind = 2130968755;
        public static final int sobot_listview_remind_text_color = 2130968756;
        public static final int sobot_lv_message_bg = 2130968757;
        public static final int sobot_msg_text_color = 2130968758;
        public static final int sobot_msg_voice_text_color = 2130968759;
        public static final int sobot_postMsg_url_color = 2130968760;
        public static final int sobot_robot_msg_text_color = 2130968761;
        public static final int sobot_text_btn_bg = 2130968762;
        public static final int sobot_text_btn_bg_press = 2130968763;
        public static final int sobot_text_btn_color = 2130968764;
        public static final int sobot_text_btn_color_pressed = 2130968765;
        public static final int sobot_text_delete_hismsg_color = 2130968766;
        public static final int sobot_title_category_select_color = 2130968767;
        public static final int sobot_title_category_unselect_color = 2130968768;
        public static final int sobot_transparent = 2130968769;
        public static final int sobot_viewpagerbackground = 2130968770;
        public static final int sobot_welcomeBackcolor = 2130968771;
        public static final int sobot_white = 2130968772;
        public static final int spliter = 2130968773;
        public static final int status_text = 2130968774;
        public static final int tab_head = 2130968775;
        public static final int tae_sdk_login_qr_colors_highlight = 2130968776;
        public static final int text_color_black = 2130968777;
        public static final int text_color_blue = 2130968778;
        public static final int text_color_blue_a90 = 2130968779;
        public static final int text_color_gray = 2130968780;
        public static final int text_color_green = 2130968781;
        public static final int text_color_hint = 2130968782;
        public static final int text_color_orange = 2130968783;
        public static final int text_color_red = 2130968784;
        public static final int text_color_red_a90 = 2130968785;
        public static final int text_color_white = 2130968786;
        public static final int text_gray_selector = 2130968787;
        public static final int toolbar_work = 2130968788;
        public static final int transparent = 2130968789;
        public static final int video_panel_bg = 2130968790;
        public static final int viewfinder_corner = 2130968791;
        public static final int viewfinder_laser = 2130968792;
        public static final int viewfinder_mask = 2130968793;
        public static final int white = 2130968794;
        public static final int white_a19 = 2130968795;
        public static final int white_a50 = 2130968796;
        public static final int white_a90 = 2130968797;
        public static final int white_a95 = 2130968798;
        /**
         * Last color entry: 2130968799 is 0x7F0400DF, index 223, so this block holds 224
         * consecutive IDs with no gaps.
         */
        public static final int yellow = 2130968799;
    }

    /**
     * Attribute IDs, type byte 0x03, starting at 2130903040 = 0x7F030000. A value here names an
     * attribute, not the value it is given. The value set in a layout or theme must still be
     * looked up with this ID.
     */
    public static final class Attr {
        public static final int aliwx_bg_color = 2130903040;
        public static final int aliwx_chatbottom_bg = 2130903041;
        public static final int aliwx_chatbottom_expand = 2130903042;
        public static final int aliwx_chatbottom_record = 2130903043;
        public static final int aliwx_chatbottom_smily = 2130903044;
        public static final int aliwx_chatcontent_left_textcolor = 2130903045;
        public static final int aliwx_chatcontent_left_textsize = 2130903046;
        public static final int aliwx_chatcontent_right_textcolor = 2130903047;
        public static final int aliwx_chatcontent_right_textsize = 2130903048;
        public static final int aliwx_chattime_bg = 2130903049;
        public static final int aliwx_comment_left_bg = 2130903050;
        public static final int aliwx_comment_right_bg = 2130903051;
        public static final int aliwx_cvscontent_textcolor = 2130903052;
        public static final int aliwx_cvscontent_textsize = 2130903053;
        public static final int aliwx_cvsname_textcolor = 2130903054;
        public static final int aliwx_cvsnname_textsize = 2130903055;
        public static final int aliwx_cvstime_textcolor = 2130903056;
        public static final int aliwx_cvstime_textsize = 2130903057;
        /**
         * Same name as Color2.aliwx_divider_color but a different ID: 0x7F030012 here (2130903058
         * - 2130903040 = 18) against 0x7F040017 there. One names an attribute and the other a
         * color, so swapping them resolves the wrong resource type.
         */
        public static final int aliwx_divider_color = 2130903058;
        public static final int aliwx_divider_height = 2130903059;
        public static final int aliwx_record_btn_bg = 2130903060;
        public static final int aliwx_title_backgroud = 2130903061;
        public static final int aliwx_title_left_icon = 2130903062;
        public static final int aliwx_title_left_text = 2130903063;
        public static final int aliwx_title_left_textcolor = 2130903064;
        public static final int aliwx_title_left_textsize = 2130903065;
        public static final int aliwx_title_leftbutton_visible = 2130903066;
        public static final int aliwx_title_rightbutton_visible = 2130903067;
        public static final int aliwx_title_textcolor = 2130903068;
        public static final int aliwx_title_textsize = 2130903069;
        public static final int aspectRatioX = 2130903070;
        public static final int aspectRatioY = 2130903071;
        public static final int columnGap = 2130903072;
        public static final int dayBackgroundColor = 2130903073;
        public static final int dayNameLength = 2130903074;
        public static final int eventMarginVertical = 2130903075;
        public static final int eventPadding = 2130903076;
        public static final int eventTextColor = 2130903077;
        public static final int eventTextSize = 2130903078;
        public static final int firstDayOfWeek = 2130903079;
        public static final int fixAspectRatio = 2130903080;
        public static final int guidelines = 2130903081;
        public static final int headerColumnBackground = 2130903082;
        public static final int headerColumnPadding = 2130903083;
        public static final int headerColumnTextColor = 2130903084;
        public static final int headerRowBackgroundColor = 2130903085;
        public static final int headerRowPadding = 2130903086;
        /**
         * Shares its name with Color2.hint. This one is the attribute ID 0x7F03002F (index 47).
         */
        public static final int hint = 2130903087;
        public static final int hourHeight = 2130903088;
        public static final int hourSeparatorColor = 2130903089;
        public static final int hourSeparatorHeight = 2130903090;
        public static final int imageResource = 2130903091;
        public static final int img = 2130903092;
        public static final int noOfVisibleDays = 2130903093;
        public static final int overlappingEventGap = 2130903094;
        public static final int swipeActionLeft = 2130903095;
        public static final int swipeActionRight = 2130903096;
        public static final int swipeAnimationTime = 2130903097;
        public static final int swipeBackView = 2130903098;
        public static final int swipeCloseAllItemsWhenMoveList = 2130903099;
        public static final int swipeDrawableChecked = 2130903100;
        public static final int swipeDrawableUnchecked = 2130903101;
        public static final int swipeFrontView = 2130903102;
        public static final int swipeMode = 2130903103;
        public static final int swipeOffsetLeft = 2130903104;
        public static final int swipeOffsetRight = 2130903105;
        public static final int swipeOpenOnLongPress = 2130903106;
        public static final int tabIcon = 2130903107;
        public static final int tabName = 2130903108;
        public static final int textSize = 2130903109;
        public static final int title = 2130903110;
        public static final int todayBackgroundColor = 2130903111;
        /**
         * Last attribute entry, 2130903112 = 0x7F030048 (index 72), so Attr holds 73 consecutive
         * IDs.
         */
        public static final int todayHeaderTextColor = 2130903112;
    }

    /**
     * IDs with type byte 0x02, starting at 2130837504 = 0x7F020000. The 14 entries take indices 0
     * to 13 in name order.
     */
    public static final class Strings {
        /**
         * Index 0 of this type, 0x7F020000. Every later entry in the block is this value plus its
         * position.
         */
        public static final int confirm_string_cancel = 2130837504;
        public static final int confirm_string_ok = 2130837505;
        public static final int default_smiley_names = 2130837506;
        public static final int default_smiley_texts = 2130837507;
        public static final int grades = 2130837508;
        public static final int lesson_string_audio_offline_error = 2130837509;
        public static final int lesson_string_audio_register_error = 2130837510;
        public static final int lesson_string_draw_offline_error = 2130837511;
        public static final int lesson_string_draw_register_error = 2130837512;
        public static final int lesson_string_room_enter_error = 2130837513;
        public static final int lesson_string_teacher_left = 2130837514;
        public static final int settingAutority = 2130837515;
        public static final int smiley_names = 2130837516;
        /**
         * Last entry of this type, 2130837517 = 0x7F02000D (index 13).
         */
        public static final int smiley_texts = 2130837517;
    }

    /**
     * Animation resource IDs, type byte 0x01, the lowest type byte used in this file. The base is
     * 2130771968 = 0x7F010000, and the 28 entries take indices 0 to 27.
     */
    public static final class Anim {
        public static final int aliwx_alpha_fade_in = 2130771968;
        public static final int aliwx_alpha_fade_out = 2130771969;
        public static final int aliwx_menu_in = 2130771970;
        public static final int aliwx_menu_out = 2130771971;
        public static final int aliwx_slide_left_in = 2130771972;
        public static final int aliwx_slide_left_out = 2130771973;
        public static final int aliwx_slide_right_in = 2130771974;
        public static final int aliwx_slide_right_out = 2130771975;
        public static final int anim_alpha = 2130771976;
        public static final int fade_out = 2130771977;
        public static final int popup_window_in = 2130771978;
        public static final int popup_window_out = 2130771979;
        public static final int push_left_in = 2130771980;
        public static final int push_left_out = 2130771981;
        public static final int push_right_in = 2130771982;
        public static final int push_right_out = 2130771983;
        public static final int scale = 2130771984;
        public static final int scale_like = 2130771985;
        public static final int slide_in_from_bottom = 2130771986;
        public static final int slide_in_from_top = 2130771987;
        public static final int slide_out_to_bottom = 2130771988;
        public static final int slide_out_to_top = 2130771989;
        public static final int sobot_pickerview_dialog_scale_in = 2130771990;
        public static final int sobot_pickerview_dialog_scale_out = 2130771991;
        public static final int sobot_pickerview_slide_in_bottom = 2130771992;
        public static final int sobot_pickerview_slide_out_bottom = 2130771993;
        public static final int sobot_popupwindow_in = 2130771994;
        /**
         * Last animation entry: 2130771995 - 2130771968 = 27, so this is 0x7F01001B.
         */
        public static final int sobot_popupwindow_out = 2130771995;
    }
}
