package app.resources;

// Resource identifier constants, grouped by resource type.
public final class ResourceIds {

    /**
     * 图片
     */
    public static final class Drawable2 {
        /**
         * Every field here is a compile-time constant, so javac copies the number into each class
         * that reads it. A changed value reaches those readers only when they are recompiled too.
         * The same property lets these names serve as switch case labels.
         */
        public static final int wd_icon_order_empty_2x = 2131101231;
        public static final int wd_icon_set = 2131101232;
        public static final int wd_icon_shop = 2131101233;
        public static final int wd_icon_shop_2x = 2131101234;
        public static final int wd_icon_shop_2x_press = 2131101235;
        public static final int wd_icon_shop_empty = 2131101236;
        public static final int wd_icon_shop_empty_2x = 2131101237;
        public static final int wd_icon_video = 2131101238;
        public static final int wd_icon_video_2x = 2131101239;
        public static final int wd_icon_video_2x_press = 2131101240;
        public static final int wd_icon_video_empty = 2131101241;
        public static final int wd_icon_video_empty_2x = 2131101242;
        public static final int wd_icon_work = 2131101243;
        public static final int wd_icon_work_2x = 2131101244;
        public static final int wd_icon_work_2x_press = 2131101245;
        public static final int wd_icon_work_empty = 2131101246;
        public static final int wd_icon_work_empty_2x = 2131101247;
        public static final int wd_picture_head = 2131101248;
        public static final int wd_picture_head_2x = 2131101249;
        public static final int wheel_bg = 2131101250;
        public static final int wheel_val = 2131101251;
        public static final int ys_icon_camera_2x = 2131101252;
        public static final int ys_icon_infrom_2x = 2131101253;
        public static final int ys_icon_location_2x = 2131101254;
        public static final int ys_icon_micro_2x = 2131101255;
        public static final int ys_icon_picture_2x = 2131101256;
        public static final int yw_1222 = 2131101257;
    }
    /**
     * 尺寸
     */
    public static final class Dimen {
        /**
         * This class holds the ids from 0x7F050000 (2131034112) to 0x7F050110 (2131034384). The
         * high half differs from every other class here, so an int from this class never equals
         * one from another class. The bare number alone shows which class it belongs to.
         */
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
        public static final int aliwx_audio_height = 2131034114;
        public static final int aliwx_audio_minwidth = 2131034115;
        public static final int aliwx_base_edit_text_top_margin = 2131034116;
        public static final int aliwx_column_top_margin = 2131034117;
        public static final int aliwx_column_up_unit_margin = 2131034118;
        public static final int aliwx_common_btn_height = 2131034119;
        public static final int aliwx_common_checkbox_size = 2131034120;
        public static final int aliwx_common_half_safe_margin = 2131034121;
        public static final int aliwx_common_head_size = 2131034122;
        public static final int aliwx_common_quart_safe_margin = 2131034123;
        public static final int aliwx_common_safe_margin = 2131034124;
        public static final int aliwx_common_small_margin = 2131034125;
        public static final int aliwx_common_text_size = 2131034126;
        public static final int aliwx_common_two_unit_margin = 2131034127;
        public static final int aliwx_common_unit_margin = 2131034128;
        public static final int aliwx_detail_profile_padding_bottom = 2131034129;
        public static final int aliwx_detail_profile_padding_top = 2131034130;
        public static final int aliwx_editview_h = 2131034131;
        public static final int aliwx_expand_button_size = 2131034132;
        public static final int aliwx_font_first_grade = 2131034133;
        public static final int aliwx_font_fourth_grade = 2131034134;
        public static final int aliwx_font_second_grade = 2131034135;
        public static final int aliwx_font_third_grade = 2131034136;
        public static final int aliwx_font_top_grade = 2131034137;
        public static final int aliwx_friend_alpha_height = 2131034138;
        public static final int aliwx_friend_item_height = 2131034139;
        public static final int aliwx_friend_letter_size = 2131034140;
        public static final int aliwx_friend_select_btn_width = 2131034141;
        public static final int aliwx_geo_width = 2131034142;
        public static final int aliwx_gif_item_size = 2131034143;
        public static final int aliwx_imageview_button_height = 2131034144;
        public static final int aliwx_large_padding = 2131034145;
        public static final int aliwx_max_sharetext_width = 2131034146;
        public static final int aliwx_max_text_width = 2131034147;
        public static final int aliwx_message_content_margin_right = 2131034148;
        public static final int aliwx_message_item_height = 2131034149;
        public static final int aliwx_net_alert_height = 2131034150;
        public static final int aliwx_net_alert_icon_size = 2131034151;
        public static final int aliwx_normal_head_size = 2131034152;
        public static final int aliwx_popup_height = 2131034153;
        public static final int aliwx_pull_down_toast_size = 2131034154;
        public static final int aliwx_search_btn_height = 2131034155;
        public static final int aliwx_search_btn_width = 2131034156;
        public static final int aliwx_search_icon_size = 2131034157;
        public static final int aliwx_search_text_bg_height = 2131034158;
        public static final int aliwx_search_text_view_height = 2131034159;
        public static final int aliwx_search_view_height = 2131034160;
        public static final int aliwx_second_text_size = 2131034161;
        public static final int aliwx_send_button_w = 2131034162;
        public static final int aliwx_setting_margin = 2131034163;
        public static final int aliwx_singletp_vertical_img_padding_height = 2131034164;
        public static final int aliwx_smily_column_width = 2131034165;
        public static final int aliwx_smily_item_size = 2131034166;
        public static final int aliwx_title_bar_height = 2131034167;
        public static final int aliwx_title_middle_margin = 2131034168;
        public static final int aliwx_title_shadow_height = 2131034169;
        public static final int aliwx_unread_text_size = 2131034170;
        public static final int aliwx_ww_grou_indicator_size = 2131034171;
        public static final int aliwx_ww_group_bg_height = 2131034172;
        /**
         * A hole: 2131034173 lies between aliwx_ww_group_bg_height and this entry and belongs to
         * no name in this class.
         */
        public static final int avatar_large = 2131034174;
        public static final int avatar_largex = 2131034175;
        public static final int avatar_medium = 2131034176;
        public static final int avatar_small = 2131034177;
        public static final int avatar_smallx = 2131034178;
        public static final int avatar_width = 2131034179;
        /**
         * Another single skipped number: 2131034180.
         */
        public static final int book_height = 2131034181;
        public static final int book_width = 2131034182;
        public static final int border_height = 2131034183;
        public static final int border_width = 2131034184;
        public static final int bottom_height = 2131034185;
        public static final int btn_height = 2131034186;
        public static final int btn_width = 2131034187;
        public static final int chart_height = 2131034188;
        public static final int common_margin_huge = 2131034189;
        public static final int common_margin_large = 2131034190;
        public static final int common_margin_largex = 2131034191;
        public static final int common_margin_medium = 2131034192;
        public static final int common_margin_mini = 2131034193;
        public static final int common_margin_minil = 2131034194;
        public static final int common_margin_small = 2131034195;
        public static final int common_margin_smallx = 2131034196;
        public static final int common_margin_xhuge = 2131034197;
        public static final int common_margin_xlarge = 2131034198;
        public static final int common_margin_xlargex = 2131034199;
        public static final int common_margin_xxhuge = 2131034200;
        public static final int common_margin_xxlarge = 2131034201;
        public static final int common_margin_xxxlarge = 2131034202;
        public static final int common_margin_xxxxlarge = 2131034203;
        public static final int common_text_size_large = 2131034204;
        public static final int common_text_size_medium = 2131034205;
        public static final int common_text_size_mini = 2131034206;
        public static final int common_text_size_small = 2131034207;
        public static final int common_text_size_smallx = 2131034208;
        public static final int common_text_size_xlarge = 2131034209;
        public static final int common_text_size_xxlarge = 2131034210;
        public static final int conversation_view_padding = 2131034211;
        public static final int cropper_img_width = 2131034212;
        public static final int dialog_body_height = 2131034213;
        public static final int dialog_body_height_quiz = 2131034214;
        public static final int dialog_confirm_width = 2131034215;
        public static final int dialog_end_height = 2131034216;
        public static final int dialog_header_height = 2131034217;
        public static final int dialog_height = 2131034218;
        public static final int dialog_height_quiz = 2131034219;
        public static final int dialog_message_text_height = 2131034220;
        public static final int dialog_message_wdith = 2131034221;
        public static final int dialog_width = 2131034222;
        public static final int gift_center_img_height = 2131034223;
        public static final int gift_center_img_width = 2131034224;
        public static final int gift_img_medium = 2131034225;
        public static final int gift_medium = 2131034226;
        public static final int gift_receiver_txt = 2131034227;
        public static final int grid_img_height = 2131034228;
        public static final int grid_img_width = 2131034229;
        /**
         * 2131034230 is skipped, so gridview_margin is two above grid_img_width, not one.
         */
        public static final int gridview_margin = 2131034231;
        public static final int guide_btn_height = 2131034232;
        public static final int guide_btn_width = 2131034233;
        public static final int header_footer_left_right_padding = 2131034234;
        public static final int header_footer_top_bottom_padding = 2131034235;
        public static final int header_height = 2131034236;
        public static final int header_img_height = 2131034237;
        public static final int header_img_width = 2131034238;
        /**
         * Two numbers are skipped here: 2131034239 and 2131034240.
         */
        public static final int img_height = 2131034241;
        public static final int img_width = 2131034242;
        public static final int indicator_corner_radius = 2131034243;
        public static final int indicator_internal_padding = 2131034244;
        public static final int indicator_right_padding = 2131034245;
        public static final int like_anim_size = 2131034246;
        /**
         * Seven numbers are skipped: like_anim_size is 2131034246 and this is 2131034254.
         */
        public static final int month_day_height = 2131034254;
        public static final int open_bottom_height = 2131034255;
        public static final int open_right_width = 2131034256;
        public static final int paper_img_height = 2131034259;
        public static final int paper_img_width = 2131034260;
        public static final int quiz_select_img = 2131034263;
        public static final int reader_bar_size = 2131034264;
        public static final int recommend_view_height = 2131034265;
        public static final int red_dot = 2131034266;
        public static final int rotation_img_height = 2131034268;
        public static final int rotation_img_margin = 2131034269;
        public static final int rotation_img_width = 2131034270;
        /**
         * Four numbers, 2131034271 to 2131034274, are skipped before this entry.
         */
        public static final int schedule_tab_height = 2131034275;
        public static final int schedule_title_height = 2131034276;
        public static final int schedule_title_width = 2131034277;
        public static final int schedule_week_event_dot_y_off = 2131034278;
        public static final int select_dialog_width = 2131034279;
        public static final int smallq_avatar_bottom = 2131034280;
        public static final int smallq_avatar_size = 2131034281;
        public static final int smallq_body_bottom = 2131034282;
        public static final int smallq_chair_bottom = 2131034283;
        public static final int smallq_head_bottom = 2131034284;
        public static final int smallq_header_bottom = 2131034285;
        public static final int smallq_height = 2131034286;
        public static final int smallq_nick_top = 2131034287;
        public static final int smallq_table_size = 2131034288;
        public static final int smallq_teacher_size = 2131034289;
        /**
         * The widest hole in this class: from 2131034289 to 2131034367 is a step of 78, so 77
         * numbers sit unused between the smallq_ and tab_ entries.
         */
        public static final int tab_head_height = 2131034367;
        public static final int toolbar_top_height = 2131034368;
        /**
         * 2131034369 and 2131034370 are skipped.
         */
        public static final int video_panel_audio_height = 2131034371;
        public static final int video_panel_audio_width = 2131034372;
        public static final int video_panel_caption_height = 2131034373;
        public static final int video_panel_content_height = 2131034374;
        public static final int video_panel_face_height = 2131034375;
        public static final int video_panel_face_width = 2131034376;
        public static final int video_panel_height = 2131034377;
        public static final int video_panel_margin = 2131034378;
        public static final int video_panel_switch_height = 2131034379;
        public static final int video_panel_switch_radius = 2131034380;
        public static final int video_panel_title_height = 2131034381;
        public static final int video_panel_video_height = 2131034382;
        public static final int video_panel_width = 2131034383;
        public static final int ygrid_view_height = 2131034384;
    }
    /**
     * 颜色
     */
    public static final class Color2 {
        /**
         * This class holds the ids from 0x7F040000 (2130968576) to 0x7F0400DF (2130968799). The
         * aliwx_ entries from here to aliwx_wxtribe_title_color form one dense run, 2130968576 to
         * 2130968640.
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
        public static final int aliwx_white = 2130968633;
        public static final int aliwx_white_btn_text_color = 2130968634;
        public static final int aliwx_wq_common_button_disable_color = 2130968635;
        public static final int aliwx_wq_common_green_button_color = 2130968636;
        public static final int aliwx_wq_common_green_button_press_color = 2130968637;
        public static final int aliwx_wq_common_grey_button_color = 2130968638;
        public static final int aliwx_wq_common_grey_button_press_color = 2130968639;
        public static final int aliwx_wxtribe_title_color = 2130968640;
        /**
         * 2130968641 is skipped between the aliwx_ entries and the bg_ entries.
         */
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
        /**
         * 2130968667 is skipped, so dialog_body is two above contents_text.
         */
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
        /**
         * 2130968681 is skipped between gray and gray_blue_enable.
         */
        public static final int gray_blue_enable = 2130968682;
        public static final int grid_bg = 2130968683;
        public static final int grid_border = 2130968684;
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
        /**
         * A step of 77: selector_yellow_white is 2130968696 and spliter is 2130968773, leaving 76
         * numbers unused. From here to the end the run is dense again.
         */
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
        public static final int yellow = 2130968799;
    }

    /**
     * 属性
     */
    public static final class Layout2 {
        /**
         * This class is a dense run of 30 ids, 0x7F030000 (2130903040) to 0x7F03001D (2130903069).
         * Each name's id is its position in the alphabetical list plus 2130903040. For example,
         * aliwx_divider_color is the 19th name, so its id is 2130903040 + 18 = 2130903058.
         */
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
    }
    /**
     * 数组
     */
    public static final class Strings {
        /**
         * A dense run of 14 ids, 0x7F020000 (2130837504) to 0x7F02000D (2130837517), in
         * alphabetical order of name. settingAutority is the only mixed-case name, and it still
         * sorts between lesson_ and smiley_.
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
        public static final int smiley_texts = 2130837517;
    }

    /**
     * 动画
     */

    public static final class Anim {
        /**
         * This class holds the ids from 0x7F010000 (2130771968) to 0x7F010015 (2130771989). The
         * aliwx_ entries are dense, 2130771968 to 2130771975.
         */
        public static final int aliwx_alpha_fade_in = 2130771968;
        public static final int aliwx_alpha_fade_out = 2130771969;
        public static final int aliwx_menu_in = 2130771970;
        public static final int aliwx_menu_out = 2130771971;
        public static final int aliwx_slide_left_in = 2130771972;
        public static final int aliwx_slide_left_out = 2130771973;
        public static final int aliwx_slide_right_in = 2130771974;
        public static final int aliwx_slide_right_out = 2130771975;
        /**
         * 2130771976 is skipped, so fade_out is two above aliwx_slide_right_out.
         */
        public static final int fade_out = 2130771977;
        public static final int popup_window_in = 2130771978;
        public static final int popup_window_out = 2130771979;
        /**
         * Four numbers, 2130771980 to 2130771983, are skipped between popup_window_out and scale.
         * The remaining entries run dense to 2130771989.
         */
        public static final int scale = 2130771984;
        public static final int scale_like = 2130771985;
        public static final int slide_in_from_bottom = 2130771986;
        public static final int slide_in_from_top = 2130771987;
        public static final int slide_out_to_bottom = 2130771988;
        public static final int slide_out_to_top = 2130771989;
    }
}
