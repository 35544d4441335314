package com.nordabex.android.core;

/**
 * Holds only static int constants, so no instance of this class ever has any state to set up or
 * share.
 */
public final class ResourceIds {

    /**
     * Each initialized field here is a compile-time constant, so javac copies its number into
     * every class that reads it. After changing a value, recompile those readers, or they keep the
     * old number.
     */
    public static final class Id {
        /**
         * Callers reach each number through its field name, so the order of declarations has no
         * effect. Gaps between neighbours, such as 2131165906 followed by 2131165908, are allowed.
         */
        public static final int order_desc_txt = 2131165906;
        public static final int order_status = 2131165908;
        public static final int page_turner = 2131165921;
        public static final int phone = 2131165929;
        public static final int pic_locate_view = 2131165937;
        public static final int play = 2131165939;
        public static final int player = 2131165940;
        /**
         * This field is read by name like every other one. It keeps 2131165914 even though it sits
         * after player (2131165940), because the position of a declaration changes nothing.
         */
        public static final int outmost_container = 2131165914;

        public static final int pop_layout = 2131165943;
        public static final int popup_img = 2131165944;
        public static final int popup_txt = 2131165946;
        public static final int praise_count_txt = 2131165948;
        public static final int praise_num_txt = 2131165950;
        public static final int praise_txt = 2131165951;
        public static final int preview = 2131165952;
        public static final int price_txt = 2131165958;

        public static final int progressBar = 2131165965;

        public static final int progress_view = 2131165969;

        /**
         * Short names like this one are used exactly as written. Callers must match the spelling,
         * not a longer form.
         */
        public static final int qcb = 2131165980;
        public static final int quit = 2131165984;
        public static final int quiz = 2131165985;

        public static final int radio_group = 2131166005;
        public static final int rate_effect = 2131166007;
        public static final int rate_txt = 2131166008;

        public static final int read_alltext_line = 2131166018;
        public static final int reader_action_bar_spacer = 2131166019;
        public static final int reader_bottom_bar = 2131166020;
        public static final int reader_bottom_spacer = 2131166021;
        public static final int reader_nav_bar = 2131166022;
        public static final int reader_pagenum_display = 2131166024;
        public static final int reader_title_display = 2131166025;
        public static final int reader_top_spacer = 2131166026;
        public static final int reason_txt = 2131166027;

        public static final int refresh_img = 2131166036;

        public static final int report_btn = 2131166051;
        public static final int restart_preview = 2131166052;
        public static final int return_scan_result = 2131166053;
        public static final int reveal = 2131166054;
        public static final int right = 2131166055;

        public static final int right_container = 2131166062;

        public static final int rl = 2131166078;
        public static final int rl_not_read = 2131166079;
        public static final int rotation_view = 2131166080;

        public static final int rv_topbar = 2131166084;
        /**
         * The weekday ids are not in weekday order. Saturday is 2131166088, sunday 2131166413,
         * thursday 2131166518, tuesday 2131166604 and wednesday 2131166695. A weekday cannot be
         * worked out from one of these by counting.
         */
        public static final int saturday = 2131166088;

        public static final int score_board = 2131166095;


        public static final int screen_av_relativeLayout = 2131166099;

        public static final int second = 2131166105;
        public static final int seek_light = 2131166106;

        public static final int self_container = 2131166117;

        public static final int send_container = 2131166128;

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

        /**
         * This sobot_ run is unbroken: each value is the one before plus one, from 2131166161
         * through 2131166385, which is 225 fields. A new field cannot take a number inside that
         * range without matching an existing field, and two equal ids cannot be told apart by a
         * caller comparing them.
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
        /**
         * This field and sobot_btn_cancle on the next line are separate, with separate values
         * (2131166179 and 2131166180). Using one in place of the other gives a number that
         * compares unequal.
         */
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
        /**
         * The six sobot_evaluate_cb_lable fields run 2131166217 through 2131166222 in suffix
         * order. So lable n is 2131166216 + n; for example, lable4 is 2131166220.
         */
        public static final int sobot_evaluate_cb_lable1 = 2131166217;
        public static final int sobot_evaluate_cb_lable2 = 2131166218;
        public static final int sobot_evaluate_cb_lable3 = 2131166219;
        public static final int sobot_evaluate_cb_lable4 = 2131166220;
        public static final int sobot_evaluate_cb_lable5 = 2131166221;
        public static final int sobot_evaluate_cb_lable6 = 2131166222;
        public static final int sobot_evaluate_container = 2131166223;
        /**
         * The three sobot_evaluate_ll_lable fields continue straight after the cb ones, from
         * 2131166224 to 2131166226. Only 2131166223 (sobot_evaluate_container) sits between the
         * two groups.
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
        public static final int sobot_post_phone = 2131166297;
        public static final int sobot_post_phone_lable = 2131166298;
        public static final int sobot_post_phone_rl = 2131166299;
        public static final int sobot_post_question_lable = 2131166300;
        public static final int sobot_post_question_rl = 2131166301;
        public static final int sobot_post_question_type = 2131166302;
        public static final int sobot_ratingBar = 2131166303;
        public static final int sobot_ratingBar_title = 2131166304;
        public static final int sobot_readiogroup = 2131166305;
        public static final int sobot_real_ll_content = 2131166306;
        public static final int sobot_recording_container = 2131166307;
        public static final int sobot_recording_hint = 2131166308;
        public static final int sobot_recording_timeshort = 2131166309;
        public static final int sobot_relative = 2131166310;
        public static final int sobot_relative_img = 2131166311;
        public static final int sobot_reminde_time_Text = 2131166312;
        public static final int sobot_rendAllText = 2131166313;
        public static final int sobot_rl_gif = 2131166314;
        public static final int sobot_rl_net_error = 2131166315;
        public static final int sobot_rl_real_pic = 2131166316;
        public static final int sobot_robot_bottom = 2131166317;
        public static final int sobot_robot_btn_leavemsg = 2131166318;
        public static final int sobot_robot_btn_satisfaction = 2131166319;
        public static final int sobot_robot_center_title = 2131166320;
        public static final int sobot_robot_relative = 2131166321;
        public static final int sobot_sdk_history_msg = 2131166322;
        public static final int sobot_simple_picture = 2131166323;
        public static final int sobot_stripe = 2131166324;
        public static final int sobot_sv_root = 2131166325;
        public static final int sobot_template1_horizontal_scrollview = 2131166326;
        public static final int sobot_template1_horizontal_scrollview_layout = 2131166327;
        /**
         * sobot_template1_item and sobot_template1_item_ are separate fields that differ only by
         * the trailing underscore. Their values differ by one (2131166328 and 2131166329).
         */
        public static final int sobot_template1_item = 2131166328;
        public static final int sobot_template1_item_ = 2131166329;
        public static final int sobot_template1_item_lable = 2131166330;
        public static final int sobot_template1_item_summary = 2131166331;
        public static final int sobot_template1_item_thumbnail = 2131166332;
        public static final int sobot_template1_item_title = 2131166333;
        public static final int sobot_template2_labels = 2131166334;
        public static final int sobot_template2_msg = 2131166335;
        public static final int sobot_template3_anchor = 2131166336;
        public static final int sobot_template3_layout = 2131166337;
        public static final int sobot_template3_line = 2131166338;
        public static final int sobot_template3_msg = 2131166339;
        public static final int sobot_template3_summary = 2131166340;
        public static final int sobot_template3_tag = 2131166341;
        public static final int sobot_template3_thumbrail = 2131166342;
        public static final int sobot_template3_title = 2131166343;
        public static final int sobot_template4_anchor = 2131166344;
        public static final int sobot_template4_summary = 2131166345;
        public static final int sobot_template4_thumbnail = 2131166346;
        public static final int sobot_template4_title = 2131166347;
        public static final int sobot_template5_msg = 2131166348;
        public static final int sobot_template5_title = 2131166349;
        public static final int sobot_textReConnect = 2131166350;
        public static final int sobot_text_other_problem = 2131166351;
        public static final int sobot_text_title = 2131166352;
        public static final int sobot_title_conn_status = 2131166353;
        public static final int sobot_tv_content = 2131166354;
        public static final int sobot_tv_copy_txt = 2131166355;
        public static final int sobot_tv_date = 2131166356;
        public static final int sobot_tv_dislikeBtn = 2131166357;
        public static final int sobot_tv_doc = 2131166358;
        public static final int sobot_tv_evaluate_title = 2131166359;
        public static final int sobot_tv_evaluate_title_hint = 2131166360;
        public static final int sobot_tv_left = 2131166361;
        public static final int sobot_tv_likeBtn = 2131166362;
        public static final int sobot_tv_message = 2131166363;
        public static final int sobot_tv_more = 2131166364;
        public static final int sobot_tv_post_msg = 2131166365;
        public static final int sobot_tv_right = 2131166366;
        public static final int sobot_tv_satisfaction = 2131166367;
        public static final int sobot_tv_skill_name = 2131166368;
        public static final int sobot_tv_star_title = 2131166369;
        public static final int sobot_tv_status = 2131166370;
        public static final int sobot_tv_title = 2131166371;
        public static final int sobot_tv_transferBtn = 2131166372;
        public static final int sobot_tv_unread_count = 2131166373;
        public static final int sobot_txt_loading = 2131166374;
        public static final int sobot_txt_restart_talk = 2131166375;
        public static final int sobot_txt_speak_content = 2131166376;
        public static final int sobot_viewPager = 2131166377;
        public static final int sobot_voiceTimeLong = 2131166378;
        public static final int sobot_voice_top_image = 2131166379;
        public static final int sobot_webview_copy = 2131166380;
        public static final int sobot_webview_forward = 2131166381;
        public static final int sobot_webview_goback = 2131166382;
        public static final int sobot_webview_reload = 2131166383;
        public static final int sobot_webview_toolsbar = 2131166384;
        public static final int sobot_welcome = 2131166385;
        public static final int speed;

        public static final int starll = 2131166392;
        public static final int status = 2131166394;
        public static final int status_container = 2131166396;
        public static final int status_wait = 2131166398;
        public static final int step_txt = 2131166399;

        public static final int student = 2131166403;
        public static final int student_img = 2131166404;
        public static final int student_nick_txt = 2131166405;
        public static final int sunday = 2131166413;

        public static final int tab_container = 2131166419;

        public static final int tab_indicator = 2131166424;
        /**
         * These tag values do not follow the ordinal in their names: fifth 2131166439, fourth
         * 2131166441, second 2131166449, third 2131166450. Sorting them by value does not give the
         * order first to fifth.
         */
        public static final int tag_fifth = 2131166439;
        public static final int tag_fourth = 2131166441;
        public static final int tag_second = 2131166449;
        public static final int tag_third = 2131166450;

        public static final int tb_camera = 2131166452;

        public static final int tb_eraser = 2131166455;
        public static final int tb_file = 2131166456;
        public static final int tb_flower = 2131166457;
        public static final int tb_free_hand = 2131166458;
        public static final int tb_hand_oper = 2131166459;
        /**
         * The tb_handup group runs 2131166460 through 2131166463 in declaration order, with the
         * image, shadow and time fields each one above the previous.
         */
        public static final int tb_handup = 2131166460;
        public static final int tb_handup_image = 2131166461;
        public static final int tb_handup_image_shadow = 2131166462;
        public static final int tb_handup_time = 2131166463;

        public static final int tb_image = 2131166466;

        public static final int tb_like = 2131166468;
        public static final int tb_like_img = 2131166469;
        public static final int tb_network_quality = 2131166470;
        public static final int tb_pan = 2131166471;

        public static final int tb_rank = 2131166474;

        public static final int tb_submit_shadow = 2131166479;

        public static final int tb_voice_state = 2131166481;
        public static final int teacher = 2131166487;
        public static final int teacher_img = 2131166488;
        public static final int teacher_img_container = 2131166489;

        public static final int teacher_nick_txt = 2131166492;
        public static final int test = 2131166497;
        /**
         * text1, text2 and text3 are consecutive (2131166499 to 2131166501), as are txt1 and txt2
         * further down (2131166608 and 2131166609). The text and txt families are separate fields
         * with unrelated values.
         */
        public static final int text1 = 2131166499;
        public static final int text2 = 2131166500;
        public static final int text3 = 2131166501;
        public static final int thumbnail_img = 2131166515;
        public static final int thursday = 2131166518;
        public static final int time = 2131166519;

        public static final int time_txt = 2131166535;

        public static final int timepicker = 2131166542;
        public static final int title_discuss = 2131166564;
        public static final int title_handup = 2131166565;

        public static final int title_member = 2131166567;
        public static final int title_member_container = 2131166568;
        public static final int title_private = 2131166569;

        public static final int todo = 2131166583;

        public static final int toolbar = 2131166585;

        public static final int toolbar_open = 2131166587;
        public static final int toolbar_small = 2131166588;
        public static final int top = 2131166592;

        public static final int tuesday = 2131166604;
        public static final int tvTitle = 2131166605;
        public static final int tv_photo_hint = 2131166606;
        public static final int txt1 = 2131166608;
        public static final int txt2 = 2131166609;
        public static final int txt_handup_count = 2131166610;

        public static final int txt_member_count = 2131166612;
        public static final int txt_member_count_container = 2131166613;

        public static final int version_rl = 2131166631;
        public static final int version_txt = 2131166632;

        public static final int view = 2131166647;
        public static final int view1 = 2131166648;
        /**
         * The view_call_incall_audio fields run 2131166649 through 2131166657, and the
         * incall_video fields continue at 2131166658 to 2131166660. The audio and video groups are
         * distinct fields, even where the suffix matches, as with imageView_secure at 2131166651
         * and 2131166660.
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
        /**
         * The view_call_trying fields run 2131166661 through 2131166667. They share some suffixes
         * with the incall fields above (imageButton_hang, keyboard, imageView_avatar), but every
         * value is different.
         */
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
         * The dialer digit buttons are consecutive: digit d has id 2131166670 + d, so 0 is
         * 2131166670 and 7 is 2131166677. The sharp and star buttons follow at 2131166680 and
         * 2131166681. Code that computes a digit's id this way depends on these ten staying
         * unbroken and in digit order.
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
        /**
         * view_eiv and view_epv are adjacent (2131166682 and 2131166683) and are used by name
         * only.
         */
        public static final int view_eiv = 2131166682;
        public static final int view_epv = 2131166683;
        public static final int wednesday = 2131166695;
        public static final int widget_address_view = 2131166698;
        /**
         * winner (2131166699) and winnerTime (2131166700) are separate consecutive ids.
         */
        public static final int winner = 2131166699;
        public static final int winnerTime = 2131166700;


        public static final int pic_rl;

        public static final int praise_cnt_txt;

        public static final int pager;

        public static final int popup_text;

        public static final int qcp_countdown;


        public static final int r_group;

        public static final int radio;

        public static final int rating_bar;

        public static final int rb_a;

        public static final int rb_b;

        public static final int rb_c;

        public static final int rb_d;

        public static final int rb_dev;

        public static final int rb_e;

        public static final int rb_release;

        public static final int rb_test;

        public static final int right_count_txt;

        public static final int right_txt;

        public static final int rtx_analysis;

        public static final int rtx_answer;

        public static final int rtx_quest;

        public static final int save;

        public static final int score_left;
        public static final int score_right;

        public static final int score_txt;

        public static final int scrollview;

        public static final int select_pic;

        public static final int show_pic;

        public static final int skip;

        public static final int splash_view;

        public static final int split_view;

        public static final int split_view_margin_left;

        public static final int splitter;

        public static final int splitter_left;

        public static final int submit;

        public static final int tab_course_title_txt;

        public static final int tab_name_textview;

        public static final int tabbar;

        public static final int take_pic_tv;

        public static final int tb_clear;

        public static final int tb_countdown;

        public static final int tb_help;
        public static final int tb_hide;
        public static final int tb_light;

        public static final int tb_pen_color;

        public static final int tb_pen_size;

        public static final int tb_redo;

        public static final int tb_shape_select;

        public static final int tb_show;

        public static final int tb_submit;

        public static final int tb_undo;

        public static final int text;

        public static final int title;

        public static final int title_txt;

        public static final int toolbar_container;

        public static final int total;

        public static final int total_count_txt;

        public static final int txt;

        public static final int txt_progress;

        public static final int video_container;
        public static final int video_view;
        public static final int view_pager;
        public static final int web_view;
        public static final int webview;

        public static final int progress;
        public static final int pull_to_refresh_image;
        public static final int pull_to_refresh_progress;
        public static final int pull_to_refresh_sub_text;
        public static final int pull_to_refresh_text;
    }
}
