package com.yy.android.yyedu.data;

import java.util.ArrayList;

/**
 * One entry of the class's privilege list (card cmd 2194): whether it applies (privilege 1),
 * whether it covers everyone (all 1) or only the listed uids.
 */
public class PrivilegeItem {

    private int privilege;
    private int all;
    private ArrayList<Long> uids;

    public int getPrivilege() {
        return privilege;
    }

    public int getAll() {
        return all;
    }

    public ArrayList<Long> getUids() {
        return uids;
    }
}
