package app.lesson.model;

import java.util.List;

/**
 * A teacher as the teacher lists and the teacher detail reply describe them.
 */
public class Teacher {

	private int id;
	private String nick;
	private String headUrl;
	private String title;
	private int level;
	private int rating;
	private int ratingCount;
	private int workYears;
	private int visitCount;
	private String commentText;
	private String experience;
	private String teachingStyle;
	private List<MediaItem> videos;
	private String address;
	private int age;
	private int certStatus;
	private String certificate;
	private String education;
	private int gender;
	private int grade;
	private String honor;
	private String introduction;
	private int lessonCount;
	private String phone;
	private String specialty;
	private int studentCount;
	private String[] subjects;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getRating() {
		return rating;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public int getRatingCount() {
		return ratingCount;
	}

	public void setRatingCount(int ratingCount) {
		this.ratingCount = ratingCount;
	}

	public int getWorkYears() {
		return workYears;
	}

	public void setWorkYears(int workYears) {
		this.workYears = workYears;
	}

	public int getVisitCount() {
		return visitCount;
	}

	public void setVisitCount(int visitCount) {
		this.visitCount = visitCount;
	}

	public String getCommentText() {
		return commentText;
	}

	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}

	public String getExperience() {
		return experience;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public String getTeachingStyle() {
		return teachingStyle;
	}

	public void setTeachingStyle(String teachingStyle) {
		this.teachingStyle = teachingStyle;
	}

	public List<MediaItem> getVideos() {
		return videos;
	}

	public void setVideos(List<MediaItem> videos) {
		this.videos = videos;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setCertStatus(int certStatus) {
		this.certStatus = certStatus;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public void setHonor(String honor) {
		this.honor = honor;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setLessonCount(int lessonCount) {
		this.lessonCount = lessonCount;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}

	public void setStudentCount(int studentCount) {
		this.studentCount = studentCount;
	}

	public void setSubjects(String[] subjects) {
		this.subjects = subjects;
	}
}
