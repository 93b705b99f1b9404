package com.yy.android.yyedu.course.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yy.android.yyedu.course.Drawable2;
import com.yy.android.yyedu.course.controller.ChannelVideoController;

/**
 * The mic button of the class screen, showing the student's speaking state: may raise the hand,
 * hand raised, mic on, mic off, mic closed by the teacher, or no mic at all.
 */
public class MicImageView extends ImageView {

	private ChannelVideoController videoController;
	private long uid;

	public MicImageView(Context context) {
		super(context);
	}

	public MicImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The user may raise the hand. */
	public void preHandup() {
		setImageResource(Drawable2.btn_hand_up);
	}

	/** The user's hand is raised. */
	public void Handup() {
		setImageResource(Drawable2.btn_has_hand_up);
	}

	/** The user speaks: the mic is open on the class's audio. */
	public void turnonMic(ChannelVideoController videoController, long uid) {
		this.videoController = videoController;
		this.uid = uid;
		setImageResource(Drawable2.btn_on_mic);
	}

	public void turnoffMic() {
		videoController = null;
		setImageResource(Drawable2.btn_off_mic);
	}

	public void turnoffMicByTeacher() {
		videoController = null;
		setImageResource(Drawable2.teacher_close_mic);
	}

	/** The user has no part in speaking now. */
	public void setStop() {
		videoController = null;
		setImageResource(Drawable2.btn_no_mic);
	}

	public void releaseBitmap() {
		setImageDrawable(null);
	}

	/** The width of the button pictures, which the screen sizes this view by. */
	public int getPictureWidth() {
		Drawable picture = getResources().getDrawable(Drawable2.btn_on_mic);
		return picture.getIntrinsicWidth();
	}
}
