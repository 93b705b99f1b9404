/*
 * Handles the outcome of a whiteboard image upload. Progress is forwarded to the communicator. On
 * success, it builds a frame id from the user id and the MD5 of the file named by tId, and takes
 * the image URL from the response text. It then sends an add-frame packet that carries a JSON
 * description and registers the same frame with the handler. A failure is only logged.
 */
package com.yy.android.whiteboard.handler;

import com.yy.android.whiteboard.http.FilePostListener;
import com.yy.android.whiteboard.log.YLog;
import com.yy.android.whiteboard.model.WhiteboardConfig;
import com.yy.android.whiteboard.model.data.FrameInfo;
import com.yy.android.whiteboard.model.data.FrameOpaque;
import com.yy.android.whiteboard.model.data.FrameOpaqueData;
import com.yy.android.whiteboard.model.data.broadcast.AddFrameReqPacket;
import com.yy.android.whiteboard.utils.FileUtils;
import com.yy.android.whiteboard.utils.StringUtils;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

class UploadListener implements FilePostListener {

    private static final String TAG = "WhiteBoardHandler";
    private static final String FILE_ID_CONNECTION = "_";
    private static final String IMAGE = "image";

    final UploadThumbRunnable owner;
    UploadListener(UploadThumbRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(String tId) {
        return;
    }

    @Override
    public void onProcess(String tId, float progress) {
        owner.handler.communicatorWrapper.onUploadFileProcess(tId,progress);
    }

    @Override
    public void onSuccess(String tId, String response) {
        String fileId = null;
        try {
            // The digest is taken from the local file at tId, so the same user uploading the same
            // image gets the same frame id again.
            String fileMd5String = FileUtils.getFileMD5String(tId);
            // Example: uid 42 and digest abc give "42_image_abc_0_0_0". If hashing fails, fileId
            // stays null and no frame is added.
            fileId = (WhiteboardConfig.getUid() + "" + FILE_ID_CONNECTION +
                    IMAGE + FILE_ID_CONNECTION + fileMd5String + FILE_ID_CONNECTION + "0" + FILE_ID_CONNECTION + "0"
                    + FILE_ID_CONNECTION + "0");
        } catch (IOException e) {
            YLog.error(TAG, "", e);
        } catch (NoSuchAlgorithmException e) {
            YLog.error(TAG, "", e);
        }
        if (fileId == null) {
            YLog.error(TAG, "onSuccess frame id is null!");
            return;
        }

        // An empty url is still sent when the response is null, empty or has no '='.
        String url  = "";
        if (!StringUtils.isNullOrEmpty(response)) {
            // Takes the text after the first '=': "k=v" gives "v" and "k=v=w" gives "v=w"; with no
            // '=' the url stays empty.
            String[] urls = response.split("=", 2);
            if (urls != null && urls.length > 1) {
                url = urls[1];
            }
        }

        FrameOpaque opaque = new FrameOpaque();
        FrameOpaqueData data = new FrameOpaqueData();
        // The data object is attached before its fields are set. Since it is attached by
        // reference, the fields set below still appear in the JSON.
        opaque.setCmd("add_frame");
        opaque.setData(data);

        data.setJpgUrl(url);
        // The canvas size is the canvasWidth/canvasHeight passed to addFrame, not the image size.
        data.setFrameWidth(owner.canvasWidth);

        data.setFrameHeight(owner.canvasHeight);
        // json 转化
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // One opaque instance is serialized here and then also stored in the FrameInfo below.
        String op = gson.toJson(opaque);
        byte[] addData = new AddFrameReqPacket(owner.handler.getSession_id(),owner.handler.mSubChannelId,fileId,op).marshall();
        owner.handler.communicatorWrapper.sendProtocolData(addData);

        // 添加上传图片所在的画布
        FrameInfo frameInfo = new FrameInfo();
        frameInfo.setFrameId(fileId);
        frameInfo.setFrameOpaque(opaque);
        // The frame is registered locally right after sending, without waiting for any reply from
        // the server.
        owner.handler.addFrameInfo(frameInfo);
    }

    @Override
    public void onFailure(String tId, Exception e) {
        // Unlike progress, a failure is not passed to the communicator, so no frame is added.
        YLog.error(TAG, "HttpUtils.uploadWhiteboardImage.onFailure filePath=" + tId, e);
    }
}
