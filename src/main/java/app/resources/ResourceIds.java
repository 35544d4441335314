package app.resources;

/**
 * Holds integer ids keyed by resource name. Every field is a static final int set from a literal,
 * so javac copies the value into each class that reads it. Changing a number here does not reach
 * code already compiled against the old value until that code is recompiled as well.
 */
public final class ResourceIds {

    // String resource ids.
    public static final class StringIds {

        /**
         * Fields are listed in ascending name order, and their values rise with the names, each
         * value distinct. Through the aliwx_ entries the values step by exactly one (2131427614,
         * 2131427615, 2131427616, ...). Later the sequence skips values, so an id must be looked
         * up by its name and never derived by adding an offset to a neighbour's value.
         */
        public static final int alisdk_message_951_type = 2131427614;

        public static final int alisdk_message_952_action = 2131427615;

        public static final int alisdk_message_952_message = 2131427616;

        public static final int alisdk_message_952_name = 2131427617;

        public static final int alisdk_message_952_type = 2131427618;

        public static final int aliwx_aliwangwang = 2131427619;

        public static final int aliwx_app_name = 2131427620;

        public static final int aliwx_at_message_all_read = 2131427621;

        public static final int aliwx_at_message_all_unread = 2131427622;

        public static final int aliwx_at_message_at_again = 2131427623;

        public static final int aliwx_at_message_detail_title = 2131427624;

        public static final int aliwx_at_message_mark_all_read = 2131427625;

        public static final int aliwx_at_message_read = 2131427626;

        public static final int aliwx_at_message_read_time = 2131427627;

        public static final int aliwx_at_message_read_unread = 2131427628;

        public static final int aliwx_at_message_receive = 2131427629;

        public static final int aliwx_at_message_receive_title_read = 2131427630;

        public static final int aliwx_at_message_receive_title_unread = 2131427631;

        public static final int aliwx_at_message_send = 2131427632;

        public static final int aliwx_at_message_title = 2131427633;

        public static final int aliwx_at_message_unread = 2131427634;

        public static final int aliwx_at_msg_notify = 2131427635;

        public static final int aliwx_at_msg_unread_count = 2131427636;

        public static final int aliwx_back = 2131427637;

        public static final int aliwx_blacklist_send_msg_toast = 2131427638;

        public static final int aliwx_buy = 2131427639;

        public static final int aliwx_cancel = 2131427640;

        public static final int aliwx_cannot_launch_album = 2131427641;

        public static final int aliwx_chatting_msg_cleared = 2131427642;

        public static final int aliwx_check_code_and = 2131427643;

        public static final int aliwx_check_code_cancel = 2131427644;

        public static final int aliwx_check_code_change = 2131427645;

        public static final int aliwx_check_code_click = 2131427646;

        public static final int aliwx_check_code_complete = 2131427647;

        public static final int aliwx_check_code_fail = 2131427648;

        /**
         * aliwx_check_code_fail and aliwx_checkcode_fail are separate entries with separate values
         * (2131427648 and 2131427649). One cannot stand in for the other.
         */
        public static final int aliwx_checkcode_fail = 2131427649;

        public static final int aliwx_checkcode_success = 2131427650;

        public static final int aliwx_clear_chatting_msg = 2131427651;

        public static final int aliwx_cloud_chat_pwd_hint = 2131427652;

        public static final int aliwx_cloud_msg_mention = 2131427653;

        public static final int aliwx_cloud_password_hint = 2131427654;

        public static final int aliwx_confirm = 2131427655;

        public static final int aliwx_conversation_cancel_top = 2131427656;

        public static final int aliwx_conversation_del = 2131427657;

        public static final int aliwx_conversation_list_empty = 2131427658;

        public static final int aliwx_conversation_title = 2131427659;

        public static final int aliwx_conversation_top = 2131427660;

        public static final int aliwx_conversation_top_fail_tip = 2131427661;

        public static final int aliwx_copy = 2131427662;

        public static final int aliwx_default_time = 2131427663;

        public static final int aliwx_del_message = 2131427664;

        public static final int aliwx_do_not_prompt_any_more = 2131427665;

        public static final int aliwx_download_image_failed = 2131427666;

        public static final int aliwx_file_read_err = 2131427667;

        public static final int aliwx_finish = 2131427668;

        public static final int aliwx_forget_cloud_password = 2131427669;

        public static final int aliwx_forward = 2131427670;

        public static final int aliwx_freight = 2131427671;

        public static final int aliwx_friend_search = 2131427672;

        public static final int aliwx_goods_offline = 2131427673;

        public static final int aliwx_goto_chat_list_bottom = 2131427674;

        public static final int aliwx_goto_chat_list_bottom_with_unread_msg = 2131427675;

        public static final int aliwx_image_save_fail = 2131427676;

        public static final int aliwx_image_saved = 2131427677;

        public static final int aliwx_insert_sdcard = 2131427678;

        public static final int aliwx_last_update_time = 2131427679;

        public static final int aliwx_loading = 2131427680;

        public static final int aliwx_mark_all_at_msg_read_failed = 2131427681;

        public static final int aliwx_mark_all_at_msg_read_success = 2131427682;

        public static final int aliwx_more = 2131427683;

        public static final int aliwx_more_function = 2131427684;

        public static final int aliwx_move_cancel_toast = 2131427685;

        public static final int aliwx_msg_empty = 2131427686;

        public static final int aliwx_msg_not_support = 2131427687;

        public static final int aliwx_multi_delete_image_title = 2131427688;

        public static final int aliwx_multi_image_brower = 2131427689;

        public static final int aliwx_net_null = 2131427690;

        public static final int aliwx_net_null_setting = 2131427691;

        public static final int aliwx_no_enough_sdcard_size = 2131427692;

        public static final int aliwx_no_microphone_permission_alert_message = 2131427693;

        public static final int aliwx_no_microphone_permission_alert_title = 2131427694;

        public static final int aliwx_no_more_at_msg_context = 2131427695;

        public static final int aliwx_no_support_photo = 2131427696;

        public static final int aliwx_no_ww_friend = 2131427697;

        public static final int aliwx_now_price = 2131427698;

        public static final int aliwx_null_image = 2131427699;

        public static final int aliwx_origin_price = 2131427700;

        public static final int aliwx_packageTime = 2131427701;

        public static final int aliwx_password_invalid = 2131427702;

        public static final int aliwx_picture_mark = 2131427703;

        public static final int aliwx_preview = 2131427704;

        public static final int aliwx_public_account_update_tip = 2131427705;

        public static final int aliwx_pull_to_refresh_contact_pull_label = 2131427706;

        public static final int aliwx_pull_to_refresh_contact_release_label = 2131427707;

        public static final int aliwx_pull_to_refresh_friend_pull_label = 2131427708;

        public static final int aliwx_pull_to_refresh_from_bottom_pull_label = 2131427709;

        public static final int aliwx_pull_to_refresh_from_bottom_refreshing_label = 2131427710;

        public static final int aliwx_pull_to_refresh_from_bottom_release_label = 2131427711;

        public static final int aliwx_pull_to_refresh_pull_label = 2131427712;

        public static final int aliwx_pull_to_refresh_refreshing_label = 2131427713;

        public static final int aliwx_pull_to_refresh_release_label = 2131427714;

        public static final int aliwx_pull_to_refresh_tribe_members_pull_label = 2131427715;

        public static final int aliwx_pull_to_refresh_tribe_members_refreshing_label = 2131427716;

        public static final int aliwx_pull_to_refresh_tribe_members_release_label = 2131427717;

        public static final int aliwx_pull_up_to_load_more_at_msg_loading = 2131427718;

        public static final int aliwx_pull_up_to_load_more_at_msg_pull = 2131427719;

        public static final int aliwx_pull_up_to_load_more_at_msg_release = 2131427720;

        public static final int aliwx_re_send = 2131427721;

        public static final int aliwx_re_send_msg = 2131427722;

        public static final int aliwx_re_sync_msg = 2131427723;

        public static final int aliwx_receiver_again = 2131427724;

        public static final int aliwx_record_time = 2131427725;

        public static final int aliwx_record_too_short = 2131427726;

        public static final int aliwx_refresh_fail = 2131427727;

        public static final int aliwx_refresh_success = 2131427728;

        public static final int aliwx_release_stop_record = 2131427729;

        public static final int aliwx_releast_send = 2131427730;

        public static final int aliwx_reload_again = 2131427731;

        public static final int aliwx_reply_bar_album = 2131427732;

        public static final int aliwx_reply_bar_camera = 2131427733;

        public static final int aliwx_res_version = 2131427734;

        public static final int aliwx_rmb_character = 2131427735;

        public static final int aliwx_save = 2131427736;

        public static final int aliwx_search = 2131427737;

        public static final int aliwx_search_text_hint = 2131427738;

        public static final int aliwx_send = 2131427739;

        public static final int aliwx_send_at_all_message_read = 2131427740;

        public static final int aliwx_send_at_all_message_unread = 2131427741;

        public static final int aliwx_send_at_message_read = 2131427742;

        public static final int aliwx_send_at_message_see_detail = 2131427743;

        public static final int aliwx_send_at_message_unread = 2131427744;

        public static final int aliwx_send_at_msg_detail_at_again = 2131427745;

        public static final int aliwx_send_at_msg_detail_content = 2131427746;

        public static final int aliwx_send_at_msg_detail_read = 2131427747;

        public static final int aliwx_send_at_msg_detail_unread = 2131427748;

        public static final int aliwx_send_url = 2131427749;

        public static final int aliwx_sender_inputing = 2131427750;

        public static final int aliwx_sender_selecting_picture = 2131427751;

        public static final int aliwx_sender_speaking = 2131427752;

        public static final int aliwx_server_unconnected = 2131427753;

        public static final int aliwx_setting_hint = 2131427754;

        public static final int aliwx_smily_tao = 2131427755;

        public static final int aliwx_smily_ww = 2131427756;

        public static final int aliwx_speak_toast = 2131427757;

        public static final int aliwx_start = 2131427758;

        public static final int aliwx_start_camera_error = 2131427759;

        public static final int aliwx_sync_failed = 2131427760;

        public static final int aliwx_sync_success = 2131427761;

        public static final int aliwx_title_back = 2131427762;

        public static final int aliwx_tribe_at_notification_tip = 2131427763;

        public static final int aliwx_tribe_normal_notification_tip = 2131427764;

        public static final int aliwx_ttid = 2131427765;

        public static final int aliwx_ttid_check_url = 2131427766;

        public static final int aliwx_ungroup = 2131427767;

        public static final int aliwx_unread_noti = 2131427768;

        public static final int aliwx_update_client_info_url = 2131427769;

        public static final int aliwx_updating_messsage = 2131427770;

        public static final int aliwx_ww_unread_noti2 = 2131427771;

        public static final int aliwx_ww_unread_noti3 = 2131427772;

        /**
         * The run of one-step increments ends here. 2131427773 is followed by 2131427775 and then
         * by 2131427778, so from this point on, neighbouring names do not have neighbouring
         * numbers.
         */
        public static final int all_analy = 2131427773;

        public static final int all_files_will_be_deleted = 2131427775;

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
         * The values jump again here, from 2131427794 on the line above to 2131427798, a
         * difference of four.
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

        /**
         * cancel (2131427846) is a different id from aliwx_cancel (2131427640) and from
         * confirm_cancel (2131427898). Similar names do not share values, so each must be
         * referenced by its exact name.
         */
        public static final int cancel = 2131427846;

        public static final int cant_connect_to_server = 2131427847;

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

        public static final int com_taobao_tae_sdk_alert_message = 2131427861;

        public static final int com_taobao_tae_sdk_authorize_title = 2131427862;

        public static final int com_taobao_tae_sdk_back_message = 2131427863;

        public static final int com_taobao_tae_sdk_cart_title = 2131427864;

        public static final int com_taobao_tae_sdk_close_message = 2131427865;

        public static final int com_taobao_tae_sdk_loading_progress_message = 2131427866;

        public static final int com_taobao_tae_sdk_login_progress_message = 2131427867;

        public static final int com_taobao_tae_sdk_logout_fail_message = 2131427868;

        public static final int com_taobao_tae_sdk_more_message = 2131427869;

        public static final int com_taobao_tae_sdk_network_not_available_message = 2131427870;

        public static final int com_taobao_tae_sdk_qr_login_title_bar_text = 2131427871;

        public static final int com_taobao_tae_sdk_system_exception = 2131427872;

        public static final int com_taobao_tae_sdk_trade_confirm_progress_message = 2131427873;

        public static final int com_taobao_tae_sdk_trade_title = 2131427874;

        public static final int com_taobao_tae_sdk_web_view_activity_basewebviewactivity_strings_menulist_copy = 2131427875;

        public static final int com_taobao_tae_sdk_web_view_activity_feedback_strings_titlebar_title = 2131427876;

        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_email_edit = 2131427877;

        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_edit = 2131427878;

        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_feedbackcomplete = 2131427879;

        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_invalidcontact = 2131427880;

        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_invalidcontent = 2131427881;

        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_maximages = 2131427882;

        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nocontact = 2131427883;

        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nocontent = 2131427884;

        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nowifi = 2131427885;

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
         * The trailing digits are part of each name. The cancel ids run from 2131427912 to
         * 2131427915 and the ok ids from 2131427916 to 2131427919, one apart within each group.
         * Nothing here ties a suffix to an offset, so code that picks one of the four by index has
         * to map each index to a name explicitly.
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

        public static final int course_type_1v1 = 2131427949;

        public static final int course_type_open = 2131427951;

        public static final int course_type_small_class = 2131427952;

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

        public static final int device_audio = 2131427967;

        public static final int device_audio_alert = 2131427968;

        public static final int device_audio_record = 2131427969;

        public static final int device_audio_tip = 2131427970;

        public static final int device_audiorecord_alert = 2131427971;

        public static final int device_battery = 2131427972;

        public static final int device_battery_tip = 2131427973;

        public static final int device_camera = 2131427974;

        public static final int device_camera_tip = 2131427975;

        public static final int device_confirm = 2131427976;

        public static final int device_detecting = 2131427977;

        public static final int device_download = 2131427978;

        public static final int device_download_tip = 2131427979;

        public static final int device_has_open = 2131427980;

        public static final int device_memory = 2131427982;

        public static final int device_memory_tip = 2131427983;

        public static final int device_mic = 2131427984;

        public static final int device_mic_tip = 2131427985;

        public static final int device_not_open = 2131427986;

        public static final int device_open = 2131427987;

        public static final int device_record_tip = 2131427988;

        public static final int device_upload = 2131427989;

        public static final int device_upload_tip = 2131427990;

        public static final int device_wait = 2131427991;

        public static final int dialog_cert_expires = 2131427992;

        public static final int dialog_cert_fingerprint = 2131427993;

        public static final int dialog_cert_issue_date = 2131427994;

        public static final int dialog_cert_issuer = 2131427995;

        public static final int dialog_cert_subject = 2131427996;

        public static final int dialog_cert_title = 2131427997;

        public static final int dialog_connect_chatroom_message = 2131427998;

        public static final int dialog_connect_chatroom_title = 2131427999;

        public static final int dialog_conversation_title = 2131428000;

        public static final int dialog_settings_choose_background_body = 2131428001;

        public static final int dialog_settings_choose_background_picker = 2131428002;

        public static final int dialog_settings_choose_background_title = 2131428003;

        public static final int disconnected = 2131428004;

        public static final int disconnected_warning = 2131428005;

        public static final int do_rekey = 2131428007;

        public static final int do_srv_lookup = 2131428008;

        public static final int domain_not_supported = 2131428011;

        public static final int download_queued = 2131428013;

        public static final int downloading_and_caching = 2131428014;

        public static final int edit_address = 2131428016;

        public static final int edit_address_city = 2131428017;

        public static final int edit_address_detail_address = 2131428018;

        public static final int edit_nick = 2131428019;

        public static final int edit_nick_tip = 2131428020;

        public static final int edit_praise_record = 2131428021;

        public static final int empty_account_message = 2131428023;

        public static final int empty_chat_list = 2131428024;

        public static final int empty_contact_group = 2131428025;

        public static final int empty_contact_list = 2131428026;

        public static final int empty_conversation_group = 2131428027;

        public static final int encryption_and_anonymity_title = 2131428028;

        public static final int end_chat_and_delete = 2131428029;

        public static final int end_chat_summary = 2131428030;

        public static final int end_chat_title = 2131428031;

        public static final int enter_pass = 2131428032;

        public static final int eraser_count_limit = 2131428033;

        public static final int err_otr_share_no_encryption = 2131428034;

        public static final int error = 2131428035;

        public static final int error_account_password_mismatch = 2131428036;

        /**
         * The largest value in this class, 2131428037, fits in an int with 16055610 to spare below
         * Integer.MAX_VALUE (2147483647), so none of these fields needs a wider type.
         */
        public static final int error_account_settings_port = 2131428037;

    }
}
