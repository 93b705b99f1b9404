package com.bratevik.outlet;

import java.util.ArrayList;
import java.util.Iterator;

public class SessRequest$SessPullSubChAdminReq extends SessRequest$SessBaseReq {
    public static final int rtype = 30;
    public ArrayList<Integer> mSubSids = new ArrayList();

    /**
     * Copies the caller's list element by element, so later changes to that list do not reach this
     * request. A null list throws.
     */
    public SessRequest$SessPullSubChAdminReq(int sid, ArrayList<Integer> subsids) {
        this.mSid = sid;
        Iterator<Integer> iterator = subsids.iterator();

        while (iterator.hasNext()) {
            Integer subsid = iterator.next();
            this.mSubSids.add(subsid);
        }

    }

    public int reqType() {
        return 30;
    }

    /**
     * Written as a count followed by each id. For example, [5, 9] is pushed as 2, 5, 9.
     */
    public byte[] marshall() {
        if (this.mSubSids == null) {
            this.pushInt(0);
        } else {
            this.pushInt(this.mSubSids.size());
            Iterator<Integer> iterator = this.mSubSids.iterator();

            while (iterator.hasNext()) {
                Integer subSid = iterator.next();
                this.pushInt(subSid);
            }
        }

        return super.marshall();
    }
}
