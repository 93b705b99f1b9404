/*
 * Passes upload bytes to the wrapped stream and, after each array write, reports the running byte
 * total to the owning entity's listener; the total grows only in write(byte[], int, int), not in
 * single-byte writes.
 */
package com.yy.android.whiteboard.http;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class CountingOutputStream extends FilterOutputStream {
    private OutputStream wrappedOutputStream_;
	private long transferred = 0;
	final CountingMultiPartEntity entity;

    public CountingOutputStream(CountingMultiPartEntity entity, final OutputStream out) {
        super(out);
        this.entity = entity;
        wrappedOutputStream_ = out;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        wrappedOutputStream_.write(b, off, len);
        transferred += len;
        entity.listener_.transferred(transferred);
    }
    
    @Override
    public void write(int b) throws IOException {
        super.write(b);
    }
}
