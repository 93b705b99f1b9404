package com.yy.android.whiteboard.view;

class AnimationView$1 implements Runnable {

	final AnimationView animationView;

	AnimationView$1(AnimationView animationView) {
		this.animationView = animationView;
	}

	/**
	 * Posted runnable; each run asks the owning view to send a cursor request.
	 */
	@Override
	public void run() {
		this.animationView.sendCursorReq();
	}
}
