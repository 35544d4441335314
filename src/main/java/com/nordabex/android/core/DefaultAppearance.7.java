package com.nordabex.android.core;

/**
 * Default appearances.
 */
public final class DefaultAppearance {

    /** 
     * Drawable resources. 
     */
    public static final class Drawable2 {

		/**
		 * Every field here is a static final int set from a literal, so javac copies the number
		 * into each class that reads it. Changing a value here has no effect on callers that are
		 * already compiled until they are rebuilt as well.
		 */
		public static final int back_blue_2x         = 2131099976;
		public static final int bg_btn_blue          = 2131099980;
		public static final int bg_btn_bottom        = 2131099981;

		/**
		 * Nothing in this file ties a number to the drawable its name suggests. Each value stays
		 * right only while the packaged resources give that drawable the same identifier, so any
		 * change to those resources has to be mirrored here by hand.
		 */
		public static final int close                = 2131100051;
		public static final int default_ptr_flip     = 2131100081;
		public static final int default_ptr_rotate   = 2131100082;

		/**
		 * No two fields in this class share a value. Keep it that way: a switch with two equal
		 * case constants does not compile, and any lookup keyed by these numbers would merge the
		 * two entries.
		 */
		public static final int dot                  = 2131100088;

		public static final int ic_avatar_hat_template   = 2131100214;

		public static final int ic_board_image_downloading_src   = 2131100216;

		public static final int ic_file_to_download      = 2131100226;
		public static final int ic_image_grid_default    = 2131100231;
		public static final int ic_launcher              = 2131100233;
		/**
		 * The values jump from 2131100233 to 2131100383 here, 150 apart. The class holds only some
		 * of the numbers in its range, so a missing name's value cannot be worked out from its
		 * neighbours.
		 */
		public static final int ic_pause                 = 2131100383;
		public static final int ic_play                  = 2131100384;
		public static final int ic_quality_bad_audio     = 2131100385;
		public static final int ic_quality_bad_blue      = 2131100386;
		public static final int ic_quality_bad_green     = 2131100387;
		public static final int ic_quality_bad_orange    = 2131100388;
		public static final int ic_quality_down          = 2131100389;
		public static final int ic_quality_down_audio    = 2131100390;
		public static final int ic_quality_excellent_audio   = 2131100391;
		public static final int ic_quality_excellent_blue    = 2131100392;
		public static final int ic_quality_excellent_green   = 2131100393;
		public static final int ic_quality_excellent_orange  = 2131100394;
		public static final int ic_quality_good_audio    = 2131100395;
		public static final int ic_quality_good_blue     = 2131100396;
		public static final int ic_quality_good_green    = 2131100397;
		public static final int ic_quality_good_orange   = 2131100398;
		public static final int ic_quality_poor_audio    = 2131100399;
		public static final int ic_quality_poor_blue     = 2131100400;
		public static final int ic_quality_poor_green    = 2131100401;
		public static final int ic_quality_poor_orange   = 2131100402;
		public static final int ic_quality_unkown_audio  = 2131100403;
		public static final int ic_quality_vbad          = 2131100404;
		public static final int ic_quality_vbad_audio    = 2131100405;
		public static final int icon_close_blue_2x       = 2131100490;
		public static final int icon_star_empty_2x       = 2131100520;
		public static final int indicator_arrow          = 2131100546;
		public static final int indicator_bg_bottom      = 2131100547;
		public static final int indicator_bg_top         = 2131100548;
		public static final int open                     = 2131100655;

		public static final int point_blue               = 2131100660;
		public static final int point_gray               = 2131100661;
		public static final int reference_100_xh         = 2131100668;
		public static final int selector_shape_rect_left_corner  = 2131100679;
		public static final int selector_shape_rect_right_corner = 2131100680;
		public static final int shape_oval_solid_green           = 2131100696;
		public static final int shape_oval_solid_red             = 2131100697;
		public static final int shape_oval_stroke_yellow         = 2131100700;
		public static final int star_blank_2x            = 2131101099;
		public static final int star_gray_2x             = 2131101100;
		public static final int subscript_shape_2x       = 2131101101;

		public static final int switch_bottom            = 2131101102;
		public static final int switch_btn_pressed       = 2131101103;
		public static final int switch_frame             = 2131101104;
		public static final int switch_mask              = 2131101105;

		/**
		 * Declaration order does not follow numeric order. 2131101167 fills the slot between
		 * wb_dotted_selected (2131101166) and wb_eraser_disabled (2131101168), which are declared
		 * much further down.
		 */
		public static final int wb_eraser_default        = 2131101167;
		/**
		 * Likewise, 2131101178 belongs between wb_pause_default (2131101177) and wb_pen_disabled
		 * (2131101179) further down. Search the whole class before assuming a number is free.
		 */
		public static final int wb_pen_default           = 2131101178;
		/**
		 * These two, 2131101250 and 2131101251, sit numerically between wd_picture_head_2x
		 * (2131101249) and ys_icon_camera_2x (2131101252) at the end of the class.
		 */
		public static final int wheel_bg                 = 2131101250;
        public static final int wheel_val                = 2131101251;

		/**
		 * 2131101134 falls between two_dimentional_code_2x (2131101133) and wb_arrow_default
		 * (2131101135).
		 */
		public static final  int w = 2131101134;

		/**
		 * From here to sobot_work_order_selected_mark, the values climb by exactly one per field,
		 * in name order: 2131101078 - 2131100901 = 177 steps, so 178 constants. A gap or repeat
		 * inside this run means a value has drifted from its neighbours.
		 */
		public static final int  sobot_dialog_load_7 = 2131100901;

		public static final int  sobot_dialog_load_8 = 2131100902;

		public static final int  sobot_dialog_load_9 = 2131100903;

		public static final int  sobot_din_normal = 2131100904;

		public static final int  sobot_din_pressed = 2131100905;

		public static final int  sobot_din_selector = 2131100906;

		public static final int  sobot_doalig_button_style = 2131100907;

		public static final int  sobot_edit_nomal = 2131100908;

		public static final int  sobot_edit_selected = 2131100909;

		public static final int  sobot_edit_selector = 2131100910;

		public static final int  sobot_edit_textcolor_selector = 2131100911;

		public static final int  sobot_edittext_noborder_shape = 2131100912;

		public static final int  sobot_emoticon_button_selector = 2131100913;

		public static final int  sobot_emoticon_del_normal = 2131100914;

		public static final int  sobot_emoticon_del_press = 2131100915;

		public static final int  sobot_emoticon_del_selector = 2131100916;

		public static final int  sobot_emoticon_normal = 2131100917;

		public static final int  sobot_emoticon_pressed = 2131100918;

		public static final int  sobot_evaluate_btn_no_selector = 2131100919;

		public static final int  sobot_evaluate_btn_nomal = 2131100920;

		public static final int sobot_evaluate_btn_selected = 2131100921;

		public static final int  sobot_evaluate_btn_selector = 2131100922;

		public static final int  sobot_evaluate_btn_yes_selector = 2131100923;

		public static final int  sobot_failed_normal = 2131100924;

		public static final int  sobot_failed_pressed = 2131100925;

		public static final int  sobot_goods_info_btn_selector = 2131100926;

		public static final int  sobot_grey_underline_selector = 2131100927;

		public static final int  sobot_icon_arrow_down = 2131100928;

		public static final int  sobot_icon_arrow_selector = 2131100929;

		public static final int  sobot_icon_arrow_up = 2131100930;

		public static final int  sobot_icon_back_normal = 2131100931;

		public static final int  sobot_icon_back_pressed = 2131100932;

		public static final int  sobot_icon_close_normal = 2131100933;

		public static final int  sobot_icon_close_pressed = 2131100934;

		public static final int  sobot_icon_consulting_default_pic = 2131100935;

		public static final int  sobot_icon_evaluation_cancel = 2131100936;

		public static final int  sobot_icon_letter = 2131100937;

		public static final int  sobot_icon_manualwork_normal = 2131100938;

		public static final int  sobot_icon_manualwork_pressed = 2131100939;

		public static final int  sobot_icon_no_grey = 2131100940;

		public static final int  sobot_icon_no_white = 2131100941;

		public static final int  sobot_icon_nonet = 2131100942;

		public static final int  sobot_icon_right_normal = 2131100943;

		public static final int  sobot_icon_right_pressed = 2131100944;

		public static final int  sobot_icon_right_selector = 2131100945;

		public static final int  sobot_icon_tag_nonet = 2131100946;

		public static final int  sobot_icon_vioce_normal = 2131100947;

		public static final int  sobot_icon_vioce_pressed = 2131100948;

		public static final int  sobot_icon_zan_blue = 2131100949;

		public static final int  sobot_icon_zan_grey = 2131100950;

		public static final int  sobot_icon_zan_white = 2131100951;

		public static final int  sobot_img_upload = 2131100952;

		public static final int  sobot_indicator_point_nomal = 2131100953;

		public static final int  sobot_indicator_point_select = 2131100954;

		public static final int  sobot_item_setting_selector = 2131100955;

		public static final int  sobot_item_skill_selector = 2131100956;

		public static final int  sobot_iv_login_right = 2131100957;

		public static final int  sobot_keyboard_button_selector = 2131100958;

		public static final int  sobot_keyboard_normal = 2131100959;

		public static final int  sobot_keyboard_pressed = 2131100960;

		public static final int  sobot_label_bg = 2131100961;

        public static final int  sobot_label_text_color = 2131100962;

        public static final int  sobot_layout_border = 2131100963;

        public static final int  sobot_leavemsg_normal = 2131100964;

        public static final int  sobot_leavemsg_pressed = 2131100965;

        public static final int  sobot_leavemsg_selector = 2131100966;

        public static final int  sobot_linearlayout_border = 2131100967;

        public static final int  sobot_loading_01 = 2131100968;

        public static final int  sobot_loading_anim = 2131100969;

        public static final int  sobot_loading_dialog_anim = 2131100970;

        public static final int  sobot_loading_img = 2131100971;

        public static final int  sobot_loding = 2131100972;

        public static final int  sobot_login_edit_nomal = 2131100973;

        public static final int  sobot_login_edit_pressed = 2131100974;

        public static final int  sobot_logo = 2131100975;

        public static final int  sobot_logo_icon = 2131100976;

        public static final int  sobot_logo_small_icon = 2131100977;

        public static final int  sobot_manualwork_button_selector = 2131100978;

        public static final int  sobot_message_bubble_1 = 2131100979;

        public static final int  sobot_message_bubble_2 = 2131100980;

        public static final int  sobot_message_bubble_3 = 2131100981;

        public static final int  sobot_not_readinfo = 2131100982;

        public static final int  sobot_not_readinfo_btn = 2131100983;

        public static final int  sobot_other_buton_info_rounded = 2131100984;

        public static final int  sobot_other_buton_info_rounded1 = 2131100985;

        public static final int  sobot_other_buton_info_rounded_pressed = 2131100986;

        public static final int  sobot_other_buton_info_rounded_pressed1 = 2131100987;

        public static final int  sobot_other_dialog_bottom_button_selector = 2131100988;

        public static final int  sobot_other_dialog_bottom_button_selector1 = 2131100989;

        public static final int  sobot_pic_delete_normal = 2131100990;

        public static final int  sobot_pic_delete_pressed = 2131100991;

        public static final int  sobot_pic_delete_selector = 2131100992;

        public static final int  sobot_pic_list_add = 2131100993;

        public static final int  sobot_picture_add_normal = 2131100994;

        public static final int  sobot_picture_add_pressed = 2131100995;

        public static final int  sobot_picture_button_selector = 2131100996;

        public static final int  sobot_picture_satisfaction_normal = 2131100997;

        public static final int  sobot_picture_satisfaction_pressed = 2131100998;

        public static final int  sobot_picture_satisfaction_selector = 2131100999;

        public static final int  sobot_pop_black_right_normal = 2131101000;

        public static final int  sobot_pop_black_right_pressed = 2131101001;

        public static final int  sobot_pop_fuzhi_normal = 2131101002;

        public static final int  sobot_pop_fuzhi_pressed = 2131101003;

        public static final int  sobot_pop_icon_voice = 2131101004;

        public static final int  sobot_pop_satisfaction2x = 2131101005;

        public static final int  sobot_pop_satisfaction_disabled2x = 2131101006;

        public static final int  sobot_pop_voice_receive_anime_1 = 2131101007;

        public static final int  sobot_pop_voice_receive_anime_2 = 2131101008;

        public static final int  sobot_pop_voice_receive_anime_3 = 2131101009;

        public static final int  sobot_pop_voice_receive_anime_4 = 2131101010;

        public static final int  sobot_pop_voice_receive_anime_5 = 2131101011;

        public static final int  sobot_pop_voice_send_anime_1 = 2131101012;

        public static final int  sobot_pop_voice_send_anime_2 = 2131101013;

        public static final int  sobot_pop_voice_send_anime_3 = 2131101014;

        public static final int  sobot_pop_voice_send_anime_4 = 2131101015;

        public static final int  sobot_pop_voice_send_anime_5 = 2131101016;

        public static final int  sobot_post_category_checkbox_normal = 2131101017;

        public static final int  sobot_post_category_checkbox_pressed = 2131101018;

        public static final int  sobot_post_category_checkbox_selector = 2131101019;

        public static final int  sobot_progressbar_circle_loading = 2131101020;

        public static final int  sobot_rating_yellow = 2131101021;

        public static final int  sobot_re_send_selector = 2131101022;

        public static final int  sobot_recording_cancel = 2131101023;

        public static final int  sobot_recording_hint_bg = 2131101024;

        public static final int  sobot_recording_mike = 2131101025;

        public static final int  sobot_recording_text_hint_bg = 2131101026;

        public static final int  sobot_recording_text_hint_bg1 = 2131101027;

        public static final int  sobot_recording_timeshort = 2131101028;

        public static final int  sobot_recording_volum1 = 2131101029;

        public static final int  sobot_recording_volum2 = 2131101030;

        public static final int  sobot_recording_volum3 = 2131101031;

        public static final int  sobot_recording_volum4 = 2131101032;

        public static final int  sobot_recording_volum5 = 2131101033;

        public static final int  sobot_reloading = 2131101034;

        public static final int  sobot_right_arrow_icon = 2131101035;

        public static final int  sobot_round_angle_toast = 2131101036;

        public static final int  sobot_shape_selector = 2131101037;

        public static final int  sobot_skill_group_scroll_img = 2131101038;

        public static final int  sobot_star_empty = 2131101039;

        public static final int  sobot_star_full = 2131101040;

        public static final int  sobot_subbutton_shap = 2131101041;

        public static final int  sobot_subbutton_shap_pressed = 2131101042;

        public static final int  sobot_subbutton_shap_selector = 2131101043;

        public static final int  sobot_successed_icon = 2131101044;

        public static final int  sobot_tack_picture_button_selector = 2131101045;

        public static final int  sobot_take_picture_normal = 2131101046;

        public static final int  sobot_take_picture_pressed = 2131101047;

        public static final int  sobot_takephoto = 2131101048;

        public static final int  sobot_template3_bg_selector = 2131101049;

        public static final int  sobot_template_bg_selector = 2131101050;

        public static final int  sobot_text_button_color_selector = 2131101051;

        public static final int  sobot_text_button_selector = 2131101052;

        public static final int  sobot_text_selector = 2131101053;

        public static final int  sobot_title_button_selector = 2131101054;

        public static final int  sobot_toast_selector = 2131101055;

        public static final int  sobot_uploadpicture = 2131101056;

        public static final int  sobot_vioce_button_selector = 2131101057;

        public static final int  sobot_voice_animation = 2131101058;

        public static final int  sobot_voice_from_icon = 2131101059;

        public static final int  sobot_voice_to_icon = 2131101060;

        public static final int  sobot_webview_btn_back_selector = 2131101061;

        public static final int  sobot_webview_btn_copy_selector = 2131101062;

        public static final int  sobot_webview_btn_forward_selector = 2131101063;

        public static final int  sobot_webview_btn_reload_selector = 2131101064;

        public static final int  sobot_webview_toolsbar_back_disable = 2131101065;

        public static final int  sobot_webview_toolsbar_back_normal = 2131101066;

        public static final int  sobot_webview_toolsbar_back_pressed = 2131101067;

        public static final int  sobot_webview_toolsbar_copy_normal = 2131101068;

        public static final int  sobot_webview_toolsbar_copy_pressed = 2131101069;

        public static final int  sobot_webview_toolsbar_forward_disable = 2131101070;

        public static final int  sobot_webview_toolsbar_forward_normal = 2131101071;

        public static final int  sobot_webview_toolsbar_forward_pressed = 2131101072;

        public static final int  sobot_webview_toolsbar_reload_normal = 2131101073;

        public static final int  sobot_webview_toolsbar_reload_pressed = 2131101074;

        public static final int  sobot_word_delete_normal = 2131101075;

        public static final int  sobot_word_delete_pressed = 2131101076;

        public static final int  sobot_word_delete_selector = 2131101077;

        public static final int  sobot_work_order_selected_mark = 2131101078;
		/**
		 * This resumes at 2131101080, skipping 2131101079 after the run above ends at 2131101078.
		 * That number belongs to no field in this class.
		 */
		public static final int spliter_left                    = 2131101080;
		public static final int spliter_right                   = 2131101081;
		public static final int take_test_photo                 = 2131101129;
		public static final int take_test_photo_2x              = 2131101130;
		public static final int two_dimentional_code_2x         = 2131101133;
		public static final int wb_arrow_default     = 2131101135;
		public static final int wb_arrow_disabled    = 2131101136;
		public static final int wb_arrow_selected    = 2131101137;
		/**
		 * The six brush sizes each take three consecutive values in the order default, disabled,
		 * selected. They run from 2131101138 to 2131101155, which is 18 values for 6 sizes. Code
		 * that reaches a state by adding 1 or 2 to a default depends on that layout, and nothing
		 * but these literals keeps it.
		 */
		public static final int wb_brush_14_default    = 2131101138;
		public static final int wb_brush_14_disabled   = 2131101139;
		public static final int wb_brush_14_selected   = 2131101140;
		public static final int wb_brush_18_default    = 2131101141;
		public static final int wb_brush_18_disabled   = 2131101142;
		public static final int wb_brush_18_selected   = 2131101143;
		public static final int wb_brush_20_default    = 2131101144;
		public static final int wb_brush_20_disabled   = 2131101145;
		public static final int wb_brush_20_selected   = 2131101146;
		public static final int wb_brush_22_default    = 2131101147;
		public static final int wb_brush_22_disabled   = 2131101148;
		public static final int wb_brush_22_selected   = 2131101149;
		public static final int wb_brush_24_default    = 2131101150;
		public static final int wb_brush_24_disabled   = 2131101151;
		public static final int wb_brush_24_selected   = 2131101152;
		public static final int wb_brush_26_default    = 2131101153;
		public static final int wb_brush_26_disabled   = 2131101154;
		public static final int wb_brush_26_selected   = 2131101155;
		/**
		 * The camera entries break the three-state pattern above: default, default_1x and pressed.
		 * Only pressed follows at +2, 2131101158.
		 */
		public static final int wb_camera_default      = 2131101156;
		public static final int wb_camera_default_1x   = 2131101157;
		public static final int wb_camera_pressed      = 2131101158;
		public static final int wb_change_pressed      = 2131101159;
		/**
		 * The colour pairs go default then selected, with no disabled state. For example, blue is
		 * 2131101160 and 2131101161.
		 */
		public static final int wb_color_blue_default  = 2131101160;
		public static final int wb_color_blue_selected  = 2131101161;

		public static final int wb_color_red_default    = 2131101162;
		public static final int wb_color_red_selected   = 2131101163;
		public static final int wb_dotted_line_default  = 2131101164;
		public static final int wb_dotted_line_disabled = 2131101165;
		public static final int wb_dotted_selected      = 2131101166;
		public static final int wb_eraser_disabled      = 2131101168;
		public static final int wb_eraser_selected      = 2131101169;
		public static final int wb_file_default         = 2131101170;
		public static final int wb_file_pressed         = 2131101171;
		public static final int wb_full_line_default    = 2131101172;
		public static final int wb_full_line_disabled   = 2131101173;
		public static final int wb_full_line_selected   = 2131101174;
		public static final int wb_move_default         = 2131101175;
		public static final int wb_move_pressed         = 2131101176;
		public static final int wb_pause_default        = 2131101177;
		public static final int wb_pen_disabled         = 2131101179;
		public static final int wb_pen_selected         = 2131101180;
		public static final int wb_picture_default      = 2131101181;
		public static final int wb_picture_disabled     = 2131101182;
		public static final int wb_picture_pressed      = 2131101183;
		public static final int wb_redo_default         = 2131101184;
		public static final int wb_redo_disabled        = 2131101185;
		public static final int wb_redo_pressed         = 2131101186;
		public static final int wb_round_default        = 2131101187;
		public static final int wb_round_disabled       = 2131101188;
		public static final int wb_round_selected       = 2131101189;
		public static final int wb_square_default       = 2131101190;
		public static final int wb_square_disabled      = 2131101191;
		public static final int wb_square_selected      = 2131101192;
		public static final int wb_start                = 2131101193;
		public static final int wb_toggle_default       = 2131101194;
		public static final int wb_triangle_default     = 2131101195;
		public static final int wb_triangle_disabled    = 2131101196;
		public static final int wb_triangle_selected    = 2131101197;
		public static final int wb_undo_default         = 2131101198;
		public static final int wb_undo_disabled        = 2131101199;
		public static final int wb_undo_pressed         = 2131101200;
		/**
		 * check, class, courseware, news, order, shop, video and work each take five consecutive
		 * values: base, _2x, _2x_press, _empty, _empty_2x. For example, wd_icon_order is
		 * 2131101227 and wd_icon_order_empty_2x is 2131101227 + 4 = 2131101231. giift, good, set
		 * and picture_head do not fit this layout, so do not apply the offset to them.
		 */
		public static final int wd_icon_check           = 2131101201;

		public static final int wd_icon_check_2x           = 2131101202;
		public static final int wd_icon_check_2x_press     = 2131101203;
		public static final int wd_icon_check_empty        = 2131101204;
		public static final int wd_icon_check_empty_2x     = 2131101205;
		public static final int wd_icon_class              = 2131101206;
		public static final int wd_icon_class_2x           = 2131101207;
		public static final int wd_icon_class_2x_press     = 2131101208;
		public static final int wd_icon_class_empty        = 2131101209;
		public static final int wd_icon_class_empty_2x     = 2131101210;
		public static final int wd_icon_courseware         = 2131101211;
		public static final int wd_icon_courseware_2x      = 2131101212;
		public static final int wd_icon_courseware_2x_press = 2131101213;

		public static final int wd_icon_courseware_empty    = 2131101214;
		public static final int wd_icon_courseware_empty_2x = 2131101215;
		/**
		 * Only the _empty and _empty_2x forms exist for this name, at 2131101216 and 2131101217.
		 * There is no base, _2x or _2x_press value.
		 */
		public static final int wd_icon_giift_empty         = 2131101216;
		public static final int wd_icon_giift_empty_2x      = 2131101217;
		public static final int wd_icon_good_big            = 2131101218;
		public static final int wd_icon_good_big_2x         = 2131101219;
		public static final int wd_icon_good_small          = 2131101220;
		public static final int wd_icon_good_small_2x       = 2131101221;
		public static final int wd_icon_news                = 2131101222;
		public static final int wd_icon_news_2x             = 2131101223;
		public static final int wd_icon_news_2x_press       = 2131101224;
		public static final int wd_icon_news_empty          = 2131101225;
		public static final int wd_icon_news_empty_2x       = 2131101226;
		public static final int wd_icon_order               = 2131101227;
		public static final int wd_icon_order_2x            = 2131101228;
		public static final int wd_icon_order_2x_press      = 2131101229;

		public static final int wd_icon_order_empty         = 2131101230;
		public static final int wd_icon_order_empty_2x      = 2131101231;
		/**
		 * This name has a single value, 2131101232, with no _2x, _press or _empty variants beside
		 * it.
		 */
		public static final int wd_icon_set                 = 2131101232;
		public static final int wd_icon_shop                = 2131101233;
		public static final int wd_icon_shop_2x             = 2131101234;
		public static final int wd_icon_shop_2x_press       = 2131101235;
		public static final int wd_icon_shop_empty          = 2131101236;
		public static final int wd_icon_shop_empty_2x       = 2131101237;
		public static final int wd_icon_video               = 2131101238;
		public static final int wd_icon_video_2x            = 2131101239;
		public static final int wd_icon_video_2x_press      = 2131101240;
		public static final int wd_icon_video_empty         = 2131101241;
		public static final int wd_icon_video_empty_2x      = 2131101242;
		public static final int wd_icon_work                = 2131101243;
		public static final int wd_icon_work_2x             = 2131101244;
		public static final int wd_icon_work_2x_press       = 2131101245;
		public static final int wd_icon_work_empty          = 2131101246;
		public static final int wd_icon_work_empty_2x       = 2131101247;
		public static final int wd_picture_head             = 2131101248;
		public static final int wd_picture_head_2x          = 2131101249;
		/**
		 * These five take the consecutive values 2131101252 to 2131101256, after the two values
		 * declared near the top at 2131101250 and 2131101251.
		 */
		public static final int ys_icon_camera_2x           = 2131101252;
		public static final int ys_icon_infrom_2x           = 2131101253;
		public static final int ys_icon_location_2x         = 2131101254;
		public static final int ys_icon_micro_2x            = 2131101255;
		public static final int ys_icon_picture_2x          = 2131101256;
    }
    
}
