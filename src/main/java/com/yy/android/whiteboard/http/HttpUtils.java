/*
 * Uploads one local image file to a whiteboard upload endpoint as a multipart POST, reporting
 * start, progress, success and failure to a FilePostListener. createHttpClient builds a new client
 * for each upload, and uploadWhiteboardImage shuts that client's connection manager down in its
 * finally block. The form carries channel, subchannel, file MD5, presenter and session fields,
 * followed by the file itself. Progress comes from a counting entity whose byte totals are turned
 * into a fraction of the file length.
 */
package com.yy.android.whiteboard.http;

import com.yy.android.whiteboard.log.YLog;
import com.yy.android.whiteboard.model.WhiteboardConfig;
import com.yy.android.whiteboard.utils.FileUtils;
import com.yy.android.whiteboard.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * 用于调用服务器
 *
 */
public class HttpUtils {
    private static final String TAG = "HttpUtils";

    //请求超时时间
    public static final int HTTP_CONNECTION_TIMEOUT = 10000;
    //读取内容超时时间
    public static final int HTTP_READ_TIMEOUT = 30000;
    /**
     * This is the value createHttpClient applies as the socket read timeout, in milliseconds.
     */
    public static final int HTTP_CONNECTION_SOTIMEOUT = 10000;
    public static final int HTTP_CONNECTION_POOL_TIMEOUT = 10000;

    /**
     * 创建基本的httpclient客户端
     */
    private static HttpClient createHttpClient() {
        // A new client is built per call, so no connections are shared between uploads; the caller
        // must shut down its connection manager.
        HttpClient httpClient = new DefaultHttpClient();
        HttpParams httpParams = httpClient.getParams();
        // Turning off Expect: 100-continue makes the client send the body without first waiting
        // for an interim server reply.
        httpParams.setParameter("http.protocol.expect-continue", false);
        HttpConnectionParams.setConnectionTimeout(httpParams,
                HTTP_CONNECTION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(httpParams,
                HTTP_CONNECTION_SOTIMEOUT);
        return httpClient;
    }

    /**
     * 上传一个涂鸦图片到白板服务器
     *
     * @param filePath    本地图片路径
     * @param channelId   频道id
     * @param subChannelId 子频道id
     * @param yyuid       yy统一账号
     * @param listener    文件post监听器
     */
    public static void uploadWhiteboardImage(String filePath, int channelId, int subChannelId, long yyuid, final FilePostListener listener) {
        // A null or empty path returns without invoking the listener, so the caller gets no
        // callback at all.
        if (StringUtils.isNullOrEmpty(filePath)) {
            YLog.error(TAG, "uploadWhiteboardImage file path is null");
            return;
        }
        YLog.info(TAG, "uploadWhiteboardImage filePath="+filePath+",channelId="+channelId+",subChannelId="+subChannelId+"," +
                " yyuid="+yyuid);
        final File uploadFile = new File(filePath);
        // A missing file also returns silently, before onStart.
        if (!uploadFile.exists()) {
            YLog.error(TAG, "postFile uploadFile is not exist");
            return;
        }
        // The length is read once and used as the progress denominator.
        final long length = uploadFile.length();
        CountingMultiPartEntity reqEntity = new CountingMultiPartEntity(
                new CountingMultiPartEntity.UploadProgressListener() {
                    // Starting at -1 means the first computed value, even 0, differs and is
                    // forwarded.
                    private float lastProgress = -1;

                    @Override
                    public void transferred(long transferredBytes) {
                        // For example, 5000 bytes of a 10000-byte file gives 0.5. A value above 1,
                        // when the counted bytes exceed the file length, is clamped to 1.
                        float progress = (float) transferredBytes / length;
                        if (progress > 1)
                            progress = 1f;
                        // Only changed values are forwarded, which suppresses repeated identical
                        // callbacks.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            if (listener != null) {
                                listener.onProcess(filePath, progress);
                            }

                        }
                    }
                });

        HttpClient httpClient = createHttpClient();
        try {
            reqEntity.addPart("channel_id", new StringBody("" + channelId));
            reqEntity.addPart("subchannel_id", new StringBody("" + subChannelId));
            // Hashing reads the whole file before sending; a NoSuchAlgorithmException from it is
            // caught below and goes to onFailure.
            String md5 = FileUtils.getFileMD5String(filePath);
            reqEntity.addPart("md5", new StringBody(md5));
            reqEntity.addPart("presenter_id", new StringBody(""+yyuid));
            // The session id joins the uid and the current millisecond value from
            // WhiteboardConfig, e.g. "42_1700".
            reqEntity.addPart("session_id", new StringBody(yyuid+"_"+WhiteboardConfig.getCurrentMsec()));
            reqEntity.addPart("whiteboard", new FileBody(uploadFile));

            HttpPost postMethod = new HttpPost("http://upload.example/whiteboard/servlet/whiteboard/SlideUpload");
            postMethod.setEntity(reqEntity);
            // onStart fires only after every part is built, so a failure while hashing produces
            // onFailure without a preceding onStart.
            if (listener != null) {
                listener.onStart(filePath);
            }
            //执行请求
            HttpResponse tResponse = httpClient.execute(postMethod);
            // A null response returns with no listener callback.
            if (tResponse == null) {
                YLog.error(TAG, "postFile response is null");
                return;
            }
            HttpEntity entity = tResponse.getEntity();
            // Only status 200 with a body counts as success; the body is decoded as UTF-8 before
            // consumeContent releases it.
            if ((tResponse.getStatusLine().getStatusCode() == 200) && (entity != null)) {
                String retStr = EntityUtils.toString(entity, "UTF-8");
                if (listener != null) {
                    listener.onSuccess(filePath, retStr);
                }
                entity.consumeContent();

            } else if (listener != null) {
                listener.onFailure(filePath, new IOException("postFile response status=" + tResponse.getStatusLine().getStatusCode()));
            }

        } catch (UnsupportedEncodingException e) {
            YLog.error(TAG, "", e);
            if (listener != null) {
                listener.onFailure(filePath, e);
            }
        } catch (NoSuchAlgorithmException e) {
            YLog.error(TAG, "", e);
            if (listener != null) {
                listener.onFailure(filePath, e);
            }
        } catch (IOException e) {
            YLog.error(TAG, "", e);
            if (listener != null) {
                listener.onFailure(filePath, e);
            }
            return;
        } finally {
            // This runs on every exit from the try, including the early returns, and releases the
            // per-call client.
            httpClient.getConnectionManager().shutdown();
        }
    }

}
