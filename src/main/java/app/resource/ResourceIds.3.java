package app.resource;

/**
 * Groups integer ids by kind in nested classes. Every member is static, so callers read a value as
 * ResourceIds.Strings.name.
 */
public final class ResourceIds {

    /**
     * Ids for text entries, declared in two forms. A field with an initializer is a compile-time
     * constant, and javac copies its value into every class that reads it. A field without one is
     * a blank final, filled in by the static block below and read at run time. Changing an
     * initialized value therefore takes effect in other classes only after they are recompiled.
     */
    public static final class Strings {
        /**
         * From here down to progress_waiting the fields are blank finals. Each must be assigned
         * exactly once in the static block, or the class does not compile. Their values are not
         * constant expressions, so they cannot serve as switch case labels or annotation values.
         * Code that needs those uses must read one of the initialized fields instead.
         */
        public static final int account_not_login_tip;
        public static final int answer_me;
        public static final int answer_member_title;
        public static final int answer_status_handup;
        public static final int answer_status_invoice;
        public static final int app_name;
        public static final int close;
        public static final int confirm_cancel;
        public static final int confirm_exit_lesson;
        public static final int confirm_exit_lesson2;
        public static final int confirm_ok;
        public static final int confirm_retry_after_exit;
        public static final int device_audio_alert;
        public static final int device_audio_tip;
        public static final int device_audiorecord_alert;
        public static final int device_battery_tip;
        public static final int device_camera_tip;
        public static final int device_confirm;
        public static final int device_download_tip;
        public static final int device_has_open;
        public static final int device_memory_tip;
        public static final int device_mic_tip;
        public static final int device_not_open;
        public static final int device_upload_tip;
        public static final int device_wait;
        public static final int error_receiver_name_null;
        public static final int error_receiver_phone_null;
        public static final int error_tip_net_error;
        public static final int exam_attr_answer;//答案
        public static final int exam_attr_answer_default;
        public static final int exam_attr_choice;
        public static final int exam_attr_like;
        public static final int exam_attr_like_value;
        public static final int exam_attr_time;
        public static final int exam_attr_winner;
        public static final int exam_button_flower;
        public static final int help_assistant_busy;
        public static final int help_emergency_result;
        public static final int lesson_change_host;
        public static final int lesson_exit;
        public static final int lesson_image_loading;
        public static final int lesson_init_audio_connecting;
        public static final int lesson_init_audio_prepared;
        public static final int lesson_init_audio_preparing;
        public static final int lesson_init_draw_connected;
        public static final int lesson_init_draw_connecting;
        public static final int lesson_init_draw_error;
        public static final int lesson_init_draw_preparing;
        public static final int lesson_init_draw_reconnecting;
        public static final int lesson_init_draw_switching;
        public static final int lesson_leave_channel;
        public static final int lesson_small_button_passing;
        public static final int lesson_small_button_result;
        public static final int lesson_small_button_target;
        public static final int lesson_small_champion;
        public static final int lesson_small_choice_correct;
        public static final int lesson_small_choice_error;
        public static final int lesson_small_choice_ok;
        public static final int lesson_small_choice_wait;
        public static final int lesson_small_race_champion;
        public static final int lesson_small_race_correct;
        public static final int lesson_small_race_error;
        public static final int lesson_small_status_passing;
        public static final int lesson_small_status_result;
        public static final int lesson_small_status_target;
        public static final int lesson_stat;
        public static final int lesson_stat_title;
        public static final int lesson_state_break_description;
        public static final int lesson_state_break_title;
        public static final int lesson_state_off_description;
        public static final int lesson_state_off_exit;
        public static final int lesson_state_off_hint;
        public static final int lesson_state_wait_description;
        public static final int lesson_state_wait_title;
        public static final int lesson_tool_error;
        public static final int message_contact_joined;
        public static final int message_contact_teacher;
        public static final int message_lesson_locked;
        public static final int message_lesson_unlocked;
        public static final int message_wait_teacher;
        public static final int msg_camera_framework_bug;
        public static final int online_member_title;
        public static final int open_handoff;
        public static final int open_handup;
        public static final int open_handup_cancel;
        public static final int open_handup_count;
        public static final int open_handup_title;
        public static final int open_member_count;
        public static final int open_member_title;
        public static final int open_ready;
        public static final int progress_waiting;
        /**
         * From here the fields carry constant initializers, and their values rise in declaration
         * order. Gaps in the sequence are ids with no name in this class. For example,
         * setup_passphrase_title is 2131428765 and the next, show_all, is 2131428779.
         */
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
        /**
         * This is the first gap. The thirteen values from 2131428766 to 2131428778 are not named
         * here.
         */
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
         * Another gap: sms is 2131428795 and this entry is 2131428917, so the values in between
         * have no name here.
         */
        public static final int sorry_we_cannot_share_that_file_type = 2131428917;
        public static final int ssdk_alipay = 2131428920;
        public static final int ssdk_alipay_client_inavailable = 2131428921;
        public static final int ssdk_baidutieba = 2131428922;
        public static final int ssdk_baidutieba_client_inavailable = 2131428923;
        public static final int ssdk_bluetooth = 2131428924;
        public static final int ssdk_douban = 2131428925;
        public static final int ssdk_dropbox = 2131428926;
        public static final int ssdk_email = 2131428927;
        public static final int ssdk_evernote = 2131428928;
        public static final int ssdk_facebook = 2131428929;
        public static final int ssdk_facebookmessenger = 2131428930;
        public static final int ssdk_facebookmessenger_client_inavailable = 2131428931;
        public static final int ssdk_flickr = 2131428932;
        public static final int ssdk_foursquare = 2131428933;
        public static final int ssdk_google_plus_client_inavailable = 2131428934;
        public static final int ssdk_googleplus = 2131428935;
        public static final int ssdk_instagram = 2131428936;
        public static final int ssdk_instagram_client_inavailable = 2131428937;
        public static final int ssdk_instapager_email_or_password_incorrect = 2131428938;
        public static final int ssdk_instapager_login_html = 2131428939;
        public static final int ssdk_instapaper = 2131428940;
        public static final int ssdk_instapaper_email = 2131428941;
        public static final int ssdk_instapaper_login = 2131428942;
        public static final int ssdk_instapaper_logining = 2131428943;
        public static final int ssdk_instapaper_pwd = 2131428944;
        public static final int ssdk_kaixin = 2131428945;
        public static final int ssdk_kakaostory = 2131428946;
        public static final int ssdk_kakaostory_client_inavailable = 2131428947;
        public static final int ssdk_kakaotalk = 2131428948;
        public static final int ssdk_kakaotalk_client_inavailable = 2131428949;
        public static final int ssdk_laiwang = 2131428950;
        public static final int ssdk_laiwang_client_inavailable = 2131428951;
        public static final int ssdk_laiwangmoments = 2131428952;
        public static final int ssdk_line = 2131428953;
        public static final int ssdk_line_client_inavailable = 2131428954;
        public static final int ssdk_linkedin = 2131428955;
        public static final int ssdk_mingdao = 2131428956;
        public static final int ssdk_mingdao_share_content = 2131428957;
        public static final int ssdk_neteasemicroblog = 2131428958;
        public static final int ssdk_oks_cancel = 2131428959;
        public static final int ssdk_oks_confirm = 2131428960;
        public static final int ssdk_oks_contacts = 2131428961;
        public static final int ssdk_oks_multi_share = 2131428962;
        public static final int ssdk_oks_pull_to_refresh = 2131428963;
        public static final int ssdk_oks_refreshing = 2131428964;
        public static final int ssdk_oks_release_to_refresh = 2131428965;
        public static final int ssdk_oks_share = 2131428966;
        public static final int ssdk_oks_share_canceled = 2131428967;
        public static final int ssdk_oks_share_completed = 2131428968;
        public static final int ssdk_oks_share_failed = 2131428969;
        public static final int ssdk_oks_sharing = 2131428970;
        public static final int ssdk_pinterest = 2131428971;
        public static final int ssdk_pinterest_client_inavailable = 2131428972;
        public static final int ssdk_pocket = 2131428973;
        public static final int ssdk_qq = 2131428974;
        public static final int ssdk_qq_client_inavailable = 2131428975;
        public static final int ssdk_qzone = 2131428976;
        public static final int ssdk_renren = 2131428977;
        public static final int ssdk_share_to_baidutieba = 2131428978;
        public static final int ssdk_share_to_mingdao = 2131428979;
        public static final int ssdk_share_to_qq = 2131428980;
        public static final int ssdk_share_to_qzone = 2131428981;
        public static final int ssdk_share_to_qzone_default = 2131428982;
        public static final int ssdk_shortmessage = 2131428983;
        public static final int ssdk_sinaweibo = 2131428984;
        public static final int ssdk_sohumicroblog = 2131428985;
        public static final int ssdk_sohusuishenkan = 2131428986;
        public static final int ssdk_tencentweibo = 2131428987;
        public static final int ssdk_tumblr = 2131428988;
        public static final int ssdk_twitter = 2131428989;
        public static final int ssdk_use_login_button = 2131428990;
        public static final int ssdk_vkontakte = 2131428991;
        public static final int ssdk_website = 2131428992;
        public static final int ssdk_wechat = 2131428993;
        public static final int ssdk_wechat_client_inavailable = 2131428994;
        public static final int ssdk_wechatfavorite = 2131428995;
        public static final int ssdk_wechatmoments = 2131428996;
        public static final int ssdk_weibo_oauth_regiseter = 2131428997;
        public static final int ssdk_weibo_upload_content = 2131428998;
        public static final int ssdk_whatsapp = 2131428999;
        public static final int ssdk_whatsapp_client_inavailable = 2131429000;
        public static final int ssdk_yixin = 2131429001;
        public static final int ssdk_yixin_client_inavailable = 2131429002;
        public static final int ssdk_yixinmoments = 2131429003;
        public static final int ssdk_youdao = 2131429004;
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
        /**
         * These two are blank finals inside the initialized run. Their values, 2131429015 and
         * 2131429016, are set in the static block. They fill the gap between stopping_otr_chat
         * (2131429014) and study_task (2131429017), so the whole list stays in ascending order. A
         * new value here must not collide with either neighbour.
         */
        public static final int student_moveto_background;
        public static final int student_moveto_foreground;
        public static final int study_task = 2131429017;
        public static final int subject_all = 2131429018;
        public static final int subject_dl = 2131429019;
        public static final int subject_english = 2131429020;
        public static final int subject_huaxue = 2131429022;
        public static final int subject_ls = 2131429024;
        public static final int subject_math = 2131429025;
        public static final int subject_null = 2131429027;
        public static final int subject_other = 2131429028;
        public static final int subject_sw = 2131429029;
        public static final int subject_wuli = 2131429030;
        public static final int subject_yuwen = 2131429032;
        public static final int subject_zz = 2131429033;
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
        public static final int tab_course = 2131429044;
        public static final int tab_course_recommand = 2131429046;
        public static final int tab_homework = 2131429047;
        public static final int tab_mine = 2131429049;
        public static final int tab_schedule = 2131429052;
        public static final int take_pic = 2131429057;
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
        public static final int time_stamp = 2131429085;
        public static final int timeout = 2131429086;
        public static final int tip_handoff = 2131429089;
        public static final int tip_handup = 2131429090;
        public static final int tip_handup_cancel = 2131429091;
        public static final int tip_quest_work_unfinish = 2131429092;
        public static final int tip_quit_quest_work = 2131429093;
        public static final int title_account_reg_item_right = 2131429094;
        public static final int title_activity_lock_screen = 2131429095;
        public static final int title_aprise = 2131429096;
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
        public static final int toast_please_select = 2131429127;
        public static final int toast_reg_suc = 2131429129;
        public static final int today = 2131429130;
        public static final int tomorrow = 2131429131;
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
        public static final int version_update_cancel = 2131429165;
        public static final int version_update_content_default = 2131429166;
        public static final int version_update_content_force = 2131429167;
        public static final int version_update_ok = 2131429168;
        public static final int video_panel_confirm_control_close_video_message = 2131429170;
        public static final int video_panel_confirm_control_open_video_message = 2131429171;
        /**
         * This blank final gets 2131429172 in the static block, between 2131429171 above and
         * 2131429173 below.
         */
        public static final int video_panel_confirm_open_video_message;
        public static final int video_panel_consultant = 2131429173;
        /**
         * These four blank finals get 2131429174 through 2131429177, which fills the run up to
         * video_panel_float_window_permission_needed (2131429178).
         */
        public static final int video_panel_consultant_presence_invoice;
        public static final int video_panel_consultant_presence_normal;
        public static final int video_panel_consultant_video_off;
        public static final int video_panel_consultant_video_on;
        public static final int video_panel_float_window_permission_needed = 2131429178;
        /**
         * These four blank finals get 2131429179 through 2131429182, ending just below
         * video_panel_teacher (2131429183).
         */
        public static final int video_panel_me;
        public static final int video_panel_status_mute;
        public static final int video_panel_status_offline;
        public static final int video_panel_status_online;
        public static final int video_panel_teacher = 2131429183;
        /**
         * This blank final gets 2131429187. The next initialized value is 2131429188.
         */
        public static final int wait;
        public static final int wants_to_send_you_the_file = 2131429188;
        public static final int warning_alpha = 2131429189;
        public static final int warning_pinned_cert_mismatch = 2131429190;
        public static final int warning_tor_connect = 2131429191;
        public static final int warning_weak_crypto = 2131429192;
        public static final int wbxml = 2131429193;
        public static final int week_fri = 2131429199;
        public static final int week_mon = 2131429200;
        public static final int week_sat = 2131429201;
        public static final int week_sun = 2131429202;
        public static final int week_thu = 2131429203;
        public static final int week_tue = 2131429204;
        public static final int week_wed = 2131429205;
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
        public static final int yesterday = 2131429230;
        public static final int you_must_have_orbot = 2131429234;
        public static final int you_received_an_unreadable_encrypted_message = 2131429235;
        public static final int your_keystore_is_corrupted_please_re_install_chatsecure_or_clear_data_for_the_app = 2131429237;

        static {
            // This block runs once, when Strings is first initialized. Reading one of the blank
            // finals triggers that initialization. Reading an initialized constant does not,
            // because its value was already copied into the caller. The assignments here follow
            // declaration order, though Java does not require it. Each blank final must still be
            // assigned exactly once, since a second assignment or a missing one is a compile
            // error. Each value here should also stay distinct from every other field in Strings.
            // Callers compare ids as plain ints, so two names sharing a value could not be told
            // apart.
            account_not_login_tip = 2131427380;
            answer_me = 2131427783;
            answer_member_title = 2131427784;
            answer_status_handup = 2131427787;
            answer_status_invoice = 2131427788;
            app_name = 2131427791;
            close = 2131427859;
            confirm_cancel = 2131427898;
            confirm_exit_lesson = 2131427902;
            confirm_exit_lesson2 = 2131427903;
            confirm_ok = 2131427907;
            confirm_retry_after_exit = 2131427910;
            //设备提醒
            device_audio_alert = 2131427968;
            device_audio_tip = 2131427970;
            device_audiorecord_alert = 2131427971;
            device_battery_tip = 2131427973;
            device_camera_tip = 2131427975;
            device_confirm = 2131427976;
            device_download_tip = 2131427979;
            device_has_open = 2131427980;
            device_memory_tip = 2131427983;
            device_mic_tip = 2131427985;
            device_not_open = 2131427986;
            device_upload_tip = 2131427990;
            device_wait = 2131427991;
            error_receiver_name_null = 2131428049;
            error_receiver_phone_null = 2131428050;
            // The error ids stop at 2131428058 and the exam ids start at 2131428062, so three
            // values in between have no name here.
            error_tip_net_error = 2131428058;
            exam_attr_answer = 2131428062;
            exam_attr_answer_default = 2131428063;
            exam_attr_choice = 2131428064;
            exam_attr_like = 2131428066;
            exam_attr_like_value = 2131428068;
            exam_attr_time = 2131428069;
            exam_attr_winner = 2131428071;
            exam_button_flower = 2131428073;
            help_assistant_busy = 2131428169;
            help_emergency_result = 2131428172;
            lesson_change_host = 2131428257;
            lesson_exit = 2131428258;
            lesson_image_loading = 2131428260;
            lesson_init_audio_connecting = 2131428261;
            lesson_init_audio_prepared = 2131428262;
            lesson_init_audio_preparing = 2131428263;
            lesson_init_draw_connected = 2131428264;
            lesson_init_draw_connecting = 2131428265;
            lesson_init_draw_error = 2131428266;
            lesson_init_draw_preparing = 2131428268;
            lesson_init_draw_reconnecting = 2131428269;
            lesson_init_draw_switching = 2131428270;
            lesson_leave_channel = 2131428274;
            lesson_small_button_passing = 2131428281;
            lesson_small_button_result = 2131428282;
            lesson_small_button_target = 2131428283;
            lesson_small_champion = 2131428284;
            lesson_small_choice_correct = 2131428285;
            lesson_small_choice_error = 2131428286;
            lesson_small_choice_ok = 2131428287;
            lesson_small_choice_wait = 2131428288;
            lesson_small_race_champion = 2131428289;
            lesson_small_race_correct = 2131428290;
            lesson_small_race_error = 2131428291;
            lesson_small_status_passing = 2131428292;
            lesson_small_status_result = 2131428293;
            lesson_small_status_target = 2131428294;
            lesson_stat = 2131428295;
            lesson_stat_title = 2131428296;
            lesson_state_break_description = 2131428297;
            lesson_state_break_title = 2131428298;
            lesson_state_off_description = 2131428299;
            lesson_state_off_exit = 2131428300;
            lesson_state_off_hint = 2131428301;
            lesson_state_wait_description = 2131428303;
            lesson_state_wait_title = 2131428304;
            // lesson_tool_error jumps to 2131428328 from lesson_state_wait_title at 2131428304,
            // unlike the near-consecutive lesson entries above it.
            lesson_tool_error = 2131428328;
            message_contact_joined = 2131428418;
            message_contact_teacher = 2131428419;
            message_lesson_locked = 2131428420;
            message_lesson_unlocked = 2131428421;
            message_wait_teacher = 2131428423;
            msg_camera_framework_bug = 2131428449;
            online_member_title = 2131428491;
            open_handoff = 2131428493;
            open_handup = 2131428494;
            open_handup_cancel = 2131428495;
            open_handup_count = 2131428496;
            open_handup_title = 2131428497;
            open_member_count = 2131428498;
            open_member_title = 2131428499;
            open_ready = 2131428501;
            // This is the last assignment for the first run of blank finals. Its value,
            // 2131428622, is below setting_basic (2131428744), which keeps that run in ascending
            // order ahead of the initialized fields.
            progress_waiting = 2131428622;
            // These assignments belong to fields declared among the initialized ones further up.
            // They sit here because a blank final can only be given its value in a static
            // initializer, not beside its declaration.
            student_moveto_background = 2131429015;
            student_moveto_foreground = 2131429016;
            // The video panel assignments below fill the gaps left among the initialized
            // video_panel fields. For example, 2131429172 fits between 2131429171 and 2131429173.
            video_panel_confirm_open_video_message = 2131429172;
            video_panel_consultant_presence_invoice = 2131429174;
            video_panel_consultant_presence_normal = 2131429175;
            video_panel_consultant_video_off = 2131429176;
            video_panel_consultant_video_on = 2131429177;
            video_panel_me = 2131429179;
            video_panel_status_mute = 2131429180;
            video_panel_status_offline = 2131429181;
            video_panel_status_online = 2131429182;
            // wait takes 2131429187. The fields declared just before and after it hold 2131429183
            // and 2131429188.
            wait = 2131429187;
        }
    }
}
