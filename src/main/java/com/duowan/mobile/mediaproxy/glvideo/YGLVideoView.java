/*
 * A GLSurfaceView that draws a media stream with an OpenGL ES 2.0 renderer (GLVideoRender) and
 * passes stream linking, scale mode and frame-buffer access on to it. The PlayNotify made in init
 * is shared with the renderer; this view signals it on link, unlink and release, then drops it
 * after release, so later setPlayListner calls do nothing.
 */
package com.duowan.mobile.mediaproxy.glvideo;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.duowan.mobile.mediaproxy.PlayNotify;
import com.duowan.mobile.mediaproxy.RenderFrameBuffer;
import com.duowan.mobile.mediaproxy.YSpVideoView;
import com.duowan.mobile.mediaproxy.glvideo.render.soft.GLVideoRender;

public class YGLVideoView extends GLSurfaceView implements YSpVideoView {
	private GLVideoRender mVideoRender;
	PlayNotify playNotify ;

	public YGLVideoView(Context context) {
		super(context);
		init(true);
	}

	public YGLVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(true);
	}

	/**
	 * neon goes to the renderer; the other constructors always pass true.
	 */
	public YGLVideoView(Context context, boolean neon) {
		super(context);
		init(neon);
	}

	@Override
	public void linkToStream(long UnionSid, long streamIndex) {
		mVideoRender.linkToStream(UnionSid, streamIndex);
		// Linking reports EndPlay(false), while unLinkFromStream reports EndPlay(true).
		if (playNotify != null) {
			playNotify.EndPlay(false);
		}
	}

	@Override
	public void unLinkFromStream(long UnionSid, long streamIndex) {
		mVideoRender.unLinkFromStream(UnionSid, streamIndex);
		if (playNotify != null) {
			playNotify.EndPlay(true);
		}
	}

	@Override
	public void release() {
		mVideoRender.release();
		if (playNotify != null) {
			playNotify.Release();
			playNotify = null;
		}
	}

	@Override
	public YSpVideoView.ViewType getViewType() {
		return YSpVideoView.ViewType.GLView;
	}

	@Override
	public boolean setScaleMode(YSpVideoView.ScaleMode mode) {
		return mVideoRender.setScaleMode(mode);
	}

	@Override
	public YSpVideoView.ScaleMode getScaleMode() {
		return mVideoRender.getScaleMode();
	}

	@Override
	public void setPlayListner(PlayNotify.PlayListner listner) {
		if (playNotify != null) {
			playNotify.setPlayListner(listner);
		}
	}

	private void init(boolean neon) {
		// GLSurfaceView accepts the client version only before a renderer is attached, so this
		// must come before setRenderer.
		setEGLContextClientVersion(2);
		playNotify = new PlayNotify();
		playNotify.Init();
		mVideoRender = new GLVideoRender(playNotify, neon);
		setRenderer(mVideoRender);
	}
	
	public RenderFrameBuffer getRenderFrameBuffer() {
		return mVideoRender != null ? mVideoRender.getRenderFrameBuffer() : null;
	}
}
