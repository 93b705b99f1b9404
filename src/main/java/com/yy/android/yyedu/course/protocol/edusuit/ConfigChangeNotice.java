/*
 * Decodes a configuration-change notice: an int uid followed by a list of ConfigInfoList entries,
 * both read in that order after the base header. It overrides only unmarshall.
 */
package com.yy.android.yyedu.course.protocol.edusuit;

import com.yy.android.yyedu.course.models.ConfigInfoList;
import com.yy.protocol.sdk.ProtoPacket;
import com.yy.protocol.sdk.enums.BitType;

import java.util.ArrayList;

/**
 * 配置信息变化通知消息
 * <p/>
 * 字段:
 * uid    int        用户uid
 * config_info_list    配置信息列表
 * <p/>
 */
public class ConfigChangeNotice extends ProtoPacket {
    public static final int SERVICE_C2S_SVID = 99;
    public static final int URI = 13411;

    private int uid;
    /**
     * Stays null until unmarshall or the setter fills it.
     */
    private ArrayList<ConfigInfoList> configInfoLists;
    @Override
    public void unmarshall(byte[] content) {
        super.unmarshall(content);
        uid = popInt();
        // The list is read with BitType.BIT_16 and UTF-8, which must match the sender's encoding.
        // The setter can replace it afterwards.
        configInfoLists = (ArrayList<ConfigInfoList>) popCollection(ArrayList.class,
                ConfigInfoList.class, BitType.BIT_16, "UTF-8");
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }


    public ArrayList<ConfigInfoList> getConfigInfoLists() {
        return configInfoLists;
    }

    public void setConfigInfoLists(ArrayList<ConfigInfoList> configInfoLists) {
        this.configInfoLists = configInfoLists;
    }

    @Override
    public String toString() {
        return "ConfigChangeNotice{" +
                "uid=" + uid +
                ", ConfigInfoLists=" + configInfoLists +
                '}';
    }
}
