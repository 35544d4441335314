/*
 * A preference model on PrefModel, under the name student_info, that holds one integer grade.
 */
package app.student;

import com.nordabex.android.core.model.PrefModel;

public class StudentInfoPref extends PrefModel<StudentInfoPref> {

	int grade;

	public StudentInfoPref() {
		this("student_info");
	}

	/**
	 * The name given here goes to PrefModel, but getPrefName always returns student_info.
	 */
	public StudentInfoPref(String name) {
		super(name);
	}

	@Override
	public String getPrefName() {
		return "student_info";
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

}
