/*
 * Serializable record for a single question: its own id and the id of the assignment it belongs
 * to, title and description text, a list of TypeContent attachments, a list of ItemGroup entries
 * and a QuestionAnswer. Every setter stores its argument as given, so lists and the answer object
 * stay shared with whoever passed them, and each reference field stays null until it is set.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;
import java.util.List;

public class ProtoItemDetail implements Serializable {

	private static final long serialVersionUID = 6617953028735249743L;

	private long itemId;   /* 题目ID */
	private long assignmentId;   /* 作业ID */
	private String description;   /* 题目描述 */
	private String title;   /* 题目标题 */
	/* 参考资料，见typeContent说明 */
	private List<TypeContent> attachments;     
	private List<ItemGroup> itemGroup;  
	private QuestionAnswer answer;   

	public long getItemId() {
		return itemId;
	}
	public void setItemId(long itemId) {
		this.itemId = itemId;
	}
	public long getAssignmentId() {
		return assignmentId;
	}
	public void setAssignmentId(long assignmentId) {
		this.assignmentId = assignmentId;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public List<TypeContent> getAttachments() {
		return attachments;
	}
	public void setAttachments(List<TypeContent> attachments) {
		this.attachments = attachments;
	}
	public List<ItemGroup> getItemGroup() {
		return itemGroup;
	}
	public void setItemGroup(List<ItemGroup> itemGroup) {
		this.itemGroup = itemGroup;
	}
	public QuestionAnswer getAnswer() {
		return answer;
	}
	public void setAnswer(QuestionAnswer answer) {
		this.answer = answer;
	}
	
	
	/**
	 * Nested lists and the answer are appended through their own toString, so output depth follows
	 * QuestionAnswer and the list element types, and a null member prints as null.
	 */
	@Override
	public String toString() {
		return "ProtoItemDetail [itemId=" + itemId + ", assignmentId="
				+ assignmentId + ", description=" + description + ", title="
				+ title + ", attachments=" + attachments + ", itemGroup="
				+ itemGroup + ", answer=" + answer + "]";
	}
	
	
	
}
