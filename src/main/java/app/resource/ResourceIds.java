package app.resource;

/**
 * Holds only nested classes of int ids, one per kind of resource. It is final, so it cannot be
 * subclassed.
 */
public final class ResourceIds {
	/** Style resource ids. */
	public static final class StyleIds
	{
		/**
		 * Every field here with a literal initializer is a compile-time constant, so code compiled
		 * against it keeps its own copy of the number. After a value changes here, every user must
		 * be recompiled or it goes on using the old number.
		 */
		public final static int AboutText = 2131492864;
		public final static int AppBaseTheme = 2131492880;
		public final static int AppTheme = 2131492881;
		public final static int AppThemeShare = 2131492882;
		public final static int BoardButton = 2131492883;
		public final static int BoldText = 2131492884;
		/**
		 * Not every number in the range has a name. 2131492885 falls between BoldText and
		 * ButtonBlueLarge with no field. 2131492888 after ButtonBlueLargeBase and 2131492894 to
		 * 2131492896 after ConnectionButton are likewise unnamed.
		 */
		public final static int ButtonBlueLarge = 2131492886;
		public final static int ButtonBlueLargeBase = 2131492887;
		public final static int ButtonGrayLarge = 2131492889;
		public final static int ButtonMedium = 2131492890;
		public final static int ButtonMediumUnable = 2131492891;
		public final static int CommonLinearLayout = 2131492892;
		public final static int ConnectionButton = 2131492893;
		public final static int DialogBodyLl = 2131492897;
		public final static int DialogBodyLlWhite = 2131492898;
		public final static int DialogEndLl = 2131492899;
		/**
		 * Declared without an initializer and set in the static block below, so this is not a
		 * compile-time constant. It cannot be a switch case label or an annotation value, and
		 * users read it from StyleIds after class initialization rather than keeping their own
		 * copy.
		 */
		public final static int DialogTheme;
		public final static int DialogThemeFullScreen = 2131492901;
		/**
		 * Same blank-final form as DialogTheme. Its value, 2131492902, sits between
		 * DialogThemeFullScreen (2131492901) and EditText (2131492903), so the ascending order
		 * still holds.
		 */
		public final static int DialogThemeLight;
		public final static int EditText = 2131492903;
		public final static int EditTextBase = 2131492904;
		public final static int EditTextBgNull = 2131492905;
		public final static int EditTextLarge = 2131492906;
		public final static int ForwardImg = 2131492907;
		public final static int Gallery = 2131492908;
		public final static int HeadLeftView = 2131492909;
		public final static int HeaderText = 2131492910;
		public final static int HorizontalButton = 2131492911;
		public final static int ListItem = 2131492913;
		public final static int MonthView = 2131492915;
		public final static int MonthView_Cell = 2131492916;
		public final static int MonthView_Day = 2131492917;
		public final static int MonthView_Days = 2131492918;
		public final static int MonthView_Grid = 2131492919;
		public final static int MonthView_Root = 2131492920;
		public final static int MonthView_Title = 2131492921;
		public final static int PopupText = 2131492923;
		public final static int QuestChoice = 2131492924;
		public final static int SettingGroupContainer = 2131492926;
		public final static int SettingGroupItem = 2131492927;
		public final static int SettingGroupSplitter = 2131492928;
		public final static int SettingItemBaseText = 2131492929;
		public final static int SettingItemSingle = 2131492930;
		public final static int SingleText = 2131492931;
		public final static int TODOText = 2131492932;
		public final static int TabHeadRl = 2131492933;
		public final static int TabHeadTitleTxt = 2131492934;
		public final static int TabHeadTxt = 2131492935;
		public final static int TextAction = 2131492936;
		public final static int TextBlackMedium = 2131492937;
		public final static int TextBlackSmall = 2131492938;
		public final static int TextBlackSmallx = 2131492939;
		public final static int TextBlackSmallxBase = 2131492940;
		public final static int TextBlackSmallxReceiver = 2131492941;
		public final static int TextBlueMedium = 2131492942;
		public final static int TextBlueMediumBase = 2131492943;
		public final static int TextBlueSmall = 2131492944;
		public final static int TextBlueSmallx = 2131492945;
		public final static int TextBlueSmallxBase = 2131492946;
		public final static int TextGrayMedium = 2131492947;
		public final static int TextGrayMediumBase = 2131492948;
		public final static int TextGraySmall = 2131492949;
		public final static int TextGraySmallBase = 2131492950;
		public final static int TextGraySmallChoice = 2131492951;
		public final static int TextGraySmallx = 2131492952;
		public final static int TextGraySmallxBase = 2131492953;
		public final static int TextGreenMediumBase = 2131492954;
		public final static int TextGreenSmallx = 2131492955;

		static {
			// Java requires each blank static final to be assigned exactly once in the
			// initializer. This block runs once, when StyleIds is first initialized, so both
			// values are fixed before other code reads them. 2131492900 falls between DialogEndLl
			// (2131492899) and DialogThemeFullScreen (2131492901), matching the declaration order.
			DialogTheme = 2131492900;
			DialogThemeLight = 2131492902;
		}
	}

	/** String resource ids. */
	public static final class StringIds{
		/**
		 * String ids, like the style ids, are distinct and ascend in declaration order, starting
		 * at 2131427328. Fields with literal initializers are compile-time constants, so their
		 * values are copied into the code that uses them.
		 */
		public final static int KEY_PREF_LANGUAGE_SUMMARY = 2131427328;
		public final static int KEY_PREF_LANGUAGE_TITLE = 2131427329;
		public final static int _open_conversations = 2131427330;
		public final static int _resent_ = 2131427331;
		public final static int _via_orbot = 2131427332;
		public final static int about_link = 2131427333;
		public final static int about_otr = 2131427334;
		public final static int about_otr_title = 2131427335;
		public final static int about_security = 2131427336;
		public final static int about_security_title = 2131427337;
		public final static int about_welcome = 2131427338;
		public final static int about_welcome_title = 2131427339;
		public final static int accept_invitation = 2131427340;
		public final static int accept_transfer_ = 2131427341;
		public final static int account = 2131427342;
		public final static int account_account_login = 2131427343;
		public final static int account_address = 2131427344;
		public final static int account_book_version = 2131427345;
		public final static int account_burner_button = 2131427346;
		public final static int account_burner_full = 2131427347;
		public final static int account_cancel = 2131427348;
		public final static int account_confirm = 2131427349;
		public final static int account_existing_full = 2131427351;
		public final static int account_find_pwd = 2131427356;
		public final static int account_find_pwd_alert_1 = 2131427357;
		public final static int account_find_pwd_alert_2 = 2131427358;
		public final static int account_find_pwd_step1 = 2131427359;
		public final static int account_find_pwd_step2 = 2131427360;
		public final static int account_find_pwd_step3 = 2131427361;
		public final static int account_forget_pwd = 2131427362;
		public final static int account_get_verifycode = 2131427363;
		public final static int account_gift = 2131427364;
		public final static int account_google_full = 2131427365;
		public final static int account_grade = 2131427366;
		public final static int account_input_grade = 2131427367;
		public final static int account_input_pone = 2131427368;
		public final static int account_input_pwd = 2131427369;
		public final static int account_input_pwd_again = 2131427370;
		public final static int account_input_region = 2131427371;
		public final static int account_input_verify_code = 2131427372;
		public final static int account_login = 2131427374;
		public final static int account_login_space = 2131427375;
		public final static int account_name = 2131427376;
		public final static int account_new_button = 2131427377;
		public final static int account_new_full = 2131427378;
		public final static int account_next = 2131427379;
		public final static int account_not_login_tip;
		public final static int account_phone = 2131427381;
		public final static int account_phone_tip = 2131427383;
		public final static int account_praise = 2131427384;
		public final static int account_quiz = 2131427387;
		public final static int account_reg = 2131427388;
		public final static int account_reg_info = 2131427389;
		public final static int account_reg_item_left = 2131427390;
		public final static int account_reg_item_right = 2131427391;
		public final static int account_reset_pwd = 2131427396;
		public final static int account_select_type = 2131427399;
		public final static int account_send_again = 2131427400;
		public final static int account_service_item = 2131427401;
		public final static int account_settings_title = 2131427402;
		public final static int account_setup_advanced_button = 2131427403;
		public final static int account_setup_advanced_enc_auto = 2131427404;
		public final static int account_setup_advanced_enc_force = 2131427405;
		public final static int account_setup_advanced_enc_off = 2131427406;
		public final static int account_setup_advanced_enc_req = 2131427407;
		public final static int account_setup_error_connectivity = 2131427408;
		public final static int account_setup_error_keypair = 2131427409;
		public final static int account_setup_error_server = 2131427410;
		public final static int account_setup_error_validating = 2131427411;
		public final static int account_setup_example_email_address = 2131427412;
		public final static int account_setup_new_username = 2131427413;
		public final static int account_setup_password = 2131427414;
		public final static int account_setup_password_confirm = 2131427415;
		public final static int account_setup_pers_auto_off = 2131427416;
		public final static int account_setup_pers_auto_on = 2131427417;
		public final static int account_setup_pers_auto_title = 2131427418;
		public final static int account_setup_pers_now_off = 2131427419;
		public final static int account_setup_pers_now_on = 2131427420;
		public final static int account_setup_pers_now_title = 2131427421;
		public final static int account_setup_pers_pw_off = 2131427422;
		public final static int account_setup_pers_pw_on = 2131427423;
		public final static int account_setup_pers_pw_title = 2131427424;
		public final static int account_setup_pers_sub = 2131427425;
		public final static int account_setup_personal_alias_sub = 2131427426;
		public final static int account_setup_personal_alias_title = 2131427427;
		public final static int account_setup_personal_profile_sub = 2131427428;
		public final static int account_setup_personal_profile_title = 2131427429;
		public final static int account_setup_personal_sub = 2131427430;
		public final static int account_setup_service_provider = 2131427431;
		public final static int account_setup_signin_a = 2131427432;
		public final static int account_setup_signin_b = 2131427433;
		public final static int account_setup_signin_c = 2131427434;
		public final static int account_setup_title = 2131427435;
		public final static int account_title_phone = 2131427436;
		public final static int account_title_reg = 2131427437;
		public final static int account_title_select_book_version = 2131427438;
		public final static int account_title_set_pwd = 2131427439;
		public final static int account_title_verifycode = 2131427440;
		public final static int account_verify_code_have_sended = 2131427441;
		public final static int account_verifycode_index_tip = 2131427442;
		public final static int account_verifycode_sending = 2131427443;
		public final static int account_verifying = 2131427444;
		public final static int account_wifi_button = 2131427445;
		public final static int account_wifi_full = 2131427446;
		public final static int account_wizard_account_body = 2131427447;
		public final static int account_wizard_account_title = 2131427448;
		public final static int account_wizard_host_body = 2131427449;
		public final static int account_wizard_host_title = 2131427450;
		public final static int account_wizard_no_domain_warning = 2131427451;
		public final static int account_wizard_no_root_domain_warning = 2131427452;
		public final static int account_wizard_ready_body = 2131427453;
		public final static int account_wizard_ready_title = 2131427454;
		public final static int account_wizard_setup_body = 2131427455;
		public final static int account_wizard_setup_title = 2131427456;
		public final static int add_account = 2131427457;
		public final static int add_contact_success = 2131427458;
		public final static int add_contact_title = 2131427459;
		public final static int add_list_failed = 2131427460;
		/**
		 * The values jump here from 2131427460 (add_list_failed) to 2131427773, so 2131427461
		 * through 2131427772 have no field in this class. Smaller gaps occur elsewhere as well,
		 * e.g. 2131427350 between account_confirm and account_existing_full.
		 */
		public final static int all_analy = 2131427773;
		public final static int all_files_will_be_deleted = 2131427775;
		public final static int allow_plain_text_auth = 2131427778;
		public final static int allow_s_to_create_a_new_chat_account_for_s_ = 2131427779;
		public final static int allow_the_username_and_password_to_be_sent_as_plain_text_when_using_an_unencrypted_transport = 2131427780;
		public final static int already_logged_in = 2131427781;
		public final static int always = 2131427782;
		public final static int answer_me;
		public final static int answer_member_title;
		public final static int answer_right = 2131427785;
		public final static int answer_sheet = 2131427786;
		public final static int answer_status_handup;
		public final static int answer_status_invoice;
		public final static int answer_teacher = 2131427789;
		public final static int app_exit_hint = 2131427790;
		public final static int app_name;
		public final static int app_passphrase_view_password_question = 2131427792;
		public final static int app_passphrase_view_title_dialog = 2131427793;
		public final static int app_unlocked = 2131427794;
		public final static int approve_subscription = 2131427798;
		public final static int approve_subscription_error = 2131427799;
		public final static int apraise_lesson = 2131427800;
		public final static int aprise_courseware = 2131427801;
		public final static int aprise_interact = 2131427802;
		public final static int aprise_stability = 2131427803;
		public final static int aprise_teacher = 2131427804;
		public final static int are_you_sure_you_want_to_confirm_this_key_ = 2131427805;
		public final static int assistant_achievement = 2131427806;
		public final static int assistant_info = 2131427807;
		public final static int assistant_introduce = 2131427808;
		public final static int assistant_style = 2131427809;
		public final static int bg_data_prompt_cancel = 2131427813;
		public final static int bg_data_prompt_message = 2131427814;
		public final static int bg_data_prompt_ok = 2131427815;
		public final static int bg_data_prompt_title = 2131427816;
		public final static int big_gift_not_exchange = 2131427817;
		public final static int block_contact_failed = 2131427818;
		public final static int block_contact_success = 2131427819;
		public final static int blocked_list_title = 2131427820;
		public final static int btn_aprise = 2131427825;
		public final static int btn_back = 2131427826;
		public final static int btn_confirm = 2131427828;
		public final static int btn_create_new_account = 2131427832;
		public final static int btn_get_quiz_feedback = 2131427834;
		public final static int btn_next = 2131427837;
		public final static int buddies = 2131427842;
		public final static int buddy_list_title = 2131427843;
		public final static int button_yes_accept_all = 2131427844;
		public final static int cancel = 2131427846;
		public final static int cant_connect_to_server = 2131427847;
		public final static int certificate = 2131427849;
		public final static int chat_encryption_title = 2131427850;
		public final static int chat_with = 2131427851;
		public final static int check_auto_sign_in = 2131427852;
		public final static int check_save_password = 2131427853;
		public final static int choose_account_title = 2131427854;
		public final static int choose_list_label = 2131427855;
		public final static int cir_channel_label = 2131427856;
		public final static int client_type_computer = 2131427857;
		public final static int client_type_mobile = 2131427858;
		public final static int close;
		public final static int com_crashlytics_RequireBuildId = 2131427860;
		public final static int comment0 = 2131427887;
		public final static int comment1 = 2131427888;
		public final static int comment2 = 2131427889;
		public final static int comment_incomplete_tip = 2131427891;
		public final static int comment_teacher = 2131427892;
		public final static int comment_teacher_tip = 2131427893;
		public final static int compose_hint = 2131427894;
		public final static int compose_hint_secure = 2131427895;
		public final static int confirm = 2131427896;
		public final static int confirm_block_contact = 2131427897;
		public final static int confirm_cancel;
		public final static int confirm_clean_cache = 2131427899;
		public final static int confirm_comment = 2131427900;
		public final static int confirm_delete_contact = 2131427901;
		public final static int confirm_exit_lesson;
		public final static int confirm_exit_lesson2;
		public final static int confirm_go_on = 2131427904;
		public final static int confirm_goto_comment = 2131427905;
		public final static int confirm_left = 2131427906;
		public final static int confirm_ok;
		public final static int confirm_retry = 2131427908;
		public final static int confirm_retry2 = 2131427909;
		public final static int confirm_retry_after_exit;
		public final static int confirm_string_cancel_0 = 2131427912;
		public final static int confirm_string_cancel_1 = 2131427913;
		public final static int confirm_string_cancel_2 = 2131427914;
		public final static int confirm_string_cancel_3 = 2131427915;
		public final static int confirm_string_ok_0 = 2131427916;
		public final static int confirm_string_ok_1 = 2131427917;
		public final static int confirm_string_ok_2 = 2131427918;
		public final static int confirm_string_ok_3 = 2131427919;
		public final static int confirm_submit = 2131427920;
		public final static int confirm_to_save = 2131427921;
		public final static int confirm_to_submit = 2131427922;
		public final static int confirm_unblock_contact = 2131427923;
		public final static int connect = 2131427924;
		public final static int connect_server = 2131427925;
		public final static int connecting_to_group_chat_ = 2131427926;
		public final static int contact_already_exist = 2131427927;
		public final static int contact_away = 2131427928;
		public final static int contact_blocked = 2131427929;
		public final static int contact_busy = 2131427930;
		public final static int contact_filter_hint = 2131427931;
		public final static int contact_joined = 2131427932;
		public final static int contact_left = 2131427933;
		public final static int contact_not_in_list_warning = 2131427934;
		public final static int contact_not_loaded = 2131427935;
		public final static int contact_offline = 2131427936;
		public final static int contact_offline_warning = 2131427937;
		public final static int contact_online = 2131427938;
		public final static int contact_profile_title = 2131427940;
		public final static int contacts = 2131427941;
		public final static int contacts_picker_title = 2131427942;
		public final static int conversation_assistant_hint = 2131427943;
		public final static int conversations = 2131427944;
		public final static int course_type_1v1 = 2131427949;
		public final static int course_type_open = 2131427951;
		public final static int course_type_small_class = 2131427952;
		public final static int create_or_join_group_chat = 2131427954;
		public final static int data_channel_label = 2131427956;
		public final static int data_encoding_label = 2131427957;
		public final static int decline_invitation = 2131427958;
		public final static int decline_subscription = 2131427959;
		public final static int decline_subscription_error = 2131427960;
		public final static int default_service_provider = 2131427961;
		public final static int delete = 2131427962;
		public final static int delete_chat_session_secured_storage = 2131427963;
		public final static int delete_contact_success = 2131427964;
		public final static int delete_original = 2131427965;
		public final static int detected_Otr_keystore_import = 2131427966;
		public final static int device_audio = 2131427967;
		public final static int device_audio_alert;
		public final static int device_audio_record = 2131427969;
		public final static int device_audio_tip;
		public final static int device_audiorecord_alert;
		public final static int device_battery = 2131427972;
		public final static int device_battery_tip;
		public final static int device_camera = 2131427974;
		public final static int device_camera_tip;
		public final static int device_confirm;
		public final static int device_detecting = 2131427977;
		public final static int device_download = 2131427978;
		public final static int device_download_tip;
		public final static int device_has_open;
		public final static int device_memory = 2131427982;
		public final static int device_memory_tip;
		public final static int device_mic = 2131427984;
		public final static int device_mic_tip;
		public final static int device_not_open;
		public final static int device_open = 2131427987;
		public final static int device_record_tip = 2131427988;
		public final static int device_upload = 2131427989;
		public final static int device_upload_tip;
		public final static int device_wait;
		public final static int dialog_cert_expires = 2131427992;
		public final static int dialog_cert_fingerprint = 2131427993;
		public final static int dialog_cert_issue_date = 2131427994;
		public final static int dialog_cert_issuer = 2131427995;
		public final static int dialog_cert_subject = 2131427996;
		public final static int dialog_cert_title = 2131427997;
		public final static int dialog_connect_chatroom_message = 2131427998;
		public final static int dialog_connect_chatroom_title = 2131427999;
		public final static int dialog_conversation_title = 2131428000;
		public final static int dialog_settings_choose_background_body = 2131428001;
		public final static int dialog_settings_choose_background_picker = 2131428002;
		public final static int dialog_settings_choose_background_title = 2131428003;
		public final static int disconnected = 2131428004;
		public final static int disconnected_warning = 2131428005;
		public final static int do_rekey = 2131428007;
		public final static int do_srv_lookup = 2131428008;
		public final static int domain_not_supported = 2131428011;
		public final static int download_queued = 2131428013;
		public final static int downloading_and_caching = 2131428014;
		public final static int edit_address = 2131428016;
		public final static int edit_address_city = 2131428017;
		public final static int edit_address_detail_address = 2131428018;
		public final static int edit_nick = 2131428019;
		public final static int edit_nick_tip = 2131428020;
		public final static int edit_praise_record = 2131428021;
		public final static int empty_account_message = 2131428023;
		public final static int empty_chat_list = 2131428024;
		public final static int empty_contact_group = 2131428025;
		public final static int empty_contact_list = 2131428026;
		public final static int empty_conversation_group = 2131428027;
		public final static int encryption_and_anonymity_title = 2131428028;
		public final static int end_chat_and_delete = 2131428029;
		public final static int end_chat_summary = 2131428030;
		public final static int end_chat_title = 2131428031;
		public final static int enter_pass = 2131428032;
		public final static int eraser_count_limit = 2131428033;
		public final static int err_otr_share_no_encryption = 2131428034;
		public final static int error = 2131428035;
		public final static int error_account_password_mismatch = 2131428036;
		public final static int error_account_settings_port = 2131428037;
		public final static int error_account_settings_priority = 2131428038;
		public final static int error_chat_file_transfer_body = 2131428039;
		public final static int error_chat_file_transfer_title = 2131428040;
		public final static int error_grade_null = 2131428041;
		public final static int error_prefix = 2131428042;
		public final static int error_province_null = 2131428043;
		public final static int error_pwd_again_null = 2131428044;
		public final static int error_pwd_not_same = 2131428045;
		public final static int error_qiniu_dns = 2131428046;
		public final static int error_receiver_address_null = 2131428047;
		public final static int error_receiver_city_null = 2131428048;
		public final static int error_receiver_name_null;
		public final static int error_receiver_phone_null;
		public final static int error_reestablish_connection = 2131428051;
		public final static int error_reg_phone_not_valid = 2131428052;
		public final static int error_reg_phone_null = 2131428053;
		public final static int error_reg_pwd_not_valid = 2131428054;
		public final static int error_reg_pwd_null = 2131428055;
		public final static int error_set_pwd_suc = 2131428056;
		public final static int error_suspended_connection = 2131428057;
		public final static int error_tip_net_error;
		public final static int error_verify_code_null = 2131428059;
		public final static int error_welcome_database = 2131428060;
		public final static int exam_attr_answer;
		public final static int exam_attr_answer_default;
		public final static int exam_attr_choice;
		public final static int exam_attr_choice_key = 2131428065;
		public final static int exam_attr_like;
		public final static int exam_attr_like_key = 2131428067;
		public final static int exam_attr_like_value;
		public final static int exam_attr_time;
		public final static int exam_attr_time_key = 2131428070;
		public final static int exam_attr_winner;
		public final static int exam_attr_winner_time = 2131428072;
		public final static int exam_button_flower;
		public final static int exam_type_check = 2131428074;
		public final static int exam_type_choice = 2131428075;
		public final static int exam_type_race = 2131428076;
		public final static int export = 2131428077;
		public final static int export_media = 2131428078;
		public final static int export_media_file_to = 2131428079;
		public final static int feedback_send = 2131428084;
		public final static int feedback_tips = 2131428085;
		public final static int file_notify_text = 2131428088;
		public final static int file_transfer = 2131428089;
		public final static int fingerprint_for_ = 2131428093;
		public final static int fingerprint_for_you = 2131428094;
		public final static int flower = 2131428098;
		public final static int forced_logout = 2131428099;
		public final static int foreground_service_summary = 2131428100;
		public final static int foreground_service_title = 2131428101;
		public final static int format_date_month_day_hour_min = 2131428102;
		public final static int format_date_year_month = 2131428103;
		public final static int general_error = 2131428106;
		public final static int gift_bag_send_tips_1 = 2131428107;
		public final static int gift_bag_send_tips_2 = 2131428108;
		public final static int gift_bag_send_tips_3 = 2131428109;
		public final static int gift_exchange = 2131428110;
		public final static int gift_exchange_null = 2131428111;
		public final static int gift_exchange_phone = 2131428112;
		public final static int gift_exchange_phone_input = 2131428113;
		public final static int gift_exchange_suc = 2131428116;
		public final static int gift_exchange_suc_arrive_tip = 2131428117;
		public final static int gift_exchange_suc_congratulations = 2131428118;
		public final static int gift_info_address = 2131428120;
		public final static int gift_info_exchange_time = 2131428121;
		public final static int gift_info_introduce = 2131428122;
		public final static int gift_info_name = 2131428123;
		public final static int gift_info_phone = 2131428124;
		public final static int gift_info_receiver = 2131428125;
		public final static int gift_info_status = 2131428126;
		public final static int gift_receiver_city = 2131428128;
		public final static int gift_receiver_city_hint = 2131428129;
		public final static int gift_receiver_detail_address = 2131428130;
	}
}
