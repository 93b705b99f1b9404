/*
 * Wraps an ArrayList of PrivilegeItem in the field list, storing and returning that reference
 * unchanged. toString prints it under the label PrivilegeItemList{ with the list's own toString.
 */
package com.yy.android.yyedu.data;

import java.util.ArrayList;

public class PrivilegeJsonData {

    private ArrayList<PrivilegeItem> list;

    public ArrayList<PrivilegeItem> getList() {
        return list;
    }

    public void setList(ArrayList<PrivilegeItem> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PrivilegeItemList{");
        sb.append("list=").append(list);
        sb.append('}');
        return sb.toString();
    }
}
