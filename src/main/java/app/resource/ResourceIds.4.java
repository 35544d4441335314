package app.resource;

/**
 * Two groups of int IDs, one per nested class. Every value is a compile-time constant, so Java
 * copies it into each class that reads it. Changing a number here has no effect on those classes
 * until they are recompiled too. The same constant-ness lets these fields be used as switch case
 * labels.
 */
public final class ResourceIds {

    /**
     * Every assigned value here shares the high half 0x7f09. The low 16 bits form an entry index
     * that rises in the same order as the field names. Entries must stay unique, and the type byte
     * 0x09 must stay distinct from the 0x07 used in Id so values never clash between the two
     * groups.
     */
    public static final class Layout2 {
        /**
         * 0x7f090000 is 2131296256 in decimal, which is how it appears if printed as a plain int.
         * The top byte 0x7f is below 0x80, so all values in this class stay positive.
         */
        public static final int account_bg = 0x7f090000;
        public static final int activity_account_main = 0x7f090001;
        /**
         * The index here jumps from 0x0001 to 0x0003, so indexes are not contiguous. Never reach
         * the next layout by adding 1 to a neighbour. Refer to each field by name.
         */
        public static final int activity_advertise = 0x7f090003;
        public static final int activity_capture = 0x7f090004;
        public static final int activity_capture_img = 0x7f090005;
        public static final int activity_demo_im = 0x7f090007;
        public static final int activity_demo_ims = 0x7f090008;
        public static final int activity_demo_lesson = 0x7f090009;
        public static final int activity_demo_scale = 0x7f09000a;
        public static final int activity_freader = 0x7f09000b;
        /**
         * activity_lesson (0x000d), activity_lesson_open (0x000e) and activity_lesson_open_old
         * (0x000f) happen to be consecutive. The next one, activity_lesson_open_teacher, is
         * 0x0010, but activity_lesson_smallq then skips to 0x0012. A loop over this range would
         * run into an index that no field here names.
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
         * The index jumps from 0x0019 to 0x0071 at this point. The numbering is sparse, so the
         * number of fields says nothing about the highest value.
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
        /**
         * conversation_view is 0x7f090087 and the next field is 0x7f090088. Only the low byte
         * differs, so both must be written out exactly when copied.
         */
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
        /**
         * Names with a fragment_ prefix sit in the range 0x00e1 to 0x00fc but do not fill it. For
         * example, 0x00e2 to 0x00e5 do not appear among the fields here.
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
         * The index jumps from 0x014e to 0x0193 here. This is another gap that rules out computing
         * a layout from its neighbour.
         */
        public static final int splash_view = 0x7f090193;
        public static final int splash_view_simple = 0x7f090194;
        public static final int static_view_pager = 0x7f090195;
        public static final int tabbar_item = 0x7f090196;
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
         * This is the highest index in this class, 0x01bf. The low 16 bits leave room up to 0xffff
         * within the same 0x7f09 prefix.
         */
        public static final int widget_version_radio_group = 0x7f0901bf;
    }

    /**
     * Values assigned here share the high half 0x7f07. Some names also occur in Layout2 with a
     * different number. For example, answer_sheet is 0x7f090071 there and 0x7f070051 here. Always
     * qualify the name with its nested class, or the wrong ID is picked up.
     */
    public static final class Id {
        /**
         * Names that start with an uppercase letter sort before all lowercase names, and their
         * indexes come first (0x0000, 0x0001). This is byte order, not case-insensitive order.
         * 0x7f070000 is 2131165184 in decimal.
         */
        public static final int CropOverlayView = 0x7f070000;
        public static final int ImageView_image = 0x7f070001;
        /**
         * a_ll through e_ll and a_rtx through e_rtx form lettered pairs. Their indexes are spread
         * out (0x0004, 0x006b, 0x00cb, 0x0150, 0x017e for the _ll fields), so a letter cannot be
         * mapped to an ID by arithmetic.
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
         * The index jumps from 0x0011 to 0x004c. Indexes are ordered by name, not packed.
         */
        public static final int all = 0x7f07004c;
        public static final int analy_rtx = 0x7f07004d;
        public static final int answer;
        public static final int answer_grid = 0x7f07004f;
        public static final int answer_list = 0x7f070050;
        /**
         * This is the Id entry that shares a name with Layout2.answer_sheet. It is the one to pass
         * where a view ID is expected.
         */
        public static final int answer_sheet = 0x7f070051;
        public static final int apraise_ll = 0x7f070053;
        public static final int assistant = 0x7f070056;
        public static final int assistant_img = 0x7f070057;
        public static final int assistant_nick_txt = 0x7f070058;
        public static final int attr_container;
        public static final int audio_rl;
        public static final int audio_tv = 0x7f070065;
        public static final int avatar;
        public static final int avatar_bottom;
        public static final int b_ll = 0x7f07006b;
        public static final int b_rtx = 0x7f07006c;
        public static final int back_img = 0x7f070070;
        public static final int balance_txt = 0x7f070072;
        public static final int banner;
        public static final int battery_rl;
        public static final int battery_tv = 0x7f07007a;
        public static final int bg;
        public static final int birth_praise_bottom = 0x7f070083;
        public static final int birth_praise_top = 0x7f070085;
        public static final int body;
        public static final int book_txt = 0x7f070088;
        public static final int book_version = 0x7f070089;
        public static final int border_ll = 0x7f07008a;
        public static final int bottom_left_view = 0x7f07008c;
        public static final int bottom_right_view = 0x7f07008e;
        public static final int bottom_splitter = 0x7f07008f;
        public static final int btn;
        public static final int btn1;
        public static final int btn2;
        /**
         * btn_a is 0x0095 and btn_b is 0x0096, but btn_c is 0x0098 and btn_d is 0x009f. Adding an
         * offset to btn_a does not give the later buttons. Map each letter to its own field.
         */
        public static final int btn_a = 0x7f070095;
        public static final int btn_b = 0x7f070096;
        public static final int btn_back;
        public static final int btn_c = 0x7f070098;
        public static final int btn_call_audio = 0x7f070099;
        public static final int btn_call_video = 0x7f07009a;
        public static final int btn_cancel = 0x7f07009b;
        public static final int btn_close;
        public static final int btn_connect;
        public static final int btn_container = 0x7f07009e;
        public static final int btn_d = 0x7f07009f;
        public static final int btn_e = 0x7f0700a0;
        public static final int btn_first = 0x7f0700a1;
        public static final int btn_float_window_permission;
        public static final int btn_handup;
        /**
         * btn_lesson (0x00a5), btn_login (0x00a6) and btn_more (0x00a7) are consecutive only
         * because no other names sort between them. Adding a name in between would shift this
         * pattern.
         */
        public static final int btn_lesson = 0x7f0700a5;
        public static final int btn_login = 0x7f0700a6;
        public static final int btn_more = 0x7f0700a7;
        public static final int btn_next;
        public static final int btn_ok = 0x7f0700a9;
        public static final int btn_open_handup;
        public static final int btn_open_zoom;
        public static final int btn_page_next = 0x7f0700ac;
        public static final int btn_page_prev = 0x7f0700ad;
        public static final int btn_prev;
        public static final int btn_reg = 0x7f0700b0;
        public static final int btn_register = 0x7f0700b1;
        public static final int btn_second = 0x7f0700b2;
        public static final int btn_send = 0x7f0700b3;
        public static final int btn_send_message;
        public static final int btn_send_svg;
        public static final int btn_small_flower;
        public static final int btn_small_handup;
        public static final int btn_small_handup_container;
        public static final int btn_small_handup_txt;
        public static final int btn_small_toggle;
        public static final int btn_start_stop = 0x7f0700bb;
        public static final int btn_third = 0x7f0700bd;
        public static final int btn_unregister = 0x7f0700be;
        public static final int bucket = 0x7f0700c0;
        public static final int bucket_frame_layout = 0x7f0700c1;
        public static final int bucket_name_txt = 0x7f0700c2;
        public static final int button;
        public static final int bvideo_view;
        public static final int c_ll = 0x7f0700cb;
        public static final int c_rtx = 0x7f0700cc;
        public static final int cache_size_txt = 0x7f0700cd;
        public static final int camera_rl;
        public static final int camera_tv = 0x7f0700cf;
        public static final int cancel;
        public static final int chart_container;
        public static final int choice;
        public static final int city_txt = 0x7f0700f5;
        public static final int cityll = 0x7f0700f6;
        public static final int clean_rl = 0x7f0700f9;
        public static final int clock = 0x7f0700fa;
        public static final int close_img;
        public static final int close_tab;
        public static final int comment_ext = 0x7f07011a;
        public static final int comment_txt = 0x7f07011f;
        public static final int confirm_bg = 0x7f070122;
        public static final int confirm_rl;
        public static final int confirm_tv;
        public static final int consultant_face;
        public static final int consultant_face_close;
        public static final int consultant_nick;
        public static final int container;
        public static final int container_discuss;
        public static final int container_handup;
        public static final int container_member;
        public static final int container_private;
        public static final int container_tab;
        public static final int content = 0x7f070134;
        public static final int content_txt = 0x7f070138;
        public static final int countdown;
        public static final int countdown_image;
        public static final int countdown_text;
        public static final int crop = 0x7f070146;
        public static final int current = 0x7f070147;
        public static final int cw_ll = 0x7f07014e;
        public static final int d_ll = 0x7f070150;
        public static final int d_rtx = 0x7f070151;
        public static final int decode;
        public static final int decode_failed;
        public static final int decode_succeeded;
        public static final int description;
        public static final int detail_container;
        public static final int dialog_end = 0x7f070166;
        public static final int dialog_end_btn = 0x7f070167;
        public static final int discard = 0x7f070168;
        public static final int download_rl;
        public static final int download_tv = 0x7f070179;
        public static final int downloading = 0x7f07017a;
        public static final int draft_img = 0x7f07017b;
        public static final int draft_ll = 0x7f07017c;
        public static final int e_ll = 0x7f07017e;
        public static final int e_rtx = 0x7f07017f;
        public static final int edit;
        public static final int edit_host = 0x7f070182;
        public static final int edit_name = 0x7f070183;
        public static final int edit_port = 0x7f070184;
        public static final int edit_room = 0x7f070185;
        public static final int empty;
        /**
         * empty_view also exists in Layout2 (0x7f0900dc). This one is 0x7f070187. The two values
         * differ in the type byte even though the index parts look similar in size.
         */
        public static final int empty_view = 0x7f070187;
        public static final int enter;
        public static final int exchange_btn = 0x7f07018e;
        public static final int exit_lesson;
        public static final int external_container = 0x7f070194;
        /**
         * face_detect_view is also a Layout2 name (0x7f0900df). Here it is 0x7f070196. The two are
         * not interchangeable.
         */
        public static final int face_detect_view = 0x7f070196;
        public static final int fl_inner = 0x7f07019c;
        public static final int gift_img = 0x7f0701c2;
        public static final int gift_introduce = 0x7f0701c3;
        public static final int gift_name_txt = 0x7f0701c4;
        public static final int gift_status = 0x7f0701c5;
        public static final int grid = 0x7f0701ce;
        /**
         * grid_view (0x01d1) and gridview (0x01d4) are separate IDs with separate values. Mixing
         * up the underscore picks a different entry.
         */
        public static final int grid_view = 0x7f0701d1;
        public static final int gridview = 0x7f0701d4;
        public static final int h_choice = 0x7f0701d7;
        public static final int h_choice_value;
        public static final int h_like = 0x7f0701d9;
        public static final int h_like_value;
        public static final int h_time = 0x7f0701db;
        public static final int h_time_value;
        public static final int handle = 0x7f0701dd;
        public static final int head;
        public static final int head_img = 0x7f0701df;
        public static final int head_rl;
        public static final int header = 0x7f0701e3;
        public static final int header_title = 0x7f0701e4;
        public static final int homework = 0x7f0701ea;
        public static final int homework_action_txt = 0x7f0701eb;
        public static final int homework_ll = 0x7f0701ed;
        public static final int homework_txt = 0x7f0701ef;
        public static final int how_get_prise_txt = 0x7f0701f5;
        public static final int icon;
        public static final int icon1;
        public static final int icon2;
        public static final int id_city = 0x7f0701fc;
        public static final int id_district = 0x7f0701fd;
        public static final int id_province = 0x7f0701fe;
        public static final int ignore;
        public static final int imageView = 0x7f070204;
        public static final int img;
        public static final int img1 = 0x7f07020f;
        public static final int img2 = 0x7f070210;
        public static final int img_center = 0x7f070212;
        public static final int img_switch = 0x7f070213;
        public static final int img_top;
        public static final int index_txt = 0x7f070215;
        public static final int indicator_dot_ll = 0x7f070216;
        public static final int info_container;
        public static final int input;
        public static final int item = 0x7f070226;
        public static final int item_hint_txt = 0x7f070227;
        public static final int item_img = 0x7f070228;
        public static final int item_title_txt = 0x7f070229;
        public static final int item_txt = 0x7f07022a;
        public static final int launch_product_query;
        public static final int left_container;
        public static final int left_img;
        public static final int lesson_intro_txt = 0x7f070248;
        public static final int lesson_num_txt = 0x7f07024c;
        public static final int lesson_operate_txt = 0x7f07024e;
        public static final int lesson_start_ll = 0x7f070250;
        public static final int lesson_status_txt = 0x7f070251;
        public static final int lesson_time_txt = 0x7f070252;
        public static final int level_txt = 0x7f070255;
        public static final int like;
        public static final int like_container;
        public static final int list;
        public static final int list_invoice;
        public static final int list_member;
        public static final int list_view = 0x7f07025c;
        /**
         * ll (0x025e), ll1 (0x025f) and ll2 (0x0260) are consecutive because the shorter name
         * sorts first. The trailing digit is not an offset from ll.
         */
        public static final int ll = 0x7f07025e;
        public static final int ll1 = 0x7f07025f;
        public static final int ll2 = 0x7f070260;
        public static final int loading = 0x7f070271;
        public static final int logo_img = 0x7f07027a;
        public static final int mall_img = 0x7f07027d;
        public static final int margin_left = 0x7f07027f;
        public static final int margin_right = 0x7f070280;
        public static final int mask_view;
        public static final int media_player_controller = 0x7f070285;
        public static final int memory_rl;
        public static final int memory_tv = 0x7f070287;
        public static final int message_banner;
        public static final int mic_rl;
        public static final int mic_tv = 0x7f07028d;
        public static final int middle_left_view = 0x7f07028f;
        public static final int middle_right_view = 0x7f070291;
        public static final int name;
        public static final int name_txt = 0x7f0702a9;
        public static final int name_txt_2 = 0x7f0702aa;
        public static final int nav_back;
        public static final int new_txt = 0x7f0702c0;
        public static final int nick_ext = 0x7f0702c2;
        public static final int nick_txt = 0x7f0702c4;
        public static final int ok;
        public static final int online_status_consultant;
        public static final int online_status_me;
        public static final int online_status_teacher;
        public static final int order_desc_txt = 0x7f0702d2;
        public static final int order_status = 0x7f0702d4;
        public static final int page_turner;
        public static final int pager = 0x7f0702e2;
        public static final int phone;
        public static final int pic_locate_view;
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
        public static final int preview;
        public static final int preview_view;
        public static final int price_txt = 0x7f070306;
        public static final int progress = 0x7f07030c;
        public static final int progressBar = 0x7f07030d;
        public static final int progress_view;
        public static final int pull_to_refresh_image = 0x7f070315;
        public static final int pull_to_refresh_progress = 0x7f070316;
        public static final int pull_to_refresh_sub_text = 0x7f070317;
        public static final int pull_to_refresh_text = 0x7f070318;
        public static final int qcb;
        public static final int qcp_countdown = 0x7f07031d;
        public static final int quit;
        public static final int quiz = 0x7f070321;
        public static final int r_group = 0x7f070325;
        public static final int radio;
        public static final int radio_group = 0x7f070335;
        public static final int rate_effect = 0x7f070337;
        public static final int rate_txt = 0x7f070338;
        public static final int rating_bar = 0x7f070339;
        /**
         * rb_a through rb_d are 0x033a to 0x033d. The next value, 0x033e, is rb_dev, not rb_e.
         * rb_e is 0x033f because "dev" sorts between "d" and "e". Any code that treats these radio
         * buttons as a block must list them by name.
         */
        public static final int rb_a = 0x7f07033a;
        public static final int rb_b = 0x7f07033b;
        public static final int rb_c = 0x7f07033c;
        public static final int rb_d = 0x7f07033d;
        /**
         * rb_dev, rb_release and rb_test interleave with the lettered buttons in index order
         * (0x033e, 0x0340, 0x0341). A range check from rb_a to rb_e would also take in rb_dev.
         */
        public static final int rb_dev = 0x7f07033e;
        public static final int rb_e = 0x7f07033f;
        public static final int rb_release = 0x7f070340;
        public static final int rb_test = 0x7f070341;
        public static final int reader_action_bar_spacer = 0x7f070343;
        public static final int reader_bottom_bar = 0x7f070344;
        public static final int reader_bottom_spacer = 0x7f070345;
        public static final int reader_nav_bar = 0x7f070346;
        /**
         * reader_overlay_bars exists in both classes. The Layout2 one is 0x7f09014b and this one
         * is 0x7f070347. Use this one for a view ID and the Layout2 one for a layout.
         */
        public static final int reader_overlay_bars = 0x7f070347;
        public static final int reader_pagenum_display = 0x7f070348;
        public static final int reader_title_display = 0x7f070349;
        public static final int reader_top_spacer = 0x7f07034a;
        public static final int reason_txt = 0x7f07034b;
        public static final int refresh_img = 0x7f070354;
        public static final int render_view = 0x7f07035c;
        public static final int report_btn = 0x7f070363;
        public static final int restart_preview;
        public static final int return_scan_result;
        public static final int right;
        public static final int right_container;
        public static final int right_count_txt = 0x7f070370;
        public static final int right_txt;
        /**
         * rl (0x037e) and rotation_view (0x0380) are two apart. Like other neighbours here, they
         * do not differ by 1, and no relationship between them should be assumed.
         */
        public static final int rl = 0x7f07037e;
        public static final int rotation_view = 0x7f070380;
        public static final int rtx_analysis = 0x7f070381;
        public static final int rtx_answer = 0x7f070382;
        public static final int rtx_quest = 0x7f070383;
        /**
         * save is the highest assigned index shown in Id, 0x0389. Indexes stay within the low 16
         * bits, so the 0x7f07 high half is kept for every value.
         */
        public static final int save = 0x7f070389;
        public static final int score_board;
    }
}
