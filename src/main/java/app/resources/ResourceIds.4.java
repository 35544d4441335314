package app.resources;

/**
 * Generated resource ids, grouped into nested classes by resource type.
 */
public final class ResourceIds {

    /**
     * Layout ids. Every value follows the Android resource id layout 0xPPTTEEEE: package byte
     * 0x7f, type byte 0x09 for this class, and a 16-bit entry index. For example, activity_main =
     * 0x7f090015 splits into package 0x7f, type 0x09 and entry 0x0015 (21). The fields are static
     * final ints set from literals, so they are compile-time constants that javac copies into
     * every class that reads them. A changed value here reaches a caller only after that caller is
     * recompiled as well.
     */
    public static final class Layout3 {
        /**
         * Entry indices rise in the same order as the names, and the names are sorted by character
         * code, so account_bg takes index 0x0000. Keeping the list in that order makes a value
         * that breaks the sequence stand out.
         */
        public static final int account_bg = 0x7f090000;
        public static final int activity_account_main = 0x7f090001;
        /**
         * Indices are not consecutive: activity_account_main is 0x0001 and this field is 0x0003.
         * Code must refer to each id by name. Adding 1 to an id, or looping from the first value
         * to the last, reaches numbers that no field here holds.
         */
        public static final int activity_advertise = 0x7f090003;
        public static final int activity_capture = 0x7f090004;
        public static final int activity_capture_img = 0x7f090005;
        public static final int activity_demo_im = 0x7f090007;
        /**
         * A name that is a prefix of another sorts first, so activity_demo_im gets 0x0007 and
         * activity_demo_ims gets 0x0008.
         */
        public static final int activity_demo_ims = 0x7f090008;
        public static final int activity_demo_lesson = 0x7f090009;
        public static final int activity_demo_scale = 0x7f09000a;
        public static final int activity_freader = 0x7f09000b;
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
        /**
         * aliwx_image_view (0x0043) comes before aliwx_imageview (0x0044) because '_' (0x5f) is
         * lower than 'v' (0x76). aliwx_imageviewer follows at 0x0045 because it extends
         * aliwx_imageview.
         */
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
         * The same name, answer_sheet, is also declared in Id, with 0x7f070051. The two values
         * never clash because the type byte differs (0x09 here, 0x07 there), so the enclosing
         * class name is what selects the resource.
         */
        public static final int answer_sheet = 0x7f090071;
        public static final int avatar_item = 0x7f090072;
        public static final int avatar_item_horizontal = 0x7f090074;
        public static final int avatar_item_horizontal_answer = 0x7f090075;
        public static final int avatar_item_horizontal_small = 0x7f090076;
        public static final int avatar_item_large = 0x7f090077;
        public static final int avatar_item_lesson_smallq = 0x7f090079;
        public static final int avatar_item_mini = 0x7f09007a;
        public static final int avatar_item_small = 0x7f09007b;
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
        public static final int dialog_web_view = 0x7f0900d6;
        public static final int dialog_web_view_quiz = 0x7f0900d8;
        public static final int dialog_webview = 0x7f0900d9;
        public static final int dialog_webview_full = 0x7f0900da;
        public static final int downloading_view = 0x7f0900db;
        public static final int empty_view = 0x7f0900dc;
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
        public static final int grid_view = 0x7f0900ff;
        public static final int image_txt_item = 0x7f090100;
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
        public static final int lesson_tab_open = 0x7f09012b;
        public static final int lesson_tab_open_old = 0x7f09012c;
        public static final int lesson_tab_small = 0x7f09012d;
        public static final int media_player_controler = 0x7f09012e;
        public static final int media_player_controler_container = 0x7f09012f;
        public static final int page_turner = 0x7f090134;
        public static final int pic_locate_view = 0x7f090135;
        public static final int popup_anim = 0x7f090136;
        public static final int popup_anim_ex = 0x7f090137;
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
         * The index steps from 0x014e (select_media_bucket_item) to 0x0193, a jump of 69, yet
         * value order still follows name order. The distance between two ids says nothing about
         * how many names lie between them.
         */
        public static final int splash_view = 0x7f090193;
        public static final int splash_view_simple = 0x7f090194;
        public static final int static_view_pager = 0x7f090195;
        public static final int tabbar_item = 0x7f090196;
        public static final int tae_sdk_login_qr_activity_layout = 0x7f090197;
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
         * This is the highest index in this class: 0x01bf, which is 447. The 16-bit entry field
         * allows up to 0xffff, so many more entries fit before the index would need more than its
         * 16 bits.
         */
        public static final int widget_version_radio_group = 0x7f0901bf;
    }

    /**
     * Ids in this class use type byte 0x08. The six entries run from 0x0000 to 0x0005 without a
     * gap, but the rule from Layout3 still applies: refer to them by name, not by offset. Each
     * field is a key, not the value it names. Used directly as a number,
     * aliwx_max_chat_inputtext_lines reads as 0x7f080000, which is 2131230720.
     */
    public static final class IntValues {
        public static final int aliwx_max_chat_inputtext_lines = 0x7f080000;
        public static final int aliwx_max_chatting_word_length = 0x7f080001;
        public static final int aliwx_max_gif_in_wifi_size = 0x7f080002;
        public static final int aliwx_max_gif_not_wifi_size = 0x7f080003;
        public static final int aliwx_once_read_msg_size = 0x7f080004;
        public static final int aliwx_visible = 0x7f080005;
    }

    /**
     * Ids in this class use type byte 0x07, the lowest of the three here. So every value in this
     * class is below every IntValues value (0x7f08....), and those are below every Layout3 value
     * (0x7f09....). All three classes stay positive as Java ints because the top byte 0x7f leaves
     * the sign bit clear.
     */
    public static final class Id {
        /**
         * Names compare by character code, so upper-case initials sort first. CropOverlayView,
         * ImageView_image and the two PullToRefresh names take indices 0x0000 to 0x0003, ahead of
         * a_ll at 0x0004. Between those two, PullToRefreshExpandableListViewID comes first because
         * 'E' is lower than 'L'.
         */
        public static final int CropOverlayView = 0x7f070000;
        public static final int ImageView_image = 0x7f070001;
        public static final int PullToRefreshExpandableListViewID = 0x7f070002;
        public static final int PullToRefreshListViewID = 0x7f070003;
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
        /**
         * alertTitle sits between album_pic and the aliwx names because its third letter 'e' falls
         * between 'b' and 'i'. Mixed case does not change where a name lands once its leading
         * characters already differ.
         */
        public static final int alertTitle = 0x7f070017;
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
        public static final int all = 0x7f07004c;
        public static final int analy_rtx = 0x7f07004d;
        public static final int answer = 0x7f07004e;
        public static final int answer_grid = 0x7f07004f;
        public static final int answer_list = 0x7f070050;
        /**
         * Layout3 also declares answer_sheet, with a different value. If both nested classes are
         * brought in by static on-demand imports, a bare answer_sheet is ambiguous and will not
         * compile, so qualify it with the class name.
         */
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
         * This is the last entry in this class, index 0x008f (143). Like every field in this file
         * it is a constant expression, so it can serve as a switch case label. Two labels with the
         * same value in one switch would fail to compile, and the distinct type bytes and indices
         * keep any two fields here from sharing a value.
         */
        public static final int bottom_splitter = 0x7f07008f;
    }

}
