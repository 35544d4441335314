/*
 * Maps resource names to the int ids the app uses, grouped into nested holder classes by kind:
 * strings, styles, attribute sets for custom views with their slot indices, view ids, colors,
 * dimensions, attributes, arrays and animations. No method is declared and every field is public
 * static final, so the file only supplies values. Most values are number literals; a few copy
 * fields of R, so those follow whatever R declares. Several holders extend nested classes of
 * DefaultAppearance, which makes that class's constants reachable under the names here as well.
 * The Styleable arrays, their index constants and the matching AttrIds values repeat the same ids
 * in three places and must be edited together.
 */
package com.nordabex.android.core;

/**
 * Has no state beyond its nested holders' constants. Each literal field is static final with a
 * constant initializer, so the Java compiler copies its value into every class that reads it
 * rather than reading it here at run time. After a number in this file changes, every class that
 * uses it must be recompiled too, or it keeps the old value with no error.
 */
public final class ResourceIds {

	/**
	 * String resource ids, one field per string. Because this class extends
	 * DefaultAppearance.StringResources, a name that is not declared here is still found through
	 * ResourceIds.StringResources, from the superclass. A field declared here with the same name
	 * as an inherited one hides it, so reads through this class get this file's value. Down this
	 * list the values only rise, but they skip numbers. An id therefore can't be worked out from
	 * its neighbour by adding an offset.
	 */
	public static final class StringResources extends DefaultAppearance.StringResources {
		
		/**
		 * The two upper-case names come first and the list then continues with names that start
		 * with an underscore. The values run on from 2131427328 in steps of one until the first
		 * skip further down.
		 */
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
		/**
		 * Example of a skipped value: account_confirm just above is 2131427349 and this field is
		 * 2131427351, so 2131427350 does not appear in this class. A number missing here does not
		 * show that the id is unused, since superclass fields with the same type of id are not
		 * listed in this file.
		 */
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
		/**
		 * Another skip: account_input_verify_code is 2131427372 and account_login is 2131427374.
		 * Two fields with adjacent names can sit more than one apart, so keep the literal exactly
		 * as given and never compute it from a neighbour.
		 */
		public static final int account_login = 2131427374;
		public static final int account_login_space = 2131427375;
		public static final int account_name = 2131427376;
		public static final int account_new_button = 2131427377;
		public static final int account_new_full = 2131427378;
		public static final int account_next = 2131427379;
		public static final int account_not_login_tip = 2131427380;
		public static final int account_phone = 2131427381;
		public static final int account_phone_tip = 2131427383;
		public static final int account_praise = 2131427384;
		public static final int account_quiz = 2131427387;
		public static final int account_reg = 2131427388;
		public static final int account_reg_info = 2131427389;
		public static final int account_reg_item_left = 2131427390;
		public static final int account_reg_item_right = 2131427391;
		/**
		 * Between account_reg_item_right (2131427391) and account_reset_pwd (2131427396) four
		 * values are skipped. Keep that in mind before reordering or renumbering entries in this
		 * part of the list.
		 */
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
		/**
		 * The largest jump in this class: add_list_failed above is 2131427460 and all_analy is
		 * 2131427773, so 312 values in between are not declared here. Nothing in this code checks
		 * that a new literal placed in that range is free.
		 */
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
		public static final int app_exit_hint = 2131427790;
		public static final int app_name = 2131427791;
		public static final int app_passphrase_view_password_question = 2131427792;
		public static final int app_passphrase_view_title_dialog = 2131427793;
		public static final int app_unlocked = 2131427794;
		/**
		 * app_unlocked is 2131427794 and approve_subscription is 2131427798. These two rise like
		 * the rest of the list but skip three values.
		 */
		public static final int approve_subscription = 2131427798;
		public static final int approve_subscription_error = 2131427799;
		public static final int apraise_lesson = 2131427800;
		public static final int aprise_courseware = 2131427801;
		public static final int aprise_interact = 2131427802;
		public static final int aprise_stability = 2131427803;
		public static final int aprise_teacher = 2131427804;
		public static final int are_you_sure_you_want_to_confirm_this_key_ = 2131427805;
		public static final int assistant_achievement = 2131427806;
		public static final int assistant_info = 2131427807;
		public static final int assistant_introduce = 2131427808;
		public static final int assistant_style = 2131427809;
		/**
		 * The four bg_data_prompt_ fields take the consecutive values 2131427813 to 2131427816 in
		 * the order cancel, message, ok, title. That order follows their names, not any order of
		 * use.
		 */
		public static final int bg_data_prompt_cancel = 2131427813;
		public static final int bg_data_prompt_message = 2131427814;
		public static final int bg_data_prompt_ok = 2131427815;
		public static final int bg_data_prompt_title = 2131427816;
		public static final int big_gift_not_exchange = 2131427817;
		public static final int block_contact_failed = 2131427818;
		public static final int block_contact_success = 2131427819;
		public static final int blocked_list_title = 2131427820;
		public static final int btn_aprise = 2131427825;
		public static final int btn_back = 2131427826;
		public static final int btn_confirm = 2131427828;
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
		public static final int comment0 = 2131427887;
		public static final int comment1 = 2131427888;
		public static final int comment2 = 2131427889;
		public static final int comment_incomplete_tip = 2131427891;
		public static final int comment_teacher = 2131427892;
		public static final int comment_teacher_tip = 2131427893;
		public static final int compose_hint = 2131427894;
		public static final int compose_hint_secure = 2131427895;
		public static final int confirm = 2131427896;
		public static final int confirm_block_contact = 2131427897;
		public static final int confirm_cancel = 2131427898;
		public static final int confirm_clean_cache = 2131427899;
		public static final int confirm_comment = 2131427900;
		public static final int confirm_delete_contact = 2131427901;
		public static final int confirm_exit_lesson = 2131427902;
		public static final int confirm_exit_lesson2 = 2131427903;
		public static final int confirm_go_on = 2131427904;
		public static final int confirm_goto_comment = 2131427905;
		public static final int confirm_left = 2131427906;
		public static final int confirm_ok = 2131427907;
		public static final int confirm_retry = 2131427908;
		public static final int confirm_retry2 = 2131427909;
		public static final int confirm_retry_after_exit = 2131427910;
		/**
		 * Numbered siblings: confirm_string_cancel_0 to _3 take 2131427912 to 2131427915 and
		 * confirm_string_ok_0 to _3 take 2131427916 to 2131427919. Within one kind, the field for
		 * suffix n is the _0 value plus n; for example ok_2 is 2131427916 + 2 = 2131427918. The
		 * mapping holds only while both runs stay unbroken. StringIds also has confirm_string_ok
		 * and confirm_string_cancel, which copy R.array fields and are separate ids.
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
		/**
		 * course_type_1v1 is 2131427949 and course_type_open is 2131427951, so the three
		 * course_type_ fields after the first are one apart but not one apart from it.
		 */
		public static final int course_type_1v1 = 2131427949;
		public static final int course_type_open = 2131427951;
		public static final int course_type_small_class = 2131427952;
		public static final int course_type_trial_lesson_new = 2131427953;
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
		public static final int device_low_memory = 2131427981;
		public static final int dialog_cert_expires = 2131427992;
		public static final int dialog_cert_fingerprint = 2131427993;
		public static final int dialog_cert_issue_date = 2131427994;
	}

	/**
	 * Style resource ids. Unlike StringResources, this class extends nothing, so only the names
	 * listed here can be reached through it. Down the list the values rise from 2131492864 to
	 * 2131493020 with gaps; for example, AboutText 2131492864 is followed by AnimBottom
	 * 2131492879.
	 */
	public static final class Style {
		public static final int AboutText = 2131492864;
		public static final int AnimBottom = 2131492879;
		public static final int AppBaseTheme = 2131492880;
		public static final int AppTheme = 2131492881;
		public static final int AppThemeShare = 2131492882;
		public static final int BoardButton = 2131492883;
		public static final int BoldText = 2131492884;
		/**
		 * A style and its Base-suffixed partner sit next to each other here, for example
		 * 2131492886 and 2131492887. In this code the pair are just two separate ints; any link
		 * between the two styles is not expressed in Java.
		 */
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
		/**
		 * Names such as MonthView_Cell are plain identifiers. Nothing in this class ties them to
		 * MonthView above, and each one is an independent int that can be changed on its own.
		 */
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
		/**
		 * From TextAction at 2131492936 to TextGreenSmallx at 2131492955 the twenty fields take
		 * twenty consecutive values, one per line. An entry put into this run would need a value
		 * that another field already uses.
		 */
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
		/**
		 * The sobot_ styles come after the capitalised ones because lower-case names sort after
		 * upper-case ones. Their values start at 2131493001, after a gap that follows
		 * TextGreenSmallx at 2131492955.
		 */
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
	 * Attribute sets for custom views. Each int[] lists attribute ids in ascending order, and the
	 * int fields after it name slot positions in that array. The ids repeat literals in AttrIds;
	 * for example, CropImageView_fixAspectRatio = 2 picks CropImageView[2] = 2130903080, which
	 * equals AttrIds.fixAspectRatio. Adding an id in the middle of an array shifts every later
	 * slot, so every index constant after it must be raised by one at the same time.
	 */
	public static final class Styleable {
		/**
		 * Five ids, read through slots 0 to 4 below. The last slot, imageResource index 4, holds
		 * 2130903091, the value of AttrIds.imageResource.
		 */
		public static final int[] CropImageView = {
		2130903070, 2130903071, 2130903080, 2130903081, 2130903091 };
		public static final int CropImageView_aspectRatioX = 0;
		public static final int CropImageView_aspectRatioY = 1;
		public static final int CropImageView_fixAspectRatio = 2;
		/**
		 * Index 3 reads CropImageView[3] = 2130903081, which is AttrIds.guidelines. The indices 0
		 * to 4 have no gaps, so the array length is the highest index plus one.
		 */
		public static final int CropImageView_guidelines = 3;
		public static final int CropImageView_imageResource = 4;
		/**
		 * Three ids in slot order: hint 2130903087, img 2130903092 and title 2130903110. These are
		 * the values of AttrIds.hint, AttrIds.img and AttrIds.title, matching indices 0, 1 and 2.
		 */
		public static final int[] SettingItem = { 2130903087, 2130903092,
				2130903110 };
		public static final int SettingItem_hint = 0;
		public static final int SettingItem_img = 1;
		public static final int SettingItem_title = 2;
		/**
		 * Twelve consecutive ids, 2130903095 through 2130903106. Here a slot index is simply the
		 * id minus 2130903095; for example, swipeMode at index 8 holds 2130903095 + 8 =
		 * 2130903103, which is AttrIds.swipeMode. This shortcut works only while the run stays
		 * unbroken.
		 */
		public static final int[] SwipeListView = { 2130903095, 2130903096,
				2130903097, 2130903098, 2130903099, 2130903100, 2130903101,
				2130903102, 2130903103, 2130903104, 2130903105, 2130903106 };
		public static final int SwipeListView_swipeActionLeft = 0;
		public static final int SwipeListView_swipeActionRight = 1;
		public static final int SwipeListView_swipeAnimationTime = 2;
		public static final int SwipeListView_swipeBackView = 3;
		/**
		 * Index 4 reads SwipeListView[4] = 2130903099, the same value as
		 * AttrIds.swipeCloseAllItemsWhenMoveList.
		 */
		public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
		public static final int SwipeListView_swipeDrawableChecked = 5;
		public static final int SwipeListView_swipeDrawableUnchecked = 6;
		public static final int SwipeListView_swipeFrontView = 7;
		public static final int SwipeListView_swipeMode = 8;
		public static final int SwipeListView_swipeOffsetLeft = 9;
		public static final int SwipeListView_swipeOffsetRight = 10;
		public static final int SwipeListView_swipeOpenOnLongPress = 11;
		/**
		 * Unlike the other sets, this array and its two indices copy R.styleable, so they stay in
		 * step with R without edits here. Whether they are compile-time constants, and so whether
		 * they can be used as switch case labels, depends on how R declares them. AttrIds.tabIcon
		 * (2130903107) and tabName (2130903108) are literals and do not follow R.
		 */
		public static final int[] TabWidgetItem = R.styleable.TabWidgetItem;
		public static final int TabWidgetItem_tabIcon = R.styleable.TabWidgetItem_tabIcon;
		public static final int TabWidgetItem_tabName = R.styleable.TabWidgetItem_tabName;
		/**
		 * Twenty-one ids for indices 0 to 20, ascending but not consecutive. The run skips
		 * 2130903080, 2130903081, 2130903087, 2130903091, 2130903092, 2130903095 to 2130903108 and
		 * 2130903110, which are the other sets' ids or AttrIds.tabIcon and tabName. Unlike in
		 * SwipeListView, an index can't be computed from its id here; for example, index 8,
		 * headerColumnBackground, holds 2130903082, not 2130903080.
		 */
		public static final int[] WeekView = { 2130903072, 2130903073,
				2130903074, 2130903075, 2130903076, 2130903077, 2130903078,
				2130903079, 2130903082, 2130903083, 2130903084, 2130903085,
				2130903086, 2130903088, 2130903089, 2130903090, 2130903093,
				2130903094, 2130903109, 2130903111, 2130903112 };
		public static final int WeekView_columnGap = 0;
		public static final int WeekView_dayBackgroundColor = 1;
		public static final int WeekView_dayNameLength = 2;
		public static final int WeekView_eventMarginVertical = 3;
		public static final int WeekView_eventPadding = 4;
		public static final int WeekView_eventTextColor = 5;
		public static final int WeekView_eventTextSize = 6;
		/**
		 * Index 7 reads WeekView[7] = 2130903079, which is AttrIds.firstDayOfWeek. The next slot
		 * jumps over the two CropImageView ids to 2130903082.
		 */
		public static final int WeekView_firstDayOfWeek = 7;
		public static final int WeekView_headerColumnBackground = 8;
		public static final int WeekView_headerColumnPadding = 9;
		public static final int WeekView_headerColumnTextColor = 10;
		public static final int WeekView_headerRowBackgroundColor = 11;
		public static final int WeekView_headerRowPadding = 12;
		/**
		 * Index 13 reads 2130903088, which is AttrIds.hourHeight. The id 2130903087 before it is
		 * skipped because it is SettingItem's hint.
		 */
		public static final int WeekView_hourHeight = 13;
		public static final int WeekView_hourSeparatorColor = 14;
		public static final int WeekView_hourSeparatorHeight = 15;
		public static final int WeekView_noOfVisibleDays = 16;
		public static final int WeekView_overlappingEventGap = 17;
		/**
		 * Index 18 reads 2130903109, which is AttrIds.textSize. It follows overlappingEventGap's
		 * 2130903094 at index 17, so the array jumps over all twelve SwipeListView ids and both
		 * tab ids.
		 */
		public static final int WeekView_textSize = 18;
		public static final int WeekView_todayBackgroundColor = 19;
		public static final int WeekView_todayHeaderTextColor = 20;
	}


    /**
     * View ids. Because this class extends DefaultAppearance.Id, inherited ids are reachable as
     * ResourceIds.Id.name too, and a field here with the same name hides the inherited one. The
     * entries are not in value order: outmost_container, 2131165914, is listed after player,
     * 2131165940, and a later run starting at pic_rl goes back over the same range. A duplicate
     * value can only be found by checking the whole class and its superclass.
     */
    public static final class Id extends DefaultAppearance.Id {
        public static final int order_desc_txt = 2131165906;
        public static final int order_status = 2131165908;
        public static final int page_turner = 2131165921;
        public static final int phone = 2131165929;
        public static final int pic_locate_view = 2131165937;
        public static final int play = 2131165939;
        public static final int player = 2131165940;
        /**
         * Listed out of value order: 2131165914 is smaller than every field above it, and it sits
         * before pop_layout at 2131165943.
         */
        public static final int outmost_container = 2131165914;

        public static final int pop_layout = 2131165943;
        public static final int popup_img = 2131165944;
        public static final int popup_txt = 2131165946;
        public static final int praise_count_txt = 2131165948;
        public static final int praise_num_txt = 2131165950;
        public static final int praise_txt = 2131165951;
        public static final int preview = 2131165952;
        public static final int price_txt = 2131165958;

        public static final int progressBar = 2131165965;

        public static final int progress_view = 2131165969;

        /**
         * qcb is 2131165980 and qcp_countdown, declared much further down, is 2131165981. Fields
         * next to each other by value can be far apart in this listing.
         */
        public static final int qcb = 2131165980;
        public static final int quit = 2131165984;
        public static final int quiz = 2131165985;

        public static final int radio_group = 2131166005;
        public static final int rate_effect = 2131166007;
        public static final int rate_txt = 2131166008;

        public static final int read_alltext_line = 2131166018;
        public static final int reader_action_bar_spacer = 2131166019;
        public static final int reader_bottom_bar = 2131166020;
        public static final int reader_bottom_spacer = 2131166021;
        public static final int reader_nav_bar = 2131166022;
        public static final int reader_pagenum_display = 2131166024;
        public static final int reader_title_display = 2131166025;
        public static final int reader_top_spacer = 2131166026;
        public static final int reason_txt = 2131166027;

        public static final int refresh_img = 2131166036;

        public static final int report_btn = 2131166051;
        public static final int restart_preview = 2131166052;
        public static final int return_scan_result = 2131166053;
        public static final int reveal = 2131166054;
        public static final int right = 2131166055;

        public static final int right_container = 2131166062;

        public static final int rl = 2131166078;
        public static final int rl_not_read = 2131166079;
        public static final int rotation_view = 2131166080;

        public static final int rv_topbar = 2131166084;
        public static final int saturday = 2131166088;

        public static final int score_board = 2131166095;


        public static final int screen_av_relativeLayout = 2131166099;

        public static final int second = 2131166105;
        public static final int seek_light = 2131166106;

        public static final int self_container = 2131166117;

        public static final int send_container = 2131166128;

        public static final int send_voice_robot_hint = 2131166132;
        public static final int sender = 2131166133;
        public static final int service_item_txt = 2131166134;
        public static final int set_img = 2131166135;
        public static final int setl_submit_content = 2131166136;
        public static final int shape_arrow = 2131166137;
        public static final int shape_circle = 2131166138;
        public static final int shape_dotted_line = 2131166139;
        public static final int shape_line = 2131166140;
        public static final int shape_rectange = 2131166141;
        public static final int shape_triangle = 2131166142;

        /**
         * The sobot_ ids form one unbroken run from 2131166161 to 2131166385, with 225 fields for
         * 225 values, one each. A new field can't be put into this run without reusing a value.
         */
        public static final int sobot__template1_msg = 2131166161;
        public static final int sobot_activity_cusfield_listview = 2131166162;
        public static final int sobot_activity_cusfield_listview_items_checkbox = 2131166163;
        public static final int sobot_activity_cusfield_listview_items_ishave = 2131166164;
        public static final int sobot_activity_cusfield_listview_items_line = 2131166165;
        public static final int sobot_activity_cusfield_listview_items_rl = 2131166166;
        public static final int sobot_activity_cusfield_listview_items_title = 2131166167;
        public static final int sobot_activity_post_category_listview = 2131166168;
        public static final int sobot_add_content = 2131166169;
        public static final int sobot_announcement = 2131166170;
        public static final int sobot_announcement_icon = 2131166171;
        public static final int sobot_announcement_right_icon = 2131166172;
        public static final int sobot_announcement_title = 2131166173;
        public static final int sobot_answer = 2131166174;
        public static final int sobot_answersList = 2131166175;
        public static final int sobot_bar_bottom = 2131166176;
        public static final int sobot_bigPicImage = 2131166177;
        public static final int sobot_big_photo = 2131166178;
        public static final int sobot_btn_cancel = 2131166179;
        public static final int sobot_btn_cancle = 2131166180;
        public static final int sobot_btn_emoticon_view = 2131166181;
        public static final int sobot_btn_ll_emoticon_view = 2131166182;
        public static final int sobot_btn_model_edit = 2131166183;
        public static final int sobot_btn_model_voice = 2131166184;
        public static final int sobot_btn_no_robot = 2131166185;
        public static final int sobot_btn_ok_robot = 2131166186;
        public static final int sobot_btn_picture = 2131166187;
        public static final int sobot_btn_press_to_speak = 2131166188;
        public static final int sobot_btn_reconnect = 2131166189;
        public static final int sobot_btn_satisfaction = 2131166190;
        public static final int sobot_btn_send = 2131166191;
        public static final int sobot_btn_set_mode_rengong = 2131166192;
        public static final int sobot_btn_take_photo = 2131166193;
        public static final int sobot_btn_take_picture = 2131166194;
        public static final int sobot_btn_upload_view = 2131166195;
        public static final int sobot_center_Remind_note = 2131166196;
        public static final int sobot_center_Remind_note1 = 2131166197;
        public static final int sobot_center_Remind_note5 = 2131166198;
        public static final int sobot_center_title = 2131166199;
        public static final int sobot_chat_main = 2131166200;
        public static final int sobot_child_menu = 2131166201;
        public static final int sobot_close_now = 2131166202;
        public static final int sobot_conn_loading = 2131166203;
        public static final int sobot_container = 2131166204;
        public static final int sobot_container_conn_status = 2131166205;
        public static final int sobot_contentFrame = 2131166206;
        public static final int sobot_custom_bottom = 2131166207;
        public static final int sobot_custom_center_title = 2131166208;
        public static final int sobot_custom_relative = 2131166209;
        public static final int sobot_describe = 2131166210;
        public static final int sobot_divider_bottom = 2131166211;
        public static final int sobot_divider_top = 2131166212;
        public static final int sobot_edittext_layout = 2131166213;
        public static final int sobot_enclosure_container = 2131166214;
        public static final int sobot_et_sendmessage = 2131166215;
        public static final int sobot_evaluate_cancel = 2131166216;
        public static final int sobot_evaluate_cb_lable1 = 2131166217;
        public static final int sobot_evaluate_cb_lable2 = 2131166218;
        public static final int sobot_evaluate_cb_lable3 = 2131166219;
        public static final int sobot_evaluate_cb_lable4 = 2131166220;
        public static final int sobot_evaluate_cb_lable5 = 2131166221;
        public static final int sobot_evaluate_cb_lable6 = 2131166222;
        public static final int sobot_evaluate_container = 2131166223;
        public static final int sobot_evaluate_ll_lable1 = 2131166224;
        public static final int sobot_evaluate_ll_lable2 = 2131166225;
        public static final int sobot_evaluate_ll_lable3 = 2131166226;
        public static final int sobot_every_case = 2131166227;
        public static final int sobot_frame_layout = 2131166228;
        public static final int sobot_frist_line = 2131166229;
        public static final int sobot_goods_describe = 2131166230;
        public static final int sobot_goods_label = 2131166231;
        public static final int sobot_goods_pic = 2131166232;
        public static final int sobot_goods_sendBtn = 2131166233;
        public static final int sobot_goods_title = 2131166234;
        public static final int sobot_gv_emotion = 2131166235;
        public static final int sobot_gv_skill = 2131166236;
        public static final int sobot_hide_layout = 2131166237;
        public static final int sobot_icon_nonet = 2131166238;
        public static final int sobot_image_endVoice = 2131166239;
        public static final int sobot_image_reloading = 2131166240;
        public static final int sobot_image_view = 2131166241;
        public static final int sobot_imgHead = 2131166242;
        public static final int sobot_img_clear_email = 2131166243;
        public static final int sobot_img_clear_phone = 2131166244;
        public static final int sobot_item_thumbnail = 2131166245;
        public static final int sobot_item_title = 2131166246;
        public static final int sobot_iv_content = 2131166247;
        public static final int sobot_iv_emoticon = 2131166248;
        public static final int sobot_iv_face = 2131166249;
        public static final int sobot_iv_pic = 2131166250;
        public static final int sobot_iv_pic_add = 2131166251;
        public static final int sobot_iv_picture = 2131166252;
        public static final int sobot_iv_voice = 2131166253;
        public static final int sobot_layout_titlebar = 2131166254;
        public static final int sobot_linear_layout = 2131166255;
        public static final int sobot_ll_bottom = 2131166256;
        public static final int sobot_ll_container = 2131166257;
        public static final int sobot_ll_content = 2131166258;
        public static final int sobot_ll_msg_center = 2131166259;
        public static final int sobot_ll_restart_talk = 2131166260;
        public static final int sobot_ll_skill = 2131166261;
        public static final int sobot_ll_voice_layout = 2131166262;
        public static final int sobot_loadProgress = 2131166263;
        public static final int sobot_loading = 2131166264;
        public static final int sobot_lv_menu = 2131166265;
        public static final int sobot_lv_message = 2131166266;
        public static final int sobot_ly_root = 2131166267;
        public static final int sobot_mWebView = 2131166268;
        public static final int sobot_message = 2131166269;
        public static final int sobot_mic_image = 2131166270;
        public static final int sobot_mic_image_animate = 2131166271;
        public static final int sobot_msg = 2131166272;
        public static final int sobot_msgProgressBar = 2131166273;
        public static final int sobot_msgStatus = 2131166274;
        public static final int sobot_msg_rl = 2131166275;
        public static final int sobot_msg_title = 2131166276;
        public static final int sobot_my_msg = 2131166277;
        public static final int sobot_name = 2131166278;
        public static final int sobot_negativeButton = 2131166279;
        public static final int sobot_net_not_connect = 2131166280;
        public static final int sobot_net_status_remide = 2131166281;
        public static final int sobot_panel_root = 2131166282;
        public static final int sobot_pic_isgif = 2131166283;
        public static final int sobot_pic_progress = 2131166284;
        public static final int sobot_pic_progress_rl = 2131166285;
        public static final int sobot_pic_progress_round = 2131166286;
        public static final int sobot_pic_send_status = 2131166287;
        public static final int sobot_pop_layout = 2131166288;
        public static final int sobot_positiveButton = 2131166289;
        public static final int sobot_post_customer_field = 2131166290;
        public static final int sobot_post_email = 2131166291;
        public static final int sobot_post_email_lable = 2131166292;
        public static final int sobot_post_email_rl = 2131166293;
        public static final int sobot_post_et_content = 2131166294;
        public static final int sobot_post_msg_layout = 2131166295;
        public static final int sobot_post_msg_pic = 2131166296;
        public static final int sobot_post_phone = 2131166297;
        public static final int sobot_post_phone_lable = 2131166298;
        public static final int sobot_post_phone_rl = 2131166299;
        public static final int sobot_post_question_lable = 2131166300;
        public static final int sobot_post_question_rl = 2131166301;
        public static final int sobot_post_question_type = 2131166302;
        public static final int sobot_ratingBar = 2131166303;
        public static final int sobot_ratingBar_title = 2131166304;
        public static final int sobot_readiogroup = 2131166305;
        public static final int sobot_real_ll_content = 2131166306;
        public static final int sobot_recording_container = 2131166307;
        public static final int sobot_recording_hint = 2131166308;
        public static final int sobot_recording_timeshort = 2131166309;
        public static final int sobot_relative = 2131166310;
        public static final int sobot_relative_img = 2131166311;
        public static final int sobot_reminde_time_Text = 2131166312;
        public static final int sobot_rendAllText = 2131166313;
        public static final int sobot_rl_gif = 2131166314;
        public static final int sobot_rl_net_error = 2131166315;
        public static final int sobot_rl_real_pic = 2131166316;
        public static final int sobot_robot_bottom = 2131166317;
        public static final int sobot_robot_btn_leavemsg = 2131166318;
        public static final int sobot_robot_btn_satisfaction = 2131166319;
        public static final int sobot_robot_center_title = 2131166320;
        public static final int sobot_robot_relative = 2131166321;
        public static final int sobot_sdk_history_msg = 2131166322;
        public static final int sobot_simple_picture = 2131166323;
        public static final int sobot_stripe = 2131166324;
        public static final int sobot_sv_root = 2131166325;
        public static final int sobot_template1_horizontal_scrollview = 2131166326;
        public static final int sobot_template1_horizontal_scrollview_layout = 2131166327;
        public static final int sobot_template1_item = 2131166328;
        public static final int sobot_template1_item_ = 2131166329;
        public static final int sobot_template1_item_lable = 2131166330;
        public static final int sobot_template1_item_summary = 2131166331;
        public static final int sobot_template1_item_thumbnail = 2131166332;
        public static final int sobot_template1_item_title = 2131166333;
        public static final int sobot_template2_labels = 2131166334;
        public static final int sobot_template2_msg = 2131166335;
        public static final int sobot_template3_anchor = 2131166336;
        public static final int sobot_template3_layout = 2131166337;
        public static final int sobot_template3_line = 2131166338;
        public static final int sobot_template3_msg = 2131166339;
        public static final int sobot_template3_summary = 2131166340;
        public static final int sobot_template3_tag = 2131166341;
        public static final int sobot_template3_thumbrail = 2131166342;
        public static final int sobot_template3_title = 2131166343;
        public static final int sobot_template4_anchor = 2131166344;
        public static final int sobot_template4_summary = 2131166345;
        public static final int sobot_template4_thumbnail = 2131166346;
        public static final int sobot_template4_title = 2131166347;
        public static final int sobot_template5_msg = 2131166348;
        public static final int sobot_template5_title = 2131166349;
        public static final int sobot_textReConnect = 2131166350;
        public static final int sobot_text_other_problem = 2131166351;
        public static final int sobot_text_title = 2131166352;
        public static final int sobot_title_conn_status = 2131166353;
        public static final int sobot_tv_content = 2131166354;
        public static final int sobot_tv_copy_txt = 2131166355;
        public static final int sobot_tv_date = 2131166356;
        public static final int sobot_tv_dislikeBtn = 2131166357;
        public static final int sobot_tv_doc = 2131166358;
        public static final int sobot_tv_evaluate_title = 2131166359;
        public static final int sobot_tv_evaluate_title_hint = 2131166360;
        public static final int sobot_tv_left = 2131166361;
        public static final int sobot_tv_likeBtn = 2131166362;
        public static final int sobot_tv_message = 2131166363;
        public static final int sobot_tv_more = 2131166364;
        public static final int sobot_tv_post_msg = 2131166365;
        public static final int sobot_tv_right = 2131166366;
        public static final int sobot_tv_satisfaction = 2131166367;
        public static final int sobot_tv_skill_name = 2131166368;
        public static final int sobot_tv_star_title = 2131166369;
        public static final int sobot_tv_status = 2131166370;
        public static final int sobot_tv_title = 2131166371;
        public static final int sobot_tv_transferBtn = 2131166372;
        public static final int sobot_tv_unread_count = 2131166373;
        public static final int sobot_txt_loading = 2131166374;
        public static final int sobot_txt_restart_talk = 2131166375;
        public static final int sobot_txt_speak_content = 2131166376;
        public static final int sobot_viewPager = 2131166377;
        public static final int sobot_voiceTimeLong = 2131166378;
        public static final int sobot_voice_top_image = 2131166379;
        public static final int sobot_webview_copy = 2131166380;
        public static final int sobot_webview_forward = 2131166381;
        public static final int sobot_webview_goback = 2131166382;
        public static final int sobot_webview_reload = 2131166383;
        public static final int sobot_webview_toolsbar = 2131166384;
        public static final int sobot_welcome = 2131166385;
        /**
         * The run goes on past the sobot_ block. speed is 2131166386; splash_view, split_view,
         * split_view_margin_left, splitter and splitter_left, declared much later, take 2131166387
         * to 2131166391; and starll follows at 2131166392.
         */
        public static final int speed = 2131166386;

        public static final int starll = 2131166392;
        public static final int status = 2131166394;
        public static final int status_container = 2131166396;
        public static final int status_wait = 2131166398;
        public static final int step_txt = 2131166399;

        public static final int student = 2131166403;
        public static final int student_img = 2131166404;
        public static final int student_nick_txt = 2131166405;
        public static final int sunday = 2131166413;

        public static final int tab_container = 2131166419;

        public static final int tab_indicator = 2131166424;
        /**
         * These four take 2131166439, 2131166441, 2131166449 and 2131166450. Their values follow
         * the alphabetical order of the names (fifth, fourth, second, third), not the order the
         * words suggest.
         */
        public static final int tag_fifth = 2131166439;
        public static final int tag_fourth = 2131166441;
        public static final int tag_second = 2131166449;
        public static final int tag_third = 2131166450;

        /**
         * The tb_ ids are split between this block and a second block further down, but together
         * they fill 2131166452 to 2131166481 with no gaps and no repeats: thirty names for thirty
         * values. For example, tb_clear (2131166453) and tb_countdown (2131166454) from the later
         * block sit between tb_camera here and tb_eraser at 2131166455.
         */
        public static final int tb_camera = 2131166452;

        public static final int tb_eraser = 2131166455;
        public static final int tb_file = 2131166456;
        public static final int tb_flower = 2131166457;
        public static final int tb_free_hand = 2131166458;
        public static final int tb_hand_oper = 2131166459;
        public static final int tb_handup = 2131166460;
        public static final int tb_handup_image = 2131166461;
        public static final int tb_handup_image_shadow = 2131166462;
        public static final int tb_handup_time = 2131166463;

        public static final int tb_image = 2131166466;

        public static final int tb_like = 2131166468;
        public static final int tb_like_img = 2131166469;
        public static final int tb_network_quality = 2131166470;
        public static final int tb_pan = 2131166471;

        public static final int tb_rank = 2131166474;

        public static final int tb_submit_shadow = 2131166479;

        public static final int tb_voice_state = 2131166481;
        public static final int teacher = 2131166487;
        public static final int teacher_img = 2131166488;
        public static final int teacher_img_container = 2131166489;

        public static final int teacher_nick_txt = 2131166492;
        public static final int test = 2131166497;
        public static final int text1 = 2131166499;
        public static final int text2 = 2131166500;
        public static final int text3 = 2131166501;
        public static final int thumbnail_img = 2131166515;
        public static final int thursday = 2131166518;
        public static final int time = 2131166519;

        public static final int time_txt = 2131166535;

        public static final int timepicker = 2131166542;
        public static final int title_discuss = 2131166564;
        public static final int title_handup = 2131166565;

        public static final int title_member = 2131166567;
        public static final int title_member_container = 2131166568;
        public static final int title_private = 2131166569;

        public static final int todo = 2131166583;

        public static final int toolbar = 2131166585;

        public static final int toolbar_open = 2131166587;
        public static final int toolbar_small = 2131166588;
        public static final int top = 2131166592;

        public static final int tuesday = 2131166604;
        public static final int tvTitle = 2131166605;
        public static final int tv_photo_hint = 2131166606;
        public static final int txt1 = 2131166608;
        public static final int txt2 = 2131166609;
        public static final int txt_handup_count = 2131166610;

        public static final int txt_member_count = 2131166612;
        public static final int txt_member_count_container = 2131166613;

        public static final int version_rl = 2131166631;
        public static final int version_txt = 2131166632;

        public static final int view = 2131166647;
        public static final int view1 = 2131166648;
        /**
         * The view_call_ ids run consecutively from 2131166649 to 2131166667, first the
         * incall_audio ones, then incall_video, then trying, each following name order.
         */
        public static final int view_call_incall_audio_imageButton_hang = 2131166649;
        public static final int view_call_incall_audio_imageView_avatar = 2131166650;
        public static final int view_call_incall_audio_imageView_secure = 2131166651;
        public static final int view_call_incall_audio_keyboard = 2131166652;
        public static final int view_call_incall_audio_relativeLayout_avatar = 2131166653;
        public static final int view_call_incall_audio_slidingDrawer = 2131166654;
        public static final int view_call_incall_audio_textView_duration = 2131166655;
        public static final int view_call_incall_audio_textView_info = 2131166656;
        public static final int view_call_incall_audio_textView_remote = 2131166657;
        public static final int view_call_incall_video_FrameLayout_local_video = 2131166658;
        public static final int view_call_incall_video_FrameLayout_remote_video = 2131166659;
        public static final int view_call_incall_video_imageView_secure = 2131166660;
        public static final int view_call_trying_imageButton_hang = 2131166661;
        public static final int view_call_trying_imageButton_pick = 2131166662;
        public static final int view_call_trying_imageView_avatar = 2131166663;
        public static final int view_call_trying_keyboard = 2131166664;
        public static final int view_call_trying_linearLayout_pick_or_hang = 2131166665;
        public static final int view_call_trying_textView_info = 2131166666;
        public static final int view_call_trying_textView_remote = 2131166667;
        public static final int view_dialer_button_text_textView_num = 2131166668;
        public static final int view_dialer_button_text_textView_text = 2131166669;
        /**
         * Digit buttons 0 to 9 take the consecutive values 2131166670 to 2131166679, so the id for
         * digit d is 2131166670 + d; for example, digit 7 gives 2131166677. Sharp and star follow
         * at 2131166680 and 2131166681, with sharp first.
         */
        public static final int view_dialer_buttons_0 = 2131166670;
        public static final int view_dialer_buttons_1 = 2131166671;
        public static final int view_dialer_buttons_2 = 2131166672;
        public static final int view_dialer_buttons_3 = 2131166673;
        public static final int view_dialer_buttons_4 = 2131166674;
        public static final int view_dialer_buttons_5 = 2131166675;
        public static final int view_dialer_buttons_6 = 2131166676;
        public static final int view_dialer_buttons_7 = 2131166677;
        public static final int view_dialer_buttons_8 = 2131166678;
        public static final int view_dialer_buttons_9 = 2131166679;
        public static final int view_dialer_buttons_sharp = 2131166680;
        public static final int view_dialer_buttons_star = 2131166681;
        public static final int view_eiv = 2131166682;
        public static final int view_epv = 2131166683;
        public static final int wednesday = 2131166695;
        public static final int widget_address_view = 2131166698;
        public static final int winner = 2131166699;
        public static final int winnerTime = 2131166700;


        /**
         * From here on the fields fill values that the earlier part of this class skips, for
         * example pic_rl at 2131165938 between pic_locate_view (2131165937) and play (2131165939).
         * The listing gives no hint of which values are taken.
         */
        public static final int pic_rl = 2131165938;

        public static final int praise_cnt_txt = 2131165947;

        public static final int pager = 2131165922;

        public static final int popup_text = 2131165945;

        public static final int qcp_countdown = 2131165981;


        public static final int r_group = 2131165989;

        public static final int radio = 2131165990;

        public static final int rating_bar = 2131166009;

        /**
         * rb_a to rb_e are not one apart per letter, because rb_dev at 2131166014 sits between
         * rb_d and rb_e. So rb_e is rb_a + 5 (2131166010 + 5 = 2131166015), not + 4. Code that
         * steps from one letter's id to the next by adding one would land on rb_dev.
         */
        public static final int rb_a = 2131166010;

        public static final int rb_b = 2131166011;

        public static final int rb_c = 2131166012;

        public static final int rb_d = 2131166013;

        public static final int rb_dev = 2131166014;

        public static final int rb_e = 2131166015;

        public static final int rb_release = 2131166016;

        public static final int rb_test = 2131166017;

        public static final int right_count_txt = 2131166064;

        public static final int right_txt = 2131166077;

        public static final int rtx_analysis = 2131166081;

        public static final int rtx_answer = 2131166082;

        public static final int rtx_quest = 2131166083;

        public static final int save = 2131166089;

        /**
         * score_board (2131166095), score_left, score_right and score_txt (2131166098) make four
         * consecutive values, even though score_board is declared in the first part of the class.
         */
        public static final int score_left = 2131166096;
        public static final int score_right = 2131166097;

        public static final int score_txt = 2131166098;

        public static final int scrollview = 2131166104;

        public static final int select_pic = 2131166110;

        public static final int show_pic = 2131166151;

        public static final int skip = 2131166154;

        public static final int splash_view = 2131166387;

        public static final int split_view = 2131166388;

        public static final int split_view_margin_left = 2131166389;

        public static final int splitter = 2131166390;

        public static final int splitter_left = 2131166391;

        public static final int submit = 2131166408;

        public static final int tab_course_title_txt = 2131166421;

        public static final int tab_name_textview = 2131166426;

        public static final int tabbar = 2131166432;

        public static final int take_pic_tv = 2131166451;

        /**
         * Part of the tb_ run declared above: these fields fill the values that the first tb_
         * block leaves out, so the two blocks must be read together.
         */
        public static final int tb_clear = 2131166453;

        public static final int tb_countdown = 2131166454;

        public static final int tb_help = 2131166464;
        public static final int tb_hide = 2131166465;
        public static final int tb_light = 2131166467;

        public static final int tb_pen_color = 2131166472;

        public static final int tb_pen_size = 2131166473;

        public static final int tb_redo = 2131166475;

        public static final int tb_shape_select = 2131166476;

        public static final int tb_show = 2131166477;

        public static final int tb_submit = 2131166478;

        public static final int tb_undo = 2131166480;

        public static final int text = 2131166498;

        public static final int title = 2131166545;

        public static final int title_txt = 2131166574;

        public static final int toolbar_container = 2131166586;

        public static final int total = 2131166598;

        public static final int total_count_txt = 2131166599;

        public static final int txt = 2131166607;

        public static final int txt_progress = 2131166615;

        public static final int video_container = 2131166638;
        public static final int video_view = 2131166646;
        public static final int view_pager = 2131166684;
        public static final int web_view = 2131166688;
        public static final int webview = 2131166691;

        /**
         * progress is 2131165964, one below progressBar declared near the top. The four
         * pull_to_refresh_ fields after it take 2131165973 to 2131165976 in name order.
         */
        public static final int progress = 2131165964;
        public static final int pull_to_refresh_image = 2131165973;
        public static final int pull_to_refresh_progress = 2131165974;
        public static final int pull_to_refresh_sub_text = 2131165975;
        public static final int pull_to_refresh_text = 2131165976;
    }
/**
 * 资源常量ID
 */


    /**
     * 颜色常量
     */
    public static class Color {
        // 自定义颜色
        public static final int spliter = 2130968773;
        /**
         * Color ids. This class is not final because ColorIds at the end of the file extends it.
         * Every name here is therefore also reachable as ColorIds.name with the same value. The
         * entries are not in value order: spliter above is 2130968773, white is 2130968794 and
         * transparent is 2130968789.
         */
        public static final int white = 2130968794;
        public static final int transparent = 2130968789;
        public static final int bg_color_gray = 2130968643;
        public static final int bg_color_light_gray = 2130968645;
        public static final int bg_gray_f5 = 2130968648;
        public static final int bg_color_green = 2130968644;
        public static final int bg_color_red = 2130968646;
        public static final int bg_color_blue = 2130968642;
        public static final int bg_color_black_mask = 2130968641;
        public static final int bg_color_white = 2130968647;
        public static final int text_color_green = 2130968781;
        public static final int text_color_white = 2130968786;
        public static final int text_color_red = 2130968784;
        public static final int gray = 2130968680;
        public static final int white_a19 = 2130968795;
        public static final int white_a50 = 2130968796;
        public static final int black_a80 = 2130968651;
        public static final int white_a90 = 2130968797;
        public static final int yellow = 2130968799;
        public static final int blue_gray = 2130968653;
        public static final int dialog_head = 2130968671;
        public static final int dialog_body = 2130968668;
        public static final int dialog_end = 2130968670;
        public static final int red = 2130968690;
        public static final int encode_view = 2130968672;
        public static final int result_view = 2130968694;
        public static final int result_points = 2130968692;
        public static final int text_color_hint = 2130968782;
        public static final int hint = 2130968685;
        public static final int black = 2130968650;
        public static final int gray_a50 = 2130968681;
        public static final int color_title = 2130968665;
        public static final int color_reading = 2130968663;
        public static final int color_reading_selected = 2130968664;
        public static final int color_content = 2130968660;
        public static final int color_header = 2130968661;
        public static final int blue = 2130968652;
        public static final int province_line_border = 2130968688;
        public static final int color_night_mode = 2130968662;
        public static final int grid_border = 2130968684;
        public static final int grid_bg = 2130968683;
        /**
         * The btn_ colors take 2130968654 to 2130968658 in name order: blue, blue_click,
         * blue_unable, gray, gray_click. This differs from the listing here, which puts
         * btn_blue_unable after btn_gray_click.
         */
        public static final int btn_blue = 2130968654;
        public static final int btn_blue_click = 2130968655;
        public static final int btn_gray = 2130968657;
        public static final int btn_gray_click = 2130968658;
        public static final int btn_blue_unable = 2130968656;
        public static final int gray_blue_enable = 2130968682;
        public static final int sobot_bg_black = 2130968713;
        public static final int sobot_bg_white = 2130968714;
        public static final int sobot_white = 2130968772;
        public static final int sobot_color = 2130968717;
        public static final int sobot_transparent = 2130968769;
        public static final int sobot_gray = 2130968749;
        public static final int sobot_holo_red_light = 2130968750;
        public static final int sobot_text_btn_bg = 2130968762;
        public static final int sobot_text_btn_bg_press = 2130968763;
        public static final int sobot_text_btn_color_pressed = 2130968765;
        public static final int sobot_color_title_bar_bg = 2130968746;
        public static final int sobot_color_title_bar_title = 2130968747;
        public static final int sobot_title_category_select_color = 2130968767;
        public static final int sobot_title_category_unselect_color = 2130968768;
        public static final int sobot_msg_text_color = 2130968758;
        public static final int sobot_msg_voice_text_color = 2130968759;
        public static final int sobot_robot_msg_text_color = 2130968761;
        public static final int sobot_text_btn_color = 2130968764;
        public static final int sobot_postMsg_url_color = 2130968760;
        public static final int sobot_lable_view_ing_bg = 2130968753;
        public static final int sobot_lable_view_history_bg = 2130968752;
        public static final int sobot_item_skill_pressed = 2130968751;
        public static final int selector_yellow_white = 2130968696;
        public static final int selector_gray_white = 2130968695;
        public static final int dialog_content = 2130968669;
        public static final int text_color_blue = 2130968778;
        public static final int text_gray_selector = 2130968787;
        public static final int toolbar_work = 2130968788;
        public static final int reader_bar_background = 2130968689;
        public static final int contents_text = 2130968666;
        public static final int status_text = 2130968774;
        public static final int possible_result_points = 2130968687;
        public static final int viewfinder_corner = 2130968791;
        public static final int viewfinder_mask = 2130968793;
        public static final int viewfinder_laser = 2130968792;
        public static final int result_minor_text = 2130968691;
        public static final int result_text = 2130968693;
        public static final int text_color_black = 2130968777;
        public static final int text_color_gray = 2130968780;
        public static final int text_color_orange = 2130968783;
        public static final int text_color_red_a90 = 2130968785;
        public static final int circle_special = 2130968659;
        /**
         * event_color_01 to _04 are consecutive, 2130968673 to 2130968676. The named ones are
         * listed as gray, blue, red, but their values run blue 2130968677, gray 2130968678, red
         * 2130968679.
         */
        public static final int event_color_01 = 2130968673;
        public static final int event_color_02 = 2130968674;
        public static final int event_color_03 = 2130968675;
        public static final int event_color_04 = 2130968676;
        public static final int dark_yellow = 2130968667;
        public static final int event_color_gray = 2130968678;
        public static final int event_color_blue = 2130968677;
        public static final int event_color_red = 2130968679;
        public static final int tab_head = 2130968775;
        public static final int sobot_line_1dp = 2130968754;
        public static final int lesson_open_green = 2130968686;
        public static final int sobot_viewpagerbackground = 2130968770;
        public static final int bg_progress = 2130968649;
        public static final int white_a95 = 2130968798;
        public static final int text_color_blue_a90 = 2130968779;
        /**
         * The sobot_ colors from here to the end of the class mostly follow name order by value,
         * starting at sobot_announcement_bgcolor, 2130968697. The sobot_ colors listed earlier in
         * the class take values scattered through the same range.
         */
        public static final int sobot_announcement_bgcolor = 2130968697;
        public static final int sobot_announcement_title_color = 2130968698;
        public static final int sobot_auto_complete = 2130968699;
        public static final int sobot_auto_complete_press = 2130968700;
        /**
         * Each button kind has six ids in the order base, disabled, disabled_edge, edge, pressed,
         * pressed_edge: danger takes 2130968701 to 2130968706 and info takes 2130968707 to
         * 2130968712. An info variant is therefore its danger variant plus 6; for example,
         * danger_pressed 2130968705 gives info_pressed 2130968711.
         */
        public static final int sobot_bbutton_danger = 2130968701;
        public static final int sobot_bbutton_danger_disabled = 2130968702;
        public static final int sobot_bbutton_danger_disabled_edge = 2130968703;
        public static final int sobot_bbutton_danger_edge = 2130968704;
        public static final int sobot_bbutton_danger_pressed = 2130968705;
        public static final int sobot_bbutton_danger_pressed_edge = 2130968706;
        public static final int sobot_bbutton_info = 2130968707;
        public static final int sobot_bbutton_info_disabled = 2130968708;
        public static final int sobot_bbutton_info_disabled_edge = 2130968709;
        public static final int sobot_bbutton_info_edge = 2130968710;
        public static final int sobot_bbutton_info_pressed = 2130968711;
        public static final int sobot_bbutton_info_pressed_edge = 2130968712;
        public static final int sobot_btn_send_selector_color = 2130968715;
        public static final int sobot_btn_text_color = 2130968716;
        public static final int sobot_color_bottom_bg = 2130968718;
        public static final int sobot_color_bottom_bg_pressed = 2130968719;
        public static final int sobot_color_bottom_btn_voice = 2130968720;
        public static final int sobot_color_bottom_edittext_text = 2130968721;
        public static final int sobot_color_bottom_message = 2130968722;
        public static final int sobot_color_bottom_upload_btn_color = 2130968723;
        public static final int sobot_color_chat_bg = 2130968724;
        public static final int sobot_color_evaluate_bg_normal = 2130968725;
        public static final int sobot_color_evaluate_bg_pressed = 2130968726;
        public static final int sobot_color_evaluate_text_btn = 2130968727;
        public static final int sobot_color_evaluate_text_normal = 2130968728;
        public static final int sobot_color_evaluate_text_pressed = 2130968729;
        public static final int sobot_color_item_skill_offline = 2130968730;
        public static final int sobot_color_item_skill_offline_status = 2130968731;
        public static final int sobot_color_item_skill_online = 2130968732;
        public static final int sobot_color_item_skill_post_msg = 2130968733;
        public static final int sobot_color_link = 2130968734;
        public static final int sobot_color_link_remind = 2130968735;
        public static final int sobot_color_post_msg_text_color = 2130968736;
        public static final int sobot_color_read_all = 2130968737;
        public static final int sobot_color_remind_bg = 2130968738;
        public static final int sobot_color_rlink = 2130968739;
        public static final int sobot_color_robot_name = 2130968740;
        public static final int sobot_color_setting_item_pressed = 2130968741;
        public static final int sobot_color_skill_cancel_bg = 2130968742;
        public static final int sobot_color_skill_grid_view_bg = 2130968743;
        public static final int sobot_color_suggestion = 2130968744;
        public static final int sobot_color_suggestion_history = 2130968745;
        public static final int sobot_goods_info_btn_bgcolor = 2130968748;
        public static final int sobot_listview_remind = 2130968755;
        public static final int sobot_listview_remind_text_color = 2130968756;
        public static final int sobot_lv_message_bg = 2130968757;
        public static final int sobot_text_delete_hismsg_color = 2130968766;
        public static final int sobot_welcomeBackcolor = 2130968771;
    }

    /**
     * 尺寸
     */
    public static final class DimenIds {
        /**
         * Dimension ids, not in value order. A value says nothing about which size its name refers
         * to; for example, common_margin_medium, 2131034192, is lower than common_margin_small,
         * 2131034195, and common_margin_huge, 2131034189, is lower than both.
         */
        public static final int avatar_width = 2131034179;
        public static final int border_width = 2131034184;
        public static final int common_margin_mini = 2131034193;
        public static final int common_margin_minil = 2131034194;
        public static final int common_margin_small = 2131034195;
        public static final int common_margin_smallx = 2131034196;
        public static final int common_margin_medium = 2131034192;
        public static final int common_margin_xlarge = 2131034198;
        public static final int common_margin_xhuge = 2131034197;
        public static final int common_margin_huge = 2131034189;
        public static final int common_margin_xxlarge = 2131034201;
        public static final int common_margin_large = 2131034190;
        public static final int common_margin_largex = 2131034191;
        public static final int common_margin_xxhuge = 2131034200;
        public static final int common_margin_xlargex = 2131034199;
        public static final int common_margin_xxxlarge = 2131034202;
        public static final int common_margin_xxxxlarge = 2131034203;
        /**
         * The common_text_size_ values follow the alphabetical order of their suffixes: large
         * 2131034204, medium 205, mini 206, small 207, smallx 208, xlarge 209, xxlarge 210. The
         * listing order here is different.
         */
        public static final int common_text_size_mini = 2131034206;
        public static final int common_text_size_smallx = 2131034208;
        public static final int common_text_size_small = 2131034207;
        public static final int common_text_size_medium = 2131034205;
        public static final int common_text_size_large = 2131034204;
        public static final int common_text_size_xlarge = 2131034209;
        public static final int common_text_size_xxlarge = 2131034210;
        public static final int toolbar_top_height = 2131034368;
        public static final int reader_bar_size = 2131034264;
        public static final int recommend_view_height = 2131034265;
        public static final int dialog_confirm_width = 2131034215;
        public static final int dialog_width = 2131034222;
        public static final int dialog_header_height = 2131034217;
        public static final int dialog_body_height = 2131034213;
        public static final int dialog_end_height = 2131034216;
        public static final int border_height = 2131034183;
        public static final int dialog_height = 2131034218;
        public static final int gridview_margin = 2131034231;
        public static final int ygrid_view_height = 2131034384;
        /**
         * The avatar_ sizes large, largex, medium, small and smallx take 2131034174 to 2131034178,
         * and avatar_width at the top of the class is the next value, 2131034179.
         */
        public static final int avatar_large = 2131034174;
        public static final int avatar_largex = 2131034175;
        public static final int avatar_medium = 2131034176;
        public static final int avatar_small = 2131034177;
        public static final int avatar_smallx = 2131034178;
        /**
         * indicator_corner_radius is 2131034243, internal_padding is 2131034244 and right_padding
         * is 2131034245. The listing puts right before internal, but the values follow name order.
         */
        public static final int indicator_corner_radius = 2131034243;
        public static final int indicator_right_padding = 2131034245;
        public static final int indicator_internal_padding = 2131034244;
        public static final int smallq_table_size = 2131034288;
        public static final int smallq_height = 2131034286;
        public static final int smallq_teacher_size = 2131034289;
        public static final int smallq_avatar_size = 2131034281;
        public static final int smallq_head_bottom = 2131034284;
        public static final int smallq_avatar_bottom = 2131034280;
        public static final int smallq_header_bottom = 2131034285;
        public static final int smallq_body_bottom = 2131034282;
        public static final int smallq_chair_bottom = 2131034283;
        public static final int smallq_nick_top = 2131034287;
        public static final int paper_img_width = 2131034260;
        public static final int paper_img_height = 2131034259;
        public static final int rotation_img_width = 2131034270;
        public static final int rotation_img_height = 2131034268;
        public static final int rotation_img_margin = 2131034269;
        public static final int conversation_view_padding = 2131034211;
        public static final int grid_img_width = 2131034229;
        public static final int grid_img_height = 2131034228;
        public static final int img_width = 2131034242;
        public static final int img_height = 2131034241;
        public static final int header_img_width = 2131034238;
        public static final int header_img_height = 2131034237;
        public static final int header_height = 2131034236;
        public static final int btn_width = 2131034187;
        public static final int btn_height = 2131034186;
        public static final int tab_head_height = 2131034367;
        public static final int chart_height = 2131034188;
        public static final int header_footer_left_right_padding = 2131034234;
        public static final int header_footer_top_bottom_padding = 2131034235;
        public static final int month_day_height = 2131034254;
        public static final int guide_btn_width = 2131034233;
        public static final int guide_btn_height = 2131034232;
        public static final int select_dialog_width = 2131034279;
        public static final int like_anim_size = 2131034246;
        public static final int gift_medium = 2131034226;
        public static final int gift_img_medium = 2131034225;
        public static final int gift_receiver_txt = 2131034227;
        public static final int gift_center_img_width = 2131034224;
        public static final int gift_center_img_height = 2131034223;
        public static final int book_width = 2131034182;
        public static final int book_height = 2131034181;
        public static final int cropper_img_width = 2131034212;
        public static final int open_bottom_height = 2131034255;
        public static final int open_right_width = 2131034256;
        public static final int quiz_select_img = 2131034263;
        public static final int dialog_height_quiz = 2131034219;
        public static final int dialog_body_height_quiz = 2131034214;
        public static final int dialog_message_wdith = 2131034221;
        public static final int dialog_message_text_height = 2131034220;
        public static final int bottom_height = 2131034185;
        public static final int schedule_tab_height = 2131034275;
        public static final int schedule_title_height = 2131034276;
        public static final int schedule_title_width = 2131034277;
        public static final int schedule_week_event_dot_y_off = 2131034278;
        public static final int red_dot = 2131034266;
        /**
         * The sobot_DIMEN_ fields are listed in a different order from their values:
         * sobot_DIMEN_96PX, 2131034335, is followed by sobot_DIMEN_5PX, 2131034326. The digits in
         * a name are part of the identifier only, and no number is computed from them here.
         */
        public static final int sobot_DIMEN_96PX = 2131034335;
        public static final int sobot_DIMEN_5PX = 2131034326;
        public static final int sobot_FUDIMEN_7PX = 2131034336;
        public static final int sobot_DIMEN_100PX = 2131034290;
        public static final int sobot_DIMEN_180PX = 2131034304;
        public static final int sobot_DIMEN_20PX = 2131034306;
        public static final int sobot_DIMEN_12PX = 2131034297;
        public static final int sobot_DIMEN_1400PX = 2131034299;
        public static final int sobot_DIMEN_60PX = 2131034327;
        public static final int sobot_DIMEN_432PX = 2131034318;
        public static final int sobot_DIMEN_576PX = 2131034325;
        public static final int sobot_DIMEN_624PX = 2131034328;
        public static final int sobot_DIMEN_7PX = 2131034333;
        public static final int sobot_DIMEN_10PX = 2131034294;
        public static final int sobot_DIMEN_1037PX = 2131034291;
        public static final int sobot_DIMEN_481PX = 2131034321;
        public static final int sobot_DIMEN_108PX = 2131034293;
        public static final int sobot_DIMEN_72PX = 2131034331;
        public static final int sobot_emoticon_view_indicator_height = 2131034341;
        public static final int sobot_emoticon_view_indicator_margin_t = 2131034342;
        public static final int sobot_emoticon_view_indicator_padding_b = 2131034343;
        public static final int sobot_item_qr_divider = 2131034345;
        public static final int sobot_text_font_large = 2131034355;
        public static final int sobot_text_font_normal = 2131034356;
        public static final int sobot_DIMEN_15PX = 2131034302;
        public static final int sobot_DIMEN_48PX = 2131034322;
        public static final int sobot_text_font_small = 2131034357;
        public static final int sobot_DIMEN_13PX = 2131034298;
        public static final int sobot_DIMEN_192PX = 2131034305;
        public static final int sobot_activity_horizontal_margin = 2131034337;
        public static final int sobot_activity_vertical_margin = 2131034338;
        public static final int sobot_DIMEN_36PX = 2131034316;
        public static final int sobot_list_divider_height = 2131034346;
        public static final int sobot_pic_img_width = 2131034353;
        /**
         * The sobot_xlistview_ fields take values from 2131034360 to 2131034366, but their listing
         * order differs from their values; for example, layout_width_30 is 2131034362 and
         * layout_width_35 is 2131034363.
         */
        public static final int sobot_xlistview_ts_layout_width_12 = 2131034366;
        public static final int sobot_xlistview_layout_width_10 = 2131034360;
        public static final int sobot_xlistview_layout_width_60 = 2131034365;
        public static final int sobot_xlistview_layout_width_40 = 2131034364;
        public static final int sobot_xlistview_layout_width_30 = 2131034362;
        public static final int sobot_btn_send_text_size = 2131034340;
        public static final int sobot_xlistview_layout_width_35 = 2131034363;
        public static final int sobot_listview_remind_text_size = 2131034347;
        public static final int sobot_robot_msg_text_size = 2131034354;
        public static final int sobot_text_title = 2131034359;
        public static final int sobot_msg_voice_text_size = 2131034352;
        public static final int sobot_msg_text_size = 2131034351;
        public static final int sobot_DIMEN_300PX = 2131034315;
        public static final int sobot_DIMEN_264PX = 2131034310;
        public static final int sobot_DIMEN_288PX = 2131034313;
        public static final int sobot_DIMEN_289PX = 2131034314;
        public static final int sobot_DIMEN_240PX = 2131034308;
        public static final int sobot_DIMEN_625PX = 2131034329;
        public static final int sobot_DIMEN_120PX = 2131034296;
        public static final int sobot_DIMEN_84PX = 2131034334;
        public static final int sobot_DIMEN_116PX = 2131034295;
        public static final int sobot_DIMEN_144PX = 2131034300;
        public static final int sobot_DIMEN_276PX = 2131034312;
        public static final int sobot_bbuton_rounded_corner_radius = 2131034339;
        public static final int sobot_max_panel_height = 2131034348;
        public static final int sobot_min_panel_height = 2131034350;
        public static final int sobot_min_keyboard_height = 2131034349;
        public static final int sobot_text_font_small_16sp = 2131034358;
        public static final int sobot_item_emoticon_size_default = 2131034344;
        public static final int sobot_DIMEN_44PX = 2131034319;
        public static final int sobot_DIMEN_504PX = 2131034323;
        public static final int sobot_DIMEN_168PX = 2131034303;
        public static final int sobot_DIMEN_107PX = 2131034292;
        public static final int sobot_DIMEN_68PX = 2131034330;
        public static final int sobot_DIMEN_480PX = 2131034320;
        public static final int sobot_DIMEN_21PX = 2131034307;
        public static final int sobot_DIMEN_26PX = 2131034311;
        public static final int sobot_DIMEN_552PX = 2131034324;
        public static final int sobot_DIMEN_77PX = 2131034332;
        public static final int sobot_DIMEN_24PX = 2131034309;
        public static final int sobot_DIMEN_40PX = 2131034317;
        public static final int sobot_DIMEN_14PX = 2131034301;
        public static final int sobot_xlistview_layout_width_3 = 2131034361;
    }

    /**
     * 主题属性，自定义View的属性
     */
    public static final class AttrIds {
        // 控件的图标
        public static final int tabIcon = 2130903107;
        // 控件的名称
        public static final int tabName = 2130903108;
        // 控件Hint提示
        public static final int hint = 2130903087;
        // 控件图标
        public static final int img = 2130903092;
        // 控件标题
        public static final int title = 2130903110;
        // Swipe : Front View
        public static final int swipeFrontView = 2130903102;
        // Swipe : Back View
        public static final int swipeBackView = 2130903098;
        // Action when swiping to the left
        public static final int swipeActionLeft = 2130903095;
        // Action when swiping to the right
        public static final int swipeActionRight = 2130903096;
        /**
         * Same value as SwipeListView[4], the slot that
         * Styleable.SwipeListView_swipeCloseAllItemsWhenMoveList points to.
         */
        public static final int swipeCloseAllItemsWhenMoveList = 2130903099;
        // Open on long press
        public static final int swipeOpenOnLongPress = 2130903106;
        // Swipe animation time
        public static final int swipeAnimationTime = 2130903097;
        // Swipe offset left
        public static final int swipeOffsetLeft = 2130903104;
        // Swipe offset right
        public static final int swipeOffsetRight = 2130903105;
        // Swipe drawable checked
        public static final int swipeDrawableChecked = 2130903100;
        // Swipe drawable unchecked
        public static final int swipeDrawableUnchecked = 2130903101;
        // Swipe mode
        public static final int swipeMode = 2130903103;
        /**
         * These five repeat the CropImageView array: aspectRatioX and aspectRatioY are slots 0 and
         * 1, and fixAspectRatio, guidelines and imageResource are slots 2 to 4. No code links the
         * two copies, so a change made on one side only leaves them out of step without any error.
         */
        public static final int aspectRatioX = 2130903070;
        public static final int aspectRatioY = 2130903071;
        public static final int fixAspectRatio = 2130903080;
        public static final int guidelines = 2130903081;
        public static final int imageResource = 2130903091;
        /**
         * From here to the end of the class the values repeat the WeekView array, but not in slot
         * order. For example, dayBackgroundColor, 2130903073, is WeekView[1], while the next
         * field, eventTextColor, 2130903077, is WeekView[5].
         */
        public static final int dayBackgroundColor = 2130903073;
        public static final int eventTextColor = 2130903077;
        public static final int eventTextSize = 2130903078;
        public static final int headerColumnBackground = 2130903082;
        public static final int headerColumnPadding = 2130903083;
        public static final int headerColumnTextColor = 2130903084;
        public static final int headerRowBackgroundColor = 2130903085;
        public static final int headerRowPadding = 2130903086;
        /**
         * columnGap, 2130903072, is WeekView[0], the lowest id in that array and the slot that
         * WeekView_columnGap = 0 names.
         */
        public static final int columnGap = 2130903072;
        public static final int noOfVisibleDays = 2130903093;
        public static final int todayHeaderTextColor = 2130903112;
        public static final int todayBackgroundColor = 2130903111;
        public static final int dayNameLength = 2130903074;
        public static final int overlappingEventGap = 2130903094;
        public static final int eventMarginVertical = 2130903075;
        public static final int textSize = 2130903109;
        public static final int hourSeparatorColor = 2130903089;
        public static final int hourHeight = 2130903088;
        public static final int hourSeparatorHeight = 2130903090;
        public static final int eventPadding = 2130903076;
        /**
         * firstDayOfWeek, 2130903079, is WeekView[7]. It is the last of the 21 WeekView ids
         * repeated here, and together with the earlier ones it covers every slot of that array.
         */
        public static final int firstDayOfWeek = 2130903079;
    }

    /**
     * Of the fourteen fields, the first four are number literals and the other ten copy R.array
     * fields. The literals stay fixed when R changes, while the R-backed fields follow R. The
     * R-backed fields are compile-time constants only if the R fields they read are, and that
     * decides whether they can be used as switch case labels.
     */
    public static final class StringIds {
        public static final int default_smiley_names = 2130837506;
        public static final int default_smiley_texts = 2130837507;
        public static final int smiley_names = 2130837516;
        public static final int smiley_texts = 2130837517;
        public static final int grades = R.array.grades;
        /**
         * This is a single id taken from R.array, separate from the StringResources fields
         * confirm_string_ok_0 to _3. Those four have their own literal values, 2131427916 to
         * 2131427919.
         */
        public static final int confirm_string_ok = R.array.confirm_string_ok;
        public static final int confirm_string_cancel = R.array.confirm_string_cancel;
        public static final int lesson_string_room_enter_error = R.array.lesson_string_room_enter_error;
        public static final int lesson_string_draw_offline_error = R.array.lesson_string_draw_offline_error;
        public static final int lesson_string_draw_register_error = R.array.lesson_string_draw_register_error;
        public static final int lesson_string_audio_register_error = R.array.lesson_string_audio_register_error;
        public static final int lesson_string_audio_offline_error = R.array.lesson_string_audio_offline_error;
        public static final int lesson_string_teacher_left = R.array.lesson_string_teacher_left;
        public static final int settingAutority = R.array.settingAutority;
    }

    /**
     * 动画资源ID
     */
    public static final class AnimIds {
        /**
         * Animation ids: the six fields fade_out, scale_like and the four slide_ ones copy R.anim
         * and follow it, while the other twelve are fixed literals. A literal here does not change
         * when R changes.
         */
        public static final int anim_alpha = 2130771976;
        public static final int fade_out = R.anim.fade_out;
        /**
         * push_left_in, push_left_out, push_right_in and push_right_out take 2130771980 to
         * 2130771983, and scale follows at 2130771984.
         */
        public static final int push_left_in = 2130771980;
        public static final int push_left_out = 2130771981;
        public static final int push_right_in = 2130771982;
        public static final int push_right_out = 2130771983;
        public static final int scale = 2130771984;
        public static final int scale_like = R.anim.scale_like;
        public static final int slide_in_from_bottom = R.anim.slide_in_from_bottom;
        public static final int slide_in_from_top = R.anim.slide_in_from_top;
        public static final int slide_out_to_bottom = R.anim.slide_out_to_bottom;
        public static final int slide_out_to_top = R.anim.slide_out_to_top;
        /**
         * The six sobot_ animations take 2130771990 to 2130771995 in in/out pairs: the out id of
         * each pair is its in id plus 1.
         */
        public static final int sobot_pickerview_dialog_scale_in = 2130771990;
        public static final int sobot_pickerview_dialog_scale_out = 2130771991;
        public static final int sobot_pickerview_slide_in_bottom = 2130771992;
        public static final int sobot_pickerview_slide_out_bottom = 2130771993;
        public static final int sobot_popupwindow_in = 2130771994;
        public static final int sobot_popupwindow_out = 2130771995;
    }

    /**
     * Declares nothing of its own: ColorIds.white reads the same static field as Color.white, so
     * both names give 2130968794 and there is no separate copy to keep in sync.
     */
    public static final class ColorIds extends Color {}
    /**
     * Adds no fields. Every name read through it resolves to the static member that
     * DefaultAppearance.Drawable2 or one of its supertypes declares.
     */
    public static final class Drawable2 extends DefaultAppearance.Drawable2 {}
    /**
     * Extends the same class as Drawable2 above, so Drawable.X and Drawable2.X resolve to the same
     * field for every inherited name.
     */
    public static final class Drawable extends DefaultAppearance.Drawable2 {}
    /**
     * Adds no fields. Names read through it resolve to the static members of
     * DefaultAppearance.LessonElementAdapter and that class's supertypes.
     */
    public static final class Layout2 extends DefaultAppearance.LessonElementAdapter {}
    /**
     * Extends the same class as Layout2, so Layout.X and Layout2.X refer to one field for every
     * inherited name. A field added to just one of them would make the two differ.
     */
    public static final class Layout extends DefaultAppearance.LessonElementAdapter {}
}
