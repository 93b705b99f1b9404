/*
 * Lists a course's live states, each with a code from 1 to 3, a Chinese label and a display color.
 */
package com.yy.android.yyedu.bean.enums;

public enum CourseLiveStateEnum {
	/**
	 * Colors are packed ARGB ints in the Android form, each with a fully opaque alpha byte.
	 */
	ONLIVE(1,"正在直播",0xFF434343), 
	NOTSTARTED(2,"等待上课",0xFF898989), 
	COMPLETED(3,"已上完课",0xFFB5B5B5);

	private int code;
	private String description;
	private int color;

	private CourseLiveStateEnum(int code,String description, int color){
		this.code = code;
		this.description = description;
		this.color = color;
	}
	
	public int getCode(){
		return this.code;
	}
	
	public String getDescription(){
		return this.description;
	}
	
	public int getColor(){
		return this.color;
	}
}
