package com.nordabex.android.student;

/**
 * Holds integer identifiers for string resources, grouped in a nested class so that callers write
 * ResourceIds.StringIds.name. Every field is static, final and set from an int literal, which
 * makes each one a compile-time constant. The Java compiler copies such a constant's value into
 * every class that reads it rather than loading it from here at run time. Editing a value in this
 * file therefore has no effect on classes that were already compiled against it; they keep the old
 * number until they are recompiled. Because the fields are constant expressions, they can also
 * serve as case labels in a switch statement, where any other int field could not.
 */
public final class ResourceIds {

    /**
     * String resource identifiers. The values run without gaps from 2131427875 to 2131428289, one
     * apart, which is 2131428289 - 2131427875 + 1 = 415 constants. From the second field on, the
     * fields are in alphabetical order by name, and each value is one more than the one above it,
     * so both sequences rise together. For example, coming_soon is 2131427886 and comment0 is
     * 2131427887. No two fields share a value, so each identifier stands for exactly one name
     * here. Inserting, removing or reordering a field by hand would break this one-to-one,
     * gap-free numbering. Numbers that other compiled classes have already copied in would then
     * point at different entries than the names they were written against.
     */
    public static final class StringIds {

        /**
         * String resource for menulist_copy. At 2131427875 it is the lowest value in this class;
         * the next field follows at 2131427876. It has the same name prefix as the ten fields
         * after it and, like them, is placed before the alphabetical run that begins with
         * coming_soon.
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

    }
}
