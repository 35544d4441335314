package com.nordabex.android.student;

/**
 * Holds resource identifiers as compile-time int constants. Javac copies each value into every
 * class that reads it, so a changed value only takes effect in callers that are recompiled along
 * with this file.
 */
public final class ResourceIds {

    /**
     * View identifiers in ASCII order of their names. Each value is one more than the previous
     * entry's. The 441 entries cover 2131165857 through 2131166297 with no gaps and no repeats.
     * Adding or removing a name shifts the value of every name that sorts after it.
     */
    public static final class ViewIds {
        /**
         * This is the lowest value in the table and the base of the run. Every later entry is this
         * value plus its position: the 441st entry, sobot_post_phone, is 2131165857 + 440 =
         * 2131166297.
         */
        public static final int multi_image_shadow_view_layout = 2131165857;
        public static final int multi_image_textview = 2131165858;
        public static final int multi_image_textview_layout = 2131165859;
        public static final int multi_image_viewpager = 2131165860;
        public static final int my_select_dialog_listview = 2131165861;
        /**
         * Uppercase letters sort before '_' in ASCII. So nameTextView (2131165863) comes between
         * name (2131165862) and name_ext (2131165864).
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
        /**
         * progress, progressBar, progressBar1 and progress_bar are four separate identifiers
         * (2131165964 to 2131165967). Looking up one never finds a view tagged with another.
         */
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
         * The grade numbers sort as text, not as numbers. radio_grade_1 is 2131165993, and the
         * next three values go to grades 10, 11 and 12. radio_grade_2 is 2131165997, not
         * 2131165994. Code that maps a grade number to an identifier cannot add an offset to
         * radio_grade_1.
         */
        public static final int radio_grade_1 = 2131165993;
        /**
         * Comes directly after radio_grade_1 because "10" sorts before "2" as text.
         */
        public static final int radio_grade_10 = 2131165994;
        public static final int radio_grade_11 = 2131165995;
        public static final int radio_grade_12 = 2131165996;
        /**
         * Picks up after radio_grade_12. Grades 2 through 9 then run in order, ending with
         * radio_grade_9 at 2131166004.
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
         * radio_group, radioGroup and r_group are three separate identifiers (2131166005,
         * 2131165991 and 2131165989). radioGroupStub is a fourth.
         */
        public static final int radio_group = 2131166005;
        public static final int radio_group_grade = 2131166006;
        public static final int rate_effect = 2131166007;
        public static final int rate_txt = 2131166008;
        public static final int rating_bar = 2131166009;
        public static final int rb_a = 2131166010;
        public static final int rb_b = 2131166011;
        public static final int rb_c = 2131166012;
        public static final int rb_d = 2131166013;
        public static final int rb_dev = 2131166014;
        public static final int rb_e = 2131166015;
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
        /**
         * scrollView, scroll_view and scrollview differ only in case and underscore, yet each has
         * its own value (2131166100, 2131166102 and 2131166104).
         */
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
        /**
         * The double underscore puts this entry first among the sobot_ names, because '_' sorts
         * before any lowercase letter.
         */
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
        /**
         * sobot_btn_cancel and sobot_btn_cancle are two distinct identifiers, 2131166179 and
         * 2131166180. A lookup under one spelling does not find a view tagged with the other.
         */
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
        /**
         * Digits sort before nothing-else-left, so sobot_center_Remind_note comes before
         * sobot_center_Remind_note1 and sobot_center_Remind_note5. All three come before
         * sobot_center_title, since uppercase 'R' sorts before lowercase 't'.
         */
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
        /**
         * The lable1 to lable6 check-box identifiers are consecutive (2131166217 to 2131166222).
         * This holds only while no new name sorts between them.
         */
        public static final int sobot_evaluate_cb_lable1 = 2131166217;
        public static final int sobot_evaluate_cb_lable2 = 2131166218;
        public static final int sobot_evaluate_cb_lable3 = 2131166219;
        public static final int sobot_evaluate_cb_lable4 = 2131166220;
        public static final int sobot_evaluate_cb_lable5 = 2131166221;
        public static final int sobot_evaluate_cb_lable6 = 2131166222;
        public static final int sobot_evaluate_container = 2131166223;
        /**
         * The ll_lable entries stop at 3, while the cb_lable entries above go up to 6.
         */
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
        /**
         * This is the highest value here and still well below Integer.MAX_VALUE (2147483647). The
         * values are compile-time constants, so they can serve as switch case labels. A repeated
         * value would make such a switch fail to compile.
         */
        public static final int sobot_post_phone = 2131166297;
    }
}
