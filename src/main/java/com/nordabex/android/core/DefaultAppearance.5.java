package com.nordabex.android.core;

/**
 * Holds only int constants in nested holder classes, with no state or behaviour. Every value is a
 * plain int, so the compiler will not stop a Drawable2 value being passed where an Id value is
 * expected, or the reverse.
 */
public final class DefaultAppearance {

	/**
	 * Every field here that is set with a literal is a compile-time constant. javac copies its
	 * value into each class that reads it, so after a number is changed here, those classes keep
	 * the old value until they are recompiled too. Such fields can also serve as switch case
	 * labels. Values rise with the alphabetical order of the field names, not with the order of
	 * declaration. For example, add_photo is 2131099660, add_photo_2x is 2131099661 and
	 * arrow_forward_blue is 2131099970, even though they are declared far apart.
	 */
	public static final class Drawable2 {

		public static final int ic_image_grid_default;

		public static final int ic_image_cancel = 2131100230;
		public static final int ic_image_ok = 2131100232;

		public static final int dash = 2131100074;
		public static final int dash_repeat = 2131100077;
		public static final int dash_q = 2131100076;
		public static final int dash_repeat_q = 2131100078;

		public static final int corner_retangle_gray = 2131100066;
		public static final int corner_retangle_blue = 2131100065;
		public static final int bg_btn_blue;
		public static final int bg_btn_ring_orange = 2131099988;
		public static final int bg_btn = 2131099979;
		public static final int bg_btn_gray = 2131099982;
		public static final int bg_corner = 2131099992;

		public static final int bg_btn_left = 2131099983;
		public static final int bg_btn_right = 2131099987;
		public static final int bg_btn_bottom;
		public static final int bg_btn_page_next = 2131099985;
		public static final int bg_btn_page_prev = 2131099986;

		/**
		 * These two share their names with fields in Id, but their values differ: 2131100024 and
		 * 2131100023 here, against 2131165317 and 2131165315 in Id. They are not interchangeable.
		 */
		public static final int birth_praise_top = 2131100024;
		public static final int birth_praise_bottom = 2131100023;

		public static final int bg_circle_blue = 2131099989;
		public static final int bg_circle_grey = 2131099990;
		public static final int bg_circle_red = 2131099991;

		public static final int btn_gray = 2131100037;

		public static final int btn_gray_stroke = 2131100039;
		public static final int btn_blue_stroke = 2131100035;

		public static final int bg_edittext_round = 2131099996;
		public static final int bg_edittext_round_selector = 2131099998;

		public static final int bg_corner_orange = 2131099993;
		public static final int bg_corner_white = 2131099995;
		public static final int bg_corner_stroke = 2131099994;

		public static final int bg_round_white = 2131100015;
		public static final int bg_round_bottom = 2131100011;
		public static final int bg_round_top = 2131100014;
		public static final int bg_round_left = 2131100012;
		public static final int bg_round_right = 2131100013;

		public static final int btn_gray_stroke_click = 2131100040;
		public static final int btn_gray_stroke_small = 2131100041;
		public static final int btn_blue_stroke_small = 2131100036;
		public static final int btn_yellow_stroke_small = 2131100047;

		public static final int bg_gray_white = 2131099999;
		public static final int bg_white_gray_selector = 2131100019;

		public static final int bg_edittext_round_blue = 2131099997;

		public static final int bg_ring_orange = 2131100010;
		public static final int bg_ring_gray = 2131100009;

		public static final int bg_btn_orange = 2131099984;
		public static final int btn_orange_solid = 2131100044;
		public static final int btn_orange_selector = 2131100043;
		public static final int btn_orange_solid_click = 2131100045;
		public static final int btn_orange_stroke = 2131100046;


		public static final int ic_device_info_popup_top = 2131100223;
		public static final int ic_device_info_popup_bottom = 2131100220;
		public static final int ic_device_info_popup_left = 2131100221;
		public static final int ic_device_info_popup_right = 2131100222;

		public static final int bg_popup_selection = 2131100007;

		public static final int book_default = 2131100028;
		public static final int gift_default = 2131100199;

		/**
		 * The plain tab_message value 2131100241 is distinct from its _normal (2131100242) and
		 * _pressed (2131100243) variants, so it is not an alias of either state.
		 */
		public static final int ic_lesson_open_tab_message = 2131100241;

		public static final int bg_message_sent = 2131100004;
		public static final int bg_message_received = 2131100003;

		public static final int btn_gray_solid = 2131100038;

		public static final int arrow_forward_blue = 2131099970;
		public static final int arrow_forward_gray = 2131099971;
		public static final int arrow_forward_light = 2131099972;

		public static final int default_empty_page = 2131100080;

		public static final int button_2x = 2131100049;
		public static final int button = 2131100048;
		public static final int btn_blue_solid = 2131100032;
		public static final int btn_blue = 2131100030;
		public static final int btn_blue_selector = 2131100031;
		public static final int btn_blue_solid_click = 2131100033;
		public static final int btn_blue_solid_unable = 2131100034;
		public static final int btn_lesson_open_green_stroke = 2131100042;

		public static final int close;

		public static final int guide_login_2x = 2131100202;

		public static final int guide_reg_bottom_2x = 2131100206;
		public static final int guide_reg_top_2x = 2131100207;

		public static final int ic_board_image_downloading_src;
		public static final int ic_board_image_downloading = 2131100215;

		public static final int ic_avatar_hat_template;
		public static final int ic_launcher;

		public static final int fault_knowledge = 2131100196;
		public static final int fault_knowledge_2x = 2131100197;

		public static final int bg_lesson_smallq_alert = 2131100000;
		public static final int bg_lesson_smallq_alert_large = 2131100001;
		public static final int bg_lesson_smallq_alert_title = 2131100002;

		/** 闹钟 */
		public static final int ic_alarm_2x = 2131100211;

		/** 提示闹钟 */
		public static final int ic_alarm_circle_2x = 2131100212;

		public static final int blue_indicator_2x = 2131100026;
		public static final int back_blue_2x;
		public static final int back_indicator_gray = 2131099977;
		public static final int back_indicator_gray_2x = 2131099978;
		public static final int dot;
		public static final int cloud_1 = 2131100052;
		public static final int cloud_2 = 2131100053;

		public static final int add_photo = 2131099660;

		public static final int add_photo_2x = 2131099661;

		public static final int bg_seekbar = 2131100016;

		public static final int ic_file_to_download;
		/** 文件下载成功 */
		public static final int ic_file_downloaded = 2131100224;
		public static final int ic_file_downloading = 2131100225;

		public static final int bg_stroke_fill = 2131100017;

		/** 发送 */
		public static final int ic_btn_send = 2131100218;
		/** 关闭 x */
		public static final int ic_btn_close = 2131100217;

		public static final int ic_lesson_open_bg = 2131100234;
		public static final int ic_lesson_open_close = 2131100235;

		public static final int ic_lesson_open_handup_normal = 2131100237;
		public static final int ic_lesson_open_handup_pressed = 2131100238;

		public static final int ic_lesson_open_tab_chat_normal = 2131100239;
		public static final int ic_lesson_open_tab_chat_pressed = 2131100240;

		public static final int ic_lesson_open_tab_message_normal = 2131100242;
		public static final int ic_lesson_open_tab_message_pressed = 2131100243;

		/**
		 * As with tab_message, the plain tab_online value 2131100244 is separate from its _normal
		 * (2131100245) and _pressed (2131100246) values.
		 */
		public static final int ic_lesson_open_tab_online = 2131100244;
		public static final int ic_lesson_open_tab_online_normal = 2131100245;
		public static final int ic_lesson_open_tab_online_pressed = 2131100246;

		public static final int ic_lesson_open_tab_toggle_hide = 2131100247;
		public static final int ic_lesson_open_tab_toggle_show = 2131100248;

		public static final int ic_lesson_open_tool_camera_normal = 2131100249;
		public static final int ic_lesson_open_tool_camera_pressed = 2131100250;

		public static final int ic_lesson_open_tool_eraser_normal = 2131100251;
		public static final int ic_lesson_open_tool_eraser_pressed = 2131100252;

		public static final int ic_lesson_open_tool_image_normal = 2131100253;
		public static final int ic_lesson_open_tool_image_pressed = 2131100254;

		public static final int ic_lesson_open_handoff = 2131100236;

		public static final int bg_month_view_grid = 2131100005;
		public static final int bg_month_view_item = 2131100006;
		public static final int bg_reader_shape_status = 2131100008;

		public static final int color_tab_text = 2131100054;
		public static final int color_text = 2131100055;

		public static final int dialog_body_round = 2131100083;
		public static final int dialog_body_round_white = 2131100084;
		public static final int dialog_end_round = 2131100085;
		public static final int dialog_header_round = 2131100086;
		public static final int divider_padding = 2131100087;

		public static final int ic_category = 2131100219;
		public static final int ic_flower = 2131100227;
		public static final int ic_head_round = 2131100228;
		public static final int ic_head_teacher = 2131100229;

		// pull to refresh
		public static final int default_ptr_flip;
		public static final int default_ptr_rotate;

		// expressions
		public static final int expression_1 = 2131100091;
		/**
		 * The expression values follow the string order of their names: 1, 10, 100 to 105, 11 to
		 * 19, 2, 20 and so on. So expression_2 is 2131100108, not expression_1 + 1. Together,
		 * expression_1 to expression_105 take every value from 2131100091 to 2131100195 exactly
		 * once. Going from an index n to its value therefore needs a lookup, not base + n - 1.
		 */
		public static final int expression_2 = 2131100108;
		public static final int expression_3 = 2131100119;
		public static final int expression_4 = 2131100130;
		public static final int expression_5 = 2131100141;
		public static final int expression_6 = 2131100152;
		public static final int expression_7 = 2131100163;
		public static final int expression_8 = 2131100174;
		public static final int expression_9 = 2131100185;
		public static final int expression_10 = 2131100092;
		public static final int expression_11 = 2131100099;
		public static final int expression_12 = 2131100100;
		public static final int expression_13 = 2131100101;
		public static final int expression_14 = 2131100102;
		public static final int expression_15 = 2131100103;
		public static final int expression_16 = 2131100104;
		public static final int expression_17 = 2131100105;
		public static final int expression_18 = 2131100106;
		public static final int expression_19 = 2131100107;
		public static final int expression_20 = 2131100109;
		public static final int expression_21 = 2131100110;
		public static final int expression_22 = 2131100111;
		public static final int expression_23 = 2131100112;
		public static final int expression_24 = 2131100113;
		public static final int expression_25 = 2131100114;
		public static final int expression_26 = 2131100115;
		public static final int expression_27 = 2131100116;
		public static final int expression_28 = 2131100117;
		public static final int expression_29 = 2131100118;
		public static final int expression_30 = 2131100120;
		public static final int expression_31 = 2131100121;
		public static final int expression_32 = 2131100122;
		public static final int expression_33 = 2131100123;
		public static final int expression_34 = 2131100124;
		public static final int expression_35 = 2131100125;
		public static final int expression_36 = 2131100126;
		public static final int expression_37 = 2131100127;
		public static final int expression_38 = 2131100128;
		public static final int expression_39 = 2131100129;
		public static final int expression_40 = 2131100131;
		public static final int expression_41 = 2131100132;
		public static final int expression_42 = 2131100133;
		public static final int expression_43 = 2131100134;
		public static final int expression_44 = 2131100135;
		public static final int expression_45 = 2131100136;
		public static final int expression_46 = 2131100137;
		public static final int expression_47 = 2131100138;
		public static final int expression_48 = 2131100139;
		public static final int expression_49 = 2131100140;
		public static final int expression_50 = 2131100142;
		public static final int expression_51 = 2131100143;
		public static final int expression_52 = 2131100144;
		public static final int expression_53 = 2131100145;
		public static final int expression_54 = 2131100146;
		public static final int expression_55 = 2131100147;
		public static final int expression_56 = 2131100148;
		public static final int expression_57 = 2131100149;
		public static final int expression_58 = 2131100150;
		public static final int expression_59 = 2131100151;
		public static final int expression_60 = 2131100153;
		public static final int expression_61 = 2131100154;
		public static final int expression_62 = 2131100155;
		public static final int expression_63 = 2131100156;
		public static final int expression_64 = 2131100157;
		public static final int expression_65 = 2131100158;
		public static final int expression_66 = 2131100159;
		public static final int expression_67 = 2131100160;
		public static final int expression_68 = 2131100161;
		public static final int expression_69 = 2131100162;
		public static final int expression_70 = 2131100164;
		public static final int expression_71 = 2131100165;
		public static final int expression_72 = 2131100166;
		public static final int expression_73 = 2131100167;
		public static final int expression_74 = 2131100168;
		public static final int expression_75 = 2131100169;
		public static final int expression_76 = 2131100170;
		public static final int expression_77 = 2131100171;
		public static final int expression_78 = 2131100172;
		public static final int expression_79 = 2131100173;
		public static final int expression_80 = 2131100175;
		public static final int expression_81 = 2131100176;
		public static final int expression_82 = 2131100177;
		public static final int expression_83 = 2131100178;
		public static final int expression_84 = 2131100179;
		public static final int expression_85 = 2131100180;
		public static final int expression_86 = 2131100181;
		public static final int expression_87 = 2131100182;
		public static final int expression_88 = 2131100183;
		public static final int expression_89 = 2131100184;
		public static final int expression_90 = 2131100186;
		public static final int expression_91 = 2131100187;
		public static final int expression_92 = 2131100188;
		public static final int expression_93 = 2131100189;
		public static final int expression_94 = 2131100190;
		public static final int expression_95 = 2131100191;
		public static final int expression_96 = 2131100192;
		public static final int expression_97 = 2131100193;
		public static final int expression_98 = 2131100194;
		public static final int expression_99 = 2131100195;
		/**
		 * Here 2131100093 falls between expression_10 (2131100092) and expression_11 (2131100099),
		 * which matches the string order of the names.
		 */
		public static final int expression_100 = 2131100093;
		public static final int expression_101 = 2131100094;
		public static final int expression_102 = 2131100095;
		public static final int expression_103 = 2131100096;
		public static final int expression_104 = 2131100097;
		public static final int expression_105 = 2131100098;
	}

	/**
	 * The fields declared without an initializer are blank finals set in the static block below.
	 * Each must be assigned there exactly once before class initialization ends, or compilation
	 * fails. Adding such a field therefore also means adding its assignment to the block. Because
	 * they are not constant expressions, they are read at run time and not inlined into callers,
	 * and they cannot be used as switch case labels. The first read of one triggers initialization
	 * of Id. The work_order_* fields, work_year_txt and year have literal initializers instead, so
	 * they are compile-time constants and behave like the fields of Drawable2.
	 */
	public static final class Id {
		public static final int indicator_dot_ll;

		/** 单张图片展示界面 **/
		public static final int ImageView_image;

		public static final int activity_page;

		/** 进入裁剪的图片的展示 **/
		public static final int CropOverlayView;

		/******************** work_order_customer_field **************************************/

		/** 工单模块 文本 BIG **/
		public static final int work_order_customer_field_text = 2131166711;

		/** 工单模块 文本 lable **/
		public static final int work_order_customer_field_text_lable = 2131166715;

		/** 工单模块 文本 MORE content **/
		public static final int work_order_customer_field_text_more_content = 2131166716;

		/** 工单模块 文本 MORE lable **/
		public static final int work_order_customer_field_more_text_lable = 2131166710;

		/** 工单模块 文本 content **/
		public static final int work_order_customer_field_text_content = 2131166713;

		/** 工单模块 文本 底部下划线 **/
		public static final int work_order_customer_field_text_bootom_line = 2131166712;

		/** 工单模块 文本 number **/
		public static final int work_order_customer_field_text_number = 2131166717;

		/** 工单模块 文本 SINGLE **/
		public static final int work_order_customer_field_text_single = 2131166718;

		/** 工单模块 img 图片 **/
		public static final int work_order_customer_field_text_img = 2131166714;

		/** 工单模块 问题类别 **/
		public static final int work_order_category_rl = 2131166706;

		/** 工单模块 问题类别 title **/
		public static final int work_order_category_title = 2131166707;

		/** 工单模块 问题类别 line 下面的线条 **/
		public static final int work_order_category_line = 2131166705;

		/** 工单模块 问题类别 ishave ISHAVE 是否还有 **/
		public static final int work_order_category_ishave = 2131166704;

		/** 工单模块 用户更多字段 **/
		public static final int work_order_customer_field_more_relativelayout = 2131166709;

		/** 工单模块 客户字段 日期选择 **/
		public static final int work_order_customer_date_text_click = 2131166708;

		/**
		 * The work_order_* values (2131166704 to 2131166718) and these two continue the
		 * alphabetical sequence after webview (2131166691) in the static block, although they are
		 * declared with initializers instead.
		 */
		public static final int work_year_txt = 2131166721;
		public static final int year = 2131166732;

		/** 底部导航 **/
		public static final int tabbar;

		/******************** work_order_customer_field **************************************/

		public static final int comment_ext;
		public static final int comment_txt;

		public static final int skip;
		public static final int jump_sec_txt;

		public static final int img_center;
		public static final int qcp_countdown;

		public static final int img_top;

		public static final int close_img;

		/**toolbar的按钮*/
		public static final int tb_redo;
		public static final int tb_undo;
		public static final int tb_pen_color;
		public static final int tb_pen_size;
		public static final int tb_countdown;
		public static final int tb_light;
		public static final int tb_shape_select;
		public static final int tb_clear;
		public static final int tb_show;
		public static final int tb_hide;
		public static final int tb_help;
		public static final int tb_submit;
		public static final int submit;

		public static final int img;

		public static final int draft_ll;
		public static final int draft_img;

		public static final int container;

		/**点赞相关id*/
		public static final int like_container;
		/**
		 * These have the same names as two Drawable2 fields but hold different values: 2131165317
		 * and 2131165315 here, against 2131100024 and 2131100023 there.
		 */
		public static final int birth_praise_top;
		public static final int birth_praise_bottom;
		public static final int praise_cnt_txt;

		public static final int scrollview;

		public static final int exp_list_view;

		public static final int grid;

		public static final int list_view;

		public static final int media_player_controller;
		public static final int video_view;

		public static final int txt;
		public static final int loading;
		public static final int loading_txt;
		public static final int empty;

		public static final int fl_inner;
		public static final int header_title;
		public static final int item_txt;
		public static final int index_txt;

		public static final int ll;
		public static final int txt_progress;
		public static final int content_txt;
		public static final int progress;
		public static final int speed;
		public static final int downloading;

		public static final int view_pager;
		public static final int item_title_txt;

		public static final int rtx_answer;

		public static final int btn_back;
		public static final int back_img;
		public static final int btn_ok;
		public static final int btn_start_stop;

		public static final int rtx_analysis;
		public static final int analy_rtx;

		public static final int rtx_quest;

		// select answer view
		public static final int answer_sheet;

		public static final int answer_grid;
		public static final int answer_list;

		public static final int ll_select_media_frame;

		public static final int external_container;
		public static final int video_container;

		public static final int rating_bar;

		public static final int score_left;
		public static final int score_txt;
		public static final int score_right;

		public static final int a_ll;
		public static final int a_rtx;

		public static final int b_ll;
		public static final int b_rtx;

		public static final int c_ll;
		public static final int c_rtx;

		public static final int d_ll;
		public static final int d_rtx;

		public static final int e_ll;
		public static final int e_rtx;

		public static final int text;

		public static final int r_group;

		public static final int radio;
		public static final int popup_text;

		/**
		 * web_view (2131166688) and webview (2131166691) are two distinct values, as are grid and
		 * gridview, list and list_view, and title and title_txt. Swapping one for its look-alike
		 * still compiles.
		 */
		public static final int web_view;
		public static final int bvideo_view;

		public static final int split_view;
		public static final int split_view_margin_left;
		public static final int splitter;
		public static final int splitter_left;
		public static final int bottom_splitter;

		public static final int show_pic;

		public static final int bucket;

		public static final int bucket_name_txt;
		public static final int bucket_frame_layout;

		public static final int gridview;

		public static final int take_pic_tv;

		public static final int ll_crop_image_frame;

		public static final int splash_view;

		public static final int total_count_txt;
		public static final int right_count_txt;
		public static final int right_txt;

		/**
		 * Because of alphabetical ordering, rb_dev (2131166014) lies between rb_d (2131166013) and
		 * rb_e (2131166015).
		 */
		public static final int rb_dev;
		public static final int rb_release;
		public static final int rb_test;


		public static final int tag_first;

		public static final int current;
		public static final int total;

		public static final int pull_to_refresh_image;
		public static final int pull_to_refresh_progress;
		public static final int pull_to_refresh_text;
		public static final int pull_to_refresh_sub_text;

		public static final int id_province;

		public static final int id_city;

		public static final int id_district;

		public static final int tab_name_textview;

		public static final int tab_course_title_txt;

		public static final int btn_first;

		public static final int btn_third;

		public static final int btn_second;

		public static final int btn_cancel;

		public static final int title;
		public static final int title_txt;

		public static final int icon;

		/**
		 * The five option fields are not evenly spaced. btn_back (2131165335) sits between btn_b
		 * (2131165334) and btn_c (2131165336), so btn_c is not btn_a + 2, and no btn_* value can
		 * be worked out from another by offset.
		 */
		public static final int btn_a;
        public static final int btn_b;
        public static final int btn_c;
        public static final int btn_d;
        public static final int btn_e;

        /**
         * For the same reason, rb_e is 2131166015 and not rb_a (2131166010) + 4, because rb_dev
         * takes 2131166014.
         */
        public static final int rb_a;
        public static final int rb_b;
        public static final int rb_c;
        public static final int rb_d;
        public static final int rb_e;

		public static final int header;

		public static final int list;

		public static final int item_hint_txt;
		public static final int item_img;
		public static final int item;

		public static final int dialog_end_btn;

		public static final int select_pic;

		public static final int btn_container;
		public static final int btn_more;
		public static final int pic_rl;

		public static final int toolbar_container;

		public static final int pager;

		public static final int btn_page_next;

		public static final int btn_page_prev;

		public static final int cancel;
		public static final int save;
		public static final int discard;
		public static final int crop;

		public static final int ok;

		public static final int nav_back;

		public static final int webview;

		static {
			// The assignments run in alphabetical order of the names, and the values rise in that
			// same order. CropOverlayView and ImageView_image come first because uppercase letters
			// sort before lowercase: CropOverlayView is 2131165184, ImageView_image 2131165185 and
			// a_ll 2131165188. No assignment reads another field, so reordering these lines does
			// not change any value.
			CropOverlayView = 2131165184;
			ImageView_image = 2131165185;
			a_ll = 2131165188;
			a_rtx = 2131165189;
			activity_page = 2131165196;
			analy_rtx = 2131165261;
			answer_grid = 2131165263;
			answer_list = 2131165264;
			answer_sheet = 2131165265;
			b_ll = 2131165291;
			b_rtx = 2131165292;
			back_img = 2131165296;
			birth_praise_bottom = 2131165315;
			birth_praise_top = 2131165317;
			bottom_splitter = 2131165327;
			btn_a = 2131165333;
			btn_b = 2131165334;
			btn_back = 2131165335;
			btn_c = 2131165336;
			btn_cancel = 2131165339;
			btn_container = 2131165342;
			btn_d = 2131165343;
			btn_e = 2131165344;
			btn_first = 2131165345;
			btn_more = 2131165351;
			btn_ok = 2131165353;
			btn_page_next = 2131165356;
			btn_page_prev = 2131165357;
			btn_second = 2131165362;
			btn_start_stop = 2131165371;
			btn_third = 2131165373;
			bucket = 2131165376;
			bucket_frame_layout = 2131165377;
			bucket_name_txt = 2131165378;
			bvideo_view = 2131165386;
			c_ll = 2131165387;
			c_rtx = 2131165388;
			cancel = 2131165392;
			close_img = 2131165436;
			comment_ext = 2131165466;
			comment_txt = 2131165471;
			container = 2131165483;
			content_txt = 2131165496;
			crop = 2131165510;
			current = 2131165511;
			d_ll = 2131165520;
			d_rtx = 2131165521;
			dialog_end_btn = 2131165543;
			discard = 2131165544;
			downloading = 2131165562;
			draft_img = 2131165563;
			draft_ll = 2131165564;
			e_ll = 2131165566;
			e_rtx = 2131165567;
			empty = 2131165574;
			exp_list_view = 2131165585;
			external_container = 2131165588;
			fl_inner = 2131165596;
			grid = 2131165646;
			gridview = 2131165652;
			header = 2131165667;
			header_title = 2131165668;
			icon = 2131165688;
			id_city = 2131165692;
			id_district = 2131165693;
			id_province = 2131165694;
			img = 2131165710;
			img_center = 2131165714;
			img_top = 2131165716;
			index_txt = 2131165717;
			indicator_dot_ll = 2131165718;
			item = 2131165734;
			item_hint_txt = 2131165735;
			item_img = 2131165736;
			item_title_txt = 2131165737;
			item_txt = 2131165738;
			jump_sec_txt = 2131165739;
			like_container = 2131165783;
			list = 2131165785;
			list_view = 2131165788;
			ll = 2131165790;
			ll_crop_image_frame = 2131165800;
			ll_select_media_frame = 2131165804;
			loading = 2131165809;
			loading_txt = 2131165813;
			media_player_controller = 2131165829;
			nav_back = 2131165871;
			ok = 2131165896;
			pager = 2131165922;
			pic_rl = 2131165938;
			popup_text = 2131165945;
			praise_cnt_txt = 2131165947;
			progress = 2131165964;
			pull_to_refresh_image = 2131165973;
			pull_to_refresh_progress = 2131165974;
			pull_to_refresh_sub_text = 2131165975;
			pull_to_refresh_text = 2131165976;
			qcp_countdown = 2131165981;
			r_group = 2131165989;
			radio = 2131165990;
			rating_bar = 2131166009;
			rb_a = 2131166010;
			rb_b = 2131166011;
			rb_c = 2131166012;
			rb_d = 2131166013;
			rb_dev = 2131166014;
			rb_e = 2131166015;
			rb_release = 2131166016;
			rb_test = 2131166017;
			right_count_txt = 2131166064;
			right_txt = 2131166077;
			rtx_analysis = 2131166081;
			rtx_answer = 2131166082;
			rtx_quest = 2131166083;
			save = 2131166089;
			score_left = 2131166096;
			score_right = 2131166097;
			score_txt = 2131166098;
			scrollview = 2131166104;
			select_pic = 2131166110;
			show_pic = 2131166151;
			skip = 2131166154;
			speed = 2131166386;
			splash_view = 2131166387;
			split_view = 2131166388;
			split_view_margin_left = 2131166389;
			splitter = 2131166390;
			splitter_left = 2131166391;
			submit = 2131166408;
			tab_course_title_txt = 2131166421;
			tab_name_textview = 2131166426;
			tabbar = 2131166432;
			tag_first = 2131166440;
			take_pic_tv = 2131166451;
			tb_clear = 2131166453;
			tb_countdown = 2131166454;
			tb_help = 2131166464;
			tb_hide = 2131166465;
			tb_light = 2131166467;
			tb_pen_color = 2131166472;
			tb_pen_size = 2131166473;
			tb_redo = 2131166475;
			tb_shape_select = 2131166476;
			tb_show = 2131166477;
			tb_submit = 2131166478;
			tb_undo = 2131166480;
			text = 2131166498;
			title = 2131166545;
			title_txt = 2131166574;
			toolbar_container = 2131166586;
			total = 2131166598;
			total_count_txt = 2131166599;
			txt = 2131166607;
			txt_progress = 2131166615;
			video_container = 2131166638;
			video_view = 2131166646;
			view_pager = 2131166684;
			web_view = 2131166688;
			webview = 2131166691;
		}
	}
}
