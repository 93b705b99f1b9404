/*
 * Decodes report-module sub-events passed in by ReportImpl and acts on each one. onEvent picks a
 * handler by sub-event code. Most handlers unmarshal the payload into an event object and hand it
 * back to ReportImpl.sendEvent, which passes it to every watcher. The write-log case goes to
 * ProtoLog instead, and the HTTP case runs a GET request on a ProtoThreadPool task. The only state
 * is the ReportImpl reference set at construction.
 */
package com.bratevik.report;

import com.bratevik.base.ProtoLog;
import com.bratevik.base.ProtoThreadPool;
import com.bratevik.outlet.ReportEvent.ETCrashSig;
import com.bratevik.outlet.ReportEvent.ETReportHttpData;
import com.bratevik.outlet.ReportEvent.ETReportLinkNotReady;
import com.bratevik.outlet.ReportEvent.ETReportTimeout;
import com.bratevik.outlet.ReportEvent.ETStatus;
import com.bratevik.outlet.ReportEvent.ETWriteLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ReportEventHandler {
    private ReportImpl mReport;

    public ReportEventHandler(ReportImpl report) {
        mReport = report;
    }

    /**
     * Codes with no case are dropped silently, and their payload is never decoded.
     */
    public void onEvent(final int subEvt, byte[] payload) {
        switch (subEvt) {
            case 1:
                onCrashReport(payload);
                break;
            case 2:
                onWriteLog(payload);
                break;
            case 3:
                onStatus(payload);
                break;
            case 4:
                onTimeout(payload);
                break;
            case 5:
                onSendHttpData(payload);
                break;
            case 6:
                onLinkNotReady(payload);
                break;
        }
    }

    public void onCrashReport(byte[] payload) {
        ETCrashSig crashSig = new ETCrashSig();
        crashSig.unmarshal(payload);
        mReport.sendEvent(crashSig);
    }

    /**
     * Reads the stream to its end line by line through an 8096-char buffer and appends a newline
     * after each line, so a last line without one still gains a trailing newline; the stream is
     * not closed here.
     */
    private String readAllOf(final InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream), 8096);
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            stringBuilder.append(line).append("\n");
        }
        return stringBuilder.toString();
    }

    public void onWriteLog(byte[] payload) {
        ETWriteLog writeLog = new ETWriteLog();
        writeLog.unmarshall(payload);
        ProtoLog.info(writeLog.msg);
    }

    public void onStatus(byte[] payload) {
        ETStatus status = new ETStatus();
        status.unmarshal(payload);
        mReport.sendEvent(status);
    }

    public void onTimeout(byte[] payload) {
        ETReportTimeout timeout = new ETReportTimeout();
        timeout.unmarshall(payload);
        mReport.sendEvent(timeout);
    }

    public void onLinkNotReady(byte[] payload) {
        ETReportLinkNotReady linkNotReady = new ETReportLinkNotReady();
        linkNotReady.unmarshall(payload);
        mReport.sendEvent(linkNotReady);
    }

    public void onSendHttpData(byte[] payload) {
        ETReportHttpData event = new ETReportHttpData();
        event.unmarshall(payload);

        // Running the request on the pool keeps the thread that delivers events from waiting up to
        // both five-second timeouts.
        ProtoThreadPool.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // Joins the url and data bytes with '?', decoding both in the platform default
                    // charset; for example, url "/p" and data "x=1" give "/p?x=1", with data
                    // appended as it is.
                    URL url = new URL(new String(event.url) + "?" + new String(event.data));
                    connection = (HttpURLConnection) url.openConnection();
                    // set connect timeout 5s
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    // Getting the input stream sends the request and waits for the response; any
                    // failure, including a timeout, lands in the catch and is only printed.
                    InputStream inputStream = connection.getInputStream();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // connection stays null if URL parsing or openConnection throws, so disconnect
                    // runs only for an opened connection.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
