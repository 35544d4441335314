package com.nordabex.android.student;

/**
 * Holder for compile-time constants only, with no state and no methods. Each field is a static
 * final int set from a literal, so the Java compiler copies the number into every class that reads
 * it. A class built against one set of values keeps those numbers until it is compiled again
 * against the new table. Being constant expressions, the fields can also serve as case labels, and
 * two equal values in one switch would then fail to compile.
 */
public final class Units {
    /** String resource ids. */
    public static final class StringIds {
        /**
         * Values climb by exactly one per entry, in the same order as the names sorted by raw
         * character code rather than dictionary order. The notes further down mark the spots where
         * that order is easy to misread. A new entry belongs at its sorted position; giving it the
         * next free value after the end leaves names and numbers out of step. All values are
         * positive and sit about 16 million below Integer.MAX_VALUE (2147483647), so they fit an
         * int without wrapping.
         */
        public static final int schedule_lesson_num = 2131428702;

        public static final int schedule_lesson_start = 2131428703;

        public static final int schedule_lesson_status = 2131428704;

        public static final int schedule_lesson_subject = 2131428705;

        public static final int schedule_lesson_teacher = 2131428706;

        public static final int schedule_lesson_time = 2131428707;

        public static final int schedule_lesson_time2 = 2131428708;

        public static final int schedule_lesson_type = 2131428709;

        public static final int schedule_month = 2131428710;

        public static final int schedule_month_lesson_more = 2131428711;

        public static final int schedule_week = 2131428712;

        public static final int school = 2131428713;

        public static final int school_high = 2131428714;

        /**
         * Each *_space name is its own constant. It sits next to its plain counterpart only
         * because of sort order: school_high is 2131428714 and school_high_space is 2131428715,
         * and neither value is computed from the other.
         */
        public static final int school_high_space = 2131428715;

        public static final int school_middle = 2131428716;

        public static final int school_middle_space = 2131428717;

        public static final int school_primary = 2131428718;

        public static final int school_primary_space = 2131428719;

        public static final int search_button_text = 2131428720;

        public static final int search_hint = 2131428721;

        public static final int search_label = 2131428722;

        public static final int second = 2131428723;

        public static final int select_a_friend = 2131428724;

        public static final int select_contact = 2131428725;

        public static final int select_domain_new_account = 2131428726;

        public static final int select_link_title = 2131428727;

        public static final int select_one_plat_at_least = 2131428728;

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

        public static final int shake2share = 2131428766;

        public static final int share = 2131428767;

        public static final int share_canceled = 2131428768;

        public static final int share_completed = 2131428769;

        public static final int share_failed = 2131428770;

        public static final int share_to = 2131428771;

        public static final int share_to_baidutieba = 2131428772;

        public static final int share_to_mingdao = 2131428773;

        public static final int share_to_qq = 2131428774;

        public static final int share_to_qzone = 2131428775;

        public static final int share_to_qzone_default = 2131428776;

        public static final int sharing = 2131428777;

        public static final int shortmessage = 2131428778;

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

        public static final int sinaweibo = 2131428790;

        public static final int skip = 2131428791;

        public static final int smp_question_hint = 2131428792;

        public static final int smp_question_summary = 2131428793;

        public static final int smp_question_title = 2131428794;

        public static final int sms = 2131428795;

        /**
         * The double underscore sorts ahead of
         * sobot_after_consultation_to_evaluate_custome_service because '_' (95) is below every
         * lowercase letter ('a' is 97). That gives this name the lowest sobot_ id, 2131428796.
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
         * Mixed case counts by code too. 'T' (84) is below '_' (95), so sobot_voiceTooLong comes
         * before sobot_voice_can_not_be_less_than_one_second and takes the smaller id: 2131428908
         * against 2131428909. A case-insensitive sort would put the two the other way round.
         */
        public static final int sobot_voiceTooLong = 2131428908;

        public static final int sobot_voice_can_not_be_less_than_one_second = 2131428909;

        public static final int sobot_wait_full = 2131428910;

        public static final int sobot_welcome = 2131428911;

        public static final int sobot_what_are_the_problems = 2131428912;

        public static final int sobot_yes = 2131428913;

        public static final int sobot_you_can = 2131428914;

        public static final int sohumicroblog = 2131428915;

        public static final int sohusuishenkan = 2131428916;

        public static final int sorry_we_cannot_share_that_file_type = 2131428917;

        public static final int sort_price = 2131428918;

        public static final int space_one = 2131428919;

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

        /**
         * '_' (95) is below 'p' (112), so ssdk_google_plus_client_inavailable sorts before
         * ssdk_googleplus and takes the smaller id, even though ssdk_googleplus is the shorter
         * name.
         */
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

        /**
         * The ssdk_share_to_ entries are separate constants from the share_to_ entries near the
         * top of the s section, with their own ids. For example, the share_to_ entry at 2131428774
         * has its ssdk_share_to_ twin at 2131428980. Code that reads one never sees a change made
         * to the other.
         */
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

        public static final int student_moveto_background = 2131429015;

        public static final int student_moveto_foreground = 2131429016;

        public static final int study_task = 2131429017;

        public static final int subject_all = 2131429018;

        public static final int subject_dl = 2131429019;

        public static final int subject_english = 2131429020;

        public static final int subject_english_space = 2131429021;

        public static final int subject_huaxue = 2131429022;

        public static final int subject_huaxue_space = 2131429023;

        public static final int subject_ls = 2131429024;

        public static final int subject_math = 2131429025;

        public static final int subject_math_space = 2131429026;

        public static final int subject_null = 2131429027;

        public static final int subject_other = 2131429028;

        public static final int subject_sw = 2131429029;

        public static final int subject_wuli = 2131429030;

        public static final int subject_wuli_space = 2131429031;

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

        public static final int tab_course_main = 2131429045;

        public static final int tab_course_recommand = 2131429046;

        public static final int tab_homework = 2131429047;

        public static final int tab_mall = 2131429048;

        public static final int tab_mine = 2131429049;

        public static final int tab_package_info = 2131429050;

        public static final int tab_package_outline = 2131429051;

        public static final int tab_schedule = 2131429052;

        public static final int tae_sdk_login_qr_icon_close = 2131429053;

        public static final int tae_sdk_login_qr_icon_taobao = 2131429054;

        public static final int tae_sdk_qr_login_icon_password = 2131429055;

        public static final int tae_sdk_qr_login_icon_scan = 2131429056;

        public static final int take_pic = 2131429057;

        public static final int taobao_1v1 = 2131429058;

        public static final int taobao_category_all = 2131429059;

        public static final int taobao_category_subject = 2131429060;

        public static final int taobao_item_count = 2131429061;

        public static final int tcp = 2131429062;

        public static final int tcp_port_for_xmpp_server = 2131429063;

        public static final int teach_time = 2131429064;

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

        public static final int tencentweibo = 2131429075;

        public static final int the_remote_key_fingerprint_has_been_verified_ = 2131429076;

        public static final int the_server_to_connect_to_if_needed = 2131429077;

        public static final int their_fingerprint_verified_ = 2131429078;

        public static final int there_is_no_viewer_available_for_this_file_format = 2131429079;

        public static final int this_file_will_be_copied = 2131429080;

        public static final int this_is_a_group_chat = 2131429081;

        /**
         * Names compare as text, not as numbers. "time_14" and "time_18" sort ahead of "time_8"
         * because '1' is below '8', so time_8 holds the largest of the three ids, 2131429084.
         */
        public static final int time_14 = 2131429082;

        public static final int time_18 = 2131429083;

        public static final int time_8 = 2131429084;

        public static final int time_stamp = 2131429085;

        public static final int timeout = 2131429086;

        public static final int tip_course_doing = 2131429087;

        public static final int tip_empty_page = 2131429088;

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

        public static final int title_confirm_order = 2131429099;

        public static final int title_course_consult = 2131429100;

        public static final int title_course_set = 2131429101;

        public static final int title_fill_info = 2131429102;

        public static final int title_gift_info = 2131429103;

        public static final int title_homework = 2131429104;

        public static final int title_how_get_prise = 2131429105;

        public static final int title_order_contract = 2131429106;

        public static final int title_order_info = 2131429107;

        public static final int title_pay_bank = 2131429108;

        public static final int title_pay_scan = 2131429109;

        public static final int title_pay_suc = 2131429110;

        /**
         * This is the highest id in the table. 2131429111 - 2131428702 = 409, and there are 410
         * constants from schedule_lesson_num down to here, so every value in that range is used
         * exactly once, with no gaps and no repeats. Adding or removing a name in the middle
         * without renumbering the rest breaks that one-to-one run.
         */
        public static final int title_quiz = 2131429111;
    }
}
