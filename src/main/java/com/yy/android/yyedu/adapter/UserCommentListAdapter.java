/*
 * Shows a single row with the teacher's explanation for an assignment evaluation. The title uses
 * the lesson name of the assignment found in YYEduLruCache by the evaluation's assignment id. The
 * body text and the voice player are filled from the evaluation's explain entries. updateDate
 * swaps in a new evaluation and updateFile only redraws.
 */
package com.yy.android.yyedu.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.cache.LruFileCacheKey;
import com.yy.android.yyedu.cache.YYEduLruCache;
import com.yy.android.yyedu.data.ProtoAssignment;
import com.yy.android.yyedu.data.ProtoEvaluate;
import com.yy.android.yyedu.data.TypeContent;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.widget.MyPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserCommentListAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	
	/**
	 * Starts as an empty list. The constructor replaces it with the evaluation's explain list,
	 * which may be null, and getView handles that case.
	 */
	private List<TypeContent> explains = new ArrayList<TypeContent>();
	
	private ProtoEvaluate evaluate;	
	
	private Context context ;

	public UserCommentListAdapter(Context context,ProtoEvaluate evaluate) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.evaluate=evaluate;
		if(evaluate!=null)
			this.explains=evaluate.getExplain();
	}

	@Override
	public int getCount() {
		// The list always has exactly one row, and getItem and getItemId carry no data.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is ignored and a new view is inflated on each call, so styling set below
		// never carries over between redraws.
		if (position == 0) {
			ItemHolder holder = new ItemHolder();
			convertView = inflater.inflate(
					LayoutIds.layout_user_comment1, null);

			holder.player = (MyPlayer) convertView
					.findViewById(ViewIds.voice_player);
			holder.titleView = (TextView) convertView
					.findViewById(ViewIds.answer_teacher_comment);
			holder.countView = (TextView) convertView
					.findViewById(ViewIds.title);
			holder.player.setVisibility(View.GONE);

			if(evaluate!=null)
			{
				long assignmentId = evaluate.getAssignmentId();
				LruFileCacheKey assignmentKey = YYEduLruCache.getLruFileCacheKey(assignmentId, AppPathHelper.getJsonPath("ProtoAssignment", assignmentId));
				// The assignment may be absent from the cache, in which case the title is the
				// generic text without a lesson name.
				ProtoAssignment assignment = (ProtoAssignment)YYEduLruCache.instance().getAssignmentCache().get(assignmentKey);	

				String correctTitle=assignment==null?"作业答疑解难":assignment.getLessonName()+"作业答疑解难"; 
				holder.countView.setText(correctTitle);	
				
				// Entries are scanned in order. Type 1 supplies the text, so when several type 1
				// entries exist the last one wins. Type 3 is treated as an audio file name, and
				// other types are skipped.
				String str="";
				if (explains != null) {
					for (TypeContent type : explains) {
						if (type.getType() == 1) {
							str= type.getContent();
							
						}
						else if (type.getType() == 3) {
							holder.player.setVisibility(View.VISIBLE);
							
							String filePath = AppPathHelper.getPathForName(3, type.getContent());
							if (filePath != null) {
								// A missing file only raises an error dialog; the player is still
								// shown and given the path.
								if (!FileUtils2.isFileExists(filePath)) {
									showTipsDialog("错误", "文件 " + filePath + "不存在, 加载音频失败, 请稍候重试");
								}
								holder.player.setVisibility(View.VISIBLE);
								
								try {
									holder.player.setPlayFile(filePath);
								} catch (IllegalArgumentException e) {
									Logger2.error(this, e);
								} catch (IllegalStateException e) {
									Logger2.error(this, e);
								} catch (IOException e) {
									Logger2.error(this, e);
								}
							} else {
								holder.player.setVisibility(View.GONE);
							}
							try {
								holder.player.setPlayFile("");
							} catch (IllegalArgumentException e) {
								Logger2.error(this, e);
							} catch (IllegalStateException e) {
								Logger2.error(this, e);
							} catch (IOException e) {
								Logger2.error(this, e);
							}
						}
					}	
				} else {
					
					holder.player.setVisibility(View.GONE);
				}
				// When no non-empty type 1 text was found, a placeholder is shown in dark gray and
				// centered.
				if(StringUtils2.isEmpty(str))
				{
					str="温馨提示:本题暂时没有错题解析";
					holder.titleView.setTextColor(convertView.getResources().getColor(ColorResourceIds.darkgray));
					holder.titleView.setGravity(Gravity.CENTER_HORIZONTAL);
				}
				holder.titleView.setText(str);
			}			
		}
		return convertView;
	}

	/**
	 * show tips
	 * 
	 * @param titleString
	 * @param msgString
	 */
	public void showTipsDialog(String titleString, String msgString) {
		// AlertDialog needs a context that can host a window, such as an Activity. The single
		// neutral button just closes the dialog.
		new AlertDialog.Builder(context)
				.setTitle(titleString)
				.setMessage(msgString)
				.setNeutralButton("确定", null)
				.create().show();
	}
	
	/**
	 * evaluate must not be null. explains is replaced only when the new list is non-null, so a
	 * null list keeps the previous entries.
	 */
	public void updateDate(ProtoEvaluate evaluate)
	{
		this.evaluate=evaluate;
		if(evaluate.getExplain()!=null)
		{
			this.explains=evaluate.getExplain();
		}
		this.notifyDataSetChanged();
	}
	
	public void updateFile()
	{
		// Redraws without changing data. Because getView rebuilds the row, the cache lookup and
		// file checks run again.
		this.notifyDataSetChanged();
	}
}
