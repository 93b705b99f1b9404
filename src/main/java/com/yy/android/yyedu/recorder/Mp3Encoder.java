/*
 * Encodes PCM sample blocks to MP3 through the native encoder and collects every encoded byte in
 * one in-memory buffer, which is later written out as a file. configure must run before encode or
 * flush, since both use the encoder it creates; flush drains the encoder's tail into the buffer
 * and saveToFile writes everything buffered so far. All public methods synchronize on the
 * instance, so the recorder's synchronized(encoder) blocks share this lock.
 */
package com.yy.android.yyedu.recorder;

import android.media.AudioFormat;

import com.velrono.garage.android.lame.Encoder;
import com.velrono.garage.android.lame.EncoderSettings;
import com.velrono.garage.android.lame.c_2;
import com.yy.android.educommon.log.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class Mp3Encoder extends c_2 {

    private Encoder encoder;
    private ByteBuffer buffer;
    private short mChannels;

    public Mp3Encoder() {
        encoder = null;
        buffer = null;
        mChannels = 0;
        try {
            // If this allocation fails, buffer stays null: encoding still runs but its output is
            // dropped and saveToFile writes nothing.
            buffer = ByteBuffer.allocate(3 * 1024 * 1024); // 3 MB buffer for the encoded output
        } catch (OutOfMemoryError e) {
            Logger2.exception(this, e);
        }
    }

    public synchronized void configure(int sampleRateInHz, short channelConfig) {
        // Reconfiguring releases the previous native encoder first and empties the buffer, so
        // earlier output is lost.
        if (encoder != null) {
            encoder.release();
            encoder = null;
        }
        encoder = new EncoderSettings(sampleRateInHz, channelConfig, sampleRateInHz, 64).create();
        mChannels = channelConfig;
        if (buffer != null)
            buffer.clear();
    }

    public synchronized int encode(short[] pcm, int count) {
        int ret = 0;
        // Worst-case output size for count samples; for example 640 samples need 7200 + 1.25 * 640
        // = 8000 bytes.
        byte[] mp3 = new byte[(int) (7200 + 1.25 * count)];

        if (mChannels == AudioFormat.CHANNEL_IN_MONO) {
            ret = encoder.encodeStereo(pcm, pcm, count, mp3);
        } else if (mChannels == AudioFormat.CHANNEL_IN_STEREO) {
            // interleaved stereo samples: count / 2 frames, rounded down to an even count
            int len = count / 2;
            // For example count 641 gives len 320, reduced to 319 because count is odd, while
            // count 640 keeps 320.
            if ((count & 1) == 1)
                len--;
            if (len > 0)
                ret = encoder.encodeInterleaved(pcm, len, mp3);
        } else {
            ret = -99;
        }

        // A non-negative result is the number of encoded bytes to append; negative results are
        // error codes and append nothing.
        if (ret >= 0) {
            if (buffer != null)
                buffer.put(mp3, 0, ret);
        } else {
            logError(ret);
        }
        return ret;
    }

    public synchronized int flush() {
        int ret = 0;
        try {
            if (buffer != null) {
                // The tail is sized to the space still free in the buffer, so whatever the encoder
                // returns fits.
                byte[] mp3 = new byte[buffer.remaining()];
                ret = encoder.flushRemaining(mp3);
                if (ret > 0) {
                    if (mp3.length > 0)
                        buffer.put(mp3, 0, ret);
                }
            }
        } catch (OutOfMemoryError e) {
            Logger2.exception(this, e);
            ret = 0;
        }
        return ret;
    }

    public synchronized void clearBuffer() {
        if (buffer != null)
            buffer.clear();
    }

    public synchronized void release() {
        encoder.release();
    }

    public synchronized boolean saveToFile(File file) {
        try {
            if (buffer != null) {
                FileOutputStream out = new FileOutputStream(file);
                FileChannel channel = out.getChannel();
                try {
                    // flip makes the buffer readable from its start to the last written byte; it
                    // stays flipped until clearBuffer resets it.
                    buffer.flip();
                    channel.write(buffer);
                } finally {
                    channel.close();
                    out.close();
                }
            }
            return true;
        } catch (Exception e) {
            Logger2.exception("SimpleLameLib", e);
        }
        return false;
    }

    /**
     * Maps the native encoder's negative return codes to log messages; -99 is the code encode
     * itself returns for an unsupported channel setting.
     */
    private void logError(int errorNum) {
        if (0 > errorNum) {
            switch (errorNum) {
            case -1:
                Logger2.error("Mp3Encoder", "mp3buf was too small");
                break;
            case -2:
                Logger2.error("Mp3Encoder", "malloc() problem");
                break;
            case -3:
                Logger2.error("Mp3Encoder", "lame_init_params() not called");
                break;
            case -4:
                Logger2.error("Mp3Encoder", "psycho acoustic problems");
                break;
            case -99:
                Logger2.error("Mp3Encoder", "channel setting error: %h", mChannels);
                // falls through
            default:
                Logger2.error("Mp3Encoder", "unknown errcode: %d", errorNum);
                break;
            }
        }
    }

}
