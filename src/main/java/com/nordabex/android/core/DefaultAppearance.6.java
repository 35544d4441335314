package com.nordabex.android.core;

/**
 * Holds drawable resource ids as int constants. Each one with a literal initializer is a
 * compile-time constant, so javac copies its value into every class that reads it rather than
 * looking it up here at run time. Changing a number here without recompiling those classes leaves
 * them holding the old value. These fields can also serve as case labels in a switch.
 */
public final class DefaultAppearance {

    /**
     * Entries are sorted by name, and their values rise with that name order. Values are unique
     * among the entries shown, but they are not evenly spaced. A new entry put in by name keeps
     * the ordering only if its value falls between those of its neighbours.
     */
    public static final class Drawable2 {
        /**
         * From here down to ic_page_prev the values are contiguous, one per line. That is 128
         * names covering 2131100255 through 2131100382, since 2131100382 - 2131100255 + 1 = 128.
         * Inserting or removing a name in this stretch means renumbering everything after it, or
         * the run is no longer gap-free.
         */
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
         * The bare name sorts before its _normal and _pressed variants, so the three take
         * consecutive values, here 2131100312, 2131100313 and 2131100314. The same pattern repeats
         * for the other smallq button groups below. Each of the three is its own id, so picking
         * the wrong one gives a different image, not a missing one.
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
        public static final int ic_nav_collapse = 2131100377;
        public static final int ic_nav_expand = 2131100378;
        public static final int ic_nav_right = 2131100379;
        public static final int ic_nav_selected = 2131100380;
        public static final int ic_page_next = 2131100381;
        public static final int ic_page_prev = 2131100382;
        public static final int ic_pause;
        public static final int ic_play;
        public static final int ic_quality_bad_audio;
        public static final int ic_quality_bad_blue;
        public static final int ic_quality_bad_green;
        public static final int ic_quality_bad_orange;
        public static final int ic_quality_down;
        public static final int ic_quality_down_audio;
        public static final int ic_quality_excellent_audio;
        public static final int ic_quality_excellent_blue;
        public static final int ic_quality_excellent_green;
        public static final int ic_quality_excellent_orange;
        public static final int ic_quality_good_audio;
        public static final int ic_quality_good_blue;
        public static final int ic_quality_good_green;
        public static final int ic_quality_good_orange;
        public static final int ic_quality_poor_audio;
        public static final int ic_quality_poor_blue;
        public static final int ic_quality_poor_green;
        public static final int ic_quality_poor_orange;
        public static final int ic_quality_unkown_audio;
        public static final int ic_quality_vbad;
        public static final int ic_quality_vbad_audio;
        /**
         * The run restarts here at 2131100407 and stays contiguous only through
         * ic_vedio_close_small at 2131100410. The next entry jumps to 2131100419, so adjacency in
         * this listing does not mean adjacent values.
         */
        public static final int ic_thumb = 2131100407;
        public static final int ic_thumb_2x = 2131100408;
        public static final int ic_vedio_close = 2131100409;
        public static final int ic_vedio_close_small = 2131100410;
        /**
         * The three progress frames are consecutive, 2131100419 to 2131100421, in the same order
         * as their numeric suffixes. An index-based lookup such as ic_voice_progress_1 + (n - 1)
         * lands on the right frame for n from 1 to 3. Any n outside that range reaches
         * ic_voice_state_silent (n = 4 gives 2131100422) or ic_voice_state_progress-free
         * neighbours, with no error raised.
         */
        public static final int ic_voice_progress_1 = 2131100419;
        public static final int ic_voice_progress_2 = 2131100420;
        public static final int ic_voice_progress_3 = 2131100421;
        public static final int ic_voice_state_silent = 2131100422;
        public static final int ic_voice_state_talking = 2131100423;
        public static final int ic_wb_camera = 2131100424;
        public static final int ic_wb_camera_lo = 2131100425;
        public static final int ic_wb_camera_ls = 2131100426;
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
         * Pen sizes 1 to 6 take 2131100450 to 2131100455 in suffix order. For example, size 4 is
         * 2131100450 + 3 = 2131100453. ic_wb_pen_color sits directly below at 2131100449, so an
         * offset computed from 0 instead of 1 returns the colour image rather than failing.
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
        /**
         * From here on, values skip freely. For example, 2131100476 is followed by 2131100485, and
         * 2131100497 by 2131100506. No arithmetic between neighbouring names gives a valid id, so
         * each one must be referenced by name.
         */
        public static final int icon_account_pwd_confirm = 2131100475;
        public static final int icon_account_pwd_confirm_blue = 2131100476;
        public static final int icon_arrowhead_2x = 2131100485;
        public static final int icon_close_2x = 2131100489;
        public static final int icon_close_blue_2x;
        public static final int icon_close_video = 2131100491;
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
        public static final int icon_star_empty_2x;
        public static final int icon_star_full_2x = 2131100521;
        public static final int icon_verifycode = 2131100542;
        public static final int icon_verifycode_focus = 2131100543;
        public static final int indicator = 2131100545;
        public static final int indicator_arrow;
        public static final int indicator_bg_bottom;
        public static final int indicator_bg_top;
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
        /**
         * These share a logo_ prefix, but their values are not consecutive: 2131100603,
         * 2131100604, 2131100613 and 2131100615. Code that walks from one to the next by adding 1
         * would hit ids not listed here.
         */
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
        public static final int open;
        public static final int pdf_superscript = 2131100657;
        public static final int pdf_superscript_2x = 2131100658;
        public static final int point_blue;
        public static final int point_gray;
        public static final int popup = 2131100662;
        public static final int popup_center = 2131100663;
        public static final int progressdialog = 2131100665;
        public static final int quiz_finish_blue_2x = 2131100666;
        public static final int rating = 2131100667;
        public static final int reference_100_xh;
        public static final int retangle_2x = 2131100670;
        public static final int rotation_default = 2131100671;
        public static final int selector_btn_blue_stroke = 2131100673;
        public static final int selector_gray_white = 2131100675;
        public static final int selector_oval_option = 2131100677;
        public static final int selector_shape_rect_left_corner;
        public static final int selector_shape_rect_right_corner;
        public static final int selector_white_gray = 2131100686;
        public static final int shape_gradient_blue = 2131100695;
        public static final int shape_oval_solid_green;
        public static final int shape_oval_solid_red;
        public static final int shape_oval_solid_yellow = 2131100698;
        public static final int shape_oval_stroke_gray = 2131100699;
        public static final int shape_oval_stroke_yellow;
        public static final int shape_rect_6 = 2131100701;
        public static final int shape_rect_corner_gray_stroke = 2131100709;
        public static final int shape_rect_corner_stroke_gray_solid_white = 2131100713;
        public static final int shape_rect_corner_yellow_solid = 2131100717;
        public static final int shape_rect_left_corner = 2131100719;
        public static final int shape_rect_right_corner = 2131100720;
        public static final int shape_rect_solid_white_a90 = 2131100721;
        public static final int shape_splitter_dot = 2131100724;
        /**
         * Entries with the sobot_ prefix form their own block starting at 2131100819. Within it,
         * values rise by exactly 1 per line as far as shown. Many come in groups of _normal,
         * _pressed and a _selector or bare name. The order within a group follows the names, not
         * the role, so _normal is not always the lowest value of its group.
         */
        public static final int sobot_announcement_img_icon = 2131100819;
        public static final int sobot_avatar_customerservice = 2131100820;
        public static final int sobot_avatar_robot = 2131100821;
        public static final int sobot_bbuton_info_rounded = 2131100822;
        public static final int sobot_bbuton_info_rounded1 = 2131100823;
        public static final int sobot_bbuton_info_rounded1_pressed = 2131100824;
        public static final int sobot_bbuton_info_rounded_pressed = 2131100825;
        public static final int sobot_bg_auto_complete_item = 2131100826;
        public static final int sobot_bg_bottom_custom_dialog = 2131100827;
        public static final int sobot_bg_bottom_custom_dialog1 = 2131100828;
        public static final int sobot_bg_emoticon = 2131100829;
        public static final int sobot_bg_emoticon_pressed = 2131100830;
        public static final int sobot_bg_middle_custom_dialog = 2131100831;
        public static final int sobot_bg_middle_custom_dialog1 = 2131100832;
        public static final int sobot_bg_more_normal = 2131100833;
        public static final int sobot_bg_skill_activity = 2131100834;
        public static final int sobot_bg_skill_gridview = 2131100835;
        public static final int sobot_bg_title_custom_dialog = 2131100836;
        public static final int sobot_bg_title_custom_dialog1 = 2131100837;
        public static final int sobot_bg_title_custom_dialog2 = 2131100838;
        public static final int sobot_bottombar_conversation = 2131100839;
        public static final int sobot_bottombar_message = 2131100840;
        public static final int sobot_bottombar_satisfaction = 2131100841;
        public static final int sobot_bottombar_satisfaction_disabled = 2131100842;
        public static final int sobot_btn_back_selector = 2131100843;
        public static final int sobot_btn_chat_room_long_left = 2131100844;
        public static final int sobot_btn_chat_room_long_right = 2131100845;
        public static final int sobot_btn_sendmsg_normal = 2131100846;
        public static final int sobot_btn_sendmsg_pressed = 2131100847;
        public static final int sobot_btn_sendmsg_selector = 2131100848;
        public static final int sobot_btn_skill_normal = 2131100849;
        public static final int sobot_btn_skill_pressed = 2131100850;
        public static final int sobot_btn_skill_selecter = 2131100851;
        public static final int sobot_btn_text_color_selector = 2131100852;
        public static final int sobot_btn_title_selector = 2131100853;
        public static final int sobot_button_backward_normal = 2131100854;
        public static final int sobot_button_backward_pressed = 2131100855;
        public static final int sobot_button_style = 2131100856;
        public static final int sobot_button_style1 = 2131100857;
        public static final int sobot_button_style_pressed = 2131100858;
        public static final int sobot_cai_normal = 2131100859;
        public static final int sobot_cai_pressed = 2131100860;
        public static final int sobot_cai_selector = 2131100861;
        public static final int sobot_camera_picture_button_selector = 2131100862;
        public static final int sobot_camera_picture_normal = 2131100863;
        public static final int sobot_camera_picture_pressed = 2131100864;
        public static final int sobot_chat_bottom_bg_pressed = 2131100865;
        public static final int sobot_chat_bottom_selector = 2131100866;
        public static final int sobot_chat_press_speak_btn = 2131100867;
        public static final int sobot_chat_press_speak_btn1 = 2131100868;
        public static final int sobot_chat_textview_style = 2131100869;
        public static final int sobot_chatfrom_bg_normal = 2131100870;
        public static final int sobot_chatfrom_voice_playing = 2131100871;
        public static final int sobot_chatting_bottom_bg_blur = 2131100872;
        public static final int sobot_chatting_bottom_bg_focus = 2131100873;
        public static final int sobot_chatting_default_head = 2131100874;
        public static final int sobot_chatting_edit_bg = 2131100875;
        public static final int sobot_chatto_bg_normal = 2131100876;
        public static final int sobot_circle_shape = 2131100877;
        public static final int sobot_color_drawable_text_black = 2131100878;
        public static final int sobot_color_drawbale_text_white = 2131100879;
        public static final int sobot_dcrc_bg_middle_custom_dialog = 2131100880;
        public static final int sobot_default_pic = 2131100881;
        public static final int sobot_default_pic_err = 2131100882;
        public static final int sobot_delete_hismsg_normal = 2131100883;
        public static final int sobot_delete_hismsg_pressed = 2131100884;
        public static final int sobot_delete_hismsg_selector = 2131100885;
        public static final int sobot_dialog_bottom_button_selector = 2131100886;
        public static final int sobot_dialog_bottom_button_selector1 = 2131100887;
        public static final int sobot_dialog_btn_selector = 2131100888;
        public static final int sobot_dialog_button_yes_normal = 2131100889;
        public static final int sobot_dialog_button_yes_pressed = 2131100890;
        public static final int sobot_dialog_button_yes_selector = 2131100891;
        /**
         * Name sorting is by string, so load_10, load_11 and load_12 sort right after load_1 and
         * before load_2. Values follow that string order, not the numeric suffix. For example,
         * load_2 is 2131100896, which is load_1 + 4, not load_1 + 1. Stepping through the frames
         * in numeric order therefore needs the names listed explicitly, not an offset from load_1.
         */
        public static final int sobot_dialog_load_1 = 2131100892;
        public static final int sobot_dialog_load_10 = 2131100893;
        public static final int sobot_dialog_load_11 = 2131100894;
        public static final int sobot_dialog_load_12 = 2131100895;
        public static final int sobot_dialog_load_2 = 2131100896;
        public static final int sobot_dialog_load_3 = 2131100897;
        public static final int sobot_dialog_load_4 = 2131100898;
        public static final int sobot_dialog_load_5 = 2131100899;
        public static final int sobot_dialog_load_6 = 2131100900;
    }
}
