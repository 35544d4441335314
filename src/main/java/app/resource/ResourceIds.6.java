package app.resource;

/**
 * Holds int identifiers for drawable resources, grouped by nested class. Every field is a static
 * final int set from a literal, so it is a compile-time constant. The compiler copies the number
 * into each class that reads it, and the field can be used as a switch case label. A changed value
 * here reaches only code that is recompiled against this file.
 */
public final class ResourceIds {

    /**
     * Fields are sorted by name and their values rise strictly in the same order. No two fields
     * can therefore share a value, and a switch over these constants never has duplicate labels.
     * Keep both orders when inserting a field, so that a repeated number shows up as a break in
     * the rising sequence.
     */
    public static final class Drawable2 {
        /**
         * Throughout the lesson_open block each _pressed value is its _normal value + 1
         * (2131100237, 2131100238). A tab or tool can therefore switch state by adding 1, but only
         * for names that have both suffixes. ic_lesson_open_tab_message and
         * ic_lesson_open_tab_online also have a bare entry just before their _normal one.
         */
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
        public static final int ic_lesson_small_banner_orange = 2131100259;
        public static final int ic_lesson_small_banner_red = 2131100260;
        public static final int ic_lesson_small_bg = 2131100261;
        public static final int ic_lesson_small_check_passing = 2131100262;
        public static final int ic_lesson_small_check_result = 2131100263;
        public static final int ic_lesson_small_check_start = 2131100264;
        public static final int ic_lesson_small_check_target = 2131100265;
        public static final int ic_lesson_small_choice = 2131100266;
        /**
         * The choice statuses are consecutive in the order correct, error, wait (2131100267 to
         * 2131100269). Offset 3 from ic_lesson_small_choice_status_correct is
         * ic_lesson_small_clock, not a status.
         */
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
        /**
         * Race statuses follow the choice order and add winner at offset 3 (2131100279 to
         * 2131100282). An offset of 3 is a status only for race.
         */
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
         * Where a bare name has _normal and _pressed siblings in this block, the three are
         * consecutive, e.g. 2131100312, 2131100313, 2131100314. The offset from the bare id to
         * _normal is 1 for these.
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
        /**
         * ic_lesson_smallq_help breaks the bare, _normal, _pressed pattern above. The
         * help_assistant, help_doc and help_emergency entries sort between it and its siblings, so
         * ic_lesson_smallq_help_normal is 2131100349, ten past the bare 2131100339. Adding 1 to
         * the bare help id gives ic_lesson_smallq_help_assistant.
         */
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
        public static final int ic_lesson_smallq_help_normal = 2131100349;
        public static final int ic_lesson_smallq_help_pressed = 2131100350;
        public static final int ic_lesson_smallq_like = 2131100351;
        public static final int ic_lesson_smallq_list_thumb = 2131100352;
        public static final int ic_lesson_smallq_list_track = 2131100353;
        public static final int ic_lesson_smallq_pen = 2131100354;
        public static final int ic_lesson_smallq_pen_normal = 2131100355;
        public static final int ic_lesson_smallq_pen_pressed = 2131100356;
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
        /**
         * Adjacent names do not always have adjacent values. ic_lottery_gain_top is 2131100376 and
         * ic_page_next is 2131100381, a step of 5. The largest step in this class is from
         * shape_splitter_dot (2131100724) to spliter_left (2131101080), a step of 356. Arithmetic
         * on ids is only sound inside a run that is shown to be consecutive.
         */
        public static final int ic_page_next = 2131100381;
        public static final int ic_page_prev = 2131100382;
        public static final int ic_pause = 2131100383;
        public static final int ic_play = 2131100384;
        /**
         * Within each quality level the blue, green and orange values are consecutive, so a colour
         * offset of 0 to 2 from the level's _blue value stays valid. The step between levels
         * varies: bad_blue is 2131100386, excellent_blue 2131100392 (+6), good_blue 2131100396
         * (+4), poor_blue 2131100400 (+4). A level cannot be reached by a fixed offset.
         */
        public static final int ic_quality_bad_blue = 2131100386;
        public static final int ic_quality_bad_green = 2131100387;
        public static final int ic_quality_bad_orange = 2131100388;
        public static final int ic_quality_down = 2131100389;
        public static final int ic_quality_excellent_blue = 2131100392;
        public static final int ic_quality_excellent_green = 2131100393;
        public static final int ic_quality_excellent_orange = 2131100394;
        public static final int ic_quality_good_blue = 2131100396;
        public static final int ic_quality_good_green = 2131100397;
        public static final int ic_quality_good_orange = 2131100398;
        public static final int ic_quality_poor_blue = 2131100400;
        public static final int ic_quality_poor_green = 2131100401;
        public static final int ic_quality_poor_orange = 2131100402;
        public static final int ic_quality_unkown_audio = 2131100403;
        public static final int ic_quality_vbad = 2131100404;
        public static final int ic_right_panel_video_panel_bg_head = 2131100406;
        public static final int ic_thumb = 2131100407;
        public static final int ic_thumb_2x = 2131100408;
        public static final int ic_vedio_close = 2131100409;
        public static final int ic_vedio_close_small = 2131100410;
        public static final int ic_video_panel_conversation = 2131100411;
        public static final int ic_video_panel_conversation_normal = 2131100412;
        public static final int ic_video_panel_conversation_selected = 2131100413;
        public static final int ic_video_panel_tab_collapse = 2131100414;
        public static final int ic_video_panel_tab_expand = 2131100415;
        public static final int ic_video_panel_video = 2131100416;
        public static final int ic_video_panel_video_normal = 2131100417;
        public static final int ic_video_panel_video_selected = 2131100418;
        /**
         * The three frames are consecutive from 2131100419 to 2131100421, so ic_voice_progress_1 +
         * (n - 1) gives frame n for n from 1 to 3. n = 4 lands on ic_voice_state_silent and n = 0
         * on ic_video_panel_video_selected. Clamp n before adding.
         */
        public static final int ic_voice_progress_1 = 2131100419;
        public static final int ic_voice_progress_2 = 2131100420;
        public static final int ic_voice_progress_3 = 2131100421;
        public static final int ic_voice_state_silent = 2131100422;
        public static final int ic_voice_state_talking = 2131100423;
        /**
         * Each tool's bare, _lo and _ls variants are consecutive in that order (ic_wb_camera
         * 2131100424, _lo 2131100425, _ls 2131100426). The same holds for eraser, free_hand and
         * image. The tools themselves are not evenly spaced: camera starts at 2131100424 and
         * eraser at 2131100431.
         */
        public static final int ic_wb_camera = 2131100424;
        public static final int ic_wb_camera_lo = 2131100425;
        public static final int ic_wb_camera_ls = 2131100426;
        /**
         * ic_wb_clear carries four consecutive values in the order bare, disabled, normal, pressed
         * (2131100427 to 2131100430). Its _normal is therefore bare + 2, not bare + 1.
         */
        public static final int ic_wb_clear = 2131100427;
        public static final int ic_wb_clear_disabled = 2131100428;
        public static final int ic_wb_clear_normal = 2131100429;
        public static final int ic_wb_clear_pressed = 2131100430;
        public static final int ic_wb_eraser = 2131100431;
        public static final int ic_wb_eraser_lo = 2131100432;
        public static final int ic_wb_eraser_ls = 2131100433;
        public static final int ic_wb_file = 2131100434;
        public static final int ic_wb_free_hand = 2131100435;
        public static final int ic_wb_free_hand_lo = 2131100436;
        public static final int ic_wb_free_hand_ls = 2131100437;
        public static final int ic_wb_handup = 2131100438;
        public static final int ic_wb_help = 2131100439;
        public static final int ic_wb_help_lesson_open = 2131100440;
        public static final int ic_wb_hide = 2131100441;
        public static final int ic_wb_image = 2131100442;
        public static final int ic_wb_image_lo = 2131100443;
        public static final int ic_wb_image_ls = 2131100444;
        public static final int ic_wb_light = 2131100445;
        public static final int ic_wb_light_normal = 2131100446;
        public static final int ic_wb_light_pressed = 2131100447;
        public static final int ic_wb_pan = 2131100448;
        public static final int ic_wb_pen_color = 2131100449;
        /**
         * The six pen sizes are consecutive, so ic_wb_pen_size_1 + (n - 1) gives size n for n from
         * 1 to 6. For example, 2131100450 + 2 = 2131100452 is size 3. n = 7 gives ic_wb_redo, so
         * the range must be checked first.
         */
        public static final int ic_wb_pen_size_1 = 2131100450;
        public static final int ic_wb_pen_size_2 = 2131100451;
        public static final int ic_wb_pen_size_3 = 2131100452;
        public static final int ic_wb_pen_size_4 = 2131100453;
        public static final int ic_wb_pen_size_5 = 2131100454;
        public static final int ic_wb_pen_size_6 = 2131100455;
        public static final int ic_wb_redo = 2131100456;
        public static final int ic_wb_shape_arrow = 2131100457;
        public static final int ic_wb_shape_circle = 2131100458;
        public static final int ic_wb_shape_dot = 2131100459;
        public static final int ic_wb_shape_line = 2131100460;
        public static final int ic_wb_shape_rectange = 2131100461;
        public static final int ic_wb_shape_triangle = 2131100462;
        public static final int ic_wb_show = 2131100463;
        public static final int ic_wb_undo = 2131100464;
        public static final int ic_wd_icon_check = 2131100465;
        public static final int ic_wd_icon_class = 2131100466;
        public static final int ic_wd_icon_courseware = 2131100467;
        public static final int ic_wd_icon_message = 2131100468;
        public static final int ic_wd_icon_order = 2131100469;
        public static final int ic_wd_icon_shop = 2131100470;
        public static final int ic_wd_icon_video = 2131100471;
        public static final int ic_wd_icon_work = 2131100472;
        public static final int icon_account_pwd_confirm = 2131100475;
        public static final int icon_account_pwd_confirm_blue = 2131100476;
        public static final int icon_arrowhead_2x = 2131100485;
        public static final int icon_close_2x = 2131100489;
        public static final int icon_close_blue_2x = 2131100490;
        public static final int icon_close_yellow = 2131100492;
        public static final int icon_draft = 2131100496;
        public static final int icon_good_2x = 2131100497;
        public static final int icon_pay_app = 2131100506;
        public static final int icon_pay_card = 2131100507;
        public static final int icon_pay_money = 2131100508;
        public static final int icon_pay_scan_code = 2131100509;
        public static final int icon_quest_result = 2131100515;
        public static final int icon_refresh = 2131100516;
        public static final int icon_scan = 2131100518;
        public static final int icon_star_empty_2x = 2131100520;
        public static final int icon_star_full_2x = 2131100521;
        public static final int icon_verifycode = 2131100542;
        public static final int icon_verifycode_focus = 2131100543;
        public static final int indicator = 2131100545;
        public static final int indicator_arrow = 2131100546;
        public static final int indicator_bg_bottom = 2131100547;
        public static final int indicator_bg_top = 2131100548;
        public static final int leo_comp = 2131100549;
        public static final int leo_stu = 2131100550;
        public static final int lesson_cw = 2131100551;
        public static final int lesson_cw_hint = 2131100554;
        public static final int lesson_do_work = 2131100556;
        public static final int lesson_feedback = 2131100557;
        public static final int lesson_feedback_hint = 2131100558;
        public static final int lesson_rate = 2131100559;
        public static final int lesson_rate_hint = 2131100562;
        public static final int lesson_rate_result = 2131100563;
        public static final int lesson_video = 2131100565;
        public static final int lesson_video_hint = 2131100568;
        public static final int lesson_work = 2131100570;
        public static final int lesson_work_hint = 2131100573;
        public static final int lesson_work_statis = 2131100574;
        public static final int lesson_work_statis_hint = 2131100575;
        public static final int list_item_selector = 2131100580;
        public static final int logo_qq = 2131100603;
        public static final int logo_qzone = 2131100604;
        public static final int logo_wechat = 2131100613;
        public static final int logo_wechatmoments = 2131100615;
        public static final int mall_default = 2131100623;
        public static final int mask_big = 2131100624;
        public static final int mask_small = 2131100625;
        public static final int nav_icon_back = 2131100644;
        public static final int no_assignment_blue = 2131100645;
        public static final int no_assignment_blue_2x = 2131100646;
        public static final int no_course_blue_2x = 2131100647;
        public static final int no_gift_blue_2x = 2131100648;
        public static final int no_homework_blue_2x = 2131100649;
        public static final int no_list_blue_2x = 2131100650;
        public static final int no_test_blue_2x = 2131100651;
        public static final int no_video_blue_2x = 2131100652;
        public static final int no_zan_blue_2x = 2131100653;
        public static final int online_test_blue_2x = 2131100654;
        public static final int open = 2131100655;
        public static final int pdf_superscript = 2131100657;
        public static final int pdf_superscript_2x = 2131100658;
        public static final int point_blue = 2131100660;
        public static final int point_gray = 2131100661;
        public static final int popup = 2131100662;
        public static final int popup_center = 2131100663;
        public static final int progressdialog = 2131100665;
        public static final int quiz_finish_blue_2x = 2131100666;
        public static final int rating = 2131100667;
        public static final int reference_100_xh = 2131100668;
        public static final int retangle_2x = 2131100670;
        public static final int rotation_default = 2131100671;
        public static final int selector_btn_blue_stroke = 2131100673;
        public static final int selector_gray_white = 2131100675;
        public static final int selector_oval_option = 2131100677;
        public static final int selector_shape_rect_left_corner = 2131100679;
        public static final int selector_shape_rect_right_corner = 2131100680;
        public static final int selector_white_gray = 2131100686;
        public static final int shape_gradient_blue = 2131100695;
        public static final int shape_oval_solid_green = 2131100696;
        public static final int shape_oval_solid_red = 2131100697;
        public static final int shape_oval_solid_yellow = 2131100698;
        public static final int shape_oval_stroke_gray = 2131100699;
        public static final int shape_oval_stroke_yellow = 2131100700;
        public static final int shape_rect_corner_gray_stroke = 2131100709;
        public static final int shape_rect_corner_stroke_gray_solid_white = 2131100713;
        public static final int shape_rect_corner_yellow_solid = 2131100717;
        public static final int shape_rect_left_corner = 2131100719;
        public static final int shape_rect_right_corner = 2131100720;
        public static final int shape_rect_solid_white_a90 = 2131100721;
        public static final int shape_splitter_dot = 2131100724;
        public static final int spliter_left = 2131101080;
        public static final int spliter_right = 2131101081;
        public static final int ssdk_oks_classic_platform_cell_back = 2131101085;
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2131101086;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2131101087;
        public static final int ssdk_oks_classic_progressbar = 2131101088;
        public static final int ssdk_oks_classic_qq = 2131101089;
        public static final int ssdk_oks_classic_qzone = 2131101090;
        public static final int ssdk_oks_classic_sinaweibo = 2131101091;
        public static final int ssdk_oks_classic_wechat = 2131101092;
        public static final int ssdk_oks_classic_wechatfavorite = 2131101093;
        public static final int ssdk_oks_classic_wechatmoments = 2131101094;
        public static final int star_blank_2x = 2131101099;
        public static final int star_gray_2x = 2131101100;
        public static final int subscript_shape_2x = 2131101101;
        public static final int switch_bottom = 2131101102;
        public static final int switch_btn_pressed = 2131101103;
        public static final int switch_frame = 2131101104;
        public static final int switch_mask = 2131101105;
        public static final int switch_thumb = 2131101106;
        public static final int switch_thumb_off = 2131101107;
        public static final int switch_thumb_on = 2131101108;
        public static final int switch_track = 2131101109;
        public static final int switch_track_off = 2131101110;
        public static final int switch_track_on = 2131101111;
        public static final int take_test_photo = 2131101129;
        public static final int take_test_photo_2x = 2131101130;
        public static final int two_dimentional_code_2x = 2131101133;
        public static final int w = 2131101134;
        public static final int wb_arrow_default = 2131101135;
        public static final int wb_arrow_disabled = 2131101136;
        public static final int wb_arrow_selected = 2131101137;
        /**
         * Each brush width takes three consecutive values in the order default, disabled,
         * selected, and each width starts 3 past the previous one (14 at 2131101138, 18 at
         * 2131101141). The number in the name is not an offset. Widths 14 and 18 are one step
         * apart, as are 18 and 20, so a width must be mapped to its position in the list 14, 18,
         * 20, 22, 24, 26 before multiplying by 3.
         */
        public static final int wb_brush_14_default = 2131101138;
        public static final int wb_brush_14_disabled = 2131101139;
        public static final int wb_brush_14_selected = 2131101140;
        public static final int wb_brush_18_default = 2131101141;
        public static final int wb_brush_18_disabled = 2131101142;
        public static final int wb_brush_18_selected = 2131101143;
        public static final int wb_brush_20_default = 2131101144;
        public static final int wb_brush_20_disabled = 2131101145;
        public static final int wb_brush_20_selected = 2131101146;
        public static final int wb_brush_22_default = 2131101147;
        public static final int wb_brush_22_disabled = 2131101148;
        public static final int wb_brush_22_selected = 2131101149;
        public static final int wb_brush_24_default = 2131101150;
        public static final int wb_brush_24_disabled = 2131101151;
        public static final int wb_brush_24_selected = 2131101152;
        public static final int wb_brush_26_default = 2131101153;
        public static final int wb_brush_26_disabled = 2131101154;
        public static final int wb_brush_26_selected = 2131101155;
        /**
         * wb_camera_default_1x sits between the default and pressed camera values, so here pressed
         * is default + 2 (2131101156, 2131101158). wb_file and wb_move have pressed = default + 1
         * (2131101170 and 2131101171).
         */
        public static final int wb_camera_default = 2131101156;
        public static final int wb_camera_default_1x = 2131101157;
        public static final int wb_camera_pressed = 2131101158;
        public static final int wb_change_pressed = 2131101159;
        /**
         * Each colour's _selected value is its _default value + 1 (blue 2131101160 and 2131101161,
         * red 2131101162 and 2131101163).
         */
        public static final int wb_color_blue_default = 2131101160;
        public static final int wb_color_blue_selected = 2131101161;
        public static final int wb_color_red_default = 2131101162;
        public static final int wb_color_red_selected = 2131101163;
        /**
         * The selected state here is named wb_dotted_selected, without _line, unlike
         * wb_full_line_selected. A lookup that appends a state suffix to the stem wb_dotted_line
         * finds default and disabled but not selected. By value it still follows the default,
         * disabled, selected order (2131101164 to 2131101166).
         */
        public static final int wb_dotted_line_default = 2131101164;
        public static final int wb_dotted_line_disabled = 2131101165;
        public static final int wb_dotted_selected = 2131101166;
        public static final int wb_eraser_default = 2131101167;
        public static final int wb_eraser_disabled = 2131101168;
        public static final int wb_eraser_selected = 2131101169;
        public static final int wb_file_default = 2131101170;
        public static final int wb_file_pressed = 2131101171;
        public static final int wb_full_line_default = 2131101172;
        public static final int wb_full_line_disabled = 2131101173;
        public static final int wb_full_line_selected = 2131101174;
        public static final int wb_move_default = 2131101175;
        public static final int wb_move_pressed = 2131101176;
        public static final int wb_pause_default = 2131101177;
        public static final int wb_pen_default = 2131101178;
        public static final int wb_pen_disabled = 2131101179;
        public static final int wb_pen_selected = 2131101180;
        /**
         * wb_picture uses _pressed in the third slot where the other tools in this range use
         * _selected. Its values still run default, disabled, pressed in order (2131101181 to
         * 2131101183).
         */
        public static final int wb_picture_default = 2131101181;
        public static final int wb_picture_disabled = 2131101182;
        public static final int wb_picture_pressed = 2131101183;
    }
}
