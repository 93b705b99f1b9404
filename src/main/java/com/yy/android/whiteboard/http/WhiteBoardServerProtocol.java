/*
 * Fetches a session thumbnail URL from the whiteboard server. getThumbnailsUrl posts a JSON
 * request to the main host and, if that call returns nothing, posts once more to a fixed backup
 * address, then parses the JSON reply into a ThumbnailsResponse. The server comes from
 * isTestServer, which the static block leaves false, so the production host is used.
 */
package com.yy.android.whiteboard.http;

import android.text.TextUtils;

import com.yy.android.whiteboard.log.YLog;
import com.yy.android.whiteboard.model.ThumbnailsResponse;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.LinkedList;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class WhiteBoardServerProtocol {
    public static final WhiteBoardHttpClientHelper mHttpClientHp = new WhiteBoardHttpClientHelper();
    private static boolean isTestServer;
    
    static {isTestServer = false;}
    
    private static final String TEST_SERVER_URL = "http://203.0.113.20:8887";
    private static final String PRODUCT_SERVER_URL = "http://api.whiteboard.example";
    private static final String PRODUCT_SERVER_URL2 = "http://203.0.113.10";
    private static final String PRODUCT_SERVER_Host = "api.whiteboard.example";
    private static String TAG = "WhiteBoard";

    
    public static String getServerHost() {
        return isTestServer ? TEST_SERVER_URL : PRODUCT_SERVER_URL;
    }
    
    public static String getServiceUrl() {
        return getServerHost();
    }
    
    /**
     * Appends the pairs as a UTF-8 form-encoded query string: url a with the pair k=v gives a?k=v.
     */
    public static String transformUrl(String url, LinkedList<BasicNameValuePair> list) {
        return url + "?" + URLEncodedUtils.format(list, "UTF-8");
    }
    
    /**
     * Backup requests go to PRODUCT_SERVER_URL2 and normal ones to getServiceUrl(); both use the
     * same path.
     */
    public static String getReqUrl(boolean isBackUrlTry) {
	    return isBackUrlTry ? PRODUCT_SERVER_URL2 + "/v1.0/getSessionThumbnail.php" : getServiceUrl() + "/v1.0/getSessionThumbnail.php";
    }
    
    public static ThumbnailsResponse getThumbnailsUrl(String sessionId, int certType, int pid, String udbToken) throws IOException {
    	// A null or empty token returns null without making any request.
    	if (TextUtils.isEmpty(udbToken))
    		return null;
    	
	    String urlStr = getReqUrl(false);
	    
	    // The token is URL-decoded before it is put into the JSON body, so percent escapes in the
	    // passed value become plain characters.
	    udbToken = URLDecoder.decode(udbToken);
	    LinkedList<BasicNameValuePair> nvps = new LinkedList<BasicNameValuePair>();
	    JSONObject jsonreq = new JSONObject();
	    try {
	    	jsonreq.put("sessionId", sessionId);
	    	jsonreq.put("udbToken", udbToken);
	    } catch (JSONException jsone) {
	    	jsone.printStackTrace();
	    }
	    // The whole request travels as one form field named req that holds the JSON text with
	    // sessionId and udbToken.
	    nvps.add(new BasicNameValuePair("req", "" + jsonreq.toString()));
	    WhiteBoardHttpClientHelper.RetHttpMethod retMethod = mHttpClientHp.httpPostMethod(urlStr, nvps);
	    
	    //!!only try backup url when the first request fails
	    if (retMethod == null) {
	    	String backupUrl = getReqUrl(true);
	        YLog.error("whiteboard", "fallback call: url=" + urlStr + ", new url="+backupUrl);
	        urlStr = backupUrl;
	        // The backup call also passes PRODUCT_SERVER_Host, since the backup URL names an IP
	        // address rather than that host.
	        retMethod = mHttpClientHp.httpPostMethod(urlStr, nvps, PRODUCT_SERVER_Host);
	    } else {
	    	urlStr = getReqUrl(false);
	    }
	    
        // Null here means both the main and the backup request returned nothing.
        if (retMethod == null) {
            return null;
        }
        YLog.info("whiteboard", "rcode : " + retMethod.mResCode+ ", rstr: " + retMethod.mResJson + ", url:" + urlStr);
	    
        String resStr = retMethod.mResJson;
        ThumbnailsResponse thumbnailsRes = null;
        try {
	        thumbnailsRes = new ThumbnailsResponse();
	        
	        JSONObject jsonObject = new JSONObject(resStr);
	        JSONObject res = jsonObject.getJSONObject("status");
	        thumbnailsRes.setCode(res.getInt("code"));
	        thumbnailsRes.setMsg(		res.getString("msg"));
	        // data.url is read only when status.code is 0; for other codes only the code and msg
	        // are filled in and the url is left unset.
	        if (thumbnailsRes.getCode() == 0) {
		        JSONObject data = jsonObject.getJSONObject("data");
		        thumbnailsRes.setUrl(data.getString("url"));
	        }
	        
	        YLog.info(TAG, thumbnailsRes.toString());
        
        } catch (Exception je) {
	            YLog.error(TAG, "decode json fail", je);
	            return null;
        }
        
        return thumbnailsRes;
    }

}
