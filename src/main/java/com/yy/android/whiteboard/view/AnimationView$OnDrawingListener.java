package com.yy.android.whiteboard.view;

import com.yy.android.whiteboard.model.data.VectogramData$VectorPoint;
import com.yy.android.whiteboard.model.data.broadcast.CursorBroadcast;

import java.util.List;

/**
 * Receives each cursor broadcast while brushing and the point list when drawing finishes.
 */
public interface AnimationView$OnDrawingListener {
    void onDrawingBrush(CursorBroadcast cursorBroadcast);

    void onDrawBrushFinished(List<VectogramData$VectorPoint> list);
}
