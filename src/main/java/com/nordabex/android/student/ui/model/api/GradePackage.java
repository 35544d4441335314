/*
 * Plain bean for a grade-level package, with names, grade, limits, price and lesson counts, each
 * behind a getter and setter with no validation or derived values.
 */
package com.nordabex.android.student.ui.model.api;

public class GradePackage {
    private String packageName;
    private String teacherName;
    private String grade;
    /**
     * Limits and price are ints stored exactly as set; an unset one reads as 0.
     */
    private int teacherLimit;
    private int studentLimit;
    private int totalPrice;
    private int lessonCount;
    /**
     * remainCount is set independently of lessonCount; no code here keeps it at or below the
     * lesson count.
     */
    private int remainCount;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public int getTeacherLimit() {
        return teacherLimit;
    }

    public void setTeacherLimit(int teacherLimit) {
        this.teacherLimit = teacherLimit;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public void setLessonCount(int lessonCount) {
        this.lessonCount = lessonCount;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getStudentLimit() {
        return studentLimit;
    }

    public void setStudentLimit(int studentLimit) {
        this.studentLimit = studentLimit;
    }
}
