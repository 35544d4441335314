/*
 * Maps resource names to the int ids the platform uses to look resources up, with one nested
 * static class per kind of resource. A resource id here has the form 0xPPTTEEEE: package byte
 * 0x7F, then a type byte that differs from class to class, then an entry index. The entry index
 * rises by one per name, with names taken in ASCII order, so 0x7F0B0238 is entry 0x238 of the
 * string range. StyleableAttrs is the odd class out: its int[] arrays hold attribute ids, and its
 * index constants are positions in those arrays, used together to read a view's XML attributes.
 * Nothing here holds state or runs code. Each field is a compile-time constant, so javac copies
 * its value into every class that reads it, and a changed value takes effect there only after
 * those classes are recompiled.
 */
package com.nordabex.android.student;

/**
 * Generated resource identifier constants: styleable attribute indices,
 * style resource ids and string resource ids.
 */
public final class ResourceIds {

	/**
	 * String ids use type byte 0x0B, so each value is 0x7F0B0000 (2131427328) plus an entry index.
	 * ASCII order puts capitals first: KEY_PREF_LANGUAGE_SUMMARY and KEY_PREF_LANGUAGE_TITLE hold
	 * entries 0 and 1 even though they are declared last. Names that open with '_' come next,
	 * because '_' (0x5F) sorts between 'Z' and 'a'. Hex and decimal literals are mixed but cover
	 * one range, so compare values numerically, never as text. Pass these ids to Context.getString
	 * or Resources.getText; style, layout and view lookups take other kinds.
	 */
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

        /**
         * In decimal, 2131427875 is 0x7F0B0223: type byte 0x0B and entry 0x223 (547), the same
         * string range as the hex constants above. The decimal constants that follow rise by
         * exactly one per line, as name-ordered numbering with no gaps would give. To check one by
         * hand, subtract 2131427328 and read what is left as the entry index.
         */
        public static final int com_taobao_tae_sdk_web_view_activity_basewebviewactivity_strings_menulist_copy = 2131427875;

        /** String resource for titlebar_title. */
        public static final int com_taobao_tae_sdk_web_view_activity_feedback_strings_titlebar_title = 2131427876;

        /** String resource for email_edit. */
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_email_edit = 2131427877;

        /** String resource for feedback_edit. */
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_edit = 2131427878;

        /** String resource for feedback_feedbackcomplete. */
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_feedbackcomplete = 2131427879;

        /** String resource for feedback_invalidcontact. */
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_invalidcontact = 2131427880;

        /** String resource for feedback_invalidcontent. */
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_invalidcontent = 2131427881;

        /** String resource for feedback_maximages. */
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_maximages = 2131427882;

        /** String resource for feedback_nocontact. */
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nocontact = 2131427883;

        /** String resource for feedback_nocontent. */
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nocontent = 2131427884;

        /** String resource for feedback_nowifi. */
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nowifi = 2131427885;

        /** String resource for coming_soon. */
        public static final int coming_soon = 2131427886;

        /** String resource for comment0. */
        public static final int comment0 = 2131427887;

        /** String resource for comment1. */
        public static final int comment1 = 2131427888;

        /** String resource for comment2. */
        public static final int comment2 = 2131427889;

        /** String resource for comment_get_praise. */
        public static final int comment_get_praise = 2131427890;

        /** String resource for comment_incomplete_tip. */
        public static final int comment_incomplete_tip = 2131427891;

        /** String resource for comment_teacher. */
        public static final int comment_teacher = 2131427892;

        /** String resource for comment_teacher_tip. */
        public static final int comment_teacher_tip = 2131427893;

        /** String resource for compose_hint. */
        public static final int compose_hint = 2131427894;

        /** String resource for compose_hint_secure. */
        public static final int compose_hint_secure = 2131427895;

        /** String resource for confirm. */
        public static final int confirm = 2131427896;

        /** String resource for confirm_block_contact. */
        public static final int confirm_block_contact = 2131427897;

        /** String resource for confirm_cancel. */
        public static final int confirm_cancel = 2131427898;

        /** String resource for confirm_clean_cache. */
        public static final int confirm_clean_cache = 2131427899;

        /** String resource for confirm_comment. */
        public static final int confirm_comment = 2131427900;

        /** String resource for confirm_delete_contact. */
        public static final int confirm_delete_contact = 2131427901;

        /** String resource for confirm_exit_lesson. */
        public static final int confirm_exit_lesson = 2131427902;

        /** String resource for confirm_exit_lesson2. */
        public static final int confirm_exit_lesson2 = 2131427903;

        /** String resource for confirm_go_on. */
        public static final int confirm_go_on = 2131427904;

        /** String resource for confirm_goto_comment. */
        public static final int confirm_goto_comment = 2131427905;

        /** String resource for confirm_left. */
        public static final int confirm_left = 2131427906;

        /** String resource for confirm_ok. */
        public static final int confirm_ok = 2131427907;

        /** String resource for confirm_retry. */
        public static final int confirm_retry = 2131427908;

        /** String resource for confirm_retry2. */
        public static final int confirm_retry2 = 2131427909;

        /** String resource for confirm_retry_after_exit. */
        public static final int confirm_retry_after_exit = 2131427910;

        /** String resource for confirm_start_test_lesson. */
        public static final int confirm_start_test_lesson = 2131427911;

        /** String resource for confirm_string_cancel_0. */
        public static final int confirm_string_cancel_0 = 2131427912;

        /** String resource for confirm_string_cancel_1. */
        public static final int confirm_string_cancel_1 = 2131427913;

        /** String resource for confirm_string_cancel_2. */
        public static final int confirm_string_cancel_2 = 2131427914;

        /** String resource for confirm_string_cancel_3. */
        public static final int confirm_string_cancel_3 = 2131427915;

        /** String resource for confirm_string_ok_0. */
        public static final int confirm_string_ok_0 = 2131427916;

        /** String resource for confirm_string_ok_1. */
        public static final int confirm_string_ok_1 = 2131427917;

        /** String resource for confirm_string_ok_2. */
        public static final int confirm_string_ok_2 = 2131427918;

        /** String resource for confirm_string_ok_3. */
        public static final int confirm_string_ok_3 = 2131427919;

        /** String resource for confirm_submit. */
        public static final int confirm_submit = 2131427920;

        /** String resource for confirm_to_save. */
        public static final int confirm_to_save = 2131427921;

        /** String resource for confirm_to_submit. */
        public static final int confirm_to_submit = 2131427922;

        /** String resource for confirm_unblock_contact. */
        public static final int confirm_unblock_contact = 2131427923;

        /** String resource for connect. */
        public static final int connect = 2131427924;

        /** String resource for connect_server. */
        public static final int connect_server = 2131427925;

        /** String resource for connecting_to_group_chat_. */
        public static final int connecting_to_group_chat_ = 2131427926;

        /** String resource for contact_already_exist. */
        public static final int contact_already_exist = 2131427927;

        /** String resource for contact_away. */
        public static final int contact_away = 2131427928;

        /** String resource for contact_blocked. */
        public static final int contact_blocked = 2131427929;

        /** String resource for contact_busy. */
        public static final int contact_busy = 2131427930;

        /** String resource for contact_filter_hint. */
        public static final int contact_filter_hint = 2131427931;

        /** String resource for contact_joined. */
        public static final int contact_joined = 2131427932;

        /** String resource for contact_left. */
        public static final int contact_left = 2131427933;

        /** String resource for contact_not_in_list_warning. */
        public static final int contact_not_in_list_warning = 2131427934;

        /** String resource for contact_not_loaded. */
        public static final int contact_not_loaded = 2131427935;

        /** String resource for contact_offline. */
        public static final int contact_offline = 2131427936;

        /** String resource for contact_offline_warning. */
        public static final int contact_offline_warning = 2131427937;

        /** String resource for contact_online. */
        public static final int contact_online = 2131427938;

        /** String resource for contact_phone. */
        public static final int contact_phone = 2131427939;

        /** String resource for contact_profile_title. */
        public static final int contact_profile_title = 2131427940;

        /** String resource for contacts. */
        public static final int contacts = 2131427941;

        /** String resource for contacts_picker_title. */
        public static final int contacts_picker_title = 2131427942;

        /** String resource for conversation_assistant_hint. */
        public static final int conversation_assistant_hint = 2131427943;

        /** String resource for conversations. */
        public static final int conversations = 2131427944;

        /** String resource for course_item_no_lesson_tip. */
        public static final int course_item_no_lesson_tip = 2131427945;

        /** String resource for course_status_finish. */
        public static final int course_status_finish = 2131427946;

        /** String resource for course_status_going. */
        public static final int course_status_going = 2131427947;

        /** String resource for course_total. */
        public static final int course_total = 2131427948;

        /** String resource for course_type_1v1. */
        public static final int course_type_1v1 = 2131427949;

        /** String resource for course_type_1v1_space. */
        public static final int course_type_1v1_space = 2131427950;

        /** String resource for course_type_open. */
        public static final int course_type_open = 2131427951;

        /** String resource for course_type_small_class. */
        public static final int course_type_small_class = 2131427952;

        /** String resource for course_type_trial_lesson_new. */
        public static final int course_type_trial_lesson_new = 2131427953;

        /** String resource for create_or_join_group_chat. */
        public static final int create_or_join_group_chat = 2131427954;

        /** String resource for cur_total. */
        public static final int cur_total = 2131427955;

        /** String resource for data_channel_label. */
        public static final int data_channel_label = 2131427956;

        /** String resource for data_encoding_label. */
        public static final int data_encoding_label = 2131427957;

        /** String resource for decline_invitation. */
        public static final int decline_invitation = 2131427958;

        /** String resource for decline_subscription. */
        public static final int decline_subscription = 2131427959;

        /** String resource for decline_subscription_error. */
        public static final int decline_subscription_error = 2131427960;

        /** String resource for default_service_provider. */
        public static final int default_service_provider = 2131427961;

        /** String resource for delete. */
        public static final int delete = 2131427962;

        /** String resource for delete_chat_session_secured_storage. */
        public static final int delete_chat_session_secured_storage = 2131427963;

        /** String resource for delete_contact_success. */
        public static final int delete_contact_success = 2131427964;

        /** String resource for delete_original. */
        public static final int delete_original = 2131427965;

        /** String resource for detected_Otr_keystore_import. */
        public static final int detected_Otr_keystore_import = 2131427966;

        /** String resource for device_audio. */
        public static final int device_audio = 2131427967;

        /** String resource for device_audio_alert. */
        public static final int device_audio_alert = 2131427968;

        /** String resource for device_audio_record. */
        public static final int device_audio_record = 2131427969;

        /** String resource for device_audio_tip. */
        public static final int device_audio_tip = 2131427970;

        /** String resource for device_audiorecord_alert. */
        public static final int device_audiorecord_alert = 2131427971;

        /** String resource for device_battery. */
        public static final int device_battery = 2131427972;

        /** String resource for device_battery_tip. */
        public static final int device_battery_tip = 2131427973;

        /** String resource for device_camera. */
        public static final int device_camera = 2131427974;

        /** String resource for device_camera_tip. */
        public static final int device_camera_tip = 2131427975;

        /** String resource for device_confirm. */
        public static final int device_confirm = 2131427976;

        /** String resource for device_detecting. */
        public static final int device_detecting = 2131427977;

        /** String resource for device_download. */
        public static final int device_download = 2131427978;

        /** String resource for device_download_tip. */
        public static final int device_download_tip = 2131427979;

        /** String resource for device_has_open. */
        public static final int device_has_open = 2131427980;

        /** String resource for device_low_memory. */
        public static final int device_low_memory = 2131427981;

        /** String resource for device_memory. */
        public static final int device_memory = 2131427982;

        /** String resource for device_memory_tip. */
        public static final int device_memory_tip = 2131427983;

        /** String resource for device_mic. */
        public static final int device_mic = 2131427984;

        /** String resource for device_mic_tip. */
        public static final int device_mic_tip = 2131427985;

        /** String resource for device_not_open. */
        public static final int device_not_open = 2131427986;

        /** String resource for device_open. */
        public static final int device_open = 2131427987;

        /** String resource for device_record_tip. */
        public static final int device_record_tip = 2131427988;

        /** String resource for device_upload. */
        public static final int device_upload = 2131427989;

        /** String resource for device_upload_tip. */
        public static final int device_upload_tip = 2131427990;

        /** String resource for device_wait. */
        public static final int device_wait = 2131427991;

        /** String resource for dialog_cert_expires. */
        public static final int dialog_cert_expires = 2131427992;

        /** String resource for dialog_cert_fingerprint. */
        public static final int dialog_cert_fingerprint = 2131427993;

        /** String resource for dialog_cert_issue_date. */
        public static final int dialog_cert_issue_date = 2131427994;

        /** String resource for dialog_cert_issuer. */
        public static final int dialog_cert_issuer = 2131427995;

        /** String resource for dialog_cert_subject. */
        public static final int dialog_cert_subject = 2131427996;

        /** String resource for dialog_cert_title. */
        public static final int dialog_cert_title = 2131427997;

        /** String resource for dialog_connect_chatroom_message. */
        public static final int dialog_connect_chatroom_message = 2131427998;

        /** String resource for dialog_connect_chatroom_title. */
        public static final int dialog_connect_chatroom_title = 2131427999;

        /** String resource for dialog_conversation_title. */
        public static final int dialog_conversation_title = 2131428000;

        /** String resource for dialog_settings_choose_background_body. */
        public static final int dialog_settings_choose_background_body = 2131428001;

        /** String resource for dialog_settings_choose_background_picker. */
        public static final int dialog_settings_choose_background_picker = 2131428002;

        /** String resource for dialog_settings_choose_background_title. */
        public static final int dialog_settings_choose_background_title = 2131428003;

        /** String resource for disconnected. */
        public static final int disconnected = 2131428004;

        /** String resource for disconnected_warning. */
        public static final int disconnected_warning = 2131428005;

        /** String resource for do_quiz. */
        public static final int do_quiz = 2131428006;

        /** String resource for do_rekey. */
        public static final int do_rekey = 2131428007;

        /** String resource for do_srv_lookup. */
        public static final int do_srv_lookup = 2131428008;

        /** String resource for do_task_get_praise. */
        public static final int do_task_get_praise = 2131428009;

        /** String resource for do_work. */
        public static final int do_work = 2131428010;

        /** String resource for domain_not_supported. */
        public static final int domain_not_supported = 2131428011;

        /** String resource for douban. */
        public static final int douban = 2131428012;

        /** String resource for download_queued. */
        public static final int download_queued = 2131428013;

        /** String resource for downloading_and_caching. */
        public static final int downloading_and_caching = 2131428014;

        /** String resource for dropbox. */
        public static final int dropbox = 2131428015;

        /** String resource for edit_address. */
        public static final int edit_address = 2131428016;

        /** String resource for edit_address_city. */
        public static final int edit_address_city = 2131428017;

        /** String resource for edit_address_detail_address. */
        public static final int edit_address_detail_address = 2131428018;

        /** String resource for edit_nick. */
        public static final int edit_nick = 2131428019;

        /** String resource for edit_nick_tip. */
        public static final int edit_nick_tip = 2131428020;

        /** String resource for edit_praise_record. */
        public static final int edit_praise_record = 2131428021;

        /** String resource for email. */
        public static final int email = 2131428022;

        /** String resource for empty_account_message. */
        public static final int empty_account_message = 2131428023;

        /** String resource for empty_chat_list. */
        public static final int empty_chat_list = 2131428024;

        /** String resource for empty_contact_group. */
        public static final int empty_contact_group = 2131428025;

        /** String resource for empty_contact_list. */
        public static final int empty_contact_list = 2131428026;

        /** String resource for empty_conversation_group. */
        public static final int empty_conversation_group = 2131428027;

        /** String resource for encryption_and_anonymity_title. */
        public static final int encryption_and_anonymity_title = 2131428028;

        /** String resource for end_chat_and_delete. */
        public static final int end_chat_and_delete = 2131428029;

        /** String resource for end_chat_summary. */
        public static final int end_chat_summary = 2131428030;

        /** String resource for end_chat_title. */
        public static final int end_chat_title = 2131428031;

        /** String resource for enter_pass. */
        public static final int enter_pass = 2131428032;

        /** String resource for eraser_count_limit. */
        public static final int eraser_count_limit = 2131428033;

        /** String resource for err_otr_share_no_encryption. */
        public static final int err_otr_share_no_encryption = 2131428034;

        /** String resource for error. */
        public static final int error = 2131428035;

        /** String resource for error_account_password_mismatch. */
        public static final int error_account_password_mismatch = 2131428036;

        /** String resource for error_account_settings_port. */
        public static final int error_account_settings_port = 2131428037;

        /** String resource for error_account_settings_priority. */
        public static final int error_account_settings_priority = 2131428038;

        /** String resource for error_chat_file_transfer_body. */
        public static final int error_chat_file_transfer_body = 2131428039;

        /** String resource for error_chat_file_transfer_title. */
        public static final int error_chat_file_transfer_title = 2131428040;

        /** String resource for error_grade_null. */
        public static final int error_grade_null = 2131428041;

        /** String resource for error_prefix. */
        public static final int error_prefix = 2131428042;

        /** String resource for error_province_null. */
        public static final int error_province_null = 2131428043;

        /** String resource for error_pwd_again_null. */
        public static final int error_pwd_again_null = 2131428044;

        /** String resource for error_pwd_not_same. */
        public static final int error_pwd_not_same = 2131428045;

        /** String resource for error_qiniu_dns. */
        public static final int error_qiniu_dns = 2131428046;

        /** String resource for error_receiver_address_null. */
        public static final int error_receiver_address_null = 2131428047;

        /** String resource for error_receiver_city_null. */
        public static final int error_receiver_city_null = 2131428048;

        /** String resource for error_receiver_name_null. */
        public static final int error_receiver_name_null = 2131428049;

        /** String resource for error_receiver_phone_null. */
        public static final int error_receiver_phone_null = 2131428050;

        /** String resource for error_reestablish_connection. */
        public static final int error_reestablish_connection = 2131428051;

        /** String resource for error_reg_phone_not_valid. */
        public static final int error_reg_phone_not_valid = 2131428052;

        /** String resource for error_reg_phone_null. */
        public static final int error_reg_phone_null = 2131428053;

        /** String resource for error_reg_pwd_not_valid. */
        public static final int error_reg_pwd_not_valid = 2131428054;

        /** String resource for error_reg_pwd_null. */
        public static final int error_reg_pwd_null = 2131428055;

        /** String resource for error_set_pwd_suc. */
        public static final int error_set_pwd_suc = 2131428056;

        /** String resource for error_suspended_connection. */
        public static final int error_suspended_connection = 2131428057;

        /** String resource for error_tip_net_error. */
        public static final int error_tip_net_error = 2131428058;

        /** String resource for error_verify_code_null. */
        public static final int error_verify_code_null = 2131428059;

        /** String resource for error_welcome_database. */
        public static final int error_welcome_database = 2131428060;

        /** String resource for evernote. */
        public static final int evernote = 2131428061;

        /** String resource for exam_attr_answer. */
        public static final int exam_attr_answer = 2131428062;

        /** String resource for exam_attr_answer_default. */
        public static final int exam_attr_answer_default = 2131428063;

        /** String resource for exam_attr_choice. */
        public static final int exam_attr_choice = 2131428064;

        /** String resource for exam_attr_choice_key. */
        public static final int exam_attr_choice_key = 2131428065;

        /** String resource for exam_attr_like. */
        public static final int exam_attr_like = 2131428066;

        /** String resource for exam_attr_like_key. */
        public static final int exam_attr_like_key = 2131428067;

        /** String resource for exam_attr_like_value. */
        public static final int exam_attr_like_value = 2131428068;

        /** String resource for exam_attr_time. */
        public static final int exam_attr_time = 2131428069;

        /** String resource for exam_attr_time_key. */
        public static final int exam_attr_time_key = 2131428070;

        /** String resource for exam_attr_winner. */
        public static final int exam_attr_winner = 2131428071;

        /** String resource for exam_attr_winner_time. */
        public static final int exam_attr_winner_time = 2131428072;

        /** String resource for exam_button_flower. */
        public static final int exam_button_flower = 2131428073;

        /** String resource for exam_type_check. */
        public static final int exam_type_check = 2131428074;

        /** String resource for exam_type_choice. */
        public static final int exam_type_choice = 2131428075;

        /** String resource for exam_type_race. */
        public static final int exam_type_race = 2131428076;

        /** String resource for export. */
        public static final int export = 2131428077;

        /** String resource for export_media. */
        public static final int export_media = 2131428078;

        /** String resource for export_media_file_to. */
        public static final int export_media_file_to = 2131428079;

        /** String resource for facebook. */
        public static final int facebook = 2131428080;

        /** String resource for facebookmessenger. */
        public static final int facebookmessenger = 2131428081;

        /** String resource for favour_info. */
        public static final int favour_info = 2131428082;

        /** String resource for feedback_report. */
        public static final int feedback_report = 2131428083;

        /** String resource for feedback_send. */
        public static final int feedback_send = 2131428084;

        /** String resource for feedback_tips. */
        public static final int feedback_tips = 2131428085;

        /** String resource for field_course_price. */
        public static final int field_course_price = 2131428086;

        /** String resource for field_course_type. */
        public static final int field_course_type = 2131428087;

        /** String resource for file_notify_text. */
        public static final int file_notify_text = 2131428088;

        /** String resource for file_transfer. */
        public static final int file_transfer = 2131428089;

        /** String resource for filter_grade. */
        public static final int filter_grade = 2131428090;

        /** String resource for filter_subject. */
        public static final int filter_subject = 2131428091;

        /** String resource for filter_type. */
        public static final int filter_type = 2131428092;

        /** String resource for fingerprint_for_. */
        public static final int fingerprint_for_ = 2131428093;

        /** String resource for fingerprint_for_you. */
        public static final int fingerprint_for_you = 2131428094;

        /** String resource for finish. */
        public static final int finish = 2131428095;

        /** String resource for finish_work. */
        public static final int finish_work = 2131428096;

        /** String resource for flickr. */
        public static final int flickr = 2131428097;

        /** String resource for flower. */
        public static final int flower = 2131428098;

        /** String resource for forced_logout. */
        public static final int forced_logout = 2131428099;

        /** String resource for foreground_service_summary. */
        public static final int foreground_service_summary = 2131428100;

        /** String resource for foreground_service_title. */
        public static final int foreground_service_title = 2131428101;

        /** String resource for format_date_month_day_hour_min. */
        public static final int format_date_month_day_hour_min = 2131428102;

        /** String resource for format_date_year_month. */
        public static final int format_date_year_month = 2131428103;

        /** String resource for foursquare. */
        public static final int foursquare = 2131428104;

        /** String resource for free. */
        public static final int free = 2131428105;

        /** String resource for general_error. */
        public static final int general_error = 2131428106;

        /** String resource for gift_bag_send_tips_1. */
        public static final int gift_bag_send_tips_1 = 2131428107;

        /** String resource for gift_bag_send_tips_2. */
        public static final int gift_bag_send_tips_2 = 2131428108;

        /** String resource for gift_bag_send_tips_3. */
        public static final int gift_bag_send_tips_3 = 2131428109;

        /** String resource for gift_exchange. */
        public static final int gift_exchange = 2131428110;

        /** String resource for gift_exchange_null. */
        public static final int gift_exchange_null = 2131428111;

        /** String resource for gift_exchange_phone. */
        public static final int gift_exchange_phone = 2131428112;

        /** String resource for gift_exchange_phone_input. */
        public static final int gift_exchange_phone_input = 2131428113;

        /** String resource for gift_exchange_qq. */
        public static final int gift_exchange_qq = 2131428114;

        /** String resource for gift_exchange_qq_input. */
        public static final int gift_exchange_qq_input = 2131428115;

        /** String resource for gift_exchange_suc. */
        public static final int gift_exchange_suc = 2131428116;

        /** String resource for gift_exchange_suc_arrive_tip. */
        public static final int gift_exchange_suc_arrive_tip = 2131428117;

        /** String resource for gift_exchange_suc_congratulations. */
        public static final int gift_exchange_suc_congratulations = 2131428118;

        /** String resource for gift_exchange_success. */
        public static final int gift_exchange_success = 2131428119;

        /** String resource for gift_info_address. */
        public static final int gift_info_address = 2131428120;

        /** String resource for gift_info_exchange_time. */
        public static final int gift_info_exchange_time = 2131428121;

        /** String resource for gift_info_introduce. */
        public static final int gift_info_introduce = 2131428122;

        /** String resource for gift_info_name. */
        public static final int gift_info_name = 2131428123;

        /** String resource for gift_info_phone. */
        public static final int gift_info_phone = 2131428124;

        /** String resource for gift_info_receiver. */
        public static final int gift_info_receiver = 2131428125;

        /** String resource for gift_info_status. */
        public static final int gift_info_status = 2131428126;

        /** String resource for gift_novice_suc. */
        public static final int gift_novice_suc = 2131428127;

        /** String resource for gift_receiver_city. */
        public static final int gift_receiver_city = 2131428128;

        /** String resource for gift_receiver_city_hint. */
        public static final int gift_receiver_city_hint = 2131428129;

        /** String resource for gift_receiver_detail_address. */
        public static final int gift_receiver_detail_address = 2131428130;

        /** String resource for gift_receiver_detail_address_hint. */
        public static final int gift_receiver_detail_address_hint = 2131428131;

        /** String resource for gift_receiver_name. */
        public static final int gift_receiver_name = 2131428132;

        /** String resource for gift_receiver_name_hint. */
        public static final int gift_receiver_name_hint = 2131428133;

        /** String resource for gift_receiver_phone. */
        public static final int gift_receiver_phone = 2131428134;

        /** String resource for gift_receiver_phone_hint. */
        public static final int gift_receiver_phone_hint = 2131428135;

        /** String resource for gift_send_tips_1. */
        public static final int gift_send_tips_1 = 2131428136;

        /** String resource for gift_send_tips_2. */
        public static final int gift_send_tips_2 = 2131428137;

        /** String resource for gift_send_tips_3. */
        public static final int gift_send_tips_3 = 2131428138;

        /** String resource for gift_status_has_canceled. */
        public static final int gift_status_has_canceled = 2131428139;

        /** String resource for gift_status_has_locked. */
        public static final int gift_status_has_locked = 2131428140;

        /** String resource for gift_status_has_received. */
        public static final int gift_status_has_received = 2131428141;

        /** String resource for gift_status_has_sended. */
        public static final int gift_status_has_sended = 2131428142;

        /** String resource for gift_status_to_process. */
        public static final int gift_status_to_process = 2131428143;

        /** String resource for gold_assistant. */
        public static final int gold_assistant = 2131428144;

        /** String resource for google_account. */
        public static final int google_account = 2131428145;

        /** String resource for google_plus_client_inavailable. */
        public static final int google_plus_client_inavailable = 2131428146;

        /** String resource for googleplus. */
        public static final int googleplus = 2131428147;

        /** String resource for grade_eight. */
        public static final int grade_eight = 2131428148;

        /** String resource for grade_five. */
        public static final int grade_five = 2131428149;

        /** String resource for grade_four. */
        public static final int grade_four = 2131428150;

        /** String resource for grade_nine. */
        public static final int grade_nine = 2131428151;

        /** String resource for grade_one. */
        public static final int grade_one = 2131428152;

        /** String resource for grade_senior_one. */
        public static final int grade_senior_one = 2131428153;

        /** String resource for grade_senior_three. */
        public static final int grade_senior_three = 2131428154;

        /** String resource for grade_senior_two. */
        public static final int grade_senior_two = 2131428155;

        /** String resource for grade_seven. */
        public static final int grade_seven = 2131428156;

        /** String resource for grade_six. */
        public static final int grade_six = 2131428157;

        /** String resource for grade_three. */
        public static final int grade_three = 2131428158;

        /** String resource for grade_two. */
        public static final int grade_two = 2131428159;

        /** String resource for group_chat_invite_notify_text. */
        public static final int group_chat_invite_notify_text = 2131428160;

        /** String resource for guest_set_suc. */
        public static final int guest_set_suc = 2131428161;

        /** String resource for guest_tip1. */
        public static final int guest_tip1 = 2131428162;

        /** String resource for guest_tip2. */
        public static final int guest_tip2 = 2131428163;

        /** String resource for head_left_category. */
        public static final int head_left_category = 2131428164;

        /** String resource for head_right_service. */
        public static final int head_right_service = 2131428165;

        /** String resource for head_right_test_lesson. */
        public static final int head_right_test_lesson = 2131428166;

        /** String resource for heartbeat_interval_summary. */
        public static final int heartbeat_interval_summary = 2131428167;

        /** String resource for heartbeat_interval_title. */
        public static final int heartbeat_interval_title = 2131428168;

        /** String resource for help_assistant_busy. */
        public static final int help_assistant_busy = 2131428169;

        /** String resource for help_emergency_name. */
        public static final int help_emergency_name = 2131428170;

        /** String resource for help_emergency_phone. */
        public static final int help_emergency_phone = 2131428171;

        /** String resource for help_emergency_result. */
        public static final int help_emergency_result = 2131428172;

        /** String resource for help_emergency_title. */
        public static final int help_emergency_title = 2131428173;

        /** String resource for help_method_doc. */
        public static final int help_method_doc = 2131428174;

        /** String resource for help_method_emergency. */
        public static final int help_method_emergency = 2131428175;

        /** String resource for help_method_phone. */
        public static final int help_method_phone = 2131428176;

        /** String resource for help_title. */
        public static final int help_title = 2131428177;

        /** String resource for hide_offline_contacts. */
        public static final int hide_offline_contacts = 2131428178;

        /** String resource for hint_multi_choice. */
        public static final int hint_multi_choice = 2131428179;

        /** String resource for hint_one_lesson. */
        public static final int hint_one_lesson = 2131428180;

        /** String resource for hint_please_descripe_your_status. */
        public static final int hint_please_descripe_your_status = 2131428181;

        /** String resource for hint_please_input_contact. */
        public static final int hint_please_input_contact = 2131428182;

        /** String resource for hint_please_input_question. */
        public static final int hint_please_input_question = 2131428183;

        /** String resource for homework_action_result. */
        public static final int homework_action_result = 2131428184;

        /** String resource for homework_action_start. */
        public static final int homework_action_start = 2131428185;

        /** String resource for homework_action_submit. */
        public static final int homework_action_submit = 2131428186;

        /** String resource for homework_list_all. */
        public static final int homework_list_all = 2131428187;

        /** String resource for homework_list_todo. */
        public static final int homework_list_todo = 2131428188;

        /** String resource for homework_status0. */
        public static final int homework_status0 = 2131428189;

        /** String resource for homework_status1. */
        public static final int homework_status1 = 2131428190;

        /** String resource for homework_status2. */
        public static final int homework_status2 = 2131428191;

        /** String resource for homework_status3. */
        public static final int homework_status3 = 2131428192;

        /** String resource for homework_status4. */
        public static final int homework_status4 = 2131428193;

        /** String resource for homework_status5. */
        public static final int homework_status5 = 2131428194;

        /** String resource for homework_status_correct. */
        public static final int homework_status_correct = 2131428195;

        /** String resource for homework_status_submit. */
        public static final int homework_status_submit = 2131428196;

        /** String resource for homework_status_submit_1. */
        public static final int homework_status_submit_1 = 2131428197;

        /** String resource for homework_status_submit_2. */
        public static final int homework_status_submit_2 = 2131428198;

        /** String resource for homework_status_upload. */
        public static final int homework_status_upload = 2131428199;

        /** String resource for host_label. */
        public static final int host_label = 2131428200;

        /** String resource for how_encrypted_chats_are_started. */
        public static final int how_encrypted_chats_are_started = 2131428201;

        /** String resource for http. */
        public static final int http = 2131428202;

        /** String resource for huanggang_teacher. */
        public static final int huanggang_teacher = 2131428203;

        /** String resource for i_could_not_decrypt_the_message_you_sent. */
        public static final int i_could_not_decrypt_the_message_you_sent = 2131428204;

        /** String resource for i_have_an_existing_xmpp_account. */
        public static final int i_have_an_existing_xmpp_account = 2131428205;

        /** String resource for i_need_a_burner_one_time_throwaway_account_. */
        public static final int i_need_a_burner_one_time_throwaway_account_ = 2131428206;

        /** String resource for i_need_a_new_account. */
        public static final int i_need_a_new_account = 2131428207;

        /** String resource for i_want_to_chat_on_my_local_wifi_network_bonjour_zeroconf_. */
        public static final int i_want_to_chat_on_my_local_wifi_network_bonjour_zeroconf_ = 2131428208;

        /** String resource for i_want_to_chat_using_my_google_account. */
        public static final int i_want_to_chat_using_my_google_account = 2131428209;

        /** String resource for im_hint_disconnected. */
        public static final int im_hint_disconnected = 2131428210;

        /** String resource for im_label. */
        public static final int im_label = 2131428211;

        /** String resource for input_contact_label. */
        public static final int input_contact_label = 2131428212;

        /** String resource for instagram. */
        public static final int instagram = 2131428213;

        /** String resource for instagram_client_inavailable. */
        public static final int instagram_client_inavailable = 2131428214;

        /** String resource for install_orbot_. */
        public static final int install_orbot_ = 2131428215;

        /** String resource for instapager_email_or_password_incorrect. */
        public static final int instapager_email_or_password_incorrect = 2131428216;

        /** String resource for instapager_login_html. */
        public static final int instapager_login_html = 2131428217;

        /** String resource for instapaper. */
        public static final int instapaper = 2131428218;

        /** String resource for instapaper_email. */
        public static final int instapaper_email = 2131428219;

        /** String resource for instapaper_login. */
        public static final int instapaper_login = 2131428220;

        /** String resource for instapaper_logining. */
        public static final int instapaper_logining = 2131428221;

        /** String resource for instapaper_pwd. */
        public static final int instapaper_pwd = 2131428222;

        /** String resource for internal_server_error. */
        public static final int internal_server_error = 2131428223;

        /** String resource for invalid_password. */
        public static final int invalid_password = 2131428224;

        /** String resource for invitation_prompt. */
        public static final int invitation_prompt = 2131428225;

        /** String resource for invitation_sent_prompt. */
        public static final int invitation_sent_prompt = 2131428226;

        /** String resource for invite_code. */
        public static final int invite_code = 2131428227;

        /** String resource for invite_code_tip. */
        public static final int invite_code_tip = 2131428228;

        /** String resource for invite_instruction. */
        public static final int invite_instruction = 2131428229;

        /** String resource for invite_label. */
        public static final int invite_label = 2131428230;

        /** String resource for item_order_contract. */
        public static final int item_order_contract = 2131428231;

        /** String resource for item_order_grade. */
        public static final int item_order_grade = 2131428232;

        /** String resource for item_order_price. */
        public static final int item_order_price = 2131428233;

        /** String resource for item_order_subject. */
        public static final int item_order_subject = 2131428234;

        /** String resource for item_order_time. */
        public static final int item_order_time = 2131428235;

        /** String resource for jump_sec. */
        public static final int jump_sec = 2131428236;

        /** String resource for kaixin. */
        public static final int kaixin = 2131428237;

        /** String resource for kakaostory. */
        public static final int kakaostory = 2131428238;

        /** String resource for kakaostory_client_inavailable. */
        public static final int kakaostory_client_inavailable = 2131428239;

        /** String resource for kakaotalk. */
        public static final int kakaotalk = 2131428240;

        /** String resource for kakaotalk_client_inavailable. */
        public static final int kakaotalk_client_inavailable = 2131428241;

        /** String resource for keep. */
        public static final int keep = 2131428242;

        /** String resource for keep_files. */
        public static final int keep_files = 2131428243;

        /** String resource for keep_me_signed_in. */
        public static final int keep_me_signed_in = 2131428244;

        /** String resource for label_client_type. */
        public static final int label_client_type = 2131428245;

        /** String resource for label_fingerprint_local. */
        public static final int label_fingerprint_local = 2131428246;

        /** String resource for label_fingerprint_remote. */
        public static final int label_fingerprint_remote = 2131428247;

        /** String resource for label_password. */
        public static final int label_password = 2131428248;

        /** String resource for label_status. */
        public static final int label_status = 2131428249;

        /** String resource for label_username. */
        public static final int label_username = 2131428250;

        /** String resource for laiwang. */
        public static final int laiwang = 2131428251;

        /** String resource for laiwang_client_inavailable. */
        public static final int laiwang_client_inavailable = 2131428252;

        /** String resource for laiwangmoments. */
        public static final int laiwangmoments = 2131428253;

        /** String resource for landing_page_title. */
        public static final int landing_page_title = 2131428254;

        /** String resource for lesson_alarm_enter. */
        public static final int lesson_alarm_enter = 2131428255;

        /** String resource for lesson_alarm_ignore. */
        public static final int lesson_alarm_ignore = 2131428256;

        /** String resource for lesson_change_host. */
        public static final int lesson_change_host = 2131428257;

        /** String resource for lesson_exit. */
        public static final int lesson_exit = 2131428258;

        /** String resource for lesson_have_finished. */
        public static final int lesson_have_finished = 2131428259;

        /** String resource for lesson_image_loading. */
        public static final int lesson_image_loading = 2131428260;

        /** String resource for lesson_init_audio_connecting. */
        public static final int lesson_init_audio_connecting = 2131428261;

        /** String resource for lesson_init_audio_prepared. */
        public static final int lesson_init_audio_prepared = 2131428262;

        /** String resource for lesson_init_audio_preparing. */
        public static final int lesson_init_audio_preparing = 2131428263;

        /** String resource for lesson_init_draw_connected. */
        public static final int lesson_init_draw_connected = 2131428264;

        /** String resource for lesson_init_draw_connecting. */
        public static final int lesson_init_draw_connecting = 2131428265;

        /** String resource for lesson_init_draw_error. */
        public static final int lesson_init_draw_error = 2131428266;

        /** String resource for lesson_init_draw_prepared. */
        public static final int lesson_init_draw_prepared = 2131428267;

        /** String resource for lesson_init_draw_preparing. */
        public static final int lesson_init_draw_preparing = 2131428268;

        /** String resource for lesson_init_draw_reconnecting. */
        public static final int lesson_init_draw_reconnecting = 2131428269;

        /** String resource for lesson_init_draw_switching. */
        public static final int lesson_init_draw_switching = 2131428270;

        /** String resource for lesson_item_lesson_end. */
        public static final int lesson_item_lesson_end = 2131428271;

        /** String resource for lesson_item_lesson_going. */
        public static final int lesson_item_lesson_going = 2131428272;

        /** String resource for lesson_item_lesson_not_start. */
        public static final int lesson_item_lesson_not_start = 2131428273;

        /** String resource for lesson_leave_channel. */
        public static final int lesson_leave_channel = 2131428274;

        /** String resource for lesson_not_start. */
        public static final int lesson_not_start = 2131428275;

        /** String resource for lesson_opt_go_on. */
        public static final int lesson_opt_go_on = 2131428276;

        /** String resource for lesson_opt_playback. */
        public static final int lesson_opt_playback = 2131428277;

        /** String resource for lesson_opt_start_lesson. */
        public static final int lesson_opt_start_lesson = 2131428278;

        /** String resource for lesson_play_error. */
        public static final int lesson_play_error = 2131428279;

        /** String resource for lesson_pre_test. */
        public static final int lesson_pre_test = 2131428280;

        /** String resource for lesson_small_button_passing. */
        public static final int lesson_small_button_passing = 2131428281;

        /** String resource for lesson_small_button_result. */
        public static final int lesson_small_button_result = 2131428282;

        /** String resource for lesson_small_button_target. */
        public static final int lesson_small_button_target = 2131428283;

        /** String resource for lesson_small_champion. */
        public static final int lesson_small_champion = 2131428284;

        /** String resource for lesson_small_choice_correct. */
        public static final int lesson_small_choice_correct = 2131428285;

        /** String resource for lesson_small_choice_error. */
        public static final int lesson_small_choice_error = 2131428286;

        /** String resource for lesson_small_choice_ok. */
        public static final int lesson_small_choice_ok = 2131428287;

        /** String resource for lesson_small_choice_wait. */
        public static final int lesson_small_choice_wait = 2131428288;

        /** String resource for lesson_small_race_champion. */
        public static final int lesson_small_race_champion = 2131428289;

    
		/**
		 * 0x7f0b06f8 is entry 0x6F8 (1784), or 2131427328 + 1784 = 2131429112 in decimal. From
		 * here on the fields have no comment of their own but follow the same rule.
		 * title_quiz_feedback_suc comes just before title_quiz_knowlage because 'f' sorts before
		 * 'k', so their entries differ by one.
		 */
		public static final int title_quiz_feedback_suc = 0x7f0b06f8;
		public static final int title_quiz_knowlage = 0x7f0b06f9;
		public static final int title_quiz_online = 0x7f0b06fa;
		public static final int title_quiz_photo = 0x7f0b06fb;
		public static final int title_quiz_result = 0x7f0b06fc;
		public static final int title_quiz_result_phone_time = 0x7f0b06fd;
		public static final int title_receiver_address = 0x7f0b06fe;
		public static final int title_select_quiz_mode = 0x7f0b06ff;
		public static final int title_service_consult = 0x7f0b0700;
		/**
		 * tls_verification (0x701) comes after title_service_consult (0x700) because at the second
		 * letter 'l' sorts after 'i'. It comes before to_distinguish… (0x702) because 'l' sorts
		 * before 'o'. Where a name lands in this list depends on its spelling, not its topic.
		 */
		public static final int tls_verification = 0x7f0b0701;
		public static final int to_distinguish_this_connection_from_other_clients_that_are_also_logged_in = 0x7f0b0702;
		public static final int toast_appoint_suc = 0x7f0b0703;
		public static final int toast_buy_suc = 0x7f0b0704;
		public static final int toast_chat_copied_to_clipboard = 0x7f0b0705;
		public static final int toast_contact_emptey = 0x7f0b0706;
		public static final int toast_please_select = 0x7f0b0707;
		public static final int toast_question_submited = 0x7f0b0708;
		public static final int toast_reg_suc = 0x7f0b0709;
		/**
		 * today (0x70a) and tomorrow (0x70b) are neighbours only because no other name sorts
		 * between them, while yesterday sits far away at 0x76e. Code that steps through
		 * relative-day labels has to name each constant; adding an offset to one of them does not
		 * work.
		 */
		public static final int today = 0x7f0b070a;
		public static final int tomorrow = 0x7f0b070b;
		public static final int total_favour = 0x7f0b070c;
		public static final int transfer_complete = 0x7f0b070d;
		public static final int transfer_in_progress = 0x7f0b070e;
		public static final int transport_encryption = 0x7f0b070f;
		public static final int trial_appoint = 0x7f0b0710;
		public static final int trial_appoint2 = 0x7f0b0711;
		public static final int trial_appointed = 0x7f0b0712;
		public static final int trial_cancel = 0x7f0b0713;
		public static final int trial_cancel_tip = 0x7f0b0714;
		public static final int trial_course = 0x7f0b0715;
		public static final int trial_enter = 0x7f0b0716;
		public static final int trial_lesson = 0x7f0b0717;
		public static final int tumblr = 0x7f0b0718;
		public static final int twitter = 0x7f0b0719;
		public static final int type_1v1 = 0x7f0b071a;
		public static final int unable_to_create_or_join_group_chat = 0x7f0b071b;
		public static final int unable_to_securely_share_this_file = 0x7f0b071c;
		public static final int unblock_contact_failed = 0x7f0b071d;
		public static final int unblock_contact_success = 0x7f0b071e;
		public static final int unknown_contact = 0x7f0b071f;
		public static final int unknown_user = 0x7f0b0720;
		public static final int use_dns_srv_to_find_actual_xmpp_server_from_domain_name = 0x7f0b0721;
		public static final int use_login_button = 0x7f0b0722;
		public static final int use_tor = 0x7f0b0723;
		public static final int user_buy_count = 0x7f0b0724;
		public static final int user_total = 0x7f0b0725;
		public static final int verify_key_ = 0x7f0b0726;
		public static final int verify_that_the_certificate_is_trusted = 0x7f0b0727;
		/**
		 * version_dev (0x728), version_release (0x72b) and version_test (0x72c) are not
		 * consecutive, because version_newest_toast and version_not_supported sort between dev and
		 * release. A choice among the three by offset from version_dev would land on one of those
		 * two instead.
		 */
		public static final int version_dev = 0x7f0b0728;
		public static final int version_newest_toast = 0x7f0b0729;
		public static final int version_not_supported = 0x7f0b072a;
		public static final int version_release = 0x7f0b072b;
		public static final int version_test = 0x7f0b072c;
		public static final int version_update_cancel = 0x7f0b072d;
		public static final int version_update_content_default = 0x7f0b072e;
		public static final int version_update_content_force = 0x7f0b072f;
		public static final int version_update_ok = 0x7f0b0730;
		/**
		 * video is 0x731, and the longer video_panel_… names start right after it at 0x732. A bare
		 * name sorts ahead of every name that extends it, so a base name always comes first within
		 * its own family.
		 */
		public static final int video = 0x7f0b0731;
		public static final int video_panel_confirm_control_close_video_message = 0x7f0b0732;
		public static final int video_panel_confirm_control_open_video_message = 0x7f0b0733;
		public static final int video_panel_confirm_open_video_message = 0x7f0b0734;
		public static final int video_panel_consultant = 0x7f0b0735;
		public static final int video_panel_consultant_presence_invoice = 0x7f0b0736;
		public static final int video_panel_consultant_presence_normal = 0x7f0b0737;
		public static final int video_panel_consultant_video_off = 0x7f0b0738;
		public static final int video_panel_consultant_video_on = 0x7f0b0739;
		public static final int video_panel_float_window_permission_needed = 0x7f0b073a;
		public static final int video_panel_me = 0x7f0b073b;
		public static final int video_panel_status_mute = 0x7f0b073c;
		public static final int video_panel_status_offline = 0x7f0b073d;
		public static final int video_panel_status_online = 0x7f0b073e;
		public static final int video_panel_teacher = 0x7f0b073f;
		public static final int view_constract = 0x7f0b0740;
		public static final int view_details = 0x7f0b0741;
		public static final int vkontakte = 0x7f0b0742;
		public static final int wait = 0x7f0b0743;
		public static final int wants_to_send_you_the_file = 0x7f0b0744;
		public static final int warning_alpha = 0x7f0b0745;
		public static final int warning_pinned_cert_mismatch = 0x7f0b0746;
		public static final int warning_tor_connect = 0x7f0b0747;
		public static final int warning_weak_crypto = 0x7f0b0748;
		public static final int wbxml = 0x7f0b0749;
		public static final int website = 0x7f0b074a;
		public static final int wechat = 0x7f0b074b;
		public static final int wechat_client_inavailable = 0x7f0b074c;
		public static final int wechatfavorite = 0x7f0b074d;
		public static final int wechatmoments = 0x7f0b074e;
		/**
		 * The weekday labels run fri, mon, sat, sun, thu, tue, wed, entries 0x74f to 0x755, which
		 * is alphabetical order, not calendar order. Mapping a day number to a label as week_mon +
		 * n gives the wrong text: week_mon + 1 is 0x751, which is week_sat. Only a table that
		 * lists each constant explicitly keeps day and label matched.
		 */
		public static final int week_fri = 0x7f0b074f;
		public static final int week_mon = 0x7f0b0750;
		public static final int week_sat = 0x7f0b0751;
		public static final int week_sun = 0x7f0b0752;
		public static final int week_thu = 0x7f0b0753;
		public static final int week_tue = 0x7f0b0754;
		public static final int week_wed = 0x7f0b0755;
		public static final int weibo_oauth_regiseter = 0x7f0b0756;
		public static final int weibo_upload_content = 0x7f0b0757;
		public static final int welcome_about = 0x7f0b0758;
		public static final int welcome_account = 0x7f0b0759;
		public static final int welcome_first = 0x7f0b075a;
		public static final int welcome_skip = 0x7f0b075b;
		public static final int what_lesson_progress = 0x7f0b075c;
		public static final int whatsapp = 0x7f0b075d;
		public static final int whatsapp_client_inavailable = 0x7f0b075e;
		public static final int wifi_not_connected_error = 0x7f0b075f;
		public static final int wo_perm_desc = 0x7f0b0760;
		public static final int wo_perm_label = 0x7f0b0761;
		public static final int work_recall = 0x7f0b0762;
		public static final int work_result = 0x7f0b0763;
		public static final int work_score = 0x7f0b0764;
		public static final int work_years = 0x7f0b0765;
		public static final int write_homework = 0x7f0b0766;
		public static final int xml = 0x7f0b0767;
		public static final int xmpp_resource = 0x7f0b0768;
		public static final int xmpp_resource_prio_summary = 0x7f0b0769;
		public static final int xmpp_resource_prio_title = 0x7f0b076a;
		public static final int yb_optional = 0x7f0b076b;
		/**
		 * StringIds.year (0x7F0B076C, 2131429228) and ViewIds.year (2131166732, 0x7F07060C) share
		 * a name but have different type bytes, 0x0B and 0x07. The compiler accepts either one
		 * wherever an int fits, so the class qualifier is the only thing that makes a lookup land
		 * on the right kind of resource.
		 */
		public static final int year = 0x7f0b076c;
		public static final int yes = 0x7f0b076d;
		public static final int yesterday = 0x7f0b076e;
		public static final int yixin = 0x7f0b076f;
		public static final int yixin_client_inavailable = 0x7f0b0770;
		public static final int yixinmoments = 0x7f0b0771;
		public static final int you_must_have_orbot = 0x7f0b0772;
		public static final int you_received_an_unreadable_encrypted_message = 0x7f0b0773;
		public static final int youdao = 0x7f0b0774;
		/**
		 * This is the highest string entry, 0x775 (1909), which is 2131427328 + 1909 = 2131429237
		 * in decimal. With name-ordered numbering a new name takes the slot its spelling earns,
		 * not the next free one, and every name that sorts after it moves up. Callers should refer
		 * to these fields by name and never copy their numbers.
		 */
		public static final int your_keystore_is_corrupted_please_re_install_chatsecure_or_clear_data_for_the_app = 0x7f0b0775;
	
}

	/**
	 * Style and theme ids use type byte 0x0C. AboutText is 0x7F0C0000 = 2131492864, and each later
	 * name adds one. Capitalised names fill entries 0x00 to 0x5B, ending with TextGreenSmallx, and
	 * lower-case names start at 0x5C, again in ASCII order. These are the values that
	 * Activity.setTheme, a Dialog theme argument and ContextThemeWrapper take. A string or layout
	 * id passed there does not name a style.
	 */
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

	/**
	 * Each int[] here lists attribute ids (type byte 0x03) in ascending order, and each Name_attr
	 * constant is a position in the array with the same prefix, not an id.
	 * obtainStyledAttributes(set, WeekView) returns a TypedArray whose slot i holds the value for
	 * WeekView[i]. So WeekView_headerColumnBackground = 8 reads WeekView[8] = 0x7f03002a, which is
	 * Attr.headerColumnBackground (2130903082). The index constants are declared out of order
	 * across views, but each array's numbering starts again at 0. Inserting or reordering an
	 * element in an array shifts every later index for that view.
	 */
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



	/**
	 * Raw resource ids use type byte 0x0A: each value is 0x7F0A0000 (2131361792) plus the entry
	 * index. Resources.openRawResource takes an id like these and returns the file's bytes as an
	 * InputStream.
	 */
	public static final class RawIds {

		/**
		 * This is entry 0 of the raw range, 0x7F0A0000 = 2131361792. Each following constant adds
		 * one, up to 0x14, so the class holds 21 entries numbered 0 to 20 with no gaps.
		 */
		public static final int aliwx_itemmatch = 0x7f0a0000;
		public static final int aliwx_play_completed = 0x7f0a0001;
		public static final int aliwx_sent = 0x7f0a0002;
		/**
		 * The arimo group shows how suffixes sort: arimo (0x03), arimob (0x04), arimobi (0x05),
		 * arimoi (0x06). A name that is a prefix of another sorts first, and 'b' sorts before 'i'.
		 * The cousine and tinos groups below follow the same pattern, bare name first.
		 */
		public static final int arimo = 0x7f0a0003;
		public static final int arimob = 0x7f0a0004;
		public static final int arimobi = 0x7f0a0005;
		public static final int arimoi = 0x7f0a0006;
		public static final int cmaps = 0x7f0a0007;
		public static final int cmyk_rgb = 0x7f0a0008;
		public static final int cousine = 0x7f0a0009;
		public static final int cousineb = 0x7f0a000a;
		public static final int cousinebi = 0x7f0a000b;
		public static final int cousinei = 0x7f0a000c;
		public static final int leo_intro = 0x7f0a000d;
		public static final int rdf008 = 0x7f0a000e;
		public static final int rdf013 = 0x7f0a000f;
		public static final int tinos = 0x7f0a0010;
		public static final int tinosb = 0x7f0a0011;
		public static final int tinosbi = 0x7f0a0012;
		public static final int tinosi = 0x7f0a0013;
		/**
		 * umaps, 0x7F0A0014 (2131361812), is the highest raw entry. It sits thirteen entries above
		 * cmaps (0x07) only because 'c' and 'u' are far apart in the alphabet.
		 */
		public static final int umaps = 0x7f0a0014;
	}

	/**
	 * Layout ids use type byte 0x09, so each value is 0x7F090000 (2131296256) plus the entry
	 * index. Activity.setContentView and LayoutInflater.inflate take ids of this kind. All 251
	 * entries, 0x00 to 0xFA, follow in ASCII name order.
	 */
	public static final class LayoutIds {

		/**
		 * account_bg is entry 0, which is 0x7F090000 = 2131296256 in decimal.
		 */
		public static final int account_bg = 0x7f090000;
		public static final int activity_account_main = 0x7f090001;
		public static final int activity_activity_webview = 0x7f090002;
		public static final int activity_advertise = 0x7f090003;
		public static final int activity_capture = 0x7f090004;
		public static final int activity_capture_img = 0x7f090005;
		public static final int activity_course = 0x7f090006;
		public static final int activity_demo_im = 0x7f090007;
		public static final int activity_demo_ims = 0x7f090008;
		public static final int activity_demo_lesson = 0x7f090009;
		public static final int activity_demo_scale = 0x7f09000a;
		public static final int activity_freader = 0x7f09000b;
		public static final int activity_guide_page = 0x7f09000c;
		public static final int activity_lesson = 0x7f09000d;
		/**
		 * activity_lesson_open (0x0e) comes before activity_lesson_open_old (0x0f) and
		 * activity_lesson_open_teacher (0x10) because a name that is a prefix of another sorts
		 * first. Between the two longer names, 'o' sorts before 't'.
		 */
		public static final int activity_lesson_open = 0x7f09000e;
		public static final int activity_lesson_open_old = 0x7f09000f;
		public static final int activity_lesson_open_teacher = 0x7f090010;
		public static final int activity_lesson_player = 0x7f090011;
		public static final int activity_lesson_smallq = 0x7f090012;
		public static final int activity_lesson_tool = 0x7f090013;
		public static final int activity_login_splash = 0x7f090014;
		/**
		 * activity_main is entry 0x15 (21), so its decimal value is 2131296256 + 21 = 2131296277.
		 * This is the kind of value a setContentView call receives.
		 */
		public static final int activity_main = 0x7f090015;
		public static final int activity_media_player = 0x7f090016;
		public static final int activity_question = 0x7f090017;
		public static final int activity_reader = 0x7f090018;
		public static final int activity_register_splash = 0x7f090019;
		public static final int activity_share = 0x7f09001a;
		public static final int activity_taobao_item_grid = 0x7f09001b;
		public static final int activity_trial_lesson_list = 0x7f09001c;
		public static final int activity_video = 0x7f09001d;
		public static final int ali_sdk_login_web_view_widget = 0x7f09001e;
		public static final int aliwx_activity_at_msg_list = 0x7f09001f;
		public static final int aliwx_activity_send_at_msg_detail = 0x7f090020;
		public static final int aliwx_alert_dialog = 0x7f090021;
		public static final int aliwx_at_message_receive_item = 0x7f090022;
		public static final int aliwx_at_message_receive_item_title = 0x7f090023;
		public static final int aliwx_at_message_send_item = 0x7f090024;
		public static final int aliwx_audio_flipper_from = 0x7f090025;
		public static final int aliwx_audio_flipper_to = 0x7f090026;
		public static final int aliwx_chatting = 0x7f090027;
		public static final int aliwx_chatting_detail = 0x7f090028;
		public static final int aliwx_chatting_detail_from = 0x7f090029;
		public static final int aliwx_chatting_detail_grid = 0x7f09002a;
		public static final int aliwx_chatting_detail_item = 0x7f09002b;
		public static final int aliwx_chatting_detail_item_focus_item = 0x7f09002c;
		public static final int aliwx_chatting_detail_item_leftname = 0x7f09002d;
		public static final int aliwx_chatting_detail_item_sendstate = 0x7f09002e;
		public static final int aliwx_chatting_detail_item_time = 0x7f09002f;
		public static final int aliwx_chatting_detail_left_right_head = 0x7f090030;
		public static final int aliwx_chatting_detail_list = 0x7f090031;
		public static final int aliwx_chatting_detail_phrase_list = 0x7f090032;
		public static final int aliwx_chatting_detail_smily = 0x7f090033;
		public static final int aliwx_chatting_detail_smily_radio = 0x7f090034;
		public static final int aliwx_check_code = 0x7f090035;
		public static final int aliwx_cloud_chat_pwd_dialog = 0x7f090036;
		public static final int aliwx_cloud_pwd_settting_hint = 0x7f090037;
		public static final int aliwx_common_popup_bg = 0x7f090038;
		public static final int aliwx_common_simple_title = 0x7f090039;
		public static final int aliwx_contacts_header_layout = 0x7f09003a;
		public static final int aliwx_contacts_layout = 0x7f09003b;
		public static final int aliwx_conversation_custom_view_item = 0x7f09003c;
		public static final int aliwx_custom_item_without_head = 0x7f09003d;
		public static final int aliwx_empty_head_imageview = 0x7f09003e;
		public static final int aliwx_fragment_at_msg_list = 0x7f09003f;
		public static final int aliwx_fragment_send_at_message_detail = 0x7f090040;
		public static final int aliwx_gif_smily_item = 0x7f090041;
		public static final int aliwx_image_detail_fragment = 0x7f090042;
		public static final int aliwx_image_view = 0x7f090043;
		public static final int aliwx_imageview = 0x7f090044;
		public static final int aliwx_imageviewer = 0x7f090045;
		public static final int aliwx_member_item = 0x7f090046;
		public static final int aliwx_message = 0x7f090047;
		public static final int aliwx_message_item = 0x7f090048;
		public static final int aliwx_message_layout = 0x7f090049;
		public static final int aliwx_multi_image_player = 0x7f09004a;
		public static final int aliwx_multi_pick_album = 0x7f09004b;
		public static final int aliwx_multi_pick_album_item = 0x7f09004c;
		public static final int aliwx_multi_pick_gallery = 0x7f09004d;
		public static final int aliwx_multi_pick_gallery_item = 0x7f09004e;
		public static final int aliwx_pull_down_refresh_toast = 0x7f09004f;
		public static final int aliwx_pull_to_refresh_header = 0x7f090050;
		public static final int aliwx_record_dialog = 0x7f090051;
		public static final int aliwx_reply_bar_select = 0x7f090052;
		public static final int aliwx_search_text = 0x7f090053;
		public static final int aliwx_select_dialog = 0x7f090054;
		public static final int aliwx_select_dialog_item = 0x7f090055;
		public static final int aliwx_select_dialog_multichoice = 0x7f090056;
		public static final int aliwx_select_dialog_singlechoice = 0x7f090057;
		public static final int aliwx_send_at_msg_detail_contact_item = 0x7f090058;
		public static final int aliwx_sliding_tab_receive = 0x7f090059;
		public static final int aliwx_sliding_tab_send = 0x7f09005a;
		public static final int aliwx_smily_delete_button = 0x7f09005b;
		public static final int aliwx_smily_item = 0x7f09005c;
		public static final int aliwx_template_audio_item = 0x7f09005d;
		public static final int aliwx_template_cloud_auto_reply_item = 0x7f09005e;
		public static final int aliwx_template_custom_item = 0x7f09005f;
		public static final int aliwx_template_flex_grid_item = 0x7f090060;
		public static final int aliwx_template_flow_item = 0x7f090061;
		public static final int aliwx_template_horizontal_item = 0x7f090062;
		public static final int aliwx_template_image_text_item = 0x7f090063;
		public static final int aliwx_template_text_item = 0x7f090064;
		public static final int aliwx_template_vertical_item = 0x7f090065;
		public static final int aliwx_template_webview_item = 0x7f090066;
		public static final int aliwx_title_bar_shadow = 0x7f090067;
		public static final int aliwx_title_self_state = 0x7f090068;
		public static final int aliwx_tooltip_chatwindow = 0x7f090069;
		public static final int aliwx_tooltip_chatwindow_2 = 0x7f09006a;
		public static final int aliwx_tooltip_chatwindow_rec_funbar = 0x7f09006b;
		public static final int aliwx_tooltip_chatwindow_rec_text = 0x7f09006c;
		public static final int aliwx_tooltip_head = 0x7f09006d;
		public static final int aliwx_tooltip_popwindows = 0x7f09006e;
		public static final int aliwx_tribe_member_item = 0x7f09006f;
		public static final int aliwx_tribe_member_layout = 0x7f090070;
		public static final int answer_sheet = 0x7f090071;
		public static final int avatar_item = 0x7f090072;
		public static final int avatar_item2 = 0x7f090073;
		public static final int avatar_item_horizontal = 0x7f090074;
		public static final int avatar_item_horizontal_answer = 0x7f090075;
		public static final int avatar_item_horizontal_small = 0x7f090076;
		public static final int avatar_item_large = 0x7f090077;
		public static final int avatar_item_large2 = 0x7f090078;
		public static final int avatar_item_lesson_smallq = 0x7f090079;
		public static final int avatar_item_mini = 0x7f09007a;
		public static final int avatar_item_small = 0x7f09007b;
		public static final int book_item = 0x7f09007c;
		public static final int com_taobao_tae_sdk_progress_dialog = 0x7f09007d;
		public static final int com_taobao_tae_sdk_web_view_activity = 0x7f09007e;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback = 0x7f09007f;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback_titlebar = 0x7f090080;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback = 0x7f090081;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete = 0x7f090082;
		public static final int com_taobao_tae_sdk_web_view_menu = 0x7f090083;
		public static final int com_taobao_tae_sdk_web_view_menu_item = 0x7f090084;
		public static final int com_taobao_tae_sdk_web_view_title_bar = 0x7f090085;
		public static final int com_taobao_tea_sdk_web_view_actvity_selectpicturepopwindows = 0x7f090086;
		public static final int conversation_view = 0x7f090087;
		public static final int crop_image_view = 0x7f090088;
		public static final int custom_progressdialog = 0x7f090089;
		public static final int dialog_account_alert_dialog = 0x7f09008a;
		public static final int dialog_account_book_version = 0x7f09008b;
		public static final int dialog_account_head = 0x7f09008c;
		public static final int dialog_account_login = 0x7f09008d;
		public static final int dialog_account_phone = 0x7f09008e;
		public static final int dialog_account_reg = 0x7f09008f;
		public static final int dialog_account_set_pwd = 0x7f090090;
		public static final int dialog_appoint_custom_1v1 = 0x7f090091;
		public static final int dialog_appoint_sc = 0x7f090092;
		public static final int dialog_appoint_trial = 0x7f090093;
		public static final int dialog_apraise = 0x7f090094;
		public static final int dialog_apraise_item = 0x7f090095;
		public static final int dialog_apraise_result = 0x7f090096;
		public static final int dialog_assistant_detail_info = 0x7f090097;
		public static final int dialog_confirm = 0x7f090098;
		public static final int dialog_confirm_homework = 0x7f090099;
		public static final int dialog_confirm_order_1v1 = 0x7f09009a;
		public static final int dialog_confirm_order_sc = 0x7f09009b;
		public static final int dialog_confirm_smallq = 0x7f09009c;
		public static final int dialog_conversation = 0x7f09009d;
		public static final int dialog_crop_image = 0x7f09009e;
		public static final int dialog_device_info = 0x7f09009f;
		public static final int dialog_edit_address = 0x7f0900a0;
		public static final int dialog_edit_nick = 0x7f0900a1;
		public static final int dialog_gift = 0x7f0900a2;
		public static final int dialog_gift_desc = 0x7f0900a3;
		public static final int dialog_gift_detail_info = 0x7f0900a4;
		public static final int dialog_gift_exchange_suc = 0x7f0900a5;
		public static final int dialog_gift_exchange_virtual = 0x7f0900a6;
		public static final int dialog_gift_receiver_info = 0x7f0900a7;
		public static final int dialog_grid = 0x7f0900a8;
		/**
		 * LayoutIds.dialog_head (0x7F0900A9, 2131296425) and ColorIds.dialog_head (2130968671,
		 * 0x7F04005F) share a name. The first belongs in inflate and the second in getColor.
		 * Swapping them resolves a resource of the wrong type.
		 */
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
		public static final int dialog_package_info = 0x7f0900ba;
		public static final int dialog_pay = 0x7f0900bb;
		public static final int dialog_pay_bank = 0x7f0900bc;
		public static final int dialog_pay_scan = 0x7f0900bd;
		public static final int dialog_question = 0x7f0900be;
		public static final int dialog_question_banks = 0x7f0900bf;
		public static final int dialog_question_chart = 0x7f0900c0;
		public static final int dialog_question_check = 0x7f0900c1;
		public static final int dialog_question_race = 0x7f0900c2;
		public static final int dialog_question_result = 0x7f0900c3;
		public static final int dialog_reg_phone = 0x7f0900c4;
		public static final int dialog_reg_pwd = 0x7f0900c5;
		public static final int dialog_reg_text_book = 0x7f0900c6;
		public static final int dialog_schedule = 0x7f0900c7;
		public static final int dialog_select_media = 0x7f0900c8;
		public static final int dialog_selection = 0x7f0900c9;
		public static final int dialog_selection_vote = 0x7f0900ca;
		public static final int dialog_service_consult = 0x7f0900cb;
		public static final int dialog_service_items = 0x7f0900cc;
		public static final int dialog_service_qa = 0x7f0900cd;
		public static final int dialog_set_invite_code = 0x7f0900ce;
		public static final int dialog_setting = 0x7f0900cf;
		public static final int dialog_setting_about_us = 0x7f0900d0;
		public static final int dialog_setting_authority = 0x7f0900d1;
		public static final int dialog_setting_authority_item = 0x7f0900d2;
		public static final int dialog_teacher_detail_info = 0x7f0900d3;
		public static final int dialog_teacher_info = 0x7f0900d4;
		public static final int dialog_video = 0x7f0900d5;
		public static final int dialog_web_view = 0x7f0900d6;
		public static final int dialog_web_view_confirm = 0x7f0900d7;
		public static final int dialog_web_view_quiz = 0x7f0900d8;
		public static final int dialog_webview = 0x7f0900d9;
		public static final int dialog_webview_full = 0x7f0900da;
		public static final int downloading_view = 0x7f0900db;
		/**
		 * LayoutIds.empty_view (0x7F0900DC, 2131296476) names a layout file, while
		 * ViewIds.empty_view (2131165575, 0x7F070187) names a view inside a layout. Inflating with
		 * the first id and then calling findViewById with the second is a consistent pair.
		 * Swapped, each lookup gets an id carrying the other type byte.
		 */
		public static final int empty_view = 0x7f0900dc;
		public static final int expand_item_child = 0x7f0900dd;
		public static final int expand_item_group = 0x7f0900de;
		/**
		 * Same pairing as empty_view: this layout id is 0x7F0900DF (2131296479), and the view id
		 * of the same name in ViewIds is 2131165590 (0x7F070196).
		 */
		public static final int face_detect_view = 0x7f0900df;
		public static final int fragment_appoint = 0x7f0900e0;
		public static final int fragment_base = 0x7f0900e1;
		public static final int fragment_base_exp_list = 0x7f0900e2;
		public static final int fragment_course = 0x7f0900e3;
		public static final int fragment_course_item = 0x7f0900e4;
		public static final int fragment_course_list = 0x7f0900e5;
		public static final int fragment_grid = 0x7f0900e6;
		public static final int fragment_lesson_progress = 0x7f0900e7;
		public static final int fragment_list = 0x7f0900e8;
		public static final int fragment_login = 0x7f0900e9;
		public static final int fragment_mall = 0x7f0900ea;
		public static final int fragment_mine = 0x7f0900eb;
		public static final int fragment_mine_account = 0x7f0900ec;
		public static final int fragment_mine_container = 0x7f0900ed;
		public static final int fragment_mine_course = 0x7f0900ee;
		public static final int fragment_mine_course_list = 0x7f0900ef;
		public static final int fragment_mine_item = 0x7f0900f0;
		public static final int fragment_mine_list = 0x7f0900f1;
		public static final int fragment_mine_setting = 0x7f0900f2;
		public static final int fragment_msg = 0x7f0900f3;
		public static final int fragment_question = 0x7f0900f4;
		public static final int fragment_schedule_container = 0x7f0900f5;
		public static final int fragment_schedule_month = 0x7f0900f6;
		public static final int fragment_schedule_week = 0x7f0900f7;
		public static final int fragment_schedule_week_single = 0x7f0900f8;
		public static final int fragment_taobao_home = 0x7f0900f9;
		/**
		 * fragment_teacher, entry 0xFA (250), is the highest layout id: 2131296256 + 250 =
		 * 2131296506.
		 */
		public static final int fragment_teacher = 0x7f0900fa;
	}


	/**
	 * View ids use type byte 0x07, so each value is 0x7F070000 (2131165184) plus the entry index;
	 * chart_container, 2131165403, is entry 219 (0xDB). View.setId, findViewById and View.getId
	 * all work with these values. Because each is a compile-time constant, it can also label a
	 * switch case. The first block separates name and value with tabs and later blocks use spaces
	 * or none; the layout of the text does not affect the values, which keep rising by one.
	 */
	public static final class ViewIds {

		public static final int	chart_container	= 2131165403;
		public static final int	chat_back	= 2131165404;
		public static final int	chat_inputtext	= 2131165405;
		public static final int	chat_list	= 2131165406;
		public static final int	chat_list_stub	= 2131165407;
		public static final int	chat_main_layout	= 2131165408;
		public static final int	chat_record	= 2131165409;
		public static final int	chat_send	= 2131165410;
		public static final int	chat_title	= 2131165411;
		public static final int	chat_with_seller	= 2131165412;
		public static final int	check_code_and	= 2131165413;
		public static final int	check_code_click	= 2131165414;
		public static final int	check_code_complete	= 2131165415;
		public static final int	check_code_fail	= 2131165416;
		public static final int	check_code_tag1	= 2131165417;
		public static final int	check_code_tag2	= 2131165418;
		public static final int	check_code_tip	= 2131165419;
		public static final int	check_image	= 2131165420;
		public static final int	check_img	= 2131165421;
		public static final int	check_img_30	= 2131165422;
		public static final int	check_img_60	= 2131165423;
		public static final int	check_img_90	= 2131165424;
		public static final int	checkedImageView	= 2131165425;
		public static final int	child_item_root	= 2131165426;
		public static final int	choice	= 2131165427;
		public static final int	circular_view	= 2131165428;
		public static final int	city_txt	= 2131165429;
		public static final int	cityll	= 2131165430;
		public static final int	class_ll	= 2131165431;
		public static final int	class_txt	= 2131165432;
		public static final int	clean_rl	= 2131165433;
		public static final int	clock	= 2131165434;
		public static final int	closeImageView	= 2131165435;
		public static final int	close_img	= 2131165436;
		public static final int	close_tab	= 2131165437;
		public static final int	close_tooltip	= 2131165438;
		public static final int	com_taobao_tae_sdk_progress_dialog_body	= 2131165439;
		public static final int	com_taobao_tae_sdk_progress_dialog_message	= 2131165440;
		public static final int	com_taobao_tae_sdk_web_view_activity_feedback_bottom_layout	= 2131165441;
		public static final int	com_taobao_tae_sdk_web_view_activity_feedback_forward_button	= 2131165442;
		public static final int	com_taobao_tae_sdk_web_view_activity_feedback_handwriter	= 2131165443;
		public static final int	com_taobao_tae_sdk_web_view_activity_feedback_handwriter_layout	= 2131165444;
		public static final int	com_taobao_tae_sdk_web_view_activity_feedback_refresh_button	= 2131165445;
		public static final int	com_taobao_tae_sdk_web_view_activity_feedback_titlebar_back_button	= 2131165446;
		public static final int	com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_album_button	= 2131165447;
		public static final int	com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_cancel_button	= 2131165448;
		public static final int	com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_linearlayout	= 2131165449;
		public static final int	com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_photograph_button	= 2131165450;
		public static final int	com_taobao_tae_sdk_web_view_activity_sendfeedback_choosepicture_button	= 2131165451;
		public static final int	com_taobao_tae_sdk_web_view_activity_sendfeedback_email_edit	= 2131165452;
		public static final int	com_taobao_tae_sdk_web_view_activity_sendfeedback_feedback_edit	= 2131165453;
		public static final int	com_taobao_tae_sdk_web_view_activity_sendfeedback_images_layout	= 2131165454;
		public static final int	com_taobao_tae_sdk_web_view_activity_sendfeedback_main	= 2131165455;
		public static final int	com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_delete_imageview	= 2131165456;
		public static final int	com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_newimage_imageview	= 2131165457;
		public static final int	com_taobao_tae_sdk_web_view_activity_sendfeedback_send_button	= 2131165458;
		public static final int	com_taobao_tae_sdk_web_view_menu_item_title	= 2131165459;
		public static final int	com_taobao_tae_sdk_web_view_menu_layout	= 2131165460;
		public static final int	com_taobao_tae_sdk_web_view_title_bar	= 2131165461;
		public static final int	com_taobao_tae_sdk_web_view_title_bar_back_button	= 2131165462;
		public static final int	com_taobao_tae_sdk_web_view_title_bar_close_button	= 2131165463;
		public static final int	com_taobao_tae_sdk_web_view_title_bar_more_button	= 2131165464;
		public static final int	com_taobao_tae_sdk_web_view_title_bar_title	= 2131165465;
		public static final int	comment_ext	= 2131165466;
		public static final int	comment_img	= 2131165467;
		public static final int	comment_ll	= 2131165468;
		public static final int	comment_row	= 2131165469;
		public static final int	comment_split	= 2131165470;
		public static final int	comment_txt	= 2131165471;
		public static final int	common_popup_bg_layout	= 2131165472;
		/**
		 * ViewIds.confirm is 2131165473 (0x7F070121), and StringIds.confirm is 2131427896
		 * (0x7F0B0238). Static-importing both classes makes a plain confirm ambiguous wherever it
		 * is used. Qualifying with the wrong class compiles, yet it resolves the wrong kind of
		 * resource.
		 */
		public static final int	confirm	= 2131165473;
		public static final int	confirm_bg	= 2131165474;
		public static final int	confirm_btn	= 2131165475;
		public static final int	confirm_rl	= 2131165476;
		public static final int	confirm_tv	= 2131165477;
		public static final int	consult	= 2131165478;
		public static final int	consultant_face	= 2131165479;
		public static final int	consultant_face_close	= 2131165480;
		public static final int	consultant_nick	= 2131165481;
		public static final int	contact_ext	= 2131165482;
		/**
		 * container through container3 are 2131165483 to 2131165486, and container_discuss follows
		 * at 2131165487 because digits (0x31 to 0x33) sort before '_' (0x5F). The numbered
		 * containers are consecutive only because nothing else sorts between them.
		 */
		public static final int	container	= 2131165483;
		public static final int	container1	= 2131165484;
		public static final int	container2	= 2131165485;
		public static final int	container3	= 2131165486;
		public static final int	container_discuss	= 2131165487;
		public static final int	container_handup	= 2131165488;
		public static final int	container_member	= 2131165489;
		public static final int	container_private	= 2131165490;
		public static final int	container_tab	= 2131165491;
		public static final int	content	= 2131165492;
		public static final int	contentPanel	= 2131165493;
		public static final int	content_container	= 2131165494;
		public static final int	content_layout	= 2131165495;
		public static final int	content_txt	= 2131165496;
		public static final int	content_txt1	= 2131165497;
		public static final int	content_txt2	= 2131165498;
		public static final int	content_txt3	= 2131165499;
		public static final int	conversation_content	= 2131165500;
		public static final int	conversation_name	= 2131165501;
		public static final int	count_down_img	= 2131165502;
		public static final int	countdown	= 2131165503;
		public static final int	countdown_image	= 2131165504;
		public static final int	countdown_text	= 2131165505;
		public static final int	course_icon	= 2131165506;
		public static final int	course_name_txt	= 2131165507;
		public static final int	course_type_img	= 2131165508;
		public static final int	cover	= 2131165509;
		public static final int	crop	= 2131165510;
		public static final int	current	= 2131165511;
		public static final int	current_price	= 2131165512;
		public static final int	custom	= 2131165513;
		public static final int	customPanel	= 2131165514;
		public static final int	custom_content_layout	= 2131165515;
		public static final int	custom_view	= 2131165516;
		public static final int	cw_img	= 2131165517;
		public static final int	cw_ll	= 2131165518;
		public static final int	cw_txt	= 2131165519;
		public static final int	d_ll	= 2131165520;
		public static final int	d_rtx	= 2131165521;
		public static final int	date_time	= 2131165522;
		public static final int	date_txt	= 2131165523;
		public static final int	day	= 2131165524;
		public static final int	day_item	= 2131165525;
		public static final int	day_rows	= 2131165526;
		public static final int	decode	= 2131165527;
		public static final int	decode_failed	= 2131165528;
		public static final int	decode_succeeded	= 2131165529;
		public static final int	default_title	= 2131165530;
		public static final int	deleteButton	= 2131165531;
		public static final int	delete_btn	= 2131165532;
		public static final int	delete_image_btn	= 2131165533;
		public static final int	delete_multi_image_layout	= 2131165534;
		public static final int	delete_multi_image_textview	= 2131165535;
		public static final int	delete_title_back	= 2131165536;
		public static final int	description	= 2131165537;
		public static final int	description_text	= 2131165538;
		public static final int	detail_address_ext	= 2131165539;
		public static final int	detail_container	= 2131165540;
		public static final int	dev	= 2131165541;
		/**
		 * ViewIds.dialog_end (2131165542, 0x7F070166) shares its name with ColorIds.dialog_end
		 * (2130968670, 0x7F04005E). The type byte, not the name, decides which lookup can use it.
		 */
		public static final int	dialog_end	= 2131165542;
		public static final int	dialog_end_btn	= 2131165543;
		public static final int	discard	= 2131165544;
		public static final int	discount_price_txt	= 2131165545;
		public static final int	dismiss	= 2131165546;
		public static final int	divider	= 2131165547;
		public static final int	dl_rb	= 2131165548;
		/**
		 * dot1 to dot3 (2131165549 to 2131165551) come before dot_1 to dot_3 (2131165552 to
		 * 2131165554) because '1' (0x31) sorts before '_' (0x5F). The two runs are distinct ids,
		 * so using dot1 where dot_1 was meant finds a different view.
		 */
		public static final int	dot1	= 2131165549;
		public static final int	dot2	= 2131165550;
		public static final int	dot3	= 2131165551;
		public static final int	dot_1	= 2131165552;
		public static final int	dot_2	= 2131165553;
		public static final int	dot_3	= 2131165554;
		public static final int	download_audio_fail	= 2131165555;
		public static final int	download_audio_progress	= 2131165556;
		public static final int	download_image_progress	= 2131165557;
		public static final int	download_right_audio_fail	= 2131165558;
		public static final int	download_right_audio_progress	= 2131165559;
		public static final int	download_rl	= 2131165560;
		public static final int	download_tv	= 2131165561;
		public static final int	downloading	= 2131165562;
		public static final int	draft_img	= 2131165563;
		public static final int	draft_ll	= 2131165564;
		public static final int	drop_down_head	= 2131165565;
		public static final int	e_ll	= 2131165566;
		public static final int	e_rtx	= 2131165567;
		public static final int	earphone_img	= 2131165568;
		public static final int	edit	= 2131165569;
		public static final int	edit_host	= 2131165570;
		public static final int	edit_name	= 2131165571;
		public static final int	edit_port	= 2131165572;
		public static final int	edit_room	= 2131165573;
		public static final int	empty	= 2131165574;
		public static final int	empty_view	= 2131165575;
		public static final int	end_line	= 2131165576;
		public static final int	english_rb	= 2131165577;
		public static final int	enter	= 2131165578;
		public static final int	enter_chatting_room_layout	= 2131165579;
		public static final int	enter_lesson	= 2131165580;
		public static final int	enter_room	= 2131165581;
		public static final int	exchange_btn	= 2131165582;
		public static final int	exchange_time_txt	= 2131165583;
		public static final int	exit_lesson	= 2131165584;
		public static final int	exp_list_view	= 2131165585;
		public static final int	expand_list	= 2131165586;
		public static final int	ext	= 2131165587;
		public static final int	external_container	= 2131165588;
		public static final int	face_button	= 2131165589;
		public static final int	face_detect_view	= 2131165590;
		public static final int	fastReplyList	= 2131165591;
		public static final int	fastReplyListStub	= 2131165592;
		public static final int	feedback_img	= 2131165593;
		public static final int	fileupload	= 2131165594;
		public static final int	finish	= 2131165595;
		public static final int	fl_inner	= 2131165596;
		public static final int	flow_btn_layout	= 2131165597;
		public static final int	flow_button1	= 2131165598;
		public static final int	flow_button2	= 2131165599;
		public static final int	flow_button3	= 2131165600;
		public static final int	flow_button4	= 2131165601;
		public static final int	flow_leftSpacer	= 2131165602;
		public static final int	flow_msg	= 2131165603;
		public static final int	flow_rightSpacer	= 2131165604;
		public static final int	flow_share_description	= 2131165605;
		public static final int	flow_share_first_layout	= 2131165606;
		public static final int	flow_share_img	= 2131165607;
		public static final int	flow_share_title	= 2131165608;
		public static final int	flow_vertical_text	= 2131165609;
		public static final int	focus_goods_detail_buy	= 2131165610;
		public static final int	focus_goods_detail_item_pic	= 2131165611;
		public static final int	focus_goods_detail_item_title	= 2131165612;
		public static final int	focus_goods_detail_now_price	= 2131165613;
		public static final int	focus_goods_detail_off	= 2131165614;
		public static final int	focus_goods_freight	= 2131165615;
		public static final int	focus_goods_freight_label	= 2131165616;
		public static final int	focus_goods_item_layout	= 2131165617;
		public static final int	focus_goods_item_pic_layout	= 2131165618;
		public static final int	focus_goods_layout	= 2131165619;
		public static final int	focus_goods_now_price_label	= 2131165620;
		public static final int	focus_goods_origin_price	= 2131165621;
		public static final int	focus_goods_origin_price_label	= 2131165622;
		public static final int	focus_goods_send_url	= 2131165623;
		public static final int	forget_pwd_btn	= 2131165624;
		/**
		 * fri1, fri2 and fri3 (2131165625 to 2131165627) come before friday (2131165628) because
		 * digits sort before letters. The same four-entry pattern repeats for mon, sat, sun, thu,
		 * tue and wed. The groups lie far apart because whole names, not the order of the week,
		 * set the numbering.
		 */
		public static final int	fri1	= 2131165625;
		public static final int	fri2	= 2131165626;
		public static final int	fri3	= 2131165627;
		public static final int	friday	= 2131165628;
		public static final int	gif	= 2131165629;
		public static final int	gif_image_detail_view	= 2131165630;
		public static final int	gif_radio	= 2131165631;
		public static final int	gif_smily_scroller	= 2131165632;
		public static final int	gift_box_img	= 2131165633;
		public static final int	gift_img	= 2131165634;
		public static final int	gift_introduce	= 2131165635;
		public static final int	gift_name_txt	= 2131165636;
		public static final int	gift_status	= 2131165637;
		public static final int	goldtree_viewdatakey	= 2131165638;
		public static final int	goldtree_viewholderkey	= 2131165639;
		public static final int	goto_chat_list_bottom_tv	= 2131165640;
		public static final int	grade_indicator	= 2131165641;
		public static final int	grade_item	= 2131165642;
		public static final int	grade_rl	= 2131165643;
		public static final int	grade_subject_ll	= 2131165644;
		public static final int	grade_txt	= 2131165645;
		public static final int	grid	= 2131165646;
		public static final int	gridGallery	= 2131165647;
		public static final int	gridView	= 2131165648;
		public static final int	grid_view	= 2131165649;
		public static final int	grid_view_paper	= 2131165650;
		public static final int	grid_view_video	= 2131165651;
		public static final int	gridview	= 2131165652;
		public static final int	guide_btn	= 2131165653;
		public static final int	hScrollView	= 2131165654;
		public static final int	h_choice	= 2131165655;
		public static final int	h_choice_value	= 2131165656;
		public static final int	h_like	= 2131165657;
		public static final int	h_like_value	= 2131165658;
		public static final int	h_time	= 2131165659;
		public static final int	h_time_value	= 2131165660;
		public static final int	handle	= 2131165661;
		public static final int	head	= 2131165662;
		public static final int	head_img	= 2131165663;
		public static final int	head_layout	= 2131165664;
		public static final int	head_rl	= 2131165665;
		public static final int	head_view	= 2131165666;
		public static final int	header	= 2131165667;
		public static final int	header_title	= 2131165668;
		public static final int	high_cursor	= 2131165669;
		public static final int	high_ll	= 2131165670;
		public static final int	high_txt	= 2131165671;
		/**
		 * Three constants here are named hint, each with a different type byte: this view id
		 * 2131165672 (0x7F0701E8), ColorIds.hint 2130968685 (0x7F04006D) and Attr.hint 0x7F03002F.
		 * Only this one matches a view for findViewById; getColor needs the ColorIds one.
		 */
		public static final int	hint	= 2131165672;
		public static final int	hold_to_speak_image	= 2131165673;
		public static final int	homework	= 2131165674;
		public static final int	homework_action_txt	= 2131165675;
		public static final int	homework_indicator	= 2131165676;
		public static final int	homework_ll	= 2131165677;
		public static final int	homework_row	= 2131165678;
		public static final int	homework_txt	= 2131165679;
		public static final int	horListview	= 2131165680;
		public static final int	horizontal_msg	= 2131165681;
		public static final int	host_code_txt	= 2131165682;
		public static final int	host_item	= 2131165683;
		public static final int	hour	= 2131165684;
		public static final int	how_get_prise_txt	= 2131165685;
		public static final int	how_lesson_txt	= 2131165686;
		public static final int	hx_rb	= 2131165687;
		public static final int	icon	= 2131165688;
		public static final int	icon1	= 2131165689;
		public static final int	icon2	= 2131165690;
		public static final int	icon_group	= 2131165691;
		public static final int	id_city	= 2131165692;
		public static final int	id_district	= 2131165693;
		public static final int	id_province	= 2131165694;
		public static final int	id_tv_loadingmsg	= 2131165695;
		public static final int	ignore	= 2131165696;
		public static final int	image	= 2131165697;
		public static final int	imageLayout	= 2131165698;
		public static final int	imageRemoveBtn	= 2131165699;
		public static final int	imageView	= 2131165700;
		public static final int	image_check	= 2131165701;
		public static final int	image_detail_default_view	= 2131165702;
		public static final int	image_detail_download_fail_textview	= 2131165703;
		public static final int	image_detail_download_fail_view	= 2131165704;
		public static final int	image_detail_layout	= 2131165705;
		public static final int	image_detail_progress	= 2131165706;
		public static final int	image_detail_view	= 2131165707;
		public static final int	image_item	= 2131165708;
		public static final int	imagesLinearLayout	= 2131165709;
		/**
		 * img, img1 and img2 are 2131165710 to 2131165712. Attr.img (2130903092, 0x7F030034) is an
		 * attribute id with the same name, and it is read through SettingItem index 1, not looked
		 * up as a view.
		 */
		public static final int	img	= 2131165710;
		public static final int	img1	= 2131165711;
		public static final int	img2	= 2131165712;
		public static final int	imgNoMedia	= 2131165713;
		public static final int	img_center	= 2131165714;
		public static final int	img_switch	= 2131165715;
		public static final int	img_top	= 2131165716;
		public static final int	index_txt	= 2131165717;
		public static final int	indicator_dot_ll	= 2131165718;
		public static final int	indicator_img	= 2131165719;
		public static final int	indicator_line1	= 2131165720;
		public static final int	indicator_line2	= 2131165721;
		public static final int	indicator_view_info	= 2131165722;
		public static final int	indicator_view_outline	= 2131165723;
		public static final int	info_container	= 2131165724;
		public static final int	info_ll	= 2131165725;
		public static final int	info_txt	= 2131165726;
		public static final int	input	= 2131165727;
		public static final int	input_ll	= 2131165728;
		public static final int	introduce_txt	= 2131165729;
		public static final int	invite_code_item	= 2131165730;
		public static final int	invite_code_txt	= 2131165731;
		public static final int	invite_ext	= 2131165732;
		public static final int	invitecode_ll	= 2131165733;
		public static final int	item	= 2131165734;
		public static final int	item_hint_txt	= 2131165735;
		public static final int	item_img	= 2131165736;
		public static final int	item_title_txt	= 2131165737;
		public static final int	item_txt	= 2131165738;
		public static final int	jump_sec_txt	= 2131165739;
		public static final int	launch_product_query	= 2131165740;
		public static final int	layoutOfNewImageWithDelete	= 2131165741;
		public static final int	learn_stit_ext	= 2131165742;
		public static final int	left	= 2131165743;
		public static final int	leftSpacer	= 2131165744;
		public static final int	left_audio	= 2131165745;
		public static final int	left_audio_layout	= 2131165746;
		public static final int	left_audio_notplaying	= 2131165747;
		public static final int	left_button	= 2131165748;
		public static final int	left_container	= 2131165749;
		public static final int	left_content_layout	= 2131165750;
		public static final int	left_custom_msg	= 2131165751;
		public static final int	left_from	= 2131165752;
		public static final int	left_geo	= 2131165753;
		public static final int	left_geo_msg	= 2131165754;
		public static final int	left_gif	= 2131165755;
		public static final int	left_head	= 2131165756;
		public static final int	left_img	= 2131165757;
		public static final int	left_lesson_total_txt	= 2131165758;
		public static final int	left_name	= 2131165759;
		public static final int	left_show_gif_progress	= 2131165760;
		public static final int	left_text	= 2131165761;
		public static final int	left_time	= 2131165762;
		public static final int	left_time_trial_free	= 2131165763;
		public static final int	left_txt	= 2131165764;
		public static final int	left_txt_trial_free	= 2131165765;
		public static final int	length_long	= 2131165766;
		public static final int	length_short	= 2131165767;
		public static final int	lesson_intro_txt	= 2131165768;
		public static final int	lesson_name_txt	= 2131165769;
		public static final int	lesson_num	= 2131165770;
		public static final int	lesson_num_ext	= 2131165771;
		public static final int	lesson_num_txt	= 2131165772;
		public static final int	lesson_open_txt	= 2131165773;
		public static final int	lesson_operate_txt	= 2131165774;
		public static final int	lesson_price_txt	= 2131165775;
		public static final int	lesson_start_ll	= 2131165776;
		public static final int	lesson_status_txt	= 2131165777;
		public static final int	lesson_time_txt	= 2131165778;
		public static final int	lesson_total_txt	= 2131165779;
		public static final int	lesson_type_txt	= 2131165780;
		public static final int	level_txt	= 2131165781;
		public static final int	like	= 2131165782;
		public static final int	like_container	= 2131165783;
		public static final int	line	= 2131165784;
		public static final int	list	= 2131165785;
		public static final int	list_invoice	= 2131165786;
		public static final int	list_member	= 2131165787;
		public static final int	list_view	= 2131165788;
		public static final int	listview	= 2131165789;
		public static final int	ll	= 2131165790;
		public static final int	ll1	= 2131165791;
		public static final int	ll2	= 2131165792;
		public static final int	ll3	= 2131165793;
		public static final int	ll4	= 2131165794;
		public static final int	ll5	= 2131165795;
		public static final int	ll_30	= 2131165796;
		public static final int	ll_60	= 2131165797;
		public static final int	ll_90	= 2131165798;
		public static final int	ll_child	= 2131165799;
		public static final int	ll_crop_image_frame	= 2131165800;
		public static final int	ll_custom_1v1	= 2131165801;
		public static final int	ll_group	= 2131165802;
		public static final int	ll_open	= 2131165803;
		public static final int	ll_select_media_frame	= 2131165804;
		public static final int	ll_short	= 2131165805;
		public static final int	ll_small_class	= 2131165806;
		public static final int	ll_trial	= 2131165807;
		public static final int	ll_trial_free	= 2131165808;
		public static final int	loading	= 2131165809;
		public static final int	loadingImageView	= 2131165810;
		public static final int	loading_image	= 2131165811;
		public static final int	loading_text	= 2131165812;
		public static final int	loading_txt	= 2131165813;
		public static final int	log_upload	= 2131165814;
		public static final int	login_btn	= 2131165815;
		public static final int	login_web_view	= 2131165816;
		public static final int	logoImageView	= 2131165817;
		public static final int	logo_img	= 2131165818;
		public static final int	ls_rb	= 2131165819;
		public static final int	mainRelLayout	= 2131165820;
		public static final int	mall_img	= 2131165821;
		public static final int	margin	= 2131165822;
		public static final int	margin_left	= 2131165823;
		public static final int	margin_right	= 2131165824;
		public static final int	mark_all_read	= 2131165825;
		public static final int	mask	= 2131165826;
		public static final int	mask_view	= 2131165827;
		public static final int	math_rb	= 2131165828;
		public static final int	media_player_controller	= 2131165829;
		public static final int	memory_rl	= 2131165830;
		public static final int	memory_tv	= 2131165831;
		public static final int	message	= 2131165832;
		public static final int	message_banner	= 2131165833;
		public static final int	message_item	= 2131165834;
		public static final int	message_list	= 2131165835;
		public static final int	mic_rl	= 2131165836;
		public static final int	mic_tv	= 2131165837;
		public static final int	middle_cursor	= 2131165838;
		public static final int	middle_left_view	= 2131165839;
		public static final int	middle_ll	= 2131165840;
		public static final int	middle_right_view	= 2131165841;
		public static final int	middle_txt	= 2131165842;
		public static final int	min	= 2131165843;
		public static final int	minus_img	= 2131165844;
		public static final int	mon1	= 2131165845;
		public static final int	mon2	= 2131165846;
		public static final int	mon3	= 2131165847;
		public static final int	monday	= 2131165848;
		public static final int	month	= 2131165849;
		public static final int	more_log	= 2131165850;
		public static final int	movieLayout	= 2131165851;
		public static final int	movieView	= 2131165852;
		public static final int	msgAreaLayout	= 2131165853;
		public static final int	msg_img	= 2131165854;
		public static final int	msg_list	= 2131165855;
		/**
		 * msg_unread_count is entry 672 (0x2A0): 2131165184 + 672 = 2131165856.
		 */
		public static final int	msg_unread_count	= 2131165856;

        /**
         * The formatting switches from tabs to spaces here, but the sequence does not break:
         * 2131165856 above, 2131165857 here, which is entry 0x2A1.
         */
        public static final int multi_image_shadow_view_layout = 2131165857;
        public static final int multi_image_textview = 2131165858;
        public static final int multi_image_textview_layout = 2131165859;
        public static final int multi_image_viewpager = 2131165860;
        public static final int my_select_dialog_listview = 2131165861;
        /**
         * name is entry 678 (0x2A6): 2131165184 + 678 = 2131165862.
         */
        public static final int name = 2131165862;
        public static final int nameTextView = 2131165863;
        public static final int name_ext = 2131165864;
        public static final int name_txt = 2131165865;
        public static final int name_txt_2 = 2131165866;
        public static final int name_txt_3 = 2131165867;
        public static final int nav_account_left_view = 2131165868;
        public static final int nav_account_ll = 2131165869;
        public static final int nav_account_right_view = 2131165870;
        public static final int nav_back = 2131165871;
        public static final int nav_course_left_view = 2131165872;
        public static final int nav_course_progress_left_view = 2131165873;
        public static final int nav_course_progress_right_view = 2131165874;
        public static final int nav_course_progress_rl = 2131165875;
        public static final int nav_course_progress_txt = 2131165876;
        public static final int nav_course_right_view = 2131165877;
        public static final int nav_course_rl = 2131165878;
        public static final int nav_course_txt = 2131165879;
        public static final int nav_list = 2131165880;
        public static final int nav_msg_left_view = 2131165881;
        public static final int nav_msg_right_view = 2131165882;
        public static final int nav_msg_rl = 2131165883;
        public static final int nav_msg_txt = 2131165884;
        public static final int net_alert_icon = 2131165885;
        public static final int net_alert_toast = 2131165886;
        public static final int net_warn = 2131165887;
        public static final int new_txt = 2131165888;
        public static final int next_btn = 2131165889;
        public static final int nick_ext = 2131165890;
        public static final int nick_item = 2131165891;
        public static final int nick_txt = 2131165892;
        public static final int none = 2131165893;
        public static final int notReadInfo = 2131165894;
        public static final int off = 2131165895;
        public static final int ok = 2131165896;
        public static final int okImageView = 2131165897;
        public static final int on = 2131165898;
        public static final int onTouch = 2131165899;
        public static final int online_status_consultant = 2131165900;
        public static final int online_status_me = 2131165901;
        public static final int online_status_teacher = 2131165902;
        public static final int op_btn = 2131165903;
        public static final int open_img = 2131165904;
        public static final int operationLayout = 2131165905;
        public static final int order_desc_txt = 2131165906;
        public static final int order_id_txt = 2131165907;
        public static final int order_status = 2131165908;
        public static final int order_status_btn = 2131165909;
        public static final int origin_price_txt = 2131165910;
        public static final int other_rb = 2131165911;
        public static final int outline_ll = 2131165912;
        public static final int outline_txt = 2131165913;
        public static final int outmost_container = 2131165914;
        public static final int package_30_price = 2131165915;
        public static final int package_60_price = 2131165916;
        public static final int package_90_price = 2131165917;
        public static final int package_img = 2131165918;
        public static final int package_list = 2131165919;
        public static final int package_name = 2131165920;
        public static final int page_turner = 2131165921;
        public static final int pager = 2131165922;
        public static final int parent = 2131165923;
        public static final int parentPanel = 2131165924;
        public static final int password_image = 2131165925;
        public static final int password_text = 2131165926;
        public static final int pay_tip_txt = 2131165927;
        public static final int pcenterPanel = 2131165928;
        public static final int phone = 2131165929;
        public static final int phone_ext = 2131165930;
        public static final int phone_item = 2131165931;
        public static final int phone_txt = 2131165932;
        public static final int phraseList = 2131165933;
        public static final int phraseListStub = 2131165934;
        public static final int pic_dir = 2131165935;
        public static final int pic_img = 2131165936;
        public static final int pic_locate_view = 2131165937;
        public static final int pic_rl = 2131165938;
        public static final int play = 2131165939;
        public static final int player = 2131165940;
        public static final int plugin_msg_loading = 2131165941;
        public static final int plus_img = 2131165942;
        public static final int pop_layout = 2131165943;
        public static final int popup_img = 2131165944;
        public static final int popup_text = 2131165945;
        public static final int popup_txt = 2131165946;
        public static final int praise_cnt_txt = 2131165947;
        public static final int praise_count_txt = 2131165948;
        public static final int praise_item = 2131165949;
        public static final int praise_num_txt = 2131165950;
        public static final int praise_txt = 2131165951;
        public static final int preview = 2131165952;
        public static final int preview_view = 2131165953;
        public static final int price_discount = 2131165954;
        public static final int price_sc_txt = 2131165955;
        public static final int price_total_txt = 2131165956;
        public static final int price_trial_txt = 2131165957;
        public static final int price_txt = 2131165958;
        public static final int price_txt_custom = 2131165959;
        public static final int primary_cursor = 2131165960;
        public static final int primary_ll = 2131165961;
        public static final int primary_txt = 2131165962;
        public static final int private_img = 2131165963;
        public static final int progress = 2131165964;
        public static final int progressBar = 2131165965;
        public static final int progressBar1 = 2131165966;
        public static final int progress_bar = 2131165967;
        public static final int progress_txt = 2131165968;
        public static final int progress_view = 2131165969;
        public static final int pubplat_item_position = 2131165970;
        public static final int pubplat_list_position = 2131165971;
        public static final int pull_to_refresh_arrow = 2131165972;
        public static final int pull_to_refresh_image = 2131165973;
        public static final int pull_to_refresh_progress = 2131165974;
        public static final int pull_to_refresh_sub_text = 2131165975;
        public static final int pull_to_refresh_text = 2131165976;
        public static final int pull_to_refresh_text_layout = 2131165977;
        public static final int pwd_again_ext = 2131165978;
        public static final int pwd_ext = 2131165979;
        public static final int qcb = 2131165980;
        public static final int qcp_countdown = 2131165981;
        public static final int question = 2131165982;
        public static final int question_ext = 2131165983;
        public static final int quit = 2131165984;
        public static final int quiz = 2131165985;
        public static final int quiz_indicator = 2131165986;
        public static final int quiz_ll = 2131165987;
        public static final int quiz_txt = 2131165988;
        public static final int r_group = 2131165989;
        public static final int radio = 2131165990;
        public static final int radioGroup = 2131165991;
        public static final int radioGroupStub = 2131165992;
        /**
         * The twelve grade buttons are numbered by spelling. radio_grade_1 is 2131165993, then
         * _10, _11 and _12 take 2131165994 to 2131165996, and _2 to _9 take 2131165997 to
         * 2131166004. So the button for grade n is not radio_grade_1 + n - 1: for n = 2 that sum
         * is 2131165994, the _10 button. Grades have to be mapped to ids through an explicit
         * table.
         */
        public static final int radio_grade_1 = 2131165993;
        public static final int radio_grade_10 = 2131165994;
        public static final int radio_grade_11 = 2131165995;
        public static final int radio_grade_12 = 2131165996;
        /**
         * radio_grade_2 is four above radio_grade_1 because _10, _11 and _12 sort between them.
         */
        public static final int radio_grade_2 = 2131165997;
        public static final int radio_grade_3 = 2131165998;
        public static final int radio_grade_4 = 2131165999;
        public static final int radio_grade_5 = 2131166000;
        public static final int radio_grade_6 = 2131166001;
        public static final int radio_grade_7 = 2131166002;
        public static final int radio_grade_8 = 2131166003;
        public static final int radio_grade_9 = 2131166004;
        /**
         * radio_group (2131166005) follows radio_grade_9 because 'o' sorts after 'a' at the
         * seventh character. radio_group_grade (2131166006) follows radio_group because it extends
         * that name.
         */
        public static final int radio_group = 2131166005;
        public static final int radio_group_grade = 2131166006;
        public static final int rate_effect = 2131166007;
        public static final int rate_txt = 2131166008;
        public static final int rating_bar = 2131166009;
        /**
         * rb_a to rb_e are not consecutive. rb_a is 2131166010, rb_b and rb_c follow, and rb_d is
         * 2131166013. rb_dev (2131166014) then comes before rb_e (2131166015), because rb_d is a
         * prefix of rb_dev. Computing rb_a + 4 for the fifth choice therefore yields rb_dev.
         */
        public static final int rb_a = 2131166010;
        public static final int rb_b = 2131166011;
        public static final int rb_c = 2131166012;
        public static final int rb_d = 2131166013;
        public static final int rb_dev = 2131166014;
        public static final int rb_e = 2131166015;
        /**
         * rb_release (2131166016) and rb_test (2131166017) follow rb_e. Together with rb_dev they
         * form a group that the alphabet mixes in with rb_a to rb_e.
         */
        public static final int rb_release = 2131166016;
        public static final int rb_test = 2131166017;
        public static final int read_alltext_line = 2131166018;
        public static final int reader_action_bar_spacer = 2131166019;
        public static final int reader_bottom_bar = 2131166020;
        public static final int reader_bottom_spacer = 2131166021;
        public static final int reader_nav_bar = 2131166022;
        public static final int reader_overlay_bars = 2131166023;
        public static final int reader_pagenum_display = 2131166024;
        public static final int reader_title_display = 2131166025;
        public static final int reader_top_spacer = 2131166026;
        public static final int reason_txt = 2131166027;
        public static final int receive_state = 2131166028;
        public static final int receiver_txt = 2131166029;
        public static final int record_dialog = 2131166030;
        public static final int record_dialog_stub = 2131166031;
        public static final int record_release = 2131166032;
        public static final int rectText = 2131166033;
        public static final int red_dot = 2131166034;
        public static final int redo_txt = 2131166035;
        public static final int refresh_img = 2131166036;
        public static final int refresh_toast_icon = 2131166037;
        public static final int reg_item_txt = 2131166038;
        public static final int region_rl = 2131166039;
        public static final int region_txt = 2131166040;
        public static final int relative_back = 2131166041;
        public static final int relative_front = 2131166042;
        public static final int remind_dot = 2131166043;
        public static final int render_view = 2131166044;
        public static final int reply_bar_expand = 2131166045;
        public static final int reply_bar_layout = 2131166046;
        public static final int reply_bar_record = 2131166047;
        public static final int reply_bar_record_layout = 2131166048;
        public static final int reply_gridview = 2131166049;
        public static final int reply_gridview_stub = 2131166050;
        public static final int report_btn = 2131166051;
        public static final int restart_preview = 2131166052;
        public static final int return_scan_result = 2131166053;
        public static final int reveal = 2131166054;
        public static final int right = 2131166055;
        public static final int rightSpacer = 2131166056;
        public static final int right_audio = 2131166057;
        public static final int right_audio_layout = 2131166058;
        public static final int right_audio_notplaying = 2131166059;
        public static final int right_btn = 2131166060;
        public static final int right_button = 2131166061;
        public static final int right_container = 2131166062;
        public static final int right_content_layout = 2131166063;
        public static final int right_count_txt = 2131166064;
        public static final int right_custom_msg = 2131166065;
        public static final int right_from = 2131166066;
        public static final int right_geo = 2131166067;
        public static final int right_geo_layout = 2131166068;
        public static final int right_geo_msg = 2131166069;
        public static final int right_geo_progress = 2131166070;
        public static final int right_gif = 2131166071;
        public static final int right_head = 2131166072;
        public static final int right_image = 2131166073;
        public static final int right_image_progress = 2131166074;
        public static final int right_img = 2131166075;
        public static final int right_text = 2131166076;
        public static final int right_txt = 2131166077;
        public static final int rl = 2131166078;
        public static final int rl_not_read = 2131166079;
        public static final int rotation_view = 2131166080;
        public static final int rtx_analysis = 2131166081;
        public static final int rtx_answer = 2131166082;
        public static final int rtx_quest = 2131166083;
        public static final int rv_topbar = 2131166084;
        public static final int sat1 = 2131166085;
        public static final int sat2 = 2131166086;
        public static final int sat3 = 2131166087;
        public static final int saturday = 2131166088;
        public static final int save = 2131166089;
        public static final int scan_back_img = 2131166090;
        public static final int scan_img = 2131166091;
        public static final int scan_item = 2131166092;
        public static final int scan_rl = 2131166093;
        public static final int scan_txt = 2131166094;
        public static final int score_board = 2131166095;
        public static final int score_left = 2131166096;
        public static final int score_right = 2131166097;
        public static final int score_txt = 2131166098;
        public static final int screen_av_relativeLayout = 2131166099;
        public static final int scrollView = 2131166100;
        public static final int scroll_layout = 2131166101;
        public static final int scroll_view = 2131166102;
        public static final int scrollerControl = 2131166103;
        public static final int scrollview = 2131166104;
        public static final int second = 2131166105;
        public static final int seek_light = 2131166106;
        public static final int selectLayout = 2131166107;
        public static final int select_finish = 2131166108;
        public static final int select_multi_image_layout = 2131166109;
        public static final int select_pic = 2131166110;
        public static final int select_title_back = 2131166111;
        public static final int select_txt_custom = 2131166112;
        public static final int select_txt_small_class = 2131166113;
        public static final int select_txt_trial = 2131166114;
        public static final int selected_count = 2131166115;
        public static final int selected_view = 2131166116;
        public static final int self_container = 2131166117;
        public static final int send_again_txt = 2131166118;
        public static final int send_at_msg_at_again_tv = 2131166119;
        public static final int send_at_msg_contact_nick = 2131166120;
        public static final int send_at_msg_contact_portrait = 2131166121;
        public static final int send_at_msg_content_tv = 2131166122;
        public static final int send_at_msg_read_contact_gv = 2131166123;
        public static final int send_at_msg_read_title_tv = 2131166124;
        public static final int send_at_msg_time_tv = 2131166125;
        public static final int send_at_msg_unread_contact_gv = 2131166126;
        public static final int send_at_msg_unread_title_tv = 2131166127;
        public static final int send_container = 2131166128;
        public static final int send_state = 2131166129;
        public static final int send_state_progress = 2131166130;
        public static final int send_tip_ll = 2131166131;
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
        public static final int share_img = 2131166143;
        public static final int share_img_description = 2131166144;
        public static final int share_left_img = 2131166145;
        public static final int share_right_img = 2131166146;
        public static final int share_text = 2131166147;
        public static final int share_title = 2131166148;
        public static final int show_all_assistants = 2131166149;
        public static final int show_all_teachers = 2131166150;
        public static final int show_pic = 2131166151;
        public static final int show_time = 2131166152;
        public static final int show_time_line = 2131166153;
        public static final int skip = 2131166154;
        public static final int sliding_tab = 2131166155;
        public static final int small_class_img = 2131166156;
        public static final int smile_layout = 2131166157;
        public static final int smile_layout_stub = 2131166158;
        public static final int smily_radio = 2131166159;
        public static final int smily_scroller = 2131166160;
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
    
        /**
         * The formatting changes again, now without spaces around '=', and again the values run
         * on: the entry just above is 2131166297 and this one is 2131166298.
         */
        public static final int sobot_post_phone_lable=2131166298;
        public static final int sobot_post_phone_rl=2131166299;
        public static final int sobot_post_question_lable=2131166300;
        public static final int sobot_post_question_rl=2131166301;
        public static final int sobot_post_question_type=2131166302;
        public static final int sobot_ratingBar=2131166303;
        public static final int sobot_ratingBar_title=2131166304;
        public static final int sobot_readiogroup=2131166305;
        public static final int sobot_real_ll_content=2131166306;
        public static final int sobot_recording_container=2131166307;
        public static final int sobot_recording_hint=2131166308;
        public static final int sobot_recording_timeshort=2131166309;
        public static final int sobot_relative=2131166310;
        public static final int sobot_relative_img=2131166311;
        public static final int sobot_reminde_time_Text=2131166312;
        public static final int sobot_rendAllText=2131166313;
        public static final int sobot_rl_gif=2131166314;
        public static final int sobot_rl_net_error=2131166315;
        public static final int sobot_rl_real_pic=2131166316;
        public static final int sobot_robot_bottom=2131166317;
        public static final int sobot_robot_btn_leavemsg=2131166318;
        public static final int sobot_robot_btn_satisfaction=2131166319;
        public static final int sobot_robot_center_title=2131166320;
        public static final int sobot_robot_relative=2131166321;
        public static final int sobot_sdk_history_msg=2131166322;
        public static final int sobot_simple_picture=2131166323;
        public static final int sobot_stripe=2131166324;
        public static final int sobot_sv_root=2131166325;
        public static final int sobot_template1_horizontal_scrollview=2131166326;
        public static final int sobot_template1_horizontal_scrollview_layout=2131166327;
        public static final int sobot_template1_item=2131166328;
        public static final int sobot_template1_item_=2131166329;
        public static final int sobot_template1_item_lable=2131166330;
        public static final int sobot_template1_item_summary=2131166331;
        public static final int sobot_template1_item_thumbnail=2131166332;
        public static final int sobot_template1_item_title=2131166333;
        public static final int sobot_template2_labels=2131166334;
        public static final int sobot_template2_msg=2131166335;
        public static final int sobot_template3_anchor=2131166336;
        public static final int sobot_template3_layout=2131166337;
        public static final int sobot_template3_line=2131166338;
        public static final int sobot_template3_msg=2131166339;
        public static final int sobot_template3_summary=2131166340;
        public static final int sobot_template3_tag=2131166341;
        public static final int sobot_template3_thumbrail=2131166342;
        public static final int sobot_template3_title=2131166343;
        public static final int sobot_template4_anchor=2131166344;
        public static final int sobot_template4_summary=2131166345;
        public static final int sobot_template4_thumbnail=2131166346;
        public static final int sobot_template4_title=2131166347;
        public static final int sobot_template5_msg=2131166348;
        public static final int sobot_template5_title=2131166349;
        public static final int sobot_textReConnect=2131166350;
        public static final int sobot_text_other_problem=2131166351;
        public static final int sobot_text_title=2131166352;
        public static final int sobot_title_conn_status=2131166353;
        public static final int sobot_tv_content=2131166354;
        public static final int sobot_tv_copy_txt=2131166355;
        public static final int sobot_tv_date=2131166356;
        public static final int sobot_tv_dislikeBtn=2131166357;
        public static final int sobot_tv_doc=2131166358;
        public static final int sobot_tv_evaluate_title=2131166359;
        public static final int sobot_tv_evaluate_title_hint=2131166360;
        public static final int sobot_tv_left=2131166361;
        public static final int sobot_tv_likeBtn=2131166362;
        public static final int sobot_tv_message=2131166363;
        public static final int sobot_tv_more=2131166364;
        public static final int sobot_tv_post_msg=2131166365;
        public static final int sobot_tv_right=2131166366;
        public static final int sobot_tv_satisfaction=2131166367;
        public static final int sobot_tv_skill_name=2131166368;
        public static final int sobot_tv_star_title=2131166369;
        public static final int sobot_tv_status=2131166370;
        public static final int sobot_tv_title=2131166371;
        public static final int sobot_tv_transferBtn=2131166372;
        public static final int sobot_tv_unread_count=2131166373;
        public static final int sobot_txt_loading=2131166374;
        public static final int sobot_txt_restart_talk=2131166375;
        public static final int sobot_txt_speak_content=2131166376;
        public static final int sobot_viewPager=2131166377;
        public static final int sobot_voiceTimeLong=2131166378;
        public static final int sobot_voice_top_image=2131166379;
        public static final int sobot_webview_copy=2131166380;
        public static final int sobot_webview_forward=2131166381;
        public static final int sobot_webview_goback=2131166382;
        public static final int sobot_webview_reload=2131166383;
        public static final int sobot_webview_toolsbar=2131166384;
        public static final int sobot_welcome=2131166385;
        public static final int speed=2131166386;
        public static final int splash_view=2131166387;
        public static final int split_view=2131166388;
        public static final int split_view_margin_left=2131166389;
        public static final int splitter=2131166390;
        public static final int splitter_left=2131166391;
        public static final int starll=2131166392;
        public static final int statis_img=2131166393;
        public static final int status=2131166394;
        public static final int status_btn=2131166395;
        public static final int status_container=2131166396;
        public static final int status_txt=2131166397;
        public static final int status_wait=2131166398;
        public static final int step_txt=2131166399;
        public static final int stu_face=2131166400;
        public static final int stu_face_close=2131166401;
        public static final int stu_nick=2131166402;
        public static final int student=2131166403;
        public static final int student_img=2131166404;
        public static final int student_nick_txt=2131166405;
        public static final int subject_radio_group=2131166406;
        public static final int subject_txt=2131166407;
        public static final int submit=2131166408;
        public static final int submit_order_btn=2131166409;
        public static final int sun1=2131166410;
        public static final int sun2=2131166411;
        public static final int sun3=2131166412;
        public static final int sunday=2131166413;
        public static final int sw_rb=2131166414;
        public static final int sweep_arrow=2131166415;
        public static final int switcherLayout=2131166416;
        public static final int sysmsg=2131166417;
        public static final int sysmsg_text=2131166418;
        public static final int tab_container=2131166419;
        public static final int tab_content=2131166420;
        public static final int tab_course_title_txt=2131166421;
        public static final int tab_hide=2131166422;
        public static final int tab_icon=2131166423;
        public static final int tab_indicator=2131166424;
        public static final int tab_ll=2131166425;
        public static final int tab_name_textview=2131166426;
        public static final int tab_show=2131166427;
        public static final int tab_title=2131166428;
        public static final int tab_title_conversation=2131166429;
        public static final int tab_title_video=2131166430;
        public static final int tab_toggle=2131166431;
        public static final int tabbar=2131166432;
        public static final int tae_sdk_login_qr_button_password=2131166433;
        public static final int tae_sdk_login_qr_button_scan=2131166434;
        public static final int tae_sdk_login_qr_side_bar=2131166435;
        public static final int tae_sdk_login_qr_text_taobao=2131166436;
        public static final int tae_sdk_login_qr_title_bar=2131166437;
        public static final int tae_sdk_qr_login_button_close=2131166438;
        public static final int tag_fifth=2131166439;
        public static final int tag_first=2131166440;
        public static final int tag_fourth=2131166441;
        public static final int tag_img=2131166442;
        public static final int tag_ll_custom_1v1=2131166443;
        public static final int tag_ll_open=2131166444;
        public static final int tag_ll_short=2131166445;
        public static final int tag_ll_small_class=2131166446;
        public static final int tag_ll_trial=2131166447;
        public static final int tag_ll_trial_free=2131166448;
        public static final int tag_second=2131166449;
        public static final int tag_third=2131166450;
        public static final int take_pic_tv=2131166451;
        public static final int tb_camera=2131166452;
        public static final int tb_clear=2131166453;
        public static final int tb_countdown=2131166454;
        public static final int tb_eraser=2131166455;
        public static final int tb_file=2131166456;
        public static final int tb_flower=2131166457;
        public static final int tb_free_hand=2131166458;
        public static final int tb_hand_oper=2131166459;
        public static final int tb_handup=2131166460;
        public static final int tb_handup_image=2131166461;
        public static final int tb_handup_image_shadow=2131166462;
        public static final int tb_handup_time=2131166463;
        public static final int tb_help=2131166464;
        public static final int tb_hide=2131166465;
        public static final int tb_image=2131166466;
        public static final int tb_light=2131166467;
        public static final int tb_like=2131166468;
        public static final int tb_like_img=2131166469;
        public static final int tb_network_quality=2131166470;
        public static final int tb_pan=2131166471;
        public static final int tb_pen_color=2131166472;
        public static final int tb_pen_size=2131166473;
        public static final int tb_rank=2131166474;
        public static final int tb_redo=2131166475;
        public static final int tb_shape_select=2131166476;
        public static final int tb_show=2131166477;
        public static final int tb_submit=2131166478;
        public static final int tb_submit_shadow=2131166479;
        public static final int tb_undo=2131166480;
        public static final int tb_voice_state=2131166481;
        public static final int tea_audio_quality=2131166482;
        public static final int tea_face=2131166483;
        public static final int tea_face_close=2131166484;
        public static final int tea_nick=2131166485;
        public static final int teach_book=2131166486;
        public static final int teacher=2131166487;
        public static final int teacher_img=2131166488;
        public static final int teacher_img_container=2131166489;
        public static final int teacher_introduce=2131166490;
        public static final int teacher_nick=2131166491;
        public static final int teacher_nick_txt=2131166492;
        public static final int teacher_tag_ll=2131166493;
        public static final int teacher_txt=2131166494;
        public static final int teachers=2131166495;
        public static final int template_item_action=2131166496;
        public static final int test=2131166497;
        public static final int text=2131166498;
        public static final int text1=2131166499;
        public static final int text2=2131166500;
        public static final int text3=2131166501;
        public static final int text4=2131166502;
        public static final int text5=2131166503;
        public static final int text6=2131166504;
        public static final int text7=2131166505;
        public static final int text8=2131166506;
        public static final int textCounterTextView=2131166507;
        public static final int textEditText=2131166508;
        public static final int text_category=2131166509;
        public static final int text_count=2131166510;
        public static final int text_price=2131166511;
        public static final int thu1=2131166512;
        public static final int thu2=2131166513;
        public static final int thu3=2131166514;
        public static final int thumbnail_img=2131166515;
        public static final int thumbs=2131166516;
        public static final int thumbs_container=2131166517;
        public static final int thursday=2131166518;
        public static final int time=2131166519;
        public static final int time1=2131166520;
        public static final int time2=2131166521;
        public static final int time3=2131166522;
        /**
         * time_hour_txt1 to _6 are 2131166523 to 2131166528, time_ll1 to _6 start at 2131166529,
         * and time_week_txt1 to _6 start at 2131166536. Within each run of six, item k is the
         * run's first id + (k - 1); for example, time_week_txt4 = 2131166536 + 3 = 2131166539.
         */
        public static final int time_hour_txt1=2131166523;
        public static final int time_hour_txt2=2131166524;
        public static final int time_hour_txt3=2131166525;
        public static final int time_hour_txt4=2131166526;
        public static final int time_hour_txt5=2131166527;
        public static final int time_hour_txt6=2131166528;
        public static final int time_ll1=2131166529;
        public static final int time_ll2=2131166530;
        public static final int time_ll3=2131166531;
        public static final int time_ll4=2131166532;
        public static final int time_ll5=2131166533;
        public static final int time_ll6=2131166534;
        public static final int time_txt=2131166535;
        public static final int time_week_txt1=2131166536;
        public static final int time_week_txt2=2131166537;
        public static final int time_week_txt3=2131166538;
        public static final int time_week_txt4=2131166539;
        public static final int time_week_txt5=2131166540;
        public static final int time_week_txt6=2131166541;
        public static final int timepicker=2131166542;
        public static final int tip_img=2131166543;
        public static final int tip_input_txt=2131166544;
        /**
         * ViewIds.title (2131166545, 0x7F070551) and Attr.title (2130903110, 0x7F030046) share a
         * name. SettingItem reads Attr.title through SettingItem_title = 2, while findViewById
         * needs this one.
         */
        public static final int title=2131166545;
        public static final int title1=2131166546;
        /**
         * titleDay1 to titleDay7 run from 2131166547 to 2131166553, so titleDay1 + (d - 1) reaches
         * day d here: day 5 gives 2131166551, which is titleDay5. This holds only while the
         * single-digit suffixes 1 to 7 are the only names between titleDay and titleDivider.
         */
        public static final int titleDay1=2131166547;
        public static final int titleDay2=2131166548;
        public static final int titleDay3=2131166549;
        public static final int titleDay4=2131166550;
        public static final int titleDay5=2131166551;
        public static final int titleDay6=2131166552;
        public static final int titleDay7=2131166553;
        public static final int titleDivider=2131166554;
        public static final int titleEditText=2131166555;
        public static final int titleLayout=2131166556;
        /**
         * title_back (2131166557) comes after titleLayout (2131166556), not next to title.
         * Capitals such as 'D', 'E' and 'L' sort before '_', so every camel-case titleX name comes
         * before every title_x name.
         */
        public static final int title_back=2131166557;
        public static final int title_bar=2131166558;
        public static final int title_bar_layout=2131166559;
        public static final int title_bar_shadow_view=2131166560;
        public static final int title_button=2131166561;
        public static final int title_date=2131166562;
        public static final int title_days=2131166563;
        public static final int title_discuss=2131166564;
        public static final int title_handup=2131166565;
        public static final int title_layout=2131166566;
        public static final int title_member=2131166567;
        public static final int title_member_container=2131166568;
        public static final int title_private=2131166569;
        public static final int title_self_state=2131166570;
        public static final int title_self_title=2131166571;
        public static final int title_template=2131166572;
        public static final int title_text=2131166573;
        public static final int title_txt=2131166574;
        public static final int title_txt1=2131166575;
        public static final int title_txt2=2131166576;
        public static final int title_txt3=2131166577;
        public static final int title_txt4=2131166578;
        public static final int title_txt5=2131166579;
        public static final int toast_image=2131166580;
        public static final int toast_text=2131166581;
        public static final int toast_time=2131166582;
        public static final int todo=2131166583;
        public static final int too_short_toast_text=2131166584;
        public static final int toolbar=2131166585;
        public static final int toolbar_container=2131166586;
        public static final int toolbar_open=2131166587;
        public static final int toolbar_small=2131166588;
        public static final int tooltip_headview=2131166589;
        public static final int tooltip_more_detail=2131166590;
        public static final int tooltip_more_dismiss=2131166591;
        public static final int top=2131166592;
        public static final int topPanel=2131166593;
        public static final int top_left_view=2131166594;
        public static final int top_line=2131166595;
        public static final int top_right_view=2131166596;
        public static final int top_view=2131166597;
        public static final int total=2131166598;
        public static final int total_count_txt=2131166599;
        public static final int total_txt=2131166600;
        public static final int tue1=2131166601;
        public static final int tue2=2131166602;
        public static final int tue3=2131166603;
        public static final int tuesday=2131166604;
        public static final int tvTitle=2131166605;
        public static final int tv_photo_hint=2131166606;
        public static final int txt=2131166607;
        public static final int txt1=2131166608;
        public static final int txt2=2131166609;
        public static final int txt_handup_count=2131166610;
        public static final int txt_img=2131166611;
        public static final int txt_member_count=2131166612;
        public static final int txt_member_count_container=2131166613;
        public static final int txt_message=2131166614;
        public static final int txt_progress=2131166615;
        public static final int txt_right=2131166616;
        public static final int txt_status=2131166617;
        public static final int type_txt=2131166618;
        public static final int unknow_type_tip=2131166619;
        public static final int unread=2131166620;
        public static final int update_message_layout=2131166621;
        public static final int update_message_progressbar=2131166622;
        public static final int update_message_text=2131166623;
        public static final int upload_rl=2131166624;
        public static final int upload_tv=2131166625;
        public static final int user_total_txt=2131166626;
        public static final int user_total_txt_trial_free=2131166627;
        public static final int verify_code_ext=2131166628;
        public static final int verifycode_index_tip_txt=2131166629;
        public static final int verifycode_ll=2131166630;
        public static final int version_rl=2131166631;
        public static final int version_txt=2131166632;
        public static final int vertical_msg=2131166633;
        public static final int vertical_share_first_layout=2131166634;
        public static final int video1=2131166635;
        public static final int video2=2131166636;
        public static final int video3=2131166637;
        public static final int video_container=2131166638;
        public static final int video_container_consultant=2131166639;
        public static final int video_img=2131166640;
        public static final int video_ll=2131166641;
        public static final int video_local=2131166642;
        public static final int video_remote=2131166643;
        public static final int video_switch=2131166644;
        public static final int video_txt=2131166645;
        public static final int video_view=2131166646;
        public static final int view=2131166647;
        public static final int view1=2131166648;
        public static final int view_call_incall_audio_imageButton_hang=2131166649;
        public static final int view_call_incall_audio_imageView_avatar=2131166650;
        public static final int view_call_incall_audio_imageView_secure=2131166651;
        public static final int view_call_incall_audio_keyboard=2131166652;
        public static final int view_call_incall_audio_relativeLayout_avatar=2131166653;
        public static final int view_call_incall_audio_slidingDrawer=2131166654;
        public static final int view_call_incall_audio_textView_duration=2131166655;
        public static final int view_call_incall_audio_textView_info=2131166656;
        public static final int view_call_incall_audio_textView_remote=2131166657;
        public static final int view_call_incall_video_FrameLayout_local_video=2131166658;
        public static final int view_call_incall_video_FrameLayout_remote_video=2131166659;
        public static final int view_call_incall_video_imageView_secure=2131166660;
        public static final int view_call_trying_imageButton_hang=2131166661;
        public static final int view_call_trying_imageButton_pick=2131166662;
        public static final int view_call_trying_imageView_avatar=2131166663;
        public static final int view_call_trying_keyboard=2131166664;
        public static final int view_call_trying_linearLayout_pick_or_hang=2131166665;
        public static final int view_call_trying_textView_info=2131166666;
        public static final int view_call_trying_textView_remote=2131166667;
        public static final int view_dialer_button_text_textView_num=2131166668;
        public static final int view_dialer_button_text_textView_text=2131166669;
        /**
         * The digit keys 0 to 9 take 2131166670 to 2131166679 in digit order, because single-digit
         * suffixes sort numerically. view_dialer_buttons_0 + d gives key d; for example, 7 gives
         * 2131166677. sharp (2131166680) and star (2131166681) follow because letters sort after
         * digits.
         */
        public static final int view_dialer_buttons_0=2131166670;
        public static final int view_dialer_buttons_1=2131166671;
        public static final int view_dialer_buttons_2=2131166672;
        public static final int view_dialer_buttons_3=2131166673;
        public static final int view_dialer_buttons_4=2131166674;
        public static final int view_dialer_buttons_5=2131166675;
        public static final int view_dialer_buttons_6=2131166676;
        public static final int view_dialer_buttons_7=2131166677;
        public static final int view_dialer_buttons_8=2131166678;
        public static final int view_dialer_buttons_9=2131166679;
        public static final int view_dialer_buttons_sharp=2131166680;
        public static final int view_dialer_buttons_star=2131166681;
        public static final int view_eiv=2131166682;
        public static final int view_epv=2131166683;
        public static final int view_pager=2131166684;
        public static final int view_pager_img=2131166685;
        public static final int view_txt=2131166686;
        public static final int viewfinder_view=2131166687;
        public static final int web_view=2131166688;
        public static final int web_view_info=2131166689;
        public static final int web_view_outline=2131166690;
        public static final int webview=2131166691;
        public static final int wed1=2131166692;
        public static final int wed2=2131166693;
        public static final int wed3=2131166694;
        public static final int wednesday=2131166695;
        public static final int week_view=2131166696;
        public static final int whole_back=2131166697;
        public static final int widget_address_view=2131166698;
        public static final int winner=2131166699;
        public static final int winnerTime=2131166700;
        public static final int wl_rb=2131166701;
        public static final int work_img=2131166702;
        public static final int work_ll=2131166703;
        public static final int work_order_category_ishave=2131166704;
        public static final int work_order_category_line=2131166705;
        public static final int work_order_category_rl=2131166706;
        public static final int work_order_category_title=2131166707;
        public static final int work_order_customer_date_text_click=2131166708;
        public static final int work_order_customer_field_more_relativelayout=2131166709;
        public static final int work_order_customer_field_more_text_lable=2131166710;
        public static final int work_order_customer_field_text=2131166711;
        public static final int work_order_customer_field_text_bootom_line=2131166712;
        public static final int work_order_customer_field_text_content=2131166713;
        public static final int work_order_customer_field_text_img=2131166714;
        public static final int work_order_customer_field_text_lable=2131166715;
        public static final int work_order_customer_field_text_more_content=2131166716;
        public static final int work_order_customer_field_text_number=2131166717;
        public static final int work_order_customer_field_text_single=2131166718;
        public static final int work_recall_txt=2131166719;
        public static final int work_txt=2131166720;
        public static final int work_year_txt=2131166721;
        public static final int wx_bg_image=2131166722;
        public static final int wx_chat_bg_image=2131166723;
        public static final int wx_chat_container=2131166724;
        public static final int wx_chat_framelayout=2131166725;
        public static final int wx_checkcode_container=2131166726;
        public static final int wx_contacts_container=2131166727;
        public static final int wx_conversation_container=2131166728;
        public static final int wx_image_pick_container=2131166729;
        public static final int wx_image_view=2131166730;
        public static final int wx_image_view_container=2131166731;
        public static final int year=2131166732;
        public static final int yw_rb=2131166733;
        public static final int zoom=2131166734;
        /**
         * zz_rb is entry 0x60F (1551): 2131165184 + 1551 = 2131166735, the largest view id in the
         * class.
         */
        public static final int zz_rb=2131166735;
    
}

// Resource identifier constants for views and drawables.


    public static final class DrawableIds {
        /**
         * Drawable ids use type byte 0x06. This first one is written in decimal, 2131099648 =
         * 0x7F060000, and the next line switches to hex with 0x7f060001; both notations describe
         * one continuous sequence. Resources.getDrawable and ImageView.setImageResource take ids
         * of this kind.
         */
        public static final int account_address_icon=2131099648;
	    public static final int account_avater_icon = 0x7f060001;
	    public static final int account_grade_icon = 0x7f060002;
	    public static final int account_host_code_icon = 0x7f060003;
	    public static final int account_invite_code_icon = 0x7f060004;
	    public static final int account_name_icon = 0x7f060005;
	    public static final int account_nick_icon = 0x7f060006;
	    public static final int account_phone_icon = 0x7f060007;
	    public static final int account_praise_icon = 0x7f060008;
	    public static final int account_quiz_icon = 0x7f060009;
	    public static final int account_report_icon = 0x7f06000a;
	    public static final int account_scan_icon = 0x7f06000b;
	    public static final int add_photo = 0x7f06000c;
	    public static final int add_photo_2x = 0x7f06000d;
	    public static final int aliwx_alert_dialog_item_bg = 0x7f06000e;
	    public static final int aliwx_arrow = 0x7f06000f;
	    public static final int aliwx_as6 = 0x7f060010;
	    public static final int aliwx_at6 = 0x7f060011;
	    public static final int aliwx_audio_unread = 0x7f060012;
	    public static final int aliwx_bg_source = 0x7f060013;
	    public static final int aliwx_blue_button_bg_nor = 0x7f060014;
	    public static final int aliwx_blue_button_bg_p = 0x7f060015;
	    public static final int aliwx_btn_add = 0x7f060016;
	    public static final int aliwx_btn_disable = 0x7f060017;
	    public static final int aliwx_btn_search_bar = 0x7f060018;
	    public static final int aliwx_btn_text_color = 0x7f060019;
	    public static final int aliwx_center_audio_backgroud_from = 0x7f06001a;
	    public static final int aliwx_chat_tribe_profile = 0x7f06001b;
	    /**
	     * The zero-padded frames _01 to _03 and _r01 to _r03 sort in frame order, giving
	     * consecutive entries 0x1c to 0x21. The padding is what keeps spelling order and frame
	     * order the same.
	     */
	    public static final int aliwx_chatfrom_play_01 = 0x7f06001c;
	    public static final int aliwx_chatfrom_play_02 = 0x7f06001d;
	    public static final int aliwx_chatfrom_play_03 = 0x7f06001e;
	    public static final int aliwx_chatfrom_play_r01 = 0x7f06001f;
	    public static final int aliwx_chatfrom_play_r02 = 0x7f060020;
	    public static final int aliwx_chatfrom_play_r03 = 0x7f060021;
	    public static final int aliwx_chatto_voice_playing_f1 = 0x7f060022;
	    public static final int aliwx_chatto_voice_playing_f2 = 0x7f060023;
	    public static final int aliwx_chatto_voice_playing_f3 = 0x7f060024;
	    public static final int aliwx_cloud_msg_forget_password = 0x7f060025;
	    public static final int aliwx_cloud_msg_forget_password_normal = 0x7f060026;
	    public static final int aliwx_cloud_msg_forget_password_press = 0x7f060027;
	    public static final int aliwx_column_first_grade_color = 0x7f060028;
	    public static final int aliwx_column_second_grade_color = 0x7f060029;
	    public static final int aliwx_column_third_grade_color = 0x7f06002a;
	    public static final int aliwx_comment_l = 0x7f06002b;
	    public static final int aliwx_comment_l_bg = 0x7f06002c;
	    public static final int aliwx_comment_l_green = 0x7f06002d;
	    public static final int aliwx_comment_l_green_bg = 0x7f06002e;
	    public static final int aliwx_comment_l_green_press = 0x7f06002f;
	    public static final int aliwx_comment_l_nested = 0x7f060030;
	    public static final int aliwx_comment_l_orange = 0x7f060031;
	    public static final int aliwx_comment_l_orange_bg = 0x7f060032;
	    public static final int aliwx_comment_l_orange_press = 0x7f060033;
	    public static final int aliwx_comment_l_press = 0x7f060034;
	    public static final int aliwx_comment_middle_n = 0x7f060035;
	    public static final int aliwx_comment_middle_p = 0x7f060036;
	    public static final int aliwx_comment_r = 0x7f060037;
	    public static final int aliwx_comment_r_bg = 0x7f060038;
	    public static final int aliwx_comment_r_green = 0x7f060039;
	    public static final int aliwx_comment_r_green_bg = 0x7f06003a;
	    public static final int aliwx_comment_r_green_press = 0x7f06003b;
	    public static final int aliwx_comment_r_nested = 0x7f06003c;
	    public static final int aliwx_comment_r_orange = 0x7f06003d;
	    public static final int aliwx_comment_r_orange_bg = 0x7f06003e;
	    public static final int aliwx_comment_r_orange_press = 0x7f06003f;
	    public static final int aliwx_comment_r_press = 0x7f060040;
	    public static final int aliwx_common_back_btn_bg = 0x7f060041;
	    public static final int aliwx_common_back_btn_normal = 0x7f060042;
	    public static final int aliwx_common_back_btn_pressed = 0x7f060043;
	    public static final int aliwx_common_blue_btn_bg = 0x7f060044;
	    public static final int aliwx_common_check_bg = 0x7f060045;
	    public static final int aliwx_common_checkbox_normal = 0x7f060046;
	    public static final int aliwx_common_checkbox_pressed = 0x7f060047;
	    public static final int aliwx_common_dialog_white_bg = 0x7f060048;
	    public static final int aliwx_common_double_line = 0x7f060049;
	    public static final int aliwx_common_grey_btn_bg = 0x7f06004a;
	    public static final int aliwx_common_grey_btn_textcolor = 0x7f06004b;
	    public static final int aliwx_common_white_btn_bg = 0x7f06004c;
	    public static final int aliwx_commont_title_btn_text = 0x7f06004d;
	    public static final int aliwx_default_photo = 0x7f06004e;
	    public static final int aliwx_default_photo_right = 0x7f06004f;
	    public static final int aliwx_divider = 0x7f060050;
	    public static final int aliwx_editor_more_normal = 0x7f060051;
	    public static final int aliwx_editor_more_pressed = 0x7f060052;
	    public static final int aliwx_empty_head = 0x7f060053;
	    public static final int aliwx_emptystate_fail_image = 0x7f060054;
	    public static final int aliwx_fail_photo_left = 0x7f060055;
	    public static final int aliwx_fail_photo_right = 0x7f060056;
	    public static final int aliwx_friend_item_bg = 0x7f060057;
	    public static final int aliwx_friends_search_icon = 0x7f060058;
	    public static final int aliwx_friends_search_icon_pressed = 0x7f060059;
	    public static final int aliwx_goto_chat_list_bottom_bg = 0x7f06005a;
	    public static final int aliwx_goto_chat_list_bottom_icon = 0x7f06005b;
	    public static final int aliwx_gray_button_bg_nor = 0x7f06005c;
	    public static final int aliwx_gray_button_bg_p = 0x7f06005d;
	    public static final int aliwx_head_default = 0x7f06005e;
	    public static final int aliwx_hold_to_speak_icon_voice = 0x7f06005f;
	    public static final int aliwx_hold_to_speak_icon_voice2 = 0x7f060060;
	    public static final int aliwx_hold_to_speak_icon_voice3 = 0x7f060061;
	    public static final int aliwx_hold_to_speak_icon_voice4 = 0x7f060062;
	    public static final int aliwx_ic_pulltorefresh_arrow = 0x7f060063;
	    public static final int aliwx_icon_rec_tab_select = 0x7f060064;
	    public static final int aliwx_icon_rec_tab_unselect = 0x7f060065;
	    public static final int aliwx_icon_send_tab_select = 0x7f060066;
	    public static final int aliwx_icon_send_tab_unselect = 0x7f060067;
	    public static final int aliwx_image_download_fail_view = 0x7f060068;
	    public static final int aliwx_image_viewer_bg = 0x7f060069;
	    public static final int aliwx_imageviewer_btn_bg_d = 0x7f06006a;
	    public static final int aliwx_imageviewer_btn_bg_n = 0x7f06006b;
	    public static final int aliwx_img_loading = 0x7f06006c;
	    public static final int aliwx_input_status_image = 0x7f06006d;
	    public static final int aliwx_input_text_bg = 0x7f06006e;
	    public static final int aliwx_loading_progress = 0x7f06006f;
	    public static final int aliwx_location_msg_bg = 0x7f060070;
	    public static final int aliwx_msg_unsent = 0x7f060071;
	    public static final int aliwx_my_progress = 0x7f060072;
	    public static final int aliwx_news_background = 0x7f060073;
	    public static final int aliwx_no_network_icn = 0x7f060074;
	    public static final int aliwx_notification_bg = 0x7f060075;
	    public static final int aliwx_photo_group_offline = 0x7f060076;
	    public static final int aliwx_photo_group_online = 0x7f060077;
	    public static final int aliwx_photo_self_offline = 0x7f060078;
	    public static final int aliwx_photo_self_online = 0x7f060079;
	    public static final int aliwx_pic_more_bg = 0x7f06007a;
	    public static final int aliwx_picture_select = 0x7f06007b;
	    public static final int aliwx_picture_unselect = 0x7f06007c;
	    public static final int aliwx_pub_bg_emple = 0x7f06007d;
	    public static final int aliwx_receive_tab_icon = 0x7f06007e;
	    public static final int aliwx_record_bg = 0x7f06007f;
	    public static final int aliwx_record_btn_bg = 0x7f060080;
	    public static final int aliwx_record_btn_green_bg = 0x7f060081;
	    public static final int aliwx_record_btn_orange_bg = 0x7f060082;
	    public static final int aliwx_record_delete = 0x7f060083;
	    public static final int aliwx_record_dialog_bg1 = 0x7f060084;
	    public static final int aliwx_record_dialog_bg2 = 0x7f060085;
	    public static final int aliwx_record_not_send = 0x7f060086;
	    public static final int aliwx_recordbutton_normal_bg = 0x7f060087;
	    public static final int aliwx_recordbutton_normal_bg_green = 0x7f060088;
	    public static final int aliwx_recordbutton_normal_bg_orange = 0x7f060089;
	    public static final int aliwx_recordbutton_pressed_bg = 0x7f06008a;
	    public static final int aliwx_recordbutton_pressed_bg_green = 0x7f06008b;
	    public static final int aliwx_recordbutton_pressed_bg_orange = 0x7f06008c;
	    public static final int aliwx_refresh_toast_bg = 0x7f06008d;
	    public static final int aliwx_refresh_toast_failed = 0x7f06008e;
	    public static final int aliwx_refresh_toast_suc = 0x7f06008f;
	    public static final int aliwx_reply_bar_album = 0x7f060090;
	    public static final int aliwx_reply_bar_album_nor = 0x7f060091;
	    public static final int aliwx_reply_bar_album_press = 0x7f060092;
	    public static final int aliwx_reply_bar_camera = 0x7f060093;
	    public static final int aliwx_reply_bar_camera_nor = 0x7f060094;
	    public static final int aliwx_reply_bar_camera_press = 0x7f060095;
	    public static final int aliwx_reply_bar_close_normal = 0x7f060096;
	    public static final int aliwx_reply_bar_close_pressed = 0x7f060097;
	    public static final int aliwx_reply_bar_expand = 0x7f060098;
	    public static final int aliwx_reply_bar_expand_normal = 0x7f060099;
	    public static final int aliwx_reply_bar_expand_pressed = 0x7f06009a;
	    public static final int aliwx_reply_bar_face_bg = 0x7f06009b;
	    public static final int aliwx_reply_bar_face_normal = 0x7f06009c;
	    public static final int aliwx_reply_bar_face_pressed = 0x7f06009d;
	    public static final int aliwx_reply_bar_record = 0x7f06009e;
	    public static final int aliwx_reply_bar_record_normal = 0x7f06009f;
	    public static final int aliwx_reply_bar_record_pressed = 0x7f0600a0;
	    public static final int aliwx_reply_bar_text_normal = 0x7f0600a1;
	    public static final int aliwx_reply_bar_text_pressed = 0x7f0600a2;
	    public static final int aliwx_room_head_default = 0x7f0600a3;
	    /**
	     * The entries _s001 to _s099 use three-digit padding, so spelling order equals numeric
	     * order. _s001 is 0x7f0600a4 (164) and _s099 is 0x7f060106 (262), which is 164 + 98. Item
	     * k of this run is therefore _s001 + (k - 1).
	     */
	    public static final int aliwx_s001 = 0x7f0600a4;
	    public static final int aliwx_s002 = 0x7f0600a5;
	    public static final int aliwx_s003 = 0x7f0600a6;
	    public static final int aliwx_s004 = 0x7f0600a7;
	    public static final int aliwx_s005 = 0x7f0600a8;
	    public static final int aliwx_s006 = 0x7f0600a9;
	    public static final int aliwx_s007 = 0x7f0600aa;
	    public static final int aliwx_s008 = 0x7f0600ab;
	    public static final int aliwx_s009 = 0x7f0600ac;
	    public static final int aliwx_s010 = 0x7f0600ad;
	    public static final int aliwx_s011 = 0x7f0600ae;
	    public static final int aliwx_s012 = 0x7f0600af;
	    public static final int aliwx_s013 = 0x7f0600b0;
	    public static final int aliwx_s014 = 0x7f0600b1;
	    public static final int aliwx_s015 = 0x7f0600b2;
	    public static final int aliwx_s016 = 0x7f0600b3;
	    public static final int aliwx_s017 = 0x7f0600b4;
	    public static final int aliwx_s018 = 0x7f0600b5;
	    public static final int aliwx_s019 = 0x7f0600b6;
	    public static final int aliwx_s020 = 0x7f0600b7;
	    public static final int aliwx_s021 = 0x7f0600b8;
	    public static final int aliwx_s022 = 0x7f0600b9;
	    public static final int aliwx_s023 = 0x7f0600ba;
	    public static final int aliwx_s024 = 0x7f0600bb;
	    public static final int aliwx_s025 = 0x7f0600bc;
	    public static final int aliwx_s026 = 0x7f0600bd;
	    public static final int aliwx_s027 = 0x7f0600be;
	    public static final int aliwx_s028 = 0x7f0600bf;
	    public static final int aliwx_s029 = 0x7f0600c0;
	    public static final int aliwx_s030 = 0x7f0600c1;
	    public static final int aliwx_s031 = 0x7f0600c2;
	    public static final int aliwx_s032 = 0x7f0600c3;
	    public static final int aliwx_s033 = 0x7f0600c4;
	    public static final int aliwx_s034 = 0x7f0600c5;
	    public static final int aliwx_s035 = 0x7f0600c6;
	    public static final int aliwx_s036 = 0x7f0600c7;
	    public static final int aliwx_s037 = 0x7f0600c8;
	    public static final int aliwx_s038 = 0x7f0600c9;
	    public static final int aliwx_s039 = 0x7f0600ca;
	    public static final int aliwx_s040 = 0x7f0600cb;
	    public static final int aliwx_s041 = 0x7f0600cc;
	    public static final int aliwx_s042 = 0x7f0600cd;
	    public static final int aliwx_s043 = 0x7f0600ce;
	    public static final int aliwx_s044 = 0x7f0600cf;
	    public static final int aliwx_s045 = 0x7f0600d0;
	    public static final int aliwx_s046 = 0x7f0600d1;
	    public static final int aliwx_s047 = 0x7f0600d2;
	    public static final int aliwx_s048 = 0x7f0600d3;
	    public static final int aliwx_s049 = 0x7f0600d4;
	    public static final int aliwx_s050 = 0x7f0600d5;
	    public static final int aliwx_s051 = 0x7f0600d6;
	    public static final int aliwx_s052 = 0x7f0600d7;
	    public static final int aliwx_s053 = 0x7f0600d8;
	    public static final int aliwx_s054 = 0x7f0600d9;
	    public static final int aliwx_s055 = 0x7f0600da;
	    public static final int aliwx_s056 = 0x7f0600db;
	    public static final int aliwx_s057 = 0x7f0600dc;
	    public static final int aliwx_s058 = 0x7f0600dd;
	    public static final int aliwx_s059 = 0x7f0600de;
	    public static final int aliwx_s060 = 0x7f0600df;
	    public static final int aliwx_s061 = 0x7f0600e0;
	    public static final int aliwx_s062 = 0x7f0600e1;
	    public static final int aliwx_s063 = 0x7f0600e2;
	    public static final int aliwx_s064 = 0x7f0600e3;
	    public static final int aliwx_s065 = 0x7f0600e4;
	    public static final int aliwx_s066 = 0x7f0600e5;
	    public static final int aliwx_s067 = 0x7f0600e6;
	    public static final int aliwx_s068 = 0x7f0600e7;
	    public static final int aliwx_s069 = 0x7f0600e8;
	    public static final int aliwx_s070 = 0x7f0600e9;
	    public static final int aliwx_s071 = 0x7f0600ea;
	    public static final int aliwx_s072 = 0x7f0600eb;
	    public static final int aliwx_s073 = 0x7f0600ec;
	    public static final int aliwx_s074 = 0x7f0600ed;
	    public static final int aliwx_s075 = 0x7f0600ee;
	    public static final int aliwx_s076 = 0x7f0600ef;
	    public static final int aliwx_s077 = 0x7f0600f0;
	    public static final int aliwx_s078 = 0x7f0600f1;
	    public static final int aliwx_s079 = 0x7f0600f2;
	    public static final int aliwx_s080 = 0x7f0600f3;
	    public static final int aliwx_s081 = 0x7f0600f4;
	    public static final int aliwx_s082 = 0x7f0600f5;
	    public static final int aliwx_s083 = 0x7f0600f6;
	    public static final int aliwx_s084 = 0x7f0600f7;
	    public static final int aliwx_s085 = 0x7f0600f8;
	    public static final int aliwx_s086 = 0x7f0600f9;
	    public static final int aliwx_s087 = 0x7f0600fa;
	    public static final int aliwx_s088 = 0x7f0600fb;
	    public static final int aliwx_s089 = 0x7f0600fc;
	    public static final int aliwx_s090 = 0x7f0600fd;
	    public static final int aliwx_s091 = 0x7f0600fe;
	    public static final int aliwx_s092 = 0x7f0600ff;
	    public static final int aliwx_s093 = 0x7f060100;
	    public static final int aliwx_s094 = 0x7f060101;
	    public static final int aliwx_s095 = 0x7f060102;
	    public static final int aliwx_s096 = 0x7f060103;
	    public static final int aliwx_s097 = 0x7f060104;
	    public static final int aliwx_s098 = 0x7f060105;
	    /**
	     * _s099 ends the padded run at 0x7f060106. The search icons start right after, at 0x107,
	     * because 'e' sorts after the digits '0' to '9' in the same position.
	     */
	    public static final int aliwx_s099 = 0x7f060106;
	    public static final int aliwx_search_icon = 0x7f060107;
	    public static final int aliwx_search_icon_delete_bg = 0x7f060108;
	    public static final int aliwx_search_icon_delete_normal = 0x7f060109;
	    public static final int aliwx_search_icon_delete_pressed = 0x7f06010a;
	    public static final int aliwx_search_text_bg = 0x7f06010b;
	    public static final int aliwx_selected = 0x7f06010c;
	    public static final int aliwx_send_tab_icon = 0x7f06010d;
	    public static final int aliwx_shanchu_dw = 0x7f06010e;
	    public static final int aliwx_shanchu_nm = 0x7f06010f;
	    public static final int aliwx_smily_delete_bg = 0x7f060110;
	    public static final int aliwx_smily_tab_bg = 0x7f060111;
	    public static final int aliwx_smily_tab_normal = 0x7f060112;
	    public static final int aliwx_smily_tab_selected = 0x7f060113;
	    public static final int aliwx_smily_text_color = 0x7f060114;
	    public static final int aliwx_sysmsgbg = 0x7f060115;
	    public static final int aliwx_time_text_view_border = 0x7f060116;
	    public static final int aliwx_title_loading_normal = 0x7f060117;
	    public static final int aliwx_tooltip_button = 0x7f060118;
	    public static final int aliwx_tooltip_button_first = 0x7f060119;
	    public static final int aliwx_tooltip_button_first_checked = 0x7f06011a;
	    public static final int aliwx_tooltip_button_last = 0x7f06011b;
	    public static final int aliwx_tooltip_button_last_checked = 0x7f06011c;
	    public static final int aliwx_tooltip_button_middle = 0x7f06011d;
	    public static final int aliwx_tooltip_button_middle_checked = 0x7f06011e;
	    public static final int aliwx_tooltip_button_middle_with_right = 0x7f06011f;
	    public static final int aliwx_tooltip_icon_f = 0x7f060120;
	    public static final int aliwx_tooltip_icon_nf = 0x7f060121;
	    public static final int aliwx_tooltip_listview_divider = 0x7f060122;
	    public static final int aliwx_tooltip_triangle = 0x7f060123;
	    public static final int aliwx_top_delete_bg = 0x7f060124;
	    public static final int aliwx_top_delete_normal = 0x7f060125;
	    public static final int aliwx_top_delete_pressed = 0x7f060126;
	    public static final int aliwx_topbar_at_icon_new = 0x7f060127;
	    public static final int aliwx_topbar_icon_download_bg = 0x7f060128;
	    public static final int aliwx_topbar_icon_download_nor = 0x7f060129;
	    public static final int aliwx_topbar_icon_download_pre = 0x7f06012a;
	    public static final int aliwx_topbar_icon_message_bg = 0x7f06012b;
	    public static final int aliwx_topbar_icon_message_nor = 0x7f06012c;
	    public static final int aliwx_topbar_icon_message_pre = 0x7f06012d;
	    public static final int aliwx_topbar_icon_new = 0x7f06012e;
	    public static final int aliwx_trade_focus_bg = 0x7f06012f;
	    public static final int aliwx_transparent_button_bg_n = 0x7f060130;
	    public static final int aliwx_tribe_at_icon = 0x7f060131;
	    public static final int aliwx_tribe_at_icon_black = 0x7f060132;
	    public static final int aliwx_tribe_head_default = 0x7f060133;
	    public static final int aliwx_unread_goto_chat_list_bottom_bg = 0x7f060134;
	    public static final int aliwx_unread_hint = 0x7f060135;
	    public static final int aliwx_unselected = 0x7f060136;
	    public static final int aliwx_weitao_msg_bg = 0x7f060137;
	    public static final int aliwx_wq_common_green_btn_bg = 0x7f060138;
	    public static final int aliwx_wq_common_grey_btn_bg = 0x7f060139;
	    /**
	     * Each appoint_nav icon is followed by its _focus variant at +1: open is 0x13a and 0x13b,
	     * private is 0x13c and 0x13d, small_class is 0x13e and 0x13f.
	     */
	    public static final int appoint_nav_open = 0x7f06013a;
	    public static final int appoint_nav_open_focus = 0x7f06013b;
	    public static final int appoint_nav_private = 0x7f06013c;
	    public static final int appoint_nav_private_focus = 0x7f06013d;
	    public static final int appoint_nav_small_class = 0x7f06013e;
	    public static final int appoint_nav_small_class_focus = 0x7f06013f;
	    public static final int arrow_blue = 0x7f060140;
	    public static final int arrow_down = 0x7f060141;
	    public static final int arrow_forward_blue = 0x7f060142;
	    public static final int arrow_forward_gray = 0x7f060143;
	    public static final int arrow_forward_light = 0x7f060144;
	    public static final int auth_follow_cb_chd = 0x7f060145;
	    public static final int auth_follow_cb_unc = 0x7f060146;
	    public static final int auth_title_back = 0x7f060147;
	    public static final int back_blue_2x = 0x7f060148;
	    public static final int back_indicator_gray = 0x7f060149;
	    public static final int back_indicator_gray_2x = 0x7f06014a;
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
	    /**
	     * bg_stroke_fill, 0x7f060171 (369), is the last drawable written in hex; the decimal block
	     * below continues from it.
	     */
	    public static final int bg_stroke_fill = 0x7f060171;
    
        /**
         * 2131100018 - 2131099648 = 370 = 0x172, one above bg_stroke_fill, so the change of
         * notation skips no entry.
         */
        public static final int bg_teacher = 2131100018;
        public static final int bg_white_gray_selector = 2131100019;
        public static final int birth_cake = 2131100020;
        public static final int birth_cake_btn = 2131100021;
        public static final int birth_cake_txt = 2131100022;
        public static final int birth_praise_bottom = 2131100023;
        public static final int birth_praise_top = 2131100024;
        public static final int birthday_hat = 2131100025;
        public static final int blue_indicator_2x = 2131100026;
        public static final int blue_point = 2131100027;
        public static final int book_default = 2131100028;
        public static final int btn_back_nor = 2131100029;
        public static final int btn_blue = 2131100030;
        public static final int btn_blue_selector = 2131100031;
        public static final int btn_blue_solid = 2131100032;
        public static final int btn_blue_solid_click = 2131100033;
        public static final int btn_blue_solid_unable = 2131100034;
        public static final int btn_blue_stroke = 2131100035;
        public static final int btn_blue_stroke_small = 2131100036;
        public static final int btn_gray = 2131100037;
        public static final int btn_gray_solid = 2131100038;
        public static final int btn_gray_stroke = 2131100039;
        public static final int btn_gray_stroke_click = 2131100040;
        public static final int btn_gray_stroke_small = 2131100041;
        public static final int btn_lesson_open_green_stroke = 2131100042;
        public static final int btn_orange_selector = 2131100043;
        public static final int btn_orange_solid = 2131100044;
        public static final int btn_orange_solid_click = 2131100045;
        public static final int btn_orange_stroke = 2131100046;
        public static final int btn_yellow_stroke_small = 2131100047;
        public static final int button = 2131100048;
        public static final int button_2x = 2131100049;
        public static final int classic_platform_corners_bg = 2131100050;
        public static final int close = 2131100051;
        public static final int cloud_1 = 2131100052;
        public static final int cloud_2 = 2131100053;
        public static final int color_tab_text = 2131100054;
        public static final int color_text = 2131100055;
        public static final int com_taobao_tae_sdk_root_cer = 2131100056;
        public static final int com_taobao_tae_sdk_simple_toast_bg = 2131100057;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_addpicture = 2131100058;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_delete_drawable = 2131100059;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_rounded_edittext = 2131100060;
        public static final int com_taobao_tae_sdk_web_view_menu_item_bg = 2131100061;
        public static final int com_taobao_tae_sdk_web_view_title_bar_back = 2131100062;
        public static final int com_taobao_tae_sdk_web_view_title_bar_close = 2131100063;
        public static final int com_taobao_tae_sdk_web_view_title_bar_more = 2131100064;
        public static final int corner_retangle_blue = 2131100065;
        public static final int corner_retangle_gray = 2131100066;
        /**
         * count_down_1 to count_down_3 are 2131100067 to 2131100069, consecutive because single
         * digits sort in order. count_down_1 + (n - 1) gives entry n for n = 1 to 3.
         */
        public static final int count_down_1 = 2131100067;
        public static final int count_down_2 = 2131100068;
        public static final int count_down_3 = 2131100069;
        public static final int course_pic_default = 2131100070;
        /**
         * DrawableIds.course_type_1v1 (2131100071, 0x7F0601A7) shares its name with a string in
         * StringIds (2131427949, 0x7F0B026D). setImageResource needs this one, and setText needs
         * the other.
         */
        public static final int course_type_1v1 = 2131100071;
        public static final int course_type_small_class = 2131100072;
        public static final int curve_line = 2131100073;
        public static final int dash = 2131100074;
        public static final int dash_line = 2131100075;
        public static final int dash_q = 2131100076;
        public static final int dash_repeat = 2131100077;
        public static final int dash_repeat_q = 2131100078;
        public static final int default_course_null = 2131100079;
        public static final int default_empty_page = 2131100080;
        public static final int default_ptr_flip = 2131100081;
        public static final int default_ptr_rotate = 2131100082;
        public static final int dialog_body_round = 2131100083;
        public static final int dialog_body_round_white = 2131100084;
        public static final int dialog_end_round = 2131100085;
        public static final int dialog_header_round = 2131100086;
        public static final int divider_padding = 2131100087;
        public static final int dot = 2131100088;
        public static final int earphone = 2131100089;
        public static final int edittext_back = 2131100090;
        /**
         * Numbers without padding break numeric order. expression_1 is 2131100091, expression_10
         * is 2131100092, expression_100 to expression_105 are 2131100093 to 2131100098, and
         * expression_2 does not appear until 2131100108. Choosing expression n as expression_1 +
         * (n - 1) gives expression_10 for n = 2. A lookup must list each constant or resolve names
         * through Resources.getIdentifier.
         */
        public static final int expression_1 = 2131100091;
        public static final int expression_10 = 2131100092;
        public static final int expression_100 = 2131100093;
        public static final int expression_101 = 2131100094;
        public static final int expression_102 = 2131100095;
        public static final int expression_103 = 2131100096;
        public static final int expression_104 = 2131100097;
        public static final int expression_105 = 2131100098;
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
         * expression_2 is 17 above expression_1 because 16 names sort between them: expression_10,
         * expression_100 to expression_105, and expression_11 to expression_19 (1 + 6 + 9).
         */
        public static final int expression_2 = 2131100108;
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
        public static final int expression_3 = 2131100119;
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
        public static final int expression_4 = 2131100130;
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
        public static final int expression_5 = 2131100141;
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
        public static final int expression_6 = 2131100152;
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
        public static final int expression_7 = 2131100163;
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
        public static final int expression_8 = 2131100174;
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
        public static final int expression_9 = 2131100185;
        public static final int expression_90 = 2131100186;
        public static final int expression_91 = 2131100187;
        public static final int expression_92 = 2131100188;
        public static final int expression_93 = 2131100189;
        public static final int expression_94 = 2131100190;
        public static final int expression_95 = 2131100191;
        public static final int expression_96 = 2131100192;
        public static final int expression_97 = 2131100193;
        public static final int expression_98 = 2131100194;
        /**
         * expression_99 at 2131100195 ends the group, 104 above expression_1. So the group holds
         * 105 entries, one for each number from 1 to 105.
         */
        public static final int expression_99 = 2131100195;
        public static final int fault_knowledge = 2131100196;
        public static final int fault_knowledge_2x = 2131100197;
        public static final int gift_box = 2131100198;
        public static final int gift_default = 2131100199;
        public static final int guide_bk = 2131100200;
        public static final int guide_button = 2131100201;
        public static final int guide_login_2x = 2131100202;
        /**
         * guide_pic_1 to _3 (2131100203 to 2131100205) and guide_text_1 to _3 (2131100208 to
         * 2131100210) are separate runs, because guide_reg_bottom_2x and guide_reg_top_2x sort
         * between them. On these entries guide_text_k = guide_pic_k + 5.
         */
        public static final int guide_pic_1 = 2131100203;
        public static final int guide_pic_2 = 2131100204;
        public static final int guide_pic_3 = 2131100205;
        public static final int guide_reg_bottom_2x = 2131100206;
        public static final int guide_reg_top_2x = 2131100207;
        public static final int guide_text_1 = 2131100208;
        public static final int guide_text_2 = 2131100209;
        public static final int guide_text_3 = 2131100210;
        public static final int ic_alarm_2x = 2131100211;
        public static final int ic_alarm_circle_2x = 2131100212;
        public static final int ic_avatar_consult = 2131100213;
        public static final int ic_avatar_hat_template = 2131100214;
        public static final int ic_board_image_downloading = 2131100215;
        public static final int ic_board_image_downloading_src = 2131100216;
        public static final int ic_btn_close = 2131100217;
        public static final int ic_btn_send = 2131100218;
        public static final int ic_category = 2131100219;
        public static final int ic_device_info_popup_bottom = 2131100220;
        public static final int ic_device_info_popup_left = 2131100221;
        public static final int ic_device_info_popup_right = 2131100222;
        public static final int ic_device_info_popup_top = 2131100223;
        public static final int ic_file_downloaded = 2131100224;
        public static final int ic_file_downloading = 2131100225;
        public static final int ic_file_to_download = 2131100226;
        public static final int ic_flower = 2131100227;
        public static final int ic_head_round = 2131100228;
        public static final int ic_head_teacher = 2131100229;
        public static final int ic_image_cancel = 2131100230;
        public static final int ic_image_grid_default = 2131100231;
        public static final int ic_image_ok = 2131100232;
        /**
         * ic_launcher is 2131100233, which is entry 585 (0x249) of the drawable range, or
         * 0x7F060249.
         */
        public static final int ic_launcher = 2131100233;
        public static final int ic_lesson_open_bg = 2131100234;
        public static final int ic_lesson_open_close = 2131100235;
        public static final int ic_lesson_open_handoff = 2131100236;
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
        /**
         * Each tool icon comes as _normal, then _pressed at +1, because 'n' sorts before 'p'. The
         * camera icons, for example, are 2131100249 and 2131100250; a pair of two state drawables
         * is always one apart within these runs.
         */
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
        public static final int ic_nav_collapse = 2131100377;
        public static final int ic_nav_expand = 2131100378;
        public static final int ic_nav_right = 2131100379;
        public static final int ic_nav_selected = 2131100380;
        public static final int ic_page_next = 2131100381;
        public static final int ic_page_prev = 2131100382;
        public static final int ic_pause = 2131100383;
        public static final int ic_play = 2131100384;
        public static final int ic_quality_bad_audio = 2131100385;
        public static final int ic_quality_bad_blue = 2131100386;
        public static final int ic_quality_bad_green = 2131100387;
        public static final int ic_quality_bad_orange = 2131100388;
        public static final int ic_quality_down = 2131100389;
        public static final int ic_quality_down_audio = 2131100390;
        public static final int ic_quality_excellent_audio = 2131100391;
        public static final int ic_quality_excellent_blue = 2131100392;
        public static final int ic_quality_excellent_green = 2131100393;
        public static final int ic_quality_excellent_orange = 2131100394;
        public static final int ic_quality_good_audio = 2131100395;
        public static final int ic_quality_good_blue = 2131100396;
        public static final int ic_quality_good_green = 2131100397;
        /**
         * ic_quality_good_orange is 2131100398, entry 750 (0x2EE). The quality icons sort by
         * spelling as bad, down, excellent, good, so ordinal position in this list does not track
         * quality.
         */
        public static final int ic_quality_good_orange = 2131100398;
    
		/**
		 * 2131100792 - 2131099648 = 1144 = 0x478. On the lines below, each platform logo is
		 * followed by its _checked variant at +1. No other name between them extends the bare name
		 * with a character that sorts before '_'.
		 */
		public static final int skyblue_logo_tencentweibo = 2131100792;
		public static final int skyblue_logo_tencentweibo_checked = 2131100793;
		public static final int skyblue_logo_tumblr = 2131100794;
		public static final int skyblue_logo_tumblr_checked = 2131100795;
		public static final int skyblue_logo_twitter = 2131100796;
		public static final int skyblue_logo_twitter_checked = 2131100797;
		public static final int skyblue_logo_vkontakte = 2131100798;
		public static final int skyblue_logo_vkontakte_checked = 2131100799;
		public static final int skyblue_logo_wechat = 2131100800;
		public static final int skyblue_logo_wechat_checked = 2131100801;
		public static final int skyblue_logo_wechatfavorite = 2131100802;
		public static final int skyblue_logo_wechatfavorite_checked = 2131100803;
		public static final int skyblue_logo_wechatmoments = 2131100804;
		public static final int skyblue_logo_wechatmoments_checked = 2131100805;
		public static final int skyblue_logo_whatsapp = 2131100806;
		public static final int skyblue_logo_whatsapp_checked = 2131100807;
		public static final int skyblue_logo_yixin = 2131100808;
		public static final int skyblue_logo_yixin_checked = 2131100809;
		public static final int skyblue_logo_yixinmoments = 2131100810;
		public static final int skyblue_logo_yixinmoments_checked = 2131100811;
		public static final int skyblue_logo_youdao = 2131100812;
		public static final int skyblue_logo_youdao_checked = 2131100813;
		public static final int skyblue_platform_checked = 2131100814;
		public static final int skyblue_platform_checked_disabled = 2131100815;
		public static final int skyblue_platform_list_item = 2131100816;
		public static final int skyblue_platform_list_item_selected = 2131100817;
		public static final int skyblue_platform_list_selector = 2131100818;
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
		 * These twelve loading frames are spelled 1, 10, 11, 12, 2 … 9. Frame 1 is 2131100892,
		 * frames 10 to 12 are 2131100893 to 2131100895, and frames 2 to 9 are 2131100896 to
		 * 2131100903. An animation that steps through the frames must list them in numeric order;
		 * iterating ids upward from the first would play 1, 10, 11, 12, 2.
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
		public static final int sobot_dialog_load_7 = 2131100901;
		public static final int sobot_dialog_load_8 = 2131100902;
		public static final int sobot_dialog_load_9 = 2131100903;
		public static final int sobot_din_normal = 2131100904;
		public static final int sobot_din_pressed = 2131100905;
		public static final int sobot_din_selector = 2131100906;
		public static final int sobot_doalig_button_style = 2131100907;
		public static final int sobot_edit_nomal = 2131100908;
		public static final int sobot_edit_selected = 2131100909;
		public static final int sobot_edit_selector = 2131100910;
		public static final int sobot_edit_textcolor_selector = 2131100911;
		public static final int sobot_edittext_noborder_shape = 2131100912;
		public static final int sobot_emoticon_button_selector = 2131100913;
		public static final int sobot_emoticon_del_normal = 2131100914;
		public static final int sobot_emoticon_del_press = 2131100915;
		public static final int sobot_emoticon_del_selector = 2131100916;
		public static final int sobot_emoticon_normal = 2131100917;
		public static final int sobot_emoticon_pressed = 2131100918;
		public static final int sobot_evaluate_btn_no_selector = 2131100919;
		public static final int sobot_evaluate_btn_nomal = 2131100920;
		public static final int sobot_evaluate_btn_selected = 2131100921;
		public static final int sobot_evaluate_btn_selector = 2131100922;
		public static final int sobot_evaluate_btn_yes_selector = 2131100923;
		public static final int sobot_failed_normal = 2131100924;
		public static final int sobot_failed_pressed = 2131100925;
		public static final int sobot_goods_info_btn_selector = 2131100926;
		public static final int sobot_grey_underline_selector = 2131100927;
		public static final int sobot_icon_arrow_down = 2131100928;
		public static final int sobot_icon_arrow_selector = 2131100929;
		public static final int sobot_icon_arrow_up = 2131100930;
		public static final int sobot_icon_back_normal = 2131100931;
		public static final int sobot_icon_back_pressed = 2131100932;
		public static final int sobot_icon_close_normal = 2131100933;
		public static final int sobot_icon_close_pressed = 2131100934;
		public static final int sobot_icon_consulting_default_pic = 2131100935;
		public static final int sobot_icon_evaluation_cancel = 2131100936;
		public static final int sobot_icon_letter = 2131100937;
		public static final int sobot_icon_manualwork_normal = 2131100938;
		public static final int sobot_icon_manualwork_pressed = 2131100939;
		public static final int sobot_icon_no_grey = 2131100940;
		public static final int sobot_icon_no_white = 2131100941;
		public static final int sobot_icon_nonet = 2131100942;
		public static final int sobot_icon_right_normal = 2131100943;
		public static final int sobot_icon_right_pressed = 2131100944;
		public static final int sobot_icon_right_selector = 2131100945;
		public static final int sobot_icon_tag_nonet = 2131100946;
		public static final int sobot_icon_vioce_normal = 2131100947;
		public static final int sobot_icon_vioce_pressed = 2131100948;
		public static final int sobot_icon_zan_blue = 2131100949;
		public static final int sobot_icon_zan_grey = 2131100950;
		public static final int sobot_icon_zan_white = 2131100951;
		public static final int sobot_img_upload = 2131100952;
		public static final int sobot_indicator_point_nomal = 2131100953;
		public static final int sobot_indicator_point_select = 2131100954;
		public static final int sobot_item_setting_selector = 2131100955;
		public static final int sobot_item_skill_selector = 2131100956;
		public static final int sobot_iv_login_right = 2131100957;
		public static final int sobot_keyboard_button_selector = 2131100958;
		public static final int sobot_keyboard_normal = 2131100959;
		public static final int sobot_keyboard_pressed = 2131100960;
		public static final int sobot_label_bg = 2131100961;
		public static final int sobot_label_text_color = 2131100962;
		public static final int sobot_layout_border = 2131100963;
		public static final int sobot_leavemsg_normal = 2131100964;
		public static final int sobot_leavemsg_pressed = 2131100965;
		public static final int sobot_leavemsg_selector = 2131100966;
		public static final int sobot_linearlayout_border = 2131100967;
		public static final int sobot_loading_01 = 2131100968;
		public static final int sobot_loading_anim = 2131100969;
		public static final int sobot_loading_dialog_anim = 2131100970;
		public static final int sobot_loading_img = 2131100971;
		public static final int sobot_loding = 2131100972;
		public static final int sobot_login_edit_nomal = 2131100973;
		public static final int sobot_login_edit_pressed = 2131100974;
		public static final int sobot_logo = 2131100975;
		public static final int sobot_logo_icon = 2131100976;
		public static final int sobot_logo_small_icon = 2131100977;
		public static final int sobot_manualwork_button_selector = 2131100978;
		public static final int sobot_message_bubble_1 = 2131100979;
		public static final int sobot_message_bubble_2 = 2131100980;
		public static final int sobot_message_bubble_3 = 2131100981;
		public static final int sobot_not_readinfo = 2131100982;
		public static final int sobot_not_readinfo_btn = 2131100983;
		public static final int sobot_other_buton_info_rounded = 2131100984;
		public static final int sobot_other_buton_info_rounded1 = 2131100985;
		public static final int sobot_other_buton_info_rounded_pressed = 2131100986;
		public static final int sobot_other_buton_info_rounded_pressed1 = 2131100987;
		public static final int sobot_other_dialog_bottom_button_selector = 2131100988;
		public static final int sobot_other_dialog_bottom_button_selector1 = 2131100989;
		public static final int sobot_pic_delete_normal = 2131100990;
		public static final int sobot_pic_delete_pressed = 2131100991;
		public static final int sobot_pic_delete_selector = 2131100992;
		public static final int sobot_pic_list_add = 2131100993;
		public static final int sobot_picture_add_normal = 2131100994;
		public static final int sobot_picture_add_pressed = 2131100995;
		public static final int sobot_picture_button_selector = 2131100996;
		public static final int sobot_picture_satisfaction_normal = 2131100997;
		public static final int sobot_picture_satisfaction_pressed = 2131100998;
		public static final int sobot_picture_satisfaction_selector = 2131100999;
		public static final int sobot_pop_black_right_normal = 2131101000;
		public static final int sobot_pop_black_right_pressed = 2131101001;
		public static final int sobot_pop_fuzhi_normal = 2131101002;
		public static final int sobot_pop_fuzhi_pressed = 2131101003;
		public static final int sobot_pop_icon_voice = 2131101004;
		public static final int sobot_pop_satisfaction2x = 2131101005;
		public static final int sobot_pop_satisfaction_disabled2x = 2131101006;
		/**
		 * Receive frames 1 to 5 are 2131101007 to 2131101011, and send frames 1 to 5 are
		 * 2131101012 to 2131101016. With single-digit suffixes, frame k of either set is that
		 * set's first id + (k - 1); send frame 3, for example, is 2131101014.
		 */
		public static final int sobot_pop_voice_receive_anime_1 = 2131101007;
		public static final int sobot_pop_voice_receive_anime_2 = 2131101008;
		public static final int sobot_pop_voice_receive_anime_3 = 2131101009;
		public static final int sobot_pop_voice_receive_anime_4 = 2131101010;
		public static final int sobot_pop_voice_receive_anime_5 = 2131101011;
		public static final int sobot_pop_voice_send_anime_1 = 2131101012;
		public static final int sobot_pop_voice_send_anime_2 = 2131101013;
		public static final int sobot_pop_voice_send_anime_3 = 2131101014;
		public static final int sobot_pop_voice_send_anime_4 = 2131101015;
		public static final int sobot_pop_voice_send_anime_5 = 2131101016;
		public static final int sobot_post_category_checkbox_normal = 2131101017;
		public static final int sobot_post_category_checkbox_pressed = 2131101018;
		public static final int sobot_post_category_checkbox_selector = 2131101019;
		public static final int sobot_progressbar_circle_loading = 2131101020;
		public static final int sobot_rating_yellow = 2131101021;
		public static final int sobot_re_send_selector = 2131101022;
		public static final int sobot_recording_cancel = 2131101023;
		public static final int sobot_recording_hint_bg = 2131101024;
		public static final int sobot_recording_mike = 2131101025;
		public static final int sobot_recording_text_hint_bg = 2131101026;
		public static final int sobot_recording_text_hint_bg1 = 2131101027;
		public static final int sobot_recording_timeshort = 2131101028;
		/**
		 * Volume levels 1 to 5 occupy 2131101029 to 2131101033 in order, so level k is 2131101029
		 * + (k - 1).
		 */
		public static final int sobot_recording_volum1 = 2131101029;
		public static final int sobot_recording_volum2 = 2131101030;
		public static final int sobot_recording_volum3 = 2131101031;
		public static final int sobot_recording_volum4 = 2131101032;
		public static final int sobot_recording_volum5 = 2131101033;
		public static final int sobot_reloading = 2131101034;
		public static final int sobot_right_arrow_icon = 2131101035;
		public static final int sobot_round_angle_toast = 2131101036;
		public static final int sobot_shape_selector = 2131101037;
		public static final int sobot_skill_group_scroll_img = 2131101038;
		public static final int sobot_star_empty = 2131101039;
		public static final int sobot_star_full = 2131101040;
		public static final int sobot_subbutton_shap = 2131101041;
		public static final int sobot_subbutton_shap_pressed = 2131101042;
		public static final int sobot_subbutton_shap_selector = 2131101043;
		public static final int sobot_successed_icon = 2131101044;
		public static final int sobot_tack_picture_button_selector = 2131101045;
		public static final int sobot_take_picture_normal = 2131101046;
		public static final int sobot_take_picture_pressed = 2131101047;
		public static final int sobot_takephoto = 2131101048;
		public static final int sobot_template3_bg_selector = 2131101049;
		public static final int sobot_template_bg_selector = 2131101050;
		public static final int sobot_text_button_color_selector = 2131101051;
		public static final int sobot_text_button_selector = 2131101052;
		public static final int sobot_text_selector = 2131101053;
		public static final int sobot_title_button_selector = 2131101054;
		public static final int sobot_toast_selector = 2131101055;
		public static final int sobot_uploadpicture = 2131101056;
		public static final int sobot_vioce_button_selector = 2131101057;
		public static final int sobot_voice_animation = 2131101058;
		public static final int sobot_voice_from_icon = 2131101059;
		public static final int sobot_voice_to_icon = 2131101060;
		public static final int sobot_webview_btn_back_selector = 2131101061;
		public static final int sobot_webview_btn_copy_selector = 2131101062;
		public static final int sobot_webview_btn_forward_selector = 2131101063;
		public static final int sobot_webview_btn_reload_selector = 2131101064;
		public static final int sobot_webview_toolsbar_back_disable = 2131101065;
		public static final int sobot_webview_toolsbar_back_normal = 2131101066;
		public static final int sobot_webview_toolsbar_back_pressed = 2131101067;
		public static final int sobot_webview_toolsbar_copy_normal = 2131101068;
		public static final int sobot_webview_toolsbar_copy_pressed = 2131101069;
		public static final int sobot_webview_toolsbar_forward_disable = 2131101070;
		public static final int sobot_webview_toolsbar_forward_normal = 2131101071;
		public static final int sobot_webview_toolsbar_forward_pressed = 2131101072;
		public static final int sobot_webview_toolsbar_reload_normal = 2131101073;
		public static final int sobot_webview_toolsbar_reload_pressed = 2131101074;
		public static final int sobot_word_delete_normal = 2131101075;
		public static final int sobot_word_delete_pressed = 2131101076;
		public static final int sobot_word_delete_selector = 2131101077;
		public static final int sobot_work_order_selected_mark = 2131101078;
		public static final int splash_bottom = 2131101079;
		public static final int spliter_left = 2131101080;
		public static final int spliter_right = 2131101081;
		public static final int ssdk_auth_title_back = 2131101082;
		public static final int ssdk_back_arr = 2131101083;
		public static final int ssdk_logo = 2131101084;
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
		public static final int ssdk_oks_ptr_ptr = 2131101095;
		public static final int ssdk_oks_shake_to_share_back = 2131101096;
		public static final int ssdk_oks_yaoyiyao = 2131101097;
		public static final int ssdk_title_div = 2131101098;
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
		/**
		 * Each tab icon here has a partner at +1 whose name adds a suffix: tab_appoint is
		 * 2131101112 and tab_appoint_blue is 2131101113; tab_assignment is 2131101114 and
		 * tab_assignment_checked is 2131101115; the other tabs follow the same way.
		 */
		public static final int tab_appoint = 2131101112;
		public static final int tab_appoint_blue = 2131101113;
		public static final int tab_assignment = 2131101114;
		public static final int tab_assignment_checked = 2131101115;
		public static final int tab_calendar = 2131101116;
		public static final int tab_calendar_checked = 2131101117;
		public static final int tab_course = 2131101118;
		public static final int tab_course_checked = 2131101119;
		public static final int tab_course_info = 2131101120;
		public static final int tab_course_info_blue = 2131101121;
		public static final int tab_course_outline = 2131101122;
		public static final int tab_course_outline_blue = 2131101123;
		public static final int tab_mall = 2131101124;
		public static final int tab_mall_checked = 2131101125;
		public static final int tab_mine = 2131101126;
		public static final int tab_mine_checked = 2131101127;
		public static final int tae_sdk_login_qr_title_corner = 2131101128;
		public static final int take_test_photo = 2131101129;
		public static final int take_test_photo_2x = 2131101130;
		public static final int title_back = 2131101131;
		public static final int title_shadow = 2131101132;
		public static final int two_dimentional_code_2x = 2131101133;
		public static final int w = 2131101134;
		public static final int wb_arrow_default = 2131101135;
		public static final int wb_arrow_disabled = 2131101136;
		public static final int wb_arrow_selected = 2131101137;
		public static final int wb_brush_14_default = 2131101138;
		public static final int wb_brush_14_disabled = 2131101139;
		public static final int wb_brush_14_selected = 2131101140;
		public static final int wb_brush_18_default = 2131101141;
		/**
		 * wb_brush_18_disabled, 2131101142, is entry 1494 (0x5D6), the highest drawable id here.
		 * Brush sizes 14 and 18 each come as default, disabled and selected, in that spelling
		 * order.
		 */
		public static final int wb_brush_18_disabled = 2131101142;
	
}


/** Resource ids of the application, as generated by the Android Asset
 * Packaging Tool (AAPT).
 */



    public static final class ColorIds {
        /**
         * Color ids use type byte 0x04; this first one is 2130968576 = 0x7F040000.
         * Resources.getColor or ContextCompat.getColor turns such an id into an ARGB int. The id
         * itself is not a colour: passing it straight to setTextColor or setBackgroundColor paints
         * with the bits of the id.
         */
        public static final int aliwx_at_msg_mark_all_read_text_color = 2130968576;
        public static final int aliwx_bg_color_white = 2130968577;
        public static final int aliwx_black = 2130968578;
        public static final int aliwx_chatting_detail_sysmsg_color = 2130968579;
        public static final int aliwx_circle_color = 2130968580;
        public static final int aliwx_column_bg_color_pressed = 2130968581;
        public static final int aliwx_common_alpha_black = 2130968582;
        public static final int aliwx_common_bg_blue_color = 2130968583;
        public static final int aliwx_common_bg_color = 2130968584;
        public static final int aliwx_common_bg_white_color = 2130968585;
        public static final int aliwx_common_button_disable_text_color = 2130968586;
        public static final int aliwx_common_color_blue = 2130968587;
        public static final int aliwx_common_line_color = 2130968588;
        public static final int aliwx_common_text_color = 2130968589;
        public static final int aliwx_common_text_color2 = 2130968590;
        public static final int aliwx_common_text_color3 = 2130968591;
        public static final int aliwx_common_text_color4 = 2130968592;
        public static final int aliwx_common_text_color_blue = 2130968593;
        public static final int aliwx_contacts_tab_color = 2130968594;
        public static final int aliwx_conversation_pressed_bg_color = 2130968595;
        public static final int aliwx_conversation_unpressed_bg_color = 2130968596;
        public static final int aliwx_cv_content_color = 2130968597;
        public static final int aliwx_default_image_color = 2130968598;
        public static final int aliwx_divider_color = 2130968599;
        public static final int aliwx_first_grade_color = 2130968600;
        public static final int aliwx_grey_btn_default = 2130968601;
        public static final int aliwx_halftransparent = 2130968602;
        public static final int aliwx_holo_orange_light = 2130968603;
        public static final int aliwx_maintab_background = 2130968604;
        public static final int aliwx_multi_image_line = 2130968605;
        public static final int aliwx_multi_image_title_bg = 2130968606;
        public static final int aliwx_order_grey_color = 2130968607;
        public static final int aliwx_order_price_color = 2130968608;
        public static final int aliwx_record_bottom_text_color = 2130968609;
        public static final int aliwx_record_color = 2130968610;
        public static final int aliwx_refresh_head_color = 2130968611;
        public static final int aliwx_right_sliding_text_color = 2130968612;
        public static final int aliwx_rim_color = 2130968613;
        public static final int aliwx_second_grade_color = 2130968614;
        public static final int aliwx_setting_bg_nor = 2130968615;
        public static final int aliwx_setting_bg_p = 2130968616;
        public static final int aliwx_share_form_color = 2130968617;
        public static final int aliwx_tab_normal_color = 2130968618;
        public static final int aliwx_tab_text_color = 2130968619;
        public static final int aliwx_text_color_at_notify = 2130968620;
        public static final int aliwx_text_color_at_unread = 2130968621;
        public static final int aliwx_text_color_black = 2130968622;
        public static final int aliwx_text_color_blue = 2130968623;
        public static final int aliwx_text_color_gray = 2130968624;
        public static final int aliwx_text_color_link = 2130968625;
        public static final int aliwx_third_grade_color = 2130968626;
        public static final int aliwx_third_text_color = 2130968627;
        public static final int aliwx_time_text_background = 2130968628;
        public static final int aliwx_title_bar_shadow_color = 2130968629;
        public static final int aliwx_top_conversation_pressed_bg_color = 2130968630;
        public static final int aliwx_top_grade_color = 2130968631;
        public static final int aliwx_transparent_bg_gray_color = 2130968632;
        public static final int aliwx_white = 2130968633;
        public static final int aliwx_white_btn_text_color = 2130968634;
        public static final int aliwx_wq_common_button_disable_color = 2130968635;
        public static final int aliwx_wq_common_green_button_color = 2130968636;
        public static final int aliwx_wq_common_green_button_press_color = 2130968637;
        public static final int aliwx_wq_common_grey_button_color = 2130968638;
        public static final int aliwx_wq_common_grey_button_press_color = 2130968639;
        public static final int aliwx_wxtribe_title_color = 2130968640;
        public static final int bg_color_black_mask = 2130968641;
        public static final int bg_color_blue = 2130968642;
        public static final int bg_color_gray = 2130968643;
        public static final int bg_color_green = 2130968644;
        public static final int bg_color_light_gray = 2130968645;
        public static final int bg_color_red = 2130968646;
        public static final int bg_color_white = 2130968647;
        public static final int bg_gray_f5 = 2130968648;
        public static final int bg_progress = 2130968649;
        /**
         * black is entry 74 (0x4A): 2130968576 + 74 = 2130968650.
         */
        public static final int black = 2130968650;
        public static final int black_a80 = 2130968651;
        public static final int blue = 2130968652;
        public static final int blue_gray = 2130968653;
        /**
         * ColorIds.btn_blue (2130968654, 0x7F04004E) and DrawableIds.btn_blue (2131100030,
         * 0x7F06017E) share a name. setBackgroundResource accepts both kinds, so picking the wrong
         * class still compiles and runs, but it draws a plain colour instead of the drawable, or
         * the drawable instead of the colour.
         */
        public static final int btn_blue = 2130968654;
        public static final int btn_blue_click = 2130968655;
        public static final int btn_blue_unable = 2130968656;
        public static final int btn_gray = 2130968657;
        public static final int btn_gray_click = 2130968658;
        public static final int circle_special = 2130968659;
        public static final int color_content = 2130968660;
        public static final int color_header = 2130968661;
        public static final int color_night_mode = 2130968662;
        public static final int color_reading = 2130968663;
        public static final int color_reading_selected = 2130968664;
        public static final int color_title = 2130968665;
        public static final int contents_text = 2130968666;
        public static final int dark_yellow = 2130968667;
        public static final int dialog_body = 2130968668;
        public static final int dialog_content = 2130968669;
        public static final int dialog_end = 2130968670;
        public static final int dialog_head = 2130968671;
        public static final int encode_view = 2130968672;
        /**
         * event_color_01 to _04 are 2130968673 to 2130968676, and the named variants blue, gray
         * and red follow. A palette numbered 1 to 4 maps to event_color_01 + (k - 1).
         */
        public static final int event_color_01 = 2130968673;
        public static final int event_color_02 = 2130968674;
        public static final int event_color_03 = 2130968675;
        public static final int event_color_04 = 2130968676;
        public static final int event_color_blue = 2130968677;
        public static final int event_color_gray = 2130968678;
        public static final int event_color_red = 2130968679;
        public static final int gray = 2130968680;
        public static final int gray_a50 = 2130968681;
        public static final int gray_blue_enable = 2130968682;
        public static final int grid_bg = 2130968683;
        public static final int grid_border = 2130968684;
        public static final int hint = 2130968685;
        public static final int lesson_open_green = 2130968686;
        public static final int possible_result_points = 2130968687;
        public static final int province_line_border = 2130968688;
        public static final int reader_bar_background = 2130968689;
        public static final int red = 2130968690;
        public static final int result_minor_text = 2130968691;
        public static final int result_points = 2130968692;
        public static final int result_text = 2130968693;
        public static final int result_view = 2130968694;
        public static final int selector_gray_white = 2130968695;
        public static final int selector_yellow_white = 2130968696;
        public static final int sobot_announcement_bgcolor = 2130968697;
        public static final int sobot_announcement_title_color = 2130968698;
        public static final int sobot_auto_complete = 2130968699;
        public static final int sobot_auto_complete_press = 2130968700;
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
        public static final int sobot_bg_black = 2130968713;
        public static final int sobot_bg_white = 2130968714;
        public static final int sobot_btn_send_selector_color = 2130968715;
        public static final int sobot_btn_text_color = 2130968716;
        public static final int sobot_color = 2130968717;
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
        public static final int sobot_color_title_bar_bg = 2130968746;
        public static final int sobot_color_title_bar_title = 2130968747;
        public static final int sobot_goods_info_btn_bgcolor = 2130968748;
        public static final int sobot_gray = 2130968749;
        public static final int sobot_holo_red_light = 2130968750;
        public static final int sobot_item_skill_pressed = 2130968751;
        public static final int sobot_lable_view_history_bg = 2130968752;
        public static final int sobot_lable_view_ing_bg = 2130968753;
        public static final int sobot_line_1dp = 2130968754;
        public static final int sobot_listview_remind = 2130968755;
        public static final int sobot_listview_remind_text_color = 2130968756;
        public static final int sobot_lv_message_bg = 2130968757;
        public static final int sobot_msg_text_color = 2130968758;
        public static final int sobot_msg_voice_text_color = 2130968759;
        public static final int sobot_postMsg_url_color = 2130968760;
        public static final int sobot_robot_msg_text_color = 2130968761;
        public static final int sobot_text_btn_bg = 2130968762;
        public static final int sobot_text_btn_bg_press = 2130968763;
        public static final int sobot_text_btn_color = 2130968764;
        public static final int sobot_text_btn_color_pressed = 2130968765;
        public static final int sobot_text_delete_hismsg_color = 2130968766;
        public static final int sobot_title_category_select_color = 2130968767;
        public static final int sobot_title_category_unselect_color = 2130968768;
        public static final int sobot_transparent = 2130968769;
        public static final int sobot_viewpagerbackground = 2130968770;
        public static final int sobot_welcomeBackcolor = 2130968771;
        public static final int sobot_white = 2130968772;
        public static final int spliter = 2130968773;
        public static final int status_text = 2130968774;
        public static final int tab_head = 2130968775;
        public static final int tae_sdk_login_qr_colors_highlight = 2130968776;
        public static final int text_color_black = 2130968777;
        public static final int text_color_blue = 2130968778;
        public static final int text_color_blue_a90 = 2130968779;
        public static final int text_color_gray = 2130968780;
        public static final int text_color_green = 2130968781;
        public static final int text_color_hint = 2130968782;
        public static final int text_color_orange = 2130968783;
        public static final int text_color_red = 2130968784;
        public static final int text_color_red_a90 = 2130968785;
        public static final int text_color_white = 2130968786;
        public static final int text_gray_selector = 2130968787;
        public static final int toolbar_work = 2130968788;
        public static final int transparent = 2130968789;
        public static final int video_panel_bg = 2130968790;
        public static final int viewfinder_corner = 2130968791;
        public static final int viewfinder_laser = 2130968792;
        public static final int viewfinder_mask = 2130968793;
        /**
         * white is entry 218 (0xDA). The white_a19, white_a50, white_a90 and white_a95 entries
         * follow at 219 to 222, in the digit order of their suffixes.
         */
        public static final int white = 2130968794;
        public static final int white_a19 = 2130968795;
        public static final int white_a50 = 2130968796;
        public static final int white_a90 = 2130968797;
        public static final int white_a95 = 2130968798;
        /**
         * yellow, 2130968799 = 0x7F0400DF, is entry 223. The colours run from entry 0 with no gap,
         * so the class holds 224 of them.
         */
        public static final int yellow = 2130968799;
    }

    /**
     * Attribute ids use type byte 0x03, from 2130903040 = 0x7F030000 up to todayHeaderTextColor at
     * 2130903112 = 0x7F030048, making 73 entries. These are the numbers stored in the
     * StyleableAttrs arrays. Code reads the values back through a TypedArray index, not by passing
     * these ids to a getter.
     */
    public static final class Attr {
        public static final int aliwx_bg_color = 2130903040;
        public static final int aliwx_chatbottom_bg = 2130903041;
        public static final int aliwx_chatbottom_expand = 2130903042;
        public static final int aliwx_chatbottom_record = 2130903043;
        public static final int aliwx_chatbottom_smily = 2130903044;
        public static final int aliwx_chatcontent_left_textcolor = 2130903045;
        public static final int aliwx_chatcontent_left_textsize = 2130903046;
        public static final int aliwx_chatcontent_right_textcolor = 2130903047;
        public static final int aliwx_chatcontent_right_textsize = 2130903048;
        public static final int aliwx_chattime_bg = 2130903049;
        public static final int aliwx_comment_left_bg = 2130903050;
        public static final int aliwx_comment_right_bg = 2130903051;
        public static final int aliwx_cvscontent_textcolor = 2130903052;
        public static final int aliwx_cvscontent_textsize = 2130903053;
        public static final int aliwx_cvsname_textcolor = 2130903054;
        public static final int aliwx_cvsnname_textsize = 2130903055;
        public static final int aliwx_cvstime_textcolor = 2130903056;
        public static final int aliwx_cvstime_textsize = 2130903057;
        /**
         * Same name as ColorIds.aliwx_divider_color but a different ID: 0x7F030012 here (2130903058
         * - 2130903040 = 18) against 0x7F040017 there. One names an attribute and the other a
         * color, so swapping them resolves the wrong resource type.
         */
        public static final int aliwx_divider_color = 2130903058;
        public static final int aliwx_divider_height = 2130903059;
        public static final int aliwx_record_btn_bg = 2130903060;
        public static final int aliwx_title_backgroud = 2130903061;
        public static final int aliwx_title_left_icon = 2130903062;
        public static final int aliwx_title_left_text = 2130903063;
        public static final int aliwx_title_left_textcolor = 2130903064;
        public static final int aliwx_title_left_textsize = 2130903065;
        public static final int aliwx_title_leftbutton_visible = 2130903066;
        public static final int aliwx_title_rightbutton_visible = 2130903067;
        public static final int aliwx_title_textcolor = 2130903068;
        public static final int aliwx_title_textsize = 2130903069;
        /**
         * 2130903070 - 2130903040 = 30 = 0x1E, the value stored in CropImageView[0]. So
         * CropImageView_aspectRatioX = 0 reads this attribute, and aspectRatioY (0x1F) is slot 1.
         */
        public static final int aspectRatioX = 2130903070;
        public static final int aspectRatioY = 2130903071;
        /**
         * columnGap, 0x7F030020, is WeekView[0] and the lowest WeekView attribute. The WeekView
         * array lists its 21 ids in the same ascending order as this class.
         */
        public static final int columnGap = 2130903072;
        public static final int dayBackgroundColor = 2130903073;
        public static final int dayNameLength = 2130903074;
        public static final int eventMarginVertical = 2130903075;
        public static final int eventPadding = 2130903076;
        public static final int eventTextColor = 2130903077;
        public static final int eventTextSize = 2130903078;
        public static final int firstDayOfWeek = 2130903079;
        /**
         * fixAspectRatio (0x28) and guidelines (0x29) are CropImageView slots 2 and 3. They sort
         * between firstDayOfWeek (0x27) and headerColumnBackground (0x2A), so WeekView index 7 to
         * index 8 skips two ids.
         */
        public static final int fixAspectRatio = 2130903080;
        public static final int guidelines = 2130903081;
        public static final int headerColumnBackground = 2130903082;
        public static final int headerColumnPadding = 2130903083;
        public static final int headerColumnTextColor = 2130903084;
        public static final int headerRowBackgroundColor = 2130903085;
        public static final int headerRowPadding = 2130903086;
        /**
         * Shares its name with ColorIds.hint. This one is the attribute ID 0x7F03002F (index 47).
         */
        public static final int hint = 2130903087;
        /**
         * hourHeight, 0x30, is WeekView[13]. The WeekView array steps over 0x2F because that id,
         * hint, belongs to SettingItem.
         */
        public static final int hourHeight = 2130903088;
        public static final int hourSeparatorColor = 2130903089;
        public static final int hourSeparatorHeight = 2130903090;
        /**
         * imageResource is 0x33, 51 above the base, and is CropImageView[4], read with
         * CropImageView_imageResource = 4.
         */
        public static final int imageResource = 2130903091;
        /**
         * img, 0x34, is SettingItem[1]. SettingItem's three attributes, 0x2F, 0x34 and 0x46, are
         * spread across this range, yet its array still lists them ascending, so indices 0, 1 and
         * 2 read hint, img and title.
         */
        public static final int img = 2130903092;
        public static final int noOfVisibleDays = 2130903093;
        public static final int overlappingEventGap = 2130903094;
        /**
         * swipeActionLeft through swipeOpenOnLongPress, 0x37 to 0x42, are SwipeListView[0] to [11]
         * one for one. For this view, index = id - 0x7F030037; swipeMode, 0x3F, is index 8.
         */
        public static final int swipeActionLeft = 2130903095;
        public static final int swipeActionRight = 2130903096;
        public static final int swipeAnimationTime = 2130903097;
        public static final int swipeBackView = 2130903098;
        public static final int swipeCloseAllItemsWhenMoveList = 2130903099;
        public static final int swipeDrawableChecked = 2130903100;
        public static final int swipeDrawableUnchecked = 2130903101;
        public static final int swipeFrontView = 2130903102;
        public static final int swipeMode = 2130903103;
        public static final int swipeOffsetLeft = 2130903104;
        public static final int swipeOffsetRight = 2130903105;
        public static final int swipeOpenOnLongPress = 2130903106;
        /**
         * tabIcon (0x43) and tabName (0x44) are TabWidgetItem[0] and [1], the whole of that
         * two-element array.
         */
        public static final int tabIcon = 2130903107;
        public static final int tabName = 2130903108;
        /**
         * textSize, 0x45, is WeekView[18]. WeekView resumes here after the SwipeListView and
         * TabWidgetItem ids. That is why WeekView_overlappingEventGap = 17 (0x36) and
         * WeekView_textSize = 18 (0x45) are adjacent indices with far-apart ids.
         */
        public static final int textSize = 2130903109;
        /**
         * title, 0x46, is SettingItem[2], read with SettingItem_title = 2. It sits between
         * WeekView[18] (0x45) and WeekView[19] (0x47).
         */
        public static final int title = 2130903110;
        public static final int todayBackgroundColor = 2130903111;
        /**
         * todayHeaderTextColor, 0x48, is WeekView[20], the last slot of the 21-element WeekView
         * array and the highest attribute id in the class.
         */
        public static final int todayHeaderTextColor = 2130903112;
    }

    /**
     * This class uses type byte 0x02 (2130837504 = 0x7F020000), not the 0x0B of StringIds. Despite
     * the class name, its ids are a different resource kind and cannot stand in for StringIds
     * values.
     */
    public static final class Strings {
        /**
         * confirm_string_cancel (0x7F020000) is a different resource from
         * StringIds.confirm_string_cancel_0 to _3 (2131427912 to 2131427915). The name without a
         * suffix exists only in this 0x02 range.
         */
        public static final int confirm_string_cancel = 2130837504;
        public static final int confirm_string_ok = 2130837505;
        public static final int default_smiley_names = 2130837506;
        public static final int default_smiley_texts = 2130837507;
        /**
         * grades (0x7F020004) shares no id with the StringIds grade_… entries, which live in the
         * 0x0B range. Those are alphabetical there, running eight, five, four, nine, one and so
         * on, not in grade order.
         */
        public static final int grades = 2130837508;
        public static final int lesson_string_audio_offline_error = 2130837509;
        public static final int lesson_string_audio_register_error = 2130837510;
        public static final int lesson_string_draw_offline_error = 2130837511;
        public static final int lesson_string_draw_register_error = 2130837512;
        public static final int lesson_string_room_enter_error = 2130837513;
        public static final int lesson_string_teacher_left = 2130837514;
        public static final int settingAutority = 2130837515;
        public static final int smiley_names = 2130837516;
        /**
         * smiley_texts is entry 13, the last of the 0x02 range, so the class holds 14 ids,
         * 0x7F020000 to 0x7F02000D.
         */
        public static final int smiley_texts = 2130837517;
    }

    /**
     * Animation ids use type byte 0x01, counting up from 2130771968 = 0x7F010000.
     * AnimationUtils.loadAnimation and Activity.overridePendingTransition take ids of this kind.
     */
    public static final class Anim {
        /**
         * This is entry 0 of the animation range, 2130771968. Its fade-out partner follows at
         * 2130771969 because 'i' sorts before 'o'.
         */
        public static final int aliwx_alpha_fade_in = 2130771968;
        public static final int aliwx_alpha_fade_out = 2130771969;
        public static final int aliwx_menu_in = 2130771970;
        public static final int aliwx_menu_out = 2130771971;
        public static final int aliwx_slide_left_in = 2130771972;
        public static final int aliwx_slide_left_out = 2130771973;
        public static final int aliwx_slide_right_in = 2130771974;
        public static final int aliwx_slide_right_out = 2130771975;
        public static final int anim_alpha = 2130771976;
        public static final int fade_out = 2130771977;
        public static final int popup_window_in = 2130771978;
        public static final int popup_window_out = 2130771979;
        /**
         * push_left_in, push_left_out, push_right_in and push_right_out are 2130771980 to
         * 2130771983. Each in animation and its out partner differ only in the last word, and 'i'
         * sorts before 'o', so every in id is directly followed by its out id.
         */
        public static final int push_left_in = 2130771980;
        public static final int push_left_out = 2130771981;
        public static final int push_right_in = 2130771982;
        public static final int push_right_out = 2130771983;
        public static final int scale = 2130771984;
        public static final int scale_like = 2130771985;
        public static final int slide_in_from_bottom = 2130771986;
        public static final int slide_in_from_top = 2130771987;
        public static final int slide_out_to_bottom = 2130771988;
        public static final int slide_out_to_top = 2130771989;
        public static final int sobot_pickerview_dialog_scale_in = 2130771990;
        public static final int sobot_pickerview_dialog_scale_out = 2130771991;
        public static final int sobot_pickerview_slide_in_bottom = 2130771992;
        public static final int sobot_pickerview_slide_out_bottom = 2130771993;
        public static final int sobot_popupwindow_in = 2130771994;
        /**
         * This is the last animation id, entry 27 (0x1B): 2130771968 + 27 = 2130771995, so 28
         * animation ids run without a gap.
         */
        public static final int sobot_popupwindow_out = 2130771995;
    }
}
