package app.resources;

/**
 * Generated resource identifiers. The nested class holds string resource ids.
 */
public final class ResourceIds {

    /**
     * Holds one int constant per string resource, read as ResourceIds.StringIds.name. Every field
     * is a static final int set from a literal, so the Java compiler copies the value into each
     * class that reads it. A changed value only reaches callers that are recompiled. Because these
     * are compile-time constants, they can also be used as case labels in a switch. Values rise in
     * the same order as the field names sorted by character code. No value appears twice, which
     * keeps case labels built from these fields from colliding.
     */
    public static final class StringIds {
        /**
         * This is the lowest id in the list, 2131428038, and the last entry is 2131428599. That
         * span covers 562 integers but holds far fewer entries, so some integers in between are
         * absent. Code must not derive one id by adding an offset to another unless the two are
         * adjacent in this list.
         */
        public static final int error_account_settings_priority = 2131428038;
        public static final int error_chat_file_transfer_body = 2131428039;
        public static final int error_chat_file_transfer_title = 2131428040;
        public static final int error_grade_null = 2131428041;
        public static final int error_prefix = 2131428042;
        public static final int error_province_null = 2131428043;
        public static final int error_pwd_again_null = 2131428044;
        public static final int error_pwd_not_same = 2131428045;
        public static final int error_qiniu_dns = 2131428046;
        public static final int error_receiver_address_null = 2131428047;
        public static final int error_receiver_city_null = 2131428048;
        public static final int error_receiver_name_null = 2131428049;
        public static final int error_receiver_phone_null = 2131428050;
        public static final int error_reestablish_connection = 2131428051;
        public static final int error_reg_phone_not_valid = 2131428052;
        public static final int error_reg_phone_null = 2131428053;
        public static final int error_reg_pwd_not_valid = 2131428054;
        public static final int error_reg_pwd_null = 2131428055;
        public static final int error_set_pwd_suc = 2131428056;
        public static final int error_suspended_connection = 2131428057;
        public static final int error_tip_net_error = 2131428058;
        public static final int error_verify_code_null = 2131428059;
        public static final int error_welcome_database = 2131428060;
        /**
         * The value jumps from 2131428060 (error_welcome_database) to 2131428062. 2131428061 is
         * not an id in this class, so error_welcome_database + 1 names no field here.
         */
        public static final int exam_attr_answer = 2131428062;
        public static final int exam_attr_answer_default = 2131428063;
        public static final int exam_attr_choice = 2131428064;
        public static final int exam_attr_choice_key = 2131428065;
        public static final int exam_attr_like = 2131428066;
        public static final int exam_attr_like_key = 2131428067;
        public static final int exam_attr_like_value = 2131428068;
        public static final int exam_attr_time = 2131428069;
        public static final int exam_attr_time_key = 2131428070;
        public static final int exam_attr_winner = 2131428071;
        public static final int exam_attr_winner_time = 2131428072;
        public static final int exam_button_flower = 2131428073;
        public static final int exam_type_check = 2131428074;
        public static final int exam_type_choice = 2131428075;
        public static final int exam_type_race = 2131428076;
        public static final int export = 2131428077;
        public static final int export_media = 2131428078;
        public static final int export_media_file_to = 2131428079;
        /**
         * The value jumps from 2131428079 (export_media_file_to) to 2131428084. The four integers
         * between them belong to no field here.
         */
        public static final int feedback_send = 2131428084;
        public static final int feedback_tips = 2131428085;
        public static final int file_notify_text = 2131428088;
        public static final int file_transfer = 2131428089;
        public static final int fingerprint_for_ = 2131428093;
        public static final int fingerprint_for_you = 2131428094;
        public static final int flower = 2131428098;
        public static final int forced_logout = 2131428099;
        public static final int foreground_service_summary = 2131428100;
        public static final int foreground_service_title = 2131428101;
        public static final int format_date_month_day_hour_min = 2131428102;
        public static final int format_date_year_month = 2131428103;
        public static final int general_error = 2131428106;
        public static final int gift_bag_send_tips_1 = 2131428107;
        public static final int gift_bag_send_tips_2 = 2131428108;
        public static final int gift_bag_send_tips_3 = 2131428109;
        public static final int gift_exchange = 2131428110;
        public static final int gift_exchange_null = 2131428111;
        public static final int gift_exchange_phone = 2131428112;
        public static final int gift_exchange_phone_input = 2131428113;
        public static final int gift_exchange_suc = 2131428116;
        public static final int gift_exchange_suc_arrive_tip = 2131428117;
        public static final int gift_exchange_suc_congratulations = 2131428118;
        public static final int gift_info_address = 2131428120;
        public static final int gift_info_exchange_time = 2131428121;
        public static final int gift_info_introduce = 2131428122;
        public static final int gift_info_name = 2131428123;
        public static final int gift_info_phone = 2131428124;
        public static final int gift_info_receiver = 2131428125;
        public static final int gift_info_status = 2131428126;
        public static final int gift_receiver_city = 2131428128;
        public static final int gift_receiver_city_hint = 2131428129;
        public static final int gift_receiver_detail_address = 2131428130;
        public static final int gift_receiver_detail_address_hint = 2131428131;
        public static final int gift_receiver_name = 2131428132;
        public static final int gift_receiver_name_hint = 2131428133;
        public static final int gift_receiver_phone = 2131428134;
        public static final int gift_receiver_phone_hint = 2131428135;
        public static final int gift_send_tips_1 = 2131428136;
        public static final int gift_send_tips_2 = 2131428137;
        public static final int gift_send_tips_3 = 2131428138;
        public static final int gift_status_has_canceled = 2131428139;
        public static final int gift_status_has_locked = 2131428140;
        public static final int gift_status_has_received = 2131428141;
        public static final int gift_status_has_sended = 2131428142;
        public static final int gift_status_to_process = 2131428143;
        public static final int gold_assistant = 2131428144;
        public static final int google_account = 2131428145;
        /**
         * The grade_* ids follow the alphabetical order of their names, not school order.
         * grade_eight is the lowest at 2131428148, grade_one is 2131428152 and grade_two is the
         * last at 2131428159. Mapping a grade number to an id therefore needs an explicit table;
         * adding the grade number to a base id picks the wrong string.
         */
        public static final int grade_eight = 2131428148;
        public static final int grade_five = 2131428149;
        public static final int grade_four = 2131428150;
        public static final int grade_nine = 2131428151;
        public static final int grade_one = 2131428152;
        public static final int grade_senior_one = 2131428153;
        public static final int grade_senior_three = 2131428154;
        public static final int grade_senior_two = 2131428155;
        public static final int grade_seven = 2131428156;
        public static final int grade_six = 2131428157;
        public static final int grade_three = 2131428158;
        public static final int grade_two = 2131428159;
        public static final int group_chat_invite_notify_text = 2131428160;
        public static final int heartbeat_interval_summary = 2131428167;
        public static final int heartbeat_interval_title = 2131428168;
        public static final int help_assistant_busy = 2131428169;
        public static final int help_emergency_name = 2131428170;
        public static final int help_emergency_phone = 2131428171;
        public static final int help_emergency_result = 2131428172;
        public static final int help_emergency_title = 2131428173;
        public static final int help_method_doc = 2131428174;
        public static final int help_method_emergency = 2131428175;
        public static final int help_method_phone = 2131428176;
        public static final int help_title = 2131428177;
        public static final int hide_offline_contacts = 2131428178;
        public static final int homework_action_result = 2131428184;
        public static final int homework_action_start = 2131428185;
        public static final int homework_action_submit = 2131428186;
        public static final int homework_list_all = 2131428187;
        public static final int homework_list_todo = 2131428188;
        /**
         * homework_status0 to homework_status5 are consecutive, 2131428189 to 2131428194, so
         * homework_status0 + n is valid for n from 0 to 5. For n = 6 the sum is 2131428195, which
         * is homework_status_correct, a different field and not a seventh status.
         */
        public static final int homework_status0 = 2131428189;
        public static final int homework_status1 = 2131428190;
        public static final int homework_status2 = 2131428191;
        public static final int homework_status3 = 2131428192;
        public static final int homework_status4 = 2131428193;
        public static final int homework_status5 = 2131428194;
        public static final int homework_status_correct = 2131428195;
        public static final int homework_status_submit = 2131428196;
        /**
         * homework_status_upload is 2131428199, three above homework_status_submit at 2131428196.
         * The two integers between them are not ids here.
         */
        public static final int homework_status_upload = 2131428199;
        public static final int host_label = 2131428200;
        public static final int how_encrypted_chats_are_started = 2131428201;
        public static final int http = 2131428202;
        public static final int huanggang_teacher = 2131428203;
        public static final int i_could_not_decrypt_the_message_you_sent = 2131428204;
        public static final int i_have_an_existing_xmpp_account = 2131428205;
        public static final int i_need_a_burner_one_time_throwaway_account_ = 2131428206;
        public static final int i_need_a_new_account = 2131428207;
        public static final int i_want_to_chat_on_my_local_wifi_network_bonjour_zeroconf_ = 2131428208;
        public static final int i_want_to_chat_using_my_google_account = 2131428209;
        public static final int im_hint_disconnected = 2131428210;
        public static final int im_label = 2131428211;
        public static final int input_contact_label = 2131428212;
        public static final int install_orbot_ = 2131428215;
        public static final int internal_server_error = 2131428223;
        public static final int invalid_password = 2131428224;
        public static final int invitation_prompt = 2131428225;
        public static final int invitation_sent_prompt = 2131428226;
        public static final int invite_instruction = 2131428229;
        public static final int invite_label = 2131428230;
        public static final int keep = 2131428242;
        public static final int keep_files = 2131428243;
        public static final int keep_me_signed_in = 2131428244;
        public static final int label_client_type = 2131428245;
        public static final int label_fingerprint_local = 2131428246;
        public static final int label_fingerprint_remote = 2131428247;
        public static final int label_password = 2131428248;
        public static final int label_status = 2131428249;
        public static final int label_username = 2131428250;
        public static final int landing_page_title = 2131428254;
        public static final int lesson_alarm_enter = 2131428255;
        public static final int lesson_alarm_ignore = 2131428256;
        public static final int lesson_change_host = 2131428257;
        public static final int lesson_exit = 2131428258;
        public static final int lesson_image_loading = 2131428260;
        public static final int lesson_init_audio_connecting = 2131428261;
        public static final int lesson_init_audio_prepared = 2131428262;
        public static final int lesson_init_audio_preparing = 2131428263;
        public static final int lesson_init_draw_connected = 2131428264;
        public static final int lesson_init_draw_connecting = 2131428265;
        public static final int lesson_init_draw_error = 2131428266;
        public static final int lesson_init_draw_prepared = 2131428267;
        public static final int lesson_init_draw_preparing = 2131428268;
        public static final int lesson_init_draw_reconnecting = 2131428269;
        public static final int lesson_init_draw_switching = 2131428270;
        public static final int lesson_leave_channel = 2131428274;
        public static final int lesson_opt_go_on = 2131428276;
        public static final int lesson_opt_playback = 2131428277;
        public static final int lesson_opt_start_lesson = 2131428278;
        public static final int lesson_play_error = 2131428279;
        public static final int lesson_pre_test = 2131428280;
        public static final int lesson_small_button_passing = 2131428281;
        public static final int lesson_small_button_result = 2131428282;
        public static final int lesson_small_button_target = 2131428283;
        public static final int lesson_small_champion = 2131428284;
        public static final int lesson_small_choice_correct = 2131428285;
        public static final int lesson_small_choice_error = 2131428286;
        public static final int lesson_small_choice_ok = 2131428287;
        public static final int lesson_small_choice_wait = 2131428288;
        public static final int lesson_small_race_champion = 2131428289;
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
         * lesson_status0 to lesson_status3 are consecutive, 2131428305 to 2131428308, so an offset
         * from lesson_status0 holds only for 0 to 3. An offset of 4 gives 2131428309, which no
         * field has. An offset of 5 gives 2131428310, which is
         * lesson_string_audio_offline_error_0.
         */
        public static final int lesson_status0 = 2131428305;
        public static final int lesson_status1 = 2131428306;
        public static final int lesson_status2 = 2131428307;
        public static final int lesson_status3 = 2131428308;
        /**
         * Each lesson_string_* family comes as a run of three consecutive ids, _0 to _2. The next
         * family starts right after the previous _2. For example,
         * lesson_string_audio_offline_error_2 is 2131428312 and
         * lesson_string_audio_register_error_0 is 2131428313. An index of 3 on any family's _0
         * reads the first message of the next family.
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
        public static final int lesson_type_book = 2131428334;
        public static final int lesson_type_normal = 2131428335;
        public static final int lesson_video_awaken_message = 2131428336;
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
        public static final int mine_order_record = 2131428442;
        public static final int mine_quiz = 2131428443;
        public static final int minute = 2131428446;
        public static final int minute_second = 2131428447;
        public static final int msg_camera_framework_bug = 2131428449;
        public static final int msg_sent_failed = 2131428451;
        public static final int msisdn_error = 2131428452;
        public static final int msisdn_label = 2131428453;
        public static final int mtm_accept_cert = 2131428454;
        public static final int muc_dialog_nickname = 2131428455;
        public static final int muc_dialog_room = 2131428456;
        public static final int muc_dialog_server = 2131428457;
        public static final int net_error_tip = 2131428460;
        public static final int network_data_error = 2131428462;
        public static final int network_error = 2131428463;
        /**
         * newMessages_label (2131428465) sorts before new_messages_notify (2131428466). Uppercase
         * 'M' has character code 77, which is below the underscore's 95. A rename that changes
         * letter case or underscores can move a field and shift the ids around it.
         */
        public static final int newMessages_label = 2131428465;
        public static final int new_messages_notify = 2131428466;
        public static final int new_pass = 2131428467;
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
        public static final int num_unread_chats = 2131428487;
        public static final int ok = 2131428488;
        public static final int ongoing_conversation = 2131428489;
        public static final int online_count = 2131428490;
        public static final int online_member_title = 2131428491;
        /**
         * The open_* fields come before the openim_* fields because the underscore (95) sorts
         * below 'i' (105). open_zoom (2131428502) is directly followed by
         * openim_service_release_consult_group_id (2131428503).
         */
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
         * The release entries run from 2131428503 to 2131428508 and the test entries from
         * 2131428509 to 2131428514. In both runs each *_group_id field is directly followed by its
         * *_name field. Each test field is exactly 6 above its release counterpart; for example,
         * consult_group_id goes from 2131428503 to 2131428509. That offset holds only while both
         * runs keep the same names and count.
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
        /**
         * option_e sorts after every openim_* name because 'e' (101) is below 't' (116) at the
         * third character ("ope" against "opt").
         */
        public static final int option_e = 2131428515;
        public static final int orbot_doesn_t_appear_to_be_running_would_you_like_to_start_it_up_and_connect_to_tor_ = 2131428516;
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
        public static final int pass_err_length = 2131428539;
        public static final int pass_err_lower = 2131428540;
        public static final int pass_err_num = 2131428541;
        public static final int pass_err_upper = 2131428542;
        /**
         * The value jumps from 2131428542 (pass_err_upper) to 2131428572
         * (pay_suc_congratulations). This is the widest gap in the list: 29 integers that belong
         * to no field here.
         */
        public static final int pay_suc_congratulations = 2131428572;
        public static final int pay_suc_get_gift = 2131428573;
        public static final int pay_suc_gift_content = 2131428574;
        public static final int perm_desc = 2131428576;
        public static final int perm_label = 2131428577;
        public static final int pic_cancel = 2131428578;
        public static final int please_enable_chat_encryption_to_share_files = 2131428582;
        public static final int please_input = 2131428583;
        public static final int please_start_a_secure_conversation_before_scanning_codes = 2131428587;
        public static final int popup_test_result = 2131428589;
        public static final int pref_background_summary = 2131428591;
        public static final int pref_background_title = 2131428592;
        public static final int pref_cacheword_timeout_summary = 2131428593;
        public static final int pref_cacheword_timeout_title = 2131428594;
        public static final int pref_debug_summary = 2131428595;
        public static final int pref_debug_title = 2131428596;
        public static final int pref_default_locale = 2131428597;
        public static final int pref_delete_unsecured_media_summary = 2131428598;
        /**
         * This is the highest id in the list, 2131428599. Every value here is positive and none is
         * 0. The largest value leaves 2147483647 − 2131428599 = 16055048 of headroom below
         * Integer.MAX_VALUE, so all ids fit in a signed int.
         */
        public static final int pref_delete_unsecured_media_title = 2131428599;
    }
}
