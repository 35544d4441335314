package com.nordabex.android.core;

/**
 * 资源常量ID
 */
public final class ResourceIds {

    /**
     * 颜色常量
     */
    public static final class Color {
        // 自定义颜色
        public static final int spliter = 2130968773;
        /**
         * Each value is a packed Android resource ID in the form 0xPPTTEEEE, holding a package
         * byte, a type byte and a 16-bit entry. For example, white is 2130968794, which is
         * 0x7F0400DA: package 0x7F, type 0x04, entry 0xDA (218). Every constant in Color shares
         * the 0x7F04 prefix. These are compile-time constants, so Java copies the number into
         * every class that reads them. Changing a value here only reaches callers that are
         * recompiled.
         */
        public static final int white = 2130968794;
        public static final int transparent = 2130968789;
        /**
         * Within a type, entry numbers follow the ASCII order of the names, not the order of
         * declaration. The bg_color_* group shows this: black_mask is 0x41, blue 0x42, gray 0x43,
         * green 0x44, light_gray 0x45, red 0x46, white 0x47, and bg_gray_f5 is 0x48. These numbers
         * do not update themselves. If a resource name is added or removed and the table is
         * regenerated, every later entry shifts and the constants here point at a neighbour.
         */
        public static final int bg_color_gray = 2130968643;
        public static final int bg_color_light_gray = 2130968645;
        public static final int bg_gray_f5 = 2130968648;
        public static final int bg_color_green = 2130968644;
        public static final int bg_color_red = 2130968646;
        public static final int bg_color_blue = 2130968642;
        public static final int bg_color_black_mask = 2130968641;
        public static final int bg_color_white = 2130968647;
        public static final int text_color_green = 2130968781;
        public static final int text_color_white = 2130968786;
        public static final int text_color_red = 2130968784;
        public static final int gray = 2130968680;
        public static final int white_a19 = 2130968795;
        public static final int white_a50 = 2130968796;
        public static final int black_a80 = 2130968651;
        public static final int white_a90 = 2130968797;
        public static final int yellow = 2130968799;
        public static final int blue_gray = 2130968653;
        public static final int dialog_head = 2130968671;
        public static final int dialog_body = 2130968668;
        public static final int dialog_end = 2130968670;
        public static final int red = 2130968690;
        public static final int encode_view = 2130968672;
        public static final int result_view = 2130968694;
        public static final int result_points = 2130968692;
        public static final int text_color_hint = 2130968782;
        /**
         * AttrIds also declares a field named hint, with type byte 0x03 (2130903087). The two are
         * different resources. Refer to them as Color.hint and AttrIds.hint; static imports of
         * both would clash.
         */
        public static final int hint = 2130968685;
        public static final int black = 2130968650;
        public static final int gray_a50 = 2130968681;
        public static final int color_title = 2130968665;
        public static final int color_reading = 2130968663;
        public static final int color_reading_selected = 2130968664;
        public static final int color_content = 2130968660;
        public static final int color_header = 2130968661;
        public static final int blue = 2130968652;
        public static final int province_line_border = 2130968688;
        public static final int color_night_mode = 2130968662;
        public static final int grid_border = 2130968684;
        public static final int grid_bg = 2130968683;
        public static final int btn_blue = 2130968654;
        public static final int btn_blue_click = 2130968655;
        public static final int btn_gray = 2130968657;
        public static final int btn_gray_click = 2130968658;
        public static final int btn_blue_unable = 2130968656;
        public static final int gray_blue_enable = 2130968682;
        /**
         * The sobot_* colors take entries 0xB9 to 0x104 as one run, because their names sort
         * together. spliter comes directly after sobot_white (2130968772) at 2130968773, since
         * "sp" sorts after "so".
         */
        public static final int sobot_bg_black = 2130968713;
        public static final int sobot_bg_white = 2130968714;
        public static final int sobot_white = 2130968772;
        public static final int sobot_color = 2130968717;
        public static final int sobot_transparent = 2130968769;
        public static final int sobot_gray = 2130968749;
        public static final int sobot_holo_red_light = 2130968750;
        public static final int sobot_text_btn_bg = 2130968762;
        public static final int sobot_text_btn_bg_press = 2130968763;
        public static final int sobot_text_btn_color_pressed = 2130968765;
        public static final int sobot_color_title_bar_bg = 2130968746;
        public static final int sobot_color_title_bar_title = 2130968747;
        public static final int sobot_title_category_select_color = 2130968767;
        public static final int sobot_title_category_unselect_color = 2130968768;
        public static final int sobot_msg_text_color = 2130968758;
        public static final int sobot_msg_voice_text_color = 2130968759;
        public static final int sobot_robot_msg_text_color = 2130968761;
        public static final int sobot_text_btn_color = 2130968764;
        public static final int sobot_postMsg_url_color = 2130968760;
        public static final int sobot_lable_view_ing_bg = 2130968753;
        public static final int sobot_lable_view_history_bg = 2130968752;
        public static final int sobot_item_skill_pressed = 2130968751;
        public static final int selector_yellow_white = 2130968696;
        public static final int selector_gray_white = 2130968695;
        public static final int dialog_content = 2130968669;
        public static final int text_color_blue = 2130968778;
        public static final int text_gray_selector = 2130968787;
        public static final int toolbar_work = 2130968788;
        public static final int reader_bar_background = 2130968689;
        public static final int contents_text = 2130968666;
        public static final int status_text = 2130968774;
        public static final int possible_result_points = 2130968687;
        public static final int viewfinder_corner = 2130968791;
        public static final int viewfinder_mask = 2130968793;
        public static final int viewfinder_laser = 2130968792;
        public static final int result_minor_text = 2130968691;
        public static final int result_text = 2130968693;
        public static final int text_color_black = 2130968777;
        public static final int text_color_gray = 2130968780;
        public static final int text_color_orange = 2130968783;
        public static final int text_color_red_a90 = 2130968785;
        public static final int circle_special = 2130968659;
        public static final int event_color_01 = 2130968673;
        public static final int event_color_02 = 2130968674;
        public static final int event_color_03 = 2130968675;
        public static final int event_color_04 = 2130968676;
        public static final int dark_yellow = 2130968667;
        public static final int event_color_gray = 2130968678;
        public static final int event_color_blue = 2130968677;
        public static final int event_color_red = 2130968679;
        public static final int tab_head = 2130968775;
        public static final int sobot_line_1dp = 2130968754;
        public static final int lesson_open_green = 2130968686;
        public static final int sobot_viewpagerbackground = 2130968770;
        public static final int bg_progress = 2130968649;
        public static final int white_a95 = 2130968798;
        public static final int text_color_blue_a90 = 2130968779;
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
        public static final int sobot_btn_send_selector_color = 2130968715;
        public static final int sobot_btn_text_color = 2130968716;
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
        public static final int sobot_goods_info_btn_bgcolor = 2130968748;
        public static final int sobot_listview_remind = 2130968755;
        public static final int sobot_listview_remind_text_color = 2130968756;
        public static final int sobot_lv_message_bg = 2130968757;
        public static final int sobot_text_delete_hismsg_color = 2130968766;
        public static final int sobot_welcomeBackcolor = 2130968771;
    }

    /**
     * 尺寸
     */
    public static final class DimenIds {
        /**
         * Dimension IDs use type byte 0x05. For example, avatar_width is 2131034179, which is
         * 0x7F050043 (entry 67). Entries here run from 0x3E (avatar_large, 2131034174) up to 0x110
         * (ygrid_view_height, 2131034384). An entry can go past one byte because the entry field
         * is 16 bits.
         */
        public static final int avatar_width = 2131034179;
        public static final int border_width = 2131034184;
        public static final int common_margin_mini = 2131034193;
        public static final int common_margin_minil = 2131034194;
        public static final int common_margin_small = 2131034195;
        public static final int common_margin_smallx = 2131034196;
        public static final int common_margin_medium = 2131034192;
        public static final int common_margin_xlarge = 2131034198;
        public static final int common_margin_xhuge = 2131034197;
        /**
         * These margin names are numbered by spelling, not by size. huge is 2131034189, large
         * 2131034190, largex 2131034191, medium 2131034192 and mini 2131034193. The order of these
         * IDs says nothing about the dimension values they resolve to.
         */
        public static final int common_margin_huge = 2131034189;
        public static final int common_margin_xxlarge = 2131034201;
        public static final int common_margin_large = 2131034190;
        public static final int common_margin_largex = 2131034191;
        public static final int common_margin_xxhuge = 2131034200;
        public static final int common_margin_xlargex = 2131034199;
        public static final int common_margin_xxxlarge = 2131034202;
        public static final int common_margin_xxxxlarge = 2131034203;
        public static final int common_text_size_mini = 2131034206;
        public static final int common_text_size_smallx = 2131034208;
        public static final int common_text_size_small = 2131034207;
        public static final int common_text_size_medium = 2131034205;
        public static final int common_text_size_large = 2131034204;
        public static final int common_text_size_xlarge = 2131034209;
        public static final int common_text_size_xxlarge = 2131034210;
        public static final int toolbar_top_height = 2131034368;
        public static final int reader_bar_size = 2131034264;
        public static final int recommend_view_height = 2131034265;
        public static final int dialog_confirm_width = 2131034215;
        public static final int dialog_width = 2131034222;
        public static final int dialog_header_height = 2131034217;
        public static final int dialog_body_height = 2131034213;
        public static final int dialog_end_height = 2131034216;
        public static final int border_height = 2131034183;
        public static final int dialog_height = 2131034218;
        public static final int gridview_margin = 2131034231;
        public static final int ygrid_view_height = 2131034384;
        public static final int avatar_large = 2131034174;
        public static final int avatar_largex = 2131034175;
        public static final int avatar_medium = 2131034176;
        public static final int avatar_small = 2131034177;
        public static final int avatar_smallx = 2131034178;
        public static final int indicator_corner_radius = 2131034243;
        public static final int indicator_right_padding = 2131034245;
        public static final int indicator_internal_padding = 2131034244;
        public static final int smallq_table_size = 2131034288;
        public static final int smallq_height = 2131034286;
        public static final int smallq_teacher_size = 2131034289;
        public static final int smallq_avatar_size = 2131034281;
        public static final int smallq_head_bottom = 2131034284;
        public static final int smallq_avatar_bottom = 2131034280;
        public static final int smallq_header_bottom = 2131034285;
        public static final int smallq_body_bottom = 2131034282;
        public static final int smallq_chair_bottom = 2131034283;
        public static final int smallq_nick_top = 2131034287;
        public static final int paper_img_width = 2131034260;
        public static final int paper_img_height = 2131034259;
        public static final int rotation_img_width = 2131034270;
        public static final int rotation_img_height = 2131034268;
        public static final int rotation_img_margin = 2131034269;
        public static final int conversation_view_padding = 2131034211;
        public static final int grid_img_width = 2131034229;
        public static final int grid_img_height = 2131034228;
        public static final int img_width = 2131034242;
        public static final int img_height = 2131034241;
        public static final int header_img_width = 2131034238;
        public static final int header_img_height = 2131034237;
        public static final int header_height = 2131034236;
        public static final int btn_width = 2131034187;
        public static final int btn_height = 2131034186;
        public static final int tab_head_height = 2131034367;
        public static final int chart_height = 2131034188;
        public static final int header_footer_left_right_padding = 2131034234;
        public static final int header_footer_top_bottom_padding = 2131034235;
        public static final int month_day_height = 2131034254;
        public static final int guide_btn_width = 2131034233;
        public static final int guide_btn_height = 2131034232;
        public static final int select_dialog_width = 2131034279;
        public static final int like_anim_size = 2131034246;
        public static final int gift_medium = 2131034226;
        public static final int gift_img_medium = 2131034225;
        public static final int gift_receiver_txt = 2131034227;
        public static final int gift_center_img_width = 2131034224;
        public static final int gift_center_img_height = 2131034223;
        public static final int book_width = 2131034182;
        public static final int book_height = 2131034181;
        public static final int cropper_img_width = 2131034212;
        public static final int open_bottom_height = 2131034255;
        public static final int open_right_width = 2131034256;
        public static final int quiz_select_img = 2131034263;
        public static final int dialog_height_quiz = 2131034219;
        public static final int dialog_body_height_quiz = 2131034214;
        public static final int dialog_message_wdith = 2131034221;
        public static final int dialog_message_text_height = 2131034220;
        public static final int bottom_height = 2131034185;
        public static final int schedule_tab_height = 2131034275;
        public static final int schedule_title_height = 2131034276;
        public static final int schedule_title_width = 2131034277;
        public static final int schedule_week_event_dot_y_off = 2131034278;
        public static final int red_dot = 2131034266;
        /**
         * Upper-case letters sort before lower-case ones, so the sobot_DIMEN_* and sobot_FUDIMEN_*
         * IDs (0x122 to 0x150) come before sobot_activity_horizontal_margin (2131034337, 0x151).
         */
        public static final int sobot_DIMEN_96PX = 2131034335;
        public static final int sobot_DIMEN_5PX = 2131034326;
        public static final int sobot_FUDIMEN_7PX = 2131034336;
        /**
         * The digits in these names sort as text, not as numbers. sobot_DIMEN_100PX is 2131034290,
         * 1037PX is 2131034291, 107PX is 2131034292, 108PX is 2131034293 and 10PX is 2131034294.
         * 10PX lands after 108PX because 'P' sorts after '8'. The number in a name is only part of
         * the name; it is not the resolved dimension.
         */
        public static final int sobot_DIMEN_100PX = 2131034290;
        public static final int sobot_DIMEN_180PX = 2131034304;
        public static final int sobot_DIMEN_20PX = 2131034306;
        public static final int sobot_DIMEN_12PX = 2131034297;
        public static final int sobot_DIMEN_1400PX = 2131034299;
        public static final int sobot_DIMEN_60PX = 2131034327;
        public static final int sobot_DIMEN_432PX = 2131034318;
        public static final int sobot_DIMEN_576PX = 2131034325;
        public static final int sobot_DIMEN_624PX = 2131034328;
        public static final int sobot_DIMEN_7PX = 2131034333;
        public static final int sobot_DIMEN_10PX = 2131034294;
        public static final int sobot_DIMEN_1037PX = 2131034291;
        public static final int sobot_DIMEN_481PX = 2131034321;
        public static final int sobot_DIMEN_108PX = 2131034293;
        public static final int sobot_DIMEN_72PX = 2131034331;
        public static final int sobot_emoticon_view_indicator_height = 2131034341;
        public static final int sobot_emoticon_view_indicator_margin_t = 2131034342;
        public static final int sobot_emoticon_view_indicator_padding_b = 2131034343;
        public static final int sobot_item_qr_divider = 2131034345;
        public static final int sobot_text_font_large = 2131034355;
        public static final int sobot_text_font_normal = 2131034356;
        public static final int sobot_DIMEN_15PX = 2131034302;
        public static final int sobot_DIMEN_48PX = 2131034322;
        public static final int sobot_text_font_small = 2131034357;
        public static final int sobot_DIMEN_13PX = 2131034298;
        public static final int sobot_DIMEN_192PX = 2131034305;
        public static final int sobot_activity_horizontal_margin = 2131034337;
        public static final int sobot_activity_vertical_margin = 2131034338;
        public static final int sobot_DIMEN_36PX = 2131034316;
        public static final int sobot_list_divider_height = 2131034346;
        public static final int sobot_pic_img_width = 2131034353;
        /**
         * The xlistview widths also sort as text. width_10 is 2131034360, width_3 is 2131034361,
         * width_30 is 2131034362, width_35 is 2131034363, width_40 is 2131034364 and width_60 is
         * 2131034365. ts_layout_width_12 comes last at 2131034366.
         */
        public static final int sobot_xlistview_ts_layout_width_12 = 2131034366;
        public static final int sobot_xlistview_layout_width_10 = 2131034360;
        public static final int sobot_xlistview_layout_width_60 = 2131034365;
        public static final int sobot_xlistview_layout_width_40 = 2131034364;
        public static final int sobot_xlistview_layout_width_30 = 2131034362;
        public static final int sobot_btn_send_text_size = 2131034340;
        public static final int sobot_xlistview_layout_width_35 = 2131034363;
        public static final int sobot_listview_remind_text_size = 2131034347;
        public static final int sobot_robot_msg_text_size = 2131034354;
        public static final int sobot_text_title = 2131034359;
        public static final int sobot_msg_voice_text_size = 2131034352;
        public static final int sobot_msg_text_size = 2131034351;
        public static final int sobot_DIMEN_300PX = 2131034315;
        public static final int sobot_DIMEN_264PX = 2131034310;
        public static final int sobot_DIMEN_288PX = 2131034313;
        public static final int sobot_DIMEN_289PX = 2131034314;
        public static final int sobot_DIMEN_240PX = 2131034308;
        public static final int sobot_DIMEN_625PX = 2131034329;
        public static final int sobot_DIMEN_120PX = 2131034296;
        public static final int sobot_DIMEN_84PX = 2131034334;
        public static final int sobot_DIMEN_116PX = 2131034295;
        public static final int sobot_DIMEN_144PX = 2131034300;
        public static final int sobot_DIMEN_276PX = 2131034312;
        public static final int sobot_bbuton_rounded_corner_radius = 2131034339;
        public static final int sobot_max_panel_height = 2131034348;
        public static final int sobot_min_panel_height = 2131034350;
        public static final int sobot_min_keyboard_height = 2131034349;
        public static final int sobot_text_font_small_16sp = 2131034358;
        public static final int sobot_item_emoticon_size_default = 2131034344;
        public static final int sobot_DIMEN_44PX = 2131034319;
        public static final int sobot_DIMEN_504PX = 2131034323;
        public static final int sobot_DIMEN_168PX = 2131034303;
        public static final int sobot_DIMEN_107PX = 2131034292;
        public static final int sobot_DIMEN_68PX = 2131034330;
        public static final int sobot_DIMEN_480PX = 2131034320;
        public static final int sobot_DIMEN_21PX = 2131034307;
        public static final int sobot_DIMEN_26PX = 2131034311;
        public static final int sobot_DIMEN_552PX = 2131034324;
        public static final int sobot_DIMEN_77PX = 2131034332;
        public static final int sobot_DIMEN_24PX = 2131034309;
        public static final int sobot_DIMEN_40PX = 2131034317;
        public static final int sobot_DIMEN_14PX = 2131034301;
        public static final int sobot_xlistview_layout_width_3 = 2131034361;
    }

    /**
     * 主题属性，自定义View的属性
     */
    public static final class AttrIds {
        // 控件的图标
        public static final int tabIcon = 2130903107;
        // 控件的名称
        public static final int tabName = 2130903108;
        // 控件Hint提示
        public static final int hint = 2130903087;
        // 控件图标
        public static final int img = 2130903092;
        // 控件标题
        public static final int title = 2130903110;
        // Swipe : Front View
        public static final int swipeFrontView = 2130903102;
        // Swipe : Back View
        public static final int swipeBackView = 2130903098;
        // Action when swiping to the left
        public static final int swipeActionLeft = 2130903095;
        // Action when swiping to the right
        public static final int swipeActionRight = 2130903096;
        /**
         * Attribute IDs use type byte 0x03. This one is 2130903099, or 0x7F03003B. An int[] built
         * from these constants for Context.obtainStyledAttributes has to be sorted in ascending
         * order, and the declaration order here is not. For example, swipeFrontView (2130903102)
         * is declared before swipeBackView (2130903098).
         */
        public static final int swipeCloseAllItemsWhenMoveList = 2130903099;
        // Open on long press
        public static final int swipeOpenOnLongPress = 2130903106;
        // Swipe animation time
        public static final int swipeAnimationTime = 2130903097;
        // Swipe offset left
        public static final int swipeOffsetLeft = 2130903104;
        // Swipe offset right
        public static final int swipeOffsetRight = 2130903105;
        // Swipe drawable checked
        public static final int swipeDrawableChecked = 2130903100;
        // Swipe drawable unchecked
        public static final int swipeDrawableUnchecked = 2130903101;
        // Swipe mode
        public static final int swipeMode = 2130903103;
        /**
         * aspectRatioX is the lowest attribute ID here: 2130903070, or 0x7F03001E (entry 30).
         * aspectRatioY is the next entry, 2130903071. The attributes in this class span entries 30
         * to 72 (firstDayOfWeek through todayHeaderTextColor in ID terms: 2130903070 to
         * 2130903112).
         */
        public static final int aspectRatioX = 2130903070;
        public static final int aspectRatioY = 2130903071;
        public static final int fixAspectRatio = 2130903080;
        public static final int guidelines = 2130903081;
        public static final int imageResource = 2130903091;
        public static final int dayBackgroundColor = 2130903073;
        public static final int eventTextColor = 2130903077;
        public static final int eventTextSize = 2130903078;
        public static final int headerColumnBackground = 2130903082;
        public static final int headerColumnPadding = 2130903083;
        public static final int headerColumnTextColor = 2130903084;
        public static final int headerRowBackgroundColor = 2130903085;
        public static final int headerRowPadding = 2130903086;
        /**
         * columnGap (2130903072) is declared late but sorts early. In ID order it sits between
         * aspectRatioY (2130903071) and dayBackgroundColor (2130903073).
         */
        public static final int columnGap = 2130903072;
        public static final int noOfVisibleDays = 2130903093;
        public static final int todayHeaderTextColor = 2130903112;
        public static final int todayBackgroundColor = 2130903111;
        public static final int dayNameLength = 2130903074;
        public static final int overlappingEventGap = 2130903094;
        public static final int eventMarginVertical = 2130903075;
        public static final int textSize = 2130903109;
        public static final int hourSeparatorColor = 2130903089;
        public static final int hourHeight = 2130903088;
        public static final int hourSeparatorHeight = 2130903090;
        public static final int eventPadding = 2130903076;
        public static final int firstDayOfWeek = 2130903079;
    }

    /**
     * These constants all use type byte 0x02. The fourteen fields cover entries 0 to 13
     * (2130837504 to 2130837517) with no gaps. confirm_string_cancel is entry 0, and smiley_texts
     * is entry 13.
     */
    public static final class StringIds {
        /**
         * default_smiley_names and default_smiley_texts are adjacent entries, 2130837506 and
         * 2130837507, as are smiley_names and smiley_texts at 2130837516 and 2130837517. Each pair
         * stays together only because their names share a prefix.
         */
        public static final int default_smiley_names = 2130837506;
        public static final int default_smiley_texts = 2130837507;
        public static final int smiley_names = 2130837516;
        public static final int smiley_texts = 2130837517;
        public static final int grades = 2130837508;
        public static final int confirm_string_ok = 2130837505;
        public static final int confirm_string_cancel = 2130837504;
        /**
         * The lesson_string_* IDs follow their name order. audio_offline_error is 2130837509,
         * audio_register_error 2130837510, draw_offline_error 2130837511, draw_register_error
         * 2130837512, room_enter_error 2130837513 and teacher_left 2130837514.
         */
        public static final int lesson_string_room_enter_error = 2130837513;
        public static final int lesson_string_draw_offline_error = 2130837511;
        public static final int lesson_string_draw_register_error = 2130837512;
        public static final int lesson_string_audio_register_error = 2130837510;
        public static final int lesson_string_audio_offline_error = 2130837509;
        public static final int lesson_string_teacher_left = 2130837514;
        /**
         * settingAutority is entry 0x0B (2130837515). Upper-case 'A' sorts before lower-case
         * letters, so it comes before smiley_names (2130837516), not after.
         */
        public static final int settingAutority = 2130837515;
    }

    /**
     * 动画资源ID
     */
    public static final class AnimIds {
        /**
         * Animation IDs use type byte 0x01. anim_alpha is 2130771976, or 0x7F010008. The constants
         * in this class span entries 0x08 to 0x1B (2130771976 to 2130771995).
         */
        public static final int anim_alpha = 2130771976;
        public static final int fade_out = 2130771977;
        /**
         * push_left_in (2130771980) sits four entries after fade_out (2130771977). The entries
         * 2130771978 and 2130771979 between them are not declared in this class.
         */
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
        /**
         * The sobot_* animation IDs run from 2130771990 to 2130771995 in name order. The
         * pickerview_dialog pair comes first, then pickerview_slide, then popupwindow.
         */
        public static final int sobot_pickerview_dialog_scale_in = 2130771990;
        public static final int sobot_pickerview_dialog_scale_out = 2130771991;
        public static final int sobot_pickerview_slide_in_bottom = 2130771992;
        public static final int sobot_pickerview_slide_out_bottom = 2130771993;
        public static final int sobot_popupwindow_in = 2130771994;
        public static final int sobot_popupwindow_out = 2130771995;
    }
}
