package app.resources;

// Drawable resource identifiers: constant integers for the app's image and icon assets.
public final class ResourceIds {
  /**
   * Every field here is a static final int set from a literal, so it is a compile-time constant
   * and javac copies its value into each class that reads it. Editing a number in this file leaves
   * already compiled callers holding the old value until they are rebuilt too. Using these fields
   * as switch case labels also depends on that constant status. In the shown fields the values
   * rise with the names' character order and no two are equal. They are not consecutive across the
   * whole class, so code must take each id from its field by name rather than by adding an offset
   * to another id.
   */
  public static final class Drawable {
    /**
     * This field and every one after it through aliwx_wq_common_grey_btn_bg form one unbroken run
     * of 187 values. The run goes from 2131099775 here to 2131099961 there, and each value is
     * exactly one more than the field before it.
     */
    public static final int aliwx_record_bg=2131099775;

    public static final int aliwx_record_btn_bg=2131099776;

    public static final int aliwx_record_btn_green_bg=2131099777;

    public static final int aliwx_record_btn_orange_bg=2131099778;

    public static final int aliwx_record_delete=2131099779;

    public static final int aliwx_record_dialog_bg1=2131099780;

    public static final int aliwx_record_dialog_bg2=2131099781;

    public static final int aliwx_record_not_send=2131099782;

    public static final int aliwx_recordbutton_normal_bg=2131099783;

    public static final int aliwx_recordbutton_normal_bg_green=2131099784;

    public static final int aliwx_recordbutton_normal_bg_orange=2131099785;

    public static final int aliwx_recordbutton_pressed_bg=2131099786;

    public static final int aliwx_recordbutton_pressed_bg_green=2131099787;

    public static final int aliwx_recordbutton_pressed_bg_orange=2131099788;

    public static final int aliwx_refresh_toast_bg=2131099789;

    public static final int aliwx_refresh_toast_failed=2131099790;

    public static final int aliwx_refresh_toast_suc=2131099791;

    public static final int aliwx_reply_bar_album=2131099792;

    public static final int aliwx_reply_bar_album_nor=2131099793;

    public static final int aliwx_reply_bar_album_press=2131099794;

    public static final int aliwx_reply_bar_camera=2131099795;

    public static final int aliwx_reply_bar_camera_nor=2131099796;

    public static final int aliwx_reply_bar_camera_press=2131099797;

    public static final int aliwx_reply_bar_close_normal=2131099798;

    public static final int aliwx_reply_bar_close_pressed=2131099799;

    public static final int aliwx_reply_bar_expand=2131099800;

    public static final int aliwx_reply_bar_expand_normal=2131099801;

    public static final int aliwx_reply_bar_expand_pressed=2131099802;

    public static final int aliwx_reply_bar_face_bg=2131099803;

    public static final int aliwx_reply_bar_face_normal=2131099804;

    public static final int aliwx_reply_bar_face_pressed=2131099805;

    public static final int aliwx_reply_bar_record=2131099806;

    public static final int aliwx_reply_bar_record_normal=2131099807;

    public static final int aliwx_reply_bar_record_pressed=2131099808;

    public static final int aliwx_reply_bar_text_normal=2131099809;

    public static final int aliwx_reply_bar_text_pressed=2131099810;

    public static final int aliwx_room_head_default=2131099811;

    /**
     * aliwx_s001 through aliwx_s099 hold consecutive values that move in step with the three-digit
     * suffix: aliwx_sNNN equals 2131099812 plus NNN minus one. For example, aliwx_s050 is
     * 2131099812 + 49 = 2131099861, and aliwx_s099 is 2131099812 + 98 = 2131099910. Inserting,
     * removing or renumbering an entry inside this run breaks that arithmetic for every later
     * suffix.
     */
    public static final int aliwx_s001=2131099812;

    public static final int aliwx_s002=2131099813;

    public static final int aliwx_s003=2131099814;

    public static final int aliwx_s004=2131099815;

    public static final int aliwx_s005=2131099816;

    public static final int aliwx_s006=2131099817;

    public static final int aliwx_s007=2131099818;

    public static final int aliwx_s008=2131099819;

    public static final int aliwx_s009=2131099820;

    public static final int aliwx_s010=2131099821;

    public static final int aliwx_s011=2131099822;

    public static final int aliwx_s012=2131099823;

    public static final int aliwx_s013=2131099824;

    public static final int aliwx_s014=2131099825;

    public static final int aliwx_s015=2131099826;

    public static final int aliwx_s016=2131099827;

    public static final int aliwx_s017=2131099828;

    public static final int aliwx_s018=2131099829;

    public static final int aliwx_s019=2131099830;

    public static final int aliwx_s020=2131099831;

    public static final int aliwx_s021=2131099832;

    public static final int aliwx_s022=2131099833;

    public static final int aliwx_s023=2131099834;

    public static final int aliwx_s024=2131099835;

    public static final int aliwx_s025=2131099836;

    public static final int aliwx_s026=2131099837;

    public static final int aliwx_s027=2131099838;

    public static final int aliwx_s028=2131099839;

    public static final int aliwx_s029=2131099840;

    public static final int aliwx_s030=2131099841;

    public static final int aliwx_s031=2131099842;

    public static final int aliwx_s032=2131099843;

    public static final int aliwx_s033=2131099844;

    public static final int aliwx_s034=2131099845;

    public static final int aliwx_s035=2131099846;

    public static final int aliwx_s036=2131099847;

    public static final int aliwx_s037=2131099848;

    public static final int aliwx_s038=2131099849;

    public static final int aliwx_s039=2131099850;

    public static final int aliwx_s040=2131099851;

    public static final int aliwx_s041=2131099852;

    public static final int aliwx_s042=2131099853;

    public static final int aliwx_s043=2131099854;

    public static final int aliwx_s044=2131099855;

    public static final int aliwx_s045=2131099856;

    public static final int aliwx_s046=2131099857;

    public static final int aliwx_s047=2131099858;

    public static final int aliwx_s048=2131099859;

    public static final int aliwx_s049=2131099860;

    public static final int aliwx_s050=2131099861;

    public static final int aliwx_s051=2131099862;

    public static final int aliwx_s052=2131099863;

    public static final int aliwx_s053=2131099864;

    public static final int aliwx_s054=2131099865;

    public static final int aliwx_s055=2131099866;

    public static final int aliwx_s056=2131099867;

    public static final int aliwx_s057=2131099868;

    public static final int aliwx_s058=2131099869;

    public static final int aliwx_s059=2131099870;

    public static final int aliwx_s060=2131099871;

    public static final int aliwx_s061=2131099872;

    public static final int aliwx_s062=2131099873;

    public static final int aliwx_s063=2131099874;

    public static final int aliwx_s064=2131099875;

    public static final int aliwx_s065=2131099876;

    public static final int aliwx_s066=2131099877;

    public static final int aliwx_s067=2131099878;

    public static final int aliwx_s068=2131099879;

    public static final int aliwx_s069=2131099880;

    public static final int aliwx_s070=2131099881;

    public static final int aliwx_s071=2131099882;

    public static final int aliwx_s072=2131099883;

    public static final int aliwx_s073=2131099884;

    public static final int aliwx_s074=2131099885;

    public static final int aliwx_s075=2131099886;

    public static final int aliwx_s076=2131099887;

    public static final int aliwx_s077=2131099888;

    public static final int aliwx_s078=2131099889;

    public static final int aliwx_s079=2131099890;

    public static final int aliwx_s080=2131099891;

    public static final int aliwx_s081=2131099892;

    public static final int aliwx_s082=2131099893;

    public static final int aliwx_s083=2131099894;

    public static final int aliwx_s084=2131099895;

    public static final int aliwx_s085=2131099896;

    public static final int aliwx_s086=2131099897;

    public static final int aliwx_s087=2131099898;

    public static final int aliwx_s088=2131099899;

    public static final int aliwx_s089=2131099900;

    public static final int aliwx_s090=2131099901;

    public static final int aliwx_s091=2131099902;

    public static final int aliwx_s092=2131099903;

    public static final int aliwx_s093=2131099904;

    public static final int aliwx_s094=2131099905;

    public static final int aliwx_s095=2131099906;

    public static final int aliwx_s096=2131099907;

    public static final int aliwx_s097=2131099908;

    public static final int aliwx_s098=2131099909;

    public static final int aliwx_s099=2131099910;

    public static final int aliwx_search_icon=2131099911;

    public static final int aliwx_search_icon_delete_bg=2131099912;

    public static final int aliwx_search_icon_delete_normal=2131099913;

    public static final int aliwx_search_icon_delete_pressed=2131099914;

    public static final int aliwx_search_text_bg=2131099915;

    public static final int aliwx_selected=2131099916;

    public static final int aliwx_send_tab_icon=2131099917;

    public static final int aliwx_shanchu_dw=2131099918;

    public static final int aliwx_shanchu_nm=2131099919;

    public static final int aliwx_smily_delete_bg=2131099920;

    public static final int aliwx_smily_tab_bg=2131099921;

    public static final int aliwx_smily_tab_normal=2131099922;

    public static final int aliwx_smily_tab_selected=2131099923;

    public static final int aliwx_smily_text_color=2131099924;

    public static final int aliwx_sysmsgbg=2131099925;

    public static final int aliwx_time_text_view_border=2131099926;

    public static final int aliwx_title_loading_normal=2131099927;

    public static final int aliwx_tooltip_button=2131099928;

    public static final int aliwx_tooltip_button_first=2131099929;

    public static final int aliwx_tooltip_button_first_checked=2131099930;

    public static final int aliwx_tooltip_button_last=2131099931;

    public static final int aliwx_tooltip_button_last_checked=2131099932;

    public static final int aliwx_tooltip_button_middle=2131099933;

    public static final int aliwx_tooltip_button_middle_checked=2131099934;

    public static final int aliwx_tooltip_button_middle_with_right=2131099935;

    public static final int aliwx_tooltip_icon_f=2131099936;

    public static final int aliwx_tooltip_icon_nf=2131099937;

    public static final int aliwx_tooltip_listview_divider=2131099938;

    public static final int aliwx_tooltip_triangle=2131099939;

    public static final int aliwx_top_delete_bg=2131099940;

    public static final int aliwx_top_delete_normal=2131099941;

    public static final int aliwx_top_delete_pressed=2131099942;

    public static final int aliwx_topbar_at_icon_new=2131099943;

    public static final int aliwx_topbar_icon_download_bg=2131099944;

    public static final int aliwx_topbar_icon_download_nor=2131099945;

    public static final int aliwx_topbar_icon_download_pre=2131099946;

    public static final int aliwx_topbar_icon_message_bg=2131099947;

    public static final int aliwx_topbar_icon_message_nor=2131099948;

    public static final int aliwx_topbar_icon_message_pre=2131099949;

    public static final int aliwx_topbar_icon_new=2131099950;

    public static final int aliwx_trade_focus_bg=2131099951;

    public static final int aliwx_transparent_button_bg_n=2131099952;

    public static final int aliwx_tribe_at_icon=2131099953;

    public static final int aliwx_tribe_at_icon_black=2131099954;

    public static final int aliwx_tribe_head_default=2131099955;

    public static final int aliwx_unread_goto_chat_list_bottom_bg=2131099956;

    public static final int aliwx_unread_hint=2131099957;

    public static final int aliwx_unselected=2131099958;

    public static final int aliwx_weitao_msg_bg=2131099959;

    public static final int aliwx_wq_common_green_btn_bg=2131099960;

    public static final int aliwx_wq_common_grey_btn_bg=2131099961;

    /**
     * The values jump from 2131099961 on the field above to 2131099970 here. The eight integers in
     * between belong to no field in this class. Code that steps from one id to the next by adding
     * one would land on a number with no matching name.
     */
    public static final int arrow_forward_blue=2131099970;

    public static final int arrow_forward_gray=2131099971;

    public static final int arrow_forward_light=2131099972;

    public static final int back_blue_2x=2131099976;

    public static final int back_indicator_gray=2131099977;

    public static final int back_indicator_gray_2x=2131099978;

    public static final int bg_btn=2131099979;

    public static final int bg_btn_blue=2131099980;

    public static final int bg_btn_bottom=2131099981;

    public static final int bg_btn_gray=2131099982;

    public static final int bg_btn_left=2131099983;

    public static final int bg_btn_orange=2131099984;

    public static final int bg_btn_page_next=2131099985;

    public static final int bg_btn_page_prev=2131099986;

    public static final int bg_btn_right=2131099987;

    public static final int bg_btn_ring_orange=2131099988;

    public static final int bg_circle_blue=2131099989;

    public static final int bg_circle_grey=2131099990;

    public static final int bg_circle_red=2131099991;

    public static final int bg_corner=2131099992;

    public static final int bg_corner_orange=2131099993;

    public static final int bg_corner_stroke=2131099994;

    public static final int bg_corner_white=2131099995;

    public static final int bg_edittext_round=2131099996;

    public static final int bg_edittext_round_blue=2131099997;

    public static final int bg_edittext_round_selector=2131099998;

    public static final int bg_gray_white=2131099999;

    public static final int bg_lesson_smallq_alert=2131100000;

    public static final int bg_lesson_smallq_alert_large=2131100001;

    public static final int bg_lesson_smallq_alert_title=2131100002;

    public static final int bg_message_received=2131100003;

    public static final int bg_message_sent=2131100004;

    public static final int bg_month_view_grid=2131100005;

    public static final int bg_month_view_item=2131100006;

    public static final int bg_popup_selection=2131100007;

    public static final int bg_reader_shape_status=2131100008;

    public static final int bg_ring_gray=2131100009;

    public static final int bg_ring_orange=2131100010;

    public static final int bg_round_bottom=2131100011;

    public static final int bg_round_left=2131100012;

    public static final int bg_round_right=2131100013;

    public static final int bg_round_top=2131100014;

    public static final int bg_round_white=2131100015;

    public static final int bg_seekbar=2131100016;

    public static final int bg_stroke_fill=2131100017;

    /**
     * 2131100018 is skipped between bg_stroke_fill at 2131100017 and this field, and no field here
     * carries it.
     */
    public static final int bg_white_gray_selector=2131100019;

    public static final int birth_praise_bottom=2131100023;

    public static final int birth_praise_top=2131100024;

    public static final int blue_indicator_2x=2131100026;

    public static final int book_default=2131100028;

    public static final int btn_blue=2131100030;

    public static final int btn_blue_selector=2131100031;

    public static final int btn_blue_solid=2131100032;

    public static final int btn_blue_solid_click=2131100033;

    public static final int btn_blue_solid_unable=2131100034;

    public static final int btn_blue_stroke=2131100035;

    public static final int btn_blue_stroke_small=2131100036;

    public static final int btn_gray=2131100037;

    public static final int btn_gray_solid=2131100038;

    public static final int btn_gray_stroke=2131100039;

    public static final int btn_gray_stroke_click=2131100040;

    public static final int btn_gray_stroke_small=2131100041;

    public static final int btn_lesson_open_green_stroke=2131100042;

    public static final int btn_orange_selector=2131100043;

    public static final int btn_orange_solid=2131100044;

    public static final int btn_orange_solid_click=2131100045;

    public static final int btn_orange_stroke=2131100046;

    public static final int btn_yellow_stroke_small=2131100047;

    public static final int button=2131100048;

    public static final int button_2x=2131100049;

    public static final int close=2131100051;

    public static final int cloud_1=2131100052;

    public static final int cloud_2=2131100053;

    public static final int color_tab_text=2131100054;

    public static final int color_text=2131100055;

    public static final int com_taobao_tae_sdk_root_cer=2131100056;

    public static final int com_taobao_tae_sdk_simple_toast_bg=2131100057;

    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_addpicture=2131100058;

    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_delete_drawable=2131100059;

    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_rounded_edittext=2131100060;

    public static final int com_taobao_tae_sdk_web_view_menu_item_bg=2131100061;

    public static final int com_taobao_tae_sdk_web_view_title_bar_back=2131100062;

    public static final int com_taobao_tae_sdk_web_view_title_bar_close=2131100063;

    public static final int com_taobao_tae_sdk_web_view_title_bar_more=2131100064;

    public static final int corner_retangle_blue=2131100065;

    public static final int corner_retangle_gray=2131100066;

    public static final int dash=2131100074;

    public static final int dash_q=2131100076;

    public static final int dash_repeat=2131100077;

    public static final int dash_repeat_q=2131100078;

    public static final int default_ptr_flip=2131100081;

    public static final int default_ptr_rotate=2131100082;

    public static final int dialog_body_round=2131100083;

    public static final int dialog_body_round_white=2131100084;

    public static final int dialog_end_round=2131100085;

    public static final int dialog_header_round=2131100086;

    public static final int divider_padding=2131100087;

    public static final int dot=2131100088;

    /**
     * This is the widest jump in the class. dot is 2131100088 and this field is 2131100196, so the
     * 107 integers between them have no field here.
     */
    public static final int fault_knowledge=2131100196;

    public static final int fault_knowledge_2x=2131100197;

    public static final int gift_default=2131100199;

    public static final int guide_login_2x=2131100202;

    public static final int guide_reg_bottom_2x=2131100206;

    public static final int guide_reg_top_2x=2131100207;

    public static final int ic_alarm_2x=2131100211;

    public static final int ic_alarm_circle_2x=2131100212;

    public static final int ic_avatar_hat_template=2131100214;

    public static final int ic_board_image_downloading=2131100215;

    public static final int ic_board_image_downloading_src=2131100216;

    public static final int ic_btn_close=2131100217;

    public static final int ic_btn_send=2131100218;

    public static final int ic_device_info_popup_bottom=2131100220;

    public static final int ic_device_info_popup_left=2131100221;

    public static final int ic_device_info_popup_right=2131100222;

    public static final int ic_device_info_popup_top=2131100223;

    public static final int ic_file_downloaded=2131100224;

    public static final int ic_file_downloading=2131100225;

    public static final int ic_file_to_download=2131100226;

    public static final int ic_flower=2131100227;

    public static final int ic_head_round=2131100228;

    public static final int ic_head_teacher=2131100229;

    public static final int ic_image_cancel=2131100230;

    public static final int ic_image_grid_default=2131100231;

    public static final int ic_image_ok=2131100232;

    public static final int ic_launcher=2131100233;

    public static final int ic_lesson_open_bg=2131100234;

    public static final int ic_lesson_open_close=2131100235;

    public static final int ic_lesson_open_handoff=2131100236;

    /**
     * handup_normal at 2131100237 and handup_pressed at 2131100238 are also adjacent. Here, too,
     * the pairing in the numbers follows only from name order, not from any link between the two
     * fields.
     */
    public static final int ic_lesson_open_handup_normal=2131100237;

    public static final int ic_lesson_open_handup_pressed=2131100238;

    public static final int ic_lesson_open_tab_chat_normal=2131100239;

    public static final int ic_lesson_open_tab_chat_pressed=2131100240;

    public static final int ic_lesson_open_tab_message=2131100241;

    public static final int ic_lesson_open_tab_message_normal=2131100242;

    public static final int ic_lesson_open_tab_message_pressed=2131100243;

    public static final int ic_lesson_open_tab_online=2131100244;

    public static final int ic_lesson_open_tab_online_normal=2131100245;

    public static final int ic_lesson_open_tab_online_pressed=2131100246;

    public static final int ic_lesson_open_tab_toggle_hide=2131100247;

    public static final int ic_lesson_open_tab_toggle_show=2131100248;

    /**
     * In this block each _normal field sits one below its _pressed partner. For example, camera is
     * 2131100249 and 2131100250, and pen is 2131100255 and 2131100256. The pairs stay adjacent
     * only while no new name sorts between the two halves of a pair.
     */
    public static final int ic_lesson_open_tool_camera_normal=2131100249;

    public static final int ic_lesson_open_tool_camera_pressed=2131100250;

    public static final int ic_lesson_open_tool_eraser_normal=2131100251;

    public static final int ic_lesson_open_tool_eraser_pressed=2131100252;

    public static final int ic_lesson_open_tool_image_normal=2131100253;

    public static final int ic_lesson_open_tool_image_pressed=2131100254;

    public static final int ic_lesson_open_tool_pen_normal=2131100255;

    public static final int ic_lesson_open_tool_pen_pressed=2131100256;

    public static final int ic_lesson_open_tool_toogle_hide=2131100257;

    public static final int ic_lesson_open_tool_toogle_show=2131100258;

    public static final int ic_lesson_small_banner_orange=2131100259;

    public static final int ic_lesson_small_banner_red=2131100260;

    public static final int ic_lesson_small_bg=2131100261;

    public static final int ic_lesson_small_check_passing=2131100262;

    public static final int ic_lesson_small_check_result=2131100263;

    public static final int ic_lesson_small_check_start=2131100264;

    public static final int ic_lesson_small_check_target=2131100265;

    public static final int ic_lesson_small_choice=2131100266;

    public static final int ic_lesson_small_choice_status_correct=2131100267;

    public static final int ic_lesson_small_choice_status_error=2131100268;

    public static final int ic_lesson_small_choice_status_wait=2131100269;

    public static final int ic_lesson_small_clock=2131100270;

    public static final int ic_lesson_small_close=2131100271;

    public static final int ic_lesson_small_crown=2131100272;

    public static final int ic_lesson_small_good=2131100273;

    public static final int ic_lesson_small_handoff=2131100274;

    public static final int ic_lesson_small_handup_normal=2131100275;

    public static final int ic_lesson_small_handup_pressed=2131100276;

    public static final int ic_lesson_small_like=2131100277;

    public static final int ic_lesson_small_race_start=2131100278;

    public static final int ic_lesson_small_race_status_correct=2131100279;

    public static final int ic_lesson_small_race_status_error=2131100280;

    public static final int ic_lesson_small_race_status_wait=2131100281;

    public static final int ic_lesson_small_race_status_winner=2131100282;

    public static final int ic_lesson_small_splitter_left=2131100283;

    public static final int ic_lesson_small_splitter_right=2131100284;

    public static final int ic_lesson_small_tab_message=2131100285;

    public static final int ic_lesson_small_tab_online=2131100286;

    public static final int ic_lesson_small_tab_toggle_hide=2131100287;

    public static final int ic_lesson_small_tab_toggle_show=2131100288;

    public static final int ic_lesson_small_tool_camera_normal=2131100289;

    public static final int ic_lesson_small_tool_camera_pressed=2131100290;

    public static final int ic_lesson_small_tool_eraser_normal=2131100291;

    public static final int ic_lesson_small_tool_eraser_pressed=2131100292;

    public static final int ic_lesson_small_tool_image_normal=2131100293;

    public static final int ic_lesson_small_tool_image_pressed=2131100294;

    public static final int ic_lesson_small_tool_pen_normal=2131100295;

    public static final int ic_lesson_small_tool_pen_pressed=2131100296;

    /**
     * This field holds 2131100297, the highest value in the class, and aliwx_record_bg holds the
     * lowest, 2131099775. A number between those two bounds is still not proof that some field
     * here carries it, because of the gaps above.
     */
    public static final int ic_lesson_small_tool_toogle_hide=2131100297;

  }
}
