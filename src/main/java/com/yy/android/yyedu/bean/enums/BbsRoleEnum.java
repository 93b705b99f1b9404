/*
 * Pairs each forum role with a numeric code and a Chinese name; ASSISTANT_CODE and TEACHER_CODE
 * repeat the codes of ASSISTANT and TEACHER as plain ints for use where an int constant is needed.
 */
package com.yy.android.yyedu.bean.enums;

public enum BbsRoleEnum {
	STUDENT(0,"学生"), ASSISTANT(1,"助教"), PRESIDENT(2,"校长"),
	COUNSELOR(3,"辅导员"), TEACHER(4,"老师");

	public static final int ASSISTANT_CODE = 1;
	public static final int TEACHER_CODE = 4;
	private int code;
	private String role;
		
	private BbsRoleEnum(int code,String role){
		this.code=code;
		this.role=role;
	}
	
	public int getCode(){
		return this.code;
	}
	public void setCode(int code){
		this.code=code;
	}
	public String getRole(){
		return this.role;
	}
	public void setRole(String role){
		this.role=role;
	}
	
	public static BbsRoleEnum getRoleEnumByCode(int code){
		// Starts at STUDENT, so any code outside 0 to 4 falls back to the student role instead of
		// null.
		BbsRoleEnum result=STUDENT; 
		switch(code){
		case 0:result=STUDENT;break;
		case 1:result=ASSISTANT;break;
		case 2:result=PRESIDENT;break;
		case 3:result=COUNSELOR;break;
		case 4:result=TEACHER;break;
		}
		return result;
	}
}
