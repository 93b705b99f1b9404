/*
 * Keeps one whiteboard frame's paint history and its background metadata. Paints are split by
 * owner: those whose id starts with the local uid go into the ForUser lists, and all others go
 * into the shared lists. In each pair, the redo list holds what is shown and the undo list holds
 * what has been undone. addPaintData trims its redo list to MAX_PAINT and empties the matching
 * undo list. clear() empties both undo lists and sets a flag, which the next addPaintData, undo()
 * or undo(paintId) consumes. unmarshall and setFrameOpaque parse the opaque string as JSON,
 * falling back to a '|'-separated form.
 */
package com.yy.android.whiteboard.model.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yy.android.whiteboard.log.YLog;
import com.yy.android.whiteboard.model.WhiteboardConfig;
import com.yy.android.whiteboard.utils.StringUtils;
import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Description: 白板框架信息类
 */
public class FrameInfo extends Marshallable {
    public final static String TAG = "FrameInfo";
    private String frameId;

    /**
     * getUrl, getFrameWidth and the other opaque getters fall back to null URLs and a 500x375 size
     * when this object or its data is missing.
     */
    private FrameOpaque frameOpaque;

    //undo列表
    private ArrayList<PaintData> undoList = new ArrayList<PaintData>();

    //redo列表
    private ArrayList<PaintData> redoList = new ArrayList<PaintData>();

    //被修饰画笔的uid集合
    public Set<String> modifySet = new HashSet<String>();

    //清空标志，clear()后此标志为true
    private boolean clearHappened = false;

    /**
     * addPaintData drops index 0 once a redo list passes this size, so the 501st paint evicts the
     * oldest. unmarshall, redo and redo(paintId) append without applying the cap.
     */
    private static final int MAX_PAINT = 500;

    // 只针对自己画的画笔进行undo/redo
    private ArrayList<PaintData> undoListForUser = new ArrayList<PaintData>();
    /**
     * Holds the local user's shown paints. canUndo reads this list, and canRedo reads
     * undoListForUser.
     */
    private ArrayList<PaintData> redoListForUser = new ArrayList<PaintData>();
    // 自己画的画笔对别人画笔的修饰
    public Set<String> modifySetForUser = new HashSet<String>();

    /**
     * Stores a new or updated paint and returns whether it was kept. If the last shown paint in
     * the owner's list has the same id, the new one replaces it only when both carry non-null,
     * different text. Otherwise it is dropped as a repeat. For example, a last '5_a' with text
     * 'hi' followed by a new '5_a' with text 'hi!' is replaced, while two '5_a' entries without
     * draw data keep the first.
     */
    public synchronized boolean addPaintData(PaintData paintData) {
        if(clearHappened){
            clearHappened = false;
            redoList.clear();
            redoListForUser.clear();
        }

        // Null is rejected only after a pending clear has already emptied both redo lists.
        if(paintData == null){
            YLog.error(TAG,"addPaintData data is null");
            return false;
        }

        ArrayList<PaintData> redoListTmp = redoList;
        ArrayList<PaintData> undoListTmp = undoList;
        Set<String> modifySetTmp = modifySet;

        // Ids shaped like 'uid_...' route to the user's lists when the uid matches. An unparsable
        // id yields -1, which also matches while the uid is still unset at -1.
        if (getPaintUid(paintData.getPaintId()) == WhiteboardConfig.getUid()) {
            redoListTmp = redoListForUser;
            undoListTmp = undoListForUser;
            modifySetTmp = modifySetForUser;
        }

        PaintData lastPaintData = null;
        if(redoListTmp.size() > 0){
            lastPaintData = redoListTmp.get(redoListTmp.size() - 1);
        }

        if(lastPaintData != null  && lastPaintData.getPaintId().equals(paintData.getPaintId())) {
            if (lastPaintData.getDrawData() == null
                    || paintData == null
                    || paintData.getDrawData() == null
                    || lastPaintData.getDrawData().text == null
                    || paintData.getDrawData().text == null
                    || lastPaintData.getDrawData().text.equals(paintData.getDrawData().text)) {
                YLog.info(TAG, "addPaintData, same as prev data, ignore");
                return false;
            }else {
                // Removing the old last entry lets the updated paint take its place at the end of
                // the list.
                redoListTmp.remove(redoListTmp.size() - 1);
            }
        }

        // Records the uid of the paint this one modifies, so undo can remove it again and redo can
        // restore it.
        if(isPaintDataModified(paintData)){
            modifySetTmp.add(paintData.getDrawData().paintUidModifiedFrom);
        }

        redoListTmp.add(paintData);
        // A new paint invalidates the owner's redo history, so that owner's undone paints are
        // discarded.
        undoListTmp.clear();

        if(redoListTmp.size() > MAX_PAINT){
            redoListTmp.remove(0);
        }
        return true;
    }

    /**
     * True only when the draw data names a non-empty source uid that this paint modifies.
     */
    private boolean isPaintDataModified(PaintData paintData) {
        return paintData.getDrawData() != null
                && paintData.getDrawData().paintUidModifiedFrom != null
                && paintData.getDrawData().paintUidModifiedFrom.length() > 0;
    }

    /**
     * Acts on the shared lists only. When a clear is pending, it resets the flag and moves
     * nothing. Otherwise it moves the newest shown shared paint to undoList, and does nothing when
     * none is shown.
     */
    public synchronized void undo() {
        if(clearHappened){
            clearHappened = false;
        }else {
            int size = redoList.size();

            if (size - 1 >= 0) {
                PaintData paintData = redoList.remove(size - 1);
                undoList.add(paintData);

                if(isPaintDataModified(paintData)){
                    modifySet.remove(paintData.getDrawData().paintUidModifiedFrom);
                }
            }
        }
    }

    /**
     * 按paintId撤销画笔，自己的画笔在自己的列表中查找
     * @param paintId
     */
    public synchronized void undo(String paintId) {
        // A pending clear is consumed and the call ends without searching for the id.
        if (clearHappened) {
            clearHappened = false;
            return;
        }

        ArrayList<PaintData> redoListTmp = redoList;
        ArrayList<PaintData> undoListTmp = undoList;
        Set<String> modifySetTmp = modifySet;

        if (getPaintUid(paintId) == WhiteboardConfig.getUid()) {
            redoListTmp = redoListForUser;
            undoListTmp = undoListForUser;
            modifySetTmp = modifySetForUser;
        }

        if (redoListTmp != null && !StringUtils.isNullOrEmpty(paintId)) {
            int size = redoListTmp.size();
            int index = -1;
            // Scans from the end, so the newest entry with this id is undone when the id appears
            // more than once.
            for (int i = size - 1; i >= 0; i--) {
                PaintData data = redoListTmp.get(i);
                if (data != null && paintId.equals(data.getPaintId())) {
                    index = i;
                    break;
                }
            }
            // An id that is not found leaves all lists and sets unchanged.
            if (index >= 0) {
                PaintData removedPaintData = redoListTmp.remove(index);
                undoListTmp.add(removedPaintData);

                if (isPaintDataModified(removedPaintData)) {
                    modifySetTmp.remove(removedPaintData.getDrawData().paintUidModifiedFrom);
                }
            }
        }
    }

    /**
     * Moves the user's newest shown paint to their undo list and returns its id. Returns null when
     * nothing is shown or the uid is not positive (unset is -1). Unlike undo(), it ignores
     * clearHappened.
     */
    public synchronized String undoUserPaints() {
        String removedPaintId = null;
        if(redoListForUser != null && WhiteboardConfig.getUid() > 0){
            int size = redoListForUser.size() - 1;
            if (size >= 0) {
                PaintData removedPaintData = redoListForUser.remove(size);
                undoListForUser.add(removedPaintData);
                removedPaintId = removedPaintData.getPaintId();

                if (isPaintDataModified(removedPaintData)) {
                    modifySetForUser.remove(removedPaintData.getDrawData().paintUidModifiedFrom);
                }
            }
        }
        return removedPaintId;
    }

    /**
     * Restores the most recently undone shared paint and does nothing when undoList is empty. It
     * neither checks clearHappened nor trims to MAX_PAINT.
     */
    public synchronized void redo() {
        int size = undoList.size();
        if (size - 1 >= 0) {
            PaintData removedPaintData = undoList.remove(size - 1);
            redoList.add(removedPaintData);

            if (isPaintDataModified(removedPaintData)) {
                modifySet.add(removedPaintData.getDrawData().paintUidModifiedFrom);
            }
        }
    }

    /**
     * Parses the text before the first '_' as a long. For example, '1234_7' gives 1234, while
     * 'abc_7', '_7', an empty id or null gives -1. An id without '_' is parsed whole.
     */
    public static long getPaintUid(String paintId) {
        long uid = -1;
        if (!TextUtils.isEmpty(paintId)) {
            String[] idArray = paintId.split("_");
            if (idArray != null && idArray.length > 0) {
                try {
                    uid = Long.valueOf(idArray[0]);
                } catch (Exception ignored) {
                }
            }
        }
        return uid;
    }

    /**
     * Routes by owner like undo(paintId), but searches from the front, so the oldest undone entry
     * with this id is restored. It does not consume a pending clear.
     */
    public synchronized void redo(String paintId) {
        ArrayList<PaintData> redoListTmp = redoList;
        ArrayList<PaintData> undoListTmp = undoList;
        Set<String> modifySetTmp = modifySet;

        if (getPaintUid(paintId) == WhiteboardConfig.getUid()) {
            redoListTmp = redoListForUser;
            undoListTmp = undoListForUser;
            modifySetTmp = modifySetForUser;
        }

        if (undoListTmp != null && !StringUtils.isNullOrEmpty(paintId)) {
            int index = -1;
            for (int i = 0; i < undoListTmp.size(); i++) {
                PaintData data = undoListTmp.get(i);
                if (data != null && paintId.equals(data.getPaintId())) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                PaintData removedPaintData = undoListTmp.remove(index);
                redoListTmp.add(removedPaintData);

                if (isPaintDataModified(removedPaintData)) {
                    modifySetTmp.add(removedPaintData.getDrawData().paintUidModifiedFrom);
                }
            }
        }
    }

    /**
     * Mirrors undoUserPaints: it moves the newest entry of undoListForUser back to redoListForUser
     * and returns its id. Returns null when nothing is undone or the uid is not positive.
     */
    public synchronized String redoUserPaints() {
        String removedPaintId = null;
        if(undoList != null && WhiteboardConfig.getUid() > 0) {
            int size = undoListForUser.size() - 1;
            if (size >= 0) {
                PaintData removedPaintData = undoListForUser.remove(size);
                redoListForUser.add(removedPaintData);
                removedPaintId = removedPaintData.getPaintId();

                if (isPaintDataModified(removedPaintData)) {
                    modifySetForUser.add(removedPaintData.getDrawData().paintUidModifiedFrom);
                }
            }
        }
        return removedPaintId;
    }

    /**
     * 获取该Frame内当前显示的所有画笔
     */
    public synchronized List<PaintData> getAllPaintData() {
        // Returns a fresh list with the shared shown paints first and the user's after them, each
        // group in insertion order. Changing the list does not affect the frame, but the PaintData
        // objects are shared.
        List<PaintData> list = new ArrayList<PaintData>();
        if (redoList != null) {
            list.addAll(redoList);
        }
        if (redoListForUser != null) {
            list.addAll(redoListForUser);
        }
        return list;
    }

    /**
     * Shown paints stay in the redo lists until the next addPaintData empties them. The next
     * undo() or undo(paintId) only resets the flag.
     */
    public synchronized void clear(){
        clearHappened = true;
        undoList.clear();
        undoListForUser.clear();
    }

    /**
     * Swaps shown and undone entries in both pairs, keeping only entries that lacked draw data but
     * had a paint stream to parse it from.
     */
    public synchronized void restoreUndoList() {
        exchangeUndoListAndRedoList(redoList, undoList);

        exchangeUndoListAndRedoList(redoListForUser, undoListForUser);
    }

    /**
     * For example, shown [A (stream only), B (has draw data)] and undone [C (stream only)] become
     * shown [C] and undone [A]; B is dropped. Both lists are cleared and refilled in place, so
     * references held elsewhere see the new contents.
     */
    private void exchangeUndoListAndRedoList(ArrayList<PaintData> list, ArrayList<PaintData> otherList) {
        List<PaintData> newList1 = new ArrayList<PaintData>(list.size());
        for (PaintData data : list) {
            if (data.getDrawData() == null && data.getPaintStream() != null) {
                data.setDrawData(VectogramData.parseFromPaintStream(data.getPaintStream()));
                newList1.add(data);
            }
        }

        List<PaintData> newList2 = new ArrayList<PaintData>(otherList.size());
        for (PaintData data : otherList) {
            if (data.getDrawData() == null && data.getPaintStream() != null) {
                data.setDrawData(VectogramData.parseFromPaintStream(data.getPaintStream()));
                newList2.add(data);
            }
        }

        otherList.clear();
        list.clear();
        otherList.addAll(newList1);
        list.addAll(newList2);
    }

    /**
     * Shallow copy: the lists and sets are new, but the PaintData objects and the FrameOpaque
     * instance are shared, so editing a paint through one frame shows in the other.
     */
    public synchronized FrameInfo copy() {
        FrameInfo newFrame = new FrameInfo();
        newFrame.setFrameId(this.frameId);
        if (this.frameOpaque != null) {
            newFrame.setFrameOpaque(this.frameOpaque);
        }
        newFrame.getUndoList().addAll(this.undoList);
        newFrame.getRedoList().addAll(this.redoList);
        newFrame.modifySet.addAll(this.modifySet);
        newFrame.setClearHappened(this.clearHappened);

        newFrame.getUndoListForUser().addAll(this.undoListForUser);
        newFrame.getRedoListForUser().addAll(this.redoListForUser);
        newFrame.modifySetForUser.addAll(this.modifySetForUser);

        return newFrame;
    }

    @Override
    public void unmarshall(ByteBuffer byteBuffer) {
        super.unmarshall(byteBuffer);

        // Read order is frame id, opaque string, undone paints, then shown paints, all with
        // BitType.BIT_16 and UTF-8. Decoded paints are appended to the existing lists, routed by
        // owner as in addPaintData.
        frameId = popString(BitType.BIT_16, "UTF-8");
        String strFrameOpaque = popString(BitType.BIT_16, "UTF-8");

        ArrayList<PaintData> undoListTmp = (ArrayList<PaintData>) (ArrayList) popCollection(ArrayList.class, PaintData.class, BitType.BIT_16, "UTF-8");
        for (PaintData data : undoListTmp) {
            if (getPaintUid(data.getPaintId()) == WhiteboardConfig.getUid()) {
                undoListForUser.add(data);
            } else {
                undoList.add(data);
            }
        }

        ArrayList<PaintData> redoListTmp = (ArrayList<PaintData>) (ArrayList) popCollection(ArrayList.class, PaintData.class, BitType.BIT_16, "UTF-8");
        for (PaintData data : redoListTmp) {
            if (getPaintUid(data.getPaintId()) == WhiteboardConfig.getUid()) {
                redoListForUser.add(data);
            } else {
                redoList.add(data);
            }
        }

        // Parses the same way as setFrameOpaque, except that an empty string is also parsed here.
        // Its fallback leaves data with an empty jpg url.
        if (strFrameOpaque != null) {
            Gson gson = new Gson();
            FrameOpaque opaque;
            try {
                opaque = gson.fromJson(strFrameOpaque, FrameOpaque.class);
            } catch (Exception e) {
                opaque = null;
            }

            // 不是json格式时按"|"分隔的旧格式解析
            if (opaque == null || opaque.getData() == null) {
                opaque = new FrameOpaque();
                FrameOpaqueData data = new FrameOpaqueData();
                opaque.setData(data);
                try {
                    String[] strings = strFrameOpaque.split("\\|");
                    if (strings.length > 0) {
                        data.setJpgUrl(strings[0]);
                    }
                    if (strings.length > 3) {
                        data.setBackgroundPakUrl(strings[3]);
                    }
                    if (strings.length > 2) {
                        data.setPakUrl(strings[2]);
                    }
                    if (strings.length > 4) {
                        // A non-numeric width falls back to 500, matching getFrameWidth's default.
                        // Height below uses 375 the same way.
                        int mWidth = 500;
                        try {
                            mWidth = Integer.parseInt(strings[4]);
                        } catch (NumberFormatException ignored) {

                        }
                        data.setFrameWidth(mWidth);
                    }
                    if (strings.length > 5) {
                        int mHeight = 375;
                        try {
                            mHeight = Integer.parseInt(strings[5]);
                        } catch (NumberFormatException ignored) {

                        }
                        data.setFrameHeight(mHeight);
                    }
                } catch (Exception e) {
                    YLog.error(TAG, "", e);
                }
            }
            this.frameOpaque = opaque;
        }
    }

    public String getFrameId() {
        return frameId;
    }

    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    public void setFrameOpaque(FrameOpaque frameOpaque) {
        this.frameOpaque = frameOpaque;
    }

    public FrameOpaque getFrameOpaque() {
        return frameOpaque;
    }

    /**
     * Null or empty input leaves the current opaque unchanged. Any other input replaces it
     * entirely rather than merging.
     */
    public void setFrameOpaque(String strFrameOpaque) {
        if (!StringUtils.isNullOrEmpty(strFrameOpaque)) {
            Gson gson = new Gson();
            FrameOpaque opaque;
            try {
                opaque = gson.fromJson(strFrameOpaque, FrameOpaque.class);
            } catch (Exception e) {
                opaque = null;
            }

            // 不是json格式时按"|"分隔的旧格式解析
            if (opaque == null || opaque.getData() == null) {
                opaque = new FrameOpaque();
                FrameOpaqueData data = new FrameOpaqueData();
                opaque.setData(data);
                try {
                    // String.split drops trailing empty fields, so 'a|b||' yields two entries and
                    // the size setters are not called.
                    String[] strings = strFrameOpaque.split("\\|");
                    if (strings.length > 0) {
                        data.setJpgUrl(strings[0]);
                    }
                    if (strings.length > 3) {
                        data.setBackgroundPakUrl(strings[3]);
                    }
                    if (strings.length > 2) {
                        data.setPakUrl(strings[2]);
                    }
                    if (strings.length > 4) {
                        int mWidth = 500;
                        try {
                            mWidth = Integer.parseInt(strings[4]);
                        } catch (NumberFormatException ignored) {

                        }
                        data.setFrameWidth(mWidth);
                    }
                    if (strings.length > 5) {
                        int mHeight = 375;
                        try {
                            mHeight = Integer.parseInt(strings[5]);
                        } catch (NumberFormatException ignored) {

                        }
                        data.setFrameHeight(mHeight);
                    }
                } catch (Exception e) {
                    YLog.error(TAG, "", e);
                }
            }
            this.frameOpaque = opaque;
        }
    }

    public ArrayList<PaintData> getUndoList() {
        // The fallback is a new list that is not stored, so additions to it do not reach this
        // frame.
        return undoList == null ? new ArrayList<PaintData>() : undoList;
    }

    public void setUndoList(ArrayList<PaintData> undoList) {
        this.undoList = undoList;
    }

    public ArrayList<PaintData> getRedoList() {
        return redoList == null ? new ArrayList<PaintData>() : redoList;
    }

    public void setRedoList(ArrayList<PaintData> redoList) {
        this.redoList = redoList;
    }

    public boolean isClearHappened() {
        return clearHappened;
    }

    public void setClearHappened(boolean clearHappened) {
        this.clearHappened = clearHappened;
    }

    public String getUrl() {
        return frameOpaque == null
                ? null : (frameOpaque.getData() == null ? null : frameOpaque.getData().getJpgUrl());
    }

    public String getBackPakUrl() {
        return frameOpaque == null
                ? null : (frameOpaque.getData() == null ? null : frameOpaque.getData().getBackgroundPakUrl());
    }

    public String getAnimPakUrl() {
        return frameOpaque == null
                ? null : (frameOpaque.getData() == null ? null : frameOpaque.getData().getPakUrl());
    }

    /**
     * Returns 500 when the opaque or its data is missing or the stored width is zero or below; for
     * example, a width of -1 gives 500.
     */
    public int getFrameWidth() {
        return frameOpaque == null
                ? 500 : (frameOpaque.getData() == null ? 500 :
                (frameOpaque.getData().getFrameWidth() <= 0 ? 500 : frameOpaque.getData().getFrameWidth()));
    }

    /**
     * Returns 375 under the same conditions that make getFrameWidth return 500.
     */
    public int getFrameHeight() {
        return frameOpaque == null
                ? 375 : (frameOpaque.getData() == null ? 375 :
                (frameOpaque.getData().getFrameHeight() <= 0 ? 375 : frameOpaque.getData().getFrameHeight()));
    }

    @Override
    public String toString() {
        // Prints only the shared lists; the user lists and modify sets are left out.
        return "FrameInfo{" +
                "frameId='" + frameId + '\'' +
                ", frameOpaque='" + frameOpaque + '\'' +
                ", undoList=" + undoList +
                ", redoList=" + redoList +
                '}';
    }

    /**
     * Reflects only the local user's lists, matching undoUserPaints and redoUserPaints rather than
     * the shared undo() and redo().
     */
    public boolean canUndo() {
        return redoListForUser != null && redoListForUser.size() > 0;
    }

    public boolean canRedo() {
        return undoListForUser != null && undoListForUser.size() > 0;
    }

    /**
     * Identity is the frame id alone, and two null ids count as equal. Paint lists and the opaque
     * are ignored.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof FrameInfo) {
            FrameInfo frameInfo = (FrameInfo) o;
            if (this.frameId == null) {
                if (frameInfo.getFrameId() == null) {
                    result = true;
                }
            } else {
                result = this.frameId.equals(frameInfo.getFrameId());
            }
        }
        return result;
    }

    public ArrayList<PaintData> getUndoListForUser() {
        return undoListForUser;
    }

    public ArrayList<PaintData> getRedoListForUser() {
        return redoListForUser;
    }
}
