/*
 * Declares one final class whose nested holder classes contain nothing but public static final int
 * fields, sorted into strings, layouts, integers, view ids, drawables and dimensions, with no
 * methods or instance state. Because each field is a compile-time constant, the Java compiler
 * copies its value into every class that reads it, so changing a value here reaches those callers
 * only after they are recompiled. Within each holder the values climb by exactly one per field in
 * the order the fields appear. Each holder uses its own block of upper bits, so no two fields
 * anywhere in the class share a value.
 */
package com.nordabex.android.student;

/**
 * Final with no declared constructor, so the compiler supplies a public no-argument one, but an
 * instance carries nothing because every member is a static nested class. Callers reach the values
 * through the nested class names, such as Units.StringIds, Units.layout or Units.id. Those names
 * mix styles: StringIds, DrawableIds and Dimen are capitalised, while layout, integer and id are
 * lower case. Each has to be spelled exactly as declared.
 */
public final class Units {
    /**
     * Holds 1195 fields in two runs of values with no gap inside either run. The first 373 use hex
     * literals from 0x7f0b00ae to 0x7f0b0222, and the remaining 822 use decimal literals from
     * 2131428290 to 2131429111. Java gives both spellings the same int type, so the change of
     * notation does not matter to callers. Each run rises by one per field in the order of the
     * field names, so the run's first value plus the field's position in the run gives its value.
     */
    public static final class StringIds {
        /**
         * The first block follows the pattern alisdk_message_<number>_<part>, where part is
         * action, message, name or type, always in that order. Not every number has all four
         * parts. 10014 has no _action field, so its three fields take 0x7f0b00ae to 0x7f0b00b0.
         * 10015 then has the full set of four at 0x7f0b00b1 to 0x7f0b00b4.
         */
        public static final int alisdk_message_10014_message = 0x7f0b00ae;
        public static final int alisdk_message_10014_name = 0x7f0b00af;
        public static final int alisdk_message_10014_type = 0x7f0b00b0;
        /**
         * The four parts of one number sit on consecutive values in alphabetical order of the part
         * name: action, message, name, type. For 10015, _message is _action plus 1 and _type is
         * _action plus 3. That offset only holds for numbers that have all four parts.
         */
        public static final int alisdk_message_10015_action = 0x7f0b00b1;
        public static final int alisdk_message_10015_message = 0x7f0b00b2;
        public static final int alisdk_message_10015_name = 0x7f0b00b3;
        public static final int alisdk_message_10015_type = 0x7f0b00b4;
        /**
         * 10016 has action, message and type but no _name, so it takes three values, 0x7f0b00b5 to
         * 0x7f0b00b7, and 10022 begins at 0x7f0b00b8. A caller that needs a name entry for 10016
         * has no field to pick in this block.
         */
        public static final int alisdk_message_10016_action = 0x7f0b00b5;
        public static final int alisdk_message_10016_message = 0x7f0b00b6;
        public static final int alisdk_message_10016_type = 0x7f0b00b7;
        public static final int alisdk_message_10022_action = 0x7f0b00b8;
        public static final int alisdk_message_10022_message = 0x7f0b00b9;
        public static final int alisdk_message_10022_name = 0x7f0b00ba;
        public static final int alisdk_message_10022_type = 0x7f0b00bb;
        /**
         * The numbers do not run in numeric order: 10014 to 10022 come before 100, and 100 and 101
         * come before 12. Field names are ordered character by character by code, and each digit
         * sorts below the underscore. Comparing alisdk_message_10014 with alisdk_message_100_ at
         * the fourth digit sets '1' (0x31) against '_' (0x5F), so 10014 comes first. The values
         * follow the same order, which puts 100_action at 0x7f0b00bc, after all of 10022.
         */
        public static final int alisdk_message_100_action = 0x7f0b00bc;
        public static final int alisdk_message_100_message = 0x7f0b00bd;
        public static final int alisdk_message_100_name = 0x7f0b00be;
        public static final int alisdk_message_100_type = 0x7f0b00bf;
        /**
         * 101 follows 100 directly because after the shared 10 the third characters are '1' and
         * '0'. Its four fields take 0x7f0b00c0 to 0x7f0b00c3, which closes the three-digit numbers
         * starting with 10 before the two-digit 12 begins.
         */
        public static final int alisdk_message_101_action = 0x7f0b00c0;
        public static final int alisdk_message_101_message = 0x7f0b00c1;
        public static final int alisdk_message_101_name = 0x7f0b00c2;
        public static final int alisdk_message_101_type = 0x7f0b00c3;
        /**
         * 12 to 18 each carry all four parts, four consecutive values per number. Starting from
         * 0x7f0b00c4 for 12_action, seven numbers times four fields is 28 values, so 18_type ends
         * at 0x7f0b00c4 plus 27, which is 0x7f0b00df.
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
         * The single-digit 1 comes after 18, not before 12. At the character after the 1, the name
         * 1_action has '_' while 18_type has '8', and '_' is the higher code. 1_action therefore
         * gets 0x7f0b00e0, right after 18_type at 0x7f0b00df, and 2 follows with 0x7f0b00e4 to
         * 0x7f0b00e7.
         */
        public static final int alisdk_message_1_action = 0x7f0b00e0;
        public static final int alisdk_message_1_message = 0x7f0b00e1;
        public static final int alisdk_message_1_name = 0x7f0b00e2;
        public static final int alisdk_message_1_type = 0x7f0b00e3;
        public static final int alisdk_message_2_action = 0x7f0b00e4;
        public static final int alisdk_message_2_message = 0x7f0b00e5;
        public static final int alisdk_message_2_name = 0x7f0b00e6;
        public static final int alisdk_message_2_type = 0x7f0b00e7;
        /**
         * 651 has all four parts at 0x7f0b00e8 to 0x7f0b00eb. The value order still tracks the
         * name order and does not depend on how large the number is.
         */
        public static final int alisdk_message_651_action = 0x7f0b00e8;
        public static final int alisdk_message_651_message = 0x7f0b00e9;
        public static final int alisdk_message_651_name = 0x7f0b00ea;
        public static final int alisdk_message_651_type = 0x7f0b00eb;
        /**
         * 701 to 705 have only action, message and type, so each takes three values. 701 starts at
         * 0x7f0b00ec and 705 ends at 0x7f0b00fa: five numbers times three is 15 values, and
         * 0x7f0b00ec plus 14 gives 0x7f0b00fa.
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
        /**
         * 801 to 808 go back to four parts each. Eight numbers times four is 32 values, running
         * from 0x7f0b00fb to 0x7f0b011a. So 808_type is 0x7f0b00fb plus 31.
         */
        public static final int alisdk_message_801_action = 0x7f0b00fb;
        public static final int alisdk_message_801_message = 0x7f0b00fc;
        public static final int alisdk_message_801_name = 0x7f0b00fd;
        public static final int alisdk_message_801_type = 0x7f0b00fe;
        public static final int alisdk_message_802_action = 0x7f0b00ff;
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
        /**
         * 951 and 952 close the numbered block with eight values, 0x7f0b011b to 0x7f0b0122. The
         * next field, aliwx_aliwangwang, continues at 0x7f0b0123 with no gap between the two name
         * groups.
         */
        public static final int alisdk_message_951_action = 0x7f0b011b;
        public static final int alisdk_message_951_message = 0x7f0b011c;
        public static final int alisdk_message_951_name = 0x7f0b011d;
        public static final int alisdk_message_951_type = 0x7f0b011e;
        public static final int alisdk_message_952_action = 0x7f0b011f;
        public static final int alisdk_message_952_message = 0x7f0b0120;
        public static final int alisdk_message_952_name = 0x7f0b0121;
        public static final int alisdk_message_952_type = 0x7f0b0122;
        /**
         * The aliwx_ fields run from 0x7f0b0123 to 0x7f0b01bc, 154 values in all. Several share a
         * suffix with fields elsewhere in this class but are separate constants with their own
         * values. aliwx_cancel is 0x7f0b0138, while cancel is 0x7f0b0206 and sobot_cancel is
         * 2131428809. The prefix a caller writes decides which entry it gets.
         */
        public static final int aliwx_aliwangwang = 0x7f0b0123;
        public static final int aliwx_app_name = 0x7f0b0124;
        /**
         * The aliwx_at_message_ fields come before the aliwx_at_msg_ fields because after the
         * shared at_m the next letters are 'e' and 's'. read_unread sits between read_time and
         * receive, and the two receive_title fields are neighbours. Any field added to either
         * family shifts the values of every field after it in this class.
         */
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
        /**
         * aliwx_back (0x7f0b0135) and aliwx_title_back (0x7f0b01b2) are different fields with
         * different values, even though both names end in back. Whoever picks one for a given spot
         * decides which entry is used. Replacing one with the other changes the result.
         */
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
         * aliwx_check_code_fail (0x7f0b0140) and aliwx_checkcode_fail (this field, 0x7f0b0141)
         * differ only by an underscore and are separate values. All the check_code_ fields sort
         * first because '_' (0x5F) is lower than 'c' (0x63). The checkcode_ pair then follows at
         * 0x7f0b0141 and 0x7f0b0142.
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
        /**
         * A name that extends another sorts directly after it, so goto_chat_list_bottom
         * (0x7f0b015a) is followed by goto_chat_list_bottom_with_unread_msg (0x7f0b015b). The same
         * rule places with_unread_msg before image_save_fail.
         */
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
         * aliwx_packageTime is the only camel-case name in this stretch. Its place between
         * origin_price and password_invalid comes from the lower-case letters c and s after pa, so
         * the capital T does not affect its value of 0x7f0b0175.
         */
        public static final int aliwx_packageTime = 0x7f0b0175;
        public static final int aliwx_password_invalid = 0x7f0b0176;
        public static final int aliwx_picture_mark = 0x7f0b0177;
        public static final int aliwx_preview = 0x7f0b0178;
        public static final int aliwx_public_account_update_tip = 0x7f0b0179;
        /**
         * Three families share pull-to-refresh style names. aliwx_pull_to_refresh_ takes
         * 0x7f0b017a to 0x7f0b0185, the unprefixed pull_to_refresh_ fields take 2131428625 to
         * 2131428631, and ssdk_oks_pull_to_refresh is 2131428963. They never share a value, so a
         * view that reads one family does not pick up the text of another.
         */
        public static final int aliwx_pull_to_refresh_contact_pull_label = 0x7f0b017a;
        public static final int aliwx_pull_to_refresh_contact_release_label = 0x7f0b017b;
        public static final int aliwx_pull_to_refresh_friend_pull_label = 0x7f0b017c;
        public static final int aliwx_pull_to_refresh_from_bottom_pull_label = 0x7f0b017d;
        public static final int aliwx_pull_to_refresh_from_bottom_refreshing_label = 0x7f0b017e;
        public static final int aliwx_pull_to_refresh_from_bottom_release_label = 0x7f0b017f;
        public static final int aliwx_pull_to_refresh_pull_label = 0x7f0b0180;
        public static final int aliwx_pull_to_refresh_refreshing_label = 0x7f0b0181;
        public static final int aliwx_pull_to_refresh_release_label = 0x7f0b0182;
        /**
         * The tribe_members family has pull, refreshing and release fields, while the contact
         * family has only pull and release and the friend family has only pull. A caller wanting a
         * refreshing field for contact or friend has to take one from another family.
         */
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
        /**
         * The send_at fields come in two shapes: send_at_all_message_read/unread and
         * send_at_message_read/unread/see_detail. The send_at_msg_detail_ fields follow them
         * because "msg" sorts after "message" at the s. The values run from 0x7f0b019c to
         * 0x7f0b01a4 with no gap.
         */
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
        public static final int aliwx_updating_messsage = 0x7f0b01ba;
        /**
         * aliwx_ww_unread_noti2 and aliwx_ww_unread_noti3 (0x7f0b01bb and 0x7f0b01bc) are the last
         * aliwx_ fields. They are separate from aliwx_unread_noti at 0x7f0b01b8. The next field,
         * all_analy, starts the unprefixed names at 0x7f0b01bd, placed after aliwx_ because 'i'
         * sorts before 'l'.
         */
        public static final int aliwx_ww_unread_noti2 = 0x7f0b01bb;
        public static final int aliwx_ww_unread_noti3 = 0x7f0b01bc;
        public static final int all_analy = 0x7f0b01bd;
        public static final int all_course = 0x7f0b01be;
        public static final int all_files_will_be_deleted = 0x7f0b01bf;
        public static final int all_grade = 0x7f0b01c0;
        public static final int all_subject = 0x7f0b01c1;
        public static final int allow_plain_text_auth = 0x7f0b01c2;
        /**
         * Field names can be whole sentences and still be ordinary int constants.
         * allow_plain_text_auth (0x7f0b01c2), this field (0x7f0b01c3) and the long
         * allow_the_username_... field (0x7f0b01c4) are three distinct values. Moving a caller
         * from the short name to a long one changes which entry it refers to.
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
        /**
         * apraise_lesson (0x7f0b01d8) and the aprise_ fields after it (0x7f0b01d9 to 0x7f0b01dc)
         * are spelled differently, so a text search for one spelling does not find the other.
         * btn_aprise and title_aprise elsewhere in this class use the aprise spelling.
         */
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
        /**
         * The btn_ fields run from 0x7f0b01ef to 0x7f0b0201, 19 values, and close at
         * btn_try_course_now. buddies and buddy_list_title come next because "bud" sorts after
         * "btn". button_yes_accept_all sorts before buy_count because 't' is lower than 'y'.
         */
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
         * cancel is the unprefixed counterpart of aliwx_cancel, sobot_cancel and ssdk_oks_cancel,
         * and every one of them has its own value. Its 0x7f0b0206 lies between buy_count and
         * cant_connect_to_server only because of name order.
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
        public static final int com_crashlytics_RequireBuildId = 0x7f0b0214;
        /**
         * The fourteen com_taobao_tae_sdk_ fields take 0x7f0b0215 to 0x7f0b0222. They are the last
         * fields written in hex in this class. The tae_sdk_ string fields further down have
         * different names and values, and a layout of similar name lives in the layout class.
         */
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
        public static final int com_taobao_tae_sdk_trade_title = 0x7f0b0222;
		/**
		 * From here the literals are decimal and indented with tabs; neither change affects the
		 * compiled values. Converting, 0x7f0b0000 is 2131427328, so 2131428290 is that plus 962,
		 * which is 0x7f0b03c2. The run therefore stays in the same 0x7f0b block but starts 0x1a0
		 * (416) above com_taobao_tae_sdk_trade_title at 0x7f0b0222. Code that walks from one run
		 * into the other by adding one will not land on this field.
		 */
		public static final int lesson_small_race_correct = 2131428290;
		public static final int lesson_small_race_error = 2131428291;
		public static final int lesson_small_status_passing = 2131428292;
		public static final int lesson_small_status_result = 2131428293;
		public static final int lesson_small_status_target = 2131428294;
		public static final int lesson_stat = 2131428295;
		public static final int lesson_stat_title = 2131428296;
		/**
		 * The lesson_state_ fields group into break, off and wait, each with its own suffixes.
		 * break has description and title, off has description, exit, hint and wait_hint, and wait
		 * has description and title. They run from 2131428297 to 2131428304.
		 */
		public static final int lesson_state_break_description = 2131428297;
		public static final int lesson_state_break_title = 2131428298;
		public static final int lesson_state_off_description = 2131428299;
		public static final int lesson_state_off_exit = 2131428300;
		public static final int lesson_state_off_hint = 2131428301;
		public static final int lesson_state_off_wait_hint = 2131428302;
		public static final int lesson_state_wait_description = 2131428303;
		public static final int lesson_state_wait_title = 2131428304;
		/**
		 * lesson_status0 to lesson_status3 are four consecutive values, 2131428305 to 2131428308,
		 * and lesson_status_finish follows at 2131428309 because every digit sorts before '_'.
		 * Only inside the digit run does status0 plus n give statusn.
		 */
		public static final int lesson_status0 = 2131428305;
		public static final int lesson_status1 = 2131428306;
		public static final int lesson_status2 = 2131428307;
		public static final int lesson_status3 = 2131428308;
		public static final int lesson_status_finish = 2131428309;
		/**
		 * Each lesson_string_ family comes as three fields ending _0, _1 and _2 with consecutive
		 * values. audio_offline_error runs from 2131428310 to 2131428312, so _0 plus 2 equals _2.
		 * The same pattern holds for audio_register, draw_offline, draw_register, room_enter and
		 * teacher_left, six triples from 2131428310 to 2131428327. The pattern lasts only as long
		 * as the three names keep sorting next to each other.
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
		 * The lesson_tool_ fields are error, last, switch, timeout and title, 2131428328 to
		 * 2131428332, in name order. lesson_total (2131428333) follows them because "tot" comes
		 * after "too".
		 */
		public static final int lesson_tool_error = 2131428328;
		public static final int lesson_tool_last = 2131428329;
		public static final int lesson_tool_switch = 2131428330;
		public static final int lesson_tool_timeout = 2131428331;
		public static final int lesson_tool_title = 2131428332;
		public static final int lesson_total = 2131428333;
		public static final int lesson_type_book = 2131428334;
		public static final int lesson_type_normal = 2131428335;
		public static final int lesson_video_awaken_message = 2131428336;
		/**
		 * lessson_progress, spelled with three s, sorts after lesson_video_awaken_message because
		 * "less" followed by 'o' is below "less" followed by 's'. It takes 2131428337, directly
		 * after lesson_video_awaken_message at 2131428336, and has to be written with that
		 * spelling.
		 */
		public static final int lessson_progress = 2131428337;
		public static final int line = 2131428338;
		public static final int line_client_inavailable = 2131428339;
		public static final int linkedin = 2131428340;
		public static final int list_friends = 2131428341;
		public static final int load_contact_list_failed = 2131428342;
		public static final int loading = 2131428343;
		public static final int loading_data = 2131428344;
		public static final int loading_ppt = 2131428345;
		/**
		 * The lock_screen_ fields run from 2131428346 to 2131428353. passphrase_not_set_confirm
		 * sorts before passphrase_not_set_enter, and passphrases_not_matching comes after both
		 * because 's' is higher than '_'.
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
		public static final int mall_balance = 2131428358;
		public static final int mall_exchange_now = 2131428359;
		public static final int mall_gift_introduce = 2131428360;
		public static final int mall_how_get_prise = 2131428361;
		public static final int mall_my_gift = 2131428362;
		public static final int market_orbot = 2131428363;
		public static final int max_page_index_limited = 2131428364;
		public static final int me = 2131428365;
		/**
		 * The menu_ fields run from 2131428366 (menu_about) to 2131428417 (menu_voip_title), 52
		 * values in name order. menu_view_ fields sit together near the end, and menu_verify sorts
		 * before menu_verify_fingerprint and menu_verify_secret.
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
		public static final int message_contact_joined = 2131428418;
		public static final int message_contact_teacher = 2131428419;
		public static final int message_lesson_locked = 2131428420;
		public static final int message_lesson_unlocked = 2131428421;
		public static final int message_queue_full = 2131428422;
		public static final int message_wait_teacher = 2131428423;
		/**
		 * The mine_ fields begin with six items (course_ware, homework, lesson_record,
		 * lesson_video, mall, message), then the mine_nav_ group from 2131428430 to 2131428440,
		 * then open_course, order_record and quiz. mine_nav_order and mine_nav_order_const are two
		 * different values, 2131428435 and 2131428436.
		 */
		public static final int mine_course_ware = 2131428424;
		public static final int mine_homework = 2131428425;
		public static final int mine_lesson_record = 2131428426;
		public static final int mine_lesson_video = 2131428427;
		public static final int mine_mall = 2131428428;
		public static final int mine_message = 2131428429;
		public static final int mine_nav_1v1 = 2131428430;
		public static final int mine_nav_course = 2131428431;
		public static final int mine_nav_course_progress = 2131428432;
		public static final int mine_nav_msg = 2131428433;
		public static final int mine_nav_my_lesson = 2131428434;
		public static final int mine_nav_order = 2131428435;
		public static final int mine_nav_order_const = 2131428436;
		public static final int mine_nav_public_course = 2131428437;
		public static final int mine_nav_public_free = 2131428438;
		public static final int mine_nav_sc = 2131428439;
		public static final int mine_nav_setting = 2131428440;
		public static final int mine_open_course = 2131428441;
		public static final int mine_order_record = 2131428442;
		public static final int mine_quiz = 2131428443;
		/**
		 * mingdao and mingdao_share_content (2131428444 and 2131428445) are separate from
		 * ssdk_mingdao and ssdk_mingdao_share_content (2131428956 and 2131428957). Both pairs
		 * exist side by side, and a caller's choice of prefix decides the value.
		 */
		public static final int mingdao = 2131428444;
		public static final int mingdao_share_content = 2131428445;
		public static final int minute = 2131428446;
		public static final int minute_second = 2131428447;
		public static final int more = 2131428448;
		public static final int msg_camera_framework_bug = 2131428449;
		public static final int msg_delete = 2131428450;
		public static final int msg_sent_failed = 2131428451;
		public static final int msisdn_error = 2131428452;
		public static final int msisdn_label = 2131428453;
		public static final int mtm_accept_cert = 2131428454;
		public static final int muc_dialog_nickname = 2131428455;
		public static final int muc_dialog_room = 2131428456;
		public static final int muc_dialog_server = 2131428457;
		public static final int multi_share = 2131428458;
		public static final int must_fill = 2131428459;
		public static final int net_error_tip = 2131428460;
		public static final int neteasemicroblog = 2131428461;
		public static final int network_data_error = 2131428462;
		public static final int network_error = 2131428463;
		public static final int network_url_error = 2131428464;
		/**
		 * newMessages_label sorts before new_messages_notify because the capital 'M' (0x4D) is
		 * lower than '_' (0x5F). That gives 2131428465 and 2131428466. A field added with a
		 * lower-case m would land elsewhere in the order.
		 */
		public static final int newMessages_label = 2131428465;
		public static final int new_messages_notify = 2131428466;
		public static final int new_pass = 2131428467;
		public static final int newest_version = 2131428468;
		/**
		 * no is a two-letter field at 2131428469 and ok is at 2131428488. sobot_no (2131428853)
		 * and sobot_yes (2131428913) are different values that do not pair with them. Switching a
		 * caller between the bare and prefixed names changes the result.
		 */
		public static final int no = 2131428469;
		public static final int no_blocked_contact = 2131428470;
		public static final int no_data_no_courseware = 2131428471;
		public static final int no_data_no_quiz = 2131428472;
		public static final int no_data_prefix = 2131428473;
		public static final int no_messages = 2131428474;
		public static final int not_implemented = 2131428475;
		public static final int not_signed_in = 2131428476;
		public static final int notification_enabled_summary = 2131428477;
		public static final int notification_enabled_title = 2131428478;
		public static final int notification_group_title = 2131428479;
		public static final int notification_ringtone_title = 2131428480;
		public static final int notification_sound_summary = 2131428481;
		public static final int notification_sound_title = 2131428482;
		public static final int notification_vibrate_summary = 2131428483;
		public static final int notification_vibrate_title = 2131428484;
		public static final int notify_groupchat_label = 2131428485;
		public static final int num_lesson = 2131428486;
		public static final int num_unread_chats = 2131428487;
		public static final int ok = 2131428488;
		public static final int ongoing_conversation = 2131428489;
		public static final int online_count = 2131428490;
		public static final int online_member_title = 2131428491;
		/**
		 * The open_ fields run from 2131428492 to 2131428502. The handup family is handup,
		 * handup_cancel, handup_count and handup_title in that order, and handoff sits before it
		 * because 'o' is lower than 'u'.
		 */
		public static final int open_discuss = 2131428492;
		public static final int open_handoff = 2131428493;
		public static final int open_handup = 2131428494;
		public static final int open_handup_cancel = 2131428495;
		public static final int open_handup_count = 2131428496;
		public static final int open_handup_title = 2131428497;
		public static final int open_member_count = 2131428498;
		public static final int open_member_title = 2131428499;
		public static final int open_private = 2131428500;
		public static final int open_ready = 2131428501;
		public static final int open_zoom = 2131428502;
		/**
		 * The release and test openim_service_ fields are two parallel blocks of six with the same
		 * suffixes in the same order. Each test field equals its release twin plus 6. For example,
		 * release_consult_group_id is 2131428503 and test_consult_group_id is 2131428509. Adding a
		 * suffix to only one block would break that offset.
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
		public static final int order_id = 2131428517;
		/**
		 * The three order_status_ fields, have_cancel, have_pay and not_pay, take 2131428518 to
		 * 2131428520. have_ sorts before not_, so the order does not follow the lifecycle the
		 * names suggest.
		 */
		public static final int order_status_have_cancel = 2131428518;
		public static final int order_status_have_pay = 2131428519;
		public static final int order_status_not_pay = 2131428520;
		public static final int otr_gen_key = 2131428521;
		public static final int otr_keyring_not_imported_please_check_the_file_exists_in_the_proper_format_and_location = 2131428522;
		public static final int otr_keysync_warning_message = 2131428523;
		public static final int otr_qa_cancel = 2131428524;
		public static final int otr_qa_send = 2131428525;
		public static final int otr_qa_title = 2131428526;
		/**
		 * The four otr_session_status_ fields are encrypted, finished, plaintext and verified,
		 * 2131428527 to 2131428530, in alphabetical order. Picking one by adding an offset to
		 * encrypted relies on this ordering.
		 */
		public static final int otr_session_status_encrypted = 2131428527;
		public static final int otr_session_status_finished = 2131428528;
		public static final int otr_session_status_plaintext = 2131428529;
		public static final int otr_session_status_verified = 2131428530;
		/**
		 * The six package_type_ fields run from 2131428531 to 2131428536. The common_ ones sort
		 * before custom_1v1 and defined_1v1, and demo comes last because "dem" is higher than
		 * "def".
		 */
		public static final int package_type_common_open_class = 2131428531;
		public static final int package_type_common_qa = 2131428532;
		public static final int package_type_common_small_class = 2131428533;
		public static final int package_type_custom_1v1 = 2131428534;
		public static final int package_type_defined_1v1 = 2131428535;
		public static final int package_type_demo = 2131428536;
		public static final int param_course_price = 2131428537;
		public static final int param_course_type = 2131428538;
		/**
		 * The four pass_err_ fields are length, lower, num and upper, 2131428539 to 2131428542.
		 * Code that maps each password rule to its message has to pick the matching field by name;
		 * adding an offset to length gives the rest only in this alphabetical order.
		 */
		public static final int pass_err_length = 2131428539;
		public static final int pass_err_lower = 2131428540;
		public static final int pass_err_num = 2131428541;
		public static final int pass_err_upper = 2131428542;
		public static final int pay_bank_receive_account = 2131428543;
		public static final int pay_bank_receive_account_value = 2131428544;
		public static final int pay_bank_receiver_bank = 2131428545;
		public static final int pay_bank_receiver_bank_value = 2131428546;
		public static final int pay_bank_receiver_company = 2131428547;
		public static final int pay_bank_receiver_company_value = 2131428548;
		public static final int pay_bank_transfer_account_info = 2131428549;
		public static final int pay_bank_transfer_mode = 2131428550;
		public static final int pay_bank_transfer_mode_value1 = 2131428551;
		/**
		 * This name ends in a full-width digit two, not an ASCII 2. Java accepts such digits in
		 * identifiers, but they are a different character, so a reference has to use the same one
		 * or it will not compile. The field still sorts directly after
		 * pay_bank_transfer_mode_value1 and takes 2131428552.
		 */
		public static final int pay_bank_transfer_mode_value２ = 2131428552;
		public static final int pay_help = 2131428553;
		public static final int pay_help_tip1 = 2131428554;
		public static final int pay_help_tip2 = 2131428555;
		public static final int pay_lesson_count = 2131428556;
		public static final int pay_lesson_grade = 2131428557;
		public static final int pay_lesson_total = 2131428558;
		public static final int pay_lesson_type = 2131428559;
		/**
		 * The pay_mode_ fields come in pairs of a base name and a _desc field: alipay, bank and
		 * scan. scan adds a third field, scan_tip, at 2131428566. Each base and its _desc are
		 * adjacent, base plus one, from 2131428560 to 2131428565.
		 */
		public static final int pay_mode_alipay = 2131428560;
		public static final int pay_mode_alipay_desc = 2131428561;
		public static final int pay_mode_bank = 2131428562;
		public static final int pay_mode_bank_desc = 2131428563;
		public static final int pay_mode_scan = 2131428564;
		public static final int pay_mode_scan_desc = 2131428565;
		public static final int pay_mode_scan_tip = 2131428566;
		public static final int pay_order_info = 2131428567;
		public static final int pay_phone_service = 2131428568;
		public static final int pay_scan_tip1 = 2131428569;
		public static final int pay_scan_tip2 = 2131428570;
		public static final int pay_select_mode = 2131428571;
		public static final int pay_suc_congratulations = 2131428572;
		public static final int pay_suc_get_gift = 2131428573;
		public static final int pay_suc_gift_content = 2131428574;
		public static final int per_course = 2131428575;
		public static final int perm_desc = 2131428576;
		public static final int perm_label = 2131428577;
		public static final int pic_cancel = 2131428578;
		public static final int pinterest = 2131428579;
		public static final int pinterest_client_inavailable = 2131428580;
		public static final int please_descripe_your_status = 2131428581;
		public static final int please_enable_chat_encryption_to_share_files = 2131428582;
		public static final int please_input = 2131428583;
		public static final int please_select_demo_subject = 2131428584;
		public static final int please_select_service = 2131428585;
		public static final int please_select_time = 2131428586;
		public static final int please_start_a_secure_conversation_before_scanning_codes = 2131428587;
		public static final int pocket = 2131428588;
		public static final int popup_test_result = 2131428589;
		public static final int praise_num = 2131428590;
		/**
		 * The pref_ fields run from 2131428591 to 2131428610. Most come in _summary and _title
		 * pairs; pref_default_locale and pref_show_grid have no partner of that shape. In name
		 * order, _summary sorts before _title, so _title is _summary plus one in each pair.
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
		 * The six presence_ values, available, away, busy, idle, invisible and offline, are
		 * 2131428612 to 2131428617 in alphabetical order. A caller indexing into them by an offset
		 * from presence_available gets this order, not any other order of states.
		 */
		public static final int presence_available = 2131428612;
		public static final int presence_away = 2131428613;
		public static final int presence_busy = 2131428614;
		public static final int presence_idle = 2131428615;
		public static final int presence_invisible = 2131428616;
		public static final int presence_offline = 2131428617;
		public static final int price_unit = 2131428618;
		public static final int progress_progress = 2131428619;
		public static final int progress_subject = 2131428620;
		public static final int progress_type = 2131428621;
		public static final int progress_waiting = 2131428622;
		public static final int prompt_create_new_account_ = 2131428623;
		public static final int provider_full_name_pp = 2131428624;
		/**
		 * The unprefixed pull_to_refresh fields, including the from_bottom_ variants, run from
		 * 2131428625 to 2131428631. They are a third set next to the aliwx_ and ssdk_oks_
		 * versions, and refreshing and release_to_refresh sit further down at 2131428675 and
		 * 2131428678.
		 */
		public static final int pull_to_refresh = 2131428625;
		public static final int pull_to_refresh_from_bottom_pull_label = 2131428626;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 2131428627;
		public static final int pull_to_refresh_from_bottom_release_label = 2131428628;
		public static final int pull_to_refresh_pull_label = 2131428629;
		public static final int pull_to_refresh_refreshing_label = 2131428630;
		public static final int pull_to_refresh_release_label = 2131428631;
		/**
		 * qmp_answer_hint (2131428632) and smp_question_hint (2131428792) are unrelated fields in
		 * different parts of the order. The first letter alone keeps them far apart.
		 */
		public static final int qmp_answer_hint = 2131428632;
		public static final int qq = 2131428633;
		public static final int qq_client_inavailable = 2131428634;
		public static final int quest_count = 2131428635;
		public static final int quest_work_index = 2131428636;
		public static final int question_desciption = 2131428637;
		/**
		 * The quiz_ fields run from 2131428638 to 2131428657. quiz_lable_final sorts before
		 * quiz_lable_mid, and the quiz_mode_ tips group together. quiz_status_has_quiz,
		 * not_has_quiz and upload close the family.
		 */
		public static final int quiz = 2131428638;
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
		public static final int qzone = 2131428658;
		/**
		 * radio_grade_1 to radio_grade_6 are 2131428659 to 2131428664. high_1 to high_3 come next
		 * at 2131428665 to 2131428667, then middle_1 to middle_3 at 2131428668 to 2131428670,
		 * because digits sort before letters and 'h' before 'm'. Mapping a grade to a field by
		 * adding to radio_grade_1 works only inside one of the three sub-runs.
		 */
		public static final int radio_grade_1 = 2131428659;
		public static final int radio_grade_2 = 2131428660;
		public static final int radio_grade_3 = 2131428661;
		public static final int radio_grade_4 = 2131428662;
		public static final int radio_grade_5 = 2131428663;
		public static final int radio_grade_6 = 2131428664;
		public static final int radio_grade_high_1 = 2131428665;
		public static final int radio_grade_high_2 = 2131428666;
		public static final int radio_grade_high_3 = 2131428667;
		public static final int radio_grade_middle_1 = 2131428668;
		public static final int radio_grade_middle_2 = 2131428669;
		public static final int radio_grade_middle_3 = 2131428670;
		public static final int reader_open_file_error = 2131428671;
		public static final int recipient_blocked_the_user = 2131428672;
		public static final int redo_work = 2131428673;
		public static final int redo_work_tip = 2131428674;
		public static final int refreshing = 2131428675;
		public static final int registering_new_account_ = 2131428676;
		public static final int rekey_message = 2131428677;
		public static final int release_to_refresh = 2131428678;
		public static final int remember_password = 2131428679;
		public static final int remote_verified_us = 2131428680;
		public static final int renren = 2131428681;
		public static final int require_tls_ssl_connection = 2131428682;
		public static final int resent = 2131428683;
		public static final int review_work = 2131428684;
		public static final int ro_perm_desc = 2131428685;
		public static final int ro_perm_label = 2131428686;
		public static final int save = 2131428687;
		public static final int save_file_not = 2131428688;
		public static final int save_file_sure = 2131428689;
		public static final int scan = 2131428690;
		/**
		 * The schedule_ fields run from 2131428691 to 2131428712. The schedule_lesson_ group holds
		 * the largest share, and schedule_lesson_time sorts before schedule_lesson_time2 because a
		 * shorter prefix comes first.
		 */
		public static final int schedule_comment_status = 2131428691;
		public static final int schedule_countdown = 2131428692;
		public static final int schedule_cw = 2131428693;
		public static final int schedule_homework = 2131428694;
		public static final int schedule_homework_after_lesson = 2131428695;
		public static final int schedule_lesson_appoint = 2131428696;
		public static final int schedule_lesson_grade = 2131428697;
		public static final int schedule_lesson_intro = 2131428698;
		public static final int schedule_lesson_not_comment = 2131428699;
		public static final int schedule_lesson_not_finish = 2131428700;
		public static final int schedule_lesson_not_start = 2131428701;
	
        /**
         * From here each field is separated by a blank line and indented with spaces. The values
         * keep climbing by one from 2131428702 to the last string field at 2131429111, 410 more
         * fields, so the change in layout has no effect on them.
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

        /**
         * The school_ fields come in pairs: high, middle and primary, each followed by a _space
         * variant, from 2131428714 to 2131428719. In each pair the _space field is the base plus
         * one.
         */
        public static final int school = 2131428713;

        public static final int school_high = 2131428714;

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

        /**
         * The setting_ fields, from setting (2131428737) to setting_warning_tone_hint
         * (2131428761), are 25 consecutive values. setting_about sorts before setting_about_us and
         * its three sub-fields, and setting_send_set sorts before setting_send_set_hint.
         */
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

        /**
         * The unprefixed share_ fields (2131428767 to 2131428776, including share_to_qq at
         * 2131428774) are separate from the ssdk_oks_share_ and ssdk_share_to_ fields.
         * ssdk_share_to_qq, for example, is 2131428980. Neither set stands in for the other.
         */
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
         * The sobot_ fields run from 2131428796 to 2131428914, 119 values. sobot__is_null comes
         * first because its second underscore (0x5F) is lower than the 'a' of sobot_after. Some
         * names mix in capitals, like outline_leverByManager, and each is sorted by its exact
         * characters.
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

        /**
         * sobot_no is 2131428853 and has nothing in common with sobot_no_access or sobot_no_read
         * beyond the prefix. They follow it directly only because a name that extends another
         * sorts right after it.
         */
        public static final int sobot_no = 2131428853;

        public static final int sobot_no_access = 2131428854;

        public static final int sobot_no_camera_permission = 2131428855;

        public static final int sobot_no_more_data = 2131428856;

        public static final int sobot_no_read = 2131428857;

        public static final int sobot_no_record_audio_permission = 2131428858;

        public static final int sobot_no_write_external_storage_permission = 2131428859;

        public static final int sobot_optional = 2131428860;

        /**
         * sobot_outline_leverByManager and sobot_outline_openNewWindows are the only two outline_
         * fields. They sort by the letters after outline_ ('l' before 'o'), and their capitals
         * play no part in the order here.
         */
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
         * sobot_voiceTooLong sorts before sobot_voice_can_not_be_less_than_one_second because the
         * capital T (0x54) is lower than '_' (0x5F). They take 2131428908 and 2131428909.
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

        /**
         * The ssdk_ fields run from 2131428920 (ssdk_alipay) to 2131429004 (ssdk_youdao), 85
         * values. Many pair a base with a _client_inavailable field one above it, such as ssdk_qq
         * at 2131428974 and ssdk_qq_client_inavailable at 2131428975. Not every base has that
         * partner.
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

        /**
         * The ssdk_oks_ fields take twelve consecutive values, 2131428959 to 2131428970. They
         * repeat the unprefixed cancel, share, sharing and pull-to-refresh ideas, but they are
         * their own constants.
         */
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
         * ssdk_share_to_baidutieba, mingdao, qq, qzone and qzone_default (2131428978 to
         * 2131428982) mirror share_to_ fields with the same suffixes at 2131428772 to 2131428776.
         * Each ssdk_ twin sits 206 above its unprefixed one, a gap that holds only while no field
         * is added between them.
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

        /**
         * The subject_ fields run from subject_all (2131429018) to subject_zz (2131429033), 16
         * values. Some have a _space partner one above them: english, huaxue, math and wuli. The
         * rest stand alone, so "add one for the space variant" works only for those four.
         */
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

        /**
         * The nine tab_ fields, 2131429044 to 2131429052, are in name order. tab_course sorts
         * before tab_course_main and tab_course_recommand, and tab_package_info comes before
         * tab_package_outline.
         */
        public static final int tab_course = 2131429044;

        public static final int tab_course_main = 2131429045;

        public static final int tab_course_recommand = 2131429046;

        public static final int tab_homework = 2131429047;

        public static final int tab_mall = 2131429048;

        public static final int tab_mine = 2131429049;

        public static final int tab_package_info = 2131429050;

        public static final int tab_package_outline = 2131429051;

        public static final int tab_schedule = 2131429052;

        /**
         * These tae_sdk_ fields are strings, separate from the com_taobao_tae_sdk_ strings near
         * the top and from the layout field with a similar name. All three sets have different
         * values.
         */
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
         * time_14, time_18 and time_8 are 2131429082 to 2131429084. time_8 comes last because '8'
         * sorts above '1', so the values follow the names, not the numbers in them.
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

        /**
         * The title_ fields run from 2131429094 to the last string field, title_quiz, at
         * 2131429111. A field added after title_quiz would take 2131429112, which is still below
         * the layout and drawable blocks.
         */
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

        public static final int title_quiz = 2131429111;
    
}
// Holds the nested StringIds class, which lists string resource identifiers.




    public static final class layout {
        /**
         * The layout holder has 197 fields with values 2131296507 to 2131296703, one per field in
         * name order. 0x7f090000 is 2131296256, so 2131296507 is 0x7f0900fb. That keeps this block
         * in the 0x7f09 range, apart from the 0x7f0b range of StringIds. The class name is lower
         * case, so callers write Units.layout.
         */
        public static final int fragment_teacher_container = 2131296507;
        public static final int fragment_work = 2131296508;
        public static final int fragment_work_container = 2131296509;
        public static final int gift_desc_item = 2131296510;
        public static final int grid_view = 2131296511;
        public static final int image_txt_item = 2131296512;
        /**
         * The item_ fields run from 2131296513 (item_account_book_version) to 2131296554
         * (item_work), 42 values. item_lesson_progress_child sorts before
         * item_lesson_progress_group, and the item_taobao_package_ fields keep grid_item, info and
         * list together.
         */
        public static final int item_account_book_version = 2131296513;
        public static final int item_answer_sheet = 2131296514;
        public static final int item_chat = 2131296515;
        public static final int item_choice = 2131296516;
        public static final int item_course = 2131296517;
        public static final int item_get_praise = 2131296518;
        public static final int item_guide_page = 2131296519;
        public static final int item_img = 2131296520;
        public static final int item_img_reader_over = 2131296521;
        public static final int item_lesson = 2131296522;
        public static final int item_lesson_dep = 2131296523;
        public static final int item_lesson_progress_child = 2131296524;
        public static final int item_lesson_progress_group = 2131296525;
        public static final int item_lottery_gain = 2131296526;
        public static final int item_mall_gift = 2131296527;
        public static final int item_message = 2131296528;
        public static final int item_message_banner = 2131296529;
        public static final int item_mine_accout = 2131296530;
        public static final int item_mine_course = 2131296531;
        public static final int item_msg = 2131296532;
        public static final int item_nav_info = 2131296533;
        public static final int item_order = 2131296534;
        public static final int item_order_record = 2131296535;
        public static final int item_package = 2131296536;
        public static final int item_panel = 2131296537;
        public static final int item_public_course = 2131296538;
        public static final int item_quest_work = 2131296539;
        public static final int item_quest_work_analy = 2131296540;
        public static final int item_question_answer = 2131296541;
        public static final int item_rank_like = 2131296542;
        public static final int item_rotation_pager = 2131296543;
        public static final int item_sc_package_info = 2131296544;
        public static final int item_selection = 2131296545;
        public static final int item_selection_vote = 2131296546;
        public static final int item_taobao_package_grid_item = 2131296547;
        public static final int item_taobao_package_info = 2131296548;
        public static final int item_taobao_package_list = 2131296549;
        public static final int item_teacher = 2131296550;
        public static final int item_teacher_info = 2131296551;
        public static final int item_text_view = 2131296552;
        public static final int item_trial_lesson = 2131296553;
        public static final int item_work = 2131296554;
        /**
         * lesson_tab_open and lesson_tab_open_old (2131296555 and 2131296556) are separate layouts
         * whose names differ only by the _old suffix, as do toolbar_open and toolbar_open_old
         * further down. A caller chooses between them by name.
         */
        public static final int lesson_tab_open = 2131296555;
        public static final int lesson_tab_open_old = 2131296556;
        public static final int lesson_tab_small = 2131296557;
        public static final int media_player_controler = 2131296558;
        public static final int media_player_controler_container = 2131296559;
        public static final int month_view = 2131296560;
        public static final int month_view_cell = 2131296561;
        public static final int month_view_day = 2131296562;
        public static final int month_view_row = 2131296563;
        public static final int page_turner = 2131296564;
        public static final int pic_locate_view = 2131296565;
        /**
         * The popup_ fields run from 2131296566 to 2131296580, 15 values. popup_list,
         * popup_list_item and popup_list_view come in that order because a shorter name sorts
         * first and 'i' is lower than 'v'.
         */
        public static final int popup_anim = 2131296566;
        public static final int popup_anim_ex = 2131296567;
        public static final int popup_birthday = 2131296568;
        public static final int popup_check_quiz_status = 2131296569;
        public static final int popup_grade = 2131296570;
        public static final int popup_grade_listview_item = 2131296571;
        public static final int popup_homework_status = 2131296572;
        public static final int popup_lesson_answer = 2131296573;
        public static final int popup_list = 2131296574;
        public static final int popup_list_item = 2131296575;
        public static final int popup_list_view = 2131296576;
        public static final int popup_praise = 2131296577;
        public static final int popup_tip = 2131296578;
        public static final int popup_tip_lesson_small = 2131296579;
        public static final int popup_web_view = 2131296580;
        public static final int progress_view = 2131296581;
        public static final int pull_to_refresh_header_horizontal = 2131296582;
        public static final int pull_to_refresh_header_vertical = 2131296583;
        public static final int question_choice_panel = 2131296584;
        public static final int radio_selection_panel_item = 2131296585;
        public static final int radio_selection_panel_item_padding = 2131296586;
        public static final int reader_overlay_bars = 2131296587;
        public static final int score_board = 2131296588;
        public static final int select_media_bucket_grid = 2131296589;
        public static final int select_media_bucket_item = 2131296590;
        public static final int skyblue_editpage = 2131296591;
        public static final int skyblue_editpage_at_layout = 2131296592;
        public static final int skyblue_editpage_inc_image_layout = 2131296593;
        public static final int skyblue_share_actionbar = 2131296594;
        public static final int skyblue_share_platform_list = 2131296595;
        public static final int skyblue_share_platform_list_item = 2131296596;
        /**
         * The sobot_ layouts run from 2131296597 to 2131296658, 62 values. They share the prefix
         * with the sobot_ strings but sit in a different range, so passing one kind where the
         * other is expected gives a different value.
         */
        public static final int sobot_activity_consultation_list = 2131296597;
        public static final int sobot_activity_cusfield = 2131296598;
        public static final int sobot_activity_cusfield_listview_items = 2131296599;
        public static final int sobot_activity_photo_list = 2131296600;
        public static final int sobot_activity_post_category = 2131296601;
        public static final int sobot_activity_post_category_items = 2131296602;
        public static final int sobot_activity_post_msg = 2131296603;
        public static final int sobot_activity_query_from = 2131296604;
        public static final int sobot_activity_skill_group = 2131296605;
        public static final int sobot_activity_webview = 2131296606;
        public static final int sobot_chat_act = 2131296607;
        public static final int sobot_chat_fragment = 2131296608;
        public static final int sobot_chat_main = 2131296609;
        /**
         * The sobot_chat_msg_item_ layouts end in _l or _r for many variants. The template1 to
         * template5 fields run in digit order, with template1_item_l and template3_item_l placed
         * before their template1_l and template3_l neighbours because 'i' sorts before 'l'.
         */
        public static final int sobot_chat_msg_item_audiot_r = 2131296610;
        public static final int sobot_chat_msg_item_consult = 2131296611;
        public static final int sobot_chat_msg_item_evaluate = 2131296612;
        public static final int sobot_chat_msg_item_imgt_l = 2131296613;
        public static final int sobot_chat_msg_item_imgt_r = 2131296614;
        public static final int sobot_chat_msg_item_qr_item = 2131296615;
        public static final int sobot_chat_msg_item_question_recommend = 2131296616;
        public static final int sobot_chat_msg_item_rich = 2131296617;
        public static final int sobot_chat_msg_item_sdk_history_r = 2131296618;
        public static final int sobot_chat_msg_item_template1_item_l = 2131296619;
        public static final int sobot_chat_msg_item_template1_l = 2131296620;
        public static final int sobot_chat_msg_item_template2_l = 2131296621;
        public static final int sobot_chat_msg_item_template3_item_l = 2131296622;
        public static final int sobot_chat_msg_item_template3_l = 2131296623;
        public static final int sobot_chat_msg_item_template4_l = 2131296624;
        public static final int sobot_chat_msg_item_template5_l = 2131296625;
        public static final int sobot_chat_msg_item_tip = 2131296626;
        public static final int sobot_chat_msg_item_txt_l = 2131296627;
        public static final int sobot_chat_msg_item_txt_r = 2131296628;
        public static final int sobot_clear_history_dialog = 2131296629;
        public static final int sobot_custom_toast_layout = 2131296630;
        public static final int sobot_delete_picture_popup = 2131296631;
        public static final int sobot_dropdown_lv_head = 2131296632;
        public static final int sobot_emoticon_layout = 2131296633;
        public static final int sobot_gridview_item = 2131296634;
        public static final int sobot_item_auto_complete_menu = 2131296635;
        public static final int sobot_item_emoticonpage = 2131296636;
        public static final int sobot_layout_auto_complete = 2131296637;
        public static final int sobot_layout_basepickerview = 2131296638;
        public static final int sobot_layout_chat_bottom = 2131296639;
        public static final int sobot_layout_chat_loading = 2131296640;
        public static final int sobot_layout_evaluate = 2131296641;
        public static final int sobot_layout_net_error = 2131296642;
        public static final int sobot_layout_titlebar = 2131296643;
        public static final int sobot_layout_titlebar1 = 2131296644;
        public static final int sobot_list_item_emoticon = 2131296645;
        public static final int sobot_list_item_skill = 2131296646;
        public static final int sobot_msg_center_item = 2131296647;
        public static final int sobot_photo_activity = 2131296648;
        public static final int sobot_pickerview_time = 2131296649;
        public static final int sobot_piclist_item = 2131296650;
        public static final int sobot_picture_popup = 2131296651;
        public static final int sobot_pop_chat_room_long_press = 2131296652;
        public static final int sobot_post_msg_cusfield_list_item = 2131296653;
        public static final int sobot_progress_dialog = 2131296654;
        public static final int sobot_resend_message_dialog = 2131296655;
        public static final int sobot_take_pic_pop = 2131296656;
        public static final int sobot_thank_dialog_layout = 2131296657;
        public static final int sobot_upload_layout = 2131296658;
        public static final int splash_view = 2131296659;
        public static final int splash_view_simple = 2131296660;
        public static final int static_view_pager = 2131296661;
        public static final int tabbar_item = 2131296662;
        public static final int tae_sdk_login_qr_activity_layout = 2131296663;
        public static final int taobao_home_header_view = 2131296664;
        /**
         * The nine toolbar_ layouts run from 2131296665 to 2131296673. toolbar_small sorts before
         * toolbar_small_q, and toolbar_top before toolbar_top_q. The three toolbar_popup_ fields
         * sit between open_old and small.
         */
        public static final int toolbar_open = 2131296665;
        public static final int toolbar_open_old = 2131296666;
        public static final int toolbar_popup_light = 2131296667;
        public static final int toolbar_popup_pen_sizes = 2131296668;
        public static final int toolbar_popup_shapes = 2131296669;
        public static final int toolbar_small = 2131296670;
        public static final int toolbar_small_q = 2131296671;
        public static final int toolbar_top = 2131296672;
        public static final int toolbar_top_q = 2131296673;
        public static final int vertical_view_pager = 2131296674;
        public static final int video_view = 2131296675;
        public static final int view_call_incall_audio = 2131296676;
        public static final int view_call_incall_video = 2131296677;
        public static final int view_call_proxsensor = 2131296678;
        public static final int view_call_trying = 2131296679;
        public static final int view_dialer_button_text = 2131296680;
        public static final int view_dialer_buttons = 2131296681;
        public static final int view_video_panel = 2131296682;
        public static final int view_video_panel_base = 2131296683;
        /**
         * The widget_ layouts run from 2131296684 to the last layout value, 2131296703, 20 fields.
         * widget_split_view has light and margin_left variants one and two above it, in name
         * order.
         */
        public static final int widget_account_split = 2131296684;
        public static final int widget_address_view = 2131296685;
        public static final int widget_border = 2131296686;
        public static final int widget_dialog_end = 2131296687;
        public static final int widget_dialog_end_ok = 2131296688;
        public static final int widget_grid_item = 2131296689;
        public static final int widget_grid_item_margin = 2131296690;
        public static final int widget_img_text = 2131296691;
        public static final int widget_indicator_line = 2131296692;
        public static final int widget_item_placeholder = 2131296693;
        public static final int widget_lesson_record_item = 2131296694;
        public static final int widget_package_tag = 2131296695;
        public static final int widget_rotation_viewpager = 2131296696;
        public static final int widget_setting_item = 2131296697;
        public static final int widget_split_view = 2131296698;
        public static final int widget_split_view_light = 2131296699;
        public static final int widget_split_view_margin_left = 2131296700;
        public static final int widget_tab_head = 2131296701;
        public static final int widget_teacher_detail_info = 2131296702;
        public static final int widget_version_radio_group = 2131296703;
    }

    /**
     * The integer holder has eight fields, 2131230720 to 2131230727. 2131230720 is exactly
     * 0x7f080000, so this block starts at zero in its low 16 bits and stays clear of the 0x7f09
     * layouts and the 0x7f0b strings. The existing Javadoc notes sit on four of the eight fields.
     */
    public static final class integer {
        /**
         * Chat输入框最大行数。。。
         */
        public static final int aliwx_max_chat_inputtext_lines = 2131230720;
        /**
         * 消息最大长度
         */
        public static final int aliwx_max_chatting_word_length = 2131230721;
        /**
         * aliwx_max_gif_in_wifi_size (2131230722) and aliwx_max_gif_not_wifi_size (2131230723) sit
         * between the documented fields because "in_" sorts before "not". The pair fills the
         * values right after aliwx_max_chatting_word_length.
         */
        public static final int aliwx_max_gif_in_wifi_size = 2131230722;
        public static final int aliwx_max_gif_not_wifi_size = 2131230723;
        /**
         * 单次读取最大消息
         */
        public static final int aliwx_once_read_msg_size = 2131230724;
        /**
         * 用于控制隐藏/显示 的常量
         */
        public static final int aliwx_visible = 2131230725;
        /**
         * sobot_emotiocon_line and sobot_emotiocon_row are the last two integer fields, 2131230726
         * and 2131230727. They are kept in that spelling and sort after the aliwx_ fields because
         * 's' is higher than 'a'.
         */
        public static final int sobot_emotiocon_line = 2131230726;
        public static final int sobot_emotiocon_row = 2131230727;
    }

    /**
     * The id holder has 219 fields, 2131165184 to 2131165402. 2131165184 is exactly 0x7f070000,
     * which gives this block its own range. Since no value repeats within or across these holders,
     * any mix of these fields can serve as case labels in one switch statement. Java rejects
     * duplicate case labels at compile time.
     */
    public static final class id {
        /**
         * Names starting with a capital come first because capitals sort below lower-case letters.
         * CropOverlayView, ImageView_image and the two PullToRefresh...ID fields take 2131165184
         * to 2131165187, and a_ll follows at 2131165188.
         */
        public static final int CropOverlayView = 2131165184;
        public static final int ImageView_image = 2131165185;
        public static final int PullToRefreshExpandableListViewID = 2131165186;
        public static final int PullToRefreshListViewID = 2131165187;
        /**
         * a_ll and a_rtx are echoed by b_ll and b_rtx (2131165291 and 2131165292) and by c_ll and
         * c_rtx (2131165387 and 2131165388). The three pairs are not adjacent, so the b_ and c_
         * values cannot be found by adding a fixed step to the a_ ones.
         */
        public static final int a_ll = 2131165188;
        public static final int a_rtx = 2131165189;
        public static final int about_rl = 2131165190;
        public static final int account_ext = 2131165191;
        public static final int account_value_txt = 2131165192;
        public static final int action_txt = 2131165193;
        public static final int action_txt_2 = 2131165194;
        public static final int actionbarLayout = 2131165195;
        public static final int activity_page = 2131165196;
        public static final int address_ext = 2131165197;
        public static final int address_item = 2131165198;
        public static final int address_txt = 2131165199;
        public static final int address_view = 2131165200;
        public static final int advantage_txt = 2131165201;
        public static final int album_iv = 2131165202;
        public static final int album_list = 2131165203;
        public static final int album_name = 2131165204;
        public static final int album_num = 2131165205;
        public static final int album_pic = 2131165206;
        public static final int alertTitle = 2131165207;
        /**
         * The alipay_ ids (back_img, img, rl at 2131165208 to 2131165210) have a parallel bank_
         * set (2131165299 to 2131165301) with the same suffixes. Within each set the suffixes are
         * consecutive, but the two sets are 91 apart only because of the names between them.
         */
        public static final int alipay_back_img = 2131165208;
        public static final int alipay_img = 2131165209;
        public static final int alipay_rl = 2131165210;
        /**
         * The aliwx_ ids run from 2131165211 to 2131165259, 49 values. The receive_at_msg_ and
         * send_at_message_ families each group together, and _layout names sort right after their
         * base, such as content at 2131165247 and content_layout at 2131165248.
         */
        public static final int aliwx_at_content = 2131165211;
        public static final int aliwx_at_image = 2131165212;
        public static final int aliwx_at_msg_unread = 2131165213;
        public static final int aliwx_cancel_search = 2131165214;
        public static final int aliwx_dummy_list_top = 2131165215;
        public static final int aliwx_empty_image = 2131165216;
        public static final int aliwx_empty_text = 2131165217;
        public static final int aliwx_friends_letter = 2131165218;
        public static final int aliwx_friends_overlay = 2131165219;
        public static final int aliwx_gallery = 2131165220;
        public static final int aliwx_head = 2131165221;
        public static final int aliwx_list_top = 2131165222;
        public static final int aliwx_listview = 2131165223;
        public static final int aliwx_noresult_arrow = 2131165224;
        public static final int aliwx_noresult_layout = 2131165225;
        public static final int aliwx_noresult_tip = 2131165226;
        public static final int aliwx_receive_at_msg_content = 2131165227;
        public static final int aliwx_receive_at_msg_content_layout = 2131165228;
        public static final int aliwx_receive_at_msg_head = 2131165229;
        public static final int aliwx_receive_at_msg_head_layout = 2131165230;
        public static final int aliwx_receive_at_msg_item_divider = 2131165231;
        public static final int aliwx_receive_at_msg_item_layout = 2131165232;
        public static final int aliwx_receive_at_msg_name = 2131165233;
        public static final int aliwx_receive_at_msg_time = 2131165234;
        public static final int aliwx_receive_at_msg_unread_notify = 2131165235;
        public static final int aliwx_scrollView = 2131165236;
        public static final int aliwx_search_btn = 2131165237;
        public static final int aliwx_search_contacts_layout = 2131165238;
        public static final int aliwx_search_contacts_listview = 2131165239;
        public static final int aliwx_search_iv = 2131165240;
        public static final int aliwx_search_key = 2131165241;
        public static final int aliwx_search_layout = 2131165242;
        public static final int aliwx_select_box = 2131165243;
        public static final int aliwx_select_multi_image_textview = 2131165244;
        public static final int aliwx_select_name = 2131165245;
        public static final int aliwx_send_at_message_arrow = 2131165246;
        public static final int aliwx_send_at_message_content = 2131165247;
        public static final int aliwx_send_at_message_content_layout = 2131165248;
        public static final int aliwx_send_at_message_detail_container = 2131165249;
        public static final int aliwx_send_at_message_item_title = 2131165250;
        public static final int aliwx_send_at_message_read_unread = 2131165251;
        public static final int aliwx_send_at_message_time = 2131165252;
        public static final int aliwx_send_at_message_unread_notify = 2131165253;
        public static final int aliwx_start = 2131165254;
        public static final int aliwx_switcherLayout = 2131165255;
        public static final int aliwx_title = 2131165256;
        public static final int aliwx_title_button = 2131165257;
        public static final int aliwx_title_button_tv = 2131165258;
        public static final int aliwx_title_unread = 2131165259;
        public static final int all = 2131165260;
        public static final int analy_rtx = 2131165261;
        public static final int answer = 2131165262;
        public static final int answer_grid = 2131165263;
        public static final int answer_list = 2131165264;
        public static final int answer_sheet = 2131165265;
        public static final int appoint = 2131165266;
        public static final int apraise_ll = 2131165267;
        public static final int asrLayout = 2131165268;
        public static final int asr_layout_stub = 2131165269;
        public static final int assistant = 2131165270;
        public static final int assistant_img = 2131165271;
        public static final int assistant_nick_txt = 2131165272;
        public static final int assistants = 2131165273;
        public static final int atDescTextView = 2131165274;
        public static final int atLayout = 2131165275;
        public static final int atTextView = 2131165276;
        public static final int at_msg_list_fragment_container = 2131165277;
        public static final int at_msg_listview = 2131165278;
        public static final int at_msg_notify = 2131165279;
        public static final int attr_container = 2131165280;
        public static final int audio_center_time = 2131165281;
        public static final int audio_left_time = 2131165282;
        public static final int audio_right_time = 2131165283;
        public static final int audio_rl = 2131165284;
        public static final int audio_tv = 2131165285;
        public static final int audio_unread = 2131165286;
        /**
         * avatar (2131165287) and avatar_bottom sort before avater_img and avater_item (2131165289
         * and 2131165290) because 'a' is lower than 'e'. The two spellings are separate fields and
         * must be written exactly as declared.
         */
        public static final int avatar = 2131165287;
        public static final int avatar_bottom = 2131165288;
        public static final int avater_img = 2131165289;
        public static final int avater_item = 2131165290;
        public static final int b_ll = 2131165291;
        public static final int b_rtx = 2131165292;
        public static final int back = 2131165293;
        public static final int backImageView = 2131165294;
        public static final int back_ball = 2131165295;
        public static final int back_img = 2131165296;
        public static final int balance_ll = 2131165297;
        public static final int balance_txt = 2131165298;
        public static final int bank_back_img = 2131165299;
        public static final int bank_img = 2131165300;
        public static final int bank_rl = 2131165301;
        public static final int banner = 2131165302;
        public static final int bar_select_icon = 2131165303;
        public static final int bar_select_text = 2131165304;
        public static final int battery_rl = 2131165305;
        public static final int battery_tv = 2131165306;
        public static final int bg = 2131165307;
        public static final int bg_img = 2131165308;
        public static final int bg_view = 2131165309;
        public static final int binded_phone_info = 2131165310;
        public static final int birth_cake = 2131165311;
        public static final int birth_cake_btn = 2131165312;
        public static final int birth_cake_rl = 2131165313;
        public static final int birth_cake_txt = 2131165314;
        public static final int birth_praise_bottom = 2131165315;
        public static final int birth_praise_rl = 2131165316;
        public static final int birth_praise_top = 2131165317;
        public static final int birthday_hat_gif = 2131165318;
        public static final int body = 2131165319;
        public static final int book_txt = 2131165320;
        public static final int book_version = 2131165321;
        public static final int border_ll = 2131165322;
        public static final int both = 2131165323;
        public static final int bottom_left_view = 2131165324;
        public static final int bottom_line = 2131165325;
        public static final int bottom_right_view = 2131165326;
        public static final int bottom_splitter = 2131165327;
        /**
         * The btn family shows the ordering rule clearly. btn, btn1 and btn2 come first, then
         * btnCancel and btnSubmit (capitals), then the btn_ names. btn_b is followed by btn_back
         * before btn_c, because a shorter name sorts first and "ba" is below "c". So btn_a to
         * btn_e (2131165333 to 2131165344) are not consecutive.
         */
        public static final int btn = 2131165328;
        public static final int btn1 = 2131165329;
        public static final int btn2 = 2131165330;
        public static final int btnCancel = 2131165331;
        public static final int btnSubmit = 2131165332;
        public static final int btn_a = 2131165333;
        public static final int btn_b = 2131165334;
        public static final int btn_back = 2131165335;
        public static final int btn_c = 2131165336;
        public static final int btn_call_audio = 2131165337;
        public static final int btn_call_video = 2131165338;
        public static final int btn_cancel = 2131165339;
        public static final int btn_close = 2131165340;
        public static final int btn_connect = 2131165341;
        public static final int btn_container = 2131165342;
        public static final int btn_d = 2131165343;
        public static final int btn_e = 2131165344;
        public static final int btn_first = 2131165345;
        public static final int btn_float_window_permission = 2131165346;
        public static final int btn_handup = 2131165347;
        public static final int btn_layout = 2131165348;
        public static final int btn_lesson = 2131165349;
        public static final int btn_login = 2131165350;
        public static final int btn_more = 2131165351;
        public static final int btn_next = 2131165352;
        public static final int btn_ok = 2131165353;
        public static final int btn_open_handup = 2131165354;
        public static final int btn_open_zoom = 2131165355;
        public static final int btn_page_next = 2131165356;
        public static final int btn_page_prev = 2131165357;
        public static final int btn_pick_photo = 2131165358;
        public static final int btn_prev = 2131165359;
        public static final int btn_reg = 2131165360;
        public static final int btn_register = 2131165361;
        public static final int btn_second = 2131165362;
        public static final int btn_send = 2131165363;
        public static final int btn_send_message = 2131165364;
        public static final int btn_send_svg = 2131165365;
        public static final int btn_small_flower = 2131165366;
        public static final int btn_small_handup = 2131165367;
        public static final int btn_small_handup_container = 2131165368;
        public static final int btn_small_handup_txt = 2131165369;
        public static final int btn_small_toggle = 2131165370;
        public static final int btn_start_stop = 2131165371;
        public static final int btn_take_photo = 2131165372;
        public static final int btn_third = 2131165373;
        public static final int btn_unregister = 2131165374;
        public static final int bubble_layout = 2131165375;
        public static final int bucket = 2131165376;
        public static final int bucket_frame_layout = 2131165377;
        public static final int bucket_name_txt = 2131165378;
        /**
         * button, button1 to button4 and buttonPanel take 2131165379 to 2131165384. The digits
         * come before the capital P, so buttonPanel is button plus 5.
         */
        public static final int button = 2131165379;
        public static final int button1 = 2131165380;
        public static final int button2 = 2131165381;
        public static final int button3 = 2131165382;
        public static final int button4 = 2131165383;
        public static final int buttonPanel = 2131165384;
        public static final int buy_count_txt = 2131165385;
        public static final int bvideo_view = 2131165386;
        public static final int c_ll = 2131165387;
        public static final int c_rtx = 2131165388;
        public static final int cache_size_txt = 2131165389;
        public static final int camera_rl = 2131165390;
        public static final int camera_tv = 2131165391;
        public static final int cancel = 2131165392;
        public static final int cancel_button = 2131165393;
        public static final int capture = 2131165394;
        public static final int capture_clear = 2131165395;
        public static final int category = 2131165396;
        public static final int center_audio = 2131165397;
        public static final int center_audio_fail = 2131165398;
        public static final int center_audio_layout = 2131165399;
        public static final int center_audio_notplaying = 2131165400;
        public static final int center_audio_progress = 2131165401;
        /**
         * change_button is the last id field at 2131165402. A new field sorting after it would
         * take 2131165403, still inside the 0x7f07 range.
         */
        public static final int change_button = 2131165402;
    }

	/**
	 * The drawable holder has 393 hex-written fields from 0x7f0602ef to 0x7f060477, then 115
	 * decimal fields from 2131101143 to 2131101257. 0x7f060000 is 2131099648, so 2131101143 is
	 * that plus 1495, which is 0x7f0605d7. Both runs share the 0x7f06 range, but the decimal run
	 * starts 0x160 (352) above the last hex value, so stepping by one across the boundary misses
	 * it.
	 */
	public static final class DrawableIds
	{
		/**
		 * The ic_quality_ drawables run from 0x7f0602ef to 0x7f0602f5. The _audio variants sit
		 * beside colour-named ones in plain name order, so unkown_audio comes after poor_orange
		 * and before vbad.
		 */
		public static final int ic_quality_poor_audio = 0x7f0602ef;

		public static final int ic_quality_poor_blue = 0x7f0602f0;

		public static final int ic_quality_poor_green = 0x7f0602f1;

		public static final int ic_quality_poor_orange = 0x7f0602f2;

		public static final int ic_quality_unkown_audio = 0x7f0602f3;

		public static final int ic_quality_vbad = 0x7f0602f4;

		public static final int ic_quality_vbad_audio = 0x7f0602f5;

		public static final int ic_right_panel_video_panel_bg_head = 0x7f0602f6;

		public static final int ic_thumb = 0x7f0602f7;

		public static final int ic_thumb_2x = 0x7f0602f8;

		public static final int ic_vedio_close = 0x7f0602f9;

		public static final int ic_vedio_close_small = 0x7f0602fa;

		public static final int ic_video_panel_conversation = 0x7f0602fb;

		public static final int ic_video_panel_conversation_normal = 0x7f0602fc;

		public static final int ic_video_panel_conversation_selected = 0x7f0602fd;

		public static final int ic_video_panel_tab_collapse = 0x7f0602fe;

		public static final int ic_video_panel_tab_expand = 0x7f0602ff;

		public static final int ic_video_panel_video = 0x7f060300;

		public static final int ic_video_panel_video_normal = 0x7f060301;

		public static final int ic_video_panel_video_selected = 0x7f060302;

		public static final int ic_voice_progress_1 = 0x7f060303;

		public static final int ic_voice_progress_2 = 0x7f060304;

		public static final int ic_voice_progress_3 = 0x7f060305;

		public static final int ic_voice_state_silent = 0x7f060306;

		public static final int ic_voice_state_talking = 0x7f060307;

		/**
		 * The ic_wb_ drawables mostly come as a base plus _lo and _ls variants one and two above
		 * it: camera, eraser, free_hand and image. clear instead has _disabled, _normal and
		 * _pressed, and light has _normal and _pressed.
		 */
		public static final int ic_wb_camera = 0x7f060308;

		public static final int ic_wb_camera_lo = 0x7f060309;

		public static final int ic_wb_camera_ls = 0x7f06030a;

		public static final int ic_wb_clear = 0x7f06030b;

		public static final int ic_wb_clear_disabled = 0x7f06030c;

		public static final int ic_wb_clear_normal = 0x7f06030d;

		public static final int ic_wb_clear_pressed = 0x7f06030e;

		public static final int ic_wb_eraser = 0x7f06030f;

		public static final int ic_wb_eraser_lo = 0x7f060310;

		public static final int ic_wb_eraser_ls = 0x7f060311;

		public static final int ic_wb_file = 0x7f060312;

		public static final int ic_wb_free_hand = 0x7f060313;

		public static final int ic_wb_free_hand_lo = 0x7f060314;

		public static final int ic_wb_free_hand_ls = 0x7f060315;

		public static final int ic_wb_handup = 0x7f060316;

		public static final int ic_wb_help = 0x7f060317;

		public static final int ic_wb_help_lesson_open = 0x7f060318;

		public static final int ic_wb_hide = 0x7f060319;

		public static final int ic_wb_image = 0x7f06031a;

		public static final int ic_wb_image_lo = 0x7f06031b;

		public static final int ic_wb_image_ls = 0x7f06031c;

		public static final int ic_wb_light = 0x7f06031d;

		public static final int ic_wb_light_normal = 0x7f06031e;

		public static final int ic_wb_light_pressed = 0x7f06031f;

		public static final int ic_wb_pan = 0x7f060320;

		public static final int ic_wb_pen_color = 0x7f060321;

		/**
		 * ic_wb_pen_size_1 to ic_wb_pen_size_6 are 0x7f060322 to 0x7f060327, so size n is size_1
		 * plus n minus 1. The six are consecutive because no other name sorts between them.
		 */
		public static final int ic_wb_pen_size_1 = 0x7f060322;

		public static final int ic_wb_pen_size_2 = 0x7f060323;

		public static final int ic_wb_pen_size_3 = 0x7f060324;

		public static final int ic_wb_pen_size_4 = 0x7f060325;

		public static final int ic_wb_pen_size_5 = 0x7f060326;

		public static final int ic_wb_pen_size_6 = 0x7f060327;

		public static final int ic_wb_redo = 0x7f060328;

		/**
		 * The six ic_wb_shape_ drawables, arrow, circle, dot, line, rectange and triangle, take
		 * 0x7f060329 to 0x7f06032e in name order. rectange has to be spelled as declared.
		 */
		public static final int ic_wb_shape_arrow = 0x7f060329;

		public static final int ic_wb_shape_circle = 0x7f06032a;

		public static final int ic_wb_shape_dot = 0x7f06032b;

		public static final int ic_wb_shape_line = 0x7f06032c;

		public static final int ic_wb_shape_rectange = 0x7f06032d;

		public static final int ic_wb_shape_triangle = 0x7f06032e;

		public static final int ic_wb_show = 0x7f06032f;

		public static final int ic_wb_undo = 0x7f060330;

		/**
		 * The ic_wd_icon_ drawables (0x7f060331 to 0x7f060338) and the decimal wd_icon_ fields
		 * from 2131101201 onward share suffixes such as check, class and order. They are separate
		 * values in different parts of this holder.
		 */
		public static final int ic_wd_icon_check = 0x7f060331;

		public static final int ic_wd_icon_class = 0x7f060332;

		public static final int ic_wd_icon_courseware = 0x7f060333;

		public static final int ic_wd_icon_message = 0x7f060334;

		public static final int ic_wd_icon_order = 0x7f060335;

		public static final int ic_wd_icon_shop = 0x7f060336;

		public static final int ic_wd_icon_video = 0x7f060337;

		public static final int ic_wd_icon_work = 0x7f060338;

		public static final int icon_account = 0x7f060339;

		public static final int icon_account_focus = 0x7f06033a;

		public static final int icon_account_pwd_confirm = 0x7f06033b;

		public static final int icon_account_pwd_confirm_blue = 0x7f06033c;

		public static final int icon_address = 0x7f06033d;

		public static final int icon_address_focus = 0x7f06033e;

		public static final int icon_alarm = 0x7f06033f;

		public static final int icon_appoint = 0x7f060340;

		public static final int icon_appoint_blue = 0x7f060341;

		public static final int icon_arrow_blue = 0x7f060342;

		public static final int icon_arrow_blue_up = 0x7f060343;

		public static final int icon_arrow_gray_down = 0x7f060344;

		public static final int icon_arrowhead_2x = 0x7f060345;

		public static final int icon_btn_orange = 0x7f060346;

		public static final int icon_checked = 0x7f060347;

		public static final int icon_clock = 0x7f060348;

		public static final int icon_close_2x = 0x7f060349;

		public static final int icon_close_blue_2x = 0x7f06034a;

		public static final int icon_close_video = 0x7f06034b;

		public static final int icon_close_yellow = 0x7f06034c;

		public static final int icon_cloud__blue = 0x7f06034d;

		public static final int icon_course = 0x7f06034e;

		public static final int icon_discount = 0x7f06034f;

		public static final int icon_draft = 0x7f060350;

		public static final int icon_good_2x = 0x7f060351;

		public static final int icon_grade = 0x7f060352;

		public static final int icon_grade_focus = 0x7f060353;

		public static final int icon_heart_red_able = 0x7f060354;

		public static final int icon_heart_red_unable = 0x7f060355;

		public static final int icon_minus = 0x7f060356;

		public static final int icon_money = 0x7f060357;

		public static final int icon_money_green = 0x7f060358;

		public static final int icon_money_orange = 0x7f060359;

		public static final int icon_pay_app = 0x7f06035a;

		public static final int icon_pay_card = 0x7f06035b;

		public static final int icon_pay_money = 0x7f06035c;

		public static final int icon_pay_scan_code = 0x7f06035d;

		public static final int icon_phone = 0x7f06035e;

		public static final int icon_phone_focus = 0x7f06035f;

		public static final int icon_plus = 0x7f060360;

		public static final int icon_pwd = 0x7f060361;

		public static final int icon_pwd_focus = 0x7f060362;

		public static final int icon_quest_result = 0x7f060363;

		public static final int icon_refresh = 0x7f060364;

		public static final int icon_sc_default = 0x7f060365;

		public static final int icon_scan = 0x7f060366;

		public static final int icon_service = 0x7f060367;

		public static final int icon_star_empty_2x = 0x7f060368;

		public static final int icon_star_full_2x = 0x7f060369;

		public static final int icon_store = 0x7f06036a;

		/**
		 * The eleven icon_subject_ drawables run from 0x7f06036b to 0x7f060375. Their short
		 * suffixes (dl, hx, ls, sw, sx, wl, yw, yy, zz) do not match the suffixes of the subject_
		 * strings, so no rule derives one field's name from the other's.
		 */
		public static final int icon_subject_all = 0x7f06036b;

		public static final int icon_subject_dl = 0x7f06036c;

		public static final int icon_subject_hx = 0x7f06036d;

		public static final int icon_subject_ls = 0x7f06036e;

		public static final int icon_subject_other = 0x7f06036f;

		public static final int icon_subject_sw = 0x7f060370;

		public static final int icon_subject_sx = 0x7f060371;

		public static final int icon_subject_wl = 0x7f060372;

		public static final int icon_subject_yw = 0x7f060373;

		public static final int icon_subject_yy = 0x7f060374;

		public static final int icon_subject_zz = 0x7f060375;

		public static final int icon_teacher_famous = 0x7f060376;

		public static final int icon_teacher_gx = 0x7f060377;

		public static final int icon_teacher_hg = 0x7f060378;

		public static final int icon_teacher_leo = 0x7f060379;

		public static final int icon_teacher_org = 0x7f06037a;

		public static final int icon_test_lesson = 0x7f06037b;

		public static final int icon_tip_how_lesson = 0x7f06037c;

		public static final int icon_unchecked = 0x7f06037d;

		public static final int icon_verifycode = 0x7f06037e;

		public static final int icon_verifycode_focus = 0x7f06037f;

		public static final int img_cancel = 0x7f060380;

		public static final int indicator = 0x7f060381;

		public static final int indicator_arrow = 0x7f060382;

		public static final int indicator_bg_bottom = 0x7f060383;

		public static final int indicator_bg_top = 0x7f060384;

		public static final int leo_comp = 0x7f060385;

		public static final int leo_stu = 0x7f060386;

		/**
		 * The lesson_cw, lesson_rate, lesson_video and lesson_work drawables share blue, gray,
		 * hint and unable variants. rate adds result, and work adds statis and statis_hint. So cw
		 * runs 0x7f060387 to 0x7f06038b, rate 0x7f06038f to 0x7f060394, video 0x7f060395 to
		 * 0x7f060399, and work 0x7f06039a to 0x7f0603a0.
		 */
		public static final int lesson_cw = 0x7f060387;

		public static final int lesson_cw_blue = 0x7f060388;

		public static final int lesson_cw_gray = 0x7f060389;

		public static final int lesson_cw_hint = 0x7f06038a;

		public static final int lesson_cw_unable = 0x7f06038b;

		public static final int lesson_do_work = 0x7f06038c;

		public static final int lesson_feedback = 0x7f06038d;

		public static final int lesson_feedback_hint = 0x7f06038e;

		public static final int lesson_rate = 0x7f06038f;

		public static final int lesson_rate_blue = 0x7f060390;

		public static final int lesson_rate_gray = 0x7f060391;

		public static final int lesson_rate_hint = 0x7f060392;

		public static final int lesson_rate_result = 0x7f060393;

		public static final int lesson_rate_unable = 0x7f060394;

		public static final int lesson_video = 0x7f060395;

		public static final int lesson_video_blue = 0x7f060396;

		public static final int lesson_video_gray = 0x7f060397;

		public static final int lesson_video_hint = 0x7f060398;

		public static final int lesson_video_unable = 0x7f060399;

		public static final int lesson_work = 0x7f06039a;

		public static final int lesson_work_blue = 0x7f06039b;

		public static final int lesson_work_gray = 0x7f06039c;

		public static final int lesson_work_hint = 0x7f06039d;

		public static final int lesson_work_statis = 0x7f06039e;

		public static final int lesson_work_statis_hint = 0x7f06039f;

		public static final int lesson_work_unable = 0x7f0603a0;

		public static final int light_blue_point = 0x7f0603a1;

		public static final int line_curve = 0x7f0603a2;

		public static final int line_dash = 0x7f0603a3;

		public static final int list_item_selector = 0x7f0603a4;

		/**
		 * The logo_ drawables run from 0x7f0603a5 to 0x7f0603cb, 39 values in name order.
		 * logo_wechat is followed by logo_wechatfavorite and logo_wechatmoments because a shorter
		 * name sorts first.
		 */
		public static final int logo_bluetooth = 0x7f0603a5;

		public static final int logo_douban = 0x7f0603a6;

		public static final int logo_dropbox = 0x7f0603a7;

		public static final int logo_email = 0x7f0603a8;

		public static final int logo_evernote = 0x7f0603a9;

		public static final int logo_facebook = 0x7f0603aa;

		public static final int logo_facebookmessenger = 0x7f0603ab;

		public static final int logo_flickr = 0x7f0603ac;

		public static final int logo_foursquare = 0x7f0603ad;

		public static final int logo_googleplus = 0x7f0603ae;

		public static final int logo_instagram = 0x7f0603af;

		public static final int logo_instapaper = 0x7f0603b0;

		public static final int logo_kaixin = 0x7f0603b1;

		public static final int logo_kakaostory = 0x7f0603b2;

		public static final int logo_kakaotalk = 0x7f0603b3;

		public static final int logo_laiwang = 0x7f0603b4;

		public static final int logo_laiwangmoments = 0x7f0603b5;

		public static final int logo_line = 0x7f0603b6;

		public static final int logo_linkedin = 0x7f0603b7;

		public static final int logo_mingdao = 0x7f0603b8;

		public static final int logo_pinterest = 0x7f0603b9;

		public static final int logo_pocket = 0x7f0603ba;

		public static final int logo_qq = 0x7f0603bb;

		public static final int logo_qzone = 0x7f0603bc;

		public static final int logo_renren = 0x7f0603bd;

		public static final int logo_shortmessage = 0x7f0603be;

		public static final int logo_sinaweibo = 0x7f0603bf;

		public static final int logo_sohusuishenkan = 0x7f0603c0;

		public static final int logo_tencentweibo = 0x7f0603c1;

		public static final int logo_tumblr = 0x7f0603c2;

		public static final int logo_twitter = 0x7f0603c3;

		public static final int logo_vkontakte = 0x7f0603c4;

		public static final int logo_wechat = 0x7f0603c5;

		public static final int logo_wechatfavorite = 0x7f0603c6;

		public static final int logo_wechatmoments = 0x7f0603c7;

		public static final int logo_whatsapp = 0x7f0603c8;

		public static final int logo_yixin = 0x7f0603c9;

		public static final int logo_yixinmoments = 0x7f0603ca;

		public static final int logo_youdao = 0x7f0603cb;

		public static final int mall_ad_left = 0x7f0603cc;

		public static final int mall_ad_right = 0x7f0603cd;

		public static final int mall_ad_top = 0x7f0603ce;

		public static final int mall_default = 0x7f0603cf;

		public static final int mask_big = 0x7f0603d0;

		public static final int mask_small = 0x7f0603d1;

		/**
		 * The nine mine_nav_ drawables each pair with a _click field exactly one above them. The
		 * base values are even and the click values odd, from 0x7f0603d2 for 1v1 to 0x7f0603e3 for
		 * sc_click.
		 */
		public static final int mine_nav_1v1 = 0x7f0603d2;

		public static final int mine_nav_1v1_click = 0x7f0603d3;

		public static final int mine_nav_course = 0x7f0603d4;

		public static final int mine_nav_course_click = 0x7f0603d5;

		public static final int mine_nav_course_progress = 0x7f0603d6;

		public static final int mine_nav_course_progress_click = 0x7f0603d7;

		public static final int mine_nav_free = 0x7f0603d8;

		public static final int mine_nav_free_click = 0x7f0603d9;

		public static final int mine_nav_msg = 0x7f0603da;

		public static final int mine_nav_msg_click = 0x7f0603db;

		public static final int mine_nav_my_lesson = 0x7f0603dc;

		public static final int mine_nav_my_lesson_click = 0x7f0603dd;

		public static final int mine_nav_order = 0x7f0603de;

		public static final int mine_nav_order_click = 0x7f0603df;

		public static final int mine_nav_public_course = 0x7f0603e0;

		public static final int mine_nav_public_course_click = 0x7f0603e1;

		public static final int mine_nav_sc = 0x7f0603e2;

		public static final int mine_nav_sc_click = 0x7f0603e3;

		public static final int nav_icon_back = 0x7f0603e4;

		public static final int no_assignment_blue = 0x7f0603e5;

		public static final int no_assignment_blue_2x = 0x7f0603e6;

		public static final int no_course_blue_2x = 0x7f0603e7;

		public static final int no_gift_blue_2x = 0x7f0603e8;

		public static final int no_homework_blue_2x = 0x7f0603e9;

		public static final int no_list_blue_2x = 0x7f0603ea;

		public static final int no_test_blue_2x = 0x7f0603eb;

		public static final int no_video_blue_2x = 0x7f0603ec;

		public static final int no_zan_blue_2x = 0x7f0603ed;

		public static final int online_test_blue_2x = 0x7f0603ee;

		public static final int open = 0x7f0603ef;

		public static final int package_default = 0x7f0603f0;

		public static final int pdf_superscript = 0x7f0603f1;

		public static final int pdf_superscript_2x = 0x7f0603f2;

		public static final int pin = 0x7f0603f3;

		public static final int point_blue = 0x7f0603f4;

		public static final int point_gray = 0x7f0603f5;

		public static final int popup = 0x7f0603f6;

		public static final int popup_center = 0x7f0603f7;

		public static final int progress = 0x7f0603f8;

		public static final int progressdialog = 0x7f0603f9;

		public static final int quiz_finish_blue_2x = 0x7f0603fa;

		public static final int rating = 0x7f0603fb;

		public static final int reference_100_xh = 0x7f0603fc;

		public static final int repeat_curve = 0x7f0603fd;

		public static final int retangle_2x = 0x7f0603fe;

		public static final int rotation_default = 0x7f0603ff;

		/**
		 * The selector_ drawables (0x7f060400 to 0x7f06040e, 15 values) are followed by the shape_
		 * drawables (0x7f06040f to 0x7f060434, 38 values). shape_rect_corner_ names cluster by
		 * colour, then by solid or stroke.
		 */
		public static final int selector_bg_gray_blue = 0x7f060400;

		public static final int selector_btn_blue_stroke = 0x7f060401;

		public static final int selector_drawable_icon_check = 0x7f060402;

		public static final int selector_gray_white = 0x7f060403;

		public static final int selector_msg_item = 0x7f060404;

		public static final int selector_oval_option = 0x7f060405;

		public static final int selector_shape_rect_corner_stroke = 0x7f060406;

		public static final int selector_shape_rect_left_corner = 0x7f060407;

		public static final int selector_shape_rect_right_corner = 0x7f060408;

		public static final int selector_tab_appoint = 0x7f060409;

		public static final int selector_tab_assignment = 0x7f06040a;

		public static final int selector_tab_calendar = 0x7f06040b;

		public static final int selector_tab_mall = 0x7f06040c;

		public static final int selector_tab_mine = 0x7f06040d;

		public static final int selector_white_gray = 0x7f06040e;

		public static final int shape_circle_blue = 0x7f06040f;

		public static final int shape_circle_blue_stroke = 0x7f060410;

		public static final int shape_circle_dot_red = 0x7f060411;

		public static final int shape_circle_spliter = 0x7f060412;

		public static final int shape_circle_white_a30 = 0x7f060413;

		public static final int shape_circle_white_a80 = 0x7f060414;

		public static final int shape_delete_msg_btn = 0x7f060415;

		public static final int shape_delete_msg_btn2 = 0x7f060416;

		public static final int shape_gradient_blue = 0x7f060417;

		public static final int shape_oval_solid_green = 0x7f060418;

		public static final int shape_oval_solid_red = 0x7f060419;

		public static final int shape_oval_solid_yellow = 0x7f06041a;

		public static final int shape_oval_stroke_gray = 0x7f06041b;

		public static final int shape_oval_stroke_yellow = 0x7f06041c;

		public static final int shape_rect_6 = 0x7f06041d;

		public static final int shape_rect_bottom_corner = 0x7f06041e;

		public static final int shape_rect_bottom_white_solid = 0x7f06041f;

		public static final int shape_rect_corner_blue_solid = 0x7f060420;

		public static final int shape_rect_corner_blue_stroke = 0x7f060421;

		public static final int shape_rect_corner_blue_white = 0x7f060422;

		public static final int shape_rect_corner_gray_a50 = 0x7f060423;

		public static final int shape_rect_corner_gray_solid = 0x7f060424;

		public static final int shape_rect_corner_gray_stroke = 0x7f060425;

		public static final int shape_rect_corner_gray_white = 0x7f060426;

		public static final int shape_rect_corner_gray_white_exp = 0x7f060427;

		public static final int shape_rect_corner_hint_stroke = 0x7f060428;

		public static final int shape_rect_corner_stroke_gray_solid_white = 0x7f060429;

		public static final int shape_rect_corner_tag_solid = 0x7f06042a;

		public static final int shape_rect_corner_tag_solid_red = 0x7f06042b;

		public static final int shape_rect_corner_white = 0x7f06042c;

		public static final int shape_rect_corner_yellow_solid = 0x7f06042d;

		public static final int shape_rect_corner_yellow_stroke = 0x7f06042e;

		public static final int shape_rect_left_corner = 0x7f06042f;

		public static final int shape_rect_right_corner = 0x7f060430;

		public static final int shape_rect_solid_white_a90 = 0x7f060431;

		public static final int shape_rect_top_corner = 0x7f060432;

		public static final int shape_rect_white = 0x7f060433;

		public static final int shape_splitter_dot = 0x7f060434;

		public static final int skyblue_actionbar_back_btn = 0x7f060435;

		public static final int skyblue_actionbar_ok_btn = 0x7f060436;

		public static final int skyblue_editpage_bg = 0x7f060437;

		public static final int skyblue_editpage_close = 0x7f060438;

		public static final int skyblue_editpage_divider = 0x7f060439;

		public static final int skyblue_editpage_image_bg = 0x7f06043a;

		public static final int skyblue_editpage_image_remove = 0x7f06043b;

		/**
		 * The skyblue_logo_ drawables run in 30 pairs from 0x7f06043c to 0x7f060477, each base
		 * followed by its _checked form one above it. So a checked field always equals its base
		 * plus one in this range.
		 */
		public static final int skyblue_logo_baidutieba = 0x7f06043c;

		public static final int skyblue_logo_baidutieba_checked = 0x7f06043d;

		public static final int skyblue_logo_bluetooth = 0x7f06043e;

		public static final int skyblue_logo_bluetooth_checked = 0x7f06043f;

		public static final int skyblue_logo_douban = 0x7f060440;

		public static final int skyblue_logo_douban_checked = 0x7f060441;

		public static final int skyblue_logo_dropbox = 0x7f060442;

		public static final int skyblue_logo_dropbox_checked = 0x7f060443;

		public static final int skyblue_logo_email = 0x7f060444;

		public static final int skyblue_logo_email_checked = 0x7f060445;

		public static final int skyblue_logo_evernote = 0x7f060446;

		public static final int skyblue_logo_evernote_checked = 0x7f060447;

		public static final int skyblue_logo_facebook = 0x7f060448;

		public static final int skyblue_logo_facebook_checked = 0x7f060449;

		public static final int skyblue_logo_facebookmessenger = 0x7f06044a;

		public static final int skyblue_logo_facebookmessenger_checked = 0x7f06044b;

		public static final int skyblue_logo_flickr = 0x7f06044c;

		public static final int skyblue_logo_flickr_checked = 0x7f06044d;

		public static final int skyblue_logo_foursquare = 0x7f06044e;

		public static final int skyblue_logo_foursquare_checked = 0x7f06044f;

		public static final int skyblue_logo_googleplus = 0x7f060450;

		public static final int skyblue_logo_googleplus_checked = 0x7f060451;

		public static final int skyblue_logo_instagram = 0x7f060452;

		public static final int skyblue_logo_instagram_checked = 0x7f060453;

		public static final int skyblue_logo_instapaper = 0x7f060454;

		public static final int skyblue_logo_instapaper_checked = 0x7f060455;

		public static final int skyblue_logo_kaixin = 0x7f060456;

		public static final int skyblue_logo_kaixin_checked = 0x7f060457;

		public static final int skyblue_logo_kakaostory = 0x7f060458;

		public static final int skyblue_logo_kakaostory_checked = 0x7f060459;

		public static final int skyblue_logo_kakaotalk = 0x7f06045a;

		public static final int skyblue_logo_kakaotalk_checked = 0x7f06045b;

		public static final int skyblue_logo_laiwangmoments = 0x7f06045c;

		public static final int skyblue_logo_laiwangmoments_checked = 0x7f06045d;

		public static final int skyblue_logo_line = 0x7f06045e;

		public static final int skyblue_logo_line_checked = 0x7f06045f;

		public static final int skyblue_logo_linkedin = 0x7f060460;

		public static final int skyblue_logo_linkedin_checked = 0x7f060461;

		public static final int skyblue_logo_mingdao = 0x7f060462;

		public static final int skyblue_logo_mingdao_checked = 0x7f060463;

		public static final int skyblue_logo_neteasemicroblog = 0x7f060464;

		public static final int skyblue_logo_neteasemicroblog_checked = 0x7f060465;

		public static final int skyblue_logo_pinterest = 0x7f060466;

		public static final int skyblue_logo_pinterest_checked = 0x7f060467;

		public static final int skyblue_logo_pocket = 0x7f060468;

		public static final int skyblue_logo_pocket_checked = 0x7f060469;

		public static final int skyblue_logo_qq = 0x7f06046a;

		public static final int skyblue_logo_qq_checked = 0x7f06046b;

		public static final int skyblue_logo_qzone = 0x7f06046c;

		public static final int skyblue_logo_qzone_checked = 0x7f06046d;

		public static final int skyblue_logo_renren = 0x7f06046e;

		public static final int skyblue_logo_renren_checked = 0x7f06046f;

		public static final int skyblue_logo_shortmessage = 0x7f060470;

		public static final int skyblue_logo_shortmessage_checked = 0x7f060471;

		public static final int skyblue_logo_sinaweibo = 0x7f060472;

		public static final int skyblue_logo_sinaweibo_checked = 0x7f060473;

		public static final int skyblue_logo_sohumicroblog = 0x7f060474;

		public static final int skyblue_logo_sohumicroblog_checked = 0x7f060475;

		public static final int skyblue_logo_sohusuishenkan = 0x7f060476;

		public static final int skyblue_logo_sohusuishenkan_checked = 0x7f060477;
			/**
			 * From here the literals are decimal; the extra indent on this line does not change
			 * anything. wb_brush_18_selected is 2131101143, and each size from 20 to 26 follows as
			 * default, disabled, selected. 20 starts at 2131101144 and 26 ends at 2131101155.
			 */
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
		/**
		 * The wb_ tool drawables come in default, disabled and pressed or selected forms, but not
		 * every tool has all three. camera adds a _default_1x, change has only _pressed, and start
		 * and toggle stand alone.
		 */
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
		public static final int wb_redo_default = 2131101184;
		public static final int wb_redo_disabled = 2131101185;
		public static final int wb_redo_pressed = 2131101186;
		public static final int wb_round_default = 2131101187;
		public static final int wb_round_disabled = 2131101188;
		public static final int wb_round_selected = 2131101189;
		public static final int wb_square_default = 2131101190;
		public static final int wb_square_disabled = 2131101191;
		public static final int wb_square_selected = 2131101192;
		public static final int wb_start = 2131101193;
		public static final int wb_toggle_default = 2131101194;
		public static final int wb_triangle_default = 2131101195;
		public static final int wb_triangle_disabled = 2131101196;
		public static final int wb_triangle_selected = 2131101197;
		public static final int wb_undo_default = 2131101198;
		public static final int wb_undo_disabled = 2131101199;
		public static final int wb_undo_pressed = 2131101200;
		/**
		 * The wd_icon_ drawables come in groups of five: base, _2x, _2x_press, _empty and
		 * _empty_2x. check, for example, runs from 2131101201 to 2131101205. giift, good_big,
		 * good_small and set break the pattern, so an offset from one group to the next is not
		 * fixed.
		 */
		public static final int wd_icon_check = 2131101201;
		public static final int wd_icon_check_2x = 2131101202;
		public static final int wd_icon_check_2x_press = 2131101203;
		public static final int wd_icon_check_empty = 2131101204;
		public static final int wd_icon_check_empty_2x = 2131101205;
		public static final int wd_icon_class = 2131101206;
		public static final int wd_icon_class_2x = 2131101207;
		public static final int wd_icon_class_2x_press = 2131101208;
		public static final int wd_icon_class_empty = 2131101209;
		public static final int wd_icon_class_empty_2x = 2131101210;
		public static final int wd_icon_courseware = 2131101211;
		public static final int wd_icon_courseware_2x = 2131101212;
		public static final int wd_icon_courseware_2x_press = 2131101213;
		public static final int wd_icon_courseware_empty = 2131101214;
		public static final int wd_icon_courseware_empty_2x = 2131101215;
		public static final int wd_icon_giift_empty = 2131101216;
		public static final int wd_icon_giift_empty_2x = 2131101217;
		public static final int wd_icon_good_big = 2131101218;
		public static final int wd_icon_good_big_2x = 2131101219;
		public static final int wd_icon_good_small = 2131101220;
		public static final int wd_icon_good_small_2x = 2131101221;
		public static final int wd_icon_news = 2131101222;
		public static final int wd_icon_news_2x = 2131101223;
		public static final int wd_icon_news_2x_press = 2131101224;
		public static final int wd_icon_news_empty = 2131101225;
		public static final int wd_icon_news_empty_2x = 2131101226;
		public static final int wd_icon_order = 2131101227;
		public static final int wd_icon_order_2x = 2131101228;
		public static final int wd_icon_order_2x_press = 2131101229;
		public static final int wd_icon_order_empty = 2131101230;
		public static final int wd_icon_order_empty_2x = 2131101231;
		public static final int wd_icon_set = 2131101232;
		public static final int wd_icon_shop = 2131101233;
		public static final int wd_icon_shop_2x = 2131101234;
		public static final int wd_icon_shop_2x_press = 2131101235;
		public static final int wd_icon_shop_empty = 2131101236;
		public static final int wd_icon_shop_empty_2x = 2131101237;
		public static final int wd_icon_video = 2131101238;
		public static final int wd_icon_video_2x = 2131101239;
		public static final int wd_icon_video_2x_press = 2131101240;
		public static final int wd_icon_video_empty = 2131101241;
		public static final int wd_icon_video_empty_2x = 2131101242;
		public static final int wd_icon_work = 2131101243;
		public static final int wd_icon_work_2x = 2131101244;
		public static final int wd_icon_work_2x_press = 2131101245;
		public static final int wd_icon_work_empty = 2131101246;
		public static final int wd_icon_work_empty_2x = 2131101247;
		public static final int wd_picture_head = 2131101248;
		public static final int wd_picture_head_2x = 2131101249;
		/**
		 * wheel_bg and wheel_val are 2131101250 and 2131101251, and the ys_icon_ group follows at
		 * 2131101252 to 2131101256. yw_1222 is the last drawable at 2131101257.
		 */
		public static final int wheel_bg = 2131101250;
		public static final int wheel_val = 2131101251;
		public static final int ys_icon_camera_2x = 2131101252;
		public static final int ys_icon_infrom_2x = 2131101253;
		public static final int ys_icon_location_2x = 2131101254;
		public static final int ys_icon_micro_2x = 2131101255;
		public static final int ys_icon_picture_2x = 2131101256;
		public static final int yw_1222 = 2131101257;
	
}

	/** 定义尺寸常量 */
	public static final class Dimen {
		/**
		 * The dimension holder has 273 fields, 2131034112 to 2131034384. 2131034112 is exactly
		 * 0x7f050000, which gives this block its own range below all the others.
		 */
		public static final int activity_horizontal_margin = 2131034112;
		public static final int activity_vertical_margin = 2131034113;
		/**
		 * The aliwx_ dimensions run from 2131034114 to 2131034172, 59 values. common_ names group
		 * together, from common_btn_height to common_unit_margin, and font_ names follow.
		 */
		public static final int aliwx_audio_height = 2131034114;
		public static final int aliwx_audio_minwidth = 2131034115;
		public static final int aliwx_base_edit_text_top_margin = 2131034116;
		public static final int aliwx_column_top_margin = 2131034117;
		public static final int aliwx_column_up_unit_margin = 2131034118;
		public static final int aliwx_common_btn_height = 2131034119;
		public static final int aliwx_common_checkbox_size = 2131034120;
		public static final int aliwx_common_half_safe_margin = 2131034121;
		public static final int aliwx_common_head_size = 2131034122;
		public static final int aliwx_common_quart_safe_margin = 2131034123;
		public static final int aliwx_common_safe_margin = 2131034124;
		public static final int aliwx_common_small_margin = 2131034125;
		public static final int aliwx_common_text_size = 2131034126;
		public static final int aliwx_common_two_unit_margin = 2131034127;
		public static final int aliwx_common_unit_margin = 2131034128;
		public static final int aliwx_detail_profile_padding_bottom = 2131034129;
		public static final int aliwx_detail_profile_padding_top = 2131034130;
		public static final int aliwx_editview_h = 2131034131;
		public static final int aliwx_expand_button_size = 2131034132;
		/**
		 * The aliwx_font_*_grade fields come in name order: first, fourth, second, third, top
		 * (2131034133 to 2131034137). Their values do not follow the ranking the words suggest.
		 */
		public static final int aliwx_font_first_grade = 2131034133;
		public static final int aliwx_font_fourth_grade = 2131034134;
		public static final int aliwx_font_second_grade = 2131034135;
		public static final int aliwx_font_third_grade = 2131034136;
		public static final int aliwx_font_top_grade = 2131034137;
		public static final int aliwx_friend_alpha_height = 2131034138;
		public static final int aliwx_friend_item_height = 2131034139;
		public static final int aliwx_friend_letter_size = 2131034140;
		public static final int aliwx_friend_select_btn_width = 2131034141;
		public static final int aliwx_geo_width = 2131034142;
		public static final int aliwx_gif_item_size = 2131034143;
		public static final int aliwx_imageview_button_height = 2131034144;
		public static final int aliwx_large_padding = 2131034145;
		public static final int aliwx_max_sharetext_width = 2131034146;
		public static final int aliwx_max_text_width = 2131034147;
		public static final int aliwx_message_content_margin_right = 2131034148;
		public static final int aliwx_message_item_height = 2131034149;
		public static final int aliwx_net_alert_height = 2131034150;
		public static final int aliwx_net_alert_icon_size = 2131034151;
		public static final int aliwx_normal_head_size = 2131034152;
		public static final int aliwx_popup_height = 2131034153;
		public static final int aliwx_pull_down_toast_size = 2131034154;
		public static final int aliwx_search_btn_height = 2131034155;
		public static final int aliwx_search_btn_width = 2131034156;
		public static final int aliwx_search_icon_size = 2131034157;
		public static final int aliwx_search_text_bg_height = 2131034158;
		public static final int aliwx_search_text_view_height = 2131034159;
		public static final int aliwx_search_view_height = 2131034160;
		public static final int aliwx_second_text_size = 2131034161;
		public static final int aliwx_send_button_w = 2131034162;
		public static final int aliwx_setting_margin = 2131034163;
		public static final int aliwx_singletp_vertical_img_padding_height = 2131034164;
		public static final int aliwx_smily_column_width = 2131034165;
		public static final int aliwx_smily_item_size = 2131034166;
		public static final int aliwx_title_bar_height = 2131034167;
		public static final int aliwx_title_middle_margin = 2131034168;
		public static final int aliwx_title_shadow_height = 2131034169;
		public static final int aliwx_unread_text_size = 2131034170;
		public static final int aliwx_ww_grou_indicator_size = 2131034171;
		public static final int aliwx_ww_group_bg_height = 2131034172;
		public static final int appoint_nav_pic = 2131034173;
		/**
		 * The avatar_ dimensions run large, largex, medium, small, smallx, then width (2131034174
		 * to 2131034179). This order is alphabetical, not by size.
		 */
		public static final int avatar_large = 2131034174;
		public static final int avatar_largex = 2131034175;
		public static final int avatar_medium = 2131034176;
		public static final int avatar_small = 2131034177;
		public static final int avatar_smallx = 2131034178;
		public static final int avatar_width = 2131034179;
		public static final int birth_hat_width = 2131034180;
		public static final int book_height = 2131034181;
		public static final int book_width = 2131034182;
		public static final int border_height = 2131034183;
		public static final int border_width = 2131034184;
		public static final int bottom_height = 2131034185;
		public static final int btn_height = 2131034186;
		public static final int btn_width = 2131034187;
		public static final int chart_height = 2131034188;
		/**
		 * The fifteen common_margin_ fields run from huge (2131034189) to xxxxlarge (2131034203)
		 * in alphabetical order, for example huge, large, largex, medium, mini. Adding one moves
		 * to the next name, not to the next size up.
		 */
		public static final int common_margin_huge = 2131034189;
		public static final int common_margin_large = 2131034190;
		public static final int common_margin_largex = 2131034191;
		public static final int common_margin_medium = 2131034192;
		public static final int common_margin_mini = 2131034193;
		public static final int common_margin_minil = 2131034194;
		public static final int common_margin_small = 2131034195;
		public static final int common_margin_smallx = 2131034196;
		public static final int common_margin_xhuge = 2131034197;
		public static final int common_margin_xlarge = 2131034198;
		public static final int common_margin_xlargex = 2131034199;
		public static final int common_margin_xxhuge = 2131034200;
		public static final int common_margin_xxlarge = 2131034201;
		public static final int common_margin_xxxlarge = 2131034202;
		public static final int common_margin_xxxxlarge = 2131034203;
		/**
		 * The seven common_text_size_ fields, large, medium, mini, small, smallx, xlarge and
		 * xxlarge, run from 2131034204 to 2131034210 in name order. As with the margins, adjacent
		 * values are not adjacent sizes.
		 */
		public static final int common_text_size_large = 2131034204;
		public static final int common_text_size_medium = 2131034205;
		public static final int common_text_size_mini = 2131034206;
		public static final int common_text_size_small = 2131034207;
		public static final int common_text_size_smallx = 2131034208;
		public static final int common_text_size_xlarge = 2131034209;
		public static final int common_text_size_xxlarge = 2131034210;
		public static final int conversation_view_padding = 2131034211;
		public static final int cropper_img_width = 2131034212;
		public static final int dialog_body_height = 2131034213;
		public static final int dialog_body_height_quiz = 2131034214;
		public static final int dialog_confirm_width = 2131034215;
		public static final int dialog_end_height = 2131034216;
		public static final int dialog_header_height = 2131034217;
		public static final int dialog_height = 2131034218;
		public static final int dialog_height_quiz = 2131034219;
		public static final int dialog_message_text_height = 2131034220;
		public static final int dialog_message_wdith = 2131034221;
		public static final int dialog_width = 2131034222;
		public static final int gift_center_img_height = 2131034223;
		public static final int gift_center_img_width = 2131034224;
		public static final int gift_img_medium = 2131034225;
		public static final int gift_medium = 2131034226;
		public static final int gift_receiver_txt = 2131034227;
		public static final int grid_img_height = 2131034228;
		public static final int grid_img_width = 2131034229;
		public static final int grid_view_item_introduce = 2131034230;
		public static final int gridview_margin = 2131034231;
		public static final int guide_btn_height = 2131034232;
		public static final int guide_btn_width = 2131034233;
		public static final int header_footer_left_right_padding = 2131034234;
		public static final int header_footer_top_bottom_padding = 2131034235;
		public static final int header_height = 2131034236;
		public static final int header_img_height = 2131034237;
		public static final int header_img_width = 2131034238;
		public static final int homework_border_height = 2131034239;
		public static final int homework_border_width = 2131034240;
		public static final int img_height = 2131034241;
		public static final int img_width = 2131034242;
		public static final int indicator_corner_radius = 2131034243;
		public static final int indicator_internal_padding = 2131034244;
		public static final int indicator_right_padding = 2131034245;
		public static final int like_anim_size = 2131034246;
		public static final int login_btn_margin_top = 2131034247;
		public static final int mall_ad_height = 2131034248;
		public static final int mine_avatar_margin_top = 2131034249;
		public static final int mine_avater_rl_width = 2131034250;
		public static final int mine_head_margin_bottom = 2131034251;
		public static final int mine_head_margin_top = 2131034252;
		public static final int mine_vertical_space = 2131034253;
		public static final int month_day_height = 2131034254;
		public static final int open_bottom_height = 2131034255;
		public static final int open_right_width = 2131034256;
		public static final int package_img_height = 2131034257;
		public static final int package_img_width = 2131034258;
		public static final int paper_img_height = 2131034259;
		public static final int paper_img_width = 2131034260;
		public static final int pay_help_pic_height = 2131034261;
		public static final int pay_help_pic_width = 2131034262;
		public static final int quiz_select_img = 2131034263;
		public static final int reader_bar_size = 2131034264;
		public static final int recommend_view_height = 2131034265;
		public static final int red_dot = 2131034266;
		public static final int region_list_height = 2131034267;
		public static final int rotation_img_height = 2131034268;
		public static final int rotation_img_margin = 2131034269;
		public static final int rotation_img_width = 2131034270;
		public static final int schedule_dialog_height = 2131034271;
		public static final int schedule_dialog_width = 2131034272;
		public static final int schedule_head_student = 2131034273;
		public static final int schedule_head_teacher = 2131034274;
		public static final int schedule_tab_height = 2131034275;
		public static final int schedule_title_height = 2131034276;
		public static final int schedule_title_width = 2131034277;
		public static final int schedule_week_event_dot_y_off = 2131034278;
		public static final int select_dialog_width = 2131034279;
		public static final int smallq_avatar_bottom = 2131034280;
		public static final int smallq_avatar_size = 2131034281;
		public static final int smallq_body_bottom = 2131034282;
		public static final int smallq_chair_bottom = 2131034283;
		public static final int smallq_head_bottom = 2131034284;
		public static final int smallq_header_bottom = 2131034285;
		public static final int smallq_height = 2131034286;
		public static final int smallq_nick_top = 2131034287;
		public static final int smallq_table_size = 2131034288;
		public static final int smallq_teacher_size = 2131034289;
		/**
		 * The sobot_DIMEN_ names are sorted as text, not as numbers. 100PX, 1037PX, 107PX and
		 * 108PX come first, and 10PX (2131034294) follows 108PX (2131034293) because 'P' (0x50) is
		 * higher than '8' (0x38). The digits in a name say nothing about where its value falls.
		 */
		public static final int sobot_DIMEN_100PX = 2131034290;
		public static final int sobot_DIMEN_1037PX = 2131034291;
		public static final int sobot_DIMEN_107PX = 2131034292;
		public static final int sobot_DIMEN_108PX = 2131034293;
		public static final int sobot_DIMEN_10PX = 2131034294;
		public static final int sobot_DIMEN_116PX = 2131034295;
		public static final int sobot_DIMEN_120PX = 2131034296;
		public static final int sobot_DIMEN_12PX = 2131034297;
		public static final int sobot_DIMEN_13PX = 2131034298;
		public static final int sobot_DIMEN_1400PX = 2131034299;
		public static final int sobot_DIMEN_144PX = 2131034300;
		public static final int sobot_DIMEN_14PX = 2131034301;
		public static final int sobot_DIMEN_15PX = 2131034302;
		public static final int sobot_DIMEN_168PX = 2131034303;
		public static final int sobot_DIMEN_180PX = 2131034304;
		public static final int sobot_DIMEN_192PX = 2131034305;
		public static final int sobot_DIMEN_20PX = 2131034306;
		public static final int sobot_DIMEN_21PX = 2131034307;
		public static final int sobot_DIMEN_240PX = 2131034308;
		public static final int sobot_DIMEN_24PX = 2131034309;
		public static final int sobot_DIMEN_264PX = 2131034310;
		public static final int sobot_DIMEN_26PX = 2131034311;
		public static final int sobot_DIMEN_276PX = 2131034312;
		public static final int sobot_DIMEN_288PX = 2131034313;
		public static final int sobot_DIMEN_289PX = 2131034314;
		public static final int sobot_DIMEN_300PX = 2131034315;
		public static final int sobot_DIMEN_36PX = 2131034316;
		public static final int sobot_DIMEN_40PX = 2131034317;
		public static final int sobot_DIMEN_432PX = 2131034318;
		public static final int sobot_DIMEN_44PX = 2131034319;
		public static final int sobot_DIMEN_480PX = 2131034320;
		public static final int sobot_DIMEN_481PX = 2131034321;
		public static final int sobot_DIMEN_48PX = 2131034322;
		public static final int sobot_DIMEN_504PX = 2131034323;
		public static final int sobot_DIMEN_552PX = 2131034324;
		public static final int sobot_DIMEN_576PX = 2131034325;
		public static final int sobot_DIMEN_5PX = 2131034326;
		public static final int sobot_DIMEN_60PX = 2131034327;
		public static final int sobot_DIMEN_624PX = 2131034328;
		public static final int sobot_DIMEN_625PX = 2131034329;
		public static final int sobot_DIMEN_68PX = 2131034330;
		public static final int sobot_DIMEN_72PX = 2131034331;
		public static final int sobot_DIMEN_77PX = 2131034332;
		public static final int sobot_DIMEN_7PX = 2131034333;
		public static final int sobot_DIMEN_84PX = 2131034334;
		public static final int sobot_DIMEN_96PX = 2131034335;
		/**
		 * sobot_FUDIMEN_7PX (2131034336) follows sobot_DIMEN_96PX because 'F' is higher than 'D'.
		 * The lower-case sobot_ names start right after it at 2131034337, since capitals sort
		 * first.
		 */
		public static final int sobot_FUDIMEN_7PX = 2131034336;
		public static final int sobot_activity_horizontal_margin = 2131034337;
		public static final int sobot_activity_vertical_margin = 2131034338;
		public static final int sobot_bbuton_rounded_corner_radius = 2131034339;
		public static final int sobot_btn_send_text_size = 2131034340;
		public static final int sobot_emoticon_view_indicator_height = 2131034341;
		public static final int sobot_emoticon_view_indicator_margin_t = 2131034342;
		public static final int sobot_emoticon_view_indicator_padding_b = 2131034343;
		public static final int sobot_item_emoticon_size_default = 2131034344;
		public static final int sobot_item_qr_divider = 2131034345;
		public static final int sobot_list_divider_height = 2131034346;
		public static final int sobot_listview_remind_text_size = 2131034347;
		public static final int sobot_max_panel_height = 2131034348;
		public static final int sobot_min_keyboard_height = 2131034349;
		public static final int sobot_min_panel_height = 2131034350;
		public static final int sobot_msg_text_size = 2131034351;
		public static final int sobot_msg_voice_text_size = 2131034352;
		public static final int sobot_pic_img_width = 2131034353;
		public static final int sobot_robot_msg_text_size = 2131034354;
		public static final int sobot_text_font_large = 2131034355;
		public static final int sobot_text_font_normal = 2131034356;
		public static final int sobot_text_font_small = 2131034357;
		public static final int sobot_text_font_small_16sp = 2131034358;
		public static final int sobot_text_title = 2131034359;
		/**
		 * sobot_xlistview_layout_width_10, _3, _30, _35, _40 and _60 run from 2131034360 to
		 * 2131034365 in text order, so _3 sits between _10 and _30.
		 * sobot_xlistview_ts_layout_width_12 follows at 2131034366 because 't' is higher than 'l'.
		 */
		public static final int sobot_xlistview_layout_width_10 = 2131034360;
		public static final int sobot_xlistview_layout_width_3 = 2131034361;
		public static final int sobot_xlistview_layout_width_30 = 2131034362;
		public static final int sobot_xlistview_layout_width_35 = 2131034363;
		public static final int sobot_xlistview_layout_width_40 = 2131034364;
		public static final int sobot_xlistview_layout_width_60 = 2131034365;
		public static final int sobot_xlistview_ts_layout_width_12 = 2131034366;
		public static final int tab_head_height = 2131034367;
		public static final int toolbar_top_height = 2131034368;
		public static final int video_border_height = 2131034369;
		public static final int video_border_width = 2131034370;
		/**
		 * The video_panel_ dimensions run from 2131034371 to 2131034383. Names with _height and
		 * _width partners are not always neighbours: audio_height and audio_width are, but
		 * face_height and face_width are split by nothing only because no other face_ name exists.
		 */
		public static final int video_panel_audio_height = 2131034371;
		public static final int video_panel_audio_width = 2131034372;
		public static final int video_panel_caption_height = 2131034373;
		public static final int video_panel_content_height = 2131034374;
		public static final int video_panel_face_height = 2131034375;
		public static final int video_panel_face_width = 2131034376;
		public static final int video_panel_height = 2131034377;
		public static final int video_panel_margin = 2131034378;
		public static final int video_panel_switch_height = 2131034379;
		public static final int video_panel_switch_radius = 2131034380;
		public static final int video_panel_title_height = 2131034381;
		public static final int video_panel_video_height = 2131034382;
		public static final int video_panel_width = 2131034383;
		/**
		 * ygrid_view_height is the last dimension field at 2131034384. A field sorting after it
		 * would take 2131034385, which stays in the 0x7f05 range.
		 */
		public static final int ygrid_view_height = 2131034384;
	}
}
