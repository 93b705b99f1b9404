/*
 * Holds one page of promotions with a total count and a result code, as a mutable bean whose
 * getters and setters read and write the fields directly, with no checks.
 */
package com.yy.android.yyedu.data.res;

import com.yy.android.yyedu.data.Promotion;

import java.util.List;

public class AppPromotionRes {
	// 推广列表
	private List<Promotion> promList;
	// 数据总条数
	private int totalCnt;
	// 错误码
	private int rc;

	public List<Promotion> getPromList() {
		return promList;
	}

	public void setPromList(List<Promotion> promList) {
		this.promList = promList;
	}

	public int getTotalCnt() {
		return totalCnt;
	}

	public void setTotalCnt(int totalCnt) {
		this.totalCnt = totalCnt;
	}

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	/**
	 * A null list prints as "null" instead of throwing.
	 */
	@Override
	public String toString() {
		return "AppPromotionRes{" + "promList=" + promList + ", totalCnt="
				+ totalCnt + ", rc=" + rc + '}';
	}
}
