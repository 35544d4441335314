package app.resource;

/*
 * Resource ID constants grouped by resource type.
 */
public final class ResourceIds {

	/**
	 * Each field is a compile-time constant, so Java copies its value into every class that reads
	 * it. After changing a value, recompile every user, or it keeps the old number. Every ID in
	 * this file has the top byte 0x7f. Each group keeps its own next byte (0x05 here, 0x04 colors,
	 * 0x01 anims, 0x06 in Drawable2, 0x02 strings), so IDs from different groups can never be
	 * equal. A new dimension entry must keep the 0x7f05 high half to preserve that.
	 */
	public static final class DimenIds {

		/**
		 * Declaration order carries no meaning. This entry is 0x7f05004d yet sits above
		 * 0x7f05003e, and common_text_size_large (0x7f05005c) is declared near the end. Look
		 * values up by name, never by their position in this list.
		 */
		public static final int common_margin_huge = 0x7f05004d;

		/**
		 * The values do not form a contiguous range. No constant here is 0x7f050044, between
		 * avatar_width (0x7f050043) and book_height (0x7f050045). Stepping from one ID to the next
		 * by adding 1 can land on a number that nothing in this class names.
		 */
		public static final int avatar_large = 0x7f05003e;
		public static final int avatar_largex = 0x7f05003f;
		public static final int avatar_medium = 0x7f050040;
		public static final int avatar_small = 0x7f050041;
		public static final int avatar_smallx = 0x7f050042;
		public static final int avatar_width = 0x7f050043;
		public static final int book_height = 0x7f050045;
		public static final int book_width = 0x7f050046;
		public static final int border_height = 0x7f050047;
		public static final int border_width = 0x7f050048;
		public static final int bottom_height = 0x7f050049;
		public static final int btn_height = 0x7f05004a;
		public static final int btn_width = 0x7f05004b;
		public static final int chart_height = 0x7f05004c;
		public static final int common_margin_large = 0x7f05004e;
		public static final int common_margin_largex = 0x7f05004f;
		public static final int common_margin_medium = 0x7f050050;
		public static final int common_margin_mini = 0x7f050051;
		public static final int common_margin_minil = 0x7f050052;
		public static final int common_margin_small = 0x7f050053;
		public static final int common_margin_smallx = 0x7f050054;
		public static final int common_margin_xhuge = 0x7f050055;
		public static final int common_margin_xlarge = 0x7f050056;
		public static final int common_margin_xlargex = 0x7f050057;
		public static final int common_margin_xxhuge = 0x7f050058;
		public static final int common_margin_xxlarge = 0x7f050059;
		public static final int common_margin_xxxlarge = 0x7f05005a;
		public static final int common_margin_xxxxlarge = 0x7f05005b;
		public static final int common_text_size_medium = 0x7f05005d;
		public static final int common_text_size_mini = 0x7f05005e;
		public static final int common_text_size_small = 0x7f05005f;
		public static final int common_text_size_smallx = 0x7f050060;
		public static final int common_text_size_xlarge = 0x7f050061;
		public static final int common_text_size_xxlarge = 0x7f050062;
		public static final int conversation_view_padding = 0x7f050063;
		public static final int cropper_img_width = 0x7f050064;
		public static final int dialog_body_height = 0x7f050065;
		public static final int dialog_body_height_quiz = 0x7f050066;
		public static final int dialog_confirm_width = 0x7f050067;
		public static final int dialog_end_height = 0x7f050068;
		public static final int dialog_header_height = 0x7f050069;
		public static final int dialog_height = 0x7f05006a;
		public static final int dialog_height_quiz = 0x7f05006b;
		public static final int dialog_message_text_height = 0x7f05006c;
		/**
		 * The spelling is part of the name every caller uses. Renaming this field, or
		 * settingAutority in StringIds, breaks each reference to it.
		 */
		public static final int dialog_message_wdith = 0x7f05006d;
		public static final int dialog_width = 0x7f05006e;
		public static final int gift_center_img_height = 0x7f05006f;
		public static final int gift_center_img_width = 0x7f050070;
		public static final int gift_img_medium = 0x7f050071;
		public static final int gift_medium = 0x7f050072;
		public static final int gift_receiver_txt = 0x7f050073;
		public static final int grid_img_height = 0x7f050074;
		public static final int grid_img_width = 0x7f050075;
		public static final int gridview_margin = 0x7f050077;
		public static final int guide_btn_height = 0x7f050078;
		public static final int guide_btn_width = 0x7f050079;
		public static final int header_footer_left_right_padding = 0x7f05007a;
		public static final int header_footer_top_bottom_padding = 0x7f05007b;
		public static final int header_img_height = 0x7f05007d;
		public static final int header_img_width = 0x7f05007e;
		public static final int img_height = 0x7f050081;
		public static final int img_width = 0x7f050082;
		public static final int indicator_corner_radius = 0x7f050083;
		public static final int indicator_internal_padding = 0x7f050084;
		public static final int indicator_right_padding = 0x7f050085;
		public static final int month_day_height = 0x7f05008e;
		public static final int open_bottom_height = 0x7f05008f;
		public static final int open_right_width = 0x7f050090;
		public static final int paper_img_height = 0x7f050093;
		public static final int paper_img_width = 0x7f050094;
		public static final int quiz_select_img = 0x7f050097;
		public static final int reader_bar_size = 0x7f050098;
		public static final int recommend_view_height = 0x7f050099;
		public static final int red_dot = 0x7f05009a;
		public static final int rotation_img_height = 0x7f05009c;
		public static final int rotation_img_margin = 0x7f05009d;
		public static final int rotation_img_width = 0x7f05009e;
		public static final int schedule_tab_height = 0x7f0500a3;
		public static final int schedule_title_height = 0x7f0500a4;
		public static final int schedule_title_width = 0x7f0500a5;
		public static final int schedule_week_event_dot_y_off = 0x7f0500a6;
		public static final int select_dialog_width = 0x7f0500a7;
		public static final int smallq_avatar_bottom = 0x7f0500a8;
		public static final int smallq_avatar_size = 0x7f0500a9;
		public static final int smallq_body_bottom = 0x7f0500aa;
		public static final int smallq_chair_bottom = 0x7f0500ab;
		public static final int smallq_head_bottom = 0x7f0500ac;
		public static final int smallq_header_bottom = 0x7f0500ad;
		public static final int smallq_height = 0x7f0500ae;
		public static final int smallq_nick_top = 0x7f0500af;
		public static final int smallq_table_size = 0x7f0500b0;
		public static final int smallq_teacher_size = 0x7f0500b1;
		public static final int tab_head_height = 0x7f0500ff;
		public static final int toolbar_top_height = 0x7f050100;
		public static final int video_panel_audio_height = 0x7f050103;
		public static final int video_panel_audio_width = 0x7f050104;
		public static final int video_panel_caption_height = 0x7f050105;
		public static final int video_panel_content_height = 0x7f050106;
		public static final int video_panel_face_height = 0x7f050107;
		public static final int video_panel_face_width = 0x7f050108;
		public static final int video_panel_height = 0x7f050109;
		public static final int video_panel_margin = 0x7f05010a;
		public static final int video_panel_switch_height = 0x7f05010b;
		public static final int video_panel_switch_radius = 0x7f05010c;
		public static final int video_panel_title_height = 0x7f05010d;
		public static final int video_panel_video_height = 0x7f05010e;
		public static final int video_panel_width = 0x7f05010f;
		public static final int common_text_size_large = 0x7f05005c;
		public static final int like_anim_size = 0x7f050086;
		public static final int header_height = 0x7f05007c;
		public static final int ygrid_view_height = 0x7f050110;
	}
	
	/**
	 * Several names here also appear in Drawable2 with different values. For example, btn_gray is
	 * 0x7f040051 here and 0x7f060185 there. A bare btn_gray is ambiguous once both classes are
	 * imported, so qualify it with the class to get the intended one.
	 */
	public static final class ColorIds {

		/**
		 * black (0x7f04004a) is declared before bg_gray_f5 (0x7f040048), and the rest of this
		 * class is likewise unsorted. Only the name-to-value pairing matters, so add new colors
		 * with their exact value rather than by position.
		 */
		public static final int black = 0x7f04004a;
		public static final int bg_gray_f5 = 0x7f040048;
		public static final int blue_gray = 0x7f04004d;
				public static final int bg_progress = 0x7f040049;
				public static final int text_gray_selector = 0x7f0400d3;
				public static final int circle_special = 0x7f040053;
				public static final int event_color_01 = 0x7f040061;
				public static final int event_color_02 = 0x7f040062;
				public static final int event_color_03 = 0x7f040063;
				public static final int event_color_04 = 0x7f040064;
				/**
				 * event_color_red (0x7f040067) is listed before event_color_blue (0x7f040065) and
				 * event_color_gray (0x7f040066). By value the order is blue, gray, red, so the
				 * listing order cannot be used to rank or index these colors.
				 */
				public static final int event_color_red = 0x7f040067;
				public static final int event_color_blue = 0x7f040065;
				public static final int event_color_gray = 0x7f040066;
				public static final int hint = 0x7f04006d;
				public static final int contents_text = 0x7f04005a;
				public static final int grid_border = 0x7f04006c;
				public static final int grid_bg = 0x7f04006b;
				public static final int province_line_border = 0x7f040070;
				public static final int black_a80 = 0x7f04004b;
				public static final int toolbar_work = 0x7f0400d4;
				public static final int tab_head = 0x7f0400c7;
				public static final int white_a19 = 0x7f0400db;
				public static final int white_a90 = 0x7f0400dd;
				public static final int text_color_blue_a90 = 0x7f0400cb;
				public static final int text_color_red_a90 = 0x7f0400d1;

				public static final int selector_gray_white = 0x7f040077;
				public static final int bg_color_green = 0x7f040044;
				public static final int text_color_blue = 0x7f0400ca;
				public static final int btn_blue = 0x7f04004e;
				public static final int btn_blue_click = 0x7f04004f;

				public static final int text_color_gray = 0x7f0400cc;
				public static final int text_color_green = 0x7f0400cd;
				public static final int text_color_hint = 0x7f0400ce;
				public static final int text_color_red = 0x7f0400d0;
				public static final int red = 0x7f040072;
				public static final int blue = 0x7f04004c;
				public static final int spliter = 0x7f0400c5;
				public static final int status_text = 0x7f0400c6;
				public static final int gray = 0x7f040068;
				public static final int color_title = 0x7f040059;
				public static final int btn_gray_click = 0x7f040052;
				public static final int color_reading_selected = 0x7f040058;
				public static final int text_color_black = 0x7f0400c9;
				public static final int text_color_white = 0x7f0400d2;
				public static final int text_color_orange = 0x7f0400cf;
				public static final int yellow = 0x7f0400df;
				public static final int bg_color_white = 0x7f040047;
				public static final int bg_color_red = 0x7f040046;
				public static final int bg_color_gray = 0x7f040043;
				public static final int bg_color_blue = 0x7f040042;
				public static final int white = 0x7f0400da;
				public static final int transparent = 0x7f0400d5;
				public static final int bg_color_light_gray = 0x7f040045;
				public static final int white_a50 = 0x7f0400dc;
				public static final int white_a95 = 0x7f0400de;
				public static final int color_header = 0x7f040055;
				public static final int color_reading = 0x7f040057;
				public static final int color_content = 0x7f040054;
				public static final int color_night_mode = 0x7f040056;
				public static final int reader_bar_background = 0x7f040071;
				public static final int gray_blue_enable = 0x7f04006a;
				public static final int btn_blue_unable = 0x7f040050;
				public static final int video_panel_bg = 0x7f0400d6;
				public static final int btn_gray = 0x7f040051;
				public static final int selector_yellow_white = 0x7f040078;
				public static final int dialog_head = 0x7f04005f;
				public static final int dialog_body = 0x7f04005c;
				public static final int dialog_content = 0x7f04005d;
				public static final int dialog_end = 0x7f04005e;

				public static final int result_view = 0x7f040076;
				public static final int viewfinder_mask = 0x7f0400d9;
				public static final int viewfinder_laser = 0x7f0400d8;
				public static final int viewfinder_corner = 0x7f0400d7;
				public static final int result_text = 0x7f040075;
				public static final int result_minor_text = 0x7f040073;
				public static final int result_points = 0x7f040074;
				public static final int possible_result_points = 0x7f04006f;
				public static final int encode_view = 0x7f040060;
				public static final int lesson_open_green = 0x7f04006e;
	}
	
	/**
	 * The values jump from 0x7f010009 to 0x7f010010, so 0x7f01000a through 0x7f01000f have no name
	 * in this class.
	 */
	public static final class AnimIds {

		public static final int fade_out = 0x7f010009;
		public static final int scale = 0x7f010010;

		public static final int slide_in_from_bottom = 0x7f010012;
		public static final int slide_in_from_top = 0x7f010013;
		public static final int slide_out_to_bottom = 0x7f010014;
		public static final int slide_out_to_top = 0x7f010015;
		/**
		 * scale_like (0x7f010011) lies by value between scale (0x7f010010) and
		 * slide_in_from_bottom (0x7f010012), even though it is declared last.
		 */
		public static final int scale_like = 0x7f010011;
	}
	
	/**
	 * All values here share the high half 0x7f06. The blank lines and dashed comments only group
	 * entries by name, not by value. ic_launcher (0x7f060249), for instance, falls numerically
	 * between ic_head_round (0x7f060244) and ic_lesson_open_bg (0x7f06024a).
	 */
	public static final class Drawable2 {

		// ---
		public static final int ic_launcher = 0x7f060249;
		
		public static final int btn_blue_solid = 0x7f060180;
		public static final int btn_gray = 0x7f060185;
		public static final int btn_gray_solid = 0x7f060186;
		public static final int btn_lesson_open_green_stroke = 0x7f06018a;
		public static final int btn_orange_selector = 0x7f06018b;
		public static final int btn_orange_stroke = 0x7f06018e;

		/**
		 * These entries are not contiguous. ic_head_round is 0x7f060244, while the voice icons
		 * start at 0x7f060303. Other drawables occupy the numbers in between without being named
		 * here.
		 */
		public static final int ic_head_round = 0x7f060244;
		public static final int ic_voice_progress_1 = 0x7f060303;
		public static final int ic_voice_progress_2 = 0x7f060304;
		public static final int ic_voice_progress_3 = 0x7f060305;
		public static final int ic_voice_state_silent = 0x7f060306;
		public static final int ic_voice_state_talking = 0x7f060307;

		public static final int ic_device_info_popup_bottom = 0x7f06023c;
		public static final int ic_device_info_popup_left = 0x7f06023d;
		public static final int ic_device_info_popup_right = 0x7f06023e;
		public static final int ic_device_info_popup_top = 0x7f06023f;

		// --- lesson open
		public static final int ic_lesson_open_bg = 0x7f06024a;
		public static final int ic_lesson_open_close = 0x7f06024b;
		public static final int ic_lesson_open_handoff = 0x7f06024c;
		public static final int ic_lesson_open_handup_normal = 0x7f06024d;
		public static final int ic_lesson_open_handup_pressed = 0x7f06024e;
		public static final int ic_lesson_open_tool_toogle_hide = 0x7f060261;
		public static final int ic_lesson_open_tool_toogle_show = 0x7f060262;
		public static final int ic_lesson_small_banner_orange = 0x7f060263;
		public static final int ic_lesson_small_banner_red = 0x7f060264;

		public static final int ic_lesson_small_bg = 0x7f060265;
		public static final int ic_lesson_small_check_passing = 0x7f060266;
		public static final int ic_lesson_small_check_result = 0x7f060267;
		public static final int ic_lesson_small_check_start = 0x7f060268;
		public static final int ic_lesson_small_check_target = 0x7f060269;

		public static final int ic_lesson_small_choice_status_correct = 0x7f06026b;
		public static final int ic_lesson_small_choice_status_error = 0x7f06026c;
		public static final int ic_lesson_small_choice_status_wait = 0x7f06026d;
		public static final int ic_lesson_small_close = 0x7f06026f;
		public static final int ic_lesson_small_good = 0x7f060271;

		public static final int ic_lesson_small_handoff = 0x7f060272;
		public static final int ic_lesson_small_handup_normal = 0x7f060273;
		public static final int ic_lesson_small_handup_pressed = 0x7f060274;
		public static final int ic_lesson_small_race_start = 0x7f060276;
		public static final int ic_lesson_small_race_status_correct = 0x7f060277;
		public static final int ic_lesson_small_race_status_error = 0x7f060278;
		public static final int ic_lesson_small_race_status_wait = 0x7f060279;
		public static final int ic_lesson_small_race_status_winner = 0x7f06027a;
		public static final int ic_lesson_small_tool_toogle_hide = 0x7f060289;
		public static final int ic_lesson_small_tool_toogle_show = 0x7f06028a;
		public static final int ic_lesson_smallq_avatar_body_boy_handup = 0x7f06028e;
		public static final int ic_lesson_smallq_avatar_body_boy_normal = 0x7f06028f;
		public static final int ic_lesson_smallq_avatar_body_girl_handup = 0x7f060290;
		public static final int ic_lesson_smallq_avatar_body_girl_normal = 0x7f060291;

		public static final int ic_lesson_smallq_avatar_default_boy = 0x7f060293;
		public static final int ic_lesson_smallq_avatar_default_girl = 0x7f060294;
		public static final int ic_lesson_smallq_avatar_hair_boy = 0x7f060295;
		public static final int ic_lesson_smallq_avatar_hair_girl = 0x7f060296;

		public static final int ic_lesson_smallq_close = 0x7f0602a1;
		public static final int ic_lesson_smallq_eraser = 0x7f0602a4;

		public static final int ic_lesson_smallq_hand_cancel = 0x7f0602aa;
		public static final int ic_lesson_smallq_hand_off = 0x7f0602ad;
		public static final int ic_lesson_smallq_hand_up = 0x7f0602b0;
		public static final int ic_lesson_smallq_help = 0x7f0602b3;
		public static final int ic_lesson_smallq_pen = 0x7f0602c2;
		public static final int ic_lesson_smallq_teacher_female = 0x7f0602ca;
		public static final int ic_lesson_smallq_teacher_male = 0x7f0602cb;
		public static final int ic_wb_camera_lo = 0x7f060309;
		public static final int ic_wb_camera_ls = 0x7f06030a;
		public static final int ic_wb_eraser_lo = 0x7f060310;
		public static final int ic_wb_eraser_ls = 0x7f060311;
		public static final int ic_wb_free_hand_lo = 0x7f060314;
		public static final int ic_wb_free_hand_ls = 0x7f060315;
		public static final int ic_wb_help_lesson_open = 0x7f060318;
		public static final int ic_wb_image_lo = 0x7f06031b;
		public static final int ic_wb_image_ls = 0x7f06031c;
		// ---

		public static final int wb_start = 0x7f060609;

		/**
		 * wb_start (0x7f060609), declared first in this block, lies by value between
		 * wb_square_selected (0x7f060608) and wb_toggle_default (0x7f06060a). wheel_bg and
		 * wheel_val (0x7f060642, 0x7f060643) are numerically after the wd_ entries that follow
		 * them in the source.
		 */
		public static final int wb_redo_default = 0x7f060600;
		public static final int wb_redo_disabled = 0x7f060601;
		public static final int wb_redo_pressed = 0x7f060602;

		public static final int wb_round_default = 0x7f060603;
		public static final int wb_round_disabled = 0x7f060604;
		public static final int wb_round_selected = 0x7f060605;

		public static final int wb_square_default = 0x7f060606;
		public static final int wb_square_disabled = 0x7f060607;
		public static final int wb_square_selected = 0x7f060608;

		public static final int wb_toggle_default = 0x7f06060a;

		public static final int wb_triangle_default = 0x7f06060b;
		public static final int wb_triangle_disabled = 0x7f06060c;
		public static final int wb_triangle_selected = 0x7f06060d;

		public static final int wb_undo_default = 0x7f06060e;
		public static final int wb_undo_disabled = 0x7f06060f;
		public static final int wb_undo_pressed = 0x7f060610;
		public static final int wheel_bg = 0x7f060642;
		public static final int wheel_val = 0x7f060643;

		// ---

		public static final int wd_icon_check = 0x7f060611;
		/**
		 * Each wd_icon_ family lists its variants in ascending value. Here that runs from
		 * wd_icon_check (0x7f060611) to wd_icon_check_empty_2x (0x7f060615), five in a row.
		 * wd_icon_set (0x7f060630) has no variants, and wd_icon_giift_ only has the two _empty
		 * forms.
		 */
		public static final int wd_icon_check_2x = 0x7f060612;
		public static final int wd_icon_check_2x_press = 0x7f060613;
		public static final int wd_icon_check_empty = 0x7f060614;
		public static final int wd_icon_check_empty_2x = 0x7f060615;

		public static final int wd_icon_class = 0x7f060616;
		public static final int wd_icon_class_2x = 0x7f060617;
		public static final int wd_icon_class_2x_press = 0x7f060618;
		public static final int wd_icon_class_empty = 0x7f060619;
		public static final int wd_icon_class_empty_2x = 0x7f06061a;

		public static final int wd_icon_courseware = 0x7f06061b;
		public static final int wd_icon_courseware_2x = 0x7f06061c;
		public static final int wd_icon_courseware_2x_press = 0x7f06061d;
		public static final int wd_icon_courseware_empty = 0x7f06061e;
		public static final int wd_icon_courseware_empty_2x = 0x7f06061f;

		public static final int wd_icon_giift_empty = 0x7f060620;
		public static final int wd_icon_giift_empty_2x = 0x7f060621;
		public static final int wd_icon_good_big = 0x7f060622;
		public static final int wd_icon_good_big_2x = 0x7f060623;
		public static final int wd_icon_good_small = 0x7f060624;
		public static final int wd_icon_good_small_2x = 0x7f060625;

		public static final int wd_icon_news = 0x7f060626;
		public static final int wd_icon_news_2x = 0x7f060627;
		public static final int wd_icon_news_2x_press = 0x7f060628;
		public static final int wd_icon_news_empty = 0x7f060629;
		public static final int wd_icon_news_empty_2x = 0x7f06062a;

		public static final int wd_icon_order = 0x7f06062b;
		public static final int wd_icon_order_2x = 0x7f06062c;
		public static final int wd_icon_order_2x_press = 0x7f06062d;
		public static final int wd_icon_order_empty = 0x7f06062e;
		public static final int wd_icon_order_empty_2x = 0x7f06062f;
		public static final int wd_icon_set = 0x7f060630;

		public static final int wd_icon_shop = 0x7f060631;
		public static final int wd_icon_shop_2x = 0x7f060632;
		public static final int wd_icon_shop_2x_press = 0x7f060633;
		public static final int wd_icon_shop_empty = 0x7f060634;
		public static final int wd_icon_shop_empty_2x = 0x7f060635;
		public static final int wd_icon_video = 0x7f060636;
		public static final int wd_icon_video_2x = 0x7f060637;
		public static final int wd_icon_video_2x_press = 0x7f060638;
		public static final int wd_icon_video_empty = 0x7f060639;
		public static final int wd_icon_video_empty_2x = 0x7f06063a;

		public static final int wd_icon_work = 0x7f06063b;
		public static final int wd_icon_work_2x = 0x7f06063c;
		public static final int wd_icon_work_2x_press = 0x7f06063d;
		public static final int wd_icon_work_empty = 0x7f06063e;
		public static final int wd_icon_work_empty_2x = 0x7f06063f;

		public static final int wd_picture_head = 0x7f060640;
		public static final int wd_picture_head_2x = 0x7f060641;

		public static final int ys_icon_camera_2x = 0x7f060644;
		public static final int ys_icon_infrom_2x = 0x7f060645;
		public static final int ys_icon_location_2x = 0x7f060646;
		public static final int ys_icon_micro_2x = 0x7f060647;
		public static final int ys_icon_picture_2x = 0x7f060648;

	}
	
	/**
	 * Unlike the other groups, these values run without a gap from 0x7f020000 to 0x7f02000d,
	 * fourteen entries in all. confirm_string_cancel and confirm_string_ok hold the two lowest
	 * values even though they are declared after the rest.
	 */
	public static final class StringIds {

		public static final int default_smiley_names = 0x7f020002;
		public static final int default_smiley_texts = 0x7f020003;
		public static final int grades = 0x7f020004;
		public static final int settingAutority = 0x7f02000b;
		public static final int smiley_names = 0x7f02000c;
		public static final int smiley_texts = 0x7f02000d;
		public static final int confirm_string_cancel = 0x7f020000;
		public static final int confirm_string_ok = 0x7f020001;

		public static final int lesson_string_audio_offline_error = 0x7f020005;
		public static final int lesson_string_audio_register_error = 0x7f020006;
		public static final int lesson_string_draw_offline_error = 0x7f020007;
		public static final int lesson_string_draw_register_error = 0x7f020008;
		public static final int lesson_string_room_enter_error = 0x7f020009;
		public static final int lesson_string_teacher_left = 0x7f02000a;
	}
}
