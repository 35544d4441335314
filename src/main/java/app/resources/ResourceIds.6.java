package app.resources;

/**
 * Every field below is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Classes that read one get the number copied into their own bytecode, so a changed
 * value reaches them only after they are recompiled too. Being constants, they may also be used as
 * case labels in a switch.
 */
public final class ResourceIds {

	/**
	 * Names here run in sorted order, and the values rise strictly in that same order. They are
	 * not contiguous, though: e.g. record_release is 2131166032 and rectText is 2131166033, but
	 * refresh_img jumps to 2131166036. Code should never step from one id to the next by adding 1.
	 */
	public static final class Id {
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

		/**
		 * right_text (2131166076) and right_txt (2131166077) are adjacent but distinct ids, not
		 * aliases of each other.
		 */
		public static final int right_text = 2131166076;

		public static final int right_txt = 2131166077;

		public static final int rl = 2131166078;

		public static final int rotation_view = 2131166080;

		public static final int rtx_analysis = 2131166081;

		public static final int rtx_answer = 2131166082;

		public static final int rtx_quest = 2131166083;

		public static final int save = 2131166089;

		public static final int score_board = 2131166095;

		public static final int score_left = 2131166096;

		public static final int score_right = 2131166097;

		public static final int score_txt = 2131166098;

		public static final int screen_av_relativeLayout = 2131166099;

		/**
		 * Java names are case-sensitive, so scrollView (2131166100) and scrollview (2131166104)
		 * are two separate constants with different values. Using one where the other is meant
		 * still compiles but refers to a different id.
		 */
		public static final int scrollView = 2131166100;

		public static final int scrollerControl = 2131166103;

		/**
		 * Distinct from scrollView above; only the case of one letter tells them apart.
		 */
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
		 * The numbering jumps here: smily_scroller is 2131166160 and speed is 2131166386, a gap of
		 * 226 with no entries in this class.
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
		 * Sorted by name, the tag_ ordinals come out of ordinal order numerically: tag_fifth
		 * (2131166439) < tag_first (2131166440) < tag_fourth (2131166441) < tag_second
		 * (2131166449) < tag_third (2131166450). Ranking these ids numerically does not give
		 * first..fifth.
		 */
		public static final int tag_fifth = 2131166439;

		public static final int tag_first = 2131166440;

		public static final int tag_fourth = 2131166441;

		public static final int tag_second = 2131166449;

		public static final int tag_third = 2131166450;

		public static final int take_pic_tv = 2131166451;

		public static final int tb_camera = 2131166452;

		public static final int tb_clear = 2131166453;

		public static final int tb_countdown = 2131166454;

		public static final int tb_eraser = 2131166455;

		public static final int tb_file = 2131166456;

		public static final int tb_flower = 2131166457;

		public static final int tb_free_hand = 2131166458;

		public static final int tb_hand_oper = 2131166459;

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
		 * text1, text2 and text3 run consecutively (2131166499 to 2131166501), directly after text
		 * (2131166498).
		 */
		public static final int text1 = 2131166499;

		public static final int text2 = 2131166500;

		public static final int text3 = 2131166501;

		public static final int thumbnail_img = 2131166515;

		public static final int thumbs = 2131166516;

		public static final int thumbs_container = 2131166517;

		public static final int time = 2131166519;

		/**
		 * time_txt and title_txt / title_text below follow the same pattern: similar names,
		 * separate values.
		 */
		public static final int time_txt = 2131166535;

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

		/**
		 * title_text (2131166573) and title_txt (2131166574) are different constants.
		 */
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

		/**
		 * txt1 and txt2 are consecutive (2131166608, 2131166609), directly after txt (2131166607).
		 */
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
		 * video1 to video3 hold consecutive values 2131166635 to 2131166637, with video_container
		 * right after at 2131166638.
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
		 * The ten digit buttons hold consecutive values, 2131166670 for 0 through 2131166679 for
		 * 9, so view_dialer_buttons_0 + d equals the id for digit d (0 to 9) in this table. For
		 * example, d = 7 gives 2131166677. sharp (2131166680) and star (2131166681) follow
		 * directly after 9. Any arithmetic like this breaks if a single value here moves.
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

		/**
		 * web_view (2131166688) and webview (2131166691) are separate ids; swapping them compiles
		 * without complaint.
		 */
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

		public static final int zoom = 2131166734;

	}

	/**
	 * This block has no gaps: 115 constants from 2131099660 to 2131099774, and 2131099774 −
	 * 2131099660 + 1 = 115. Its highest value sits below Id's lowest (2131166032), so within these
	 * two classes a value alone tells which class it came from. Some names differ only by a suffix
	 * such as _bg, _press or _nor, and each one is its own constant.
	 */
	public static final class Drawable2 {
		/**
		 * add_photo and add_photo_2x are separate constants (2131099660 and 2131099661); one is
		 * not derived from the other.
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
		 * The three chatfrom_play frames and the three _r frames each run consecutively
		 * (2131099676 to 2131099678, then 2131099679 to 2131099681), so each set stays in frame
		 * order numerically.
		 */
		public static final int aliwx_chatfrom_play_01 = 2131099676;

		public static final int aliwx_chatfrom_play_02 = 2131099677;

		public static final int aliwx_chatfrom_play_03 = 2131099678;

		public static final int aliwx_chatfrom_play_r01 = 2131099679;

		public static final int aliwx_chatfrom_play_r02 = 2131099680;

		public static final int aliwx_chatfrom_play_r03 = 2131099681;

		/**
		 * The playing_f1 to f3 frames are likewise consecutive, 2131099682 to 2131099684.
		 */
		public static final int aliwx_chatto_voice_playing_f1 = 2131099682;

		public static final int aliwx_chatto_voice_playing_f2 = 2131099683;

		public static final int aliwx_chatto_voice_playing_f3 = 2131099684;

		public static final int aliwx_cloud_msg_forget_password = 2131099685;

		public static final int aliwx_cloud_msg_forget_password_normal = 2131099686;

		public static final int aliwx_cloud_msg_forget_password_press = 2131099687;

		public static final int aliwx_column_first_grade_color = 2131099688;

		public static final int aliwx_column_second_grade_color = 2131099689;

		public static final int aliwx_column_third_grade_color = 2131099690;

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
		 * The hold_to_speak icons run from 2131099743 to 2131099746. The first has no numeric
		 * suffix and voice2 to voice4 follow it.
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

		public static final int aliwx_receive_tab_icon = 2131099774;
	}

}
