/*
 * Holds int identifiers grouped by resource kind into static nested classes, read by qualified
 * name such as ResourceIds.StyleIds.AboutText; with no methods, its behaviour is only Java's rules
 * for static fields. Most fields are constant variables whose numbers are fixed into each caller
 * at compile time, while blank finals set in static blocks, non-final fields and fields copied
 * from an external R class are read at run time and trigger class initialization. StringIds2
 * extends Strings and Layout extends Layout2, so parent names are reachable through the child.
 * Many names recur in several groups with different numbers, so the enclosing class decides which
 * value a caller gets.
 */
package app.resource;

/**
 * Serves only as a namespace for the nested classes below and declares no fields or methods of its
 * own; with no explicit constructor Java gives it a public no-argument one, and being final it
 * cannot be subclassed.
 */
public final class ResourceIds {
	/** Style resource ids. */
	public static final class StyleIds
	{
		/**
		 * The modifier order public final static is legal and means the same as public static
		 * final. Because the initializer is a literal, this is a constant variable: each caller
		 * gets 2131492864 fixed at compile time, so a changed value only reaches callers after
		 * they are recompiled. In hex 2131492864 is 0x7f0c0000, and every style id in this class
		 * lies between it and 2131492955.
		 */
		public final static int AboutText = 2131492864;
		/**
		 * AppBaseTheme jumps sixteen above AboutText (2131492864 to 2131492880), the first of
		 * several gaps in this class, so no id here can be worked out from a field's position;
		 * each must be taken from its own literal.
		 */
		public final static int AppBaseTheme = 2131492880;
		public final static int AppTheme = 2131492881;
		public final static int AppThemeShare = 2131492882;
		public final static int BoardButton = 2131492883;
		public final static int BoldText = 2131492884;
		/**
		 * 2131492885 is skipped between BoldText 2131492884 and ButtonBlueLarge 2131492886, and
		 * 2131492888 between ButtonBlueLargeBase and ButtonGrayLarge, so neighbouring names are
		 * not always one apart.
		 */
		public final static int ButtonBlueLarge = 2131492886;
		public final static int ButtonBlueLargeBase = 2131492887;
		public final static int ButtonGrayLarge = 2131492889;
		public final static int ButtonMedium = 2131492890;
		public final static int ButtonMediumUnable = 2131492891;
		public final static int CommonLinearLayout = 2131492892;
		public final static int ConnectionButton = 2131492893;
		/**
		 * DialogBodyLl at 2131492897 follows ConnectionButton at 2131492893, leaving 2131492894 to
		 * 2131492896 unused by this class.
		 */
		public final static int DialogBodyLl = 2131492897;
		public final static int DialogBodyLlWhite = 2131492898;
		public final static int DialogEndLl = 2131492899;
		/**
		 * Declared without an initializer and set in the static block below, so it is not a
		 * constant variable: callers read it at run time, that read first initializes StyleIds,
		 * and it cannot serve as a switch case label, unlike its literal-initialized neighbours.
		 */
		public final static int DialogTheme;
		/**
		 * Its 2131492901 lies between the 2131492900 and 2131492902 that the static block gives
		 * DialogTheme and DialogThemeLight, so the three dialog themes stay numbered in
		 * declaration order even though two are assigned later.
		 */
		public final static int DialogThemeFullScreen = 2131492901;
		/**
		 * A blank final like DialogTheme, so the same run-time read and switch-label restriction
		 * apply.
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
		/**
		 * ListItem at 2131492913 skips 2131492912 after HorizontalButton, and MonthView below
		 * skips 2131492914 in turn.
		 */
		public final static int ListItem = 2131492913;
		/**
		 * MonthView and the MonthView_ names after it take the seven consecutive values 2131492915
		 * to 2131492921; the underscore is simply part of each Java identifier.
		 */
		public final static int MonthView = 2131492915;
		public final static int MonthView_Cell = 2131492916;
		public final static int MonthView_Day = 2131492917;
		public final static int MonthView_Days = 2131492918;
		public final static int MonthView_Grid = 2131492919;
		public final static int MonthView_Root = 2131492920;
		public final static int MonthView_Title = 2131492921;
		/**
		 * PopupText at 2131492923 skips 2131492922, and SettingGroupContainer below skips
		 * 2131492925 after QuestChoice.
		 */
		public final static int PopupText = 2131492923;
		public final static int QuestChoice = 2131492924;
		public final static int SettingGroupContainer = 2131492926;
		public final static int SettingGroupItem = 2131492927;
		public final static int SettingGroupSplitter = 2131492928;
		public final static int SettingItemBaseText = 2131492929;
		public final static int SettingItemSingle = 2131492930;
		public final static int SingleText = 2131492931;
		public final static int TODOText = 2131492932;
		/**
		 * The three TabHead names run 2131492933 to 2131492935 and TextAction follows at
		 * 2131492936; from SingleText at 2131492931 to the last field of the class there are no
		 * gaps at all.
		 */
		public final static int TabHeadRl = 2131492933;
		public final static int TabHeadTitleTxt = 2131492934;
		public final static int TabHeadTxt = 2131492935;
		public final static int TextAction = 2131492936;
		/**
		 * Where a Text name has a Base partner, the Base name sits one above it, for example
		 * TextBlueMedium 2131492942 and TextBlueMediumBase 2131492943, or TextGraySmallx
		 * 2131492952 and TextGraySmallxBase 2131492953.
		 */
		public final static int TextBlackMedium = 2131492937;
		public final static int TextBlackSmall = 2131492938;
		public final static int TextBlackSmallx = 2131492939;
		public final static int TextBlackSmallxBase = 2131492940;
		/**
		 * TextBlackSmallxReceiver at 2131492941 comes after TextBlackSmallxBase, so the
		 * Base-plus-one pattern does not extend to every suffix.
		 */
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
		/**
		 * TextGraySmallChoice at 2131492951 sits between TextGraySmallBase and TextGraySmallx, so
		 * TextGraySmallx (2131492952) is not adjacent to TextGraySmall (2131492949).
		 */
		public final static int TextGraySmallChoice = 2131492951;
		public final static int TextGraySmallx = 2131492952;
		public final static int TextGraySmallxBase = 2131492953;
		public final static int TextGreenMediumBase = 2131492954;
		/**
		 * Highest style id, 2131492955; TextGreenMediumBase just before it has no plain
		 * TextGreenMedium partner in this class.
		 */
		public final static int TextGreenSmallx = 2131492955;

		static {
			// Runs once, when StyleIds is first initialized, for example by the first read of
			// DialogTheme; Java requires each blank final above to be assigned exactly once here,
			// so dropping or repeating a line is a compile error. 2131492900 fills the slot
			// between DialogEndLl 2131492899 and DialogThemeFullScreen 2131492901.
			DialogTheme = 2131492900;
			// 2131492902 likewise fills the slot between DialogThemeFullScreen 2131492901 and
			// EditText 2131492903.
			DialogThemeLight = 2131492902;
		}
	}

	/** String resource ids. */
	public static final class StringIds{
		/**
		 * The string ids start at 2131427328, which is 0x7f0b0000, and the decimal literals rise
		 * from here; the numbering carries on into StringIds2 and then into the
		 * literal-initialized fields of Strings, so the three classes together cover one sequence.
		 */
		public final static int KEY_PREF_LANGUAGE_SUMMARY = 2131427328;
		public final static int KEY_PREF_LANGUAGE_TITLE = 2131427329;
		/**
		 * Java identifiers may begin with an underscore, so _open_conversations and the two names
		 * after it are ordinary constants; 2131427330 follows KEY_PREF_LANGUAGE_TITLE at
		 * 2131427329 with no gap.
		 */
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
		/**
		 * account at 2131427342 begins a long account_ run with gaps inside it, for example
		 * 2131427350 between account_confirm and account_existing_full, and 2131427352 to
		 * 2131427355 before account_find_pwd.
		 */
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
		/**
		 * account_find_pwd_alert_1 and _2 and the step1 to step3 names take 2131427357 to
		 * 2131427361 in a row, so their number suffixes line up with consecutive values.
		 */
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
		/**
		 * account_login at 2131427374 skips 2131427373 after account_input_verify_code.
		 */
		public final static int account_login = 2131427374;
		public final static int account_login_space = 2131427375;
		public final static int account_name = 2131427376;
		public final static int account_new_button = 2131427377;
		public final static int account_new_full = 2131427378;
		public final static int account_next = 2131427379;
		/**
		 * Strings also declares account_not_login_tip, as a blank final its static block sets to
		 * this same 2131427380; this copy is the compile-time constant, the Strings copy is read
		 * at run time.
		 */
		public final static int account_not_login_tip = 2131427380;
		public final static int account_phone = 2131427381;
		public final static int account_phone_tip = 2131427383;
		public final static int account_praise = 2131427384;
		public final static int account_quiz = 2131427387;
		public final static int account_reg = 2131427388;
		public final static int account_reg_info = 2131427389;
		public final static int account_reg_item_left = 2131427390;
		public final static int account_reg_item_right = 2131427391;
		/**
		 * account_reset_pwd at 2131427396 follows account_reg_item_right 2131427391, and
		 * account_select_type below jumps to 2131427399, so this part of the run is sparse.
		 */
		public final static int account_reset_pwd = 2131427396;
		public final static int account_select_type = 2131427399;
		public final static int account_send_again = 2131427400;
		public final static int account_service_item = 2131427401;
		public final static int account_settings_title = 2131427402;
		public final static int account_setup_advanced_button = 2131427403;
		/**
		 * The four account_setup_advanced_enc_ names run 2131427404 to 2131427407 in the declared
		 * order auto, force, off, req.
		 */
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
		/**
		 * The account_setup_pers_ names come in off, on, title triples for auto, now and pw: nine
		 * consecutive values from 2131427416 to 2131427424.
		 */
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
		/**
		 * account_setup_signin_a to _c take 2131427432 to 2131427434; the letter suffixes matter
		 * only as parts of the names.
		 */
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
		/**
		 * Each account_wizard_ body sits one below its title, for example account_wizard_host_body
		 * 2131427449 and account_wizard_host_title 2131427450; the two warning names take
		 * 2131427451 and 2131427452 between the host and ready pairs.
		 */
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
		/**
		 * add_account at 2131427457 through add_list_failed at 2131427460 end the first dense
		 * block of this class.
		 */
		public final static int add_account = 2131427457;
		public final static int add_contact_success = 2131427458;
		public final static int add_contact_title = 2131427459;
		public final static int add_list_failed = 2131427460;
		/**
		 * all_analy at 2131427773 is 313 above add_list_failed (2131427460), the largest jump
		 * among the decimal literals of this class, so source neighbours can be far apart in
		 * value.
		 */
		public final static int all_analy = 2131427773;
		public final static int all_files_will_be_deleted = 2131427775;
		public final static int allow_plain_text_auth = 2131427778;
		public final static int allow_s_to_create_a_new_chat_account_for_s_ = 2131427779;
		public final static int allow_the_username_and_password_to_be_sent_as_plain_text_when_using_an_unencrypted_transport = 2131427780;
		public final static int already_logged_in = 2131427781;
		public final static int always = 2131427782;
		/**
		 * answer_me (2131427783) and answer_member_title (2131427784) also exist in Strings as
		 * blank finals with these numbers; callers naming StringIds get them fixed at compile
		 * time, callers naming Strings read them at run time.
		 */
		public final static int answer_me = 2131427783;
		public final static int answer_member_title = 2131427784;
		public final static int answer_right = 2131427785;
		/**
		 * answer_sheet is also a name in Layout2 (0x7f090071) and Id (0x7f070051); the three
		 * fields hold three different numbers, so the qualifying class, not the name, selects the
		 * resource.
		 */
		public final static int answer_sheet = 2131427786;
		/**
		 * answer_status_handup and answer_status_invoice (2131427787 and 2131427788) are repeated
		 * as blank finals in Strings with the same values.
		 */
		public final static int answer_status_handup = 2131427787;
		public final static int answer_status_invoice = 2131427788;
		public final static int answer_teacher = 2131427789;
		public final static int app_exit_hint = 2131427790;
		/**
		 * app_name at 2131427791 is repeated in Strings as a blank final set to the same number.
		 */
		public final static int app_name = 2131427791;
		public final static int app_passphrase_view_password_question = 2131427792;
		public final static int app_passphrase_view_title_dialog = 2131427793;
		public final static int app_unlocked = 2131427794;
		/**
		 * approve_subscription at 2131427798 skips 2131427795 to 2131427797 after app_unlocked at
		 * 2131427794.
		 */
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
		/**
		 * The bg_data_prompt_ names take 2131427813 to 2131427816, three numbers past
		 * assistant_style at 2131427809.
		 */
		public final static int bg_data_prompt_cancel = 2131427813;
		public final static int bg_data_prompt_message = 2131427814;
		public final static int bg_data_prompt_ok = 2131427815;
		public final static int bg_data_prompt_title = 2131427816;
		public final static int big_gift_not_exchange = 2131427817;
		public final static int block_contact_failed = 2131427818;
		public final static int block_contact_success = 2131427819;
		public final static int blocked_list_title = 2131427820;
		/**
		 * btn_aprise at 2131427825 opens a sparse btn_ run: btn_back 2131427826, btn_confirm
		 * 2131427828, btn_create_new_account 2131427832, btn_get_quiz_feedback 2131427834 and
		 * btn_next 2131427837.
		 */
		public final static int btn_aprise = 2131427825;
		/**
		 * Id also declares btn_back, as 0x7f070097; a string lookup and a view lookup under this
		 * name must each use their own class.
		 */
		public final static int btn_back = 2131427826;
		public final static int btn_confirm = 2131427828;
		public final static int btn_create_new_account = 2131427832;
		public final static int btn_get_quiz_feedback = 2131427834;
		/**
		 * Id.btn_next is 0x7f0700a8, a different number under the same name.
		 */
		public final static int btn_next = 2131427837;
		public final static int buddies = 2131427842;
		public final static int buddy_list_title = 2131427843;
		public final static int button_yes_accept_all = 2131427844;
		/**
		 * Id.cancel is 0x7f0700d0, not this 2131427846; the name alone does not say which is
		 * meant.
		 */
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
		/**
		 * close here (2131427859) is also a blank final in Strings with the same value, while
		 * Drawable.close is 0x7f060193, a different number under the same name.
		 */
		public final static int close = 2131427859;
		public final static int com_crashlytics_RequireBuildId = 2131427860;
		/**
		 * comment0 to comment2 take 2131427887 to 2131427889 after a jump of 27 from 2131427860,
		 * and comment_incomplete_tip then skips 2131427890.
		 */
		public final static int comment0 = 2131427887;
		public final static int comment1 = 2131427888;
		public final static int comment2 = 2131427889;
		public final static int comment_incomplete_tip = 2131427891;
		public final static int comment_teacher = 2131427892;
		public final static int comment_teacher_tip = 2131427893;
		public final static int compose_hint = 2131427894;
		public final static int compose_hint_secure = 2131427895;
		/**
		 * confirm at 2131427896 starts a confirm_ run that is dense up to confirm_retry_after_exit
		 * at 2131427910, then skips 2131427911.
		 */
		public final static int confirm = 2131427896;
		public final static int confirm_block_contact = 2131427897;
		/**
		 * confirm_cancel is repeated in Strings as a blank final holding this 2131427898.
		 */
		public final static int confirm_cancel = 2131427898;
		public final static int confirm_clean_cache = 2131427899;
		public final static int confirm_comment = 2131427900;
		public final static int confirm_delete_contact = 2131427901;
		/**
		 * confirm_exit_lesson and confirm_exit_lesson2 (2131427902 and 2131427903) are repeated in
		 * Strings with the same numbers; the trailing 2 is only part of the name.
		 */
		public final static int confirm_exit_lesson = 2131427902;
		public final static int confirm_exit_lesson2 = 2131427903;
		public final static int confirm_go_on = 2131427904;
		public final static int confirm_goto_comment = 2131427905;
		public final static int confirm_left = 2131427906;
		/**
		 * confirm_ok at 2131427907 and confirm_retry_after_exit at 2131427910 are repeated in
		 * Strings with these values too.
		 */
		public final static int confirm_ok = 2131427907;
		public final static int confirm_retry = 2131427908;
		public final static int confirm_retry2 = 2131427909;
		public final static int confirm_retry_after_exit = 2131427910;
		/**
		 * confirm_string_cancel_0 to _3 run 2131427912 to 2131427915 and confirm_string_ok_0 to _3
		 * run 2131427916 to 2131427919, so each suffix equals its offset within its group;
		 * confirm_string_cancel and confirm_string_ok near the end of this class are separate
		 * fields taken from the R class.
		 */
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
		/**
		 * connect (2131427924) and connect_server (2131427925) follow confirm_unblock_contact with
		 * no gap.
		 */
		public final static int connect = 2131427924;
		public final static int connect_server = 2131427925;
		public final static int connecting_to_group_chat_ = 2131427926;
		/**
		 * The twelve contact_ names from contact_already_exist 2131427927 to contact_online
		 * 2131427938 are consecutive; contact_profile_title then skips 2131427939.
		 */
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
		/**
		 * course_type_1v1 at 2131427949 and course_type_open at 2131427951 skip 2131427950; the
		 * characters in 1v1 are just part of the identifier.
		 */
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
		/**
		 * Takes its value from the device_audio field of an external R class rather than a
		 * literal, so it is a constant variable fixed into callers only if that R field is one;
		 * otherwise it is read when StringIds is initialized. The literals around it skip
		 * 2131427967, but this field holds whatever R holds.
		 */
		public final static int device_audio = com.nordabex.android.student.R.string.device_audio;
		/**
		 * device_audio_alert, device_audio_tip and device_audiorecord_alert are repeated in
		 * Strings as blank finals with these same numbers.
		 */
		public final static int device_audio_alert = 2131427968;
		public final static int device_audio_record = 2131427969;
		public final static int device_audio_tip = 2131427970;
		public final static int device_audiorecord_alert = 2131427971;
		/**
		 * Copied from the R class like device_audio; the literals on either side, 2131427971 and
		 * 2131427973, skip 2131427972.
		 */
		public final static int device_battery = com.nordabex.android.student.R.string.device_battery;
		public final static int device_battery_tip = 2131427973;
		/**
		 * Copied from the R class; device_camera_tip below is the next literal, at 2131427975.
		 */
		public final static int device_camera = com.nordabex.android.student.R.string.device_camera;
		public final static int device_camera_tip = 2131427975;
		public final static int device_confirm = 2131427976;
		/**
		 * device_detecting and device_download both come from the R class; between device_confirm
		 * 2131427976 and device_download_tip 2131427979 the literals skip two numbers.
		 */
		public final static int device_detecting = com.nordabex.android.student.R.string.device_detecting;
		public final static int device_download = com.nordabex.android.student.R.string.device_download;
		public final static int device_download_tip = 2131427979;
		public final static int device_has_open = 2131427980;
		/**
		 * From the R class; the literal before it, device_has_open, is 2131427980 and the one
		 * after, device_memory_tip, is 2131427983.
		 */
		public final static int device_memory = com.nordabex.android.student.R.string.device_memory;
		public final static int device_memory_tip = 2131427983;
		/**
		 * From the R class, between the literals 2131427983 and 2131427985.
		 */
		public final static int device_mic = com.nordabex.android.student.R.string.device_mic;
		public final static int device_mic_tip = 2131427985;
		public final static int device_not_open = 2131427986;
		public final static int device_open = 2131427987;
		public final static int device_record_tip = 2131427988;
		/**
		 * From the R class, between device_record_tip 2131427988 and device_upload_tip 2131427990.
		 */
		public final static int device_upload = com.nordabex.android.student.R.string.device_upload;
		public final static int device_upload_tip = 2131427990;
		/**
		 * device_wait at 2131427991 is the last device_ name; Strings repeats it and most of the
		 * literal device_ names above as blank finals with the same numbers.
		 */
		public final static int device_wait = 2131427991;
		/**
		 * The dialog_cert_ names run consecutively from 2131427992 to 2131427997, and the dialog_
		 * group continues without gaps to 2131428003.
		 */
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
		/**
		 * disconnected and disconnected_warning (2131428004 and 2131428005) are followed by
		 * do_rekey at 2131428007, skipping 2131428006.
		 */
		public final static int disconnected = 2131428004;
		public final static int disconnected_warning = 2131428005;
		public final static int do_rekey = 2131428007;
		public final static int do_srv_lookup = 2131428008;
		public final static int domain_not_supported = 2131428011;
		/**
		 * download_queued at 2131428013 skips 2131428012 after domain_not_supported, and
		 * downloading_and_caching follows directly.
		 */
		public final static int download_queued = 2131428013;
		public final static int downloading_and_caching = 2131428014;
		/**
		 * edit_address and its two sub-names run 2131428016 to 2131428018, with edit_nick,
		 * edit_nick_tip and edit_praise_record continuing to 2131428021.
		 */
		public final static int edit_address = 2131428016;
		public final static int edit_address_city = 2131428017;
		public final static int edit_address_detail_address = 2131428018;
		public final static int edit_nick = 2131428019;
		public final static int edit_nick_tip = 2131428020;
		public final static int edit_praise_record = 2131428021;
		/**
		 * The five empty_ names run 2131428023 to 2131428027 without gaps.
		 */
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
		/**
		 * error at 2131428035 begins an error_ run of 26 consecutive values ending at
		 * error_welcome_database, 2131428060.
		 */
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
		/**
		 * error_receiver_name_null and error_receiver_phone_null (2131428049 and 2131428050),
		 * along with error_tip_net_error (2131428058), are repeated as blank finals in Strings
		 * with these numbers.
		 */
		public final static int error_receiver_name_null = 2131428049;
		public final static int error_receiver_phone_null = 2131428050;
		public final static int error_reestablish_connection = 2131428051;
		public final static int error_reg_phone_not_valid = 2131428052;
		public final static int error_reg_phone_null = 2131428053;
		public final static int error_reg_pwd_not_valid = 2131428054;
		public final static int error_reg_pwd_null = 2131428055;
		public final static int error_set_pwd_suc = 2131428056;
		public final static int error_suspended_connection = 2131428057;
		public final static int error_tip_net_error = 2131428058;
		public final static int error_verify_code_null = 2131428059;
		public final static int error_welcome_database = 2131428060;
		/**
		 * The exam_attr_ names run 2131428062 to 2131428072 with no gaps; _answer,
		 * _answer_default, _choice, _like, _like_value, _time and _winner are also declared in
		 * Strings with the same values, while the _key variants and exam_attr_winner_time are not.
		 */
		public final static int exam_attr_answer = 2131428062;
		public final static int exam_attr_answer_default = 2131428063;
		public final static int exam_attr_choice = 2131428064;
		public final static int exam_attr_choice_key = 2131428065;
		public final static int exam_attr_like = 2131428066;
		public final static int exam_attr_like_key = 2131428067;
		public final static int exam_attr_like_value = 2131428068;
		public final static int exam_attr_time = 2131428069;
		public final static int exam_attr_time_key = 2131428070;
		public final static int exam_attr_winner = 2131428071;
		public final static int exam_attr_winner_time = 2131428072;
		/**
		 * exam_button_flower at 2131428073 is also in Strings; the three exam_type_ names follow
		 * at 2131428074 to 2131428076.
		 */
		public final static int exam_button_flower = 2131428073;
		public final static int exam_type_check = 2131428074;
		public final static int exam_type_choice = 2131428075;
		public final static int exam_type_race = 2131428076;
		/**
		 * export to export_media_file_to take 2131428077 to 2131428079, then feedback_send jumps
		 * to 2131428084.
		 */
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
		/**
		 * gift_bag_send_tips_1 to _3 take 2131428107 to 2131428109; the gift_exchange names
		 * continue from 2131428110 and skip two numbers before gift_exchange_suc at 2131428116.
		 */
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
		/**
		 * The gift_info_ names run consecutively from 2131428120 to 2131428126 after skipping
		 * 2131428119.
		 */
		public final static int gift_info_address = 2131428120;
		public final static int gift_info_exchange_time = 2131428121;
		public final static int gift_info_introduce = 2131428122;
		public final static int gift_info_name = 2131428123;
		public final static int gift_info_phone = 2131428124;
		public final static int gift_info_receiver = 2131428125;
		public final static int gift_info_status = 2131428126;
		/**
		 * gift_receiver_city at 2131428128 skips 2131428127; the gift_receiver_ names are split
		 * across classes, with gift_receiver_detail_address here and
		 * gift_receiver_detail_address_hint opening StringIds2.
		 */
		public final static int gift_receiver_city = 2131428128;
		public final static int gift_receiver_city_hint = 2131428129;
		/**
		 * Last decimal literal in StringIds and its highest string id, 2131428130; StringIds2
		 * resumes at 2131428131.
		 */
		public final static int gift_receiver_detail_address = 2131428130;
			/**
			 * The extra indentation means nothing. Written in hex unlike the fields above:
			 * 0x7f020002 is 2130837506 in decimal, below every decimal id in this class, so this
			 * block does not continue the string numbering; default_smiley_texts follows at
			 * 0x7f020003.
			 */
			public static final int default_smiley_names = 0x7f020002;
		public static final int default_smiley_texts = 0x7f020003;
		/**
		 * grades is copied from an array field of the R class, so like device_audio its value is
		 * whatever that field holds; StringIds2 has separate literal grade_ names.
		 */
		public static final int grades = com.nordabex.android.student.R.array.grades;
		public static final int settingAutority = com.nordabex.android.student.R.array.settingAutority;
		/**
		 * smiley_names and smiley_texts are the hex pair 0x7f02000c and 0x7f02000d, ten above the
		 * default_smiley pair at 0x7f020002 and 0x7f020003.
		 */
		public static final int smiley_names = 0x7f02000c;
		public static final int smiley_texts = 0x7f02000d;
		/**
		 * confirm_string_cancel and confirm_string_ok come from the R class's array group and are
		 * distinct from the numbered confirm_string_cancel_0 to _3 and confirm_string_ok_0 to _3
		 * literals declared earlier in this class.
		 */
		public static final int confirm_string_cancel = com.nordabex.android.student.R.array.confirm_string_cancel;
		public static final int confirm_string_ok = com.nordabex.android.student.R.array.confirm_string_ok;

		/**
		 * The six lesson_string_ fields here all come from the R class's array group; StringIds2
		 * declares literal names with _0 to _2 suffixes for the same six prefixes, three
		 * consecutive values for each.
		 */
		public static final int lesson_string_audio_offline_error = com.nordabex.android.student.R.array.lesson_string_audio_offline_error;
		public static final int lesson_string_audio_register_error = com.nordabex.android.student.R.array.lesson_string_audio_register_error;
		public static final int lesson_string_draw_offline_error = com.nordabex.android.student.R.array.lesson_string_draw_offline_error;
		public static final int lesson_string_draw_register_error = com.nordabex.android.student.R.array.lesson_string_draw_register_error;
		public static final int lesson_string_room_enter_error = com.nordabex.android.student.R.array.lesson_string_room_enter_error;
		public static final int lesson_string_teacher_left = com.nordabex.android.student.R.array.lesson_string_teacher_left;
	
}


    /**
     * Extends Strings, so every static field of Strings is reachable as StringIds2.name; under
     * Java's rules a read such as StringIds2.app_name initializes only Strings, the class that
     * declares it. Its first literal, 2131428131, is one above
     * StringIds.gift_receiver_detail_address, so this class continues the same string numbering.
     */
    public static final class StringIds2 extends Strings {
        /**
         * Each gift_receiver_ hint here sits one above its plain name: gift_receiver_name
         * 2131428132 and gift_receiver_name_hint 2131428133, gift_receiver_phone 2131428134 and
         * its hint 2131428135.
         */
        public static final int gift_receiver_detail_address_hint = 2131428131;
        public static final int gift_receiver_name = 2131428132;
        public static final int gift_receiver_name_hint = 2131428133;
        public static final int gift_receiver_phone = 2131428134;
        public static final int gift_receiver_phone_hint = 2131428135;
        /**
         * gift_send_tips_1 to _3 run 2131428136 to 2131428138, apart from the gift_bag_send_tips_
         * names in StringIds.
         */
        public static final int gift_send_tips_1 = 2131428136;
        public static final int gift_send_tips_2 = 2131428137;
        public static final int gift_send_tips_3 = 2131428138;
        /**
         * The five gift_status_ names take 2131428139 to 2131428143 in declaration order.
         */
        public static final int gift_status_has_canceled = 2131428139;
        public static final int gift_status_has_locked = 2131428140;
        public static final int gift_status_has_received = 2131428141;
        public static final int gift_status_has_sended = 2131428142;
        public static final int gift_status_to_process = 2131428143;
        public static final int gold_assistant = 2131428144;
        public static final int google_account = 2131428145;
        /**
         * The grade_ names are declared alphabetically, so grade_eight comes before grade_one, and
         * their values follow that order from grade_eight 2131428148 to grade_two 2131428159; the
         * numbers do not follow the order the words count.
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
        /**
         * group_chat_invite_notify_text at 2131428160 is followed by heartbeat_interval_summary at
         * 2131428167, skipping six numbers.
         */
        public static final int group_chat_invite_notify_text = 2131428160;
        public static final int heartbeat_interval_summary = 2131428167;
        public static final int heartbeat_interval_title = 2131428168;
        /**
         * Declared without final, so this is an ordinary static variable any code may reassign,
         * each read fetches its current value, and it is never fixed into callers. Strings
         * declares help_assistant_busy too, as a blank final set to the same 2131428169; this
         * field hides that one, so StringIds2.help_assistant_busy reads this variable while
         * Strings.help_assistant_busy stays fixed, and the read initializes Strings and then
         * StringIds2.
         */
        public static int help_assistant_busy = 2131428169;
        public static final int help_emergency_name = 2131428170;
        public static final int help_emergency_phone = 2131428171;
        /**
         * Also non-final and also hiding the Strings field of the same name and value, 2131428172;
         * the final help_ names around it have no Strings counterpart.
         */
        public static int help_emergency_result = 2131428172;
        public static final int help_emergency_title = 2131428173;
        /**
         * help_method_doc, _emergency and _phone take 2131428174 to 2131428176, between
         * help_emergency_title and help_title.
         */
        public static final int help_method_doc = 2131428174;
        public static final int help_method_emergency = 2131428175;
        public static final int help_method_phone = 2131428176;
        public static final int help_title = 2131428177;
        public static final int hide_offline_contacts = 2131428178;
        /**
         * homework_action_result at 2131428184 skips five numbers after hide_offline_contacts; the
         * homework_ run then stays consecutive through homework_status_submit at 2131428196 and
         * skips two before homework_status_upload.
         */
        public static final int homework_action_result = 2131428184;
        public static final int homework_action_start = 2131428185;
        public static final int homework_action_submit = 2131428186;
        public static final int homework_list_all = 2131428187;
        public static final int homework_list_todo = 2131428188;
        /**
         * homework_status0 to homework_status5 are consecutive from 2131428189, so each digit
         * equals the offset from homework_status0.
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
        /**
         * internal_server_error at 2131428223 skips 2131428216 to 2131428222 after the field
         * before it.
         */
        public static final int internal_server_error = 2131428223;
        public static final int invalid_password = 2131428224;
        public static final int invitation_prompt = 2131428225;
        public static final int invitation_sent_prompt = 2131428226;
        public static final int invite_instruction = 2131428229;
        public static final int invite_label = 2131428230;
        /**
         * keep at 2131428242 follows invite_label 2131428230 after eleven unused numbers.
         */
        public static final int keep = 2131428242;
        public static final int keep_files = 2131428243;
        public static final int keep_me_signed_in = 2131428244;
        /**
         * The six label_ names run 2131428245 to 2131428250 without gaps.
         */
        public static final int label_client_type = 2131428245;
        public static final int label_fingerprint_local = 2131428246;
        public static final int label_fingerprint_remote = 2131428247;
        public static final int label_password = 2131428248;
        public static final int label_status = 2131428249;
        public static final int label_username = 2131428250;
        /**
         * landing_page_title at 2131428254 skips three numbers after label_username.
         */
        public static final int landing_page_title = 2131428254;
        public static final int lesson_alarm_enter = 2131428255;
        public static final int lesson_alarm_ignore = 2131428256;
        /**
         * From lesson_change_host to lesson_leave_channel every field is non-final and repeats a
         * blank final of Strings with the same number, so each hides its Strings counterpart for
         * code that names StringIds2, exactly as help_assistant_busy does.
         */
        public static int lesson_change_host = 2131428257;
        /**
         * lesson_exit at 2131428258 is followed by lesson_image_loading at 2131428260, skipping
         * 2131428259.
         */
        public static int lesson_exit = 2131428258;
        public static int lesson_image_loading = 2131428260;
        public static int lesson_init_audio_connecting = 2131428261;
        public static int lesson_init_audio_prepared = 2131428262;
        public static int lesson_init_audio_preparing = 2131428263;
        public static int lesson_init_draw_connected = 2131428264;
        public static int lesson_init_draw_connecting = 2131428265;
        /**
         * lesson_init_draw_error at 2131428266 and lesson_init_draw_preparing at 2131428268 skip
         * 2131428267.
         */
        public static int lesson_init_draw_error = 2131428266;
        public static int lesson_init_draw_preparing = 2131428268;
        public static int lesson_init_draw_reconnecting = 2131428269;
        public static int lesson_init_draw_switching = 2131428270;
        /**
         * lesson_leave_channel at 2131428274 skips three numbers after lesson_init_draw_switching
         * at 2131428270.
         */
        public static int lesson_leave_channel = 2131428274;
        /**
         * The lesson_opt_ names, lesson_play_error and lesson_pre_test are final and absent from
         * Strings, so they are ordinary compile-time constants, unlike the non-final run just
         * above.
         */
        public static final int lesson_opt_go_on = 2131428276;
        public static final int lesson_opt_playback = 2131428277;
        public static final int lesson_opt_start_lesson = 2131428278;
        public static final int lesson_play_error = 2131428279;
        public static final int lesson_pre_test = 2131428280;
        /**
         * The lesson_small_ names from 2131428281 to 2131428294, and lesson_stat through
         * lesson_state_off_hint after them, are again non-final copies of Strings fields with the
         * same values, each hiding its Strings counterpart.
         */
        public static int lesson_small_button_passing = 2131428281;
        public static int lesson_small_button_result = 2131428282;
        public static int lesson_small_button_target = 2131428283;
        public static int lesson_small_champion = 2131428284;
        public static int lesson_small_choice_correct = 2131428285;
        public static int lesson_small_choice_error = 2131428286;
        public static int lesson_small_choice_ok = 2131428287;
        public static int lesson_small_choice_wait = 2131428288;
        public static int lesson_small_race_champion = 2131428289;
        public static int lesson_small_race_correct = 2131428290;
        public static int lesson_small_race_error = 2131428291;
        public static int lesson_small_status_passing = 2131428292;
        public static int lesson_small_status_result = 2131428293;
        public static int lesson_small_status_target = 2131428294;
        public static int lesson_stat = 2131428295;
        public static int lesson_stat_title = 2131428296;
        public static int lesson_state_break_description = 2131428297;
        public static int lesson_state_break_title = 2131428298;
        public static int lesson_state_off_description = 2131428299;
        public static int lesson_state_off_exit = 2131428300;
        public static int lesson_state_off_hint = 2131428301;
        /**
         * The only final name among these lesson_state_ fields and the only one with no Strings
         * counterpart, so it alone is a compile-time constant in this stretch; its 2131428302 sits
         * between lesson_state_off_hint 2131428301 and lesson_state_wait_description 2131428303.
         */
        public static final int lesson_state_off_wait_hint = 2131428302;
        public static int lesson_state_wait_description = 2131428303;
        public static int lesson_state_wait_title = 2131428304;
        /**
         * lesson_status0 to lesson_status3 are final and consecutive from 2131428305; the
         * lesson_string_ run below then skips 2131428309.
         */
        public static final int lesson_status0 = 2131428305;
        public static final int lesson_status1 = 2131428306;
        public static final int lesson_status2 = 2131428307;
        public static final int lesson_status3 = 2131428308;
        /**
         * Each lesson_string_ prefix gets three consecutive ids with suffixes _0 to _2, six
         * prefixes in all from 2131428310 to 2131428327; the array of the same prefix in StringIds
         * comes from the R class and is a different field.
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
         * Non-final and repeated in Strings with 2131428328 like the run above, whereas
         * lesson_tool_last, _switch, _timeout and _title after it are final and appear only here.
         */
        public static int lesson_tool_error = 2131428328;
        public static final int lesson_tool_last = 2131428329;
        public static final int lesson_tool_switch = 2131428330;
        public static final int lesson_tool_timeout = 2131428331;
        public static final int lesson_tool_title = 2131428332;
        /**
         * lesson_type_book at 2131428334 skips 2131428333 after lesson_tool_title.
         */
        public static final int lesson_type_book = 2131428334;
        public static final int lesson_type_normal = 2131428335;
        public static final int lesson_video_awaken_message = 2131428336;
        /**
         * load_contact_list_failed at 2131428342 skips five numbers after
         * lesson_video_awaken_message at 2131428336.
         */
        public static final int load_contact_list_failed = 2131428342;
        public static final int loading = 2131428343;
        public static final int loading_data = 2131428344;
        public static final int loading_ppt = 2131428345;
        /**
         * The eight lock_screen_ names run consecutively from 2131428346 to 2131428353.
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
        /**
         * The five mall_ names take 2131428358 to 2131428362.
         */
        public static final int mall_balance = 2131428358;
        public static final int mall_exchange_now = 2131428359;
        public static final int mall_gift_introduce = 2131428360;
        public static final int mall_how_get_prise = 2131428361;
        public static final int mall_my_gift = 2131428362;
        public static final int market_orbot = 2131428363;
        public static final int me = 2131428365;
        /**
         * menu_about at 2131428366 opens a menu_ run that is consecutive through menu_voip_title
         * at 2131428417: 52 values for 52 names.
         */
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
         * message_contact_joined to message_lesson_unlocked and message_wait_teacher are non-final
         * copies of Strings fields, while message_queue_full between them is final and declared
         * only here.
         */
        public static int message_contact_joined = 2131428418;
        public static int message_contact_teacher = 2131428419;
        public static int message_lesson_locked = 2131428420;
        public static int message_lesson_unlocked = 2131428421;
        public static final int message_queue_full = 2131428422;
        public static int message_wait_teacher = 2131428423;
        /**
         * The mine_ names take 2131428424 to 2131428429, then mine_order_record jumps to
         * 2131428442, skipping twelve numbers.
         */
        public static final int mine_course_ware = 2131428424;
        public static final int mine_homework = 2131428425;
        public static final int mine_lesson_record = 2131428426;
        public static final int mine_lesson_video = 2131428427;
        public static final int mine_mall = 2131428428;
        public static final int mine_message = 2131428429;
        public static final int mine_order_record = 2131428442;
        public static final int mine_quiz = 2131428443;
        /**
         * minute and minute_second (2131428446 and 2131428447) follow mine_quiz at 2131428443
         * after a skip of two.
         */
        public static final int minute = 2131428446;
        public static final int minute_second = 2131428447;
        /**
         * Non-final and repeated in Strings with 2131428449; msg_sent_failed after it, at
         * 2131428451, is final.
         */
        public static int msg_camera_framework_bug = 2131428449;
        public static final int msg_sent_failed = 2131428451;
        public static final int msisdn_error = 2131428452;
        public static final int msisdn_label = 2131428453;
        public static final int mtm_accept_cert = 2131428454;
        /**
         * The three muc_dialog_ names take 2131428455 to 2131428457.
         */
        public static final int muc_dialog_nickname = 2131428455;
        public static final int muc_dialog_room = 2131428456;
        public static final int muc_dialog_server = 2131428457;
        /**
         * net_error_tip 2131428460, network_data_error 2131428462 and network_error 2131428463 are
         * three similarly named ids with different numbers.
         */
        public static final int net_error_tip = 2131428460;
        public static final int network_data_error = 2131428462;
        public static final int network_error = 2131428463;
        public static final int newMessages_label = 2131428465;
        public static final int new_messages_notify = 2131428466;
        public static final int new_pass = 2131428467;
        /**
         * no at 2131428469 begins a no_ run that ends at no_messages, 2131428474.
         */
        public static final int no = 2131428469;
        public static final int no_blocked_contact = 2131428470;
        public static final int no_data_no_courseware = 2131428471;
        public static final int no_data_no_quiz = 2131428472;
        public static final int no_data_prefix = 2131428473;
        public static final int no_messages = 2131428474;
        public static final int not_implemented = 2131428475;
        public static final int not_signed_in = 2131428476;
        /**
         * The notification_ names run consecutively from 2131428477 to 2131428484.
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
         * Id.ok is 0x7f0702c8, a different number under the same name.
         */
        public static final int ok = 2131428488;
        public static final int ongoing_conversation = 2131428489;
        public static final int online_count = 2131428490;
        /**
         * Non-final copy of Strings.online_member_title (2131428491), hiding it for code that
         * names StringIds2.
         */
        public static int online_member_title = 2131428491;
        /**
         * open_discuss, open_private and open_zoom are final and declared only here, while the
         * other open_ names among them are non-final copies of Strings fields; so
         * StringIds2.open_discuss is fixed at compile time but StringIds2.open_handup is read at
         * run time.
         */
        public static final int open_discuss = 2131428492;
        public static int open_handoff = 2131428493;
        public static int open_handup = 2131428494;
        public static int open_handup_cancel = 2131428495;
        public static int open_handup_count = 2131428496;
        public static int open_handup_title = 2131428497;
        public static int open_member_count = 2131428498;
        public static int open_member_title = 2131428499;
        public static final int open_private = 2131428500;
        public static int open_ready = 2131428501;
        public static final int open_zoom = 2131428502;
        /**
         * The openim_service_ names come in release and test sets, each with consult, product and
         * technique pairs whose _group_id sits one below _name, from 2131428503 to 2131428514.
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
        public static final int option_e = 2131428515;
        public static final int orbot_doesn_t_appear_to_be_running_would_you_like_to_start_it_up_and_connect_to_tor_ = 2131428516;
        /**
         * The three order_status_ names take 2131428518 to 2131428520.
         */
        public static final int order_status_have_cancel = 2131428518;
        public static final int order_status_have_pay = 2131428519;
        public static final int order_status_not_pay = 2131428520;
        /**
         * otr_gen_key at 2131428521 begins a run of ten consecutive values ending at
         * otr_session_status_verified, 2131428530.
         */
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
         * pass_err_length at 2131428539 skips eight numbers after otr_session_status_verified; the
         * four pass_err_ names are consecutive.
         */
        public static final int pass_err_length = 2131428539;
        public static final int pass_err_lower = 2131428540;
        public static final int pass_err_num = 2131428541;
        public static final int pass_err_upper = 2131428542;
        /**
         * The pay_suc_ names at 2131428572 to 2131428574 follow 29 unused numbers after
         * pass_err_upper at 2131428542.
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
        /**
         * The pref_ names run without gaps from 2131428591 to 2131428610, each summary and title
         * pair one apart.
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
         * The six presence_ names take 2131428612 to 2131428617.
         */
        public static final int presence_available = 2131428612;
        public static final int presence_away = 2131428613;
        public static final int presence_busy = 2131428614;
        public static final int presence_idle = 2131428615;
        public static final int presence_invisible = 2131428616;
        public static final int presence_offline = 2131428617;
        public static final int price_unit = 2131428618;
        /**
         * Non-final copy of Strings.progress_waiting (2131428622) and the last non-final field of
         * this class.
         */
        public static int progress_waiting = 2131428622;
        public static final int prompt_create_new_account_ = 2131428623;
        public static final int provider_full_name_pp = 2131428624;
        /**
         * The six pull_to_refresh_ names run 2131428626 to 2131428631.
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
        /**
         * The quiz_ run from quiz_feedback_suc_tip1 at 2131428639 to quiz_status_upload at
         * 2131428657 has no gaps: nineteen names, nineteen values.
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
        public static final int quiz_status_has_quiz = 2131428655;
        public static final int quiz_status_not_has_quiz = 2131428656;
        public static final int quiz_status_upload = 2131428657;
        /**
         * reader_open_file_error at 2131428671 skips thirteen numbers after quiz_status_upload.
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
         * save at 2131428687 shares its name with Id.save (0x7f070389), a different number.
         */
        public static final int save = 2131428687;
        public static final int save_file_not = 2131428688;
        public static final int save_file_sure = 2131428689;
        public static final int scan = 2131428690;
        /**
         * The schedule_ names from 2131428691 to 2131428712 have gaps, for example schedule_cw at
         * 2131428693 skips 2131428692, so none can be counted from schedule_comment_status.
         */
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
        /**
         * school at 2131428713 is followed by search_button_text at 2131428720, skipping six
         * numbers.
         */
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
        /**
         * setting at 2131428737 begins a setting_ run that continues across classes:
         * setting_autority here is 2131428743 and Strings.setting_basic is 2131428744.
         */
        public static final int setting = 2131428737;
        public static final int setting_about = 2131428738;
        public static final int setting_about_us = 2131428739;
        public static final int setting_about_us_app_name = 2131428740;
        public static final int setting_about_us_offical_net = 2131428741;
        public static final int setting_about_us_version = 2131428742;
        /**
         * Last field of StringIds2 and its highest id, 2131428743, one below the first literal of
         * Strings.
         */
        public static final int setting_autority = 2131428743;
    }


    /**
     * Not final, which is what lets StringIds2 extend it. Fields with a literal initializer are
     * constant variables; the others are blank finals filled in only by the static block at the
     * end, so reading one initializes Strings first and none can be a switch case label. Most of
     * the blank finals repeat a name and number already declared as a literal in StringIds or
     * StringIds2.
     */
    public static class Strings {
        /**
         * Blank final; the static block assigns 2131427380, the number
         * StringIds.account_not_login_tip holds as a constant.
         */
        public static final int account_not_login_tip;
        public static final int answer_me;
        public static final int answer_member_title;
        public static final int answer_status_handup;
        public static final int answer_status_invoice;
        /**
         * app_name gets 2131427791 from the static block, matching StringIds.app_name.
         */
        public static final int app_name;
        public static final int close;
        public static final int confirm_cancel;
        public static final int confirm_exit_lesson;
        public static final int confirm_exit_lesson2;
        public static final int confirm_ok;
        public static final int confirm_retry_after_exit;
        /**
         * These device_ blank finals receive the same numbers as the literal device_ names in
         * StringIds; the device_ names there that come from the R class have no counterpart in
         * this class.
         */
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
        /**
         * exam_attr_answer_default through exam_button_flower are blank finals matching the
         * StringIds literals of the same names.
         */
        public static final int exam_attr_answer_default;
        public static final int exam_attr_choice;
        public static final int exam_attr_like;
        public static final int exam_attr_like_value;
        public static final int exam_attr_time;
        public static final int exam_attr_winner;
        public static final int exam_button_flower;
        /**
         * help_assistant_busy and help_emergency_result are the fields StringIds2 hides with
         * non-final fields of the same names and values.
         */
        public static final int help_assistant_busy;
        public static final int help_emergency_result;
        /**
         * From lesson_change_host on, each of these blank finals is hidden in StringIds2 by a
         * non-final field with the same number, so Strings.lesson_exit and StringIds2.lesson_exit
         * are different variables holding equal values unless code reassigns the latter.
         */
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
        /**
         * lesson_stat and the lesson_state_ names here lack lesson_state_off_wait_hint, which
         * exists only as a final literal in StringIds2.
         */
        public static final int lesson_stat;
        public static final int lesson_stat_title;
        public static final int lesson_state_break_description;
        public static final int lesson_state_break_title;
        public static final int lesson_state_off_description;
        public static final int lesson_state_off_exit;
        public static final int lesson_state_off_hint;
        public static final int lesson_state_wait_description;
        public static final int lesson_state_wait_title;
        /**
         * The only lesson_tool_ name in this class; the static block gives it 2131428328.
         */
        public static final int lesson_tool_error;
        /**
         * These message_ blank finals match StringIds2's non-final fields of the same names;
         * message_queue_full has no counterpart here.
         */
        public static final int message_contact_joined;
        public static final int message_contact_teacher;
        public static final int message_lesson_locked;
        public static final int message_lesson_unlocked;
        public static final int message_wait_teacher;
        /**
         * msg_camera_framework_bug gets 2131428449 in the static block.
         */
        public static final int msg_camera_framework_bug;
        public static final int online_member_title;
        /**
         * The open_ blank finals cover open_handoff through open_ready but not open_discuss,
         * open_private or open_zoom.
         */
        public static final int open_handoff;
        public static final int open_handup;
        public static final int open_handup_cancel;
        public static final int open_handup_count;
        public static final int open_handup_title;
        public static final int open_member_count;
        public static final int open_member_title;
        public static final int open_ready;
        /**
         * progress_waiting is the last blank final of the first group; the static block gives it
         * 2131428622.
         */
        public static final int progress_waiting;
        /**
         * First literal-initialized field of Strings; 2131428744 is one above
         * StringIds2.setting_autority (2131428743), so the shared string numbering continues here.
         */
        public static final int setting_basic = 2131428744;
        /**
         * The setting_ names run without gaps to setting_warning_tone_hint at 2131428761, and the
         * setup_passphrase_ names continue to 2131428765.
         */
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
         * show_all at 2131428779 skips thirteen numbers after setup_passphrase_title at
         * 2131428765.
         */
        public static final int show_all = 2131428779;
        /**
         * The sign_, signed_, signin_, signing_ and signout_ names are consecutive from 2131428780
         * to 2131428789.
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
        /**
         * skip at 2131428791 shares its name with Id.skip (0x7f0703ca), a different number.
         */
        public static final int skip = 2131428791;
        public static final int smp_question_hint = 2131428792;
        public static final int smp_question_summary = 2131428793;
        public static final int smp_question_title = 2131428794;
        public static final int sms = 2131428795;
        /**
         * 2131428917 is 122 above sms (2131428795), the largest jump in this class.
         */
        public static final int sorry_we_cannot_share_that_file_type = 2131428917;
        /**
         * The ssdk_ names form one unbroken run of 85 values from 2131428920 to 2131429004, so
         * each is 2131428920 plus its zero-based position in the run.
         */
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
        /**
         * start_on_boot at 2131429005 follows ssdk_youdao directly.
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
        /**
         * Blank final that the static block sets to 2131429015, which with 2131429016 for
         * student_moveto_foreground fills the slots the literals leave between stopping_otr_chat
         * 2131429014 and study_task 2131429017.
         */
        public static final int student_moveto_background;
        public static final int student_moveto_foreground;
        public static final int study_task = 2131429017;
        /**
         * The subject_ names range 2131429018 to 2131429033 with single skips, for example
         * 2131429021 between subject_english and subject_huaxue.
         */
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
        /**
         * submit at 2131429034 shares its name with Id.submit (0x7f0704c8); the submit_ variants
         * and submitting follow consecutively to 2131429038.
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
         * The tab_ names skip several values from tab_course 2131429044 to tab_schedule
         * 2131429052, so they are not evenly spaced.
         */
        public static final int tab_course = 2131429044;
        public static final int tab_course_recommand = 2131429046;
        public static final int tab_homework = 2131429047;
        public static final int tab_mine = 2131429049;
        public static final int tab_schedule = 2131429052;
        public static final int take_pic = 2131429057;
        public static final int tcp = 2131429062;
        public static final int tcp_port_for_xmpp_server = 2131429063;
        /**
         * The ten teacher_ names are consecutive from 2131429065 to 2131429074.
         */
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
        /**
         * The tip_ names are consecutive from 2131429089 to 2131429093.
         */
        public static final int tip_handoff = 2131429089;
        public static final int tip_handup = 2131429090;
        public static final int tip_handup_cancel = 2131429091;
        public static final int tip_quest_work_unfinish = 2131429092;
        public static final int tip_quit_quest_work = 2131429093;
        /**
         * The title_ names start at 2131429094 and skip values within the run, for example
         * title_gift_info at 2131429103 after title_chats at 2131429098.
         */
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
        /**
         * today and tomorrow (2131429130 and 2131429131) are adjacent, while yesterday comes much
         * later at 2131429230.
         */
        public static final int today = 2131429130;
        public static final int tomorrow = 2131429131;
        public static final int transfer_complete = 2131429133;
        public static final int transfer_in_progress = 2131429134;
        public static final int transport_encryption = 2131429135;
        /**
         * unable_to_create_or_join_group_chat at 2131429147 skips eleven numbers after
         * transport_encryption at 2131429135.
         */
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
         * The nine version_ names run consecutively from 2131429160 to 2131429168.
         */
        public static final int version_dev = 2131429160;
        public static final int version_newest_toast = 2131429161;
        public static final int version_not_supported = 2131429162;
        public static final int version_release = 2131429163;
        public static final int version_test = 2131429164;
        public static final int version_update_cancel = 2131429165;
        public static final int version_update_content_default = 2131429166;
        public static final int version_update_content_force = 2131429167;
        public static final int version_update_ok = 2131429168;
        /**
         * video_panel_confirm_control_close_video_message (2131429170) and its _open_ partner
         * (2131429171) are literals, while video_panel_confirm_open_video_message after them is a
         * blank final.
         */
        public static final int video_panel_confirm_control_close_video_message = 2131429170;
        public static final int video_panel_confirm_control_open_video_message = 2131429171;
        /**
         * Blank final; the static block's 2131429172 fills the slot between 2131429171 above and
         * video_panel_consultant 2131429173 below.
         */
        public static final int video_panel_confirm_open_video_message;
        public static final int video_panel_consultant = 2131429173;
        /**
         * These four blank finals get 2131429174 to 2131429177 in the static block, filling the
         * slots between video_panel_consultant 2131429173 and
         * video_panel_float_window_permission_needed 2131429178.
         */
        public static final int video_panel_consultant_presence_invoice;
        public static final int video_panel_consultant_presence_normal;
        public static final int video_panel_consultant_video_off;
        public static final int video_panel_consultant_video_on;
        public static final int video_panel_float_window_permission_needed = 2131429178;
        /**
         * The four blank finals from video_panel_me on get 2131429179 to 2131429182, between the
         * literals 2131429178 and video_panel_teacher 2131429183.
         */
        public static final int video_panel_me;
        public static final int video_panel_status_mute;
        public static final int video_panel_status_offline;
        public static final int video_panel_status_online;
        public static final int video_panel_teacher = 2131429183;
        /**
         * A field named wait does not clash with Object.wait(), since Java keeps field and method
         * names apart. The static block sets it to 2131429187, between video_panel_teacher
         * 2131429183 and wants_to_send_you_the_file 2131429188.
         */
        public static final int wait;
        public static final int wants_to_send_you_the_file = 2131429188;
        /**
         * The warning_ names take 2131429189 to 2131429192 consecutively.
         */
        public static final int warning_alpha = 2131429189;
        public static final int warning_pinned_cert_mismatch = 2131429190;
        public static final int warning_tor_connect = 2131429191;
        public static final int warning_weak_crypto = 2131429192;
        public static final int wbxml = 2131429193;
        /**
         * The week_ names are declared alphabetically, so their values 2131429199 to 2131429205
         * run fri, mon, sat, sun, thu, tue, wed rather than in calendar order.
         */
        public static final int week_fri = 2131429199;
        public static final int week_mon = 2131429200;
        public static final int week_sat = 2131429201;
        public static final int week_sun = 2131429202;
        public static final int week_thu = 2131429203;
        public static final int week_tue = 2131429204;
        public static final int week_wed = 2131429205;
        /**
         * The welcome_ names take 2131429208 to 2131429211.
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
         * year at 2131429228, yes at 2131429229 and yesterday at 2131429230 are consecutive.
         */
        public static final int year = 2131429228;
        public static final int yes = 2131429229;
        public static final int yesterday = 2131429230;
        public static final int you_must_have_orbot = 2131429234;
        public static final int you_received_an_unreadable_encrypted_message = 2131429235;
        /**
         * Last literal of Strings and the highest string id across StringIds, StringIds2 and
         * Strings: 2131429237.
         */
        public static final int your_keystore_is_corrupted_please_re_install_chatsecure_or_clear_data_for_the_app = 2131429237;

        static {
            // Runs once, the first time Strings is initialized, which also happens when code first
            // reads a blank final through StringIds2 or reads any non-constant field of
            // StringIds2, since a superclass is initialized before its subclass. Java requires
            // each blank final above to be assigned exactly once here, so dropping or repeating a
            // line fails compilation; the order of the assignments has no other effect.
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
            // error_receiver_name_null, error_receiver_phone_null and error_tip_net_error get the
            // same numbers as their StringIds literals.
            error_receiver_name_null = 2131428049;
            error_receiver_phone_null = 2131428050;
            error_tip_net_error = 2131428058;
            exam_attr_answer = 2131428062;
            exam_attr_answer_default = 2131428063;
            exam_attr_choice = 2131428064;
            exam_attr_like = 2131428066;
            exam_attr_like_value = 2131428068;
            exam_attr_time = 2131428069;
            exam_attr_winner = 2131428071;
            exam_button_flower = 2131428073;
            // These two help_ values, 2131428169 and 2131428172, are also what StringIds2's
            // non-final fields of the same names start out holding.
            help_assistant_busy = 2131428169;
            help_emergency_result = 2131428172;
            // From here to lesson_tool_error the numbers match StringIds2's non-final lesson_
            // fields one for one.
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
            lesson_tool_error = 2131428328;
            // The message_ and msg_ values match StringIds2's non-final fields of the same names.
            message_contact_joined = 2131428418;
            message_contact_teacher = 2131428419;
            message_lesson_locked = 2131428420;
            message_lesson_unlocked = 2131428421;
            message_wait_teacher = 2131428423;
            msg_camera_framework_bug = 2131428449;
            online_member_title = 2131428491;
            // open_handoff to open_ready match StringIds2's non-final open_ fields; 2131428500 is
            // absent because Strings has no open_private field.
            open_handoff = 2131428493;
            open_handup = 2131428494;
            open_handup_cancel = 2131428495;
            open_handup_count = 2131428496;
            open_handup_title = 2131428497;
            open_member_count = 2131428498;
            open_member_title = 2131428499;
            open_ready = 2131428501;
            progress_waiting = 2131428622;
            // The values from here on are the only ones in this block with no literal counterpart
            // in StringIds or StringIds2; they fill the gaps left in this class's own literal run.
            student_moveto_background = 2131429015;
            student_moveto_foreground = 2131429016;
            video_panel_confirm_open_video_message = 2131429172;
            video_panel_consultant_presence_invoice = 2131429174;
            video_panel_consultant_presence_normal = 2131429175;
            video_panel_consultant_video_off = 2131429176;
            video_panel_consultant_video_on = 2131429177;
            video_panel_me = 2131429179;
            video_panel_status_mute = 2131429180;
            video_panel_status_offline = 2131429181;
            video_panel_status_online = 2131429182;
            // Last assignment; Strings is fully initialized once this line completes.
            wait = 2131429187;
        }
    }


    /**
     * Not final, so Layout below can extend it. Every value here is a hex literal beginning
     * 0x7f09, and the fields are declared in increasing order of value.
     */
    public static class Layout2 {
        /**
         * account_bg is 0x7f090000, the lowest layout id; the next two fields skip 0x7f090002.
         */
        public static final int account_bg = 0x7f090000;
        public static final int activity_account_main = 0x7f090001;
        public static final int activity_advertise = 0x7f090003;
        public static final int activity_capture = 0x7f090004;
        public static final int activity_capture_img = 0x7f090005;
        /**
         * activity_demo_im at 0x7f090007 skips 0x7f090006 after activity_capture_img.
         */
        public static final int activity_demo_im = 0x7f090007;
        public static final int activity_demo_ims = 0x7f090008;
        public static final int activity_demo_lesson = 0x7f090009;
        public static final int activity_demo_scale = 0x7f09000a;
        public static final int activity_freader = 0x7f09000b;
        /**
         * activity_lesson at 0x7f09000d skips 0x7f09000c, and activity_lesson_smallq below skips
         * 0x7f090011.
         */
        public static final int activity_lesson = 0x7f09000d;
        public static final int activity_lesson_open = 0x7f09000e;
        public static final int activity_lesson_open_old = 0x7f09000f;
        public static final int activity_lesson_open_teacher = 0x7f090010;
        public static final int activity_lesson_smallq = 0x7f090012;
        public static final int activity_lesson_tool = 0x7f090013;
        public static final int activity_login_splash = 0x7f090014;
        public static final int activity_main = 0x7f090015;
        public static final int activity_media_player = 0x7f090016;
        public static final int activity_question = 0x7f090017;
        public static final int activity_reader = 0x7f090018;
        public static final int activity_register_splash = 0x7f090019;
        /**
         * answer_sheet at 0x7f090071 jumps 0x58 (88) above activity_register_splash at 0x7f090019.
         * The same name in Id (0x7f070051) and StringIds (2131427786) holds other numbers, so only
         * the class decides which resource is meant.
         */
        public static final int answer_sheet = 0x7f090071;
        /**
         * The avatar_item_ variants range 0x7f090072 to 0x7f09007b with skips at 0x7f090073 and
         * 0x7f090078.
         */
        public static final int avatar_item = 0x7f090072;
        public static final int avatar_item_horizontal = 0x7f090074;
        public static final int avatar_item_horizontal_answer = 0x7f090075;
        public static final int avatar_item_horizontal_small = 0x7f090076;
        public static final int avatar_item_large = 0x7f090077;
        public static final int avatar_item_lesson_smallq = 0x7f090079;
        public static final int avatar_item_mini = 0x7f09007a;
        public static final int avatar_item_small = 0x7f09007b;
        /**
         * conversation_view at 0x7f090087 follows avatar_item_small at 0x7f09007b after eleven
         * unused values.
         */
        public static final int conversation_view = 0x7f090087;
        public static final int crop_image_view = 0x7f090088;
        public static final int custom_progressdialog = 0x7f090089;
        /**
         * The dialog_ layouts run from 0x7f09008c to 0x7f0900da with frequent gaps, for example
         * 0x7f09008d to 0x7f090093 between dialog_account_head and dialog_apraise.
         */
        public static final int dialog_account_head = 0x7f09008c;
        public static final int dialog_apraise = 0x7f090094;
        public static final int dialog_apraise_item = 0x7f090095;
        public static final int dialog_apraise_result = 0x7f090096;
        public static final int dialog_assistant_detail_info = 0x7f090097;
        public static final int dialog_confirm = 0x7f090098;
        public static final int dialog_confirm_homework = 0x7f090099;
        public static final int dialog_confirm_smallq = 0x7f09009c;
        public static final int dialog_conversation = 0x7f09009d;
        public static final int dialog_crop_image = 0x7f09009e;
        public static final int dialog_device_info = 0x7f09009f;
        public static final int dialog_edit_address = 0x7f0900a0;
        public static final int dialog_edit_nick = 0x7f0900a1;
        public static final int dialog_gift = 0x7f0900a2;
        public static final int dialog_grid = 0x7f0900a8;
        public static final int dialog_head = 0x7f0900a9;
        public static final int dialog_image = 0x7f0900aa;
        public static final int dialog_image_viewer = 0x7f0900ab;
        public static final int dialog_lesson_assistant_info = 0x7f0900ac;
        public static final int dialog_lesson_emergency = 0x7f0900ad;
        public static final int dialog_lesson_help = 0x7f0900ae;
        public static final int dialog_lesson_help_smallq = 0x7f0900af;
        public static final int dialog_lesson_remind = 0x7f0900b0;
        public static final int dialog_lesson_smallq_rank = 0x7f0900b1;
        public static final int dialog_lesson_state = 0x7f0900b2;
        public static final int dialog_list = 0x7f0900b3;
        public static final int dialog_list_clickable = 0x7f0900b4;
        public static final int dialog_lottery_begin = 0x7f0900b5;
        public static final int dialog_lottery_gain = 0x7f0900b6;
        public static final int dialog_mall = 0x7f0900b7;
        public static final int dialog_my_gift_item = 0x7f0900b8;
        public static final int dialog_option = 0x7f0900b9;
        public static final int dialog_question = 0x7f0900be;
        public static final int dialog_question_banks = 0x7f0900bf;
        public static final int dialog_question_chart = 0x7f0900c0;
        public static final int dialog_question_check = 0x7f0900c1;
        public static final int dialog_question_race = 0x7f0900c2;
        public static final int dialog_question_result = 0x7f0900c3;
        public static final int dialog_schedule = 0x7f0900c7;
        public static final int dialog_select_media = 0x7f0900c8;
        public static final int dialog_selection = 0x7f0900c9;
        public static final int dialog_selection_vote = 0x7f0900ca;
        public static final int dialog_service_items = 0x7f0900cc;
        public static final int dialog_setting = 0x7f0900cf;
        public static final int dialog_setting_about_us = 0x7f0900d0;
        public static final int dialog_setting_authority = 0x7f0900d1;
        public static final int dialog_setting_authority_item = 0x7f0900d2;
        /**
         * dialog_web_view, dialog_web_view_quiz, dialog_webview and dialog_webview_full are four
         * distinct ids (0x7f0900d6, 0x7f0900d8, 0x7f0900d9 and 0x7f0900da) despite their similar
         * names.
         */
        public static final int dialog_web_view = 0x7f0900d6;
        public static final int dialog_web_view_quiz = 0x7f0900d8;
        public static final int dialog_webview = 0x7f0900d9;
        public static final int dialog_webview_full = 0x7f0900da;
        public static final int downloading_view = 0x7f0900db;
        /**
         * empty_view here is 0x7f0900dc; Id.empty_view is 0x7f070187.
         */
        public static final int empty_view = 0x7f0900dc;
        /**
         * face_detect_view here is 0x7f0900df; Id.face_detect_view is 0x7f070196.
         */
        public static final int face_detect_view = 0x7f0900df;
        public static final int fragment_base = 0x7f0900e1;
        public static final int fragment_grid = 0x7f0900e6;
        public static final int fragment_list = 0x7f0900e8;
        public static final int fragment_login = 0x7f0900e9;
        public static final int fragment_mine = 0x7f0900eb;
        public static final int fragment_mine_item = 0x7f0900f0;
        public static final int fragment_question = 0x7f0900f4;
        public static final int fragment_teacher_container = 0x7f0900fb;
        public static final int fragment_work = 0x7f0900fc;
        /**
         * grid_view here is 0x7f0900ff; Id.grid_view is 0x7f0701d1.
         */
        public static final int grid_view = 0x7f0900ff;
        public static final int image_txt_item = 0x7f090100;
        /**
         * The item_ layouts run 0x7f090101 to 0x7f090127 with gaps, for example 0x7f09010a to
         * 0x7f09010d before item_lottery_gain.
         */
        public static final int item_account_book_version = 0x7f090101;
        public static final int item_answer_sheet = 0x7f090102;
        public static final int item_chat = 0x7f090103;
        public static final int item_choice = 0x7f090104;
        public static final int item_get_praise = 0x7f090106;
        public static final int item_img = 0x7f090108;
        public static final int item_img_reader_over = 0x7f090109;
        public static final int item_lottery_gain = 0x7f09010e;
        public static final int item_mall_gift = 0x7f09010f;
        public static final int item_message = 0x7f090110;
        public static final int item_message_banner = 0x7f090111;
        public static final int item_order = 0x7f090116;
        public static final int item_order_record = 0x7f090117;
        public static final int item_panel = 0x7f090119;
        public static final int item_quest_work = 0x7f09011b;
        public static final int item_quest_work_analy = 0x7f09011c;
        public static final int item_question_answer = 0x7f09011d;
        public static final int item_rank_like = 0x7f09011e;
        public static final int item_rotation_pager = 0x7f09011f;
        public static final int item_selection = 0x7f090121;
        public static final int item_selection_vote = 0x7f090122;
        public static final int item_teacher = 0x7f090126;
        public static final int item_teacher_info = 0x7f090127;
        /**
         * The three lesson_tab_ layouts take 0x7f09012b to 0x7f09012d.
         */
        public static final int lesson_tab_open = 0x7f09012b;
        public static final int lesson_tab_open_old = 0x7f09012c;
        public static final int lesson_tab_small = 0x7f09012d;
        public static final int media_player_controler = 0x7f09012e;
        public static final int media_player_controler_container = 0x7f09012f;
        /**
         * page_turner (0x7f090134) and pic_locate_view (0x7f090135) also exist in Id, as
         * 0x7f0702e1 and 0x7f0702f1.
         */
        public static final int page_turner = 0x7f090134;
        public static final int pic_locate_view = 0x7f090135;
        public static final int popup_anim = 0x7f090136;
        public static final int popup_anim_ex = 0x7f090137;
        /**
         * The popup_ layouts run 0x7f090136 to 0x7f090143, skipping 0x7f090138 and 0x7f090140.
         */
        public static final int popup_check_quiz_status = 0x7f090139;
        public static final int popup_grade = 0x7f09013a;
        public static final int popup_grade_listview_item = 0x7f09013b;
        public static final int popup_homework_status = 0x7f09013c;
        public static final int popup_lesson_answer = 0x7f09013d;
        public static final int popup_list = 0x7f09013e;
        public static final int popup_list_item = 0x7f09013f;
        public static final int popup_praise = 0x7f090141;
        public static final int popup_tip = 0x7f090142;
        public static final int popup_tip_lesson_small = 0x7f090143;
        /**
         * progress_view here is 0x7f090145; Id.progress_view is 0x7f070311.
         */
        public static final int progress_view = 0x7f090145;
        public static final int pull_to_refresh_header_horizontal = 0x7f090146;
        public static final int pull_to_refresh_header_vertical = 0x7f090147;
        public static final int question_choice_panel = 0x7f090148;
        public static final int radio_selection_panel_item = 0x7f090149;
        public static final int radio_selection_panel_item_padding = 0x7f09014a;
        /**
         * reader_overlay_bars (0x7f09014b) and score_board (0x7f09014c) reappear in Id as
         * 0x7f070347 and 0x7f07038f.
         */
        public static final int reader_overlay_bars = 0x7f09014b;
        public static final int score_board = 0x7f09014c;
        public static final int select_media_bucket_grid = 0x7f09014d;
        public static final int select_media_bucket_item = 0x7f09014e;
        /**
         * splash_view at 0x7f090193 jumps 0x45 (69) above select_media_bucket_item at 0x7f09014e;
         * Id.splash_view is 0x7f0704b3.
         */
        public static final int splash_view = 0x7f090193;
        public static final int splash_view_simple = 0x7f090194;
        public static final int static_view_pager = 0x7f090195;
        /**
         * tabbar_item at 0x7f090196 and the toolbar_ layouts run to 0x7f0901a1, skipping
         * 0x7f090197 and 0x7f090198.
         */
        public static final int tabbar_item = 0x7f090196;
        /**
         * toolbar_open and toolbar_small also exist in Id, as 0x7f07057b and 0x7f07057c.
         */
        public static final int toolbar_open = 0x7f090199;
        public static final int toolbar_open_old = 0x7f09019a;
        public static final int toolbar_popup_light = 0x7f09019b;
        public static final int toolbar_popup_pen_sizes = 0x7f09019c;
        public static final int toolbar_popup_shapes = 0x7f09019d;
        public static final int toolbar_small = 0x7f09019e;
        public static final int toolbar_small_q = 0x7f09019f;
        public static final int toolbar_top = 0x7f0901a0;
        public static final int toolbar_top_q = 0x7f0901a1;
        public static final int vertical_view_pager = 0x7f0901a2;
        /**
         * video_view here is 0x7f0901a3; Id.video_view is 0x7f0705b6.
         */
        public static final int video_view = 0x7f0901a3;
        /**
         * The view_call_ and view_dialer_ layouts take 0x7f0901a4 to 0x7f0901a9; Id holds many ids
         * whose names extend these layout names, each with its own value.
         */
        public static final int view_call_incall_audio = 0x7f0901a4;
        public static final int view_call_incall_video = 0x7f0901a5;
        public static final int view_call_proxsensor = 0x7f0901a6;
        public static final int view_call_trying = 0x7f0901a7;
        public static final int view_dialer_button_text = 0x7f0901a8;
        public static final int view_dialer_buttons = 0x7f0901a9;
        public static final int view_video_panel = 0x7f0901aa;
        public static final int view_video_panel_base = 0x7f0901ab;
        /**
         * The widget_ layouts start at widget_address_view, 0x7f0901ad, a name Id also uses for
         * 0x7f0705ea.
         */
        public static final int widget_address_view = 0x7f0901ad;
        public static final int widget_border = 0x7f0901ae;
        public static final int widget_dialog_end = 0x7f0901af;
        public static final int widget_dialog_end_ok = 0x7f0901b0;
        public static final int widget_grid_item = 0x7f0901b1;
        public static final int widget_grid_item_margin = 0x7f0901b2;
        public static final int widget_img_text = 0x7f0901b3;
        public static final int widget_indicator_line = 0x7f0901b4;
        public static final int widget_lesson_record_item = 0x7f0901b6;
        public static final int widget_rotation_viewpager = 0x7f0901b8;
        public static final int widget_setting_item = 0x7f0901b9;
        public static final int widget_split_view = 0x7f0901ba;
        public static final int widget_split_view_light = 0x7f0901bb;
        public static final int widget_split_view_margin_left = 0x7f0901bc;
        public static final int widget_teacher_detail_info = 0x7f0901be;
        /**
         * Last and highest layout id, 0x7f0901bf; Layout inherits it along with the rest.
         */
        public static final int widget_version_radio_group = 0x7f0901bf;
    }

    /**
     * Not final. Every value is a hex literal beginning 0x7f07. The fields form two alphabetical
     * runs, the second restarting at answer, but order has no effect because each field carries
     * its own literal; many names here also appear in Layout2 or the string classes with other
     * numbers.
     */
    public static class Id {
        /**
         * CropOverlayView (0x7f070000) and ImageView_image (0x7f070001) are capitalized unlike the
         * rest but are ordinary constants.
         */
        public static final int CropOverlayView = 0x7f070000;
        public static final int ImageView_image = 0x7f070001;
        /**
         * a_ll through e_ll each have an _rtx partner one above: a_ll 0x7f070004 and a_rtx
         * 0x7f070005, b_ll 0x7f07006b and b_rtx 0x7f07006c, and so on to e_ll 0x7f07017e and e_rtx
         * 0x7f07017f.
         */
        public static final int a_ll = 0x7f070004;
        public static final int a_rtx = 0x7f070005;
        public static final int about_rl = 0x7f070006;
        public static final int action_txt = 0x7f070009;
        public static final int activity_page = 0x7f07000c;
        public static final int address_ext = 0x7f07000d;
        public static final int address_view = 0x7f070010;
        public static final int advantage_txt = 0x7f070011;
        /**
         * all at 0x7f07004c jumps 0x3b (59) above advantage_txt at 0x7f070011.
         */
        public static final int all = 0x7f07004c;
        public static final int analy_rtx = 0x7f07004d;
        /**
         * answer_grid and answer_list are 0x7f07004f and 0x7f070050; answer, declared in the
         * second run, sits just below them at 0x7f07004e.
         */
        public static final int answer_grid = 0x7f07004f;
        public static final int answer_list = 0x7f070050;
        /**
         * answer_sheet here is 0x7f070051, unlike Layout2.answer_sheet 0x7f090071 and
         * StringIds.answer_sheet 2131427786.
         */
        public static final int answer_sheet = 0x7f070051;
        public static final int apraise_ll = 0x7f070053;
        public static final int assistant = 0x7f070056;
        public static final int assistant_img = 0x7f070057;
        public static final int assistant_nick_txt = 0x7f070058;
        public static final int audio_tv = 0x7f070065;
        public static final int b_ll = 0x7f07006b;
        public static final int b_rtx = 0x7f07006c;
        public static final int back_img = 0x7f070070;
        public static final int balance_txt = 0x7f070072;
        public static final int battery_tv = 0x7f07007a;
        public static final int birth_praise_bottom = 0x7f070083;
        public static final int birth_praise_top = 0x7f070085;
        public static final int book_txt = 0x7f070088;
        public static final int book_version = 0x7f070089;
        public static final int border_ll = 0x7f07008a;
        public static final int bottom_left_view = 0x7f07008c;
        public static final int bottom_right_view = 0x7f07008e;
        public static final int bottom_splitter = 0x7f07008f;
        /**
         * btn_a, btn_b, btn_c, btn_d and btn_e are 0x7f070095, 0x7f070096, 0x7f070098, 0x7f07009f
         * and 0x7f0700a0; btn_back (0x7f070097, second run) lands between btn_b and btn_c, so the
         * letters do not map to consecutive values.
         */
        public static final int btn_a = 0x7f070095;
        public static final int btn_b = 0x7f070096;
        public static final int btn_c = 0x7f070098;
        public static final int btn_call_audio = 0x7f070099;
        public static final int btn_call_video = 0x7f07009a;
        /**
         * btn_cancel is 0x7f07009b; the separate field cancel in the second run is 0x7f0700d0.
         */
        public static final int btn_cancel = 0x7f07009b;
        public static final int btn_container = 0x7f07009e;
        public static final int btn_d = 0x7f07009f;
        public static final int btn_e = 0x7f0700a0;
        public static final int btn_first = 0x7f0700a1;
        public static final int btn_lesson = 0x7f0700a5;
        public static final int btn_login = 0x7f0700a6;
        public static final int btn_more = 0x7f0700a7;
        public static final int btn_ok = 0x7f0700a9;
        public static final int btn_page_next = 0x7f0700ac;
        public static final int btn_page_prev = 0x7f0700ad;
        public static final int btn_reg = 0x7f0700b0;
        public static final int btn_register = 0x7f0700b1;
        public static final int btn_second = 0x7f0700b2;
        public static final int btn_send = 0x7f0700b3;
        public static final int btn_start_stop = 0x7f0700bb;
        public static final int btn_third = 0x7f0700bd;
        public static final int btn_unregister = 0x7f0700be;
        public static final int bucket = 0x7f0700c0;
        /**
         * bucket_frame_layout and bucket_name_txt follow bucket (0x7f0700c0) consecutively.
         */
        public static final int bucket_frame_layout = 0x7f0700c1;
        public static final int bucket_name_txt = 0x7f0700c2;
        public static final int c_ll = 0x7f0700cb;
        public static final int c_rtx = 0x7f0700cc;
        public static final int cache_size_txt = 0x7f0700cd;
        public static final int camera_tv = 0x7f0700cf;
        public static final int city_txt = 0x7f0700f5;
        public static final int cityll = 0x7f0700f6;
        public static final int clean_rl = 0x7f0700f9;
        public static final int clock = 0x7f0700fa;
        public static final int comment_ext = 0x7f07011a;
        public static final int comment_txt = 0x7f07011f;
        /**
         * confirm_bg is 0x7f070122; the second run's confirm_rl and confirm_tv are 0x7f070124 and
         * 0x7f070125.
         */
        public static final int confirm_bg = 0x7f070122;
        public static final int content = 0x7f070134;
        public static final int content_txt = 0x7f070138;
        public static final int crop = 0x7f070146;
        public static final int current = 0x7f070147;
        public static final int cw_ll = 0x7f07014e;
        public static final int d_ll = 0x7f070150;
        public static final int d_rtx = 0x7f070151;
        public static final int dialog_end = 0x7f070166;
        public static final int dialog_end_btn = 0x7f070167;
        public static final int discard = 0x7f070168;
        public static final int download_tv = 0x7f070179;
        public static final int downloading = 0x7f07017a;
        public static final int draft_img = 0x7f07017b;
        public static final int draft_ll = 0x7f07017c;
        public static final int e_ll = 0x7f07017e;
        public static final int e_rtx = 0x7f07017f;
        public static final int edit_host = 0x7f070182;
        public static final int edit_name = 0x7f070183;
        public static final int edit_port = 0x7f070184;
        public static final int edit_room = 0x7f070185;
        /**
         * empty_view is 0x7f070187, one above the second run's empty at 0x7f070186, while
         * Layout2.empty_view is 0x7f0900dc.
         */
        public static final int empty_view = 0x7f070187;
        public static final int exchange_btn = 0x7f07018e;
        public static final int external_container = 0x7f070194;
        public static final int face_detect_view = 0x7f070196;
        public static final int fl_inner = 0x7f07019c;
        public static final int gift_img = 0x7f0701c2;
        public static final int gift_introduce = 0x7f0701c3;
        public static final int gift_name_txt = 0x7f0701c4;
        public static final int gift_status = 0x7f0701c5;
        public static final int grid = 0x7f0701ce;
        public static final int grid_view = 0x7f0701d1;
        public static final int gridview = 0x7f0701d4;
        /**
         * h_choice, h_like and h_time are 0x7f0701d7, 0x7f0701d9 and 0x7f0701db; their _value
         * partners in the second run sit one above each, at 0x7f0701d8, 0x7f0701da and 0x7f0701dc.
         */
        public static final int h_choice = 0x7f0701d7;
        public static final int h_like = 0x7f0701d9;
        public static final int h_time = 0x7f0701db;
        public static final int handle = 0x7f0701dd;
        public static final int head_img = 0x7f0701df;
        public static final int header = 0x7f0701e3;
        public static final int header_title = 0x7f0701e4;
        public static final int homework = 0x7f0701ea;
        public static final int homework_action_txt = 0x7f0701eb;
        public static final int homework_ll = 0x7f0701ed;
        public static final int homework_txt = 0x7f0701ef;
        public static final int how_get_prise_txt = 0x7f0701f5;
        /**
         * id_city, id_district and id_province are consecutive, 0x7f0701fc to 0x7f0701fe.
         */
        public static final int id_city = 0x7f0701fc;
        public static final int id_district = 0x7f0701fd;
        public static final int id_province = 0x7f0701fe;
        public static final int imageView = 0x7f070204;
        /**
         * img1 and img2 are 0x7f07020f and 0x7f070210; img in the second run is one below img1, at
         * 0x7f07020e.
         */
        public static final int img1 = 0x7f07020f;
        public static final int img2 = 0x7f070210;
        public static final int img_center = 0x7f070212;
        public static final int img_switch = 0x7f070213;
        public static final int index_txt = 0x7f070215;
        public static final int indicator_dot_ll = 0x7f070216;
        public static final int item = 0x7f070226;
        public static final int item_hint_txt = 0x7f070227;
        public static final int item_img = 0x7f070228;
        public static final int item_title_txt = 0x7f070229;
        public static final int item_txt = 0x7f07022a;
        public static final int lesson_intro_txt = 0x7f070248;
        public static final int lesson_num_txt = 0x7f07024c;
        public static final int lesson_operate_txt = 0x7f07024e;
        public static final int lesson_start_ll = 0x7f070250;
        public static final int lesson_status_txt = 0x7f070251;
        public static final int lesson_time_txt = 0x7f070252;
        public static final int level_txt = 0x7f070255;
        public static final int list_view = 0x7f07025c;
        /**
         * ll, ll1 and ll2 take 0x7f07025e to 0x7f070260.
         */
        public static final int ll = 0x7f07025e;
        public static final int ll1 = 0x7f07025f;
        public static final int ll2 = 0x7f070260;
        public static final int loading = 0x7f070271;
        public static final int logo_img = 0x7f07027a;
        public static final int mall_img = 0x7f07027d;
        public static final int margin_left = 0x7f07027f;
        public static final int margin_right = 0x7f070280;
        public static final int media_player_controller = 0x7f070285;
        public static final int memory_tv = 0x7f070287;
        public static final int mic_tv = 0x7f07028d;
        public static final int middle_left_view = 0x7f07028f;
        public static final int middle_right_view = 0x7f070291;
        /**
         * name_txt and name_txt_2 are 0x7f0702a9 and 0x7f0702aa; the second run's name is
         * 0x7f0702a6.
         */
        public static final int name_txt = 0x7f0702a9;
        public static final int name_txt_2 = 0x7f0702aa;
        public static final int new_txt = 0x7f0702c0;
        public static final int nick_ext = 0x7f0702c2;
        public static final int nick_txt = 0x7f0702c4;
        public static final int order_desc_txt = 0x7f0702d2;
        public static final int order_status = 0x7f0702d4;
        public static final int pager = 0x7f0702e2;
        public static final int pic_rl = 0x7f0702f2;
        public static final int play = 0x7f0702f3;
        public static final int player = 0x7f0702f4;
        public static final int popup_img = 0x7f0702f8;
        public static final int popup_text = 0x7f0702f9;
        public static final int popup_txt = 0x7f0702fa;
        public static final int praise_cnt_txt = 0x7f0702fb;
        public static final int praise_count_txt = 0x7f0702fc;
        public static final int praise_num_txt = 0x7f0702fe;
        public static final int praise_txt = 0x7f0702ff;
        public static final int price_txt = 0x7f070306;
        public static final int progress = 0x7f07030c;
        public static final int progressBar = 0x7f07030d;
        public static final int pull_to_refresh_image = 0x7f070315;
        public static final int pull_to_refresh_progress = 0x7f070316;
        public static final int pull_to_refresh_sub_text = 0x7f070317;
        public static final int pull_to_refresh_text = 0x7f070318;
        public static final int qcp_countdown = 0x7f07031d;
        public static final int quiz = 0x7f070321;
        public static final int r_group = 0x7f070325;
        public static final int radio_group = 0x7f070335;
        public static final int rate_effect = 0x7f070337;
        public static final int rate_txt = 0x7f070338;
        public static final int rating_bar = 0x7f070339;
        /**
         * rb_a to rb_d are 0x7f07033a to 0x7f07033d, then rb_dev 0x7f07033e, rb_e 0x7f07033f,
         * rb_release 0x7f070340 and rb_test 0x7f070341, so rb_e is not adjacent to rb_d.
         */
        public static final int rb_a = 0x7f07033a;
        public static final int rb_b = 0x7f07033b;
        public static final int rb_c = 0x7f07033c;
        public static final int rb_d = 0x7f07033d;
        public static final int rb_dev = 0x7f07033e;
        public static final int rb_e = 0x7f07033f;
        public static final int rb_release = 0x7f070340;
        public static final int rb_test = 0x7f070341;
        /**
         * The eight reader_ ids run consecutively from 0x7f070343 to 0x7f07034a.
         */
        public static final int reader_action_bar_spacer = 0x7f070343;
        public static final int reader_bottom_bar = 0x7f070344;
        public static final int reader_bottom_spacer = 0x7f070345;
        public static final int reader_nav_bar = 0x7f070346;
        /**
         * reader_overlay_bars here is 0x7f070347; Layout2.reader_overlay_bars is 0x7f09014b.
         */
        public static final int reader_overlay_bars = 0x7f070347;
        public static final int reader_pagenum_display = 0x7f070348;
        public static final int reader_title_display = 0x7f070349;
        public static final int reader_top_spacer = 0x7f07034a;
        public static final int reason_txt = 0x7f07034b;
        public static final int refresh_img = 0x7f070354;
        public static final int render_view = 0x7f07035c;
        public static final int report_btn = 0x7f070363;
        public static final int right_count_txt = 0x7f070370;
        public static final int rl = 0x7f07037e;
        public static final int rotation_view = 0x7f070380;
        /**
         * rtx_analysis, rtx_answer and rtx_quest are 0x7f070381 to 0x7f070383.
         */
        public static final int rtx_analysis = 0x7f070381;
        public static final int rtx_answer = 0x7f070382;
        public static final int rtx_quest = 0x7f070383;
        /**
         * save ends the first run at 0x7f070389; StringIds2.save is 2131428687, a different
         * number.
         */
        public static final int save = 0x7f070389;
        /**
         * answer restarts the declarations at 0x7f07004e, far below save, so source order here
         * does not follow value order.
         */
        public static final int answer = 0x7f07004e;
        public static final int attr_container = 0x7f070060;
        public static final int audio_rl = 0x7f070064;
        public static final int avatar = 0x7f070067;
        public static final int avatar_bottom = 0x7f070068;
        public static final int banner = 0x7f070076;
        public static final int battery_rl = 0x7f070079;
        public static final int bg = 0x7f07007b;
        public static final int body = 0x7f070087;
        public static final int btn = 0x7f070090;
        public static final int btn1 = 0x7f070091;
        public static final int btn2 = 0x7f070092;
        /**
         * btn_back here is 0x7f070097, between the first run's btn_b (0x7f070096) and btn_c
         * (0x7f070098); StringIds.btn_back is 2131427826.
         */
        public static final int btn_back = 0x7f070097;
        public static final int btn_close = 0x7f07009c;
        public static final int btn_connect = 0x7f07009d;
        public static final int btn_float_window_permission = 0x7f0700a2;
        public static final int btn_handup = 0x7f0700a3;
        /**
         * btn_next is 0x7f0700a8, one below the first run's btn_ok at 0x7f0700a9.
         */
        public static final int btn_next = 0x7f0700a8;
        public static final int btn_open_handup = 0x7f0700aa;
        public static final int btn_open_zoom = 0x7f0700ab;
        public static final int btn_prev = 0x7f0700af;
        public static final int btn_send_message = 0x7f0700b4;
        public static final int btn_send_svg = 0x7f0700b5;
        public static final int btn_small_flower = 0x7f0700b6;
        public static final int btn_small_handup = 0x7f0700b7;
        public static final int btn_small_handup_container = 0x7f0700b8;
        public static final int btn_small_handup_txt = 0x7f0700b9;
        public static final int btn_small_toggle = 0x7f0700ba;
        public static final int button = 0x7f0700c3;
        public static final int bvideo_view = 0x7f0700ca;
        public static final int camera_rl = 0x7f0700ce;
        /**
         * cancel is 0x7f0700d0; StringIds.cancel is 2131427846 and the first run's btn_cancel is
         * 0x7f07009b.
         */
        public static final int cancel = 0x7f0700d0;
        public static final int chart_container = 0x7f0700db;
        public static final int choice = 0x7f0700f3;
        public static final int close_img = 0x7f0700fc;
        public static final int close_tab = 0x7f0700fd;
        public static final int confirm_rl = 0x7f070124;
        public static final int confirm_tv = 0x7f070125;
        public static final int consultant_face = 0x7f070127;
        public static final int consultant_face_close = 0x7f070128;
        public static final int consultant_nick = 0x7f070129;
        public static final int container = 0x7f07012b;
        public static final int container_discuss = 0x7f07012f;
        public static final int container_handup = 0x7f070130;
        public static final int container_member = 0x7f070131;
        public static final int container_private = 0x7f070132;
        public static final int container_tab = 0x7f070133;
        public static final int countdown = 0x7f07013f;
        public static final int countdown_image = 0x7f070140;
        public static final int countdown_text = 0x7f070141;
        /**
         * decode, decode_failed and decode_succeeded are consecutive, 0x7f070157 to 0x7f070159.
         */
        public static final int decode = 0x7f070157;
        public static final int decode_failed = 0x7f070158;
        public static final int decode_succeeded = 0x7f070159;
        public static final int description = 0x7f070161;
        public static final int detail_container = 0x7f070164;
        public static final int download_rl = 0x7f070178;
        public static final int edit = 0x7f070181;
        public static final int empty = 0x7f070186;
        public static final int enter = 0x7f07018a;
        public static final int exit_lesson = 0x7f070190;
        /**
         * Each _value id sits one above the h_ name of the first run, for example h_choice
         * 0x7f0701d7 and h_choice_value 0x7f0701d8.
         */
        public static final int h_choice_value = 0x7f0701d8;
        public static final int h_like_value = 0x7f0701da;
        public static final int h_time_value = 0x7f0701dc;
        public static final int head = 0x7f0701de;
        public static final int head_rl = 0x7f0701e1;
        public static final int icon = 0x7f0701f8;
        public static final int icon1 = 0x7f0701f9;
        public static final int icon2 = 0x7f0701fa;
        public static final int ignore = 0x7f070200;
        public static final int img = 0x7f07020e;
        public static final int img_top = 0x7f070214;
        public static final int info_container = 0x7f07021c;
        public static final int input = 0x7f07021f;
        public static final int launch_product_query = 0x7f07022c;
        public static final int left_container = 0x7f070235;
        public static final int left_img = 0x7f07023d;
        public static final int like = 0x7f070256;
        public static final int like_container = 0x7f070257;
        public static final int list = 0x7f070259;
        public static final int list_invoice = 0x7f07025a;
        public static final int list_member = 0x7f07025b;
        public static final int mask_view = 0x7f070283;
        public static final int memory_rl = 0x7f070286;
        public static final int message_banner = 0x7f070289;
        public static final int mic_rl = 0x7f07028c;
        public static final int name = 0x7f0702a6;
        public static final int nav_back = 0x7f0702af;
        /**
         * ok is 0x7f0702c8; StringIds2.ok is 2131428488.
         */
        public static final int ok = 0x7f0702c8;
        public static final int online_status_consultant = 0x7f0702cc;
        public static final int online_status_me = 0x7f0702cd;
        public static final int online_status_teacher = 0x7f0702ce;
        public static final int page_turner = 0x7f0702e1;
        public static final int phone = 0x7f0702e9;
        public static final int pic_locate_view = 0x7f0702f1;
        public static final int preview = 0x7f070300;
        public static final int preview_view = 0x7f070301;
        public static final int progress_view = 0x7f070311;
        public static final int qcb = 0x7f07031c;
        public static final int quit = 0x7f070320;
        public static final int radio = 0x7f070326;
        public static final int restart_preview = 0x7f070364;
        public static final int return_scan_result = 0x7f070365;
        public static final int right = 0x7f070367;
        public static final int right_container = 0x7f07036e;
        public static final int right_txt = 0x7f07037d;
        public static final int score_board = 0x7f07038f;
        public static final int score_left = 0x7f070390;
        public static final int score_right = 0x7f070391;
        public static final int score_txt = 0x7f070392;
        public static final int screen_av_relativeLayout = 0x7f070393;
        public static final int scrollview = 0x7f070398;
        public static final int seek_light = 0x7f07039a;
        public static final int select_pic = 0x7f07039e;
        public static final int self_container = 0x7f0703a5;
        public static final int send_container = 0x7f0703b0;
        public static final int sender = 0x7f0703b5;
        public static final int service_item_txt = 0x7f0703b6;
        public static final int set_img = 0x7f0703b7;
        /**
         * The six shape_ ids take 0x7f0703b9 to 0x7f0703be consecutively.
         */
        public static final int shape_arrow = 0x7f0703b9;
        public static final int shape_circle = 0x7f0703ba;
        public static final int shape_dotted_line = 0x7f0703bb;
        public static final int shape_line = 0x7f0703bc;
        public static final int shape_rectange = 0x7f0703bd;
        public static final int shape_triangle = 0x7f0703be;
        public static final int show_pic = 0x7f0703c7;
        /**
         * skip is 0x7f0703ca; Strings.skip is 2131428791.
         */
        public static final int skip = 0x7f0703ca;
        /**
         * speed at 0x7f0704b2 jumps 0xe8 (232) above skip at 0x7f0703ca.
         */
        public static final int speed = 0x7f0704b2;
        /**
         * splash_view here is 0x7f0704b3; Layout2.splash_view is 0x7f090193.
         */
        public static final int splash_view = 0x7f0704b3;
        public static final int split_view = 0x7f0704b4;
        public static final int split_view_margin_left = 0x7f0704b5;
        public static final int splitter = 0x7f0704b6;
        public static final int splitter_left = 0x7f0704b7;
        public static final int starll = 0x7f0704b8;
        public static final int status = 0x7f0704ba;
        public static final int status_container = 0x7f0704bc;
        public static final int status_wait = 0x7f0704be;
        public static final int step_txt = 0x7f0704bf;
        public static final int stu_face = 0x7f0704c0;
        public static final int stu_face_close = 0x7f0704c1;
        public static final int stu_nick = 0x7f0704c2;
        public static final int student = 0x7f0704c3;
        public static final int student_img = 0x7f0704c4;
        public static final int student_nick_txt = 0x7f0704c5;
        /**
         * submit is 0x7f0704c8; Strings.submit is 2131429034.
         */
        public static final int submit = 0x7f0704c8;
        /**
         * The tab_ ids range 0x7f0704d3 to 0x7f0704df with a few gaps, for example 0x7f0704d7
         * between tab_hide and tab_indicator.
         */
        public static final int tab_container = 0x7f0704d3;
        public static final int tab_content = 0x7f0704d4;
        public static final int tab_course_title_txt = 0x7f0704d5;
        public static final int tab_hide = 0x7f0704d6;
        public static final int tab_indicator = 0x7f0704d8;
        public static final int tab_name_textview = 0x7f0704da;
        public static final int tab_show = 0x7f0704db;
        public static final int tab_title = 0x7f0704dc;
        public static final int tab_title_conversation = 0x7f0704dd;
        public static final int tab_title_video = 0x7f0704de;
        public static final int tab_toggle = 0x7f0704df;
        public static final int tabbar = 0x7f0704e0;
        /**
         * The tag_ ids follow alphabetical declaration, not ordinal order: tag_fifth 0x7f0704e7,
         * tag_first 0x7f0704e8, tag_fourth 0x7f0704e9, tag_second 0x7f0704f1, tag_third
         * 0x7f0704f2.
         */
        public static final int tag_fifth = 0x7f0704e7;
        public static final int tag_first = 0x7f0704e8;
        public static final int tag_fourth = 0x7f0704e9;
        public static final int tag_second = 0x7f0704f1;
        public static final int tag_third = 0x7f0704f2;
        public static final int take_pic_tv = 0x7f0704f3;
        /**
         * The thirty tb_ ids run without gaps from tb_camera 0x7f0704f4 to tb_voice_state
         * 0x7f070511.
         */
        public static final int tb_camera = 0x7f0704f4;
        public static final int tb_clear = 0x7f0704f5;
        public static final int tb_countdown = 0x7f0704f6;
        public static final int tb_eraser = 0x7f0704f7;
        public static final int tb_file = 0x7f0704f8;
        public static final int tb_flower = 0x7f0704f9;
        public static final int tb_free_hand = 0x7f0704fa;
        public static final int tb_hand_oper = 0x7f0704fb;
        public static final int tb_handup = 0x7f0704fc;
        public static final int tb_handup_image = 0x7f0704fd;
        public static final int tb_handup_image_shadow = 0x7f0704fe;
        public static final int tb_handup_time = 0x7f0704ff;
        public static final int tb_help = 0x7f070500;
        public static final int tb_hide = 0x7f070501;
        public static final int tb_image = 0x7f070502;
        public static final int tb_light = 0x7f070503;
        public static final int tb_like = 0x7f070504;
        public static final int tb_like_img = 0x7f070505;
        public static final int tb_network_quality = 0x7f070506;
        public static final int tb_pan = 0x7f070507;
        public static final int tb_pen_color = 0x7f070508;
        public static final int tb_pen_size = 0x7f070509;
        public static final int tb_rank = 0x7f07050a;
        public static final int tb_redo = 0x7f07050b;
        public static final int tb_shape_select = 0x7f07050c;
        public static final int tb_show = 0x7f07050d;
        public static final int tb_submit = 0x7f07050e;
        public static final int tb_submit_shadow = 0x7f07050f;
        public static final int tb_undo = 0x7f070510;
        public static final int tb_voice_state = 0x7f070511;
        /**
         * tea_audio_quality to tea_nick take 0x7f070512 to 0x7f070515, continuing directly from
         * the tb_ run.
         */
        public static final int tea_audio_quality = 0x7f070512;
        public static final int tea_face = 0x7f070513;
        public static final int tea_face_close = 0x7f070514;
        public static final int tea_nick = 0x7f070515;
        public static final int teacher = 0x7f070517;
        public static final int teacher_img = 0x7f070518;
        public static final int teacher_img_container = 0x7f070519;
        public static final int teacher_nick_txt = 0x7f07051c;
        /**
         * test, text and text1 to text3 take 0x7f070521 to 0x7f070525.
         */
        public static final int test = 0x7f070521;
        public static final int text = 0x7f070522;
        public static final int text1 = 0x7f070523;
        public static final int text2 = 0x7f070524;
        public static final int text3 = 0x7f070525;
        public static final int thumbnail_img = 0x7f070533;
        public static final int thumbs = 0x7f070534;
        public static final int thumbs_container = 0x7f070535;
        /**
         * time is 0x7f070537 and time_txt 0x7f070547, sixteen apart.
         */
        public static final int time = 0x7f070537;
        public static final int time_txt = 0x7f070547;
        public static final int title = 0x7f070551;
        public static final int title_discuss = 0x7f070564;
        public static final int title_handup = 0x7f070565;
        public static final int title_member = 0x7f070567;
        public static final int title_member_container = 0x7f070568;
        public static final int title_private = 0x7f070569;
        /**
         * title_txt is 0x7f07056e; title_member (0x7f070567) and title_member_container
         * (0x7f070568) above are adjacent.
         */
        public static final int title_txt = 0x7f07056e;
        public static final int todo = 0x7f070577;
        public static final int toolbar = 0x7f070579;
        public static final int toolbar_container = 0x7f07057a;
        /**
         * toolbar_open and toolbar_small here are 0x7f07057b and 0x7f07057c, while Layout2 gives
         * the same names 0x7f090199 and 0x7f09019e.
         */
        public static final int toolbar_open = 0x7f07057b;
        public static final int toolbar_small = 0x7f07057c;
        public static final int top = 0x7f070580;
        public static final int top_left_view = 0x7f070582;
        public static final int top_right_view = 0x7f070584;
        public static final int top_view = 0x7f070585;
        public static final int total = 0x7f070586;
        public static final int total_count_txt = 0x7f070587;
        /**
         * txt, txt1 and txt2 take 0x7f07058f to 0x7f070591.
         */
        public static final int txt = 0x7f07058f;
        public static final int txt1 = 0x7f070590;
        public static final int txt2 = 0x7f070591;
        public static final int txt_handup_count = 0x7f070592;
        public static final int txt_member_count = 0x7f070594;
        public static final int txt_member_count_container = 0x7f070595;
        public static final int txt_message = 0x7f070596;
        public static final int txt_progress = 0x7f070597;
        public static final int txt_status = 0x7f070599;
        public static final int upload_rl = 0x7f0705a0;
        public static final int upload_tv = 0x7f0705a1;
        public static final int version_rl = 0x7f0705a7;
        public static final int version_txt = 0x7f0705a8;
        /**
         * video1 to video3 take 0x7f0705ab to 0x7f0705ad.
         */
        public static final int video1 = 0x7f0705ab;
        public static final int video2 = 0x7f0705ac;
        public static final int video3 = 0x7f0705ad;
        public static final int video_container = 0x7f0705ae;
        public static final int video_container_consultant = 0x7f0705af;
        public static final int video_local = 0x7f0705b2;
        public static final int video_remote = 0x7f0705b3;
        public static final int video_switch = 0x7f0705b4;
        /**
         * video_view is 0x7f0705b6; Layout2.video_view is 0x7f0901a3.
         */
        public static final int video_view = 0x7f0705b6;
        public static final int view = 0x7f0705b7;
        /**
         * The view_call_incall_audio_ ids run 0x7f0705b9 to 0x7f0705c1, and the view_call_ group
         * continues consecutively through 0x7f0705cb.
         */
        public static final int view_call_incall_audio_imageButton_hang = 0x7f0705b9;
        public static final int view_call_incall_audio_imageView_avatar = 0x7f0705ba;
        public static final int view_call_incall_audio_imageView_secure = 0x7f0705bb;
        public static final int view_call_incall_audio_keyboard = 0x7f0705bc;
        public static final int view_call_incall_audio_relativeLayout_avatar = 0x7f0705bd;
        public static final int view_call_incall_audio_slidingDrawer = 0x7f0705be;
        public static final int view_call_incall_audio_textView_duration = 0x7f0705bf;
        public static final int view_call_incall_audio_textView_info = 0x7f0705c0;
        public static final int view_call_incall_audio_textView_remote = 0x7f0705c1;
        public static final int view_call_incall_video_FrameLayout_local_video = 0x7f0705c2;
        public static final int view_call_incall_video_FrameLayout_remote_video = 0x7f0705c3;
        public static final int view_call_incall_video_imageView_secure = 0x7f0705c4;
        public static final int view_call_trying_imageButton_hang = 0x7f0705c5;
        public static final int view_call_trying_imageButton_pick = 0x7f0705c6;
        public static final int view_call_trying_imageView_avatar = 0x7f0705c7;
        public static final int view_call_trying_keyboard = 0x7f0705c8;
        public static final int view_call_trying_linearLayout_pick_or_hang = 0x7f0705c9;
        public static final int view_call_trying_textView_info = 0x7f0705ca;
        public static final int view_call_trying_textView_remote = 0x7f0705cb;
        /**
         * view_dialer_button_text_textView_num and _text are 0x7f0705cc and 0x7f0705cd, directly
         * before the dialer buttons.
         */
        public static final int view_dialer_button_text_textView_num = 0x7f0705cc;
        public static final int view_dialer_button_text_textView_text = 0x7f0705cd;
        /**
         * view_dialer_buttons_0 to _9 are 0x7f0705ce to 0x7f0705d7, so in these literals digit n
         * sits at 0x7f0705ce plus n, for example _7 at 0x7f0705d5; _sharp and _star follow at
         * 0x7f0705d8 and 0x7f0705d9.
         */
        public static final int view_dialer_buttons_0 = 0x7f0705ce;
        public static final int view_dialer_buttons_1 = 0x7f0705cf;
        public static final int view_dialer_buttons_2 = 0x7f0705d0;
        public static final int view_dialer_buttons_3 = 0x7f0705d1;
        public static final int view_dialer_buttons_4 = 0x7f0705d2;
        public static final int view_dialer_buttons_5 = 0x7f0705d3;
        public static final int view_dialer_buttons_6 = 0x7f0705d4;
        public static final int view_dialer_buttons_7 = 0x7f0705d5;
        public static final int view_dialer_buttons_8 = 0x7f0705d6;
        public static final int view_dialer_buttons_9 = 0x7f0705d7;
        public static final int view_dialer_buttons_sharp = 0x7f0705d8;
        public static final int view_dialer_buttons_star = 0x7f0705d9;
        public static final int view_pager = 0x7f0705dc;
        public static final int viewfinder_view = 0x7f0705df;
        public static final int web_view = 0x7f0705e0;
        public static final int webview = 0x7f0705e3;
        /**
         * widget_address_view here is 0x7f0705ea; Layout2.widget_address_view is 0x7f0901ad.
         */
        public static final int widget_address_view = 0x7f0705ea;
        public static final int winner = 0x7f0705eb;
        public static final int winnerTime = 0x7f0705ec;
        /**
         * Last field of Id and its highest value, 0x7f070601.
         */
        public static final int work_year_txt = 0x7f070601;
    
}


    /**
     * The drawable sub-class.
     */
    public static final class Drawable {
        /**
         * Final, so nothing can extend it. Every value is a hex literal beginning 0x7f06, declared
         * in increasing order and ending at ic_lesson_open_handoff 0x7f06024c; Drawable2 picks up
         * at the next number and repeats several of these names with the same values.
         */
        public static final int add_photo = 0x7f06000c;
        public static final int add_photo_2x = 0x7f06000d;
        /**
         * arrow_forward_blue at 0x7f060142 jumps 0x135 (309) above add_photo_2x at 0x7f06000d.
         */
        public static final int arrow_forward_blue = 0x7f060142;
        public static final int arrow_forward_gray = 0x7f060143;
        public static final int arrow_forward_light = 0x7f060144;
        public static final int back_blue_2x = 0x7f060148;
        public static final int back_indicator_gray = 0x7f060149;
        public static final int back_indicator_gray_2x = 0x7f06014a;
        /**
         * The bg_ drawables run from 0x7f06014b mostly one apart; bg_white_gray_selector at
         * 0x7f060173 skips 0x7f060172.
         */
        public static final int bg_btn = 0x7f06014b;
        public static final int bg_btn_blue = 0x7f06014c;
        public static final int bg_btn_bottom = 0x7f06014d;
        public static final int bg_btn_gray = 0x7f06014e;
        public static final int bg_btn_left = 0x7f06014f;
        public static final int bg_btn_orange = 0x7f060150;
        public static final int bg_btn_page_next = 0x7f060151;
        public static final int bg_btn_page_prev = 0x7f060152;
        public static final int bg_btn_right = 0x7f060153;
        public static final int bg_btn_ring_orange = 0x7f060154;
        public static final int bg_circle_blue = 0x7f060155;
        public static final int bg_circle_grey = 0x7f060156;
        public static final int bg_circle_red = 0x7f060157;
        public static final int bg_corner = 0x7f060158;
        public static final int bg_corner_orange = 0x7f060159;
        public static final int bg_corner_stroke = 0x7f06015a;
        public static final int bg_corner_white = 0x7f06015b;
        public static final int bg_edittext_round = 0x7f06015c;
        public static final int bg_edittext_round_blue = 0x7f06015d;
        public static final int bg_edittext_round_selector = 0x7f06015e;
        public static final int bg_gray_white = 0x7f06015f;
        public static final int bg_lesson_smallq_alert = 0x7f060160;
        public static final int bg_lesson_smallq_alert_large = 0x7f060161;
        public static final int bg_lesson_smallq_alert_title = 0x7f060162;
        public static final int bg_message_received = 0x7f060163;
        public static final int bg_message_sent = 0x7f060164;
        public static final int bg_month_view_grid = 0x7f060165;
        public static final int bg_month_view_item = 0x7f060166;
        public static final int bg_popup_selection = 0x7f060167;
        public static final int bg_reader_shape_status = 0x7f060168;
        public static final int bg_ring_gray = 0x7f060169;
        public static final int bg_ring_orange = 0x7f06016a;
        public static final int bg_round_bottom = 0x7f06016b;
        public static final int bg_round_left = 0x7f06016c;
        public static final int bg_round_right = 0x7f06016d;
        public static final int bg_round_top = 0x7f06016e;
        public static final int bg_round_white = 0x7f06016f;
        public static final int bg_seekbar = 0x7f060170;
        public static final int bg_stroke_fill = 0x7f060171;
        public static final int bg_white_gray_selector = 0x7f060173;
        /**
         * birth_praise_bottom and birth_praise_top here are 0x7f060177 and 0x7f060178; Id uses the
         * same names for 0x7f070083 and 0x7f070085.
         */
        public static final int birth_praise_bottom = 0x7f060177;
        public static final int birth_praise_top = 0x7f060178;
        public static final int blue_indicator_2x = 0x7f06017a;
        public static final int book_default = 0x7f06017c;
        /**
         * btn_blue is 0x7f06017e here but 0x7f04004e in ColorIds.
         */
        public static final int btn_blue = 0x7f06017e;
        public static final int btn_blue_selector = 0x7f06017f;
        /**
         * btn_blue_solid (0x7f060180) is repeated in Drawable2 with the same value.
         */
        public static final int btn_blue_solid = 0x7f060180;
        public static final int btn_blue_solid_click = 0x7f060181;
        public static final int btn_blue_solid_unable = 0x7f060182;
        public static final int btn_blue_stroke = 0x7f060183;
        public static final int btn_blue_stroke_small = 0x7f060184;
        /**
         * btn_gray here and in Drawable2 is 0x7f060185; ColorIds.btn_gray is 0x7f040051.
         */
        public static final int btn_gray = 0x7f060185;
        public static final int btn_gray_solid = 0x7f060186;
        public static final int btn_gray_stroke = 0x7f060187;
        public static final int btn_gray_stroke_click = 0x7f060188;
        public static final int btn_gray_stroke_small = 0x7f060189;
        /**
         * btn_lesson_open_green_stroke, btn_orange_selector and btn_orange_stroke reappear in
         * Drawable2 with these same values.
         */
        public static final int btn_lesson_open_green_stroke = 0x7f06018a;
        public static final int btn_orange_selector = 0x7f06018b;
        public static final int btn_orange_solid = 0x7f06018c;
        public static final int btn_orange_solid_click = 0x7f06018d;
        public static final int btn_orange_stroke = 0x7f06018e;
        public static final int btn_yellow_stroke_small = 0x7f06018f;
        /**
         * button and button_2x are 0x7f060190 and 0x7f060191; Id.button is 0x7f0700c3.
         */
        public static final int button = 0x7f060190;
        public static final int button_2x = 0x7f060191;
        /**
         * close here is 0x7f060193; StringIds.close and Strings.close are 2131427859.
         */
        public static final int close = 0x7f060193;
        public static final int cloud_1 = 0x7f060194;
        public static final int cloud_2 = 0x7f060195;
        public static final int color_tab_text = 0x7f060196;
        public static final int color_text = 0x7f060197;
        /**
         * corner_retangle_blue at 0x7f0601a1 skips 0x7f060198 to 0x7f0601a0 after color_text.
         */
        public static final int corner_retangle_blue = 0x7f0601a1;
        public static final int corner_retangle_gray = 0x7f0601a2;
        /**
         * dash is 0x7f0601aa and dash_q 0x7f0601ac, skipping 0x7f0601ab.
         */
        public static final int dash = 0x7f0601aa;
        public static final int dash_q = 0x7f0601ac;
        public static final int dash_repeat = 0x7f0601ad;
        public static final int dash_repeat_q = 0x7f0601ae;
        public static final int default_ptr_flip = 0x7f0601b1;
        public static final int default_ptr_rotate = 0x7f0601b2;
        /**
         * The four dialog_ drawables take 0x7f0601b3 to 0x7f0601b6.
         */
        public static final int dialog_body_round = 0x7f0601b3;
        public static final int dialog_body_round_white = 0x7f0601b4;
        public static final int dialog_end_round = 0x7f0601b5;
        public static final int dialog_header_round = 0x7f0601b6;
        public static final int divider_padding = 0x7f0601b7;
        public static final int dot = 0x7f0601b8;
        /**
         * fault_knowledge at 0x7f060224 jumps 0x6c (108) above dot at 0x7f0601b8.
         */
        public static final int fault_knowledge = 0x7f060224;
        public static final int fault_knowledge_2x = 0x7f060225;
        public static final int gift_default = 0x7f060227;
        public static final int guide_login_2x = 0x7f06022a;
        public static final int guide_reg_bottom_2x = 0x7f06022e;
        public static final int guide_reg_top_2x = 0x7f06022f;
        /**
         * The ic_ drawables start at ic_alarm_2x, 0x7f060233, and continue into Drawable2.
         */
        public static final int ic_alarm_2x = 0x7f060233;
        public static final int ic_alarm_circle_2x = 0x7f060234;
        public static final int ic_avatar_hat_template = 0x7f060236;
        public static final int ic_board_image_downloading = 0x7f060237;
        public static final int ic_board_image_downloading_src = 0x7f060238;
        public static final int ic_btn_close = 0x7f060239;
        public static final int ic_btn_send = 0x7f06023a;
        /**
         * The four ic_device_info_popup_ ids (0x7f06023c to 0x7f06023f) reappear in Drawable2 with
         * the same values.
         */
        public static final int ic_device_info_popup_bottom = 0x7f06023c;
        public static final int ic_device_info_popup_left = 0x7f06023d;
        public static final int ic_device_info_popup_right = 0x7f06023e;
        public static final int ic_device_info_popup_top = 0x7f06023f;
        public static final int ic_file_downloaded = 0x7f060240;
        public static final int ic_file_downloading = 0x7f060241;
        public static final int ic_file_to_download = 0x7f060242;
        public static final int ic_flower = 0x7f060243;
        /**
         * ic_head_round (0x7f060244) reappears in Drawable2.
         */
        public static final int ic_head_round = 0x7f060244;
        public static final int ic_head_teacher = 0x7f060245;
        public static final int ic_image_cancel = 0x7f060246;
        public static final int ic_image_grid_default = 0x7f060247;
        public static final int ic_image_ok = 0x7f060248;
        /**
         * ic_launcher (0x7f060249) is repeated in Drawable2 with the same value.
         */
        public static final int ic_launcher = 0x7f060249;
        /**
         * ic_lesson_open_bg, _close and _handoff (0x7f06024a to 0x7f06024c) are the last three
         * here and are repeated in Drawable2.
         */
        public static final int ic_lesson_open_bg = 0x7f06024a;
        public static final int ic_lesson_open_close = 0x7f06024b;
        public static final int ic_lesson_open_handoff = 0x7f06024c;
    }


    /**
     * Not final and not a subclass of Drawable, so each name it shares with Drawable is a separate
     * field that happens to hold the same number. Its decimal literals continue Drawable's hex
     * ones: 2131100237 is 0x7f06024d, one above Drawable.ic_lesson_open_handoff at 0x7f06024c.
     */
    public static class Drawable2 {
        public static final int ic_lesson_open_handup_normal = 2131100237;
        public static final int ic_lesson_open_handup_pressed = 2131100238;
        public static final int ic_lesson_open_tab_chat_normal = 2131100239;
        public static final int ic_lesson_open_tab_chat_pressed = 2131100240;
        public static final int ic_lesson_open_tab_message = 2131100241;
        public static final int ic_lesson_open_tab_message_normal = 2131100242;
        public static final int ic_lesson_open_tab_message_pressed = 2131100243;
        public static final int ic_lesson_open_tab_online = 2131100244;
        public static final int ic_lesson_open_tab_online_normal = 2131100245;
        public static final int ic_lesson_open_tab_online_pressed = 2131100246;
        public static final int ic_lesson_open_tab_toggle_hide = 2131100247;
        public static final int ic_lesson_open_tab_toggle_show = 2131100248;
        public static final int ic_lesson_open_tool_camera_normal = 2131100249;
        public static final int ic_lesson_open_tool_camera_pressed = 2131100250;
        public static final int ic_lesson_open_tool_eraser_normal = 2131100251;
        public static final int ic_lesson_open_tool_eraser_pressed = 2131100252;
        public static final int ic_lesson_open_tool_image_normal = 2131100253;
        public static final int ic_lesson_open_tool_image_pressed = 2131100254;
        public static final int ic_lesson_open_tool_pen_normal = 2131100255;
        public static final int ic_lesson_open_tool_pen_pressed = 2131100256;
        public static final int ic_lesson_open_tool_toogle_hide = 2131100257;
        public static final int ic_lesson_open_tool_toogle_show = 2131100258;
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
        public static final int ic_lesson_stat = 2131100365;
        public static final int ic_light_max = 2131100366;
        public static final int ic_light_min = 2131100367;
        public static final int ic_light_thumb = 2131100368;
        public static final int ic_logo = 2131100369;
        public static final int ic_logo_leo = 2131100370;
        public static final int ic_lottery_begin_bg = 2131100371;
        public static final int ic_lottery_begin_btn = 2131100372;
        public static final int ic_lottery_begin_top = 2131100373;
        public static final int ic_lottery_best = 2131100374;
        public static final int ic_lottery_close = 2131100375;
        public static final int ic_lottery_gain_top = 2131100376;
        public static final int ic_page_next = 2131100381;
        public static final int ic_page_prev = 2131100382;
        public static final int ic_pause = 2131100383;
        public static final int ic_play = 2131100384;
        public static final int ic_quality_bad_blue = 2131100386;
        public static final int ic_quality_bad_green = 2131100387;
        public static final int ic_quality_bad_orange = 2131100388;
        public static final int ic_quality_down = 2131100389;
        public static final int ic_quality_excellent_blue = 2131100392;
        public static final int ic_quality_excellent_green = 2131100393;
        public static final int ic_quality_excellent_orange = 2131100394;
        public static final int ic_quality_good_blue = 2131100396;
        public static final int ic_quality_good_green = 2131100397;
        public static final int ic_quality_good_orange = 2131100398;
        public static final int ic_quality_poor_blue = 2131100400;
        public static final int ic_quality_poor_green = 2131100401;
        public static final int ic_quality_poor_orange = 2131100402;
        public static final int ic_quality_unkown_audio = 2131100403;
        public static final int ic_quality_vbad = 2131100404;
        public static final int ic_right_panel_video_panel_bg_head = 2131100406;
        public static final int ic_thumb = 2131100407;
        public static final int ic_thumb_2x = 2131100408;
        public static final int ic_vedio_close = 2131100409;
        public static final int ic_vedio_close_small = 2131100410;
        public static final int ic_video_panel_conversation = 2131100411;
        public static final int ic_video_panel_conversation_normal = 2131100412;
        public static final int ic_video_panel_conversation_selected = 2131100413;
        public static final int ic_video_panel_tab_collapse = 2131100414;
        public static final int ic_video_panel_tab_expand = 2131100415;
        public static final int ic_video_panel_video = 2131100416;
        public static final int ic_video_panel_video_normal = 2131100417;
        public static final int ic_video_panel_video_selected = 2131100418;
        public static final int ic_voice_progress_1 = 2131100419;
        public static final int ic_voice_progress_2 = 2131100420;
        public static final int ic_voice_progress_3 = 2131100421;
        public static final int ic_voice_state_silent = 2131100422;
        public static final int ic_voice_state_talking = 2131100423;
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
        public static final int ic_wb_pen_size_1 = 2131100450;
        public static final int ic_wb_pen_size_2 = 2131100451;
        public static final int ic_wb_pen_size_3 = 2131100452;
        public static final int ic_wb_pen_size_4 = 2131100453;
        public static final int ic_wb_pen_size_5 = 2131100454;
        public static final int ic_wb_pen_size_6 = 2131100455;
        public static final int ic_wb_redo = 2131100456;
        public static final int ic_wb_shape_arrow = 2131100457;
        public static final int ic_wb_shape_circle = 2131100458;
        public static final int ic_wb_shape_dot = 2131100459;
        public static final int ic_wb_shape_line = 2131100460;
        public static final int ic_wb_shape_rectange = 2131100461;
        public static final int ic_wb_shape_triangle = 2131100462;
        public static final int ic_wb_show = 2131100463;
        public static final int ic_wb_undo = 2131100464;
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
        public static final int icon_close_blue_2x = 2131100490;
        public static final int icon_close_yellow = 2131100492;
        public static final int icon_draft = 2131100496;
        public static final int icon_good_2x = 2131100497;
        public static final int icon_pay_app = 2131100506;
        public static final int icon_pay_card = 2131100507;
        public static final int icon_pay_money = 2131100508;
        public static final int icon_pay_scan_code = 2131100509;
        public static final int icon_quest_result = 2131100515;
        public static final int icon_refresh = 2131100516;
        public static final int icon_scan = 2131100518;
        public static final int icon_star_empty_2x = 2131100520;
        public static final int icon_star_full_2x = 2131100521;
        public static final int icon_verifycode = 2131100542;
        public static final int icon_verifycode_focus = 2131100543;
        public static final int indicator = 2131100545;
        public static final int indicator_arrow = 2131100546;
        public static final int indicator_bg_bottom = 2131100547;
        public static final int indicator_bg_top = 2131100548;
        public static final int leo_comp = 2131100549;
        public static final int leo_stu = 2131100550;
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
        public static final int mask_big = 2131100624;
        public static final int mask_small = 2131100625;
        public static final int nav_icon_back = 2131100644;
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
        public static final int open = 2131100655;
        public static final int pdf_superscript = 2131100657;
        public static final int pdf_superscript_2x = 2131100658;
        public static final int point_blue = 2131100660;
        public static final int point_gray = 2131100661;
        public static final int popup = 2131100662;
        public static final int popup_center = 2131100663;
        public static final int progressdialog = 2131100665;
        public static final int quiz_finish_blue_2x = 2131100666;
        public static final int rating = 2131100667;
        public static final int reference_100_xh = 2131100668;
        public static final int retangle_2x = 2131100670;
        public static final int rotation_default = 2131100671;
        public static final int selector_btn_blue_stroke = 2131100673;
        public static final int selector_gray_white = 2131100675;
        public static final int selector_oval_option = 2131100677;
        public static final int selector_shape_rect_left_corner = 2131100679;
        public static final int selector_shape_rect_right_corner = 2131100680;
        public static final int selector_white_gray = 2131100686;
        public static final int shape_gradient_blue = 2131100695;
        public static final int shape_oval_solid_green = 2131100696;
        public static final int shape_oval_solid_red = 2131100697;
        public static final int shape_oval_solid_yellow = 2131100698;
        public static final int shape_oval_stroke_gray = 2131100699;
        public static final int shape_oval_stroke_yellow = 2131100700;
        public static final int shape_rect_corner_gray_stroke = 2131100709;
        public static final int shape_rect_corner_stroke_gray_solid_white = 2131100713;
        public static final int shape_rect_corner_yellow_solid = 2131100717;
        public static final int shape_rect_left_corner = 2131100719;
        public static final int shape_rect_right_corner = 2131100720;
        public static final int shape_rect_solid_white_a90 = 2131100721;
        public static final int shape_splitter_dot = 2131100724;
        public static final int spliter_left = 2131101080;
        public static final int spliter_right = 2131101081;
        public static final int ssdk_oks_classic_platform_cell_back = 2131101085;
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2131101086;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2131101087;
        public static final int ssdk_oks_classic_progressbar = 2131101088;
        public static final int ssdk_oks_classic_qq = 2131101089;
        public static final int ssdk_oks_classic_qzone = 2131101090;
        public static final int ssdk_oks_classic_sinaweibo = 2131101091;
        public static final int ssdk_oks_classic_wechat = 2131101092;
        public static final int ssdk_oks_classic_wechatfavorite = 2131101093;
        public static final int ssdk_oks_classic_wechatmoments = 2131101094;
        public static final int star_blank_2x = 2131101099;
        public static final int star_gray_2x = 2131101100;
        public static final int subscript_shape_2x = 2131101101;
        public static final int switch_bottom = 2131101102;
        public static final int switch_btn_pressed = 2131101103;
        public static final int switch_frame = 2131101104;
        public static final int switch_mask = 2131101105;
        public static final int switch_thumb = 2131101106;
        public static final int switch_thumb_off = 2131101107;
        public static final int switch_thumb_on = 2131101108;
        public static final int switch_track = 2131101109;
        public static final int switch_track_off = 2131101110;
        public static final int switch_track_on = 2131101111;
        public static final int take_test_photo = 2131101129;
        public static final int take_test_photo_2x = 2131101130;
        public static final int two_dimentional_code_2x = 2131101133;
        public static final int w = 2131101134;
        public static final int wb_arrow_default = 2131101135;
        public static final int wb_arrow_disabled = 2131101136;
        public static final int wb_arrow_selected = 2131101137;
        public static final int wb_brush_14_default = 2131101138;
        public static final int wb_brush_14_disabled = 2131101139;
        public static final int wb_brush_14_selected = 2131101140;
        public static final int wb_brush_18_default = 2131101141;
        public static final int wb_brush_18_disabled = 2131101142;
        public static final int wb_brush_18_selected = 2131101143;
        public static final int wb_brush_20_default = 2131101144;
        public static final int wb_brush_20_disabled = 2131101145;
        public static final int wb_brush_20_selected = 2131101146;
        public static final int wb_brush_22_default = 2131101147;
        public static final int wb_brush_22_disabled = 2131101148;
        public static final int wb_brush_22_selected = 2131101149;
        public static final int wb_brush_24_default = 2131101150;
        public static final int wb_brush_24_disabled = 2131101151;
        public static final int wb_brush_24_selected = 2131101152;
        public static final int wb_brush_26_default = 2131101153;
        public static final int wb_brush_26_disabled = 2131101154;
        public static final int wb_brush_26_selected = 2131101155;
        public static final int wb_camera_default = 2131101156;
        public static final int wb_camera_default_1x = 2131101157;
        public static final int wb_camera_pressed = 2131101158;
        public static final int wb_change_pressed = 2131101159;
        public static final int wb_color_blue_default = 2131101160;
        public static final int wb_color_blue_selected = 2131101161;
        public static final int wb_color_red_default = 2131101162;
        public static final int wb_color_red_selected = 2131101163;
        public static final int wb_dotted_line_default = 2131101164;
        public static final int wb_dotted_line_disabled = 2131101165;
        public static final int wb_dotted_selected = 2131101166;
        public static final int wb_eraser_default = 2131101167;
        public static final int wb_eraser_disabled = 2131101168;
        public static final int wb_eraser_selected = 2131101169;
        public static final int wb_file_default = 2131101170;
        public static final int wb_file_pressed = 2131101171;
        public static final int wb_full_line_default = 2131101172;
        public static final int wb_full_line_disabled = 2131101173;
        public static final int wb_full_line_selected = 2131101174;
        public static final int wb_move_default = 2131101175;
        public static final int wb_move_pressed = 2131101176;
        public static final int wb_pause_default = 2131101177;
        public static final int wb_pen_default = 2131101178;
        public static final int wb_pen_disabled = 2131101179;
        public static final int wb_pen_selected = 2131101180;
        public static final int wb_picture_default = 2131101181;
        public static final int wb_picture_disabled = 2131101182;
        public static final int wb_picture_pressed = 2131101183;
    		// ---
		public static final int ic_launcher = 0x7f060249;
		
		public static final int btn_blue_solid = 0x7f060180;
		public static final int btn_gray = 0x7f060185;
		public static final int btn_gray_solid = 0x7f060186;
		public static final int btn_lesson_open_green_stroke = 0x7f06018a;
		public static final int btn_orange_selector = 0x7f06018b;
		public static final int btn_orange_stroke = 0x7f06018e;

		public static final int ic_head_round = 0x7f060244;

		public static final int ic_device_info_popup_bottom = 0x7f06023c;
		public static final int ic_device_info_popup_left = 0x7f06023d;
		public static final int ic_device_info_popup_right = 0x7f06023e;
		public static final int ic_device_info_popup_top = 0x7f06023f;

		// --- lesson open
		public static final int ic_lesson_open_bg = 0x7f06024a;
		public static final int ic_lesson_open_close = 0x7f06024b;
		public static final int ic_lesson_open_handoff = 0x7f06024c;






		// ---

		public static final int wb_start = 0x7f060609;

		public static final int wb_redo_default = 0x7f060600;
		public static final int wb_redo_disabled = 0x7f060601;
		public static final int wb_redo_pressed = 0x7f060602;

		public static final int wb_round_default = 0x7f060603;
		public static final int wb_round_disabled = 0x7f060604;
		public static final int wb_round_selected = 0x7f060605;

		public static final int wb_square_default = 0x7f060606;
		public static final int wb_square_disabled = 0x7f060607;
		public static final int wb_square_selected = 0x7f060608;

		public static final int wb_toggle_default = 0x7f06060a;

		public static final int wb_triangle_default = 0x7f06060b;
		public static final int wb_triangle_disabled = 0x7f06060c;
		public static final int wb_triangle_selected = 0x7f06060d;

		public static final int wb_undo_default = 0x7f06060e;
		public static final int wb_undo_disabled = 0x7f06060f;
		public static final int wb_undo_pressed = 0x7f060610;
		public static final int wheel_bg = 0x7f060642;
		public static final int wheel_val = 0x7f060643;

		// ---

		public static final int wd_icon_check = 0x7f060611;
		public static final int wd_icon_check_2x = 0x7f060612;
		public static final int wd_icon_check_2x_press = 0x7f060613;
		public static final int wd_icon_check_empty = 0x7f060614;
		public static final int wd_icon_check_empty_2x = 0x7f060615;

		public static final int wd_icon_class = 0x7f060616;
		public static final int wd_icon_class_2x = 0x7f060617;
		public static final int wd_icon_class_2x_press = 0x7f060618;
		public static final int wd_icon_class_empty = 0x7f060619;
		public static final int wd_icon_class_empty_2x = 0x7f06061a;

		public static final int wd_icon_courseware = 0x7f06061b;
		public static final int wd_icon_courseware_2x = 0x7f06061c;
		public static final int wd_icon_courseware_2x_press = 0x7f06061d;
		public static final int wd_icon_courseware_empty = 0x7f06061e;
		public static final int wd_icon_courseware_empty_2x = 0x7f06061f;

		public static final int wd_icon_giift_empty = 0x7f060620;
		public static final int wd_icon_giift_empty_2x = 0x7f060621;
		public static final int wd_icon_good_big = 0x7f060622;
		public static final int wd_icon_good_big_2x = 0x7f060623;
		public static final int wd_icon_good_small = 0x7f060624;
		public static final int wd_icon_good_small_2x = 0x7f060625;

		public static final int wd_icon_news = 0x7f060626;
		public static final int wd_icon_news_2x = 0x7f060627;
		public static final int wd_icon_news_2x_press = 0x7f060628;
		public static final int wd_icon_news_empty = 0x7f060629;
		public static final int wd_icon_news_empty_2x = 0x7f06062a;

		public static final int wd_icon_order = 0x7f06062b;
		public static final int wd_icon_order_2x = 0x7f06062c;
		public static final int wd_icon_order_2x_press = 0x7f06062d;
		public static final int wd_icon_order_empty = 0x7f06062e;
		public static final int wd_icon_order_empty_2x = 0x7f06062f;
		public static final int wd_icon_set = 0x7f060630;

		public static final int wd_icon_shop = 0x7f060631;
		public static final int wd_icon_shop_2x = 0x7f060632;
		public static final int wd_icon_shop_2x_press = 0x7f060633;
		public static final int wd_icon_shop_empty = 0x7f060634;
		public static final int wd_icon_shop_empty_2x = 0x7f060635;
		public static final int wd_icon_video = 0x7f060636;
		public static final int wd_icon_video_2x = 0x7f060637;
		public static final int wd_icon_video_2x_press = 0x7f060638;
		public static final int wd_icon_video_empty = 0x7f060639;
		public static final int wd_icon_video_empty_2x = 0x7f06063a;

		public static final int wd_icon_work = 0x7f06063b;
		public static final int wd_icon_work_2x = 0x7f06063c;
		public static final int wd_icon_work_2x_press = 0x7f06063d;
		public static final int wd_icon_work_empty = 0x7f06063e;
		public static final int wd_icon_work_empty_2x = 0x7f06063f;

		public static final int wd_picture_head = 0x7f060640;
		public static final int wd_picture_head_2x = 0x7f060641;

		public static final int ys_icon_camera_2x = 0x7f060644;
		public static final int ys_icon_infrom_2x = 0x7f060645;
		public static final int ys_icon_location_2x = 0x7f060646;
		public static final int ys_icon_micro_2x = 0x7f060647;
		public static final int ys_icon_picture_2x = 0x7f060648;

	
}
/*
 * Resource ID constants grouped by resource type.
 */


	public static final class DimenIds {

		public static final int common_margin_huge = 0x7f05004d;

		public static final int avatar_large = 0x7f05003e;
		public static final int avatar_largex = 0x7f05003f;
		public static final int avatar_medium = 0x7f050040;
		public static final int avatar_small = 0x7f050041;
		public static final int avatar_smallx = 0x7f050042;
		public static final int avatar_width = 0x7f050043;
		public static final int book_height = 0x7f050045;
		public static final int book_width = 0x7f050046;
		public static final int border_height = 0x7f050047;
		public static final int border_width = 0x7f050048;
		public static final int bottom_height = 0x7f050049;
		public static final int btn_height = 0x7f05004a;
		public static final int btn_width = 0x7f05004b;
		public static final int chart_height = 0x7f05004c;
		public static final int common_margin_large = 0x7f05004e;
		public static final int common_margin_largex = 0x7f05004f;
		public static final int common_margin_medium = 0x7f050050;
		public static final int common_margin_mini = 0x7f050051;
		public static final int common_margin_minil = 0x7f050052;
		public static final int common_margin_small = 0x7f050053;
		public static final int common_margin_smallx = 0x7f050054;
		public static final int common_margin_xhuge = 0x7f050055;
		public static final int common_margin_xlarge = 0x7f050056;
		public static final int common_margin_xlargex = 0x7f050057;
		public static final int common_margin_xxhuge = 0x7f050058;
		public static final int common_margin_xxlarge = 0x7f050059;
		public static final int common_margin_xxxlarge = 0x7f05005a;
		public static final int common_margin_xxxxlarge = 0x7f05005b;
		public static final int common_text_size_medium = 0x7f05005d;
		public static final int common_text_size_mini = 0x7f05005e;
		public static final int common_text_size_small = 0x7f05005f;
		public static final int common_text_size_smallx = 0x7f050060;
		public static final int common_text_size_xlarge = 0x7f050061;
		public static final int common_text_size_xxlarge = 0x7f050062;
		public static final int conversation_view_padding = 0x7f050063;
		public static final int cropper_img_width = 0x7f050064;
		public static final int dialog_body_height = 0x7f050065;
		public static final int dialog_body_height_quiz = 0x7f050066;
		public static final int dialog_confirm_width = 0x7f050067;
		public static final int dialog_end_height = 0x7f050068;
		public static final int dialog_header_height = 0x7f050069;
		public static final int dialog_height = 0x7f05006a;
		public static final int dialog_height_quiz = 0x7f05006b;
		public static final int dialog_message_text_height = 0x7f05006c;
		public static final int dialog_message_wdith = 0x7f05006d;
		public static final int dialog_width = 0x7f05006e;
		public static final int gift_center_img_height = 0x7f05006f;
		public static final int gift_center_img_width = 0x7f050070;
		public static final int gift_img_medium = 0x7f050071;
		public static final int gift_medium = 0x7f050072;
		public static final int gift_receiver_txt = 0x7f050073;
		public static final int grid_img_height = 0x7f050074;
		public static final int grid_img_width = 0x7f050075;
		public static final int gridview_margin = 0x7f050077;
		public static final int guide_btn_height = 0x7f050078;
		public static final int guide_btn_width = 0x7f050079;
		public static final int header_footer_left_right_padding = 0x7f05007a;
		public static final int header_footer_top_bottom_padding = 0x7f05007b;
		public static final int header_img_height = 0x7f05007d;
		public static final int header_img_width = 0x7f05007e;
		public static final int img_height = 0x7f050081;
		public static final int img_width = 0x7f050082;
		public static final int indicator_corner_radius = 0x7f050083;
		public static final int indicator_internal_padding = 0x7f050084;
		public static final int indicator_right_padding = 0x7f050085;
		public static final int month_day_height = 0x7f05008e;
		public static final int open_bottom_height = 0x7f05008f;
		public static final int open_right_width = 0x7f050090;
		public static final int paper_img_height = 0x7f050093;
		public static final int paper_img_width = 0x7f050094;
		public static final int quiz_select_img = 0x7f050097;
		public static final int reader_bar_size = 0x7f050098;
		public static final int recommend_view_height = 0x7f050099;
		public static final int red_dot = 0x7f05009a;
		public static final int rotation_img_height = 0x7f05009c;
		public static final int rotation_img_margin = 0x7f05009d;
		public static final int rotation_img_width = 0x7f05009e;
		public static final int schedule_tab_height = 0x7f0500a3;
		public static final int schedule_title_height = 0x7f0500a4;
		public static final int schedule_title_width = 0x7f0500a5;
		public static final int schedule_week_event_dot_y_off = 0x7f0500a6;
		public static final int select_dialog_width = 0x7f0500a7;
		public static final int smallq_avatar_bottom = 0x7f0500a8;
		public static final int smallq_avatar_size = 0x7f0500a9;
		public static final int smallq_body_bottom = 0x7f0500aa;
		public static final int smallq_chair_bottom = 0x7f0500ab;
		public static final int smallq_head_bottom = 0x7f0500ac;
		public static final int smallq_header_bottom = 0x7f0500ad;
		public static final int smallq_height = 0x7f0500ae;
		public static final int smallq_nick_top = 0x7f0500af;
		public static final int smallq_table_size = 0x7f0500b0;
		public static final int smallq_teacher_size = 0x7f0500b1;
		public static final int tab_head_height = 0x7f0500ff;
		public static final int toolbar_top_height = 0x7f050100;
		public static final int video_panel_audio_height = 0x7f050103;
		public static final int video_panel_audio_width = 0x7f050104;
		public static final int video_panel_caption_height = 0x7f050105;
		public static final int video_panel_content_height = 0x7f050106;
		public static final int video_panel_face_height = 0x7f050107;
		public static final int video_panel_face_width = 0x7f050108;
		public static final int video_panel_height = 0x7f050109;
		public static final int video_panel_margin = 0x7f05010a;
		public static final int video_panel_switch_height = 0x7f05010b;
		public static final int video_panel_switch_radius = 0x7f05010c;
		public static final int video_panel_title_height = 0x7f05010d;
		public static final int video_panel_video_height = 0x7f05010e;
		public static final int video_panel_width = 0x7f05010f;
		public static final int common_text_size_large = 0x7f05005c;
		public static final int like_anim_size = 0x7f050086;
		public static final int header_height = 0x7f05007c;
		public static final int ygrid_view_height = 0x7f050110;
	}
	
	public static class ColorIds {

		public static final int black = 0x7f04004a;
		public static final int bg_gray_f5 = 0x7f040048;
		public static final int blue_gray = 0x7f04004d;
				public static final int bg_progress = 0x7f040049;
				public static final int text_gray_selector = 0x7f0400d3;
				public static final int circle_special = 0x7f040053;
				public static final int event_color_01 = 0x7f040061;
				public static final int event_color_02 = 0x7f040062;
				public static final int event_color_03 = 0x7f040063;
				public static final int event_color_04 = 0x7f040064;
				public static final int event_color_red = 0x7f040067;
				public static final int event_color_blue = 0x7f040065;
				public static final int event_color_gray = 0x7f040066;
				public static final int hint = 0x7f04006d;
				public static final int contents_text = 0x7f04005a;
				public static final int grid_border = 0x7f04006c;
				public static final int grid_bg = 0x7f04006b;
				public static final int province_line_border = 0x7f040070;
				public static final int black_a80 = 0x7f04004b;
				public static final int toolbar_work = 0x7f0400d4;
				public static final int tab_head = 0x7f0400c7;
				public static final int white_a19 = 0x7f0400db;
				public static final int white_a90 = 0x7f0400dd;
				public static final int text_color_blue_a90 = 0x7f0400cb;
				public static final int text_color_red_a90 = 0x7f0400d1;

				public static final int selector_gray_white = 0x7f040077;
				public static final int bg_color_green = 0x7f040044;
				public static final int text_color_blue = 0x7f0400ca;
				public static final int btn_blue = 0x7f04004e;
				public static final int btn_blue_click = 0x7f04004f;

				public static final int text_color_gray = 0x7f0400cc;
				public static final int text_color_green = 0x7f0400cd;
				public static final int text_color_hint = 0x7f0400ce;
				public static final int text_color_red = 0x7f0400d0;
				public static final int red = 0x7f040072;
				public static final int blue = 0x7f04004c;
				public static final int spliter = 0x7f0400c5;
				public static final int status_text = 0x7f0400c6;
				public static final int gray = 0x7f040068;
				public static final int color_title = 0x7f040059;
				public static final int btn_gray_click = 0x7f040052;
				public static final int color_reading_selected = 0x7f040058;
				public static final int text_color_black = 0x7f0400c9;
				public static final int text_color_white = 0x7f0400d2;
				public static final int text_color_orange = 0x7f0400cf;
				public static final int yellow = 0x7f0400df;
				public static final int bg_color_white = 0x7f040047;
				public static final int bg_color_red = 0x7f040046;
				public static final int bg_color_gray = 0x7f040043;
				public static final int bg_color_blue = 0x7f040042;
				public static final int white = 0x7f0400da;
				public static final int transparent = 0x7f0400d5;
				public static final int bg_color_light_gray = 0x7f040045;
				public static final int white_a50 = 0x7f0400dc;
				public static final int white_a95 = 0x7f0400de;
				public static final int color_header = 0x7f040055;
				public static final int color_reading = 0x7f040057;
				public static final int color_content = 0x7f040054;
				public static final int color_night_mode = 0x7f040056;
				public static final int reader_bar_background = 0x7f040071;
				public static final int gray_blue_enable = 0x7f04006a;
				public static final int btn_blue_unable = 0x7f040050;
				public static final int video_panel_bg = 0x7f0400d6;
				public static final int btn_gray = 0x7f040051;
				public static final int selector_yellow_white = 0x7f040078;
				public static final int dialog_head = 0x7f04005f;
				public static final int dialog_body = 0x7f04005c;
				public static final int dialog_content = 0x7f04005d;
				public static final int dialog_end = 0x7f04005e;

				public static final int result_view = 0x7f040076;
				public static final int viewfinder_mask = 0x7f0400d9;
				public static final int viewfinder_laser = 0x7f0400d8;
				public static final int viewfinder_corner = 0x7f0400d7;
				public static final int result_text = 0x7f040075;
				public static final int result_minor_text = 0x7f040073;
				public static final int result_points = 0x7f040074;
				public static final int possible_result_points = 0x7f04006f;
				public static final int encode_view = 0x7f040060;
				public static final int lesson_open_green = 0x7f04006e;
	}
	
	public static final class AnimIds {

		public static final int fade_out = com.nordabex.android.student.R.anim.fade_out;
		public static final int scale = 0x7f010010;

		public static final int slide_in_from_bottom = com.nordabex.android.student.R.anim.slide_in_from_bottom;
		public static final int slide_in_from_top = com.nordabex.android.student.R.anim.slide_in_from_top;
		public static final int slide_out_to_bottom = com.nordabex.android.student.R.anim.slide_out_to_bottom;
		public static final int slide_out_to_top = com.nordabex.android.student.R.anim.slide_out_to_top;
		public static final int scale_like = com.nordabex.android.student.R.anim.scale_like;
	}

    public static final class Layout extends Layout2 {}
}
