package com.nordabex.android.student;

/**
 * Holds only nested tables of int constants and has no behaviour of its own. Being final, it
 * cannot be subclassed.
 */
public final class Units {
    /**
     * Every field is a static final int with a literal value, so it is a compile-time constant.
     * Java copies such values into the classes that read them. Changing a number here therefore
     * has no effect on already-compiled callers until they are rebuilt as well.
     */
    public static final class StringIds {
        /**
         * The values form one unbroken run. It starts at 0x7f0b00ae and ends at 0x7f0b0222, each
         * one greater than the previous. That is 0x222 - 0xae + 1 = 373 entries, one per field. No
         * two names share a value, so each name maps to its own entry.
         */
        public static final int alisdk_message_10014_message = 0x7f0b00ae;
        /**
         * Fields are sorted by plain character order of their names, not by the number inside
         * them. That is why alisdk_message_10014 comes before alisdk_message_100: the digit '1'
         * sorts below '_'. Adding a name in the middle keeps both the order and the gap-free run
         * only if every later value moves up by one.
         */
        public static final int alisdk_message_10014_name = 0x7f0b00af;
        public static final int alisdk_message_10014_type = 0x7f0b00b0;
        /**
         * Not every message code carries all four suffixes. 10014 has no _action entry, while
         * 10016 and 701 through 705 have no _name entry. Anything that builds a field name from a
         * code and a suffix can find that field absent.
         */
        public static final int alisdk_message_10015_action = 0x7f0b00b1;
        public static final int alisdk_message_10015_message = 0x7f0b00b2;
        public static final int alisdk_message_10015_name = 0x7f0b00b3;
        public static final int alisdk_message_10015_type = 0x7f0b00b4;
        public static final int alisdk_message_10016_action = 0x7f0b00b5;
        public static final int alisdk_message_10016_message = 0x7f0b00b6;
        /**
         * 10016 ends after _type. So 10022_action takes the very next value, 0x7f0b00b8, rather
         * than leaving room for a missing _name.
         */
        public static final int alisdk_message_10016_type = 0x7f0b00b7;
        public static final int alisdk_message_10022_action = 0x7f0b00b8;
        public static final int alisdk_message_10022_message = 0x7f0b00b9;
        public static final int alisdk_message_10022_name = 0x7f0b00ba;
        public static final int alisdk_message_10022_type = 0x7f0b00bb;
        public static final int alisdk_message_100_action = 0x7f0b00bc;
        public static final int alisdk_message_100_message = 0x7f0b00bd;
        public static final int alisdk_message_100_name = 0x7f0b00be;
        public static final int alisdk_message_100_type = 0x7f0b00bf;
        public static final int alisdk_message_101_action = 0x7f0b00c0;
        public static final int alisdk_message_101_message = 0x7f0b00c1;
        public static final int alisdk_message_101_name = 0x7f0b00c2;
        public static final int alisdk_message_101_type = 0x7f0b00c3;
        /**
         * 12 through 18 sort ahead of 1 because '2' to '8' all sort below '_'. Walking the fields
         * in value order does not visit the codes in numeric order.
         */
        public static final int alisdk_message_12_action = 0x7f0b00c4;
        public static final int alisdk_message_12_message = 0x7f0b00c5;
        public static final int alisdk_message_12_name = 0x7f0b00c6;
        public static final int alisdk_message_12_type = 0x7f0b00c7;
        public static final int alisdk_message_13_action = 0x7f0b00c8;
        public static final int alisdk_message_13_message = 0x7f0b00c9;
        public static final int alisdk_message_13_name = 0x7f0b00ca;
        public static final int alisdk_message_13_type = 0x7f0b00cb;
        public static final int alisdk_message_14_action = 0x7f0b00cc;
        public static final int alisdk_message_14_message = 0x7f0b00cd;
        public static final int alisdk_message_14_name = 0x7f0b00ce;
        public static final int alisdk_message_14_type = 0x7f0b00cf;
        public static final int alisdk_message_15_action = 0x7f0b00d0;
        public static final int alisdk_message_15_message = 0x7f0b00d1;
        public static final int alisdk_message_15_name = 0x7f0b00d2;
        public static final int alisdk_message_15_type = 0x7f0b00d3;
        public static final int alisdk_message_16_action = 0x7f0b00d4;
        public static final int alisdk_message_16_message = 0x7f0b00d5;
        public static final int alisdk_message_16_name = 0x7f0b00d6;
        public static final int alisdk_message_16_type = 0x7f0b00d7;
        public static final int alisdk_message_17_action = 0x7f0b00d8;
        public static final int alisdk_message_17_message = 0x7f0b00d9;
        public static final int alisdk_message_17_name = 0x7f0b00da;
        public static final int alisdk_message_17_type = 0x7f0b00db;
        public static final int alisdk_message_18_action = 0x7f0b00dc;
        public static final int alisdk_message_18_message = 0x7f0b00dd;
        public static final int alisdk_message_18_name = 0x7f0b00de;
        public static final int alisdk_message_18_type = 0x7f0b00df;
        /**
         * alisdk_message_1_action follows 18_type for the same reason: '_' sorts above '8'. So
         * code 1 sits near the middle of the alisdk group, not at its start.
         */
        public static final int alisdk_message_1_action = 0x7f0b00e0;
        public static final int alisdk_message_1_message = 0x7f0b00e1;
        public static final int alisdk_message_1_name = 0x7f0b00e2;
        public static final int alisdk_message_1_type = 0x7f0b00e3;
        public static final int alisdk_message_2_action = 0x7f0b00e4;
        public static final int alisdk_message_2_message = 0x7f0b00e5;
        public static final int alisdk_message_2_name = 0x7f0b00e6;
        public static final int alisdk_message_2_type = 0x7f0b00e7;
        public static final int alisdk_message_651_action = 0x7f0b00e8;
        public static final int alisdk_message_651_message = 0x7f0b00e9;
        public static final int alisdk_message_651_name = 0x7f0b00ea;
        public static final int alisdk_message_651_type = 0x7f0b00eb;
        /**
         * With only three entries per code, 701 to 705 step the value by three per code instead of
         * four. 701_action is 0x7f0b00ec and 702_action is 0x7f0b00ef.
         */
        public static final int alisdk_message_701_action = 0x7f0b00ec;
        public static final int alisdk_message_701_message = 0x7f0b00ed;
        public static final int alisdk_message_701_type = 0x7f0b00ee;
        public static final int alisdk_message_702_action = 0x7f0b00ef;
        public static final int alisdk_message_702_message = 0x7f0b00f0;
        public static final int alisdk_message_702_type = 0x7f0b00f1;
        public static final int alisdk_message_703_action = 0x7f0b00f2;
        public static final int alisdk_message_703_message = 0x7f0b00f3;
        public static final int alisdk_message_703_type = 0x7f0b00f4;
        public static final int alisdk_message_704_action = 0x7f0b00f5;
        public static final int alisdk_message_704_message = 0x7f0b00f6;
        public static final int alisdk_message_704_type = 0x7f0b00f7;
        public static final int alisdk_message_705_action = 0x7f0b00f8;
        public static final int alisdk_message_705_message = 0x7f0b00f9;
        public static final int alisdk_message_705_type = 0x7f0b00fa;
        public static final int alisdk_message_801_action = 0x7f0b00fb;
        public static final int alisdk_message_801_message = 0x7f0b00fc;
        public static final int alisdk_message_801_name = 0x7f0b00fd;
        public static final int alisdk_message_801_type = 0x7f0b00fe;
        public static final int alisdk_message_802_action = 0x7f0b00ff;
        /**
         * The low part rolls from 0x7f0b00ff to 0x7f0b0100 here. The upper half, 0x7f0b, stays the
         * same across the whole table; only the lower 16 bits change.
         */
        public static final int alisdk_message_802_message = 0x7f0b0100;
        public static final int alisdk_message_802_name = 0x7f0b0101;
        public static final int alisdk_message_802_type = 0x7f0b0102;
        public static final int alisdk_message_803_action = 0x7f0b0103;
        public static final int alisdk_message_803_message = 0x7f0b0104;
        public static final int alisdk_message_803_name = 0x7f0b0105;
        public static final int alisdk_message_803_type = 0x7f0b0106;
        public static final int alisdk_message_804_action = 0x7f0b0107;
        public static final int alisdk_message_804_message = 0x7f0b0108;
        public static final int alisdk_message_804_name = 0x7f0b0109;
        public static final int alisdk_message_804_type = 0x7f0b010a;
        public static final int alisdk_message_805_action = 0x7f0b010b;
        public static final int alisdk_message_805_message = 0x7f0b010c;
        public static final int alisdk_message_805_name = 0x7f0b010d;
        public static final int alisdk_message_805_type = 0x7f0b010e;
        public static final int alisdk_message_806_action = 0x7f0b010f;
        public static final int alisdk_message_806_message = 0x7f0b0110;
        public static final int alisdk_message_806_name = 0x7f0b0111;
        public static final int alisdk_message_806_type = 0x7f0b0112;
        public static final int alisdk_message_807_action = 0x7f0b0113;
        public static final int alisdk_message_807_message = 0x7f0b0114;
        public static final int alisdk_message_807_name = 0x7f0b0115;
        public static final int alisdk_message_807_type = 0x7f0b0116;
        public static final int alisdk_message_808_action = 0x7f0b0117;
        public static final int alisdk_message_808_message = 0x7f0b0118;
        public static final int alisdk_message_808_name = 0x7f0b0119;
        public static final int alisdk_message_808_type = 0x7f0b011a;
        public static final int alisdk_message_951_action = 0x7f0b011b;
        public static final int alisdk_message_951_message = 0x7f0b011c;
        public static final int alisdk_message_951_name = 0x7f0b011d;
        public static final int alisdk_message_951_type = 0x7f0b011e;
        public static final int alisdk_message_952_action = 0x7f0b011f;
        public static final int alisdk_message_952_message = 0x7f0b0120;
        public static final int alisdk_message_952_name = 0x7f0b0121;
        public static final int alisdk_message_952_type = 0x7f0b0122;
        /**
         * The aliwx names continue straight on from the last alisdk value rather than starting a
         * new run. Both prefixes are sorted as one list, and "aliw" sorts after "alis".
         */
        public static final int aliwx_aliwangwang = 0x7f0b0123;
        public static final int aliwx_app_name = 0x7f0b0124;
        public static final int aliwx_at_message_all_read = 0x7f0b0125;
        public static final int aliwx_at_message_all_unread = 0x7f0b0126;
        public static final int aliwx_at_message_at_again = 0x7f0b0127;
        public static final int aliwx_at_message_detail_title = 0x7f0b0128;
        public static final int aliwx_at_message_mark_all_read = 0x7f0b0129;
        public static final int aliwx_at_message_read = 0x7f0b012a;
        public static final int aliwx_at_message_read_time = 0x7f0b012b;
        public static final int aliwx_at_message_read_unread = 0x7f0b012c;
        public static final int aliwx_at_message_receive = 0x7f0b012d;
        public static final int aliwx_at_message_receive_title_read = 0x7f0b012e;
        public static final int aliwx_at_message_receive_title_unread = 0x7f0b012f;
        public static final int aliwx_at_message_send = 0x7f0b0130;
        public static final int aliwx_at_message_title = 0x7f0b0131;
        public static final int aliwx_at_message_unread = 0x7f0b0132;
        public static final int aliwx_at_msg_notify = 0x7f0b0133;
        public static final int aliwx_at_msg_unread_count = 0x7f0b0134;
        public static final int aliwx_back = 0x7f0b0135;
        public static final int aliwx_blacklist_send_msg_toast = 0x7f0b0136;
        public static final int aliwx_buy = 0x7f0b0137;
        public static final int aliwx_cancel = 0x7f0b0138;
        public static final int aliwx_cannot_launch_album = 0x7f0b0139;
        public static final int aliwx_chatting_msg_cleared = 0x7f0b013a;
        public static final int aliwx_check_code_and = 0x7f0b013b;
        public static final int aliwx_check_code_cancel = 0x7f0b013c;
        public static final int aliwx_check_code_change = 0x7f0b013d;
        public static final int aliwx_check_code_click = 0x7f0b013e;
        public static final int aliwx_check_code_complete = 0x7f0b013f;
        public static final int aliwx_check_code_fail = 0x7f0b0140;
        /**
         * aliwx_check_code_fail and aliwx_checkcode_fail are separate entries with separate
         * values. "check_" sorts before "checkc" because '_' is below 'c', which is why the
         * underscored group comes first.
         */
        public static final int aliwx_checkcode_fail = 0x7f0b0141;
        public static final int aliwx_checkcode_success = 0x7f0b0142;
        public static final int aliwx_clear_chatting_msg = 0x7f0b0143;
        public static final int aliwx_cloud_chat_pwd_hint = 0x7f0b0144;
        public static final int aliwx_cloud_msg_mention = 0x7f0b0145;
        public static final int aliwx_cloud_password_hint = 0x7f0b0146;
        public static final int aliwx_confirm = 0x7f0b0147;
        public static final int aliwx_conversation_cancel_top = 0x7f0b0148;
        public static final int aliwx_conversation_del = 0x7f0b0149;
        public static final int aliwx_conversation_list_empty = 0x7f0b014a;
        public static final int aliwx_conversation_title = 0x7f0b014b;
        public static final int aliwx_conversation_top = 0x7f0b014c;
        public static final int aliwx_conversation_top_fail_tip = 0x7f0b014d;
        public static final int aliwx_copy = 0x7f0b014e;
        public static final int aliwx_default_time = 0x7f0b014f;
        public static final int aliwx_del_message = 0x7f0b0150;
        public static final int aliwx_do_not_prompt_any_more = 0x7f0b0151;
        public static final int aliwx_download_image_failed = 0x7f0b0152;
        public static final int aliwx_file_read_err = 0x7f0b0153;
        public static final int aliwx_finish = 0x7f0b0154;
        public static final int aliwx_forget_cloud_password = 0x7f0b0155;
        public static final int aliwx_forward = 0x7f0b0156;
        public static final int aliwx_freight = 0x7f0b0157;
        public static final int aliwx_friend_search = 0x7f0b0158;
        public static final int aliwx_goods_offline = 0x7f0b0159;
        public static final int aliwx_goto_chat_list_bottom = 0x7f0b015a;
        public static final int aliwx_goto_chat_list_bottom_with_unread_msg = 0x7f0b015b;
        public static final int aliwx_image_save_fail = 0x7f0b015c;
        public static final int aliwx_image_saved = 0x7f0b015d;
        public static final int aliwx_insert_sdcard = 0x7f0b015e;
        public static final int aliwx_last_update_time = 0x7f0b015f;
        public static final int aliwx_loading = 0x7f0b0160;
        public static final int aliwx_mark_all_at_msg_read_failed = 0x7f0b0161;
        public static final int aliwx_mark_all_at_msg_read_success = 0x7f0b0162;
        public static final int aliwx_more = 0x7f0b0163;
        public static final int aliwx_more_function = 0x7f0b0164;
        public static final int aliwx_move_cancel_toast = 0x7f0b0165;
        public static final int aliwx_msg_empty = 0x7f0b0166;
        public static final int aliwx_msg_not_support = 0x7f0b0167;
        public static final int aliwx_multi_delete_image_title = 0x7f0b0168;
        public static final int aliwx_multi_image_brower = 0x7f0b0169;
        public static final int aliwx_net_null = 0x7f0b016a;
        public static final int aliwx_net_null_setting = 0x7f0b016b;
        public static final int aliwx_no_enough_sdcard_size = 0x7f0b016c;
        public static final int aliwx_no_microphone_permission_alert_message = 0x7f0b016d;
        public static final int aliwx_no_microphone_permission_alert_title = 0x7f0b016e;
        public static final int aliwx_no_more_at_msg_context = 0x7f0b016f;
        public static final int aliwx_no_support_photo = 0x7f0b0170;
        public static final int aliwx_no_ww_friend = 0x7f0b0171;
        public static final int aliwx_now_price = 0x7f0b0172;
        public static final int aliwx_null_image = 0x7f0b0173;
        public static final int aliwx_origin_price = 0x7f0b0174;
        /**
         * aliwx_packageTime keeps its capital letter because field names are case-sensitive. A
         * lower-case spelling would be a different, undeclared name. It still sorts by its earlier
         * letters, "pac" before "pas".
         */
        public static final int aliwx_packageTime = 0x7f0b0175;
        public static final int aliwx_password_invalid = 0x7f0b0176;
        public static final int aliwx_picture_mark = 0x7f0b0177;
        public static final int aliwx_preview = 0x7f0b0178;
        public static final int aliwx_public_account_update_tip = 0x7f0b0179;
        public static final int aliwx_pull_to_refresh_contact_pull_label = 0x7f0b017a;
        public static final int aliwx_pull_to_refresh_contact_release_label = 0x7f0b017b;
        public static final int aliwx_pull_to_refresh_friend_pull_label = 0x7f0b017c;
        public static final int aliwx_pull_to_refresh_from_bottom_pull_label = 0x7f0b017d;
        public static final int aliwx_pull_to_refresh_from_bottom_refreshing_label = 0x7f0b017e;
        public static final int aliwx_pull_to_refresh_from_bottom_release_label = 0x7f0b017f;
        public static final int aliwx_pull_to_refresh_pull_label = 0x7f0b0180;
        public static final int aliwx_pull_to_refresh_refreshing_label = 0x7f0b0181;
        public static final int aliwx_pull_to_refresh_release_label = 0x7f0b0182;
        public static final int aliwx_pull_to_refresh_tribe_members_pull_label = 0x7f0b0183;
        public static final int aliwx_pull_to_refresh_tribe_members_refreshing_label = 0x7f0b0184;
        public static final int aliwx_pull_to_refresh_tribe_members_release_label = 0x7f0b0185;
        public static final int aliwx_pull_up_to_load_more_at_msg_loading = 0x7f0b0186;
        public static final int aliwx_pull_up_to_load_more_at_msg_pull = 0x7f0b0187;
        public static final int aliwx_pull_up_to_load_more_at_msg_release = 0x7f0b0188;
        public static final int aliwx_re_send = 0x7f0b0189;
        public static final int aliwx_re_send_msg = 0x7f0b018a;
        public static final int aliwx_re_sync_msg = 0x7f0b018b;
        public static final int aliwx_receiver_again = 0x7f0b018c;
        public static final int aliwx_record_time = 0x7f0b018d;
        public static final int aliwx_record_too_short = 0x7f0b018e;
        public static final int aliwx_refresh_fail = 0x7f0b018f;
        public static final int aliwx_refresh_success = 0x7f0b0190;
        public static final int aliwx_release_stop_record = 0x7f0b0191;
        public static final int aliwx_releast_send = 0x7f0b0192;
        public static final int aliwx_reload_again = 0x7f0b0193;
        public static final int aliwx_reply_bar_album = 0x7f0b0194;
        public static final int aliwx_reply_bar_camera = 0x7f0b0195;
        public static final int aliwx_res_version = 0x7f0b0196;
        public static final int aliwx_rmb_character = 0x7f0b0197;
        public static final int aliwx_save = 0x7f0b0198;
        public static final int aliwx_search = 0x7f0b0199;
        public static final int aliwx_search_text_hint = 0x7f0b019a;
        public static final int aliwx_send = 0x7f0b019b;
        public static final int aliwx_send_at_all_message_read = 0x7f0b019c;
        public static final int aliwx_send_at_all_message_unread = 0x7f0b019d;
        public static final int aliwx_send_at_message_read = 0x7f0b019e;
        public static final int aliwx_send_at_message_see_detail = 0x7f0b019f;
        public static final int aliwx_send_at_message_unread = 0x7f0b01a0;
        public static final int aliwx_send_at_msg_detail_at_again = 0x7f0b01a1;
        public static final int aliwx_send_at_msg_detail_content = 0x7f0b01a2;
        public static final int aliwx_send_at_msg_detail_read = 0x7f0b01a3;
        public static final int aliwx_send_at_msg_detail_unread = 0x7f0b01a4;
        public static final int aliwx_send_url = 0x7f0b01a5;
        public static final int aliwx_sender_inputing = 0x7f0b01a6;
        public static final int aliwx_sender_selecting_picture = 0x7f0b01a7;
        public static final int aliwx_sender_speaking = 0x7f0b01a8;
        public static final int aliwx_server_unconnected = 0x7f0b01a9;
        public static final int aliwx_setting_hint = 0x7f0b01aa;
        public static final int aliwx_smily_tao = 0x7f0b01ab;
        public static final int aliwx_smily_ww = 0x7f0b01ac;
        public static final int aliwx_speak_toast = 0x7f0b01ad;
        public static final int aliwx_start = 0x7f0b01ae;
        public static final int aliwx_start_camera_error = 0x7f0b01af;
        public static final int aliwx_sync_failed = 0x7f0b01b0;
        public static final int aliwx_sync_success = 0x7f0b01b1;
        public static final int aliwx_title_back = 0x7f0b01b2;
        public static final int aliwx_tribe_at_notification_tip = 0x7f0b01b3;
        public static final int aliwx_tribe_normal_notification_tip = 0x7f0b01b4;
        public static final int aliwx_ttid = 0x7f0b01b5;
        public static final int aliwx_ttid_check_url = 0x7f0b01b6;
        public static final int aliwx_ungroup = 0x7f0b01b7;
        public static final int aliwx_unread_noti = 0x7f0b01b8;
        public static final int aliwx_update_client_info_url = 0x7f0b01b9;
        /**
         * Names are used exactly as spelled. Any code reading aliwx_updating_messsage or
         * aliwx_releast_send must use those spellings for the constant to resolve.
         */
        public static final int aliwx_updating_messsage = 0x7f0b01ba;
        public static final int aliwx_ww_unread_noti2 = 0x7f0b01bb;
        public static final int aliwx_ww_unread_noti3 = 0x7f0b01bc;
        /**
         * all_analy follows aliwx_ww_unread_noti3 because "all" sorts after "ali". The run of
         * values carries on unbroken across the change of prefix.
         */
        public static final int all_analy = 0x7f0b01bd;
        public static final int all_course = 0x7f0b01be;
        public static final int all_files_will_be_deleted = 0x7f0b01bf;
        public static final int all_grade = 0x7f0b01c0;
        public static final int all_subject = 0x7f0b01c1;
        public static final int allow_plain_text_auth = 0x7f0b01c2;
        /**
         * These long names are ordinary fields like the rest. Name length has no bearing on the
         * value, which is set only by position in the sorted list.
         */
        public static final int allow_s_to_create_a_new_chat_account_for_s_ = 0x7f0b01c3;
        public static final int allow_the_username_and_password_to_be_sent_as_plain_text_when_using_an_unencrypted_transport = 0x7f0b01c4;
        public static final int already_logged_in = 0x7f0b01c5;
        public static final int always = 0x7f0b01c6;
        public static final int answer_me = 0x7f0b01c7;
        public static final int answer_member_title = 0x7f0b01c8;
        public static final int answer_right = 0x7f0b01c9;
        public static final int answer_sheet = 0x7f0b01ca;
        public static final int answer_status_handup = 0x7f0b01cb;
        public static final int answer_status_invoice = 0x7f0b01cc;
        public static final int answer_teacher = 0x7f0b01cd;
        public static final int app_exit_hint = 0x7f0b01ce;
        public static final int app_name = 0x7f0b01cf;
        public static final int app_passphrase_view_password_question = 0x7f0b01d0;
        public static final int app_passphrase_view_title_dialog = 0x7f0b01d1;
        public static final int app_unlocked = 0x7f0b01d2;
        public static final int appoint_course = 0x7f0b01d3;
        public static final int appoint_extra_ui = 0x7f0b01d4;
        public static final int appoint_pay_cancel_tip = 0x7f0b01d5;
        public static final int approve_subscription = 0x7f0b01d6;
        public static final int approve_subscription_error = 0x7f0b01d7;
        public static final int apraise_lesson = 0x7f0b01d8;
        public static final int aprise_courseware = 0x7f0b01d9;
        public static final int aprise_interact = 0x7f0b01da;
        public static final int aprise_stability = 0x7f0b01db;
        public static final int aprise_teacher = 0x7f0b01dc;
        public static final int are_you_sure_you_want_to_confirm_this_key_ = 0x7f0b01dd;
        public static final int assistant_achievement = 0x7f0b01de;
        public static final int assistant_info = 0x7f0b01df;
        public static final int assistant_introduce = 0x7f0b01e0;
        public static final int assistant_style = 0x7f0b01e1;
        public static final int avater = 0x7f0b01e2;
        public static final int baidutieba = 0x7f0b01e3;
        public static final int baidutieba_client_inavailable = 0x7f0b01e4;
        public static final int bg_data_prompt_cancel = 0x7f0b01e5;
        public static final int bg_data_prompt_message = 0x7f0b01e6;
        public static final int bg_data_prompt_ok = 0x7f0b01e7;
        public static final int bg_data_prompt_title = 0x7f0b01e8;
        public static final int big_gift_not_exchange = 0x7f0b01e9;
        public static final int block_contact_failed = 0x7f0b01ea;
        public static final int block_contact_success = 0x7f0b01eb;
        public static final int blocked_list_title = 0x7f0b01ec;
        public static final int bluetooth = 0x7f0b01ed;
        public static final int bracket_content = 0x7f0b01ee;
        public static final int btn_agree = 0x7f0b01ef;
        public static final int btn_appoint_now = 0x7f0b01f0;
        public static final int btn_aprise = 0x7f0b01f1;
        public static final int btn_back = 0x7f0b01f2;
        public static final int btn_buy_now = 0x7f0b01f3;
        public static final int btn_confirm = 0x7f0b01f4;
        public static final int btn_confirm_order = 0x7f0b01f5;
        public static final int btn_consult = 0x7f0b01f6;
        public static final int btn_course_consult = 0x7f0b01f7;
        public static final int btn_create_new_account = 0x7f0b01f8;
        public static final int btn_filter_course = 0x7f0b01f9;
        public static final int btn_get_quiz_feedback = 0x7f0b01fa;
        public static final int btn_howto_lesson = 0x7f0b01fb;
        public static final int btn_just_it = 0x7f0b01fc;
        public static final int btn_next = 0x7f0b01fd;
        public static final int btn_select_lesson = 0x7f0b01fe;
        public static final int btn_select_lesson_time = 0x7f0b01ff;
        public static final int btn_submit = 0x7f0b0200;
        public static final int btn_try_course_now = 0x7f0b0201;
        public static final int buddies = 0x7f0b0202;
        public static final int buddy_list_title = 0x7f0b0203;
        public static final int button_yes_accept_all = 0x7f0b0204;
        public static final int buy_count = 0x7f0b0205;
        /**
         * cancel and aliwx_cancel are distinct fields with distinct values, 0x7f0b0206 and
         * 0x7f0b0138. Dropping or adding a prefix changes which entry is meant.
         */
        public static final int cancel = 0x7f0b0206;
        public static final int cant_connect_to_server = 0x7f0b0207;
        public static final int category = 0x7f0b0208;
        public static final int certificate = 0x7f0b0209;
        public static final int chat_encryption_title = 0x7f0b020a;
        public static final int chat_with = 0x7f0b020b;
        public static final int check_auto_sign_in = 0x7f0b020c;
        public static final int check_save_password = 0x7f0b020d;
        public static final int choose_account_title = 0x7f0b020e;
        public static final int choose_list_label = 0x7f0b020f;
        public static final int cir_channel_label = 0x7f0b0210;
        public static final int client_type_computer = 0x7f0b0211;
        public static final int client_type_mobile = 0x7f0b0212;
        public static final int close = 0x7f0b0213;
        /**
         * com_crashlytics_RequireBuildId mixes upper and lower case. It is still placed by its
         * first differing character: "com_c" sorts before "com_t", so it comes ahead of the
         * com_taobao names.
         */
        public static final int com_crashlytics_RequireBuildId = 0x7f0b0214;
        public static final int com_taobao_tae_sdk_alert_message = 0x7f0b0215;
        public static final int com_taobao_tae_sdk_authorize_title = 0x7f0b0216;
        public static final int com_taobao_tae_sdk_back_message = 0x7f0b0217;
        public static final int com_taobao_tae_sdk_cart_title = 0x7f0b0218;
        public static final int com_taobao_tae_sdk_close_message = 0x7f0b0219;
        public static final int com_taobao_tae_sdk_loading_progress_message = 0x7f0b021a;
        public static final int com_taobao_tae_sdk_login_progress_message = 0x7f0b021b;
        public static final int com_taobao_tae_sdk_logout_fail_message = 0x7f0b021c;
        public static final int com_taobao_tae_sdk_more_message = 0x7f0b021d;
        public static final int com_taobao_tae_sdk_network_not_available_message = 0x7f0b021e;
        public static final int com_taobao_tae_sdk_qr_login_title_bar_text = 0x7f0b021f;
        public static final int com_taobao_tae_sdk_system_exception = 0x7f0b0220;
        public static final int com_taobao_tae_sdk_trade_confirm_progress_message = 0x7f0b0221;
        /**
         * This is the highest value in the table. A new field can take 0x7f0b0223 without
         * renumbering anything only if its name sorts after com_taobao_tae_sdk_trade_title;
         * otherwise every later entry must shift.
         */
        public static final int com_taobao_tae_sdk_trade_title = 0x7f0b0222;
    }
}
