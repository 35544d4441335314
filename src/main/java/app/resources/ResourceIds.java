/*
 * Maps resource names to int identifiers, one static nested class per group, with no methods, no
 * mutable state and no call order to respect. Every member is a public static final int set from a
 * literal. That makes it a compile-time constant: callers read it by qualified name, such as
 * ResourceIds.StringIds.cancel, and javac copies the number into each class that uses it. Within a
 * class the values rise in declaration order, which is the ASCII order of the names. Each class
 * keeps to its own numeric range, so equal names in two classes still hold different numbers.
 */
package app.resources;

/**
 * Only the nested classes carry data, so a reference must name the nested class as well as the
 * field. A bare answer_sheet is ambiguous: it is 2131427786 in StringIds, 0x7f090071 in Layout3
 * and 0x7f070051 in Id. Because the values are constant expressions, a class compiled against an
 * older copy keeps the old numbers until it is recompiled too.
 */
public final class ResourceIds {

    // String resource ids.
    public static final class StringIds {

        /**
         * StringIds starts here at 2131427614 and rises to 2131429237 at its last field. The five
         * fields at the top come before the long run below because their prefix differs from that
         * run at the fourth letter, where 's' sorts before 'w'.
         */
        public static final int alisdk_message_951_type = 2131427614;

        /**
         * The 952 fields take four consecutive values, 2131427615 to 2131427618, ordered action,
         * message, name, type by suffix. The 951 group above has only its type field. Pair the two
         * groups by name, not by subtracting an offset.
         */
        public static final int alisdk_message_952_action = 2131427615;

        public static final int alisdk_message_952_message = 2131427616;

        public static final int alisdk_message_952_name = 2131427617;

        public static final int alisdk_message_952_type = 2131427618;

        /**
         * From here down to 2131427772 every field shares one prefix, and the 154 values are
         * contiguous. Inside this run alone, a field plus n is the field n places below. Two
         * fields after the run ends, the sequence skips 2131427774, and from there on that
         * arithmetic no longer holds.
         */
        public static final int aliwx_aliwangwang = 2131427619;

        public static final int aliwx_app_name = 2131427620;

        /**
         * The read/unread pairs in this family sit side by side only when nothing sorts between
         * their names. all_read is 2131427621 and all_unread 2131427622, but plain at_message_read
         * (2131427626) and at_message_unread (2131427634) are eight apart, with other names
         * between them.
         */
        public static final int aliwx_at_message_all_read = 2131427621;

        public static final int aliwx_at_message_all_unread = 2131427622;

        public static final int aliwx_at_message_at_again = 2131427623;

        public static final int aliwx_at_message_detail_title = 2131427624;

        public static final int aliwx_at_message_mark_all_read = 2131427625;

        public static final int aliwx_at_message_read = 2131427626;

        /**
         * A name that is a prefix of another always sorts first in ASCII order. So
         * at_message_read, _read_time and _read_unread take 2131427626, 2131427627 and 2131427628
         * in that order.
         */
        public static final int aliwx_at_message_read_time = 2131427627;

        public static final int aliwx_at_message_read_unread = 2131427628;

        public static final int aliwx_at_message_receive = 2131427629;

        /**
         * receive_title_read and receive_title_unread are adjacent (2131427630, 2131427631)
         * because they differ only from the letter after the last underscore, and no other field
         * name falls between them.
         */
        public static final int aliwx_at_message_receive_title_read = 2131427630;

        public static final int aliwx_at_message_receive_title_unread = 2131427631;

        public static final int aliwx_at_message_send = 2131427632;

        public static final int aliwx_at_message_title = 2131427633;

        public static final int aliwx_at_message_unread = 2131427634;

        /**
         * After the shared letters 'at_m', 'e' sorts before 's'. So both at_msg_ fields
         * (2131427635, 2131427636) come after every at_message_ field rather than mixing in among
         * them.
         */
        public static final int aliwx_at_msg_notify = 2131427635;

        public static final int aliwx_at_msg_unread_count = 2131427636;

        /**
         * This back label (2131427637) and the title_back label later in the same run (2131427762)
         * are distinct ids. StringIds.btn_back (2131427826) is a third, and Id.btn_back
         * (2131165335) a fourth, in another class.
         */
        public static final int aliwx_back = 2131427637;

        public static final int aliwx_blacklist_send_msg_toast = 2131427638;

        public static final int aliwx_buy = 2131427639;

        /**
         * One of several cancel labels. This one is 2131427640, the check-code cancel below is
         * 2131427644, StringIds.cancel is 2131427846 and confirm_cancel is 2131427898. Each caller
         * must choose the exact field it means.
         */
        public static final int aliwx_cancel = 2131427640;

        public static final int aliwx_cannot_launch_album = 2131427641;

        public static final int aliwx_chatting_msg_cleared = 2131427642;

        /**
         * The check_code_ fields run and, cancel, change, click, complete, fail at 2131427643 to
         * 2131427648. That order is alphabetical, not the order of any steps.
         */
        public static final int aliwx_check_code_and = 2131427643;

        public static final int aliwx_check_code_cancel = 2131427644;

        public static final int aliwx_check_code_change = 2131427645;

        public static final int aliwx_check_code_click = 2131427646;

        public static final int aliwx_check_code_complete = 2131427647;

        public static final int aliwx_check_code_fail = 2131427648;

        /**
         * The spelling without the inner underscore is a separate family. Its _fail is 2131427649,
         * one above the check_code_ _fail at 2131427648, so the two spellings cannot be swapped.
         */
        public static final int aliwx_checkcode_fail = 2131427649;

        public static final int aliwx_checkcode_success = 2131427650;

        public static final int aliwx_clear_chatting_msg = 2131427651;

        /**
         * Two separate password hints, 2131427652 here and 2131427654 two fields down. The
         * cloud_msg_mention field sorts between them because after 'cloud_' the letter 'm' comes
         * between 'c' and 'p'.
         */
        public static final int aliwx_cloud_chat_pwd_hint = 2131427652;

        public static final int aliwx_cloud_msg_mention = 2131427653;

        public static final int aliwx_cloud_password_hint = 2131427654;

        public static final int aliwx_confirm = 2131427655;

        /**
         * cancel_top (2131427656) and its counterpart conversation_top (2131427660) are four
         * apart. del, list_empty and title sort between them, so one cannot be computed from the
         * other.
         */
        public static final int aliwx_conversation_cancel_top = 2131427656;

        public static final int aliwx_conversation_del = 2131427657;

        public static final int aliwx_conversation_list_empty = 2131427658;

        public static final int aliwx_conversation_title = 2131427659;

        public static final int aliwx_conversation_top = 2131427660;

        /**
         * conversation_top_fail_tip directly follows conversation_top (2131427660 to 2131427661),
         * since a name that extends another sorts right after it when nothing else shares that
         * stem.
         */
        public static final int aliwx_conversation_top_fail_tip = 2131427661;

        public static final int aliwx_copy = 2131427662;

        public static final int aliwx_default_time = 2131427663;

        public static final int aliwx_del_message = 2131427664;

        public static final int aliwx_do_not_prompt_any_more = 2131427665;

        /**
         * download_image_failed is 2131427666 and file_read_err the next value. Alphabetical
         * order, not topic, decides which ids sit next to each other.
         */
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

        /**
         * '_' (95) sorts before 'd' (100), so image_save_fail (2131427676) precedes image_saved
         * (2131427677) even though the longer stem looks like it should come later.
         */
        public static final int aliwx_image_save_fail = 2131427676;

        public static final int aliwx_image_saved = 2131427677;

        public static final int aliwx_insert_sdcard = 2131427678;

        public static final int aliwx_last_update_time = 2131427679;

        public static final int aliwx_loading = 2131427680;

        /**
         * The failed and success messages for marking all as read are adjacent, 2131427681 and
         * 2131427682, because 'f' sorts before 's'.
         */
        public static final int aliwx_mark_all_at_msg_read_failed = 2131427681;

        public static final int aliwx_mark_all_at_msg_read_success = 2131427682;

        public static final int aliwx_more = 2131427683;

        public static final int aliwx_more_function = 2131427684;

        public static final int aliwx_move_cancel_toast = 2131427685;

        public static final int aliwx_msg_empty = 2131427686;

        public static final int aliwx_msg_not_support = 2131427687;

        public static final int aliwx_multi_delete_image_title = 2131427688;

        public static final int aliwx_multi_image_brower = 2131427689;

        /**
         * net_null (2131427690) and net_null_setting (2131427691) are consecutive: the shorter
         * name is a prefix of the longer, and nothing sorts between them.
         */
        public static final int aliwx_net_null = 2131427690;

        public static final int aliwx_net_null_setting = 2131427691;

        public static final int aliwx_no_enough_sdcard_size = 2131427692;

        /**
         * The microphone-permission alert's message (2131427693) comes before its title
         * (2131427694) because 'm' sorts before 't'. The message-then-title order recurs in other
         * alert pairs of this class.
         */
        public static final int aliwx_no_microphone_permission_alert_message = 2131427693;

        public static final int aliwx_no_microphone_permission_alert_title = 2131427694;

        public static final int aliwx_no_more_at_msg_context = 2131427695;

        public static final int aliwx_no_support_photo = 2131427696;

        public static final int aliwx_no_ww_friend = 2131427697;

        /**
         * now_price (2131427698) and origin_price (2131427700) are two apart because null_image
         * sorts between them. Price labels therefore cannot be reached from one another by a fixed
         * step.
         */
        public static final int aliwx_now_price = 2131427698;

        public static final int aliwx_null_image = 2131427699;

        public static final int aliwx_origin_price = 2131427700;

        public static final int aliwx_packageTime = 2131427701;

        public static final int aliwx_password_invalid = 2131427702;

        public static final int aliwx_picture_mark = 2131427703;

        public static final int aliwx_preview = 2131427704;

        public static final int aliwx_public_account_update_tip = 2131427705;

        /**
         * The pull-to-refresh groups list pull, refreshing, release where all three exist, but the
         * contact group has only pull and release and the friend group only pull. Adding 2 to
         * contact_pull_label (2131427706) gives 2131427708, which is friend_pull_label, not a
         * refreshing label.
         */
        public static final int aliwx_pull_to_refresh_contact_pull_label = 2131427706;

        public static final int aliwx_pull_to_refresh_contact_release_label = 2131427707;

        public static final int aliwx_pull_to_refresh_friend_pull_label = 2131427708;

        public static final int aliwx_pull_to_refresh_from_bottom_pull_label = 2131427709;

        public static final int aliwx_pull_to_refresh_from_bottom_refreshing_label = 2131427710;

        public static final int aliwx_pull_to_refresh_from_bottom_release_label = 2131427711;

        /**
         * The ungrouped pull, refreshing and release labels take 2131427712 to 2131427714. A
         * second unprefixed set with the same suffixes appears further down at 2131428626 to
         * 2131428631, and those are different ids.
         */
        public static final int aliwx_pull_to_refresh_pull_label = 2131427712;

        public static final int aliwx_pull_to_refresh_refreshing_label = 2131427713;

        public static final int aliwx_pull_to_refresh_release_label = 2131427714;

        public static final int aliwx_pull_to_refresh_tribe_members_pull_label = 2131427715;

        public static final int aliwx_pull_to_refresh_tribe_members_refreshing_label = 2131427716;

        public static final int aliwx_pull_to_refresh_tribe_members_release_label = 2131427717;

        /**
         * Alphabetical order puts loading (2131427718) before pull (2131427719) and release
         * (2131427720). These three ids do not follow the order in which a pull gesture passes
         * through its states.
         */
        public static final int aliwx_pull_up_to_load_more_at_msg_loading = 2131427718;

        public static final int aliwx_pull_up_to_load_more_at_msg_pull = 2131427719;

        public static final int aliwx_pull_up_to_load_more_at_msg_release = 2131427720;

        /**
         * re_send, re_send_msg and re_sync_msg take 2131427721 to 2131427723. The bare re_send
         * sorts first because it is a prefix of re_send_msg.
         */
        public static final int aliwx_re_send = 2131427721;

        public static final int aliwx_re_send_msg = 2131427722;

        public static final int aliwx_re_sync_msg = 2131427723;

        public static final int aliwx_receiver_again = 2131427724;

        public static final int aliwx_record_time = 2131427725;

        public static final int aliwx_record_too_short = 2131427726;

        /**
         * refresh_fail (2131427727) precedes refresh_success (2131427728); the same
         * fail-before-success order holds for the sync pair further on.
         */
        public static final int aliwx_refresh_fail = 2131427727;

        public static final int aliwx_refresh_success = 2131427728;

        public static final int aliwx_release_stop_record = 2131427729;

        public static final int aliwx_releast_send = 2131427730;

        public static final int aliwx_reload_again = 2131427731;

        /**
         * A field with this same full name also exists in Drawable, holding 2131099792 instead of
         * 2131427732. The string id and the image id must never be interchanged.
         */
        public static final int aliwx_reply_bar_album = 2131427732;

        public static final int aliwx_reply_bar_camera = 2131427733;

        public static final int aliwx_res_version = 2131427734;

        public static final int aliwx_rmb_character = 2131427735;

        public static final int aliwx_save = 2131427736;

        public static final int aliwx_search = 2131427737;

        public static final int aliwx_search_text_hint = 2131427738;

        /**
         * send is a prefix of every send_ name and takes 2131427739. send_at_all_ sorts before
         * send_at_message_ ('a' before 'm'), and send_at_msg_ comes after both ('e' before 's'),
         * which yields 2131427740 to 2131427748.
         */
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

        /**
         * The three sender_ status labels are consecutive, 2131427750 to 2131427752, ordered
         * inputing, selecting_picture, speaking by their spelling.
         */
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

        /**
         * sync_failed and sync_success (2131427760, 2131427761) repeat the fail-before-success
         * order seen with refresh_fail and refresh_success.
         */
        public static final int aliwx_sync_failed = 2131427760;

        public static final int aliwx_sync_success = 2131427761;

        public static final int aliwx_title_back = 2131427762;

        /**
         * The two tribe_ notification tips are adjacent (2131427763, 2131427764) because 'a' in at
         * sorts before 'n' in normal.
         */
        public static final int aliwx_tribe_at_notification_tip = 2131427763;

        public static final int aliwx_tribe_normal_notification_tip = 2131427764;

        public static final int aliwx_ttid = 2131427765;

        public static final int aliwx_ttid_check_url = 2131427766;

        /**
         * ungroup, unread_noti, update_client_info_url and updating_messsage take 2131427767 to
         * 2131427770 in spelling order. The digit-suffixed unread_noti variants come after them,
         * under a longer prefix.
         */
        public static final int aliwx_ungroup = 2131427767;

        public static final int aliwx_unread_noti = 2131427768;

        public static final int aliwx_update_client_info_url = 2131427769;

        public static final int aliwx_updating_messsage = 2131427770;

        /**
         * The digit belongs to the name: ww_unread_noti2 is 2131427771 and ww_unread_noti3
         * 2131427772. The plain unread_noti at 2131427768 is not noti1, and no noti1 field exists
         * in this class.
         */
        public static final int aliwx_ww_unread_noti2 = 2131427771;

        public static final int aliwx_ww_unread_noti3 = 2131427772;

        /**
         * The first break in StringIds: all_analy is 2131427773 and the next field 2131427775, so
         * 2131427774 has no name in this class. From here on, neighbouring values are not reliably
         * one apart.
         */
        public static final int all_analy = 2131427773;

        public static final int all_files_will_be_deleted = 2131427775;

        /**
         * The allow_ fields start at 2131427778, three values after all_files_will_be_deleted
         * (2131427775). Two more values are skipped here.
         */
        public static final int allow_plain_text_auth = 2131427778;

        public static final int allow_s_to_create_a_new_chat_account_for_s_ = 2131427779;

        public static final int allow_the_username_and_password_to_be_sent_as_plain_text_when_using_an_unencrypted_transport = 2131427780;

        public static final int already_logged_in = 2131427781;

        /**
         * always (2131427782) sorts after allow_ because 'l' in allow comes before 'w' in always
         * at the fourth letter.
         */
        public static final int always = 2131427782;

        /**
         * The answer_ fields run 2131427783 to 2131427789 without a break. answer_me sorts first,
         * and answer_status_handup precedes answer_status_invoice ('h' before 'i').
         */
        public static final int answer_me = 2131427783;

        public static final int answer_member_title = 2131427784;

        public static final int answer_right = 2131427785;

        public static final int answer_sheet = 2131427786;

        public static final int answer_status_handup = 2131427787;

        public static final int answer_status_invoice = 2131427788;

        public static final int answer_teacher = 2131427789;

        /**
         * The five app_ fields fill 2131427790 to 2131427794. app_name is the second of them, so
         * it is not the first value of the class or of its family.
         */
        public static final int app_exit_hint = 2131427790;

        public static final int app_name = 2131427791;

        public static final int app_passphrase_view_password_question = 2131427792;

        public static final int app_passphrase_view_title_dialog = 2131427793;

        public static final int app_unlocked = 2131427794;

        /**
         * approve_subscription jumps to 2131427798, four above app_unlocked. Its _error companion
         * is the next value, 2131427799. The matching decline_subscription pair further down sits
         * at 2131427959 and 2131427960.
         */
        public static final int approve_subscription = 2131427798;

        public static final int approve_subscription_error = 2131427799;

        /**
         * Two spellings start here. apraise_lesson (2131427800) sorts before the aprise_ group
         * (2131427801 to 2131427804) because after 'ap' the letter 'r' is followed by 'a' in one
         * and 'i' in the other. Each spelling must be used exactly as declared.
         */
        public static final int apraise_lesson = 2131427800;

        public static final int aprise_courseware = 2131427801;

        public static final int aprise_interact = 2131427802;

        public static final int aprise_stability = 2131427803;

        public static final int aprise_teacher = 2131427804;

        /**
         * This long question-style name sorts among the 'ar' names by its letters. Its length has
         * no effect on its value, 2131427805.
         */
        public static final int are_you_sure_you_want_to_confirm_this_key_ = 2131427805;

        /**
         * The four assistant_ fields are contiguous, 2131427806 to 2131427809. Four values are
         * then skipped before bg_data_prompt_cancel.
         */
        public static final int assistant_achievement = 2131427806;

        public static final int assistant_info = 2131427807;

        public static final int assistant_introduce = 2131427808;

        public static final int assistant_style = 2131427809;

        /**
         * The bg_data_prompt_ fields run cancel, message, ok, title at 2131427813 to 2131427816.
         * The two button labels, cancel and ok, are therefore two apart rather than adjacent.
         */
        public static final int bg_data_prompt_cancel = 2131427813;

        public static final int bg_data_prompt_message = 2131427814;

        public static final int bg_data_prompt_ok = 2131427815;

        public static final int bg_data_prompt_title = 2131427816;

        public static final int big_gift_not_exchange = 2131427817;

        /**
         * block_contact_failed and block_contact_success (2131427818, 2131427819) have mirror
         * fields unblock_contact_failed and unblock_contact_success far below at 2131429149 and
         * 2131429150. The distance between the pairs comes only from sorting.
         */
        public static final int block_contact_failed = 2131427818;

        public static final int block_contact_success = 2131427819;

        public static final int blocked_list_title = 2131427820;

        /**
         * The btn_ string ids are spread out: 2131427825, 826, 828, 832, 834, 837. Counting from
         * btn_aprise to reach btn_next would give the wrong field.
         */
        public static final int btn_aprise = 2131427825;

        public static final int btn_back = 2131427826;

        public static final int btn_confirm = 2131427828;

        public static final int btn_create_new_account = 2131427832;

        public static final int btn_get_quiz_feedback = 2131427834;

        public static final int btn_next = 2131427837;

        /**
         * buddies (2131427842) precedes buddy_list_title (2131427843) because at the fifth letter
         * 'i' sorts before 'y'.
         */
        public static final int buddies = 2131427842;

        public static final int buddy_list_title = 2131427843;

        public static final int button_yes_accept_all = 2131427844;

        /**
         * The general cancel label, 2131427846. It is a different number from Id.cancel
         * (2131165392), which names a view id in another class even though the field name is the
         * same.
         */
        public static final int cancel = 2131427846;

        public static final int cant_connect_to_server = 2131427847;

        public static final int certificate = 2131427849;

        public static final int chat_encryption_title = 2131427850;

        public static final int chat_with = 2131427851;

        /**
         * The two check_ options, auto_sign_in and save_password, are adjacent at 2131427852 and
         * 2131427853.
         */
        public static final int check_auto_sign_in = 2131427852;

        public static final int check_save_password = 2131427853;

        public static final int choose_account_title = 2131427854;

        public static final int choose_list_label = 2131427855;

        public static final int cir_channel_label = 2131427856;

        /**
         * client_type_computer and client_type_mobile are consecutive (2131427857, 2131427858),
         * and the label_client_type heading further down is separate at 2131428245.
         */
        public static final int client_type_computer = 2131427857;

        public static final int client_type_mobile = 2131427858;

        /**
         * close here is 2131427859, while Drawable.close is 2131100051. Same name, two kinds of
         * resource, two unrelated numbers.
         */
        public static final int close = 2131427859;

        /**
         * The capital letter inside this name does not move it. Ordering is settled at the fifth
         * character, where 'c' sorts before 't', so it takes 2131427860 between close and the long
         * run below.
         */
        public static final int com_crashlytics_RequireBuildId = 2131427860;

        /**
         * The 25 fields with this long prefix take 2131427861 to 2131427885 with no gap. Within
         * this block an index from the first field maps directly to a value, and nowhere else.
         */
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

        /**
         * comment0 to comment2 are consecutive, 2131427887 to 2131427889. So comment0 + 2 equals
         * comment2, but comment0 + 3 (2131427890) names nothing here, because the next field is
         * 2131427891.
         */
        public static final int comment0 = 2131427887;

        public static final int comment1 = 2131427888;

        public static final int comment2 = 2131427889;

        /**
         * comment_incomplete_tip, comment_teacher and comment_teacher_tip take 2131427891 to
         * 2131427893. The bare comment_teacher precedes its _tip form because it is a prefix of
         * it.
         */
        public static final int comment_incomplete_tip = 2131427891;

        public static final int comment_teacher = 2131427892;

        public static final int comment_teacher_tip = 2131427893;

        /**
         * compose_hint (2131427894) and compose_hint_secure (2131427895) are adjacent, with the
         * plain hint first.
         */
        public static final int compose_hint = 2131427894;

        public static final int compose_hint_secure = 2131427895;

        /**
         * The bare confirm (2131427896) sorts ahead of every confirm_ field. That family then runs
         * with only two small gaps until 2131427923.
         */
        public static final int confirm = 2131427896;

        public static final int confirm_block_contact = 2131427897;

        public static final int confirm_cancel = 2131427898;

        public static final int confirm_clean_cache = 2131427899;

        public static final int confirm_comment = 2131427900;

        public static final int confirm_delete_contact = 2131427901;

        /**
         * confirm_exit_lesson2 is its own field (2131427903), not a parameterised form of
         * confirm_exit_lesson (2131427902). The digit 2 simply sorts right after the shorter name.
         */
        public static final int confirm_exit_lesson = 2131427902;

        public static final int confirm_exit_lesson2 = 2131427903;

        public static final int confirm_go_on = 2131427904;

        public static final int confirm_goto_comment = 2131427905;

        public static final int confirm_left = 2131427906;

        public static final int confirm_ok = 2131427907;

        /**
         * '2' (50) sorts before '_' (95), so confirm_retry2 (2131427909) comes before
         * confirm_retry_after_exit (2131427910), and the bare confirm_retry is 2131427908.
         */
        public static final int confirm_retry = 2131427908;

        public static final int confirm_retry2 = 2131427909;

        public static final int confirm_retry_after_exit = 2131427910;

        /**
         * confirm_string_cancel_0 to _3 are 2131427912 to 2131427915. Adding 3 to _0 gives _3, but
         * adding 4 gives 2131427916, which is confirm_string_ok_0, so a loop over the cancel
         * labels must stop at 3.
         */
        public static final int confirm_string_cancel_0 = 2131427912;

        public static final int confirm_string_cancel_1 = 2131427913;

        public static final int confirm_string_cancel_2 = 2131427914;

        public static final int confirm_string_cancel_3 = 2131427915;

        /**
         * Strings holds confirm_string_cancel and confirm_string_ok without a suffix, at
         * 2130837504 and 2130837505. Those are different ids from the numbered ones here, in a
         * different range.
         */
        public static final int confirm_string_ok_0 = 2131427916;

        public static final int confirm_string_ok_1 = 2131427917;

        public static final int confirm_string_ok_2 = 2131427918;

        public static final int confirm_string_ok_3 = 2131427919;

        /**
         * confirm_submit (2131427920) and confirm_to_submit (2131427922) are two separate fields;
         * confirm_to_save sits between them.
         */
        public static final int confirm_submit = 2131427920;

        public static final int confirm_to_save = 2131427921;

        public static final int confirm_to_submit = 2131427922;

        /**
         * confirm_unblock_contact (2131427923) mirrors confirm_block_contact (2131427897) by name
         * only. The 26 between them come from the names that sort in between.
         */
        public static final int confirm_unblock_contact = 2131427923;

        /**
         * connect is a prefix of connect_server, so they take 2131427924 and 2131427925;
         * connecting_to_group_chat_ follows because 'i' sorts after '_'.
         */
        public static final int connect = 2131427924;

        public static final int connect_server = 2131427925;

        public static final int connecting_to_group_chat_ = 2131427926;

        /**
         * The contact_ status words away, busy, offline and online are mixed in with unrelated
         * contact_ messages, so they do not form a block. The presence_ fields further down, by
         * contrast, are contiguous.
         */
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

        /**
         * contact_profile_title is 2131427940, two above contact_online (2131427938), so
         * 2131427939 has no field in this class.
         */
        public static final int contact_profile_title = 2131427940;

        public static final int contacts = 2131427941;

        public static final int contacts_picker_title = 2131427942;

        public static final int conversation_assistant_hint = 2131427943;

        public static final int conversations = 2131427944;

        /**
         * The course_type_ ids are 2131427949, 2131427951 and 2131427952. The first two differ by
         * two, so even this short family cannot be indexed from its first member.
         */
        public static final int course_type_1v1 = 2131427949;

        public static final int course_type_open = 2131427951;

        public static final int course_type_small_class = 2131427952;

        public static final int create_or_join_group_chat = 2131427954;

        public static final int data_channel_label = 2131427956;

        public static final int data_encoding_label = 2131427957;

        /**
         * decline_invitation, decline_subscription and decline_subscription_error are consecutive
         * at 2131427958 to 2131427960, with the error directly after its base message.
         */
        public static final int decline_invitation = 2131427958;

        public static final int decline_subscription = 2131427959;

        public static final int decline_subscription_error = 2131427960;

        public static final int default_service_provider = 2131427961;

        /**
         * The bare delete (2131427962) sorts before the three delete_ fields, which follow at
         * 2131427963 to 2131427965.
         */
        public static final int delete = 2131427962;

        public static final int delete_chat_session_secured_storage = 2131427963;

        public static final int delete_contact_success = 2131427964;

        public static final int delete_original = 2131427965;

        /**
         * The capital O in this name plays no part in its place. It already differs from
         * delete_original at the third letter ('t' after 'l'), so it follows at 2131427966.
         */
        public static final int detected_Otr_keystore_import = 2131427966;

        /**
         * The device_audio_ fields (2131427967 to 2131427970) all precede device_audiorecord_alert
         * (2131427971) because '_' (95) sorts before 'r' (114), even though the longer name reads
         * as a single word.
         */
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

        /**
         * device_has_open (2131427980), device_not_open (2131427986) and device_open (2131427987)
         * are three separate ids scattered by spelling. 2131427981 is skipped just before
         * device_memory.
         */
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

        /**
         * The six dialog_cert_ fields are contiguous, 2131427992 to 2131427997, ordered expires,
         * fingerprint, issue_date, issuer, subject, title.
         */
        public static final int dialog_cert_expires = 2131427992;

        public static final int dialog_cert_fingerprint = 2131427993;

        public static final int dialog_cert_issue_date = 2131427994;

        public static final int dialog_cert_issuer = 2131427995;

        public static final int dialog_cert_subject = 2131427996;

        public static final int dialog_cert_title = 2131427997;

        /**
         * The values cross from 2131427999 to 2131428000 here with no break. The decimal rollover
         * has no special meaning, and the sequence simply continues.
         */
        public static final int dialog_connect_chatroom_message = 2131427998;

        public static final int dialog_connect_chatroom_title = 2131427999;

        public static final int dialog_conversation_title = 2131428000;

        /**
         * The choose_background_ dialog uses three consecutive ids, body, picker, title, at
         * 2131428001 to 2131428003.
         */
        public static final int dialog_settings_choose_background_body = 2131428001;

        public static final int dialog_settings_choose_background_picker = 2131428002;

        public static final int dialog_settings_choose_background_title = 2131428003;

        /**
         * disconnected and disconnected_warning are 2131428004 and 2131428005, and two values are
         * skipped before do_rekey.
         */
        public static final int disconnected = 2131428004;

        public static final int disconnected_warning = 2131428005;

        /**
         * do_rekey (2131428007) and do_srv_lookup (2131428008) are adjacent. domain_not_supported
         * then jumps to 2131428011.
         */
        public static final int do_rekey = 2131428007;

        public static final int do_srv_lookup = 2131428008;

        public static final int domain_not_supported = 2131428011;

        /**
         * download_queued (2131428013) precedes downloading_and_caching (2131428014) because '_'
         * sorts before 'i'.
         */
        public static final int download_queued = 2131428013;

        public static final int downloading_and_caching = 2131428014;

        /**
         * The edit_ fields run address, address_city, address_detail_address, nick, nick_tip,
         * praise_record at 2131428016 to 2131428021. The layout ids with similar names in Layout3
         * are unrelated numbers.
         */
        public static final int edit_address = 2131428016;

        public static final int edit_address_city = 2131428017;

        public static final int edit_address_detail_address = 2131428018;

        public static final int edit_nick = 2131428019;

        public static final int edit_nick_tip = 2131428020;

        public static final int edit_praise_record = 2131428021;

        /**
         * The empty_ messages fill 2131428023 to 2131428027, ordered account, chat_list,
         * contact_group, contact_list, conversation_group by spelling.
         */
        public static final int empty_account_message = 2131428023;

        public static final int empty_chat_list = 2131428024;

        public static final int empty_contact_group = 2131428025;

        public static final int empty_contact_list = 2131428026;

        public static final int empty_conversation_group = 2131428027;

        /**
         * The end_chat_ trio takes 2131428029 to 2131428031. The encryption title just before them
         * sorts first because 'c' precedes 'd' after 'en'.
         */
        public static final int encryption_and_anonymity_title = 2131428028;

        public static final int end_chat_and_delete = 2131428029;

        public static final int end_chat_summary = 2131428030;

        public static final int end_chat_title = 2131428031;

        /**
         * enter_pass and eraser_count_limit sit at 2131428032 and 2131428033 purely by spelling;
         * the two have no shared meaning.
         */
        public static final int enter_pass = 2131428032;

        public static final int eraser_count_limit = 2131428033;

        /**
         * The err_ field (2131428034) sorts before error because '_' (95) precedes 'o' (111). A
         * search for error-related ids by prefix "error" would therefore miss it.
         */
        public static final int err_otr_share_no_encryption = 2131428034;

        /**
         * error and the 25 error_ fields below fill 2131428035 to 2131428060 without a gap, so
         * this block is the one place in its area where counting from error reaches a field by
         * position.
         */
        public static final int error = 2131428035;

        public static final int error_account_password_mismatch = 2131428036;

        public static final int error_account_settings_port = 2131428037;

        public static final int error_account_settings_priority = 2131428038;
        public static final int error_chat_file_transfer_body = 2131428039;
        public static final int error_chat_file_transfer_title = 2131428040;
        public static final int error_grade_null = 2131428041;
        public static final int error_prefix = 2131428042;
        public static final int error_province_null = 2131428043;
        public static final int error_pwd_again_null = 2131428044;
        public static final int error_pwd_not_same = 2131428045;
        public static final int error_qiniu_dns = 2131428046;
        public static final int error_receiver_address_null = 2131428047;
        public static final int error_receiver_city_null = 2131428048;
        public static final int error_receiver_name_null = 2131428049;
        public static final int error_receiver_phone_null = 2131428050;
        public static final int error_reestablish_connection = 2131428051;
        public static final int error_reg_phone_not_valid = 2131428052;
        public static final int error_reg_phone_null = 2131428053;
        public static final int error_reg_pwd_not_valid = 2131428054;
        public static final int error_reg_pwd_null = 2131428055;
        public static final int error_set_pwd_suc = 2131428056;
        public static final int error_suspended_connection = 2131428057;
        public static final int error_tip_net_error = 2131428058;
        public static final int error_verify_code_null = 2131428059;
        public static final int error_welcome_database = 2131428060;
        /**
         * Each exam_attr_ field with a _key or _value variant is followed at once by it. Thus
         * exam_attr_like + 1 is like_key and + 2 is like_value. But exam_attr_choice + 2 is
         * exam_attr_like, because choice has a _key and no _value.
         */
        public static final int exam_attr_answer = 2131428062;
        public static final int exam_attr_answer_default = 2131428063;
        public static final int exam_attr_choice = 2131428064;
        public static final int exam_attr_choice_key = 2131428065;
        public static final int exam_attr_like = 2131428066;
        public static final int exam_attr_like_key = 2131428067;
        public static final int exam_attr_like_value = 2131428068;
        public static final int exam_attr_time = 2131428069;
        public static final int exam_attr_time_key = 2131428070;
        public static final int exam_attr_winner = 2131428071;
        public static final int exam_attr_winner_time = 2131428072;
        public static final int exam_button_flower = 2131428073;
        /**
         * The exam_type_ ids check, choice, race are consecutive, 2131428074 to 2131428076.
         */
        public static final int exam_type_check = 2131428074;
        public static final int exam_type_choice = 2131428075;
        public static final int exam_type_race = 2131428076;
        /**
         * export, export_media and export_media_file_to take 2131428077 to 2131428079, each a
         * prefix of the next.
         */
        public static final int export = 2131428077;
        public static final int export_media = 2131428078;
        public static final int export_media_file_to = 2131428079;
        /**
         * feedback_send jumps to 2131428084, five above export_media_file_to.
         */
        public static final int feedback_send = 2131428084;
        public static final int feedback_tips = 2131428085;
        public static final int file_notify_text = 2131428088;
        public static final int file_transfer = 2131428089;
        /**
         * fingerprint_for_ ends in an underscore. It is a prefix of fingerprint_for_you, so it
         * sorts first: 2131428093 and 2131428094.
         */
        public static final int fingerprint_for_ = 2131428093;
        public static final int fingerprint_for_you = 2131428094;
        public static final int flower = 2131428098;
        /**
         * forced_logout is 2131428099, and the foreground_service_ pair follows at 2131428100 and
         * 2131428101, summary before title.
         */
        public static final int forced_logout = 2131428099;
        public static final int foreground_service_summary = 2131428100;
        public static final int foreground_service_title = 2131428101;
        /**
         * The two format_date_ ids are adjacent, 2131428102 and 2131428103, with
         * month_day_hour_min before year_month because 'm' precedes 'y'.
         */
        public static final int format_date_month_day_hour_min = 2131428102;
        public static final int format_date_year_month = 2131428103;
        public static final int general_error = 2131428106;
        /**
         * gift_bag_send_tips_1 to _3 are 2131428107 to 2131428109. They are unrelated to
         * gift_send_tips_1 to _3 further down (2131428136 to 2131428138), despite the matching
         * suffixes.
         */
        public static final int gift_bag_send_tips_1 = 2131428107;
        public static final int gift_bag_send_tips_2 = 2131428108;
        public static final int gift_bag_send_tips_3 = 2131428109;
        /**
         * The gift_exchange family has a gap. gift_exchange_phone_input is 2131428113 but
         * gift_exchange_suc is 2131428116, so 2131428114 and 2131428115 carry no field here.
         */
        public static final int gift_exchange = 2131428110;
        public static final int gift_exchange_null = 2131428111;
        public static final int gift_exchange_phone = 2131428112;
        public static final int gift_exchange_phone_input = 2131428113;
        public static final int gift_exchange_suc = 2131428116;
        public static final int gift_exchange_suc_arrive_tip = 2131428117;
        public static final int gift_exchange_suc_congratulations = 2131428118;
        /**
         * The seven gift_info_ fields are contiguous, 2131428120 to 2131428126, ordered address,
         * exchange_time, introduce, name, phone, receiver, status.
         */
        public static final int gift_info_address = 2131428120;
        public static final int gift_info_exchange_time = 2131428121;
        public static final int gift_info_introduce = 2131428122;
        public static final int gift_info_name = 2131428123;
        public static final int gift_info_phone = 2131428124;
        public static final int gift_info_receiver = 2131428125;
        public static final int gift_info_status = 2131428126;
        /**
         * Each gift_receiver_ field is followed by its _hint: city is 2131428128 and city_hint
         * 2131428129, and the same one-step pairing holds for detail_address, name and phone in
         * these values.
         */
        public static final int gift_receiver_city = 2131428128;
        public static final int gift_receiver_city_hint = 2131428129;
        public static final int gift_receiver_detail_address = 2131428130;
        public static final int gift_receiver_detail_address_hint = 2131428131;
        public static final int gift_receiver_name = 2131428132;
        public static final int gift_receiver_name_hint = 2131428133;
        public static final int gift_receiver_phone = 2131428134;
        public static final int gift_receiver_phone_hint = 2131428135;
        public static final int gift_send_tips_1 = 2131428136;
        public static final int gift_send_tips_2 = 2131428137;
        public static final int gift_send_tips_3 = 2131428138;
        /**
         * The gift_status_ ids are alphabetical, not in the order a gift moves through states.
         * has_canceled is lowest (2131428139) and to_process highest (2131428143).
         */
        public static final int gift_status_has_canceled = 2131428139;
        public static final int gift_status_has_locked = 2131428140;
        public static final int gift_status_has_received = 2131428141;
        public static final int gift_status_has_sended = 2131428142;
        public static final int gift_status_to_process = 2131428143;
        public static final int gold_assistant = 2131428144;
        public static final int google_account = 2131428145;
        /**
         * The grade_ ids follow the English words alphabetically, not school order. grade_one is
         * 2131428152 but grade_two is 2131428159, and grade_one + 1 is grade_senior_one. Code that
         * needs grade order must list the fields explicitly.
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
        public static final int group_chat_invite_notify_text = 2131428160;
        /**
         * The heartbeat pair jumps to 2131428167, seven above group_chat_invite_notify_text
         * (2131428160).
         */
        public static final int heartbeat_interval_summary = 2131428167;
        public static final int heartbeat_interval_title = 2131428168;
        /**
         * The help_ ids run assistant_busy, emergency_name/phone/result/title,
         * method_doc/emergency/phone, title at 2131428169 to 2131428177. help_title sorts last
         * because 't' follows 'a', 'e' and 'm'.
         */
        public static final int help_assistant_busy = 2131428169;
        public static final int help_emergency_name = 2131428170;
        public static final int help_emergency_phone = 2131428171;
        public static final int help_emergency_result = 2131428172;
        public static final int help_emergency_title = 2131428173;
        public static final int help_method_doc = 2131428174;
        public static final int help_method_emergency = 2131428175;
        public static final int help_method_phone = 2131428176;
        public static final int help_title = 2131428177;
        public static final int hide_offline_contacts = 2131428178;
        /**
         * The homework_ family begins at 2131428184 with action_result. The action_, list_ and
         * status ids interleave only by spelling.
         */
        public static final int homework_action_result = 2131428184;
        public static final int homework_action_start = 2131428185;
        public static final int homework_action_submit = 2131428186;
        public static final int homework_list_all = 2131428187;
        public static final int homework_list_todo = 2131428188;
        /**
         * homework_status0 to homework_status5 are 2131428189 to 2131428194, so status0 + 5 is
         * status5. But status0 + 6 is homework_status_correct, a named status rather than a
         * seventh number.
         */
        public static final int homework_status0 = 2131428189;
        public static final int homework_status1 = 2131428190;
        public static final int homework_status2 = 2131428191;
        public static final int homework_status3 = 2131428192;
        public static final int homework_status4 = 2131428193;
        public static final int homework_status5 = 2131428194;
        public static final int homework_status_correct = 2131428195;
        public static final int homework_status_submit = 2131428196;
        /**
         * homework_status_upload is 2131428199, three above homework_status_submit. Two values go
         * unused between them.
         */
        public static final int homework_status_upload = 2131428199;
        /**
         * host_label, how_encrypted_chats_are_started and http take 2131428200 to 2131428202 by
         * spelling ('s' before 'w' after 'ho', then 't').
         */
        public static final int host_label = 2131428200;
        public static final int how_encrypted_chats_are_started = 2131428201;
        public static final int http = 2131428202;
        public static final int huanggang_teacher = 2131428203;
        /**
         * The i_ sentence names all sort by their letters after 'i_', from i_could_ to
         * i_want_to_chat_using_, at 2131428204 to 2131428209.
         */
        public static final int i_could_not_decrypt_the_message_you_sent = 2131428204;
        public static final int i_have_an_existing_xmpp_account = 2131428205;
        public static final int i_need_a_burner_one_time_throwaway_account_ = 2131428206;
        public static final int i_need_a_new_account = 2131428207;
        public static final int i_want_to_chat_on_my_local_wifi_network_bonjour_zeroconf_ = 2131428208;
        public static final int i_want_to_chat_using_my_google_account = 2131428209;
        /**
         * Every i_ name precedes im_ because '_' (95) sorts before 'm' (109), giving
         * im_hint_disconnected 2131428210.
         */
        public static final int im_hint_disconnected = 2131428210;
        public static final int im_label = 2131428211;
        public static final int input_contact_label = 2131428212;
        public static final int install_orbot_ = 2131428215;
        /**
         * internal_server_error is 2131428223, eleven above input_contact_label. The values are
         * sparse in this stretch.
         */
        public static final int internal_server_error = 2131428223;
        public static final int invalid_password = 2131428224;
        /**
         * invitation_prompt (2131428225) and invitation_sent_prompt (2131428226) are adjacent.
         * invite_instruction then skips to 2131428229.
         */
        public static final int invitation_prompt = 2131428225;
        public static final int invitation_sent_prompt = 2131428226;
        public static final int invite_instruction = 2131428229;
        public static final int invite_label = 2131428230;
        /**
         * keep, keep_files and keep_me_signed_in take 2131428242 to 2131428244, the bare word
         * first as a prefix of the others.
         */
        public static final int keep = 2131428242;
        public static final int keep_files = 2131428243;
        public static final int keep_me_signed_in = 2131428244;
        /**
         * The six label_ fields are contiguous, 2131428245 to 2131428250, with fingerprint_local
         * before fingerprint_remote.
         */
        public static final int label_client_type = 2131428245;
        public static final int label_fingerprint_local = 2131428246;
        public static final int label_fingerprint_remote = 2131428247;
        public static final int label_password = 2131428248;
        public static final int label_status = 2131428249;
        public static final int label_username = 2131428250;
        public static final int landing_page_title = 2131428254;
        /**
         * The lesson_ ids start at 2131428255 and stretch, with gaps, to 2131428336. A value's
         * distance from this first one says nothing about its meaning.
         */
        public static final int lesson_alarm_enter = 2131428255;
        public static final int lesson_alarm_ignore = 2131428256;
        public static final int lesson_change_host = 2131428257;
        public static final int lesson_exit = 2131428258;
        public static final int lesson_image_loading = 2131428260;
        /**
         * The lesson_init_ ids are alphabetical, not in the order a connection moves through them.
         * For example prepared (2131428262) precedes preparing (2131428263), and connecting comes
         * before connected only in the audio group, which has no connected field.
         */
        public static final int lesson_init_audio_connecting = 2131428261;
        public static final int lesson_init_audio_prepared = 2131428262;
        public static final int lesson_init_audio_preparing = 2131428263;
        public static final int lesson_init_draw_connected = 2131428264;
        public static final int lesson_init_draw_connecting = 2131428265;
        public static final int lesson_init_draw_error = 2131428266;
        public static final int lesson_init_draw_prepared = 2131428267;
        public static final int lesson_init_draw_preparing = 2131428268;
        public static final int lesson_init_draw_reconnecting = 2131428269;
        public static final int lesson_init_draw_switching = 2131428270;
        public static final int lesson_leave_channel = 2131428274;
        /**
         * lesson_opt_go_on, lesson_opt_playback and lesson_opt_start_lesson take 2131428276 to
         * 2131428278 after a gap of one.
         */
        public static final int lesson_opt_go_on = 2131428276;
        public static final int lesson_opt_playback = 2131428277;
        public static final int lesson_opt_start_lesson = 2131428278;
        public static final int lesson_play_error = 2131428279;
        public static final int lesson_pre_test = 2131428280;
        /**
         * The lesson_small_button_ trio passing, result, target (2131428281 to 2131428283) has the
         * same suffixes as lesson_small_status_ (2131428292 to 2131428294). In these values the
         * two trios differ by 11, a distance set only by the names between them.
         */
        public static final int lesson_small_button_passing = 2131428281;
        public static final int lesson_small_button_result = 2131428282;
        public static final int lesson_small_button_target = 2131428283;
        /**
         * lesson_small_champion (2131428284) and lesson_small_race_champion (2131428289) are
         * distinct ids five apart.
         */
        public static final int lesson_small_champion = 2131428284;
        /**
         * The choice_ outcomes correct, error, ok, wait fill 2131428285 to 2131428288. The race_
         * outcomes have no ok or wait field, only champion, correct and error.
         */
        public static final int lesson_small_choice_correct = 2131428285;
        public static final int lesson_small_choice_error = 2131428286;
        public static final int lesson_small_choice_ok = 2131428287;
        public static final int lesson_small_choice_wait = 2131428288;
        public static final int lesson_small_race_champion = 2131428289;
        public static final int lesson_small_race_correct = 2131428290;
        public static final int lesson_small_race_error = 2131428291;
        public static final int lesson_small_status_passing = 2131428292;
        public static final int lesson_small_status_result = 2131428293;
        public static final int lesson_small_status_target = 2131428294;
        /**
         * lesson_stat is a prefix of lesson_stat_title and of the lesson_state_ names. It sorts
         * first at 2131428295, then lesson_stat_title at 2131428296 ('_' before 'e').
         */
        public static final int lesson_stat = 2131428295;
        public static final int lesson_stat_title = 2131428296;
        /**
         * The lesson_state_ fields take 2131428297 to 2131428304, grouped break, off, wait, with
         * description before title within each.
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
         * lesson_status0 to lesson_status3 are 2131428305 to 2131428308. One value is skipped
         * before the lesson_string_ triples.
         */
        public static final int lesson_status0 = 2131428305;
        public static final int lesson_status1 = 2131428306;
        public static final int lesson_status2 = 2131428307;
        public static final int lesson_status3 = 2131428308;
        /**
         * Six triples, each numbered _0 to _2, fill 2131428310 to 2131428327 with no gap. The last
         * of one triple is one below the first of the next, so stepping past _2 lands in another
         * message set. Strings has matching unsuffixed names in its own range.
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
         * The lesson_tool_ ids error, last, switch, timeout, title take 2131428328 to 2131428332.
         */
        public static final int lesson_tool_error = 2131428328;
        public static final int lesson_tool_last = 2131428329;
        public static final int lesson_tool_switch = 2131428330;
        public static final int lesson_tool_timeout = 2131428331;
        public static final int lesson_tool_title = 2131428332;
        /**
         * lesson_type_book (2131428334) and lesson_type_normal (2131428335) are adjacent after one
         * skipped value.
         */
        public static final int lesson_type_book = 2131428334;
        public static final int lesson_type_normal = 2131428335;
        public static final int lesson_video_awaken_message = 2131428336;
        /**
         * load_contact_list_failed jumps to 2131428342, six above lesson_video_awaken_message.
         * Five values are skipped.
         */
        public static final int load_contact_list_failed = 2131428342;
        /**
         * loading, loading_data and loading_ppt are 2131428343 to 2131428345; the bare word sorts
         * first as their common prefix.
         */
        public static final int loading = 2131428343;
        public static final int loading_data = 2131428344;
        public static final int loading_ppt = 2131428345;
        /**
         * The eight lock_screen_ fields are contiguous, 2131428346 to 2131428353, and the two
         * passphrase_not_set_ variants are adjacent.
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
         * The five mall_ fields take 2131428358 to 2131428362.
         */
        public static final int mall_balance = 2131428358;
        public static final int mall_exchange_now = 2131428359;
        public static final int mall_gift_introduce = 2131428360;
        public static final int mall_how_get_prise = 2131428361;
        public static final int mall_my_gift = 2131428362;
        public static final int market_orbot = 2131428363;
        public static final int me = 2131428365;
        /**
         * The 52 menu_ fields run from 2131428366 to 2131428417 with no gap. Within this block the
         * field n places below menu_about is menu_about + n.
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
         * The message_ fields take 2131428418 to 2131428423, ordered contact_joined,
         * contact_teacher, lesson_locked, lesson_unlocked, queue_full, wait_teacher.
         */
        public static final int message_contact_joined = 2131428418;
        public static final int message_contact_teacher = 2131428419;
        public static final int message_lesson_locked = 2131428420;
        public static final int message_lesson_unlocked = 2131428421;
        public static final int message_queue_full = 2131428422;
        public static final int message_wait_teacher = 2131428423;
        /**
         * The mine_ ids are contiguous up to mine_message (2131428429), then jump to
         * mine_order_record at 2131428442, twelve values later.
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
         * minute (2131428446) and minute_second (2131428447) are separate ids. The second, year,
         * today and tomorrow labels are elsewhere in the class.
         */
        public static final int minute = 2131428446;
        public static final int minute_second = 2131428447;
        /**
         * msg_camera_framework_bug is 2131428449 and msg_sent_failed 2131428451, so one value
         * between them is unused.
         */
        public static final int msg_camera_framework_bug = 2131428449;
        public static final int msg_sent_failed = 2131428451;
        public static final int msisdn_error = 2131428452;
        public static final int msisdn_label = 2131428453;
        public static final int mtm_accept_cert = 2131428454;
        /**
         * The three muc_dialog_ fields nickname, room, server are 2131428455 to 2131428457.
         */
        public static final int muc_dialog_nickname = 2131428455;
        public static final int muc_dialog_room = 2131428456;
        public static final int muc_dialog_server = 2131428457;
        /**
         * net_error_tip (2131428460) sorts before network_data_error (2131428462) because '_'
         * precedes 'w'.
         */
        public static final int net_error_tip = 2131428460;
        public static final int network_data_error = 2131428462;
        public static final int network_error = 2131428463;
        /**
         * A capital M (77) sorts before '_' (95), so newMessages_label (2131428465) precedes
         * new_messages_notify (2131428466) although the names read alike.
         */
        public static final int newMessages_label = 2131428465;
        public static final int new_messages_notify = 2131428466;
        public static final int new_pass = 2131428467;
        /**
         * no (2131428469) is a prefix of the no_ names and sorts first. Its opposite yes is
         * 2131429229 and ok is 2131428488.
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
         * The notification_ fields take 2131428477 to 2131428484. summary sorts before title in
         * each pair, and group_title and ringtone_title stand alone.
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
         * ok (2131428488) is separate from confirm_ok (2131427907) and from the button labels with
         * ok in other families.
         */
        public static final int ok = 2131428488;
        public static final int ongoing_conversation = 2131428489;
        public static final int online_count = 2131428490;
        public static final int online_member_title = 2131428491;
        /**
         * The open_ ids run discuss, handoff, handup, handup_cancel, handup_count, handup_title,
         * member_count, member_title, private, ready, zoom at 2131428492 to 2131428502. The handup
         * variants follow their base one step at a time.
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
         * The next twelve fields take 2131428503 to 2131428514 in two halves of six. Matching
         * suffixes in the two halves differ by 6 here, as with 2131428503 and 2131428509, but that
         * comes only from sorting.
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
         * The order_status_ ids have_cancel, have_pay, not_pay are 2131428518 to 2131428520.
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
         * The four session_status_ fields are contiguous, 2131428527 to 2131428530, ordered
         * encrypted, finished, plaintext, verified by spelling.
         */
        public static final int otr_session_status_encrypted = 2131428527;
        public static final int otr_session_status_finished = 2131428528;
        public static final int otr_session_status_plaintext = 2131428529;
        public static final int otr_session_status_verified = 2131428530;
        /**
         * The pass_err_ fields length, lower, num, upper take 2131428539 to 2131428542, eight
         * values above the previous field.
         */
        public static final int pass_err_length = 2131428539;
        public static final int pass_err_lower = 2131428540;
        public static final int pass_err_num = 2131428541;
        public static final int pass_err_upper = 2131428542;
        /**
         * pay_suc_ jumps to 2131428572, thirty above pass_err_upper. This is one of the wider gaps
         * in StringIds.
         */
        public static final int pay_suc_congratulations = 2131428572;
        public static final int pay_suc_get_gift = 2131428573;
        public static final int pay_suc_gift_content = 2131428574;
        /**
         * perm_desc and perm_label (2131428576, 2131428577) are mirrored by ro_perm_ at 2131428685
         * and wo_perm_ at 2131429216, each pair with desc before label.
         */
        public static final int perm_desc = 2131428576;
        public static final int perm_label = 2131428577;
        public static final int pic_cancel = 2131428578;
        public static final int please_enable_chat_encryption_to_share_files = 2131428582;
        public static final int please_input = 2131428583;
        public static final int please_start_a_secure_conversation_before_scanning_codes = 2131428587;
        public static final int popup_test_result = 2131428589;
        /**
         * In the pref_ pairs the summary comes one below the title, as with background_summary
         * 2131428591 and background_title 2131428592. The same holds for cacheword_timeout, debug,
         * delete_unsecured_media, in_memory_db and sip_account.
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
    
        /**
         * The three pref_group_ titles are contiguous, 2131428600 to 2131428602, after the blank
         * line.
         */
        public static final int pref_group_looknfeel_title = 2131428600;
        public static final int pref_group_security_title = 2131428601;
        public static final int pref_group_tuning_title = 2131428602;
        public static final int pref_in_memory_db_summary = 2131428603;
        public static final int pref_in_memory_db_title = 2131428604;
        /**
         * pref_show_grid has no _title field. Its bare name is 2131428605 and its _summary
         * 2131428606. pref_theme_dark follows the same pattern at 2131428609 and 2131428610.
         */
        public static final int pref_show_grid = 2131428605;
        public static final int pref_show_grid_summary = 2131428606;
        public static final int pref_sip_account_summary = 2131428607;
        public static final int pref_sip_account_title = 2131428608;
        public static final int pref_theme_dark = 2131428609;
        public static final int pref_theme_dark_summary = 2131428610;
        /**
         * Every pref_ name sorts before preference_title (2131428611) because '_' (95) precedes
         * 'e' (101).
         */
        public static final int preference_title = 2131428611;
        /**
         * The six presence_ fields are contiguous and alphabetical, available to offline,
         * 2131428612 to 2131428617.
         */
        public static final int presence_available = 2131428612;
        public static final int presence_away = 2131428613;
        public static final int presence_busy = 2131428614;
        public static final int presence_idle = 2131428615;
        public static final int presence_invisible = 2131428616;
        public static final int presence_offline = 2131428617;
        public static final int price_unit = 2131428618;
        public static final int progress_waiting = 2131428622;
        public static final int prompt_create_new_account_ = 2131428623;
        public static final int provider_full_name_pp = 2131428624;
        /**
         * This unprefixed pull-to-refresh set (2131428626 to 2131428631) has the same suffixes as
         * the prefixed from_bottom and plain labels near the top of StringIds, but its ids are
         * different.
         */
        public static final int pull_to_refresh_from_bottom_pull_label = 2131428626;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131428627;
        public static final int pull_to_refresh_from_bottom_release_label = 2131428628;
        public static final int pull_to_refresh_pull_label = 2131428629;
        public static final int pull_to_refresh_refreshing_label = 2131428630;
        public static final int pull_to_refresh_release_label = 2131428631;
        public static final int qmp_answer_hint = 2131428632;
        /**
         * quest_count and quest_work_index are 2131428635 and 2131428636; the tip_ field about
         * quest work is far below at 2131429092.
         */
        public static final int quest_count = 2131428635;
        public static final int quest_work_index = 2131428636;
        /**
         * The quiz_ family spans 2131428639 to 2131428657 without a gap. feedback_suc_tip1 and
         * tip2 open it, and knowledge_suc_tip follows because 'k' comes after 'f'.
         */
        public static final int quiz_feedback_suc_tip1 = 2131428639;
        public static final int quiz_feedback_suc_tip2 = 2131428640;
        public static final int quiz_knowledge_suc_tip = 2131428641;
        /**
         * quiz_lable_final (2131428642) precedes quiz_lable_mid (2131428643) by spelling ('f'
         * before 'm').
         */
        public static final int quiz_lable_final = 2131428642;
        public static final int quiz_lable_mid = 2131428643;
        /**
         * The quiz_mode_ ids fill 2131428644 to 2131428649. quiz_mode_tip is last because 't'
         * follows 'e', 'p' and 'q' after 'quiz_mode_'.
         */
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
        /**
         * quiz_status_has_quiz, not_has_quiz and upload are consecutive, 2131428655 to 2131428657.
         */
        public static final int quiz_status_has_quiz = 2131428655;
        public static final int quiz_status_not_has_quiz = 2131428656;
        public static final int quiz_status_upload = 2131428657;
        /**
         * reader_open_file_error jumps to 2131428671, fourteen above quiz_status_upload.
         */
        public static final int reader_open_file_error = 2131428671;
        public static final int recipient_blocked_the_user = 2131428672;
        /**
         * registering_new_account_, rekey_message, remember_password and remote_verified_us take
         * 2131428676, 677, 679 and 680. One value goes unused between rekey_message and
         * remember_password.
         */
        public static final int registering_new_account_ = 2131428676;
        public static final int rekey_message = 2131428677;
        public static final int remember_password = 2131428679;
        public static final int remote_verified_us = 2131428680;
        public static final int require_tls_ssl_connection = 2131428682;
        public static final int resent = 2131428683;
        public static final int ro_perm_desc = 2131428685;
        public static final int ro_perm_label = 2131428686;
        /**
         * save, save_file_not and save_file_sure are 2131428687 to 2131428689. Id.save is
         * 2131166089 in another class.
         */
        public static final int save = 2131428687;
        public static final int save_file_not = 2131428688;
        public static final int save_file_sure = 2131428689;
        public static final int scan = 2131428690;
        /**
         * The schedule_ ids are sparse: comment_status 2131428691, cw 2131428693, homework
         * 2131428694. schedule_lesson_time (2131428707) is three above schedule_lesson_status.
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
        /**
         * schedule_month and schedule_month_lesson_more are 2131428710 and 2131428711.
         * schedule_week follows at 2131428712 ('m' before 'w').
         */
        public static final int schedule_month = 2131428710;
        public static final int schedule_month_lesson_more = 2131428711;
        public static final int schedule_week = 2131428712;
        public static final int school = 2131428713;
        /**
         * The three search_ labels button_text, hint, label are consecutive, 2131428720 to
         * 2131428722.
         */
        public static final int search_button_text = 2131428720;
        public static final int search_hint = 2131428721;
        public static final int search_label = 2131428722;
        public static final int second = 2131428723;
        public static final int select_contact = 2131428725;
        public static final int select_domain_new_account = 2131428726;
        public static final int select_link_title = 2131428727;
        public static final int select_pic = 2131428729;
        /**
         * send (2131428730) and send_message (2131428731) are distinct from the send label with
         * the long prefix near the top of StringIds (2131427739).
         */
        public static final int send = 2131428730;
        public static final int send_message = 2131428731;
        public static final int server_port = 2131428732;
        /**
         * The service_ ids and session_expired take 2131428733 to 2131428736; session_ sorts after
         * service_ because 's' follows 'r'.
         */
        public static final int service_error = 2131428733;
        public static final int service_not_support = 2131428734;
        public static final int service_unavaiable = 2131428735;
        public static final int session_expired = 2131428736;
        /**
         * The 25 setting_ fields are contiguous, 2131428737 to 2131428761. setting_about_us and
         * its three extensions follow setting_about in prefix order.
         */
        public static final int setting = 2131428737;
        public static final int setting_about = 2131428738;
        public static final int setting_about_us = 2131428739;
        public static final int setting_about_us_app_name = 2131428740;
        public static final int setting_about_us_offical_net = 2131428741;
        public static final int setting_about_us_version = 2131428742;
        public static final int setting_autority = 2131428743;
        public static final int setting_basic = 2131428744;
        /**
         * The cache-related settings calculating_cache_size, clean_cache, clean_cache_hint and
         * default_cache_size are 2131428745 to 2131428748, grouped only because 'c' and 'd' sort
         * together.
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
        /**
         * setup_passphrase is a prefix of its label1, label2 and title variants, so the four take
         * 2131428762 to 2131428765 with the bare name first.
         */
        public static final int setup_passphrase = 2131428762;
        public static final int setup_passphrase_label1 = 2131428763;
        public static final int setup_passphrase_label2 = 2131428764;
        public static final int setup_passphrase_title = 2131428765;
        /**
         * show_all jumps to 2131428779, fourteen above setup_passphrase_title.
         */
        public static final int show_all = 2131428779;
        /**
         * sign_in (2131428780) and sign_up (2131428781) precede signed_ because '_' sorts before
         * 'e'.
         */
        public static final int sign_in = 2131428780;
        public static final int sign_up = 2131428781;
        public static final int signed_out_prompt = 2131428782;
        public static final int signed_out_prompt_with_error = 2131428783;
        /**
         * signin_password_prompt (2131428784) sorts before signing_in_to (2131428785). After the
         * shared 'signin', '_' (95) comes before 'g' (103).
         */
        public static final int signin_password_prompt = 2131428784;
        public static final int signing_in_to = 2131428785;
        public static final int signing_in_wait = 2131428786;
        public static final int signing_out_wait = 2131428787;
        /**
         * The two signout_ confirm messages, all and kill, are adjacent at 2131428788 and
         * 2131428789.
         */
        public static final int signout_all_confirm_message = 2131428788;
        public static final int signout_kill_confirm_message = 2131428789;
        /**
         * skip, the smp_question_ trio and sms fill 2131428791 to 2131428795, and 2131428790 is
         * skipped just before them.
         */
        public static final int skip = 2131428791;
        public static final int smp_question_hint = 2131428792;
        public static final int smp_question_summary = 2131428793;
        public static final int smp_question_title = 2131428794;
        public static final int sms = 2131428795;
        /**
         * The largest jump in StringIds: sms is 2131428795 and this field 2131428917, a gap of
         * 122. Computing ids across it by offset would miss by that much.
         */
        public static final int sorry_we_cannot_share_that_file_type = 2131428917;
        /**
         * The 85 fields from here to 2131429004 share one prefix and have no gap. Where a
         * _client_inavailable field exists, it directly follows its base name, as the first two
         * fields here show (2131428920, 2131428921).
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
        /**
         * This field and the one below are the one pair in this run where the _client_inavailable
         * name comes first. Its platform word contains an underscore, and '_' sorts before the
         * letter that continues the other name at that spot.
         */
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
         * The twelve oks_ fields take 2131428959 to 2131428970. share sorts before share_canceled,
         * share_completed and share_failed, and sharing comes last ('i' after '_').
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
         * The five share_to_ fields are contiguous, 2131428978 to 2131428982, and the one ending
         * in _default directly follows its base.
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
        /**
         * start_on_boot and its _summary are 2131429005 and 2131429006. The next two start_ fields
         * sort after them because 'o' precedes the letters that follow.
         */
        public static final int start_on_boot = 2131429005;
        public static final int start_on_boot_summary = 2131429006;
        public static final int start_orbot_ = 2131429007;
        public static final int starting_otr_chat = 2131429008;
        public static final int starting_the_chatsecure_service_ = 2131429009;
        public static final int startup_quiz_tip = 2131429010;
        public static final int stat_result_title = 2131429011;
        /**
         * step1_total2 (2131429012) and step2_total2 (2131429013) are adjacent; the digits are
         * part of the names and sort as characters.
         */
        public static final int step1_total2 = 2131429012;
        public static final int step2_total2 = 2131429013;
        public static final int stopping_otr_chat = 2131429014;
        /**
         * student_moveto_background precedes student_moveto_foreground (2131429015, 2131429016)
         * because 'b' sorts before 'f'.
         */
        public static final int student_moveto_background = 2131429015;
        public static final int student_moveto_foreground = 2131429016;
        public static final int study_task = 2131429017;
        /**
         * The subject_ ids are not contiguous. One value is skipped after subject_english
         * (2131429020), and three more gaps follow at 2131429023, 2131429026 and 2131429031, so an
         * index counted from subject_all would be wrong.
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
         * submit is a prefix of the three submit_ names. submitting (2131429038) comes after them
         * because '_' (95) sorts before 't' (116).
         */
        public static final int submit = 2131429034;
        public static final int submit_fail = 2131429035;
        public static final int submit_in_progress = 2131429036;
        public static final int submit_success = 2131429037;
        public static final int submitting = 2131429038;
        /**
         * subscription_notify_text and subscription_prompt (2131429039, 2131429040) precede
         * subscriptions (2131429041) because '_' sorts before 's'.
         */
        public static final int subscription_notify_text = 2131429039;
        public static final int subscription_prompt = 2131429040;
        public static final int subscriptions = 2131429041;
        public static final int successfully_imported_otr_keyring = 2131429042;
        public static final int swipe_alert = 2131429043;
        /**
         * The tab_ ids are sparse: course 2131429044, course_recommand 2131429046, homework
         * 2131429047, mine 2131429049, schedule 2131429052.
         */
        public static final int tab_course = 2131429044;
        public static final int tab_course_recommand = 2131429046;
        public static final int tab_homework = 2131429047;
        public static final int tab_mine = 2131429049;
        public static final int tab_schedule = 2131429052;
        public static final int tae_sdk_login_qr_icon_close = 2131429053;
        public static final int tae_sdk_login_qr_icon_taobao = 2131429054;
        public static final int tae_sdk_qr_login_icon_password = 2131429055;
        public static final int tae_sdk_qr_login_icon_scan = 2131429056;
        public static final int take_pic = 2131429057;
        public static final int tcp = 2131429062;
        public static final int tcp_port_for_xmpp_server = 2131429063;
        /**
         * The ten teacher_ fields are contiguous, 2131429065 to 2131429074, from achievement to
         * teacher_style.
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
        /**
         * 'the_' sorts before 'thei' because '_' precedes 'i', so the two the_ sentences
         * (2131429076, 2131429077) come before their_fingerprint_verified_ (2131429078).
         */
        public static final int the_remote_key_fingerprint_has_been_verified_ = 2131429076;
        public static final int the_server_to_connect_to_if_needed = 2131429077;
        public static final int their_fingerprint_verified_ = 2131429078;
        /**
         * there_ follows their_ because 'r' sorts after 'i' at the fifth letter, giving
         * 2131429079.
         */
        public static final int there_is_no_viewer_available_for_this_file_format = 2131429079;
        public static final int this_file_will_be_copied = 2131429080;
        public static final int this_is_a_group_chat = 2131429081;
        /**
         * time_stamp (2131429085) precedes timeout (2131429086) because '_' sorts before 'o'.
         */
        public static final int time_stamp = 2131429085;
        public static final int timeout = 2131429086;
        /**
         * The five tip_ fields take 2131429089 to 2131429093. tip_handup_cancel follows tip_handup
         * directly, mirroring open_handup and open_handup_cancel above.
         */
        public static final int tip_handoff = 2131429089;
        public static final int tip_handup = 2131429090;
        public static final int tip_handup_cancel = 2131429091;
        public static final int tip_quest_work_unfinish = 2131429092;
        public static final int tip_quit_quest_work = 2131429093;
        /**
         * The title_ ids start at 2131429094 and are sparse after title_chats (2131429098). The
         * next is title_gift_info at 2131429103.
         */
        public static final int title_account_reg_item_right = 2131429094;
        public static final int title_activity_lock_screen = 2131429095;
        public static final int title_aprise = 2131429096;
        public static final int title_basic_info = 2131429097;
        public static final int title_chats = 2131429098;
        public static final int title_gift_info = 2131429103;
        public static final int title_order_contract = 2131429106;
        public static final int title_pay_suc = 2131429110;
        /**
         * title_quiz_feedback_suc through title_quiz_result_phone_time are 2131429112 to
         * 2131429117 without a gap. title_quiz_result precedes its _phone_time extension.
         */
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
        /**
         * The toast_ ids use every other value: 2131429125, 2131429127, 2131429129.
         */
        public static final int toast_chat_copied_to_clipboard = 2131429125;
        public static final int toast_please_select = 2131429127;
        public static final int toast_reg_suc = 2131429129;
        /**
         * today and tomorrow are adjacent (2131429130, 2131429131), while yesterday is 2131429230,
         * near the end of the class.
         */
        public static final int today = 2131429130;
        public static final int tomorrow = 2131429131;
        public static final int transfer_complete = 2131429133;
        public static final int transfer_in_progress = 2131429134;
        public static final int transport_encryption = 2131429135;
        /**
         * unable_to_create_or_join_group_chat jumps to 2131429147, twelve above
         * transport_encryption.
         */
        public static final int unable_to_create_or_join_group_chat = 2131429147;
        public static final int unable_to_securely_share_this_file = 2131429148;
        /**
         * The unblock_ pair (2131429149, 2131429150) is the counterpart of block_contact_failed
         * and block_contact_success near the top of the class.
         */
        public static final int unblock_contact_failed = 2131429149;
        public static final int unblock_contact_success = 2131429150;
        public static final int unknown_contact = 2131429151;
        public static final int unknown_user = 2131429152;
        public static final int use_dns_srv_to_find_actual_xmpp_server_from_domain_name = 2131429153;
        public static final int use_tor = 2131429155;
        /**
         * verify_key_ (2131429158) sorts before verify_that_ (2131429159) because 'k' precedes
         * 't'.
         */
        public static final int verify_key_ = 2131429158;
        public static final int verify_that_the_certificate_is_trusted = 2131429159;
        /**
         * The version_ ids dev, newest_toast, not_supported, release, test, update_cancel,
         * update_content_default, update_content_force and update_ok are contiguous, 2131429160 to
         * 2131429168.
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
         * The fourteen video_panel_ fields are contiguous, 2131429170 to 2131429183. The
         * consultant_ variants follow the bare consultant in prefix order.
         */
        public static final int video_panel_confirm_control_close_video_message = 2131429170;
        public static final int video_panel_confirm_control_open_video_message = 2131429171;
        public static final int video_panel_confirm_open_video_message = 2131429172;
        public static final int video_panel_consultant = 2131429173;
        public static final int video_panel_consultant_presence_invoice = 2131429174;
        public static final int video_panel_consultant_presence_normal = 2131429175;
        public static final int video_panel_consultant_video_off = 2131429176;
        public static final int video_panel_consultant_video_on = 2131429177;
        public static final int video_panel_float_window_permission_needed = 2131429178;
        public static final int video_panel_me = 2131429179;
        public static final int video_panel_status_mute = 2131429180;
        public static final int video_panel_status_offline = 2131429181;
        public static final int video_panel_status_online = 2131429182;
        public static final int video_panel_teacher = 2131429183;
        public static final int wait = 2131429187;
        public static final int wants_to_send_you_the_file = 2131429188;
        /**
         * The four warning_ fields take 2131429189 to 2131429192.
         */
        public static final int warning_alpha = 2131429189;
        public static final int warning_pinned_cert_mismatch = 2131429190;
        public static final int warning_tor_connect = 2131429191;
        public static final int warning_weak_crypto = 2131429192;
        public static final int wbxml = 2131429193;
        /**
         * The week_ ids follow the day abbreviations alphabetically, not the calendar. week_fri is
         * lowest (2131429199), and week_mon + 1 is week_sat rather than week_tue.
         */
        public static final int week_fri = 2131429199;
        public static final int week_mon = 2131429200;
        public static final int week_sat = 2131429201;
        public static final int week_sun = 2131429202;
        public static final int week_thu = 2131429203;
        public static final int week_tue = 2131429204;
        public static final int week_wed = 2131429205;
        /**
         * The four welcome_ fields are consecutive, 2131429208 to 2131429211.
         */
        public static final int welcome_about = 2131429208;
        public static final int welcome_account = 2131429209;
        public static final int welcome_first = 2131429210;
        public static final int welcome_skip = 2131429211;
        public static final int wifi_not_connected_error = 2131429215;
        public static final int wo_perm_desc = 2131429216;
        public static final int wo_perm_label = 2131429217;
        /**
         * work_result (2131429219) and work_years (2131429221) are two apart.
         */
        public static final int work_result = 2131429219;
        public static final int work_years = 2131429221;
        public static final int xml = 2131429223;
        public static final int xmpp_resource = 2131429224;
        public static final int xmpp_resource_prio_summary = 2131429225;
        public static final int xmpp_resource_prio_title = 2131429226;
        /**
         * year sorts before yes because 'a' precedes 's', and yes before yesterday as its prefix:
         * 2131429228, 2131429229, 2131429230.
         */
        public static final int year = 2131429228;
        public static final int yes = 2131429229;
        public static final int yesterday = 2131429230;
        public static final int you_must_have_orbot = 2131429234;
        public static final int you_received_an_unreadable_encrypted_message = 2131429235;
        /**
         * The last and highest StringIds value, 2131429237. It is still far below
         * Integer.MAX_VALUE (2147483647), so every id here is a positive int.
         */
        public static final int your_keystore_is_corrupted_please_re_install_chatsecure_or_clear_data_for_the_app = 2131429237;
    
}
/**
 * Generated resource identifiers. The nested class holds string resource ids.
 */

// Nested classes that map string and raw resource names to their numeric identifiers.


    public static final class RawResourceIds {
        /**
         * RawResourceIds runs from 2131361792 to 2131361812. The first three fields share a prefix
         * with the long string run in StringIds, but their numbers are unrelated to it.
         */
        public static final int aliwx_itemmatch = 2131361792;
        public static final int aliwx_play_completed = 2131361793;
        public static final int aliwx_sent = 2131361794;
        /**
         * Each base name here is followed by its b, bi and i variants, in that order. A shorter
         * name sorts before its extensions, and 'b' comes before 'i', giving 2131361795 to
         * 2131361798.
         */
        public static final int arimo = 2131361795;
        public static final int arimob = 2131361796;
        public static final int arimobi = 2131361797;
        public static final int arimoi = 2131361798;
        public static final int cmaps = 2131361799;
        public static final int cmyk_rgb = 2131361800;
        public static final int cousine = 2131361801;
        public static final int cousineb = 2131361802;
        public static final int cousinebi = 2131361803;
        /**
         * cousinei is 2131361804 and rdf008 is 2131361806, the one skipped value in this class.
         */
        public static final int cousinei = 2131361804;
        public static final int rdf008 = 2131361806;
        public static final int rdf013 = 2131361807;
        /**
         * The tinos group repeats the base, b, bi, i pattern at 2131361808 to 2131361811.
         */
        public static final int tinos = 2131361808;
        public static final int tinosb = 2131361809;
        public static final int tinosbi = 2131361810;
        public static final int tinosi = 2131361811;
        public static final int umaps = 2131361812;
    }
/**
 * Generated resource ids, grouped into nested classes by resource type.
 */


    public static final class Layout3 {
        /**
         * Layout3 writes its values in hex. 0x7f090000 is the same int as 2131296256, and the
         * literal's base has no effect on the value or on comparisons with decimal ids.
         */
        public static final int account_bg = 0x7f090000;
        public static final int activity_account_main = 0x7f090001;
        /**
         * 0x7f090002 has no field: activity_account_main is 0x7f090001 and this one 0x7f090003.
         * Layout ids are not consecutive throughout.
         */
        public static final int activity_advertise = 0x7f090003;
        public static final int activity_capture = 0x7f090004;
        public static final int activity_capture_img = 0x7f090005;
        /**
         * 0x7f090006 is skipped before this field, and 0x7f09000c before activity_lesson. The
         * activity_ ids cannot be walked by adding one.
         */
        public static final int activity_demo_im = 0x7f090007;
        public static final int activity_demo_ims = 0x7f090008;
        public static final int activity_demo_lesson = 0x7f090009;
        public static final int activity_demo_scale = 0x7f09000a;
        public static final int activity_freader = 0x7f09000b;
        public static final int activity_lesson = 0x7f09000d;
        /**
         * activity_lesson_open_old and activity_lesson_open_teacher are separate layouts at
         * 0x7f09000f and 0x7f090010, each after the bare activity_lesson_open.
         */
        public static final int activity_lesson_open = 0x7f09000e;
        public static final int activity_lesson_open_old = 0x7f09000f;
        public static final int activity_lesson_open_teacher = 0x7f090010;
        /**
         * activity_lesson_smallq is 0x7f090012, so 0x7f090011 is unused between it and
         * activity_lesson_open_teacher.
         */
        public static final int activity_lesson_smallq = 0x7f090012;
        public static final int activity_lesson_tool = 0x7f090013;
        public static final int activity_login_splash = 0x7f090014;
        public static final int activity_main = 0x7f090015;
        public static final int activity_media_player = 0x7f090016;
        public static final int activity_question = 0x7f090017;
        public static final int activity_reader = 0x7f090018;
        public static final int activity_register_splash = 0x7f090019;
        public static final int ali_sdk_login_web_view_widget = 0x7f09001e;
        /**
         * The 82 fields from here to 0x7f090070 share one prefix and are contiguous. 0x7f09001f
         * counts as 31 from the start of Layout3, and the run ends 81 further on at 0x7f090070.
         */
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
        /**
         * answer_sheet here is 0x7f090071, but the same name is 2131427786 in StringIds and
         * 0x7f070051 in Id. The class name decides which is meant.
         */
        public static final int answer_sheet = 0x7f090071;
        /**
         * The avatar_item variants skip 0x7f090073 and 0x7f090078. avatar_item_horizontal and its
         * three extensions are consecutive at 0x7f090074 to 0x7f090077.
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
         * The long-prefixed layouts take 0x7f09007d to 0x7f090086. The last of them has a
         * different middle word, but it still sorts by its letters within the same run.
         */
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
        /**
         * dialog_account_head is 0x7f09008c, and the next dialog_ layout, dialog_apraise, jumps to
         * 0x7f090094.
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
        /**
         * dialog_grid is 0x7f0900a8, six above dialog_gift (0x7f0900a2), another gap within the
         * dialog_ layouts.
         */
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
        /**
         * The dialog_question_ layouts banks, chart, check, race, result are consecutive after the
         * bare dialog_question (0x7f0900be to 0x7f0900c3).
         */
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
         * dialog_web_view (0x7f0900d6) and dialog_webview (0x7f0900d9) are different layouts. The
         * underscore makes web_view sort first.
         */
        public static final int dialog_web_view = 0x7f0900d6;
        public static final int dialog_web_view_quiz = 0x7f0900d8;
        public static final int dialog_webview = 0x7f0900d9;
        public static final int dialog_webview_full = 0x7f0900da;
        public static final int downloading_view = 0x7f0900db;
        public static final int empty_view = 0x7f0900dc;
        public static final int face_detect_view = 0x7f0900df;
        /**
         * The fragment_ layouts are spread from 0x7f0900e1 to 0x7f0900fc with gaps of up to six
         * between neighbours.
         */
        public static final int fragment_base = 0x7f0900e1;
        public static final int fragment_grid = 0x7f0900e6;
        public static final int fragment_list = 0x7f0900e8;
        public static final int fragment_login = 0x7f0900e9;
        public static final int fragment_mine = 0x7f0900eb;
        public static final int fragment_mine_item = 0x7f0900f0;
        public static final int fragment_question = 0x7f0900f4;
        public static final int fragment_teacher_container = 0x7f0900fb;
        public static final int fragment_work = 0x7f0900fc;
        public static final int grid_view = 0x7f0900ff;
        public static final int image_txt_item = 0x7f090100;
        /**
         * The item_ layouts start at 0x7f090101 and skip several values, such as 0x7f090107 before
         * item_img.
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
         * lesson_tab_open, lesson_tab_open_old and lesson_tab_small are consecutive, 0x7f09012b to
         * 0x7f09012d.
         */
        public static final int lesson_tab_open = 0x7f09012b;
        public static final int lesson_tab_open_old = 0x7f09012c;
        public static final int lesson_tab_small = 0x7f09012d;
        public static final int media_player_controler = 0x7f09012e;
        public static final int media_player_controler_container = 0x7f09012f;
        public static final int page_turner = 0x7f090134;
        public static final int pic_locate_view = 0x7f090135;
        public static final int popup_anim = 0x7f090136;
        public static final int popup_anim_ex = 0x7f090137;
        /**
         * popup_check_quiz_status is 0x7f090139, so 0x7f090138 is skipped after popup_anim_ex.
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
        public static final int progress_view = 0x7f090145;
        /**
         * The two pull_to_refresh_header_ layouts are adjacent, horizontal before vertical.
         */
        public static final int pull_to_refresh_header_horizontal = 0x7f090146;
        public static final int pull_to_refresh_header_vertical = 0x7f090147;
        public static final int question_choice_panel = 0x7f090148;
        public static final int radio_selection_panel_item = 0x7f090149;
        public static final int radio_selection_panel_item_padding = 0x7f09014a;
        public static final int reader_overlay_bars = 0x7f09014b;
        public static final int score_board = 0x7f09014c;
        public static final int select_media_bucket_grid = 0x7f09014d;
        public static final int select_media_bucket_item = 0x7f09014e;
        /**
         * splash_view jumps to 0x7f090193 from select_media_bucket_item at 0x7f09014e, a gap of
         * 0x45, which is 69 values.
         */
        public static final int splash_view = 0x7f090193;
        public static final int splash_view_simple = 0x7f090194;
        public static final int static_view_pager = 0x7f090195;
        public static final int tabbar_item = 0x7f090196;
        public static final int tae_sdk_login_qr_activity_layout = 0x7f090197;
        /**
         * The toolbar_ layouts are contiguous from 0x7f090199 to 0x7f0901a1, with each _old or _q
         * variant right after its base.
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
        public static final int video_view = 0x7f0901a3;
        /**
         * The view_call_ and view_dialer_ layouts take 0x7f0901a4 to 0x7f0901a9 in spelling order.
         */
        public static final int view_call_incall_audio = 0x7f0901a4;
        public static final int view_call_incall_video = 0x7f0901a5;
        public static final int view_call_proxsensor = 0x7f0901a6;
        public static final int view_call_trying = 0x7f0901a7;
        public static final int view_dialer_button_text = 0x7f0901a8;
        public static final int view_dialer_buttons = 0x7f0901a9;
        public static final int view_video_panel = 0x7f0901aa;
        public static final int view_video_panel_base = 0x7f0901ab;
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
         * The highest Layout3 value, 0x7f0901bf, which is 447 above 0x7f090000.
         */
        public static final int widget_version_radio_group = 0x7f0901bf;
    }

    /**
     * IntValues holds six consecutive ids, 0x7f080000 to 0x7f080005, in the range between Id
     * (0x7f07....) and Layout3 (0x7f09....).
     */
    public static final class IntValues {
        /**
         * The names describe limits, but each value is an id like every other constant here.
         * 0x7f080000 is 2131230720, so reading this field itself as a line count would allow over
         * two billion lines.
         */
        public static final int aliwx_max_chat_inputtext_lines = 0x7f080000;
        public static final int aliwx_max_chatting_word_length = 0x7f080001;
        public static final int aliwx_max_gif_in_wifi_size = 0x7f080002;
        public static final int aliwx_max_gif_not_wifi_size = 0x7f080003;
        public static final int aliwx_once_read_msg_size = 0x7f080004;
        public static final int aliwx_visible = 0x7f080005;
    }

    /**
     * Id values start at 0x7f070000, which is 2131165184. As compile-time int constants they can
     * also serve as case labels in a switch statement.
     */
    public static final class Id {
        /**
         * The first four names begin with capital letters. Uppercase sorts before lowercase in
         * ASCII, so they take the lowest Id values, 0x7f070000 to 0x7f070003.
         */
        public static final int CropOverlayView = 0x7f070000;
        public static final int ImageView_image = 0x7f070001;
        public static final int PullToRefreshExpandableListViewID = 0x7f070002;
        public static final int PullToRefreshListViewID = 0x7f070003;
        /**
         * In each lettered pair the _rtx id is the _ll id plus one: a_ll is 0x7f070004 and a_rtx
         * 0x7f070005. b, c, d and e follow the same pattern, but the letters themselves are far
         * apart.
         */
        public static final int a_ll = 0x7f070004;
        public static final int a_rtx = 0x7f070005;
        public static final int about_rl = 0x7f070006;
        public static final int action_txt = 0x7f070009;
        public static final int activity_page = 0x7f07000c;
        public static final int address_ext = 0x7f07000d;
        public static final int address_view = 0x7f070010;
        public static final int advantage_txt = 0x7f070011;
        public static final int album_iv = 0x7f070012;
        public static final int album_list = 0x7f070013;
        public static final int album_name = 0x7f070014;
        public static final int album_num = 0x7f070015;
        public static final int album_pic = 0x7f070016;
        public static final int alertTitle = 0x7f070017;
        /**
         * The Id fields with this prefix run from 0x7f07001b to 0x7f07004b. The drawables, layouts
         * and strings that share the prefix use unrelated numbers.
         */
        public static final int aliwx_at_content = 0x7f07001b;
        public static final int aliwx_at_image = 0x7f07001c;
        public static final int aliwx_at_msg_unread = 0x7f07001d;
        public static final int aliwx_cancel_search = 0x7f07001e;
        public static final int aliwx_dummy_list_top = 0x7f07001f;
        public static final int aliwx_empty_image = 0x7f070020;
        public static final int aliwx_empty_text = 0x7f070021;
        public static final int aliwx_friends_letter = 0x7f070022;
        public static final int aliwx_friends_overlay = 0x7f070023;
        public static final int aliwx_gallery = 0x7f070024;
        public static final int aliwx_head = 0x7f070025;
        public static final int aliwx_list_top = 0x7f070026;
        public static final int aliwx_listview = 0x7f070027;
        public static final int aliwx_noresult_arrow = 0x7f070028;
        public static final int aliwx_noresult_layout = 0x7f070029;
        public static final int aliwx_noresult_tip = 0x7f07002a;
        public static final int aliwx_receive_at_msg_content = 0x7f07002b;
        public static final int aliwx_receive_at_msg_content_layout = 0x7f07002c;
        public static final int aliwx_receive_at_msg_head = 0x7f07002d;
        public static final int aliwx_receive_at_msg_head_layout = 0x7f07002e;
        public static final int aliwx_receive_at_msg_item_divider = 0x7f07002f;
        public static final int aliwx_receive_at_msg_item_layout = 0x7f070030;
        public static final int aliwx_receive_at_msg_name = 0x7f070031;
        public static final int aliwx_receive_at_msg_time = 0x7f070032;
        public static final int aliwx_receive_at_msg_unread_notify = 0x7f070033;
        public static final int aliwx_scrollView = 0x7f070034;
        public static final int aliwx_search_btn = 0x7f070035;
        public static final int aliwx_search_contacts_layout = 0x7f070036;
        public static final int aliwx_search_contacts_listview = 0x7f070037;
        public static final int aliwx_search_iv = 0x7f070038;
        public static final int aliwx_search_key = 0x7f070039;
        public static final int aliwx_search_layout = 0x7f07003a;
        public static final int aliwx_select_box = 0x7f07003b;
        public static final int aliwx_select_multi_image_textview = 0x7f07003c;
        public static final int aliwx_select_name = 0x7f07003d;
        public static final int aliwx_send_at_message_arrow = 0x7f07003e;
        public static final int aliwx_send_at_message_content = 0x7f07003f;
        public static final int aliwx_send_at_message_content_layout = 0x7f070040;
        public static final int aliwx_send_at_message_detail_container = 0x7f070041;
        public static final int aliwx_send_at_message_item_title = 0x7f070042;
        public static final int aliwx_send_at_message_read_unread = 0x7f070043;
        public static final int aliwx_send_at_message_time = 0x7f070044;
        public static final int aliwx_send_at_message_unread_notify = 0x7f070045;
        public static final int aliwx_start = 0x7f070046;
        public static final int aliwx_switcherLayout = 0x7f070047;
        public static final int aliwx_title = 0x7f070048;
        public static final int aliwx_title_button = 0x7f070049;
        public static final int aliwx_title_button_tv = 0x7f07004a;
        public static final int aliwx_title_unread = 0x7f07004b;
        /**
         * all is 0x7f07004c; the ids between it and aliwx_title_unread belong to names that sort
         * earlier only because 'i' precedes 'l'.
         */
        public static final int all = 0x7f07004c;
        public static final int analy_rtx = 0x7f07004d;
        public static final int answer = 0x7f07004e;
        public static final int answer_grid = 0x7f07004f;
        public static final int answer_list = 0x7f070050;
        public static final int answer_sheet = 0x7f070051;
        public static final int apraise_ll = 0x7f070053;
        public static final int asrLayout = 0x7f070054;
        public static final int asr_layout_stub = 0x7f070055;
        public static final int assistant = 0x7f070056;
        public static final int assistant_img = 0x7f070057;
        public static final int assistant_nick_txt = 0x7f070058;
        public static final int at_msg_list_fragment_container = 0x7f07005d;
        public static final int at_msg_listview = 0x7f07005e;
        public static final int at_msg_notify = 0x7f07005f;
        public static final int attr_container = 0x7f070060;
        public static final int audio_center_time = 0x7f070061;
        public static final int audio_left_time = 0x7f070062;
        public static final int audio_right_time = 0x7f070063;
        public static final int audio_rl = 0x7f070064;
        public static final int audio_tv = 0x7f070065;
        public static final int audio_unread = 0x7f070066;
        /**
         * avatar (0x7f070067) and avatar_bottom (0x7f070068) are adjacent, and the avatar_ sizes
         * in Dimen have unrelated values.
         */
        public static final int avatar = 0x7f070067;
        public static final int avatar_bottom = 0x7f070068;
        public static final int b_ll = 0x7f07006b;
        public static final int b_rtx = 0x7f07006c;
        public static final int back = 0x7f07006d;
        public static final int back_ball = 0x7f07006f;
        public static final int back_img = 0x7f070070;
        public static final int balance_txt = 0x7f070072;
        public static final int banner = 0x7f070076;
        public static final int bar_select_icon = 0x7f070077;
        public static final int bar_select_text = 0x7f070078;
        public static final int battery_rl = 0x7f070079;
        public static final int battery_tv = 0x7f07007a;
        public static final int bg = 0x7f07007b;
        public static final int bg_view = 0x7f07007d;
        public static final int binded_phone_info = 0x7f07007e;
        public static final int birth_praise_bottom = 0x7f070083;
        public static final int birth_praise_top = 0x7f070085;
        public static final int body = 0x7f070087;
        public static final int book_txt = 0x7f070088;
        public static final int book_version = 0x7f070089;
        public static final int border_ll = 0x7f07008a;
        public static final int bottom_left_view = 0x7f07008c;
        public static final int bottom_line = 0x7f07008d;
        public static final int bottom_right_view = 0x7f07008e;
        /**
         * The last hex-written Id field, 0x7f07008f, which is 2131165327. The next field continues
         * the same sequence in decimal.
         */
        public static final int bottom_splitter = 0x7f07008f;
		/**
		 * btn is 2131165328, exactly one above bottom_splitter. 0x7f070090 and 2131165328 are the
		 * same number, so the switch from hex to decimal literals changes nothing.
		 */
		public static final int btn = 2131165328;
		public static final int btn1 = 2131165329;
		public static final int btn2 = 2131165330;
		/**
		 * Letter arithmetic fails here. btn_a is 2131165333, but btn_a + 2 is btn_back
		 * (2131165335), not btn_c, and btn_d (2131165343) is ten above btn_a.
		 */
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
		public static final int btn_third = 2131165373;
		public static final int btn_unregister = 2131165374;
		public static final int bubble_layout = 2131165375;
		public static final int bucket = 2131165376;
		public static final int bucket_frame_layout = 2131165377;
		public static final int bucket_name_txt = 2131165378;
		public static final int button = 2131165379;
		/**
		 * button1 to button4 are consecutive, 2131165380 to 2131165383. buttonPanel follows
		 * because '4' (52) sorts before 'P' (80).
		 */
		public static final int button1 = 2131165380;
		public static final int button2 = 2131165381;
		public static final int button3 = 2131165382;
		public static final int button4 = 2131165383;
		public static final int buttonPanel = 2131165384;
		public static final int bvideo_view = 2131165386;
		public static final int c_ll = 2131165387;
		public static final int c_rtx = 2131165388;
		public static final int cache_size_txt = 2131165389;
		public static final int camera_rl = 2131165390;
		public static final int camera_tv = 2131165391;
		public static final int cancel = 2131165392;
		public static final int cancel_button = 2131165393;
		/**
		 * The center_audio_ ids fail, layout, notplaying, progress follow the bare center_audio
		 * one step each, 2131165397 to 2131165401.
		 */
		public static final int center_audio = 2131165397;
		public static final int center_audio_fail = 2131165398;
		public static final int center_audio_layout = 2131165399;
		public static final int center_audio_notplaying = 2131165400;
		public static final int center_audio_progress = 2131165401;
		public static final int change_button = 2131165402;
		public static final int chart_container = 2131165403;
		public static final int chat_back = 2131165404;
		public static final int chat_inputtext = 2131165405;
		public static final int chat_list = 2131165406;
		public static final int chat_list_stub = 2131165407;
		public static final int chat_main_layout = 2131165408;
		public static final int chat_record = 2131165409;
		public static final int chat_send = 2131165410;
		public static final int chat_title = 2131165411;
		public static final int chat_with_seller = 2131165412;
		/**
		 * The seven check_code_ view ids are contiguous, 2131165413 to 2131165419, and distinct
		 * from the check_code_ strings in StringIds.
		 */
		public static final int check_code_and = 2131165413;
		public static final int check_code_click = 2131165414;
		public static final int check_code_complete = 2131165415;
		public static final int check_code_fail = 2131165416;
		public static final int check_code_tag1 = 2131165417;
		public static final int check_code_tag2 = 2131165418;
		public static final int check_code_tip = 2131165419;
		public static final int check_image = 2131165420;
		public static final int child_item_root = 2131165426;
		public static final int choice = 2131165427;
		public static final int city_txt = 2131165429;
		public static final int cityll = 2131165430;
		public static final int clean_rl = 2131165433;
		public static final int clock = 2131165434;
		public static final int close_img = 2131165436;
		public static final int close_tab = 2131165437;
		public static final int close_tooltip = 2131165438;
		/**
		 * The 27 long-prefixed view ids run 2131165439 to 2131165465 without a gap.
		 */
		public static final int com_taobao_tae_sdk_progress_dialog_body = 2131165439;
		public static final int com_taobao_tae_sdk_progress_dialog_message = 2131165440;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback_bottom_layout = 2131165441;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback_forward_button = 2131165442;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback_handwriter = 2131165443;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback_handwriter_layout = 2131165444;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback_refresh_button = 2131165445;
		public static final int com_taobao_tae_sdk_web_view_activity_feedback_titlebar_back_button = 2131165446;
		public static final int com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_album_button = 2131165447;
		public static final int com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_cancel_button = 2131165448;
		public static final int com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_linearlayout = 2131165449;
		public static final int com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_photograph_button = 2131165450;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_choosepicture_button = 2131165451;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_email_edit = 2131165452;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_feedback_edit = 2131165453;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_images_layout = 2131165454;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_main = 2131165455;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_delete_imageview = 2131165456;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_newimage_imageview = 2131165457;
		public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_send_button = 2131165458;
		public static final int com_taobao_tae_sdk_web_view_menu_item_title = 2131165459;
		public static final int com_taobao_tae_sdk_web_view_menu_layout = 2131165460;
		public static final int com_taobao_tae_sdk_web_view_title_bar = 2131165461;
		public static final int com_taobao_tae_sdk_web_view_title_bar_back_button = 2131165462;
		public static final int com_taobao_tae_sdk_web_view_title_bar_close_button = 2131165463;
		public static final int com_taobao_tae_sdk_web_view_title_bar_more_button = 2131165464;
		public static final int com_taobao_tae_sdk_web_view_title_bar_title = 2131165465;
		public static final int comment_ext = 2131165466;
		public static final int comment_txt = 2131165471;
		public static final int common_popup_bg_layout = 2131165472;
		public static final int confirm = 2131165473;
		public static final int confirm_bg = 2131165474;
		public static final int confirm_rl = 2131165476;
		public static final int confirm_tv = 2131165477;
		public static final int consultant_face = 2131165479;
		public static final int consultant_face_close = 2131165480;
		public static final int consultant_nick = 2131165481;
		public static final int container = 2131165483;
		/**
		 * The container_ ids discuss, handup, member, private, tab are consecutive at 2131165487
		 * to 2131165491. The matching title_ ids sit at 2131166564 to 2131166569.
		 */
		public static final int container_discuss = 2131165487;
		public static final int container_handup = 2131165488;
		public static final int container_member = 2131165489;
		public static final int container_private = 2131165490;
		public static final int container_tab = 2131165491;
		public static final int content = 2131165492;
		public static final int contentPanel = 2131165493;
		public static final int content_layout = 2131165495;
		public static final int content_txt = 2131165496;
		public static final int conversation_content = 2131165500;
		public static final int conversation_name = 2131165501;
		public static final int countdown = 2131165503;
		public static final int countdown_image = 2131165504;
		public static final int countdown_text = 2131165505;
		public static final int cover = 2131165509;
		public static final int crop = 2131165510;
		public static final int current = 2131165511;
		public static final int custom = 2131165513;
		public static final int customPanel = 2131165514;
		public static final int custom_content_layout = 2131165515;
		public static final int custom_view = 2131165516;
		public static final int cw_ll = 2131165518;
		public static final int d_ll = 2131165520;
		public static final int d_rtx = 2131165521;
		public static final int date_time = 2131165522;
		/**
		 * decode, decode_failed and decode_succeeded are 2131165527 to 2131165529, the bare name
		 * first as their prefix.
		 */
		public static final int decode = 2131165527;
		public static final int decode_failed = 2131165528;
		public static final int decode_succeeded = 2131165529;
		public static final int default_title = 2131165530;
		public static final int deleteButton = 2131165531;
		public static final int delete_image_btn = 2131165533;
		public static final int delete_multi_image_layout = 2131165534;
		public static final int delete_multi_image_textview = 2131165535;
		public static final int delete_title_back = 2131165536;
		public static final int description = 2131165537;
		public static final int description_text = 2131165538;
		public static final int detail_container = 2131165540;
		public static final int dialog_end = 2131165542;
		public static final int dialog_end_btn = 2131165543;
		public static final int discard = 2131165544;
		public static final int divider = 2131165547;
		public static final int download_audio_fail = 2131165555;
		public static final int download_audio_progress = 2131165556;
		public static final int download_image_progress = 2131165557;
		public static final int download_right_audio_fail = 2131165558;
		public static final int download_right_audio_progress = 2131165559;
		public static final int download_rl = 2131165560;
		public static final int download_tv = 2131165561;
		public static final int downloading = 2131165562;
		public static final int draft_img = 2131165563;
		public static final int draft_ll = 2131165564;
		public static final int e_ll = 2131165566;
		public static final int e_rtx = 2131165567;
		public static final int edit = 2131165569;
		/**
		 * The edit_ view ids host, name, port, room are consecutive, 2131165570 to 2131165573.
		 */
		public static final int edit_host = 2131165570;
		public static final int edit_name = 2131165571;
		public static final int edit_port = 2131165572;
		public static final int edit_room = 2131165573;
		public static final int empty = 2131165574;
		public static final int empty_view = 2131165575;
		public static final int enter = 2131165578;
		public static final int enter_chatting_room_layout = 2131165579;
		public static final int enter_room = 2131165581;
		public static final int exchange_btn = 2131165582;
		public static final int exit_lesson = 2131165584;
		public static final int external_container = 2131165588;
		public static final int face_button = 2131165589;
		public static final int face_detect_view = 2131165590;
		public static final int fastReplyList = 2131165591;
		public static final int fastReplyListStub = 2131165592;
		public static final int fileupload = 2131165594;
		public static final int finish = 2131165595;
		public static final int fl_inner = 2131165596;
		public static final int flow_btn_layout = 2131165597;
		/**
		 * flow_button1 to flow_button4 are 2131165598 to 2131165601, so flow_button1 + 3 is
		 * flow_button4.
		 */
		public static final int flow_button1 = 2131165598;
		public static final int flow_button2 = 2131165599;
		public static final int flow_button3 = 2131165600;
		public static final int flow_button4 = 2131165601;
		public static final int flow_leftSpacer = 2131165602;
		public static final int flow_msg = 2131165603;
		public static final int flow_rightSpacer = 2131165604;
		public static final int flow_share_description = 2131165605;
		public static final int flow_share_first_layout = 2131165606;
		public static final int flow_share_img = 2131165607;
		public static final int flow_share_title = 2131165608;
		public static final int flow_vertical_text = 2131165609;
		/**
		 * The fourteen focus_goods_ ids are contiguous, 2131165610 to 2131165623.
		 */
		public static final int focus_goods_detail_buy = 2131165610;
		public static final int focus_goods_detail_item_pic = 2131165611;
		public static final int focus_goods_detail_item_title = 2131165612;
		public static final int focus_goods_detail_now_price = 2131165613;
		public static final int focus_goods_detail_off = 2131165614;
		public static final int focus_goods_freight = 2131165615;
		public static final int focus_goods_freight_label = 2131165616;
		public static final int focus_goods_item_layout = 2131165617;
		public static final int focus_goods_item_pic_layout = 2131165618;
		public static final int focus_goods_layout = 2131165619;
		public static final int focus_goods_now_price_label = 2131165620;
		public static final int focus_goods_origin_price = 2131165621;
		public static final int focus_goods_origin_price_label = 2131165622;
		public static final int focus_goods_send_url = 2131165623;
		public static final int gif = 2131165629;
		public static final int gif_image_detail_view = 2131165630;
		public static final int gif_radio = 2131165631;
		public static final int gif_smily_scroller = 2131165632;
		public static final int gift_img = 2131165634;
		public static final int gift_introduce = 2131165635;
		public static final int gift_name_txt = 2131165636;
		public static final int gift_status = 2131165637;
		public static final int goldtree_viewdatakey = 2131165638;
		public static final int goldtree_viewholderkey = 2131165639;
		public static final int goto_chat_list_bottom_tv = 2131165640;
		public static final int grid = 2131165646;
		public static final int gridGallery = 2131165647;
		public static final int grid_view = 2131165649;
		public static final int gridview = 2131165652;
		/**
		 * Each h_ id is followed by its _value id. h_choice is 2131165655 and h_choice_value
		 * 2131165656, and like and time repeat the pattern up to 2131165660.
		 */
		public static final int h_choice = 2131165655;
		public static final int h_choice_value = 2131165656;
		public static final int h_like = 2131165657;
		public static final int h_like_value = 2131165658;
		public static final int h_time = 2131165659;
		public static final int h_time_value = 2131165660;
		public static final int handle = 2131165661;
		public static final int head = 2131165662;
		public static final int head_img = 2131165663;
		public static final int head_rl = 2131165665;
		public static final int header = 2131165667;
		public static final int header_title = 2131165668;
		public static final int hint = 2131165672;
		public static final int hold_to_speak_image = 2131165673;
		public static final int homework = 2131165674;
		public static final int homework_action_txt = 2131165675;
		public static final int homework_ll = 2131165677;
		public static final int homework_txt = 2131165679;
		public static final int horListview = 2131165680;
		public static final int horizontal_msg = 2131165681;
		public static final int how_get_prise_txt = 2131165685;
		public static final int icon = 2131165688;
		public static final int icon1 = 2131165689;
		public static final int icon2 = 2131165690;
		/**
		 * id_city, id_district and id_province are alphabetical (2131165692 to 2131165694), which
		 * puts province last although it names the largest area.
		 */
		public static final int id_city = 2131165692;
		public static final int id_district = 2131165693;
		public static final int id_province = 2131165694;
		public static final int ignore = 2131165696;
		public static final int image = 2131165697;
		public static final int imageLayout = 2131165698;
		public static final int imageView = 2131165700;
		public static final int image_check = 2131165701;
		public static final int image_detail_default_view = 2131165702;
		public static final int image_detail_download_fail_textview = 2131165703;
		public static final int image_detail_download_fail_view = 2131165704;
		public static final int image_detail_layout = 2131165705;
		public static final int image_detail_progress = 2131165706;
		public static final int image_detail_view = 2131165707;
		public static final int image_item = 2131165708;
		public static final int img = 2131165710;
		public static final int img1 = 2131165711;
		public static final int img2 = 2131165712;
		public static final int imgNoMedia = 2131165713;
		public static final int img_center = 2131165714;
		public static final int img_switch = 2131165715;
		public static final int img_top = 2131165716;
		public static final int index_txt = 2131165717;
		public static final int indicator_dot_ll = 2131165718;
		public static final int info_container = 2131165724;
		public static final int input = 2131165727;
		public static final int item = 2131165734;
		public static final int item_hint_txt = 2131165735;
		public static final int item_img = 2131165736;
		public static final int item_title_txt = 2131165737;
		public static final int item_txt = 2131165738;
		public static final int launch_product_query = 2131165740;
		public static final int layoutOfNewImageWithDelete = 2131165741;
		public static final int leftSpacer = 2131165744;
		/**
		 * The left_ ids cannot be turned into the right_ ones by a fixed offset. left_audio to
		 * right_audio is 312 (2131165745 to 2131166057), but left_button to right_button is 313
		 * (2131165748 to 2131166061).
		 */
		public static final int left_audio = 2131165745;
		public static final int left_audio_layout = 2131165746;
		public static final int left_audio_notplaying = 2131165747;
		public static final int left_button = 2131165748;
		public static final int left_container = 2131165749;
		public static final int left_content_layout = 2131165750;
		public static final int left_custom_msg = 2131165751;
		public static final int left_from = 2131165752;
		public static final int left_geo = 2131165753;
		public static final int left_geo_msg = 2131165754;
		public static final int left_gif = 2131165755;
		public static final int left_head = 2131165756;
		public static final int left_img = 2131165757;
		public static final int left_name = 2131165759;
		public static final int left_show_gif_progress = 2131165760;
		public static final int left_text = 2131165761;
		public static final int lesson_intro_txt = 2131165768;
		public static final int lesson_num_txt = 2131165772;
		public static final int lesson_operate_txt = 2131165774;
		public static final int lesson_start_ll = 2131165776;
		public static final int lesson_status_txt = 2131165777;
		public static final int lesson_time_txt = 2131165778;
		public static final int level_txt = 2131165781;
		public static final int like = 2131165782;
		public static final int like_container = 2131165783;
		public static final int line = 2131165784;
		public static final int list = 2131165785;
		public static final int list_invoice = 2131165786;
		public static final int list_member = 2131165787;
		public static final int list_view = 2131165788;
		public static final int listview = 2131165789;
		public static final int ll = 2131165790;
		public static final int ll1 = 2131165791;
		public static final int ll2 = 2131165792;
		/**
		 * loading (2131165809) skips 2131165810 before loading_image. The StringIds field named
		 * loading is an unrelated 2131428343.
		 */
		public static final int loading = 2131165809;
		public static final int loading_image = 2131165811;
		public static final int loading_text = 2131165812;
		public static final int log_upload = 2131165814;
		public static final int login_web_view = 2131165816;
		public static final int logo_img = 2131165818;
		public static final int mall_img = 2131165821;
		public static final int margin_left = 2131165823;
		public static final int margin_right = 2131165824;
		public static final int mark_all_read = 2131165825;
		public static final int mask_view = 2131165827;
		public static final int media_player_controller = 2131165829;
		public static final int memory_rl = 2131165830;
		public static final int memory_tv = 2131165831;
		public static final int message = 2131165832;
		public static final int message_banner = 2131165833;
		public static final int message_item = 2131165834;
		public static final int message_list = 2131165835;
		public static final int mic_rl = 2131165836;
		public static final int mic_tv = 2131165837;
		public static final int middle_left_view = 2131165839;
		public static final int middle_right_view = 2131165841;
		public static final int more_log = 2131165850;
		public static final int movieLayout = 2131165851;
		public static final int movieView = 2131165852;
		public static final int msgAreaLayout = 2131165853;
		public static final int msg_unread_count = 2131165856;
		public static final int multi_image_shadow_view_layout = 2131165857;
		public static final int multi_image_textview = 2131165858;
		public static final int multi_image_textview_layout = 2131165859;
		public static final int multi_image_viewpager = 2131165860;
		public static final int my_select_dialog_listview = 2131165861;
		public static final int name = 2131165862;
		public static final int name_txt = 2131165865;
		public static final int name_txt_2 = 2131165866;
		/**
		 * nav_back is 2131165871, and the next field jumps fourteen to 2131165885.
		 */
		public static final int nav_back = 2131165871;
		public static final int net_alert_icon = 2131165885;
		public static final int net_alert_toast = 2131165886;
		public static final int net_warn = 2131165887;
		public static final int new_txt = 2131165888;
		public static final int nick_ext = 2131165890;
		public static final int nick_txt = 2131165892;
		public static final int ok = 2131165896;
		/**
		 * The three online_status_ ids consultant, me, teacher are consecutive, 2131165900 to
		 * 2131165902.
		 */
		public static final int online_status_consultant = 2131165900;
		public static final int online_status_me = 2131165901;
		public static final int online_status_teacher = 2131165902;
		public static final int operationLayout = 2131165905;
		public static final int order_desc_txt = 2131165906;
		public static final int order_status = 2131165908;
		public static final int page_turner = 2131165921;
		public static final int pager = 2131165922;
		public static final int parent = 2131165923;
		public static final int parentPanel = 2131165924;
		public static final int password_image = 2131165925;
		public static final int password_text = 2131165926;
		public static final int pcenterPanel = 2131165928;
		public static final int phone = 2131165929;
		public static final int phraseList = 2131165933;
		public static final int phraseListStub = 2131165934;
		public static final int pic_dir = 2131165935;
		public static final int pic_locate_view = 2131165937;
		public static final int pic_rl = 2131165938;
		public static final int play = 2131165939;
		public static final int player = 2131165940;
		public static final int plugin_msg_loading = 2131165941;
		public static final int popup_img = 2131165944;
		public static final int popup_text = 2131165945;
		public static final int popup_txt = 2131165946;
		public static final int praise_cnt_txt = 2131165947;
		public static final int praise_count_txt = 2131165948;
		public static final int praise_num_txt = 2131165950;
		public static final int praise_txt = 2131165951;
		public static final int preview = 2131165952;
		public static final int preview_view = 2131165953;
		public static final int price_txt = 2131165958;
		public static final int progress = 2131165964;
		public static final int progressBar = 2131165965;
		public static final int progressBar1 = 2131165966;
		public static final int progress_view = 2131165969;
		public static final int pubplat_item_position = 2131165970;
		public static final int pubplat_list_position = 2131165971;
		/**
		 * The six pull_to_refresh_ view ids are contiguous, 2131165972 to 2131165977.
		 */
		public static final int pull_to_refresh_arrow = 2131165972;
		public static final int pull_to_refresh_image = 2131165973;
		public static final int pull_to_refresh_progress = 2131165974;
		public static final int pull_to_refresh_sub_text = 2131165975;
		public static final int pull_to_refresh_text = 2131165976;
		public static final int pull_to_refresh_text_layout = 2131165977;
		public static final int qcb = 2131165980;
		public static final int qcp_countdown = 2131165981;
		public static final int question = 2131165982;
		public static final int quit = 2131165984;
		public static final int quiz = 2131165985;
		public static final int r_group = 2131165989;
		public static final int radio = 2131165990;
		/**
		 * The camel-case radioGroup and radioGroupStub (2131165991, 2131165992) sort before
		 * radio_group (2131166005) because 'G' (71) precedes '_' (95).
		 */
		public static final int radioGroup = 2131165991;
		public static final int radioGroupStub = 2131165992;
		public static final int radio_group = 2131166005;
		public static final int rate_effect = 2131166007;
		public static final int rate_txt = 2131166008;
		public static final int rating_bar = 2131166009;
		/**
		 * rb_dev sits inside the letters. rb_a is 2131166010, rb_d 2131166013, rb_dev 2131166014
		 * and rb_e 2131166015, so rb_a + 4 is rb_dev, not rb_e.
		 */
		public static final int rb_a = 2131166010;
		public static final int rb_b = 2131166011;
		public static final int rb_c = 2131166012;
		public static final int rb_d = 2131166013;
		public static final int rb_dev = 2131166014;
		public static final int rb_e = 2131166015;
		public static final int rb_release = 2131166016;
		public static final int rb_test = 2131166017;
		/**
		 * The eight reader_ ids are contiguous, 2131166019 to 2131166026.
		 */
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
		public static final int record_dialog = 2131166030;
		public static final int record_dialog_stub = 2131166031;
	
		/**
		 * record_release directly follows record_dialog_stub, but 2131166034 and 2131166035 are
		 * skipped before refresh_img.
		 */
		public static final int record_release = 2131166032;

		public static final int rectText = 2131166033;

		public static final int refresh_img = 2131166036;

		public static final int refresh_toast_icon = 2131166037;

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

		public static final int right = 2131166055;

		public static final int rightSpacer = 2131166056;

		/**
		 * The right_ audio ids match the left_ ones in suffix, but right_ also has names such as
		 * right_count_txt and right_txt, so the two families are not index-aligned.
		 */
		public static final int right_audio = 2131166057;

		public static final int right_audio_layout = 2131166058;

		public static final int right_audio_notplaying = 2131166059;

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

		public static final int right_text = 2131166076;

		public static final int right_txt = 2131166077;

		public static final int rl = 2131166078;

		public static final int rotation_view = 2131166080;

		/**
		 * rtx_analysis, rtx_answer and rtx_quest are consecutive, 2131166081 to 2131166083.
		 */
		public static final int rtx_analysis = 2131166081;

		public static final int rtx_answer = 2131166082;

		public static final int rtx_quest = 2131166083;

		public static final int save = 2131166089;

		/**
		 * score_board and its left, right and txt companions take 2131166095 to 2131166098.
		 */
		public static final int score_board = 2131166095;

		public static final int score_left = 2131166096;

		public static final int score_right = 2131166097;

		public static final int score_txt = 2131166098;

		public static final int screen_av_relativeLayout = 2131166099;

		public static final int scrollView = 2131166100;

		public static final int scrollerControl = 2131166103;

		public static final int scrollview = 2131166104;

		public static final int seek_light = 2131166106;

		public static final int selectLayout = 2131166107;

		public static final int select_finish = 2131166108;

		public static final int select_multi_image_layout = 2131166109;

		public static final int select_pic = 2131166110;

		public static final int select_title_back = 2131166111;

		public static final int selected_count = 2131166115;

		public static final int selected_view = 2131166116;

		public static final int self_container = 2131166117;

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

		public static final int sender = 2131166133;

		public static final int service_item_txt = 2131166134;

		public static final int set_img = 2131166135;

		/**
		 * The six shape_ ids arrow, circle, dotted_line, line, rectange, triangle are consecutive,
		 * 2131166137 to 2131166142.
		 */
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

		public static final int show_pic = 2131166151;

		public static final int show_time = 2131166152;

		public static final int show_time_line = 2131166153;

		public static final int skip = 2131166154;

		public static final int sliding_tab = 2131166155;

		public static final int smile_layout = 2131166157;

		public static final int smile_layout_stub = 2131166158;

		public static final int smily_radio = 2131166159;

		public static final int smily_scroller = 2131166160;

		/**
		 * speed jumps to 2131166386 from smily_scroller at 2131166160, a gap of 226. This is the
		 * widest in Id.
		 */
		public static final int speed = 2131166386;

		public static final int splash_view = 2131166387;

		public static final int split_view = 2131166388;

		public static final int split_view_margin_left = 2131166389;

		public static final int splitter = 2131166390;

		public static final int splitter_left = 2131166391;

		public static final int starll = 2131166392;

		public static final int status = 2131166394;

		public static final int status_container = 2131166396;

		public static final int status_wait = 2131166398;

		public static final int step_txt = 2131166399;

		public static final int stu_face = 2131166400;

		public static final int stu_face_close = 2131166401;

		public static final int stu_nick = 2131166402;

		public static final int student = 2131166403;

		public static final int student_img = 2131166404;

		public static final int student_nick_txt = 2131166405;

		public static final int submit = 2131166408;

		public static final int sweep_arrow = 2131166415;

		public static final int switcherLayout = 2131166416;

		public static final int sysmsg = 2131166417;

		public static final int sysmsg_text = 2131166418;

		public static final int tab_container = 2131166419;

		public static final int tab_content = 2131166420;

		public static final int tab_course_title_txt = 2131166421;

		public static final int tab_hide = 2131166422;

		public static final int tab_icon = 2131166423;

		public static final int tab_indicator = 2131166424;

		public static final int tab_name_textview = 2131166426;

		public static final int tab_show = 2131166427;

		public static final int tab_title = 2131166428;

		public static final int tab_title_conversation = 2131166429;

		public static final int tab_title_video = 2131166430;

		public static final int tab_toggle = 2131166431;

		public static final int tabbar = 2131166432;

		public static final int tae_sdk_login_qr_button_password = 2131166433;

		public static final int tae_sdk_login_qr_button_scan = 2131166434;

		public static final int tae_sdk_login_qr_side_bar = 2131166435;

		public static final int tae_sdk_login_qr_text_taobao = 2131166436;

		public static final int tae_sdk_login_qr_title_bar = 2131166437;

		public static final int tae_sdk_qr_login_button_close = 2131166438;

		/**
		 * The tag_ ids are alphabetical: fifth 2131166439, first 2131166440, fourth 2131166441,
		 * then second 2131166449 and third 2131166450. Their numeric order is not first to fifth.
		 */
		public static final int tag_fifth = 2131166439;

		public static final int tag_first = 2131166440;

		public static final int tag_fourth = 2131166441;

		public static final int tag_second = 2131166449;

		public static final int tag_third = 2131166450;

		public static final int take_pic_tv = 2131166451;

		/**
		 * The 30 tb_ ids run from 2131166452 to 2131166481 with no gap.
		 */
		public static final int tb_camera = 2131166452;

		public static final int tb_clear = 2131166453;

		public static final int tb_countdown = 2131166454;

		public static final int tb_eraser = 2131166455;

		public static final int tb_file = 2131166456;

		public static final int tb_flower = 2131166457;

		public static final int tb_free_hand = 2131166458;

		public static final int tb_hand_oper = 2131166459;

		/**
		 * tb_handup and its image, image_shadow and time ids are consecutive (2131166460 to
		 * 2131166463). tb_submit_shadow likewise follows tb_submit.
		 */
		public static final int tb_handup = 2131166460;

		public static final int tb_handup_image = 2131166461;

		public static final int tb_handup_image_shadow = 2131166462;

		public static final int tb_handup_time = 2131166463;

		public static final int tb_help = 2131166464;

		public static final int tb_hide = 2131166465;

		public static final int tb_image = 2131166466;

		public static final int tb_light = 2131166467;

		public static final int tb_like = 2131166468;

		public static final int tb_like_img = 2131166469;

		public static final int tb_network_quality = 2131166470;

		public static final int tb_pan = 2131166471;

		public static final int tb_pen_color = 2131166472;

		public static final int tb_pen_size = 2131166473;

		public static final int tb_rank = 2131166474;

		public static final int tb_redo = 2131166475;

		public static final int tb_shape_select = 2131166476;

		public static final int tb_show = 2131166477;

		public static final int tb_submit = 2131166478;

		public static final int tb_submit_shadow = 2131166479;

		public static final int tb_undo = 2131166480;

		public static final int tb_voice_state = 2131166481;

		/**
		 * tea_, stu_ and consultant_ each have face, face_close and nick ids in that order. The
		 * three groups are far apart (stu_face is 2131166400, tea_face 2131166483).
		 */
		public static final int tea_audio_quality = 2131166482;

		public static final int tea_face = 2131166483;

		public static final int tea_face_close = 2131166484;

		public static final int tea_nick = 2131166485;

		public static final int teacher = 2131166487;

		public static final int teacher_img = 2131166488;

		public static final int teacher_img_container = 2131166489;

		public static final int teacher_nick_txt = 2131166492;

		public static final int template_item_action = 2131166496;

		public static final int test = 2131166497;

		public static final int text = 2131166498;

		/**
		 * text1 to text3 are 2131166499 to 2131166501, directly after the bare text.
		 */
		public static final int text1 = 2131166499;

		public static final int text2 = 2131166500;

		public static final int text3 = 2131166501;

		public static final int thumbnail_img = 2131166515;

		public static final int thumbs = 2131166516;

		public static final int thumbs_container = 2131166517;

		/**
		 * time is 2131166519 and time_txt 2131166535, sixteen apart.
		 */
		public static final int time = 2131166519;

		public static final int time_txt = 2131166535;

		/**
		 * title (2131166545) is followed at 2131166554 by titleDivider. A capital 'D' (68) sorts
		 * before '_' (95), so it comes ahead of title_back.
		 */
		public static final int title = 2131166545;

		public static final int titleDivider = 2131166554;

		public static final int title_back = 2131166557;

		public static final int title_bar = 2131166558;

		public static final int title_bar_layout = 2131166559;

		public static final int title_bar_shadow_view = 2131166560;

		public static final int title_button = 2131166561;

		public static final int title_discuss = 2131166564;

		public static final int title_handup = 2131166565;

		public static final int title_layout = 2131166566;

		public static final int title_member = 2131166567;

		public static final int title_member_container = 2131166568;

		public static final int title_private = 2131166569;

		public static final int title_self_state = 2131166570;

		public static final int title_self_title = 2131166571;

		public static final int title_template = 2131166572;

		public static final int title_text = 2131166573;

		public static final int title_txt = 2131166574;

		public static final int toast_image = 2131166580;

		public static final int toast_text = 2131166581;

		public static final int toast_time = 2131166582;

		public static final int todo = 2131166583;

		public static final int too_short_toast_text = 2131166584;

		public static final int toolbar = 2131166585;

		public static final int toolbar_container = 2131166586;

		public static final int toolbar_open = 2131166587;

		public static final int toolbar_small = 2131166588;

		public static final int tooltip_headview = 2131166589;

		public static final int tooltip_more_detail = 2131166590;

		public static final int tooltip_more_dismiss = 2131166591;

		public static final int top = 2131166592;

		public static final int topPanel = 2131166593;

		public static final int top_left_view = 2131166594;

		public static final int top_right_view = 2131166596;

		public static final int top_view = 2131166597;

		public static final int total = 2131166598;

		public static final int total_count_txt = 2131166599;

		public static final int txt = 2131166607;

		public static final int txt1 = 2131166608;

		public static final int txt2 = 2131166609;

		public static final int txt_handup_count = 2131166610;

		public static final int txt_member_count = 2131166612;

		public static final int txt_member_count_container = 2131166613;

		public static final int txt_message = 2131166614;

		public static final int txt_progress = 2131166615;

		public static final int txt_status = 2131166617;

		public static final int unknow_type_tip = 2131166619;

		public static final int unread = 2131166620;

		public static final int update_message_layout = 2131166621;

		public static final int update_message_progressbar = 2131166622;

		public static final int update_message_text = 2131166623;

		public static final int upload_rl = 2131166624;

		public static final int upload_tv = 2131166625;

		public static final int version_rl = 2131166631;

		public static final int version_txt = 2131166632;

		public static final int vertical_msg = 2131166633;

		public static final int vertical_share_first_layout = 2131166634;

		/**
		 * video1 to video3 are consecutive, 2131166635 to 2131166637.
		 */
		public static final int video1 = 2131166635;

		public static final int video2 = 2131166636;

		public static final int video3 = 2131166637;

		public static final int video_container = 2131166638;

		public static final int video_container_consultant = 2131166639;

		public static final int video_local = 2131166642;

		public static final int video_remote = 2131166643;

		public static final int video_switch = 2131166644;

		public static final int video_view = 2131166646;

		public static final int view = 2131166647;

		/**
		 * The 19 view_call_ ids are contiguous, 2131166649 to 2131166667, grouped incall_audio,
		 * incall_video, trying.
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
		 * view_dialer_buttons_0 to _9 are 2131166670 to 2131166679, so _0 + 7 is _7. sharp
		 * (2131166680) and star (2131166681) follow as the eleventh and twelfth keys.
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

		public static final int view_pager = 2131166684;

		public static final int viewfinder_view = 2131166687;

		public static final int web_view = 2131166688;

		public static final int webview = 2131166691;

		public static final int whole_back = 2131166697;

		public static final int widget_address_view = 2131166698;

		public static final int winner = 2131166699;

		public static final int winnerTime = 2131166700;

		public static final int work_year_txt = 2131166721;

		public static final int wx_bg_image = 2131166722;

		public static final int wx_chat_bg_image = 2131166723;

		public static final int wx_chat_container = 2131166724;

		public static final int wx_chat_framelayout = 2131166725;

		public static final int wx_checkcode_container = 2131166726;

		public static final int wx_contacts_container = 2131166727;

		public static final int wx_conversation_container = 2131166728;

		public static final int wx_image_pick_container = 2131166729;

		public static final int wx_image_view = 2131166730;

		public static final int wx_image_view_container = 2131166731;

		/**
		 * zoom is the last and highest Id value, 2131166734, which is 1550 above 0x7f070000.
		 */
		public static final int zoom = 2131166734;

	
}



	/**
	 * Drawable2 and Drawable split one ordered sequence. Drawable2 holds 2131099660 to 2131099774
	 * and 2131101231 to 2131101257, and Drawable holds 2131099775 to 2131101230 in between. A
	 * lookup by value must check both classes.
	 */
	public static final class Drawable2 {
		/**
		 * Each _2x variant directly follows its base name here, as add_photo (2131099660) and
		 * add_photo_2x (2131099661) show.
		 */
		public static final int add_photo = 2131099660;

		public static final int add_photo_2x = 2131099661;

		public static final int aliwx_alert_dialog_item_bg = 2131099662;

		public static final int aliwx_arrow = 2131099663;

		public static final int aliwx_as6 = 2131099664;

		public static final int aliwx_at6 = 2131099665;

		public static final int aliwx_audio_unread = 2131099666;

		public static final int aliwx_bg_source = 2131099667;

		public static final int aliwx_blue_button_bg_nor = 2131099668;

		public static final int aliwx_blue_button_bg_p = 2131099669;

		public static final int aliwx_btn_add = 2131099670;

		public static final int aliwx_btn_disable = 2131099671;

		public static final int aliwx_btn_search_bar = 2131099672;

		public static final int aliwx_btn_text_color = 2131099673;

		public static final int aliwx_center_audio_backgroud_from = 2131099674;

		public static final int aliwx_chat_tribe_profile = 2131099675;

		/**
		 * chatfrom_play_01 to _03 and r01 to r03 are 2131099676 to 2131099681. The three
		 * chatto_voice_playing frames follow at 2131099682 to 2131099684.
		 */
		public static final int aliwx_chatfrom_play_01 = 2131099676;

		public static final int aliwx_chatfrom_play_02 = 2131099677;

		public static final int aliwx_chatfrom_play_03 = 2131099678;

		public static final int aliwx_chatfrom_play_r01 = 2131099679;

		public static final int aliwx_chatfrom_play_r02 = 2131099680;

		public static final int aliwx_chatfrom_play_r03 = 2131099681;

		public static final int aliwx_chatto_voice_playing_f1 = 2131099682;

		public static final int aliwx_chatto_voice_playing_f2 = 2131099683;

		public static final int aliwx_chatto_voice_playing_f3 = 2131099684;

		public static final int aliwx_cloud_msg_forget_password = 2131099685;

		public static final int aliwx_cloud_msg_forget_password_normal = 2131099686;

		public static final int aliwx_cloud_msg_forget_password_press = 2131099687;

		public static final int aliwx_column_first_grade_color = 2131099688;

		public static final int aliwx_column_second_grade_color = 2131099689;

		public static final int aliwx_column_third_grade_color = 2131099690;

		/**
		 * Each comment_l drawable has a comment_r twin exactly twelve higher, from comment_l
		 * (2131099691) and comment_r (2131099703) to comment_l_press (2131099700) and
		 * comment_r_press (2131099712). The two comment_middle_ ids sit between the halves.
		 */
		public static final int aliwx_comment_l = 2131099691;

		public static final int aliwx_comment_l_bg = 2131099692;

		public static final int aliwx_comment_l_green = 2131099693;

		public static final int aliwx_comment_l_green_bg = 2131099694;

		public static final int aliwx_comment_l_green_press = 2131099695;

		public static final int aliwx_comment_l_nested = 2131099696;

		public static final int aliwx_comment_l_orange = 2131099697;

		public static final int aliwx_comment_l_orange_bg = 2131099698;

		public static final int aliwx_comment_l_orange_press = 2131099699;

		public static final int aliwx_comment_l_press = 2131099700;

		public static final int aliwx_comment_middle_n = 2131099701;

		public static final int aliwx_comment_middle_p = 2131099702;

		public static final int aliwx_comment_r = 2131099703;

		public static final int aliwx_comment_r_bg = 2131099704;

		public static final int aliwx_comment_r_green = 2131099705;

		public static final int aliwx_comment_r_green_bg = 2131099706;

		public static final int aliwx_comment_r_green_press = 2131099707;

		public static final int aliwx_comment_r_nested = 2131099708;

		public static final int aliwx_comment_r_orange = 2131099709;

		public static final int aliwx_comment_r_orange_bg = 2131099710;

		public static final int aliwx_comment_r_orange_press = 2131099711;

		public static final int aliwx_comment_r_press = 2131099712;

		/**
		 * The common_back_btn_ ids bg, normal, pressed are consecutive, 2131099713 to 2131099715.
		 */
		public static final int aliwx_common_back_btn_bg = 2131099713;

		public static final int aliwx_common_back_btn_normal = 2131099714;

		public static final int aliwx_common_back_btn_pressed = 2131099715;

		public static final int aliwx_common_blue_btn_bg = 2131099716;

		public static final int aliwx_common_check_bg = 2131099717;

		public static final int aliwx_common_checkbox_normal = 2131099718;

		public static final int aliwx_common_checkbox_pressed = 2131099719;

		public static final int aliwx_common_dialog_white_bg = 2131099720;

		public static final int aliwx_common_double_line = 2131099721;

		public static final int aliwx_common_grey_btn_bg = 2131099722;

		public static final int aliwx_common_grey_btn_textcolor = 2131099723;

		public static final int aliwx_common_white_btn_bg = 2131099724;

		public static final int aliwx_commont_title_btn_text = 2131099725;

		public static final int aliwx_default_photo = 2131099726;

		public static final int aliwx_default_photo_right = 2131099727;

		public static final int aliwx_divider = 2131099728;

		public static final int aliwx_editor_more_normal = 2131099729;

		public static final int aliwx_editor_more_pressed = 2131099730;

		public static final int aliwx_empty_head = 2131099731;

		public static final int aliwx_emptystate_fail_image = 2131099732;

		public static final int aliwx_fail_photo_left = 2131099733;

		public static final int aliwx_fail_photo_right = 2131099734;

		public static final int aliwx_friend_item_bg = 2131099735;

		public static final int aliwx_friends_search_icon = 2131099736;

		public static final int aliwx_friends_search_icon_pressed = 2131099737;

		public static final int aliwx_goto_chat_list_bottom_bg = 2131099738;

		public static final int aliwx_goto_chat_list_bottom_icon = 2131099739;

		public static final int aliwx_gray_button_bg_nor = 2131099740;

		public static final int aliwx_gray_button_bg_p = 2131099741;

		public static final int aliwx_head_default = 2131099742;

		/**
		 * The hold_to_speak frames are voice, voice2, voice3, voice4 (2131099743 to 2131099746).
		 * The first has no digit, so a loop building names from 1 to 4 would not find it.
		 */
		public static final int aliwx_hold_to_speak_icon_voice = 2131099743;

		public static final int aliwx_hold_to_speak_icon_voice2 = 2131099744;

		public static final int aliwx_hold_to_speak_icon_voice3 = 2131099745;

		public static final int aliwx_hold_to_speak_icon_voice4 = 2131099746;

		public static final int aliwx_ic_pulltorefresh_arrow = 2131099747;

		public static final int aliwx_icon_rec_tab_select = 2131099748;

		public static final int aliwx_icon_rec_tab_unselect = 2131099749;

		public static final int aliwx_icon_send_tab_select = 2131099750;

		public static final int aliwx_icon_send_tab_unselect = 2131099751;

		public static final int aliwx_image_download_fail_view = 2131099752;

		public static final int aliwx_image_viewer_bg = 2131099753;

		public static final int aliwx_imageviewer_btn_bg_d = 2131099754;

		public static final int aliwx_imageviewer_btn_bg_n = 2131099755;

		public static final int aliwx_img_loading = 2131099756;

		public static final int aliwx_input_status_image = 2131099757;

		public static final int aliwx_input_text_bg = 2131099758;

		public static final int aliwx_loading_progress = 2131099759;

		public static final int aliwx_location_msg_bg = 2131099760;

		public static final int aliwx_msg_unsent = 2131099761;

		public static final int aliwx_my_progress = 2131099762;

		public static final int aliwx_news_background = 2131099763;

		public static final int aliwx_no_network_icn = 2131099764;

		public static final int aliwx_notification_bg = 2131099765;

		public static final int aliwx_photo_group_offline = 2131099766;

		public static final int aliwx_photo_group_online = 2131099767;

		public static final int aliwx_photo_self_offline = 2131099768;

		public static final int aliwx_photo_self_online = 2131099769;

		public static final int aliwx_pic_more_bg = 2131099770;

		public static final int aliwx_picture_select = 2131099771;

		public static final int aliwx_picture_unselect = 2131099772;

		public static final int aliwx_pub_bg_emple = 2131099773;

		/**
		 * The first part of Drawable2 ends here at 2131099774. Drawable continues with the next
		 * value, 2131099775.
		 */
		public static final int aliwx_receive_tab_icon = 2131099774;
        /**
         * Drawable2 resumes at 2131101231, one above Drawable's last field, the base name that
         * this _2x field extends.
         */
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
        public static final int wheel_bg = 2131101250;
        public static final int wheel_val = 2131101251;
        /**
         * The ys_icon_ drawables exist only in _2x form, 2131101252 to 2131101256.
         */
        public static final int ys_icon_camera_2x = 2131101252;
        public static final int ys_icon_infrom_2x = 2131101253;
        public static final int ys_icon_location_2x = 2131101254;
        public static final int ys_icon_micro_2x = 2131101255;
        public static final int ys_icon_picture_2x = 2131101256;
        /**
         * The highest drawable value in either class, 2131101257.
         */
        public static final int yw_1222 = 2131101257;
    
}
// Drawable resource identifiers: constant integers for the app's image and icon assets.

  public static final class Drawable {
    /**
     * Drawable's first value, 2131099775, directly follows the last of the first Drawable2 block.
     */
    public static final int aliwx_record_bg=2131099775;

    public static final int aliwx_record_btn_bg=2131099776;

    public static final int aliwx_record_btn_green_bg=2131099777;

    public static final int aliwx_record_btn_orange_bg=2131099778;

    public static final int aliwx_record_delete=2131099779;

    public static final int aliwx_record_dialog_bg1=2131099780;

    public static final int aliwx_record_dialog_bg2=2131099781;

    public static final int aliwx_record_not_send=2131099782;

    public static final int aliwx_recordbutton_normal_bg=2131099783;

    public static final int aliwx_recordbutton_normal_bg_green=2131099784;

    public static final int aliwx_recordbutton_normal_bg_orange=2131099785;

    /**
     * The recordbutton_ backgrounds come in normal and pressed sets, each with green and orange
     * variants right after the plain one (2131099783 to 2131099788).
     */
    public static final int aliwx_recordbutton_pressed_bg=2131099786;

    public static final int aliwx_recordbutton_pressed_bg_green=2131099787;

    public static final int aliwx_recordbutton_pressed_bg_orange=2131099788;

    public static final int aliwx_refresh_toast_bg=2131099789;

    public static final int aliwx_refresh_toast_failed=2131099790;

    public static final int aliwx_refresh_toast_suc=2131099791;

    public static final int aliwx_reply_bar_album=2131099792;

    public static final int aliwx_reply_bar_album_nor=2131099793;

    public static final int aliwx_reply_bar_album_press=2131099794;

    public static final int aliwx_reply_bar_camera=2131099795;

    public static final int aliwx_reply_bar_camera_nor=2131099796;

    public static final int aliwx_reply_bar_camera_press=2131099797;

    public static final int aliwx_reply_bar_close_normal=2131099798;

    public static final int aliwx_reply_bar_close_pressed=2131099799;

    public static final int aliwx_reply_bar_expand=2131099800;

    public static final int aliwx_reply_bar_expand_normal=2131099801;

    public static final int aliwx_reply_bar_expand_pressed=2131099802;

    public static final int aliwx_reply_bar_face_bg=2131099803;

    public static final int aliwx_reply_bar_face_normal=2131099804;

    public static final int aliwx_reply_bar_face_pressed=2131099805;

    public static final int aliwx_reply_bar_record=2131099806;

    public static final int aliwx_reply_bar_record_normal=2131099807;

    public static final int aliwx_reply_bar_record_pressed=2131099808;

    public static final int aliwx_reply_bar_text_normal=2131099809;

    public static final int aliwx_reply_bar_text_pressed=2131099810;

    public static final int aliwx_room_head_default=2131099811;

    /**
     * The 99 numbered drawables s001 to s099 are consecutive, 2131099812 to 2131099910. In these
     * values s0nn is 2131099812 + (nn - 1), so s050 is 2131099861.
     */
    public static final int aliwx_s001=2131099812;

    public static final int aliwx_s002=2131099813;

    public static final int aliwx_s003=2131099814;

    public static final int aliwx_s004=2131099815;

    public static final int aliwx_s005=2131099816;

    public static final int aliwx_s006=2131099817;

    public static final int aliwx_s007=2131099818;

    public static final int aliwx_s008=2131099819;

    public static final int aliwx_s009=2131099820;

    public static final int aliwx_s010=2131099821;

    public static final int aliwx_s011=2131099822;

    public static final int aliwx_s012=2131099823;

    public static final int aliwx_s013=2131099824;

    public static final int aliwx_s014=2131099825;

    public static final int aliwx_s015=2131099826;

    public static final int aliwx_s016=2131099827;

    public static final int aliwx_s017=2131099828;

    public static final int aliwx_s018=2131099829;

    public static final int aliwx_s019=2131099830;

    public static final int aliwx_s020=2131099831;

    public static final int aliwx_s021=2131099832;

    public static final int aliwx_s022=2131099833;

    public static final int aliwx_s023=2131099834;

    public static final int aliwx_s024=2131099835;

    public static final int aliwx_s025=2131099836;

    public static final int aliwx_s026=2131099837;

    public static final int aliwx_s027=2131099838;

    public static final int aliwx_s028=2131099839;

    public static final int aliwx_s029=2131099840;

    public static final int aliwx_s030=2131099841;

    public static final int aliwx_s031=2131099842;

    public static final int aliwx_s032=2131099843;

    public static final int aliwx_s033=2131099844;

    public static final int aliwx_s034=2131099845;

    public static final int aliwx_s035=2131099846;

    public static final int aliwx_s036=2131099847;

    public static final int aliwx_s037=2131099848;

    public static final int aliwx_s038=2131099849;

    public static final int aliwx_s039=2131099850;

    public static final int aliwx_s040=2131099851;

    public static final int aliwx_s041=2131099852;

    public static final int aliwx_s042=2131099853;

    public static final int aliwx_s043=2131099854;

    public static final int aliwx_s044=2131099855;

    public static final int aliwx_s045=2131099856;

    public static final int aliwx_s046=2131099857;

    public static final int aliwx_s047=2131099858;

    public static final int aliwx_s048=2131099859;

    public static final int aliwx_s049=2131099860;

    public static final int aliwx_s050=2131099861;

    public static final int aliwx_s051=2131099862;

    public static final int aliwx_s052=2131099863;

    public static final int aliwx_s053=2131099864;

    public static final int aliwx_s054=2131099865;

    public static final int aliwx_s055=2131099866;

    public static final int aliwx_s056=2131099867;

    public static final int aliwx_s057=2131099868;

    public static final int aliwx_s058=2131099869;

    public static final int aliwx_s059=2131099870;

    public static final int aliwx_s060=2131099871;

    public static final int aliwx_s061=2131099872;

    public static final int aliwx_s062=2131099873;

    public static final int aliwx_s063=2131099874;

    public static final int aliwx_s064=2131099875;

    public static final int aliwx_s065=2131099876;

    public static final int aliwx_s066=2131099877;

    public static final int aliwx_s067=2131099878;

    public static final int aliwx_s068=2131099879;

    public static final int aliwx_s069=2131099880;

    public static final int aliwx_s070=2131099881;

    public static final int aliwx_s071=2131099882;

    public static final int aliwx_s072=2131099883;

    public static final int aliwx_s073=2131099884;

    public static final int aliwx_s074=2131099885;

    public static final int aliwx_s075=2131099886;

    public static final int aliwx_s076=2131099887;

    public static final int aliwx_s077=2131099888;

    public static final int aliwx_s078=2131099889;

    public static final int aliwx_s079=2131099890;

    public static final int aliwx_s080=2131099891;

    public static final int aliwx_s081=2131099892;

    public static final int aliwx_s082=2131099893;

    public static final int aliwx_s083=2131099894;

    public static final int aliwx_s084=2131099895;

    public static final int aliwx_s085=2131099896;

    public static final int aliwx_s086=2131099897;

    public static final int aliwx_s087=2131099898;

    public static final int aliwx_s088=2131099899;

    public static final int aliwx_s089=2131099900;

    public static final int aliwx_s090=2131099901;

    public static final int aliwx_s091=2131099902;

    public static final int aliwx_s092=2131099903;

    public static final int aliwx_s093=2131099904;

    public static final int aliwx_s094=2131099905;

    public static final int aliwx_s095=2131099906;

    public static final int aliwx_s096=2131099907;

    public static final int aliwx_s097=2131099908;

    public static final int aliwx_s098=2131099909;

    public static final int aliwx_s099=2131099910;

    /**
     * search_icon and its delete_bg, delete_normal, delete_pressed variants take 2131099911 to
     * 2131099914.
     */
    public static final int aliwx_search_icon=2131099911;

    public static final int aliwx_search_icon_delete_bg=2131099912;

    public static final int aliwx_search_icon_delete_normal=2131099913;

    public static final int aliwx_search_icon_delete_pressed=2131099914;

    public static final int aliwx_search_text_bg=2131099915;

    public static final int aliwx_selected=2131099916;

    public static final int aliwx_send_tab_icon=2131099917;

    public static final int aliwx_shanchu_dw=2131099918;

    public static final int aliwx_shanchu_nm=2131099919;

    public static final int aliwx_smily_delete_bg=2131099920;

    public static final int aliwx_smily_tab_bg=2131099921;

    public static final int aliwx_smily_tab_normal=2131099922;

    public static final int aliwx_smily_tab_selected=2131099923;

    public static final int aliwx_smily_text_color=2131099924;

    public static final int aliwx_sysmsgbg=2131099925;

    public static final int aliwx_time_text_view_border=2131099926;

    public static final int aliwx_title_loading_normal=2131099927;

    /**
     * The tooltip_button_ ids first, last and middle each have a _checked form right after them.
     * middle_with_right comes after middle_checked ('c' before 'w').
     */
    public static final int aliwx_tooltip_button=2131099928;

    public static final int aliwx_tooltip_button_first=2131099929;

    public static final int aliwx_tooltip_button_first_checked=2131099930;

    public static final int aliwx_tooltip_button_last=2131099931;

    public static final int aliwx_tooltip_button_last_checked=2131099932;

    public static final int aliwx_tooltip_button_middle=2131099933;

    public static final int aliwx_tooltip_button_middle_checked=2131099934;

    public static final int aliwx_tooltip_button_middle_with_right=2131099935;

    public static final int aliwx_tooltip_icon_f=2131099936;

    public static final int aliwx_tooltip_icon_nf=2131099937;

    public static final int aliwx_tooltip_listview_divider=2131099938;

    public static final int aliwx_tooltip_triangle=2131099939;

    public static final int aliwx_top_delete_bg=2131099940;

    public static final int aliwx_top_delete_normal=2131099941;

    public static final int aliwx_top_delete_pressed=2131099942;

    public static final int aliwx_topbar_at_icon_new=2131099943;

    public static final int aliwx_topbar_icon_download_bg=2131099944;

    public static final int aliwx_topbar_icon_download_nor=2131099945;

    public static final int aliwx_topbar_icon_download_pre=2131099946;

    public static final int aliwx_topbar_icon_message_bg=2131099947;

    public static final int aliwx_topbar_icon_message_nor=2131099948;

    public static final int aliwx_topbar_icon_message_pre=2131099949;

    public static final int aliwx_topbar_icon_new=2131099950;

    public static final int aliwx_trade_focus_bg=2131099951;

    public static final int aliwx_transparent_button_bg_n=2131099952;

    public static final int aliwx_tribe_at_icon=2131099953;

    public static final int aliwx_tribe_at_icon_black=2131099954;

    public static final int aliwx_tribe_head_default=2131099955;

    public static final int aliwx_unread_goto_chat_list_bottom_bg=2131099956;

    public static final int aliwx_unread_hint=2131099957;

    public static final int aliwx_unselected=2131099958;

    public static final int aliwx_weitao_msg_bg=2131099959;

    public static final int aliwx_wq_common_green_btn_bg=2131099960;

    public static final int aliwx_wq_common_grey_btn_bg=2131099961;

    /**
     * arrow_forward_blue jumps to 2131099970, nine above the previous field (2131099961).
     */
    public static final int arrow_forward_blue=2131099970;

    public static final int arrow_forward_gray=2131099971;

    public static final int arrow_forward_light=2131099972;

    public static final int back_blue_2x=2131099976;

    public static final int back_indicator_gray=2131099977;

    public static final int back_indicator_gray_2x=2131099978;

    /**
     * bg_btn is a prefix of its eight variants, which follow at 2131099980 to 2131099987, ending
     * with page_prev and right.
     */
    public static final int bg_btn=2131099979;

    public static final int bg_btn_blue=2131099980;

    public static final int bg_btn_bottom=2131099981;

    public static final int bg_btn_gray=2131099982;

    public static final int bg_btn_left=2131099983;

    public static final int bg_btn_orange=2131099984;

    public static final int bg_btn_page_next=2131099985;

    public static final int bg_btn_page_prev=2131099986;

    public static final int bg_btn_right=2131099987;

    public static final int bg_btn_ring_orange=2131099988;

    /**
     * bg_circle_blue, grey and red are consecutive, 2131099989 to 2131099991.
     */
    public static final int bg_circle_blue=2131099989;

    public static final int bg_circle_grey=2131099990;

    public static final int bg_circle_red=2131099991;

    public static final int bg_corner=2131099992;

    public static final int bg_corner_orange=2131099993;

    public static final int bg_corner_stroke=2131099994;

    public static final int bg_corner_white=2131099995;

    public static final int bg_edittext_round=2131099996;

    public static final int bg_edittext_round_blue=2131099997;

    public static final int bg_edittext_round_selector=2131099998;

    public static final int bg_gray_white=2131099999;

    public static final int bg_lesson_smallq_alert=2131100000;

    public static final int bg_lesson_smallq_alert_large=2131100001;

    public static final int bg_lesson_smallq_alert_title=2131100002;

    public static final int bg_message_received=2131100003;

    public static final int bg_message_sent=2131100004;

    public static final int bg_month_view_grid=2131100005;

    public static final int bg_month_view_item=2131100006;

    public static final int bg_popup_selection=2131100007;

    public static final int bg_reader_shape_status=2131100008;

    public static final int bg_ring_gray=2131100009;

    public static final int bg_ring_orange=2131100010;

    public static final int bg_round_bottom=2131100011;

    public static final int bg_round_left=2131100012;

    public static final int bg_round_right=2131100013;

    public static final int bg_round_top=2131100014;

    public static final int bg_round_white=2131100015;

    public static final int bg_seekbar=2131100016;

    public static final int bg_stroke_fill=2131100017;

    public static final int bg_white_gray_selector=2131100019;

    public static final int birth_praise_bottom=2131100023;

    public static final int birth_praise_top=2131100024;

    public static final int blue_indicator_2x=2131100026;

    public static final int book_default=2131100028;

    /**
     * The btn_blue drawables run blue, selector, solid, solid_click, solid_unable, stroke,
     * stroke_small (2131100030 to 2131100036) in spelling order.
     */
    public static final int btn_blue=2131100030;

    public static final int btn_blue_selector=2131100031;

    public static final int btn_blue_solid=2131100032;

    public static final int btn_blue_solid_click=2131100033;

    public static final int btn_blue_solid_unable=2131100034;

    public static final int btn_blue_stroke=2131100035;

    public static final int btn_blue_stroke_small=2131100036;

    public static final int btn_gray=2131100037;

    public static final int btn_gray_solid=2131100038;

    public static final int btn_gray_stroke=2131100039;

    public static final int btn_gray_stroke_click=2131100040;

    public static final int btn_gray_stroke_small=2131100041;

    public static final int btn_lesson_open_green_stroke=2131100042;

    public static final int btn_orange_selector=2131100043;

    public static final int btn_orange_solid=2131100044;

    public static final int btn_orange_solid_click=2131100045;

    public static final int btn_orange_stroke=2131100046;

    public static final int btn_yellow_stroke_small=2131100047;

    public static final int button=2131100048;

    public static final int button_2x=2131100049;

    public static final int close=2131100051;

    public static final int cloud_1=2131100052;

    public static final int cloud_2=2131100053;

    public static final int color_tab_text=2131100054;

    public static final int color_text=2131100055;

    public static final int com_taobao_tae_sdk_root_cer=2131100056;

    public static final int com_taobao_tae_sdk_simple_toast_bg=2131100057;

    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_addpicture=2131100058;

    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_delete_drawable=2131100059;

    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_rounded_edittext=2131100060;

    public static final int com_taobao_tae_sdk_web_view_menu_item_bg=2131100061;

    public static final int com_taobao_tae_sdk_web_view_title_bar_back=2131100062;

    public static final int com_taobao_tae_sdk_web_view_title_bar_close=2131100063;

    public static final int com_taobao_tae_sdk_web_view_title_bar_more=2131100064;

    public static final int corner_retangle_blue=2131100065;

    public static final int corner_retangle_gray=2131100066;

    /**
     * dash (2131100074) and dash_q (2131100076) skip one value. dash_repeat and dash_repeat_q are
     * then adjacent at 2131100077 and 2131100078.
     */
    public static final int dash=2131100074;

    public static final int dash_q=2131100076;

    public static final int dash_repeat=2131100077;

    public static final int dash_repeat_q=2131100078;

    public static final int default_ptr_flip=2131100081;

    public static final int default_ptr_rotate=2131100082;

    public static final int dialog_body_round=2131100083;

    public static final int dialog_body_round_white=2131100084;

    public static final int dialog_end_round=2131100085;

    public static final int dialog_header_round=2131100086;

    public static final int divider_padding=2131100087;

    public static final int dot=2131100088;

    /**
     * fault_knowledge jumps to 2131100196, 108 above dot (2131100088).
     */
    public static final int fault_knowledge=2131100196;

    public static final int fault_knowledge_2x=2131100197;

    public static final int gift_default=2131100199;

    public static final int guide_login_2x=2131100202;

    public static final int guide_reg_bottom_2x=2131100206;

    public static final int guide_reg_top_2x=2131100207;

    /**
     * The ic_ drawables run from 2131100211 to 2131100472. Within a tool, the normal state always
     * precedes pressed because 'n' sorts before 'p'.
     */
    public static final int ic_alarm_2x=2131100211;

    public static final int ic_alarm_circle_2x=2131100212;

    public static final int ic_avatar_hat_template=2131100214;

    public static final int ic_board_image_downloading=2131100215;

    public static final int ic_board_image_downloading_src=2131100216;

    public static final int ic_btn_close=2131100217;

    public static final int ic_btn_send=2131100218;

    public static final int ic_device_info_popup_bottom=2131100220;

    public static final int ic_device_info_popup_left=2131100221;

    public static final int ic_device_info_popup_right=2131100222;

    public static final int ic_device_info_popup_top=2131100223;

    public static final int ic_file_downloaded=2131100224;

    public static final int ic_file_downloading=2131100225;

    public static final int ic_file_to_download=2131100226;

    public static final int ic_flower=2131100227;

    public static final int ic_head_round=2131100228;

    public static final int ic_head_teacher=2131100229;

    public static final int ic_image_cancel=2131100230;

    public static final int ic_image_grid_default=2131100231;

    public static final int ic_image_ok=2131100232;

    public static final int ic_launcher=2131100233;

    public static final int ic_lesson_open_bg=2131100234;

    public static final int ic_lesson_open_close=2131100235;

    public static final int ic_lesson_open_handoff=2131100236;

    public static final int ic_lesson_open_handup_normal=2131100237;

    public static final int ic_lesson_open_handup_pressed=2131100238;

    public static final int ic_lesson_open_tab_chat_normal=2131100239;

    public static final int ic_lesson_open_tab_chat_pressed=2131100240;

    public static final int ic_lesson_open_tab_message=2131100241;

    public static final int ic_lesson_open_tab_message_normal=2131100242;

    public static final int ic_lesson_open_tab_message_pressed=2131100243;

    public static final int ic_lesson_open_tab_online=2131100244;

    public static final int ic_lesson_open_tab_online_normal=2131100245;

    public static final int ic_lesson_open_tab_online_pressed=2131100246;

    public static final int ic_lesson_open_tab_toggle_hide=2131100247;

    public static final int ic_lesson_open_tab_toggle_show=2131100248;

    /**
     * The ic_lesson_open_tool_ camera, eraser, image and pen ids (2131100249 to 2131100256) have
     * counterparts in the ic_lesson_small_tool_ group exactly 40 higher in these values.
     */
    public static final int ic_lesson_open_tool_camera_normal=2131100249;

    public static final int ic_lesson_open_tool_camera_pressed=2131100250;

    public static final int ic_lesson_open_tool_eraser_normal=2131100251;

    public static final int ic_lesson_open_tool_eraser_pressed=2131100252;

    public static final int ic_lesson_open_tool_image_normal=2131100253;

    public static final int ic_lesson_open_tool_image_pressed=2131100254;

    public static final int ic_lesson_open_tool_pen_normal=2131100255;

    public static final int ic_lesson_open_tool_pen_pressed=2131100256;

    public static final int ic_lesson_open_tool_toogle_hide=2131100257;

    public static final int ic_lesson_open_tool_toogle_show=2131100258;

    public static final int ic_lesson_small_banner_orange=2131100259;

    public static final int ic_lesson_small_banner_red=2131100260;

    public static final int ic_lesson_small_bg=2131100261;

    public static final int ic_lesson_small_check_passing=2131100262;

    public static final int ic_lesson_small_check_result=2131100263;

    public static final int ic_lesson_small_check_start=2131100264;

    public static final int ic_lesson_small_check_target=2131100265;

    public static final int ic_lesson_small_choice=2131100266;

    public static final int ic_lesson_small_choice_status_correct=2131100267;

    public static final int ic_lesson_small_choice_status_error=2131100268;

    public static final int ic_lesson_small_choice_status_wait=2131100269;

    public static final int ic_lesson_small_clock=2131100270;

    public static final int ic_lesson_small_close=2131100271;

    public static final int ic_lesson_small_crown=2131100272;

    public static final int ic_lesson_small_good=2131100273;

    public static final int ic_lesson_small_handoff=2131100274;

    public static final int ic_lesson_small_handup_normal=2131100275;

    public static final int ic_lesson_small_handup_pressed=2131100276;

    public static final int ic_lesson_small_like=2131100277;

    public static final int ic_lesson_small_race_start=2131100278;

    public static final int ic_lesson_small_race_status_correct=2131100279;

    public static final int ic_lesson_small_race_status_error=2131100280;

    public static final int ic_lesson_small_race_status_wait=2131100281;

    public static final int ic_lesson_small_race_status_winner=2131100282;

    public static final int ic_lesson_small_splitter_left=2131100283;

    public static final int ic_lesson_small_splitter_right=2131100284;

    public static final int ic_lesson_small_tab_message=2131100285;

    public static final int ic_lesson_small_tab_online=2131100286;

    public static final int ic_lesson_small_tab_toggle_hide=2131100287;

    public static final int ic_lesson_small_tab_toggle_show=2131100288;

    public static final int ic_lesson_small_tool_camera_normal=2131100289;

    public static final int ic_lesson_small_tool_camera_pressed=2131100290;

    public static final int ic_lesson_small_tool_eraser_normal=2131100291;

    public static final int ic_lesson_small_tool_eraser_pressed=2131100292;

    public static final int ic_lesson_small_tool_image_normal=2131100293;

    public static final int ic_lesson_small_tool_image_pressed=2131100294;

    public static final int ic_lesson_small_tool_pen_normal=2131100295;

    public static final int ic_lesson_small_tool_pen_pressed=2131100296;

    /**
     * The small-tool toggle hide id, 2131100297; its show twin follows at 2131100298 under the
     * existing note.
     */
    public static final int ic_lesson_small_tool_toogle_hide=2131100297;

      // drawable 类的资源id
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
    /**
     * Each ic_lesson_smallq_ button is a triple of base, _normal and _pressed on consecutive
     * values. btn_cancel is 2131100312 to 2131100314, and the pattern holds through hand_up at
     * 2131100336 to 2131100338.
     */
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
    /**
     * The help triple is split. help is 2131100339, but its three sub-button triples sort before
     * help_normal ('a', 'd', 'e' before 'n'), so help_normal is help + 10 (2131100349), not help +
     * 1.
     */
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
    /**
     * The ic_quality_ ids have gaps at 2131100385, 2131100390, 2131100391, 2131100395 and
     * 2131100399. The blue, green, orange triple of each level is consecutive, but the levels are
     * not evenly spaced.
     */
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
    /**
     * Each ic_wb_ tool with lo and ls variants lists base, lo, ls on consecutive values, as with
     * camera at 2131100424 to 2131100426, because 'o' sorts before 's'.
     */
    public static final int ic_wb_camera = 2131100424;
    public static final int ic_wb_camera_lo = 2131100425;
    public static final int ic_wb_camera_ls = 2131100426;
    /**
     * ic_wb_clear is followed by disabled, normal and pressed (2131100428 to 2131100430),
     * alphabetical by state name.
     */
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
    /**
     * ic_wb_pen_size_1 to _6 are consecutive, 2131100450 to 2131100455, so size_1 + 5 is size_6.
     */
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
    /**
     * The eight ic_wd_icon_ drawables are contiguous, 2131100465 to 2131100472.
     */
    public static final int ic_wd_icon_check = 2131100465;
    public static final int ic_wd_icon_class = 2131100466;
    public static final int ic_wd_icon_courseware = 2131100467;
    public static final int ic_wd_icon_message = 2131100468;
    public static final int ic_wd_icon_order = 2131100469;
    public static final int ic_wd_icon_shop = 2131100470;
    public static final int ic_wd_icon_video = 2131100471;
    public static final int ic_wd_icon_work = 2131100472;
    /**
     * The icon_ drawables are sparse, for example icon_arrowhead_2x at 2131100485 right after
     * 2131100476, so none of them can be reached from another by offset.
     */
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
    /**
     * The no_*_blue drawables take 2131100645 to 2131100653. Only the first has a non-_2x form.
     */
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
    /**
     * spliter_left jumps to 2131101080, 356 above shape_splitter_dot. This is the widest gap in
     * Drawable.
     */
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
    public static final int tae_sdk_login_qr_title_corner = 2131101128;
    public static final int take_test_photo = 2131101129;
    public static final int take_test_photo_2x = 2131101130;
    public static final int two_dimentional_code_2x = 2131101133;
    public static final int w = 2131101134;
    public static final int wb_arrow_default = 2131101135;
    public static final int wb_arrow_disabled = 2131101136;
    public static final int wb_arrow_selected = 2131101137;
    /**
     * Each wb_brush_ size has default, disabled and selected ids in that order, three apart from
     * the next size. brush_26_default is 2131101138 + 3*5 = 2131101153 because 26 is the sixth
     * size listed, not because of the number 26.
     */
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
    /**
     * The wb_ tool states are alphabetical within each tool: default before disabled before
     * pressed or selected.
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
     * Each wd_icon_ group lists base, _2x, _2x_press, _empty, _empty_2x on five consecutive
     * values, as check does at 2131101201 to 2131101205. giift_empty and the good_ groups have
     * only two variants each.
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
    /**
     * The order group's first four variants are here (2131101227 to 2131101230), and its fifth,
     * order_empty_2x, is in Drawable2 at 2131101231.
     */
    public static final int wd_icon_order = 2131101227;
    public static final int wd_icon_order_2x = 2131101228;
    public static final int wd_icon_order_2x_press = 2131101229;
    public static final int wd_icon_order_empty = 2131101230;
  
}

// Resource identifier constants, grouped by resource type.

    /**
     * 尺寸
     */
    public static final class Dimen {
        /**
         * Dimen values start at 2131034112 and rise to 2131034384. The fields of this class
         * identify dimensions; they are not pixel counts.
         */
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
        /**
         * The 59 fields from here to 2131034172 share one prefix and are contiguous.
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
         * The font_*_grade dimensions are alphabetical. first is 2131034133, fourth 2131034134,
         * second 2131034135, third 2131034136 and top 2131034137, so numeric order does not rank
         * the sizes.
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
        /**
         * The avatar_ sizes large, largex, medium, small, smallx and width (2131034174 to
         * 2131034179) are in spelling order. The ids say nothing about which dimension is bigger.
         */
        public static final int avatar_large = 2131034174;
        public static final int avatar_largex = 2131034175;
        public static final int avatar_medium = 2131034176;
        public static final int avatar_small = 2131034177;
        public static final int avatar_smallx = 2131034178;
        public static final int avatar_width = 2131034179;
        public static final int book_height = 2131034181;
        public static final int book_width = 2131034182;
        public static final int border_height = 2131034183;
        public static final int border_width = 2131034184;
        public static final int bottom_height = 2131034185;
        public static final int btn_height = 2131034186;
        public static final int btn_width = 2131034187;
        public static final int chart_height = 2131034188;
        /**
         * The fifteen common_margin_ ids (2131034189 to 2131034203) are alphabetical, from huge
         * through mini to xxxxlarge. Comparing the ids cannot rank the margins.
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
         * The common_text_size_ ids large, medium, mini, small, smallx, xlarge, xxlarge are
         * likewise in spelling order, 2131034204 to 2131034210.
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
        public static final int gridview_margin = 2131034231;
        public static final int guide_btn_height = 2131034232;
        public static final int guide_btn_width = 2131034233;
        public static final int header_footer_left_right_padding = 2131034234;
        public static final int header_footer_top_bottom_padding = 2131034235;
        public static final int header_height = 2131034236;
        public static final int header_img_height = 2131034237;
        public static final int header_img_width = 2131034238;
        public static final int img_height = 2131034241;
        public static final int img_width = 2131034242;
        public static final int indicator_corner_radius = 2131034243;
        public static final int indicator_internal_padding = 2131034244;
        public static final int indicator_right_padding = 2131034245;
        public static final int like_anim_size = 2131034246;
        public static final int month_day_height = 2131034254;
        public static final int open_bottom_height = 2131034255;
        public static final int open_right_width = 2131034256;
        public static final int paper_img_height = 2131034259;
        public static final int paper_img_width = 2131034260;
        public static final int quiz_select_img = 2131034263;
        public static final int reader_bar_size = 2131034264;
        public static final int recommend_view_height = 2131034265;
        public static final int red_dot = 2131034266;
        public static final int rotation_img_height = 2131034268;
        public static final int rotation_img_margin = 2131034269;
        public static final int rotation_img_width = 2131034270;
        public static final int schedule_tab_height = 2131034275;
        public static final int schedule_title_height = 2131034276;
        public static final int schedule_title_width = 2131034277;
        public static final int schedule_week_event_dot_y_off = 2131034278;
        public static final int select_dialog_width = 2131034279;
        /**
         * The ten smallq_ dimensions are contiguous, 2131034280 to 2131034289.
         */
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
         * tab_head_height jumps to 2131034367, 78 above smallq_teacher_size.
         */
        public static final int tab_head_height = 2131034367;
        public static final int toolbar_top_height = 2131034368;
        /**
         * The thirteen video_panel_ dimensions are contiguous, 2131034371 to 2131034383.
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
         * The highest Dimen value, 2131034384.
         */
        public static final int ygrid_view_height = 2131034384;
    }
    /**
     * 颜色
     */
    public static final class Color2 {
        /**
         * Color2 values start at 2130968576. The 65 fields with this prefix run to 2130968640 with
         * no gap.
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
        /**
         * The first, second, third and top grade colors are scattered (2130968600, 2130968614,
         * 2130968626, 2130968631) because other names sort between them.
         */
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
        /**
         * The six bg_color_ ids are consecutive, 2130968642 to 2130968647. 2130968641 is skipped
         * just before them.
         */
        public static final int bg_color_blue = 2130968642;
        public static final int bg_color_gray = 2130968643;
        public static final int bg_color_green = 2130968644;
        public static final int bg_color_light_gray = 2130968645;
        public static final int bg_color_red = 2130968646;
        public static final int bg_color_white = 2130968647;
        public static final int bg_gray_f5 = 2130968648;
        public static final int bg_progress = 2130968649;
        /**
         * black and black_a80 are adjacent. The white alpha variants further down follow the same
         * base-then-suffix order.
         */
        public static final int black = 2130968650;
        public static final int black_a80 = 2130968651;
        public static final int blue = 2130968652;
        public static final int blue_gray = 2130968653;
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
        public static final int dialog_body = 2130968668;
        public static final int dialog_content = 2130968669;
        public static final int dialog_end = 2130968670;
        public static final int dialog_head = 2130968671;
        public static final int encode_view = 2130968672;
        /**
         * event_color_01 to _04 are 2130968673 to 2130968676, so event_color_01 + 3 is _04. But
         * _01 + 4 is event_color_blue, since the named colors follow the numbered ones.
         */
        public static final int event_color_01 = 2130968673;
        public static final int event_color_02 = 2130968674;
        public static final int event_color_03 = 2130968675;
        public static final int event_color_04 = 2130968676;
        public static final int event_color_blue = 2130968677;
        public static final int event_color_gray = 2130968678;
        public static final int event_color_red = 2130968679;
        public static final int gray = 2130968680;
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
        /**
         * spliter jumps to 2130968773, 77 above selector_yellow_white.
         */
        public static final int spliter = 2130968773;
        public static final int status_text = 2130968774;
        public static final int tab_head = 2130968775;
        public static final int tae_sdk_login_qr_colors_highlight = 2130968776;
        /**
         * The ten text_color_ ids are contiguous, 2130968777 to 2130968786, with each _a90 variant
         * right after its base.
         */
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
         * white and white_a19, a50, a90, a95 are consecutive (2130968794 to 2130968798). Their
         * order follows the digit text, not the alpha amount.
         */
        public static final int white = 2130968794;
        public static final int white_a19 = 2130968795;
        public static final int white_a50 = 2130968796;
        public static final int white_a90 = 2130968797;
        public static final int white_a95 = 2130968798;
        /**
         * The highest Color2 value, 2130968799.
         */
        public static final int yellow = 2130968799;
    }

    /**
     * 属性
     */
    public static final class Layout2 {
        /**
         * Layout2 holds thirty consecutive values, 2130903040 to 2130903069, in a range below
         * Color2's.
         */
        public static final int aliwx_bg_color = 2130903040;
        public static final int aliwx_chatbottom_bg = 2130903041;
        public static final int aliwx_chatbottom_expand = 2130903042;
        public static final int aliwx_chatbottom_record = 2130903043;
        public static final int aliwx_chatbottom_smily = 2130903044;
        /**
         * Each textcolor field here is directly followed by its textsize field: left at 2130903045
         * and 2130903046, right at 2130903047 and 2130903048.
         */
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
        public static final int aliwx_divider_color = 2130903058;
        public static final int aliwx_divider_height = 2130903059;
        public static final int aliwx_record_btn_bg = 2130903060;
        public static final int aliwx_title_backgroud = 2130903061;
        public static final int aliwx_title_left_icon = 2130903062;
        public static final int aliwx_title_left_text = 2130903063;
        public static final int aliwx_title_left_textcolor = 2130903064;
        public static final int aliwx_title_left_textsize = 2130903065;
        /**
         * The left and right button visibility ids are adjacent, 2130903066 and 2130903067.
         */
        public static final int aliwx_title_leftbutton_visible = 2130903066;
        public static final int aliwx_title_rightbutton_visible = 2130903067;
        public static final int aliwx_title_textcolor = 2130903068;
        public static final int aliwx_title_textsize = 2130903069;
    }
    /**
     * 数组
     */
    public static final class Strings {
        /**
         * Strings holds fourteen consecutive values, 2130837504 to 2130837517. Its unsuffixed
         * names correspond by name to numbered StringIds fields, but the numbers are separate.
         */
        public static final int confirm_string_cancel = 2130837504;
        public static final int confirm_string_ok = 2130837505;
        /**
         * default_smiley_names and default_smiley_texts precede smiley_names and smiley_texts,
         * since 'd' sorts before 's'; names precede texts within each pair.
         */
        public static final int default_smiley_names = 2130837506;
        public static final int default_smiley_texts = 2130837507;
        public static final int grades = 2130837508;
        /**
         * These six fields share names with the StringIds triples lesson_string_*_0 to _2. For
         * example lesson_string_audio_offline_error here is 2130837509, while its _0 counterpart
         * is 2131428310.
         */
        public static final int lesson_string_audio_offline_error = 2130837509;
        public static final int lesson_string_audio_register_error = 2130837510;
        public static final int lesson_string_draw_offline_error = 2130837511;
        public static final int lesson_string_draw_register_error = 2130837512;
        public static final int lesson_string_room_enter_error = 2130837513;
        public static final int lesson_string_teacher_left = 2130837514;
        public static final int settingAutority = 2130837515;
        public static final int smiley_names = 2130837516;
        public static final int smiley_texts = 2130837517;
    }

    /**
     * 动画
     */

    public static final class Anim {
        /**
         * Anim holds the lowest values of all the classes, starting at 2130771968. Each in/out
         * pair is adjacent, with in first, as in the first two fields.
         */
        public static final int aliwx_alpha_fade_in = 2130771968;
        public static final int aliwx_alpha_fade_out = 2130771969;
        public static final int aliwx_menu_in = 2130771970;
        public static final int aliwx_menu_out = 2130771971;
        public static final int aliwx_slide_left_in = 2130771972;
        public static final int aliwx_slide_left_out = 2130771973;
        public static final int aliwx_slide_right_in = 2130771974;
        public static final int aliwx_slide_right_out = 2130771975;
        /**
         * fade_out is 2130771977, so 2130771976 is skipped after the last prefixed animation.
         */
        public static final int fade_out = 2130771977;
        public static final int popup_window_in = 2130771978;
        public static final int popup_window_out = 2130771979;
        /**
         * scale jumps to 2130771984, five above popup_window_out. scale_like follows directly as
         * its extension.
         */
        public static final int scale = 2130771984;
        public static final int scale_like = 2130771985;
        /**
         * The four slide_ ids are consecutive, 2130771986 to 2130771989, with in_from before
         * out_to and bottom before top.
         */
        public static final int slide_in_from_bottom = 2130771986;
        public static final int slide_in_from_top = 2130771987;
        public static final int slide_out_to_bottom = 2130771988;
        public static final int slide_out_to_top = 2130771989;
    }
}
