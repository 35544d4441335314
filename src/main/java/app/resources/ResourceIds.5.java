package app.resources;

/**
 * Holder for named integer ids. The class is final, so it cannot be subclassed, and all its state
 * is static constants. Nothing here changes at run time.
 */
public final class ResourceIds {
	
	/**
	 * Every field is a static final int with a constant initializer, so Java inlines the value
	 * into each class that reads it. If a number changes, every class that uses it must be
	 * recompiled, or it keeps the old value. Because they are compile-time constants, these fields
	 * can also be used as case labels in a switch.
	 */
	public static final class Id {
		/**
		 * Fields are declared in alphabetical order, and their values rise with that order. This
		 * first value, 2131165328, is 16318319 below Integer.MAX_VALUE (2147483647), so every
		 * value here fits in a positive int. The last field, record_dialog_stub, is only 703 above
		 * it.
		 */
		public static final int btn = 2131165328;
		public static final int btn1 = 2131165329;
		public static final int btn2 = 2131165330;
		/**
		 * The same gap applies here. btn_a, btn_b and btn_c are 2131165333, 2131165334 and
		 * 2131165336, while btn_d and btn_e follow at 2131165343 and 2131165344. btn_back and
		 * btn_call_* sit between the letters in alphabetical order.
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
		/**
		 * Values are not contiguous. 2131165358 is skipped between btn_page_prev (2131165357) and
		 * btn_prev (2131165359). No field here holds a skipped number, so code cannot reach it
		 * through this class.
		 */
		public static final int btn_prev = 2131165359;
		/**
		 * btn_reg and btn_register are separate constants with different values (2131165360 and
		 * 2131165361). They are not aliases, and lookups with one will not match the other.
		 */
		public static final int btn_reg = 2131165360;
		public static final int btn_register = 2131165361;
		public static final int btn_second = 2131165362;
		/**
		 * btn_send (2131165363), btn_send_message (2131165364) and chat_send (2131165410) are
		 * three distinct ids. Code checking for one of them does not cover the others.
		 */
		public static final int btn_send = 2131165363;
		public static final int btn_send_message = 2131165364;
		public static final int btn_send_svg = 2131165365;
		public static final int btn_small_flower = 2131165366;
		public static final int btn_small_handup = 2131165367;
		public static final int btn_small_handup_container = 2131165368;
		public static final int btn_small_handup_txt = 2131165369;
		public static final int btn_small_toggle = 2131165370;
		public static final int btn_start_stop = 2131165371;
		/**
		 * btn_start_stop is 2131165371 and btn_third is 2131165373, another skipped number. Two
		 * names that sort next to each other do not always have consecutive values.
		 */
		public static final int btn_third = 2131165373;
		public static final int btn_unregister = 2131165374;
		public static final int bubble_layout = 2131165375;
		public static final int bucket = 2131165376;
		public static final int bucket_frame_layout = 2131165377;
		public static final int bucket_name_txt = 2131165378;
		public static final int button = 2131165379;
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
		 * This block shares one long prefix. Its values run without a break from 2131165439 to
		 * 2131165465, 27 consecutive numbers for 27 fields.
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
		/**
		 * goldtree_viewdatakey and goldtree_viewholderkey differ by exactly 1 (2131165638 and
		 * 2131165639). Two keys are distinct only while their values differ. Giving both the same
		 * number would make them collide wherever they are used as keys.
		 */
		public static final int goldtree_viewdatakey = 2131165638;
		public static final int goldtree_viewholderkey = 2131165639;
		public static final int goto_chat_list_bottom_tv = 2131165640;
		public static final int grid = 2131165646;
		/**
		 * gridGallery, grid_view and gridview look alike but have different values: 2131165647,
		 * 2131165649 and 2131165652. Exchanging them in a lookup selects a different target, not
		 * the same one under another spelling.
		 */
		public static final int gridGallery = 2131165647;
		public static final int grid_view = 2131165649;
		public static final int gridview = 2131165652;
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
		/**
		 * list_view (2131165788) and listview (2131165789) are adjacent but distinct. The
		 * underscore is part of the name, and only the exact field gives the matching value.
		 */
		public static final int list_view = 2131165788;
		public static final int listview = 2131165789;
		public static final int ll = 2131165790;
		public static final int ll1 = 2131165791;
		public static final int ll2 = 2131165792;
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
		public static final int nav_back = 2131165871;
		public static final int net_alert_icon = 2131165885;
		public static final int net_alert_toast = 2131165886;
		public static final int net_warn = 2131165887;
		public static final int new_txt = 2131165888;
		public static final int nick_ext = 2131165890;
		public static final int nick_txt = 2131165892;
		public static final int ok = 2131165896;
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
		/**
		 * popup_text (2131165945) and popup_txt (2131165946) are separate constants, so each must
		 * be referenced by its exact name.
		 */
		public static final int popup_text = 2131165945;
		public static final int popup_txt = 2131165946;
		/**
		 * praise_cnt_txt, praise_count_txt, praise_num_txt and praise_txt are four different
		 * values: 2131165947, 2131165948, 2131165950 and 2131165951. 2131165949 is skipped inside
		 * the group.
		 */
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
		 * radioGroup (2131165991) and radio_group (2131166005) differ by 14. The field names
		 * differ only in case style, but their values are unrelated.
		 */
		public static final int radioGroup = 2131165991;
		/**
		 * radioGroupStub is 2131165992 and the next field, radio_group, is 2131166005. That leaves
		 * the widest skip in this class, 12 unused numbers.
		 */
		public static final int radioGroupStub = 2131165992;
		public static final int radio_group = 2131166005;
		public static final int rate_effect = 2131166007;
		public static final int rate_txt = 2131166008;
		public static final int rating_bar = 2131166009;
		/**
		 * rb_a through rb_e are not consecutive. rb_dev (2131166014) sits between rb_d and rb_e
		 * because of alphabetical order, so rb_e is 2131166015, not rb_d plus 1. Code that steps
		 * from one letter to the next by adding 1 would land on rb_dev.
		 */
		public static final int rb_a = 2131166010;
		public static final int rb_b = 2131166011;
		public static final int rb_c = 2131166012;
		public static final int rb_d = 2131166013;
		public static final int rb_dev = 2131166014;
		public static final int rb_e = 2131166015;
		public static final int rb_release = 2131166016;
		public static final int rb_test = 2131166017;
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
		/**
		 * This is the highest value in the class. All values are strictly increasing, so no two
		 * fields share a number, and any new field needs a number not already used here.
		 */
		public static final int record_dialog_stub = 2131166031;
	}
	
}
