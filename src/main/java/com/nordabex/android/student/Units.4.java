package com.nordabex.android.student;

/**
 * Every field in the nested classes is a static final int set from a literal, so Java treats it as
 * a compile-time constant. Other classes copy the number into their own bytecode when they
 * compile, so changing a value here has no effect on them until they are recompiled too. The same
 * property is what lets these fields be used as switch case labels and annotation arguments.
 */
public final class Units {

    /**
     * Layout values run without gaps from 2131296507 to 2131296703, one per field, 197 in all.
     * Each value is exactly one more than the value above it, following the name order. Adding a
     * name in the middle while keeping this pattern means renumbering every field after it. Each
     * of those changes only reaches other classes when they are recompiled.
     */
    public static final class layout {
        /**
         * This field has the lowest value in the layout block, 2131296507. Each following field
         * adds one, so widget_version_radio_group ends the block at 2131296703.
         */
        public static final int fragment_teacher_container = 2131296507;
        public static final int fragment_work = 2131296508;
        public static final int fragment_work_container = 2131296509;
        public static final int gift_desc_item = 2131296510;
        public static final int grid_view = 2131296511;
        public static final int image_txt_item = 2131296512;
        public static final int item_account_book_version = 2131296513;
        public static final int item_answer_sheet = 2131296514;
        public static final int item_chat = 2131296515;
        public static final int item_choice = 2131296516;
        public static final int item_course = 2131296517;
        public static final int item_get_praise = 2131296518;
        public static final int item_guide_page = 2131296519;
        public static final int item_img = 2131296520;
        public static final int item_img_reader_over = 2131296521;
        public static final int item_lesson = 2131296522;
        public static final int item_lesson_dep = 2131296523;
        public static final int item_lesson_progress_child = 2131296524;
        public static final int item_lesson_progress_group = 2131296525;
        public static final int item_lottery_gain = 2131296526;
        public static final int item_mall_gift = 2131296527;
        public static final int item_message = 2131296528;
        public static final int item_message_banner = 2131296529;
        public static final int item_mine_accout = 2131296530;
        public static final int item_mine_course = 2131296531;
        public static final int item_msg = 2131296532;
        public static final int item_nav_info = 2131296533;
        public static final int item_order = 2131296534;
        public static final int item_order_record = 2131296535;
        public static final int item_package = 2131296536;
        public static final int item_panel = 2131296537;
        public static final int item_public_course = 2131296538;
        public static final int item_quest_work = 2131296539;
        public static final int item_quest_work_analy = 2131296540;
        public static final int item_question_answer = 2131296541;
        public static final int item_rank_like = 2131296542;
        public static final int item_rotation_pager = 2131296543;
        public static final int item_sc_package_info = 2131296544;
        public static final int item_selection = 2131296545;
        public static final int item_selection_vote = 2131296546;
        public static final int item_taobao_package_grid_item = 2131296547;
        public static final int item_taobao_package_info = 2131296548;
        public static final int item_taobao_package_list = 2131296549;
        public static final int item_teacher = 2131296550;
        public static final int item_teacher_info = 2131296551;
        public static final int item_text_view = 2131296552;
        public static final int item_trial_lesson = 2131296553;
        public static final int item_work = 2131296554;
        public static final int lesson_tab_open = 2131296555;
        public static final int lesson_tab_open_old = 2131296556;
        public static final int lesson_tab_small = 2131296557;
        public static final int media_player_controler = 2131296558;
        public static final int media_player_controler_container = 2131296559;
        public static final int month_view = 2131296560;
        public static final int month_view_cell = 2131296561;
        public static final int month_view_day = 2131296562;
        public static final int month_view_row = 2131296563;
        public static final int page_turner = 2131296564;
        public static final int pic_locate_view = 2131296565;
        public static final int popup_anim = 2131296566;
        public static final int popup_anim_ex = 2131296567;
        public static final int popup_birthday = 2131296568;
        public static final int popup_check_quiz_status = 2131296569;
        public static final int popup_grade = 2131296570;
        public static final int popup_grade_listview_item = 2131296571;
        public static final int popup_homework_status = 2131296572;
        public static final int popup_lesson_answer = 2131296573;
        public static final int popup_list = 2131296574;
        public static final int popup_list_item = 2131296575;
        public static final int popup_list_view = 2131296576;
        public static final int popup_praise = 2131296577;
        public static final int popup_tip = 2131296578;
        public static final int popup_tip_lesson_small = 2131296579;
        public static final int popup_web_view = 2131296580;
        public static final int progress_view = 2131296581;
        public static final int pull_to_refresh_header_horizontal = 2131296582;
        public static final int pull_to_refresh_header_vertical = 2131296583;
        public static final int question_choice_panel = 2131296584;
        public static final int radio_selection_panel_item = 2131296585;
        public static final int radio_selection_panel_item_padding = 2131296586;
        public static final int reader_overlay_bars = 2131296587;
        public static final int score_board = 2131296588;
        public static final int select_media_bucket_grid = 2131296589;
        public static final int select_media_bucket_item = 2131296590;
        public static final int skyblue_editpage = 2131296591;
        public static final int skyblue_editpage_at_layout = 2131296592;
        public static final int skyblue_editpage_inc_image_layout = 2131296593;
        public static final int skyblue_share_actionbar = 2131296594;
        public static final int skyblue_share_platform_list = 2131296595;
        public static final int skyblue_share_platform_list_item = 2131296596;
        public static final int sobot_activity_consultation_list = 2131296597;
        public static final int sobot_activity_cusfield = 2131296598;
        public static final int sobot_activity_cusfield_listview_items = 2131296599;
        public static final int sobot_activity_photo_list = 2131296600;
        public static final int sobot_activity_post_category = 2131296601;
        public static final int sobot_activity_post_category_items = 2131296602;
        public static final int sobot_activity_post_msg = 2131296603;
        public static final int sobot_activity_query_from = 2131296604;
        public static final int sobot_activity_skill_group = 2131296605;
        public static final int sobot_activity_webview = 2131296606;
        public static final int sobot_chat_act = 2131296607;
        public static final int sobot_chat_fragment = 2131296608;
        public static final int sobot_chat_main = 2131296609;
        public static final int sobot_chat_msg_item_audiot_r = 2131296610;
        public static final int sobot_chat_msg_item_consult = 2131296611;
        public static final int sobot_chat_msg_item_evaluate = 2131296612;
        public static final int sobot_chat_msg_item_imgt_l = 2131296613;
        public static final int sobot_chat_msg_item_imgt_r = 2131296614;
        public static final int sobot_chat_msg_item_qr_item = 2131296615;
        public static final int sobot_chat_msg_item_question_recommend = 2131296616;
        public static final int sobot_chat_msg_item_rich = 2131296617;
        public static final int sobot_chat_msg_item_sdk_history_r = 2131296618;
        public static final int sobot_chat_msg_item_template1_item_l = 2131296619;
        public static final int sobot_chat_msg_item_template1_l = 2131296620;
        public static final int sobot_chat_msg_item_template2_l = 2131296621;
        public static final int sobot_chat_msg_item_template3_item_l = 2131296622;
        public static final int sobot_chat_msg_item_template3_l = 2131296623;
        public static final int sobot_chat_msg_item_template4_l = 2131296624;
        public static final int sobot_chat_msg_item_template5_l = 2131296625;
        public static final int sobot_chat_msg_item_tip = 2131296626;
        public static final int sobot_chat_msg_item_txt_l = 2131296627;
        public static final int sobot_chat_msg_item_txt_r = 2131296628;
        public static final int sobot_clear_history_dialog = 2131296629;
        public static final int sobot_custom_toast_layout = 2131296630;
        public static final int sobot_delete_picture_popup = 2131296631;
        public static final int sobot_dropdown_lv_head = 2131296632;
        public static final int sobot_emoticon_layout = 2131296633;
        public static final int sobot_gridview_item = 2131296634;
        public static final int sobot_item_auto_complete_menu = 2131296635;
        public static final int sobot_item_emoticonpage = 2131296636;
        public static final int sobot_layout_auto_complete = 2131296637;
        public static final int sobot_layout_basepickerview = 2131296638;
        public static final int sobot_layout_chat_bottom = 2131296639;
        public static final int sobot_layout_chat_loading = 2131296640;
        public static final int sobot_layout_evaluate = 2131296641;
        public static final int sobot_layout_net_error = 2131296642;
        public static final int sobot_layout_titlebar = 2131296643;
        public static final int sobot_layout_titlebar1 = 2131296644;
        public static final int sobot_list_item_emoticon = 2131296645;
        public static final int sobot_list_item_skill = 2131296646;
        public static final int sobot_msg_center_item = 2131296647;
        public static final int sobot_photo_activity = 2131296648;
        public static final int sobot_pickerview_time = 2131296649;
        public static final int sobot_piclist_item = 2131296650;
        public static final int sobot_picture_popup = 2131296651;
        public static final int sobot_pop_chat_room_long_press = 2131296652;
        public static final int sobot_post_msg_cusfield_list_item = 2131296653;
        public static final int sobot_progress_dialog = 2131296654;
        public static final int sobot_resend_message_dialog = 2131296655;
        public static final int sobot_take_pic_pop = 2131296656;
        public static final int sobot_thank_dialog_layout = 2131296657;
        public static final int sobot_upload_layout = 2131296658;
        public static final int splash_view = 2131296659;
        public static final int splash_view_simple = 2131296660;
        public static final int static_view_pager = 2131296661;
        public static final int tabbar_item = 2131296662;
        public static final int tae_sdk_login_qr_activity_layout = 2131296663;
        public static final int taobao_home_header_view = 2131296664;
        public static final int toolbar_open = 2131296665;
        public static final int toolbar_open_old = 2131296666;
        public static final int toolbar_popup_light = 2131296667;
        public static final int toolbar_popup_pen_sizes = 2131296668;
        public static final int toolbar_popup_shapes = 2131296669;
        public static final int toolbar_small = 2131296670;
        public static final int toolbar_small_q = 2131296671;
        public static final int toolbar_top = 2131296672;
        public static final int toolbar_top_q = 2131296673;
        public static final int vertical_view_pager = 2131296674;
        public static final int video_view = 2131296675;
        public static final int view_call_incall_audio = 2131296676;
        public static final int view_call_incall_video = 2131296677;
        public static final int view_call_proxsensor = 2131296678;
        public static final int view_call_trying = 2131296679;
        public static final int view_dialer_button_text = 2131296680;
        public static final int view_dialer_buttons = 2131296681;
        public static final int view_video_panel = 2131296682;
        public static final int view_video_panel_base = 2131296683;
        public static final int widget_account_split = 2131296684;
        public static final int widget_address_view = 2131296685;
        public static final int widget_border = 2131296686;
        public static final int widget_dialog_end = 2131296687;
        public static final int widget_dialog_end_ok = 2131296688;
        public static final int widget_grid_item = 2131296689;
        public static final int widget_grid_item_margin = 2131296690;
        public static final int widget_img_text = 2131296691;
        public static final int widget_indicator_line = 2131296692;
        public static final int widget_item_placeholder = 2131296693;
        public static final int widget_lesson_record_item = 2131296694;
        public static final int widget_package_tag = 2131296695;
        public static final int widget_rotation_viewpager = 2131296696;
        public static final int widget_setting_item = 2131296697;
        public static final int widget_split_view = 2131296698;
        public static final int widget_split_view_light = 2131296699;
        public static final int widget_split_view_margin_left = 2131296700;
        public static final int widget_tab_head = 2131296701;
        public static final int widget_teacher_detail_info = 2131296702;
        /**
         * This is the highest layout value. A name that sorts after widget_version_radio_group
         * would take 2131296704 and would not shift any existing field.
         */
        public static final int widget_version_radio_group = 2131296703;
    }

    /**
     * This class holds eight consecutive values, from 2131230720 to 2131230727, in name order. The
     * notes on the first fields talk about a maximum line count, a maximum message length, a
     * per-read message count and a show/hide switch. The fields themselves, however, hold the
     * large numbers in this run, such as 2131230720. None of them is a small count or a flag, so
     * none can be compared with a number of lines, characters or messages as it stands.
     */
    public static final class integer {
        /**
         * Chat输入框最大行数。。。
         */
        public static final int aliwx_max_chat_inputtext_lines = 2131230720;
        /**
         * 消息最大长度
         */
        public static final int aliwx_max_chatting_word_length = 2131230721;
        /**
         * Like the rest of this run, the value 2131230722 is not a size in any unit. Comparing it
         * directly with a byte count would treat it as roughly two billion.
         */
        public static final int aliwx_max_gif_in_wifi_size = 2131230722;
        public static final int aliwx_max_gif_not_wifi_size = 2131230723;
        /**
         * 单次读取最大消息
         */
        public static final int aliwx_once_read_msg_size = 2131230724;
        /**
         * 用于控制隐藏/显示 的常量
         */
        public static final int aliwx_visible = 2131230725;
        /**
         * The names sobot_emotiocon_line and sobot_emotiocon_row sort after all the aliwx_ names,
         * so they take the last two values of the run, 2131230726 and 2131230727. Code refers to
         * them by these exact spellings, so a rename must be made everywhere at once.
         */
        public static final int sobot_emotiocon_line = 2131230726;
        public static final int sobot_emotiocon_row = 2131230727;
    }

    /**
     * Ids run without gaps from 2131165184 (CropOverlayView) to 2131165402 (change_button), one
     * per field, 219 in all. Names are sorted by character code: digits, then uppercase letters,
     * then underscore, then lowercase letters. All three nested classes also use separate ranges:
     * id values are 2131165184 to 2131165402, integer values are 2131230720 to 2131230727, and
     * layout values are 2131296507 to 2131296703. An int taken from one class therefore never
     * equals one from another. Keep that true when adding values, or a switch that mixes these
     * constants could hit duplicate case labels.
     */
    public static final class id {
        /**
         * The names starting with capitals come first, before every lowercase name, because
         * uppercase letters have lower character codes. That is why CropOverlayView through
         * PullToRefreshListViewID hold the four lowest ids.
         */
        public static final int CropOverlayView = 2131165184;
        public static final int ImageView_image = 2131165185;
        public static final int PullToRefreshExpandableListViewID = 2131165186;
        public static final int PullToRefreshListViewID = 2131165187;
        public static final int a_ll = 2131165188;
        public static final int a_rtx = 2131165189;
        public static final int about_rl = 2131165190;
        public static final int account_ext = 2131165191;
        public static final int account_value_txt = 2131165192;
        public static final int action_txt = 2131165193;
        public static final int action_txt_2 = 2131165194;
        /**
         * actionbarLayout comes after action_txt_2 because a lowercase b sorts after the
         * underscore. So it is 2131165195, one above action_txt_2 at 2131165194.
         */
        public static final int actionbarLayout = 2131165195;
        public static final int activity_page = 2131165196;
        public static final int address_ext = 2131165197;
        public static final int address_item = 2131165198;
        public static final int address_txt = 2131165199;
        public static final int address_view = 2131165200;
        public static final int advantage_txt = 2131165201;
        public static final int album_iv = 2131165202;
        public static final int album_list = 2131165203;
        public static final int album_name = 2131165204;
        public static final int album_num = 2131165205;
        public static final int album_pic = 2131165206;
        public static final int alertTitle = 2131165207;
        public static final int alipay_back_img = 2131165208;
        public static final int alipay_img = 2131165209;
        public static final int alipay_rl = 2131165210;
        public static final int aliwx_at_content = 2131165211;
        public static final int aliwx_at_image = 2131165212;
        public static final int aliwx_at_msg_unread = 2131165213;
        public static final int aliwx_cancel_search = 2131165214;
        public static final int aliwx_dummy_list_top = 2131165215;
        public static final int aliwx_empty_image = 2131165216;
        public static final int aliwx_empty_text = 2131165217;
        public static final int aliwx_friends_letter = 2131165218;
        public static final int aliwx_friends_overlay = 2131165219;
        public static final int aliwx_gallery = 2131165220;
        public static final int aliwx_head = 2131165221;
        public static final int aliwx_list_top = 2131165222;
        public static final int aliwx_listview = 2131165223;
        public static final int aliwx_noresult_arrow = 2131165224;
        public static final int aliwx_noresult_layout = 2131165225;
        public static final int aliwx_noresult_tip = 2131165226;
        public static final int aliwx_receive_at_msg_content = 2131165227;
        public static final int aliwx_receive_at_msg_content_layout = 2131165228;
        public static final int aliwx_receive_at_msg_head = 2131165229;
        public static final int aliwx_receive_at_msg_head_layout = 2131165230;
        public static final int aliwx_receive_at_msg_item_divider = 2131165231;
        public static final int aliwx_receive_at_msg_item_layout = 2131165232;
        public static final int aliwx_receive_at_msg_name = 2131165233;
        public static final int aliwx_receive_at_msg_time = 2131165234;
        public static final int aliwx_receive_at_msg_unread_notify = 2131165235;
        public static final int aliwx_scrollView = 2131165236;
        public static final int aliwx_search_btn = 2131165237;
        public static final int aliwx_search_contacts_layout = 2131165238;
        public static final int aliwx_search_contacts_listview = 2131165239;
        public static final int aliwx_search_iv = 2131165240;
        public static final int aliwx_search_key = 2131165241;
        public static final int aliwx_search_layout = 2131165242;
        public static final int aliwx_select_box = 2131165243;
        public static final int aliwx_select_multi_image_textview = 2131165244;
        public static final int aliwx_select_name = 2131165245;
        public static final int aliwx_send_at_message_arrow = 2131165246;
        public static final int aliwx_send_at_message_content = 2131165247;
        public static final int aliwx_send_at_message_content_layout = 2131165248;
        public static final int aliwx_send_at_message_detail_container = 2131165249;
        public static final int aliwx_send_at_message_item_title = 2131165250;
        public static final int aliwx_send_at_message_read_unread = 2131165251;
        public static final int aliwx_send_at_message_time = 2131165252;
        public static final int aliwx_send_at_message_unread_notify = 2131165253;
        public static final int aliwx_start = 2131165254;
        public static final int aliwx_switcherLayout = 2131165255;
        public static final int aliwx_title = 2131165256;
        public static final int aliwx_title_button = 2131165257;
        public static final int aliwx_title_button_tv = 2131165258;
        public static final int aliwx_title_unread = 2131165259;
        public static final int all = 2131165260;
        public static final int analy_rtx = 2131165261;
        public static final int answer = 2131165262;
        public static final int answer_grid = 2131165263;
        public static final int answer_list = 2131165264;
        public static final int answer_sheet = 2131165265;
        public static final int appoint = 2131165266;
        public static final int apraise_ll = 2131165267;
        public static final int asrLayout = 2131165268;
        public static final int asr_layout_stub = 2131165269;
        public static final int assistant = 2131165270;
        public static final int assistant_img = 2131165271;
        public static final int assistant_nick_txt = 2131165272;
        public static final int assistants = 2131165273;
        public static final int atDescTextView = 2131165274;
        public static final int atLayout = 2131165275;
        public static final int atTextView = 2131165276;
        public static final int at_msg_list_fragment_container = 2131165277;
        public static final int at_msg_listview = 2131165278;
        public static final int at_msg_notify = 2131165279;
        public static final int attr_container = 2131165280;
        public static final int audio_center_time = 2131165281;
        public static final int audio_left_time = 2131165282;
        public static final int audio_right_time = 2131165283;
        public static final int audio_rl = 2131165284;
        public static final int audio_tv = 2131165285;
        public static final int audio_unread = 2131165286;
        public static final int avatar = 2131165287;
        public static final int avatar_bottom = 2131165288;
        public static final int avater_img = 2131165289;
        public static final int avater_item = 2131165290;
        public static final int b_ll = 2131165291;
        public static final int b_rtx = 2131165292;
        public static final int back = 2131165293;
        public static final int backImageView = 2131165294;
        public static final int back_ball = 2131165295;
        public static final int back_img = 2131165296;
        public static final int balance_ll = 2131165297;
        public static final int balance_txt = 2131165298;
        public static final int bank_back_img = 2131165299;
        public static final int bank_img = 2131165300;
        public static final int bank_rl = 2131165301;
        public static final int banner = 2131165302;
        public static final int bar_select_icon = 2131165303;
        public static final int bar_select_text = 2131165304;
        public static final int battery_rl = 2131165305;
        public static final int battery_tv = 2131165306;
        public static final int bg = 2131165307;
        public static final int bg_img = 2131165308;
        public static final int bg_view = 2131165309;
        public static final int binded_phone_info = 2131165310;
        public static final int birth_cake = 2131165311;
        public static final int birth_cake_btn = 2131165312;
        public static final int birth_cake_rl = 2131165313;
        public static final int birth_cake_txt = 2131165314;
        public static final int birth_praise_bottom = 2131165315;
        public static final int birth_praise_rl = 2131165316;
        public static final int birth_praise_top = 2131165317;
        public static final int birthday_hat_gif = 2131165318;
        public static final int body = 2131165319;
        public static final int book_txt = 2131165320;
        public static final int book_version = 2131165321;
        public static final int border_ll = 2131165322;
        public static final int both = 2131165323;
        public static final int bottom_left_view = 2131165324;
        public static final int bottom_line = 2131165325;
        public static final int bottom_right_view = 2131165326;
        public static final int bottom_splitter = 2131165327;
        /**
         * This group shows the sort order clearly. btn is 2131165328, btn1 is 2131165329, btn2 is
         * 2131165330, btnCancel is 2131165331, btnSubmit is 2131165332 and btn_a is 2131165333.
         * Digits sort before uppercase, and uppercase sorts before the underscore.
         */
        public static final int btn = 2131165328;
        public static final int btn1 = 2131165329;
        public static final int btn2 = 2131165330;
        public static final int btnCancel = 2131165331;
        public static final int btnSubmit = 2131165332;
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
        public static final int btn_pick_photo = 2131165358;
        public static final int btn_prev = 2131165359;
        public static final int btn_reg = 2131165360;
        public static final int btn_register = 2131165361;
        public static final int btn_second = 2131165362;
        public static final int btn_send = 2131165363;
        public static final int btn_send_message = 2131165364;
        public static final int btn_send_svg = 2131165365;
        public static final int btn_small_flower = 2131165366;
        public static final int btn_small_handup = 2131165367;
        public static final int btn_small_handup_container = 2131165368;
        public static final int btn_small_handup_txt = 2131165369;
        public static final int btn_small_toggle = 2131165370;
        public static final int btn_start_stop = 2131165371;
        public static final int btn_take_photo = 2131165372;
        public static final int btn_third = 2131165373;
        public static final int btn_unregister = 2131165374;
        public static final int bubble_layout = 2131165375;
        public static final int bucket = 2131165376;
        public static final int bucket_frame_layout = 2131165377;
        public static final int bucket_name_txt = 2131165378;
        public static final int button = 2131165379;
        /**
         * button1 through button4 follow button directly, and buttonPanel follows button4. Digits
         * sort before uppercase, which gives button1 through button4 the values 2131165380 to
         * 2131165383 and buttonPanel 2131165384.
         */
        public static final int button1 = 2131165380;
        public static final int button2 = 2131165381;
        public static final int button3 = 2131165382;
        public static final int button4 = 2131165383;
        public static final int buttonPanel = 2131165384;
        public static final int buy_count_txt = 2131165385;
        public static final int bvideo_view = 2131165386;
        public static final int c_ll = 2131165387;
        public static final int c_rtx = 2131165388;
        public static final int cache_size_txt = 2131165389;
        public static final int camera_rl = 2131165390;
        public static final int camera_tv = 2131165391;
        public static final int cancel = 2131165392;
        public static final int cancel_button = 2131165393;
        public static final int capture = 2131165394;
        public static final int capture_clear = 2131165395;
        public static final int category = 2131165396;
        public static final int center_audio = 2131165397;
        public static final int center_audio_fail = 2131165398;
        public static final int center_audio_layout = 2131165399;
        public static final int center_audio_notplaying = 2131165400;
        public static final int center_audio_progress = 2131165401;
        /**
         * This is the highest id value, 2131165402. Appending a name that sorts after
         * change_button keeps every existing id unchanged. Inserting one earlier in the order
         * shifts all the ids that follow it.
         */
        public static final int change_button = 2131165402;
    }
}
