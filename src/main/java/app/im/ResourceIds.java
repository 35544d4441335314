/*
 * Gathers resource identifiers as public static final int fields inside nested holder classes, one
 * holder per resource kind, with no methods, so every use is a plain field read such as
 * ResourceIds.ColorRes.white. Each field gets its value in one of three ways: copied from the
 * matching entry of the app's R class, written as a literal in its declaration, or left blank and
 * filled in by its holder's static block. Literal fields are compile-time constants, so the
 * compiler copies their numbers into every calling class, and a changed number reaches callers
 * only once they are recompiled. Static-block fields are read at run time instead, and the first
 * read of one initializes its holder class.
 */
package app.im;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, just ten nested static
 * classes, and each of them is reached by qualified name without ever creating an instance of this
 * outer class.
 */
public final class ResourceIds {
  /**
   * Six of the seven fields take their value from the R class's anim entries, so they follow
   * whatever number R carries on each build; scale is the one exception and holds a fixed literal.
   * Whether the R-backed fields count as compile-time constants depends on how R declares its own
   * fields: if those are constant variables, the number is inlined here and in callers, and if
   * not, it is read when this holder initializes.
   */
  public static final class AnimRes {
    /**
     * The initializer names another class's field instead of a number, so this value is R's value
     * at build time; changing it means changing R, not this line, and if R drops the field name
     * this holder stops compiling.
     */
    public static final int fade_out = com.nordabex.android.student.R.anim.fade_out;
    /**
     * The only literal in this holder. Unlike its neighbours it does not follow R, so it keeps
     * 2130771984 until this line itself is edited, whatever R's entry for the same name holds.
     */
    public static final int scale=2130771984;
    public static final int scale_like = com.nordabex.android.student.R.anim.scale_like;
    public static final int slide_in_from_bottom = com.nordabex.android.student.R.anim.slide_in_from_bottom;
    public static final int slide_in_from_top = com.nordabex.android.student.R.anim.slide_in_from_top;
    public static final int slide_out_to_bottom = com.nordabex.android.student.R.anim.slide_out_to_bottom;
    public static final int slide_out_to_top = com.nordabex.android.student.R.anim.slide_out_to_top;
  }
  /**
   * Mixes all three ways of setting a field: ten fields copy R's array entries, smiley_names and
   * smiley_texts are literals, and default_smiley_names and default_smiley_texts are blank finals
   * set in the static block at the end. Each value names a whole array resource, which a caller
   * turns into its elements through a Resources array lookup; none of these numbers is an index
   * into an array.
   */
  public static final class ArrayRes {
    /**
     * Blank final: with no initializer here, Java requires exactly one assignment to it in a
     * static initializer of this class, made in the block below; deleting that assignment or
     * adding a second one is a compile error. Because it is not a constant variable, a switch
     * statement cannot use it as a case label.
     */
    public static final int default_smiley_names;
    /**
     * Treated the same way as default_smiley_names; its value, 2130837507, is set in the same
     * static block, one above that field's 2130837506.
     */
    public static final int default_smiley_texts;
    /**
     * Copied from R, like the nine fields after it. These need no edit here when R renumbers its
     * arrays, provided R keeps the same field names, since a name that R no longer declares stops
     * this holder from compiling.
     */
    public static final int confirm_string_cancel = com.nordabex.android.student.R.array.confirm_string_cancel;
    public static final int confirm_string_ok = com.nordabex.android.student.R.array.confirm_string_ok;
    public static final int grades = com.nordabex.android.student.R.array.grades;
    public static final int lesson_string_audio_offline_error = com.nordabex.android.student.R.array.lesson_string_audio_offline_error;
    public static final int lesson_string_audio_register_error = com.nordabex.android.student.R.array.lesson_string_audio_register_error;
    public static final int lesson_string_draw_offline_error = com.nordabex.android.student.R.array.lesson_string_draw_offline_error;
    public static final int lesson_string_draw_register_error = com.nordabex.android.student.R.array.lesson_string_draw_register_error;
    public static final int lesson_string_room_enter_error = com.nordabex.android.student.R.array.lesson_string_room_enter_error;
    public static final int lesson_string_teacher_left = com.nordabex.android.student.R.array.lesson_string_teacher_left;
    public static final int settingAutority = com.nordabex.android.student.R.array.settingAutority;
    /**
     * Literal rather than R-backed, so smiley_names and smiley_texts keep 2130837516 and
     * 2130837517 while the default_ pair beside them is set at run time; the two pairs hold
     * different numbers, ten apart, and so name different resources.
     */
    public static final int smiley_names=2130837516;
    public static final int smiley_texts=2130837517;

    static {
      // Runs once, when the JVM initializes ArrayRes, which happens on the first read of a
      // non-constant field such as this one; the JVM's class-initialization lock makes every
      // thread that reads these fields afterwards see the assigned values. A read of a literal
      // field like smiley_names never starts this block, because the compiler has already replaced
      // that read with the number.
      default_smiley_names=2130837506;
      default_smiley_texts=2130837507;
    }
  }
  /**
   * Every field here is a literal except text_color_gray, which the static block at the end fills
   * in. Each value is an identifier to be resolved through a resource lookup; passing the number
   * straight to a method that expects an ARGB int would use the identifier's own bits as the
   * colour.
   */
  public static final class ColorRes {
    /**
     * Values rise in name order from here, but not always by one: black is 2130968650 and blue
     * 2130968652, and event_color_04 at 2130968676 is followed by gray at 2130968680. Code should
     * read each colour from its own field rather than add an offset to a neighbour.
     */
    public static final int bg_color_blue=2130968642;
    public static final int bg_color_gray=2130968643;
    public static final int bg_color_green=2130968644;
    public static final int bg_color_light_gray=2130968645;
    public static final int bg_color_red=2130968646;
    public static final int bg_color_white=2130968647;
    public static final int bg_gray_f5=2130968648;
    public static final int bg_progress=2130968649;
    public static final int black=2130968650;
    public static final int blue=2130968652;
    public static final int blue_gray=2130968653;
    /**
     * btn_blue here is 2130968654, while DrawableRes.btn_blue is 2131100030; the two share a name
     * but are distinct resources, and since both are plain ints the compiler will not stop one
     * being passed where the other is meant.
     */
    public static final int btn_blue=2130968654;
    public static final int btn_blue_click=2130968655;
    public static final int btn_blue_unable=2130968656;
    public static final int btn_gray=2130968657;
    public static final int btn_gray_click=2130968658;
    public static final int circle_special=2130968659;
    public static final int color_content=2130968660;
    public static final int color_header=2130968661;
    public static final int color_night_mode=2130968662;
    public static final int color_reading=2130968663;
    public static final int color_reading_selected=2130968664;
    public static final int color_title=2130968665;
    public static final int contents_text=2130968666;
    public static final int dialog_body=2130968668;
    public static final int dialog_content=2130968669;
    public static final int dialog_end=2130968670;
    public static final int dialog_head=2130968671;
    public static final int encode_view=2130968672;
    /**
     * The four event colours hold consecutive values 2130968673 to 2130968676, so for these four
     * alone event_color_01 plus n minus 1 gives event_color_0n; the next field, gray, jumps to
     * 2130968680, so the pattern does not carry on past 04.
     */
    public static final int event_color_01=2130968673;
    public static final int event_color_02=2130968674;
    public static final int event_color_03=2130968675;
    public static final int event_color_04=2130968676;
    public static final int gray=2130968680;
    public static final int gray_blue_enable=2130968682;
    public static final int grid_bg=2130968683;
    public static final int grid_border=2130968684;
    public static final int hint=2130968685;
    public static final int lesson_open_green=2130968686;
    public static final int possible_result_points=2130968687;
    public static final int province_line_border=2130968688;
    public static final int reader_bar_background=2130968689;
    public static final int red=2130968690;
    public static final int result_minor_text=2130968691;
    public static final int result_points=2130968692;
    public static final int result_text=2130968693;
    public static final int result_view=2130968694;
    /**
     * selector_gray_white here (2130968695) and DrawableRes.selector_gray_white (2131100675) are
     * separate identifiers despite the shared name; the holder class decides which resource the
     * name refers to.
     */
    public static final int selector_gray_white=2130968695;
    public static final int selector_yellow_white=2130968696;
    /**
     * The sequence jumps here from selector_yellow_white at 2130968696 to 2130968773, a gap of 77,
     * so fields that sit next to each other in the listing do not necessarily have adjacent
     * numbers.
     */
    public static final int spliter=2130968773;
    public static final int status_text=2130968774;
    public static final int tab_head=2130968775;
    public static final int text_color_black=2130968777;
    public static final int text_color_blue=2130968778;
    public static final int text_color_blue_a90=2130968779;
    /**
     * Blank final set at class initialization, not a literal; its value 2130968780 falls between
     * text_color_blue_a90 (2130968779) and text_color_green (2130968781). Since it is not a
     * compile-time constant, a switch over colour IDs cannot list it as a case label and needs an
     * if/else comparison, and the first read of it forces ColorRes to initialize.
     */
    public static final int text_color_gray;
    public static final int text_color_green=2130968781;
    public static final int text_color_hint=2130968782;
    public static final int text_color_orange=2130968783;
    public static final int text_color_red=2130968784;
    public static final int text_color_red_a90=2130968785;
    public static final int text_color_white=2130968786;
    public static final int text_gray_selector=2130968787;
    public static final int toolbar_work=2130968788;
    public static final int transparent=2130968789;
    /**
     * transparent is 2130968789 and viewfinder_corner 2130968791, skipping one value; the three
     * viewfinder_ fields then run consecutively to 2130968793.
     */
    public static final int viewfinder_corner=2130968791;
    public static final int viewfinder_laser=2130968792;
    public static final int viewfinder_mask=2130968793;
    public static final int white=2130968794;
    public static final int white_a19=2130968795;
    public static final int white_a50=2130968796;
    public static final int white_a90=2130968797;
    public static final int white_a95=2130968798;
    public static final int yellow=2130968799;

    static {
      // The only statement in ColorRes's static block. Until it runs, the field holds the default
      // 0, which other code can see only if it reads the field during ColorRes's own
      // initialization; any read after that sees 2130968780.
      text_color_gray=2130968780;
    }
  }
  /**
   * Every field here is a literal, so each one is a compile-time constant that callers inline and
   * may use as a switch case label. The values name dimension resources; a pixel size comes from a
   * Resources lookup such as getDimensionPixelSize, which applies the device's density, so none of
   * these numbers is a size itself.
   */
  public static final class DimenRes {
    /**
     * avatar_large through avatar_width run 2131034174 to 2131034179 with no gaps; book_height
     * then starts at 2131034181, skipping 2131034180.
     */
    public static final int avatar_large=2131034174;
    public static final int avatar_largex=2131034175;
    public static final int avatar_medium=2131034176;
    public static final int avatar_small=2131034177;
    public static final int avatar_smallx=2131034178;
    public static final int avatar_width=2131034179;
    public static final int book_height=2131034181;
    public static final int book_width=2131034182;
    public static final int border_height=2131034183;
    public static final int border_width=2131034184;
    public static final int bottom_height=2131034185;
    public static final int btn_height=2131034186;
    public static final int btn_width=2131034187;
    public static final int chart_height=2131034188;
    /**
     * The common_margin_ fields run 2131034189 to 2131034203 in name order, not size order:
     * common_margin_huge comes first and common_margin_xxxxlarge last, so comparing two IDs says
     * nothing about which margin is larger.
     */
    public static final int common_margin_huge=2131034189;
    public static final int common_margin_large=2131034190;
    public static final int common_margin_largex=2131034191;
    public static final int common_margin_medium=2131034192;
    public static final int common_margin_mini=2131034193;
    public static final int common_margin_minil=2131034194;
    public static final int common_margin_small=2131034195;
    public static final int common_margin_smallx=2131034196;
    public static final int common_margin_xhuge=2131034197;
    public static final int common_margin_xlarge=2131034198;
    public static final int common_margin_xlargex=2131034199;
    public static final int common_margin_xxhuge=2131034200;
    public static final int common_margin_xxlarge=2131034201;
    public static final int common_margin_xxxlarge=2131034202;
    public static final int common_margin_xxxxlarge=2131034203;
    /**
     * The text sizes follow the same name order: common_text_size_large at 2131034204 precedes
     * common_text_size_medium at 2131034205, and common_text_size_xxlarge ends the run at
     * 2131034210.
     */
    public static final int common_text_size_large=2131034204;
    public static final int common_text_size_medium=2131034205;
    public static final int common_text_size_mini=2131034206;
    public static final int common_text_size_small=2131034207;
    public static final int common_text_size_smallx=2131034208;
    public static final int common_text_size_xlarge=2131034209;
    public static final int common_text_size_xxlarge=2131034210;
    /**
     * conversation_view_padding here is unrelated in value to LayoutRes.conversation_view
     * (2131296391); the shared stem appears only in the names.
     */
    public static final int conversation_view_padding=2131034211;
    public static final int cropper_img_width=2131034212;
    public static final int dialog_body_height=2131034213;
    public static final int dialog_body_height_quiz=2131034214;
    public static final int dialog_confirm_width=2131034215;
    public static final int dialog_end_height=2131034216;
    public static final int dialog_header_height=2131034217;
    public static final int dialog_height=2131034218;
    public static final int dialog_height_quiz=2131034219;
    public static final int dialog_message_text_height=2131034220;
    public static final int dialog_message_wdith=2131034221;
    public static final int dialog_width=2131034222;
    public static final int gift_center_img_height=2131034223;
    public static final int gift_center_img_width=2131034224;
    public static final int gift_img_medium=2131034225;
    public static final int gift_medium=2131034226;
    public static final int gift_receiver_txt=2131034227;
    public static final int grid_img_height=2131034228;
    public static final int grid_img_width=2131034229;
    public static final int gridview_margin=2131034231;
    public static final int guide_btn_height=2131034232;
    public static final int guide_btn_width=2131034233;
    public static final int header_footer_left_right_padding=2131034234;
    public static final int header_footer_top_bottom_padding=2131034235;
    public static final int header_height=2131034236;
    public static final int header_img_height=2131034237;
    public static final int header_img_width=2131034238;
    public static final int img_height=2131034241;
    public static final int img_width=2131034242;
    public static final int indicator_corner_radius=2131034243;
    public static final int indicator_internal_padding=2131034244;
    public static final int indicator_right_padding=2131034245;
    public static final int like_anim_size=2131034246;
    /**
     * The values jump from like_anim_size at 2131034246 to 2131034254 here, a gap of eight.
     */
    public static final int month_day_height=2131034254;
    public static final int open_bottom_height=2131034255;
    public static final int open_right_width=2131034256;
    public static final int paper_img_height=2131034259;
    public static final int paper_img_width=2131034260;
    public static final int quiz_select_img=2131034263;
    public static final int reader_bar_size=2131034264;
    public static final int recommend_view_height=2131034265;
    public static final int red_dot=2131034266;
    public static final int rotation_img_height=2131034268;
    public static final int rotation_img_margin=2131034269;
    public static final int rotation_img_width=2131034270;
    public static final int schedule_tab_height=2131034275;
    public static final int schedule_title_height=2131034276;
    public static final int schedule_title_width=2131034277;
    public static final int schedule_week_event_dot_y_off=2131034278;
    public static final int select_dialog_width=2131034279;
    public static final int smallq_avatar_bottom=2131034280;
    public static final int smallq_avatar_size=2131034281;
    public static final int smallq_body_bottom=2131034282;
    public static final int smallq_chair_bottom=2131034283;
    public static final int smallq_head_bottom=2131034284;
    public static final int smallq_header_bottom=2131034285;
    public static final int smallq_height=2131034286;
    public static final int smallq_nick_top=2131034287;
    public static final int smallq_table_size=2131034288;
    public static final int smallq_teacher_size=2131034289;
    /**
     * Another jump, from smallq_teacher_size at 2131034289 to 2131034367, a gap of 78; the smallq_
     * fields before it ran consecutively from 2131034280.
     */
    public static final int tab_head_height=2131034367;
    public static final int toolbar_top_height=2131034368;
    /**
     * The last dimension: toolbar_top_height is 2131034368 and this field 2131034384, sixteen
     * higher.
     */
    public static final int ygrid_view_height=2131034384;
  }
  /**
   * All literals except bg_message_received, bg_message_sent and ic_launcher, which the static
   * block at the end sets. Many entries come in groups sharing a stem with suffixes such as
   * _normal and _pressed or _default, _disabled and _selected; each is a separate resource with
   * its own ID, so code that switches between states has to name every field rather than derive
   * one from another.
   */
  public static final class DrawableRes {
    /**
     * add_photo and add_photo_2x are 2131099660 and 2131099661; the next field,
     * arrow_forward_blue, jumps to 2131099970, a gap of 309.
     */
    public static final int add_photo=2131099660;
    public static final int add_photo_2x=2131099661;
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
    /**
     * Blank final, assigned 2131100003 in the static block, which puts it between
     * bg_lesson_smallq_alert_title (2131100002) and bg_month_view_grid (2131100005);
     * bg_message_sent takes 2131100004. Both are read at run time and cannot appear as switch case
     * labels.
     */
    public static final int bg_message_received;
    public static final int bg_message_sent;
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
    public static final int bg_white_gray_selector=2131100019;
    /**
     * birth_praise_bottom here is 2131100023, while IdRes.birth_praise_bottom is 2131165315; a
     * drawable lookup with the IdRes value would not reach this image.
     */
    public static final int birth_praise_bottom=2131100023;
    public static final int birth_praise_top=2131100024;
    public static final int blue_indicator_2x=2131100026;
    public static final int book_default=2131100028;
    /**
     * DrawableRes.btn_blue (2131100030) and ColorRes.btn_blue (2130968654) share a name but not a
     * value; which one a caller gets depends only on the holder it names.
     */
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
    /**
     * dot is 2131100088 and the next field, fault_knowledge, is 2131100196, a gap of 108.
     */
    public static final int dot=2131100088;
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
    /**
     * Blank final set to 2131100233, between ic_image_ok (2131100232) and ic_lesson_open_bg
     * (2131100234). Reading it initializes DrawableRes, which runs all three assignments of the
     * static block at once.
     */
    public static final int ic_launcher;
    public static final int ic_lesson_open_bg=2131100234;
    public static final int ic_lesson_open_close=2131100235;
    public static final int ic_lesson_open_handoff=2131100236;
    /**
     * Normal and pressed images are separate IDs one apart, 2131100237 and 2131100238 here; a
     * state selector or code that toggles between them needs both fields, since nothing in this
     * holder pairs them.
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
    public static final int ic_lesson_small_tool_toogle_hide=2131100297;
    public static final int ic_lesson_small_tool_toogle_show=2131100298;
    public static final int ic_lesson_smallq_anim_flower=2131100299;
    public static final int ic_lesson_smallq_anim_like_center=2131100300;
    public static final int ic_lesson_smallq_anim_like_top=2131100301;
    public static final int ic_lesson_smallq_avatar_body_boy_handup=2131100302;
    public static final int ic_lesson_smallq_avatar_body_boy_normal=2131100303;
    public static final int ic_lesson_smallq_avatar_body_girl_handup=2131100304;
    public static final int ic_lesson_smallq_avatar_body_girl_normal=2131100305;
    public static final int ic_lesson_smallq_avatar_chair=2131100306;
    public static final int ic_lesson_smallq_avatar_default_boy=2131100307;
    public static final int ic_lesson_smallq_avatar_default_girl=2131100308;
    public static final int ic_lesson_smallq_avatar_hair_boy=2131100309;
    public static final int ic_lesson_smallq_avatar_hair_girl=2131100310;
    public static final int ic_lesson_smallq_avatar_table=2131100311;
    /**
     * Each smallq button image comes as a triple: a base entry followed by _normal and _pressed,
     * for example 2131100312, 2131100313 and 2131100314 for btn_cancel. The base name sorts first,
     * so in each triple here it has the lowest of the three numbers.
     */
    public static final int ic_lesson_smallq_btn_cancel=2131100312;
    public static final int ic_lesson_smallq_btn_cancel_normal=2131100313;
    public static final int ic_lesson_smallq_btn_cancel_pressed=2131100314;
    public static final int ic_lesson_smallq_btn_close=2131100315;
    public static final int ic_lesson_smallq_btn_close_normal=2131100316;
    public static final int ic_lesson_smallq_btn_close_pressed=2131100317;
    public static final int ic_lesson_smallq_btn_ok=2131100318;
    public static final int ic_lesson_smallq_btn_ok_normal=2131100319;
    public static final int ic_lesson_smallq_btn_ok_pressed=2131100320;
    public static final int ic_lesson_smallq_close=2131100321;
    public static final int ic_lesson_smallq_close_normal=2131100322;
    public static final int ic_lesson_smallq_close_pressed=2131100323;
    public static final int ic_lesson_smallq_eraser=2131100324;
    public static final int ic_lesson_smallq_eraser_normal=2131100325;
    public static final int ic_lesson_smallq_eraser_pressed=2131100326;
    public static final int ic_lesson_smallq_flower=2131100327;
    public static final int ic_lesson_smallq_flower_normal=2131100328;
    public static final int ic_lesson_smallq_flower_pressed=2131100329;
    public static final int ic_lesson_smallq_hand_cancel=2131100330;
    public static final int ic_lesson_smallq_hand_cancel_normal=2131100331;
    public static final int ic_lesson_smallq_hand_cancel_pressed=2131100332;
    public static final int ic_lesson_smallq_hand_off=2131100333;
    public static final int ic_lesson_smallq_hand_off_normal=2131100334;
    public static final int ic_lesson_smallq_hand_off_pressed=2131100335;
    public static final int ic_lesson_smallq_hand_up=2131100336;
    public static final int ic_lesson_smallq_hand_up_normal=2131100337;
    public static final int ic_lesson_smallq_hand_up_pressed=2131100338;
    /**
     * ic_lesson_smallq_help is 2131100339, but its _normal and _pressed forms are 2131100349 and
     * 2131100350, because the nine help_assistant, help_doc and help_emergency entries sort in
     * between; the one-apart spacing of the earlier triples does not hold for this stem.
     */
    public static final int ic_lesson_smallq_help=2131100339;
    public static final int ic_lesson_smallq_help_assistant=2131100340;
    public static final int ic_lesson_smallq_help_assistant_normal=2131100341;
    public static final int ic_lesson_smallq_help_assistant_pressed=2131100342;
    public static final int ic_lesson_smallq_help_doc=2131100343;
    public static final int ic_lesson_smallq_help_doc_normal=2131100344;
    public static final int ic_lesson_smallq_help_doc_pressed=2131100345;
    public static final int ic_lesson_smallq_help_emergency=2131100346;
    public static final int ic_lesson_smallq_help_emergency_normal=2131100347;
    public static final int ic_lesson_smallq_help_emergency_pressed=2131100348;
    public static final int ic_lesson_smallq_help_normal=2131100349;
    public static final int ic_lesson_smallq_help_pressed=2131100350;
    public static final int ic_lesson_smallq_like=2131100351;
    public static final int ic_lesson_smallq_list_thumb=2131100352;
    public static final int ic_lesson_smallq_list_track=2131100353;
    public static final int ic_lesson_smallq_pen=2131100354;
    public static final int ic_lesson_smallq_pen_normal=2131100355;
    public static final int ic_lesson_smallq_pen_pressed=2131100356;
    /**
     * ic_lesson_smallq_rank is 2131100357 and rank_like sits at 2131100358, so rank_normal and
     * rank_pressed land at 2131100359 and 2131100360, two and three above the base.
     */
    public static final int ic_lesson_smallq_rank=2131100357;
    public static final int ic_lesson_smallq_rank_like=2131100358;
    public static final int ic_lesson_smallq_rank_normal=2131100359;
    public static final int ic_lesson_smallq_rank_pressed=2131100360;
    public static final int ic_lesson_smallq_rank_top=2131100361;
    public static final int ic_lesson_smallq_teacher_female=2131100362;
    public static final int ic_lesson_smallq_teacher_male=2131100363;
    public static final int ic_lesson_smallq_teacher_platform=2131100364;
    public static final int ic_lesson_stat=2131100365;
    public static final int ic_light_max=2131100366;
    public static final int ic_light_min=2131100367;
    public static final int ic_light_thumb=2131100368;
    public static final int ic_logo=2131100369;
    public static final int ic_logo_leo=2131100370;
    public static final int ic_lottery_begin_bg=2131100371;
    public static final int ic_lottery_begin_btn=2131100372;
    public static final int ic_lottery_begin_top=2131100373;
    public static final int ic_lottery_best=2131100374;
    public static final int ic_lottery_close=2131100375;
    public static final int ic_lottery_gain_top=2131100376;
    public static final int ic_page_next=2131100381;
    public static final int ic_page_prev=2131100382;
    public static final int ic_pause=2131100383;
    public static final int ic_play=2131100384;
    /**
     * The quality icons do not run evenly: ic_quality_bad_orange is 2131100388, ic_quality_down
     * 2131100389, then ic_quality_excellent_blue jumps to 2131100392.
     */
    public static final int ic_quality_bad_blue=2131100386;
    public static final int ic_quality_bad_green=2131100387;
    public static final int ic_quality_bad_orange=2131100388;
    public static final int ic_quality_down=2131100389;
    public static final int ic_quality_excellent_blue=2131100392;
    public static final int ic_quality_excellent_green=2131100393;
    public static final int ic_quality_excellent_orange=2131100394;
    public static final int ic_quality_good_blue=2131100396;
    public static final int ic_quality_good_green=2131100397;
    public static final int ic_quality_good_orange=2131100398;
    public static final int ic_quality_poor_blue=2131100400;
    public static final int ic_quality_poor_green=2131100401;
    public static final int ic_quality_poor_orange=2131100402;
    public static final int ic_quality_vbad=2131100404;
    public static final int ic_thumb=2131100407;
    public static final int ic_thumb_2x=2131100408;
    /**
     * The three voice progress frames are consecutive, so frame n for n from 1 to 3 has ID
     * 2131100418 plus n, for example frame 2 gives 2131100420.
     */
    public static final int ic_voice_progress_1=2131100419;
    public static final int ic_voice_progress_2=2131100420;
    public static final int ic_voice_progress_3=2131100421;
    public static final int ic_voice_state_silent=2131100422;
    public static final int ic_voice_state_talking=2131100423;
    public static final int ic_wb_camera=2131100424;
    public static final int ic_wb_camera_lo=2131100425;
    public static final int ic_wb_camera_ls=2131100426;
    public static final int ic_wb_clear=2131100427;
    public static final int ic_wb_clear_disabled=2131100428;
    public static final int ic_wb_clear_normal=2131100429;
    public static final int ic_wb_clear_pressed=2131100430;
    public static final int ic_wb_eraser=2131100431;
    public static final int ic_wb_eraser_lo=2131100432;
    public static final int ic_wb_eraser_ls=2131100433;
    public static final int ic_wb_file=2131100434;
    public static final int ic_wb_free_hand=2131100435;
    public static final int ic_wb_free_hand_lo=2131100436;
    public static final int ic_wb_free_hand_ls=2131100437;
    public static final int ic_wb_handup=2131100438;
    public static final int ic_wb_help=2131100439;
    public static final int ic_wb_help_lesson_open=2131100440;
    public static final int ic_wb_hide=2131100441;
    public static final int ic_wb_image=2131100442;
    public static final int ic_wb_image_lo=2131100443;
    public static final int ic_wb_image_ls=2131100444;
    public static final int ic_wb_light=2131100445;
    public static final int ic_wb_light_normal=2131100446;
    public static final int ic_wb_light_pressed=2131100447;
    public static final int ic_wb_pan=2131100448;
    public static final int ic_wb_pen_color=2131100449;
    /**
     * ic_wb_pen_size_1 to _6 take 2131100450 to 2131100455, so size n maps to 2131100449 plus n;
     * 2131100449 itself is ic_wb_pen_color, so n equal to 0 would select that drawable instead of
     * a size.
     */
    public static final int ic_wb_pen_size_1=2131100450;
    public static final int ic_wb_pen_size_2=2131100451;
    public static final int ic_wb_pen_size_3=2131100452;
    public static final int ic_wb_pen_size_4=2131100453;
    public static final int ic_wb_pen_size_5=2131100454;
    public static final int ic_wb_pen_size_6=2131100455;
    public static final int ic_wb_redo=2131100456;
    public static final int ic_wb_shape_arrow=2131100457;
    public static final int ic_wb_shape_circle=2131100458;
    public static final int ic_wb_shape_dot=2131100459;
    public static final int ic_wb_shape_line=2131100460;
    public static final int ic_wb_shape_rectange=2131100461;
    public static final int ic_wb_shape_triangle=2131100462;
    public static final int ic_wb_show=2131100463;
    public static final int ic_wb_undo=2131100464;
    /**
     * ic_wd_icon_check (2131100465) and wd_icon_check (2131101201) are distinct identifiers; the
     * ic_ prefix is part of the name, and no code here relates the two.
     */
    public static final int ic_wd_icon_check=2131100465;
    public static final int ic_wd_icon_class=2131100466;
    public static final int ic_wd_icon_courseware=2131100467;
    public static final int ic_wd_icon_message=2131100468;
    public static final int ic_wd_icon_order=2131100469;
    public static final int ic_wd_icon_shop=2131100470;
    public static final int ic_wd_icon_video=2131100471;
    public static final int ic_wd_icon_work=2131100472;
    public static final int icon_account_pwd_confirm=2131100475;
    public static final int icon_account_pwd_confirm_blue=2131100476;
    public static final int icon_arrowhead_2x=2131100485;
    public static final int icon_close_2x=2131100489;
    public static final int icon_close_blue_2x=2131100490;
    public static final int icon_close_yellow=2131100492;
    public static final int icon_draft=2131100496;
    public static final int icon_good_2x=2131100497;
    public static final int icon_pay_app=2131100506;
    public static final int icon_pay_card=2131100507;
    public static final int icon_pay_money=2131100508;
    public static final int icon_pay_scan_code=2131100509;
    public static final int icon_quest_result=2131100515;
    public static final int icon_refresh=2131100516;
    public static final int icon_scan=2131100518;
    public static final int icon_star_empty_2x=2131100520;
    public static final int icon_star_full_2x=2131100521;
    public static final int icon_verifycode=2131100542;
    public static final int icon_verifycode_focus=2131100543;
    public static final int indicator=2131100545;
    public static final int indicator_arrow=2131100546;
    public static final int indicator_bg_bottom=2131100547;
    public static final int indicator_bg_top=2131100548;
    public static final int leo_comp=2131100549;
    public static final int leo_stu=2131100550;
    public static final int lesson_cw=2131100551;
    public static final int lesson_cw_hint=2131100554;
    public static final int lesson_do_work=2131100556;
    public static final int lesson_feedback=2131100557;
    public static final int lesson_feedback_hint=2131100558;
    public static final int lesson_rate=2131100559;
    public static final int lesson_rate_hint=2131100562;
    public static final int lesson_rate_result=2131100563;
    public static final int lesson_video=2131100565;
    public static final int lesson_video_hint=2131100568;
    public static final int lesson_work=2131100570;
    public static final int lesson_work_hint=2131100573;
    public static final int lesson_work_statis=2131100574;
    public static final int lesson_work_statis_hint=2131100575;
    public static final int list_item_selector=2131100580;
    public static final int logo_qq=2131100603;
    public static final int logo_qzone=2131100604;
    public static final int logo_wechat=2131100613;
    public static final int logo_wechatmoments=2131100615;
    public static final int mall_default=2131100623;
    public static final int mask_big=2131100624;
    public static final int mask_small=2131100625;
    public static final int nav_icon_back=2131100644;
    public static final int no_assignment_blue=2131100645;
    public static final int no_assignment_blue_2x=2131100646;
    public static final int no_course_blue_2x=2131100647;
    public static final int no_gift_blue_2x=2131100648;
    public static final int no_homework_blue_2x=2131100649;
    public static final int no_list_blue_2x=2131100650;
    public static final int no_test_blue_2x=2131100651;
    public static final int no_video_blue_2x=2131100652;
    public static final int no_zan_blue_2x=2131100653;
    public static final int online_test_blue_2x=2131100654;
    public static final int open=2131100655;
    public static final int pdf_superscript=2131100657;
    public static final int pdf_superscript_2x=2131100658;
    public static final int point_blue=2131100660;
    public static final int point_gray=2131100661;
    public static final int popup=2131100662;
    public static final int popup_center=2131100663;
    public static final int progressdialog=2131100665;
    public static final int quiz_finish_blue_2x=2131100666;
    public static final int rating=2131100667;
    public static final int reference_100_xh=2131100668;
    public static final int retangle_2x=2131100670;
    public static final int rotation_default=2131100671;
    public static final int selector_btn_blue_stroke=2131100673;
    public static final int selector_gray_white=2131100675;
    public static final int selector_oval_option=2131100677;
    public static final int selector_shape_rect_left_corner=2131100679;
    public static final int selector_shape_rect_right_corner=2131100680;
    public static final int selector_white_gray=2131100686;
    public static final int shape_gradient_blue=2131100695;
    public static final int shape_oval_solid_green=2131100696;
    public static final int shape_oval_solid_red=2131100697;
    public static final int shape_oval_solid_yellow=2131100698;
    public static final int shape_oval_stroke_gray=2131100699;
    public static final int shape_oval_stroke_yellow=2131100700;
    public static final int shape_rect_corner_gray_stroke=2131100709;
    public static final int shape_rect_corner_stroke_gray_solid_white=2131100713;
    public static final int shape_rect_corner_yellow_solid=2131100717;
    public static final int shape_rect_left_corner=2131100719;
    public static final int shape_rect_right_corner=2131100720;
    public static final int shape_rect_solid_white_a90=2131100721;
    public static final int shape_splitter_dot=2131100724;
    /**
     * The values jump from shape_splitter_dot at 2131100724 to 2131101080, a gap of 356.
     */
    public static final int spliter_left=2131101080;
    public static final int spliter_right=2131101081;
    public static final int ssdk_oks_classic_platform_cell_back=2131101085;
    public static final int ssdk_oks_classic_platfrom_cell_back_nor=2131101086;
    public static final int ssdk_oks_classic_platfrom_cell_back_sel=2131101087;
    public static final int ssdk_oks_classic_progressbar=2131101088;
    public static final int ssdk_oks_classic_qq=2131101089;
    public static final int ssdk_oks_classic_qzone=2131101090;
    public static final int ssdk_oks_classic_sinaweibo=2131101091;
    public static final int ssdk_oks_classic_wechat=2131101092;
    public static final int ssdk_oks_classic_wechatfavorite=2131101093;
    public static final int ssdk_oks_classic_wechatmoments=2131101094;
    public static final int star_blank_2x=2131101099;
    public static final int star_gray_2x=2131101100;
    public static final int subscript_shape_2x=2131101101;
    public static final int switch_bottom=2131101102;
    public static final int switch_btn_pressed=2131101103;
    public static final int switch_frame=2131101104;
    public static final int switch_mask=2131101105;
    public static final int take_test_photo=2131101129;
    public static final int take_test_photo_2x=2131101130;
    public static final int two_dimentional_code_2x=2131101133;
    public static final int w=2131101134;
    public static final int wb_arrow_default=2131101135;
    public static final int wb_arrow_disabled=2131101136;
    public static final int wb_arrow_selected=2131101137;
    /**
     * Six brush widths each come as _default, _disabled and _selected with consecutive IDs, so the
     * block runs 2131101138 to 2131101155 and each width group starts three above the previous
     * one: wb_brush_18_default is 2131101141, three above wb_brush_14_default. The width in a name
     * is not encoded in the value, since 14 to 18 and 18 to 20 are both three apart.
     */
    public static final int wb_brush_14_default=2131101138;
    public static final int wb_brush_14_disabled=2131101139;
    public static final int wb_brush_14_selected=2131101140;
    public static final int wb_brush_18_default=2131101141;
    public static final int wb_brush_18_disabled=2131101142;
    public static final int wb_brush_18_selected=2131101143;
    public static final int wb_brush_20_default=2131101144;
    public static final int wb_brush_20_disabled=2131101145;
    public static final int wb_brush_20_selected=2131101146;
    public static final int wb_brush_22_default=2131101147;
    public static final int wb_brush_22_disabled=2131101148;
    public static final int wb_brush_22_selected=2131101149;
    public static final int wb_brush_24_default=2131101150;
    public static final int wb_brush_24_disabled=2131101151;
    public static final int wb_brush_24_selected=2131101152;
    public static final int wb_brush_26_default=2131101153;
    public static final int wb_brush_26_disabled=2131101154;
    public static final int wb_brush_26_selected=2131101155;
    public static final int wb_camera_default=2131101156;
    public static final int wb_camera_default_1x=2131101157;
    public static final int wb_camera_pressed=2131101158;
    public static final int wb_change_pressed=2131101159;
    public static final int wb_color_blue_default=2131101160;
    public static final int wb_color_blue_selected=2131101161;
    public static final int wb_color_red_default=2131101162;
    public static final int wb_color_red_selected=2131101163;
    public static final int wb_dotted_line_default=2131101164;
    public static final int wb_dotted_line_disabled=2131101165;
    public static final int wb_dotted_selected=2131101166;
    public static final int wb_eraser_default=2131101167;
    public static final int wb_eraser_disabled=2131101168;
    public static final int wb_eraser_selected=2131101169;
    public static final int wb_file_default=2131101170;
    public static final int wb_file_pressed=2131101171;
    public static final int wb_full_line_default=2131101172;
    public static final int wb_full_line_disabled=2131101173;
    public static final int wb_full_line_selected=2131101174;
    public static final int wb_move_default=2131101175;
    public static final int wb_move_pressed=2131101176;
    public static final int wb_pause_default=2131101177;
    public static final int wb_pen_default=2131101178;
    public static final int wb_pen_disabled=2131101179;
    public static final int wb_pen_selected=2131101180;
    public static final int wb_picture_default=2131101181;
    public static final int wb_picture_disabled=2131101182;
    public static final int wb_picture_pressed=2131101183;
    public static final int wb_redo_default=2131101184;
    public static final int wb_redo_disabled=2131101185;
    public static final int wb_redo_pressed=2131101186;
    public static final int wb_round_default=2131101187;
    public static final int wb_round_disabled=2131101188;
    public static final int wb_round_selected=2131101189;
    public static final int wb_square_default=2131101190;
    public static final int wb_square_disabled=2131101191;
    public static final int wb_square_selected=2131101192;
    public static final int wb_start=2131101193;
    public static final int wb_toggle_default=2131101194;
    public static final int wb_triangle_default=2131101195;
    public static final int wb_triangle_disabled=2131101196;
    public static final int wb_triangle_selected=2131101197;
    public static final int wb_undo_default=2131101198;
    public static final int wb_undo_disabled=2131101199;
    public static final int wb_undo_pressed=2131101200;
    /**
     * Each wd_icon_ stem has up to five forms (plain, _2x, _2x_press, _empty, _empty_2x), and
     * check, class and courseware start five apart at 2131101201, 2131101206 and 2131101211. The
     * stride breaks at wd_icon_giift_empty, good_big and good_small, which have two forms each,
     * and at wd_icon_set, which has one.
     */
    public static final int wd_icon_check=2131101201;
    public static final int wd_icon_check_2x=2131101202;
    public static final int wd_icon_check_2x_press=2131101203;
    public static final int wd_icon_check_empty=2131101204;
    public static final int wd_icon_check_empty_2x=2131101205;
    public static final int wd_icon_class=2131101206;
    public static final int wd_icon_class_2x=2131101207;
    public static final int wd_icon_class_2x_press=2131101208;
    public static final int wd_icon_class_empty=2131101209;
    public static final int wd_icon_class_empty_2x=2131101210;
    public static final int wd_icon_courseware=2131101211;
    public static final int wd_icon_courseware_2x=2131101212;
    public static final int wd_icon_courseware_2x_press=2131101213;
    public static final int wd_icon_courseware_empty=2131101214;
    public static final int wd_icon_courseware_empty_2x=2131101215;
    public static final int wd_icon_giift_empty=2131101216;
    public static final int wd_icon_giift_empty_2x=2131101217;
    public static final int wd_icon_good_big=2131101218;
    public static final int wd_icon_good_big_2x=2131101219;
    public static final int wd_icon_good_small=2131101220;
    public static final int wd_icon_good_small_2x=2131101221;
    public static final int wd_icon_news=2131101222;
    public static final int wd_icon_news_2x=2131101223;
    public static final int wd_icon_news_2x_press=2131101224;
    public static final int wd_icon_news_empty=2131101225;
    public static final int wd_icon_news_empty_2x=2131101226;
    public static final int wd_icon_order=2131101227;
    public static final int wd_icon_order_2x=2131101228;
    public static final int wd_icon_order_2x_press=2131101229;
    public static final int wd_icon_order_empty=2131101230;
    public static final int wd_icon_order_empty_2x=2131101231;
    public static final int wd_icon_set=2131101232;
    public static final int wd_icon_shop=2131101233;
    public static final int wd_icon_shop_2x=2131101234;
    public static final int wd_icon_shop_2x_press=2131101235;
    public static final int wd_icon_shop_empty=2131101236;
    public static final int wd_icon_shop_empty_2x=2131101237;
    public static final int wd_icon_video=2131101238;
    public static final int wd_icon_video_2x=2131101239;
    public static final int wd_icon_video_2x_press=2131101240;
    public static final int wd_icon_video_empty=2131101241;
    public static final int wd_icon_video_empty_2x=2131101242;
    public static final int wd_icon_work=2131101243;
    public static final int wd_icon_work_2x=2131101244;
    public static final int wd_icon_work_2x_press=2131101245;
    public static final int wd_icon_work_empty=2131101246;
    public static final int wd_icon_work_empty_2x=2131101247;
    public static final int wd_picture_head=2131101248;
    public static final int wd_picture_head_2x=2131101249;
    public static final int wheel_bg=2131101250;
    public static final int wheel_val=2131101251;
    public static final int ys_icon_camera_2x=2131101252;
    public static final int ys_icon_infrom_2x=2131101253;
    public static final int ys_icon_location_2x=2131101254;
    public static final int ys_icon_micro_2x=2131101255;
    public static final int ys_icon_picture_2x=2131101256;

    static {
      bg_message_received=2131100003;
      bg_message_sent=2131100004;
      ic_launcher=2131100233;
    }
  }
  /**
   * Holds view identifiers; all are literals except the eleven set in the static block at the end:
   * btn_send, content, description, icon, input, margin_left, margin_right, send_container,
   * sender, time and title. findViewById with one of these returns the matching view in the
   * current hierarchy, or null if that hierarchy has no view with the ID.
   */
  public static final class IdRes {
    public static final int CropOverlayView=2131165184;
    public static final int ImageView_image=2131165185;
    public static final int a_ll=2131165188;
    public static final int a_rtx=2131165189;
    public static final int about_rl=2131165190;
    public static final int action_txt=2131165193;
    public static final int activity_page=2131165196;
    public static final int address_ext=2131165197;
    public static final int address_view=2131165200;
    public static final int advantage_txt=2131165201;
    public static final int all=2131165260;
    public static final int analy_rtx=2131165261;
    public static final int answer=2131165262;
    public static final int answer_grid=2131165263;
    public static final int answer_list=2131165264;
    public static final int answer_sheet=2131165265;
    public static final int apraise_ll=2131165267;
    public static final int assistant=2131165270;
    public static final int assistant_img=2131165271;
    public static final int assistant_nick_txt=2131165272;
    public static final int attr_container=2131165280;
    public static final int avatar=2131165287;
    public static final int avatar_bottom=2131165288;
    public static final int b_ll=2131165291;
    public static final int b_rtx=2131165292;
    public static final int back_img=2131165296;
    public static final int balance_txt=2131165298;
    public static final int banner=2131165302;
    public static final int bg=2131165307;
    public static final int birth_praise_bottom=2131165315;
    public static final int birth_praise_top=2131165317;
    public static final int body=2131165319;
    public static final int book_txt=2131165320;
    public static final int book_version=2131165321;
    public static final int border_ll=2131165322;
    public static final int bottom_splitter=2131165327;
    public static final int btn=2131165328;
    public static final int btn1=2131165329;
    public static final int btn2=2131165330;
    /**
     * btn_a and btn_b are 2131165333 and 2131165334, but btn_c is 2131165336, btn_d 2131165343 and
     * btn_e 2131165344, because other btn_ names sort between them; mapping an option index to a
     * button has to list the five fields, not add the index to btn_a.
     */
    public static final int btn_a=2131165333;
    public static final int btn_b=2131165334;
    public static final int btn_back=2131165335;
    public static final int btn_c=2131165336;
    public static final int btn_call_audio=2131165337;
    public static final int btn_call_video=2131165338;
    public static final int btn_cancel=2131165339;
    public static final int btn_connect=2131165341;
    public static final int btn_container=2131165342;
    public static final int btn_d=2131165343;
    public static final int btn_e=2131165344;
    public static final int btn_first=2131165345;
    public static final int btn_handup=2131165347;
    public static final int btn_lesson=2131165349;
    public static final int btn_login=2131165350;
    public static final int btn_more=2131165351;
    public static final int btn_next=2131165352;
    public static final int btn_ok=2131165353;
    public static final int btn_open_handup=2131165354;
    public static final int btn_open_zoom=2131165355;
    public static final int btn_page_next=2131165356;
    public static final int btn_page_prev=2131165357;
    public static final int btn_prev=2131165359;
    public static final int btn_reg=2131165360;
    public static final int btn_register=2131165361;
    public static final int btn_second=2131165362;
    /**
     * Blank final, set to 2131165363 in the static block, one below btn_send_message (2131165364).
     * A listener that switches on a view's getId() cannot use it as a case label and must test it
     * with if/else, while its literal neighbours can be cases.
     */
    public static final int btn_send;
    public static final int btn_send_message=2131165364;
    public static final int btn_send_svg=2131165365;
    public static final int btn_small_flower=2131165366;
    public static final int btn_small_handup=2131165367;
    public static final int btn_small_handup_container=2131165368;
    public static final int btn_small_handup_txt=2131165369;
    public static final int btn_small_toggle=2131165370;
    public static final int btn_start_stop=2131165371;
    public static final int btn_third=2131165373;
    public static final int btn_unregister=2131165374;
    public static final int bucket=2131165376;
    public static final int bucket_frame_layout=2131165377;
    public static final int bucket_name_txt=2131165378;
    public static final int button=2131165379;
    public static final int c_ll=2131165387;
    public static final int c_rtx=2131165388;
    public static final int cache_size_txt=2131165389;
    public static final int cancel=2131165392;
    public static final int chart_container=2131165403;
    public static final int choice=2131165427;
    public static final int city_txt=2131165429;
    public static final int cityll=2131165430;
    public static final int clean_rl=2131165433;
    public static final int clock=2131165434;
    public static final int close_img=2131165436;
    public static final int close_tab=2131165437;
    public static final int comment_ext=2131165466;
    public static final int comment_txt=2131165471;
    public static final int container=2131165483;
    public static final int container_discuss=2131165487;
    public static final int container_handup=2131165488;
    public static final int container_member=2131165489;
    public static final int container_private=2131165490;
    public static final int container_tab=2131165491;
    /**
     * Blank final set to 2131165492, between container_tab (2131165491) and content_txt
     * (2131165496); read at run time like the other ten static-block IDs.
     */
    public static final int content;
    public static final int content_txt=2131165496;
    public static final int countdown=2131165503;
    public static final int countdown_image=2131165504;
    public static final int countdown_text=2131165505;
    public static final int crop=2131165510;
    public static final int current=2131165511;
    public static final int cw_ll=2131165518;
    public static final int d_ll=2131165520;
    public static final int d_rtx=2131165521;
    public static final int decode=2131165527;
    public static final int decode_failed=2131165528;
    public static final int decode_succeeded=2131165529;
    public static final int description;
    public static final int detail_container=2131165540;
    public static final int dialog_end=2131165542;
    public static final int dialog_end_btn=2131165543;
    public static final int discard=2131165544;
    public static final int downloading=2131165562;
    public static final int draft_img=2131165563;
    public static final int draft_ll=2131165564;
    public static final int e_ll=2131165566;
    public static final int e_rtx=2131165567;
    public static final int edit=2131165569;
    public static final int edit_host=2131165570;
    public static final int edit_name=2131165571;
    public static final int edit_port=2131165572;
    public static final int edit_room=2131165573;
    public static final int empty=2131165574;
    public static final int empty_view=2131165575;
    public static final int enter=2131165578;
    public static final int exchange_btn=2131165582;
    public static final int external_container=2131165588;
    public static final int face_detect_view=2131165590;
    public static final int fl_inner=2131165596;
    public static final int gift_img=2131165634;
    public static final int gift_introduce=2131165635;
    public static final int gift_name_txt=2131165636;
    public static final int gift_status=2131165637;
    public static final int grid=2131165646;
    public static final int grid_view=2131165649;
    public static final int gridview=2131165652;
    public static final int h_choice=2131165655;
    public static final int h_choice_value=2131165656;
    public static final int h_like=2131165657;
    public static final int h_like_value=2131165658;
    public static final int h_time=2131165659;
    public static final int h_time_value=2131165660;
    public static final int handle=2131165661;
    public static final int head=2131165662;
    public static final int head_img=2131165663;
    public static final int header=2131165667;
    public static final int header_title=2131165668;
    public static final int homework=2131165674;
    public static final int homework_action_txt=2131165675;
    public static final int homework_ll=2131165677;
    public static final int homework_txt=2131165679;
    public static final int how_get_prise_txt=2131165685;
    /**
     * Blank final set to 2131165688, while icon1 and icon2 are literals 2131165689 and 2131165690,
     * so the three values are consecutive even though they are assigned in different places.
     */
    public static final int icon;
    public static final int icon1=2131165689;
    public static final int icon2=2131165690;
    public static final int id_city=2131165692;
    public static final int id_district=2131165693;
    public static final int id_province=2131165694;
    public static final int ignore=2131165696;
    public static final int imageView=2131165700;
    public static final int img=2131165710;
    public static final int img1=2131165711;
    public static final int img2=2131165712;
    public static final int img_center=2131165714;
    public static final int img_switch=2131165715;
    public static final int img_top=2131165716;
    public static final int index_txt=2131165717;
    public static final int indicator_dot_ll=2131165718;
    public static final int input;
    public static final int item=2131165734;
    public static final int item_hint_txt=2131165735;
    public static final int item_img=2131165736;
    public static final int item_title_txt=2131165737;
    public static final int item_txt=2131165738;
    public static final int launch_product_query=2131165740;
    public static final int left_container=2131165749;
    public static final int left_img=2131165757;
    public static final int lesson_intro_txt=2131165768;
    public static final int lesson_num_txt=2131165772;
    public static final int lesson_operate_txt=2131165774;
    public static final int lesson_start_ll=2131165776;
    public static final int lesson_status_txt=2131165777;
    public static final int lesson_time_txt=2131165778;
    public static final int level_txt=2131165781;
    public static final int like=2131165782;
    public static final int like_container=2131165783;
    public static final int list=2131165785;
    public static final int list_invoice=2131165786;
    public static final int list_member=2131165787;
    public static final int list_view=2131165788;
    public static final int ll=2131165790;
    public static final int ll1=2131165791;
    public static final int ll2=2131165792;
    public static final int loading=2131165809;
    public static final int logo_img=2131165818;
    public static final int mall_img=2131165821;
    /**
     * margin_left and margin_right are blank finals set to 2131165823 and 2131165824;
     * split_view_margin_left, at 2131166389, is a separate ID despite the shared name part.
     */
    public static final int margin_left;
    public static final int margin_right;
    public static final int mask_view=2131165827;
    public static final int media_player_controller=2131165829;
    public static final int message_banner=2131165833;
    public static final int name=2131165862;
    public static final int name_txt=2131165865;
    public static final int name_txt_2=2131165866;
    public static final int nav_back=2131165871;
    public static final int new_txt=2131165888;
    public static final int nick_ext=2131165890;
    public static final int nick_txt=2131165892;
    public static final int ok=2131165896;
    public static final int order_desc_txt=2131165906;
    public static final int order_status=2131165908;
    public static final int page_turner=2131165921;
    public static final int pager=2131165922;
    public static final int phone=2131165929;
    public static final int pic_locate_view=2131165937;
    public static final int pic_rl=2131165938;
    public static final int play=2131165939;
    public static final int player=2131165940;
    public static final int popup_img=2131165944;
    public static final int popup_text=2131165945;
    public static final int popup_txt=2131165946;
    public static final int praise_cnt_txt=2131165947;
    public static final int praise_count_txt=2131165948;
    public static final int praise_num_txt=2131165950;
    public static final int praise_txt=2131165951;
    public static final int preview=2131165952;
    public static final int preview_view=2131165953;
    public static final int price_txt=2131165958;
    public static final int progress=2131165964;
    public static final int progressBar=2131165965;
    public static final int progress_view=2131165969;
    public static final int pull_to_refresh_image=2131165973;
    public static final int pull_to_refresh_progress=2131165974;
    public static final int pull_to_refresh_sub_text=2131165975;
    public static final int pull_to_refresh_text=2131165976;
    public static final int qcb=2131165980;
    public static final int qcp_countdown=2131165981;
    public static final int quit=2131165984;
    public static final int quiz=2131165985;
    public static final int r_group=2131165989;
    public static final int radio=2131165990;
    public static final int radio_group=2131166005;
    public static final int rate_effect=2131166007;
    public static final int rate_txt=2131166008;
    public static final int rating_bar=2131166009;
    /**
     * rb_a to rb_d run 2131166010 to 2131166013, but rb_dev takes 2131166014 and pushes rb_e to
     * 2131166015; an index-to-ID mapping computed as rb_a plus i gives the right field for A to D
     * and rb_dev for E.
     */
    public static final int rb_a=2131166010;
    public static final int rb_b=2131166011;
    public static final int rb_c=2131166012;
    public static final int rb_d=2131166013;
    public static final int rb_dev=2131166014;
    public static final int rb_e=2131166015;
    public static final int rb_release=2131166016;
    public static final int rb_test=2131166017;
    public static final int reader_action_bar_spacer=2131166019;
    public static final int reader_bottom_bar=2131166020;
    public static final int reader_bottom_spacer=2131166021;
    public static final int reader_nav_bar=2131166022;
    public static final int reader_overlay_bars=2131166023;
    public static final int reader_pagenum_display=2131166024;
    public static final int reader_title_display=2131166025;
    public static final int reader_top_spacer=2131166026;
    public static final int reason_txt=2131166027;
    public static final int refresh_img=2131166036;
    public static final int render_view=2131166044;
    public static final int report_btn=2131166051;
    public static final int restart_preview=2131166052;
    public static final int return_scan_result=2131166053;
    public static final int right=2131166055;
    public static final int right_container=2131166062;
    public static final int right_count_txt=2131166064;
    public static final int right_txt=2131166077;
    public static final int rl=2131166078;
    public static final int rotation_view=2131166080;
    public static final int rtx_analysis=2131166081;
    public static final int rtx_answer=2131166082;
    public static final int rtx_quest=2131166083;
    public static final int save=2131166089;
    public static final int score_board=2131166095;
    public static final int score_left=2131166096;
    public static final int score_right=2131166097;
    public static final int score_txt=2131166098;
    public static final int screen_av_relativeLayout=2131166099;
    public static final int scrollview=2131166104;
    public static final int seek_light=2131166106;
    public static final int select_pic=2131166110;
    public static final int self_container=2131166117;
    /**
     * send_container and sender are blank finals whose values, 2131166128 and 2131166133, still
     * fit the ascending order between self_container (2131166117) and service_item_txt
     * (2131166134).
     */
    public static final int send_container;
    public static final int sender;
    public static final int service_item_txt=2131166134;
    public static final int set_img=2131166135;
    public static final int shape_arrow=2131166137;
    public static final int shape_circle=2131166138;
    public static final int shape_dotted_line=2131166139;
    public static final int shape_line=2131166140;
    public static final int shape_rectange=2131166141;
    public static final int shape_triangle=2131166142;
    public static final int show_pic=2131166151;
    public static final int skip=2131166154;
    /**
     * The values jump from skip at 2131166154 to 2131166386, a gap of 232.
     */
    public static final int speed=2131166386;
    public static final int splash_view=2131166387;
    public static final int split_view=2131166388;
    public static final int split_view_margin_left=2131166389;
    public static final int splitter=2131166390;
    public static final int splitter_left=2131166391;
    public static final int starll=2131166392;
    public static final int status=2131166394;
    public static final int status_container=2131166396;
    public static final int status_wait=2131166398;
    public static final int step_txt=2131166399;
    public static final int student=2131166403;
    public static final int student_img=2131166404;
    public static final int student_nick_txt=2131166405;
    public static final int submit=2131166408;
    public static final int tab_container=2131166419;
    public static final int tab_course_title_txt=2131166421;
    public static final int tab_indicator=2131166424;
    public static final int tab_name_textview=2131166426;
    public static final int tabbar=2131166432;
    /**
     * The ordinal tags are numbered by spelling: tag_fifth 2131166439, tag_first 2131166440,
     * tag_fourth 2131166441, tag_second 2131166449, tag_third 2131166450. Sorting these IDs gives
     * fifth, first, fourth, second, third, so a position has to be mapped to its field one by one.
     */
    public static final int tag_fifth=2131166439;
    public static final int tag_first=2131166440;
    public static final int tag_fourth=2131166441;
    public static final int tag_second=2131166449;
    public static final int tag_third=2131166450;
    public static final int take_pic_tv=2131166451;
    /**
     * The tb_ fields run without gaps from 2131166452 (tb_camera) to 2131166481 (tb_voice_state),
     * thirty values in name order, all literals and so all usable as switch case labels.
     */
    public static final int tb_camera=2131166452;
    public static final int tb_clear=2131166453;
    public static final int tb_countdown=2131166454;
    public static final int tb_eraser=2131166455;
    public static final int tb_file=2131166456;
    public static final int tb_flower=2131166457;
    public static final int tb_free_hand=2131166458;
    public static final int tb_hand_oper=2131166459;
    public static final int tb_handup=2131166460;
    public static final int tb_handup_image=2131166461;
    public static final int tb_handup_image_shadow=2131166462;
    public static final int tb_handup_time=2131166463;
    public static final int tb_help=2131166464;
    public static final int tb_hide=2131166465;
    public static final int tb_image=2131166466;
    public static final int tb_light=2131166467;
    public static final int tb_like=2131166468;
    public static final int tb_like_img=2131166469;
    public static final int tb_network_quality=2131166470;
    public static final int tb_pan=2131166471;
    public static final int tb_pen_color=2131166472;
    public static final int tb_pen_size=2131166473;
    public static final int tb_rank=2131166474;
    public static final int tb_redo=2131166475;
    public static final int tb_shape_select=2131166476;
    public static final int tb_show=2131166477;
    public static final int tb_submit=2131166478;
    public static final int tb_submit_shadow=2131166479;
    public static final int tb_undo=2131166480;
    public static final int tb_voice_state=2131166481;
    public static final int teacher=2131166487;
    public static final int teacher_img=2131166488;
    public static final int teacher_img_container=2131166489;
    public static final int teacher_nick_txt=2131166492;
    public static final int test=2131166497;
    /**
     * text and text1 to text3 are consecutive, 2131166498 to 2131166501, so in this listing textN
     * equals text plus N for N from 1 to 3.
     */
    public static final int text=2131166498;
    public static final int text1=2131166499;
    public static final int text2=2131166500;
    public static final int text3=2131166501;
    public static final int thumbnail_img=2131166515;
    public static final int thumbs=2131166516;
    public static final int thumbs_container=2131166517;
    /**
     * Blank final set to 2131166519, while time_txt stays a literal 2131166535; the static block
     * assigns time before title, but neither value reads the other, so that order has no effect.
     */
    public static final int time;
    public static final int time_txt=2131166535;
    /**
     * Blank final set to 2131166545; the next field, title_discuss, is 2131166564, a gap of 19.
     */
    public static final int title;
    public static final int title_discuss=2131166564;
    public static final int title_handup=2131166565;
    public static final int title_member=2131166567;
    public static final int title_member_container=2131166568;
    public static final int title_private=2131166569;
    public static final int title_txt=2131166574;
    public static final int todo=2131166583;
    public static final int toolbar=2131166585;
    public static final int toolbar_container=2131166586;
    public static final int toolbar_open=2131166587;
    public static final int toolbar_small=2131166588;
    public static final int top=2131166592;
    public static final int total=2131166598;
    public static final int total_count_txt=2131166599;
    public static final int txt=2131166607;
    public static final int txt1=2131166608;
    public static final int txt2=2131166609;
    public static final int txt_handup_count=2131166610;
    public static final int txt_member_count=2131166612;
    public static final int txt_member_count_container=2131166613;
    public static final int txt_message=2131166614;
    public static final int txt_status=2131166617;
    public static final int version_rl=2131166631;
    public static final int version_txt=2131166632;
    public static final int video_local=2131166642;
    public static final int video_remote=2131166643;
    public static final int view=2131166647;
    public static final int view_call_incall_audio_imageButton_hang=2131166649;
    public static final int view_call_incall_audio_imageView_avatar=2131166650;
    public static final int view_call_incall_audio_imageView_secure=2131166651;
    public static final int view_call_incall_audio_keyboard=2131166652;
    public static final int view_call_incall_audio_relativeLayout_avatar=2131166653;
    public static final int view_call_incall_audio_slidingDrawer=2131166654;
    public static final int view_call_incall_audio_textView_duration=2131166655;
    public static final int view_call_incall_audio_textView_info=2131166656;
    public static final int view_call_incall_audio_textView_remote=2131166657;
    public static final int view_call_incall_video_FrameLayout_local_video=2131166658;
    public static final int view_call_incall_video_FrameLayout_remote_video=2131166659;
    public static final int view_call_incall_video_imageView_secure=2131166660;
    public static final int view_call_trying_imageButton_hang=2131166661;
    public static final int view_call_trying_imageButton_pick=2131166662;
    public static final int view_call_trying_imageView_avatar=2131166663;
    public static final int view_call_trying_keyboard=2131166664;
    public static final int view_call_trying_linearLayout_pick_or_hang=2131166665;
    public static final int view_call_trying_textView_info=2131166666;
    public static final int view_call_trying_textView_remote=2131166667;
    public static final int view_dialer_button_text_textView_num=2131166668;
    public static final int view_dialer_button_text_textView_text=2131166669;
    /**
     * Digits 0 to 9 take 2131166670 to 2131166679, so digit d maps to 2131166670 plus d, for
     * example 7 gives 2131166677, which is view_dialer_buttons_7. sharp and star follow at
     * 2131166680 and 2131166681, so d equal to 10 or 11 lands on those keys rather than failing.
     */
    public static final int view_dialer_buttons_0=2131166670;
    public static final int view_dialer_buttons_1=2131166671;
    public static final int view_dialer_buttons_2=2131166672;
    public static final int view_dialer_buttons_3=2131166673;
    public static final int view_dialer_buttons_4=2131166674;
    public static final int view_dialer_buttons_5=2131166675;
    public static final int view_dialer_buttons_6=2131166676;
    public static final int view_dialer_buttons_7=2131166677;
    public static final int view_dialer_buttons_8=2131166678;
    public static final int view_dialer_buttons_9=2131166679;
    public static final int view_dialer_buttons_sharp=2131166680;
    public static final int view_dialer_buttons_star=2131166681;
    public static final int view_pager=2131166684;
    public static final int viewfinder_view=2131166687;
    public static final int web_view=2131166688;
    public static final int webview=2131166691;
    public static final int widget_address_view=2131166698;
    public static final int winner=2131166699;
    public static final int winnerTime=2131166700;
    public static final int work_year_txt=2131166721;

    static {
      // Assigns the eleven blank finals in alphabetical order; every line must stay, since Java
      // requires each blank static final to be assigned exactly once by the end of static
      // initialization. The block runs on the first read of one of these eleven fields; a read of
      // a literal IdRes field is resolved by the compiler and does not run it.
      btn_send=2131165363;
      content=2131165492;
      description=2131165537;
      icon=2131165688;
      input=2131165727;
      margin_left=2131165823;
      margin_right=2131165824;
      send_container=2131166128;
      sender=2131166133;
      time=2131166519;
      title=2131166545;
    }
  }
  /**
   * Layout identifiers, the kind of value an inflater or setContentView takes to build a view
   * tree. Only dialog_conversation, dialog_list_clickable, item_chat and item_message are blank
   * finals; every other field here is a literal.
   */
  public static final class LayoutRes {
    public static final int account_bg=2131296256;
    public static final int activity_account_main=2131296257;
    public static final int activity_advertise=2131296259;
    public static final int activity_capture=2131296260;
    public static final int activity_demo_im=2131296263;
    public static final int activity_demo_ims=2131296264;
    public static final int activity_demo_lesson=2131296265;
    public static final int activity_demo_scale=2131296266;
    public static final int activity_freader=2131296267;
    public static final int activity_lesson_open=2131296270;
    public static final int activity_lesson_open_old=2131296271;
    public static final int activity_lesson_open_teacher=2131296272;
    public static final int activity_lesson_smallq=2131296274;
    public static final int activity_lesson_tool=2131296275;
    public static final int activity_login_splash=2131296276;
    public static final int activity_main=2131296277;
    public static final int activity_media_player=2131296278;
    public static final int activity_question=2131296279;
    public static final int activity_reader=2131296280;
    public static final int activity_register_splash=2131296281;
    /**
     * activity_register_splash is 2131296281 and answer_sheet jumps to 2131296369, a gap of 88.
     * IdRes also has an answer_sheet, holding 2131165265, so the holder class alone decides which
     * resource a name means.
     */
    public static final int answer_sheet=2131296369;
    public static final int avatar_item=2131296370;
    public static final int avatar_item_horizontal=2131296372;
    public static final int avatar_item_horizontal_answer=2131296373;
    public static final int avatar_item_horizontal_small=2131296374;
    public static final int avatar_item_large=2131296375;
    public static final int avatar_item_lesson_smallq=2131296377;
    public static final int avatar_item_mini=2131296378;
    public static final int avatar_item_small=2131296379;
    public static final int conversation_view=2131296391;
    public static final int crop_image_view=2131296392;
    public static final int custom_progressdialog=2131296393;
    public static final int dialog_account_head=2131296396;
    public static final int dialog_apraise=2131296404;
    public static final int dialog_apraise_item=2131296405;
    public static final int dialog_apraise_result=2131296406;
    public static final int dialog_assistant_detail_info=2131296407;
    public static final int dialog_confirm=2131296408;
    public static final int dialog_confirm_homework=2131296409;
    public static final int dialog_confirm_smallq=2131296412;
    /**
     * Blank final set to 2131296413, one above dialog_confirm_smallq (2131296412) and one below
     * dialog_crop_image (2131296414).
     */
    public static final int dialog_conversation;
    public static final int dialog_crop_image=2131296414;
    public static final int dialog_edit_address=2131296416;
    public static final int dialog_edit_nick=2131296417;
    public static final int dialog_gift=2131296418;
    public static final int dialog_grid=2131296424;
    public static final int dialog_head=2131296425;
    public static final int dialog_image=2131296426;
    public static final int dialog_image_viewer=2131296427;
    public static final int dialog_lesson_assistant_info=2131296428;
    public static final int dialog_lesson_emergency=2131296429;
    public static final int dialog_lesson_help=2131296430;
    public static final int dialog_lesson_help_smallq=2131296431;
    public static final int dialog_lesson_remind=2131296432;
    public static final int dialog_lesson_smallq_rank=2131296433;
    public static final int dialog_list=2131296435;
    /**
     * Blank final set to 2131296436, between dialog_list (2131296435) and dialog_lottery_begin
     * (2131296437).
     */
    public static final int dialog_list_clickable;
    public static final int dialog_lottery_begin=2131296437;
    public static final int dialog_lottery_gain=2131296438;
    public static final int dialog_mall=2131296439;
    public static final int dialog_my_gift_item=2131296440;
    public static final int dialog_option=2131296441;
    public static final int dialog_question=2131296446;
    public static final int dialog_question_banks=2131296447;
    public static final int dialog_question_chart=2131296448;
    public static final int dialog_question_check=2131296449;
    public static final int dialog_question_race=2131296450;
    public static final int dialog_question_result=2131296451;
    public static final int dialog_schedule=2131296455;
    public static final int dialog_select_media=2131296456;
    public static final int dialog_selection=2131296457;
    public static final int dialog_selection_vote=2131296458;
    public static final int dialog_service_items=2131296460;
    public static final int dialog_setting=2131296463;
    public static final int dialog_setting_about_us=2131296464;
    public static final int dialog_setting_authority=2131296465;
    public static final int dialog_setting_authority_item=2131296466;
    public static final int dialog_web_view=2131296470;
    public static final int dialog_web_view_quiz=2131296472;
    public static final int dialog_webview=2131296473;
    public static final int dialog_webview_full=2131296474;
    public static final int downloading_view=2131296475;
    public static final int empty_view=2131296476;
    public static final int face_detect_view=2131296479;
    public static final int fragment_base=2131296481;
    public static final int fragment_grid=2131296486;
    public static final int fragment_list=2131296488;
    public static final int fragment_login=2131296489;
    public static final int fragment_mine=2131296491;
    public static final int fragment_mine_item=2131296496;
    public static final int fragment_question=2131296500;
    public static final int fragment_teacher_container=2131296507;
    public static final int fragment_work=2131296508;
    /**
     * Shares its name with IdRes.grid_view (2131165649); passing the IdRes field where a layout is
     * expected still compiles, as both are plain ints, but names a different resource.
     */
    public static final int grid_view=2131296511;
    public static final int image_txt_item=2131296512;
    public static final int item_account_book_version=2131296513;
    public static final int item_answer_sheet=2131296514;
    /**
     * Blank final set to 2131296515, between item_answer_sheet (2131296514) and item_choice
     * (2131296516).
     */
    public static final int item_chat;
    public static final int item_choice=2131296516;
    public static final int item_get_praise=2131296518;
    public static final int item_img=2131296520;
    public static final int item_img_reader_over=2131296521;
    public static final int item_lottery_gain=2131296526;
    public static final int item_mall_gift=2131296527;
    /**
     * Blank final set to 2131296528, one below item_message_banner (2131296529).
     */
    public static final int item_message;
    public static final int item_message_banner=2131296529;
    public static final int item_order=2131296534;
    public static final int item_order_record=2131296535;
    public static final int item_panel=2131296537;
    public static final int item_quest_work=2131296539;
    public static final int item_quest_work_analy=2131296540;
    public static final int item_question_answer=2131296541;
    public static final int item_rank_like=2131296542;
    public static final int item_rotation_pager=2131296543;
    public static final int item_selection=2131296545;
    public static final int item_selection_vote=2131296546;
    public static final int item_teacher=2131296550;
    public static final int item_teacher_info=2131296551;
    public static final int lesson_tab_open=2131296555;
    public static final int lesson_tab_open_old=2131296556;
    public static final int lesson_tab_small=2131296557;
    public static final int media_player_controler=2131296558;
    public static final int media_player_controler_container=2131296559;
    public static final int page_turner=2131296564;
    public static final int pic_locate_view=2131296565;
    public static final int popup_anim=2131296566;
    public static final int popup_anim_ex=2131296567;
    public static final int popup_check_quiz_status=2131296569;
    public static final int popup_grade=2131296570;
    public static final int popup_grade_listview_item=2131296571;
    public static final int popup_homework_status=2131296572;
    public static final int popup_lesson_answer=2131296573;
    public static final int popup_list=2131296574;
    public static final int popup_list_item=2131296575;
    public static final int popup_praise=2131296577;
    public static final int popup_tip=2131296578;
    public static final int popup_tip_lesson_small=2131296579;
    public static final int progress_view=2131296581;
    public static final int pull_to_refresh_header_horizontal=2131296582;
    public static final int pull_to_refresh_header_vertical=2131296583;
    public static final int question_choice_panel=2131296584;
    public static final int radio_selection_panel_item=2131296585;
    public static final int radio_selection_panel_item_padding=2131296586;
    public static final int reader_overlay_bars=2131296587;
    public static final int score_board=2131296588;
    public static final int select_media_bucket_grid=2131296589;
    public static final int select_media_bucket_item=2131296590;
    /**
     * The values jump from select_media_bucket_item at 2131296590 to 2131296659, a gap of 69.
     */
    public static final int splash_view=2131296659;
    public static final int splash_view_simple=2131296660;
    public static final int static_view_pager=2131296661;
    public static final int tabbar_item=2131296662;
    /**
     * LayoutRes.toolbar_open is 2131296665 and IdRes.toolbar_open 2131166587; a layout file can
     * give a view an ID with the same name as the layout itself, and the two numbers stay
     * independent.
     */
    public static final int toolbar_open=2131296665;
    public static final int toolbar_open_old=2131296666;
    public static final int toolbar_popup_light=2131296667;
    public static final int toolbar_popup_pen_sizes=2131296668;
    public static final int toolbar_popup_shapes=2131296669;
    public static final int toolbar_small=2131296670;
    public static final int toolbar_small_q=2131296671;
    public static final int toolbar_top=2131296672;
    public static final int toolbar_top_q=2131296673;
    public static final int vertical_view_pager=2131296674;
    public static final int view_call_incall_audio=2131296676;
    public static final int view_call_incall_video=2131296677;
    public static final int view_call_proxsensor=2131296678;
    public static final int view_call_trying=2131296679;
    public static final int view_dialer_button_text=2131296680;
    public static final int view_dialer_buttons=2131296681;
    public static final int widget_address_view=2131296685;
    public static final int widget_border=2131296686;
    public static final int widget_dialog_end=2131296687;
    public static final int widget_dialog_end_ok=2131296688;
    public static final int widget_grid_item=2131296689;
    public static final int widget_grid_item_margin=2131296690;
    public static final int widget_img_text=2131296691;
    public static final int widget_indicator_line=2131296692;
    public static final int widget_lesson_record_item=2131296694;
    public static final int widget_rotation_viewpager=2131296696;
    public static final int widget_setting_item=2131296697;
    public static final int widget_split_view=2131296698;
    public static final int widget_split_view_light=2131296699;
    public static final int widget_split_view_margin_left=2131296700;
    public static final int widget_teacher_detail_info=2131296702;
    public static final int widget_version_radio_group=2131296703;

    static {
      // Four assignments; a caller that reads only literal LayoutRes fields never triggers them,
      // because those reads compile to the numbers themselves.
      dialog_conversation=2131296413;
      dialog_list_clickable=2131296436;
      item_chat=2131296515;
      item_message=2131296528;
    }
  }
  /**
   * Raw resource identifiers, all literals; such a value is opened as a byte stream with
   * openRawResource, which throws Resources.NotFoundException if no resource has that ID. The
   * listing runs 2131361795 to 2131361812 with one skip, from 2131361804 to 2131361806.
   */
  public static final class RawRes {
    /**
     * Each of the stems arimo, cousine and tinos has four entries, the plain name and the b, bi
     * and i suffixes, on four consecutive IDs: 2131361795 to 2131361798, 2131361801 to 2131361804
     * and 2131361808 to 2131361811.
     */
    public static final int arimo=2131361795;
    public static final int arimob=2131361796;
    public static final int arimobi=2131361797;
    public static final int arimoi=2131361798;
    public static final int cmaps=2131361799;
    public static final int cmyk_rgb=2131361800;
    public static final int cousine=2131361801;
    public static final int cousineb=2131361802;
    public static final int cousinebi=2131361803;
    public static final int cousinei=2131361804;
    public static final int rdf008=2131361806;
    public static final int rdf013=2131361807;
    public static final int tinos=2131361808;
    public static final int tinosb=2131361809;
    public static final int tinosbi=2131361810;
    public static final int tinosi=2131361811;
    public static final int umaps=2131361812;
  }
  /**
   * String identifiers; most are literals, and the static block at the end sets seventy-four blank
   * finals. A value goes to getString or to a setText overload that takes a resource ID, and the
   * text it resolves to depends on the current configuration, not on anything stored here.
   */
  public static final class StringRes {
    /**
     * The two upper-case names come first and the underscore-led names next, matching
     * character-code order, where K sorts before the underscore and the underscore before any
     * lower-case letter.
     */
    public static final int KEY_PREF_LANGUAGE_SUMMARY=2131427328;
    public static final int KEY_PREF_LANGUAGE_TITLE=2131427329;
    public static final int _open_conversations=2131427330;
    public static final int _resent_=2131427331;
    public static final int _via_orbot=2131427332;
    public static final int about_link=2131427333;
    public static final int about_otr=2131427334;
    public static final int about_otr_title=2131427335;
    public static final int about_security=2131427336;
    public static final int about_security_title=2131427337;
    public static final int about_welcome=2131427338;
    public static final int about_welcome_title=2131427339;
    public static final int accept_invitation=2131427340;
    public static final int accept_transfer_=2131427341;
    public static final int account=2131427342;
    public static final int account_account_login=2131427343;
    public static final int account_address=2131427344;
    public static final int account_book_version=2131427345;
    public static final int account_burner_button=2131427346;
    public static final int account_burner_full=2131427347;
    public static final int account_cancel=2131427348;
    public static final int account_confirm=2131427349;
    public static final int account_existing_full=2131427351;
    public static final int account_find_pwd=2131427356;
    public static final int account_find_pwd_alert_1=2131427357;
    public static final int account_find_pwd_alert_2=2131427358;
    public static final int account_find_pwd_step1=2131427359;
    public static final int account_find_pwd_step2=2131427360;
    public static final int account_find_pwd_step3=2131427361;
    public static final int account_forget_pwd=2131427362;
    public static final int account_get_verifycode=2131427363;
    public static final int account_gift=2131427364;
    public static final int account_google_full=2131427365;
    public static final int account_grade=2131427366;
    public static final int account_input_grade=2131427367;
    public static final int account_input_pone=2131427368;
    public static final int account_input_pwd=2131427369;
    public static final int account_input_pwd_again=2131427370;
    public static final int account_input_region=2131427371;
    public static final int account_input_verify_code=2131427372;
    public static final int account_login=2131427374;
    public static final int account_login_space=2131427375;
    public static final int account_name=2131427376;
    public static final int account_new_button=2131427377;
    public static final int account_new_full=2131427378;
    public static final int account_next=2131427379;
    public static final int account_not_login_tip=2131427380;
    public static final int account_phone=2131427381;
    public static final int account_phone_tip=2131427383;
    public static final int account_praise=2131427384;
    public static final int account_quiz=2131427387;
    public static final int account_reg=2131427388;
    public static final int account_reg_info=2131427389;
    public static final int account_reg_item_left=2131427390;
    public static final int account_reg_item_right=2131427391;
    public static final int account_reset_pwd=2131427396;
    public static final int account_select_type=2131427399;
    public static final int account_send_again=2131427400;
    public static final int account_service_item=2131427401;
    public static final int account_settings_title=2131427402;
    public static final int account_setup_advanced_button=2131427403;
    public static final int account_setup_advanced_enc_auto=2131427404;
    public static final int account_setup_advanced_enc_force=2131427405;
    public static final int account_setup_advanced_enc_off=2131427406;
    public static final int account_setup_advanced_enc_req=2131427407;
    public static final int account_setup_error_connectivity=2131427408;
    public static final int account_setup_error_keypair=2131427409;
    public static final int account_setup_error_server=2131427410;
    public static final int account_setup_error_validating=2131427411;
    public static final int account_setup_example_email_address=2131427412;
    public static final int account_setup_new_username=2131427413;
    public static final int account_setup_password=2131427414;
    public static final int account_setup_password_confirm=2131427415;
    public static final int account_setup_pers_auto_off=2131427416;
    public static final int account_setup_pers_auto_on=2131427417;
    public static final int account_setup_pers_auto_title=2131427418;
    public static final int account_setup_pers_now_off=2131427419;
    public static final int account_setup_pers_now_on=2131427420;
    public static final int account_setup_pers_now_title=2131427421;
    public static final int account_setup_pers_pw_off=2131427422;
    public static final int account_setup_pers_pw_on=2131427423;
    public static final int account_setup_pers_pw_title=2131427424;
    public static final int account_setup_pers_sub=2131427425;
    public static final int account_setup_personal_alias_sub=2131427426;
    public static final int account_setup_personal_alias_title=2131427427;
    public static final int account_setup_personal_profile_sub=2131427428;
    public static final int account_setup_personal_profile_title=2131427429;
    public static final int account_setup_personal_sub=2131427430;
    public static final int account_setup_service_provider=2131427431;
    public static final int account_setup_signin_a=2131427432;
    public static final int account_setup_signin_b=2131427433;
    public static final int account_setup_signin_c=2131427434;
    public static final int account_setup_title=2131427435;
    public static final int account_title_phone=2131427436;
    public static final int account_title_reg=2131427437;
    public static final int account_title_select_book_version=2131427438;
    public static final int account_title_set_pwd=2131427439;
    public static final int account_title_verifycode=2131427440;
    public static final int account_verify_code_have_sended=2131427441;
    public static final int account_verifycode_index_tip=2131427442;
    public static final int account_verifycode_sending=2131427443;
    public static final int account_verifying=2131427444;
    public static final int account_wifi_button=2131427445;
    public static final int account_wifi_full=2131427446;
    public static final int account_wizard_account_body=2131427447;
    public static final int account_wizard_account_title=2131427448;
    public static final int account_wizard_host_body=2131427449;
    public static final int account_wizard_host_title=2131427450;
    public static final int account_wizard_no_domain_warning=2131427451;
    public static final int account_wizard_no_root_domain_warning=2131427452;
    public static final int account_wizard_ready_body=2131427453;
    public static final int account_wizard_ready_title=2131427454;
    public static final int account_wizard_setup_body=2131427455;
    public static final int account_wizard_setup_title=2131427456;
    public static final int add_account=2131427457;
    /**
     * The first blank final in this holder; it, add_contact_title and add_list_failed take
     * 2131427458 to 2131427460 right after add_account, and then all_analy jumps to 2131427773, a
     * gap of 313.
     */
    public static final int add_contact_success;
    public static final int add_contact_title;
    public static final int add_list_failed;
    public static final int all_analy=2131427773;
    public static final int all_files_will_be_deleted=2131427775;
    public static final int allow_plain_text_auth=2131427778;
    public static final int allow_s_to_create_a_new_chat_account_for_s_=2131427779;
    public static final int allow_the_username_and_password_to_be_sent_as_plain_text_when_using_an_unencrypted_transport=2131427780;
    public static final int already_logged_in;
    public static final int always=2131427782;
    public static final int answer_me=2131427783;
    public static final int answer_member_title=2131427784;
    public static final int answer_right=2131427785;
    public static final int answer_sheet=2131427786;
    public static final int answer_status_handup=2131427787;
    public static final int answer_status_invoice=2131427788;
    public static final int answer_teacher=2131427789;
    public static final int app_exit_hint=2131427790;
    public static final int app_name=2131427791;
    public static final int app_passphrase_view_password_question=2131427792;
    public static final int app_passphrase_view_title_dialog=2131427793;
    public static final int app_unlocked=2131427794;
    public static final int approve_subscription=2131427798;
    public static final int approve_subscription_error;
    public static final int apraise_lesson=2131427800;
    public static final int aprise_courseware=2131427801;
    public static final int aprise_interact=2131427802;
    public static final int aprise_stability=2131427803;
    public static final int aprise_teacher=2131427804;
    public static final int are_you_sure_you_want_to_confirm_this_key_=2131427805;
    public static final int assistant_achievement=2131427806;
    public static final int assistant_info=2131427807;
    public static final int assistant_introduce=2131427808;
    public static final int assistant_style=2131427809;
    public static final int bg_data_prompt_cancel=2131427813;
    public static final int bg_data_prompt_message;
    public static final int bg_data_prompt_ok=2131427815;
    public static final int bg_data_prompt_title=2131427816;
    public static final int big_gift_not_exchange=2131427817;
    public static final int block_contact_failed;
    public static final int block_contact_success;
    public static final int blocked_list_title=2131427820;
    public static final int btn_aprise=2131427825;
    public static final int btn_back=2131427826;
    public static final int btn_confirm=2131427828;
    public static final int btn_create_new_account=2131427832;
    public static final int btn_get_quiz_feedback=2131427834;
    public static final int btn_next=2131427837;
    public static final int buddies;
    public static final int buddy_list_title=2131427843;
    public static final int button_yes_accept_all=2131427844;
    public static final int cancel=2131427846;
    public static final int cant_connect_to_server;
    public static final int certificate=2131427849;
    public static final int chat_encryption_title=2131427850;
    public static final int chat_with=2131427851;
    public static final int check_auto_sign_in;
    public static final int check_save_password;
    public static final int choose_account_title=2131427854;
    public static final int choose_list_label=2131427855;
    public static final int cir_channel_label=2131427856;
    public static final int client_type_computer=2131427857;
    public static final int client_type_mobile=2131427858;
    public static final int close=2131427859;
    public static final int com_crashlytics_RequireBuildId=2131427860;
    public static final int comment0=2131427887;
    public static final int comment1=2131427888;
    public static final int comment2=2131427889;
    public static final int comment_incomplete_tip=2131427891;
    public static final int comment_teacher=2131427892;
    public static final int comment_teacher_tip=2131427893;
    public static final int compose_hint=2131427894;
    public static final int compose_hint_secure=2131427895;
    public static final int confirm=2131427896;
    public static final int confirm_block_contact=2131427897;
    public static final int confirm_cancel=2131427898;
    public static final int confirm_clean_cache=2131427899;
    public static final int confirm_comment=2131427900;
    public static final int confirm_delete_contact=2131427901;
    public static final int confirm_exit_lesson=2131427902;
    public static final int confirm_exit_lesson2=2131427903;
    public static final int confirm_go_on=2131427904;
    public static final int confirm_goto_comment=2131427905;
    public static final int confirm_left=2131427906;
    public static final int confirm_ok=2131427907;
    public static final int confirm_retry=2131427908;
    public static final int confirm_retry2=2131427909;
    public static final int confirm_retry_after_exit=2131427910;
    /**
     * confirm_string_cancel_0 to _3 are 2131427912 to 2131427915 and confirm_string_ok_0 to _3
     * follow at 2131427916 to 2131427919, so within each set index i gives the set's _0 value plus
     * i. These are string resources, separate from the ArrayRes fields confirm_string_cancel and
     * confirm_string_ok, which take their values from R.
     */
    public static final int confirm_string_cancel_0=2131427912;
    public static final int confirm_string_cancel_1=2131427913;
    public static final int confirm_string_cancel_2=2131427914;
    public static final int confirm_string_cancel_3=2131427915;
    public static final int confirm_string_ok_0=2131427916;
    public static final int confirm_string_ok_1=2131427917;
    public static final int confirm_string_ok_2=2131427918;
    public static final int confirm_string_ok_3=2131427919;
    public static final int confirm_submit=2131427920;
    public static final int confirm_to_save=2131427921;
    public static final int confirm_to_submit=2131427922;
    public static final int confirm_unblock_contact=2131427923;
    public static final int connect=2131427924;
    public static final int connect_server=2131427925;
    public static final int connecting_to_group_chat_=2131427926;
    public static final int contact_already_exist;
    public static final int contact_away=2131427928;
    public static final int contact_blocked;
    public static final int contact_busy=2131427930;
    public static final int contact_filter_hint=2131427931;
    public static final int contact_joined=2131427932;
    public static final int contact_left=2131427933;
    public static final int contact_not_in_list_warning=2131427934;
    public static final int contact_not_loaded;
    public static final int contact_offline=2131427936;
    public static final int contact_offline_warning=2131427937;
    public static final int contact_online=2131427938;
    public static final int contact_profile_title;
    public static final int contacts=2131427941;
    public static final int contacts_picker_title=2131427942;
    public static final int conversation_assistant_hint;
    public static final int conversations=2131427944;
    public static final int course_type_1v1=2131427949;
    public static final int course_type_open=2131427951;
    public static final int course_type_small_class=2131427952;
    public static final int create_or_join_group_chat=2131427954;
    public static final int data_channel_label=2131427956;
    public static final int data_encoding_label=2131427957;
    public static final int decline_invitation=2131427958;
    public static final int decline_subscription=2131427959;
    public static final int decline_subscription_error;
    public static final int default_service_provider=2131427961;
    public static final int delete=2131427962;
    public static final int delete_chat_session_secured_storage=2131427963;
    public static final int delete_contact_success;
    public static final int delete_original=2131427965;
    public static final int detected_Otr_keystore_import=2131427966;
    public static final int dialog_cert_expires=2131427992;
    public static final int dialog_cert_fingerprint=2131427993;
    public static final int dialog_cert_issue_date=2131427994;
    public static final int dialog_cert_issuer=2131427995;
    public static final int dialog_cert_subject=2131427996;
    public static final int dialog_cert_title=2131427997;
    public static final int dialog_connect_chatroom_message=2131427998;
    public static final int dialog_connect_chatroom_title=2131427999;
    public static final int dialog_conversation_title;
    public static final int dialog_settings_choose_background_body=2131428001;
    public static final int dialog_settings_choose_background_picker=2131428002;
    public static final int dialog_settings_choose_background_title=2131428003;
    public static final int disconnected=2131428004;
    public static final int disconnected_warning=2131428005;
    public static final int do_rekey=2131428007;
    public static final int do_srv_lookup=2131428008;
    public static final int domain_not_supported;
    public static final int download_queued=2131428013;
    public static final int downloading_and_caching=2131428014;
    public static final int edit_address=2131428016;
    public static final int edit_address_city=2131428017;
    public static final int edit_address_detail_address=2131428018;
    public static final int edit_nick=2131428019;
    public static final int edit_nick_tip=2131428020;
    public static final int edit_praise_record=2131428021;
    public static final int empty_account_message=2131428023;
    public static final int empty_chat_list=2131428024;
    public static final int empty_contact_group=2131428025;
    public static final int empty_contact_list=2131428026;
    public static final int empty_conversation_group=2131428027;
    public static final int encryption_and_anonymity_title=2131428028;
    public static final int end_chat_and_delete=2131428029;
    public static final int end_chat_summary=2131428030;
    public static final int end_chat_title=2131428031;
    public static final int enter_pass=2131428032;
    public static final int eraser_count_limit=2131428033;
    public static final int err_otr_share_no_encryption=2131428034;
    /**
     * Blank final set to 2131428035, between err_otr_share_no_encryption (2131428034) and
     * error_account_password_mismatch (2131428036); because it is set at run time, a switch over
     * string IDs cannot use it as a case label.
     */
    public static final int error;
    public static final int error_account_password_mismatch=2131428036;
    public static final int error_account_settings_port=2131428037;
    public static final int error_account_settings_priority=2131428038;
    public static final int error_chat_file_transfer_body=2131428039;
    public static final int error_chat_file_transfer_title=2131428040;
    public static final int error_grade_null=2131428041;
    public static final int error_prefix=2131428042;
    public static final int error_province_null=2131428043;
    public static final int error_pwd_again_null=2131428044;
    public static final int error_pwd_not_same=2131428045;
    public static final int error_qiniu_dns=2131428046;
    public static final int error_receiver_address_null=2131428047;
    public static final int error_receiver_city_null=2131428048;
    public static final int error_receiver_name_null=2131428049;
    public static final int error_receiver_phone_null=2131428050;
    public static final int error_reestablish_connection=2131428051;
    public static final int error_reg_phone_not_valid=2131428052;
    public static final int error_reg_phone_null=2131428053;
    public static final int error_reg_pwd_not_valid=2131428054;
    public static final int error_reg_pwd_null=2131428055;
    public static final int error_set_pwd_suc=2131428056;
    public static final int error_suspended_connection=2131428057;
    public static final int error_tip_net_error=2131428058;
    public static final int error_verify_code_null=2131428059;
    public static final int error_welcome_database=2131428060;
    public static final int exam_attr_answer=2131428062;
    public static final int exam_attr_answer_default=2131428063;
    public static final int exam_attr_choice=2131428064;
    public static final int exam_attr_choice_key=2131428065;
    public static final int exam_attr_like=2131428066;
    public static final int exam_attr_like_key=2131428067;
    public static final int exam_attr_like_value=2131428068;
    public static final int exam_attr_time=2131428069;
    public static final int exam_attr_time_key=2131428070;
    public static final int exam_attr_winner=2131428071;
    public static final int exam_attr_winner_time=2131428072;
    public static final int exam_button_flower=2131428073;
    public static final int exam_type_check=2131428074;
    public static final int exam_type_choice=2131428075;
    public static final int exam_type_race=2131428076;
    public static final int export=2131428077;
    public static final int export_media=2131428078;
    public static final int export_media_file_to=2131428079;
    public static final int feedback_send=2131428084;
    public static final int feedback_tips;
    public static final int file_notify_text;
    public static final int file_transfer=2131428089;
    public static final int fingerprint_for_=2131428093;
    public static final int fingerprint_for_you=2131428094;
    public static final int flower=2131428098;
    public static final int forced_logout;
    public static final int foreground_service_summary=2131428100;
    public static final int foreground_service_title=2131428101;
    public static final int format_date_month_day_hour_min=2131428102;
    public static final int format_date_year_month=2131428103;
    public static final int general_error;
    public static final int gift_bag_send_tips_1=2131428107;
    public static final int gift_bag_send_tips_2=2131428108;
    public static final int gift_bag_send_tips_3=2131428109;
    public static final int gift_exchange=2131428110;
    public static final int gift_exchange_null=2131428111;
    public static final int gift_exchange_phone=2131428112;
    public static final int gift_exchange_phone_input=2131428113;
    public static final int gift_exchange_suc=2131428116;
    public static final int gift_exchange_suc_arrive_tip=2131428117;
    public static final int gift_exchange_suc_congratulations=2131428118;
    public static final int gift_info_address=2131428120;
    public static final int gift_info_exchange_time=2131428121;
    public static final int gift_info_introduce=2131428122;
    public static final int gift_info_name=2131428123;
    public static final int gift_info_phone=2131428124;
    public static final int gift_info_receiver=2131428125;
    public static final int gift_info_status=2131428126;
    public static final int gift_receiver_city=2131428128;
    public static final int gift_receiver_city_hint=2131428129;
    public static final int gift_receiver_detail_address=2131428130;
    public static final int gift_receiver_detail_address_hint=2131428131;
    public static final int gift_receiver_name=2131428132;
    public static final int gift_receiver_name_hint=2131428133;
    public static final int gift_receiver_phone=2131428134;
    public static final int gift_receiver_phone_hint=2131428135;
    public static final int gift_send_tips_1=2131428136;
    public static final int gift_send_tips_2=2131428137;
    public static final int gift_send_tips_3=2131428138;
    public static final int gift_status_has_canceled=2131428139;
    public static final int gift_status_has_locked=2131428140;
    public static final int gift_status_has_received=2131428141;
    public static final int gift_status_has_sended=2131428142;
    public static final int gift_status_to_process=2131428143;
    public static final int gold_assistant=2131428144;
    public static final int google_account=2131428145;
    /**
     * The grade_ strings are numbered in spelling order, so ascending IDs read eight, five, four,
     * nine, one, senior_one, senior_three, senior_two, seven, six, three, two; code that needs
     * school order has to list the fields in that order itself.
     */
    public static final int grade_eight=2131428148;
    public static final int grade_five=2131428149;
    public static final int grade_four=2131428150;
    public static final int grade_nine=2131428151;
    public static final int grade_one=2131428152;
    public static final int grade_senior_one=2131428153;
    public static final int grade_senior_three=2131428154;
    public static final int grade_senior_two=2131428155;
    public static final int grade_seven=2131428156;
    public static final int grade_six=2131428157;
    public static final int grade_three=2131428158;
    public static final int grade_two=2131428159;
    public static final int group_chat_invite_notify_text;
    public static final int heartbeat_interval_summary=2131428167;
    public static final int heartbeat_interval_title=2131428168;
    public static final int help_assistant_busy=2131428169;
    public static final int help_emergency_name=2131428170;
    public static final int help_emergency_phone=2131428171;
    public static final int help_emergency_result=2131428172;
    public static final int help_emergency_title=2131428173;
    public static final int help_method_doc=2131428174;
    public static final int help_method_emergency=2131428175;
    public static final int help_method_phone=2131428176;
    public static final int help_title=2131428177;
    public static final int hide_offline_contacts=2131428178;
    public static final int homework_action_result=2131428184;
    public static final int homework_action_start=2131428185;
    public static final int homework_action_submit=2131428186;
    public static final int homework_list_all=2131428187;
    public static final int homework_list_todo=2131428188;
    /**
     * homework_status0 to homework_status5 are consecutive, 2131428189 to 2131428194, so status s
     * from 0 to 5 maps to 2131428189 plus s, for example 3 gives 2131428192; s equal to 6 would
     * give homework_status_correct at 2131428195, a different string rather than an error.
     */
    public static final int homework_status0=2131428189;
    public static final int homework_status1=2131428190;
    public static final int homework_status2=2131428191;
    public static final int homework_status3=2131428192;
    public static final int homework_status4=2131428193;
    public static final int homework_status5=2131428194;
    public static final int homework_status_correct=2131428195;
    public static final int homework_status_submit=2131428196;
    public static final int homework_status_upload=2131428199;
    public static final int host_label=2131428200;
    public static final int how_encrypted_chats_are_started=2131428201;
    public static final int http=2131428202;
    public static final int huanggang_teacher=2131428203;
    public static final int i_could_not_decrypt_the_message_you_sent=2131428204;
    public static final int i_have_an_existing_xmpp_account=2131428205;
    public static final int i_need_a_burner_one_time_throwaway_account_=2131428206;
    public static final int i_need_a_new_account=2131428207;
    public static final int i_want_to_chat_on_my_local_wifi_network_bonjour_zeroconf_=2131428208;
    public static final int i_want_to_chat_using_my_google_account=2131428209;
    public static final int im_hint_disconnected;
    public static final int im_label=2131428211;
    public static final int input_contact_label;
    public static final int install_orbot_=2131428215;
    public static final int internal_server_error;
    public static final int invalid_password;
    public static final int invitation_prompt=2131428225;
    public static final int invitation_sent_prompt=2131428226;
    public static final int invite_instruction=2131428229;
    public static final int invite_label;
    public static final int keep=2131428242;
    public static final int keep_files=2131428243;
    public static final int keep_me_signed_in=2131428244;
    public static final int label_client_type=2131428245;
    public static final int label_fingerprint_local=2131428246;
    public static final int label_fingerprint_remote=2131428247;
    public static final int label_password=2131428248;
    public static final int label_status=2131428249;
    public static final int label_username;
    public static final int landing_page_title=2131428254;
    public static final int lesson_alarm_enter=2131428255;
    public static final int lesson_alarm_ignore=2131428256;
    public static final int lesson_change_host=2131428257;
    public static final int lesson_exit=2131428258;
    public static final int lesson_opt_go_on=2131428276;
    public static final int lesson_opt_playback=2131428277;
    public static final int lesson_opt_start_lesson=2131428278;
    public static final int lesson_play_error=2131428279;
    public static final int lesson_pre_test=2131428280;
    public static final int lesson_small_button_passing=2131428281;
    public static final int lesson_small_button_result=2131428282;
    public static final int lesson_small_button_target=2131428283;
    public static final int lesson_small_champion=2131428284;
    public static final int lesson_small_choice_correct=2131428285;
    public static final int lesson_small_choice_error=2131428286;
    public static final int lesson_small_choice_ok=2131428287;
    public static final int lesson_small_choice_wait=2131428288;
    public static final int lesson_small_race_champion=2131428289;
    public static final int lesson_small_race_correct=2131428290;
    public static final int lesson_small_race_error=2131428291;
    public static final int lesson_small_status_passing=2131428292;
    public static final int lesson_small_status_result=2131428293;
    public static final int lesson_small_status_target=2131428294;
    public static final int lesson_stat=2131428295;
    public static final int lesson_stat_title=2131428296;
    public static final int lesson_state_break_description=2131428297;
    public static final int lesson_state_break_title=2131428298;
    public static final int lesson_state_off_description=2131428299;
    public static final int lesson_state_off_exit=2131428300;
    public static final int lesson_state_off_hint=2131428301;
    public static final int lesson_state_off_wait_hint=2131428302;
    public static final int lesson_state_wait_description=2131428303;
    public static final int lesson_state_wait_title=2131428304;
    /**
     * lesson_status0 to lesson_status3 run 2131428305 to 2131428308, and
     * lesson_string_audio_offline_error_0 follows at 2131428310, two above lesson_status3, so
     * status 4 has no field of its own.
     */
    public static final int lesson_status0=2131428305;
    public static final int lesson_status1=2131428306;
    public static final int lesson_status2=2131428307;
    public static final int lesson_status3=2131428308;
    /**
     * Six message stems each have _0, _1 and _2 forms on consecutive IDs from 2131428310 to
     * 2131428327; ArrayRes uses the same six stems, without suffixes, for fields copied from R's
     * array entries.
     */
    public static final int lesson_string_audio_offline_error_0=2131428310;
    public static final int lesson_string_audio_offline_error_1=2131428311;
    public static final int lesson_string_audio_offline_error_2=2131428312;
    public static final int lesson_string_audio_register_error_0=2131428313;
    public static final int lesson_string_audio_register_error_1=2131428314;
    public static final int lesson_string_audio_register_error_2=2131428315;
    public static final int lesson_string_draw_offline_error_0=2131428316;
    public static final int lesson_string_draw_offline_error_1=2131428317;
    public static final int lesson_string_draw_offline_error_2=2131428318;
    public static final int lesson_string_draw_register_error_0=2131428319;
    public static final int lesson_string_draw_register_error_1=2131428320;
    public static final int lesson_string_draw_register_error_2=2131428321;
    public static final int lesson_string_room_enter_error_0=2131428322;
    public static final int lesson_string_room_enter_error_1=2131428323;
    public static final int lesson_string_room_enter_error_2=2131428324;
    public static final int lesson_string_teacher_left_0=2131428325;
    public static final int lesson_string_teacher_left_1=2131428326;
    public static final int lesson_string_teacher_left_2=2131428327;
    public static final int lesson_tool_error=2131428328;
    public static final int lesson_tool_last=2131428329;
    public static final int lesson_tool_switch=2131428330;
    public static final int lesson_tool_timeout=2131428331;
    public static final int lesson_tool_title=2131428332;
    public static final int lesson_type_book=2131428334;
    public static final int lesson_type_normal=2131428335;
    public static final int load_contact_list_failed;
    public static final int loading=2131428343;
    public static final int loading_data=2131428344;
    public static final int loading_ppt=2131428345;
    public static final int lock_screen_confirm_passphrase=2131428346;
    public static final int lock_screen_create_passphrase=2131428347;
    public static final int lock_screen_open=2131428348;
    public static final int lock_screen_passphrase_hint=2131428349;
    public static final int lock_screen_passphrase_not_set_confirm=2131428350;
    public static final int lock_screen_passphrase_not_set_enter=2131428351;
    public static final int lock_screen_passphrases_not_matching=2131428352;
    public static final int lock_screen_skip=2131428353;
    public static final int login_service_failed;
    public static final int logining=2131428355;
    public static final int lottery_empty=2131428356;
    public static final int lottery_result=2131428357;
    public static final int mall_balance=2131428358;
    public static final int mall_exchange_now=2131428359;
    public static final int mall_gift_introduce=2131428360;
    public static final int mall_how_get_prise=2131428361;
    public static final int mall_my_gift=2131428362;
    public static final int market_orbot=2131428363;
    public static final int me=2131428365;
    public static final int menu_about=2131428366;
    public static final int menu_add_account=2131428367;
    public static final int menu_add_contact;
    public static final int menu_block_contact;
    public static final int menu_cancel_signin=2131428370;
    public static final int menu_clear_chat=2131428371;
    public static final int menu_contact_list=2131428372;
    public static final int menu_contact_nickname=2131428373;
    public static final int menu_edit_account=2131428374;
    public static final int menu_end_conversation;
    public static final int menu_exit=2131428376;
    public static final int menu_fingerprint=2131428377;
    public static final int menu_gen_key=2131428378;
    public static final int menu_import_keys=2131428379;
    public static final int menu_insert_smiley;
    public static final int menu_invite_contact=2131428381;
    public static final int menu_locale=2131428382;
    public static final int menu_new_account=2131428383;
    public static final int menu_new_chat=2131428384;
    public static final int menu_new_group_chat=2131428385;
    public static final int menu_otr_start=2131428386;
    public static final int menu_otr_stop=2131428387;
    public static final int menu_panic=2131428388;
    public static final int menu_plus=2131428389;
    public static final int menu_remove_account=2131428390;
    public static final int menu_remove_contact;
    public static final int menu_resend=2131428392;
    public static final int menu_scan=2131428393;
    public static final int menu_search_contacts=2131428394;
    public static final int menu_send_audio=2131428395;
    public static final int menu_send_file=2131428396;
    public static final int menu_send_image=2131428397;
    public static final int menu_settings=2131428398;
    public static final int menu_show_grid=2131428399;
    public static final int menu_sidebar_qr=2131428400;
    public static final int menu_sign_in=2131428401;
    public static final int menu_sign_out=2131428402;
    public static final int menu_sign_out_all=2131428403;
    public static final int menu_start_chat;
    public static final int menu_switch_chats;
    public static final int menu_take_picture=2131428406;
    public static final int menu_use_existing_account=2131428407;
    public static final int menu_verify=2131428408;
    public static final int menu_verify_fingerprint=2131428409;
    public static final int menu_verify_secret=2131428410;
    public static final int menu_view_accounts=2131428411;
    public static final int menu_view_blocked=2131428412;
    public static final int menu_view_contact_list;
    public static final int menu_view_encrypt_chat;
    public static final int menu_view_groups=2131428415;
    public static final int menu_view_profile;
    public static final int menu_voip_title=2131428417;
    public static final int message_contact_joined=2131428418;
    public static final int message_contact_teacher=2131428419;
    public static final int message_lesson_locked=2131428420;
    public static final int message_lesson_unlocked=2131428421;
    public static final int message_queue_full;
    public static final int mine_course_ware=2131428424;
    public static final int mine_homework=2131428425;
    public static final int mine_lesson_record=2131428426;
    public static final int mine_lesson_video=2131428427;
    public static final int mine_mall=2131428428;
    public static final int mine_message;
    public static final int mine_order_record=2131428442;
    public static final int mine_quiz=2131428443;
    public static final int minute=2131428446;
    public static final int minute_second=2131428447;
    public static final int msg_camera_framework_bug=2131428449;
    public static final int msg_sent_failed=2131428451;
    public static final int msisdn_error;
    public static final int msisdn_label=2131428453;
    public static final int mtm_accept_cert=2131428454;
    public static final int muc_dialog_nickname=2131428455;
    public static final int muc_dialog_room=2131428456;
    public static final int muc_dialog_server=2131428457;
    public static final int net_error_tip=2131428460;
    public static final int network_data_error=2131428462;
    public static final int network_error;
    public static final int newMessages_label=2131428465;
    public static final int new_messages_notify;
    public static final int new_pass=2131428467;
    public static final int no=2131428469;
    public static final int no_blocked_contact=2131428470;
    public static final int no_data_no_courseware=2131428471;
    public static final int no_data_no_quiz=2131428472;
    public static final int no_data_prefix;
    public static final int no_messages=2131428474;
    public static final int not_implemented;
    public static final int not_signed_in;
    public static final int notification_enabled_summary=2131428477;
    public static final int notification_enabled_title=2131428478;
    public static final int notification_group_title=2131428479;
    public static final int notification_ringtone_title=2131428480;
    public static final int notification_sound_summary=2131428481;
    public static final int notification_sound_title=2131428482;
    public static final int notification_vibrate_summary=2131428483;
    public static final int notification_vibrate_title=2131428484;
    public static final int notify_groupchat_label;
    public static final int num_unread_chats=2131428487;
    public static final int ok=2131428488;
    public static final int ongoing_conversation;
    public static final int online_count=2131428490;
    public static final int online_member_title=2131428491;
    public static final int open_discuss=2131428492;
    public static final int open_handoff=2131428493;
    public static final int open_handup=2131428494;
    public static final int open_handup_cancel=2131428495;
    public static final int open_handup_count=2131428496;
    public static final int open_handup_title=2131428497;
    public static final int open_member_count=2131428498;
    public static final int open_member_title=2131428499;
    public static final int open_private=2131428500;
    public static final int open_ready=2131428501;
    public static final int open_zoom=2131428502;
    public static final int openim_service_release_consult_group_id=2131428503;
    public static final int openim_service_release_consult_name=2131428504;
    public static final int openim_service_release_product_group_id=2131428505;
    public static final int openim_service_release_product_name=2131428506;
    public static final int openim_service_release_technique_group_id=2131428507;
    public static final int openim_service_release_technique_name=2131428508;
    public static final int openim_service_test_consult_group_id=2131428509;
    public static final int openim_service_test_consult_name=2131428510;
    public static final int openim_service_test_product_group_id=2131428511;
    public static final int openim_service_test_product_name=2131428512;
    public static final int openim_service_test_technique_group_id=2131428513;
    public static final int openim_service_test_technique_name=2131428514;
    public static final int option_e=2131428515;
    public static final int orbot_doesn_t_appear_to_be_running_would_you_like_to_start_it_up_and_connect_to_tor_=2131428516;
    public static final int order_status_have_cancel=2131428518;
    public static final int order_status_have_pay=2131428519;
    public static final int order_status_not_pay=2131428520;
    public static final int otr_gen_key=2131428521;
    public static final int otr_keyring_not_imported_please_check_the_file_exists_in_the_proper_format_and_location=2131428522;
    public static final int otr_keysync_warning_message=2131428523;
    public static final int otr_qa_cancel=2131428524;
    public static final int otr_qa_send=2131428525;
    public static final int otr_qa_title=2131428526;
    public static final int otr_session_status_encrypted=2131428527;
    public static final int otr_session_status_finished=2131428528;
    public static final int otr_session_status_plaintext=2131428529;
    public static final int otr_session_status_verified=2131428530;
    public static final int pass_err_length=2131428539;
    public static final int pass_err_lower=2131428540;
    public static final int pass_err_num=2131428541;
    public static final int pass_err_upper=2131428542;
    public static final int pay_suc_congratulations=2131428572;
    public static final int pay_suc_get_gift=2131428573;
    public static final int pay_suc_gift_content=2131428574;
    public static final int perm_desc=2131428576;
    public static final int perm_label=2131428577;
    public static final int pic_cancel=2131428578;
    public static final int please_enable_chat_encryption_to_share_files=2131428582;
    public static final int please_input=2131428583;
    public static final int please_start_a_secure_conversation_before_scanning_codes=2131428587;
    public static final int popup_test_result=2131428589;
    public static final int pref_background_summary=2131428591;
    public static final int pref_background_title=2131428592;
    public static final int pref_cacheword_timeout_summary=2131428593;
    public static final int pref_cacheword_timeout_title=2131428594;
    public static final int pref_debug_summary=2131428595;
    public static final int pref_debug_title=2131428596;
    public static final int pref_default_locale=2131428597;
    public static final int pref_delete_unsecured_media_summary=2131428598;
    public static final int pref_delete_unsecured_media_title=2131428599;
    public static final int pref_group_looknfeel_title=2131428600;
    public static final int pref_group_security_title=2131428601;
    public static final int pref_group_tuning_title=2131428602;
    public static final int pref_in_memory_db_summary=2131428603;
    public static final int pref_in_memory_db_title=2131428604;
    public static final int pref_show_grid=2131428605;
    public static final int pref_show_grid_summary=2131428606;
    public static final int pref_sip_account_summary=2131428607;
    public static final int pref_sip_account_title=2131428608;
    public static final int pref_theme_dark=2131428609;
    public static final int pref_theme_dark_summary=2131428610;
    public static final int preference_title=2131428611;
    /**
     * All six presence_ strings are blank finals set to 2131428612 to 2131428617 in name order:
     * available, away, busy, idle, invisible, offline. An ordered table of presences built from
     * these has to spell out its own order, since this one follows spelling.
     */
    public static final int presence_available;
    public static final int presence_away;
    public static final int presence_busy;
    public static final int presence_idle;
    public static final int presence_invisible;
    public static final int presence_offline;
    public static final int price_unit=2131428618;
    public static final int progress_waiting=2131428622;
    public static final int prompt_create_new_account_=2131428623;
    public static final int provider_full_name_pp=2131428624;
    public static final int pull_to_refresh_from_bottom_pull_label=2131428626;
    public static final int pull_to_refresh_from_bottom_refreshing_label=2131428627;
    public static final int pull_to_refresh_from_bottom_release_label=2131428628;
    public static final int pull_to_refresh_pull_label=2131428629;
    public static final int pull_to_refresh_refreshing_label=2131428630;
    public static final int pull_to_refresh_release_label=2131428631;
    public static final int qmp_answer_hint=2131428632;
    public static final int quest_count=2131428635;
    public static final int quest_work_index=2131428636;
    public static final int quiz_feedback_suc_tip1=2131428639;
    public static final int quiz_feedback_suc_tip2=2131428640;
    public static final int quiz_knowledge_suc_tip=2131428641;
    public static final int quiz_lable_final=2131428642;
    public static final int quiz_lable_mid=2131428643;
    public static final int quiz_mode_easy_wrong_knowlage_tip1=2131428644;
    public static final int quiz_mode_easy_wrong_knowlage_tip2=2131428645;
    public static final int quiz_mode_paper_take_pic_tip1=2131428646;
    public static final int quiz_mode_paper_take_pic_tip2=2131428647;
    public static final int quiz_mode_quiz_online_tip2=2131428648;
    public static final int quiz_mode_tip=2131428649;
    public static final int quiz_online_back_confirm=2131428650;
    public static final int quiz_online_get_report=2131428651;
    public static final int quiz_online_quiz_result=2131428652;
    public static final int quiz_photo=2131428653;
    public static final int quiz_photo_tip=2131428654;
    public static final int quiz_status_has_quiz=2131428655;
    public static final int quiz_status_not_has_quiz=2131428656;
    public static final int quiz_status_upload=2131428657;
    public static final int reader_open_file_error=2131428671;
    public static final int recipient_blocked_the_user;
    public static final int registering_new_account_=2131428676;
    public static final int rekey_message=2131428677;
    public static final int remember_password=2131428679;
    public static final int remote_verified_us=2131428680;
    public static final int require_tls_ssl_connection=2131428682;
    public static final int resent=2131428683;
    public static final int ro_perm_desc=2131428685;
    public static final int ro_perm_label=2131428686;
    public static final int save=2131428687;
    public static final int save_file_not=2131428688;
    public static final int save_file_sure=2131428689;
    public static final int scan=2131428690;
    public static final int schedule_comment_status=2131428691;
    public static final int schedule_cw=2131428693;
    public static final int schedule_homework=2131428694;
    public static final int schedule_homework_after_lesson=2131428695;
    public static final int schedule_lesson_intro=2131428698;
    public static final int schedule_lesson_not_comment=2131428699;
    public static final int schedule_lesson_not_finish=2131428700;
    public static final int schedule_lesson_not_start=2131428701;
    public static final int schedule_lesson_num=2131428702;
    public static final int schedule_lesson_start=2131428703;
    public static final int schedule_lesson_status=2131428704;
    public static final int schedule_lesson_time=2131428707;
    public static final int schedule_month=2131428710;
    public static final int schedule_month_lesson_more=2131428711;
    public static final int schedule_week=2131428712;
    public static final int school=2131428713;
    public static final int search_button_text=2131428720;
    public static final int search_hint=2131428721;
    public static final int search_label=2131428722;
    public static final int second=2131428723;
    public static final int select_contact=2131428725;
    public static final int select_domain_new_account=2131428726;
    public static final int select_link_title=2131428727;
    public static final int select_pic=2131428729;
    public static final int send=2131428730;
    public static final int send_message=2131428731;
    public static final int server_port=2131428732;
    public static final int service_error=2131428733;
    public static final int service_not_support;
    public static final int service_unavaiable;
    public static final int session_expired;
    public static final int setting=2131428737;
    public static final int setting_about=2131428738;
    public static final int setting_about_us=2131428739;
    public static final int setting_about_us_app_name=2131428740;
    public static final int setting_about_us_offical_net=2131428741;
    public static final int setting_about_us_version=2131428742;
    public static final int setting_autority=2131428743;
    public static final int setting_basic=2131428744;
    public static final int setting_calculating_cache_size=2131428745;
    public static final int setting_clean_cache=2131428746;
    public static final int setting_clean_cache_hint=2131428747;
    public static final int setting_default_cache_size=2131428748;
    public static final int setting_feedback=2131428749;
    public static final int setting_five_star=2131428750;
    public static final int setting_logout=2131428751;
    public static final int setting_newest_version=2131428752;
    public static final int setting_other=2131428753;
    public static final int setting_right=2131428754;
    public static final int setting_send_set=2131428755;
    public static final int setting_send_set_hint=2131428756;
    public static final int setting_suggestion=2131428757;
    public static final int setting_version_new=2131428758;
    public static final int setting_version_update=2131428759;
    public static final int setting_warning_tone=2131428760;
    public static final int setting_warning_tone_hint=2131428761;
    public static final int setup_passphrase=2131428762;
    public static final int setup_passphrase_label1=2131428763;
    public static final int setup_passphrase_label2=2131428764;
    public static final int setup_passphrase_title=2131428765;
    public static final int show_all=2131428779;
    public static final int sign_in=2131428780;
    public static final int sign_up;
    public static final int signed_out_prompt=2131428782;
    public static final int signed_out_prompt_with_error;
    public static final int signin_password_prompt=2131428784;
    public static final int signing_in_to=2131428785;
    public static final int signing_in_wait=2131428786;
    public static final int signing_out_wait=2131428787;
    public static final int signout_all_confirm_message=2131428788;
    public static final int signout_kill_confirm_message=2131428789;
    public static final int skip=2131428791;
    public static final int smp_question_hint=2131428792;
    public static final int smp_question_summary=2131428793;
    public static final int smp_question_title=2131428794;
    public static final int sms=2131428795;
    public static final int sorry_we_cannot_share_that_file_type=2131428917;
    public static final int ssdk_alipay=2131428920;
    public static final int ssdk_alipay_client_inavailable=2131428921;
    public static final int ssdk_baidutieba=2131428922;
    public static final int ssdk_baidutieba_client_inavailable=2131428923;
    public static final int ssdk_bluetooth=2131428924;
    public static final int ssdk_douban=2131428925;
    public static final int ssdk_dropbox=2131428926;
    public static final int ssdk_email=2131428927;
    public static final int ssdk_evernote=2131428928;
    public static final int ssdk_facebook=2131428929;
    public static final int ssdk_facebookmessenger=2131428930;
    public static final int ssdk_facebookmessenger_client_inavailable=2131428931;
    public static final int ssdk_flickr=2131428932;
    public static final int ssdk_foursquare=2131428933;
    public static final int ssdk_google_plus_client_inavailable=2131428934;
    public static final int ssdk_googleplus=2131428935;
    public static final int ssdk_instagram=2131428936;
    public static final int ssdk_instagram_client_inavailable=2131428937;
    public static final int ssdk_instapager_email_or_password_incorrect=2131428938;
    public static final int ssdk_instapager_login_html=2131428939;
    public static final int ssdk_instapaper=2131428940;
    public static final int ssdk_instapaper_email=2131428941;
    public static final int ssdk_instapaper_login=2131428942;
    public static final int ssdk_instapaper_logining=2131428943;
    public static final int ssdk_instapaper_pwd=2131428944;
    public static final int ssdk_kaixin=2131428945;
    public static final int ssdk_kakaostory=2131428946;
    public static final int ssdk_kakaostory_client_inavailable=2131428947;
    public static final int ssdk_kakaotalk=2131428948;
    public static final int ssdk_kakaotalk_client_inavailable=2131428949;
    public static final int ssdk_laiwang=2131428950;
    public static final int ssdk_laiwang_client_inavailable=2131428951;
    public static final int ssdk_laiwangmoments=2131428952;
    public static final int ssdk_line=2131428953;
    public static final int ssdk_line_client_inavailable=2131428954;
    public static final int ssdk_linkedin=2131428955;
    public static final int ssdk_mingdao=2131428956;
    public static final int ssdk_mingdao_share_content=2131428957;
    public static final int ssdk_neteasemicroblog=2131428958;
    public static final int ssdk_oks_cancel=2131428959;
    public static final int ssdk_oks_confirm=2131428960;
    public static final int ssdk_oks_contacts=2131428961;
    public static final int ssdk_oks_multi_share=2131428962;
    public static final int ssdk_oks_pull_to_refresh=2131428963;
    public static final int ssdk_oks_refreshing=2131428964;
    public static final int ssdk_oks_release_to_refresh=2131428965;
    public static final int ssdk_oks_share=2131428966;
    public static final int ssdk_oks_share_canceled=2131428967;
    public static final int ssdk_oks_share_completed=2131428968;
    public static final int ssdk_oks_share_failed=2131428969;
    public static final int ssdk_oks_sharing=2131428970;
    public static final int ssdk_pinterest=2131428971;
    public static final int ssdk_pinterest_client_inavailable=2131428972;
    public static final int ssdk_pocket=2131428973;
    public static final int ssdk_qq=2131428974;
    public static final int ssdk_qq_client_inavailable=2131428975;
    public static final int ssdk_qzone=2131428976;
    public static final int ssdk_renren=2131428977;
    public static final int ssdk_share_to_baidutieba=2131428978;
    public static final int ssdk_share_to_mingdao=2131428979;
    public static final int ssdk_share_to_qq=2131428980;
    public static final int ssdk_share_to_qzone=2131428981;
    public static final int ssdk_share_to_qzone_default=2131428982;
    public static final int ssdk_shortmessage=2131428983;
    public static final int ssdk_sinaweibo=2131428984;
    public static final int ssdk_sohumicroblog=2131428985;
    public static final int ssdk_sohusuishenkan=2131428986;
    public static final int ssdk_tencentweibo=2131428987;
    public static final int ssdk_tumblr=2131428988;
    public static final int ssdk_twitter=2131428989;
    public static final int ssdk_use_login_button=2131428990;
    public static final int ssdk_vkontakte=2131428991;
    public static final int ssdk_website=2131428992;
    public static final int ssdk_wechat=2131428993;
    public static final int ssdk_wechat_client_inavailable=2131428994;
    public static final int ssdk_wechatfavorite=2131428995;
    public static final int ssdk_wechatmoments=2131428996;
    public static final int ssdk_weibo_oauth_regiseter=2131428997;
    public static final int ssdk_weibo_upload_content=2131428998;
    public static final int ssdk_whatsapp=2131428999;
    public static final int ssdk_whatsapp_client_inavailable=2131429000;
    public static final int ssdk_yixin=2131429001;
    public static final int ssdk_yixin_client_inavailable=2131429002;
    public static final int ssdk_yixinmoments=2131429003;
    public static final int ssdk_youdao=2131429004;
    public static final int start_on_boot=2131429005;
    public static final int start_on_boot_summary=2131429006;
    public static final int start_orbot_=2131429007;
    public static final int starting_otr_chat=2131429008;
    public static final int starting_the_chatsecure_service_=2131429009;
    public static final int startup_quiz_tip=2131429010;
    public static final int stat_result_title=2131429011;
    public static final int step1_total2=2131429012;
    public static final int step2_total2=2131429013;
    public static final int stopping_otr_chat=2131429014;
    public static final int study_task=2131429017;
    public static final int subject_all=2131429018;
    public static final int subject_dl=2131429019;
    public static final int subject_english=2131429020;
    public static final int subject_huaxue=2131429022;
    public static final int subject_ls=2131429024;
    public static final int subject_math=2131429025;
    public static final int subject_null=2131429027;
    public static final int subject_other=2131429028;
    public static final int subject_sw=2131429029;
    public static final int subject_wuli=2131429030;
    public static final int subject_yuwen=2131429032;
    public static final int subject_zz=2131429033;
    public static final int submit=2131429034;
    public static final int submit_fail=2131429035;
    public static final int submit_in_progress=2131429036;
    public static final int submit_success=2131429037;
    public static final int submitting=2131429038;
    public static final int subscription_notify_text;
    public static final int subscription_prompt=2131429040;
    public static final int subscriptions=2131429041;
    public static final int successfully_imported_otr_keyring=2131429042;
    public static final int swipe_alert=2131429043;
    public static final int tab_course=2131429044;
    public static final int tab_course_recommand=2131429046;
    public static final int tab_homework=2131429047;
    public static final int tab_mine=2131429049;
    public static final int tab_schedule=2131429052;
    public static final int take_pic=2131429057;
    public static final int tcp=2131429062;
    public static final int tcp_port_for_xmpp_server=2131429063;
    public static final int teacher_achievement=2131429065;
    public static final int teacher_advantage=2131429066;
    public static final int teacher_info_paper=2131429067;
    public static final int teacher_info_video=2131429068;
    public static final int teacher_introduce=2131429069;
    public static final int teacher_praise=2131429070;
    public static final int teacher_rank=2131429071;
    public static final int teacher_rate=2131429072;
    public static final int teacher_seniority=2131429073;
    public static final int teacher_teacher_style=2131429074;
    public static final int the_remote_key_fingerprint_has_been_verified_=2131429076;
    public static final int the_server_to_connect_to_if_needed=2131429077;
    public static final int their_fingerprint_verified_=2131429078;
    public static final int there_is_no_viewer_available_for_this_file_format=2131429079;
    public static final int this_file_will_be_copied=2131429080;
    public static final int this_is_a_group_chat=2131429081;
    public static final int time_stamp=2131429085;
    public static final int timeout;
    public static final int tip_handoff=2131429089;
    public static final int tip_handup=2131429090;
    public static final int tip_handup_cancel=2131429091;
    public static final int tip_quest_work_unfinish=2131429092;
    public static final int tip_quit_quest_work=2131429093;
    public static final int title_account_reg_item_right=2131429094;
    public static final int title_activity_lock_screen=2131429095;
    public static final int title_aprise=2131429096;
    public static final int title_basic_info=2131429097;
    public static final int title_chats=2131429098;
    public static final int title_gift_info=2131429103;
    public static final int title_order_contract=2131429106;
    public static final int title_pay_suc=2131429110;
    public static final int title_quiz_feedback_suc=2131429112;
    public static final int title_quiz_knowlage=2131429113;
    public static final int title_quiz_online=2131429114;
    public static final int title_quiz_photo=2131429115;
    public static final int title_quiz_result=2131429116;
    public static final int title_quiz_result_phone_time=2131429117;
    public static final int title_receiver_address=2131429118;
    public static final int title_select_quiz_mode=2131429119;
    public static final int tls_verification=2131429121;
    public static final int to_distinguish_this_connection_from_other_clients_that_are_also_logged_in=2131429122;
    public static final int toast_chat_copied_to_clipboard=2131429125;
    public static final int toast_please_select=2131429127;
    public static final int toast_reg_suc=2131429129;
    public static final int today=2131429130;
    public static final int tomorrow=2131429131;
    public static final int transfer_complete=2131429133;
    public static final int transfer_in_progress=2131429134;
    public static final int transport_encryption=2131429135;
    public static final int unable_to_create_or_join_group_chat=2131429147;
    public static final int unable_to_securely_share_this_file=2131429148;
    public static final int unblock_contact_failed;
    public static final int unblock_contact_success;
    public static final int unknown_contact=2131429151;
    public static final int unknown_user;
    public static final int use_dns_srv_to_find_actual_xmpp_server_from_domain_name=2131429153;
    public static final int use_tor=2131429155;
    public static final int verify_key_=2131429158;
    public static final int verify_that_the_certificate_is_trusted=2131429159;
    public static final int version_dev=2131429160;
    public static final int version_newest_toast=2131429161;
    public static final int version_not_supported;
    public static final int version_release=2131429163;
    public static final int version_test=2131429164;
    public static final int version_update_cancel=2131429165;
    public static final int version_update_content_default=2131429166;
    public static final int version_update_content_force=2131429167;
    public static final int version_update_ok=2131429168;
    public static final int wait=2131429187;
    public static final int wants_to_send_you_the_file=2131429188;
    public static final int warning_alpha=2131429189;
    public static final int warning_pinned_cert_mismatch=2131429190;
    public static final int warning_tor_connect=2131429191;
    public static final int warning_weak_crypto=2131429192;
    public static final int wbxml=2131429193;
    /**
     * The week_ strings follow spelling, not the calendar: fri is 2131429199, then mon, sat, sun,
     * thu, tue and wed rise by one each up to 2131429205, so a weekday index cannot be added to a
     * base ID.
     */
    public static final int week_fri=2131429199;
    public static final int week_mon=2131429200;
    public static final int week_sat=2131429201;
    public static final int week_sun=2131429202;
    public static final int week_thu=2131429203;
    public static final int week_tue=2131429204;
    public static final int week_wed=2131429205;
    public static final int welcome_about=2131429208;
    public static final int welcome_account=2131429209;
    public static final int welcome_first=2131429210;
    public static final int welcome_skip=2131429211;
    public static final int wifi_not_connected_error;
    public static final int wo_perm_desc=2131429216;
    public static final int wo_perm_label=2131429217;
    public static final int work_result=2131429219;
    public static final int work_years=2131429221;
    public static final int xml=2131429223;
    public static final int xmpp_resource=2131429224;
    public static final int xmpp_resource_prio_summary=2131429225;
    public static final int xmpp_resource_prio_title=2131429226;
    public static final int year=2131429228;
    public static final int yes=2131429229;
    public static final int yesterday=2131429230;
    public static final int you_must_have_orbot=2131429234;
    public static final int you_received_an_unreadable_encrypted_message=2131429235;
    public static final int your_keystore_is_corrupted_please_re_install_chatsecure_or_clear_data_for_the_app=2131429237;

    static {
      // Assigns all seventy-four blank finals in alphabetical order, one statement each. The block
      // runs once, on the first read of any of these fields from any thread, and the JVM holds
      // other threads until it finishes; reads of literal StringRes fields never start it.
      add_contact_success=2131427458;
      add_contact_title=2131427459;
      add_list_failed=2131427460;
      already_logged_in=2131427781;
      approve_subscription_error=2131427799;
      bg_data_prompt_message=2131427814;
      block_contact_failed=2131427818;
      block_contact_success=2131427819;
      buddies=2131427842;
      cant_connect_to_server=2131427847;
      check_auto_sign_in=2131427852;
      check_save_password=2131427853;
      contact_already_exist=2131427927;
      contact_blocked=2131427929;
      contact_not_loaded=2131427935;
      contact_profile_title=2131427940;
      conversation_assistant_hint=2131427943;
      decline_subscription_error=2131427960;
      delete_contact_success=2131427964;
      dialog_conversation_title=2131428000;
      domain_not_supported=2131428011;
      error=2131428035;
      feedback_tips=2131428085;
      file_notify_text=2131428088;
      forced_logout=2131428099;
      general_error=2131428106;
      group_chat_invite_notify_text=2131428160;
      im_hint_disconnected=2131428210;
      input_contact_label=2131428212;
      internal_server_error=2131428223;
      invalid_password=2131428224;
      invite_label=2131428230;
      label_username=2131428250;
      load_contact_list_failed=2131428342;
      login_service_failed=2131428354;
      menu_add_contact=2131428368;
      menu_block_contact=2131428369;
      menu_end_conversation=2131428375;
      menu_insert_smiley=2131428380;
      menu_remove_contact=2131428391;
      menu_start_chat=2131428404;
      menu_switch_chats=2131428405;
      menu_view_contact_list=2131428413;
      menu_view_encrypt_chat=2131428414;
      menu_view_profile=2131428416;
      message_queue_full=2131428422;
      mine_message=2131428429;
      msisdn_error=2131428452;
      network_error=2131428463;
      new_messages_notify=2131428466;
      no_data_prefix=2131428473;
      not_implemented=2131428475;
      not_signed_in=2131428476;
      notify_groupchat_label=2131428485;
      ongoing_conversation=2131428489;
      presence_available=2131428612;
      presence_away=2131428613;
      presence_busy=2131428614;
      presence_idle=2131428615;
      presence_invisible=2131428616;
      presence_offline=2131428617;
      recipient_blocked_the_user=2131428672;
      service_not_support=2131428734;
      service_unavaiable=2131428735;
      session_expired=2131428736;
      sign_up=2131428781;
      signed_out_prompt_with_error=2131428783;
      subscription_notify_text=2131429039;
      timeout=2131429086;
      unblock_contact_failed=2131429149;
      unblock_contact_success=2131429150;
      unknown_user=2131429152;
      version_not_supported=2131429162;
      wifi_not_connected_error=2131429215;
    }
  }
  /**
   * Style identifiers, all literals and so usable as compile-time constants; such a value is what
   * setTheme accepts. The listing starts at 2131492864 and skips 2131492865 to 2131492879 before
   * AppBaseTheme at 2131492880.
   */
  public static final class StyleRes {
    public static final int AboutText=2131492864;
    public static final int AppBaseTheme=2131492880;
    public static final int AppTheme=2131492881;
    public static final int AppThemeShare=2131492882;
    public static final int BoardButton=2131492883;
    public static final int BoldText=2131492884;
    public static final int ButtonBlueLarge=2131492886;
    public static final int ButtonBlueLargeBase=2131492887;
    public static final int ButtonGrayLarge=2131492889;
    public static final int ButtonMedium=2131492890;
    public static final int ButtonMediumUnable=2131492891;
    public static final int CommonLinearLayout=2131492892;
    public static final int ConnectionButton=2131492893;
    public static final int DialogBodyLl=2131492897;
    public static final int DialogBodyLlWhite=2131492898;
    public static final int DialogEndLl=2131492899;
    public static final int DialogTheme=2131492900;
    public static final int DialogThemeFullScreen=2131492901;
    public static final int DialogThemeLight=2131492902;
    public static final int EditText=2131492903;
    public static final int EditTextBase=2131492904;
    public static final int EditTextBgNull=2131492905;
    public static final int EditTextLarge=2131492906;
    public static final int ForwardImg=2131492907;
    public static final int Gallery=2131492908;
    public static final int HeadLeftView=2131492909;
    public static final int HeaderText=2131492910;
    public static final int HorizontalButton=2131492911;
    public static final int ListItem=2131492913;
    /**
     * MonthView and its six underscore-joined variants take 2131492915 to 2131492921
     * consecutively, with MonthView_Title last.
     */
    public static final int MonthView=2131492915;
    public static final int MonthView_Cell=2131492916;
    public static final int MonthView_Day=2131492917;
    public static final int MonthView_Days=2131492918;
    public static final int MonthView_Grid=2131492919;
    public static final int MonthView_Root=2131492920;
    public static final int MonthView_Title=2131492921;
    public static final int PopupText=2131492923;
    public static final int QuestChoice=2131492924;
    public static final int SettingGroupContainer=2131492926;
    public static final int SettingGroupItem=2131492927;
    public static final int SettingGroupSplitter=2131492928;
    public static final int SettingItemBaseText=2131492929;
    public static final int SettingItemSingle=2131492930;
    public static final int SingleText=2131492931;
    public static final int TODOText=2131492932;
    public static final int TabHeadRl=2131492933;
    public static final int TabHeadTitleTxt=2131492934;
    public static final int TabHeadTxt=2131492935;
    public static final int TextAction=2131492936;
    /**
     * Several text styles pair a plain name with a Base form one above it, for example
     * TextBlueMedium at 2131492942 and TextBlueMediumBase at 2131492943; the pairing exists only
     * in the names, since nothing in this holder links the two values.
     */
    public static final int TextBlackMedium=2131492937;
    public static final int TextBlackSmall=2131492938;
    public static final int TextBlackSmallx=2131492939;
    public static final int TextBlackSmallxBase=2131492940;
    public static final int TextBlackSmallxReceiver=2131492941;
    public static final int TextBlueMedium=2131492942;
    public static final int TextBlueMediumBase=2131492943;
    public static final int TextBlueSmall=2131492944;
    public static final int TextBlueSmallx=2131492945;
    public static final int TextBlueSmallxBase=2131492946;
    public static final int TextGrayMedium=2131492947;
    public static final int TextGrayMediumBase=2131492948;
    public static final int TextGraySmall=2131492949;
    public static final int TextGraySmallBase=2131492950;
    public static final int TextGraySmallChoice=2131492951;
    public static final int TextGraySmallx=2131492952;
    public static final int TextGraySmallxBase=2131492953;
    public static final int TextGreenMediumBase=2131492954;
    public static final int TextGreenSmallx=2131492955;
  }
}
