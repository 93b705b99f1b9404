/*
 * Decodes the server's reply to a session create or restore request. It yields a heartbeat
 * interval, a subchannel, upload and download URLs, extra URL lists, upload settings and two size
 * values. unmarshall reads four leading fields unguarded and the rest inside one try, so a reply
 * that ends early still yields the leading values. toString prints the arrays element by element.
 */
package com.yy.android.whiteboard.model.data.resp;

import com.yy.android.whiteboard.log.YLog;
import com.yy.android.whiteboard.model.data.base.ResponsePacketBase;
import com.yy.protocol.sdk.enums.BitType;

import java.util.Arrays;

public class CreateSessionRespPacket extends ResponsePacketBase {
    public static final int URI = 0x73B58;

    private int compere_heartbeat_interval;
    private int subchannel_id;
    private String base_upload_url;
    private String base_download_url;

    /**
     * These arrays stay null if their pops fail or never run.
     */
    private String[] other_base_upload_url;

    private String[] other_base_download_url;

    private short upload_thread_num;

    private byte upload_mode;

    private int ticket_flag;

    private int image_size;
    private int ppt_size;

    @Override
    public void unmarshall(byte[] buf) {
        super.unmarshall(buf);
        // These four pops have no guard. If one throws, the exception reaches the caller and no
        // later field is read.
        compere_heartbeat_interval = popInt();
        subchannel_id = popInt();
        base_upload_url = popString(BitType.BIT_16, "UTF-8");
        base_download_url = popString(BitType.BIT_16, "UTF-8");

        // One try covers the whole tail, so the first failing pop skips every pop after it. If the
        // buffer ends right after the two arrays, upload_thread_num through ppt_size stay 0 while
        // both arrays keep their values. With 2, 1 and 4 byte widths, the tail after the arrays is
        // 2 + 1 + 4 + 4 + 4 = 15 bytes.
        try {
            other_base_upload_url = popStringArray(BitType.BIT_16, "UTF-8");
            other_base_download_url = popStringArray(BitType.BIT_16, "UTF-8");
            upload_thread_num = popShort();
            upload_mode = popByte();
            ticket_flag = popInt();
            image_size = popInt();
            ppt_size = popInt();
        } catch (Exception e) {
            // The failure is only logged, not rethrown. Callers get a normally returned packet
            // with defaults in the unread fields.
            YLog.error("CreateSessionRespPacket", "unmarshall", e);
        }
    }

    public int getCompere_heartbeat_interval() {
        return compere_heartbeat_interval;
    }

    public void setCompere_heartbeat_interval(int compere_heartbeat_interval) {
        this.compere_heartbeat_interval = compere_heartbeat_interval;
    }

    public int getSubchannel_id() {
        return subchannel_id;
    }

    public void setSubchannel_id(int subchannel_id) {
        this.subchannel_id = subchannel_id;
    }

    public String getBase_upload_url() {
        return base_upload_url;
    }

    public void setBase_upload_url(String base_upload_url) {
        this.base_upload_url = base_upload_url;
    }

    public String getBase_download_url() {
        return base_download_url;
    }

    public void setBase_download_url(String base_download_url) {
        this.base_download_url = base_download_url;
    }

    public String[] getOther_base_upload_url() {
        return other_base_upload_url;
    }

    public void setOther_base_upload_url(String[] other_base_upload_url) {
        this.other_base_upload_url = other_base_upload_url;
    }

    public String[] getOther_base_download_url() {
        return other_base_download_url;
    }

    public void setOther_base_download_url(String[] other_base_download_url) {
        this.other_base_download_url = other_base_download_url;
    }

    public short getUpload_thread_num() {
        return upload_thread_num;
    }

    public void setUpload_thread_num(short upload_thread_num) {
        this.upload_thread_num = upload_thread_num;
    }

    public byte getUpload_mode() {
        return upload_mode;
    }

    public void setUpload_mode(byte upload_mode) {
        this.upload_mode = upload_mode;
    }

    public int getTicket_flag() {
        return ticket_flag;
    }

    public void setTicket_flag(int ticket_flag) {
        this.ticket_flag = ticket_flag;
    }

    public int getImage_size() {
        return image_size;
    }

    public void setImage_size(int image_size) {
        this.image_size = image_size;
    }

    public int getPpt_size() {
        return ppt_size;
    }

    public void setPpt_size(int ppt_size) {
        this.ppt_size = ppt_size;
    }

    @Override
    public String toString() {
        // Arrays.toString prints null for an array the tail never filled, so a partial read still
        // prints without an exception.
        return "CreateSessionRespPacket{" +
                "compere_heartbeat_interval=" + compere_heartbeat_interval +
                ", subchannel_id=" + subchannel_id +
                ", base_upload_url='" + base_upload_url + '\'' +
                ", base_download_url='" + base_download_url + '\'' +
                ", other_base_upload_url=" + Arrays.toString(other_base_upload_url) +
                ", other_base_download_url=" + Arrays.toString(other_base_download_url) +
                ", upload_thread_num=" + upload_thread_num +
                ", upload_mode=" + upload_mode +
                ", ticket_flag=" + ticket_flag +
                ", image_size=" + image_size +
                ", ppt_size=" + ppt_size +
                '}' + super.toString();

    }
}
