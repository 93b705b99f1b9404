/*
 * Tracks the download of a group of files, keyed by URL, and rolls their states into one total
 * progress and one total state. setState inserts or updates a file's entry and then recomputes
 * both totals from the whole list. totalProgress is the integer mean of the per-file progress
 * values. totalState is fail if any file failed, success if every file succeeded, and downloading
 * otherwise. The plain setters overwrite the totals or the list directly, without that roll-up.
 */
package com.yy.android.yyedu.bean;

import com.yy.android.yyedu.bean.enums.FileStateEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemState implements Serializable {
	private static final long serialVersionUID = 2570737965783821140L;
	private long itemId;
	private int totalProgress;
	private FileStateEnum totalState;
	
	private List<FileState> fileStateList;	

	/**
	 * The list is created on first use. Entries are matched with url.equals, so a null url throws
	 * NullPointerException once the list has entries. If several entries share a URL, every one of
	 * them is updated.
	 */
	public void setState(String url, int progress,FileStateEnum state) {
		if (fileStateList == null) {
			fileStateList = new ArrayList<FileState>();
		}
		boolean exceptionFlag = false;
		int finishCount = 0;
		int totalProgressCount = 0;
		boolean addedFlag = false;
		for (FileState fileState : fileStateList) {
			if (url.equals(fileState.getUrl())) {
				addedFlag = true;
				fileState.setProgress(progress);
				fileState.setState(state);
			}
		}
		if (!addedFlag) {
			FileState fileState = new FileState();
			fileState.setUrl(url);
			fileState.setProgress(progress);
			fileState.setState(state);
			fileStateList.add(fileState);
		}
		for (FileState fileState : fileStateList) {
			totalProgressCount += fileState.getProgress();
			if (fileState.getState() == FileStateEnum.DOWNLOADFAIL) {
				exceptionFlag = true;								
			} else if (fileState.getState() == FileStateEnum.DOWNLOADSUCCESS) {
				finishCount++;
			}
		}	
		// Integer division truncates: progress values 100, 50 and 0 give 150/3 = 50, and 100 with
		// 33 gives 66. The list cannot be empty here, because an entry was just found or added.
		this.setTotalProgress(totalProgressCount/fileStateList.size());
		// A failure outranks completion: a single DOWNLOADFAIL among successes makes the total
		// DOWNLOADFAIL.
		if (exceptionFlag) {
			this.setTotalState(FileStateEnum.DOWNLOADFAIL);
		} else {
			// Any other per-file state, including null, counts as unfinished and keeps the total
			// at DOWNLOADING.
			if (finishCount == fileStateList.size()) {
				this.setTotalState(FileStateEnum.DOWNLOADSUCCESS);						
			} else {
				this.setTotalState(FileStateEnum.DOWNLOADING);
			}				
		}		
	}
	
	public long getItemId() {
		return itemId;
	}

	public void setItemId(long itemId) {
		this.itemId = itemId;
	}

	public int getTotalProgress() {
		return totalProgress;
	}

	public void setTotalProgress(int totalProgress) {
		this.totalProgress = totalProgress;
	}

	public List<FileState> getFileStateList() {
		return fileStateList;
	}

	public void setFileStateList(List<FileState> fileStateList) {
		this.fileStateList = fileStateList;
	}

	@Override
	public String toString() {
		return "ItemState [itemId=" + itemId + ", totalProgress="
				+ totalProgress + ", totalState=" + totalState
				+ ", fileStateList=" + fileStateList + "]";
	}

	public FileStateEnum getTotalState() {
		return totalState;
	}

	public void setTotalState(FileStateEnum totalState) {
		this.totalState = totalState;
	}	
}
