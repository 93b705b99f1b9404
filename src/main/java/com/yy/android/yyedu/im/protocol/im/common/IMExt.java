/*
 * Serializable extra data of a message, holding the list of message metas that ImListAdapter
 * reads.
 */
package com.yy.android.yyedu.im.protocol.im.common;

import com.yy.android.yyedu.common.base.EmptyHolder;

import java.io.Serializable;
import java.util.ArrayList;

public class IMExt extends EmptyHolder implements Serializable {
    public ArrayList<IMMessageMeta> msg_meta;
}
