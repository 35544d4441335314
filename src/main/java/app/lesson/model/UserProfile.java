/*
 * Holds one user's profile as plain fields with getters and setters. These cover identity and
 * contact strings, school and location names, and a set of study counters and scores. Nothing is
 * computed or checked here. Each getter returns exactly what its setter last stored, or null or 0
 * before that.
 */
package app.lesson.model;

public class UserProfile {

	private int id;
	private String nick;
	private String headUrl;
	private String cityName;
	private int grade;
	private String className;
	private String schoolName;
	private String title;
	private String address;
	private String phone;
	private String email;
	private String region;
	private String bio;
	/**
	 * The style accessors sit above the style field's declaration. Java resolves fields from
	 * anywhere in the class, so moving either one does not change behavior.
	 */
	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	private String style;
	/**
	 * level is stored apart from grade, and neither setter touches the other.
	 */
	private int level;
	
	/**
	 * The counters are independent. Setting rightCount and wrongCount leaves questionCount
	 * unchanged, and correctRate and totalScore are stored rather than computed from them. A
	 * caller that changes one count must set the related values too.
	 */
	private int questionCount;
	private int rightCount;
	private int wrongCount;
	private int totalScore;
	private int rank;
	/**
	 * correctRate is an int, so the caller must round any fractional rate before storing it.
	 */
	private int correctRate;
	private int duration;
	private int lessonCount;
	private int pointCount;
	
	/**
	 * id defaults to 0 until setId runs, so a stored 0 cannot be told apart from an unset profile.
	 */
	public int getId(){
		return id;
	}
	
	public void setId(int id){
		this.id = id;
	}
	
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getQuestionCount() {
		return questionCount;
	}

	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}

	public int getRightCount() {
		return rightCount;
	}

	public void setRightCount(int rightCount) {
		this.rightCount = rightCount;
	}

	public int getWrongCount() {
		return wrongCount;
	}

	public void setWrongCount(int wrongCount) {
		this.wrongCount = wrongCount;
	}

	public int getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(int totalScore) {
		this.totalScore = totalScore;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getCorrectRate() {
		return correctRate;
	}

	public void setCorrectRate(int correctRate) {
		this.correctRate = correctRate;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getLessonCount() {
		return lessonCount;
	}

	public void setLessonCount(int lessonCount) {
		this.lessonCount = lessonCount;
	}

	public int getPointCount() {
		return pointCount;
	}

	public void setPointCount(int pointCount) {
		this.pointCount = pointCount;
	}

	/**
	 * Phone, address and email are kept exactly as given, with no format checks.
	 */
	public String getPhone(){
		return phone;
	}
	
	public void setPhone(String phone){
		this.phone = phone;
	}
	
	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getNick() {
		return nick;
	}
	
	public void setNick(String nick){
		this.nick = nick;
	}

	public String getHeadUrl() {
		return headUrl;
	}
	
	public void setHeadUrl(String headUrl){
		this.headUrl = headUrl;
	}
    
	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getBio() {
		return bio;
	}

	public void setBio(String bio) {
		this.bio = bio;
	}

}
