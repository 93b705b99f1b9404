/*
 * Acts as the public entry point of the whiteboard. It creates a background HandlerThread, builds
 * a WhiteBoardHandler on that thread's looper, and forwards view attachment, incoming protocol
 * data, login, frame navigation, paint editing and session requests to the handler or to its paint
 * view. Settings such as cooperation, touch paging and slide interval live in static
 * WhiteboardConfig fields, so they are shared across all instances. logout stops the handler and
 * quits the thread, and nothing in this class restarts them.
 */
package com.yy.android.whiteboard.protocol;

import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;

import com.yy.android.whiteboard.handler.WHandler;
import com.yy.android.whiteboard.handler.WhiteBoardHandler;
import com.yy.android.whiteboard.model.WResult;
import com.yy.android.whiteboard.model.WhiteboardConfig;
import com.yy.android.whiteboard.model.data.FrameInfo;
import com.yy.android.whiteboard.view.AnimationView;
import com.yy.android.whiteboard.view.WhiteboardView;
import com.yy.protocol.sdk.ProtoPacket;

import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * 白板类
 */
public class WhiteboardService {
	
	private static final String TAG = "whiteboard";
	
	/**
	 * Started in the constructor. Its looper backs mHandler, which is handed to WhiteBoardHandler.
	 */
	private HandlerThread mHandlerThread = new HandlerThread(TAG + " handlerthread");
	private Handler mHandler;
	
	/**
	 * Written by login and read by addBlankFrame. Being volatile, a value written on one thread is
	 * seen by a read on another.
	 */
	private volatile int mSubChannelId;
	/**
	 * Assigned once in the constructor and never cleared here. Some methods below check it for
	 * null and others call it directly.
	 */
	private WhiteBoardHandler whiteBoardHandler;

	/**
	 * 
	 * @param token
	 * @param roleName
	 * @param wHandler
	 */
	public WhiteboardService(String token, String roleName, WHandler wHandler) {
        // The thread must be started before getLooper(), which returns null for a thread that is
        // not alive.
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        
        // A null role name is passed on as an empty string.
        if (roleName == null) {
            roleName = "";
        }
		whiteBoardHandler = new WhiteBoardHandler(wHandler, token, roleName, mHandler);
	}

	/**
	 * 白板关联view
	 * @param whiteboardView
	 */
	public void attachWhiteboardView(WhiteboardView whiteboardView){
		// Wires view and handler to each other, then redraws the handler's current frame on the
		// new view. Nothing happens if the view is null.
		if(whiteboardView != null && whiteBoardHandler != null){
			whiteBoardHandler.setWhiteboardView(whiteboardView);
			whiteboardView.setHandler(whiteBoardHandler);
			whiteBoardHandler.reDrawFrame(getCurrentFrameInfo());
			if(whiteboardView.getAnimationView() != null){
                whiteboardView.getAnimationView().setOnSlideListener(
						new AnimationView.OnSlideListener() {
							@Override
							public void onSlide(int nDirection) {
								// Slide direction 1 moves to the next frame and 2 to the previous
								// one, both without animation. Other values are ignored. Either
								// move is refused while cooperation is closed.
								switch (nDirection) {
								case 1:
									goNextFrame(false);
									break;
								case 2:
									goPreFrame(false);
									break;
								default:
									break;
								}
							}
						});
			}
		}
	}
	
	/**
	 * 处理服务数据
	 * @param buf
	 */
	public void onServiceData(byte[] buf) {
		// 解析uri
		ProtoPacket msg = new ProtoPacket();
		// Only the packet header is parsed here, to learn the uri. The whole buffer is passed on
		// so the matching response packet can decode it from the start.
		msg.unmarshall(buf);
		int uri = msg.getUri();
		if(whiteBoardHandler != null){
			whiteBoardHandler.handleData(uri, buf);
		}
	}
	
	/**
	 * 登录
	 */
	public void login(int subChannelId, long selfUid) {
		// The subchannel id is kept for addBlankFrame.
		mSubChannelId = subChannelId;
		if(whiteBoardHandler != null){
            // 开始白板本地连同服务器的通信
            whiteBoardHandler.start(subChannelId, selfUid);
            // 向服务器注册
			whiteBoardHandler.login(subChannelId);
        }
	}
	
	/**
	 * 退出
	 */
	public void logout() {
		whiteBoardHandler.stop();  
        if (mHandler != null) {
            mHandler.removeCallbacks(null);
            mHandler = null;
        }
        if (mHandlerThread != null) {
        	// quit() stops the looper and discards messages still queued. The fields are then
        	// nulled, so this instance's thread cannot be reused.
        	mHandlerThread.quit();
            mHandlerThread = null;
        }
	}

	/**
	 * 暂停
	 */
	public void onPause() {
		if(whiteBoardHandler != null)
			whiteBoardHandler.onPause();
	}

	/**
	 * 恢复
	 */
	public void onResume() {
		if(whiteBoardHandler != null)
			whiteBoardHandler.onResume();
	}
	
	/**
	 * 添加空白PPT图片
	 * @param frameId 画板的id
	 * @param canvasTag 画板的标签
	 */
	public RectF addFrame(String frameId, int mediaWidth, int mediaHeight, long canvasTag, int nWScrollOffset, int nHScrollOffset, int pageCount) throws IOException {
	    // A blank frame is added by passing a null URL to the same handler call. Returns null when
	    // there is no handler.
	    return whiteBoardHandler != null ? whiteBoardHandler.addFrame(frameId, null, mediaWidth, mediaHeight, canvasTag, nWScrollOffset, nHScrollOffset, pageCount) : null;
	}
	
	/**
	 * 添加PPT图片
	 * @param frameId 画板的id
	 * @param urlHttp ppt图片链接地址
	 */
	public RectF addFrame(String frameId, String urlHttp, int mediaWidth, int mediaHeight, long canvasTag, int nWScrollOffset, int nHScrollOffset, int pageCount) throws IOException{
        return whiteBoardHandler != null ? whiteBoardHandler.addFrame(frameId, urlHttp, mediaWidth, mediaHeight, canvasTag, nWScrollOffset, nHScrollOffset, pageCount) : null;
    }
	
	/**
	 * 删除PPT图片
	 * @param frameId 画板的id
	 */
	public WResult delFrame(String frameId){
        // The handler's result replaces this default. Without a handler, code -1004 is returned.
        WResult wResult = new WResult();
        if (whiteBoardHandler != null) {
            wResult = whiteBoardHandler.deleteFrame(frameId);
        } else {
            wResult.setCode(-1004);
            wResult.setMsg("白板handler异常");
        }
        return wResult;
	}
	
	/**
	 * 删除当前PPT图片
	 */
	public WResult deleteCurrentFrame(){
        WResult wResult = new WResult();
        if (whiteBoardHandler != null) {
            wResult = whiteBoardHandler.deleteCurrentFrame();
        } else {
            wResult.setCode(-1004);
            wResult.setMsg("白板handler异常");
        }
        return wResult;
	}
	
    /**
     * 设置画布背景色
     * @param bgColor 颜色
     */
    public void setBackgroundColour(int bgColor) {
        if(whiteBoardHandler != null)
        whiteBoardHandler.setBackgroundColor(bgColor);
    }
    
    /**
     * 设置画布背景色
     * @param nColor 颜色值
     */
    public void setPaintBackgroundColor(int nColor) {
        if(whiteBoardHandler != null)
        whiteBoardHandler.setPaintBackgroundColor(nColor);
    }
    
    
    /**
     * 通过键值转到指定frame
     * @param frameId 画板键值
     * @return 返回是否转成功
     */
    public boolean goFrame(String frameId) {
        // Navigation is refused while cooperation is closed. A true result only means the request
        // was forwarded to the handler, not that the page changed.
        if (!WhiteboardConfig.cooperationOpened) {
            return false;
        }
        if(whiteBoardHandler != null){
            whiteBoardHandler.goFrame(frameId);
            return true;
        }
        return false;
    }
    
    /**
     * 向前翻一页
     * @param animated 是否先真实翻页扇入动画
     * @return: 返回是否转成功
     */
    public boolean goPreFrame(boolean animated) {
        if (!WhiteboardConfig.cooperationOpened) {
            return false;
        }
        if(whiteBoardHandler != null){
            whiteBoardHandler.goPreFrame(animated);
            return true;
        }
        return false;
    }
    
    /**
     * 向后翻一页
     * @param animated 是否先真实翻页扇入动画
     * @return: 返回是否转成功
     */
    public boolean goNextFrame(boolean animated) {
        if (!WhiteboardConfig.cooperationOpened) {
            return false;
        }
        if(whiteBoardHandler != null){
            whiteBoardHandler.goNextFrame(animated);
            return true;
        }
        return false;
    }
    
    /**
     * 获取当前frame信息
     * @return
     */
    public FrameInfo getCurrentFrameInfo(){
        return whiteBoardHandler != null ? whiteBoardHandler.getCurrentFrameInfo() : null;
    }
    
    /**
     * 获取当前所有frame信息
     * @return
     */
    public LinkedHashMap<String, FrameInfo> getFrames(){
        return whiteBoardHandler != null ? whiteBoardHandler.getFrameInfoPacketHashMap() : null;
    }
    
    /**
     * 撤销画笔数据
     */
	public boolean undoPaint(){
	    return whiteBoardHandler.undoUserPaints();
	}
	
	/**
	 * 恢复画笔数据
	 */
	public boolean redoPaint(){
	    return whiteBoardHandler.redoUserPaints();
	}
	
	/**
	 * 清空画笔数据
	 */
	public void clearPaints(){
	    whiteBoardHandler.clearPaints();
	}
	
	/**
	 * 清空缓存
	 */
	public void clearCache(){
	    // Clears the frame information first and then the paint canvas.
	    whiteBoardHandler.clearFrameInfo();
        whiteBoardHandler.clearPaintCanvas();
	}
    
    /**
     * 禁止画布绘制
     */
    public void lockPaint() {
        // This and the other paint-view methods below do nothing when the handler has no paint
        // view.
        AnimationView animationView = whiteBoardHandler.getPaintView();
        if(animationView != null){
            animationView.lockPaint();
        }
    }
    
    /**
     * 恢复画布绘制
     */
    public void unLockPaint() {
        AnimationView animationView = whiteBoardHandler.getPaintView();
        if(animationView != null){
            animationView.unLockPaint();
        }
    }
    
    /**
     * 画笔是否被锁定
     * @return
     */
    public boolean isLocked(){
        // Reports false when there is no paint view, the same as an unlocked one.
        AnimationView animationView = whiteBoardHandler
                .getPaintView();
        if(animationView != null){
            return animationView.isLocked();
        }
        return false;
    }
    
    /**
     * 隐藏画笔
     */
    public void hidePaints() {
        AnimationView animationView = whiteBoardHandler.getPaintView();
        if(animationView != null){
            animationView.hidePaints();
        }
    }
    
    /**
     * 显示画笔
     */
    public void showPaints() {
        AnimationView animationView = whiteBoardHandler.getPaintView();
        if(animationView != null){
            animationView.showPaints();
        }
    }
    
    /**
     * 画笔是否被隐藏
     * @return
     */
    public boolean isPaintsHidden(){
        // Reports false when there is no paint view, the same as paints that are shown.
        AnimationView animationView = whiteBoardHandler
                .getPaintView();
        if(animationView != null){
            return animationView.isPaintsHidden();
        }
        return false;
    }
    
    /**
     * 设置画笔颜色
     * @param nColor 颜色
     */
    public void setPaintColor(int nColor){
        AnimationView animationView = whiteBoardHandler
                .getPaintView();
        if(animationView != null){
            animationView.setPaintColor(nColor);
        }
    }
    
    /**
     * 设置画笔线宽
     * @param lineWidth 线宽
     */
    public void setPaintLineWidth(int lineWidth){
        AnimationView animationView = whiteBoardHandler
                .getPaintView();
        if(animationView != null){
            animationView.setPaintLineWidth(lineWidth);
        }
    }
	
    /**
     * 开启合作
     */
    public void openCooperation() {
        // The static flag gates goFrame, goPreFrame and goNextFrame for every instance at once.
        WhiteboardConfig.cooperationOpened = true;
    }

    public void closeCooperation() {
        WhiteboardConfig.cooperationOpened = false;
    }
    
    /**
     * This is static and changes a global setting, so no instance is needed.
     */
    public static void openPPTAnimation() {
        WhiteboardConfig.setPptAnimationOpened(true);
    }
    
    public static void closePPTAnimation() {
        WhiteboardConfig.setPptAnimationOpened(false);
    }

    public void sendRestoreTopicSessionReqPacket(String freshLabel) {
        // The fresh label is forwarded unchanged to the handler.
        whiteBoardHandler.sendRestoreTopicSessionReqPacket(freshLabel);
    }

    public void createSession() {
        whiteBoardHandler.createSession();
    }
    
    /**
     * 开启手动触摸翻页功能
     */
    public void openTouchGoFrame() {
        WhiteboardConfig.touchGoFrameOpened = true;
    }
    
    /**
     * 关闭手动触摸翻页功能
     */
    public void closeTouchGoFrame() {
        WhiteboardConfig.touchGoFrameOpened = false;
    }
    
    /**
     * 添加空白页面
     */
    public void addBlankFrame() {
    	if(whiteBoardHandler != null)
    		whiteBoardHandler.addBlankFrame(this.mSubChannelId);
    }

    /**
     * 设置PPT 自动播放间隔
     * @param time
     */
   public void setSlidePageIntervalTime(int time){
       // The value is stored as given in a shared static field and read back by
       // getSlidePageIntervalTime.
       WhiteboardConfig.slidePageIntervalTime = time;
   }

    /**
     * 获取PPT 自动播放间隔
     */
    public int getSlidePageIntervalTime(){
       return WhiteboardConfig.slidePageIntervalTime;
    }
}
