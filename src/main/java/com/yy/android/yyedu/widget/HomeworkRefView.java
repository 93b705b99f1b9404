/*
 * Shows a homework reference title with an optional collapsible answer section below it, which
 * holds text, a voice clip or a grid of pictures. The whole view stays hidden until a non-null
 * reference arrives. Data enters through setRefAndProtoItemDetail, setRefAndAnswer or
 * setRefAndTypeContents, each narrowing to the next, and ends in setupHomeworkAnswer. Picture
 * paths collect in mHomeworkPics, which the grid adapter reads directly. Title and picture clicks
 * go to the registered listener.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.data.HomeworkRef;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.QuestionAnswer;
import com.yy.android.yyedu.data.TypeContent;
import com.yy.android.yyedu.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeworkRefView extends FrameLayout {
	/**
	 * Toggled by the expand button and forced to true whenever non-empty answer contents are set.
	 */
	boolean mHomeworkExpended = false; // 作业解答是否展开
	/**
	 * Read live by HomeworkPicAdapter through its owner reference, so the grid always reflects
	 * this list's current contents.
	 */
	ArrayList<String> mHomeworkPics = new ArrayList<String>(0); // 作业解答图片
	ImageButton mHomeworkExpendBtn; // 作业解答展开/收拢
	private TextView mHomeworkTitleTv;
	private VoicePlayer mHomeworkVoice;
	private TextView mHomeworkContentTv;
	private MyGridView mHomeworkGridView;
	private HomeworkPicAdapter mAdapter;
	View mHomeworkBottom;
	HomeworkRef mRef;
	HomeworkRefView.OnHomeworkRefClickListener mListener = null;

	public HomeworkRefView(Context context) {
		this(context, null);
	}

	public HomeworkRefView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomeworkRefView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		addView(inflater.inflate(R.layout.homework_ref_layout, null));
		
		mHomeworkExpendBtn = (ImageButton) findViewById(R.id.homework_ref_btn_expend);
		mHomeworkTitleTv = (TextView) findViewById(R.id.homework_ref_tv_title);
		mHomeworkTitleTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener registered, title clicks are ignored.
				if (mListener!=null) {
					mListener.onTitleClick(HomeworkRefView.this, mRef);
				}
			}
		});
		mHomeworkVoice = (VoicePlayer) findViewById(R.id.homework_ref_voiceplayer);
		mHomeworkVoice.setVisibility(View.GONE);

		mHomeworkContentTv = (TextView) findViewById(R.id.homework_ref_tv_content);
		mHomeworkContentTv.setVisibility(View.GONE);

		mHomeworkGridView = (MyGridView) findViewById(R.id.homework_ref_gv_pics);
		mHomeworkGridView.setVisibility(View.GONE);
		mHomeworkGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (mListener!=null) {
					// The listener receives a copy, so changes it makes to the list cannot alter
					// what the grid shows.
					ArrayList<String> lst=new ArrayList<String>(mHomeworkPics.size());
					lst.addAll(mHomeworkPics);
					mListener.onImageItemClick(HomeworkRefView.this, lst, position);
				}
			}
		});

		mHomeworkBottom = findViewById(R.id.homework_ref_bottom);

		mHomeworkExpendBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each press flips the state, and the arrow icon points up while the section is
				// open and down while it is closed.
				mHomeworkExpended = !mHomeworkExpended;
				mHomeworkBottom.setVisibility(mHomeworkExpended ? View.VISIBLE
						: View.GONE);
				mHomeworkExpendBtn
						.setBackgroundResource(mHomeworkExpended ? R.drawable.ic_arrow_homework_up
								: R.drawable.ic_arrow_homework_down);
			}
		});
		// The button, the answer section and the view itself start hidden, so an empty reference
		// never takes up space.
		mHomeworkExpendBtn.setVisibility(View.GONE);
		mHomeworkBottom.setVisibility(View.GONE);
		setVisibility(View.GONE);
	}

	public void setOnHomeworkRefClickListener(HomeworkRefView.OnHomeworkRefClickListener listener) {
		mListener = listener;
	}
	
	public void setRefAndAnswer(HomeworkRef ref, QuestionAnswer answer) {
		List<TypeContent> typeContents = null;
		if (answer!=null)
			typeContents = answer.getMaterial();
		setRefAndTypeContents(ref, typeContents);
	}
	
	/**
	 * A null ref clears mRef and keeps both the title text and the view's visibility as they were,
	 * so a view that is already shown stays shown.
	 */
	public void setRefAndTypeContents(HomeworkRef ref, List<TypeContent> typeContents) {
		if (ref!=null)
			setVisibility(View.VISIBLE);
		mRef = ref;
		if (ref!=null)
			mHomeworkTitleTv.setText(getResources().getString(R.string.ref, ref.getTitle()));
		setupHomeworkAnswer(typeContents);
	}
	
	private void setupHomeworkAnswer(List<TypeContent> typeContents) {
		// A null or empty list leaves every answer widget as it was, including a still-hidden
		// expand button.
		if (typeContents != null && !typeContents.isEmpty()) {
			// New content opens the section at once, and the icon is set to match because the
			// click handler is not involved.
			mHomeworkExpended = true;
			mHomeworkExpendBtn
					.setBackgroundResource(mHomeworkExpended ? R.drawable.ic_arrow_homework_up
							: R.drawable.ic_arrow_homework_down);
			int count = typeContents.size();
			// A single item is shown according to its type: 1 is text, 3 is voice and 2 is a
			// picture. Any other type shows nothing but still reveals the button and section.
			if (count == 1) {
				TypeContent tc = typeContents.get(0);
				int type = tc.getType();
				if (type == 1) { // text
					mHomeworkContentTv.setVisibility(View.VISIBLE);
					mHomeworkContentTv.setText(tc.getContent());
				} else if (type == 3) { // voice
					mHomeworkVoice.setVisibility(View.VISIBLE);
					// A failed setDataSource only prints the stack trace, and the voice player
					// stays visible.
					try {
						mHomeworkVoice.setDataSource(tc.getContent());
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else if (type == 2) { // picture
					mHomeworkPics.clear();
					setupHomeworkPicsData(tc);
				}
			} else {
				// With two or more items, every item's content is treated as a picture path
				// whatever its type, so [text, picture, picture] gives three grid cells.
				mHomeworkPics.clear();
				for (int i = 0; i < count; i++) {
					setupHomeworkPicsData(typeContents.get(i));
				}
			}
			mHomeworkExpendBtn.setVisibility(View.VISIBLE);
			mHomeworkBottom.setVisibility(View.VISIBLE);
		}
	}

	private void setupHomeworkPicsData(TypeContent typeContent) {
		String path = typeContent.getContent();
		LogUtils.debug(this, "Homework pic path: %s ", path);
		mHomeworkPics.add(path);
		mHomeworkGridView.setVisibility(View.VISIBLE);
		// One adapter is created per view and reused. Calling setAdapter again after each add
		// makes the grid re-read the list.
		if (mAdapter == null) {
			mAdapter = new HomeworkPicAdapter(this);
		}
		mHomeworkGridView.setAdapter(mAdapter);
	}
	
	public void setRefAndProtoItemDetail(HomeworkRef ref, ProtoItemDetail detail) {
		QuestionAnswer a = null;
		if (detail!=null)
			a = detail.getAnswer();
		setRefAndAnswer(ref, a);
	}
	
	/**
	 * Declared static, so it holds an explicit owner reference to read the picture list and
	 * context.
	 */
	static class HomeworkPicAdapter extends BaseAdapter {

		final HomeworkRefView owner;

		HomeworkPicAdapter(HomeworkRefView ref) {
			this.owner = ref;
		}

		@Override
		public int getCount() {
			return owner.mHomeworkPics.size();
		}

		@Override
		public Object getItem(int position) {
			return owner.mHomeworkPics.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, because the paths carry no ids of their own.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A new row is inflated only when there is no recycled view, and a recycled row reuses
			// the holder stored in its tag.
			if (convertView == null) {
				holder = new ViewHolder(this);
				convertView = LayoutInflater.from(owner.getContext()).inflate(
						R.layout.topic_homework_pic_item, null);
				holder.mAsyncImageView = (AsyncImageView) convertView
						.findViewById(R.id.topic_homework_pic_item_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			String imageUrl = owner.mHomeworkPics.get(position);
			// The AsyncImageView is given the stored path as its URL for each bind, whether the
			// row is new or recycled.
			holder.mAsyncImageView.setUrl(imageUrl);
			return convertView;
		}

		static class ViewHolder {
			final HomeworkPicAdapter owner;
			AsyncImageView mAsyncImageView;

			ViewHolder(HomeworkPicAdapter adapter) {
				this.owner = adapter;
			}
		}
	}
	
	public static interface OnHomeworkRefClickListener {
		public void onTitleClick(HomeworkRefView view, HomeworkRef ref);
		
		/**
		 * 点击图片
		 * @param allPics 所有图片
		 * @param position 图片位置（0开始）
		 */
		public void onImageItemClick(HomeworkRefView view, ArrayList<String> allPics, int position);
	}
}
