package com.nordabex.android.core;

/**
 * Integer ids for resources, grouped by resource kind. A lookup through the Android Resources API
 * goes by the number alone, so a constant's value, not its name, decides which resource is used.
 * Renaming a constant here does not change what it points to.
 */
public final class ResourceIds {

	/**
	 * String ids. The names are kept exactly as written, including leading underscores and
	 * spellings such as _resent_ and apraise_lesson, because callers refer to them by these names.
	 * The values rise with the order of the names and leave gaps, and no two shown values are
	 * equal. A repeated number would make two names resolve to the same string.
	 */
	public static final class StringResources {
		
		public static final int KEY_PREF_LANGUAGE_SUMMARY = 2131427328;
		public static final int KEY_PREF_LANGUAGE_TITLE = 2131427329;
		public static final int _open_conversations = 2131427330;
		public static final int _resent_ = 2131427331;
		public static final int _via_orbot = 2131427332;
		public static final int about_link = 2131427333;
		public static final int about_otr = 2131427334;
		public static final int about_otr_title = 2131427335;
		public static final int about_security = 2131427336;
		public static final int about_security_title = 2131427337;
		public static final int about_welcome = 2131427338;
		public static final int about_welcome_title = 2131427339;
		public static final int accept_invitation = 2131427340;
		public static final int accept_transfer_ = 2131427341;
		public static final int account = 2131427342;
		public static final int account_account_login = 2131427343;
		public static final int account_address = 2131427344;
		public static final int account_book_version = 2131427345;
		public static final int account_burner_button = 2131427346;
		public static final int account_burner_full = 2131427347;
		public static final int account_cancel = 2131427348;
		public static final int account_confirm = 2131427349;
		public static final int account_existing_full = 2131427351;
		public static final int account_find_pwd = 2131427356;
		public static final int account_find_pwd_alert_1 = 2131427357;
		public static final int account_find_pwd_alert_2 = 2131427358;
		public static final int account_find_pwd_step1 = 2131427359;
		public static final int account_find_pwd_step2 = 2131427360;
		public static final int account_find_pwd_step3 = 2131427361;
		public static final int account_forget_pwd = 2131427362;
		public static final int account_get_verifycode = 2131427363;
		public static final int account_gift = 2131427364;
		public static final int account_google_full = 2131427365;
		public static final int account_grade = 2131427366;
		public static final int account_input_grade = 2131427367;
		public static final int account_input_pone = 2131427368;
		public static final int account_input_pwd = 2131427369;
		public static final int account_input_pwd_again = 2131427370;
		public static final int account_input_region = 2131427371;
		public static final int account_input_verify_code = 2131427372;
		public static final int account_login = 2131427374;
		public static final int account_login_space = 2131427375;
		public static final int account_name = 2131427376;
		public static final int account_new_button = 2131427377;
		public static final int account_new_full = 2131427378;
		public static final int account_next = 2131427379;
		public static final int account_not_login_tip;
		public static final int account_phone = 2131427381;
		public static final int account_phone_tip = 2131427383;
		public static final int account_praise = 2131427384;
		public static final int account_quiz = 2131427387;
		public static final int account_reg = 2131427388;
		public static final int account_reg_info = 2131427389;
		public static final int account_reg_item_left = 2131427390;
		public static final int account_reg_item_right = 2131427391;
		public static final int account_reset_pwd = 2131427396;
		public static final int account_select_type = 2131427399;
		public static final int account_send_again = 2131427400;
		public static final int account_service_item = 2131427401;
		public static final int account_settings_title = 2131427402;
		public static final int account_setup_advanced_button = 2131427403;
		public static final int account_setup_advanced_enc_auto = 2131427404;
		public static final int account_setup_advanced_enc_force = 2131427405;
		public static final int account_setup_advanced_enc_off = 2131427406;
		public static final int account_setup_advanced_enc_req = 2131427407;
		public static final int account_setup_error_connectivity = 2131427408;
		public static final int account_setup_error_keypair = 2131427409;
		public static final int account_setup_error_server = 2131427410;
		public static final int account_setup_error_validating = 2131427411;
		public static final int account_setup_example_email_address = 2131427412;
		public static final int account_setup_new_username = 2131427413;
		public static final int account_setup_password = 2131427414;
		public static final int account_setup_password_confirm = 2131427415;
		public static final int account_setup_pers_auto_off = 2131427416;
		public static final int account_setup_pers_auto_on = 2131427417;
		public static final int account_setup_pers_auto_title = 2131427418;
		public static final int account_setup_pers_now_off = 2131427419;
		public static final int account_setup_pers_now_on = 2131427420;
		public static final int account_setup_pers_now_title = 2131427421;
		public static final int account_setup_pers_pw_off = 2131427422;
		public static final int account_setup_pers_pw_on = 2131427423;
		public static final int account_setup_pers_pw_title = 2131427424;
		public static final int account_setup_pers_sub = 2131427425;
		public static final int account_setup_personal_alias_sub = 2131427426;
		public static final int account_setup_personal_alias_title = 2131427427;
		public static final int account_setup_personal_profile_sub = 2131427428;
		public static final int account_setup_personal_profile_title = 2131427429;
		public static final int account_setup_personal_sub = 2131427430;
		public static final int account_setup_service_provider = 2131427431;
		public static final int account_setup_signin_a = 2131427432;
		public static final int account_setup_signin_b = 2131427433;
		public static final int account_setup_signin_c = 2131427434;
		public static final int account_setup_title = 2131427435;
		public static final int account_title_phone = 2131427436;
		public static final int account_title_reg = 2131427437;
		public static final int account_title_select_book_version = 2131427438;
		public static final int account_title_set_pwd = 2131427439;
		public static final int account_title_verifycode = 2131427440;
		public static final int account_verify_code_have_sended = 2131427441;
		public static final int account_verifycode_index_tip = 2131427442;
		public static final int account_verifycode_sending = 2131427443;
		public static final int account_verifying = 2131427444;
		public static final int account_wifi_button = 2131427445;
		public static final int account_wifi_full = 2131427446;
		public static final int account_wizard_account_body = 2131427447;
		public static final int account_wizard_account_title = 2131427448;
		public static final int account_wizard_host_body = 2131427449;
		public static final int account_wizard_host_title = 2131427450;
		public static final int account_wizard_no_domain_warning = 2131427451;
		public static final int account_wizard_no_root_domain_warning = 2131427452;
		public static final int account_wizard_ready_body = 2131427453;
		public static final int account_wizard_ready_title = 2131427454;
		public static final int account_wizard_setup_body = 2131427455;
		public static final int account_wizard_setup_title = 2131427456;
		public static final int add_account = 2131427457;
		public static final int add_contact_success = 2131427458;
		public static final int add_contact_title = 2131427459;
		public static final int add_list_failed = 2131427460;
		public static final int all_analy = 2131427773;
		public static final int all_course = 2131427774;
		public static final int all_files_will_be_deleted = 2131427775;
		public static final int all_grade = 2131427776;
		public static final int all_subject = 2131427777;
		public static final int allow_plain_text_auth = 2131427778;
		public static final int allow_s_to_create_a_new_chat_account_for_s_ = 2131427779;
		public static final int allow_the_username_and_password_to_be_sent_as_plain_text_when_using_an_unencrypted_transport = 2131427780;
		public static final int already_logged_in = 2131427781;
		public static final int always = 2131427782;
		public static final int answer_me = 2131427783;
		public static final int answer_member_title = 2131427784;
		public static final int answer_right = 2131427785;
		public static final int answer_sheet = 2131427786;
		public static final int answer_status_handup = 2131427787;
		public static final int answer_status_invoice = 2131427788;
		public static final int answer_teacher = 2131427789;
		public static final int app_exit_hint;
		public static final int app_name;
		public static final int app_passphrase_view_password_question = 2131427792;
		public static final int app_passphrase_view_title_dialog = 2131427793;
		public static final int app_unlocked = 2131427794;
		public static final int approve_subscription = 2131427798;
		public static final int approve_subscription_error = 2131427799;
		public static final int apraise_lesson = 2131427800;
		public static final int aprise_courseware;
		public static final int aprise_interact;
		public static final int aprise_stability;
		public static final int aprise_teacher;
		public static final int are_you_sure_you_want_to_confirm_this_key_ = 2131427805;
		public static final int assistant_achievement = 2131427806;
		public static final int assistant_info = 2131427807;
		public static final int assistant_introduce = 2131427808;
		public static final int assistant_style = 2131427809;
		public static final int bg_data_prompt_cancel = 2131427813;
		public static final int bg_data_prompt_message = 2131427814;
		public static final int bg_data_prompt_ok = 2131427815;
		public static final int bg_data_prompt_title = 2131427816;
		public static final int big_gift_not_exchange = 2131427817;
		public static final int block_contact_failed = 2131427818;
		public static final int block_contact_success = 2131427819;
		public static final int blocked_list_title = 2131427820;
		public static final int btn_aprise;
		public static final int btn_back = 2131427826;
		public static final int btn_confirm;
		public static final int btn_create_new_account = 2131427832;
		public static final int btn_get_quiz_feedback = 2131427834;
		public static final int btn_next = 2131427837;
		public static final int buddies = 2131427842;
		public static final int buddy_list_title = 2131427843;
		public static final int button_yes_accept_all = 2131427844;
		public static final int cancel = 2131427846;
		public static final int cant_connect_to_server = 2131427847;
		public static final int category = 2131427848;
		public static final int certificate = 2131427849;
		public static final int chat_encryption_title = 2131427850;
		public static final int chat_with = 2131427851;
		public static final int check_auto_sign_in = 2131427852;
		public static final int check_save_password = 2131427853;
		public static final int choose_account_title = 2131427854;
		public static final int choose_list_label = 2131427855;
		public static final int cir_channel_label = 2131427856;
		public static final int client_type_computer = 2131427857;
		public static final int client_type_mobile = 2131427858;
		public static final int close = 2131427859;
		public static final int com_crashlytics_RequireBuildId = 2131427860;
		public static final int coming_soon = 2131427886;
		public static final int comment0;
		public static final int comment1;
		public static final int comment2;
		public static final int comment_incomplete_tip;
		public static final int comment_teacher = 2131427892;
		public static final int comment_teacher_tip = 2131427893;
		public static final int compose_hint = 2131427894;
		public static final int compose_hint_secure = 2131427895;
		public static final int confirm = 2131427896;
		public static final int confirm_block_contact = 2131427897;
		public static final int confirm_cancel;
		public static final int confirm_clean_cache = 2131427899;
		public static final int confirm_comment = 2131427900;
		public static final int confirm_delete_contact = 2131427901;
		public static final int confirm_exit_lesson = 2131427902;
		public static final int confirm_exit_lesson2 = 2131427903;
		public static final int confirm_go_on = 2131427904;
		public static final int confirm_goto_comment;
		public static final int confirm_left = 2131427906;
		public static final int confirm_ok;
		public static final int confirm_retry = 2131427908;
		public static final int confirm_retry2 = 2131427909;
		public static final int confirm_retry_after_exit = 2131427910;
		/**
		 * The four cancel ids and the four ok ids each form an unbroken run. The _0 id plus 3
		 * gives the _3 id: 2131427912 + 3 = 2131427915 and 2131427916 + 3 = 2131427919. Keep the
		 * suffixes and the values in step if entries are added here.
		 */
		public static final int confirm_string_cancel_0 = 2131427912;
		public static final int confirm_string_cancel_1 = 2131427913;
		public static final int confirm_string_cancel_2 = 2131427914;
		public static final int confirm_string_cancel_3 = 2131427915;
		public static final int confirm_string_ok_0 = 2131427916;
		public static final int confirm_string_ok_1 = 2131427917;
		public static final int confirm_string_ok_2 = 2131427918;
		public static final int confirm_string_ok_3 = 2131427919;
		public static final int confirm_submit = 2131427920;
		public static final int confirm_to_save = 2131427921;
		public static final int confirm_to_submit = 2131427922;
		public static final int confirm_unblock_contact = 2131427923;
		public static final int connect = 2131427924;
		public static final int connect_server = 2131427925;
		public static final int connecting_to_group_chat_ = 2131427926;
		public static final int contact_already_exist = 2131427927;
		public static final int contact_away = 2131427928;
		public static final int contact_blocked = 2131427929;
		public static final int contact_busy = 2131427930;
		public static final int contact_filter_hint = 2131427931;
		public static final int contact_joined = 2131427932;
		public static final int contact_left = 2131427933;
		public static final int contact_not_in_list_warning = 2131427934;
		public static final int contact_not_loaded = 2131427935;
		public static final int contact_offline = 2131427936;
		public static final int contact_offline_warning = 2131427937;
		public static final int contact_online = 2131427938;
		public static final int contact_profile_title = 2131427940;
		public static final int contacts = 2131427941;
		public static final int contacts_picker_title = 2131427942;
		public static final int conversation_assistant_hint = 2131427943;
		public static final int conversations = 2131427944;
		public static final int course_type_1v1;
		public static final int course_type_open;
		public static final int course_type_small_class;
		public static final int course_type_trial_lesson_new;
		public static final int create_or_join_group_chat = 2131427954;
		public static final int data_channel_label = 2131427956;
		public static final int data_encoding_label = 2131427957;
		public static final int decline_invitation = 2131427958;
		public static final int decline_subscription = 2131427959;
		public static final int decline_subscription_error = 2131427960;
		public static final int default_service_provider = 2131427961;
		public static final int delete = 2131427962;
		public static final int delete_chat_session_secured_storage = 2131427963;
		public static final int delete_contact_success = 2131427964;
		public static final int delete_original = 2131427965;
		public static final int detected_Otr_keystore_import = 2131427966;
		public static final int device_low_memory;
		public static final int dialog_cert_expires = 2131427992;
		public static final int dialog_cert_fingerprint = 2131427993;
		public static final int dialog_cert_issue_date = 2131427994;
	}

	/**
	 * Style ids. Like the string ids, they are matched by value, and the gaps between neighbouring
	 * values are left as they stand.
	 */
	public static final class Style {
		public static final int AboutText = 2131492864;
		public static final int AnimBottom = 2131492879;
		public static final int AppBaseTheme = 2131492880;
		public static final int AppTheme = 2131492881;
		public static final int AppThemeShare = 2131492882;
		public static final int BoardButton = 2131492883;
		public static final int BoldText = 2131492884;
		public static final int ButtonBlueLarge = 2131492886;
		public static final int ButtonBlueLargeBase = 2131492887;
		public static final int ButtonCommon = 2131492888;
		public static final int ButtonGrayLarge = 2131492889;
		public static final int ButtonMedium = 2131492890;
		public static final int ButtonMediumUnable = 2131492891;
		public static final int CommonLinearLayout = 2131492892;
		public static final int ConnectionButton = 2131492893;
		public static final int DialogBodyLl = 2131492897;
		public static final int DialogBodyLlWhite = 2131492898;
		public static final int DialogEndLl = 2131492899;
		public static final int DialogTheme = 2131492900;
		public static final int DialogThemeFullScreen = 2131492901;
		public static final int DialogThemeLight = 2131492902;
		public static final int EditText = 2131492903;
		public static final int EditTextBase = 2131492904;
		public static final int EditTextBgNull = 2131492905;
		public static final int EditTextLarge = 2131492906;
		public static final int ForwardImg = 2131492907;
		public static final int Gallery = 2131492908;
		public static final int HeadLeftView = 2131492909;
		public static final int HeaderText = 2131492910;
		public static final int HorizontalButton = 2131492911;
		public static final int ListItem = 2131492913;
		public static final int MonthView = 2131492915;
		public static final int MonthView_Cell = 2131492916;
		public static final int MonthView_Day = 2131492917;
		public static final int MonthView_Days = 2131492918;
		public static final int MonthView_Grid = 2131492919;
		public static final int MonthView_Root = 2131492920;
		public static final int MonthView_Title = 2131492921;
		public static final int PopupText = 2131492923;
		public static final int QuestChoice = 2131492924;
		public static final int SettingGroupContainer = 2131492926;
		public static final int SettingGroupItem = 2131492927;
		public static final int SettingGroupSplitter = 2131492928;
		public static final int SettingItemBaseText = 2131492929;
		public static final int SettingItemSingle = 2131492930;
		public static final int SingleText = 2131492931;
		public static final int TODOText = 2131492932;
		public static final int TabHeadRl = 2131492933;
		public static final int TabHeadTitleTxt = 2131492934;
		public static final int TabHeadTxt = 2131492935;
		public static final int TextAction = 2131492936;
		public static final int TextBlackMedium = 2131492937;
		public static final int TextBlackSmall = 2131492938;
		public static final int TextBlackSmallx = 2131492939;
		public static final int TextBlackSmallxBase = 2131492940;
		public static final int TextBlackSmallxReceiver = 2131492941;
		public static final int TextBlueMedium = 2131492942;
		public static final int TextBlueMediumBase = 2131492943;
		public static final int TextBlueSmall = 2131492944;
		public static final int TextBlueSmallx = 2131492945;
		public static final int TextBlueSmallxBase = 2131492946;
		public static final int TextGrayMedium = 2131492947;
		public static final int TextGrayMediumBase = 2131492948;
		public static final int TextGraySmall = 2131492949;
		public static final int TextGraySmallBase = 2131492950;
		public static final int TextGraySmallChoice = 2131492951;
		public static final int TextGraySmallx = 2131492952;
		public static final int TextGraySmallxBase = 2131492953;
		public static final int TextGreenMediumBase = 2131492954;
		public static final int TextGreenSmallx = 2131492955;
		public static final int sobot_AppBaseTheme = 2131493001;
		public static final int sobot_AppTheme = 2131493002;
		public static final int sobot_Dialog = 2131493003;
		public static final int sobot_cb_style = 2131493004;
		public static final int sobot_center_remind_note = 2131493005;
		public static final int sobot_center_remind_time = 2131493006;
		public static final int sobot_chatting_imghead = 2131493007;
		public static final int sobot_chatting_keyboard_btn = 2131493008;
		public static final int sobot_chatting_nickname = 2131493009;
		public static final int sobot_chatting_panel_upload = 2131493010;
		public static final int sobot_clearHistoryDialogStyle = 2131493011;
		public static final int sobot_custom_dialog = 2131493012;
		public static final int sobot_dialog_Progress = 2131493013;
		public static final int sobot_dialog_dcrc = 2131493014;
		public static final int sobot_dialog_skill = 2131493015;
		public static final int sobot_pickerview_dialogAnim = 2131493016;
		public static final int sobot_progress_circle = 2131493017;
		public static final int sobot_rb_style = 2131493018;
		public static final int sobot_roomRatingBar = 2131493019;
		public static final int sobot_tv_extend = 2131493020;
	}

	/**
	 * Each int[] lists the attribute ids one custom view reads. Each int that follows it is a
	 * position in that array, used to read the matching value from the TypedArray that Android's
	 * obtainStyledAttributes returns for the array. The positions run from 0 to length - 1 in
	 * array order. Inserting or removing an id shifts every later position, so the index constants
	 * must be renumbered with it. Otherwise a read picks up a neighbouring attribute. Every array
	 * shown lists its ids in ascending order.
	 */
	public static final class Styleable {
		public static final int[] CropImageView = {
		2130903070, 2130903071, 2130903080, 2130903081, 2130903091 };
		/**
		 * aspectRatioX and aspectRatioY sit at positions 0 and 1, the two lowest ids.
		 * fixAspectRatio at 2 reads 2130903080.
		 */
		public static final int CropImageView_aspectRatioX = 0;
		public static final int CropImageView_aspectRatioY = 1;
		public static final int CropImageView_fixAspectRatio = 2;
		public static final int CropImageView_guidelines = 3;
		public static final int CropImageView_imageResource = 4;
		/**
		 * Three ids give positions 0 to 2. title = 2 reads 2130903110, which lies far above the
		 * other two because ids are shared across all the arrays.
		 */
		public static final int[] SettingItem = { 2130903087, 2130903092,
				2130903110 };
		/**
		 * hint = 0 reads 2130903087 and img = 1 reads 2130903092. The order follows the ids, not
		 * the order the attributes might appear in a layout.
		 */
		public static final int SettingItem_hint = 0;
		public static final int SettingItem_img = 1;
		public static final int SettingItem_title = 2;
		/**
		 * Twelve consecutive ids, 2130903095 through 2130903106, so here a position equals id -
		 * 2130903095. For example swipeMode = 8 reads 2130903095 + 8 = 2130903103. The subtraction
		 * holds only while the run stays unbroken.
		 */
		public static final int[] SwipeListView = { 2130903095, 2130903096,
				2130903097, 2130903098, 2130903099, 2130903100, 2130903101,
				2130903102, 2130903103, 2130903104, 2130903105, 2130903106 };
		/**
		 * The left/right, checked/unchecked and front/back pairs get different positions. Swapping
		 * two of these constants would swap which attribute each name reads, with no error.
		 */
		public static final int SwipeListView_swipeActionLeft = 0;
		public static final int SwipeListView_swipeActionRight = 1;
		public static final int SwipeListView_swipeAnimationTime = 2;
		public static final int SwipeListView_swipeBackView = 3;
		public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
		public static final int SwipeListView_swipeDrawableChecked = 5;
		public static final int SwipeListView_swipeDrawableUnchecked = 6;
		public static final int SwipeListView_swipeFrontView = 7;
		public static final int SwipeListView_swipeMode = 8;
		public static final int SwipeListView_swipeOffsetLeft = 9;
		public static final int SwipeListView_swipeOffsetRight = 10;
		public static final int SwipeListView_swipeOpenOnLongPress = 11;
		/**
		 * Two ids give positions 0 and 1. tabIcon reads 2130903107 and tabName reads 2130903108.
		 */
		public static final int[] TabWidgetItem = { 2130903107, 2130903108 };
		public static final int TabWidgetItem_tabIcon = 0;
		public static final int TabWidgetItem_tabName = 1;
		/**
		 * Twenty-one ids give positions 0 to 20. Unlike SwipeListView, the ids have gaps after
		 * 2130903079, 2130903086, 2130903090 and 2130903094, so a position cannot be found by
		 * subtracting the first id. For example headerColumnBackground = 8 reads 2130903082, not
		 * 2130903072 + 8 = 2130903080, which is a CropImageView attribute.
		 */
		public static final int[] WeekView = { 2130903072, 2130903073,
				2130903074, 2130903075, 2130903076, 2130903077, 2130903078,
				2130903079, 2130903082, 2130903083, 2130903084, 2130903085,
				2130903086, 2130903088, 2130903089, 2130903090, 2130903093,
				2130903094, 2130903109, 2130903111, 2130903112 };
		/**
		 * The positions below count the array slots, not the ids. hourHeight = 13 reads 2130903088
		 * because 2130903087, a SettingItem id, is skipped. textSize = 18 reads 2130903109.
		 */
		public static final int WeekView_columnGap = 0;
		public static final int WeekView_dayBackgroundColor = 1;
		public static final int WeekView_dayNameLength = 2;
		public static final int WeekView_eventMarginVertical = 3;
		public static final int WeekView_eventPadding = 4;
		public static final int WeekView_eventTextColor = 5;
		public static final int WeekView_eventTextSize = 6;
		public static final int WeekView_firstDayOfWeek = 7;
		public static final int WeekView_headerColumnBackground = 8;
		public static final int WeekView_headerColumnPadding = 9;
		public static final int WeekView_headerColumnTextColor = 10;
		public static final int WeekView_headerRowBackgroundColor = 11;
		public static final int WeekView_headerRowPadding = 12;
		public static final int WeekView_hourHeight = 13;
		public static final int WeekView_hourSeparatorColor = 14;
		public static final int WeekView_hourSeparatorHeight = 15;
		/**
		 * noOfVisibleDays = 16 reads 2130903093, the first id after the skipped 2130903091 and
		 * 2130903092. These two belong to CropImageView and SettingItem.
		 */
		public static final int WeekView_noOfVisibleDays = 16;
		public static final int WeekView_overlappingEventGap = 17;
		public static final int WeekView_textSize = 18;
		public static final int WeekView_todayBackgroundColor = 19;
		/**
		 * todayHeaderTextColor = 20 is the last position and reads 2130903112. Any id added after
		 * it takes position 21 and makes the array 22 long.
		 */
		public static final int WeekView_todayHeaderTextColor = 20;
	}
}
