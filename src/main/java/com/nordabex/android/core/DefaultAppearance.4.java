package com.nordabex.android.core;

/**
 * Resource id constants, grouped by resource type.
 */
public final class DefaultAppearance {

	/**
	 * Layouts
	 * */
	public static final class LessonElementAdapter {

		// fragment

		public static final int fragment_question = 2131296500;

		/**
		 * Every layout value in this class lies between 2131296256 (account_bg, 0x7F090000) and
		 * 2131296703 (widget_version_radio_group, 0x7F0901BF). Android reads the top byte 0x7F as
		 * the app package, the next byte 0x09 as the resource type, and the low 16 bits as the
		 * entry. A value outside 0x7F09xxxx is therefore not a layout of this package.
		 */
		public static final int fragment_base = 2131296481;

		/**
		 * Each initialized field is a constant expression, so javac copies its number into every
		 * class that reads it. After a value changes, every user must be recompiled, or it keeps
		 * the old number.
		 */
		public static final int fragment_list = 2131296488;

		/**
		 * Numbers follow resource name order, not declaration order. fragment_base is 2131296481,
		 * fragment_base_exp_list is 2131296482, fragment_grid is 2131296486, fragment_list is
		 * 2131296488 and fragment_question is 2131296500. Lines can be regrouped under the section
		 * comments without touching any value.
		 */
		public static final int fragment_grid = 2131296486;

		public static final int fragment_base_exp_list = 2131296482;

		// dialog

		public static final int dialog_question = 2131296446;

		public static final int dialog_question_result = 2131296451;

		/**
		 * This is the layout id 2131296476. BitmapItem.empty_view is the view id 2131165575. The
		 * layout id is the one to inflate, and the view id is the one for findViewById. The two
		 * are not interchangeable.
		 */
		public static final int empty_view = 2131296476;

		// popup

		public static final int popup_list = 2131296574;

		public static final int popup_list_item = 2131296575;

		public static final int popup_anim = 2131296566;

		public static final int popup_anim_ex = 2131296567;

		public static final int popup_tip = 2131296578;
		public static final int popup_praise = 2131296577;

		// demo
		public static final int activity_demo_scale = 2131296266;
		public static final int activity_demo_lesson = 2131296265;
		public static final int dialog_list = 2131296435;

		public static final int dialog_grid = 2131296424;
		public static final int avatar_item = 2131296370;

		public static final int avatar_item_mini = 2131296378;

		public static final int avatar_item_large = 2131296375;

		public static final int avatar_item_small = 2131296379;
		public static final int avatar_item_horizontal_small = 2131296374;
		public static final int avatar_item_lesson_smallq = 2131296377;

		public static final int avatar_item_horizontal = 2131296372;

		public static final int avatar_item_horizontal_answer = 2131296373;

		public static final int answer_sheet = 2131296369;

		public static final int widget_rotation_viewpager = 2131296696;

		public static final int dialog_confirm = 2131296408;

		public static final int dialog_confirm_homework = 2131296409;

		public static final int static_view_pager = 2131296661;

		public static final int page_turner = 2131296564;

		public static final int item_rank_like = 2131296542;

		public static final int item_choice = 2131296516;

		public static final int item_question_answer = 2131296541;

		public static final int item_img = 2131296520;
		public static final int dialog_conversation = 2131296413;

		public static final int conversation_view = 2131296391;

		public static final int widget_border = 2131296686;

		public static final int question_choice_panel = 2131296584;

		public static final int item_account_book_version = 2131296513;

		public static final int item_img_reader_over = 2131296521;

		public static final int image_txt_item = 2131296512;
		public static final int dialog_gift = 2131296418;

		public static final int dialog_image = 2131296426;

		public static final int dialog_image_viewer = 2131296427;

		public static final int vertical_view_pager = 2131296674;

		public static final int tabbar_item = 2131296662;
		public static final int widget_split_view = 2131296698;

		public static final int widget_split_view_light = 2131296699;

		public static final int widget_split_view_margin_left = 2131296700;

		public static final int reader_overlay_bars = 2131296587;

		public static final int video_view = 2131296675;

		/**
		 * The same name clash applies here: the layout is 2131296511, and BitmapItem.grid_view is
		 * the view id 2131165649.
		 */
		public static final int grid_view = 2131296511;

		public static final int custom_progressdialog = 2131296393;

		public static final int dialog_lesson_remind = 2131296432;
		public static final int toolbar_top = 2131296672;

		public static final int toolbar_small_q = 2131296671;

		public static final int toolbar_top_q = 2131296673;
		public static final int activity_video = 2131296285;

		// activity
		public static final int activity_main = 2131296277;

		public static final int activity_account_main = 2131296257;

		public static final int activity_lesson_player = 2131296273;

		public static final int activity_media_player = 2131296278;

		// question
		public static final int activity_question = 2131296279;
		// rotation
		public static final int item_rotation_pager = 2131296543;
		public static final int item_message_banner = 2131296529;
		public static final int crop_image_view = 2131296392;
		public static final int dialog_crop_image = 2131296414;

		public static final int item_selection = 2131296545;
		public static final int dialog_selection = 2131296457;

		public static final int radio_selection_panel_item = 2131296585;

		public static final int radio_selection_panel_item_padding = 2131296586;

		// media selection
		public static final int select_media_bucket_item = 2131296590;
		public static final int select_media_bucket_grid = 2131296589;
		public static final int dialog_select_media = 2131296456;
		public static final int popup_tip_lesson_small = 2131296579;
		public static final int activity_login_splash = 2131296276;
		public static final int activity_register_splash = 2131296281;
		public static final int fragment_login = 2131296489;
		public static final int fragment_teacher_container = 2131296507;
		public static final int item_quest_work_analy = 2131296540;

		// mall gift
		public static final int item_mall_gift = 2131296527;

		// lottery_gain
		public static final int dialog_lottery_begin = 2131296437;
		public static final int dialog_lottery_gain = 2131296438;

		public static final int widget_indicator_line = 2131296692;
		public static final int fragment_work = 2131296508;
		public static final int item_quest_work = 2131296539;
		public static final int progress_view = 2131296581;
		public static final int score_board = 2131296588;
		public static final int pic_locate_view = 2131296565;

		public static final int popup_grade = 2131296570;
		public static final int dialog_lesson_smallq_rank = 2131296433;

		public static final int item_chat = 2131296515;

		public static final int popup_homework_status = 2131296572;

		public static final int popup_check_quiz_status = 2131296569;

		// praise
		public static final int popup_grade_listview_item = 2131296571;

		public static final int item_get_praise = 2131296518;
		public static final int dialog_apraise = 2131296404;
		public static final int dialog_apraise_item = 2131296405;
		public static final int dialog_apraise_result = 2131296406;

		// setting
		public static final int widget_setting_item = 2131296697;
		public static final int dialog_setting_authority = 2131296465;
		public static final int dialog_setting_authority_item = 2131296466;
		public static final int dialog_setting_about_us = 2131296464;
		public static final int dialog_schedule = 2131296455;
		public static final int dialog_head = 2131296425;
		public static final int fragment_mine = 2131296491;
		public static final int dialog_service_items = 2131296460;
		public static final int dialog_assistant_detail_info = 2131296407;
		public static final int widget_teacher_detail_info = 2131296702;

		// order record
		public static final int fragment_mine_item = 2131296496;
		public static final int item_order_record = 2131296535;

		public static final int dialog_account_head = 2131296396;

		// face
		public static final int face_detect_view = 2131296479;

		public static final int item_order = 2131296534;
		public static final int dialog_edit_nick = 2131296417;
		public static final int dialog_edit_address = 2131296416;
		public static final int dialog_question_banks = 2131296447;
		public static final int dialog_option = 2131296441;
		public static final int item_lottery_gain = 2131296526;
		public static final int widget_address_view = 2131296685;
		public static final int item_teacher = 2131296550;
		public static final int item_teacher_info = 2131296551;

		public static final int dialog_web_view_quiz = 2131296472;
		public static final int dialog_webview_full = 2131296474;
		public static final int dialog_webview = 2131296473;

		public static final int lesson_tab_small = 2131296557;
		public static final int lesson_tab_open = 2131296555;
		public static final int toolbar_small = 2131296670;
		public static final int toolbar_open = 2131296665;

		public static final int dialog_lesson_help = 2131296430;
		public static final int dialog_lesson_help_smallq = 2131296431;

		public static final int widget_lesson_record_item = 2131296694;
		public static final int dialog_selection_vote = 2131296458;
		public static final int item_selection_vote = 2131296546;
		public static final int dialog_lesson_emergency = 2131296429;

		public static final int lesson_tab_open_old = 2131296556;
		public static final int toolbar_open_old = 2131296666;

		public static final int dialog_question_chart = 2131296448;
		public static final int dialog_question_race = 2131296450;
		public static final int dialog_question_check = 2131296449;
		public static final int item_panel = 2131296537;
		public static final int item_answer_sheet = 2131296514;
		public static final int dialog_lesson_assistant_info = 2131296428;
		public static final int widget_version_radio_group = 2131296703;

		public static final int media_player_controler = 2131296558;
		public static final int media_player_controler_container = 2131296559;

		public static final int toolbar_popup_pen_sizes = 2131296668;
		public static final int toolbar_popup_shapes = 2131296669;

		// pop
		public static final int toolbar_popup_light = 2131296667;

		/**
		 * The sobot_ layouts sit in the same 0x7F09 range as the rest (2131296597 to 2131296658).
		 * They resolve through this package's resources like every other entry.
		 */
		public static final int sobot_item_auto_complete_menu = 2131296635;
		public static final int sobot_layout_evaluate = 2131296641;
		public static final int sobot_chat_act = 2131296607;
		public static final int sobot_layout_titlebar = 2131296643;
		public static final int sobot_chat_msg_item_txt_l = 2131296627;
		public static final int sobot_chat_msg_item_txt_r = 2131296628;
		public static final int sobot_chat_msg_item_imgt_l = 2131296613;
		public static final int sobot_chat_msg_item_imgt_r = 2131296614;
		public static final int sobot_chat_msg_item_tip = 2131296626;
		public static final int sobot_activity_webview = 2131296606;
		public static final int sobot_chat_msg_item_sdk_history_r = 2131296618;
		public static final int sobot_chat_main = 2131296609;
		public static final int sobot_activity_post_msg = 2131296603;
		public static final int sobot_emoticon_layout = 2131296633;
		public static final int sobot_item_emoticonpage = 2131296636;
		public static final int sobot_gridview_item = 2131296634;
		public static final int sobot_dropdown_lv_head = 2131296632;
		public static final int sobot_chat_fragment = 2131296608;
		public static final int sobot_layout_chat_loading = 2131296640;
		public static final int sobot_layout_chat_bottom = 2131296639;
		public static final int sobot_chat_msg_item_consult = 2131296611;
		public static final int sobot_chat_msg_item_template1_l = 2131296620;
		public static final int sobot_msg_center_item = 2131296647;
		public static final int sobot_chat_msg_item_question_recommend = 2131296616;
		public static final int sobot_custom_toast_layout = 2131296630;
		public static final int sobot_activity_query_from = 2131296604;
		public static final int sobot_activity_post_category_items = 2131296602;

		public static final int sobot_chat_msg_item_template5_l = 2131296625;
		public static final int sobot_chat_msg_item_qr_item = 2131296615;
		public static final int sobot_layout_auto_complete = 2131296637;
		public static final int sobot_layout_titlebar1 = 2131296644;
		public static final int sobot_post_msg_cusfield_list_item = 2131296653;
		public static final int sobot_pickerview_time = 2131296649;
		public static final int sobot_layout_basepickerview = 2131296638;
		public static final int sobot_activity_consultation_list = 2131296597;
		public static final int sobot_delete_picture_popup = 2131296631;
		public static final int sobot_activity_cusfield_listview_items = 2131296599;
		public static final int sobot_activity_post_category = 2131296601;

		public static final int sobot_chat_msg_item_template3_l = 2131296623;
		public static final int sobot_activity_cusfield = 2131296598;
		public static final int sobot_chat_msg_item_template2_l = 2131296621;
		public static final int sobot_chat_msg_item_audiot_r = 2131296610;
		public static final int sobot_list_item_emoticon = 2131296645;
		public static final int sobot_resend_message_dialog = 2131296655;
		public static final int sobot_photo_activity = 2131296648;
		public static final int sobot_layout_net_error = 2131296642;
		public static final int sobot_activity_skill_group = 2131296605;
		public static final int sobot_chat_msg_item_template1_item_l = 2131296619;
		public static final int sobot_picture_popup = 2131296651;
		public static final int sobot_thank_dialog_layout = 2131296657;
		public static final int sobot_upload_layout = 2131296658;
		public static final int sobot_clear_history_dialog = 2131296629;
		public static final int sobot_take_pic_pop = 2131296656;
		public static final int sobot_piclist_item = 2131296650;
		public static final int sobot_activity_photo_list = 2131296600;
		public static final int sobot_progress_dialog = 2131296654;
		public static final int sobot_chat_msg_item_rich = 2131296617;
		public static final int sobot_pop_chat_room_long_press = 2131296652;
		public static final int sobot_chat_msg_item_evaluate = 2131296612;
		public static final int sobot_list_item_skill = 2131296646;
		public static final int sobot_chat_msg_item_template4_l = 2131296624;
		public static final int sobot_chat_msg_item_template3_item_l = 2131296622;

		public static final int account_bg = 2131296256;
		public static final int activity_advertise = 2131296259;
		public static final int activity_lesson_open_old = 2131296271;
		public static final int dialog_confirm_smallq = 2131296412;
		public static final int dialog_list_clickable = 2131296436;
		public static final int dialog_mall = 2131296439;
		public static final int dialog_my_gift_item = 2131296440;
		public static final int dialog_setting = 2131296463;
		public static final int dialog_video = 2131296469;
		public static final int dialog_web_view = 2131296470;
		public static final int downloading_view = 2131296475;
		public static final int item_message = 2131296528;
		public static final int popup_lesson_answer = 2131296573;
		public static final int pull_to_refresh_header_horizontal = 2131296582;
		public static final int pull_to_refresh_header_vertical = 2131296583;
		public static final int splash_view = 2131296659;
		public static final int splash_view_simple = 2131296660;
		public static final int view_call_incall_audio = 2131296676;
		public static final int view_call_incall_video = 2131296677;
		public static final int view_call_proxsensor = 2131296678;
		public static final int view_call_trying = 2131296679;
		public static final int view_dialer_button_text = 2131296680;
		public static final int view_dialer_buttons = 2131296681;
		public static final int widget_dialog_end = 2131296687;
		public static final int widget_dialog_end_ok = 2131296688;
		public static final int widget_grid_item = 2131296689;
		public static final int widget_grid_item_margin = 2131296690;
		public static final int widget_img_text = 2131296691;
	}

	/**
	 * Integer values
	 * */
	public static final class IntegerValues {
		/**
		 * This number is the id of an integer resource, not the integer itself. The actual value
		 * is read with Resources.getInteger(sobot_emotiocon_line). 2131230726 is 0x7F080006, whose
		 * type byte 0x08 differs from layouts (0x09) and view ids (0x07).
		 */
		public static final int sobot_emotiocon_line = 2131230726;
		/**
		 * It sits one entry past sobot_emotiocon_line, at 2131230727 (0x7F080007), purely through
		 * name order.
		 */
		public static final int sobot_emotiocon_row = 2131230727;
	}

	/**
	 * View ids
	 * */
	public static final class BitmapItem {

		public static final int CropOverlayView;

		public static final int ImageView_image;

		public static final int crop;

		public static final int ok;

		/**
		 * Initialized view ids here range from 2131165190 (about_rl, 0x7F070006) to 2131165899
		 * (onTouch, 0x7F0702CB), all with type byte 0x07. Being constant expressions, they can
		 * serve as switch case labels. They are also inlined into callers, so callers must be
		 * recompiled after a change.
		 */
		public static final int all = 2131165260;

		public static final int left = 2131165743;

		public static final int img_center;

		public static final int item_img;

		public static final int item_txt;
		public static final int grid;
		public static final int btn_ok;
		public static final int btn_cancel;
		public static final int btn_first;
		public static final int btn_second;
		public static final int btn_third;
		public static final int btn_more;
		public static final int discard;
		public static final int bvideo_view;

		public static final int gridview;
		public static final int item_title_txt;
		public static final int item_hint_txt;

		public static final int ignore = 2131165696;

		public static final int ll_crop_image_frame;

		public static final int ll_select_media_frame;

		public static final int bucket;
		public static final int bucket_name_txt;
		public static final int dialog_end_btn;
		/**
		 * This view id (2131165542) is a different resource from the layout widget_dialog_end
		 * (2131296687). One names a view, the other a layout file, and neither works in place of
		 * the other.
		 */
		public static final int dialog_end = 2131165542;
		/**
		 * face_detect_view exists in both classes. 2131165590 here is for findViewById, and
		 * 2131296479 in LessonElementAdapter is for inflating.
		 */
		public static final int face_detect_view = 2131165590;

		public static final int body = 2131165319;

		public static final int ll1 = 2131165791;

		public static final int ll2 = 2131165792;

		public static final int ll;
		public static final int lesson_time_txt = 2131165778;

		public static final int head_img = 2131165663;
		public static final int name_txt = 2131165865;
		public static final int name_txt_2 = 2131165866;

		public static final int logo_img = 2131165818;
		public static final int loadingImageView = 2131165810;
		public static final int content = 2131165492;

		public static final int comment_ext;
		public static final int comment_txt;
		public static final int assistant_img = 2131165271;
		public static final int assistant_nick_txt = 2131165272;
		public static final int book_txt = 2131165320;
		public static final int book_version = 2131165321;
		public static final int exchange_btn = 2131165582;

		public static final int gift_introduce = 2131165635;

		public static final int gift_name_txt = 2131165636;
		public static final int gift_img = 2131165634;
		public static final int gift_status = 2131165637;

		public static final int img;

		public static final int content_txt;

		public static final int analy_rtx;
		public static final int a_rtx;
		public static final int b_rtx;
		public static final int c_rtx;
		public static final int d_rtx;

		public static final int a_ll;
		public static final int b_ll;
		public static final int c_ll;
		public static final int d_ll;
		public static final int e_ll;

		public static final int e_rtx;
		public static final int btn_a;
		public static final int btn_b;
		public static final int btn_c;
		public static final int btn_d;
		public static final int btn_e;

		public static final int draft_ll;
		public static final int draft_img;
		public static final int btn_container;

		public static final int lesson_num_txt = 2131165772;
		public static final int index_txt;
		public static final int indicator_dot_ll;
		public static final int name = 2131165862;
		public static final int detail_container = 2131165540;
		public static final int img_top;
		public static final int bg = 2131165307;
		public static final int mask_view = 2131165827;

		public static final int enter = 2131165578;

		public static final int address_ext = 2131165197;

		public static final int attr_container = 2131165280;
		public static final int length_short = 2131165767;
		public static final int length_long = 2131165766;

		public static final int action_txt = 2131165193;
		public static final int advantage_txt = 2131165201;
		public static final int cache_size_txt = 2131165389;

		public static final int clock = 2131165434;

		public static final int cw_ll = 2131165518;

		public static final int apraise_ll = 2131165267;

		/**
		 * h_choice is 2131165655, h_choice_value 2131165656, h_like 2131165657, h_like_value
		 * 2131165658, h_time 2131165659 and h_time_value 2131165660. Each label and its _value are
		 * adjacent only because of name order, not by any rule in this file.
		 */
		public static final int h_choice_value = 2131165656;

		public static final int h_like_value = 2131165658;
		public static final int h_time_value = 2131165660;
		public static final int h_choice = 2131165655;
		public static final int h_like = 2131165657;
		public static final int h_time = 2131165659;

		public static final int item;
		public static final int handle = 2131165661;

		public static final int chart_container = 2131165403;

		public static final int min = 2131165843;
		public static final int line = 2131165784;

		public static final int loading_txt;
		public static final int answer = 2131165262;

		public static final int dismiss = 2131165546;
		public static final int homework = 2131165674;
		public static final int assistant = 2131165270;

		public static final int nick_txt = 2131165892;
		public static final int level_txt = 2131165781;
		public static final int city_txt = 2131165429;
		public static final int balance_txt = 2131165298;
		public static final int choice = 2131165427;
		public static final int homework_action_txt = 2131165675;

		public static final int clean_rl = 2131165433;
		public static final int about_rl = 2131165190;

		public static final int cancel;

		public static final int empty;
		/**
		 * Name order compares by character code, so uppercase letters sort before '_'. That is why
		 * btnCancel (2131165331) and btnSubmit (2131165332) come after btn (2131165328) but before
		 * btn_login (2131165350).
		 */
		public static final int btnCancel = 2131165331;
		public static final int btnSubmit = 2131165332;
		public static final int cityll = 2131165430;
		public static final int list;

		public static final int countdown = 2131165503;
		public static final int countdown_text = 2131165505;
		public static final int countdown_image = 2131165504;

		public static final int btn_login = 2131165350;
		public static final int btn_reg = 2131165360;

		public static final int exp_list_view;
		public static final int list_view;
		public static final int list_invoice = 2131165786;
		public static final int list_member = 2131165787;
		public static final int header;
		public static final int like_container;

		public static final int nav_back;
		public static final int btn_pick_photo = 2131165358;
		public static final int btn_take_photo = 2131165372;
		public static final int btn_handup = 2131165347;

		public static final int btn_small_toggle = 2131165370;
		public static final int btn_small_handup = 2131165367;
		public static final int btn_small_flower = 2131165366;
		public static final int birth_praise_top;
		public static final int birth_praise_bottom;
		public static final int lesson_operate_txt = 2131165774;

		public static final int current;
		public static final int btn_open_handup = 2131165354;
		public static final int container;

		public static final int btn_back;

		/**
		 * In name order these are decode 2131165527, decode_failed 2131165528 and decode_succeeded
		 * 2131165529. Their declaration order here, with succeeded before failed, does not match
		 * the numbers.
		 */
		public static final int decode = 2131165527;
		public static final int decode_succeeded = 2131165529;
		public static final int decode_failed = 2131165528;
		public static final int jump_sec_txt;

		public static final int bottom_splitter;
		public static final int avatar_bottom = 2131165288;
		public static final int close_tab = 2131165437;
		public static final int container_tab = 2131165491;
		public static final int left_img = 2131165757;
		public static final int bucket_frame_layout;
		public static final int button = 2131165379;
		public static final int id_district;
		public static final int id_province;
		public static final int id_city;
		public static final int container_discuss = 2131165487;
		public static final int icon;
		public static final int notReadInfo = 2131165894;
		public static final int day = 2131165524;
		public static final int month = 2131165849;
		public static final int onTouch = 2131165899;
		public static final int id_tv_loadingmsg = 2131165695;

		public static final int container_handup = 2131165488;
		public static final int container_private = 2131165490;
		public static final int container_member = 2131165489;

		public static final int launch_product_query = 2131165740;
		public static final int close_img;

		public static final int monday = 2131165848;
		public static final int friday = 2131165628;
		public static final int fl_inner;

		public static final int img1 = 2131165711;

		public static final int img2 = 2131165712;

		public static final int btn_send = 2131165363;
		public static final int address_view = 2131165200;
		public static final int how_get_prise_txt = 2131165685;

		public static final int margin_left = 2131165823;
		public static final int margin_right = 2131165824;

		public static final int on = 2131165898;
		public static final int off = 2131165895;
		public static final int imageView = 2131165700;

		public static final int back_img;
		public static final int homework_txt = 2131165679;
		public static final int homework_ll = 2131165677;
		public static final int message_banner = 2131165833;

		public static final int answer_list;
		public static final int answer_grid;

		public static final int header_title;

		public static final int img_switch = 2131165715;

		public static final int activity_page;
		public static final int answer_sheet;
		public static final int avatar = 2131165287;
		public static final int banner = 2131165302;
		public static final int border_ll = 2131165322;
		public static final int both = 2131165323;
		public static final int btn = 2131165328;
		public static final int btn_open_zoom = 2131165355;
		public static final int btn_page_next;
		public static final int btn_page_prev;
		public static final int btn_small_handup_container = 2131165368;
		public static final int btn_small_handup_txt = 2131165369;
		public static final int btn_start_stop;
		public static final int content_container = 2131165494;
		public static final int description = 2131165537;
		public static final int downloading;
		public static final int drop_down_head = 2131165565;
		/**
		 * This is the view id counterpart of the layout LessonElementAdapter.empty_view
		 * (2131296476). The view id goes to findViewById, and the layout id goes to inflation.
		 */
		public static final int empty_view = 2131165575;
		public static final int external_container;
		/**
		 * This is the view id counterpart of the layout LessonElementAdapter.grid_view
		 * (2131296511). Passing one where the other is expected makes the lookup fail.
		 */
		public static final int grid_view = 2131165649;
		public static final int head = 2131165662;
		public static final int hour = 2131165684;
		public static final int icon1 = 2131165689;
		public static final int icon2 = 2131165690;
		public static final int input = 2131165727;
		public static final int left_container = 2131165749;
		public static final int lesson_intro_txt = 2131165768;
		public static final int lesson_start_ll = 2131165776;
		public static final int lesson_status_txt = 2131165777;
		public static final int like = 2131165782;
		public static final int loading;
		public static final int mall_img = 2131165821;
		public static final int media_player_controller;
		public static final int new_txt = 2131165888;
		public static final int nick_ext = 2131165890;
		public static final int none = 2131165893;
	}

}
