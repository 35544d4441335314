package com.nordabex.android.student;

/**
 * Holds drawable resource IDs as compile-time int constants. Because each field is static final
 * with a constant initializer, javac copies the value into every class that reads it, so changing
 * a number here has no effect on callers until they are recompiled too.
 */
public final class ResourceIds {

    /**
     * Every constant in this class is exactly one greater than the one above it, in the order the
     * names appear. The first is 2131100018 (bg_teacher) and the last is 2131100398
     * (ic_quality_good_orange), giving 381 distinct values with no gaps and no duplicates.
     * Inserting, removing or renaming an entry means every later value must shift to keep that run
     * intact.
     */
    public static final class Drawable2 {
        /**
         * Entries are ordered by plain character comparison of their names, not by meaning. A
         * value therefore depends on how many names sort before it, not on what the drawable is.
         */
        public static final int bg_teacher = 2131100018;
        public static final int bg_white_gray_selector = 2131100019;
        public static final int birth_cake = 2131100020;
        public static final int birth_cake_btn = 2131100021;
        public static final int birth_cake_txt = 2131100022;
        public static final int birth_praise_bottom = 2131100023;
        public static final int birth_praise_top = 2131100024;
        public static final int birthday_hat = 2131100025;
        public static final int blue_indicator_2x = 2131100026;
        public static final int blue_point = 2131100027;
        public static final int book_default = 2131100028;
        public static final int btn_back_nor = 2131100029;
        public static final int btn_blue = 2131100030;
        public static final int btn_blue_selector = 2131100031;
        public static final int btn_blue_solid = 2131100032;
        public static final int btn_blue_solid_click = 2131100033;
        public static final int btn_blue_solid_unable = 2131100034;
        public static final int btn_blue_stroke = 2131100035;
        public static final int btn_blue_stroke_small = 2131100036;
        public static final int btn_gray = 2131100037;
        public static final int btn_gray_solid = 2131100038;
        public static final int btn_gray_stroke = 2131100039;
        public static final int btn_gray_stroke_click = 2131100040;
        public static final int btn_gray_stroke_small = 2131100041;
        public static final int btn_lesson_open_green_stroke = 2131100042;
        public static final int btn_orange_selector = 2131100043;
        public static final int btn_orange_solid = 2131100044;
        public static final int btn_orange_solid_click = 2131100045;
        public static final int btn_orange_stroke = 2131100046;
        public static final int btn_yellow_stroke_small = 2131100047;
        /**
         * A name that is a prefix of another sorts first. For example, button (2131100048) comes
         * right before button_2x (2131100049), and btn_blue (2131100030) comes before
         * btn_blue_selector (2131100031).
         */
        public static final int button = 2131100048;
        public static final int button_2x = 2131100049;
        public static final int classic_platform_corners_bg = 2131100050;
        public static final int close = 2131100051;
        public static final int cloud_1 = 2131100052;
        public static final int cloud_2 = 2131100053;
        public static final int color_tab_text = 2131100054;
        public static final int color_text = 2131100055;
        public static final int com_taobao_tae_sdk_root_cer = 2131100056;
        public static final int com_taobao_tae_sdk_simple_toast_bg = 2131100057;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_addpicture = 2131100058;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_delete_drawable = 2131100059;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_rounded_edittext = 2131100060;
        public static final int com_taobao_tae_sdk_web_view_menu_item_bg = 2131100061;
        public static final int com_taobao_tae_sdk_web_view_title_bar_back = 2131100062;
        public static final int com_taobao_tae_sdk_web_view_title_bar_close = 2131100063;
        public static final int com_taobao_tae_sdk_web_view_title_bar_more = 2131100064;
        public static final int corner_retangle_blue = 2131100065;
        public static final int corner_retangle_gray = 2131100066;
        public static final int count_down_1 = 2131100067;
        public static final int count_down_2 = 2131100068;
        public static final int count_down_3 = 2131100069;
        public static final int course_pic_default = 2131100070;
        public static final int course_type_1v1 = 2131100071;
        public static final int course_type_small_class = 2131100072;
        public static final int curve_line = 2131100073;
        public static final int dash = 2131100074;
        public static final int dash_line = 2131100075;
        public static final int dash_q = 2131100076;
        public static final int dash_repeat = 2131100077;
        public static final int dash_repeat_q = 2131100078;
        public static final int default_course_null = 2131100079;
        public static final int default_empty_page = 2131100080;
        public static final int default_ptr_flip = 2131100081;
        public static final int default_ptr_rotate = 2131100082;
        public static final int dialog_body_round = 2131100083;
        public static final int dialog_body_round_white = 2131100084;
        public static final int dialog_end_round = 2131100085;
        public static final int dialog_header_round = 2131100086;
        public static final int divider_padding = 2131100087;
        public static final int dot = 2131100088;
        public static final int earphone = 2131100089;
        public static final int edittext_back = 2131100090;
        /**
         * The expression_N numbers follow string order, not numeric order. So expression_1 is
         * 2131100091, expression_10 is 2131100092, expression_100 is 2131100093, and expression_2
         * is only reached at 2131100108. An ID cannot be computed as a base plus N. Code that
         * picks an expression by index needs an explicit mapping from N to the constant.
         */
        public static final int expression_1 = 2131100091;
        /**
         * expression_10 through expression_105 follow expression_1 directly because '0' sorts
         * before any later digit. Six hundred-range names (100 to 105) then sit ahead of
         * expression_11.
         */
        public static final int expression_10 = 2131100092;
        public static final int expression_100 = 2131100093;
        public static final int expression_101 = 2131100094;
        public static final int expression_102 = 2131100095;
        public static final int expression_103 = 2131100096;
        public static final int expression_104 = 2131100097;
        public static final int expression_105 = 2131100098;
        /**
         * expression_11 is 2131100099, eight above expression_1. The seven entries between them
         * are expression_10 and expression_100 to expression_105.
         */
        public static final int expression_11 = 2131100099;
        public static final int expression_12 = 2131100100;
        public static final int expression_13 = 2131100101;
        public static final int expression_14 = 2131100102;
        public static final int expression_15 = 2131100103;
        public static final int expression_16 = 2131100104;
        public static final int expression_17 = 2131100105;
        public static final int expression_18 = 2131100106;
        public static final int expression_19 = 2131100107;
        /**
         * expression_2 is 2131100108. This is 17 above expression_1, because expression_10 to
         * expression_19 and expression_100 to expression_105 all sort in between.
         */
        public static final int expression_2 = 2131100108;
        public static final int expression_20 = 2131100109;
        public static final int expression_21 = 2131100110;
        public static final int expression_22 = 2131100111;
        public static final int expression_23 = 2131100112;
        public static final int expression_24 = 2131100113;
        public static final int expression_25 = 2131100114;
        public static final int expression_26 = 2131100115;
        public static final int expression_27 = 2131100116;
        public static final int expression_28 = 2131100117;
        public static final int expression_29 = 2131100118;
        public static final int expression_3 = 2131100119;
        public static final int expression_30 = 2131100120;
        public static final int expression_31 = 2131100121;
        public static final int expression_32 = 2131100122;
        public static final int expression_33 = 2131100123;
        public static final int expression_34 = 2131100124;
        public static final int expression_35 = 2131100125;
        public static final int expression_36 = 2131100126;
        public static final int expression_37 = 2131100127;
        public static final int expression_38 = 2131100128;
        public static final int expression_39 = 2131100129;
        public static final int expression_4 = 2131100130;
        public static final int expression_40 = 2131100131;
        public static final int expression_41 = 2131100132;
        public static final int expression_42 = 2131100133;
        public static final int expression_43 = 2131100134;
        public static final int expression_44 = 2131100135;
        public static final int expression_45 = 2131100136;
        public static final int expression_46 = 2131100137;
        public static final int expression_47 = 2131100138;
        public static final int expression_48 = 2131100139;
        public static final int expression_49 = 2131100140;
        public static final int expression_5 = 2131100141;
        public static final int expression_50 = 2131100142;
        public static final int expression_51 = 2131100143;
        public static final int expression_52 = 2131100144;
        public static final int expression_53 = 2131100145;
        public static final int expression_54 = 2131100146;
        public static final int expression_55 = 2131100147;
        public static final int expression_56 = 2131100148;
        public static final int expression_57 = 2131100149;
        public static final int expression_58 = 2131100150;
        public static final int expression_59 = 2131100151;
        public static final int expression_6 = 2131100152;
        public static final int expression_60 = 2131100153;
        public static final int expression_61 = 2131100154;
        public static final int expression_62 = 2131100155;
        public static final int expression_63 = 2131100156;
        public static final int expression_64 = 2131100157;
        public static final int expression_65 = 2131100158;
        public static final int expression_66 = 2131100159;
        public static final int expression_67 = 2131100160;
        public static final int expression_68 = 2131100161;
        public static final int expression_69 = 2131100162;
        public static final int expression_7 = 2131100163;
        public static final int expression_70 = 2131100164;
        public static final int expression_71 = 2131100165;
        public static final int expression_72 = 2131100166;
        public static final int expression_73 = 2131100167;
        public static final int expression_74 = 2131100168;
        public static final int expression_75 = 2131100169;
        public static final int expression_76 = 2131100170;
        public static final int expression_77 = 2131100171;
        public static final int expression_78 = 2131100172;
        public static final int expression_79 = 2131100173;
        public static final int expression_8 = 2131100174;
        public static final int expression_80 = 2131100175;
        public static final int expression_81 = 2131100176;
        public static final int expression_82 = 2131100177;
        public static final int expression_83 = 2131100178;
        public static final int expression_84 = 2131100179;
        public static final int expression_85 = 2131100180;
        public static final int expression_86 = 2131100181;
        public static final int expression_87 = 2131100182;
        public static final int expression_88 = 2131100183;
        public static final int expression_89 = 2131100184;
        public static final int expression_9 = 2131100185;
        public static final int expression_90 = 2131100186;
        public static final int expression_91 = 2131100187;
        public static final int expression_92 = 2131100188;
        public static final int expression_93 = 2131100189;
        public static final int expression_94 = 2131100190;
        public static final int expression_95 = 2131100191;
        public static final int expression_96 = 2131100192;
        public static final int expression_97 = 2131100193;
        public static final int expression_98 = 2131100194;
        /**
         * This is the last of the 105 expression entries, spanning 2131100091 to 2131100195.
         * expression_99 sorts last because '9' followed by '9' outranks every other suffix.
         */
        public static final int expression_99 = 2131100195;
        /**
         * Numbering resumes one past the last expression entry. Adding or removing an expression_N
         * shifts this and every later value by one per change.
         */
        public static final int fault_knowledge = 2131100196;
        public static final int fault_knowledge_2x = 2131100197;
        public static final int gift_box = 2131100198;
        public static final int gift_default = 2131100199;
        public static final int guide_bk = 2131100200;
        public static final int guide_button = 2131100201;
        public static final int guide_login_2x = 2131100202;
        public static final int guide_pic_1 = 2131100203;
        public static final int guide_pic_2 = 2131100204;
        public static final int guide_pic_3 = 2131100205;
        public static final int guide_reg_bottom_2x = 2131100206;
        public static final int guide_reg_top_2x = 2131100207;
        public static final int guide_text_1 = 2131100208;
        public static final int guide_text_2 = 2131100209;
        public static final int guide_text_3 = 2131100210;
        public static final int ic_alarm_2x = 2131100211;
        public static final int ic_alarm_circle_2x = 2131100212;
        public static final int ic_avatar_consult = 2131100213;
        public static final int ic_avatar_hat_template = 2131100214;
        public static final int ic_board_image_downloading = 2131100215;
        public static final int ic_board_image_downloading_src = 2131100216;
        public static final int ic_btn_close = 2131100217;
        public static final int ic_btn_send = 2131100218;
        public static final int ic_category = 2131100219;
        public static final int ic_device_info_popup_bottom = 2131100220;
        public static final int ic_device_info_popup_left = 2131100221;
        public static final int ic_device_info_popup_right = 2131100222;
        public static final int ic_device_info_popup_top = 2131100223;
        public static final int ic_file_downloaded = 2131100224;
        public static final int ic_file_downloading = 2131100225;
        public static final int ic_file_to_download = 2131100226;
        public static final int ic_flower = 2131100227;
        public static final int ic_head_round = 2131100228;
        public static final int ic_head_teacher = 2131100229;
        public static final int ic_image_cancel = 2131100230;
        public static final int ic_image_grid_default = 2131100231;
        public static final int ic_image_ok = 2131100232;
        public static final int ic_launcher = 2131100233;
        public static final int ic_lesson_open_bg = 2131100234;
        public static final int ic_lesson_open_close = 2131100235;
        public static final int ic_lesson_open_handoff = 2131100236;
        public static final int ic_lesson_open_handup_normal = 2131100237;
        public static final int ic_lesson_open_handup_pressed = 2131100238;
        public static final int ic_lesson_open_tab_chat_normal = 2131100239;
        public static final int ic_lesson_open_tab_chat_pressed = 2131100240;
        public static final int ic_lesson_open_tab_message = 2131100241;
        public static final int ic_lesson_open_tab_message_normal = 2131100242;
        public static final int ic_lesson_open_tab_message_pressed = 2131100243;
        public static final int ic_lesson_open_tab_online = 2131100244;
        public static final int ic_lesson_open_tab_online_normal = 2131100245;
        public static final int ic_lesson_open_tab_online_pressed = 2131100246;
        public static final int ic_lesson_open_tab_toggle_hide = 2131100247;
        public static final int ic_lesson_open_tab_toggle_show = 2131100248;
        public static final int ic_lesson_open_tool_camera_normal = 2131100249;
        public static final int ic_lesson_open_tool_camera_pressed = 2131100250;
        public static final int ic_lesson_open_tool_eraser_normal = 2131100251;
        public static final int ic_lesson_open_tool_eraser_pressed = 2131100252;
        public static final int ic_lesson_open_tool_image_normal = 2131100253;
        public static final int ic_lesson_open_tool_image_pressed = 2131100254;
        public static final int ic_lesson_open_tool_pen_normal = 2131100255;
        public static final int ic_lesson_open_tool_pen_pressed = 2131100256;
        public static final int ic_lesson_open_tool_toogle_hide = 2131100257;
        public static final int ic_lesson_open_tool_toogle_show = 2131100258;
        /**
         * The ic_lesson_small_ names all sort before the ic_lesson_smallq_ names starting at
         * 2131100299. This is because '_' has a lower character code than 'q', so the two groups
         * stay in separate contiguous blocks.
         */
        public static final int ic_lesson_small_banner_orange = 2131100259;
        public static final int ic_lesson_small_banner_red = 2131100260;
        public static final int ic_lesson_small_bg = 2131100261;
        public static final int ic_lesson_small_check_passing = 2131100262;
        public static final int ic_lesson_small_check_result = 2131100263;
        public static final int ic_lesson_small_check_start = 2131100264;
        public static final int ic_lesson_small_check_target = 2131100265;
        public static final int ic_lesson_small_choice = 2131100266;
        public static final int ic_lesson_small_choice_status_correct = 2131100267;
        public static final int ic_lesson_small_choice_status_error = 2131100268;
        public static final int ic_lesson_small_choice_status_wait = 2131100269;
        public static final int ic_lesson_small_clock = 2131100270;
        public static final int ic_lesson_small_close = 2131100271;
        public static final int ic_lesson_small_crown = 2131100272;
        public static final int ic_lesson_small_good = 2131100273;
        public static final int ic_lesson_small_handoff = 2131100274;
        public static final int ic_lesson_small_handup_normal = 2131100275;
        public static final int ic_lesson_small_handup_pressed = 2131100276;
        public static final int ic_lesson_small_like = 2131100277;
        public static final int ic_lesson_small_race_start = 2131100278;
        public static final int ic_lesson_small_race_status_correct = 2131100279;
        public static final int ic_lesson_small_race_status_error = 2131100280;
        public static final int ic_lesson_small_race_status_wait = 2131100281;
        public static final int ic_lesson_small_race_status_winner = 2131100282;
        public static final int ic_lesson_small_splitter_left = 2131100283;
        public static final int ic_lesson_small_splitter_right = 2131100284;
        public static final int ic_lesson_small_tab_message = 2131100285;
        public static final int ic_lesson_small_tab_online = 2131100286;
        public static final int ic_lesson_small_tab_toggle_hide = 2131100287;
        public static final int ic_lesson_small_tab_toggle_show = 2131100288;
        public static final int ic_lesson_small_tool_camera_normal = 2131100289;
        public static final int ic_lesson_small_tool_camera_pressed = 2131100290;
        public static final int ic_lesson_small_tool_eraser_normal = 2131100291;
        public static final int ic_lesson_small_tool_eraser_pressed = 2131100292;
        public static final int ic_lesson_small_tool_image_normal = 2131100293;
        public static final int ic_lesson_small_tool_image_pressed = 2131100294;
        public static final int ic_lesson_small_tool_pen_normal = 2131100295;
        public static final int ic_lesson_small_tool_pen_pressed = 2131100296;
        public static final int ic_lesson_small_tool_toogle_hide = 2131100297;
        public static final int ic_lesson_small_tool_toogle_show = 2131100298;
        /**
         * First of the ic_lesson_smallq_ block, which runs through
         * ic_lesson_smallq_teacher_platform (2131100364). That is 66 consecutive values.
         */
        public static final int ic_lesson_smallq_anim_flower = 2131100299;
        public static final int ic_lesson_smallq_anim_like_center = 2131100300;
        public static final int ic_lesson_smallq_anim_like_top = 2131100301;
        public static final int ic_lesson_smallq_avatar_body_boy_handup = 2131100302;
        public static final int ic_lesson_smallq_avatar_body_boy_normal = 2131100303;
        public static final int ic_lesson_smallq_avatar_body_girl_handup = 2131100304;
        public static final int ic_lesson_smallq_avatar_body_girl_normal = 2131100305;
        public static final int ic_lesson_smallq_avatar_chair = 2131100306;
        public static final int ic_lesson_smallq_avatar_default_boy = 2131100307;
        public static final int ic_lesson_smallq_avatar_default_girl = 2131100308;
        public static final int ic_lesson_smallq_avatar_hair_boy = 2131100309;
        public static final int ic_lesson_smallq_avatar_hair_girl = 2131100310;
        public static final int ic_lesson_smallq_avatar_table = 2131100311;
        /**
         * In each triple the unsuffixed name sorts ahead of its _normal and _pressed variants, so
         * the three sit on adjacent values. Here that is 2131100312, 2131100313 and 2131100314.
         * Renaming any one of them can break that adjacency.
         */
        public static final int ic_lesson_smallq_btn_cancel = 2131100312;
        public static final int ic_lesson_smallq_btn_cancel_normal = 2131100313;
        public static final int ic_lesson_smallq_btn_cancel_pressed = 2131100314;
        public static final int ic_lesson_smallq_btn_close = 2131100315;
        public static final int ic_lesson_smallq_btn_close_normal = 2131100316;
        public static final int ic_lesson_smallq_btn_close_pressed = 2131100317;
        public static final int ic_lesson_smallq_btn_ok = 2131100318;
        public static final int ic_lesson_smallq_btn_ok_normal = 2131100319;
        public static final int ic_lesson_smallq_btn_ok_pressed = 2131100320;
        public static final int ic_lesson_smallq_close = 2131100321;
        public static final int ic_lesson_smallq_close_normal = 2131100322;
        public static final int ic_lesson_smallq_close_pressed = 2131100323;
        public static final int ic_lesson_smallq_eraser = 2131100324;
        public static final int ic_lesson_smallq_eraser_normal = 2131100325;
        public static final int ic_lesson_smallq_eraser_pressed = 2131100326;
        public static final int ic_lesson_smallq_flower = 2131100327;
        public static final int ic_lesson_smallq_flower_normal = 2131100328;
        public static final int ic_lesson_smallq_flower_pressed = 2131100329;
        public static final int ic_lesson_smallq_hand_cancel = 2131100330;
        public static final int ic_lesson_smallq_hand_cancel_normal = 2131100331;
        public static final int ic_lesson_smallq_hand_cancel_pressed = 2131100332;
        public static final int ic_lesson_smallq_hand_off = 2131100333;
        public static final int ic_lesson_smallq_hand_off_normal = 2131100334;
        public static final int ic_lesson_smallq_hand_off_pressed = 2131100335;
        public static final int ic_lesson_smallq_hand_up = 2131100336;
        public static final int ic_lesson_smallq_hand_up_normal = 2131100337;
        public static final int ic_lesson_smallq_hand_up_pressed = 2131100338;
        public static final int ic_lesson_smallq_help = 2131100339;
        public static final int ic_lesson_smallq_help_assistant = 2131100340;
        public static final int ic_lesson_smallq_help_assistant_normal = 2131100341;
        public static final int ic_lesson_smallq_help_assistant_pressed = 2131100342;
        public static final int ic_lesson_smallq_help_doc = 2131100343;
        public static final int ic_lesson_smallq_help_doc_normal = 2131100344;
        public static final int ic_lesson_smallq_help_doc_pressed = 2131100345;
        public static final int ic_lesson_smallq_help_emergency = 2131100346;
        public static final int ic_lesson_smallq_help_emergency_normal = 2131100347;
        public static final int ic_lesson_smallq_help_emergency_pressed = 2131100348;
        /**
         * ic_lesson_smallq_help_normal comes after the help_assistant, help_doc and help_emergency
         * groups, because 'n' sorts after 'a', 'd' and 'e'. The help triple is therefore split:
         * ic_lesson_smallq_help is 2131100339, _normal is 2131100349 and _pressed is 2131100350.
         */
        public static final int ic_lesson_smallq_help_normal = 2131100349;
        public static final int ic_lesson_smallq_help_pressed = 2131100350;
        public static final int ic_lesson_smallq_like = 2131100351;
        public static final int ic_lesson_smallq_list_thumb = 2131100352;
        public static final int ic_lesson_smallq_list_track = 2131100353;
        public static final int ic_lesson_smallq_pen = 2131100354;
        public static final int ic_lesson_smallq_pen_normal = 2131100355;
        public static final int ic_lesson_smallq_pen_pressed = 2131100356;
        /**
         * The _rank group shows the same split. ic_lesson_smallq_rank_like (2131100358) falls
         * between rank (2131100357) and rank_normal (2131100359), because "like" sorts before
         * "normal".
         */
        public static final int ic_lesson_smallq_rank = 2131100357;
        public static final int ic_lesson_smallq_rank_like = 2131100358;
        public static final int ic_lesson_smallq_rank_normal = 2131100359;
        public static final int ic_lesson_smallq_rank_pressed = 2131100360;
        public static final int ic_lesson_smallq_rank_top = 2131100361;
        public static final int ic_lesson_smallq_teacher_female = 2131100362;
        public static final int ic_lesson_smallq_teacher_male = 2131100363;
        public static final int ic_lesson_smallq_teacher_platform = 2131100364;
        public static final int ic_lesson_stat = 2131100365;
        public static final int ic_light_max = 2131100366;
        public static final int ic_light_min = 2131100367;
        public static final int ic_light_thumb = 2131100368;
        public static final int ic_logo = 2131100369;
        public static final int ic_logo_leo = 2131100370;
        public static final int ic_lottery_begin_bg = 2131100371;
        public static final int ic_lottery_begin_btn = 2131100372;
        public static final int ic_lottery_begin_top = 2131100373;
        public static final int ic_lottery_best = 2131100374;
        public static final int ic_lottery_close = 2131100375;
        public static final int ic_lottery_gain_top = 2131100376;
        public static final int ic_nav_collapse = 2131100377;
        public static final int ic_nav_expand = 2131100378;
        public static final int ic_nav_right = 2131100379;
        public static final int ic_nav_selected = 2131100380;
        public static final int ic_page_next = 2131100381;
        public static final int ic_page_prev = 2131100382;
        public static final int ic_pause = 2131100383;
        public static final int ic_play = 2131100384;
        public static final int ic_quality_bad_audio = 2131100385;
        public static final int ic_quality_bad_blue = 2131100386;
        public static final int ic_quality_bad_green = 2131100387;
        public static final int ic_quality_bad_orange = 2131100388;
        /**
         * ic_quality_down falls between the bad_ and excellent_ groups. It is ordered by its
         * letters ("d" after "b", before "e"), not placed next to the other names ending in
         * _audio.
         */
        public static final int ic_quality_down = 2131100389;
        public static final int ic_quality_down_audio = 2131100390;
        public static final int ic_quality_excellent_audio = 2131100391;
        public static final int ic_quality_excellent_blue = 2131100392;
        public static final int ic_quality_excellent_green = 2131100393;
        public static final int ic_quality_excellent_orange = 2131100394;
        public static final int ic_quality_good_audio = 2131100395;
        public static final int ic_quality_good_blue = 2131100396;
        public static final int ic_quality_good_green = 2131100397;
        /**
         * Highest value in the class. At 2131100398 it is well below Integer.MAX_VALUE
         * (2147483647), so every constant here is a positive int.
         */
        public static final int ic_quality_good_orange = 2131100398;
    }

}
