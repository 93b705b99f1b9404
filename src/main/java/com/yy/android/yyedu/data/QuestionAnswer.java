/*
 * Serializable answer block holding three lists: stem material and standard answer material as
 * TypeContent, and Answer entries for the analysis. Each setter stores the list reference it
 * receives, and toString prints all three lists in field order.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;
import java.util.List;

public class QuestionAnswer implements Serializable{

	private static final long serialVersionUID = 957303854721981214L;
	
	private List<TypeContent> material; 	/*题干，见typeContent说明*/
	private List<TypeContent> standardMaterial; /*标准答案 */
	private List<Answer> answerList; 	 /*答案解析，见Answer说明*/

	
	public List<TypeContent> getMaterial() {
		return material;
	}
	public void setMaterial(List<TypeContent> material) {
		this.material = material;
	}
	
	
	public List<Answer> getAnswerList() {
		return answerList;
	}
	public void setAnswerList(List<Answer> answerList) {
		this.answerList = answerList;
	}

	
	
	@Override
	public String toString() {
		return "QuestionAnswer [material=" + material + ", standardMaterial="
				+ standardMaterial + ", answerList=" + answerList + "]";
	}
	/**
	 * These accessors sit after toString, but toString reads the field directly, so their position
	 * changes nothing.
	 */
	public List<TypeContent> getStandardMaterial() {
		return standardMaterial;
	}
	public void setStandardMaterial(List<TypeContent> standardMaterial) {
		this.standardMaterial = standardMaterial;
	}
	

	
	
	
}
