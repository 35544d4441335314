package app.resource;

/**
 * Holds int constants grouped by nested class. Each constant with an initializer is a compile-time
 * constant. Java copies its value into every class that reads it, so changing a number here has no
 * effect on already-compiled users until they are recompiled too. Because they are constants, they
 * can also be used as switch case labels.
 */
public final class ResourceIds {

    /**
     * The drawable sub-class.
     */
    public static final class Drawable {
        /**
         * Every Drawable value shown shares the upper half 0x7f06 and differs only in the lower 16
         * bits. For example, add_photo is 0x7f06000c: upper half 0x7f06, lower half 0x000c, which
         * is 12. The same name in another nested class gets a different upper half, so the two
         * never collide.
         */
        public static final int add_photo = 0x7f06000c;
        /**
         * Names differing only by a suffix such as _2x are separate constants with separate
         * values. One cannot be reached from the other except by name.
         */
        public static final int add_photo_2x = 0x7f06000d;
        public static final int arrow_forward_blue = 0x7f060142;
        public static final int arrow_forward_gray = 0x7f060143;
        public static final int arrow_forward_light = 0x7f060144;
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
        public static final int bg_stroke_fill = 0x7f060171;
        /**
         * Values are not contiguous. bg_stroke_fill is 0x7f060171 and this is 0x7f060173, so
         * adding or subtracting 1 from an id does not reliably give its neighbour.
         */
        public static final int bg_white_gray_selector = 0x7f060173;
        public static final int birth_praise_bottom = 0x7f060177;
        public static final int birth_praise_top = 0x7f060178;
        public static final int blue_indicator_2x = 0x7f06017a;
        public static final int book_default = 0x7f06017c;
        public static final int btn_blue = 0x7f06017e;
        public static final int btn_blue_selector = 0x7f06017f;
        public static final int btn_blue_solid;
        public static final int btn_blue_solid_click = 0x7f060181;
        public static final int btn_blue_solid_unable = 0x7f060182;
        public static final int btn_blue_stroke = 0x7f060183;
        public static final int btn_blue_stroke_small = 0x7f060184;
        public static final int btn_gray;
        public static final int btn_gray_solid;
        public static final int btn_gray_stroke = 0x7f060187;
        public static final int btn_gray_stroke_click = 0x7f060188;
        public static final int btn_gray_stroke_small = 0x7f060189;
        public static final int btn_lesson_open_green_stroke;
        public static final int btn_orange_selector;
        public static final int btn_orange_solid = 0x7f06018c;
        public static final int btn_orange_solid_click = 0x7f06018d;
        public static final int btn_orange_stroke;
        public static final int btn_yellow_stroke_small = 0x7f06018f;
        /**
         * This name also appears in Id, as 0x7f0700c3. Code that holds a bare int cannot tell
         * which class it came from except by the upper half, 0x7f06 here against 0x7f07.
         */
        public static final int button = 0x7f060190;
        public static final int button_2x = 0x7f060191;
        public static final int close = 0x7f060193;
        public static final int cloud_1 = 0x7f060194;
        public static final int cloud_2 = 0x7f060195;
        public static final int color_tab_text = 0x7f060196;
        public static final int color_text = 0x7f060197;
        public static final int corner_retangle_blue = 0x7f0601a1;
        public static final int corner_retangle_gray = 0x7f0601a2;
        public static final int dash = 0x7f0601aa;
        public static final int dash_q = 0x7f0601ac;
        public static final int dash_repeat = 0x7f0601ad;
        public static final int dash_repeat_q = 0x7f0601ae;
        public static final int default_ptr_flip = 0x7f0601b1;
        public static final int default_ptr_rotate = 0x7f0601b2;
        public static final int dialog_body_round = 0x7f0601b3;
        public static final int dialog_body_round_white = 0x7f0601b4;
        public static final int dialog_end_round = 0x7f0601b5;
        public static final int dialog_header_round = 0x7f0601b6;
        public static final int divider_padding = 0x7f0601b7;
        public static final int dot = 0x7f0601b8;
        /**
         * The sequence jumps from dot at 0x7f0601b8 to 0x7f060224 here. Numeric distance between
         * two ids says nothing about how many names lie between them.
         */
        public static final int fault_knowledge = 0x7f060224;
        public static final int fault_knowledge_2x = 0x7f060225;
        public static final int gift_default = 0x7f060227;
        public static final int guide_login_2x = 0x7f06022a;
        public static final int guide_reg_bottom_2x = 0x7f06022e;
        public static final int guide_reg_top_2x = 0x7f06022f;
        public static final int ic_alarm_2x = 0x7f060233;
        public static final int ic_alarm_circle_2x = 0x7f060234;
        public static final int ic_avatar_hat_template = 0x7f060236;
        public static final int ic_board_image_downloading = 0x7f060237;
        public static final int ic_board_image_downloading_src = 0x7f060238;
        public static final int ic_btn_close = 0x7f060239;
        public static final int ic_btn_send = 0x7f06023a;
        public static final int ic_device_info_popup_bottom;
        public static final int ic_device_info_popup_left;
        public static final int ic_device_info_popup_right;
        public static final int ic_device_info_popup_top;
        public static final int ic_file_downloaded = 0x7f060240;
        public static final int ic_file_downloading = 0x7f060241;
        public static final int ic_file_to_download = 0x7f060242;
        public static final int ic_flower = 0x7f060243;
        public static final int ic_head_round;
        public static final int ic_head_teacher = 0x7f060245;
        public static final int ic_image_cancel = 0x7f060246;
        public static final int ic_image_grid_default = 0x7f060247;
        public static final int ic_image_ok = 0x7f060248;
        public static final int ic_launcher;
        public static final int ic_lesson_open_bg;
        public static final int ic_lesson_open_close;
        public static final int ic_lesson_open_handoff;
    }

    /**
     * The id sub-class.
     */
    public static final class Id {
        /**
         * Every Id value shown shares the upper half 0x7f07. Like Drawable, the values rise
         * strictly in alphabetical order of name, so each value in this class is unique.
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
        /**
         * btn at 0x7f070090, btn1 and btn2 happen to be consecutive. Any code that computes btn +
         * n relies on that adjacency, and a name sorted in between would break it.
         */
        public static final int btn1 = 0x7f070091;
        public static final int btn2 = 0x7f070092;
        public static final int btn_back = 0x7f070097;
        public static final int btn_close = 0x7f07009c;
        public static final int btn_connect = 0x7f07009d;
        public static final int btn_float_window_permission = 0x7f0700a2;
        public static final int btn_handup = 0x7f0700a3;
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
        /**
         * Same name as Drawable.button but a different value, 0x7f0700c3 against 0x7f060190.
         * Always qualify by the nested class when both are in scope.
         */
        public static final int button = 0x7f0700c3;
        public static final int bvideo_view = 0x7f0700ca;
        public static final int camera_rl = 0x7f0700ce;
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
        public static final int h_choice_value = 0x7f0701d8;
        public static final int h_like_value = 0x7f0701da;
        public static final int h_time_value = 0x7f0701dc;
        public static final int head = 0x7f0701de;
        public static final int head_rl = 0x7f0701e1;
        public static final int icon = 0x7f0701f8;
        /**
         * icon, icon1 and icon2 run 0x7f0701f8 to 0x7f0701fa only because no other name sorts
         * between them.
         */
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
        public static final int shape_arrow = 0x7f0703b9;
        public static final int shape_circle = 0x7f0703ba;
        public static final int shape_dotted_line = 0x7f0703bb;
        public static final int shape_line = 0x7f0703bc;
        public static final int shape_rectange = 0x7f0703bd;
        public static final int shape_triangle = 0x7f0703be;
        public static final int show_pic = 0x7f0703c7;
        public static final int skip = 0x7f0703ca;
        /**
         * The value jumps from skip at 0x7f0703ca to 0x7f0704b2. Ordering holds but spacing does
         * not.
         */
        public static final int speed = 0x7f0704b2;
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
        public static final int submit = 0x7f0704c8;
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
         * The tag_ constants follow name order, not ordinal order. tag_fifth at 0x7f0704e7 is the
         * smallest and tag_second at 0x7f0704f1 exceeds tag_fourth at 0x7f0704e9, so comparing
         * these values does not rank first through fifth.
         */
        public static final int tag_fifth = 0x7f0704e7;
        public static final int tag_first = 0x7f0704e8;
        public static final int tag_fourth = 0x7f0704e9;
        public static final int tag_second = 0x7f0704f1;
        public static final int tag_third = 0x7f0704f2;
        public static final int take_pic_tv = 0x7f0704f3;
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
        public static final int tea_audio_quality = 0x7f070512;
        public static final int tea_face = 0x7f070513;
        public static final int tea_face_close = 0x7f070514;
        public static final int tea_nick = 0x7f070515;
        public static final int teacher = 0x7f070517;
        public static final int teacher_img = 0x7f070518;
        public static final int teacher_img_container = 0x7f070519;
        public static final int teacher_nick_txt = 0x7f07051c;
        public static final int test = 0x7f070521;
        /**
         * text through text3 are consecutive, 0x7f070522 to 0x7f070525. As a result, text1 + 2
         * equals text3 for these values only.
         */
        public static final int text = 0x7f070522;
        public static final int text1 = 0x7f070523;
        public static final int text2 = 0x7f070524;
        public static final int text3 = 0x7f070525;
        public static final int thumbnail_img = 0x7f070533;
        public static final int thumbs = 0x7f070534;
        public static final int thumbs_container = 0x7f070535;
        public static final int time = 0x7f070537;
        public static final int time_txt = 0x7f070547;
        public static final int title = 0x7f070551;
        public static final int title_discuss = 0x7f070564;
        public static final int title_handup = 0x7f070565;
        public static final int title_member = 0x7f070567;
        public static final int title_member_container = 0x7f070568;
        public static final int title_private = 0x7f070569;
        public static final int title_txt = 0x7f07056e;
        public static final int todo = 0x7f070577;
        public static final int toolbar = 0x7f070579;
        public static final int toolbar_container = 0x7f07057a;
        public static final int toolbar_open = 0x7f07057b;
        public static final int toolbar_small = 0x7f07057c;
        public static final int top = 0x7f070580;
        public static final int top_left_view = 0x7f070582;
        public static final int top_right_view = 0x7f070584;
        public static final int top_view = 0x7f070585;
        public static final int total = 0x7f070586;
        public static final int total_count_txt = 0x7f070587;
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
         * video1 to video3 are 0x7f0705ab, 0x7f0705ac and 0x7f0705ad, each one above the last.
         * Indexing them as video1 + i for i from 0 to 2 depends on that run staying unbroken.
         */
        public static final int video1 = 0x7f0705ab;
        public static final int video2 = 0x7f0705ac;
        public static final int video3 = 0x7f0705ad;
        public static final int video_container = 0x7f0705ae;
        public static final int video_container_consultant = 0x7f0705af;
        public static final int video_local = 0x7f0705b2;
        public static final int video_remote = 0x7f0705b3;
        public static final int video_switch = 0x7f0705b4;
        public static final int video_view = 0x7f0705b6;
        public static final int view = 0x7f0705b7;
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
        public static final int view_dialer_button_text_textView_num = 0x7f0705cc;
        public static final int view_dialer_button_text_textView_text = 0x7f0705cd;
        /**
         * The ten digit buttons are consecutive. view_dialer_buttons_0 is 0x7f0705ce, and adding a
         * digit n gives the constant for n: 0x7f0705ce + 9 = 0x7f0705d7, which is
         * view_dialer_buttons_9. The sharp and star buttons follow at 0x7f0705d8 and 0x7f0705d9
         * because their names sort after the digits, not because of any key order.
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
        /**
         * sharp sorts before star, so sharp takes 0x7f0705d8 and star takes 0x7f0705d9. Swapping
         * the names would swap the values.
         */
        public static final int view_dialer_buttons_sharp = 0x7f0705d8;
        public static final int view_dialer_buttons_star = 0x7f0705d9;
        public static final int view_pager = 0x7f0705dc;
        public static final int viewfinder_view = 0x7f0705df;
        public static final int web_view = 0x7f0705e0;
        public static final int webview = 0x7f0705e3;
        public static final int widget_address_view = 0x7f0705ea;
        public static final int winner = 0x7f0705eb;
        /**
         * winnerTime sorts directly after winner because winner is its prefix, which gives
         * 0x7f0705eb and 0x7f0705ec. A capitalised part of a name does not move it out of that
         * order here.
         */
        public static final int winnerTime = 0x7f0705ec;
        /**
         * This is the largest Id value shown. work_year_txt at 0x7f070601 follows winnerTime at
         * 0x7f0705ec, so a new name sorting between them has room without renumbering.
         */
        public static final int work_year_txt = 0x7f070601;
    }
}
