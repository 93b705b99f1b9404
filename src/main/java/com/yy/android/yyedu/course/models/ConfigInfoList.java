/*
 * Decodes one configuration entry: four int fields (action type, scope type, scope value,
 * permission type), then a key string and a value string. Each string has a 16-bit length prefix
 * and is decoded as UTF-8.
 */
package com.yy.android.yyedu.course.models;

import com.yy.protocol.sdk.Marshallable;
import com.yy.protocol.sdk.enums.BitType;

import java.nio.ByteBuffer;

/**
 * 配置信息内嵌结构
 */
public class ConfigInfoList extends Marshallable {

    /**
     * 为了以后扩展性，预留：1为播放配置 2是多数功能
     */
    public int bro_action_type;
    /**
     * 范围类别:0--空间范围，1--时间范围。无权限限制，则为0，有权限限制，则为1.
     */
    public int scope_type;
    /**
     * 取值范围：bro_scope_type 为0时，范围值为 0-所有，1-嘉宾，2--管理员，3- 嘉宾+管理员
     * bro_scope_type 为1时，范围值为 0-立即生效，1-下课后生效，2-下次上课生效
     */
    public int scope_value;
    /**
     * 权限信息:  1-列表，2-控制（增、删、改）
     */
    public int permission_type;
    /**
     * 配置信息:播放器配置  取值范围:用户名，密码
     */
    public String key;
    /**
     * 根据实际业务设置
     */
    public String value;

    @Override
    public void unmarshall(ByteBuffer byteBuffer) {
        super.unmarshall(byteBuffer);
        bro_action_type = popInt();
        scope_type = popInt();
        scope_value = popInt();
        permission_type = popInt();
        // The buffer is read in sequence, so reordering these pops would shift every later field
        // onto the wrong bytes.
        key = popString(BitType.BIT_16, "UTF-8");
        value = popString(BitType.BIT_16, "UTF-8");
    }

    /**
     * Only key and value are printed; the four int fields are left out.
     */
    @Override public String toString() {
        return "ConfigInfoList{" + "key='" + key + '\'' + ", value='" + value + '\'' + '}';
    }
}
