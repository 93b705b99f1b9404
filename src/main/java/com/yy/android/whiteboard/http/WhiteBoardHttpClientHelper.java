/*
 * Performs a single HTTP GET or URL-encoded form POST and returns the status code and the UTF-8
 * body text in a RetHttpMethod. Each call builds its own DefaultHttpClient through
 * createHttpClient and shuts its connection manager down in a finally block, so no connection
 * state survives between calls. Neither method checks the status code: callers get the body for
 * any status, while I/O failures propagate as IOException.
 */
package com.yy.android.whiteboard.http;

import com.yy.android.whiteboard.log.YLog;

import java.io.IOException;
import java.util.LinkedList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class WhiteBoardHttpClientHelper {
    private static final String TAG = "WhiteBoardHttpClientHelper";
    //请求超时时间
    public final int HTTP_CONNECTION_TIMEOUT = 10000;
    public final int HTTP_CONNECTION_SOTIMEOUT = 10000;
    public final int HTTP_CONNECTION_POOL_TIMEOUT = 10000;

    /**
     * 创建基本的httpclient客户端
     */
    private HttpClient createHttpClient() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpParams httpParams = httpClient.getParams();
        // Disabling Expect: 100-continue sends request bodies immediately, without waiting for an
        // interim reply.
        httpParams.setParameter("http.protocol.expect-continue", false);
        HttpConnectionParams.setConnectionTimeout(httpParams,
                HTTP_CONNECTION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(httpParams,
                HTTP_CONNECTION_SOTIMEOUT);
        return httpClient;
    }

    /**
     * Being a non-static inner class, it is created through a helper instance; it holds the raw
     * status and body whatever the status was.
     */
    public class RetHttpMethod {
        public int mResCode;
        public String mResJson;

        @Override
        public String toString() {
            return "RetHttpMethod [mResCode=" + mResCode
                    + ", mResJson=" + mResJson + "]";
        }

    }

    /**
     * An IOException from execute reaches the caller after the client has been shut down.
     */
    public RetHttpMethod httpGetMethod(String strurl) throws IOException {
        RetHttpMethod RetHttpMethod;
        String mUrl = strurl;
        YLog.info(getClass().getSimpleName(), "url: " + mUrl);
        HttpGet get = new HttpGet(mUrl);
        HttpClient httpClient = createHttpClient();
        try {
            HttpResponse response = httpClient.execute(get);
            RetHttpMethod = new RetHttpMethod();
            RetHttpMethod.mResCode = response.getStatusLine().getStatusCode();
            RetHttpMethod.mResJson = EntityUtils.toString(response.getEntity(), "UTF-8");
            YLog.info(getClass().getSimpleName(), RetHttpMethod.toString());
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        return RetHttpMethod;
    }

    public RetHttpMethod httpPostMethod(String strurl, LinkedList<BasicNameValuePair> params) throws IOException {
        // Passing an empty host means no Host header is set.
        return httpPostMethod(strurl, params, "");
    }

    public RetHttpMethod httpPostMethod(String strurl, LinkedList<BasicNameValuePair> params, String host) throws IOException {
        RetHttpMethod retHttpMethod = null;
        // A null URL yields a null result instead of an exception, so callers must check for null.
        if (strurl == null) {
            YLog.error(TAG, "httpPostMethod url is null !");
            return retHttpMethod;
        }
        HttpPost requestGegaHttpmethod = new HttpPost(strurl);
        // A non-empty host overrides the Host header, letting the request name a host other than
        // the one in the URL.
        if (!host.isEmpty()) {
            requestGegaHttpmethod.setHeader("Host", host);
        }

        // With null params the POST is sent with no body.
        if (params != null) {
            UrlEncodedFormEntity requestEntity;
            requestEntity = new UrlEncodedFormEntity(params, "UTF-8");
            requestGegaHttpmethod.setEntity(requestEntity);
        }
        HttpParams requestHttpParams = new BasicHttpParams();
        HttpProtocolParams.setVersion(requestHttpParams, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(requestHttpParams, "UTF-8");
        HttpProtocolParams.setUseExpectContinue(requestHttpParams, true);

        String usregentStr = "Mozilla/5.0(Linux;U;Android 2.2.1;en-us;"
                + "Nexus One Build.FRG83) AppleWebKit/553.1(KHTML,like Gecko)"
                + " Version/4.0 Mobile Safari/533.1";

        HttpProtocolParams.setUserAgent(requestHttpParams, usregentStr);

        ConnManagerParams.setTimeout(requestHttpParams,
                HTTP_CONNECTION_POOL_TIMEOUT);
        HttpConnectionParams.setConnectionTimeout(requestHttpParams,
                HTTP_CONNECTION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(requestHttpParams,
                HTTP_CONNECTION_SOTIMEOUT);
        HttpClient httpClient = createHttpClient();
        try {
            // The result object exists before execute, but if execute throws, the exception
            // propagates and nothing is returned.
            retHttpMethod = new RetHttpMethod();
            HttpResponse tResponse = httpClient.execute(requestGegaHttpmethod);
            retHttpMethod.mResCode = tResponse.getStatusLine().getStatusCode();
            retHttpMethod.mResJson = EntityUtils.toString(tResponse.getEntity(), "UTF-8");
        } finally {
            // Shutdown runs whether or not execute succeeded, releasing this call's connections.
            httpClient.getConnectionManager().shutdown();
        }


        // The result is returned for every status, e.g. 500 with an error body, leaving
        // interpretation to the caller.
        return retHttpMethod;
    }
}
