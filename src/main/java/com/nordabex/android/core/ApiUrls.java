/*
 * Builds absolute request URLs by joining a relative endpoint path to one of three base hosts held
 * in AppConstants. It also wraps image URLs in a proxy form. The three builders read the host
 * fields at call time, so a URL built after AppConstants.init uses any BuildConfig override, while
 * one built earlier uses the defaults. Endpoint paths are plain module/action strings with no
 * leading slash, because each builder inserts the separator itself. The pic-back helpers are a
 * matched pair: toPicBackUrl produces the prefixed form and isPicBackUrl recognises it.
 */
package com.nordabex.android.core;

import android.text.TextUtils;

import java.net.URLEncoder;

public class ApiUrls {

    /**
     * Joins against ACCOUNT_API_HOST, not HOST; for example, passing stuLogin gives the account
     * host followed by /login/stu_login. A path that already starts with a slash would yield a
     * double slash.
     */
    public static String studentApiUrl(String path) {
        return AppConstants.ACCOUNT_API_HOST + "/" + path;
    }

    /**
     * Uses HOST, which holds the parent common host until AppConstants.init replaces it from
     * BuildConfig.
     */
    public static String hostApiUrl(String path) {
        return AppConstants.HOST + "/" + path;
    }

    /**
     * AppConstants.init does not reassign H5_HOST, so these pages resolve against whatever value
     * that field currently holds, by default its initial one.
     */
    public static String h5Url(String path) {
        return AppConstants.H5_HOST + "/" + path;
    }

    /**
     * Prefix shared by both pic-back helpers; the encoded target URL is appended directly after
     * its trailing url= parameter.
     */
    public static final String PIC_BACK_URL_PREFIX = "http://pic-back.tutorapp.example/?url=";

    /**
     * Null and empty input both return false through TextUtils.isEmpty, so callers need no null
     * check. Only an exact, case-sensitive prefix match counts.
     */
    public static boolean isPicBackUrl(String pureUrl) {
        return !TextUtils.isEmpty(pureUrl) && pureUrl.startsWith(PIC_BACK_URL_PREFIX);
    }

    /**
     * Null input yields the bare prefix rather than throwing. Other input is form-encoded so that
     * its own separators cannot break the outer query: a/b c becomes a%2Fb+c after the prefix.
     * Nothing here checks for an existing prefix, so wrapping an already wrapped URL encodes it a
     * second time.
     */
    public static String toPicBackUrl(String pureUrl) {
        return null == pureUrl ? PIC_BACK_URL_PREFIX : PIC_BACK_URL_PREFIX + URLEncoder.encode(pureUrl);
    }


    /**
     * Endpoint paths below are relative module/action pairs meant for one of the builders above;
     * the string value, not the constant's name, is what reaches the server.
     */
    public static final String setPreviewStatus = "stu_lesson/set_preview_status";
    public static final String rateTeacher = "stu_lesson/rate_teacher";
    public static final String getQuizList = "stu_quiz/get_quiz_list";
    public static final String getQuizTotalInfo = "stu_quiz/get_quiz_total_info";
    public static final String synQuizFinish = "stu_quiz/syn_quiz_finish";
    /**
     * checkVerifyCode sits in the register module together with sendVerifyCode, register and the
     * reset and verify paths further down.
     */
    public static final String checkVerifyCode = "register/check_verify_code";
    public static final String getQuizScore = "stu_quiz/get_quiz_score";
    public static final String getHomeworkList = "stu_lesson/get_homework_list";

    public static final String synHomeworkFinish = "stu_lesson/syn_homework_finish";

    public static final String getRecommendAssistants = "ass_manage/get_recommend_assistants";
    public static final String getAssAll = "ass_manage/get_ass_all";
    public static final String getAssSimple = "ass_manage/get_ass_simple";

    public static final String getRecommendTeachers = "tea_manage/get_recommend_teachers";
    public static final String getTeacherAll = "tea_manage/get_teacher_all";
    public static final String getTeacherSimple = "tea_manage/get_teacher_simple";
    public static final String getTeacherPage = "tea_manage/get_teacher_page";
    public static final String getAssistantList = "ass_manage/get_assistant_list"; // 获取助教列表

    /**
     * Upload paths: private and public uploads each have their own token path, and picture
     * downloads have a download-url path separate from the general one.
     */
    public static final String getDownloadUrl = "upload/get_download_url";
    public static final String getUploadToken = "upload/get_upload_token";
    public static final String getPubUploadToken = "upload/get_pub_upload_token";
    public static final String getPicDownloadUrl = "upload/get_pic_download_url";
    public static final String getStudentConf = "common/get_student_conf";
    public static final String getPraiseHowto = "common/get_praise_howto";
    public static final String bookLesson = "book/book_lesson";
    public static final String getOrderList = "stu_order/get_order_list";
    public static final String addOrder = "stu_order/add_order";

    public static final String register = "register/register";
    public static final String sendVerifyCode = "register/send_verify_code";

    /**
     * Each role has its own login path under login/, and logout is likewise split per role further
     * down.
     */
    public static final String stuLogin = "login/stu_login";
    public static final String teaLogin = "login/tea_login";
    public static final String getStudentInfo = "stu_info/get_student_info";
    public static final String getLessonVideo = "stu_lesson/get_lesson_video";
    public static final String getRotation = "common/get_rotation";

    public static final String getTeacherList = "tea_manage/get_teacher_list";

    /**
     * sendVerifyCodeAlt and registerAlt hold exactly the same strings as sendVerifyCode and
     * register, so either constant of a pair reaches the same path.
     */
    public static final String checkStudent = "register/check_student";
    public static final String sendVerifyCodeAlt = "register/send_verify_code";
    public static final String registerAlt = "register/register";

    public static final String stuLogout = "login/stu_logout";

    public static final String checkLogin = "login/check_login";
    public static final String stuResetPasswd = "register/stu_reset_passwd";

    public static final String setFace = "stu_info/set_face";

    public static final String setNick = "stu_info/set_nick";
    public static final String setGrade = "stu_info/set_grade";

    public static final String setAddress = "stu_info/set_address";

    public static final String getPraise = "stu_info/get_praise";
    public static final String getCourseware = "stu_lesson/get_courseware";
    public static final String getLessonRecord = "stu_lesson/get_lesson_record";
    public static final String getSchedule = "stu_lesson/get_schedule";
    public static final String getLessonTotalInfo = "stu_lesson/get_lesson_total_info";

    public static final String parentLogout = "login/parent_logout";

    public static final String parentResetPasswd = "register/parent_reset_passwd";
    public static final String parentResetVerify = "register/parent_reset_verify";

    public static final String getUserList = "lesson_manage/get_user_list";

    /**
     * Version checks are split per client: this is the parent one, and the student and teacher
     * variants appear further down, also under common/.
     */
    public static final String checkVersionParent = "common/check_version_parent";

    public static final String setReviewFlag = "stu_lesson/set_review_flag";

    public static final String getPreAd = "common/get_pre_ad";

    public static final String addLessonFlower = "small_class/add_lesson_flower";  // 点赞
    public static final String setQuestionAnswer = "small_class/set_question_answer";  // 答题

    public static final String lessonGetAssistantInfo = "lesson_manage/lesson_get_assistant_info";

    public static final String lessonUserNotiHelp = "lesson_manage/lesson_user_noti_help";

    public static final String stuScramblePraise = "small_class/stu_scramble_praise";  // 抢花

    public static final String getQuestList = "quest_bank/get_quest_list";

    public static final String parentSendVerifyCode = "register/parent_send_verify_code";
    public static final String parentRegister = "register/parent_register";

    public static final String getQuestInfo = "quest_bank/get_quest_info";
    public static final String stuSynHomeworkQuestionListFinish = "stu_lesson/stu_syn_homework_question_list_finish";

    public static final String stuGetHomeworkQuestionResult = "stu_lesson/stu_get_homework_question_result";

    public static final String getAliToken = "ali_token/get_token";

    public static final String getPraiseRanking = "small_class/get_praise_ranking";

    public static final String getSmallClassUserList = "small_class/get_small_class_user_list";

    public static final String getInviteMsg = "stu_info/get_invite_msg";

    public static final String getTrialRoomInfo = "lesson_manage/get_trial_room_info";

    public static final String getLessonVideoInfo = "lesson_manage/get_lesson_video_info";

    public static final String getFestival = "stu_lesson/get_festival";

    public static final String getStuCountdownTime = "stu_lesson/get_stu_countdown_time";

    /**
     * getRoomInfo and getSmallClassRoomInfo share the action get_room_info but sit under different
     * modules, so choosing the wrong constant calls a different service path.
     */
    public static final String getRoomInfo = "lesson_manage/get_room_info";
    public static final String getSmallClassRoomInfo = "small_class/get_room_info";

    public static final String getGiftList = "stu_gift/get_gift_list";
    public static final String materialGiftExchange = "stu_gift/material_gift_exchange";
    public static final String virtualGiftExchange = "stu_gift/virtual_gift_exchange";

    /**
     * The stu_test module paths are grouped here; showPhoneTime further down belongs to the same
     * module.
     */
    public static final String checkTestStatus = "stu_test/check_test_status";
    public static final String showQuiz = "stu_test/show_quiz";
    public static final String showPoint = "stu_test/show_point";
    public static final String addTestInfo = "stu_test/add_test_info";
    public static final String showAnswer = "stu_test/show_answer";

    public static final String getTextbook = "stu_info/get_textbook";
    public static final String studentResetVerify = "register/student_reset_verify";

    public static final String uploadPushToken = "common/upload_push_token";

    public static final String showPhoneTime = "stu_test/show_phone_time";

    public static final String getExchangeList = "stu_gift/get_exchange_list";
    public static final String getExchangeAll = "stu_gift/get_exchange_all";

    public static final String setNoviceGift = "stu_gift/set_novice_gift";

    public static final String showAgreement = "register/show_agreement";

    public static final String checkVersionStu = "common/check_version_stu";

    public static final String checkVersionTea = "common/check_version_tea";

    public static final String showPersonalQuiz = "stu_info/show_personal_quiz";

    public static final String setUserSituation = "lesson_manage/set_user_situation";

    public static final String showContract = "stu_order/show_contract";

    public static final String parentLogin = "login/parent_login";

    public static final String getNotReadStatus = "stu_message/get_not_read_status";

    public static final String getIntroVideo = "lesson_manage/get_intro_video";

    public static final String setIntroVideoStatus = "lesson_manage/set_intro_video_status";

    public static final String addTestLessonOptLog = "lesson_manage/add_test_lesson_opt_log";

    public static final String addLessonRecord = "lesson_manage/add_lesson_record";

    public static final String addStuLearningRecord = "stu_lesson/add_stu_learning_record";


    public static final String assLogin = "login/ass_login";

    /**
     * These three paths sit under account_common rather than register, unlike the older
     * verify-code paths above.
     */
    public static final String sendVerificationCode = "account_common/send_verification_code";
    public static final String sendTimeCodeForRegister = "account_common/send_time_code_for_register";
    public static final String sendTimeCodeForResetPasswd = "account_common/send_time_code_for_reset_passwd";

    public static final String getGradeList = "common/get_grade_list";
}
