package app.resources;

/**
 * The class is final, so it cannot be subclassed. It holds nothing but the nested constant holder,
 * and callers reach each value as ResourceIds.Drawable plus the field name.
 */
public final class ResourceIds {
  /**
   * Every field here is a static final int set from a literal, so javac copies the number into
   * each class that reads it. Changing a value therefore has no effect on a class that is not
   * recompiled. That class keeps the old number and will silently point at whatever now holds it.
   */
  public static final class Drawable {
    // drawable 类的资源id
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
     * These three cancel entries are consecutive, 2131100312, 2131100313 and 2131100314. The
     * normal and pressed suffixes follow the base name directly, as in most button families in
     * this list. Treat that adjacency as coincidence of ordering, not as a rule to compute from.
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
    /**
     * The numbering is not contiguous. ic_lottery_gain_top is 2131100376 and ic_page_next is
     * 2131100381, so 2131100377 through 2131100380 are not used by any name in this class. An id
     * must never be computed by adding an offset to another id; always use the named constant.
     */
    public static final int ic_page_next = 2131100381;
    public static final int ic_page_prev = 2131100382;
    public static final int ic_pause = 2131100383;
    public static final int ic_play = 2131100384;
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
     * The three progress entries run 2131100419, 2131100420, 2131100421 in name order. Code
     * stepping through them should list the three constants explicitly, because an insertion
     * between them would shift any value reached by adding 1.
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
     * The six pen sizes sit on consecutive numbers, 2131100450 through 2131100455. That only holds
     * because nothing is declared between them. Code that picks a size by adding to
     * ic_wb_pen_size_1 breaks as soon as an entry lands inside the run, so select by name instead.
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
     * Another gap. ic_wd_icon_work is 2131100472 and icon_account_pwd_confirm is 2131100475, so
     * 2131100473 and 2131100474 are not named here.
     */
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
    /**
     * This is the largest jump in the table. shape_splitter_dot is 2131100724 and spliter_left is
     * 2131101080, a difference of 356. Any loop or range check that assumes the ids are packed
     * will miss or misread everything across this gap.
     */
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
    public static final int tae_sdk_login_qr_title_corner = 2131101128;
    public static final int take_test_photo = 2131101129;
    public static final int take_test_photo_2x = 2131101130;
    public static final int two_dimentional_code_2x = 2131101133;
    public static final int w = 2131101134;
    public static final int wb_arrow_default = 2131101135;
    public static final int wb_arrow_disabled = 2131101136;
    public static final int wb_arrow_selected = 2131101137;
    /**
     * Each brush group takes three consecutive ids in the order default, disabled, selected. For
     * example, size 14 uses 2131101138, 2131101139 and 2131101140, and size 18 starts at
     * 2131101141. The number inside each name is part of the name only. It has no arithmetic link
     * to the id value.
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
    public static final int wb_camera_default = 2131101156;
    public static final int wb_camera_default_1x = 2131101157;
    public static final int wb_camera_pressed = 2131101158;
    public static final int wb_change_pressed = 2131101159;
    public static final int wb_color_blue_default = 2131101160;
    public static final int wb_color_blue_selected = 2131101161;
    public static final int wb_color_red_default = 2131101162;
    public static final int wb_color_red_selected = 2131101163;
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
    public static final int wb_picture_default = 2131101181;
    public static final int wb_picture_disabled = 2131101182;
    public static final int wb_picture_pressed = 2131101183;
    public static final int wb_redo_default = 2131101184;
    public static final int wb_redo_disabled = 2131101185;
    public static final int wb_redo_pressed = 2131101186;
    public static final int wb_round_default = 2131101187;
    public static final int wb_round_disabled = 2131101188;
    public static final int wb_round_selected = 2131101189;
    public static final int wb_square_default = 2131101190;
    public static final int wb_square_disabled = 2131101191;
    public static final int wb_square_selected = 2131101192;
    public static final int wb_start = 2131101193;
    public static final int wb_toggle_default = 2131101194;
    public static final int wb_triangle_default = 2131101195;
    public static final int wb_triangle_disabled = 2131101196;
    public static final int wb_triangle_selected = 2131101197;
    public static final int wb_undo_default = 2131101198;
    public static final int wb_undo_disabled = 2131101199;
    public static final int wb_undo_pressed = 2131101200;
    public static final int wd_icon_check = 2131101201;
    public static final int wd_icon_check_2x = 2131101202;
    public static final int wd_icon_check_2x_press = 2131101203;
    public static final int wd_icon_check_empty = 2131101204;
    public static final int wd_icon_check_empty_2x = 2131101205;
    public static final int wd_icon_class = 2131101206;
    public static final int wd_icon_class_2x = 2131101207;
    public static final int wd_icon_class_2x_press = 2131101208;
    public static final int wd_icon_class_empty = 2131101209;
    public static final int wd_icon_class_empty_2x = 2131101210;
    public static final int wd_icon_courseware = 2131101211;
    public static final int wd_icon_courseware_2x = 2131101212;
    public static final int wd_icon_courseware_2x_press = 2131101213;
    public static final int wd_icon_courseware_empty = 2131101214;
    public static final int wd_icon_courseware_empty_2x = 2131101215;
    public static final int wd_icon_giift_empty = 2131101216;
    public static final int wd_icon_giift_empty_2x = 2131101217;
    public static final int wd_icon_good_big = 2131101218;
    public static final int wd_icon_good_big_2x = 2131101219;
    public static final int wd_icon_good_small = 2131101220;
    public static final int wd_icon_good_small_2x = 2131101221;
    public static final int wd_icon_news = 2131101222;
    public static final int wd_icon_news_2x = 2131101223;
    public static final int wd_icon_news_2x_press = 2131101224;
    public static final int wd_icon_news_empty = 2131101225;
    public static final int wd_icon_news_empty_2x = 2131101226;
    public static final int wd_icon_order = 2131101227;
    public static final int wd_icon_order_2x = 2131101228;
    public static final int wd_icon_order_2x_press = 2131101229;
    /**
     * This is the last and highest value in the table, 2131101230. An entry appended below it
     * needs a larger number to keep the list in ascending order.
     */
    public static final int wd_icon_order_empty = 2131101230;
  }
}
