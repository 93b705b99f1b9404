/*
 * Maps each forum post action to a fixed numeric code and a Chinese label, with a lookup from code
 * back to constant.
 */
package com.yy.android.yyedu.bean.enums;

public enum BbsActionEnum {
	ENC(1,"鼓励"), ASK(2,"同问"), DEGIST(3,"加精"), 
	DEL(4,"删除"), REPORT(5,"举报"), TOP(6,"置顶"),
	DISDEGIST(7,"取消加精"), DISTOP(8,"取消置顶");
	
	private int code;
	private String desc;
	
	private BbsActionEnum(int code,String desc){
		this.code=code;
		this.desc=desc;
	}
	public int getCode(){
		return this.code;
	}
	public void setCode(int code){
		this.code=code;
	}
	public String getDesc(){
		return this.desc;
	}
	public void setDesc(String desc){
		this.desc=desc;
	}
	
	/**
	 * Returns null for any code outside 1 to 8, so callers must check the result before calling
	 * methods on it.
	 */
	public static BbsActionEnum getActionEnumByCode(int code){
		BbsActionEnum result=null;
		switch(code){ 
		case 1:result=ENC;break;
		case 2:result=ASK;break;
		case 3:result=DEGIST;break;
		case 4:result=DEL;break;
		case 5:result=REPORT;break;
		case 6:result=TOP;break;
		case 7:result=DISDEGIST;break;
		case 8:result=DISTOP;break;
		}
		return result;
	}
}
