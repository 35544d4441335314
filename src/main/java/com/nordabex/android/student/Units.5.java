package com.nordabex.android.student;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant.
 * Java copies such values into each class that reads them when that class is compiled. If a number
 * changes here, classes already compiled still hold the old number until they are rebuilt.
 * Renaming a field breaks the compile of every class that uses the old name.
 */
public final class Units
{
	/**
	 * The ids in this class run without gaps from 0x7f0602ef to 0x7f060477. That is 0x188 + 1 =
	 * 393 values, one for each of the 393 fields, and they follow the alphabetical order of the
	 * field names. Adding or removing a field in the middle by hand would leave a gap or a clash
	 * with this sequence. Each id must stay distinct from every other, since constants used as
	 * case labels in one switch must differ or the switch will not compile.
	 */
	public static final class Drawable2
	{
		/**
		 * This is the lowest id in the class. Each later field is exactly one higher than the
		 * field before it.
		 */
		public static final int ic_quality_poor_audio = 0x7f0602ef;

		public static final int ic_quality_poor_blue = 0x7f0602f0;

		public static final int ic_quality_poor_green = 0x7f0602f1;

		public static final int ic_quality_poor_orange = 0x7f0602f2;

		public static final int ic_quality_unkown_audio = 0x7f0602f3;

		public static final int ic_quality_vbad = 0x7f0602f4;

		public static final int ic_quality_vbad_audio = 0x7f0602f5;

		public static final int ic_right_panel_video_panel_bg_head = 0x7f0602f6;

		public static final int ic_thumb = 0x7f0602f7;

		public static final int ic_thumb_2x = 0x7f0602f8;

		public static final int ic_vedio_close = 0x7f0602f9;

		public static final int ic_vedio_close_small = 0x7f0602fa;

		public static final int ic_video_panel_conversation = 0x7f0602fb;

		public static final int ic_video_panel_conversation_normal = 0x7f0602fc;

		public static final int ic_video_panel_conversation_selected = 0x7f0602fd;

		public static final int ic_video_panel_tab_collapse = 0x7f0602fe;

		public static final int ic_video_panel_tab_expand = 0x7f0602ff;

		public static final int ic_video_panel_video = 0x7f060300;

		public static final int ic_video_panel_video_normal = 0x7f060301;

		public static final int ic_video_panel_video_selected = 0x7f060302;

		/**
		 * The three voice progress ids are consecutive, 0x7f060303 to 0x7f060305. Their order
		 * matches the numeric suffix, but that only holds while the names keep sorting this way.
		 */
		public static final int ic_voice_progress_1 = 0x7f060303;

		public static final int ic_voice_progress_2 = 0x7f060304;

		public static final int ic_voice_progress_3 = 0x7f060305;

		public static final int ic_voice_state_silent = 0x7f060306;

		public static final int ic_voice_state_talking = 0x7f060307;

		public static final int ic_wb_camera = 0x7f060308;

		public static final int ic_wb_camera_lo = 0x7f060309;

		public static final int ic_wb_camera_ls = 0x7f06030a;

		public static final int ic_wb_clear = 0x7f06030b;

		public static final int ic_wb_clear_disabled = 0x7f06030c;

		public static final int ic_wb_clear_normal = 0x7f06030d;

		public static final int ic_wb_clear_pressed = 0x7f06030e;

		public static final int ic_wb_eraser = 0x7f06030f;

		public static final int ic_wb_eraser_lo = 0x7f060310;

		public static final int ic_wb_eraser_ls = 0x7f060311;

		public static final int ic_wb_file = 0x7f060312;

		/**
		 * Several tools come in a base, _lo and _ls trio, such as camera, eraser, free hand and
		 * image. Each trio holds three adjacent ids, for example 0x7f060313, 0x7f060314 and
		 * 0x7f060315 here. Nothing in this class links the three apart from their names.
		 */
		public static final int ic_wb_free_hand = 0x7f060313;

		public static final int ic_wb_free_hand_lo = 0x7f060314;

		public static final int ic_wb_free_hand_ls = 0x7f060315;

		public static final int ic_wb_handup = 0x7f060316;

		public static final int ic_wb_help = 0x7f060317;

		public static final int ic_wb_help_lesson_open = 0x7f060318;

		public static final int ic_wb_hide = 0x7f060319;

		public static final int ic_wb_image = 0x7f06031a;

		public static final int ic_wb_image_lo = 0x7f06031b;

		public static final int ic_wb_image_ls = 0x7f06031c;

		public static final int ic_wb_light = 0x7f06031d;

		public static final int ic_wb_light_normal = 0x7f06031e;

		public static final int ic_wb_light_pressed = 0x7f06031f;

		public static final int ic_wb_pan = 0x7f060320;

		public static final int ic_wb_pen_color = 0x7f060321;

		/**
		 * The pen size ids 1 to 6 run from 0x7f060322 to 0x7f060327. A size number n maps to
		 * 0x7f060321 + n only while no field is added between ic_wb_pen_color and
		 * ic_wb_pen_size_6. Code that picks one by name does not depend on that ordering.
		 */
		public static final int ic_wb_pen_size_1 = 0x7f060322;

		public static final int ic_wb_pen_size_2 = 0x7f060323;

		public static final int ic_wb_pen_size_3 = 0x7f060324;

		public static final int ic_wb_pen_size_4 = 0x7f060325;

		public static final int ic_wb_pen_size_5 = 0x7f060326;

		public static final int ic_wb_pen_size_6 = 0x7f060327;

		public static final int ic_wb_redo = 0x7f060328;

		public static final int ic_wb_shape_arrow = 0x7f060329;

		public static final int ic_wb_shape_circle = 0x7f06032a;

		public static final int ic_wb_shape_dot = 0x7f06032b;

		public static final int ic_wb_shape_line = 0x7f06032c;

		public static final int ic_wb_shape_rectange = 0x7f06032d;

		public static final int ic_wb_shape_triangle = 0x7f06032e;

		public static final int ic_wb_show = 0x7f06032f;

		public static final int ic_wb_undo = 0x7f060330;

		public static final int ic_wd_icon_check = 0x7f060331;

		public static final int ic_wd_icon_class = 0x7f060332;

		public static final int ic_wd_icon_courseware = 0x7f060333;

		public static final int ic_wd_icon_message = 0x7f060334;

		public static final int ic_wd_icon_order = 0x7f060335;

		public static final int ic_wd_icon_shop = 0x7f060336;

		public static final int ic_wd_icon_video = 0x7f060337;

		public static final int ic_wd_icon_work = 0x7f060338;

		public static final int icon_account = 0x7f060339;

		public static final int icon_account_focus = 0x7f06033a;

		public static final int icon_account_pwd_confirm = 0x7f06033b;

		public static final int icon_account_pwd_confirm_blue = 0x7f06033c;

		public static final int icon_address = 0x7f06033d;

		public static final int icon_address_focus = 0x7f06033e;

		public static final int icon_alarm = 0x7f06033f;

		public static final int icon_appoint = 0x7f060340;

		public static final int icon_appoint_blue = 0x7f060341;

		public static final int icon_arrow_blue = 0x7f060342;

		public static final int icon_arrow_blue_up = 0x7f060343;

		public static final int icon_arrow_gray_down = 0x7f060344;

		public static final int icon_arrowhead_2x = 0x7f060345;

		public static final int icon_btn_orange = 0x7f060346;

		public static final int icon_checked = 0x7f060347;

		public static final int icon_clock = 0x7f060348;

		public static final int icon_close_2x = 0x7f060349;

		public static final int icon_close_blue_2x = 0x7f06034a;

		public static final int icon_close_video = 0x7f06034b;

		public static final int icon_close_yellow = 0x7f06034c;

		/**
		 * This name contains a double underscore. Callers must use it exactly as written, because
		 * the compiler matches field names character for character.
		 */
		public static final int icon_cloud__blue = 0x7f06034d;

		public static final int icon_course = 0x7f06034e;

		public static final int icon_discount = 0x7f06034f;

		public static final int icon_draft = 0x7f060350;

		public static final int icon_good_2x = 0x7f060351;

		public static final int icon_grade = 0x7f060352;

		public static final int icon_grade_focus = 0x7f060353;

		public static final int icon_heart_red_able = 0x7f060354;

		public static final int icon_heart_red_unable = 0x7f060355;

		public static final int icon_minus = 0x7f060356;

		public static final int icon_money = 0x7f060357;

		public static final int icon_money_green = 0x7f060358;

		public static final int icon_money_orange = 0x7f060359;

		public static final int icon_pay_app = 0x7f06035a;

		public static final int icon_pay_card = 0x7f06035b;

		public static final int icon_pay_money = 0x7f06035c;

		public static final int icon_pay_scan_code = 0x7f06035d;

		public static final int icon_phone = 0x7f06035e;

		public static final int icon_phone_focus = 0x7f06035f;

		public static final int icon_plus = 0x7f060360;

		public static final int icon_pwd = 0x7f060361;

		public static final int icon_pwd_focus = 0x7f060362;

		public static final int icon_quest_result = 0x7f060363;

		public static final int icon_refresh = 0x7f060364;

		public static final int icon_sc_default = 0x7f060365;

		public static final int icon_scan = 0x7f060366;

		public static final int icon_service = 0x7f060367;

		public static final int icon_star_empty_2x = 0x7f060368;

		public static final int icon_star_full_2x = 0x7f060369;

		public static final int icon_store = 0x7f06036a;

		/**
		 * The icon_subject_ fields are sorted by their suffix, not grouped by any meaning, so all
		 * and other sit among the rest. Their ids are 0x7f06036b to 0x7f060375, eleven values in a
		 * row.
		 */
		public static final int icon_subject_all = 0x7f06036b;

		public static final int icon_subject_dl = 0x7f06036c;

		public static final int icon_subject_hx = 0x7f06036d;

		public static final int icon_subject_ls = 0x7f06036e;

		public static final int icon_subject_other = 0x7f06036f;

		public static final int icon_subject_sw = 0x7f060370;

		public static final int icon_subject_sx = 0x7f060371;

		public static final int icon_subject_wl = 0x7f060372;

		public static final int icon_subject_yw = 0x7f060373;

		public static final int icon_subject_yy = 0x7f060374;

		public static final int icon_subject_zz = 0x7f060375;

		public static final int icon_teacher_famous = 0x7f060376;

		public static final int icon_teacher_gx = 0x7f060377;

		public static final int icon_teacher_hg = 0x7f060378;

		public static final int icon_teacher_leo = 0x7f060379;

		public static final int icon_teacher_org = 0x7f06037a;

		public static final int icon_test_lesson = 0x7f06037b;

		public static final int icon_tip_how_lesson = 0x7f06037c;

		public static final int icon_unchecked = 0x7f06037d;

		public static final int icon_verifycode = 0x7f06037e;

		public static final int icon_verifycode_focus = 0x7f06037f;

		public static final int img_cancel = 0x7f060380;

		public static final int indicator = 0x7f060381;

		public static final int indicator_arrow = 0x7f060382;

		public static final int indicator_bg_bottom = 0x7f060383;

		public static final int indicator_bg_top = 0x7f060384;

		public static final int leo_comp = 0x7f060385;

		public static final int leo_stu = 0x7f060386;

		public static final int lesson_cw = 0x7f060387;

		public static final int lesson_cw_blue = 0x7f060388;

		public static final int lesson_cw_gray = 0x7f060389;

		public static final int lesson_cw_hint = 0x7f06038a;

		public static final int lesson_cw_unable = 0x7f06038b;

		public static final int lesson_do_work = 0x7f06038c;

		public static final int lesson_feedback = 0x7f06038d;

		public static final int lesson_feedback_hint = 0x7f06038e;

		public static final int lesson_rate = 0x7f06038f;

		public static final int lesson_rate_blue = 0x7f060390;

		public static final int lesson_rate_gray = 0x7f060391;

		public static final int lesson_rate_hint = 0x7f060392;

		public static final int lesson_rate_result = 0x7f060393;

		public static final int lesson_rate_unable = 0x7f060394;

		public static final int lesson_video = 0x7f060395;

		public static final int lesson_video_blue = 0x7f060396;

		public static final int lesson_video_gray = 0x7f060397;

		public static final int lesson_video_hint = 0x7f060398;

		public static final int lesson_video_unable = 0x7f060399;

		public static final int lesson_work = 0x7f06039a;

		public static final int lesson_work_blue = 0x7f06039b;

		public static final int lesson_work_gray = 0x7f06039c;

		public static final int lesson_work_hint = 0x7f06039d;

		public static final int lesson_work_statis = 0x7f06039e;

		public static final int lesson_work_statis_hint = 0x7f06039f;

		public static final int lesson_work_unable = 0x7f0603a0;

		public static final int light_blue_point = 0x7f0603a1;

		public static final int line_curve = 0x7f0603a2;

		public static final int line_dash = 0x7f0603a3;

		public static final int list_item_selector = 0x7f0603a4;

		/**
		 * The plain logo_ list and the skyblue_logo_ list further down do not hold the same names.
		 * Code that builds one name from the other by adding or removing the prefix can reach a
		 * field that is not declared in this class.
		 */
		public static final int logo_bluetooth = 0x7f0603a5;

		public static final int logo_douban = 0x7f0603a6;

		public static final int logo_dropbox = 0x7f0603a7;

		public static final int logo_email = 0x7f0603a8;

		public static final int logo_evernote = 0x7f0603a9;

		public static final int logo_facebook = 0x7f0603aa;

		public static final int logo_facebookmessenger = 0x7f0603ab;

		public static final int logo_flickr = 0x7f0603ac;

		public static final int logo_foursquare = 0x7f0603ad;

		public static final int logo_googleplus = 0x7f0603ae;

		public static final int logo_instagram = 0x7f0603af;

		public static final int logo_instapaper = 0x7f0603b0;

		public static final int logo_kaixin = 0x7f0603b1;

		public static final int logo_kakaostory = 0x7f0603b2;

		public static final int logo_kakaotalk = 0x7f0603b3;

		public static final int logo_laiwang = 0x7f0603b4;

		public static final int logo_laiwangmoments = 0x7f0603b5;

		public static final int logo_line = 0x7f0603b6;

		public static final int logo_linkedin = 0x7f0603b7;

		public static final int logo_mingdao = 0x7f0603b8;

		public static final int logo_pinterest = 0x7f0603b9;

		public static final int logo_pocket = 0x7f0603ba;

		public static final int logo_qq = 0x7f0603bb;

		public static final int logo_qzone = 0x7f0603bc;

		public static final int logo_renren = 0x7f0603bd;

		public static final int logo_shortmessage = 0x7f0603be;

		public static final int logo_sinaweibo = 0x7f0603bf;

		public static final int logo_sohusuishenkan = 0x7f0603c0;

		public static final int logo_tencentweibo = 0x7f0603c1;

		public static final int logo_tumblr = 0x7f0603c2;

		public static final int logo_twitter = 0x7f0603c3;

		public static final int logo_vkontakte = 0x7f0603c4;

		public static final int logo_wechat = 0x7f0603c5;

		public static final int logo_wechatfavorite = 0x7f0603c6;

		public static final int logo_wechatmoments = 0x7f0603c7;

		public static final int logo_whatsapp = 0x7f0603c8;

		public static final int logo_yixin = 0x7f0603c9;

		public static final int logo_yixinmoments = 0x7f0603ca;

		public static final int logo_youdao = 0x7f0603cb;

		public static final int mall_ad_left = 0x7f0603cc;

		public static final int mall_ad_right = 0x7f0603cd;

		public static final int mall_ad_top = 0x7f0603ce;

		public static final int mall_default = 0x7f0603cf;

		public static final int mask_big = 0x7f0603d0;

		public static final int mask_small = 0x7f0603d1;

		/**
		 * Each mine_nav_ field is followed by a _click field whose id is one higher, for example
		 * 0x7f0603d2 and 0x7f0603d3. The +1 step comes only from alphabetical sorting. Inserting a
		 * name that sorts between a base and its _click variant would break any arithmetic that
		 * relies on it.
		 */
		public static final int mine_nav_1v1 = 0x7f0603d2;

		public static final int mine_nav_1v1_click = 0x7f0603d3;

		public static final int mine_nav_course = 0x7f0603d4;

		public static final int mine_nav_course_click = 0x7f0603d5;

		public static final int mine_nav_course_progress = 0x7f0603d6;

		public static final int mine_nav_course_progress_click = 0x7f0603d7;

		public static final int mine_nav_free = 0x7f0603d8;

		public static final int mine_nav_free_click = 0x7f0603d9;

		public static final int mine_nav_msg = 0x7f0603da;

		public static final int mine_nav_msg_click = 0x7f0603db;

		public static final int mine_nav_my_lesson = 0x7f0603dc;

		public static final int mine_nav_my_lesson_click = 0x7f0603dd;

		public static final int mine_nav_order = 0x7f0603de;

		public static final int mine_nav_order_click = 0x7f0603df;

		public static final int mine_nav_public_course = 0x7f0603e0;

		public static final int mine_nav_public_course_click = 0x7f0603e1;

		public static final int mine_nav_sc = 0x7f0603e2;

		public static final int mine_nav_sc_click = 0x7f0603e3;

		public static final int nav_icon_back = 0x7f0603e4;

		public static final int no_assignment_blue = 0x7f0603e5;

		public static final int no_assignment_blue_2x = 0x7f0603e6;

		public static final int no_course_blue_2x = 0x7f0603e7;

		public static final int no_gift_blue_2x = 0x7f0603e8;

		public static final int no_homework_blue_2x = 0x7f0603e9;

		public static final int no_list_blue_2x = 0x7f0603ea;

		public static final int no_test_blue_2x = 0x7f0603eb;

		public static final int no_video_blue_2x = 0x7f0603ec;

		public static final int no_zan_blue_2x = 0x7f0603ed;

		public static final int online_test_blue_2x = 0x7f0603ee;

		public static final int open = 0x7f0603ef;

		public static final int package_default = 0x7f0603f0;

		public static final int pdf_superscript = 0x7f0603f1;

		public static final int pdf_superscript_2x = 0x7f0603f2;

		public static final int pin = 0x7f0603f3;

		public static final int point_blue = 0x7f0603f4;

		public static final int point_gray = 0x7f0603f5;

		public static final int popup = 0x7f0603f6;

		public static final int popup_center = 0x7f0603f7;

		public static final int progress = 0x7f0603f8;

		public static final int progressdialog = 0x7f0603f9;

		public static final int quiz_finish_blue_2x = 0x7f0603fa;

		public static final int rating = 0x7f0603fb;

		public static final int reference_100_xh = 0x7f0603fc;

		public static final int repeat_curve = 0x7f0603fd;

		public static final int retangle_2x = 0x7f0603fe;

		public static final int rotation_default = 0x7f0603ff;

		/**
		 * The selector_ fields hold ids 0x7f060400 to 0x7f06040e. The shape_ fields follow
		 * directly from 0x7f06040f, because "se" sorts before "sh".
		 */
		public static final int selector_bg_gray_blue = 0x7f060400;

		public static final int selector_btn_blue_stroke = 0x7f060401;

		public static final int selector_drawable_icon_check = 0x7f060402;

		public static final int selector_gray_white = 0x7f060403;

		public static final int selector_msg_item = 0x7f060404;

		public static final int selector_oval_option = 0x7f060405;

		public static final int selector_shape_rect_corner_stroke = 0x7f060406;

		public static final int selector_shape_rect_left_corner = 0x7f060407;

		public static final int selector_shape_rect_right_corner = 0x7f060408;

		public static final int selector_tab_appoint = 0x7f060409;

		public static final int selector_tab_assignment = 0x7f06040a;

		public static final int selector_tab_calendar = 0x7f06040b;

		public static final int selector_tab_mall = 0x7f06040c;

		public static final int selector_tab_mine = 0x7f06040d;

		public static final int selector_white_gray = 0x7f06040e;

		public static final int shape_circle_blue = 0x7f06040f;

		public static final int shape_circle_blue_stroke = 0x7f060410;

		public static final int shape_circle_dot_red = 0x7f060411;

		public static final int shape_circle_spliter = 0x7f060412;

		public static final int shape_circle_white_a30 = 0x7f060413;

		public static final int shape_circle_white_a80 = 0x7f060414;

		public static final int shape_delete_msg_btn = 0x7f060415;

		public static final int shape_delete_msg_btn2 = 0x7f060416;

		public static final int shape_gradient_blue = 0x7f060417;

		public static final int shape_oval_solid_green = 0x7f060418;

		public static final int shape_oval_solid_red = 0x7f060419;

		public static final int shape_oval_solid_yellow = 0x7f06041a;

		public static final int shape_oval_stroke_gray = 0x7f06041b;

		public static final int shape_oval_stroke_yellow = 0x7f06041c;

		public static final int shape_rect_6 = 0x7f06041d;

		public static final int shape_rect_bottom_corner = 0x7f06041e;

		public static final int shape_rect_bottom_white_solid = 0x7f06041f;

		public static final int shape_rect_corner_blue_solid = 0x7f060420;

		public static final int shape_rect_corner_blue_stroke = 0x7f060421;

		public static final int shape_rect_corner_blue_white = 0x7f060422;

		public static final int shape_rect_corner_gray_a50 = 0x7f060423;

		public static final int shape_rect_corner_gray_solid = 0x7f060424;

		public static final int shape_rect_corner_gray_stroke = 0x7f060425;

		public static final int shape_rect_corner_gray_white = 0x7f060426;

		public static final int shape_rect_corner_gray_white_exp = 0x7f060427;

		public static final int shape_rect_corner_hint_stroke = 0x7f060428;

		public static final int shape_rect_corner_stroke_gray_solid_white = 0x7f060429;

		public static final int shape_rect_corner_tag_solid = 0x7f06042a;

		public static final int shape_rect_corner_tag_solid_red = 0x7f06042b;

		public static final int shape_rect_corner_white = 0x7f06042c;

		public static final int shape_rect_corner_yellow_solid = 0x7f06042d;

		public static final int shape_rect_corner_yellow_stroke = 0x7f06042e;

		public static final int shape_rect_left_corner = 0x7f06042f;

		public static final int shape_rect_right_corner = 0x7f060430;

		public static final int shape_rect_solid_white_a90 = 0x7f060431;

		public static final int shape_rect_top_corner = 0x7f060432;

		public static final int shape_rect_white = 0x7f060433;

		public static final int shape_splitter_dot = 0x7f060434;

		public static final int skyblue_actionbar_back_btn = 0x7f060435;

		public static final int skyblue_actionbar_ok_btn = 0x7f060436;

		public static final int skyblue_editpage_bg = 0x7f060437;

		public static final int skyblue_editpage_close = 0x7f060438;

		public static final int skyblue_editpage_divider = 0x7f060439;

		public static final int skyblue_editpage_image_bg = 0x7f06043a;

		public static final int skyblue_editpage_image_remove = 0x7f06043b;

		/**
		 * From here on, every skyblue_logo_ field is followed by a _checked field one id higher.
		 * For example, skyblue_logo_qq is 0x7f06046a and its _checked partner is 0x7f06046b. Base
		 * ids are therefore always even from this point, and checked ids always odd, within this
		 * list only.
		 */
		public static final int skyblue_logo_baidutieba = 0x7f06043c;

		public static final int skyblue_logo_baidutieba_checked = 0x7f06043d;

		public static final int skyblue_logo_bluetooth = 0x7f06043e;

		public static final int skyblue_logo_bluetooth_checked = 0x7f06043f;

		public static final int skyblue_logo_douban = 0x7f060440;

		public static final int skyblue_logo_douban_checked = 0x7f060441;

		public static final int skyblue_logo_dropbox = 0x7f060442;

		public static final int skyblue_logo_dropbox_checked = 0x7f060443;

		public static final int skyblue_logo_email = 0x7f060444;

		public static final int skyblue_logo_email_checked = 0x7f060445;

		public static final int skyblue_logo_evernote = 0x7f060446;

		public static final int skyblue_logo_evernote_checked = 0x7f060447;

		public static final int skyblue_logo_facebook = 0x7f060448;

		public static final int skyblue_logo_facebook_checked = 0x7f060449;

		public static final int skyblue_logo_facebookmessenger = 0x7f06044a;

		public static final int skyblue_logo_facebookmessenger_checked = 0x7f06044b;

		public static final int skyblue_logo_flickr = 0x7f06044c;

		public static final int skyblue_logo_flickr_checked = 0x7f06044d;

		public static final int skyblue_logo_foursquare = 0x7f06044e;

		public static final int skyblue_logo_foursquare_checked = 0x7f06044f;

		public static final int skyblue_logo_googleplus = 0x7f060450;

		public static final int skyblue_logo_googleplus_checked = 0x7f060451;

		public static final int skyblue_logo_instagram = 0x7f060452;

		public static final int skyblue_logo_instagram_checked = 0x7f060453;

		public static final int skyblue_logo_instapaper = 0x7f060454;

		public static final int skyblue_logo_instapaper_checked = 0x7f060455;

		public static final int skyblue_logo_kaixin = 0x7f060456;

		public static final int skyblue_logo_kaixin_checked = 0x7f060457;

		public static final int skyblue_logo_kakaostory = 0x7f060458;

		public static final int skyblue_logo_kakaostory_checked = 0x7f060459;

		public static final int skyblue_logo_kakaotalk = 0x7f06045a;

		public static final int skyblue_logo_kakaotalk_checked = 0x7f06045b;

		public static final int skyblue_logo_laiwangmoments = 0x7f06045c;

		public static final int skyblue_logo_laiwangmoments_checked = 0x7f06045d;

		public static final int skyblue_logo_line = 0x7f06045e;

		public static final int skyblue_logo_line_checked = 0x7f06045f;

		public static final int skyblue_logo_linkedin = 0x7f060460;

		public static final int skyblue_logo_linkedin_checked = 0x7f060461;

		public static final int skyblue_logo_mingdao = 0x7f060462;

		public static final int skyblue_logo_mingdao_checked = 0x7f060463;

		public static final int skyblue_logo_neteasemicroblog = 0x7f060464;

		public static final int skyblue_logo_neteasemicroblog_checked = 0x7f060465;

		public static final int skyblue_logo_pinterest = 0x7f060466;

		public static final int skyblue_logo_pinterest_checked = 0x7f060467;

		public static final int skyblue_logo_pocket = 0x7f060468;

		public static final int skyblue_logo_pocket_checked = 0x7f060469;

		public static final int skyblue_logo_qq = 0x7f06046a;

		public static final int skyblue_logo_qq_checked = 0x7f06046b;

		public static final int skyblue_logo_qzone = 0x7f06046c;

		public static final int skyblue_logo_qzone_checked = 0x7f06046d;

		public static final int skyblue_logo_renren = 0x7f06046e;

		public static final int skyblue_logo_renren_checked = 0x7f06046f;

		public static final int skyblue_logo_shortmessage = 0x7f060470;

		public static final int skyblue_logo_shortmessage_checked = 0x7f060471;

		public static final int skyblue_logo_sinaweibo = 0x7f060472;

		public static final int skyblue_logo_sinaweibo_checked = 0x7f060473;

		public static final int skyblue_logo_sohumicroblog = 0x7f060474;

		public static final int skyblue_logo_sohumicroblog_checked = 0x7f060475;

		public static final int skyblue_logo_sohusuishenkan = 0x7f060476;

		/**
		 * This is the highest id in the class, 0x7f060477. It is 392 above the first field,
		 * 0x7f0602ef.
		 */
		public static final int skyblue_logo_sohusuishenkan_checked = 0x7f060477;
	}
}
