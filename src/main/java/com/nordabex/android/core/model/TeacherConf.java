/*
 * Teacher-role configuration kept in pref_teacher_conf with only BaseConf's fields.
 */
package com.nordabex.android.core.model;

public class TeacherConf extends BaseConf<TeacherConf> {

	public TeacherConf() {
		super("pref_teacher_conf");
	}


}
