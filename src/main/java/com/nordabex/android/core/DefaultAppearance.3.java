package com.nordabex.android.core;

/**
 * Groups constant ids for string and miscellaneous resources.
 */
public final class DefaultAppearance {

    public static final class MiscResources {
        public static final int leo_intro = 2131361805;
    }

    /**
     * Each value is a compile-time constant, so Java copies it into every class that reads it.
     * After changing a value, recompile those classes too, or they keep the old number. Every
     * value must equal the id the packaged resource table gives the same name. A mismatch loads
     * another resource or throws Resources.NotFoundException.
     */
    public static final class StringResources {
        public static final int account_not_login_tip = 2131427380;
        public static final int app_exit_hint = 2131427790;
        public static final int app_name = 2131427791;
        public static final int aprise_courseware = 2131427801;
        public static final int aprise_interact = 2131427802;
        public static final int aprise_stability = 2131427803;
        public static final int aprise_teacher = 2131427804;
        public static final int btn_aprise = 2131427825;
        public static final int btn_confirm = 2131427828;
        /**
         * comment0 to comment2 have consecutive ids: 2131427887, 2131427888 and 2131427889.
         * Offsetting from comment0 only stays valid while no id is added between them.
         */
        public static final int comment0 = 2131427887;
        public static final int comment1 = 2131427888;
        public static final int comment2 = 2131427889;
        public static final int comment_incomplete_tip = 2131427891;
        public static final int confirm_cancel = 2131427898;
        public static final int confirm_goto_comment = 2131427905;
        public static final int confirm_ok = 2131427907;
        public static final int course_type_1v1 = 2131427949;
        public static final int course_type_open = 2131427951;
        public static final int course_type_small_class = 2131427952;
        public static final int course_type_trial_lesson_new = 2131427953;
        public static final int device_low_memory = 2131427981;
        public static final int downloading_and_caching = 2131428014;
        public static final int eraser_count_limit = 2131428033;
        public static final int error_pwd_again_null = 2131428044;
        public static final int error_pwd_not_same = 2131428045;
        public static final int error_qiniu_dns = 2131428046;
        public static final int error_reg_phone_not_valid = 2131428052;
        public static final int error_reg_phone_null = 2131428053;
        public static final int error_reg_pwd_not_valid = 2131428054;
        public static final int error_reg_pwd_null = 2131428055;
        public static final int error_tip_net_error = 2131428058;
        public static final int exam_type_check = 2131428074;
        public static final int exam_type_choice = 2131428075;
        public static final int exam_type_race = 2131428076;
        public static final int format_date_month_day_hour_min = 2131428102;
        public static final int format_date_year_month = 2131428103;
        /**
         * The grade ids follow the alphabetical order of their names, not school order.
         * grade_eight is 2131428148 and grade_five is 2131428149, so grade_one plus 1 is
         * grade_senior_one (2131428153), not grade_two. Map grades through an explicit table.
         */
        public static final int grade_eight = 2131428148;
        public static final int grade_five = 2131428149;
        public static final int grade_four = 2131428150;
        public static final int grade_nine = 2131428151;
        public static final int grade_one = 2131428152;
        public static final int grade_senior_one = 2131428153;
        public static final int grade_senior_three = 2131428154;
        public static final int grade_senior_two = 2131428155;
        public static final int grade_seven = 2131428156;
        public static final int grade_six = 2131428157;
        public static final int grade_three = 2131428158;
        public static final int grade_two = 2131428159;
        public static final int help_method_doc = 2131428174;
        /**
         * homework_status0 to homework_status5 are consecutive (2131428189 to 2131428194). An
         * index from 0 to 5 added to homework_status0 reaches only these six; 6 would fall outside
         * the set.
         */
        public static final int homework_status0 = 2131428189;
        public static final int homework_status1 = 2131428190;
        public static final int homework_status2 = 2131428191;
        public static final int homework_status3 = 2131428192;
        public static final int homework_status4 = 2131428193;
        public static final int homework_status5 = 2131428194;
        public static final int jump_sec = 2131428236;
        public static final int lesson_have_finished = 2131428259;
        public static final int lesson_play_error = 2131428279;
        /**
         * lesson_status0 to lesson_status3 are consecutive (2131428305 to 2131428308). Any other
         * index lands outside the set.
         */
        public static final int lesson_status0 = 2131428305;
        public static final int lesson_status1 = 2131428306;
        public static final int lesson_status2 = 2131428307;
        public static final int lesson_status3 = 2131428308;
        public static final int lesson_type_book = 2131428334;
        public static final int lesson_type_normal = 2131428335;
        public static final int max_page_index_limited = 2131428364;
        public static final int mine_homework = 2131428425;
        public static final int minute_second = 2131428447;
        public static final int no_data_prefix = 2131428473;
        /**
         * Each release entry has a test entry with the same suffix, and each group_id has a
         * matching name. Keep the six pairs in step when adding or renaming one.
         */
        public static final int openim_service_release_consult_group_id = 2131428503;
        public static final int openim_service_release_consult_name = 2131428504;
        public static final int openim_service_release_product_group_id = 2131428505;
        public static final int openim_service_release_product_name = 2131428506;
        public static final int openim_service_release_technique_group_id = 2131428507;
        public static final int openim_service_release_technique_name = 2131428508;
        public static final int openim_service_test_consult_group_id = 2131428509;
        public static final int openim_service_test_consult_name = 2131428510;
        public static final int openim_service_test_product_group_id = 2131428511;
        public static final int openim_service_test_product_name = 2131428512;
        public static final int openim_service_test_technique_group_id = 2131428513;
        public static final int openim_service_test_technique_name = 2131428514;
        public static final int order_status_have_cancel = 2131428518;
        public static final int order_status_have_pay = 2131428519;
        public static final int order_status_not_pay = 2131428520;
        public static final int progress_waiting = 2131428622;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131428626;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131428627;
        public static final int pull_to_refresh_from_bottom_release_label = 2131428628;
        public static final int pull_to_refresh_pull_label = 2131428629;
        public static final int pull_to_refresh_refreshing_label = 2131428630;
        public static final int pull_to_refresh_release_label = 2131428631;
        public static final int quest_count = 2131428635;
        public static final int quest_work_index = 2131428636;
        public static final int quiz_status_has_quiz = 2131428655;
        public static final int quiz_status_not_has_quiz = 2131428656;
        public static final int schedule_month_lesson_more = 2131428711;
        public static final int second = 2131428723;
        /**
         * The subject ids leave gaps: 2131429021, 2131429023, 2131429026, 2131429028 and
         * 2131429031 are absent. Nothing can be found by counting from one subject id.
         */
        public static final int subject_dl = 2131429019;
        public static final int subject_english = 2131429020;
        public static final int subject_huaxue = 2131429022;
        public static final int subject_ls = 2131429024;
        public static final int subject_math = 2131429025;
        public static final int subject_null = 2131429027;
        public static final int subject_sw = 2131429029;
        public static final int subject_wuli = 2131429030;
        public static final int subject_yuwen = 2131429032;
        public static final int subject_zz = 2131429033;
        public static final int tab_course = 2131429044;
        public static final int tip_quest_work_unfinish = 2131429092;
        public static final int tip_quit_quest_work = 2131429093;
        public static final int title_aprise = 2131429096;
        public static final int toast_please_select = 2131429127;
        public static final int today = 2131429130;
        public static final int tomorrow = 2131429131;
        public static final int version_update_cancel = 2131429165;
        public static final int version_update_content_default = 2131429166;
        public static final int version_update_content_force = 2131429167;
        public static final int version_update_ok = 2131429168;
        public static final int video = 2131429169;
        /**
         * The weekday ids also run in alphabetical order, from week_fri 2131429199 to week_wed
         * 2131429205. week_mon plus 1 is week_sat, so a day number cannot be added to one base id.
         */
        public static final int week_fri = 2131429199;
        public static final int week_mon = 2131429200;
        public static final int week_sat = 2131429201;
        public static final int week_sun = 2131429202;
        public static final int week_thu = 2131429203;
        public static final int week_tue = 2131429204;
        public static final int week_wed = 2131429205;
        public static final int yesterday = 2131429230;
    }
}
