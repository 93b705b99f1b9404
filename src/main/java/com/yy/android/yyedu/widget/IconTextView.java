/*
 * TextView that draws bracketed markers in its text, such as "[ding]" or "[hz_teacher]", as inline
 * drawable icons. setSpanText wraps the text in a SpannableString, can colour a title range, and
 * then runs one regex for each marker type enabled in the spanType bit mask read from XML. Each
 * match is looked up in the static map from marker to drawable name and resolved to a resource id
 * by name. It is then covered by an IconSpan, which scales the drawable to the text size and
 * shifts it vertically when drawn.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yy.android.yyedu.ViewStyleables;
import com.yy.android.yyedu.util.DensityUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IconTextView extends TextView {
    
	private static final String LOG_TAG = IconTextView.class.getSimpleName();
	/**
	 * Maps each marker to a drawable name that is resolved at runtime; a marker missing here stays
	 * plain text.
	 */
	private	static HashMap<String, String> sSpanMap = new HashMap<String, String>(8);
	public static final String MARK_DING = "[ding]";
	public static final String MARK_JING = "[jing]";
	public static final String MARK_IMAGE = "[image]";
	public static final String MARK_DINGJING = "[dingjing]";
	public static final String MARK_HZ_TEACHER = "[hz_teacher]";
	public static final String MARK_HZ_ASSISTANT = "[hz_assistant]";
	
	/**
	 * Bit flags for the spanType attribute: a value of 6 (DING | IMAGE) enables [ding] and [image]
	 * but not [jing]; SPANTYPE_JING works out to 1.
	 */
	private static final int ALL = 0xf;
	private static final int SPANTYPE_NONE = 0;
	private static final int SPANTYPE_JING = 0x1 & ALL;
	private static final int SPANTYPE_DING = 0x1 << 1;
	private static final int SPANTYPE_IMAGE = 0x1 << 2;
	private static final int SPANTYPE_HZ = 0x1 << 3;
	
	static {
		sSpanMap.put(MARK_DING, "ic_span_ding");
		sSpanMap.put(MARK_JING, "ic_span_jing");
		sSpanMap.put(MARK_DINGJING, "ic_span_dingjing");
		sSpanMap.put(MARK_IMAGE, "ic_span_image");
		sSpanMap.put(MARK_HZ_TEACHER, "ic_span_hz_teacher");
		sSpanMap.put(MARK_HZ_ASSISTANT, "ic_span_hz_assistant");
	}
	
	private int mSpanType = SPANTYPE_NONE;
	
	public IconTextView(Context context) {
		this(context, null);
	}
	
	public IconTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IconTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray ta = context.obtainStyledAttributes(attrs, ViewStyleables.IconTextView);
		// The default of no flags means only [dingjing] markers become icons.
		mSpanType = ta.getInt(ViewStyleables.IconTextView_spanType, SPANTYPE_NONE);
		ta.recycle();
		setLineSpacing(12f, 1.2f);
	}

	
	
	/**
	 * Each marker starts with "[", which a regex would read as a character class, so a backslash
	 * is added; the closing "]" is literal on its own. Because "\[ding]" needs "]" right after
	 * "ding", it does not match inside "[dingjing]".
	 */
	private static final Pattern JING_PATTERN = Pattern.compile("\\" + MARK_JING);
	private static final Pattern DING_PATTERN = Pattern.compile("\\" + MARK_DING);
	private static final Pattern DINGJING_PATTERN = Pattern.compile("\\" + MARK_DINGJING);
	private static final Pattern IMAGE_PATTERN = Pattern.compile("\\" + MARK_IMAGE);
	/**
	 * Matches "[hz_", lowercase letters and "]", so any [hz_...] text matches, but only markers
	 * present in sSpanMap get an icon.
	 */
	private static final Pattern HZ_PATTERN = Pattern.compile("\\" + "[hz_[a-z]+]");
	
	public void setSpanText(CharSequence text) {
		// text must not be null, since toString runs before the emptiness check.
		setSpanText(text.toString(), false);
	}
	
	
	/**
	 * 把“[ding]我是消息文字”中的[ding]标记替换成一个图片，显示成：[我]我是消息文字
	 * @param text
	 */
	public void setSpanText(String text, boolean titleColor) {
	    // Empty or null text clears the view instead of building an empty span.
	    if (TextUtils.isEmpty(text)) {
	    	setText(null);
	    	return ;
	    }
		SpannableString sp = new SpannableString(text);
		int colonIndex = text.indexOf("：");
		// With titleColor, the characters from index 2 up to the first full-width colon turn
		// green. For "ab张三：你好" the colon is at 4, so indices 2 and 3 are coloured. Requiring an
		// index above 2 keeps the range non-empty.
		if (titleColor && colonIndex > 2) {
			sp.setSpan(new ForegroundColorSpan(0xff1cbf62), 2,  colonIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// [dingjing] is handled whatever mSpanType holds, and its type NONE means IconSpan applies
		// no horizontal offset.
		matchIconSpan(sp, DINGJING_PATTERN.matcher(text), SPANTYPE_NONE);
		if ((mSpanType & SPANTYPE_JING) != SPANTYPE_NONE)
			matchIconSpan(sp, JING_PATTERN.matcher(text), SPANTYPE_JING);
		if ((mSpanType & SPANTYPE_DING) != SPANTYPE_NONE)
			matchIconSpan(sp, DING_PATTERN.matcher(text), SPANTYPE_DING);
		if ((mSpanType & SPANTYPE_IMAGE) != SPANTYPE_NONE)
			matchIconSpan(sp, IMAGE_PATTERN.matcher(text), SPANTYPE_IMAGE);
		if ((mSpanType & SPANTYPE_HZ) != SPANTYPE_NONE)
			matchIconSpan(sp, HZ_PATTERN.matcher(text), SPANTYPE_HZ);
		this.setText(sp);
	}

	private void matchIconSpan(SpannableString sp, Matcher matcher, int type) {
		int start, end;
		// Each match gets its own span over exactly the marker characters, so the icon is drawn in
		// place of the marker text.
		while (matcher.find()) {
		    start = matcher.start();
		    end = matcher.end();
		    String drawableName = getIconDrawableName(matcher.group());
		    if (!TextUtils.isEmpty(drawableName)) {
		    	// The lookup is by name in the app package; an id of 0 means no such drawable, and
		    	// the marker stays as text.
		    	int id = getResources().getIdentifier(drawableName, "drawable", getContext().getPackageName());
		    	if (id > 0)
		    		sp.setSpan(new IconSpan(getContext(), id, ImageSpan.ALIGN_BASELINE, getTextSize(), type), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		    }
		}
	}
	
	private String getIconDrawableName(String mark) {
	    return sSpanMap.get(mark);
	}
	
	/**
	 * Image span that keeps the text size and the marker type, so the drawable can be scaled and
	 * shifted in getDrawable and draw.
	 */
	class IconSpan extends ImageSpan {
		private float mTextSize;
		private int mSpanType;
		public IconSpan(Drawable b, int verticalAlignment, float textSize, int spanType) {
			super(b, verticalAlignment);
			mTextSize = textSize;
			mSpanType = spanType;
		}

		public IconSpan(Context context, int resourceId,  int verticalAlignment, float textSize, int spanType) {
			super(context, resourceId, verticalAlignment);
			mTextSize = textSize;
			mSpanType = spanType;
		}

		@Override
		public Drawable getDrawable() {
			Drawable d = super.getDrawable();
			int offset = 0;
			if (mSpanType == SPANTYPE_HZ)
				offset += 10;
			
			// Scales the intrinsic size by textSize/16, so a 40×40 icon at 24px text becomes
			// 60×60. HZ icons move 10 pixels right, with both bounds shifted to keep the width.
			d.setBounds(offset, 0, (int)(d.getIntrinsicWidth() * (mTextSize / 16.0) + offset), (int)(d.getIntrinsicHeight() * (mTextSize / 16.0)));
			return d;
		}
		
		@Override
		public void draw(Canvas canvas, CharSequence text, int start, int end,
				float x, int top, int y, int bottom, Paint paint) {
			Drawable b = getDrawable();
			canvas.save();
			// Starts with the icon's bottom 5dp above the bottom of the line.
			int transY = bottom - b.getBounds().bottom - DensityUtils.dpToPx(5);
	        // For baseline alignment it moves up by the font descent, but only if the text
	        // contains a letter or digit anywhere; text made only of symbols or markers skips
	        // this.
	        if (mVerticalAlignment == ALIGN_BASELINE) {
	            int len = text.length();
	            if (len > 0) {
	            	for (int i = 0; i < len; i++) {
	            		if (Character.isLetterOrDigit(text.charAt(i))) {
	            			transY -= paint.getFontMetricsInt().descent;
	            			break;
	            		}
	            	}
	            }
	        }
	        canvas.translate(x, transY);
			b.draw(canvas);
			canvas.restore();
		}
	}
	
	/**
	 * 获取角色标记字符串
	 * @param role 角色
	 * @return 对应的标记，没有时为空字符串
	 */
	public static String getRoleSpanMark(int role) {
		// Role 4 gives the teacher marker and 1 the assistant marker; any other role returns "",
		// which adds nothing when concatenated.
		switch (role) {
		case 4:
			return MARK_HZ_TEACHER;
		case 1:
			return MARK_HZ_ASSISTANT;
		default:
			return "";
		} 
	}
	
	public int getFontHeight(float fontSize) {
		Paint paint = new Paint();
		paint.setTextSize(fontSize);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Distance from ascent to descent, rounded up, plus 2 pixels; a fresh Paint is used, so
		// only the size is taken into account, not this view's typeface.
		return (int)Math.ceil(fm.descent - fm.ascent)+2;
	}
}
