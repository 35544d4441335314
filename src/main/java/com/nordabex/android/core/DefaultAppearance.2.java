package com.nordabex.android.core;

/**
 * Holder for constant tables. It has no fields or methods of its own, so callers use it only
 * through its nested class.
 */
public final class DefaultAppearance
{

    // String resource ids
    public static final class StringResources
    {
        /**
         * The constants below are listed alphabetically by name, and every initialized value is
         * strictly greater than the one above it. For example, pref_group_tuning_title is
         * 2131428602 and pref_in_memory_db_summary is 2131428603. A new entry has to keep both
         * orders, or ids will no longer rise with the names.
         */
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
        /**
         * Ids are not contiguous, so an id cannot be worked out from a neighbour by adding an
         * offset. After price_unit at 2131428618, the next initialized value is 2131428623, a gap
         * of five.
         */
        public static final int price_unit = 2131428618;
        public static final int progress_waiting;
        public static final int prompt_create_new_account_ = 2131428623;
        public static final int provider_full_name_pp = 2131428624;
        public static final int pull_to_refresh_from_bottom_pull_label;
        public static final int pull_to_refresh_from_bottom_refreshing_label;
        public static final int pull_to_refresh_from_bottom_release_label;
        public static final int pull_to_refresh_pull_label;
        public static final int pull_to_refresh_refreshing_label;
        public static final int pull_to_refresh_release_label;
        public static final int qmp_answer_hint = 2131428632;
        public static final int quest_count;
        public static final int quest_work_index;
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
        public static final int quiz_status_has_quiz;
        public static final int quiz_status_not_has_quiz;
        public static final int quiz_status_upload = 2131428657;
        /**
         * This is another break in the numbering. quiz_status_upload above is 2131428657 and this
         * one is 2131428671, which is 14 higher. Code that loops over a numeric range of these ids
         * would hit values that have no constant here.
         */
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
        /**
         * save, save_file_not and save_file_sure are three separate ids, 2131428687 to 2131428689.
         * Each one is looked up on its own, even though the names share a prefix.
         */
        public static final int save = 2131428687;
        public static final int save_file_not = 2131428688;
        public static final int save_file_sure = 2131428689;
        public static final int scan = 2131428690;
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
        public static final int schedule_lesson_time2 = 2131428708;
        public static final int schedule_lesson_type = 2131428709;
        public static final int schedule_month = 2131428710;
        public static final int schedule_month_lesson_more;
        public static final int schedule_week = 2131428712;
        public static final int school = 2131428713;
        public static final int search_button_text = 2131428720;
        public static final int search_hint = 2131428721;
        public static final int search_label = 2131428722;
        public static final int second;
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
        public static final int setup_passphrase = 2131428762;
        public static final int setup_passphrase_label1 = 2131428763;
        public static final int setup_passphrase_label2 = 2131428764;
        public static final int setup_passphrase_title = 2131428765;
        public static final int show_all = 2131428779;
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
         * This block of entries shares one name prefix and runs without gaps from 2131428796 to
         * 2131428914. The names are used exactly as they stand, spelling included, because each
         * name has to match the resource it points to for the lookup to line up.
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
        /**
         * sobot_optional and sobot_required sit next to each other at 2131428860 and 2131428880.
         * They are different ids, so swapping them in a caller changes which text is shown without
         * any compile error.
         */
        public static final int sobot_optional = 2131428860;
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
        public static final int sobot_voiceTooLong = 2131428908;
        public static final int sobot_voice_can_not_be_less_than_one_second = 2131428909;
        public static final int sobot_wait_full = 2131428910;
        public static final int sobot_welcome = 2131428911;
        public static final int sobot_what_are_the_problems = 2131428912;
        public static final int sobot_yes = 2131428913;
        public static final int sobot_you_can = 2131428914;
        /**
         * This starts a run of ids above 2131428916. sort_price is 2131428918, and the next entry
         * jumps to 2131429005.
         */
        public static final int sorry_we_cannot_share_that_file_type = 2131428917;
        public static final int sort_price = 2131428918;
        /**
         * The jump from sort_price at 2131428918 to start_on_boot at 2131429005 is 87. It is the
         * widest gap in this table.
         */
        public static final int start_on_boot = 2131429005;
        public static final int start_on_boot_summary = 2131429006;
        public static final int start_orbot_ = 2131429007;
        public static final int starting_otr_chat = 2131429008;
        public static final int starting_the_chatsecure_service_ = 2131429009;
        public static final int startup_quiz_tip = 2131429010;
        public static final int stat_result_title = 2131429011;
        public static final int step1_total2 = 2131429012;
        public static final int step2_total2 = 2131429013;
        public static final int stopping_otr_chat = 2131429014;
        public static final int study_task = 2131429017;
        /**
         * subject_all at 2131429018 and subject_other at 2131429028 are the only subject entries
         * here with values. A caller that reads one of them gets a fixed number that is
         * independent of the entries between them.
         */
        public static final int subject_all = 2131429018;
        public static final int subject_dl;
        public static final int subject_english;
        public static final int subject_huaxue;
        public static final int subject_ls;
        public static final int subject_math;
        public static final int subject_null;
        public static final int subject_other = 2131429028;
        public static final int subject_sw;
        public static final int subject_wuli;
        public static final int subject_yuwen;
        public static final int subject_zz;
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
        public static final int tab_course;
        /**
         * tab_course_recommand, tab_homework, tab_mine and tab_schedule are 2131429046,
         * 2131429047, 2131429049 and 2131429052. They are not consecutive, so tab order cannot be
         * derived from id arithmetic.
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
        /**
         * From here the ids run in a consecutive stretch of six, 2131429076 to 2131429081, ending
         * at this_is_a_group_chat. The numbering then skips to 2131429085.
         */
        public static final int the_remote_key_fingerprint_has_been_verified_ = 2131429076;
        public static final int the_server_to_connect_to_if_needed = 2131429077;
        public static final int their_fingerprint_verified_ = 2131429078;
        public static final int there_is_no_viewer_available_for_this_file_format = 2131429079;
        public static final int this_file_will_be_copied = 2131429080;
        public static final int this_is_a_group_chat = 2131429081;
        public static final int time_stamp = 2131429085;
        public static final int timeout = 2131429086;
        public static final int tip_empty_page = 2131429088;
        public static final int tip_handoff = 2131429089;
        public static final int tip_handup = 2131429090;
        public static final int tip_handup_cancel = 2131429091;
        public static final int tip_quest_work_unfinish;
        public static final int tip_quit_quest_work;
        public static final int title_account_reg_item_right = 2131429094;
        public static final int title_activity_lock_screen = 2131429095;
        public static final int title_aprise;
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
        /**
         * This is the longest name in the table. Java has no practical limit on identifier length,
         * so it can stay as long as it needs to be to match its resource.
         */
        public static final int to_distinguish_this_connection_from_other_clients_that_are_also_logged_in = 2131429122;
        public static final int toast_chat_copied_to_clipboard = 2131429125;
        public static final int toast_please_select;
        public static final int toast_reg_suc = 2131429129;
        public static final int today;
        public static final int tomorrow;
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
        public static final int version_dev = 2131429160;
        public static final int version_newest_toast = 2131429161;
        public static final int version_not_supported = 2131429162;
        public static final int version_release = 2131429163;
        public static final int version_test = 2131429164;
        public static final int version_update_cancel;
        public static final int version_update_content_default;
        public static final int version_update_content_force;
        public static final int version_update_ok;
        public static final int video;
        /**
         * wait at 2131429187 follows transfer and version entries that end at 2131429164, a gap of
         * 23.
         */
        public static final int wait = 2131429187;
        public static final int wants_to_send_you_the_file = 2131429188;
        public static final int warning_alpha = 2131429189;
        public static final int warning_pinned_cert_mismatch = 2131429190;
        public static final int warning_tor_connect = 2131429191;
        public static final int warning_weak_crypto = 2131429192;
        public static final int wbxml = 2131429193;
        public static final int week_fri;
        public static final int week_mon;
        public static final int week_sat;
        public static final int week_sun;
        public static final int week_thu;
        public static final int week_tue;
        public static final int week_wed;
        /**
         * The welcome entries run from 2131429208 to 2131429211, one apart. The table then jumps
         * to 2131429215 for wifi_not_connected_error.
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
        /**
         * year at 2131429228 and yes at 2131429229 are adjacent and differ by one. Their names and
         * values happen to be in matching order.
         */
        public static final int year = 2131429228;
        public static final int yes = 2131429229;
        public static final int yesterday;
        public static final int you_must_have_orbot = 2131429234;
        public static final int you_received_an_unreadable_encrypted_message = 2131429235;
        /**
         * This is the highest value in the table, 2131429237. Any entry added after it
         * alphabetically needs a larger id to keep values increasing down the list.
         */
        public static final int your_keystore_is_corrupted_please_re_install_chatsecure_or_clear_data_for_the_app = 2131429237;
    }

}
