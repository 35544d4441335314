package app.resource;

/**
 * Holder for integer resource ids, grouped in nested classes. Nothing here creates an instance.
 * Callers only read the static fields.
 */
public final class ResourceIds {

    /**
     * String resource ids. Names are in alphabetical order and the values rise with them, but some
     * values are skipped. For example, google_account is 2131428145 and grade_eight is 2131428148.
     * Code should not assume the next name has the next value. Fields marked final with an
     * initializer are compile-time constants, so javac copies their values into the code that uses
     * them. Changing one here means recompiling every caller. Fields without final or an
     * initializer start at 0 and are read at run time.
     */
    public static final class StringIds2 {
        /**
         * Every initialized id in this class is distinct, so any of them can serve as a map key or
         * a switch label without collisions.
         */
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
         * The grade ids follow name order, not grade order. For example, grade_one is 2131428152,
         * grade_two is 2131428159 and grade_three is 2131428158. A grade number therefore cannot
         * be turned into an id by adding it to a base. Map each grade explicitly.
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
        /**
         * This field is not final and has no initializer, so it is 0 until something assigns it.
         * Because it is not a constant expression, it cannot be a case label in a switch. Each
         * read sees the latest assignment.
         */
        public static int help_assistant_busy;
        public static final int help_emergency_name = 2131428170;
        public static final int help_emergency_phone = 2131428171;
        /**
         * Same as help_assistant_busy: 0 until assigned, read at run time, and not usable as a
         * switch case label.
         */
        public static int help_emergency_result;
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
         * homework_status0 through homework_status5 run without gaps, from 2131428189 to
         * 2131428194. Adding an index from 0 to 5 to homework_status0 lands on the matching id.
         * For example, 0 + 3 gives 2131428192, which is homework_status3. Index 6 gives
         * 2131428195, which is homework_status_correct, not another numbered status. Any such
         * arithmetic must keep the index within 0 to 5.
         */
        public static final int homework_status0 = 2131428189;
        public static final int homework_status1 = 2131428190;
        public static final int homework_status2 = 2131428191;
        public static final int homework_status3 = 2131428192;
        public static final int homework_status4 = 2131428193;
        public static final int homework_status5 = 2131428194;
        public static final int homework_status_correct = 2131428195;
        public static final int homework_status_submit = 2131428196;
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
        /**
         * From here through lesson_leave_channel, every lesson_* field is non-final and
         * uninitialized. Each holds 0 until assigned, and none of them can be a switch case label.
         */
        public static int lesson_change_host;
        public static int lesson_exit;
        public static int lesson_image_loading;
        public static int lesson_init_audio_connecting;
        public static int lesson_init_audio_prepared;
        public static int lesson_init_audio_preparing;
        public static int lesson_init_draw_connected;
        public static int lesson_init_draw_connecting;
        public static int lesson_init_draw_error;
        public static int lesson_init_draw_preparing;
        public static int lesson_init_draw_reconnecting;
        public static int lesson_init_draw_switching;
        public static int lesson_leave_channel;
        /**
         * These lesson_opt_* ids are constants and are inlined into callers, unlike the assignable
         * lesson_* fields around them.
         */
        public static final int lesson_opt_go_on = 2131428276;
        public static final int lesson_opt_playback = 2131428277;
        public static final int lesson_opt_start_lesson = 2131428278;
        public static final int lesson_play_error = 2131428279;
        public static final int lesson_pre_test = 2131428280;
        /**
         * The lesson_small_* fields are all assignable and start at 0. Code that switches on a
         * resource id has to compare them with if/else instead of case labels.
         */
        public static int lesson_small_button_passing;
        public static int lesson_small_button_result;
        public static int lesson_small_button_target;
        public static int lesson_small_champion;
        public static int lesson_small_choice_correct;
        public static int lesson_small_choice_error;
        public static int lesson_small_choice_ok;
        public static int lesson_small_choice_wait;
        public static int lesson_small_race_champion;
        public static int lesson_small_race_correct;
        public static int lesson_small_race_error;
        public static int lesson_small_status_passing;
        public static int lesson_small_status_result;
        public static int lesson_small_status_target;
        public static int lesson_stat;
        public static int lesson_stat_title;
        public static int lesson_state_break_description;
        public static int lesson_state_break_title;
        public static int lesson_state_off_description;
        public static int lesson_state_off_exit;
        public static int lesson_state_off_hint;
        /**
         * lesson_state_off_wait_hint is a constant, while the other lesson_state_* fields around
         * it are assignable and start at 0.
         */
        public static final int lesson_state_off_wait_hint = 2131428302;
        public static int lesson_state_wait_description;
        public static int lesson_state_wait_title;
        /**
         * lesson_status0 through lesson_status3 are consecutive, from 2131428305 to 2131428308.
         * Adding an index from 0 to 3 to lesson_status0 stays inside this group. Index 4 gives
         * 2131428309, which no field in this class declares.
         */
        public static final int lesson_status0 = 2131428305;
        public static final int lesson_status1 = 2131428306;
        public static final int lesson_status2 = 2131428307;
        public static final int lesson_status3 = 2131428308;
        /**
         * Each lesson_string_* error group has a suffix of 0, 1 or 2 and three consecutive ids.
         * For example, lesson_string_audio_offline_error_0 + 2 is 2131428312, which is
         * lesson_string_audio_offline_error_2. The next group starts right after, so an index of 3
         * spills into the next message: 2131428310 + 3 is 2131428313, which is
         * lesson_string_audio_register_error_0.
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
        /**
         * The teacher_left group ends at 2131428327. lesson_tool_error, the next field, is
         * assignable and has no value here, so an offset of 3 from lesson_string_teacher_left_0
         * gives 2131428328, which no field in this class holds.
         */
        public static final int lesson_string_teacher_left_0 = 2131428325;
        public static final int lesson_string_teacher_left_1 = 2131428326;
        public static final int lesson_string_teacher_left_2 = 2131428327;
        /**
         * lesson_tool_error is assignable and 0 until set, while the lesson_tool_* ids after it
         * are constants.
         */
        public static int lesson_tool_error;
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
        /**
         * Of the message_* fields, message_contact_joined, message_contact_teacher,
         * message_lesson_locked, message_lesson_unlocked and message_wait_teacher are assignable
         * and start at 0. message_queue_full is a constant.
         */
        public static int message_contact_joined;
        public static int message_contact_teacher;
        public static int message_lesson_locked;
        public static int message_lesson_unlocked;
        public static final int message_queue_full = 2131428422;
        public static int message_wait_teacher;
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
        /**
         * msg_camera_framework_bug is assignable and 0 until set.
         */
        public static int msg_camera_framework_bug;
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
        /**
         * online_member_title is assignable and 0 until set.
         */
        public static int online_member_title;
        public static final int open_discuss = 2131428492;
        /**
         * The open_* fields mix constants (open_discuss, open_private, open_zoom) with assignable
         * fields that start at 0 (open_handoff, open_handup*, open_member_*, open_ready). Only the
         * constants can be case labels.
         */
        public static int open_handoff;
        public static int open_handup;
        public static int open_handup_cancel;
        public static int open_handup_count;
        public static int open_handup_title;
        public static int open_member_count;
        public static int open_member_title;
        public static final int open_private = 2131428500;
        public static int open_ready;
        public static final int open_zoom = 2131428502;
        /**
         * The release and test variants of each openim_service_* entry are separate ids. Picking
         * between them is up to the caller. Nothing here selects one.
         */
        public static final int openim_service_release_consult_group_id = 2131428503;
        public static final int openim_service_release_consult_name = 2131428504;
        public static final int openim_service_release_product_group_id = 2131428505;
        public static final int openim_service_release_product_name = 2131428506;
        public static final int openim_service_release_technique_group_id = 2131428507;
        public static final int openim_service_release_technique_name = 2131428508;
        /**
         * The test ids mirror the release ids in the same order, offset by 6. For example, release
         * consult_group_id is 2131428503 and test consult_group_id is 2131428509. This holds only
         * while no name is added between them.
         */
        public static final int openim_service_test_consult_group_id = 2131428509;
        public static final int openim_service_test_consult_name = 2131428510;
        public static final int openim_service_test_product_group_id = 2131428511;
        public static final int openim_service_test_product_name = 2131428512;
        public static final int openim_service_test_technique_group_id = 2131428513;
        public static final int openim_service_test_technique_name = 2131428514;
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
        /**
         * The pass_err_* ids are consecutive, from 2131428539 to 2131428542, in name order:
         * length, lower, num, upper.
         */
        public static final int pass_err_length = 2131428539;
        public static final int pass_err_lower = 2131428540;
        public static final int pass_err_num = 2131428541;
        public static final int pass_err_upper = 2131428542;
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
        /**
         * The presence_* ids are consecutive, from 2131428612 to 2131428617, but in alphabetical
         * order. Available, away, busy, idle, invisible and offline is not a ranking of presence
         * states. Mapping a state code to an id by offset only works if the codes use this same
         * order.
         */
        public static final int presence_available = 2131428612;
        public static final int presence_away = 2131428613;
        public static final int presence_busy = 2131428614;
        public static final int presence_idle = 2131428615;
        public static final int presence_invisible = 2131428616;
        public static final int presence_offline = 2131428617;
        public static final int price_unit = 2131428618;
        /**
         * progress_waiting is assignable and 0 until set. It sits among constants, so code that
         * handles ids from this block in one switch cannot give it a case label.
         */
        public static int progress_waiting;
        public static final int prompt_create_new_account_ = 2131428623;
        public static final int provider_full_name_pp = 2131428624;
        /**
         * The pull_to_refresh_* ids form two triples, from_bottom and default, each in the order
         * pull, refreshing, release. The default triple comes 3 after the from_bottom triple. For
         * example, 2131428626 + 3 is 2131428629.
         */
        public static final int pull_to_refresh_from_bottom_pull_label = 2131428626;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131428627;
        public static final int pull_to_refresh_from_bottom_release_label = 2131428628;
        public static final int pull_to_refresh_pull_label = 2131428629;
        public static final int pull_to_refresh_refreshing_label = 2131428630;
        public static final int pull_to_refresh_release_label = 2131428631;
        public static final int qmp_answer_hint = 2131428632;
        public static final int quest_count = 2131428635;
        public static final int quest_work_index = 2131428636;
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
        public static final int reader_open_file_error = 2131428671;
        public static final int recipient_blocked_the_user = 2131428672;
        public static final int registering_new_account_ = 2131428676;
        public static final int rekey_message = 2131428677;
        public static final int remember_password = 2131428679;
        public static final int remote_verified_us = 2131428680;
        public static final int require_tls_ssl_connection = 2131428682;
        public static final int resent = 2131428683;
        public static final int ro_perm_desc = 2131428685;
        public static final int ro_perm_label = 2131428686;
        public static final int save = 2131428687;
        public static final int save_file_not = 2131428688;
        public static final int save_file_sure = 2131428689;
        public static final int scan = 2131428690;
        public static final int schedule_comment_status = 2131428691;
        public static final int schedule_cw = 2131428693;
        public static final int schedule_homework = 2131428694;
        public static final int schedule_homework_after_lesson = 2131428695;
        public static final int schedule_lesson_intro = 2131428698;
        public static final int schedule_lesson_not_comment = 2131428699;
        public static final int schedule_lesson_not_finish = 2131428700;
        public static final int schedule_lesson_not_start = 2131428701;
        public static final int schedule_lesson_num = 2131428702;
        public static final int schedule_lesson_start = 2131428703;
        public static final int schedule_lesson_status = 2131428704;
        public static final int schedule_lesson_time = 2131428707;
        public static final int schedule_month = 2131428710;
        public static final int schedule_month_lesson_more = 2131428711;
        public static final int schedule_week = 2131428712;
        public static final int school = 2131428713;
        public static final int search_button_text = 2131428720;
        public static final int search_hint = 2131428721;
        public static final int search_label = 2131428722;
        public static final int second = 2131428723;
        public static final int select_contact = 2131428725;
        public static final int select_domain_new_account = 2131428726;
        public static final int select_link_title = 2131428727;
        public static final int select_pic = 2131428729;
        public static final int send = 2131428730;
        public static final int send_message = 2131428731;
        public static final int server_port = 2131428732;
        public static final int service_error = 2131428733;
        public static final int service_not_support = 2131428734;
        public static final int service_unavaiable = 2131428735;
        public static final int session_expired = 2131428736;
        public static final int setting = 2131428737;
        public static final int setting_about = 2131428738;
        public static final int setting_about_us = 2131428739;
        public static final int setting_about_us_app_name = 2131428740;
        public static final int setting_about_us_offical_net = 2131428741;
        public static final int setting_about_us_version = 2131428742;
        public static final int setting_autority = 2131428743;
    }
}
