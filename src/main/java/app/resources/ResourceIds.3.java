package app.resources;

// Nested classes that map string and raw resource names to their numeric identifiers.
public final class ResourceIds {

    /**
     * Raw resource ids. Each value is a compile-time constant, so Java copies the number into
     * every class that reads it. Changing a value here has no effect on already compiled callers
     * until they are rebuilt too.
     */
    public static final class RawResourceIds {
        /**
         * The raw ids run from 2131361792 up to 2131361812. The string ids start at 2131428600,
         * which is 66788 above the largest raw id. The two ranges do not overlap, so among the
         * values shown, an int matches at most one constant in at most one of the two classes.
         */
        public static final int aliwx_itemmatch = 2131361792;
        public static final int aliwx_play_completed = 2131361793;
        public static final int aliwx_sent = 2131361794;
        public static final int arimo = 2131361795;
        public static final int arimob = 2131361796;
        public static final int arimobi = 2131361797;
        public static final int arimoi = 2131361798;
        public static final int cmaps = 2131361799;
        public static final int cmyk_rgb = 2131361800;
        public static final int cousine = 2131361801;
        public static final int cousineb = 2131361802;
        public static final int cousinebi = 2131361803;
        public static final int cousinei = 2131361804;
        /**
         * The values are not contiguous. cousinei is 2131361804 and rdf008 is 2131361806, so no
         * constant here equals 2131361805. Code must not step from one id to the next by adding 1
         * or compute an id from a position in this list.
         */
        public static final int rdf008 = 2131361806;
        public static final int rdf013 = 2131361807;
        public static final int tinos = 2131361808;
        public static final int tinosb = 2131361809;
        public static final int tinosbi = 2131361810;
        public static final int tinosi = 2131361811;
        /**
         * umaps holds the largest raw value, 2131361812. There are 20 raw constants spread over 21
         * consecutive values, so an array sized from the first and last value would have one slot
         * that matches no name.
         */
        public static final int umaps = 2131361812;
    }

    /**
     * String ids. Like the raw ids, each is a static final int with a literal value, so each can
     * serve as a case label in a switch. No two constants in this class share a value, so a switch
     * over all of them compiles without duplicate-case errors.
     */
    public static final class StringIds {
        /**
         * Names are listed in ascending alphabetical order, and the values rise strictly in the
         * same order throughout this class. The smallest value is this one, 2131428600.
         */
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
        /**
         * This is another gap: price_unit is 2131428618 and progress_waiting is 2131428622, so the
         * three values in between belong to no constant here. The distance between two ids says
         * nothing about how many names lie between them.
         */
        public static final int progress_waiting = 2131428622;
        public static final int prompt_create_new_account_ = 2131428623;
        public static final int provider_full_name_pp = 2131428624;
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
        /**
         * Each name is referenced exactly as spelled. Renaming a constant breaks every reference
         * to it at compile time, while keeping the name and changing the value breaks nothing at
         * compile time.
         */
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
         * This is the widest jump in the class. sms is 2131428795 and this entry is 2131428917,
         * 122 higher. Because of such gaps, a range check between the first and last value tells
         * whether an int could be a string id here, but not whether it is one.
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
        /**
         * The digits in these names are part of the identifiers and carry no meaning for the
         * values. step1_total2 is 2131429012 and step2_total2 is 2131429013, adjacent like any
         * other pair of neighbours in name order.
         */
        public static final int step1_total2 = 2131429012;
        public static final int step2_total2 = 2131429013;
        public static final int stopping_otr_chat = 2131429014;
        public static final int student_moveto_background = 2131429015;
        public static final int student_moveto_foreground = 2131429016;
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
        public static final int tae_sdk_login_qr_icon_close = 2131429053;
        public static final int tae_sdk_login_qr_icon_taobao = 2131429054;
        public static final int tae_sdk_qr_login_icon_password = 2131429055;
        public static final int tae_sdk_qr_login_icon_scan = 2131429056;
        public static final int take_pic = 2131429057;
        /**
         * tcp and tcp_port_for_xmpp_server are 2131429062 and 2131429063. A shared prefix in the
         * name does not group the values beyond what alphabetical order already gives.
         */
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
        public static final int video_panel_confirm_open_video_message = 2131429172;
        public static final int video_panel_consultant = 2131429173;
        public static final int video_panel_consultant_presence_invoice = 2131429174;
        public static final int video_panel_consultant_presence_normal = 2131429175;
        public static final int video_panel_consultant_video_off = 2131429176;
        public static final int video_panel_consultant_video_on = 2131429177;
        public static final int video_panel_float_window_permission_needed = 2131429178;
        public static final int video_panel_me = 2131429179;
        public static final int video_panel_status_mute = 2131429180;
        public static final int video_panel_status_offline = 2131429181;
        public static final int video_panel_status_online = 2131429182;
        public static final int video_panel_teacher = 2131429183;
        public static final int wait = 2131429187;
        public static final int wants_to_send_you_the_file = 2131429188;
        public static final int warning_alpha = 2131429189;
        public static final int warning_pinned_cert_mismatch = 2131429190;
        public static final int warning_tor_connect = 2131429191;
        public static final int warning_weak_crypto = 2131429192;
        public static final int wbxml = 2131429193;
        /**
         * The week names are sorted alphabetically, not by weekday. week_fri has the lowest value,
         * 2131429199, and week_wed has the highest, 2131429205. Code that needs weekday order
         * cannot get it by sorting these ids.
         */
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
        /**
         * This is the largest string value, 2131429237. Every constant in both classes is positive
         * and below Integer.MAX_VALUE (2147483647) by more than 16 million, so comparisons and
         * subtraction between any two of them cannot overflow. Zero and negative ints never equal
         * any constant here.
         */
        public static final int your_keystore_is_corrupted_please_re_install_chatsecure_or_clear_data_for_the_app = 2131429237;
    }
}
