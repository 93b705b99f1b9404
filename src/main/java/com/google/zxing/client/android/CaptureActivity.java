/*
 * Opens the camera in onResume and releases it in onPause, shows the preview on the layout's
 * SurfaceView and gets every preview frame in onPreviewFrame. Frames are decoded until one yields
 * text, and handled then stops later frames from being acted on. handleDecode either opens the
 * channel's course list and finishes, or clears handled so that scanning goes on.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.activity.OnLineLiveCourseListActivity;
import com.yy.android.yyedu.activity.ScanIntroActivity;

/**
 * Scans a QR code from the camera preview: each preview frame (NV21) is decoded with zxing; a
 * channel link ("...?sid=channel id") opens the channel's course list.
 */
public class CaptureActivity extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private Camera camera;
    /**
     * True while a decoded text is being handled; it is cleared again when the text is not a
     * channel link.
     */
    private boolean handled;
    private String unknownText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
        findViewById(R.id.capture_back_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.scan_what_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CaptureActivity.this, ScanIntroActivity.class).putExtra("extra_url",
                        AppConfig.getServerUrl() + "/files/web/scan-intro.html"));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open returns null when the device has no back-facing camera and throws when
            // the camera can't be opened.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Logger2.error(this, e);
        }
        if (camera == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        }
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        // On a resume the surface may already exist, and then surfaceCreated won't fire again, so
        // the preview display is attached here.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is cleared before release so no frame reaches a released camera;
            // nulling the field makes surfaceCreated do nothing until the next resume.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (java.io.IOException e) {
                Logger2.error(this, e);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        // decode runs on every frame, but only text that arrives while handled is false gets acted
        // on.
        if (text != null && !handled) {
            handled = true;
            handleDecode(text);
        }
    }

    /** The text of the QR code in an NV21 frame, or null when the frame holds none. */
    static String decode(byte[] data, int width, int height) {
        // The crop spans the whole frame; the source reads only the leading width*height luminance
        // bytes of the NV21 data, which is 307200 bytes for a 640x480 preview.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                width, height, false);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            // Not-found, checksum and format failures are all ReaderExceptions, and each of them
            // means no code.
            return null;
        }
    }

    final void handleDecode(String text) {
        Logger2.info(this, "scan result: %s", text);
        Uri uri = Uri.parse(text);
        // getQueryParameter throws on opaque URIs such as "mailto:x", so those get no sid.
        String sid = uri.isHierarchical() ? uri.getQueryParameter("sid") : null;
        long channelId = -1;
        if (!TextUtils.isEmpty(sid)) {
            try {
                // For "...?sid=12345" channelId becomes 12345; "sid=abc" fails parsing and stays
                // -1, and "sid=0" fails the > 0 check below.
                channelId = Long.parseLong(sid);
            } catch (NumberFormatException e) {
                Logger2.error(this, e);
            }
        }
        if (channelId > 0) {
            String name = uri.getQueryParameter("name");
            OnLineLiveCourseListActivity.launchFromScan(this, TextUtils.isEmpty(name) ? "直播频道" : name, channelId, true);
            finish();
        } else {
            // Frames keep showing the same code: say so once per code, and go on scanning.
            if (!text.equals(unknownText)) {
                unknownText = text;
                Toast.makeText(this, "无法识别的二维码", Toast.LENGTH_SHORT).show();
            }
            // Clearing handled lets later frames be acted on again; the same code keeps decoding
            // but shows no second toast.
            handled = false;
        }
    }
}
