package com.yy.android.whiteboard.model;

import com.yy.android.whiteboard.model.data.FrameInfo;

import java.util.Comparator;

/**
 * Orders frames by the creation time that starts their id ("1234_42_image_..."), oldest first;
 * ids without a leading number sort before the others, by their text.
 */
public class FrameInforComparator implements Comparator<FrameInfo> {

    @Override
    public int compare(FrameInfo lhs, FrameInfo rhs) {
        long l = stamp(lhs.getFrameId());
        long r = stamp(rhs.getFrameId());
        if (l != r) {
            return l < r ? -1 : 1;
        }
        return String.valueOf(lhs.getFrameId()).compareTo(String.valueOf(rhs.getFrameId()));
    }

    private static long stamp(String frameId) {
        if (frameId == null) {
            return -1;
        }
        int end = 0;
        while (end < frameId.length() && Character.isDigit(frameId.charAt(end))) {
            end++;
        }
        if (end == 0 || end > 18) {
            return -1;
        }
        return Long.parseLong(frameId.substring(0, end));
    }
}
