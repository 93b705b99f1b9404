package com.velrono.garage.android.lame;

/**
 * The settings a LAME Encoder is built from: input rate and channels, output rate and bitrate
 * (kbps), quality and the ID3 text fields. create() builds the Encoder.
 */
public class EncoderSettings {
	int inSampleRate;
	int channels;
	int outSampleRate;
	int outBitrate;
	int quality = 5;
	String title;
	String artist;
	String album;
	String year;
	String comment;

	public EncoderSettings(int inSampleRate, int channels, int outSampleRate, int outBitrate) {
		this.inSampleRate = inSampleRate;
		this.channels = channels;
		this.outSampleRate = outSampleRate;
		this.outBitrate = outBitrate;
	}

	public Encoder create() {
		return new Encoder(this);
	}
}
