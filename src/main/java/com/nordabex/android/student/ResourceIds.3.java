package com.nordabex.android.student;

/**
 * Holds resource identifiers as plain int constants, grouped by resource type. Each value follows
 * the Android resource id layout 0xPPTTEEEE: PP is the package byte, TT the type byte, EEEE the
 * entry index. Every constant here has package byte 0x7f, which Android gives to an application's
 * own resources. These numbers only work if they match the compiled resource table shipped in the
 * same build. Looking up an id the table lacks makes Resources throw Resources.NotFoundException.
 */
public final class ResourceIds {

	/**
	 * All raw ids share type byte 0x0a, so none can equal a layout id (type 0x09) or a string id
	 * (type 0x0b), even where entry indexes match. Worked example: 0x7f0a0000 splits into package
	 * 0x7f, type 0x0a and entry 0. In decimal it is 2131361792, still a positive int because the
	 * top byte is below 0x80.
	 */
	public static final class RawIds {

		/**
		 * These are static final ints with literal initialisers, so they are compile-time
		 * constants. javac copies the value into every class that reads them, and that is also
		 * what lets callers use them as switch case labels. Changing a value here without
		 * recompiling those readers leaves them holding the old number. Entry indexes start at 0
		 * and rise by one for each name in ascending alphabetical order. While that order is kept,
		 * inserting a name in the middle shifts the index, and so the value, of every constant
		 * after it.
		 */
		public static final int aliwx_itemmatch = 0x7f0a0000;
		public static final int aliwx_play_completed = 0x7f0a0001;
		public static final int aliwx_sent = 0x7f0a0002;
		public static final int arimo = 0x7f0a0003;
		public static final int arimob = 0x7f0a0004;
		public static final int arimobi = 0x7f0a0005;
		public static final int arimoi = 0x7f0a0006;
		public static final int cmaps = 0x7f0a0007;
		public static final int cmyk_rgb = 0x7f0a0008;
		public static final int cousine = 0x7f0a0009;
		public static final int cousineb = 0x7f0a000a;
		public static final int cousinebi = 0x7f0a000b;
		public static final int cousinei = 0x7f0a000c;
		public static final int leo_intro = 0x7f0a000d;
		public static final int rdf008 = 0x7f0a000e;
		public static final int rdf013 = 0x7f0a000f;
		public static final int tinos = 0x7f0a0010;
		public static final int tinosb = 0x7f0a0011;
		public static final int tinosbi = 0x7f0a0012;
		public static final int tinosi = 0x7f0a0013;
		/**
		 * Last raw entry: 0x0014 is 20, so this group holds 21 entries with indexes 0 to 20 and no
		 * gap.
		 */
		public static final int umaps = 0x7f0a0014;
	}

	/**
	 * Layout ids use type byte 0x09. Worked example: 0x7f090000 is 2131296256 in decimal, lower
	 * than any raw or string id because its type byte is smaller.
	 */
	public static final class LayoutIds {

		/**
		 * This group follows the same order as the raw group: index 0 goes to the alphabetically
		 * first name, and each following name is one higher.
		 */
		public static final int account_bg = 0x7f090000;
		public static final int activity_account_main = 0x7f090001;
		public static final int activity_activity_webview = 0x7f090002;
		public static final int activity_advertise = 0x7f090003;
		public static final int activity_capture = 0x7f090004;
		public static final int activity_capture_img = 0x7f090005;
		public static final int activity_course = 0x7f090006;
		public static final int activity_demo_im = 0x7f090007;
		public static final int activity_demo_ims = 0x7f090008;
		public static final int activity_demo_lesson = 0x7f090009;
		public static final int activity_demo_scale = 0x7f09000a;
		public static final int activity_freader = 0x7f09000b;
		public static final int activity_guide_page = 0x7f09000c;
		public static final int activity_lesson = 0x7f09000d;
		public static final int activity_lesson_open = 0x7f09000e;
		public static final int activity_lesson_open_old = 0x7f09000f;
		public static final int activity_lesson_open_teacher = 0x7f090010;
		public static final int activity_lesson_player = 0x7f090011;
		public static final int activity_lesson_smallq = 0x7f090012;
		public static final int activity_lesson_tool = 0x7f090013;
		public static final int activity_login_splash = 0x7f090014;
		public static final int activity_main = 0x7f090015;
		public static final int activity_media_player = 0x7f090016;
		public static final int activity_question = 0x7f090017;
		public static final int activity_reader = 0x7f090018;
		public static final int activity_register_splash = 0x7f090019;
		public static final int activity_share = 0x7f09001a;
		public static final int activity_taobao_item_grid = 0x7f09001b;
		public static final int activity_trial_lesson_list = 0x7f09001c;
		public static final int activity_video = 0x7f09001d;
		public static final int ali_sdk_login_web_view_widget = 0x7f09001e;
		public static final int aliwx_activity_at_msg_list = 0x7f09001f;
		public static final int aliwx_activity_send_at_msg_detail = 0x7f090020;
		public static final int aliwx_alert_dialog = 0x7f090021;
		public static final int aliwx_at_message_receive_item = 0x7f090022;
		public static final int aliwx_at_message_receive_item_title = 0x7f090023;
		public static final int aliwx_at_message_send_item = 0x7f090024;
		public static final int aliwx_audio_flipper_from = 0x7f090025;
		public static final int aliwx_audio_flipper_to = 0x7f090026;
		public static final int aliwx_chatting = 0x7f090027;
		public static final int aliwx_chatting_detail = 0x7f090028;
		public static final int aliwx_chatting_detail_from = 0x7f090029;
		public static final int aliwx_chatting_detail_grid = 0x7f09002a;
		public static final int aliwx_chatting_detail_item = 0x7f09002b;
		public static final int aliwx_chatting_detail_item_focus_item = 0x7f09002c;
		public static final int aliwx_chatting_detail_item_leftname = 0x7f09002d;
		public static final int aliwx_chatting_detail_item_sendstate = 0x7f09002e;
		public static final int aliwx_chatting_detail_item_time = 0x7f09002f;
		public static final int aliwx_chatting_detail_left_right_head = 0x7f090030;
		public static final int aliwx_chatting_detail_list = 0x7f090031;
		public static final int aliwx_chatting_detail_phrase_list = 0x7f090032;
		public static final int aliwx_chatting_detail_smily = 0x7f090033;
		public static final int aliwx_chatting_detail_smily_radio = 0x7f090034;
		public static final int aliwx_check_code = 0x7f090035;
		public static final int aliwx_cloud_chat_pwd_dialog = 0x7f090036;
		public static final int aliwx_cloud_pwd_settting_hint = 0x7f090037;
		public static final int aliwx_common_popup_bg = 0x7f090038;
		public static final int aliwx_common_simple_title = 0x7f090039;
		public static final int aliwx_contacts_header_layout = 0x7f09003a;
		public static final int aliwx_contacts_layout = 0x7f09003b;
		public static final int aliwx_conversation_custom_view_item = 0x7f09003c;
		public static final int aliwx_custom_item_without_head = 0x7f09003d;
		public static final int aliwx_empty_head_imageview = 0x7f09003e;
		public static final int aliwx_fragment_at_msg_list = 0x7f09003f;
		public static final int aliwx_fragment_send_at_message_detail = 0x7f090040;
		public static final int aliwx_gif_smily_item = 0x7f090041;
		public static final int aliwx_image_detail_fragment = 0x7f090042;
		public static final int aliwx_image_view = 0x7f090043;
		public static final int aliwx_imageview = 0x7f090044;
		public static final int aliwx_imageviewer = 0x7f090045;
		public static final int aliwx_member_item = 0x7f090046;
		public static final int aliwx_message = 0x7f090047;
		public static final int aliwx_message_item = 0x7f090048;
		public static final int aliwx_message_layout = 0x7f090049;
		public static final int aliwx_multi_image_player = 0x7f09004a;
		public static final int aliwx_multi_pick_album = 0x7f09004b;
		public static final int aliwx_multi_pick_album_item = 0x7f09004c;
		public static final int aliwx_multi_pick_gallery = 0x7f09004d;
		public static final int aliwx_multi_pick_gallery_item = 0x7f09004e;
		public static final int aliwx_pull_down_refresh_toast = 0x7f09004f;
		public static final int aliwx_pull_to_refresh_header = 0x7f090050;
		public static final int aliwx_record_dialog = 0x7f090051;
		public static final int aliwx_reply_bar_select = 0x7f090052;
		public static final int aliwx_search_text = 0x7f090053;
		public static final int aliwx_select_dialog = 0x7f090054;
		public static final int aliwx_select_dialog_item = 0x7f090055;
		public static final int aliwx_select_dialog_multichoice = 0x7f090056;
		public static final int aliwx_select_dialog_singlechoice = 0x7f090057;
		public static final int aliwx_send_at_msg_detail_contact_item = 0x7f090058;
		public static final int aliwx_sliding_tab_receive = 0x7f090059;
		public static final int aliwx_sliding_tab_send = 0x7f09005a;
		public static final int aliwx_smily_delete_button = 0x7f09005b;
		public static final int aliwx_smily_item = 0x7f09005c;
		public static final int aliwx_template_audio_item = 0x7f09005d;
		public static final int aliwx_template_cloud_auto_reply_item = 0x7f09005e;
		public static final int aliwx_template_custom_item = 0x7f09005f;
		public static final int aliwx_template_flex_grid_item = 0x7f090060;
		public static final int aliwx_template_flow_item = 0x7f090061;
		public static final int aliwx_template_horizontal_item = 0x7f090062;
		public static final int aliwx_template_image_text_item = 0x7f090063;
		public static final int aliwx_template_text_item = 0x7f090064;
		public static final int aliwx_template_vertical_item = 0x7f090065;
		public static final int aliwx_template_webview_item = 0x7f090066;
		public static final int aliwx_title_bar_shadow = 0x7f090067;
		public static final int aliwx_title_self_state = 0x7f090068;
		public static final int aliwx_tooltip_chatwindow = 0x7f090069;
		public static final int aliwx_tooltip_chatwindow_2 = 0x7f09006a;
		public static final int aliwx_tooltip_chatwindow_rec_funbar = 0x7f09006b;
		public static final int aliwx_tooltip_chatwindow_rec_text = 0x7f09006c;
		public static final int aliwx_tooltip_head = 0x7f09006d;
		public static final int aliwx_tooltip_popwindows = 0x7f09006e;
		public static final int aliwx_tribe_member_item = 0x7f09006f;
		public static final int aliwx_tribe_member_layout = 0x7f090070;
		public static final int answer_sheet = 0x7f090071;
		public static final int avatar_item = 0x7f090072;
		public static final int avatar_item2 = 0x7f090073;
		public static final int avatar_item_horizontal = 0x7f090074;
		public static final int avatar_item_horizontal_answer = 0x7f090075;
		public static final int avatar_item_horizontal_small = 0x7f090076;
		public static final int avatar_item_large = 0x7f090077;
		public static final int avatar_item_large2 = 0x7f090078;
		public static final int avatar_item_lesson_smallq = 0x7f090079;
		public static final int avatar_item_mini = 0x7f09007a;
		public static final int avatar_item_small = 0x7f09007b;
		public static final int book_item = 0x7f09007c;
		public static final int com_taobao_tae_sdk_progress_dialog = 0x7f09007d;
		public static final int com_taobao_tae_sdk_web_view_activity = 0x7f09007e;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback = 0x7f09007f;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback_titlebar = 0x7f090080;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback = 0x7f090081;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete = 0x7f090082;
		public static final int com_taobao_tae_sdk_web_view_menu = 0x7f090083;
		public static final int com_taobao_tae_sdk_web_view_menu_item = 0x7f090084;
		public static final int com_taobao_tae_sdk_web_view_title_bar = 0x7f090085;
		public static final int com_taobao_tea_sdk_web_view_actvity_selectpicturepopwindows = 0x7f090086;
		public static final int conversation_view = 0x7f090087;
		public static final int crop_image_view = 0x7f090088;
		public static final int custom_progressdialog = 0x7f090089;
		public static final int dialog_account_alert_dialog = 0x7f09008a;
		public static final int dialog_account_book_version = 0x7f09008b;
		public static final int dialog_account_head = 0x7f09008c;
		public static final int dialog_account_login = 0x7f09008d;
		public static final int dialog_account_phone = 0x7f09008e;
		public static final int dialog_account_reg = 0x7f09008f;
		public static final int dialog_account_set_pwd = 0x7f090090;
		public static final int dialog_appoint_custom_1v1 = 0x7f090091;
		public static final int dialog_appoint_sc = 0x7f090092;
		public static final int dialog_appoint_trial = 0x7f090093;
		public static final int dialog_apraise = 0x7f090094;
		public static final int dialog_apraise_item = 0x7f090095;
		public static final int dialog_apraise_result = 0x7f090096;
		public static final int dialog_assistant_detail_info = 0x7f090097;
		public static final int dialog_confirm = 0x7f090098;
		public static final int dialog_confirm_homework = 0x7f090099;
		public static final int dialog_confirm_order_1v1 = 0x7f09009a;
		public static final int dialog_confirm_order_sc = 0x7f09009b;
		public static final int dialog_confirm_smallq = 0x7f09009c;
		public static final int dialog_conversation = 0x7f09009d;
		public static final int dialog_crop_image = 0x7f09009e;
		public static final int dialog_device_info = 0x7f09009f;
		public static final int dialog_edit_address = 0x7f0900a0;
		public static final int dialog_edit_nick = 0x7f0900a1;
		public static final int dialog_gift = 0x7f0900a2;
		public static final int dialog_gift_desc = 0x7f0900a3;
		public static final int dialog_gift_detail_info = 0x7f0900a4;
		public static final int dialog_gift_exchange_suc = 0x7f0900a5;
		public static final int dialog_gift_exchange_virtual = 0x7f0900a6;
		public static final int dialog_gift_receiver_info = 0x7f0900a7;
		public static final int dialog_grid = 0x7f0900a8;
		public static final int dialog_head = 0x7f0900a9;
		public static final int dialog_image = 0x7f0900aa;
		public static final int dialog_image_viewer = 0x7f0900ab;
		public static final int dialog_lesson_assistant_info = 0x7f0900ac;
		public static final int dialog_lesson_emergency = 0x7f0900ad;
		public static final int dialog_lesson_help = 0x7f0900ae;
		public static final int dialog_lesson_help_smallq = 0x7f0900af;
		public static final int dialog_lesson_remind = 0x7f0900b0;
		public static final int dialog_lesson_smallq_rank = 0x7f0900b1;
		public static final int dialog_lesson_state = 0x7f0900b2;
		public static final int dialog_list = 0x7f0900b3;
		public static final int dialog_list_clickable = 0x7f0900b4;
		public static final int dialog_lottery_begin = 0x7f0900b5;
		public static final int dialog_lottery_gain = 0x7f0900b6;
		public static final int dialog_mall = 0x7f0900b7;
		public static final int dialog_my_gift_item = 0x7f0900b8;
		public static final int dialog_option = 0x7f0900b9;
		public static final int dialog_package_info = 0x7f0900ba;
		public static final int dialog_pay = 0x7f0900bb;
		public static final int dialog_pay_bank = 0x7f0900bc;
		public static final int dialog_pay_scan = 0x7f0900bd;
		public static final int dialog_question = 0x7f0900be;
		public static final int dialog_question_banks = 0x7f0900bf;
		public static final int dialog_question_chart = 0x7f0900c0;
		public static final int dialog_question_check = 0x7f0900c1;
		public static final int dialog_question_race = 0x7f0900c2;
		public static final int dialog_question_result = 0x7f0900c3;
		public static final int dialog_reg_phone = 0x7f0900c4;
		public static final int dialog_reg_pwd = 0x7f0900c5;
		public static final int dialog_reg_text_book = 0x7f0900c6;
		public static final int dialog_schedule = 0x7f0900c7;
		public static final int dialog_select_media = 0x7f0900c8;
		public static final int dialog_selection = 0x7f0900c9;
		public static final int dialog_selection_vote = 0x7f0900ca;
		public static final int dialog_service_consult = 0x7f0900cb;
		public static final int dialog_service_items = 0x7f0900cc;
		public static final int dialog_service_qa = 0x7f0900cd;
		public static final int dialog_set_invite_code = 0x7f0900ce;
		public static final int dialog_setting = 0x7f0900cf;
		public static final int dialog_setting_about_us = 0x7f0900d0;
		public static final int dialog_setting_authority = 0x7f0900d1;
		public static final int dialog_setting_authority_item = 0x7f0900d2;
		public static final int dialog_teacher_detail_info = 0x7f0900d3;
		public static final int dialog_teacher_info = 0x7f0900d4;
		public static final int dialog_video = 0x7f0900d5;
		public static final int dialog_web_view = 0x7f0900d6;
		public static final int dialog_web_view_confirm = 0x7f0900d7;
		public static final int dialog_web_view_quiz = 0x7f0900d8;
		public static final int dialog_webview = 0x7f0900d9;
		public static final int dialog_webview_full = 0x7f0900da;
		public static final int downloading_view = 0x7f0900db;
		public static final int empty_view = 0x7f0900dc;
		public static final int expand_item_child = 0x7f0900dd;
		public static final int expand_item_group = 0x7f0900de;
		public static final int face_detect_view = 0x7f0900df;
		public static final int fragment_appoint = 0x7f0900e0;
		public static final int fragment_base = 0x7f0900e1;
		public static final int fragment_base_exp_list = 0x7f0900e2;
		public static final int fragment_course = 0x7f0900e3;
		public static final int fragment_course_item = 0x7f0900e4;
		public static final int fragment_course_list = 0x7f0900e5;
		public static final int fragment_grid = 0x7f0900e6;
		public static final int fragment_lesson_progress = 0x7f0900e7;
		public static final int fragment_list = 0x7f0900e8;
		public static final int fragment_login = 0x7f0900e9;
		public static final int fragment_mall = 0x7f0900ea;
		public static final int fragment_mine = 0x7f0900eb;
		public static final int fragment_mine_account = 0x7f0900ec;
		public static final int fragment_mine_container = 0x7f0900ed;
		public static final int fragment_mine_course = 0x7f0900ee;
		public static final int fragment_mine_course_list = 0x7f0900ef;
		public static final int fragment_mine_item = 0x7f0900f0;
		public static final int fragment_mine_list = 0x7f0900f1;
		public static final int fragment_mine_setting = 0x7f0900f2;
		public static final int fragment_msg = 0x7f0900f3;
		public static final int fragment_question = 0x7f0900f4;
		public static final int fragment_schedule_container = 0x7f0900f5;
		public static final int fragment_schedule_month = 0x7f0900f6;
		public static final int fragment_schedule_week = 0x7f0900f7;
		public static final int fragment_schedule_week_single = 0x7f0900f8;
		public static final int fragment_taobao_home = 0x7f0900f9;
		/**
		 * 0x00fa is 250, so the layout group covers indexes 0 to 250, which is 251 contiguous
		 * entries.
		 */
		public static final int fragment_teacher = 0x7f0900fa;
	}

	/**
	 * String ids use type byte 0x0b. Unlike the other two groups, the indexes here do not begin at
	 * 0.
	 */
	public static final class StringIds {

		/**
		 * The first index here is 0x06f8 = 1784, so this value is 0x7f0b06f8, which is 2131429112
		 * in decimal. From here each name in alphabetical order is one higher than the one before.
		 */
		public static final int title_quiz_feedback_suc = 0x7f0b06f8;
		public static final int title_quiz_knowlage = 0x7f0b06f9;
		public static final int title_quiz_online = 0x7f0b06fa;
		public static final int title_quiz_photo = 0x7f0b06fb;
		public static final int title_quiz_result = 0x7f0b06fc;
		public static final int title_quiz_result_phone_time = 0x7f0b06fd;
		public static final int title_receiver_address = 0x7f0b06fe;
		public static final int title_select_quiz_mode = 0x7f0b06ff;
		public static final int title_service_consult = 0x7f0b0700;
		public static final int tls_verification = 0x7f0b0701;
		public static final int to_distinguish_this_connection_from_other_clients_that_are_also_logged_in = 0x7f0b0702;
		public static final int toast_appoint_suc = 0x7f0b0703;
		public static final int toast_buy_suc = 0x7f0b0704;
		public static final int toast_chat_copied_to_clipboard = 0x7f0b0705;
		public static final int toast_contact_emptey = 0x7f0b0706;
		public static final int toast_please_select = 0x7f0b0707;
		public static final int toast_question_submited = 0x7f0b0708;
		public static final int toast_reg_suc = 0x7f0b0709;
		public static final int today = 0x7f0b070a;
		public static final int tomorrow = 0x7f0b070b;
		public static final int total_favour = 0x7f0b070c;
		public static final int transfer_complete = 0x7f0b070d;
		public static final int transfer_in_progress = 0x7f0b070e;
		public static final int transport_encryption = 0x7f0b070f;
		public static final int trial_appoint = 0x7f0b0710;
		public static final int trial_appoint2 = 0x7f0b0711;
		public static final int trial_appointed = 0x7f0b0712;
		public static final int trial_cancel = 0x7f0b0713;
		public static final int trial_cancel_tip = 0x7f0b0714;
		public static final int trial_course = 0x7f0b0715;
		public static final int trial_enter = 0x7f0b0716;
		public static final int trial_lesson = 0x7f0b0717;
		public static final int tumblr = 0x7f0b0718;
		public static final int twitter = 0x7f0b0719;
		public static final int type_1v1 = 0x7f0b071a;
		public static final int unable_to_create_or_join_group_chat = 0x7f0b071b;
		public static final int unable_to_securely_share_this_file = 0x7f0b071c;
		public static final int unblock_contact_failed = 0x7f0b071d;
		public static final int unblock_contact_success = 0x7f0b071e;
		public static final int unknown_contact = 0x7f0b071f;
		public static final int unknown_user = 0x7f0b0720;
		public static final int use_dns_srv_to_find_actual_xmpp_server_from_domain_name = 0x7f0b0721;
		public static final int use_login_button = 0x7f0b0722;
		public static final int use_tor = 0x7f0b0723;
		public static final int user_buy_count = 0x7f0b0724;
		public static final int user_total = 0x7f0b0725;
		/**
		 * The trailing underscore is part of the name as it stands. It sorts before
		 * verify_that_the_certificate_is_trusted, which keeps the one-step sequence 0x0726,
		 * 0x0727.
		 */
		public static final int verify_key_ = 0x7f0b0726;
		public static final int verify_that_the_certificate_is_trusted = 0x7f0b0727;
		public static final int version_dev = 0x7f0b0728;
		public static final int version_newest_toast = 0x7f0b0729;
		public static final int version_not_supported = 0x7f0b072a;
		public static final int version_release = 0x7f0b072b;
		public static final int version_test = 0x7f0b072c;
		public static final int version_update_cancel = 0x7f0b072d;
		public static final int version_update_content_default = 0x7f0b072e;
		public static final int version_update_content_force = 0x7f0b072f;
		public static final int version_update_ok = 0x7f0b0730;
		public static final int video = 0x7f0b0731;
		public static final int video_panel_confirm_control_close_video_message = 0x7f0b0732;
		public static final int video_panel_confirm_control_open_video_message = 0x7f0b0733;
		public static final int video_panel_confirm_open_video_message = 0x7f0b0734;
		public static final int video_panel_consultant = 0x7f0b0735;
		public static final int video_panel_consultant_presence_invoice = 0x7f0b0736;
		public static final int video_panel_consultant_presence_normal = 0x7f0b0737;
		public static final int video_panel_consultant_video_off = 0x7f0b0738;
		public static final int video_panel_consultant_video_on = 0x7f0b0739;
		public static final int video_panel_float_window_permission_needed = 0x7f0b073a;
		public static final int video_panel_me = 0x7f0b073b;
		public static final int video_panel_status_mute = 0x7f0b073c;
		public static final int video_panel_status_offline = 0x7f0b073d;
		public static final int video_panel_status_online = 0x7f0b073e;
		public static final int video_panel_teacher = 0x7f0b073f;
		public static final int view_constract = 0x7f0b0740;
		public static final int view_details = 0x7f0b0741;
		public static final int vkontakte = 0x7f0b0742;
		public static final int wait = 0x7f0b0743;
		public static final int wants_to_send_you_the_file = 0x7f0b0744;
		public static final int warning_alpha = 0x7f0b0745;
		public static final int warning_pinned_cert_mismatch = 0x7f0b0746;
		public static final int warning_tor_connect = 0x7f0b0747;
		public static final int warning_weak_crypto = 0x7f0b0748;
		public static final int wbxml = 0x7f0b0749;
		public static final int website = 0x7f0b074a;
		public static final int wechat = 0x7f0b074b;
		public static final int wechat_client_inavailable = 0x7f0b074c;
		public static final int wechatfavorite = 0x7f0b074d;
		public static final int wechatmoments = 0x7f0b074e;
		public static final int week_fri = 0x7f0b074f;
		public static final int week_mon = 0x7f0b0750;
		public static final int week_sat = 0x7f0b0751;
		public static final int week_sun = 0x7f0b0752;
		public static final int week_thu = 0x7f0b0753;
		public static final int week_tue = 0x7f0b0754;
		public static final int week_wed = 0x7f0b0755;
		public static final int weibo_oauth_regiseter = 0x7f0b0756;
		public static final int weibo_upload_content = 0x7f0b0757;
		public static final int welcome_about = 0x7f0b0758;
		public static final int welcome_account = 0x7f0b0759;
		public static final int welcome_first = 0x7f0b075a;
		public static final int welcome_skip = 0x7f0b075b;
		public static final int what_lesson_progress = 0x7f0b075c;
		public static final int whatsapp = 0x7f0b075d;
		public static final int whatsapp_client_inavailable = 0x7f0b075e;
		public static final int wifi_not_connected_error = 0x7f0b075f;
		public static final int wo_perm_desc = 0x7f0b0760;
		public static final int wo_perm_label = 0x7f0b0761;
		public static final int work_recall = 0x7f0b0762;
		public static final int work_result = 0x7f0b0763;
		public static final int work_score = 0x7f0b0764;
		public static final int work_years = 0x7f0b0765;
		public static final int write_homework = 0x7f0b0766;
		public static final int xml = 0x7f0b0767;
		public static final int xmpp_resource = 0x7f0b0768;
		public static final int xmpp_resource_prio_summary = 0x7f0b0769;
		public static final int xmpp_resource_prio_title = 0x7f0b076a;
		public static final int yb_optional = 0x7f0b076b;
		public static final int year = 0x7f0b076c;
		public static final int yes = 0x7f0b076d;
		public static final int yesterday = 0x7f0b076e;
		public static final int yixin = 0x7f0b076f;
		public static final int yixin_client_inavailable = 0x7f0b0770;
		public static final int yixinmoments = 0x7f0b0771;
		public static final int you_must_have_orbot = 0x7f0b0772;
		public static final int you_received_an_unreadable_encrypted_message = 0x7f0b0773;
		public static final int youdao = 0x7f0b0774;
		/**
		 * Last string entry: 0x0775 - 0x06f8 = 0x7d = 125, so this group spans 126 consecutive
		 * indexes, 1784 to 1909.
		 */
		public static final int your_keystore_is_corrupted_please_re_install_chatsecure_or_clear_data_for_the_app = 0x7f0b0775;
	}

}
