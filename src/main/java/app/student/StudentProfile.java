/*
 * A plain mutable record of a student's age, phone, city, level, grade, school, region and
 * address, with one getter and one setter per field and no checks. Integer fields stay 0 and
 * string fields null until set.
 */
package app.student;

public class StudentProfile {

    private int age;
    private String phone;
    private String city;
    /**
     * level and grade are separate integers, and nothing in this class ties one to the other.
     */
    private int level;
    private int grade;
    private String school;
    private String region;
    private String address;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
