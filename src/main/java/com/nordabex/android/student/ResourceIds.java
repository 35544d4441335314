package com.nordabex.android.student;

/**
 * Generated resource identifier constants: styleable attribute indices,
 * style resource ids and string resource ids.
 */
public final class ResourceIds {

	public static final class StringIds {
		// aapt resource value: 0x7f0b0002
		public static final int _open_conversations = 0x7f0b0002;

		// aapt resource value: 0x7f0b0003
		public static final int _resent_ = 0x7f0b0003;

		// aapt resource value: 0x7f0b0004
		public static final int _via_orbot = 0x7f0b0004;

		// aapt resource value: 0x7f0b0005
		public static final int about_link = 0x7f0b0005;

		// aapt resource value: 0x7f0b0006
		public static final int about_otr = 0x7f0b0006;

		// aapt resource value: 0x7f0b0007
		public static final int about_otr_title = 0x7f0b0007;

		// aapt resource value: 0x7f0b0008
		public static final int about_security = 0x7f0b0008;

		// aapt resource value: 0x7f0b0009
		public static final int about_security_title = 0x7f0b0009;

		// aapt resource value: 0x7f0b000a
		public static final int about_welcome = 0x7f0b000a;

		// aapt resource value: 0x7f0b000b
		public static final int about_welcome_title = 0x7f0b000b;

		// aapt resource value: 0x7f0b000c
		public static final int accept_invitation = 0x7f0b000c;

		// aapt resource value: 0x7f0b000d
		public static final int accept_transfer_ = 0x7f0b000d;

		// aapt resource value: 0x7f0b000e
		public static final int account = 0x7f0b000e;

		// aapt resource value: 0x7f0b000f
		public static final int account_account_login = 0x7f0b000f;

		// aapt resource value: 0x7f0b0010
		public static final int account_address = 0x7f0b0010;

		// aapt resource value: 0x7f0b0011
		public static final int account_book_version = 0x7f0b0011;

		// aapt resource value: 0x7f0b0012
		public static final int account_burner_button = 0x7f0b0012;

		// aapt resource value: 0x7f0b0013
		public static final int account_burner_full = 0x7f0b0013;

		// aapt resource value: 0x7f0b0014
		public static final int account_cancel = 0x7f0b0014;

		// aapt resource value: 0x7f0b0015
		public static final int account_confirm = 0x7f0b0015;

		// aapt resource value: 0x7f0b0016
		public static final int account_contract = 0x7f0b0016;

		// aapt resource value: 0x7f0b0017
		public static final int account_existing_full = 0x7f0b0017;

		// aapt resource value: 0x7f0b0018
		public static final int account_field_invite_code = 0x7f0b0018;

		// aapt resource value: 0x7f0b0019
		public static final int account_field_pwd = 0x7f0b0019;

		// aapt resource value: 0x7f0b001a
		public static final int account_field_pwd_confirm = 0x7f0b001a;

		// aapt resource value: 0x7f0b001b
		public static final int account_field_pwd_hint = 0x7f0b001b;

		// aapt resource value: 0x7f0b001c
		public static final int account_find_pwd = 0x7f0b001c;

		// aapt resource value: 0x7f0b001d
		public static final int account_find_pwd_alert_1 = 0x7f0b001d;

		// aapt resource value: 0x7f0b001e
		public static final int account_find_pwd_alert_2 = 0x7f0b001e;

		// aapt resource value: 0x7f0b001f
		public static final int account_find_pwd_step1 = 0x7f0b001f;

		// aapt resource value: 0x7f0b0020
		public static final int account_find_pwd_step2 = 0x7f0b0020;

		// aapt resource value: 0x7f0b0021
		public static final int account_find_pwd_step3 = 0x7f0b0021;

		// aapt resource value: 0x7f0b0022
		public static final int account_forget_pwd = 0x7f0b0022;

		// aapt resource value: 0x7f0b0023
		public static final int account_get_verifycode = 0x7f0b0023;

		// aapt resource value: 0x7f0b0024
		public static final int account_gift = 0x7f0b0024;

		// aapt resource value: 0x7f0b0025
		public static final int account_google_full = 0x7f0b0025;

		// aapt resource value: 0x7f0b0026
		public static final int account_grade = 0x7f0b0026;

		// aapt resource value: 0x7f0b0027
		public static final int account_input_grade = 0x7f0b0027;

		// aapt resource value: 0x7f0b0028
		public static final int account_input_pone = 0x7f0b0028;

		// aapt resource value: 0x7f0b0029
		public static final int account_input_pwd = 0x7f0b0029;

		// aapt resource value: 0x7f0b002a
		public static final int account_input_pwd_again = 0x7f0b002a;

		// aapt resource value: 0x7f0b002b
		public static final int account_input_region = 0x7f0b002b;

		// aapt resource value: 0x7f0b002c
		public static final int account_input_verify_code = 0x7f0b002c;

		// aapt resource value: 0x7f0b002d
		public static final int account_invite_code = 0x7f0b002d;

		// aapt resource value: 0x7f0b002e
		public static final int account_login = 0x7f0b002e;

		// aapt resource value: 0x7f0b002f
		public static final int account_login_space = 0x7f0b002f;

		// aapt resource value: 0x7f0b0030
		public static final int account_name = 0x7f0b0030;

		// aapt resource value: 0x7f0b0031
		public static final int account_new_button = 0x7f0b0031;

		// aapt resource value: 0x7f0b0032
		public static final int account_new_full = 0x7f0b0032;

		// aapt resource value: 0x7f0b0033
		public static final int account_next = 0x7f0b0033;

		// aapt resource value: 0x7f0b0034
		public static final int account_not_login_tip = 0x7f0b0034;

		// aapt resource value: 0x7f0b0035
		public static final int account_phone = 0x7f0b0035;

		// aapt resource value: 0x7f0b0036
		public static final int account_phone_hint = 0x7f0b0036;

		// aapt resource value: 0x7f0b0037
		public static final int account_phone_tip = 0x7f0b0037;

		// aapt resource value: 0x7f0b0038
		public static final int account_praise = 0x7f0b0038;

		// aapt resource value: 0x7f0b0039
		public static final int account_praise_record = 0x7f0b0039;

		// aapt resource value: 0x7f0b003a
		public static final int account_pwd_hint = 0x7f0b003a;

		// aapt resource value: 0x7f0b003b
		public static final int account_quiz = 0x7f0b003b;

		// aapt resource value: 0x7f0b003c
		public static final int account_reg = 0x7f0b003c;

		// aapt resource value: 0x7f0b003d
		public static final int account_reg_info = 0x7f0b003d;

		// aapt resource value: 0x7f0b003e
		public static final int account_reg_item_left = 0x7f0b003e;

		// aapt resource value: 0x7f0b003f
		public static final int account_reg_item_right = 0x7f0b003f;

		// aapt resource value: 0x7f0b0040
		public static final int account_reg_step1 = 0x7f0b0040;

		// aapt resource value: 0x7f0b0041
		public static final int account_reg_step2 = 0x7f0b0041;

		// aapt resource value: 0x7f0b0042
		public static final int account_reg_step3 = 0x7f0b0042;

		// aapt resource value: 0x7f0b0043
		public static final int account_reg_step4 = 0x7f0b0043;

		// aapt resource value: 0x7f0b0044
		public static final int account_reset_pwd = 0x7f0b0044;

		// aapt resource value: 0x7f0b0045
		public static final int account_reset_pwd_step1 = 0x7f0b0045;

		// aapt resource value: 0x7f0b0046
		public static final int account_reset_pwd_step2 = 0x7f0b0046;

		// aapt resource value: 0x7f0b0047
		public static final int account_select_type = 0x7f0b0047;

		// aapt resource value: 0x7f0b0048
		public static final int account_send_again = 0x7f0b0048;

		// aapt resource value: 0x7f0b0049
		public static final int account_service_item = 0x7f0b0049;

		// aapt resource value: 0x7f0b004a
		public static final int account_settings_title = 0x7f0b004a;

		// aapt resource value: 0x7f0b004b
		public static final int account_setup_advanced_button = 0x7f0b004b;

		// aapt resource value: 0x7f0b004c
		public static final int account_setup_advanced_enc_auto = 0x7f0b004c;

		// aapt resource value: 0x7f0b004d
		public static final int account_setup_advanced_enc_force = 0x7f0b004d;

		// aapt resource value: 0x7f0b004e
		public static final int account_setup_advanced_enc_off = 0x7f0b004e;

		// aapt resource value: 0x7f0b004f
		public static final int account_setup_advanced_enc_req = 0x7f0b004f;

		// aapt resource value: 0x7f0b0050
		public static final int account_setup_error_connectivity = 0x7f0b0050;

		// aapt resource value: 0x7f0b0051
		public static final int account_setup_error_keypair = 0x7f0b0051;

		// aapt resource value: 0x7f0b0052
		public static final int account_setup_error_server = 0x7f0b0052;

		// aapt resource value: 0x7f0b0053
		public static final int account_setup_error_validating = 0x7f0b0053;

		// aapt resource value: 0x7f0b0054
		public static final int account_setup_example_email_address = 0x7f0b0054;

		// aapt resource value: 0x7f0b0055
		public static final int account_setup_new_username = 0x7f0b0055;

		// aapt resource value: 0x7f0b0056
		public static final int account_setup_password = 0x7f0b0056;

		// aapt resource value: 0x7f0b0057
		public static final int account_setup_password_confirm = 0x7f0b0057;

		// aapt resource value: 0x7f0b0058
		public static final int account_setup_pers_auto_off = 0x7f0b0058;

		// aapt resource value: 0x7f0b0059
		public static final int account_setup_pers_auto_on = 0x7f0b0059;

		// aapt resource value: 0x7f0b005a
		public static final int account_setup_pers_auto_title = 0x7f0b005a;

		// aapt resource value: 0x7f0b005b
		public static final int account_setup_pers_now_off = 0x7f0b005b;

		// aapt resource value: 0x7f0b005c
		public static final int account_setup_pers_now_on = 0x7f0b005c;

		// aapt resource value: 0x7f0b005d
		public static final int account_setup_pers_now_title = 0x7f0b005d;

		// aapt resource value: 0x7f0b005e
		public static final int account_setup_pers_pw_off = 0x7f0b005e;

		// aapt resource value: 0x7f0b005f
		public static final int account_setup_pers_pw_on = 0x7f0b005f;

		// aapt resource value: 0x7f0b0060
		public static final int account_setup_pers_pw_title = 0x7f0b0060;

		// aapt resource value: 0x7f0b0061
		public static final int account_setup_pers_sub = 0x7f0b0061;

		// aapt resource value: 0x7f0b0062
		public static final int account_setup_personal_alias_sub = 0x7f0b0062;

		// aapt resource value: 0x7f0b0063
		public static final int account_setup_personal_alias_title = 0x7f0b0063;

		// aapt resource value: 0x7f0b0064
		public static final int account_setup_personal_profile_sub = 0x7f0b0064;

		// aapt resource value: 0x7f0b0065
		public static final int account_setup_personal_profile_title = 0x7f0b0065;

		// aapt resource value: 0x7f0b0066
		public static final int account_setup_personal_sub = 0x7f0b0066;

		// aapt resource value: 0x7f0b0067
		public static final int account_setup_service_provider = 0x7f0b0067;

		// aapt resource value: 0x7f0b0068
		public static final int account_setup_signin_a = 0x7f0b0068;

		// aapt resource value: 0x7f0b0069
		public static final int account_setup_signin_b = 0x7f0b0069;

		// aapt resource value: 0x7f0b006a
		public static final int account_setup_signin_c = 0x7f0b006a;

		// aapt resource value: 0x7f0b006b
		public static final int account_setup_title = 0x7f0b006b;

		// aapt resource value: 0x7f0b006c
		public static final int account_title_phone = 0x7f0b006c;

		// aapt resource value: 0x7f0b006d
		public static final int account_title_reg = 0x7f0b006d;

		// aapt resource value: 0x7f0b006e
		public static final int account_title_select_book_version = 0x7f0b006e;

		// aapt resource value: 0x7f0b006f
		public static final int account_title_set_pwd = 0x7f0b006f;

		// aapt resource value: 0x7f0b0070
		public static final int account_title_verifycode = 0x7f0b0070;

		// aapt resource value: 0x7f0b0071
		public static final int account_verify_code_have_sended = 0x7f0b0071;

		// aapt resource value: 0x7f0b0072
		public static final int account_verifycode_index_tip = 0x7f0b0072;

		// aapt resource value: 0x7f0b0073
		public static final int account_verifycode_sending = 0x7f0b0073;

		// aapt resource value: 0x7f0b0074
		public static final int account_verifying = 0x7f0b0074;

		// aapt resource value: 0x7f0b0075
		public static final int account_wifi_button = 0x7f0b0075;

		// aapt resource value: 0x7f0b0076
		public static final int account_wifi_full = 0x7f0b0076;

		// aapt resource value: 0x7f0b0077
		public static final int account_wizard_account_body = 0x7f0b0077;

		// aapt resource value: 0x7f0b0078
		public static final int account_wizard_account_title = 0x7f0b0078;

		// aapt resource value: 0x7f0b0079
		public static final int account_wizard_host_body = 0x7f0b0079;

		// aapt resource value: 0x7f0b007a
		public static final int account_wizard_host_title = 0x7f0b007a;

		// aapt resource value: 0x7f0b007b
		public static final int account_wizard_no_domain_warning = 0x7f0b007b;

		// aapt resource value: 0x7f0b007c
		public static final int account_wizard_no_root_domain_warning = 0x7f0b007c;

		// aapt resource value: 0x7f0b007d
		public static final int account_wizard_ready_body = 0x7f0b007d;

		// aapt resource value: 0x7f0b007e
		public static final int account_wizard_ready_title = 0x7f0b007e;

		// aapt resource value: 0x7f0b007f
		public static final int account_wizard_setup_body = 0x7f0b007f;

		// aapt resource value: 0x7f0b0080
		public static final int account_wizard_setup_title = 0x7f0b0080;

		// aapt resource value: 0x7f0b0081
		public static final int add_account = 0x7f0b0081;

		// aapt resource value: 0x7f0b0082
		public static final int add_contact_success = 0x7f0b0082;

		// aapt resource value: 0x7f0b0083
		public static final int add_contact_title = 0x7f0b0083;

		// aapt resource value: 0x7f0b0084
		public static final int add_list_failed = 0x7f0b0084;

		// aapt resource value: 0x7f0b0085
		public static final int alisdk_message_10000_action = 0x7f0b0085;

		// aapt resource value: 0x7f0b0086
		public static final int alisdk_message_10000_message = 0x7f0b0086;

		// aapt resource value: 0x7f0b0087
		public static final int alisdk_message_10000_name = 0x7f0b0087;

		// aapt resource value: 0x7f0b0088
		public static final int alisdk_message_10000_type = 0x7f0b0088;

		// aapt resource value: 0x7f0b0089
		public static final int alisdk_message_10002_action = 0x7f0b0089;

		// aapt resource value: 0x7f0b008a
		public static final int alisdk_message_10002_message = 0x7f0b008a;

		// aapt resource value: 0x7f0b008b
		public static final int alisdk_message_10002_name = 0x7f0b008b;

		// aapt resource value: 0x7f0b008c
		public static final int alisdk_message_10002_type = 0x7f0b008c;

		// aapt resource value: 0x7f0b008d
		public static final int alisdk_message_10003_action = 0x7f0b008d;

		// aapt resource value: 0x7f0b008e
		public static final int alisdk_message_10003_message = 0x7f0b008e;

		// aapt resource value: 0x7f0b008f
		public static final int alisdk_message_10003_name = 0x7f0b008f;

		// aapt resource value: 0x7f0b0090
		public static final int alisdk_message_10003_type = 0x7f0b0090;

		// aapt resource value: 0x7f0b0091
		public static final int alisdk_message_10004_action = 0x7f0b0091;

		// aapt resource value: 0x7f0b0092
		public static final int alisdk_message_10004_message = 0x7f0b0092;

		// aapt resource value: 0x7f0b0093
		public static final int alisdk_message_10004_name = 0x7f0b0093;

		// aapt resource value: 0x7f0b0094
		public static final int alisdk_message_10004_type = 0x7f0b0094;

		// aapt resource value: 0x7f0b0095
		public static final int alisdk_message_10005_action = 0x7f0b0095;

		// aapt resource value: 0x7f0b0096
		public static final int alisdk_message_10005_message = 0x7f0b0096;

		// aapt resource value: 0x7f0b0097
		public static final int alisdk_message_10005_name = 0x7f0b0097;

		// aapt resource value: 0x7f0b0098
		public static final int alisdk_message_10005_type = 0x7f0b0098;

		// aapt resource value: 0x7f0b0099
		public static final int alisdk_message_10008_action = 0x7f0b0099;

		// aapt resource value: 0x7f0b009a
		public static final int alisdk_message_10008_message = 0x7f0b009a;

		// aapt resource value: 0x7f0b009b
		public static final int alisdk_message_10008_name = 0x7f0b009b;

		// aapt resource value: 0x7f0b009c
		public static final int alisdk_message_10008_type = 0x7f0b009c;

		// aapt resource value: 0x7f0b009d
		public static final int alisdk_message_10009_action = 0x7f0b009d;

		// aapt resource value: 0x7f0b009e
		public static final int alisdk_message_10009_message = 0x7f0b009e;

		// aapt resource value: 0x7f0b009f
		public static final int alisdk_message_10009_name = 0x7f0b009f;

		// aapt resource value: 0x7f0b00a0
		public static final int alisdk_message_10009_type = 0x7f0b00a0;

		// aapt resource value: 0x7f0b00a1
		public static final int alisdk_message_10010_action = 0x7f0b00a1;

		// aapt resource value: 0x7f0b00a2
		public static final int alisdk_message_10010_message = 0x7f0b00a2;

		// aapt resource value: 0x7f0b00a3
		public static final int alisdk_message_10010_name = 0x7f0b00a3;

		// aapt resource value: 0x7f0b00a4
		public static final int alisdk_message_10010_type = 0x7f0b00a4;

		// aapt resource value: 0x7f0b00a5
		public static final int alisdk_message_10011_action = 0x7f0b00a5;

		// aapt resource value: 0x7f0b00a6
		public static final int alisdk_message_10011_message = 0x7f0b00a6;

		// aapt resource value: 0x7f0b00a7
		public static final int alisdk_message_10011_name = 0x7f0b00a7;

		// aapt resource value: 0x7f0b00a8
		public static final int alisdk_message_10011_type = 0x7f0b00a8;

		// aapt resource value: 0x7f0b00a9
		public static final int alisdk_message_10012_action = 0x7f0b00a9;

		// aapt resource value: 0x7f0b00aa
		public static final int alisdk_message_10012_message = 0x7f0b00aa;

		// aapt resource value: 0x7f0b00ab
		public static final int alisdk_message_10012_name = 0x7f0b00ab;

		// aapt resource value: 0x7f0b00ac
		public static final int alisdk_message_10012_type = 0x7f0b00ac;

		// aapt resource value: 0x7f0b00ad
		public static final int alisdk_message_10014_action = 0x7f0b00ad;

		// aapt resource value: 0x7f0b0000
		public static final int KEY_PREF_LANGUAGE_SUMMARY = 0x7f0b0000;

		// aapt resource value: 0x7f0b0001
		public static final int KEY_PREF_LANGUAGE_TITLE = 0x7f0b0001;

	}

	public static final class StyleResources {
		// aapt resource value: 0x7f0c0000
		public static final int AboutText = 0x7f0c0000;

		// aapt resource value: 0x7f0c0001
		public static final int AccountButtonBlueLarge = 0x7f0c0001;

		// aapt resource value: 0x7f0c0002
		public static final int AccountButtonGrayLarge = 0x7f0c0002;

		// aapt resource value: 0x7f0c0003
		public static final int AccountEditText = 0x7f0c0003;

		// aapt resource value: 0x7f0c0004
		public static final int AccountEditTextBase = 0x7f0c0004;

		// aapt resource value: 0x7f0c0005
		public static final int AccountLayout = 0x7f0c0005;

		// aapt resource value: 0x7f0c0006
		public static final int Aliwx_ChattingDetailStyle_default = 0x7f0c0006;

		// aapt resource value: 0x7f0c0007
		public static final int Aliwx_ChattingDetailStyle_green = 0x7f0c0007;

		// aapt resource value: 0x7f0c0008
		public static final int Aliwx_ChattingDetailStyle_orange = 0x7f0c0008;

		// aapt resource value: 0x7f0c0009
		public static final int Aliwx_ContentOverlay = 0x7f0c0009;

		// aapt resource value: 0x7f0c000a
		public static final int Aliwx_ContentOverlay_default = 0x7f0c000a;

		// aapt resource value: 0x7f0c000b
		public static final int Aliwx_ConverationStyle_default = 0x7f0c000b;

		// aapt resource value: 0x7f0c000c
		public static final int Aliwx_DialogWindowTitle = 0x7f0c000c;

		// aapt resource value: 0x7f0c000d
		public static final int Aliwx_Theme_Translucent = 0x7f0c000d;

		// aapt resource value: 0x7f0c000e
		public static final int Aliwx_WXAnimation_Activity = 0x7f0c000e;

		// aapt resource value: 0x7f0c000f
		public static final int AnimBottom = 0x7f0c000f;

		// aapt resource value: 0x7f0c0010
		public static final int AppBaseTheme = 0x7f0c0010;

		// aapt resource value: 0x7f0c0011
		public static final int AppTheme = 0x7f0c0011;

		// aapt resource value: 0x7f0c0012
		public static final int AppThemeShare = 0x7f0c0012;

		// aapt resource value: 0x7f0c0013
		public static final int BoardButton = 0x7f0c0013;

		// aapt resource value: 0x7f0c0014
		public static final int BoldText = 0x7f0c0014;

		// aapt resource value: 0x7f0c0015
		public static final int BtnYellowShort = 0x7f0c0015;

		// aapt resource value: 0x7f0c0016
		public static final int ButtonBlueLarge = 0x7f0c0016;

		// aapt resource value: 0x7f0c0017
		public static final int ButtonBlueLargeBase = 0x7f0c0017;

		// aapt resource value: 0x7f0c0018
		public static final int ButtonCommon = 0x7f0c0018;

		// aapt resource value: 0x7f0c0019
		public static final int ButtonGrayLarge = 0x7f0c0019;

		// aapt resource value: 0x7f0c001a
		public static final int ButtonMedium = 0x7f0c001a;

		// aapt resource value: 0x7f0c001b
		public static final int ButtonMediumUnable = 0x7f0c001b;

		// aapt resource value: 0x7f0c001c
		public static final int CommonLinearLayout = 0x7f0c001c;

		// aapt resource value: 0x7f0c001d
		public static final int ConnectionButton = 0x7f0c001d;

		// aapt resource value: 0x7f0c001e
		public static final int CourseOpImg = 0x7f0c001e;

		// aapt resource value: 0x7f0c001f
		public static final int CourseOpTxt = 0x7f0c001f;

		// aapt resource value: 0x7f0c0020
		public static final int CustomWindowTitleBackground = 0x7f0c0020;

		// aapt resource value: 0x7f0c0021
		public static final int DialogBodyLl = 0x7f0c0021;

		// aapt resource value: 0x7f0c0022
		public static final int DialogBodyLlWhite = 0x7f0c0022;

		// aapt resource value: 0x7f0c0023
		public static final int DialogEndLl = 0x7f0c0023;

		// aapt resource value: 0x7f0c0024
		public static final int DialogTheme = 0x7f0c0024;

		// aapt resource value: 0x7f0c0025
		public static final int DialogThemeFullScreen = 0x7f0c0025;

		// aapt resource value: 0x7f0c0026
		public static final int DialogThemeLight = 0x7f0c0026;

		// aapt resource value: 0x7f0c0027
		public static final int EditText = 0x7f0c0027;

		// aapt resource value: 0x7f0c0028
		public static final int EditTextBase = 0x7f0c0028;

		// aapt resource value: 0x7f0c0029
		public static final int EditTextBgNull = 0x7f0c0029;

		// aapt resource value: 0x7f0c002a
		public static final int EditTextLarge = 0x7f0c002a;

		// aapt resource value: 0x7f0c002b
		public static final int ForwardImg = 0x7f0c002b;

		// aapt resource value: 0x7f0c002c
		public static final int Gallery = 0x7f0c002c;

		// aapt resource value: 0x7f0c002d
		public static final int HeadLeftView = 0x7f0c002d;

		// aapt resource value: 0x7f0c002e
		public static final int HeaderText = 0x7f0c002e;

		// aapt resource value: 0x7f0c002f
		public static final int HorizontalButton = 0x7f0c002f;

		// aapt resource value: 0x7f0c0030
		public static final int ItemLayout = 0x7f0c0030;

		// aapt resource value: 0x7f0c0031
		public static final int ListItem = 0x7f0c0031;

		// aapt resource value: 0x7f0c0032
		public static final int MineAccountItem = 0x7f0c0032;

		// aapt resource value: 0x7f0c0033
		public static final int MonthView = 0x7f0c0033;

		// aapt resource value: 0x7f0c0034
		public static final int MonthView_Cell = 0x7f0c0034;

		// aapt resource value: 0x7f0c0035
		public static final int MonthView_Day = 0x7f0c0035;

		// aapt resource value: 0x7f0c0036
		public static final int MonthView_Days = 0x7f0c0036;

		// aapt resource value: 0x7f0c0037
		public static final int MonthView_Grid = 0x7f0c0037;

		// aapt resource value: 0x7f0c0038
		public static final int MonthView_Root = 0x7f0c0038;

		// aapt resource value: 0x7f0c0039
		public static final int MonthView_Title = 0x7f0c0039;

		// aapt resource value: 0x7f0c003a
		public static final int PackageRadioBtn = 0x7f0c003a;

		// aapt resource value: 0x7f0c003b
		public static final int PopupText = 0x7f0c003b;

		// aapt resource value: 0x7f0c003c
		public static final int QuestChoice = 0x7f0c003c;

		// aapt resource value: 0x7f0c003d
		public static final int SchoolCursor = 0x7f0c003d;

		// aapt resource value: 0x7f0c003e
		public static final int SettingGroupContainer = 0x7f0c003e;

		// aapt resource value: 0x7f0c003f
		public static final int SettingGroupItem = 0x7f0c003f;

		// aapt resource value: 0x7f0c0040
		public static final int SettingGroupSplitter = 0x7f0c0040;

		// aapt resource value: 0x7f0c0041
		public static final int SettingItemBaseText = 0x7f0c0041;

		// aapt resource value: 0x7f0c0042
		public static final int SettingItemSingle = 0x7f0c0042;

		// aapt resource value: 0x7f0c0043
		public static final int SingleText = 0x7f0c0043;

		// aapt resource value: 0x7f0c0044
		public static final int TODOText = 0x7f0c0044;

		// aapt resource value: 0x7f0c0045
		public static final int TabHeadRl = 0x7f0c0045;

		// aapt resource value: 0x7f0c0046
		public static final int TabHeadTitleTxt = 0x7f0c0046;

		// aapt resource value: 0x7f0c0047
		public static final int TabHeadTxt = 0x7f0c0047;

		// aapt resource value: 0x7f0c0048
		public static final int TextAction = 0x7f0c0048;

		// aapt resource value: 0x7f0c0049
		public static final int TextBlackMedium = 0x7f0c0049;

		// aapt resource value: 0x7f0c004a
		public static final int TextBlackSmall = 0x7f0c004a;

		// aapt resource value: 0x7f0c004b
		public static final int TextBlackSmallx = 0x7f0c004b;

		// aapt resource value: 0x7f0c004c
		public static final int TextBlackSmallxBase = 0x7f0c004c;

		// aapt resource value: 0x7f0c004d
		public static final int TextBlackSmallxReceiver = 0x7f0c004d;

		// aapt resource value: 0x7f0c004e
		public static final int TextBlueMedium = 0x7f0c004e;

		// aapt resource value: 0x7f0c004f
		public static final int TextBlueMediumBase = 0x7f0c004f;

		// aapt resource value: 0x7f0c0050
		public static final int TextBlueSmall = 0x7f0c0050;

		// aapt resource value: 0x7f0c0051
		public static final int TextBlueSmallx = 0x7f0c0051;

		// aapt resource value: 0x7f0c0052
		public static final int TextBlueSmallxBase = 0x7f0c0052;

		// aapt resource value: 0x7f0c0053
		public static final int TextGrayMedium = 0x7f0c0053;

		// aapt resource value: 0x7f0c0054
		public static final int TextGrayMediumBase = 0x7f0c0054;

		// aapt resource value: 0x7f0c0055
		public static final int TextGraySmall = 0x7f0c0055;

		// aapt resource value: 0x7f0c0056
		public static final int TextGraySmallBase = 0x7f0c0056;

		// aapt resource value: 0x7f0c0057
		public static final int TextGraySmallChoice = 0x7f0c0057;

		// aapt resource value: 0x7f0c0058
		public static final int TextGraySmallx = 0x7f0c0058;

		// aapt resource value: 0x7f0c0059
		public static final int TextGraySmallxBase = 0x7f0c0059;

		// aapt resource value: 0x7f0c005a
		public static final int TextGreenMediumBase = 0x7f0c005a;

		// aapt resource value: 0x7f0c005b
		public static final int TextGreenSmallx = 0x7f0c005b;

		// aapt resource value: 0x7f0c005c
		public static final int aliwx_My_Theme_Dialog_Alert = 0x7f0c005c;

		// aapt resource value: 0x7f0c005d
		public static final int aliwx_chatting_detail_chat_send_style = 0x7f0c005d;

		// aapt resource value: 0x7f0c005e
		public static final int aliwx_chatting_detail_expand_style = 0x7f0c005e;

		// aapt resource value: 0x7f0c005f
		public static final int aliwx_chatting_detail_input_text_style = 0x7f0c005f;

		// aapt resource value: 0x7f0c0060
		public static final int aliwx_chatting_detail_item_style = 0x7f0c0060;

		// aapt resource value: 0x7f0c0061
		public static final int aliwx_chatting_detail_phrase_style = 0x7f0c0061;

		// aapt resource value: 0x7f0c0062
		public static final int aliwx_chatting_detail_record_button_style = 0x7f0c0062;

		// aapt resource value: 0x7f0c0063
		public static final int aliwx_chatting_detail_record_style = 0x7f0c0063;

		// aapt resource value: 0x7f0c0064
		public static final int aliwx_chatting_detail_show_time_style = 0x7f0c0064;

		// aapt resource value: 0x7f0c0065
		public static final int aliwx_chatting_detail_sysmsg_style = 0x7f0c0065;

		// aapt resource value: 0x7f0c0066
		public static final int aliwx_chatting_detail_text_left_style = 0x7f0c0066;

		// aapt resource value: 0x7f0c0067
		public static final int aliwx_chatting_detail_text_right_style = 0x7f0c0067;

		// aapt resource value: 0x7f0c0068
		public static final int aliwx_check_code_question_style = 0x7f0c0068;

		// aapt resource value: 0x7f0c0069
		public static final int aliwx_column_first_grade_style = 0x7f0c0069;

		// aapt resource value: 0x7f0c006a
		public static final int aliwx_column_first_grade_with_click_style = 0x7f0c006a;

		// aapt resource value: 0x7f0c006b
		public static final int aliwx_column_msg_style_1_line = 0x7f0c006b;

		// aapt resource value: 0x7f0c006c
		public static final int aliwx_column_msg_time_style = 0x7f0c006c;

		// aapt resource value: 0x7f0c006d
		public static final int aliwx_column_msg_title_style = 0x7f0c006d;

		// aapt resource value: 0x7f0c006e
		public static final int aliwx_column_second_grade_style = 0x7f0c006e;

		// aapt resource value: 0x7f0c006f
		public static final int aliwx_column_second_grade_with_click_style = 0x7f0c006f;

		// aapt resource value: 0x7f0c0070
		public static final int aliwx_column_third_grade_style = 0x7f0c0070;

		// aapt resource value: 0x7f0c0071
		public static final int aliwx_column_third_grade_with_click_style = 0x7f0c0071;

		// aapt resource value: 0x7f0c0072
		public static final int aliwx_common_first_text_style = 0x7f0c0072;

		// aapt resource value: 0x7f0c0073
		public static final int aliwx_common_head_style = 0x7f0c0073;

		// aapt resource value: 0x7f0c0074
		public static final int aliwx_common_head_view_style = 0x7f0c0074;

		// aapt resource value: 0x7f0c0075
		public static final int aliwx_common_head_view_style_external = 0x7f0c0075;

		// aapt resource value: 0x7f0c0076
		public static final int aliwx_common_popup_bg_animation = 0x7f0c0076;

		// aapt resource value: 0x7f0c0077
		public static final int aliwx_common_text_shadow_white_offset_0_2_75_down = 0x7f0c0077;

		// aapt resource value: 0x7f0c0078
		public static final int aliwx_common_title_left_btn_shadow = 0x7f0c0078;

		// aapt resource value: 0x7f0c0079
		public static final int aliwx_common_title_right_btn_shadow = 0x7f0c0079;

		// aapt resource value: 0x7f0c007a
		public static final int aliwx_common_title_style = 0x7f0c007a;

		// aapt resource value: 0x7f0c007b
		public static final int aliwx_common_title_style_blue = 0x7f0c007b;

		// aapt resource value: 0x7f0c007c
		public static final int aliwx_common_title_text_shadow = 0x7f0c007c;

		// aapt resource value: 0x7f0c007d
		public static final int aliwx_common_white_btn_text_style = 0x7f0c007d;

		// aapt resource value: 0x7f0c007e
		public static final int aliwx_dividedListStyle = 0x7f0c007e;

		// aapt resource value: 0x7f0c007f
		public static final int aliwx_messageactivity_menu_animation = 0x7f0c007f;

		// aapt resource value: 0x7f0c0080
		public static final int aliwx_pull_to_refresh_text_sytle = 0x7f0c0080;

		// aapt resource value: 0x7f0c0081
		public static final int aliwx_radio_button_style = 0x7f0c0081;

		// aapt resource value: 0x7f0c0082
		public static final int aliwx_self_title_text_shadow = 0x7f0c0082;

		// aapt resource value: 0x7f0c0083
		public static final int feedback_title = 0x7f0c0083;

		// aapt resource value: 0x7f0c0084
		public static final int goods_focus_price_style = 0x7f0c0084;

		// aapt resource value: 0x7f0c0085
		public static final int order_focus_grey_style = 0x7f0c0085;

		// aapt resource value: 0x7f0c0086
		public static final int order_focus_id_grey_style = 0x7f0c0086;

		// aapt resource value: 0x7f0c0087
		public static final int order_focus_id_style = 0x7f0c0087;

		// aapt resource value: 0x7f0c0088
		public static final int popup_window = 0x7f0c0088;

		// aapt resource value: 0x7f0c0089
		public static final int sobot_AppBaseTheme = 0x7f0c0089;

		// aapt resource value: 0x7f0c008a
		public static final int sobot_AppTheme = 0x7f0c008a;

		// aapt resource value: 0x7f0c008b
		public static final int sobot_Dialog = 0x7f0c008b;

		// aapt resource value: 0x7f0c008c
		public static final int sobot_cb_style = 0x7f0c008c;

		// aapt resource value: 0x7f0c008d
		public static final int sobot_center_remind_note = 0x7f0c008d;

		// aapt resource value: 0x7f0c008e
		public static final int sobot_center_remind_time = 0x7f0c008e;

		// aapt resource value: 0x7f0c008f
		public static final int sobot_chatting_imghead = 0x7f0c008f;

		// aapt resource value: 0x7f0c0090
		public static final int sobot_chatting_keyboard_btn = 0x7f0c0090;

		// aapt resource value: 0x7f0c0091
		public static final int sobot_chatting_nickname = 0x7f0c0091;

		// aapt resource value: 0x7f0c0092
		public static final int sobot_chatting_panel_upload = 0x7f0c0092;

		// aapt resource value: 0x7f0c0093
		public static final int sobot_clearHistoryDialogStyle = 0x7f0c0093;

		// aapt resource value: 0x7f0c0094
		public static final int sobot_custom_dialog = 0x7f0c0094;

		// aapt resource value: 0x7f0c0095
		public static final int sobot_dialog_Progress = 0x7f0c0095;

		// aapt resource value: 0x7f0c0096
		public static final int sobot_dialog_dcrc = 0x7f0c0096;

		// aapt resource value: 0x7f0c0097
		public static final int sobot_dialog_skill = 0x7f0c0097;

		// aapt resource value: 0x7f0c0098
		public static final int sobot_pickerview_dialogAnim = 0x7f0c0098;

		// aapt resource value: 0x7f0c0099
		public static final int sobot_progress_circle = 0x7f0c0099;

		// aapt resource value: 0x7f0c009a
		public static final int sobot_rb_style = 0x7f0c009a;

		// aapt resource value: 0x7f0c009b
		public static final int sobot_roomRatingBar = 0x7f0c009b;

		// aapt resource value: 0x7f0c009c
		public static final int sobot_tv_extend = 0x7f0c009c;

		// aapt resource value: 0x7f0c009d
		public static final int tae_sdk_login_qr_activity_style = 0x7f0c009d;

		// aapt resource value: 0x7f0c009e
		public static final int trade_focus_title_style = 0x7f0c009e;

	}

	public static final class StyleableAttrs {
	    // aapt resource value: 0x7f03001e
	    public static final int CropImageView_aspectRatioX = 0;
	
	    // aapt resource value: 0x7f03001f
	    public static final int CropImageView_aspectRatioY = 1;
	
	    // aapt resource value: 0x7f030020
	    public static final int WeekView_columnGap = 0;
	
	    // aapt resource value: 0x7f030021
	    public static final int WeekView_dayBackgroundColor = 1;
	
	    // aapt resource value: 0x7f030022
	    public static final int WeekView_dayNameLength = 2;
	
	    // aapt resource value: 0x7f030023
	    public static final int WeekView_eventMarginVertical = 3;
	
	    // aapt resource value: 0x7f030024
	    public static final int WeekView_eventPadding = 4;
	
	    // aapt resource value: 0x7f030025
	    public static final int WeekView_eventTextColor = 5;
	
	    // aapt resource value: 0x7f030026
	    public static final int WeekView_eventTextSize = 6;
	
	    // aapt resource value: 0x7f030027
	    public static final int WeekView_firstDayOfWeek = 7;
	
	    // aapt resource value: 0x7f03002f
	    public static final int SettingItem_hint = 0;
	
	    // aapt resource value: 0x7f030034
	    public static final int SettingItem_img = 1;
	
	    // aapt resource value: 0x7f03002a
	    public static final int WeekView_headerColumnBackground = 8;
	
	    // aapt resource value: 0x7f03002b
	    public static final int WeekView_headerColumnPadding = 9;
	
	    // aapt resource value: 0x7f03002c
	    public static final int WeekView_headerColumnTextColor = 10;
	
	    // aapt resource value: 0x7f03002d
	    public static final int WeekView_headerRowBackgroundColor = 11;
	
	    // aapt resource value: 0x7f03002e
	    public static final int WeekView_headerRowPadding = 12;
	
	    // aapt resource value: 0x7f030043
	    public static final int TabWidgetItem_tabIcon = 0;
	
	    // aapt resource value: 0x7f030044
	    public static final int TabWidgetItem_tabName = 1;
	
	    // aapt resource value: 0x7f030030
	    public static final int WeekView_hourHeight = 13;
	
	    // aapt resource value: 0x7f030031
	    public static final int WeekView_hourSeparatorColor = 14;
	
	    // aapt resource value: 0x7f030032
	    public static final int WeekView_hourSeparatorHeight = 15;
	
	    // aapt resource value: 0x7f030035
	    public static final int WeekView_noOfVisibleDays = 16;
	
	    // aapt resource value: 0x7f030036
	    public static final int WeekView_overlappingEventGap = 17;
	
	    // aapt resource value: 0x7f030028
	    public static final int CropImageView_fixAspectRatio = 2;
	
	    // aapt resource value: 0x7f030029
	    public static final int CropImageView_guidelines = 3;
	
	    // aapt resource value: 0x7f030046
	    public static final int SettingItem_title = 2;
	
	    // aapt resource value: 0x7f030045
	    public static final int WeekView_textSize = 18;
	
	    // aapt resource value: 0x7f030047
	    public static final int WeekView_todayBackgroundColor = 19;
	
	    // aapt resource value: 0x7f030048
	    public static final int WeekView_todayHeaderTextColor = 20;
	
	    // aapt resource value: 0x7f030033
	    public static final int CropImageView_imageResource = 4;
	
	    // aapt resource value: 0x7f030037
	    public static final int SwipeListView_swipeActionLeft = 0;
	
	    // aapt resource value: 0x7f030038
	    public static final int SwipeListView_swipeActionRight = 1;
	
	    // aapt resource value: 0x7f030039
	    public static final int SwipeListView_swipeAnimationTime = 2;
	
	    // aapt resource value: 0x7f03003a
	    public static final int SwipeListView_swipeBackView = 3;
	
	    // aapt resource value: 0x7f03003b
	    public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
	
	    // aapt resource value: 0x7f03003c
	    public static final int SwipeListView_swipeDrawableChecked = 5;
	
	    // aapt resource value: 0x7f03003d
	    public static final int SwipeListView_swipeDrawableUnchecked = 6;
	
	    // aapt resource value: 0x7f03003e
	    public static final int SwipeListView_swipeFrontView = 7;
	
	    // aapt resource value: 0x7f03003f
	    public static final int SwipeListView_swipeMode = 8;
	
	    // aapt resource value: 0x7f030040
	    public static final int SwipeListView_swipeOffsetLeft = 9;
	
	    // aapt resource value: 0x7f030041
	    public static final int SwipeListView_swipeOffsetRight = 10;
	
	    // aapt resource value: 0x7f030042
	    public static final int SwipeListView_swipeOpenOnLongPress = 11;

		// aapt resource value: [0x7f03001e, 0x7f03001f, 0x7f030028, 0x7f030029, 0x7f030033]
	    public static final int[] CropImageView = {
	        0x7f03001e, 0x7f03001f, 0x7f030028, 0x7f030029,
	        0x7f030033
	    };

		// aapt resource value: [0x7f030020, 0x7f030021, 0x7f030022, 0x7f030023, 0x7f030024, 0x7f030025, 0x7f030026, 0x7f030027, 0x7f03002a, 0x7f03002b, 0x7f03002c, 0x7f03002d, 0x7f03002e, 0x7f030030, 0x7f030031, 0x7f030032, 0x7f030035, 0x7f030036, 0x7f030045, 0x7f030047, 0x7f030048]
	    public static final int[] WeekView = {
	        0x7f030020, 0x7f030021, 0x7f030022, 0x7f030023,
	        0x7f030024, 0x7f030025, 0x7f030026, 0x7f030027,
	        0x7f03002a, 0x7f03002b, 0x7f03002c, 0x7f03002d,
	        0x7f03002e, 0x7f030030, 0x7f030031, 0x7f030032,
	        0x7f030035, 0x7f030036, 0x7f030045, 0x7f030047,
	        0x7f030048
	    };

		// aapt resource value: [0x7f03002f, 0x7f030034, 0x7f030046]
	    public static final int[] SettingItem = {
	        0x7f03002f, 0x7f030034, 0x7f030046
	    };

		// aapt resource value: [0x7f030037, 0x7f030038, 0x7f030039, 0x7f03003a, 0x7f03003b, 0x7f03003c, 0x7f03003d, 0x7f03003e, 0x7f03003f, 0x7f030040, 0x7f030041, 0x7f030042]
	    public static final int[] SwipeListView = {
	        0x7f030037, 0x7f030038, 0x7f030039, 0x7f03003a,
	        0x7f03003b, 0x7f03003c, 0x7f03003d, 0x7f03003e,
	        0x7f03003f, 0x7f030040, 0x7f030041, 0x7f030042
	    };

		// aapt resource value: [0x7f030043, 0x7f030044]
	    public static final int[] TabWidgetItem = {
	        0x7f030043, 0x7f030044
	    };

	};
}
