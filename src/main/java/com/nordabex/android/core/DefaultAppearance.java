/*
 * Declares int resource ids as static final fields, grouped by kind into nested classes of
 * DefaultAppearance: text, one miscellaneous entry, layouts, integer values, view ids in two
 * overlapping classes, and drawables. There are no methods and no mutable state, so the fields are
 * read directly. Literal fields are compile-time constants, which the Java compiler copies into
 * every class that reads them. Some fields take their value from R.id, and Id assigns most of its
 * fields in a static block that runs when Id is first initialized. Many names repeat across nested
 * classes with different numbers, so a reference must name the class it means.
 */
package com.nordabex.android.core;

/**
 * Outer holder only: it declares nothing of its own, and each constant is reached through a nested
 * class. For example, DefaultAppearance.StringResources.ok is 2131428488 while
 * DefaultAppearance.Id.ok is 2131165896. The literal values fall in separate bands by class:
 * drawables from 2131099660, view ids from 2131165184, integer values at 2131230726, layouts from
 * 2131296256, the miscellaneous id at 2131361805 and text from 2131427380. Because of this, a
 * literal from one class never equals one from another. StringResources, LessonElementAdapter,
 * Drawable2 and Id are not final, unlike this class.
 */
public final class DefaultAppearance {
    /**
     * Text ids, each a literal compile-time constant. A class that reads one gets the number
     * copied in when it is compiled, so after a value here is edited, those readers must be
     * recompiled or they keep the old number. The fields form two alphabetical runs whose values
     * interleave. The lowest value is account_not_login_tip at 2131427380 and the highest is the
     * last field of the first run at 2131429237. Each value should stay unique in this class,
     * since two names sharing one number would resolve to the same text.
     */
    public static class StringResources {
        /**
         * The three certificate dialog texts take consecutive numbers, 2131427995 to 2131427997,
         * because within the file the value rises by one per name in alphabetical order: issuer
         * sorts before subject, and subject before title. Moving these lines in the source changes
         * no value, and renaming a field does not move its number, so the pattern only holds while
         * names and values are edited together.
         */
        public static final int dialog_cert_issuer = 2131427995;
        public static final int dialog_cert_subject = 2131427996;
        public static final int dialog_cert_title = 2131427997;
        public static final int dialog_connect_chatroom_message = 2131427998;
        public static final int dialog_connect_chatroom_title = 2131427999;
        public static final int dialog_conversation_title = 2131428000;
        public static final int dialog_settings_choose_background_body = 2131428001;
        public static final int dialog_settings_choose_background_picker = 2131428002;
        public static final int dialog_settings_choose_background_title = 2131428003;
        /**
         * disconnected and disconnected_warning are 2131428004 and 2131428005, yet do_rekey below
         * is 2131428007, and 2131428006 belongs to no field in this class. The numbers are
         * therefore not dense, and an id cannot be reached by adding an offset to a neighbour's
         * value.
         */
        public static final int disconnected = 2131428004;
        public static final int disconnected_warning = 2131428005;
        public static final int do_rekey = 2131428007;
        public static final int do_srv_lookup = 2131428008;
        public static final int domain_not_supported = 2131428011;
        public static final int download_queued = 2131428013;
        public static final int edit_address = 2131428016;
        public static final int edit_address_city = 2131428017;
        public static final int edit_address_detail_address = 2131428018;
        public static final int edit_nick = 2131428019;
        public static final int edit_nick_tip = 2131428020;
        public static final int edit_praise_record = 2131428021;
        public static final int empty_account_message = 2131428023;
        public static final int empty_chat_list = 2131428024;
        public static final int empty_contact_group = 2131428025;
        public static final int empty_contact_list = 2131428026;
        public static final int empty_conversation_group = 2131428027;
        public static final int encryption_and_anonymity_title = 2131428028;
        public static final int end_chat_and_delete = 2131428029;
        public static final int end_chat_summary = 2131428030;
        public static final int end_chat_title = 2131428031;
        public static final int enter_pass = 2131428032;
        public static final int err_otr_share_no_encryption = 2131428034;
        public static final int error = 2131428035;
        public static final int error_account_password_mismatch = 2131428036;
        public static final int error_account_settings_port = 2131428037;
        public static final int error_account_settings_priority = 2131428038;
        public static final int error_chat_file_transfer_body = 2131428039;
        public static final int error_chat_file_transfer_title = 2131428040;
        /**
         * error_grade_null, error_prefix and error_province_null hold 2131428041 to 2131428043,
         * then error_receiver_address_null jumps to 2131428047. The three numbers between are held
         * in the second run by error_pwd_again_null, error_pwd_not_same and one more error_
         * constant. Taken together, the two runs keep alphabetical order across the whole class.
         */
        public static final int error_grade_null = 2131428041;
        public static final int error_prefix = 2131428042;
        public static final int error_province_null = 2131428043;
        public static final int error_receiver_address_null = 2131428047;
        public static final int error_receiver_city_null = 2131428048;
        public static final int error_receiver_name_null = 2131428049;
        public static final int error_receiver_phone_null = 2131428050;
        /**
         * error_reestablish_connection is 2131428051 and error_set_pwd_suc is 2131428056. The four
         * error_reg_ texts of the second run fill 2131428052 to 2131428055 between them, because
         * "ree" sorts before "reg" and "reg" before "set".
         */
        public static final int error_reestablish_connection = 2131428051;
        public static final int error_set_pwd_suc = 2131428056;
        public static final int error_suspended_connection = 2131428057;
        public static final int error_verify_code_null = 2131428059;
        public static final int error_welcome_database = 2131428060;
        /**
         * Exam attribute texts pair a bare label with a _key or _value variant, numbered
         * 2131428062 through 2131428072 without a break. Take the three like entries:
         * exam_attr_like is 2131428066, its _key 2131428067 and its _value 2131428068. A name
         * always sorts before a longer name that extends it, so in each of the three _key pairs
         * the label sits one below its key. The three exam_type_ texts of the second run continue
         * this sequence after exam_button_flower at 2131428073.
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
        public static final int export = 2131428077;
        public static final int export_media = 2131428078;
        public static final int export_media_file_to = 2131428079;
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
        public static final int general_error = 2131428106;
        /**
         * The numbered tips _1 to _3 are 2131428107, 2131428108 and 2131428109, so here suffix n
         * maps to 2131428106 plus n. That holds only because single-digit suffixes sort in numeric
         * order. With ten or more entries, alphabetical numbering would put _10 directly after _1,
         * as the expression drawables in Drawable2 do.
         */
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
        public static final int gift_exchange_success = 2131428119;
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
        /**
         * The five gift status texts run from 2131428139 to 2131428143 in alphabetical order of
         * their endings: canceled, locked, received, sended, to_process. Turning a status code
         * into one of these therefore needs an explicit table or switch. Because these are
         * compile-time constants, they can be used as case labels.
         */
        public static final int gift_status_has_canceled = 2131428139;
        public static final int gift_status_has_locked = 2131428140;
        public static final int gift_status_has_received = 2131428141;
        public static final int gift_status_has_sended = 2131428142;
        public static final int gift_status_to_process = 2131428143;
        /**
         * gold_assistant and the account text after it are 2131428144 and 2131428145. The next
         * text in this class, group_chat_invite_notify_text, is 2131428160, and the twelve grade_
         * texts of the second run fill 2131428148 to 2131428159 between them. That leaves
         * 2131428146 and 2131428147 unused here.
         */
        public static final int gold_assistant = 2131428144;
        public static final int google_account = 2131428145;
        public static final int group_chat_invite_notify_text = 2131428160;
        public static final int heartbeat_interval_summary = 2131428167;
        public static final int heartbeat_interval_title = 2131428168;
        /**
         * The help texts run consecutively from help_assistant_busy at 2131428169 to help_title at
         * 2131428177, but only because help_method_doc in the second run fills 2131428174. "doc"
         * sorts before "emergency", so it lands between help_emergency_title and
         * help_method_emergency.
         */
        public static final int help_assistant_busy = 2131428169;
        public static final int help_emergency_name = 2131428170;
        public static final int help_emergency_phone = 2131428171;
        public static final int help_emergency_result = 2131428172;
        public static final int help_emergency_title = 2131428173;
        public static final int help_method_emergency = 2131428175;
        public static final int help_method_phone = 2131428176;
        public static final int help_title = 2131428177;
        public static final int hide_offline_contacts = 2131428178;
        public static final int homework_action_result = 2131428184;
        public static final int homework_action_start = 2131428185;
        public static final int homework_action_submit = 2131428186;
        /**
         * homework_list_all and homework_list_todo are 2131428187 and 2131428188. The second run's
         * homework_status0 to homework_status5 take 2131428189 to 2131428194, which is why
         * homework_status_correct starts only at 2131428195: a digit sorts before an underscore.
         */
        public static final int homework_list_all = 2131428187;
        public static final int homework_list_todo = 2131428188;
        /**
         * homework_status_correct and homework_status_submit are 2131428195 and 2131428196, but
         * homework_status_upload jumps to 2131428199. No field in this class holds 2131428197 or
         * 2131428198.
         */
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
        public static final int item_order_contract = 2131428231;
        public static final int item_order_grade = 2131428232;
        public static final int item_order_price = 2131428233;
        public static final int item_order_subject = 2131428234;
        public static final int item_order_time = 2131428235;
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
        /**
         * The two alarm texts (enter 2131428255, ignore 2131428256), lesson_change_host and
         * lesson_exit run consecutively to 2131428258. The next first-run field, lesson_opt_go_on,
         * is 2131428276. Of the numbers skipped, only 2131428259 is used in this class, by
         * lesson_have_finished in the second run.
         */
        public static final int lesson_alarm_enter = 2131428255;
        public static final int lesson_alarm_ignore = 2131428256;
        public static final int lesson_change_host = 2131428257;
        public static final int lesson_exit = 2131428258;
        /**
         * lesson_opt_go_on, lesson_opt_playback and lesson_opt_start_lesson are 2131428276 to
         * 2131428278. The second run's lesson_play_error takes 2131428279 and lesson_pre_test is
         * 2131428280, so the two runs interleave here by name.
         */
        public static final int lesson_opt_go_on = 2131428276;
        public static final int lesson_opt_playback = 2131428277;
        public static final int lesson_opt_start_lesson = 2131428278;
        public static final int lesson_pre_test = 2131428280;
        public static final int lesson_small_button_passing = 2131428281;
        public static final int lesson_small_button_result = 2131428282;
        public static final int lesson_small_button_target = 2131428283;
        /**
         * The small-class result texts continue without a break from lesson_small_button_passing
         * at 2131428281 through lesson_small_status_target at 2131428294. Choice and race variants
         * share endings such as _correct and _error but have distinct numbers:
         * lesson_small_choice_correct is 2131428285 and lesson_small_race_correct is 2131428290.
         * The question type therefore decides which of the two applies.
         */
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
        /**
         * All names here share the prefix lesson_stat. lesson_stat and lesson_stat_title
         * (2131428295, 2131428296) come first as shorter names, then lesson_state_ (2131428297 to
         * 2131428304), then the second run's lesson_status0 to lesson_status3 (2131428305 to
         * 2131428308). After the shared prefix, an underscore sorts before 'e', and 'e' sorts
         * before 'u'.
         */
        public static final int lesson_state_break_description = 2131428297;
        public static final int lesson_state_break_title = 2131428298;
        public static final int lesson_state_off_description = 2131428299;
        public static final int lesson_state_off_exit = 2131428300;
        public static final int lesson_state_off_hint = 2131428301;
        public static final int lesson_state_off_wait_hint = 2131428302;
        public static final int lesson_state_wait_description = 2131428303;
        public static final int lesson_state_wait_title = 2131428304;
        /**
         * Six message families (audio offline, audio register, draw offline, draw register, room
         * enter and teacher left) each have suffixes _0, _1 and _2. Together they fill 2131428310
         * to 2131428327 with no break. Within a family, suffix n is the _0 value plus n, and each
         * family's _0 value is three above the previous one's. For example,
         * lesson_string_draw_register_error_2 is 2131428319 plus 2, which is 2131428321.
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
        /**
         * The five lesson_tool_ texts are 2131428328 to 2131428332. The second run's
         * lesson_type_book and lesson_type_normal follow at 2131428334 and 2131428335, and
         * 2131428333 is unused in this class.
         */
        public static final int lesson_tool_error = 2131428328;
        public static final int lesson_tool_last = 2131428329;
        public static final int lesson_tool_switch = 2131428330;
        public static final int lesson_tool_timeout = 2131428331;
        public static final int lesson_tool_title = 2131428332;
        public static final int load_contact_list_failed = 2131428342;
        public static final int loading = 2131428343;
        public static final int loading_data = 2131428344;
        public static final int loading_ppt = 2131428345;
        /**
         * The eight lock-screen texts are consecutive, 2131428346 to 2131428353. The
         * lock_screen_passphrase_ names sort before lock_screen_passphrases_not_matching because
         * an underscore precedes the letter s.
         */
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
        /**
         * market_orbot at 2131428363 and me at 2131428365 have the second run's
         * max_page_index_limited between them at 2131428364. "mar" sorts before "max", and "max"
         * before "me".
         */
        public static final int market_orbot = 2131428363;
        /**
         * me is 2131428365, and the menu texts after it take 52 consecutive numbers, from
         * menu_about at 2131428366 through menu_voip_title at 2131428417. All of them are
         * compile-time constants, so a handler can use any of them as a case label in a switch.
         */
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
         * message_contact_joined through message_queue_full run from 2131428418 to 2131428422.
         * mine_course_ware is 2131428424, leaving 2131428423 unused here, and the second run's
         * mine_homework sits at 2131428425 between mine_course_ware and mine_lesson_record.
         */
        public static final int message_contact_joined = 2131428418;
        public static final int message_contact_teacher = 2131428419;
        public static final int message_lesson_locked = 2131428420;
        public static final int message_lesson_unlocked = 2131428421;
        public static final int message_queue_full = 2131428422;
        public static final int mine_course_ware = 2131428424;
        public static final int mine_lesson_record = 2131428426;
        public static final int mine_lesson_video = 2131428427;
        public static final int mine_mall = 2131428428;
        public static final int mine_message = 2131428429;
        /**
         * mine_message is 2131428429, but mine_order_record jumps to 2131428442, so no field in
         * this class holds 2131428430 to 2131428441. mine_quiz follows at 2131428443, and minute
         * and the second run's minute_second are 2131428446 and 2131428447.
         */
        public static final int mine_order_record = 2131428442;
        public static final int mine_quiz = 2131428443;
        public static final int minute = 2131428446;
        public static final int more = 2131428448;
        public static final int msg_camera_framework_bug = 2131428449;
        public static final int msg_sent_failed = 2131428451;
        public static final int msisdn_error = 2131428452;
        public static final int msisdn_label = 2131428453;
        public static final int mtm_accept_cert = 2131428454;
        public static final int muc_dialog_nickname = 2131428455;
        public static final int muc_dialog_room = 2131428456;
        public static final int muc_dialog_server = 2131428457;
        /**
         * net_error_tip is 2131428460 and the three network_ texts are 2131428462 to 2131428464.
         * network_data_error sorts before network_error because 'd' precedes 'e'.
         */
        public static final int net_error_tip = 2131428460;
        public static final int network_data_error = 2131428462;
        public static final int network_error = 2131428463;
        public static final int network_url_error = 2131428464;
        /**
         * newMessages_label is 2131428465 and new_messages_notify is 2131428466. They differ at
         * the fourth character, and uppercase 'M' sorts before the underscore, so the camel-case
         * name comes first.
         */
        public static final int newMessages_label = 2131428465;
        public static final int new_messages_notify = 2131428466;
        public static final int new_pass = 2131428467;
        public static final int no = 2131428469;
        public static final int no_blocked_contact = 2131428470;
        public static final int no_data_no_courseware = 2131428471;
        public static final int no_data_no_quiz = 2131428472;
        public static final int no_messages = 2131428474;
        public static final int not_implemented = 2131428475;
        public static final int not_signed_in = 2131428476;
        /**
         * Notification settings come as _summary and _title pairs, with summary one below title in
         * each pair; for example, notification_sound_summary is 2131428481 and
         * notification_sound_title is 2131428482. notification_group_title and
         * notification_ringtone_title have no summary partner here.
         */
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
        /**
         * This ok is a text id. Id.ok and BitmapItem.ok share the name but hold 2131165896, a view
         * id, so the class name is what tells the two apart.
         */
        public static final int ok = 2131428488;
        public static final int ongoing_conversation = 2131428489;
        public static final int online_count = 2131428490;
        public static final int online_member_title = 2131428491;
        /**
         * open_discuss through open_zoom take eleven consecutive numbers, 2131428492 to
         * 2131428502. The second run's twelve service constants follow at 2131428503 to
         * 2131428514, because "open_" sorts before "openi".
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
         * option_e is the only option_ text in this class. Its number, 2131428515, directly
         * follows the last of the second run's service constants at 2131428514.
         */
        public static final int option_e = 2131428515;
        public static final int orbot_doesn_t_appear_to_be_running_would_you_like_to_start_it_up_and_connect_to_tor_ = 2131428516;
        public static final int otr_gen_key = 2131428521;
        public static final int otr_keyring_not_imported_please_check_the_file_exists_in_the_proper_format_and_location = 2131428522;
        public static final int otr_keysync_warning_message = 2131428523;
        public static final int otr_qa_cancel = 2131428524;
        public static final int otr_qa_send = 2131428525;
        public static final int otr_qa_title = 2131428526;
        /**
         * The four session status texts run from 2131428527 to 2131428530 in alphabetical order:
         * encrypted, finished, plaintext, verified. Mapping a session state to one of them needs
         * an explicit lookup, not an offset from the first.
         */
        public static final int otr_session_status_encrypted = 2131428527;
        public static final int otr_session_status_finished = 2131428528;
        public static final int otr_session_status_plaintext = 2131428529;
        public static final int otr_session_status_verified = 2131428530;
        /**
         * The four password-rule texts are 2131428539 to 2131428542, ordered length, lower, num,
         * upper by name. Each is a separate constant, so one check can be paired with each.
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
        /**
         * pref_ settings mostly pair _summary with _title, with summary one below title; for
         * example, pref_debug_summary is 2131428595 and pref_debug_title is 2131428596.
         * pref_show_grid (2131428605) and pref_theme_dark (2131428609) instead pair a bare name
         * with a _summary one above it, because the bare name is shorter.
         */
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
         * The six presence texts, 2131428612 to 2131428617, follow alphabetical order: available,
         * away, busy, idle, invisible, offline. This order is unrelated to any presence code, so
         * translating a presence value needs one explicit case per state.
         */
        public static final int presence_available = 2131428612;
        public static final int presence_away = 2131428613;
        public static final int presence_busy = 2131428614;
        public static final int presence_idle = 2131428615;
        public static final int presence_invisible = 2131428616;
        public static final int presence_offline = 2131428617;
        public static final int price_unit = 2131428618;
        public static final int prompt_create_new_account_ = 2131428623;
        public static final int provider_full_name_pp = 2131428624;
        public static final int qmp_answer_hint = 2131428632;
        /**
         * quiz_feedback_suc_tip1 and tip2 are 2131428639 and 2131428640. These numbered tips end
         * in a bare digit, so tip1 to tip9 stay in numeric order, but a tip10 would sort between
         * tip1 and tip2.
         */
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
        /**
         * quiz_status_upload is 2131428657. The second run's quiz_status_has_quiz and
         * quiz_status_not_has_quiz sit just below it at 2131428655 and 2131428656, because "has"
         * and "not" sort before "upload".
         */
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
        /**
         * schedule_comment_status is 2131428691 and schedule_cw is 2131428693, and 2131428692 is
         * not in this class. Further down, schedule_month (2131428710) and schedule_week
         * (2131428712) have the second run's schedule_month_lesson_more between them at
         * 2131428711.
         */
        public static final int schedule_comment_status = 2131428691;
        public static final int schedule_cw = 2131428693;
        public static final int schedule_homework = 2131428694;
        public static final int schedule_homework_after_lesson = 2131428695;
        public static final int schedule_lesson_appoint = 2131428696;
        public static final int schedule_lesson_grade = 2131428697;
        public static final int schedule_lesson_intro = 2131428698;
        public static final int schedule_lesson_not_comment = 2131428699;
        public static final int schedule_lesson_not_finish = 2131428700;
        public static final int schedule_lesson_not_start = 2131428701;
        public static final int schedule_lesson_num = 2131428702;
        public static final int schedule_lesson_start = 2131428703;
        public static final int schedule_lesson_status = 2131428704;
        public static final int schedule_lesson_subject = 2131428705;
        public static final int schedule_lesson_teacher = 2131428706;
        public static final int schedule_lesson_time = 2131428707;
        /**
         * schedule_lesson_time and schedule_lesson_time2 are 2131428707 and 2131428708. The bare
         * name sorts first because it is a prefix of the other.
         */
        public static final int schedule_lesson_time2 = 2131428708;
        public static final int schedule_lesson_type = 2131428709;
        public static final int schedule_month = 2131428710;
        public static final int schedule_week = 2131428712;
        public static final int school = 2131428713;
        public static final int search_button_text = 2131428720;
        public static final int search_hint = 2131428721;
        public static final int search_label = 2131428722;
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
        /**
         * setting and its 24 variants take 25 consecutive numbers, from 2131428737 to
         * setting_warning_tone_hint at 2131428761. Each _hint sits one above its base; for
         * example, setting_clean_cache is 2131428746 and setting_clean_cache_hint is 2131428747.
         */
        public static final int setting = 2131428737;
        public static final int setting_about = 2131428738;
        public static final int setting_about_us = 2131428739;
        public static final int setting_about_us_app_name = 2131428740;
        public static final int setting_about_us_offical_net = 2131428741;
        public static final int setting_about_us_version = 2131428742;
        public static final int setting_autority = 2131428743;
        public static final int setting_basic = 2131428744;
        public static final int setting_calculating_cache_size = 2131428745;
        public static final int setting_clean_cache = 2131428746;
        public static final int setting_clean_cache_hint = 2131428747;
        public static final int setting_default_cache_size = 2131428748;
        public static final int setting_feedback = 2131428749;
        public static final int setting_five_star = 2131428750;
        public static final int setting_logout = 2131428751;
        public static final int setting_newest_version = 2131428752;
        public static final int setting_other = 2131428753;
        public static final int setting_right = 2131428754;
        public static final int setting_send_set = 2131428755;
        public static final int setting_send_set_hint = 2131428756;
        public static final int setting_suggestion = 2131428757;
        public static final int setting_version_new = 2131428758;
        public static final int setting_version_update = 2131428759;
        public static final int setting_warning_tone = 2131428760;
        public static final int setting_warning_tone_hint = 2131428761;
        /**
         * setup_passphrase, its label1 and label2, and its title are 2131428762 to 2131428765. The
         * label suffixes are single digits, so they stay in numeric order.
         */
        public static final int setup_passphrase = 2131428762;
        public static final int setup_passphrase_label1 = 2131428763;
        public static final int setup_passphrase_label2 = 2131428764;
        public static final int setup_passphrase_title = 2131428765;
        public static final int show_all = 2131428779;
        /**
         * sign_in and sign_up are 2131428780 and 2131428781. The signed_, signin_, signing_ and
         * signout_ texts continue up to 2131428789, because "sign_" sorts before "signe". skip is
         * 2131428791, and 2131428790 is unused here.
         */
        public static final int sign_in = 2131428780;
        public static final int sign_up = 2131428781;
        public static final int signed_out_prompt = 2131428782;
        public static final int signed_out_prompt_with_error = 2131428783;
        public static final int signin_password_prompt = 2131428784;
        public static final int signing_in_to = 2131428785;
        public static final int signing_in_wait = 2131428786;
        public static final int signing_out_wait = 2131428787;
        public static final int signout_all_confirm_message = 2131428788;
        public static final int signout_kill_confirm_message = 2131428789;
        public static final int skip = 2131428791;
        public static final int smp_question_hint = 2131428792;
        public static final int smp_question_summary = 2131428793;
        public static final int smp_question_title = 2131428794;
        public static final int sms = 2131428795;
        /**
         * The next 119 fields share one prefix and take 2131428796 through 2131428914 with no
         * break. The field on the next line has a double underscore after the prefix and sorts
         * first, because an underscore comes before any letter. Counting from zero, the k-th field
         * of this block is 2131428796 plus k; for example, k = 59 gives 2131428855.
         */
        public static final int sobot__is_null = 2131428796;
        public static final int sobot_after_consultation_to_evaluate_custome_service = 2131428797;
        public static final int sobot_already_save_to_picture = 2131428798;
        public static final int sobot_already_transfer_to_customer_service = 2131428799;
        public static final int sobot_app_name = 2131428800;
        public static final int sobot_appkey_is_null = 2131428801;
        public static final int sobot_attach_take_pic = 2131428802;
        public static final int sobot_back = 2131428803;
        public static final int sobot_btn_cancle = 2131428804;
        public static final int sobot_btn_submit = 2131428805;
        public static final int sobot_btn_submit_text = 2131428806;
        public static final int sobot_button_end_now = 2131428807;
        public static final int sobot_button_send = 2131428808;
        public static final int sobot_cancel = 2131428809;
        public static final int sobot_choice_form_picture = 2131428810;
        public static final int sobot_choice_test = 2131428811;
        public static final int sobot_clear_history_message = 2131428812;
        public static final int sobot_close_session = 2131428813;
        public static final int sobot_collapse = 2131428814;
        public static final int sobot_color_custom_name = 2131428815;
        public static final int sobot_colse = 2131428816;
        public static final int sobot_completed_the_evaluation = 2131428817;
        public static final int sobot_conntype_connect_success = 2131428818;
        public static final int sobot_conntype_in_connection = 2131428819;
        public static final int sobot_conntype_unconnected = 2131428820;
        public static final int sobot_consultation_list = 2131428821;
        public static final int sobot_consulting_describe = 2131428822;
        public static final int sobot_consulting_fromurl = 2131428823;
        public static final int sobot_consulting_lable = 2131428824;
        public static final int sobot_consulting_title = 2131428825;
        public static final int sobot_count_down = 2131428826;
        public static final int sobot_ctrl_copy = 2131428827;
        public static final int sobot_ctrl_v_success = 2131428828;
        public static final int sobot_current_network = 2131428829;
        public static final int sobot_data_wrong_hint = 2131428830;
        public static final int sobot_dcrc = 2131428831;
        public static final int sobot_delete = 2131428832;
        public static final int sobot_did_not_get_picture_path = 2131428833;
        public static final int sobot_edittext_hint = 2131428834;
        public static final int sobot_email = 2131428835;
        public static final int sobot_email_dialog_hint = 2131428836;
        public static final int sobot_evaluate_no = 2131428837;
        public static final int sobot_evaluate_yes = 2131428838;
        public static final int sobot_evaluation_completed_exit = 2131428839;
        public static final int sobot_evaluation_decription = 2131428840;
        public static final int sobot_evaluation_finished = 2131428841;
        public static final int sobot_in_line = 2131428842;
        public static final int sobot_in_line_position = 2131428843;
        public static final int sobot_in_line_title = 2131428844;
        public static final int sobot_init_data_is_null = 2131428845;
        public static final int sobot_leavemsg = 2131428846;
        public static final int sobot_leavemsg_success_hint = 2131428847;
        public static final int sobot_loading = 2131428848;
        public static final int sobot_more = 2131428849;
        public static final int sobot_move_up_to_cancel = 2131428850;
        public static final int sobot_network_unavailable = 2131428851;
        public static final int sobot_new_msg = 2131428852;
        public static final int sobot_no = 2131428853;
        public static final int sobot_no_access = 2131428854;
        public static final int sobot_no_camera_permission = 2131428855;
        public static final int sobot_no_more_data = 2131428856;
        public static final int sobot_no_read = 2131428857;
        public static final int sobot_no_record_audio_permission = 2131428858;
        public static final int sobot_no_write_external_storage_permission = 2131428859;
        public static final int sobot_optional = 2131428860;
        /**
         * outline_leverByManager and outline_openNewWindows are 2131428861 and 2131428862. In
         * these names uppercase letters sort before lowercase letters and before the underscore,
         * so a camel-case name can land away from where a case-insensitive reading would place it.
         */
        public static final int sobot_outline_leverByManager = 2131428861;
        public static final int sobot_outline_openNewWindows = 2131428862;
        public static final int sobot_phone = 2131428863;
        public static final int sobot_phone_dialog_hint = 2131428864;
        public static final int sobot_pic_select_again = 2131428865;
        public static final int sobot_pic_size_should_be_less_than_three = 2131428866;
        public static final int sobot_please = 2131428867;
        public static final int sobot_please_evaluate = 2131428868;
        public static final int sobot_please_evaluate_this_service = 2131428869;
        public static final int sobot_please_load = 2131428870;
        public static final int sobot_post_msg_hint_enclosure = 2131428871;
        public static final int sobot_press_say = 2131428872;
        public static final int sobot_problem = 2131428873;
        public static final int sobot_problem_description = 2131428874;
        public static final int sobot_problem_types = 2131428875;
        public static final int sobot_prompt = 2131428876;
        public static final int sobot_question = 2131428877;
        public static final int sobot_read_all = 2131428878;
        public static final int sobot_release_to_cancel = 2131428879;
        public static final int sobot_required = 2131428880;
        public static final int sobot_resendmsg = 2131428881;
        public static final int sobot_restart_talk = 2131428882;
        public static final int sobot_reunicon = 2131428883;
        public static final int sobot_robot_customer_service_evaluation = 2131428884;
        public static final int sobot_robot_dislike = 2131428885;
        public static final int sobot_robot_like = 2131428886;
        public static final int sobot_robot_voice_hint = 2131428887;
        public static final int sobot_robot_voice_max_hint = 2131428888;
        public static final int sobot_save_pic = 2131428889;
        public static final int sobot_sdcard_does_not_exist = 2131428890;
        public static final int sobot_server_request_wrong = 2131428891;
        public static final int sobot_service_accept = 2131428892;
        public static final int sobot_str_bottom_message = 2131428893;
        public static final int sobot_str_bottom_offline = 2131428894;
        public static final int sobot_str_bottom_satisfaction = 2131428895;
        public static final int sobot_submit = 2131428896;
        public static final int sobot_suggestions_are_required = 2131428897;
        public static final int sobot_sysnum_is_null = 2131428898;
        public static final int sobot_temporarily_not_evaluation = 2131428899;
        public static final int sobot_thank_dialog_hint = 2131428900;
        public static final int sobot_the_label_is_required = 2131428901;
        public static final int sobot_try_again = 2131428902;
        public static final int sobot_unable_to_evaluate = 2131428903;
        public static final int sobot_unable_transfer_to_customer_service = 2131428904;
        public static final int sobot_up_send = 2131428905;
        public static final int sobot_up_send_calcel = 2131428906;
        public static final int sobot_upload = 2131428907;
        /**
         * voiceTooLong is 2131428908 and voice_can_not_be_less_than_one_second is 2131428909.
         * Uppercase 'T' sorts before the underscore, so the camel-case name takes the lower
         * number.
         */
        public static final int sobot_voiceTooLong = 2131428908;
        public static final int sobot_voice_can_not_be_less_than_one_second = 2131428909;
        public static final int sobot_wait_full = 2131428910;
        public static final int sobot_welcome = 2131428911;
        public static final int sobot_what_are_the_problems = 2131428912;
        public static final int sobot_yes = 2131428913;
        public static final int sobot_you_can = 2131428914;
        public static final int sorry_we_cannot_share_that_file_type = 2131428917;
        public static final int sort_price = 2131428918;
        /**
         * sort_price is 2131428918, and start_on_boot jumps to 2131429005. None of the 86 numbers
         * between them belongs to a field in this class.
         */
        public static final int start_on_boot = 2131429005;
        public static final int start_on_boot_summary = 2131429006;
        public static final int start_orbot_ = 2131429007;
        public static final int starting_otr_chat = 2131429008;
        public static final int starting_the_chatsecure_service_ = 2131429009;
        public static final int startup_quiz_tip = 2131429010;
        public static final int stat_result_title = 2131429011;
        /**
         * step1_total2 and step2_total2 are 2131429012 and 2131429013. They differ only in the
         * digit after "step", which keeps them in numeric order.
         */
        public static final int step1_total2 = 2131429012;
        public static final int step2_total2 = 2131429013;
        public static final int stopping_otr_chat = 2131429014;
        public static final int study_task = 2131429017;
        public static final int subject_all = 2131429018;
        public static final int subject_other = 2131429028;
        /**
         * submit is 2131429034, its underscore variants follow at 2131429035 to 2131429037, and
         * submitting comes last at 2131429038 because an underscore sorts before the letter t.
         * Id.submit is a different number, 2131166408, a view id.
         */
        public static final int submit = 2131429034;
        public static final int submit_fail = 2131429035;
        public static final int submit_in_progress = 2131429036;
        public static final int submit_success = 2131429037;
        public static final int submitting = 2131429038;
        public static final int subscription_notify_text = 2131429039;
        public static final int subscription_prompt = 2131429040;
        public static final int subscriptions = 2131429041;
        public static final int successfully_imported_otr_keyring = 2131429042;
        public static final int swipe_alert = 2131429043;
        /**
         * The second run's tab_course (2131429044) comes before tab_course_recommand at
         * 2131429046, and 2131429045 belongs to no field here. tab_homework, tab_mine and
         * tab_schedule follow at 2131429047, 2131429049 and 2131429052.
         */
        public static final int tab_course_recommand = 2131429046;
        public static final int tab_homework = 2131429047;
        public static final int tab_mine = 2131429049;
        public static final int tab_schedule = 2131429052;
        public static final int take_pic = 2131429057;
        public static final int taobao_1v1 = 2131429058;
        public static final int taobao_category_all = 2131429059;
        public static final int taobao_category_subject = 2131429060;
        public static final int taobao_item_count = 2131429061;
        public static final int tcp = 2131429062;
        public static final int tcp_port_for_xmpp_server = 2131429063;
        public static final int teacher_achievement = 2131429065;
        public static final int teacher_advantage = 2131429066;
        public static final int teacher_info_paper = 2131429067;
        public static final int teacher_info_video = 2131429068;
        public static final int teacher_introduce = 2131429069;
        public static final int teacher_praise = 2131429070;
        public static final int teacher_rank = 2131429071;
        public static final int teacher_rate = 2131429072;
        public static final int teacher_seniority = 2131429073;
        public static final int teacher_teacher_style = 2131429074;
        public static final int the_remote_key_fingerprint_has_been_verified_ = 2131429076;
        public static final int the_server_to_connect_to_if_needed = 2131429077;
        public static final int their_fingerprint_verified_ = 2131429078;
        public static final int there_is_no_viewer_available_for_this_file_format = 2131429079;
        public static final int this_file_will_be_copied = 2131429080;
        public static final int this_is_a_group_chat = 2131429081;
        /**
         * time_stamp (2131429085) sorts before timeout (2131429086) because an underscore precedes
         * 'o'. tip_empty_page follows at 2131429088, leaving 2131429087 unused in this class.
         */
        public static final int time_stamp = 2131429085;
        public static final int timeout = 2131429086;
        public static final int tip_empty_page = 2131429088;
        /**
         * tip_handoff, tip_handup and tip_handup_cancel are 2131429089 to 2131429091. The second
         * run's two tip_ constants continue at 2131429092 and 2131429093, before
         * title_account_reg_item_right at 2131429094.
         */
        public static final int tip_handoff = 2131429089;
        public static final int tip_handup = 2131429090;
        public static final int tip_handup_cancel = 2131429091;
        public static final int title_account_reg_item_right = 2131429094;
        /**
         * title_activity_lock_screen is 2131429095. The second run's title_aprise takes
         * 2131429096, between it and title_basic_info at 2131429097.
         */
        public static final int title_activity_lock_screen = 2131429095;
        public static final int title_basic_info = 2131429097;
        public static final int title_chats = 2131429098;
        public static final int title_gift_info = 2131429103;
        public static final int title_order_contract = 2131429106;
        public static final int title_pay_suc = 2131429110;
        public static final int title_quiz_feedback_suc = 2131429112;
        public static final int title_quiz_knowlage = 2131429113;
        public static final int title_quiz_online = 2131429114;
        public static final int title_quiz_photo = 2131429115;
        public static final int title_quiz_result = 2131429116;
        public static final int title_quiz_result_phone_time = 2131429117;
        public static final int title_receiver_address = 2131429118;
        public static final int title_select_quiz_mode = 2131429119;
        public static final int tls_verification = 2131429121;
        public static final int to_distinguish_this_connection_from_other_clients_that_are_also_logged_in = 2131429122;
        public static final int toast_chat_copied_to_clipboard = 2131429125;
        public static final int toast_reg_suc = 2131429129;
        /**
         * transfer_complete and transfer_in_progress are 2131429133 and 2131429134. The second
         * run's today and tomorrow sit just below at 2131429130 and 2131429131, and 2131429132 is
         * unused here.
         */
        public static final int transfer_complete = 2131429133;
        public static final int transfer_in_progress = 2131429134;
        public static final int transport_encryption = 2131429135;
        public static final int unable_to_create_or_join_group_chat = 2131429147;
        public static final int unable_to_securely_share_this_file = 2131429148;
        public static final int unblock_contact_failed = 2131429149;
        public static final int unblock_contact_success = 2131429150;
        public static final int unknown_contact = 2131429151;
        public static final int unknown_user = 2131429152;
        public static final int use_dns_srv_to_find_actual_xmpp_server_from_domain_name = 2131429153;
        public static final int use_tor = 2131429155;
        public static final int verify_key_ = 2131429158;
        public static final int verify_that_the_certificate_is_trusted = 2131429159;
        /**
         * version_dev, version_newest_toast, version_not_supported, version_release and
         * version_test run from 2131429160 to 2131429164. The second run's four version_update_
         * texts continue at 2131429165 to 2131429168, because 'u' follows 't'.
         */
        public static final int version_dev = 2131429160;
        public static final int version_newest_toast = 2131429161;
        public static final int version_not_supported = 2131429162;
        public static final int version_release = 2131429163;
        public static final int version_test = 2131429164;
        /**
         * wait is 2131429187. Between the second run's video at 2131429169 and wait, no field in
         * this class holds a number.
         */
        public static final int wait = 2131429187;
        public static final int wants_to_send_you_the_file = 2131429188;
        public static final int warning_alpha = 2131429189;
        public static final int warning_pinned_cert_mismatch = 2131429190;
        public static final int warning_tor_connect = 2131429191;
        public static final int warning_weak_crypto = 2131429192;
        public static final int wbxml = 2131429193;
        /**
         * The welcome texts are 2131429208 to 2131429211. The seven week_ texts of the second run
         * sit below them at 2131429199 to 2131429205.
         */
        public static final int welcome_about = 2131429208;
        public static final int welcome_account = 2131429209;
        public static final int welcome_first = 2131429210;
        public static final int welcome_skip = 2131429211;
        public static final int wifi_not_connected_error = 2131429215;
        public static final int wo_perm_desc = 2131429216;
        public static final int wo_perm_label = 2131429217;
        public static final int work_result = 2131429219;
        public static final int work_years = 2131429221;
        public static final int xml = 2131429223;
        public static final int xmpp_resource = 2131429224;
        public static final int xmpp_resource_prio_summary = 2131429225;
        public static final int xmpp_resource_prio_title = 2131429226;
        public static final int year = 2131429228;
        public static final int yes = 2131429229;
        public static final int you_must_have_orbot = 2131429234;
        public static final int you_received_an_unreadable_encrypted_message = 2131429235;
        public static final int your_keystore_is_corrupted_please_re_install_chatsecure_or_clear_data_for_the_app = 2131429237;
    
        /**
         * A second alphabetical run begins here, from account_not_login_tip at 2131427380, the
         * lowest text id in this class. Its values fill slots inside the first run's sequence; for
         * example, lesson_have_finished at 2131428259 comes right after lesson_exit at 2131428258.
         * A value added to either run must therefore be checked against both to stay unique.
         */
        public static final int account_not_login_tip = 2131427380;
        /**
         * app_exit_hint and app_name are 2131427790 and 2131427791. The aprise_ texts start at
         * 2131427801 and run to 2131427804.
         */
        public static final int app_exit_hint = 2131427790;
        public static final int app_name = 2131427791;
        public static final int aprise_courseware = 2131427801;
        public static final int aprise_interact = 2131427802;
        public static final int aprise_stability = 2131427803;
        public static final int aprise_teacher = 2131427804;
        /**
         * btn_aprise is 2131427825 and btn_confirm is 2131427828. Both are text ids, unlike the
         * btn_ names in BitmapItem and Id, which are view ids in the 2131165xxx range.
         */
        public static final int btn_aprise = 2131427825;
        public static final int btn_confirm = 2131427828;
        /**
         * comment0 to comment2 are 2131427887 to 2131427889, so index n gives 2131427887 plus n
         * for n from 0 to 2. comment_incomplete_tip follows at 2131427891, not 2131427890.
         */
        public static final int comment0 = 2131427887;
        public static final int comment1 = 2131427888;
        public static final int comment2 = 2131427889;
        public static final int comment_incomplete_tip = 2131427891;
        /**
         * confirm_cancel, confirm_goto_comment and confirm_ok are 2131427898, 2131427905 and
         * 2131427907: sorted by name, but far from consecutive.
         */
        public static final int confirm_cancel = 2131427898;
        public static final int confirm_goto_comment = 2131427905;
        public static final int confirm_ok = 2131427907;
        /**
         * The four course_type_ texts are 2131427949, 2131427951, 2131427952 and 2131427953. No
         * field here holds 2131427950, so an index-plus-base scheme would fail at the second
         * entry.
         */
        public static final int course_type_1v1 = 2131427949;
        public static final int course_type_open = 2131427951;
        public static final int course_type_small_class = 2131427952;
        public static final int course_type_trial_lesson_new = 2131427953;
        public static final int device_low_memory = 2131427981;
        public static final int downloading_and_caching = 2131428014;
        public static final int eraser_count_limit = 2131428033;
        /**
         * error_pwd_again_null, error_pwd_not_same and the error constant after them fill
         * 2131428044 to 2131428046, between the first run's error_province_null and
         * error_receiver_address_null. The four error_reg_ texts below fill 2131428052 to
         * 2131428055 in the same way.
         */
        public static final int error_pwd_again_null = 2131428044;
        public static final int error_pwd_not_same = 2131428045;
        public static final int error_qiniu_dns = 2131428046;
        public static final int error_reg_phone_not_valid = 2131428052;
        public static final int error_reg_phone_null = 2131428053;
        public static final int error_reg_pwd_not_valid = 2131428054;
        public static final int error_reg_pwd_null = 2131428055;
        public static final int error_tip_net_error = 2131428058;
        /**
         * exam_type_check, exam_type_choice and exam_type_race are 2131428074 to 2131428076. They
         * sit directly after the first run's exam_button_flower (2131428073) and before export
         * (2131428077).
         */
        public static final int exam_type_check = 2131428074;
        public static final int exam_type_choice = 2131428075;
        public static final int exam_type_race = 2131428076;
        /**
         * The two date-format texts are 2131428102 and 2131428103, between
         * foreground_service_title (2131428101) and general_error (2131428106).
         */
        public static final int format_date_month_day_hour_min = 2131428102;
        public static final int format_date_year_month = 2131428103;
        /**
         * The twelve grade texts take 2131428148 to 2131428159 in alphabetical order of their
         * spelled-out names, not in grade order: grade_eight is 2131428148, grade_one 2131428152
         * and grade_two 2131428159. Converting a grade number to text therefore needs an explicit
         * table, not an offset from any of these.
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
        public static final int help_method_doc = 2131428174;
        /**
         * homework_status0 to homework_status5 are 2131428189 to 2131428194, so here
         * homework_status0 plus n gives status n for n from 0 to 5. Only the value order shows
         * this; nothing else ties the suffixes to their numbers.
         */
        public static final int homework_status0 = 2131428189;
        public static final int homework_status1 = 2131428190;
        public static final int homework_status2 = 2131428191;
        public static final int homework_status3 = 2131428192;
        public static final int homework_status4 = 2131428193;
        public static final int homework_status5 = 2131428194;
        /**
         * jump_sec is 2131428236, right after item_order_time (2131428235) in the first run. The
         * next first-run field, keep, is 2131428242.
         */
        public static final int jump_sec = 2131428236;
        public static final int lesson_have_finished = 2131428259;
        public static final int lesson_play_error = 2131428279;
        /**
         * lesson_status0 to lesson_status3 are 2131428305 to 2131428308. Index n gives 2131428305
         * plus n for n from 0 to 3.
         */
        public static final int lesson_status0 = 2131428305;
        public static final int lesson_status1 = 2131428306;
        public static final int lesson_status2 = 2131428307;
        public static final int lesson_status3 = 2131428308;
        /**
         * lesson_type_book and lesson_type_normal are 2131428334 and 2131428335. They follow the
         * first run's lesson_tool_title (2131428332) with 2131428333 unused.
         */
        public static final int lesson_type_book = 2131428334;
        public static final int lesson_type_normal = 2131428335;
        public static final int max_page_index_limited = 2131428364;
        public static final int mine_homework = 2131428425;
        public static final int minute_second = 2131428447;
        public static final int no_data_prefix = 2131428473;
        /**
         * These twelve service constants form a 2 × 3 × 2 grid: release or test, then three group
         * kinds, then _group_id or _name. They run from 2131428503 to 2131428514 in that nesting,
         * so each name is one above its group id; for example, the first release pair is
         * 2131428503 and 2131428504.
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
         * The three order_status_ texts are 2131428518 to 2131428520, sorted have_cancel,
         * have_pay, not_pay. They have no number in common with any status text of
         * StringResources' first run.
         */
        public static final int order_status_have_cancel = 2131428518;
        public static final int order_status_have_pay = 2131428519;
        public static final int order_status_not_pay = 2131428520;
        /**
         * progress_waiting is 2131428622, between price_unit (2131428618) and the first run's
         * prompt_create_new_account_ (2131428623).
         */
        public static final int progress_waiting = 2131428622;
        /**
         * The from_bottom_ labels (2131428626 to 2131428628) sort before the plain labels
         * (2131428629 to 2131428631). Each plain label is therefore its from_bottom_ counterpart
         * plus 3; for example, pull_to_refresh_release_label is 2131428628 plus 3.
         */
        public static final int pull_to_refresh_from_bottom_pull_label = 2131428626;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131428627;
        public static final int pull_to_refresh_from_bottom_release_label = 2131428628;
        public static final int pull_to_refresh_pull_label = 2131428629;
        public static final int pull_to_refresh_refreshing_label = 2131428630;
        public static final int pull_to_refresh_release_label = 2131428631;
        /**
         * quest_count and quest_work_index are 2131428635 and 2131428636, between the first run's
         * qmp_answer_hint (2131428632) and quiz_feedback_suc_tip1 (2131428639).
         */
        public static final int quest_count = 2131428635;
        public static final int quest_work_index = 2131428636;
        public static final int quiz_status_has_quiz = 2131428655;
        public static final int quiz_status_not_has_quiz = 2131428656;
        /**
         * schedule_month_lesson_more is 2131428711, between the first run's schedule_month and
         * schedule_week, because it extends schedule_month.
         */
        public static final int schedule_month_lesson_more = 2131428711;
        /**
         * second is 2131428723, between search_label (2131428722) and select_contact (2131428725).
         * Id has no field of this name.
         */
        public static final int second = 2131428723;
        /**
         * The subject texts here run from 2131429019 to 2131429033, together with the first run's
         * subject_all at 2131429018 and subject_other at 2131429028. 2131429021, 2131429023,
         * 2131429026 and 2131429031 belong to no field, so subject codes cannot be turned into ids
         * by counting.
         */
        public static final int subject_dl = 2131429019;
        public static final int subject_english = 2131429020;
        public static final int subject_huaxue = 2131429022;
        public static final int subject_ls = 2131429024;
        public static final int subject_math = 2131429025;
        public static final int subject_null = 2131429027;
        public static final int subject_sw = 2131429029;
        public static final int subject_wuli = 2131429030;
        public static final int subject_yuwen = 2131429032;
        public static final int subject_zz = 2131429033;
        /**
         * tab_course is 2131429044, one below nothing: 2131429045 is unused, and the first run's
         * tab_course_recommand is 2131429046.
         */
        public static final int tab_course = 2131429044;
        public static final int tip_quest_work_unfinish = 2131429092;
        public static final int tip_quit_quest_work = 2131429093;
        public static final int title_aprise = 2131429096;
        /**
         * toast_please_select is 2131429127, between toast_chat_copied_to_clipboard (2131429125)
         * and toast_reg_suc (2131429129).
         */
        public static final int toast_please_select = 2131429127;
        /**
         * today and tomorrow are 2131429130 and 2131429131, and yesterday below is 2131429230.
         * Relative days are therefore not adjacent numbers.
         */
        public static final int today = 2131429130;
        public static final int tomorrow = 2131429131;
        /**
         * The four version_update_ texts continue the first run's version_ sequence at 2131429165
         * to 2131429168. version_update_content_default and version_update_content_force are one
         * apart.
         */
        public static final int version_update_cancel = 2131429165;
        public static final int version_update_content_default = 2131429166;
        public static final int version_update_content_force = 2131429167;
        public static final int version_update_ok = 2131429168;
        public static final int video = 2131429169;
        /**
         * The weekday texts run from 2131429199 to 2131429205 in alphabetical order (fri, mon,
         * sat, sun, thu, tue, wed), not weekday order. Code that walks the week must index an
         * explicit array of these constants rather than add a day number to week_mon.
         */
        public static final int week_fri = 2131429199;
        public static final int week_mon = 2131429200;
        public static final int week_sat = 2131429201;
        public static final int week_sun = 2131429202;
        public static final int week_thu = 2131429203;
        public static final int week_tue = 2131429204;
        public static final int week_wed = 2131429205;
        /**
         * yesterday is 2131429230, after year (2131429228) and yes (2131429229): each name extends
         * the one before it, so the shorter comes first.
         */
        public static final int yesterday = 2131429230;
    
}

/**
 * Groups constant ids for string and miscellaneous resources.
 */


    public static final class MiscResources {
        /**
         * The only miscellaneous id, 2131361805, lies above every layout id and below the lowest
         * text id (2131427380), so no literal in another class equals it. Its name is used as it
         * stands.
         */
        public static final int leo_intro = 2131361805;
    }
/**
 * Resource id constants, grouped by resource type.
 */


	/**
	 * Layouts
	 * */
	public static class LessonElementAdapter {

		// fragment

		public static final int fragment_question = 2131296500;

		/**
		 * Layout ids, grouped by the section comments rather than sorted, so neighbouring lines
		 * jump: fragment_question is 2131296500 while fragment_base is 2131296481. Every field is
		 * a literal compile-time constant. The values lie between account_bg at 2131296256 and
		 * widget_version_radio_group at 2131296703, above the view ids of BitmapItem and Id.
		 */
		public static final int fragment_base = 2131296481;

		public static final int fragment_list = 2131296488;

		public static final int fragment_grid = 2131296486;

		/**
		 * fragment_base_exp_list is 2131296482, one above fragment_base, because it extends that
		 * name. fragment_grid and fragment_list are 2131296486 and 2131296488.
		 */
		public static final int fragment_base_exp_list = 2131296482;

		// dialog

		public static final int dialog_question = 2131296446;

		public static final int dialog_question_result = 2131296451;

		/**
		 * empty_view here is a layout id, 2131296476. BitmapItem.empty_view is a view id,
		 * 2131165575, so the same name gives different numbers depending on the class named.
		 */
		public static final int empty_view = 2131296476;

		// popup

		public static final int popup_list = 2131296574;

		/**
		 * popup_list and popup_list_item are 2131296574 and 2131296575, with the item variant one
		 * above because it extends the name.
		 */
		public static final int popup_list_item = 2131296575;

		/**
		 * popup_anim and popup_anim_ex are 2131296566 and 2131296567. popup_check_quiz_status
		 * (2131296569) and popup_grade (2131296570) follow elsewhere in this class.
		 */
		public static final int popup_anim = 2131296566;

		public static final int popup_anim_ex = 2131296567;

		public static final int popup_tip = 2131296578;
		/**
		 * popup_praise (2131296577) is declared after popup_tip (2131296578) but has the lower
		 * number, because 'p' sorts before 't'.
		 */
		public static final int popup_praise = 2131296577;

		// demo
		public static final int activity_demo_scale = 2131296266;
		/**
		 * activity_demo_lesson and activity_demo_scale are 2131296265 and 2131296266. Their order
		 * in the source is the reverse of their value order, which does not affect anything.
		 */
		public static final int activity_demo_lesson = 2131296265;
		/**
		 * dialog_list is 2131296435, and dialog_list_clickable, declared near the end of this
		 * class, is 2131296436.
		 */
		public static final int dialog_list = 2131296435;

		public static final int dialog_grid = 2131296424;
		/**
		 * The eight avatar_item layouts span 2131296370 to 2131296379 but skip 2131296371 and
		 * 2131296376. Their numbers give no size order: avatar_item_large (2131296375) lies
		 * between avatar_item_horizontal_small (2131296374) and avatar_item_mini (2131296378).
		 */
		public static final int avatar_item = 2131296370;

		public static final int avatar_item_mini = 2131296378;

		public static final int avatar_item_large = 2131296375;

		public static final int avatar_item_small = 2131296379;
		public static final int avatar_item_horizontal_small = 2131296374;
		public static final int avatar_item_lesson_smallq = 2131296377;

		public static final int avatar_item_horizontal = 2131296372;

		public static final int avatar_item_horizontal_answer = 2131296373;

		/**
		 * answer_sheet here is the layout 2131296369. Id.answer_sheet and BitmapItem.answer_sheet
		 * are the view id 2131165265, so inflating and finding the view need different classes.
		 */
		public static final int answer_sheet = 2131296369;

		public static final int widget_rotation_viewpager = 2131296696;

		/**
		 * dialog_confirm, dialog_confirm_homework and dialog_confirm_smallq are 2131296408,
		 * 2131296409 and 2131296412. The last is declared near the end of this class.
		 */
		public static final int dialog_confirm = 2131296408;

		public static final int dialog_confirm_homework = 2131296409;

		public static final int static_view_pager = 2131296661;

		public static final int page_turner = 2131296564;

		public static final int item_rank_like = 2131296542;

		public static final int item_choice = 2131296516;

		public static final int item_question_answer = 2131296541;

		public static final int item_img = 2131296520;
		/**
		 * dialog_conversation is 2131296413 and conversation_view is 2131296391, so the two
		 * related layouts are far apart in value.
		 */
		public static final int dialog_conversation = 2131296413;

		public static final int conversation_view = 2131296391;

		public static final int widget_border = 2131296686;

		public static final int question_choice_panel = 2131296584;

		public static final int item_account_book_version = 2131296513;

		public static final int item_img_reader_over = 2131296521;

		public static final int image_txt_item = 2131296512;
		public static final int dialog_gift = 2131296418;

		/**
		 * dialog_image and dialog_image_viewer are 2131296426 and 2131296427. The viewer variant
		 * sits one above its base.
		 */
		public static final int dialog_image = 2131296426;

		public static final int dialog_image_viewer = 2131296427;

		public static final int vertical_view_pager = 2131296674;

		public static final int tabbar_item = 2131296662;
		/**
		 * The three widget_split_view layouts are 2131296698 to 2131296700: the base first, then
		 * _light, then _margin_left. Id has split_view and split_view_margin_left as separate view
		 * ids.
		 */
		public static final int widget_split_view = 2131296698;

		public static final int widget_split_view_light = 2131296699;

		public static final int widget_split_view_margin_left = 2131296700;

		public static final int reader_overlay_bars = 2131296587;

		/**
		 * video_view here is the layout 2131296675, while Id.video_view is the view id 2131166646.
		 */
		public static final int video_view = 2131296675;

		/**
		 * grid_view here is the layout 2131296511, while BitmapItem.grid_view is the view id
		 * 2131165649.
		 */
		public static final int grid_view = 2131296511;

		public static final int custom_progressdialog = 2131296393;

		public static final int dialog_lesson_remind = 2131296432;
		/**
		 * The toolbar_ layouts are scattered through this class, but read in value order they are
		 * alphabetical: toolbar_open 2131296665, toolbar_open_old 2131296666, the three
		 * toolbar_popup_ layouts 2131296667 to 2131296669, toolbar_small 2131296670,
		 * toolbar_small_q 2131296671, toolbar_top 2131296672 and toolbar_top_q 2131296673.
		 */
		public static final int toolbar_top = 2131296672;

		public static final int toolbar_small_q = 2131296671;

		public static final int toolbar_top_q = 2131296673;
		public static final int activity_video = 2131296285;

		// activity
		public static final int activity_main = 2131296277;

		/**
		 * The activity_ layouts range from activity_account_main at 2131296257 to activity_video
		 * at 2131296285. Others sit among them: activity_advertise 2131296259,
		 * activity_lesson_open_old 2131296271 and activity_lesson_player 2131296273.
		 */
		public static final int activity_account_main = 2131296257;

		public static final int activity_lesson_player = 2131296273;

		public static final int activity_media_player = 2131296278;

		// question
		public static final int activity_question = 2131296279;
		// rotation
		public static final int item_rotation_pager = 2131296543;
		/**
		 * item_message_banner is 2131296529, and item_message, declared near the end of this
		 * class, is 2131296528.
		 */
		public static final int item_message_banner = 2131296529;
		public static final int crop_image_view = 2131296392;
		/**
		 * crop_image_view is 2131296392 and dialog_crop_image is 2131296414.
		 * BitmapItem.ll_crop_image_frame is the separate view id for the frame.
		 */
		public static final int dialog_crop_image = 2131296414;

		/**
		 * item_selection and dialog_selection are 2131296545 and 2131296457. Their _vote variants,
		 * declared later, are one above each: 2131296546 and 2131296458.
		 */
		public static final int item_selection = 2131296545;
		public static final int dialog_selection = 2131296457;

		/**
		 * radio_selection_panel_item and its _padding variant are 2131296585 and 2131296586.
		 */
		public static final int radio_selection_panel_item = 2131296585;

		public static final int radio_selection_panel_item_padding = 2131296586;

		// media selection
		public static final int select_media_bucket_item = 2131296590;
		/**
		 * select_media_bucket_grid (2131296589) is one below select_media_bucket_item
		 * (2131296590), although it is declared after it.
		 */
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
		/**
		 * dialog_lottery_begin and dialog_lottery_gain are 2131296437 and 2131296438.
		 * item_lottery_gain, declared later, is 2131296526.
		 */
		public static final int dialog_lottery_gain = 2131296438;

		public static final int widget_indicator_line = 2131296692;
		public static final int fragment_work = 2131296508;
		public static final int item_quest_work = 2131296539;
		public static final int progress_view = 2131296581;
		public static final int score_board = 2131296588;
		public static final int pic_locate_view = 2131296565;

		/**
		 * popup_grade and popup_grade_listview_item are 2131296570 and 2131296571, with the longer
		 * name one above.
		 */
		public static final int popup_grade = 2131296570;
		public static final int dialog_lesson_smallq_rank = 2131296433;

		public static final int item_chat = 2131296515;

		public static final int popup_homework_status = 2131296572;

		public static final int popup_check_quiz_status = 2131296569;

		// praise
		public static final int popup_grade_listview_item = 2131296571;

		/**
		 * item_get_praise is 2131296518. The three dialog_apraise layouts are consecutive,
		 * 2131296404 to 2131296406.
		 */
		public static final int item_get_praise = 2131296518;
		public static final int dialog_apraise = 2131296404;
		public static final int dialog_apraise_item = 2131296405;
		public static final int dialog_apraise_result = 2131296406;

		// setting
		public static final int widget_setting_item = 2131296697;
		/**
		 * The setting dialogs run from dialog_setting (2131296463, declared near the end) through
		 * dialog_setting_about_us (2131296464) to the two authority layouts (2131296465,
		 * 2131296466). widget_setting_item is separate at 2131296697.
		 */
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
		/**
		 * fragment_mine_item is 2131296496, five above fragment_mine (2131296491).
		 * item_order_record is 2131296535, one above item_order.
		 */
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

		/**
		 * dialog_web_view_quiz is 2131296472, dialog_webview 2131296473 and dialog_webview_full
		 * 2131296474. dialog_web_view, declared near the end, is 2131296470, so the spellings with
		 * and without an underscore are different layouts.
		 */
		public static final int dialog_web_view_quiz = 2131296472;
		public static final int dialog_webview_full = 2131296474;
		public static final int dialog_webview = 2131296473;

		/**
		 * lesson_tab_open, lesson_tab_open_old and lesson_tab_small are 2131296555 to 2131296557.
		 * The _old variant is declared further down.
		 */
		public static final int lesson_tab_small = 2131296557;
		public static final int lesson_tab_open = 2131296555;
		public static final int toolbar_small = 2131296670;
		public static final int toolbar_open = 2131296665;

		/**
		 * The dialog_lesson_ layouts run from 2131296428 to 2131296433 in alphabetical order:
		 * assistant_info, emergency, help, help_smallq, remind, smallq_rank.
		 */
		public static final int dialog_lesson_help = 2131296430;
		public static final int dialog_lesson_help_smallq = 2131296431;

		public static final int widget_lesson_record_item = 2131296694;
		public static final int dialog_selection_vote = 2131296458;
		public static final int item_selection_vote = 2131296546;
		public static final int dialog_lesson_emergency = 2131296429;

		public static final int lesson_tab_open_old = 2131296556;
		public static final int toolbar_open_old = 2131296666;

		/**
		 * The six dialog_question layouts run from 2131296446 to 2131296451 in alphabetical order,
		 * although they are declared in three places in this class.
		 */
		public static final int dialog_question_chart = 2131296448;
		public static final int dialog_question_race = 2131296450;
		public static final int dialog_question_check = 2131296449;
		public static final int item_panel = 2131296537;
		public static final int item_answer_sheet = 2131296514;
		public static final int dialog_lesson_assistant_info = 2131296428;
		public static final int widget_version_radio_group = 2131296703;

		/**
		 * media_player_controler and its _container variant are 2131296558 and 2131296559.
		 * BitmapItem.media_player_controller is a separate view id read from R.id.
		 */
		public static final int media_player_controler = 2131296558;
		public static final int media_player_controler_container = 2131296559;

		/**
		 * toolbar_popup_pen_sizes and toolbar_popup_shapes are 2131296668 and 2131296669, between
		 * toolbar_popup_light (2131296667) and toolbar_small (2131296670).
		 */
		public static final int toolbar_popup_pen_sizes = 2131296668;
		public static final int toolbar_popup_shapes = 2131296669;

		// pop
		public static final int toolbar_popup_light = 2131296667;

		/**
		 * The next group shares one prefix and spans 2131296597 to 2131296658, listed in no
		 * numeric order: the first entry is 2131296635 and the next 2131296641. Searching this
		 * group for a value means scanning it, not reading it in order.
		 */
		public static final int sobot_item_auto_complete_menu = 2131296635;
		public static final int sobot_layout_evaluate = 2131296641;
		public static final int sobot_chat_act = 2131296607;
		public static final int sobot_layout_titlebar = 2131296643;
		/**
		 * Message item layouts come in _l and _r pairs, with _l one below _r; for example, the txt
		 * pair is 2131296627 and 2131296628, and the imgt pair is 2131296613 and 2131296614.
		 */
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

		/**
		 * The template layouts run from 2131296619 to 2131296625. A template's _item_l variant
		 * sorts before its _l variant because 'i' precedes 'l': template1_item_l is 2131296619 and
		 * template1_l is 2131296620, and template3_item_l is 2131296622 and template3_l is
		 * 2131296623.
		 */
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

		/**
		 * An alphabetical run closes this class, from account_bg at 2131296256, the lowest layout
		 * id here, to widget_img_text at 2131296691. Each value rises with its name.
		 */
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
		/**
		 * The four view_call_ layouts are 2131296676 to 2131296679, and the two view_dialer_
		 * layouts follow at 2131296680 and 2131296681.
		 */
		public static final int view_call_incall_audio = 2131296676;
		public static final int view_call_incall_video = 2131296677;
		public static final int view_call_proxsensor = 2131296678;
		public static final int view_call_trying = 2131296679;
		public static final int view_dialer_button_text = 2131296680;
		public static final int view_dialer_buttons = 2131296681;
		/**
		 * widget_dialog_end and widget_dialog_end_ok are 2131296687 and 2131296688.
		 * BitmapItem.dialog_end and dialog_end_btn are view ids read from R.id.
		 */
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
		 * The two integer-value ids are consecutive, 2131230726 and 2131230727, because the name
		 * ending _line sorts before the one ending _row. Their names are used as they stand.
		 */
		public static final int sobot_emotiocon_line = 2131230726;
		public static final int sobot_emotiocon_row = 2131230727;
	}

	/**
	 * View ids
	 * */
	public static final class BitmapItem {

		/**
		 * View ids, mixing literals with R.id values. For every name this class shares with Id,
		 * both give the same source: either the same literal (CropOverlayView 2131165184, ok
		 * 2131165896) or the same R.id field (crop, d_rtx). Editing one class without the other
		 * would make them disagree. Literals here range from 2131165184 up to onTouch at
		 * 2131165899.
		 */
		public static final int CropOverlayView = 2131165184;

		public static final int ImageView_image = 2131165185;

		/**
		 * crop takes R.id's number, so unlike its literal neighbours it follows any change to
		 * R.id. It is a compile-time constant only if R.id.crop is one.
		 */
		public static final int crop = R.id.crop;

		/**
		 * ok is 2131165896, the same as Id.ok. StringResources.ok is the unrelated text id
		 * 2131428488.
		 */
		public static final int ok = 2131165896;

		public static final int all = 2131165260;

		/**
		 * left has no counterpart in Id, so this class is its only source here.
		 */
		public static final int left = R.id.left;

		public static final int img_center = R.id.img_center;

		public static final int item_img = R.id.item_img;

		public static final int item_txt = R.id.item_txt;
		public static final int grid = R.id.grid;
		public static final int btn_ok = 2131165353;
		/**
		 * btn_cancel is 2131165339, while btnCancel further down is 2131165331. They are two
		 * distinct view ids whose names differ only in case and underscore.
		 */
		public static final int btn_cancel = 2131165339;
		public static final int btn_first = 2131165345;
		public static final int btn_second = 2131165362;
		public static final int btn_third = 2131165373;
		public static final int btn_more = 2131165351;
		public static final int discard = R.id.discard;
		/**
		 * bvideo_view is 2131165386, the same as Id.bvideo_view. Id.video_view is the separate id
		 * 2131166646.
		 */
		public static final int bvideo_view = 2131165386;

		/**
		 * gridview is 2131165652 and grid_view, declared later, is 2131165649. These are different
		 * views, three apart.
		 */
		public static final int gridview = 2131165652;
		public static final int item_title_txt = R.id.item_title_txt;
		public static final int item_hint_txt = R.id.item_hint_txt;

		public static final int ignore = R.id.ignore;

		public static final int ll_crop_image_frame = R.id.ll_crop_image_frame;

		public static final int ll_select_media_frame = R.id.ll_select_media_frame;

		/**
		 * bucket, bucket_frame_layout and bucket_name_txt are 2131165376 to 2131165378, matching
		 * Id's three fields of the same names.
		 */
		public static final int bucket = 2131165376;
		public static final int bucket_name_txt = 2131165378;
		public static final int dialog_end_btn = R.id.dialog_end_btn;
		public static final int dialog_end = R.id.dialog_end;
		/**
		 * face_detect_view exists in both classes. 2131165427 here is for findViewById, and
		 * 2131296479 in LessonElementAdapter is for inflating.
		 */
		public static final int face_detect_view = R.id.face_detect_view;

		/**
		 * body is 2131165319. book_txt, book_version, border_ll and both follow at 2131165320 to
		 * 2131165323, since "bod" sorts before "boo", "boo" before "bor", and "bor" before "bot".
		 */
		public static final int body = 2131165319;

		public static final int ll1 = R.id.ll1;

		public static final int ll2 = R.id.ll2;

		public static final int ll = R.id.ll;
		public static final int lesson_time_txt = R.id.lesson_time_txt;

		public static final int head_img = R.id.head_img;
		/**
		 * name_txt and name_txt_2 are 2131165865 and 2131165866. name, declared further down, is
		 * 2131165862.
		 */
		public static final int name_txt = 2131165865;
		public static final int name_txt_2 = 2131165866;

		public static final int logo_img = 2131165818;
		/**
		 * loadingImageView is the literal 2131165810, while loading and loading_txt come from
		 * R.id. They are separate views despite the shared prefix.
		 */
		public static final int loadingImageView = 2131165810;
		public static final int content = 2131165492;

		public static final int comment_ext = R.id.comment_ext;
		public static final int comment_txt = R.id.comment_txt;
		/**
		 * assistant_img and assistant_nick_txt are 2131165271 and 2131165272. assistant, declared
		 * later, is 2131165270, one below both as the shorter name.
		 */
		public static final int assistant_img = 2131165271;
		public static final int assistant_nick_txt = 2131165272;
		public static final int book_txt = 2131165320;
		public static final int book_version = 2131165321;
		public static final int exchange_btn = R.id.exchange_btn;

		public static final int gift_introduce = R.id.gift_introduce;

		public static final int gift_name_txt = R.id.gift_name_txt;
		public static final int gift_img = R.id.gift_img;
		public static final int gift_status = R.id.gift_status;

		public static final int img = R.id.img;

		public static final int content_txt = R.id.content_txt;

		/**
		 * In the option text groups, a to c are literals (a_rtx 2131165189, b_rtx 2131165292,
		 * c_rtx 2131165388), while d and e come from R.id. Id splits the same way, so the two
		 * classes agree on all five.
		 */
		public static final int analy_rtx = 2131165261;
		public static final int a_rtx = 2131165189;
		public static final int b_rtx = 2131165292;
		public static final int c_rtx = 2131165388;
		public static final int d_rtx = R.id.d_rtx;

		public static final int a_ll = 2131165188;
		public static final int b_ll = 2131165291;
		public static final int c_ll = 2131165387;
		public static final int d_ll = R.id.d_ll;
		public static final int e_ll = R.id.e_ll;

		public static final int e_rtx = R.id.e_rtx;
		/**
		 * btn_a to btn_e are 2131165333, 2131165334, 2131165336, 2131165343 and 2131165344. The
		 * gaps hold other btn_ ids that sort between them: btn_back at 2131165335, btn_cancel at
		 * 2131165339 and btn_container at 2131165342.
		 */
		public static final int btn_a = 2131165333;
		public static final int btn_b = 2131165334;
		public static final int btn_c = 2131165336;
		public static final int btn_d = 2131165343;
		public static final int btn_e = 2131165344;

		public static final int draft_ll = R.id.draft_ll;
		public static final int draft_img = R.id.draft_img;
		public static final int btn_container = 2131165342;

		public static final int lesson_num_txt = R.id.lesson_num_txt;
		public static final int index_txt = R.id.index_txt;
		public static final int indicator_dot_ll = R.id.indicator_dot_ll;
		public static final int name = 2131165862;
		public static final int detail_container = R.id.detail_container;
		public static final int img_top = R.id.img_top;
		public static final int bg = 2131165307;
		public static final int mask_view = R.id.mask_view;

		public static final int enter = R.id.enter;

		public static final int address_ext = 2131165197;

		public static final int attr_container = 2131165280;
		/**
		 * length_short is 2131165767 and length_long is 2131165766. "long" sorts before "short",
		 * so the long variant has the lower number.
		 */
		public static final int length_short = 2131165767;
		public static final int length_long = 2131165766;

		/**
		 * action_txt is 2131165193. In the a- names that follow, address_ext (2131165197) and
		 * address_view (2131165200) sort before advantage_txt (2131165201).
		 */
		public static final int action_txt = 2131165193;
		public static final int advantage_txt = 2131165201;
		public static final int cache_size_txt = 2131165389;

		public static final int clock = 2131165434;

		public static final int cw_ll = R.id.cw_ll;

		public static final int apraise_ll = 2131165267;

		public static final int h_choice_value = R.id.h_choice_value;

		public static final int h_like_value = R.id.h_like_value;
		public static final int h_time_value = R.id.h_time_value;
		/**
		 * h_choice, h_like and h_time are 2131165655, 2131165657 and 2131165659. Their _value
		 * partners come from R.id, so those partners' numbers are not fixed here.
		 */
		public static final int h_choice = 2131165655;
		public static final int h_like = 2131165657;
		public static final int h_time = 2131165659;

		public static final int item = R.id.item;
		public static final int handle = 2131165661;

		public static final int chart_container = R.id.chart_container;

		/**
		 * min (2131165843) and line (2131165784) are plain words used as view ids, unrelated to
		 * the text ids minute and second in StringResources.
		 */
		public static final int min = 2131165843;
		public static final int line = 2131165784;

		public static final int loading_txt = R.id.loading_txt;
		public static final int answer = 2131165262;

		public static final int dismiss = 2131165546;
		public static final int homework = R.id.homework;
		public static final int assistant = 2131165270;

		/**
		 * nick_txt is 2131165892, two above nick_ext (2131165890, declared later), since "ext"
		 * sorts before "txt".
		 */
		public static final int nick_txt = 2131165892;
		public static final int level_txt = 2131165781;
		public static final int city_txt = R.id.city_txt;
		public static final int balance_txt = 2131165298;
		public static final int choice = R.id.choice;
		public static final int homework_action_txt = R.id.homework_action_txt;

		public static final int clean_rl = R.id.clean_rl;
		/**
		 * about_rl is the literal 2131165190, while clean_rl comes from R.id.
		 */
		public static final int about_rl = 2131165190;

		public static final int cancel = 2131165392;

		public static final int empty = R.id.empty;
		/**
		 * btnCancel and btnSubmit are 2131165331 and 2131165332, just below btn_a at 2131165333.
		 * The camel-case names sort first because uppercase letters precede the underscore.
		 */
		public static final int btnCancel = 2131165331;
		public static final int btnSubmit = 2131165332;
		public static final int cityll = R.id.cityll;
		public static final int list = R.id.list;

		public static final int countdown = R.id.countdown;
		public static final int countdown_text = R.id.countdown_text;
		public static final int countdown_image = R.id.countdown_image;

		/**
		 * btn_login and btn_reg are 2131165350 and 2131165360.
		 */
		public static final int btn_login = 2131165350;
		public static final int btn_reg = 2131165360;

		public static final int exp_list_view = R.id.exp_list_view;
		public static final int list_view = R.id.list_view;
		public static final int list_invoice = R.id.list_invoice;
		public static final int list_member = R.id.list_member;
		public static final int header = R.id.header;
		public static final int like_container = R.id.like_container;

		/**
		 * nav_back is 2131165871, the same as Id.nav_back.
		 */
		public static final int nav_back = 2131165871;
		public static final int btn_pick_photo = 2131165358;
		public static final int btn_take_photo = 2131165372;
		public static final int btn_handup = 2131165347;

		/**
		 * The btn_small_ ids run from btn_small_flower at 2131165366, through btn_small_handup
		 * (2131165367) and its _container and _txt variants (2131165368, 2131165369), to
		 * btn_small_toggle at 2131165370, in alphabetical order although they are declared in two
		 * places.
		 */
		public static final int btn_small_toggle = 2131165370;
		public static final int btn_small_handup = 2131165367;
		public static final int btn_small_flower = 2131165366;
		/**
		 * birth_praise_top and birth_praise_bottom are 2131165317 and 2131165315 here and in Id.
		 * The same names in Drawable2 are the unrelated drawable ids 2131100024 and 2131100023.
		 */
		public static final int birth_praise_top = 2131165317;
		public static final int birth_praise_bottom = 2131165315;
		public static final int lesson_operate_txt = R.id.lesson_operate_txt;

		public static final int current = R.id.current;
		public static final int btn_open_handup = 2131165354;
		public static final int container = R.id.container;

		public static final int btn_back = 2131165335;

		/**
		 * decode, decode_failed and decode_succeeded are 2131165527, 2131165528 and 2131165529, in
		 * alphabetical order, although decode_succeeded is declared first.
		 */
		public static final int decode = 2131165527;
		public static final int decode_succeeded = 2131165529;
		public static final int decode_failed = 2131165528;
		public static final int jump_sec_txt = R.id.jump_sec_txt;

		/**
		 * bottom_splitter is 2131165327, the same as Id.bottom_splitter. avatar_bottom is
		 * 2131165288, one above avatar at 2131165287.
		 */
		public static final int bottom_splitter = 2131165327;
		public static final int avatar_bottom = 2131165288;
		public static final int close_tab = R.id.close_tab;
		public static final int container_tab = R.id.container_tab;
		public static final int left_img = R.id.left_img;
		public static final int bucket_frame_layout = 2131165377;
		public static final int button = 2131165379;
		public static final int id_district = R.id.id_district;
		public static final int id_province = R.id.id_province;
		public static final int id_city = R.id.id_city;
		public static final int container_discuss = R.id.container_discuss;
		public static final int icon = R.id.icon;
		/**
		 * notReadInfo is 2131165894. After the shared "no", "ne" sorts before "nt", so none is
		 * 2131165893 and notReadInfo follows. Then come off at 2131165895, ok at 2131165896, on at
		 * 2131165898 and onTouch at 2131165899.
		 */
		public static final int notReadInfo = 2131165894;
		public static final int day = R.id.day;
		public static final int month = 2131165849;
		public static final int onTouch = 2131165899;
		public static final int id_tv_loadingmsg = 2131165695;

		public static final int container_handup = R.id.container_handup;
		public static final int container_private = R.id.container_private;
		public static final int container_member = R.id.container_member;

		public static final int launch_product_query = 2131165740;
		public static final int close_img = R.id.close_img;

		/**
		 * monday is 2131165848 and month 2131165849, since after "mon", 'd' sorts before 't'.
		 * friday is far lower, at 2131165628.
		 */
		public static final int monday = 2131165848;
		public static final int friday = 2131165628;
		public static final int fl_inner = 2131165596;

		/**
		 * img1 and img2 are 2131165711 and 2131165712, while img, img_center and img_top come from
		 * R.id.
		 */
		public static final int img1 = 2131165711;

		public static final int img2 = 2131165712;

		public static final int btn_send = 2131165363;
		public static final int address_view = 2131165200;
		public static final int how_get_prise_txt = R.id.how_get_prise_txt;

		/**
		 * margin_left and margin_right are 2131165823 and 2131165824.
		 */
		public static final int margin_left = 2131165823;
		public static final int margin_right = 2131165824;

		/**
		 * on is 2131165898 and off is 2131165895. The number 2131165897 belongs to no field here.
		 */
		public static final int on = 2131165898;
		public static final int off = 2131165895;
		public static final int imageView = R.id.imageView;

		public static final int back_img = 2131165296;
		public static final int homework_txt = R.id.homework_txt;
		public static final int homework_ll = R.id.homework_ll;
		public static final int message_banner = R.id.message_banner;

		/**
		 * answer_list (2131165264) is one above answer_grid (2131165263), and answer_sheet is
		 * 2131165265. These match the same-named fields of Id.
		 */
		public static final int answer_list = 2131165264;
		public static final int answer_grid = 2131165263;

		public static final int header_title = R.id.header_title;

		public static final int img_switch = R.id.img_switch;

		/**
		 * An alphabetical run closes this class, from activity_page at 2131165196 to none at
		 * 2131165893. Its literal values rise with the names, and R.id entries such as description
		 * and downloading sit between them by name.
		 */
		public static final int activity_page = 2131165196;
		public static final int answer_sheet = 2131165265;
		public static final int avatar = 2131165287;
		public static final int banner = 2131165302;
		public static final int border_ll = 2131165322;
		public static final int both = 2131165323;
		/**
		 * btn is 2131165328, five below btnCancel at 2131165331, since the bare name sorts before
		 * any extension of it.
		 */
		public static final int btn = 2131165328;
		public static final int btn_open_zoom = 2131165355;
		public static final int btn_page_next = 2131165356;
		public static final int btn_page_prev = 2131165357;
		public static final int btn_small_handup_container = 2131165368;
		public static final int btn_small_handup_txt = 2131165369;
		public static final int btn_start_stop = 2131165371;
		public static final int content_container = 2131165494;
		public static final int description = R.id.description;
		public static final int downloading = R.id.downloading;
		public static final int drop_down_head = 2131165565;
		public static final int empty_view = 2131165575;
		public static final int external_container = R.id.external_container;
		/**
		 * grid_view is 2131165649, three below gridview (2131165652) and unrelated to
		 * LessonElementAdapter.grid_view, the layout 2131296511.
		 */
		public static final int grid_view = 2131165649;
		public static final int head = R.id.head;
		public static final int hour = 2131165684;
		public static final int icon1 = R.id.icon1;
		public static final int icon2 = R.id.icon2;
		public static final int input = R.id.input;
		public static final int left_container = R.id.left_container;
		public static final int lesson_intro_txt = R.id.lesson_intro_txt;
		public static final int lesson_start_ll = R.id.lesson_start_ll;
		public static final int lesson_status_txt = R.id.lesson_status_txt;
		public static final int like = R.id.like;
		public static final int loading = R.id.loading;
		public static final int mall_img = 2131165821;
		public static final int media_player_controller = R.id.media_player_controller;
		public static final int new_txt = 2131165888;
		public static final int nick_ext = 2131165890;
		public static final int none = 2131165893;
	}


	/**
	 * Drawable ids, each a literal compile-time constant, from add_photo at 2131099660 up to the
	 * last ys_icon_ entry at 2131101256. Several names repeat ones in other classes with different
	 * numbers: button is 2131100048 here but 2131165379 in BitmapItem.
	 */
	public static class Drawable2 {


		/**
		 * ic_image_cancel and ic_image_ok are 2131100230 and 2131100232. ic_image_grid_default,
		 * declared much later, takes 2131100231 between them.
		 */
		public static final int ic_image_cancel = 2131100230;
		public static final int ic_image_ok = 2131100232;

		/**
		 * dash is 2131100074, dash_q 2131100076, dash_repeat 2131100077 and dash_repeat_q
		 * 2131100078. dash_q sorts before dash_repeat because 'q' precedes 'r', and 2131100075 is
		 * unused here.
		 */
		public static final int dash = 2131100074;
		public static final int dash_repeat = 2131100077;
		public static final int dash_q = 2131100076;
		public static final int dash_repeat_q = 2131100078;

		/**
		 * corner_retangle_blue and corner_retangle_gray are 2131100065 and 2131100066. The names
		 * are used as spelled.
		 */
		public static final int corner_retangle_gray = 2131100066;
		public static final int corner_retangle_blue = 2131100065;
		/**
		 * bg_btn and its nine variants fill 2131099979 to 2131099988 without a break, although
		 * they are declared in three places in this class: bg_btn, blue, bottom, gray, left,
		 * orange, page_next, page_prev, right and ring_orange.
		 */
		public static final int bg_btn_ring_orange = 2131099988;
		public static final int bg_btn = 2131099979;
		public static final int bg_btn_gray = 2131099982;
		/**
		 * bg_corner is 2131099992, followed by its orange, stroke and white variants at 2131099993
		 * to 2131099995.
		 */
		public static final int bg_corner = 2131099992;

		public static final int bg_btn_left = 2131099983;
		public static final int bg_btn_right = 2131099987;
		public static final int bg_btn_page_next = 2131099985;
		public static final int bg_btn_page_prev = 2131099986;

		public static final int birth_praise_top = 2131100024;
		public static final int birth_praise_bottom = 2131100023;

		/**
		 * The three bg_circle_ drawables are 2131099989 to 2131099991, directly after
		 * bg_btn_ring_orange.
		 */
		public static final int bg_circle_blue = 2131099989;
		public static final int bg_circle_grey = 2131099990;
		public static final int bg_circle_red = 2131099991;

		/**
		 * The btn_ drawables fill 2131100030 to 2131100047 with no break: 18 entries spread over
		 * seven places in this class. btn_gray is 2131100037 and its solid, stroke, stroke_click
		 * and stroke_small variants are 2131100038 to 2131100041.
		 */
		public static final int btn_gray = 2131100037;

		public static final int btn_gray_stroke = 2131100039;
		public static final int btn_blue_stroke = 2131100035;

		/**
		 * bg_edittext_round is 2131099996, then its _blue and _selector variants at 2131099997 and
		 * 2131099998.
		 */
		public static final int bg_edittext_round = 2131099996;
		public static final int bg_edittext_round_selector = 2131099998;

		public static final int bg_corner_orange = 2131099993;
		public static final int bg_corner_white = 2131099995;
		public static final int bg_corner_stroke = 2131099994;

		/**
		 * The five bg_round_ drawables are 2131100011 to 2131100015 in alphabetical order: bottom,
		 * left, right, top, white.
		 */
		public static final int bg_round_white = 2131100015;
		public static final int bg_round_bottom = 2131100011;
		public static final int bg_round_top = 2131100014;
		public static final int bg_round_left = 2131100012;
		public static final int bg_round_right = 2131100013;

		public static final int btn_gray_stroke_click = 2131100040;
		public static final int btn_gray_stroke_small = 2131100041;
		public static final int btn_blue_stroke_small = 2131100036;
		public static final int btn_yellow_stroke_small = 2131100047;

		/**
		 * bg_gray_white is 2131099999, while bg_white_gray_selector, which reverses the colours in
		 * its name, is 2131100019.
		 */
		public static final int bg_gray_white = 2131099999;
		public static final int bg_white_gray_selector = 2131100019;

		public static final int bg_edittext_round_blue = 2131099997;

		/**
		 * bg_ring_gray (2131100009) sorts before bg_ring_orange (2131100010), although it is
		 * declared second.
		 */
		public static final int bg_ring_orange = 2131100010;
		public static final int bg_ring_gray = 2131100009;

		public static final int bg_btn_orange = 2131099984;
		public static final int btn_orange_solid = 2131100044;
		public static final int btn_orange_selector = 2131100043;
		public static final int btn_orange_solid_click = 2131100045;
		public static final int btn_orange_stroke = 2131100046;


		/**
		 * The four ic_device_info_popup_ drawables are 2131100220 to 2131100223 in alphabetical
		 * order: bottom, left, right, top.
		 */
		public static final int ic_device_info_popup_top = 2131100223;
		public static final int ic_device_info_popup_bottom = 2131100220;
		public static final int ic_device_info_popup_left = 2131100221;
		public static final int ic_device_info_popup_right = 2131100222;

		public static final int bg_popup_selection = 2131100007;

		/**
		 * book_default and gift_default are 2131100028 and 2131100199. mall_default, declared
		 * later, is 2131100623.
		 */
		public static final int book_default = 2131100028;
		public static final int gift_default = 2131100199;

		public static final int ic_lesson_open_tab_message = 2131100241;

		/**
		 * bg_message_received (2131100003) sorts before bg_message_sent (2131100004).
		 */
		public static final int bg_message_sent = 2131100004;
		public static final int bg_message_received = 2131100003;

		public static final int btn_gray_solid = 2131100038;

		/**
		 * The three arrow_forward_ drawables are 2131099970 to 2131099972.
		 */
		public static final int arrow_forward_blue = 2131099970;
		public static final int arrow_forward_gray = 2131099971;
		public static final int arrow_forward_light = 2131099972;

		public static final int default_empty_page = 2131100080;

		/**
		 * button is 2131100048 and button_2x is 2131100049, one above as the longer name. The same
		 * holds for add_photo and add_photo_2x at 2131099660 and 2131099661.
		 */
		public static final int button_2x = 2131100049;
		public static final int button = 2131100048;
		public static final int btn_blue_solid = 2131100032;
		public static final int btn_blue = 2131100030;
		public static final int btn_blue_selector = 2131100031;
		public static final int btn_blue_solid_click = 2131100033;
		public static final int btn_blue_solid_unable = 2131100034;
		public static final int btn_lesson_open_green_stroke = 2131100042;


		/**
		 * guide_login_2x is 2131100202, and the two guide_reg_ drawables are 2131100206 and
		 * 2131100207, with bottom before top.
		 */
		public static final int guide_login_2x = 2131100202;

		public static final int guide_reg_bottom_2x = 2131100206;
		public static final int guide_reg_top_2x = 2131100207;

		public static final int ic_board_image_downloading = 2131100215;


		public static final int fault_knowledge = 2131100196;
		public static final int fault_knowledge_2x = 2131100197;

		/**
		 * bg_lesson_smallq_alert and its _large and _title variants are 2131100000 to 2131100002.
		 */
		public static final int bg_lesson_smallq_alert = 2131100000;
		public static final int bg_lesson_smallq_alert_large = 2131100001;
		public static final int bg_lesson_smallq_alert_title = 2131100002;

		/** 闹钟 */
		public static final int ic_alarm_2x = 2131100211;

		/** 提示闹钟 */
		public static final int ic_alarm_circle_2x = 2131100212;

		/**
		 * blue_indicator_2x is 2131100026. back_indicator_gray and its _2x variant are 2131099977
		 * and 2131099978, just above back_blue_2x at 2131099976.
		 */
		public static final int blue_indicator_2x = 2131100026;
		public static final int back_indicator_gray = 2131099977;
		public static final int back_indicator_gray_2x = 2131099978;
		/**
		 * cloud_1 and cloud_2 are 2131100052 and 2131100053. close, declared later, is 2131100051,
		 * since "clos" sorts before "clou".
		 */
		public static final int cloud_1 = 2131100052;
		public static final int cloud_2 = 2131100053;

		public static final int add_photo = 2131099660;

		public static final int add_photo_2x = 2131099661;

		/**
		 * bg_seekbar and bg_stroke_fill are 2131100016 and 2131100017.
		 */
		public static final int bg_seekbar = 2131100016;

		/** 文件下载成功 */
		public static final int ic_file_downloaded = 2131100224;
		/**
		 * ic_file_downloading is 2131100225, between ic_file_downloaded (2131100224) and
		 * ic_file_to_download (2131100226).
		 */
		public static final int ic_file_downloading = 2131100225;

		public static final int bg_stroke_fill = 2131100017;

		/** 发送 */
		public static final int ic_btn_send = 2131100218;
		/** 关闭 x */
		public static final int ic_btn_close = 2131100217;

		/**
		 * The ic_lesson_open_ drawables fill 2131100234 to 2131100258 with no break, declared in
		 * three places in this class. ic_lesson_open_bg and ic_lesson_open_close are the first
		 * two.
		 */
		public static final int ic_lesson_open_bg = 2131100234;
		public static final int ic_lesson_open_close = 2131100235;

		public static final int ic_lesson_open_handup_normal = 2131100237;
		/**
		 * In each _normal and _pressed pair, pressed is one above normal, since 'n' precedes 'p'.
		 * For example, the handup pair is 2131100237 and 2131100238.
		 */
		public static final int ic_lesson_open_handup_pressed = 2131100238;

		public static final int ic_lesson_open_tab_chat_normal = 2131100239;
		public static final int ic_lesson_open_tab_chat_pressed = 2131100240;

		public static final int ic_lesson_open_tab_message_normal = 2131100242;
		public static final int ic_lesson_open_tab_message_pressed = 2131100243;

		/**
		 * ic_lesson_open_tab_online and its _normal and _pressed variants are 2131100244 to
		 * 2131100246. The tab_message base (2131100241) is declared much earlier in this class
		 * than its pair at 2131100242 and 2131100243.
		 */
		public static final int ic_lesson_open_tab_online = 2131100244;
		public static final int ic_lesson_open_tab_online_normal = 2131100245;
		public static final int ic_lesson_open_tab_online_pressed = 2131100246;

		public static final int ic_lesson_open_tab_toggle_hide = 2131100247;
		public static final int ic_lesson_open_tab_toggle_show = 2131100248;

		/**
		 * The tool pairs follow one another: camera 2131100249 and 2131100250, eraser 2131100251
		 * and 2131100252, image 2131100253 and 2131100254, with pen and toogle continuing after
		 * the expressions.
		 */
		public static final int ic_lesson_open_tool_camera_normal = 2131100249;
		public static final int ic_lesson_open_tool_camera_pressed = 2131100250;

		public static final int ic_lesson_open_tool_eraser_normal = 2131100251;
		public static final int ic_lesson_open_tool_eraser_pressed = 2131100252;

		public static final int ic_lesson_open_tool_image_normal = 2131100253;
		public static final int ic_lesson_open_tool_image_pressed = 2131100254;

		public static final int ic_lesson_open_handoff = 2131100236;

		/**
		 * bg_month_view_grid and bg_month_view_item are 2131100005 and 2131100006.
		 * bg_reader_shape_status is 2131100008, because bg_popup_selection holds 2131100007.
		 */
		public static final int bg_month_view_grid = 2131100005;
		public static final int bg_month_view_item = 2131100006;
		public static final int bg_reader_shape_status = 2131100008;

		public static final int color_tab_text = 2131100054;
		public static final int color_text = 2131100055;

		/**
		 * dialog_body_round through divider_padding take 2131100083 to 2131100087, and dot,
		 * declared later, continues at 2131100088.
		 */
		public static final int dialog_body_round = 2131100083;
		public static final int dialog_body_round_white = 2131100084;
		public static final int dialog_end_round = 2131100085;
		public static final int dialog_header_round = 2131100086;
		public static final int divider_padding = 2131100087;

		/**
		 * ic_category is 2131100219, while ic_flower, ic_head_round and ic_head_teacher are
		 * 2131100227 to 2131100229.
		 */
		public static final int ic_category = 2131100219;
		public static final int ic_flower = 2131100227;
		public static final int ic_head_round = 2131100228;
		public static final int ic_head_teacher = 2131100229;

		// pull to refresh

		// expressions
		public static final int expression_1 = 2131100091;
		/**
		 * The expression_ values follow the alphabetical order of the names, not the number in
		 * them: expression_1 is 2131100091, but expression_2 is 2131100108, 17 higher. The sixteen
		 * names starting with 10, 100 to 105 and 11 to 19 sort in between. Deriving expression_n
		 * as expression_1 plus n minus 1 would give the wrong drawable; each needs its own
		 * constant or a table.
		 */
		public static final int expression_2 = 2131100108;
		public static final int expression_3 = 2131100119;
		public static final int expression_4 = 2131100130;
		public static final int expression_5 = 2131100141;
		public static final int expression_6 = 2131100152;
		public static final int expression_7 = 2131100163;
		public static final int expression_8 = 2131100174;
		public static final int expression_9 = 2131100185;
		/**
		 * expression_10 is 2131100092, immediately after expression_1, because "10" sorts right
		 * after "1".
		 */
		public static final int expression_10 = 2131100092;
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
		 * expression_20 is 2131100109, one above expression_2. Each two-digit decade starts right
		 * after its single-digit leader in the same way.
		 */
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
		public static final int expression_90 = 2131100186;
		public static final int expression_91 = 2131100187;
		public static final int expression_92 = 2131100188;
		public static final int expression_93 = 2131100189;
		public static final int expression_94 = 2131100190;
		public static final int expression_95 = 2131100191;
		public static final int expression_96 = 2131100192;
		public static final int expression_97 = 2131100193;
		public static final int expression_98 = 2131100194;
		public static final int expression_99 = 2131100195;
		/**
		 * expression_100 to expression_105 are 2131100093 to 2131100098, sitting between
		 * expression_10 and expression_11. The 105 names therefore fill 2131100091 to 2131100195
		 * exactly once each.
		 */
		public static final int expression_100 = 2131100093;
		public static final int expression_101 = 2131100094;
		public static final int expression_102 = 2131100095;
		public static final int expression_103 = 2131100096;
		public static final int expression_104 = 2131100097;
		public static final int expression_105 = 2131100098;
        /**
         * These continue the ic_lesson_open_ sequence at 2131100255 and 2131100256, directly after
         * ic_lesson_open_tool_image_pressed (2131100254), despite the change in indentation.
         */
        public static final int ic_lesson_open_tool_pen_normal = 2131100255;
        public static final int ic_lesson_open_tool_pen_pressed = 2131100256;
        public static final int ic_lesson_open_tool_toogle_hide = 2131100257;
        public static final int ic_lesson_open_tool_toogle_show = 2131100258;
        /**
         * The 40 ic_lesson_small_ drawables fill 2131100259 to 2131100298 without a break, in
         * alphabetical order.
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
         * The ic_lesson_smallq_ drawables fill 2131100299 to 2131100364. Many come as triples of a
         * base, _normal and _pressed, consecutive with the base lowest; for example, btn_cancel is
         * 2131100312, 2131100313 and 2131100314.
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
        /**
         * ic_lesson_stat is 2131100365, directly after the last ic_lesson_smallq_ entry, then the
         * three ic_light_ drawables at 2131100366 to 2131100368.
         */
        public static final int ic_lesson_stat = 2131100365;
        public static final int ic_light_max = 2131100366;
        public static final int ic_light_min = 2131100367;
        public static final int ic_light_thumb = 2131100368;
        public static final int ic_logo = 2131100369;
        public static final int ic_logo_leo = 2131100370;
        /**
         * The six ic_lottery_ drawables are 2131100371 to 2131100376.
         */
        public static final int ic_lottery_begin_bg = 2131100371;
        public static final int ic_lottery_begin_btn = 2131100372;
        public static final int ic_lottery_begin_top = 2131100373;
        public static final int ic_lottery_best = 2131100374;
        public static final int ic_lottery_close = 2131100375;
        public static final int ic_lottery_gain_top = 2131100376;
        /**
         * The four ic_nav_ drawables are 2131100377 to 2131100380 and the two ic_page_ drawables
         * 2131100381 and 2131100382. The ic_pause, ic_play and ic_quality_ entries declared later
         * continue from 2131100383.
         */
        public static final int ic_nav_collapse = 2131100377;
        public static final int ic_nav_expand = 2131100378;
        public static final int ic_nav_right = 2131100379;
        public static final int ic_nav_selected = 2131100380;
        public static final int ic_page_next = 2131100381;
        public static final int ic_page_prev = 2131100382;
        /**
         * ic_thumb and ic_thumb_2x are 2131100407 and 2131100408, while the last ic_quality_ entry
         * is 2131100405, so 2131100406 is unused here.
         */
        public static final int ic_thumb = 2131100407;
        public static final int ic_thumb_2x = 2131100408;
        public static final int ic_vedio_close = 2131100409;
        public static final int ic_vedio_close_small = 2131100410;
        /**
         * ic_voice_progress_1 to _3 are 2131100419 to 2131100421, so here suffix n maps to
         * 2131100418 plus n. The two ic_voice_state_ drawables follow.
         */
        public static final int ic_voice_progress_1 = 2131100419;
        public static final int ic_voice_progress_2 = 2131100420;
        public static final int ic_voice_progress_3 = 2131100421;
        public static final int ic_voice_state_silent = 2131100422;
        public static final int ic_voice_state_talking = 2131100423;
        /**
         * The ic_wb_ tool drawables group a base with _lo and _ls variants in consecutive order,
         * such as the camera at 2131100424 to 2131100426. clear instead has _disabled, _normal and
         * _pressed at 2131100428 to 2131100430.
         */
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
         * ic_wb_pen_size_1 to _6 are 2131100450 to 2131100455, so suffix n maps to 2131100449 plus
         * n. This holds only while suffixes stay single digits.
         */
        public static final int ic_wb_pen_size_1 = 2131100450;
        public static final int ic_wb_pen_size_2 = 2131100451;
        public static final int ic_wb_pen_size_3 = 2131100452;
        public static final int ic_wb_pen_size_4 = 2131100453;
        public static final int ic_wb_pen_size_5 = 2131100454;
        public static final int ic_wb_pen_size_6 = 2131100455;
        public static final int ic_wb_redo = 2131100456;
        /**
         * The six ic_wb_shape_ drawables are 2131100457 to 2131100462 in alphabetical order
         * (arrow, circle, dot, line, rectange, triangle), with names used as spelled.
         */
        public static final int ic_wb_shape_arrow = 2131100457;
        public static final int ic_wb_shape_circle = 2131100458;
        public static final int ic_wb_shape_dot = 2131100459;
        public static final int ic_wb_shape_line = 2131100460;
        public static final int ic_wb_shape_rectange = 2131100461;
        public static final int ic_wb_shape_triangle = 2131100462;
        public static final int ic_wb_show = 2131100463;
        public static final int ic_wb_undo = 2131100464;
        /**
         * The eight ic_wd_icon_ drawables are 2131100465 to 2131100472. The wd_icon_ set near the
         * end of this class is separate, starting at 2131101201.
         */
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
        public static final int icon_close_video = 2131100491;
        public static final int icon_close_yellow = 2131100492;
        public static final int icon_draft = 2131100496;
        public static final int icon_good_2x = 2131100497;
        public static final int icon_pay_app = 2131100506;
        public static final int icon_pay_card = 2131100507;
        public static final int icon_pay_money = 2131100508;
        public static final int icon_pay_scan_code = 2131100509;
        /**
         * icon_quest_result and icon_refresh are 2131100515 and 2131100516, and icon_scan is
         * 2131100518. icon_star_empty_2x, declared later, is 2131100520, one below
         * icon_star_full_2x.
         */
        public static final int icon_quest_result = 2131100515;
        public static final int icon_refresh = 2131100516;
        public static final int icon_scan = 2131100518;
        public static final int icon_star_full_2x = 2131100521;
        public static final int icon_verifycode = 2131100542;
        public static final int icon_verifycode_focus = 2131100543;
        public static final int indicator = 2131100545;
        public static final int leo_comp = 2131100549;
        public static final int leo_stu = 2131100550;
        /**
         * lesson_cw is 2131100551 and lesson_cw_hint 2131100554. The other lesson_ pairs also pair
         * a base with a _hint above it; for example, lesson_video is 2131100565 and
         * lesson_video_hint is 2131100568.
         */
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
        /**
         * mask_big and mask_small are 2131100624 and 2131100625.
         */
        public static final int mask_big = 2131100624;
        public static final int mask_small = 2131100625;
        public static final int nav_icon_back = 2131100644;
        /**
         * The nine no_ drawables fill 2131100645 to 2131100653 without a break. no_assignment_blue
         * is the only one with a plain variant below its _2x.
         */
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
        public static final int pdf_superscript = 2131100657;
        public static final int pdf_superscript_2x = 2131100658;
        /**
         * popup and popup_center are 2131100662 and 2131100663. point_blue and point_gray,
         * declared later, sit just below at 2131100660 and 2131100661.
         */
        public static final int popup = 2131100662;
        public static final int popup_center = 2131100663;
        public static final int progressdialog = 2131100665;
        public static final int quiz_finish_blue_2x = 2131100666;
        public static final int rating = 2131100667;
        public static final int retangle_2x = 2131100670;
        public static final int rotation_default = 2131100671;
        /**
         * The selector_ drawables run from 2131100673 to 2131100686. The two selector_shape_rect_
         * entries declared later take 2131100679 and 2131100680.
         */
        public static final int selector_btn_blue_stroke = 2131100673;
        public static final int selector_gray_white = 2131100675;
        public static final int selector_oval_option = 2131100677;
        public static final int selector_white_gray = 2131100686;
        /**
         * The shape_ drawables start with shape_gradient_blue at 2131100695. The oval solids run
         * green, red and yellow at 2131100696 to 2131100698, and the oval strokes gray and yellow
         * at 2131100699 and 2131100700.
         */
        public static final int shape_gradient_blue = 2131100695;
        public static final int shape_oval_solid_yellow = 2131100698;
        public static final int shape_oval_stroke_gray = 2131100699;
        public static final int shape_rect_6 = 2131100701;
        public static final int shape_rect_corner_gray_stroke = 2131100709;
        public static final int shape_rect_corner_stroke_gray_solid_white = 2131100713;
        public static final int shape_rect_corner_yellow_solid = 2131100717;
        public static final int shape_rect_left_corner = 2131100719;
        public static final int shape_rect_right_corner = 2131100720;
        public static final int shape_rect_solid_white_a90 = 2131100721;
        public static final int shape_splitter_dot = 2131100724;
        /**
         * The next group shares one prefix and fills 2131100819 to 2131101078 with no break, 260
         * entries. It is declared in two stretches of this class that continue each other.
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
         * These numbered frames follow name order, not frame order: _1 is 2131100892, then _10,
         * _11 and _12 at 2131100893 to 2131100895, then _2 to _6 at 2131100896 to 2131100900. _7
         * to _9 are declared near the end of this class at 2131100901 to 2131100903. Playing the
         * frames in value order would show 1, 10, 11, 12, 2 and so on.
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
    
		/**
		 * This aligned block steps back in value: back_blue_2x is 2131099976, just below
		 * back_indicator_gray, and bg_btn_blue and bg_btn_bottom fill 2131099980 and 2131099981
		 * inside the bg_btn run.
		 */
		public static final int back_blue_2x         = 2131099976;
		public static final int bg_btn_blue          = 2131099980;
		public static final int bg_btn_bottom        = 2131099981;

		public static final int close                = 2131100051;
		public static final int default_ptr_flip     = 2131100081;
		public static final int default_ptr_rotate   = 2131100082;

		public static final int dot                  = 2131100088;

		/**
		 * ic_avatar_hat_template and ic_board_image_downloading_src are 2131100214 and 2131100216.
		 * ic_board_image_downloading, declared earlier, takes 2131100215 between them.
		 */
		public static final int ic_avatar_hat_template   = 2131100214;

		public static final int ic_board_image_downloading_src   = 2131100216;

		/**
		 * ic_file_to_download is 2131100226, one above ic_file_downloading. ic_image_grid_default
		 * at 2131100231 sits between ic_image_cancel and ic_image_ok.
		 */
		public static final int ic_file_to_download      = 2131100226;
		public static final int ic_image_grid_default    = 2131100231;
		public static final int ic_launcher              = 2131100233;
		public static final int ic_pause                 = 2131100383;
		public static final int ic_play                  = 2131100384;
		/**
		 * The quality icons form sets of level by variant (audio, blue, green, orange) for bad,
		 * excellent, good and poor. They are numbered alphabetically, so each set's first entry
		 * moves up by four: excellent_audio is 2131100391, good_audio 2131100395 and poor_audio
		 * 2131100399. down, unkown and vbad have fewer variants.
		 */
		public static final int ic_quality_bad_audio     = 2131100385;
		public static final int ic_quality_bad_blue      = 2131100386;
		public static final int ic_quality_bad_green     = 2131100387;
		public static final int ic_quality_bad_orange    = 2131100388;
		public static final int ic_quality_down          = 2131100389;
		public static final int ic_quality_down_audio    = 2131100390;
		public static final int ic_quality_excellent_audio   = 2131100391;
		public static final int ic_quality_excellent_blue    = 2131100392;
		public static final int ic_quality_excellent_green   = 2131100393;
		public static final int ic_quality_excellent_orange  = 2131100394;
		public static final int ic_quality_good_audio    = 2131100395;
		public static final int ic_quality_good_blue     = 2131100396;
		public static final int ic_quality_good_green    = 2131100397;
		public static final int ic_quality_good_orange   = 2131100398;
		public static final int ic_quality_poor_audio    = 2131100399;
		public static final int ic_quality_poor_blue     = 2131100400;
		public static final int ic_quality_poor_green    = 2131100401;
		public static final int ic_quality_poor_orange   = 2131100402;
		public static final int ic_quality_unkown_audio  = 2131100403;
		public static final int ic_quality_vbad          = 2131100404;
		public static final int ic_quality_vbad_audio    = 2131100405;
		public static final int icon_close_blue_2x       = 2131100490;
		public static final int icon_star_empty_2x       = 2131100520;
		public static final int indicator_arrow          = 2131100546;
		public static final int indicator_bg_bottom      = 2131100547;
		public static final int indicator_bg_top         = 2131100548;
		public static final int open                     = 2131100655;

		/**
		 * point_blue and point_gray are 2131100660 and 2131100661, just below popup at 2131100662.
		 */
		public static final int point_blue               = 2131100660;
		public static final int point_gray               = 2131100661;
		public static final int reference_100_xh         = 2131100668;
		public static final int selector_shape_rect_left_corner  = 2131100679;
		public static final int selector_shape_rect_right_corner = 2131100680;
		public static final int shape_oval_solid_green           = 2131100696;
		public static final int shape_oval_solid_red             = 2131100697;
		public static final int shape_oval_stroke_yellow         = 2131100700;
		/**
		 * star_blank_2x is 2131101099. star_gray_2x and subscript_shape_2x follow at 2131101100
		 * and 2131101101, then the four switch_ drawables.
		 */
		public static final int star_blank_2x            = 2131101099;
		public static final int star_gray_2x             = 2131101100;
		public static final int subscript_shape_2x       = 2131101101;

		/**
		 * The four switch_ drawables are 2131101102 to 2131101105 in alphabetical order: bottom,
		 * btn_pressed, frame, mask.
		 */
		public static final int switch_bottom            = 2131101102;
		public static final int switch_btn_pressed       = 2131101103;
		public static final int switch_frame             = 2131101104;
		public static final int switch_mask              = 2131101105;

		/**
		 * wb_eraser_default (2131101167) and wb_pen_default (2131101178) are declared here, while
		 * their _disabled and _selected partners sit further down at 2131101168 and 2131101169,
		 * and at 2131101179 and 2131101180.
		 */
		public static final int wb_eraser_default        = 2131101167;
		public static final int wb_pen_default           = 2131101178;
		public static final int wheel_bg                 = 2131101250;
        public static final int wheel_val                = 2131101251;

		public static final  int w = 2131101134;

		/**
		 * Frames _7 to _9 of the numbered set declared earlier, 2131100901 to 2131100903. They
		 * continue the sequence that ended at _6 with 2131100900.
		 */
		public static final int  sobot_dialog_load_7 = 2131100901;

		public static final int  sobot_dialog_load_8 = 2131100902;

		public static final int  sobot_dialog_load_9 = 2131100903;

		/**
		 * The din triple is consecutive: normal 2131100904, pressed 2131100905, selector
		 * 2131100906. In this group, selector sorts after pressed, so it takes the highest number.
		 */
		public static final int  sobot_din_normal = 2131100904;

		public static final int  sobot_din_pressed = 2131100905;

		public static final int  sobot_din_selector = 2131100906;

		public static final int  sobot_doalig_button_style = 2131100907;

		public static final int  sobot_edit_nomal = 2131100908;

		public static final int  sobot_edit_selected = 2131100909;

		public static final int  sobot_edit_selector = 2131100910;

		public static final int  sobot_edit_textcolor_selector = 2131100911;

		public static final int  sobot_edittext_noborder_shape = 2131100912;

		public static final int  sobot_emoticon_button_selector = 2131100913;

		public static final int  sobot_emoticon_del_normal = 2131100914;

		public static final int  sobot_emoticon_del_press = 2131100915;

		public static final int  sobot_emoticon_del_selector = 2131100916;

		public static final int  sobot_emoticon_normal = 2131100917;

		public static final int  sobot_emoticon_pressed = 2131100918;

		/**
		 * The evaluate button drawables run from 2131100919 to 2131100923: no_selector, nomal,
		 * selected, selector, yes_selector.
		 */
		public static final int  sobot_evaluate_btn_no_selector = 2131100919;

		public static final int  sobot_evaluate_btn_nomal = 2131100920;

		public static final int sobot_evaluate_btn_selected = 2131100921;

		public static final int  sobot_evaluate_btn_selector = 2131100922;

		public static final int  sobot_evaluate_btn_yes_selector = 2131100923;

		/**
		 * failed_normal and failed_pressed are 2131100924 and 2131100925, with pressed one above
		 * normal.
		 */
		public static final int  sobot_failed_normal = 2131100924;

		public static final int  sobot_failed_pressed = 2131100925;

		public static final int  sobot_goods_info_btn_selector = 2131100926;

		public static final int  sobot_grey_underline_selector = 2131100927;

		/**
		 * The icon arrow drawables are 2131100928 to 2131100930: down, then selector, then up,
		 * since 's' falls between 'd' and 'u'.
		 */
		public static final int  sobot_icon_arrow_down = 2131100928;

		public static final int  sobot_icon_arrow_selector = 2131100929;

		public static final int  sobot_icon_arrow_up = 2131100930;

		public static final int  sobot_icon_back_normal = 2131100931;

		public static final int  sobot_icon_back_pressed = 2131100932;

		public static final int  sobot_icon_close_normal = 2131100933;

		public static final int  sobot_icon_close_pressed = 2131100934;

		public static final int  sobot_icon_consulting_default_pic = 2131100935;

		public static final int  sobot_icon_evaluation_cancel = 2131100936;

		public static final int  sobot_icon_letter = 2131100937;

		public static final int  sobot_icon_manualwork_normal = 2131100938;

		public static final int  sobot_icon_manualwork_pressed = 2131100939;

		public static final int  sobot_icon_no_grey = 2131100940;

		public static final int  sobot_icon_no_white = 2131100941;

		public static final int  sobot_icon_nonet = 2131100942;

		public static final int  sobot_icon_right_normal = 2131100943;

		public static final int  sobot_icon_right_pressed = 2131100944;

		public static final int  sobot_icon_right_selector = 2131100945;

		public static final int  sobot_icon_tag_nonet = 2131100946;

		public static final int  sobot_icon_vioce_normal = 2131100947;

		public static final int  sobot_icon_vioce_pressed = 2131100948;

		public static final int  sobot_icon_zan_blue = 2131100949;

		public static final int  sobot_icon_zan_grey = 2131100950;

		public static final int  sobot_icon_zan_white = 2131100951;

		public static final int  sobot_img_upload = 2131100952;

		public static final int  sobot_indicator_point_nomal = 2131100953;

		public static final int  sobot_indicator_point_select = 2131100954;

		public static final int  sobot_item_setting_selector = 2131100955;

		public static final int  sobot_item_skill_selector = 2131100956;

		public static final int  sobot_iv_login_right = 2131100957;

		public static final int  sobot_keyboard_button_selector = 2131100958;

		public static final int  sobot_keyboard_normal = 2131100959;

		public static final int  sobot_keyboard_pressed = 2131100960;

		public static final int  sobot_label_bg = 2131100961;

        public static final int  sobot_label_text_color = 2131100962;

        public static final int  sobot_layout_border = 2131100963;

        public static final int  sobot_leavemsg_normal = 2131100964;

        public static final int  sobot_leavemsg_pressed = 2131100965;

        public static final int  sobot_leavemsg_selector = 2131100966;

        public static final int  sobot_linearlayout_border = 2131100967;

        public static final int  sobot_loading_01 = 2131100968;

        public static final int  sobot_loading_anim = 2131100969;

        public static final int  sobot_loading_dialog_anim = 2131100970;

        public static final int  sobot_loading_img = 2131100971;

        public static final int  sobot_loding = 2131100972;

        public static final int  sobot_login_edit_nomal = 2131100973;

        public static final int  sobot_login_edit_pressed = 2131100974;

        public static final int  sobot_logo = 2131100975;

        public static final int  sobot_logo_icon = 2131100976;

        public static final int  sobot_logo_small_icon = 2131100977;

        public static final int  sobot_manualwork_button_selector = 2131100978;

        /**
         * message_bubble_1 to _3 are 2131100979 to 2131100981. Suffix n gives 2131100978 plus n.
         */
        public static final int  sobot_message_bubble_1 = 2131100979;

        public static final int  sobot_message_bubble_2 = 2131100980;

        public static final int  sobot_message_bubble_3 = 2131100981;

        public static final int  sobot_not_readinfo = 2131100982;

        public static final int  sobot_not_readinfo_btn = 2131100983;

        public static final int  sobot_other_buton_info_rounded = 2131100984;

        public static final int  sobot_other_buton_info_rounded1 = 2131100985;

        public static final int  sobot_other_buton_info_rounded_pressed = 2131100986;

        public static final int  sobot_other_buton_info_rounded_pressed1 = 2131100987;

        public static final int  sobot_other_dialog_bottom_button_selector = 2131100988;

        public static final int  sobot_other_dialog_bottom_button_selector1 = 2131100989;

        public static final int  sobot_pic_delete_normal = 2131100990;

        public static final int  sobot_pic_delete_pressed = 2131100991;

        public static final int  sobot_pic_delete_selector = 2131100992;

        public static final int  sobot_pic_list_add = 2131100993;

        public static final int  sobot_picture_add_normal = 2131100994;

        public static final int  sobot_picture_add_pressed = 2131100995;

        public static final int  sobot_picture_button_selector = 2131100996;

        public static final int  sobot_picture_satisfaction_normal = 2131100997;

        public static final int  sobot_picture_satisfaction_pressed = 2131100998;

        public static final int  sobot_picture_satisfaction_selector = 2131100999;

        public static final int  sobot_pop_black_right_normal = 2131101000;

        public static final int  sobot_pop_black_right_pressed = 2131101001;

        public static final int  sobot_pop_fuzhi_normal = 2131101002;

        public static final int  sobot_pop_fuzhi_pressed = 2131101003;

        public static final int  sobot_pop_icon_voice = 2131101004;

        public static final int  sobot_pop_satisfaction2x = 2131101005;

        public static final int  sobot_pop_satisfaction_disabled2x = 2131101006;

        /**
         * The five receive frames are 2131101007 to 2131101011 and the five send frames 2131101012
         * to 2131101016. Frame n of the receive set is 2131101006 plus n, and of the send set
         * 2131101011 plus n.
         */
        public static final int  sobot_pop_voice_receive_anime_1 = 2131101007;

        public static final int  sobot_pop_voice_receive_anime_2 = 2131101008;

        public static final int  sobot_pop_voice_receive_anime_3 = 2131101009;

        public static final int  sobot_pop_voice_receive_anime_4 = 2131101010;

        public static final int  sobot_pop_voice_receive_anime_5 = 2131101011;

        public static final int  sobot_pop_voice_send_anime_1 = 2131101012;

        public static final int  sobot_pop_voice_send_anime_2 = 2131101013;

        public static final int  sobot_pop_voice_send_anime_3 = 2131101014;

        public static final int  sobot_pop_voice_send_anime_4 = 2131101015;

        public static final int  sobot_pop_voice_send_anime_5 = 2131101016;

        public static final int  sobot_post_category_checkbox_normal = 2131101017;

        public static final int  sobot_post_category_checkbox_pressed = 2131101018;

        public static final int  sobot_post_category_checkbox_selector = 2131101019;

        public static final int  sobot_progressbar_circle_loading = 2131101020;

        public static final int  sobot_rating_yellow = 2131101021;

        public static final int  sobot_re_send_selector = 2131101022;

        public static final int  sobot_recording_cancel = 2131101023;

        public static final int  sobot_recording_hint_bg = 2131101024;

        public static final int  sobot_recording_mike = 2131101025;

        public static final int  sobot_recording_text_hint_bg = 2131101026;

        public static final int  sobot_recording_text_hint_bg1 = 2131101027;

        public static final int  sobot_recording_timeshort = 2131101028;

        /**
         * recording_volum1 to recording_volum5 are 2131101029 to 2131101033, so level n maps to
         * 2131101028 plus n for n from 1 to 5.
         */
        public static final int  sobot_recording_volum1 = 2131101029;

        public static final int  sobot_recording_volum2 = 2131101030;

        public static final int  sobot_recording_volum3 = 2131101031;

        public static final int  sobot_recording_volum4 = 2131101032;

        public static final int  sobot_recording_volum5 = 2131101033;

        public static final int  sobot_reloading = 2131101034;

        public static final int  sobot_right_arrow_icon = 2131101035;

        public static final int  sobot_round_angle_toast = 2131101036;

        public static final int  sobot_shape_selector = 2131101037;

        public static final int  sobot_skill_group_scroll_img = 2131101038;

        public static final int  sobot_star_empty = 2131101039;

        public static final int  sobot_star_full = 2131101040;

        public static final int  sobot_subbutton_shap = 2131101041;

        public static final int  sobot_subbutton_shap_pressed = 2131101042;

        public static final int  sobot_subbutton_shap_selector = 2131101043;

        public static final int  sobot_successed_icon = 2131101044;

        public static final int  sobot_tack_picture_button_selector = 2131101045;

        public static final int  sobot_take_picture_normal = 2131101046;

        public static final int  sobot_take_picture_pressed = 2131101047;

        public static final int  sobot_takephoto = 2131101048;

        public static final int  sobot_template3_bg_selector = 2131101049;

        public static final int  sobot_template_bg_selector = 2131101050;

        public static final int  sobot_text_button_color_selector = 2131101051;

        public static final int  sobot_text_button_selector = 2131101052;

        public static final int  sobot_text_selector = 2131101053;

        public static final int  sobot_title_button_selector = 2131101054;

        public static final int  sobot_toast_selector = 2131101055;

        public static final int  sobot_uploadpicture = 2131101056;

        public static final int  sobot_vioce_button_selector = 2131101057;

        public static final int  sobot_voice_animation = 2131101058;

        public static final int  sobot_voice_from_icon = 2131101059;

        public static final int  sobot_voice_to_icon = 2131101060;

        public static final int  sobot_webview_btn_back_selector = 2131101061;

        public static final int  sobot_webview_btn_copy_selector = 2131101062;

        public static final int  sobot_webview_btn_forward_selector = 2131101063;

        public static final int  sobot_webview_btn_reload_selector = 2131101064;

        /**
         * The webview toolbar drawables group back, copy, forward and reload, at 2131101065 to
         * 2131101074. back and forward have disable, normal and pressed; copy and reload have only
         * normal and pressed.
         */
        public static final int  sobot_webview_toolsbar_back_disable = 2131101065;

        public static final int  sobot_webview_toolsbar_back_normal = 2131101066;

        public static final int  sobot_webview_toolsbar_back_pressed = 2131101067;

        public static final int  sobot_webview_toolsbar_copy_normal = 2131101068;

        public static final int  sobot_webview_toolsbar_copy_pressed = 2131101069;

        public static final int  sobot_webview_toolsbar_forward_disable = 2131101070;

        public static final int  sobot_webview_toolsbar_forward_normal = 2131101071;

        public static final int  sobot_webview_toolsbar_forward_pressed = 2131101072;

        public static final int  sobot_webview_toolsbar_reload_normal = 2131101073;

        public static final int  sobot_webview_toolsbar_reload_pressed = 2131101074;

        public static final int  sobot_word_delete_normal = 2131101075;

        public static final int  sobot_word_delete_pressed = 2131101076;

        public static final int  sobot_word_delete_selector = 2131101077;

        public static final int  sobot_work_order_selected_mark = 2131101078;
		/**
		 * spliter_left and spliter_right are 2131101080 and 2131101081, with names used as
		 * spelled. take_test_photo and its _2x variant are 2131101129 and 2131101130.
		 */
		public static final int spliter_left                    = 2131101080;
		public static final int spliter_right                   = 2131101081;
		public static final int take_test_photo                 = 2131101129;
		public static final int take_test_photo_2x              = 2131101130;
		public static final int two_dimentional_code_2x         = 2131101133;
		/**
		 * The wb_arrow drawables are 2131101135 to 2131101137 as default, disabled and selected,
		 * the state order that repeats for most wb_ tools below.
		 */
		public static final int wb_arrow_default     = 2131101135;
		public static final int wb_arrow_disabled    = 2131101136;
		public static final int wb_arrow_selected    = 2131101137;
		/**
		 * The wb_brush_ drawables cover six sizes times three states, filling 2131101138 to
		 * 2131101155. The _default for the k-th size, counting from zero in the order 14, 18, 20,
		 * 22, 24, 26, is 2131101138 plus 3k. For example, size 20 has k = 2, giving 2131101144.
		 */
		public static final int wb_brush_14_default    = 2131101138;
		public static final int wb_brush_14_disabled   = 2131101139;
		public static final int wb_brush_14_selected   = 2131101140;
		public static final int wb_brush_18_default    = 2131101141;
		public static final int wb_brush_18_disabled   = 2131101142;
		public static final int wb_brush_18_selected   = 2131101143;
		public static final int wb_brush_20_default    = 2131101144;
		public static final int wb_brush_20_disabled   = 2131101145;
		public static final int wb_brush_20_selected   = 2131101146;
		public static final int wb_brush_22_default    = 2131101147;
		public static final int wb_brush_22_disabled   = 2131101148;
		public static final int wb_brush_22_selected   = 2131101149;
		public static final int wb_brush_24_default    = 2131101150;
		public static final int wb_brush_24_disabled   = 2131101151;
		public static final int wb_brush_24_selected   = 2131101152;
		public static final int wb_brush_26_default    = 2131101153;
		public static final int wb_brush_26_disabled   = 2131101154;
		public static final int wb_brush_26_selected   = 2131101155;
		/**
		 * wb_camera_default, wb_camera_default_1x and wb_camera_pressed are 2131101156 to
		 * 2131101158. The blue and red colour pairs follow at 2131101160 to 2131101163.
		 */
		public static final int wb_camera_default      = 2131101156;
		public static final int wb_camera_default_1x   = 2131101157;
		public static final int wb_camera_pressed      = 2131101158;
		public static final int wb_change_pressed      = 2131101159;
		public static final int wb_color_blue_default  = 2131101160;
		public static final int wb_color_blue_selected  = 2131101161;

		public static final int wb_color_red_default    = 2131101162;
		public static final int wb_color_red_selected   = 2131101163;
		/**
		 * wb_dotted_line_default and wb_dotted_line_disabled are 2131101164 and 2131101165.
		 * wb_dotted_selected, without _line, still lands next at 2131101166, because "dotted_l"
		 * sorts before "dotted_s".
		 */
		public static final int wb_dotted_line_default  = 2131101164;
		public static final int wb_dotted_line_disabled = 2131101165;
		public static final int wb_dotted_selected      = 2131101166;
		public static final int wb_eraser_disabled      = 2131101168;
		public static final int wb_eraser_selected      = 2131101169;
		/**
		 * From wb_file_default at 2131101170 to wb_undo_pressed at 2131101200, the wb_ drawables
		 * run without a break. This includes wb_pen_default at 2131101178, which is declared
		 * earlier in this class.
		 */
		public static final int wb_file_default         = 2131101170;
		public static final int wb_file_pressed         = 2131101171;
		public static final int wb_full_line_default    = 2131101172;
		public static final int wb_full_line_disabled   = 2131101173;
		public static final int wb_full_line_selected   = 2131101174;
		public static final int wb_move_default         = 2131101175;
		public static final int wb_move_pressed         = 2131101176;
		public static final int wb_pause_default        = 2131101177;
		public static final int wb_pen_disabled         = 2131101179;
		public static final int wb_pen_selected         = 2131101180;
		public static final int wb_picture_default      = 2131101181;
		public static final int wb_picture_disabled     = 2131101182;
		public static final int wb_picture_pressed      = 2131101183;
		public static final int wb_redo_default         = 2131101184;
		public static final int wb_redo_disabled        = 2131101185;
		public static final int wb_redo_pressed         = 2131101186;
		public static final int wb_round_default        = 2131101187;
		public static final int wb_round_disabled       = 2131101188;
		public static final int wb_round_selected       = 2131101189;
		public static final int wb_square_default       = 2131101190;
		public static final int wb_square_disabled      = 2131101191;
		public static final int wb_square_selected      = 2131101192;
		public static final int wb_start                = 2131101193;
		public static final int wb_toggle_default       = 2131101194;
		public static final int wb_triangle_default     = 2131101195;
		public static final int wb_triangle_disabled    = 2131101196;
		public static final int wb_triangle_selected    = 2131101197;
		public static final int wb_undo_default         = 2131101198;
		public static final int wb_undo_disabled        = 2131101199;
		public static final int wb_undo_pressed         = 2131101200;
		/**
		 * wd_icon_check is 2131101201, followed by its _2x, _2x_press, _empty and _empty_2x
		 * variants. Five consecutive numbers make one full set, and class, courseware, news,
		 * order, shop, video and work repeat it. For example, wd_icon_video_empty is wd_icon_video
		 * (2131101238) plus 3, which is 2131101241.
		 */
		public static final int wd_icon_check           = 2131101201;

		public static final int wd_icon_check_2x           = 2131101202;
		public static final int wd_icon_check_2x_press     = 2131101203;
		public static final int wd_icon_check_empty        = 2131101204;
		public static final int wd_icon_check_empty_2x     = 2131101205;
		public static final int wd_icon_class              = 2131101206;
		public static final int wd_icon_class_2x           = 2131101207;
		public static final int wd_icon_class_2x_press     = 2131101208;
		public static final int wd_icon_class_empty        = 2131101209;
		public static final int wd_icon_class_empty_2x     = 2131101210;
		public static final int wd_icon_courseware         = 2131101211;
		public static final int wd_icon_courseware_2x      = 2131101212;
		public static final int wd_icon_courseware_2x_press = 2131101213;

		public static final int wd_icon_courseware_empty    = 2131101214;
		public static final int wd_icon_courseware_empty_2x = 2131101215;
		/**
		 * giift and the good_big and good_small icons have only two entries each, at 2131101216 to
		 * 2131101221, so the five-per-set step does not hold across this stretch.
		 */
		public static final int wd_icon_giift_empty         = 2131101216;
		public static final int wd_icon_giift_empty_2x      = 2131101217;
		public static final int wd_icon_good_big            = 2131101218;
		public static final int wd_icon_good_big_2x         = 2131101219;
		public static final int wd_icon_good_small          = 2131101220;
		public static final int wd_icon_good_small_2x       = 2131101221;
		public static final int wd_icon_news                = 2131101222;
		public static final int wd_icon_news_2x             = 2131101223;
		public static final int wd_icon_news_2x_press       = 2131101224;
		public static final int wd_icon_news_empty          = 2131101225;
		public static final int wd_icon_news_empty_2x       = 2131101226;
		public static final int wd_icon_order               = 2131101227;
		public static final int wd_icon_order_2x            = 2131101228;
		public static final int wd_icon_order_2x_press      = 2131101229;

		public static final int wd_icon_order_empty         = 2131101230;
		public static final int wd_icon_order_empty_2x      = 2131101231;
		/**
		 * wd_icon_set is a single entry at 2131101232, between the order set (ending 2131101231)
		 * and the shop set (starting 2131101233).
		 */
		public static final int wd_icon_set                 = 2131101232;
		public static final int wd_icon_shop                = 2131101233;
		public static final int wd_icon_shop_2x             = 2131101234;
		public static final int wd_icon_shop_2x_press       = 2131101235;
		public static final int wd_icon_shop_empty          = 2131101236;
		public static final int wd_icon_shop_empty_2x       = 2131101237;
		public static final int wd_icon_video               = 2131101238;
		public static final int wd_icon_video_2x            = 2131101239;
		public static final int wd_icon_video_2x_press      = 2131101240;
		public static final int wd_icon_video_empty         = 2131101241;
		public static final int wd_icon_video_empty_2x      = 2131101242;
		public static final int wd_icon_work                = 2131101243;
		public static final int wd_icon_work_2x             = 2131101244;
		public static final int wd_icon_work_2x_press       = 2131101245;
		public static final int wd_icon_work_empty          = 2131101246;
		public static final int wd_icon_work_empty_2x       = 2131101247;
		/**
		 * wd_picture_head and its _2x variant are 2131101248 and 2131101249. wheel_bg and
		 * wheel_val, declared earlier, follow at 2131101250 and 2131101251.
		 */
		public static final int wd_picture_head             = 2131101248;
		public static final int wd_picture_head_2x          = 2131101249;
		/**
		 * The five ys_icon_ drawables are 2131101252 to 2131101256, the highest numbers in this
		 * class.
		 */
		public static final int ys_icon_camera_2x           = 2131101252;
		public static final int ys_icon_infrom_2x           = 2131101253;
		public static final int ys_icon_location_2x         = 2131101254;
		public static final int ys_icon_micro_2x            = 2131101255;
		public static final int ys_icon_picture_2x          = 2131101256;
    
}

	/**
	 * View ids. Most fields are blank finals that the static block at the end of this class
	 * assigns, while the work_order_ fields, work_year_txt and year have inline literals. Only the
	 * inline ones are compile-time constants. The others cannot be case labels in a switch, and
	 * reading one makes the JVM initialize Id first; reading an inline constant does not, because
	 * its value is copied into the reading class.
	 */
	public static class Id {
		/**
		 * A blank final, so Java requires exactly one assignment to it in the static block.
		 * Declaring a new field like this without assigning it, or assigning it twice, fails to
		 * compile. This one receives R.id.indicator_dot_ll there.
		 */
		public static final int indicator_dot_ll;

		/** 单张图片展示界面 **/
		public static final int ImageView_image;

		/**
		 * activity_page receives 2131165196 in the static block, the same number as
		 * BitmapItem.activity_page.
		 */
		public static final int activity_page;

		/** 进入裁剪的图片的展示 **/
		public static final int CropOverlayView;

		/******************** work_order_customer_field **************************************/

		/** 工单模块 文本 BIG **/
		public static final int work_order_customer_field_text = 2131166711;

		/** 工单模块 文本 lable **/
		public static final int work_order_customer_field_text_lable = 2131166715;

		/** 工单模块 文本 MORE content **/
		public static final int work_order_customer_field_text_more_content = 2131166716;

		/** 工单模块 文本 MORE lable **/
		public static final int work_order_customer_field_more_text_lable = 2131166710;

		/** 工单模块 文本 content **/
		public static final int work_order_customer_field_text_content = 2131166713;

		/** 工单模块 文本 底部下划线 **/
		public static final int work_order_customer_field_text_bootom_line = 2131166712;

		/** 工单模块 文本 number **/
		public static final int work_order_customer_field_text_number = 2131166717;

		/** 工单模块 文本 SINGLE **/
		public static final int work_order_customer_field_text_single = 2131166718;

		/** 工单模块 img 图片 **/
		public static final int work_order_customer_field_text_img = 2131166714;

		/** 工单模块 问题类别 **/
		public static final int work_order_category_rl = 2131166706;

		/** 工单模块 问题类别 title **/
		public static final int work_order_category_title = 2131166707;

		/** 工单模块 问题类别 line 下面的线条 **/
		public static final int work_order_category_line = 2131166705;

		/** 工单模块 问题类别 ishave ISHAVE 是否还有 **/
		public static final int work_order_category_ishave = 2131166704;

		/** 工单模块 用户更多字段 **/
		public static final int work_order_customer_field_more_relativelayout = 2131166709;

		/** 工单模块 客户字段 日期选择 **/
		public static final int work_order_customer_date_text_click = 2131166708;

		/**
		 * The work_order_ ids take 2131166704 to 2131166718 in alphabetical order of their
		 * endings. work_year_txt (2131166721) and year (2131166732) follow; year is the highest
		 * view id in this class. Being inline literals, these are usable as switch labels, unlike
		 * the blank finals around them.
		 */
		public static final int work_year_txt = 2131166721;
		public static final int year = 2131166732;

		/** 底部导航 **/
		public static final int tabbar;

		/******************** work_order_customer_field **************************************/

		public static final int comment_ext;
		/**
		 * comment_ext and comment_txt receive R.id values, as in BitmapItem, so they follow R.id
		 * rather than a literal.
		 */
		public static final int comment_txt;

		/**
		 * skip is the view id 2131166154. StringResources.skip is the text id 2131428791, so the
		 * class named decides which is meant.
		 */
		public static final int skip;
		public static final int jump_sec_txt;

		public static final int img_center;
		/**
		 * qcp_countdown is 2131165981, while tb_countdown, another countdown view, is 2131166454.
		 */
		public static final int qcp_countdown;

		public static final int img_top;

		public static final int close_img;

		/**toolbar的按钮*/
		public static final int tb_redo;
		/**
		 * The tb_ toolbar ids are assigned 2131166453 to 2131166480 in alphabetical order: clear,
		 * countdown, help, hide, light, pen_color, pen_size, redo, shape_select, show, submit,
		 * undo. They are not consecutive, so a loop over them needs an explicit array.
		 */
		public static final int tb_undo;
		public static final int tb_pen_color;
		public static final int tb_pen_size;
		public static final int tb_countdown;
		public static final int tb_light;
		public static final int tb_shape_select;
		public static final int tb_clear;
		public static final int tb_show;
		public static final int tb_hide;
		public static final int tb_help;
		public static final int tb_submit;
		/**
		 * submit is the view id 2131166408, unrelated to StringResources.submit (2131429034) and
		 * to tb_submit (2131166478).
		 */
		public static final int submit;

		public static final int img;

		public static final int draft_ll;
		public static final int draft_img;

		public static final int container;

		/**点赞相关id*/
		public static final int like_container;
		/**
		 * birth_praise_top and birth_praise_bottom are assigned 2131165317 and 2131165315, the
		 * same as in BitmapItem. praise_cnt_txt is 2131165947.
		 */
		public static final int birth_praise_top;
		public static final int birth_praise_bottom;
		public static final int praise_cnt_txt;

		/**
		 * scrollview is assigned 2131166104.
		 */
		public static final int scrollview;

		public static final int exp_list_view;

		public static final int grid;

		public static final int list_view;

		public static final int media_player_controller;
		/**
		 * video_view is assigned 2131166646, while media_player_controller next to it comes from
		 * R.id. LessonElementAdapter.video_view is the layout 2131296675.
		 */
		public static final int video_view;

		public static final int txt;
		/**
		 * loading and loading_txt come from R.id. StringResources.loading is the text id
		 * 2131428343.
		 */
		public static final int loading;
		public static final int loading_txt;
		public static final int empty;

		public static final int fl_inner;
		public static final int header_title;
		public static final int item_txt;
		public static final int index_txt;

		public static final int ll;
		/**
		 * txt_progress is 2131166615 and progress is 2131165964, so the two progress-related views
		 * are far apart in value.
		 */
		public static final int txt_progress;
		public static final int content_txt;
		public static final int progress;
		public static final int speed;
		public static final int downloading;

		/**
		 * view_pager is 2131166684, while pager is 2131165922. They are two different views.
		 */
		public static final int view_pager;
		public static final int item_title_txt;

		/**
		 * rtx_answer is 2131166082, between rtx_analysis (2131166081) and rtx_quest (2131166083),
		 * assigned in alphabetical order.
		 */
		public static final int rtx_answer;

		public static final int btn_back;
		public static final int back_img;
		public static final int btn_ok;
		public static final int btn_start_stop;

		public static final int rtx_analysis;
		public static final int analy_rtx;

		public static final int rtx_quest;

		// select answer view
		public static final int answer_sheet;

		/**
		 * answer_grid and answer_list are 2131165263 and 2131165264, one above the other, matching
		 * BitmapItem.
		 */
		public static final int answer_grid;
		public static final int answer_list;

		public static final int ll_select_media_frame;

		public static final int external_container;
		/**
		 * video_container is the literal 2131166638, while external_container comes from R.id.
		 */
		public static final int video_container;

		/**
		 * rating_bar is 2131166009, one below rb_a at 2131166010.
		 */
		public static final int rating_bar;

		/**
		 * score_left, score_right and score_txt are assigned 2131166096, 2131166097 and
		 * 2131166098. This is alphabetical order, so score_txt, declared between the other two,
		 * has the highest number.
		 */
		public static final int score_left;
		public static final int score_txt;
		public static final int score_right;

		/**
		 * a_ll and a_rtx are 2131165188 and 2131165189. b and c follow the same pattern as
		 * literals, while d and e come from R.id, matching BitmapItem.
		 */
		public static final int a_ll;
		public static final int a_rtx;

		public static final int b_ll;
		public static final int b_rtx;

		public static final int c_ll;
		public static final int c_rtx;

		public static final int d_ll;
		public static final int d_rtx;

		public static final int e_ll;
		public static final int e_rtx;

		/**
		 * text is 2131166498 and txt is 2131166607, two separate views despite the similar names.
		 */
		public static final int text;

		/**
		 * r_group and radio are 2131165989 and 2131165990.
		 */
		public static final int r_group;

		public static final int radio;
		public static final int popup_text;

		/**
		 * web_view is 2131166688 and webview is 2131166691, so the names with and without an
		 * underscore are different views.
		 */
		public static final int web_view;
		public static final int bvideo_view;

		/**
		 * split_view, split_view_margin_left, splitter and splitter_left are 2131166388 to
		 * 2131166391. bottom_splitter is far below, at 2131165327.
		 */
		public static final int split_view;
		public static final int split_view_margin_left;
		public static final int splitter;
		public static final int splitter_left;
		public static final int bottom_splitter;

		/**
		 * show_pic is assigned 2131166151.
		 */
		public static final int show_pic;

		public static final int bucket;

		public static final int bucket_name_txt;
		public static final int bucket_frame_layout;

		public static final int gridview;

		/**
		 * take_pic_tv is 2131166451. StringResources.take_pic is a text id, 2131429057.
		 */
		public static final int take_pic_tv;

		public static final int ll_crop_image_frame;

		/**
		 * splash_view is the view id 2131166387, while LessonElementAdapter.splash_view is the
		 * layout 2131296659.
		 */
		public static final int splash_view;

		/**
		 * total_count_txt is 2131166599, one above total at 2131166598. right_count_txt and
		 * right_txt are 2131166064 and 2131166077.
		 */
		public static final int total_count_txt;
		public static final int right_count_txt;
		public static final int right_txt;

		/**
		 * rb_dev, rb_release and rb_test are 2131166014, 2131166016 and 2131166017. They
		 * interleave with the option buttons: rb_d is 2131166013 and rb_e 2131166015.
		 */
		public static final int rb_dev;
		public static final int rb_release;
		public static final int rb_test;


		/**
		 * tag_first is assigned 2131166440.
		 */
		public static final int tag_first;

		/**
		 * current comes from R.id and total is the literal 2131166598.
		 */
		public static final int current;
		public static final int total;

		/**
		 * The four pull_to_refresh_ views are assigned 2131165973 to 2131165976 in alphabetical
		 * order: image, progress, sub_text, text.
		 */
		public static final int pull_to_refresh_image;
		public static final int pull_to_refresh_progress;
		public static final int pull_to_refresh_text;
		public static final int pull_to_refresh_sub_text;

		public static final int id_province;

		public static final int id_city;

		public static final int id_district;

		/**
		 * tab_name_textview is 2131166426 and tab_course_title_txt is 2131166421. tabbar is
		 * 2131166432.
		 */
		public static final int tab_name_textview;

		public static final int tab_course_title_txt;

		/**
		 * btn_first, btn_second and btn_third are 2131165345, 2131165362 and 2131165373, and
		 * btn_cancel is 2131165339, all matching BitmapItem.
		 */
		public static final int btn_first;

		public static final int btn_third;

		public static final int btn_second;

		public static final int btn_cancel;

		/**
		 * title and title_txt are 2131166545 and 2131166574.
		 */
		public static final int title;
		public static final int title_txt;

		public static final int icon;

		/**
		 * btn_a to btn_e are assigned 2131165333, 2131165334, 2131165336, 2131165343 and
		 * 2131165344, the same as BitmapItem.
		 */
		public static final int btn_a;
        public static final int btn_b;
        public static final int btn_c;
        public static final int btn_d;
        public static final int btn_e;

        /**
         * rb_a to rb_e are 2131166010 to 2131166015, but rb_dev at 2131166014 sits between rb_d
         * and rb_e. So rb_e is rb_a plus 5, not plus 4.
         */
        public static final int rb_a;
        public static final int rb_b;
        public static final int rb_c;
        public static final int rb_d;
        public static final int rb_e;

		public static final int header;

		public static final int list;

		public static final int item_hint_txt;
		public static final int item_img;
		public static final int item;

		public static final int dialog_end_btn;

		/**
		 * select_pic is the view id 2131166110. StringResources.select_pic is the text id
		 * 2131428729.
		 */
		public static final int select_pic;

		/**
		 * btn_container and btn_more are 2131165342 and 2131165351, and pic_rl is 2131165938.
		 */
		public static final int btn_container;
		public static final int btn_more;
		public static final int pic_rl;

		/**
		 * toolbar_container is assigned 2131166586.
		 */
		public static final int toolbar_container;

		public static final int pager;

		public static final int btn_page_next;

		public static final int btn_page_prev;

		/**
		 * cancel and save are literals (2131165392 and 2131166089), while discard and crop come
		 * from R.id.
		 */
		public static final int cancel;
		public static final int save;
		public static final int discard;
		public static final int crop;

		/**
		 * ok is 2131165896, the same as BitmapItem.ok.
		 */
		public static final int ok;

		/**
		 * nav_back is 2131165871, the same as BitmapItem.nav_back.
		 */
		public static final int nav_back;

		/**
		 * webview is 2131166691, the last assignment in the static block.
		 */
		public static final int webview;

		static {
			// The assignments run in alphabetical order of the names, and the values rise in that
			// same order. CropOverlayView and ImageView_image come first because uppercase letters
			// sort before lowercase: CropOverlayView is 2131165184, ImageView_image 2131165185 and
			// a_ll 2131165188. No assignment reads another field, so reordering these lines does
			// not change any value. grid, indicator_dot_ll, item_txt, list and ll are not in the student
			// table, so they take the ids the app's resources give them.
			CropOverlayView = 2131165184;
			ImageView_image = 2131165185;
			a_ll = 2131165188;
			a_rtx = 2131165189;
			activity_page = 2131165196;
			analy_rtx = 2131165261;
			answer_grid = 2131165263;
			answer_list = 2131165264;
			answer_sheet = 2131165265;
			b_ll = 2131165291;
			b_rtx = 2131165292;
			back_img = 2131165296;
			birth_praise_bottom = 2131165315;
			birth_praise_top = 2131165317;
			bottom_splitter = 2131165327;
			btn_a = 2131165333;
			btn_b = 2131165334;
			btn_back = 2131165335;
			btn_c = 2131165336;
			btn_cancel = 2131165339;
			btn_container = 2131165342;
			btn_d = 2131165343;
			btn_e = 2131165344;
			btn_first = 2131165345;
			btn_more = 2131165351;
			btn_ok = 2131165353;
			btn_page_next = 2131165356;
			btn_page_prev = 2131165357;
			btn_second = 2131165362;
			btn_start_stop = 2131165371;
			btn_third = 2131165373;
			bucket = 2131165376;
			bucket_frame_layout = 2131165377;
			bucket_name_txt = 2131165378;
			bvideo_view = 2131165386;
			c_ll = 2131165387;
			c_rtx = 2131165388;
			cancel = 2131165392;
			// The R.id assignments start here. They run to media_player_controller, with fl_inner
			// and gridview as literal exceptions in between. Unlike the literals, these follow
			// whatever number R.id holds.
			close_img = R.id.close_img;
			comment_ext = R.id.comment_ext;
			comment_txt = R.id.comment_txt;
			container = R.id.container;
			content_txt = R.id.content_txt;
			crop = R.id.crop;
			current = R.id.current;
			d_ll = R.id.d_ll;
			d_rtx = R.id.d_rtx;
			dialog_end_btn = R.id.dialog_end_btn;
			discard = R.id.discard;
			downloading = R.id.downloading;
			draft_img = R.id.draft_img;
			draft_ll = R.id.draft_ll;
			e_ll = R.id.e_ll;
			e_rtx = R.id.e_rtx;
			empty = R.id.empty;
			exp_list_view = R.id.exp_list_view;
			external_container = R.id.external_container;
			// fl_inner is a literal among the R.id assignments, 2131165596, the same as
			// BitmapItem.fl_inner.
			fl_inner = 2131165596;
			grid = R.id.grid;
			// gridview is a literal here too, 2131165652, the same as BitmapItem.gridview.
			gridview = 2131165652;
			header = R.id.header;
			header_title = R.id.header_title;
			icon = R.id.icon;
			id_city = R.id.id_city;
			id_district = R.id.id_district;
			id_province = R.id.id_province;
			img = R.id.img;
			img_center = R.id.img_center;
			img_top = R.id.img_top;
			index_txt = R.id.index_txt;
			indicator_dot_ll = R.id.indicator_dot_ll;
			item = R.id.item;
			item_hint_txt = R.id.item_hint_txt;
			item_img = R.id.item_img;
			item_title_txt = R.id.item_title_txt;
			item_txt = R.id.item_txt;
			jump_sec_txt = R.id.jump_sec_txt;
			like_container = R.id.like_container;
			list = R.id.list;
			list_view = R.id.list_view;
			ll = R.id.ll;
			ll_crop_image_frame = R.id.ll_crop_image_frame;
			ll_select_media_frame = R.id.ll_select_media_frame;
			loading = R.id.loading;
			loading_txt = R.id.loading_txt;
			media_player_controller = R.id.media_player_controller;
			// From nav_back to the end of the block, every assignment is a literal, so these
			// values do not follow any change in R.id.
			nav_back = 2131165871;
			ok = 2131165896;
			// pager, pic_rl and popup_text are 2131165922, 2131165938 and 2131165945, continuing
			// the rising alphabetical sequence after ok.
			pager = 2131165922;
			pic_rl = 2131165938;
			popup_text = 2131165945;
			praise_cnt_txt = 2131165947;
			progress = 2131165964;
			pull_to_refresh_image = 2131165973;
			pull_to_refresh_progress = 2131165974;
			pull_to_refresh_sub_text = 2131165975;
			pull_to_refresh_text = 2131165976;
			qcp_countdown = 2131165981;
			r_group = 2131165989;
			radio = 2131165990;
			rating_bar = 2131166009;
			rb_a = 2131166010;
			rb_b = 2131166011;
			rb_c = 2131166012;
			rb_d = 2131166013;
			rb_dev = 2131166014;
			rb_e = 2131166015;
			rb_release = 2131166016;
			rb_test = 2131166017;
			right_count_txt = 2131166064;
			right_txt = 2131166077;
			rtx_analysis = 2131166081;
			rtx_answer = 2131166082;
			rtx_quest = 2131166083;
			save = 2131166089;
			score_left = 2131166096;
			score_right = 2131166097;
			score_txt = 2131166098;
			scrollview = 2131166104;
			select_pic = 2131166110;
			show_pic = 2131166151;
			skip = 2131166154;
			speed = 2131166386;
			splash_view = 2131166387;
			split_view = 2131166388;
			split_view_margin_left = 2131166389;
			splitter = 2131166390;
			splitter_left = 2131166391;
			submit = 2131166408;
			tab_course_title_txt = 2131166421;
			tab_name_textview = 2131166426;
			// tabbar is assigned 2131166432, between tab_name_textview (2131166426) and tag_first
			// (2131166440).
			tabbar = 2131166432;
			tag_first = 2131166440;
			take_pic_tv = 2131166451;
			tb_clear = 2131166453;
			tb_countdown = 2131166454;
			tb_help = 2131166464;
			tb_hide = 2131166465;
			tb_light = 2131166467;
			tb_pen_color = 2131166472;
			tb_pen_size = 2131166473;
			tb_redo = 2131166475;
			tb_shape_select = 2131166476;
			tb_show = 2131166477;
			tb_submit = 2131166478;
			tb_undo = 2131166480;
			text = 2131166498;
			title = 2131166545;
			title_txt = 2131166574;
			toolbar_container = 2131166586;
			total = 2131166598;
			total_count_txt = 2131166599;
			txt = 2131166607;
			txt_progress = 2131166615;
			video_container = 2131166638;
			video_view = 2131166646;
			view_pager = 2131166684;
			web_view = 2131166688;
			// webview receives 2131166691. Once this assignment runs, the static block is complete
			// and every blank final in Id holds its value.
			webview = 2131166691;
		}
	}

/**
 * Default appearances.
 */

}
