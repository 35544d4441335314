/*
 * Describes one lesson's playable media and exposes it as an attachment: getFile and getUrl
 * override AttachmentBase and answer from lessonId and audioUrl. The other members are plain state
 * filled by setters: play range, play status, download progress, cover images and display size.
 * Both attachment answers are computed on each call, so a later setLessonId or setAudioUrl changes
 * them at once. Width and height are read back through getWidth2 and getHeight2.
 */
package app.lesson.model;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.model.AttachmentBase;

import java.io.File;

public class AudioInfo extends AttachmentBase
{
    public static final int STATIC_0 = 0;
    public static final int STATIC_1 = 1;

    private int lessonId;
    private int courseId;
    private int lessonNum;
    private int studentScore;
    private String lessonName;
    private String audioUrl;
    private String lessonIntroduce;//课程简介
    /**
     * Stored as given; nothing keeps startPosition at or below endPosition, and both start at 0.
     */
    private long startPosition;
    private long endPosition;
    private int playStatus;
    /**
     * Download progress pair with no link enforced: downloadedSize may exceed fileSize, and a
     * progress ratio needs fileSize non-zero, e.g. 0/0 before any size is set.
     */
    private long fileSize;
    private long downloadedSize;
    /**
     * picUrl and coverUrl are separate fields; neither getter falls back to the other when one is
     * null.
     */
    private String picUrl; // 视频封面地址
    private String coverUrl;
    private int width;
    private int height;

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getWidth2() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight2() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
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

    public int getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(int studentScore) {
        this.studentScore = studentScore;
    }

    public int getLessonId()
    {
        return lessonId;
    }

    public void setLessonId(int lessonId)
    {
        this.lessonId = lessonId;
    }

    public String getAudioUrl()
    {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl)
    {
        this.audioUrl = audioUrl;
    }

    public String getLessonIntroduce()
    {
        return lessonIntroduce;
    }

    public void setLessonIntroduce(String lessonIntroduce)
    {
        this.lessonIntroduce = lessonIntroduce;
    }

    public long getStartPosition()
    {
        return startPosition;
    }

    public void setStartPosition(long startPosition)
    {
        this.startPosition = startPosition;
    }

    public long getEndPosition()
    {
        return endPosition;
    }

    public void setEndPosition(long endPosition)
    {
        this.endPosition = endPosition;
    }

    /**
     * The directory is looked up from the current lessonId on every call, so AudioInfo objects
     * with the same lessonId share one directory, and lessonId 0 is used as is before setLessonId
     * runs.
     */
    @Override
    public File getFile()
    {
        return AppConstants.getLessonDir(getLessonId());
    }

    /**
     * Delegates to getAudioUrl, so the attachment URL stays null until setAudioUrl is called.
     */
    @Override
    public String getUrl()
    {
        return getAudioUrl();
    }

    public int getPlayStatus()
    {
        return playStatus;
    }

    public void setPlayStatus(int playStatus)
    {
        this.playStatus = playStatus;
    }

    public long getFileSize()
    {
        return fileSize;
    }

    public void setFileSize(long fileSize)
    {
        this.fileSize = fileSize;
    }

    public long getDownloadedSize()
    {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize)
    {
        this.downloadedSize = downloadedSize;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
