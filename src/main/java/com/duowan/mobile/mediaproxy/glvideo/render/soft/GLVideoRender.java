/*
 * Implements the GL callbacks for one video view. onDrawFrame clears the surface and asks the
 * RenderFrameBuffer to render; only when that returns true does it call PlayNotify.DrawNotify,
 * which drives the start, pause and resume callbacks. Link and unlink calls go to the buffer;
 * release nulls it, and after that linking and drawing skip it.
 */
package com.duowan.mobile.mediaproxy.glvideo.render.soft;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.duowan.mobile.mediaproxy.PlayNotify;
import com.duowan.mobile.mediaproxy.RenderFrameBuffer;
import com.duowan.mobile.mediaproxy.YSpVideoView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The renderer of a YGLVideoView: its RenderFrameBuffer is linked to the shown stream, and each
 * frame the buffer renders is reported to the PlayNotify. The view is cleared to black.
 */
public class GLVideoRender implements GLSurfaceView.Renderer {
	private final PlayNotify playNotify;
	private final boolean neon;
	private RenderFrameBuffer renderFrameBuffer;
	private YSpVideoView.ScaleMode scaleMode = YSpVideoView.ScaleMode.AspectFit;

	public GLVideoRender(PlayNotify playNotify, boolean neon) {
		this.playNotify = playNotify;
		this.neon = neon;
		this.renderFrameBuffer = new RenderFrameBuffer(true);
	}

	public RenderFrameBuffer getRenderFrameBuffer() {
		return renderFrameBuffer;
	}

	public void linkToStream(long groupId, long streamId) {
		if (renderFrameBuffer != null) {
			renderFrameBuffer.linkToStream(groupId, streamId);
		}
	}

	public void unLinkFromStream(long groupId, long streamId) {
		if (renderFrameBuffer != null) {
			renderFrameBuffer.unLinkFromStream(groupId, streamId);
		}
	}

	public void release() {
		if (renderFrameBuffer != null) {
			renderFrameBuffer.release();
			renderFrameBuffer = null;
		}
	}

	public boolean setScaleMode(YSpVideoView.ScaleMode mode) {
		scaleMode = mode;
		return true;
	}

	public YSpVideoView.ScaleMode getScaleMode() {
		return scaleMode;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GLES20.glClearColor(0f, 0f, 0f, 1f);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// The viewport covers the whole surface and is reset on each size change.
		GLES20.glViewport(0, 0, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		// A local copy, so a release on another thread between the null check and render can't
		// null it mid-use.
		RenderFrameBuffer fb = renderFrameBuffer;
		// Frames where render returns false skip DrawNotify, so the pause check that PlayNotify
		// reschedules on each draw can fire after 2000 ms.
		if (fb != null && fb.render() && playNotify != null) {
			playNotify.DrawNotify();
		}
	}
}
