package com.yy.android.whiteboard.http;

import org.apache.http.entity.mime.MultipartEntity;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A multipart upload body that reports how many bytes it has written so far.
 */
public class CountingMultiPartEntity extends MultipartEntity {

    public interface UploadProgressListener {
        void transferred(long num);
    }

    final UploadProgressListener listener_;

    public CountingMultiPartEntity(UploadProgressListener listener) {
        super();
        this.listener_ = listener;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        super.writeTo(new CountingOutputStream(this, outstream));
    }
}
