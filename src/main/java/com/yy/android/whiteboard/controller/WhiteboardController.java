/*
 * Coordinates a whiteboard session: it keeps an insertion-ordered table of frames keyed by frame
 * id, tracks which frame is showing and the newest timestamp accepted for a frame switch, and
 * passes frame switches to the view and the downloader. Remote events (paints, undo, redo, clears,
 * cursor and shape operations) change the matching FrameInfo and then ask the view to repaint.
 * Local strokes arrive from the PaintView listener and go through addNewPaint, which stores the
 * stroke and sends it out through the handler. Changes in undo or redo ability are reported
 * through the handler's communicator wrapper. Frames whose id has "animation" as its second
 * underscore-separated segment keep merged undo and redo lists in two maps shared by id key.
 * setWhiteboardView must run before any local drawing, and initDownloader before goFrame can reach
 * the view.
 */
package com.yy.android.whiteboard.controller;

import android.text.TextUtils;

import com.yy.android.whiteboard.download.http.DownloadNotifyRes;
import com.yy.android.whiteboard.handler.WhiteBoardHandler;
import com.yy.android.whiteboard.http.HttpDownloader;
import com.yy.android.whiteboard.http.HttpResult;
import com.yy.android.whiteboard.log.YLog;
import com.yy.android.whiteboard.model.WhiteboardConfig;
import com.yy.android.whiteboard.model.data.FrameInfo;
import com.yy.android.whiteboard.model.data.PaintData;
import com.yy.android.whiteboard.model.data.VectogramData;
import com.yy.android.whiteboard.model.data.VectogramData.VectorPoint;
import com.yy.android.whiteboard.model.data.broadcast.CursorBroadcast;
import com.yy.android.whiteboard.model.data.broadcast.ShapeOperateInfoPacket;
import com.yy.android.whiteboard.model.data.broadcast.ShapeOperateReqPacket;
import com.yy.android.whiteboard.utils.FileUtils;
import com.yy.android.whiteboard.utils.StringUtils;
import com.yy.android.whiteboard.view.AnimationView;
import com.yy.android.whiteboard.view.PaintView;
import com.yy.android.whiteboard.view.PaintView.OnDrawingListener;
import com.yy.android.whiteboard.view.WhiteboardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WhiteboardController {
    private static final String TAG = "WhiteboardController";

    /**
     * Frames in the order they were first added; getPreFrame and getNextFrame walk this order to
     * find neighbours of the current frame.
     */
    private LinkedHashMap<String, FrameInfo> frameInfoPacketHashMap = new LinkedHashMap<String, FrameInfo>();

    WhiteboardView whiteboardView;

    HttpDownloader httpDownloader;

    /**
     * Newest timestamp accepted by goFrame; starts at 0 and only moves forward, so older switch
     * requests for other frames are dropped.
     */
    private long lastGoFrameMsec = 0;

    /**
     * Id of the frame last shown by goFrame; empty until the first successful switch, and the
     * target of local drawing, undo, redo and clear.
     */
    private String currentFrameId = "";

    /**
     * Receives download results: progress is ignored, and a finished download is handed to the
     * view, which reports whether the content was usable.
     */
    HttpDownloader.EventListener downloadListener =
            new HttpDownloader.EventListener() {

                @Override
                public void onDownloadProgress(String frameId, HttpResult httpResult) {

                }

                @Override
                public void onDownloadFinish(String frameId, HttpResult httpResult) {
                    if (whiteboardView != null) {
                        DownloadNotifyRes downloadNotifyRes = whiteboardView.notifyDownloadFinished(
                                frameId, httpResult);
                        // A null result means the view had nothing to report for this download, so
                        // no retry or log happens.
                        if (downloadNotifyRes == null) {
                            return;
                        }
                        if (!downloadNotifyRes.isSuccess()) {
                            YLog.error(TAG, "onDownloadFinish error:" + downloadNotifyRes.toString());

                            // On a reported failure the same frame id and url are requested again;
                            // the shown code puts no limit on how many times this repeats.
                            if (httpDownloader != null) {
                                httpDownloader
                                        .requestDownload(downloadNotifyRes.getFrameId(),
                                                downloadNotifyRes.getUrl());
                            }
                        } else {
                            YLog.info(TAG, "onDownloadFinish success:" + downloadNotifyRes.toString());
                        }
                    }
                }
            };

    private WhiteBoardHandler whiteBoardHandler;

    /**
     * Undo and redo lists per animation key (for example "animation3"), kept so frames with the
     * same key start from the merged history; cleared together with the frame table.
     */
    private HashMap<String, ArrayList<PaintData>> undoMap = new HashMap<String, ArrayList<PaintData>>();
    private HashMap<String, ArrayList<PaintData>> redoMap = new HashMap<String, ArrayList<PaintData>>();

    /**
     * Seeded from the current clock and incremented for each local stroke, giving the numeric
     * suffix of locally generated paint ids.
     */
    private long paintIndexCounter = WhiteboardConfig.getCurrentMsec();

    public WhiteboardController(WhiteBoardHandler whiteBoardHandler) {
        this.whiteBoardHandler = whiteBoardHandler;
    }

    /**
     * Drops every frame together with both animation history maps; the view and downloader are
     * left as they are.
     */
    public void clearFrameInfo() {
        this.frameInfoPacketHashMap.clear();
        redoMap.clear();
        undoMap.clear();
    }


    /**
     * Frames with a null or empty id are refused, since the id is the table key and is split apart
     * by onAddFrame.
     */
    public void addFrameInfo(FrameInfo frameInfo) {
        if (frameInfo == null || StringUtils.isNullOrEmpty(frameInfo.getFrameId())) {
            YLog.warn(TAG, "addFrameInfo frameInfo is null !");
            return;
        }

        // Adding an id that is already present replaces its FrameInfo but, as LinkedHashMap works,
        // keeps its original place in the order.
        frameInfoPacketHashMap.put(frameInfo.getFrameId(), frameInfo);

        if (httpDownloader != null) {
            httpDownloader.addPrestrainFrame(frameInfo);
        }

        onAddFrame(frameInfo);
    }

    public FrameInfo getFrameInfo(String frameId) {
        return frameInfoPacketHashMap.get(frameId);
    }

    public LinkedHashMap<String, FrameInfo> getFrameInfoPacketHashMap() {
        return frameInfoPacketHashMap;
    }

    /**
     * For animation frames, merges the frame's own undo and redo lists into the lists stored for
     * its key and gives the merged lists back to the frame; all other frames are left unchanged.
     */
    public void onAddFrame(FrameInfo frameInfo) {
        String frameIdArray[] = frameInfo.getFrameId().split("_");
        if (frameIdArray.length >= 2) {
            String fileName = frameIdArray[1];
            if ("animation".equals(fileName) &&
                    frameIdArray.length >= 3) {
                // The key is "animation" plus the third segment, so "p1_animation_3" and
                // "p2_animation_3_x" both map to "animation3" and merge into the same history.
                String name = fileName + frameIdArray[2];

                ArrayList<PaintData> redoList;
                if (redoMap.get(name) != null) {
                    redoList = redoMap.get(name);
                } else {
                    redoList = new ArrayList<PaintData>();
                }

                if (frameInfo.getRedoList() != null && frameInfo.getRedoList().size() > 0) {
                    redoList.addAll(frameInfo.getRedoList());
                }

                // Copying through a HashSet removes entries that are equal by PaintData's equals
                // and hashCode; the list then takes the set's iteration order, not the order the
                // paints were added.
                HashSet h = new HashSet(redoList);
                redoList.clear();
                redoList.addAll(h);

                redoMap.put(name, redoList);
                // The frame gets back the merged list that is also stored in redoMap, so both
                // places hold the same list object.
                frameInfo.setRedoList(redoList);

                ArrayList<PaintData> unoList;
                if (undoMap.get(name) != null) {
                    unoList = undoMap.get(name);
                } else {
                    unoList = new ArrayList<PaintData>();
                }

                if (frameInfo.getUndoList() != null && frameInfo.getUndoList().size() > 0) {
                    unoList.addAll(frameInfo.getUndoList());
                }

                HashSet h1 = new HashSet(unoList);
                unoList.clear();
                unoList.addAll(h1);

                undoMap.put(name, unoList);
                frameInfo.setUndoList(unoList);
            }
        }
    }

    /**
     * Switches the display to a frame when the request is not stale, starts the downloads it
     * needs, records it as current and repaints its paint data.
     */
    public void goFrame(FrameInfo frameInfo, long msec, int flashIndex) {
        if (frameInfo == null) {
            YLog.error(TAG, "goFrame frameInfo is null!");
            return;
        }

        // A request older than the newest accepted one is allowed only for the frame already
        // showing; with lastGoFrameMsec at 1000, msec 900 for another frame is dropped, while msec
        // 900 for the current frame continues without moving the clock back.
        if (msec < lastGoFrameMsec) {
            YLog.warn(TAG, "goFrame msec is smaller lastGoFrameMsec=" + lastGoFrameMsec + ", msec=" + msec +
                    "frameId=" + frameInfo.getFrameId() + ", currentFrameId=" + currentFrameId);
            if (!frameInfo.getFrameId().equals(currentFrameId)) {
                return;
            }
        } else {
            lastGoFrameMsec = msec;
        }

        // The clock has already been updated here, so a missing downloader drops the switch but
        // still makes later, older requests count as stale.
        if (httpDownloader == null) {
            YLog.error(TAG, "goFrame httpDownloader is null!");
            return;
        }

        YLog.info(TAG, "goFrame" + frameInfo.toString());

        String url = frameInfo.getUrl();
        String backPakUrl = frameInfo.getBackPakUrl();
        String animPakUrl = frameInfo.getAnimPakUrl();
        // A non-empty background package url selects the package path: the view gets the
        // background and animation package urls, and both are requested under the same frame id.
        if (!StringUtils.isNullOrEmpty(backPakUrl)) {
            if (whiteboardView != null) {
                whiteboardView.goFrame(frameInfo, backPakUrl, animPakUrl, flashIndex, msec);
            }

            if (httpDownloader == null) {
                YLog.error(TAG, "goFrame.httpDownloader is null!");
                return;
            }
            httpDownloader.requestDownload(frameInfo.getFrameId(), backPakUrl);
            if (!StringUtils.isNullOrEmpty(animPakUrl)) {
                httpDownloader.requestDownload(frameInfo.getFrameId(), animPakUrl);
            }

        } else {
            if (whiteboardView != null) {
                whiteboardView.goFrame(frameInfo, url, flashIndex, msec);
            }

            if (httpDownloader == null) {
                YLog.error(TAG, "goFrame.httpDownloader is null!");
                return;
            }

            if (!StringUtils.isNullOrEmpty(url)) {
                httpDownloader.requestDownload(frameInfo.getFrameId(), frameInfo.getUrl());
            }


            // The animation history merge happens only on the plain-url path; frames shown through
            // a background package keep their lists as they are.
            String frameIdArray[] = frameInfo.getFrameId().split("_");
            if (frameIdArray.length >= 2) {
                String fileName = frameIdArray[1];
                if ("animation".equals(fileName) &&
                        frameIdArray.length >= 3) {
                    String name = fileName + frameIdArray[2];

                    ArrayList<PaintData> redoList;
                    if (redoMap.get(name) != null) {
                        redoList = redoMap.get(name);
                    } else {
                        redoList = new ArrayList<PaintData>();
                    }

                    if (frameInfo.getRedoList() != null && frameInfo.getRedoList().size() > 0) {
                        redoList.addAll(frameInfo.getRedoList());
                    }

                    HashSet h = new HashSet(redoList);
                    redoList.clear();
                    redoList.addAll(h);

                    redoMap.put(name, redoList);
                    frameInfo.setRedoList(redoList);

                    ArrayList<PaintData> unoList;
                    if (undoMap.get(name) != null) {
                        unoList = undoMap.get(name);
                    } else {
                        unoList = new ArrayList<PaintData>();
                    }

                    if (frameInfo.getUndoList() != null && frameInfo.getUndoList().size() > 0) {
                        unoList.addAll(frameInfo.getUndoList());
                    }

                    HashSet h1 = new HashSet(unoList);
                    unoList.clear();
                    unoList.addAll(h1);

                    undoMap.put(name, unoList);
                    frameInfo.setUndoList(unoList);
                }
            }
        }
        // The current frame changes only after every early return has been passed.
        currentFrameId = frameInfo.getFrameId();

        notifyPaintEvent(frameInfo);
    }

    /**
     * The view must not be null, because its paint view is given the drawing listener that feeds
     * local strokes into addNewPaint.
     */
    public void setWhiteboardView(WhiteboardView whiteboardView) {
        this.whiteboardView = whiteboardView;

        whiteboardView.getPaintView().setOnDrawingListener(drawingListener);
    }

    public WhiteboardView getWhiteboardView() {
        return whiteboardView;
    }

    public PaintView getPaintView() {
        if(whiteboardView != null) {
            return whiteboardView.getPaintView();
        }

        return null;
    }

    public AnimationView getAnimationView() {
        if(whiteboardView != null) {
            return whiteboardView.getAnimationView();
        }

        return null;
    }

    /**
     * 初始化下载器
     *
     * @param rootPath
     */
    public void initDownloader(String rootPath) {

        // A null or empty path falls back to the default root path from FileUtils.
        if (StringUtils.isNullOrEmpty(rootPath)) {
            rootPath = FileUtils.getDefaultRootPath();
        }

        this.httpDownloader = new HttpDownloader(downloadListener, rootPath);
    }

    /**
     * 处理收到 播放指针信息
     *
     * @param cursorBroadcast
     */
    public void onCursorBroadcast(CursorBroadcast cursorBroadcast) {
        if (whiteboardView != null) {
            whiteboardView.onCursorBroadcast(cursorBroadcast);
        }
    }


    /**
     * Stops the view and clears frames and histories but keeps the downloader, so a new session
     * can start without calling initDownloader.
     */
    public void endSession() {
        if (whiteboardView != null) {
            whiteboardView.stop();
        }

        clearFrameInfo();
    }

    /**
     * 停止下载器和白板视图，并清空帧信息
     */
    public void stop() {
        // The downloader is dropped here, so goFrame returns early until initDownloader creates a
        // new one.
        if (httpDownloader != null) {
            httpDownloader.stop();
            httpDownloader = null;
        }

        if (whiteboardView != null) {
            whiteboardView.stop();
        }

        clearFrameInfo();
    }

    public void start() {
        if (whiteboardView != null) {
            whiteboardView.start();
        }
    }

    /**
     * Applies a paint from another participant; if the paint's frame is not showing, a newer
     * timestamp moves the display to that frame first.
     */
    public void addPaintData(String frameId, PaintData data, long msec) {

        FrameInfo frameInfo = frameInfoPacketHashMap.get(frameId);
        if (frameInfo == null) {
            YLog.error(TAG, "addPaintData frameInfo is null !");
            return;
        }

        boolean oldRedoAble = frameInfo.canRedo();

        // Nothing else happens when the frame rejects the paint, including the redo-ability
        // report.
        if (frameInfo.addPaintData(data)) {
            if (currentFrameId != null && currentFrameId.equals(frameId)) {
                notifyPaintEvent(frameInfo);

            } else {
                // The time must be strictly newer: with lastGoFrameMsec at 1000, msec 1000 stores
                // the paint without switching, while 1001 switches.
                if (msec > lastGoFrameMsec) {
                    goFrame(frameInfo, msec, 0);
                    notifyPaintEvent(frameInfo);
                }
            }

            // Only a change in redo ability is reported, and whiteBoardHandler must be non-null
            // here since it is dereferenced directly.
            boolean newRedoAble = frameInfo.canRedo();
            if (oldRedoAble != newRedoAble &&
                    whiteBoardHandler.getCommunicatorWrapper() != null) {
                whiteBoardHandler.getCommunicatorWrapper().msgPaintRedoAble(newRedoAble);
            }
        }
    }

    private void notifyPaintEvent(FrameInfo frameInfo) {
        if (whiteboardView != null) {
            whiteboardView.notifyPaintEvent(frameInfo);
        }
    }

    /**
     * Applies a whole-frame undo from outside; unlike the paintId overload it reports no change in
     * undo or redo ability.
     */
    public void undo(String frameId) {

        if (StringUtils.isNullOrEmpty(frameId)) {
            return;
        }

        FrameInfo frameInfo = frameInfoPacketHashMap.get(frameId);
        if (frameInfo == null) {
            return;
        }

        frameInfo.undo();

        // The frame's undo list is written back under its animation key so a later onAddFrame or
        // goFrame merge starts from the state after the undo.
        String frameIdArray[] = frameId.split("_");
        if (frameIdArray.length >= 2) {
            String fileName = frameIdArray[1];
            if ("animation".equals(fileName) &&
                    frameIdArray.length >= 3) {
                String name = fileName + frameIdArray[2];
                undoMap.put(name, frameInfo.getUndoList());
            }
        }

        notifyPaintEvent(frameInfo);
    }

    /**
     * Undoes one paint by id and reports each undo or redo ability flag that changed, comparing
     * values read before and after the undo.
     */
    public void undo(String frameId, String paintId) {

        if (StringUtils.isNullOrEmpty(frameId) || StringUtils.isNullOrEmpty(paintId)) {
            return;
        }

        FrameInfo frameInfo = frameInfoPacketHashMap.get(frameId);
        if (frameInfo == null) {
            return;
        }

        boolean oldUndoAble = frameInfo.canUndo();
        boolean oldRedoAble = frameInfo.canRedo();

        frameInfo.undo(paintId);

        String frameIdArray[] = frameId.split("_");
        if (frameIdArray.length >= 2) {
            String fileName = frameIdArray[1];
            if ("animation".equals(fileName) &&
                    frameIdArray.length >= 3) {
                String name = fileName + frameIdArray[2];
                undoMap.put(name, frameInfo.getUndoList());
            }
        }

        if (whiteboardView != null) {
            whiteboardView.notifyPaintEvent(frameInfo);
        }

        boolean newUndoAble = frameInfo.canUndo();
        boolean newRedoAble = frameInfo.canRedo();
        if (oldRedoAble != newRedoAble &&
                whiteBoardHandler.getCommunicatorWrapper() != null) {
            whiteBoardHandler.getCommunicatorWrapper().msgPaintRedoAble(newRedoAble);
        }

        if (oldUndoAble != newUndoAble &&
                whiteBoardHandler.getCommunicatorWrapper() != null) {
            whiteBoardHandler.getCommunicatorWrapper().msgPaintUndoAble(newUndoAble);
        }

    }

    /**
     * Undoes the local user's most recent paint on the current frame, returning false when there
     * is no current frame, no stored frame, or nothing the frame could undo.
     */
    public boolean undoUserPaints() {
        if (currentFrameId == null) {
            return false;
        }

        FrameInfo frameInfo = frameInfoPacketHashMap.get(currentFrameId);
        if (frameInfo == null) {
            return false;
        }

        boolean oldUndoAble = frameInfo.canUndo();
        // Both flags are read here, before undoUserPaints runs.
        boolean oldRedoAble = frameInfo.canRedo();

        String paintId = frameInfo.undoUserPaints();
        // An empty id means the frame found no paint of the user to undo, so nothing is redrawn or
        // sent.
        if (TextUtils.isEmpty(paintId)) {
            return false;
        }

        String frameIdArray[] = currentFrameId.split("_");
        if (frameIdArray.length >= 2) {
            String fileName = frameIdArray[1];
            if ("animation".equals(fileName) &&
                    frameIdArray.length >= 3) {
                String name = fileName + frameIdArray[2];
                undoMap.put(name, frameInfo.getUndoList());
            }
        }

        if (whiteboardView != null) {
            whiteboardView.notifyPaintEvent(frameInfo);
        }

        // The undo is applied and redrawn locally before the request carrying the user's uid goes
        // out through the handler.
        whiteBoardHandler.sendUndoRequestPacket(frameInfo.getFrameId(), paintId, WhiteboardConfig.getUid());

        boolean newUndoAble = frameInfo.canUndo();
        boolean newRedoAble = frameInfo.canRedo();
        if (oldRedoAble != newRedoAble &&
                whiteBoardHandler.getCommunicatorWrapper() != null) {
            whiteBoardHandler.getCommunicatorWrapper().msgPaintRedoAble(newRedoAble);
        }

        if (oldUndoAble != newUndoAble && whiteBoardHandler.getCommunicatorWrapper() != null) {
            whiteBoardHandler.getCommunicatorWrapper().msgPaintUndoAble(newUndoAble);
        }

        return true;
    }

    /**
     * Applies a whole-frame redo from outside and writes the frame's redo list back under its
     * animation key; no ability flags are reported.
     */
    public void redo(String frameId) {

        if (StringUtils.isNullOrEmpty(frameId)) {
            return;
        }

        FrameInfo frameInfo = frameInfoPacketHashMap.get(frameId);
        if (frameInfo == null) {
            return;
        }

        frameInfo.redo();

        String frameIdArray[] = frameId.split("_");
        if (frameIdArray.length >= 2) {
            String fileName = frameIdArray[1];
            if ("animation".equals(fileName) &&
                    frameIdArray.length >= 3) {
                String name = fileName + frameIdArray[2];
                redoMap.put(name, frameInfo.getRedoList());
            }
        }

        notifyPaintEvent(frameInfo);
    }

    /**
     * Redoes one paint by id and reports each undo or redo ability flag that changed, in the same
     * way as the matching undo overload.
     */
    public void redo(String frameId, String paintId) {

        if (StringUtils.isNullOrEmpty(frameId) || StringUtils.isNullOrEmpty(paintId)) {
            return;
        }

        FrameInfo frameInfo = frameInfoPacketHashMap.get(frameId);
        if (frameInfo == null) {
            return;
        }

        boolean oldUndoAble = frameInfo.canUndo();
        boolean oldRedoAble = frameInfo.canRedo();

        frameInfo.redo(paintId);

        String frameIdArray[] = frameId.split("_");
        if (frameIdArray.length >= 2) {
            String fileName = frameIdArray[1];
            if ("animation".equals(fileName) &&
                    frameIdArray.length >= 3) {
                String name = fileName + frameIdArray[2];
                redoMap.put(name, frameInfo.getRedoList());
            }
        }

        if (whiteboardView != null) {
            whiteboardView.notifyPaintEvent(frameInfo);
        }

        boolean newUndoAble = frameInfo.canUndo();
        boolean newRedoAble = frameInfo.canRedo();
        if (oldRedoAble != newRedoAble &&
                whiteBoardHandler.getCommunicatorWrapper() != null) {
            whiteBoardHandler.getCommunicatorWrapper().msgPaintRedoAble(newRedoAble);
        }

        if (oldUndoAble != newUndoAble &&
                whiteBoardHandler.getCommunicatorWrapper() != null) {
            whiteBoardHandler.getCommunicatorWrapper().msgPaintUndoAble(newUndoAble);
        }
    }

    /**
     * Redoes the local user's latest undone paint on the current frame, returning false when there
     * is no current frame, no stored frame, or nothing to redo.
     */
    public boolean redoUserPaints() {

        if (currentFrameId == null) {
            return false;
        }

        FrameInfo frameInfo = frameInfoPacketHashMap.get(currentFrameId);
        if (frameInfo == null) {
            return false;
        }

        boolean oldUndoAble = frameInfo.canUndo();
        boolean oldRedoAble = frameInfo.canRedo();

        String paintId = frameInfo.redoUserPaints();
        if (TextUtils.isEmpty(paintId)) {
            return false;
        }

        String frameIdArray[] = currentFrameId.split("_");
        if (frameIdArray.length >= 2) {
            String fileName = frameIdArray[1];
            if ("animation".equals(fileName) &&
                    frameIdArray.length >= 3) {
                String name = fileName + frameIdArray[2];
                undoMap.put(name, frameInfo.getUndoList());
            }
        }

        if (whiteboardView != null) {
            whiteboardView.notifyPaintEvent(frameInfo);
        }

        // The redo is applied locally first, then a redo request with the user's uid is sent.
        whiteBoardHandler.sendRedoRequestPacket(frameInfo.getFrameId(), paintId, WhiteboardConfig.getUid());

        boolean newUndoAble = frameInfo.canUndo();
        boolean newRedoAble = frameInfo.canRedo();
        if (oldRedoAble != newRedoAble &&
                whiteBoardHandler.getCommunicatorWrapper() != null) {
            whiteBoardHandler.getCommunicatorWrapper().msgPaintRedoAble(newRedoAble);
        }

        if (oldUndoAble != newUndoAble &&
                whiteBoardHandler.getCommunicatorWrapper() != null) {
            whiteBoardHandler.getCommunicatorWrapper().msgPaintUndoAble(newUndoAble);
        }

        return true;
    }

    /**
     * Clears one frame on request from outside; no packet is sent from here.
     */
    public void clearPaint(String frameId) {

        if (StringUtils.isNullOrEmpty(frameId)) {
            return;
        }

        FrameInfo frameInfo = frameInfoPacketHashMap.get(frameId);
        if (frameInfo == null) {
            return;
        }

        frameInfo.clear();

        String frameIdArray[] = frameId.split("_");
        if (frameIdArray.length >= 2) {
            String fileName = frameIdArray[1];
            if ("animation".equals(fileName) &&
                    frameIdArray.length >= 3) {
                String name = fileName + frameIdArray[2];
                // Both lists are written back under the animation key so the stored histories
                // match the cleared frame.
                undoMap.put(name, frameInfo.getUndoList());
                redoMap.put(name, frameInfo.getRedoList());
            }
        }

        notifyPaintEvent(frameInfo);
    }

    /**
     * 接收到 flash信息
     *
     * @param shapeOperateInfo
     */
    public void onShapeOperateInfo(ShapeOperateInfoPacket shapeOperateInfo) {

        if (shapeOperateInfo == null) {
            YLog.error(TAG, "onShapeOperateInfo shapeOperateInfoPacket is null");
            return;
        }

        // The frame-to-shape mapping and its timestamp go straight to the view; with no view
        // attached the packet is ignored.
        if (whiteboardView != null) {
            whiteboardView
                    .setFrame2ShapeOperateInfos(shapeOperateInfo.frame2ShapeOperateInfos, shapeOperateInfo.msec);
        }

    }

    /**
     * Moves an animation to a step: on the current frame the step is drawn directly, otherwise a
     * strictly newer request first switches to that frame.
     */
    public void onShapeOperateReq(ShapeOperateReqPacket shapeOperateReq) {

        if (shapeOperateReq == null) {
            YLog.error(TAG, "onShapeOperateReq shapeOperateReqPacket is null");
            return;
        }

        if (whiteboardView != null) {

            long msec = shapeOperateReq.msec;

            if (currentFrameId != null && currentFrameId.equals(shapeOperateReq.frameId)) {
                whiteboardView
                        .drawAnimationIndex(shapeOperateReq.frameId, shapeOperateReq.flashIndex,
                                shapeOperateReq.msec);

            } else {
                // Requests that are not newer than the last switch are dropped for frames other
                // than the current one, matching the rule in goFrame.
                if (msec > lastGoFrameMsec) {
                    YLog.warn(TAG, "onShapeOperateReq.msec > lastGoFrameMsec goFrame");

                    FrameInfo frameInfo = frameInfoPacketHashMap.get(shapeOperateReq.frameId);
                    if (frameInfo != null && whiteboardView != null) {
                        // Passing the request time makes goFrame's time check accept the switch
                        // and moves the clock forward.
                        goFrame(frameInfo, msec, 0);

                        // The switch passes step 0 to goFrame, so the requested step is drawn
                        // right after it.
                        whiteboardView
                                .drawAnimationIndex(shapeOperateReq.frameId, shapeOperateReq.flashIndex,
                                        shapeOperateReq.msec);
                    }
                }
            }
        }

    }

    /**
     * Turns a finished local stroke into paint data for the current frame, stores it locally and
     * sends it with the time taken when the stroke arrived.
     */
    final void addNewPaint(List<VectorPoint> lsPoint) {
        String frameId = currentFrameId;
        long msec = WhiteboardConfig.getCurrentMsec();
        PaintData paintData = new PaintData();

        // 生成 paintId
        StringBuffer sb = new StringBuffer();

        String uid = String.valueOf(WhiteboardConfig.getUid());
        // The uid is left-padded with zeros to ten characters: uid 12345 with counter value 501
        // gives "0000012345_501"; a uid of ten or more characters gets no padding.
        for (int i = 0; i < 10 - uid.length(); i++) {
            sb.append("0");
        }
        sb.append(uid + "_" + (++paintIndexCounter));

        paintData.setPaintId(sb.toString());

        VectogramData vectogramData = new VectogramData();
        vectogramData.type = 3;
        vectogramData.pointNum = lsPoint.size();
        vectogramData.listPoint = lsPoint;
        // This dereferences whiteboardView directly, so it relies on setWhiteboardView having run,
        // which is also what registers the listener that calls this method.
        PaintView paintView = whiteboardView.getPaintView();
        vectogramData.color = paintView.getPaintColor();
        vectogramData.penWidth = (byte) paintView.getPaintLineWidth();
        paintData.setDrawData(vectogramData);
        paintData.paresVectogramDataToPaintStream();

        // The paint is stored locally before the request is sent; when the current frame id is not
        // in the table it is not stored, but the send still happens.
        addPaintDataByUser(frameId, paintData);

        whiteBoardHandler.sendPaintReqPacket(frameId, paintData, msec);
    }

    /**
     * Stores a local paint without calling notifyPaintEvent and reports only a change in redo
     * ability.
     */
    private void addPaintDataByUser(String frameId, PaintData data) {

        FrameInfo frameInfo = frameInfoPacketHashMap.get(frameId);
        if (frameInfo == null) {
            YLog.error(TAG, "addPaintData frameInfo is null !");
            return;
        }

        boolean oldRedoAble = frameInfo.canRedo();

        frameInfo.addPaintData(data);

        boolean newRedoAble = frameInfo.canRedo();
        if (oldRedoAble != newRedoAble &&
                whiteBoardHandler.getCommunicatorWrapper() != null) {
            whiteBoardHandler.getCommunicatorWrapper().msgPaintRedoAble(newRedoAble);
        }
    }

    /**
     * Clears the current frame at the user's request: the clear packet goes out first, then the
     * frame is cleared and redrawn.
     */
    public void clearPaints() {

        String frameId = currentFrameId;

        FrameInfo frameInfo = frameInfoPacketHashMap.get(frameId);
        if (frameInfo == null) {
            YLog.error(TAG, "clearPaints frameInfo is null !");
            return;
        }

        whiteBoardHandler.sendClearPaintPacket(frameInfo.getFrameId());

        frameInfo.clear();

        notifyPaintEvent(frameInfo);
    }

    /**
     * Returns the frame just before the current one in insertion order; null when the current
     * frame is first, while an id that is not in the table yields the last frame.
     */
    public FrameInfo getPreFrame() {
        Iterator<Map.Entry<String, FrameInfo>> iterator = frameInfoPacketHashMap.entrySet().iterator();
        String preFrameId = null;
        while (iterator.hasNext()) {
            Map.Entry<String, FrameInfo> entry = iterator.next();
            String frameId = entry.getKey();

            if (frameId.equals(currentFrameId)) {
                break;
            }

            preFrameId = frameId;
        }

        // With frames A, B and C and current frame B, the loop stops at B with preFrameId holding
        // A.
        if (!StringUtils.isNullOrEmpty(preFrameId)) {
            return frameInfoPacketHashMap.get(preFrameId);
        } else {
            return null;
        }
    }

    /**
     * Returns the frame right after the current one in insertion order, or null when the current
     * frame is last or not in the table.
     */
    public FrameInfo getNextFrame() {
        Iterator<Map.Entry<String, FrameInfo>> iterator = frameInfoPacketHashMap.entrySet().iterator();

        boolean isFindCurrent = false;
        String nextFrameId = null;
        while (iterator.hasNext()) {
            Map.Entry<String, FrameInfo> entry = iterator.next();
            String frameId = entry.getKey();

            if (isFindCurrent) {
                nextFrameId = frameId;
                break;
            }

            if (frameId.equals(currentFrameId)) {
                isFindCurrent = true;
            }

        }

        if (!StringUtils.isNullOrEmpty(nextFrameId)) {
            return frameInfoPacketHashMap.get(nextFrameId);
        } else {
            return null;
        }
    }

    /**
     * Removes only the frame entry; its animation histories stay in undoMap and redoMap, and
     * currentFrameId is not changed.
     */
    public void deleteFrame(String frameId) {
        frameInfoPacketHashMap.remove(frameId);
    }

    public void setWhiteboardViewBackground(int drawableId) {
        if (whiteboardView != null) {
            whiteboardView.setWhiteboardViewBackground(drawableId);
        }
    }

    public void setPaintBackgroundColor(int color) {
        if (whiteboardView != null) {
            whiteboardView.setPaintBackgroundColor(color);
        }
    }

    /**
     * Registered on the paint view by setWhiteboardView; each completed brush stroke becomes a new
     * local paint through addNewPaint.
     */
    private PaintView.OnDrawingListener drawingListener = new PaintView.OnDrawingListener() {

        @Override
        public void onDrawingBrush(List<VectorPoint> listPoint) {
            addNewPaint(listPoint);
        }

    };

}
