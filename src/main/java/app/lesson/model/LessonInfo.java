/*
 * Carries one lesson: schedule, type code, people with nicknames and avatars, state flags,
 * descriptive text, and nested courseware, video, study stat and homework objects. Most state is
 * plain ints, and the setters accept any value without validation. The nested LessonType enum
 * turns a raw type code into a constant, falling back to NORMAL_LESSON, while isOpen tests the raw
 * code against the open-lesson block directly. Static helpers map status codes to string resources
 * and return null for codes they do not list; toNickFaceMap and toString flatten the fields for
 * other consumers.
 */
package app.lesson.model;

import android.content.Context;
import android.content.res.Resources;

import com.nordabex.android.core.ResourceIds;

import java.util.HashMap;

public class LessonInfo
{
    public static final int ENTERABLE_FALSE = 0;
    public static final int ENTERABLE_TRUE = 1;

    public static final int CONFIRM_NONE = 0;

    public static final int PUBLIC_ON = 1;
    public static final int PUBLIC_OFF = 0;

    public static final int PARENT_CONFIRM_YES = 1;

    public static final int HOMEWORK_ALL_2 = 2;
    public static final int HOMEWORK_ALL_3 = 3;

    /**
     * isValidCommentStatus checks only the range from COMMENT_TEXT_0 to COMMENT_TEXT_2, so a new
     * code above 2 needs both that check and a case in getCommentText.
     */
    public static final int COMMENT_TEXT_0 = 0;
    public static final int COMMENT_TEXT_1 = 1;
    public static final int COMMENT_TEXT_2 = 2;

    /**
     * Codes 0 to 3 handled by getLessonStatusText; any other lessonStatus yields null text.
     */
    public static final int LESSON_STATUS_0 = 0;
    public static final int LESSON_STATUS_1 = 1;
    public static final int LESSON_STATUS_2 = 2;
    public static final int LESSON_STATUS_3 = 3;

    /**
     * Each constant pairs a numeric code with a label; beyond the low codes 0 to 2, codes are
     * grouped in blocks of one thousand, each opened by a BASE constant, with TRIAL_LESSON_NEW at
     * 1200 placed inside the open block. Code 2 is shared by TRIAL_LESSON and RENEW_LESSON.
     */
    public enum LessonType
    {
        /** 常规 */
        NORMAL_LESSON(0, "常规课"),
        /** 预约课程 */
        APPOINT_LESSON(1, "1"),
        /** 试听课 */
        TRIAL_LESSON(2, "试听课"),
        /** 续费课 */
        RENEW_LESSON(2, "续费课"),

            /** 测试课 */
        TRIAL_LESSON_NEW(1200, "测试课"),

            /** 开放课程 */
        OPEN_BASE(1000, "1000"),
            /** 仅有举手 */
        OPEN_HANDUP(1001, "1001"),
            /** 全体禁言 */
        OPEN_MUTE_ON(1002, "1002"),
            /** 取消禁言 */
        OPEN_MUTE_OFF(1003, "1003"),

            /** 答疑 */
        ANSWER_BASE(2000, "2000"),
        ANSWER_COMMON(2001, "2001"),

            /** 小班 */
        SMALL_BASE(3000, "3000"),
        SMALL_COMMON(3001, "3001"),

            /** BOT */
        BOT_BASE(4000, "4000"),
        BOT_COMMON(4001, "4001");

        /**
         * Assigned only in the constructor; getValue and getTypeStr return them unchanged.
         */
        private int mValue;
        private String mTypeStr;

        private LessonType(int value, String typeStr)
        {
            mValue = value;
            mTypeStr = typeStr;
        }

        public int getValue()
        {
            return mValue;
        }

        public String getTypeStr()
        {
            return mTypeStr;
        }

        /**
         * Linear scan in declaration order that stops at the first match, so a shared code
         * resolves to the earliest constant: 2 gives TRIAL_LESSON, never RENEW_LESSON.
         */
        public static LessonType getLessonType(int value)
        {
            // Unknown codes fall back here, e.g. 5 or 1500 returns NORMAL_LESSON, which cannot be
            // told apart from a real 0.
            LessonType lessonType = NORMAL_LESSON;
            // values() builds a new array of the fifteen constants on each call, so every lookup
            // allocates one.
            for (LessonType type : LessonType.values())
            {
                if (type.mValue == value)
                {
                    lessonType = type;
                    break;
                }
            }
            return lessonType;
        }
    }

    private int lessonId;// 课程id
    /**
     * Start and end are stored as given; nothing keeps lessonStartTime at or before lessonEndTime.
     */
    private int lessonStartTime;// 课程开始时间
    private int lessonEndTime;// 课程结束时间
    private int lessonStatus;// 课程状态
    private String date; // 课程日期

    /**
     * Holds any LessonType code, not only 0 to 2: isOpen compares it with the 1000 block, and
     * LessonType.getLessonType converts it to a constant.
     */
    private int lessonType;// 课程类型【0-常规课，1-预约课，2-试听课】

    private int courseId;
    private int lessonNum;

    //===========TEACHER==========//
    private int teacherId;// 老师id
    private int assistantId;
    private int consultantId;// 顾问id
    /**
     * These six name and avatar strings are what toNickFaceMap exports; each defaults to null and
     * becomes a null map value if never set.
     */
    private String studentNick;
    private String studentFace;
    private String teacherNick;
    private String teacherFace;
    private String consultantNick;
    private String consultantFace;

    //==========STATE==========//
    private int teacherCommentStatus;// 课程内容评价状态

    private int studentCommentStatus; // 课程评价状态

    private int enterable;// 可以进入 0：不可以、1：可以

    private int parentConfirm;// 家长确认

    private int studentScore;// 学员得分

    private int grade;// 年级

    private int publicStatus;//公开课状态

    //==========LESSON_INF==========//
    private String lessonTypeStr;// 课程类型
    private String lessonName;// 课程名称
    private String lessonPic;//课程图片
    private String subject;//科目
    /**
     * The only text field with a non-null default, so getLessonIntroduce returns an empty string
     * rather than null until a setter call replaces it.
     */
    private String lessonIntroduce = "";// 课程简介

    private int countdown; // 倒计时
    private int performanceStatus;
    private int reportStatus;
    private int homeworkAllStatus;
    private int homeworkType;

    //==========OBJECT==========//
    private UploadItem courseware;// 课件
    /**
     * Nested objects stay null until set; toString prints them through string concatenation, which
     * writes "null" for an unset one.
     */
    private AudioInfo video;
    private StudyStat comment;
    private HomeworkInfo homework;
    private String reportUrl; // 报告跳转地址
    private int praise; // 课程点赞数


    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    // 课程日期
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getAssistantId() {
        return assistantId;
    }

    public void setAssistantId(int assistantId) {
        this.assistantId = assistantId;
    }

    public int getConsultantId() {
        return consultantId;
    }

    public void setConsultantId(int consultantId) {
        this.consultantId = consultantId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    public String getLessonIntroduce()
    {
        return lessonIntroduce;
    }

    public void setLessonIntroduce(String lessonIntroduce)
    {
        this.lessonIntroduce = lessonIntroduce;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getLessonStartTime() {
        return lessonStartTime;
    }

    public void setLessonStartTime(int lessonStartTime) {
        this.lessonStartTime = lessonStartTime;
    }

    public int getLessonEndTime() {
        return lessonEndTime;
    }

    public void setLessonEndTime(int lessonEndTime) {
        this.lessonEndTime = lessonEndTime;
    }

    public int getLessonStatus() {
        return lessonStatus;
    }

    public void setLessonStatus(int lessonStatus) {
        this.lessonStatus = lessonStatus;
    }

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    /**
     * True for codes 1000 up to 1999 except 1200: 1001 gives true, 1200 (TRIAL_LESSON_NEW) gives
     * false, and 2000 falls outside; codes 0 to 2 are never open.
     */
    public boolean isOpen() {
        return lessonType >= LessonType.OPEN_BASE.getValue() && lessonType < LessonType.ANSWER_BASE.getValue() && lessonType != LessonType.TRIAL_LESSON_NEW.getValue();
    }

    /**
     * Looks up one of four string resources via the context's Resources; any status other than 0
     * to 3 leaves text null, e.g. 4 returns null.
     */
    public static String getLessonStatusText(Context context, int status) {

            Resources res = context.getResources();
            String text = null;
            switch (status) {
                case LessonInfo.LESSON_STATUS_0:
                    text = res.getString(ResourceIds.StringResources.lesson_status0);
                    break;
                case LessonInfo.LESSON_STATUS_1:
                    text = res.getString(ResourceIds.StringResources.lesson_status1);
                    break;
                case LessonInfo.LESSON_STATUS_2:
                    text = res.getString(ResourceIds.StringResources.lesson_status2);
                    break;
                case LessonInfo.LESSON_STATUS_3:
                    text = res.getString(ResourceIds.StringResources.lesson_status3);
                    break;
                default:
                    break;
            }
        return text;
    }

    public int getTeacherCommentStatus() {
        return teacherCommentStatus;
    }

    public void setTeacherCommentStatus(int teacherCommentStatus) {
        this.teacherCommentStatus = teacherCommentStatus;
    }

    public int getStudentCommentStatus() {
        return studentCommentStatus;
    }

    public void setStudentCommentStatus(int studentCommentStatus) {
        this.studentCommentStatus = studentCommentStatus;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public UploadItem getCourseware() {
        return courseware;
    }

    public void setCourseware(UploadItem courseware) {
        this.courseware = courseware;
    }

    public StudyStat getComment() {
        return comment;
    }

    public void setComment(StudyStat comment) {
        this.comment = comment;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public HomeworkInfo getHomework()
    {
        return homework;
    }

    public void setHomework(HomeworkInfo homework)
    {
        this.homework = homework;
    }

    public AudioInfo getVideo() {
        return video;
    }

    public void setVideo(AudioInfo video) {
        this.video = video;
    }

    /**
     * Same pattern for comment codes 0 to 2; 3 or a negative value returns null.
     */
    public static String getCommentText(Context context, int commentStatus) {
        Resources res = context.getResources();

        String text = null;
        switch (commentStatus) {
            case LessonInfo.COMMENT_TEXT_0:
                text = res.getString(ResourceIds.StringResources.comment0);
                break;
            case LessonInfo.COMMENT_TEXT_1:
                text = res.getString(ResourceIds.StringResources.comment1);
                break;
            case LessonInfo.COMMENT_TEXT_2:
                text = res.getString(ResourceIds.StringResources.comment2);
                break;
            default:
                break;
        }

        return text;
    }

    public int getEnterable() {
        return enterable;
    }

    public void setEnterable(int enterable) {
        this.enterable = enterable;
    }

    public int getParentConfirm()
    {
        return parentConfirm;
    }

    public void setParentConfirm(int parentConfirm)
    {
        this.parentConfirm = parentConfirm;
    }

    public int getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(int studentScore) {
        this.studentScore = studentScore;
    }

    public String getTeacherNick() {
        return teacherNick;
    }

    public void setTeacherNick(String teacherNick) {
        this.teacherNick = teacherNick;
    }

    public int getPerformanceStatus() {
        return performanceStatus;
    }

    public void setPerformanceStatus(int performanceStatus) {
        this.performanceStatus = performanceStatus;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getPublicStatus() {
        return publicStatus;
    }

    public void setPublicStatus(int publicStatus) {
        this.publicStatus = publicStatus;
    }

    public String getLessonTypeStr() {
        return lessonTypeStr;
    }

    public void setLessonTypeStr(String lessonTypeStr) {
        this.lessonTypeStr = lessonTypeStr;
    }


    public String getLessonPic() {
        return lessonPic;
    }

    public void setLessonPic(String lessonPic) {
        this.lessonPic = lessonPic;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }

    public int getHomeworkAllStatus() {
        return homeworkAllStatus;
    }

    public void setHomeworkAllStatus(int homeworkAllStatus) {
        this.homeworkAllStatus = homeworkAllStatus;
    }

    public int getHomeworkType() {
        return homeworkType;
    }

    public void setHomeworkType(int homeworkType) {
        this.homeworkType = homeworkType;
    }

    /**
     * Accepts exactly the codes getCommentText handles, e.g. 2 passes and 3 fails, so checking
     * here first avoids a null text from that lookup.
     */
    public static boolean isValidCommentStatus(int value)
    {
        return (value >= COMMENT_TEXT_0) && value <= COMMENT_TEXT_2;
    }

    public String getTeacherFace() {
        return teacherFace;
    }

    public void setTeacherFace(String teacherFace) {
        this.teacherFace = teacherFace;
    }

    public String getConsultantNick() {
        return consultantNick;
    }

    public void setConsultantNick(String consultantNick) {
        this.consultantNick = consultantNick;
    }

    public String getConsultantFace() {
        return consultantFace;
    }

    public void setConsultantFace(String consultantFace) {
        this.consultantFace = consultantFace;
    }

    public String getStudentNick() {
        return studentNick;
    }

    public void setStudentNick(String studentNick) {
        this.studentNick = studentNick;
    }

    public String getStudentFace() {
        return studentFace;
    }

    public void setStudentFace(String studentFace) {
        this.studentFace = studentFace;
    }

    /**
     * Always six keys: a null field is stored as a null value, since HashMap permits them, so
     * callers see every key. Initial capacity 6 gives a table of 8 with threshold 6 at load factor
     * 0.75, so all six puts fit without a resize.
     */
    public HashMap<String, String> toNickFaceMap()
    {
        HashMap<String, String> map = new HashMap<>(6);
        // Keys are fixed snake_case strings; a reader of the map must use these exact spellings,
        // e.g. tea_nick for the teacher nickname.
        map.put("tea_nick", this.teacherNick);
        map.put("tea_face", this.teacherFace);
        map.put("consultant_nick", this.consultantNick);
        map.put("consultant_face", this.consultantFace);
        map.put("stu_nick", this.studentNick);
        map.put("stu_face", this.studentFace);
        return map;
    }

    /**
     * Prints every field on one line; the enterable and publicStatus ints appear under the keys
     * isEnterable and isPublic, praise is quoted although it is an int, and nested objects use
     * their own toString.
     */
    @Override
    public String toString()
    {
        return "LessonInfo{" +
                "lessonId=" + lessonId +
                ", lessonStartTime=" + lessonStartTime +
                ", lessonEndTime=" + lessonEndTime +
                ", lessonStatus=" + lessonStatus +
                ", lessonType=" + lessonType +
                ", courseId=" + courseId +
                ", lessonNum=" + lessonNum +
                ", teacherId=" + teacherId +
                ", assistantId=" + assistantId +
                ", consultantId=" + consultantId +
                ", studentNick='" + studentNick + '\'' +
                ", studentFace='" + studentFace + '\'' +
                ", teacherNick='" + teacherNick + '\'' +
                ", teacherFace='" + teacherFace + '\'' +
                ", consultantNick='" + consultantNick + '\'' +
                ", consultantFace='" + consultantFace + '\'' +
                ", teacherCommentStatus=" + teacherCommentStatus +
                ", studentCommentStatus=" + studentCommentStatus +
                ", isEnterable=" + enterable +
                ", parentConfirm=" + parentConfirm +
                ", studentScore=" + studentScore +
                ", grade=" + grade +
                ", isPublic=" + publicStatus +
                ", lessonTypeStr='" + lessonTypeStr + '\'' +
                ", lessonName='" + lessonName + '\'' +
                ", lessonPic='" + lessonPic + '\'' +
                ", subject='" + subject + '\'' +
                ", date='" + date + '\'' +
                ", countdown=" + countdown +
                ", performanceStatus=" + performanceStatus +
                ", reportStatus=" + reportStatus +
                ", homeworkAllStatus=" + homeworkAllStatus +
                ", homeworkType=" + homeworkType +
                ", courseware=" + courseware +
                ", video=" + video +
                ", comment=" + comment +
                ", homework=" + homework +
                ", reportUrl='" + reportUrl + '\'' +
                ", praise='" + praise + '\'' +
                ", lessonIntroduce='" + lessonIntroduce + '\'' +
                '}';
    }
}
