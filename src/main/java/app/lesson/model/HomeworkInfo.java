/*
 * Holds one homework submission for a lesson and exposes it as both an Attachment and a
 * Finishable. Its integer status, 0 to 5 by the constants, drives the behaviour: below 2 is
 * incomplete and local, above 2 is reviewed, and 2 is the value markFinished writes. getStatusText
 * turns a status into a string resource for display. Attachment queries answer from the shared
 * homework directory, the url field and a fixed thumbnail path.
 */
package app.lesson.model;

import android.content.Context;
import android.content.res.Resources;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.model.Attachment;

import java.io.File;

public class HomeworkInfo implements Attachment, Finishable
{
    /**
     * Status codes 0 to 5; setStatus accepts any int, and a code outside this range gets null from
     * getStatusText yet still falls into isIncomplete or isReviewed by comparison, e.g. 7 counts
     * as reviewed and -1 as incomplete.
     */
    public static final int HOMEWORK_STATUS_0 = 0;
    public static final int HOMEWORK_STATUS_1 = 1;
    public static final int HOMEWORK_STATUS_2 = 2;
    public static final int HOMEWORK_STATUS_3 = 3;
    public static final int HOMEWORK_STATUS_4 = 4;
    public static final int HOMEWORK_STATUS_5 = 5;

    public static final int ITEM_TYPE_0 = 0;
    public static final int ITEM_TYPE_1 = 1;

    private int lessonId;
    private int courseId;
    private int lessonNum;
    private int status;
    /**
     * Score is a String here, unlike the int score in AnswerDetail; nothing in this class parses
     * it.
     */
    private String score;
    private String name;
    private String url;
    private String picUrl;
    private String videoUrl;
    private String shareUrl;
    private int sortOrder;
    private int checkTime;
    private int submitTime;
    private int gradeTime;
    /**
     * Stored independently; nothing keeps correctCount within totalCount, and any ratio of them
     * needs totalCount non-zero.
     */
    private int correctCount;
    private int totalCount;

    private int teacherId;
    private String remark;
    private String lessonName;
    private int lessonType;
    private int userId;
    private int classId;
    private int homeworkType;
    private ScoreRecord comment;

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(int submitTime) {
        this.submitTime = submitTime;
    }

    public int getGradeTime() {
        return gradeTime;
    }

    public void setGradeTime(int gradeTime) {
        this.gradeTime = gradeTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(int checkTime) {
        this.checkTime = checkTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Every homework returns the same directory, whatever its lessonId or status.
     */
    @Override
    public File getFile()
    {
        return AppConstants.getHomeworkDir();
    }

    @Override
    public String getUrl()
    {
        // The attachment URL is the url field. setUrl is the only way to change it.
        return url;
    }

    /**
     * Looks up one of six string resources through the context's Resources; any other status
     * leaves text null, e.g. status 6 returns null, so display code needs a null check.
     */
    public static String getStatusText(Context context, int status)
    {
        Resources res = context.getResources();
        String text = null;
        switch (status)
        {
            case HOMEWORK_STATUS_0:
                text = res.getString(ResourceIds.StringResources.homework_status0);
                break;
            case HOMEWORK_STATUS_1:
                text = res.getString(ResourceIds.StringResources.homework_status1);
                break;
            case HOMEWORK_STATUS_2:
                text = res.getString(ResourceIds.StringResources.homework_status2);
                break;
            case HOMEWORK_STATUS_3:
                text = res.getString(ResourceIds.StringResources.homework_status3);
                break;
            case HOMEWORK_STATUS_4:
                text = res.getString(ResourceIds.StringResources.homework_status4);
                break;
            case HOMEWORK_STATUS_5:
                text = res.getString(ResourceIds.StringResources.homework_status5);
                break;
            default:
                break;
        }
        return text;
    }

    /**
     * Statuses 0 and 1, and any negative value, count as incomplete; reaching 2 ends that.
     */
    @Override
    public boolean isIncomplete() {
        return getStatus() < 2;
    }

    /**
     * Only values above 2 count, so status 2 is neither incomplete nor reviewed: right after
     * markFinished both checks return false.
     */
    public boolean isReviewed()
    {
        return getStatus() > 2;
    }

    /**
     * Mirrors isIncomplete, so an item stops being local as soon as markFinished or setStatus
     * moves status to 2 or higher.
     */
    @Override
    public boolean isLocal()
    {
        return isIncomplete();
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return lessonId;
    }

    /**
     * The same fixed relative path is returned for every homework, whatever its status or lesson.
     */
    @Override
    public String getThumbUrl()
    {
        return "stu_lesson/syn_homework_finish";
    }

    /**
     * Calls for another lesson id are ignored; on a match status becomes 2 whatever it was, so a
     * reviewed item at 3 to 5 drops back to 2 and isReviewed turns false.
     */
    @Override
    public void markFinished(int lessonId)
    {
        if (this.lessonId == lessonId)
            this.status = HOMEWORK_STATUS_2;
    }

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public ScoreRecord getComment() {
        return comment;
    }

    public void setComment(ScoreRecord comment) {
        this.comment = comment;
    }

    public int getHomeworkType()
    {
        return homeworkType;
    }

    public void setHomeworkType(int homeworkType)
    {
        this.homeworkType = homeworkType;
    }

}
