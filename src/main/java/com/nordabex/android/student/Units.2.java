package com.nordabex.android.student;

// Holds the nested StringIds class, which lists string resource identifiers.
public final class Units {
	/**
	 * Every field is a static final int set from a literal, so each is a compile-time constant
	 * that javac copies into any class that reads it. A changed value here does not reach callers
	 * that were compiled earlier until they are rebuilt. The fields can also serve as case labels
	 * in a switch.
	 */
	public static final class StringIds {
		/**
		 * The values go up by exactly one per field in the order listed, from 2131428290 here to
		 * 2131428701 on the last field. That is 2131428701 - 2131428290 + 1 = 412 values for 412
		 * fields, with no gaps and no repeats. Adding or removing a field in the middle without
		 * renumbering the fields after it breaks that run.
		 */
		public static final int lesson_small_race_correct = 2131428290;
		public static final int lesson_small_race_error = 2131428291;
		public static final int lesson_small_status_passing = 2131428292;
		public static final int lesson_small_status_result = 2131428293;
		public static final int lesson_small_status_target = 2131428294;
		public static final int lesson_stat = 2131428295;
		public static final int lesson_stat_title = 2131428296;
		public static final int lesson_state_break_description = 2131428297;
		public static final int lesson_state_break_title = 2131428298;
		public static final int lesson_state_off_description = 2131428299;
		public static final int lesson_state_off_exit = 2131428300;
		public static final int lesson_state_off_hint = 2131428301;
		public static final int lesson_state_off_wait_hint = 2131428302;
		public static final int lesson_state_wait_description = 2131428303;
		public static final int lesson_state_wait_title = 2131428304;
		/**
		 * The four numbered statuses take 2131428305 to 2131428308, and lesson_status_finish comes
		 * right after at 2131428309 because digits sort before '_'.
		 */
		public static final int lesson_status0 = 2131428305;
		public static final int lesson_status1 = 2131428306;
		public static final int lesson_status2 = 2131428307;
		public static final int lesson_status3 = 2131428308;
		public static final int lesson_status_finish = 2131428309;
		/**
		 * Each of the five lesson_string_* groups has the suffixes _0, _1 and _2 on consecutive
		 * values. For example, the audio offline group is 2131428310, 2131428311 and 2131428312.
		 */
		public static final int lesson_string_audio_offline_error_0 = 2131428310;
		public static final int lesson_string_audio_offline_error_1 = 2131428311;
		public static final int lesson_string_audio_offline_error_2 = 2131428312;
		public static final int lesson_string_audio_register_error_0 = 2131428313;
		public static final int lesson_string_audio_register_error_1 = 2131428314;
		public static final int lesson_string_audio_register_error_2 = 2131428315;
		public static final int lesson_string_draw_offline_error_0 = 2131428316;
		public static final int lesson_string_draw_offline_error_1 = 2131428317;
		public static final int lesson_string_draw_offline_error_2 = 2131428318;
		public static final int lesson_string_draw_register_error_0 = 2131428319;
		public static final int lesson_string_draw_register_error_1 = 2131428320;
		public static final int lesson_string_draw_register_error_2 = 2131428321;
		public static final int lesson_string_room_enter_error_0 = 2131428322;
		public static final int lesson_string_room_enter_error_1 = 2131428323;
		public static final int lesson_string_room_enter_error_2 = 2131428324;
		public static final int lesson_string_teacher_left_0 = 2131428325;
		public static final int lesson_string_teacher_left_1 = 2131428326;
		public static final int lesson_string_teacher_left_2 = 2131428327;
		public static final int lesson_tool_error = 2131428328;
		public static final int lesson_tool_last = 2131428329;
		public static final int lesson_tool_switch = 2131428330;
		public static final int lesson_tool_timeout = 2131428331;
		public static final int lesson_tool_title = 2131428332;
		public static final int lesson_total = 2131428333;
		public static final int lesson_type_book = 2131428334;
		public static final int lesson_type_normal = 2131428335;
		public static final int lesson_video_awaken_message = 2131428336;
		/**
		 * Callers must use this name exactly as spelled, because it sorts after every lesson_ name
		 * and is a separate identifier from any name that starts with lesson_.
		 */
		public static final int lessson_progress = 2131428337;
		public static final int line = 2131428338;
		public static final int line_client_inavailable = 2131428339;
		public static final int linkedin = 2131428340;
		public static final int list_friends = 2131428341;
		public static final int load_contact_list_failed = 2131428342;
		public static final int loading = 2131428343;
		public static final int loading_data = 2131428344;
		public static final int loading_ppt = 2131428345;
		public static final int lock_screen_confirm_passphrase = 2131428346;
		public static final int lock_screen_create_passphrase = 2131428347;
		public static final int lock_screen_open = 2131428348;
		public static final int lock_screen_passphrase_hint = 2131428349;
		public static final int lock_screen_passphrase_not_set_confirm = 2131428350;
		public static final int lock_screen_passphrase_not_set_enter = 2131428351;
		public static final int lock_screen_passphrases_not_matching = 2131428352;
		public static final int lock_screen_skip = 2131428353;
		public static final int login_service_failed = 2131428354;
		public static final int logining = 2131428355;
		public static final int lottery_empty = 2131428356;
		public static final int lottery_result = 2131428357;
		public static final int mall_balance = 2131428358;
		public static final int mall_exchange_now = 2131428359;
		public static final int mall_gift_introduce = 2131428360;
		public static final int mall_how_get_prise = 2131428361;
		public static final int mall_my_gift = 2131428362;
		public static final int market_orbot = 2131428363;
		public static final int max_page_index_limited = 2131428364;
		public static final int me = 2131428365;
		public static final int menu_about = 2131428366;
		public static final int menu_add_account = 2131428367;
		public static final int menu_add_contact = 2131428368;
		public static final int menu_block_contact = 2131428369;
		public static final int menu_cancel_signin = 2131428370;
		public static final int menu_clear_chat = 2131428371;
		public static final int menu_contact_list = 2131428372;
		public static final int menu_contact_nickname = 2131428373;
		public static final int menu_edit_account = 2131428374;
		public static final int menu_end_conversation = 2131428375;
		public static final int menu_exit = 2131428376;
		public static final int menu_fingerprint = 2131428377;
		public static final int menu_gen_key = 2131428378;
		public static final int menu_import_keys = 2131428379;
		public static final int menu_insert_smiley = 2131428380;
		public static final int menu_invite_contact = 2131428381;
		public static final int menu_locale = 2131428382;
		public static final int menu_new_account = 2131428383;
		public static final int menu_new_chat = 2131428384;
		public static final int menu_new_group_chat = 2131428385;
		public static final int menu_otr_start = 2131428386;
		public static final int menu_otr_stop = 2131428387;
		public static final int menu_panic = 2131428388;
		public static final int menu_plus = 2131428389;
		public static final int menu_remove_account = 2131428390;
		public static final int menu_remove_contact = 2131428391;
		public static final int menu_resend = 2131428392;
		public static final int menu_scan = 2131428393;
		public static final int menu_search_contacts = 2131428394;
		public static final int menu_send_audio = 2131428395;
		public static final int menu_send_file = 2131428396;
		public static final int menu_send_image = 2131428397;
		public static final int menu_settings = 2131428398;
		public static final int menu_show_grid = 2131428399;
		public static final int menu_sidebar_qr = 2131428400;
		public static final int menu_sign_in = 2131428401;
		public static final int menu_sign_out = 2131428402;
		public static final int menu_sign_out_all = 2131428403;
		public static final int menu_start_chat = 2131428404;
		public static final int menu_switch_chats = 2131428405;
		public static final int menu_take_picture = 2131428406;
		public static final int menu_use_existing_account = 2131428407;
		public static final int menu_verify = 2131428408;
		public static final int menu_verify_fingerprint = 2131428409;
		public static final int menu_verify_secret = 2131428410;
		public static final int menu_view_accounts = 2131428411;
		public static final int menu_view_blocked = 2131428412;
		public static final int menu_view_contact_list = 2131428413;
		public static final int menu_view_encrypt_chat = 2131428414;
		public static final int menu_view_groups = 2131428415;
		public static final int menu_view_profile = 2131428416;
		public static final int menu_voip_title = 2131428417;
		public static final int message_contact_joined = 2131428418;
		public static final int message_contact_teacher = 2131428419;
		public static final int message_lesson_locked = 2131428420;
		public static final int message_lesson_unlocked = 2131428421;
		public static final int message_queue_full = 2131428422;
		public static final int message_wait_teacher = 2131428423;
		public static final int mine_course_ware = 2131428424;
		public static final int mine_homework = 2131428425;
		public static final int mine_lesson_record = 2131428426;
		public static final int mine_lesson_video = 2131428427;
		public static final int mine_mall = 2131428428;
		public static final int mine_message = 2131428429;
		public static final int mine_nav_1v1 = 2131428430;
		public static final int mine_nav_course = 2131428431;
		public static final int mine_nav_course_progress = 2131428432;
		public static final int mine_nav_msg = 2131428433;
		public static final int mine_nav_my_lesson = 2131428434;
		public static final int mine_nav_order = 2131428435;
		public static final int mine_nav_order_const = 2131428436;
		public static final int mine_nav_public_course = 2131428437;
		public static final int mine_nav_public_free = 2131428438;
		public static final int mine_nav_sc = 2131428439;
		public static final int mine_nav_setting = 2131428440;
		public static final int mine_open_course = 2131428441;
		public static final int mine_order_record = 2131428442;
		public static final int mine_quiz = 2131428443;
		public static final int mingdao = 2131428444;
		public static final int mingdao_share_content = 2131428445;
		public static final int minute = 2131428446;
		public static final int minute_second = 2131428447;
		public static final int more = 2131428448;
		public static final int msg_camera_framework_bug = 2131428449;
		public static final int msg_delete = 2131428450;
		public static final int msg_sent_failed = 2131428451;
		public static final int msisdn_error = 2131428452;
		public static final int msisdn_label = 2131428453;
		public static final int mtm_accept_cert = 2131428454;
		public static final int muc_dialog_nickname = 2131428455;
		public static final int muc_dialog_room = 2131428456;
		public static final int muc_dialog_server = 2131428457;
		public static final int multi_share = 2131428458;
		public static final int must_fill = 2131428459;
		public static final int net_error_tip = 2131428460;
		public static final int neteasemicroblog = 2131428461;
		public static final int network_data_error = 2131428462;
		public static final int network_error = 2131428463;
		public static final int network_url_error = 2131428464;
		/**
		 * This name sorts before new_messages_notify because uppercase M has a lower character
		 * code than '_'.
		 */
		public static final int newMessages_label = 2131428465;
		public static final int new_messages_notify = 2131428466;
		public static final int new_pass = 2131428467;
		public static final int newest_version = 2131428468;
		public static final int no = 2131428469;
		public static final int no_blocked_contact = 2131428470;
		public static final int no_data_no_courseware = 2131428471;
		public static final int no_data_no_quiz = 2131428472;
		public static final int no_data_prefix = 2131428473;
		public static final int no_messages = 2131428474;
		public static final int not_implemented = 2131428475;
		public static final int not_signed_in = 2131428476;
		public static final int notification_enabled_summary = 2131428477;
		public static final int notification_enabled_title = 2131428478;
		public static final int notification_group_title = 2131428479;
		public static final int notification_ringtone_title = 2131428480;
		public static final int notification_sound_summary = 2131428481;
		public static final int notification_sound_title = 2131428482;
		public static final int notification_vibrate_summary = 2131428483;
		public static final int notification_vibrate_title = 2131428484;
		public static final int notify_groupchat_label = 2131428485;
		public static final int num_lesson = 2131428486;
		public static final int num_unread_chats = 2131428487;
		public static final int ok = 2131428488;
		public static final int ongoing_conversation = 2131428489;
		public static final int online_count = 2131428490;
		public static final int online_member_title = 2131428491;
		public static final int open_discuss = 2131428492;
		public static final int open_handoff = 2131428493;
		public static final int open_handup = 2131428494;
		public static final int open_handup_cancel = 2131428495;
		public static final int open_handup_count = 2131428496;
		public static final int open_handup_title = 2131428497;
		public static final int open_member_count = 2131428498;
		public static final int open_member_title = 2131428499;
		public static final int open_private = 2131428500;
		public static final int open_ready = 2131428501;
		public static final int open_zoom = 2131428502;
		/**
		 * The release entries come before the test entries, and both list consult, product and
		 * technique. Each of those has a group_id name followed by a name entry, so these twelve
		 * fields take twelve consecutive values, 2131428503 to 2131428514.
		 */
		public static final int openim_service_release_consult_group_id = 2131428503;
		public static final int openim_service_release_consult_name = 2131428504;
		public static final int openim_service_release_product_group_id = 2131428505;
		public static final int openim_service_release_product_name = 2131428506;
		public static final int openim_service_release_technique_group_id = 2131428507;
		public static final int openim_service_release_technique_name = 2131428508;
		public static final int openim_service_test_consult_group_id = 2131428509;
		public static final int openim_service_test_consult_name = 2131428510;
		public static final int openim_service_test_product_group_id = 2131428511;
		public static final int openim_service_test_product_name = 2131428512;
		public static final int openim_service_test_technique_group_id = 2131428513;
		public static final int openim_service_test_technique_name = 2131428514;
		public static final int option_e = 2131428515;
		public static final int orbot_doesn_t_appear_to_be_running_would_you_like_to_start_it_up_and_connect_to_tor_ = 2131428516;
		public static final int order_id = 2131428517;
		public static final int order_status_have_cancel = 2131428518;
		public static final int order_status_have_pay = 2131428519;
		public static final int order_status_not_pay = 2131428520;
		public static final int otr_gen_key = 2131428521;
		public static final int otr_keyring_not_imported_please_check_the_file_exists_in_the_proper_format_and_location = 2131428522;
		public static final int otr_keysync_warning_message = 2131428523;
		public static final int otr_qa_cancel = 2131428524;
		public static final int otr_qa_send = 2131428525;
		public static final int otr_qa_title = 2131428526;
		public static final int otr_session_status_encrypted = 2131428527;
		public static final int otr_session_status_finished = 2131428528;
		public static final int otr_session_status_plaintext = 2131428529;
		public static final int otr_session_status_verified = 2131428530;
		public static final int package_type_common_open_class = 2131428531;
		public static final int package_type_common_qa = 2131428532;
		public static final int package_type_common_small_class = 2131428533;
		public static final int package_type_custom_1v1 = 2131428534;
		public static final int package_type_defined_1v1 = 2131428535;
		public static final int package_type_demo = 2131428536;
		public static final int param_course_price = 2131428537;
		public static final int param_course_type = 2131428538;
		public static final int pass_err_length = 2131428539;
		public static final int pass_err_lower = 2131428540;
		public static final int pass_err_num = 2131428541;
		public static final int pass_err_upper = 2131428542;
		public static final int pay_bank_receive_account = 2131428543;
		public static final int pay_bank_receive_account_value = 2131428544;
		public static final int pay_bank_receiver_bank = 2131428545;
		public static final int pay_bank_receiver_bank_value = 2131428546;
		public static final int pay_bank_receiver_company = 2131428547;
		public static final int pay_bank_receiver_company_value = 2131428548;
		public static final int pay_bank_transfer_account_info = 2131428549;
		public static final int pay_bank_transfer_mode = 2131428550;
		public static final int pay_bank_transfer_mode_value1 = 2131428551;
		/**
		 * The last character of this name is a full-width digit, not an ASCII 2. Any reference has
		 * to use the same character, or it names a different identifier and does not compile. It
		 * still sorts after value1 because its character code is higher.
		 */
		public static final int pay_bank_transfer_mode_value２ = 2131428552;
		public static final int pay_help = 2131428553;
		public static final int pay_help_tip1 = 2131428554;
		public static final int pay_help_tip2 = 2131428555;
		public static final int pay_lesson_count = 2131428556;
		public static final int pay_lesson_grade = 2131428557;
		public static final int pay_lesson_total = 2131428558;
		public static final int pay_lesson_type = 2131428559;
		public static final int pay_mode_alipay = 2131428560;
		public static final int pay_mode_alipay_desc = 2131428561;
		public static final int pay_mode_bank = 2131428562;
		public static final int pay_mode_bank_desc = 2131428563;
		public static final int pay_mode_scan = 2131428564;
		public static final int pay_mode_scan_desc = 2131428565;
		public static final int pay_mode_scan_tip = 2131428566;
		public static final int pay_order_info = 2131428567;
		public static final int pay_phone_service = 2131428568;
		public static final int pay_scan_tip1 = 2131428569;
		public static final int pay_scan_tip2 = 2131428570;
		public static final int pay_select_mode = 2131428571;
		public static final int pay_suc_congratulations = 2131428572;
		public static final int pay_suc_get_gift = 2131428573;
		public static final int pay_suc_gift_content = 2131428574;
		public static final int per_course = 2131428575;
		public static final int perm_desc = 2131428576;
		public static final int perm_label = 2131428577;
		public static final int pic_cancel = 2131428578;
		public static final int pinterest = 2131428579;
		public static final int pinterest_client_inavailable = 2131428580;
		public static final int please_descripe_your_status = 2131428581;
		public static final int please_enable_chat_encryption_to_share_files = 2131428582;
		public static final int please_input = 2131428583;
		public static final int please_select_demo_subject = 2131428584;
		public static final int please_select_service = 2131428585;
		public static final int please_select_time = 2131428586;
		public static final int please_start_a_secure_conversation_before_scanning_codes = 2131428587;
		public static final int pocket = 2131428588;
		public static final int popup_test_result = 2131428589;
		public static final int praise_num = 2131428590;
		public static final int pref_background_summary = 2131428591;
		public static final int pref_background_title = 2131428592;
		public static final int pref_cacheword_timeout_summary = 2131428593;
		public static final int pref_cacheword_timeout_title = 2131428594;
		public static final int pref_debug_summary = 2131428595;
		public static final int pref_debug_title = 2131428596;
		public static final int pref_default_locale = 2131428597;
		public static final int pref_delete_unsecured_media_summary = 2131428598;
		public static final int pref_delete_unsecured_media_title = 2131428599;
		public static final int pref_group_looknfeel_title = 2131428600;
		public static final int pref_group_security_title = 2131428601;
		public static final int pref_group_tuning_title = 2131428602;
		public static final int pref_in_memory_db_summary = 2131428603;
		public static final int pref_in_memory_db_title = 2131428604;
		public static final int pref_show_grid = 2131428605;
		public static final int pref_show_grid_summary = 2131428606;
		public static final int pref_sip_account_summary = 2131428607;
		public static final int pref_sip_account_title = 2131428608;
		public static final int pref_theme_dark = 2131428609;
		public static final int pref_theme_dark_summary = 2131428610;
		public static final int preference_title = 2131428611;
		public static final int presence_available = 2131428612;
		public static final int presence_away = 2131428613;
		public static final int presence_busy = 2131428614;
		public static final int presence_idle = 2131428615;
		public static final int presence_invisible = 2131428616;
		public static final int presence_offline = 2131428617;
		public static final int price_unit = 2131428618;
		public static final int progress_progress = 2131428619;
		public static final int progress_subject = 2131428620;
		public static final int progress_type = 2131428621;
		public static final int progress_waiting = 2131428622;
		public static final int prompt_create_new_account_ = 2131428623;
		public static final int provider_full_name_pp = 2131428624;
		public static final int pull_to_refresh = 2131428625;
		/**
		 * The two sets of refresh labels, the from_bottom_ set and the plain set, each have pull,
		 * refreshing and release entries. The from_bottom_ set sorts first because 'f' comes
		 * before 'p' and 'r'.
		 */
		public static final int pull_to_refresh_from_bottom_pull_label = 2131428626;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 2131428627;
		public static final int pull_to_refresh_from_bottom_release_label = 2131428628;
		public static final int pull_to_refresh_pull_label = 2131428629;
		public static final int pull_to_refresh_refreshing_label = 2131428630;
		public static final int pull_to_refresh_release_label = 2131428631;
		public static final int qmp_answer_hint = 2131428632;
		public static final int qq = 2131428633;
		public static final int qq_client_inavailable = 2131428634;
		public static final int quest_count = 2131428635;
		public static final int quest_work_index = 2131428636;
		public static final int question_desciption = 2131428637;
		public static final int quiz = 2131428638;
		public static final int quiz_feedback_suc_tip1 = 2131428639;
		public static final int quiz_feedback_suc_tip2 = 2131428640;
		public static final int quiz_knowledge_suc_tip = 2131428641;
		public static final int quiz_lable_final = 2131428642;
		public static final int quiz_lable_mid = 2131428643;
		public static final int quiz_mode_easy_wrong_knowlage_tip1 = 2131428644;
		public static final int quiz_mode_easy_wrong_knowlage_tip2 = 2131428645;
		public static final int quiz_mode_paper_take_pic_tip1 = 2131428646;
		public static final int quiz_mode_paper_take_pic_tip2 = 2131428647;
		public static final int quiz_mode_quiz_online_tip2 = 2131428648;
		public static final int quiz_mode_tip = 2131428649;
		public static final int quiz_online_back_confirm = 2131428650;
		public static final int quiz_online_get_report = 2131428651;
		public static final int quiz_online_quiz_result = 2131428652;
		public static final int quiz_photo = 2131428653;
		public static final int quiz_photo_tip = 2131428654;
		public static final int quiz_status_has_quiz = 2131428655;
		public static final int quiz_status_not_has_quiz = 2131428656;
		public static final int quiz_status_upload = 2131428657;
		public static final int qzone = 2131428658;
		/**
		 * The grade entries follow name order, not grade level. The six plain grades come first,
		 * then high_1 to high_3, then middle_1 to middle_3, because "high" sorts before "middle".
		 * A loop that walks these values in numeric order therefore visits high before middle.
		 */
		public static final int radio_grade_1 = 2131428659;
		public static final int radio_grade_2 = 2131428660;
		public static final int radio_grade_3 = 2131428661;
		public static final int radio_grade_4 = 2131428662;
		public static final int radio_grade_5 = 2131428663;
		public static final int radio_grade_6 = 2131428664;
		public static final int radio_grade_high_1 = 2131428665;
		public static final int radio_grade_high_2 = 2131428666;
		public static final int radio_grade_high_3 = 2131428667;
		public static final int radio_grade_middle_1 = 2131428668;
		public static final int radio_grade_middle_2 = 2131428669;
		public static final int radio_grade_middle_3 = 2131428670;
		public static final int reader_open_file_error = 2131428671;
		public static final int recipient_blocked_the_user = 2131428672;
		public static final int redo_work = 2131428673;
		public static final int redo_work_tip = 2131428674;
		public static final int refreshing = 2131428675;
		public static final int registering_new_account_ = 2131428676;
		public static final int rekey_message = 2131428677;
		public static final int release_to_refresh = 2131428678;
		public static final int remember_password = 2131428679;
		public static final int remote_verified_us = 2131428680;
		public static final int renren = 2131428681;
		public static final int require_tls_ssl_connection = 2131428682;
		public static final int resent = 2131428683;
		public static final int review_work = 2131428684;
		public static final int ro_perm_desc = 2131428685;
		public static final int ro_perm_label = 2131428686;
		public static final int save = 2131428687;
		public static final int save_file_not = 2131428688;
		public static final int save_file_sure = 2131428689;
		public static final int scan = 2131428690;
		public static final int schedule_comment_status = 2131428691;
		public static final int schedule_countdown = 2131428692;
		public static final int schedule_cw = 2131428693;
		public static final int schedule_homework = 2131428694;
		public static final int schedule_homework_after_lesson = 2131428695;
		public static final int schedule_lesson_appoint = 2131428696;
		public static final int schedule_lesson_grade = 2131428697;
		public static final int schedule_lesson_intro = 2131428698;
		public static final int schedule_lesson_not_comment = 2131428699;
		public static final int schedule_lesson_not_finish = 2131428700;
		/**
		 * This is the last and highest value in the class, 2131428701. A field added after it and
		 * kept in the same one-step run would take 2131428702.
		 */
		public static final int schedule_lesson_not_start = 2131428701;
	}
}
