package com.duowan.mobile.mediaproxy;

/**
 * A view that shows one video stream: YVideoView (a SurfaceView) or glvideo.YGLVideoView (GL).
 */
public interface YSpVideoView {
	enum ScaleMode {
		FillParent, AspectFit, ClipToBounds
	}

	enum ViewType {
		SFView, GLView
	}

	ViewType getViewType();

	boolean setScaleMode(ScaleMode scaleMode);

	ScaleMode getScaleMode();

	void setPlayListner(PlayNotify.PlayListner listener);

	void linkToStream(long groupId, long streamId);

	void unLinkFromStream(long groupId, long streamId);

	void release();

	void onResume();

	void onPause();

	void setVisibility(int visibility);
}
