/*
 * Bundles several independent client settings with a result code as a plain bean. Only wsdkMode
 * gets a starting value other than Java's default, and no setter checks its input.
 */
package com.yy.android.yyedu.data.res;

import com.yy.android.yyedu.data.ClassEntry;

public class SysConfigRes {
	// 班级配置
	private ClassEntry classEntry;
	// 是否允许使用银行卡直接付款
	private int directlyPay;
	// 返回码
	private int rc;
	// 打开应用按钮开关
	private int openAppBtn;
	// 启动页图片
	private String flashPicture;
	// 分享话题URL模板
	private String shareUrlTemplet;
	// 属于自己课程详情页url模板
	private String courseUrlTemplet;
	// 微信sdk模式
	private int wsdkMode = 1;
	
	
	public String getFlashPicture() {
		return flashPicture;
	}

	public void setFlashPicture(String flashPicture) {
		this.flashPicture = flashPicture;
	}

	public String getShareUrlTemplet() {
		return shareUrlTemplet;
	}

	public void setShareUrlTemplet(String shareUrlTemplet) {
		this.shareUrlTemplet = shareUrlTemplet;
	}

	public String getCourseUrlTemplet() {
		return courseUrlTemplet;
	}

	public void setCourseUrlTemplet(String courseUrlTemplet) {
		this.courseUrlTemplet = courseUrlTemplet;
	}

	public int getOpenAppBtn() {
		return openAppBtn;
	}

	public void setOpenAppBtn(int openAppBtn) {
		this.openAppBtn = openAppBtn;
	}

	public ClassEntry getClassEntry() {
		return classEntry;
	}

	public void setClassEntry(ClassEntry classEntry) {
		this.classEntry = classEntry;
	}

	/**
	 * directlyPay and openAppBtn are int switches that start at 0; this class assigns no meaning
	 * to any particular value.
	 */
	public int getDirectlyPay() {
		return directlyPay;
	}

	public void setDirectlyPay(int directlyPay) {
		this.directlyPay = directlyPay;
	}

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}
	
	/**
	 * Returns 1 until setWsdkMode runs, while the other int settings start at 0, so a fresh
	 * instance reads 1 here but 0 for directlyPay and openAppBtn.
	 */
	public int getWsdkMode() {
		return wsdkMode;
	}

	public void setWsdkMode(int wsdkMode) {
		this.wsdkMode = wsdkMode;
	}

	/**
	 * The three string fields are wrapped in single quotes, so a null one prints as 'null'.
	 */
	@Override
	public String toString() {
		return "SysConfigRes{" + "classEntry=" + classEntry + ", directlyPay="
				+ directlyPay + ", rc=" + rc + ", openAppBtn=" + openAppBtn
				+ ", flashPicture='" + flashPicture + '\''
				+ ", shareUrlTemplet='" + shareUrlTemplet + '\''
				+ ", courseUrlTemplet='" + courseUrlTemplet + '\''
				+ ", wsdkMode=" + wsdkMode + '}';
	}
}
