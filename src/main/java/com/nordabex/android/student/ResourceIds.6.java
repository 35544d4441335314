package com.nordabex.android.student;

// Resource identifier constants for views and drawables.
public final class ResourceIds {

    /**
     * Holds a single drawable constant. Its value lies far below every ViewIds value, so the two
     * groups never share a number.
     */
    public static final class Drawable2 {
        /**
         * This is a compile-time constant, so Java copies the value into every class that reads
         * it. Changing it here does not change callers that were compiled against the old value
         * until they are recompiled.
         */
        public static final int account_address_icon=2131099648;
    }
    /**
     * View identifiers, one int per name and all distinct. Going down the list, each value is
     * exactly one more than the one before. The run starts at 2131166298 and ends at 2131166735,
     * which is 437 steps and so 438 entries. The names are kept in character-code order, with
     * digits before uppercase letters, uppercase before the underscore, and the underscore before
     * lowercase letters. Inserting or removing a name anywhere would shift every value after it by
     * one.
     */
    public static final class ViewIds {
        /**
         * Every field here is static final with a constant initializer, so each one can serve as a
         * case label in a switch. The switch stays valid only while the values stay distinct. Two
         * fields with the same number would make such a switch fail to compile.
         */
        public static final int sobot_post_phone_lable=2131166298;
        public static final int sobot_post_phone_rl=2131166299;
        public static final int sobot_post_question_lable=2131166300;
        public static final int sobot_post_question_rl=2131166301;
        public static final int sobot_post_question_type=2131166302;
        public static final int sobot_ratingBar=2131166303;
        public static final int sobot_ratingBar_title=2131166304;
        public static final int sobot_readiogroup=2131166305;
        public static final int sobot_real_ll_content=2131166306;
        public static final int sobot_recording_container=2131166307;
        public static final int sobot_recording_hint=2131166308;
        public static final int sobot_recording_timeshort=2131166309;
        public static final int sobot_relative=2131166310;
        public static final int sobot_relative_img=2131166311;
        public static final int sobot_reminde_time_Text=2131166312;
        public static final int sobot_rendAllText=2131166313;
        public static final int sobot_rl_gif=2131166314;
        public static final int sobot_rl_net_error=2131166315;
        public static final int sobot_rl_real_pic=2131166316;
        public static final int sobot_robot_bottom=2131166317;
        public static final int sobot_robot_btn_leavemsg=2131166318;
        public static final int sobot_robot_btn_satisfaction=2131166319;
        public static final int sobot_robot_center_title=2131166320;
        public static final int sobot_robot_relative=2131166321;
        public static final int sobot_sdk_history_msg=2131166322;
        public static final int sobot_simple_picture=2131166323;
        public static final int sobot_stripe=2131166324;
        public static final int sobot_sv_root=2131166325;
        public static final int sobot_template1_horizontal_scrollview=2131166326;
        public static final int sobot_template1_horizontal_scrollview_layout=2131166327;
        public static final int sobot_template1_item=2131166328;
        /**
         * This name differs from the one above only by the trailing underscore, and it is still a
         * separate identifier with its own value. Both constants have to stay, because dropping
         * either one would make every lookup by that name fail to compile.
         */
        public static final int sobot_template1_item_=2131166329;
        public static final int sobot_template1_item_lable=2131166330;
        public static final int sobot_template1_item_summary=2131166331;
        public static final int sobot_template1_item_thumbnail=2131166332;
        public static final int sobot_template1_item_title=2131166333;
        public static final int sobot_template2_labels=2131166334;
        public static final int sobot_template2_msg=2131166335;
        public static final int sobot_template3_anchor=2131166336;
        public static final int sobot_template3_layout=2131166337;
        public static final int sobot_template3_line=2131166338;
        public static final int sobot_template3_msg=2131166339;
        public static final int sobot_template3_summary=2131166340;
        public static final int sobot_template3_tag=2131166341;
        public static final int sobot_template3_thumbrail=2131166342;
        public static final int sobot_template3_title=2131166343;
        public static final int sobot_template4_anchor=2131166344;
        public static final int sobot_template4_summary=2131166345;
        public static final int sobot_template4_thumbnail=2131166346;
        public static final int sobot_template4_title=2131166347;
        public static final int sobot_template5_msg=2131166348;
        public static final int sobot_template5_title=2131166349;
        /**
         * An uppercase letter sorts before the underscore, so this entry comes before
         * sobot_text_other_problem. Its value (2131166350) is therefore lower, even though the
         * text_ names look like they belong together.
         */
        public static final int sobot_textReConnect=2131166350;
        public static final int sobot_text_other_problem=2131166351;
        public static final int sobot_text_title=2131166352;
        public static final int sobot_title_conn_status=2131166353;
        public static final int sobot_tv_content=2131166354;
        public static final int sobot_tv_copy_txt=2131166355;
        public static final int sobot_tv_date=2131166356;
        public static final int sobot_tv_dislikeBtn=2131166357;
        public static final int sobot_tv_doc=2131166358;
        public static final int sobot_tv_evaluate_title=2131166359;
        public static final int sobot_tv_evaluate_title_hint=2131166360;
        public static final int sobot_tv_left=2131166361;
        public static final int sobot_tv_likeBtn=2131166362;
        public static final int sobot_tv_message=2131166363;
        public static final int sobot_tv_more=2131166364;
        public static final int sobot_tv_post_msg=2131166365;
        public static final int sobot_tv_right=2131166366;
        public static final int sobot_tv_satisfaction=2131166367;
        public static final int sobot_tv_skill_name=2131166368;
        public static final int sobot_tv_star_title=2131166369;
        public static final int sobot_tv_status=2131166370;
        public static final int sobot_tv_title=2131166371;
        public static final int sobot_tv_transferBtn=2131166372;
        public static final int sobot_tv_unread_count=2131166373;
        public static final int sobot_txt_loading=2131166374;
        public static final int sobot_txt_restart_talk=2131166375;
        public static final int sobot_txt_speak_content=2131166376;
        public static final int sobot_viewPager=2131166377;
        public static final int sobot_voiceTimeLong=2131166378;
        public static final int sobot_voice_top_image=2131166379;
        public static final int sobot_webview_copy=2131166380;
        public static final int sobot_webview_forward=2131166381;
        public static final int sobot_webview_goback=2131166382;
        public static final int sobot_webview_reload=2131166383;
        public static final int sobot_webview_toolsbar=2131166384;
        public static final int sobot_welcome=2131166385;
        public static final int speed=2131166386;
        public static final int splash_view=2131166387;
        public static final int split_view=2131166388;
        public static final int split_view_margin_left=2131166389;
        public static final int splitter=2131166390;
        public static final int splitter_left=2131166391;
        public static final int starll=2131166392;
        public static final int statis_img=2131166393;
        public static final int status=2131166394;
        public static final int status_btn=2131166395;
        public static final int status_container=2131166396;
        public static final int status_txt=2131166397;
        public static final int status_wait=2131166398;
        public static final int step_txt=2131166399;
        public static final int stu_face=2131166400;
        public static final int stu_face_close=2131166401;
        public static final int stu_nick=2131166402;
        public static final int student=2131166403;
        public static final int student_img=2131166404;
        public static final int student_nick_txt=2131166405;
        public static final int subject_radio_group=2131166406;
        public static final int subject_txt=2131166407;
        public static final int submit=2131166408;
        public static final int submit_order_btn=2131166409;
        public static final int sun1=2131166410;
        public static final int sun2=2131166411;
        public static final int sun3=2131166412;
        public static final int sunday=2131166413;
        public static final int sw_rb=2131166414;
        public static final int sweep_arrow=2131166415;
        public static final int switcherLayout=2131166416;
        public static final int sysmsg=2131166417;
        public static final int sysmsg_text=2131166418;
        public static final int tab_container=2131166419;
        public static final int tab_content=2131166420;
        public static final int tab_course_title_txt=2131166421;
        public static final int tab_hide=2131166422;
        public static final int tab_icon=2131166423;
        public static final int tab_indicator=2131166424;
        public static final int tab_ll=2131166425;
        public static final int tab_name_textview=2131166426;
        public static final int tab_show=2131166427;
        public static final int tab_title=2131166428;
        public static final int tab_title_conversation=2131166429;
        public static final int tab_title_video=2131166430;
        public static final int tab_toggle=2131166431;
        public static final int tabbar=2131166432;
        public static final int tae_sdk_login_qr_button_password=2131166433;
        public static final int tae_sdk_login_qr_button_scan=2131166434;
        public static final int tae_sdk_login_qr_side_bar=2131166435;
        public static final int tae_sdk_login_qr_text_taobao=2131166436;
        public static final int tae_sdk_login_qr_title_bar=2131166437;
        public static final int tae_sdk_qr_login_button_close=2131166438;
        public static final int tag_fifth=2131166439;
        public static final int tag_first=2131166440;
        public static final int tag_fourth=2131166441;
        public static final int tag_img=2131166442;
        public static final int tag_ll_custom_1v1=2131166443;
        public static final int tag_ll_open=2131166444;
        public static final int tag_ll_short=2131166445;
        public static final int tag_ll_small_class=2131166446;
        public static final int tag_ll_trial=2131166447;
        public static final int tag_ll_trial_free=2131166448;
        public static final int tag_second=2131166449;
        public static final int tag_third=2131166450;
        public static final int take_pic_tv=2131166451;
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
        public static final int tea_audio_quality=2131166482;
        public static final int tea_face=2131166483;
        public static final int tea_face_close=2131166484;
        public static final int tea_nick=2131166485;
        public static final int teach_book=2131166486;
        public static final int teacher=2131166487;
        public static final int teacher_img=2131166488;
        public static final int teacher_img_container=2131166489;
        public static final int teacher_introduce=2131166490;
        public static final int teacher_nick=2131166491;
        public static final int teacher_nick_txt=2131166492;
        public static final int teacher_tag_ll=2131166493;
        public static final int teacher_txt=2131166494;
        public static final int teachers=2131166495;
        public static final int template_item_action=2131166496;
        public static final int test=2131166497;
        /**
         * Names such as text, txt, view and title are separate identifiers with separate values.
         * For example, text is 2131166498 and txt is 2131166607. They are not aliases, so reading
         * one in place of the other refers to a different view.
         */
        public static final int text=2131166498;
        /**
         * text1 through text8 run consecutively from 2131166499 to 2131166506. The value minus
         * text1 gives the index starting at zero, so text5 minus text1 is 4. That holds only while
         * no new name sorts between them.
         */
        public static final int text1=2131166499;
        public static final int text2=2131166500;
        public static final int text3=2131166501;
        public static final int text4=2131166502;
        public static final int text5=2131166503;
        public static final int text6=2131166504;
        public static final int text7=2131166505;
        public static final int text8=2131166506;
        public static final int textCounterTextView=2131166507;
        public static final int textEditText=2131166508;
        public static final int text_category=2131166509;
        public static final int text_count=2131166510;
        public static final int text_price=2131166511;
        public static final int thu1=2131166512;
        public static final int thu2=2131166513;
        public static final int thu3=2131166514;
        public static final int thumbnail_img=2131166515;
        public static final int thumbs=2131166516;
        public static final int thumbs_container=2131166517;
        public static final int thursday=2131166518;
        public static final int time=2131166519;
        public static final int time1=2131166520;
        public static final int time2=2131166521;
        public static final int time3=2131166522;
        /**
         * The numbered groups time_hour_txt1 to 6, time_ll1 to 6 and time_week_txt1 to 6 are each
         * consecutive within themselves. For example, time_ll1 is 2131166529 and time_ll6 is
         * 2131166534. The groups are not spaced evenly from one another, so an offset within one
         * group cannot be carried over to another group.
         */
        public static final int time_hour_txt1=2131166523;
        public static final int time_hour_txt2=2131166524;
        public static final int time_hour_txt3=2131166525;
        public static final int time_hour_txt4=2131166526;
        public static final int time_hour_txt5=2131166527;
        public static final int time_hour_txt6=2131166528;
        public static final int time_ll1=2131166529;
        public static final int time_ll2=2131166530;
        public static final int time_ll3=2131166531;
        public static final int time_ll4=2131166532;
        public static final int time_ll5=2131166533;
        public static final int time_ll6=2131166534;
        public static final int time_txt=2131166535;
        public static final int time_week_txt1=2131166536;
        public static final int time_week_txt2=2131166537;
        public static final int time_week_txt3=2131166538;
        public static final int time_week_txt4=2131166539;
        public static final int time_week_txt5=2131166540;
        public static final int time_week_txt6=2131166541;
        public static final int timepicker=2131166542;
        public static final int tip_img=2131166543;
        public static final int tip_input_txt=2131166544;
        public static final int title=2131166545;
        public static final int title1=2131166546;
        /**
         * titleDay1 to titleDay7 are consecutive, from 2131166547 to 2131166553. They sort ahead
         * of all the title_ names because an uppercase letter comes before the underscore.
         */
        public static final int titleDay1=2131166547;
        public static final int titleDay2=2131166548;
        public static final int titleDay3=2131166549;
        public static final int titleDay4=2131166550;
        public static final int titleDay5=2131166551;
        public static final int titleDay6=2131166552;
        public static final int titleDay7=2131166553;
        public static final int titleDivider=2131166554;
        public static final int titleEditText=2131166555;
        /**
         * Java names are case-sensitive, so titleLayout (2131166556) and title_layout (2131166566)
         * are two different constants. Renaming one toward the other would merge them into a
         * duplicate name and fail to compile.
         */
        public static final int titleLayout=2131166556;
        public static final int title_back=2131166557;
        public static final int title_bar=2131166558;
        public static final int title_bar_layout=2131166559;
        public static final int title_bar_shadow_view=2131166560;
        public static final int title_button=2131166561;
        public static final int title_date=2131166562;
        public static final int title_days=2131166563;
        public static final int title_discuss=2131166564;
        public static final int title_handup=2131166565;
        public static final int title_layout=2131166566;
        public static final int title_member=2131166567;
        public static final int title_member_container=2131166568;
        public static final int title_private=2131166569;
        public static final int title_self_state=2131166570;
        public static final int title_self_title=2131166571;
        public static final int title_template=2131166572;
        public static final int title_text=2131166573;
        public static final int title_txt=2131166574;
        public static final int title_txt1=2131166575;
        public static final int title_txt2=2131166576;
        public static final int title_txt3=2131166577;
        public static final int title_txt4=2131166578;
        public static final int title_txt5=2131166579;
        public static final int toast_image=2131166580;
        public static final int toast_text=2131166581;
        public static final int toast_time=2131166582;
        public static final int todo=2131166583;
        public static final int too_short_toast_text=2131166584;
        public static final int toolbar=2131166585;
        public static final int toolbar_container=2131166586;
        public static final int toolbar_open=2131166587;
        public static final int toolbar_small=2131166588;
        public static final int tooltip_headview=2131166589;
        public static final int tooltip_more_detail=2131166590;
        public static final int tooltip_more_dismiss=2131166591;
        public static final int top=2131166592;
        public static final int topPanel=2131166593;
        public static final int top_left_view=2131166594;
        public static final int top_line=2131166595;
        public static final int top_right_view=2131166596;
        public static final int top_view=2131166597;
        public static final int total=2131166598;
        public static final int total_count_txt=2131166599;
        public static final int total_txt=2131166600;
        public static final int tue1=2131166601;
        public static final int tue2=2131166602;
        public static final int tue3=2131166603;
        public static final int tuesday=2131166604;
        /**
         * The same ordering rule applies here: tvTitle sorts before tv_photo_hint because T comes
         * before the underscore.
         */
        public static final int tvTitle=2131166605;
        public static final int tv_photo_hint=2131166606;
        public static final int txt=2131166607;
        public static final int txt1=2131166608;
        public static final int txt2=2131166609;
        public static final int txt_handup_count=2131166610;
        public static final int txt_img=2131166611;
        public static final int txt_member_count=2131166612;
        public static final int txt_member_count_container=2131166613;
        public static final int txt_message=2131166614;
        public static final int txt_progress=2131166615;
        public static final int txt_right=2131166616;
        public static final int txt_status=2131166617;
        public static final int type_txt=2131166618;
        public static final int unknow_type_tip=2131166619;
        public static final int unread=2131166620;
        public static final int update_message_layout=2131166621;
        public static final int update_message_progressbar=2131166622;
        public static final int update_message_text=2131166623;
        public static final int upload_rl=2131166624;
        public static final int upload_tv=2131166625;
        public static final int user_total_txt=2131166626;
        public static final int user_total_txt_trial_free=2131166627;
        public static final int verify_code_ext=2131166628;
        public static final int verifycode_index_tip_txt=2131166629;
        public static final int verifycode_ll=2131166630;
        public static final int version_rl=2131166631;
        public static final int version_txt=2131166632;
        public static final int vertical_msg=2131166633;
        public static final int vertical_share_first_layout=2131166634;
        /**
         * video1, video2 and video3 are consecutive, from 2131166635 to 2131166637. Like the other
         * numbered groups, they stay consecutive only while no new name sorts between them.
         */
        public static final int video1=2131166635;
        public static final int video2=2131166636;
        public static final int video3=2131166637;
        public static final int video_container=2131166638;
        public static final int video_container_consultant=2131166639;
        public static final int video_img=2131166640;
        public static final int video_ll=2131166641;
        public static final int video_local=2131166642;
        public static final int video_remote=2131166643;
        public static final int video_switch=2131166644;
        public static final int video_txt=2131166645;
        public static final int video_view=2131166646;
        public static final int view=2131166647;
        public static final int view1=2131166648;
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
         * view_dialer_buttons_0 to _9 hold 2131166670 to 2131166679. Subtracting the value of _0
         * gives the digit, so _7 minus _0 is 7. The sharp and star entries come right after _9, at
         * 2131166680 and 2131166681. Sharp comes first because h sorts before t.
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
        public static final int view_eiv=2131166682;
        public static final int view_epv=2131166683;
        public static final int view_pager=2131166684;
        public static final int view_pager_img=2131166685;
        public static final int view_txt=2131166686;
        public static final int viewfinder_view=2131166687;
        public static final int web_view=2131166688;
        public static final int web_view_info=2131166689;
        public static final int web_view_outline=2131166690;
        public static final int webview=2131166691;
        /**
         * Each weekday has three numbered entries followed by its full day name, and each set of
         * four is consecutive. For example, wed1 to wed3 are 2131166692 to 2131166694, and
         * wednesday is 2131166695. The days themselves appear in alphabetical order, not calendar
         * order, so the numbers cannot be used to step from one day to the next.
         */
        public static final int wed1=2131166692;
        public static final int wed2=2131166693;
        public static final int wed3=2131166694;
        public static final int wednesday=2131166695;
        public static final int week_view=2131166696;
        public static final int whole_back=2131166697;
        public static final int widget_address_view=2131166698;
        public static final int winner=2131166699;
        public static final int winnerTime=2131166700;
        public static final int wl_rb=2131166701;
        public static final int work_img=2131166702;
        public static final int work_ll=2131166703;
        public static final int work_order_category_ishave=2131166704;
        public static final int work_order_category_line=2131166705;
        public static final int work_order_category_rl=2131166706;
        public static final int work_order_category_title=2131166707;
        /**
         * This date entry sorts before every field entry because d comes before f. Within the
         * field group, the bare field_text name comes before all of its longer field_text_
         * variants.
         */
        public static final int work_order_customer_date_text_click=2131166708;
        public static final int work_order_customer_field_more_relativelayout=2131166709;
        public static final int work_order_customer_field_more_text_lable=2131166710;
        public static final int work_order_customer_field_text=2131166711;
        public static final int work_order_customer_field_text_bootom_line=2131166712;
        public static final int work_order_customer_field_text_content=2131166713;
        public static final int work_order_customer_field_text_img=2131166714;
        public static final int work_order_customer_field_text_lable=2131166715;
        public static final int work_order_customer_field_text_more_content=2131166716;
        public static final int work_order_customer_field_text_number=2131166717;
        public static final int work_order_customer_field_text_single=2131166718;
        public static final int work_recall_txt=2131166719;
        public static final int work_txt=2131166720;
        public static final int work_year_txt=2131166721;
        public static final int wx_bg_image=2131166722;
        public static final int wx_chat_bg_image=2131166723;
        public static final int wx_chat_container=2131166724;
        public static final int wx_chat_framelayout=2131166725;
        public static final int wx_checkcode_container=2131166726;
        public static final int wx_contacts_container=2131166727;
        public static final int wx_conversation_container=2131166728;
        public static final int wx_image_pick_container=2131166729;
        public static final int wx_image_view=2131166730;
        public static final int wx_image_view_container=2131166731;
        public static final int year=2131166732;
        public static final int yw_rb=2131166733;
        public static final int zoom=2131166734;
        /**
         * This is the highest view value. A new name that sorts after it would take the next
         * number after this one. A name that sorts earlier would shift the values of every entry
         * after its position.
         */
        public static final int zz_rb=2131166735;
    }
}
