package com.ibm.mqtt;

import java.io.UnsupportedEncodingException;

/**
 * Big-endian number and string codecs of the dialect: a long takes 8 bytes, a short 2, a string
 * a 2-byte length followed by its UTF-8 bytes.
 */
public class MqttUtils {

	public static byte[] LongToUTF(long pValue) {
		byte[] lBytes = new byte[8];
		for (int i = 7; i >= 0; i--) {
			lBytes[i] = (byte) pValue;
			pValue >>>= 8;
		}
		return lBytes;
	}

	public static byte[] ShortToUTF(short pValue) {
		return new byte[] { (byte) (pValue >> 8), (byte) pValue };
	}

	public static byte[] StringToUTF(String pValue) {
		byte[] lBytes;
		try {
			lBytes = (pValue == null ? "" : pValue).getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			lBytes = new byte[0];
		}
		byte[] lResult = new byte[lBytes.length + 2];
		lResult[0] = (byte) (lBytes.length >> 8);
		lResult[1] = (byte) lBytes.length;
		System.arraycopy(lBytes, 0, lResult, 2, lBytes.length);
		return lResult;
	}

	public static short toShort(byte[] pData, int pOffset) {
		return (short) (((pData[pOffset] & 0xFF) << 8) | (pData[pOffset + 1] & 0xFF));
	}

	public static long toLong(byte[] pData, int pOffset) {
		long lValue = 0;
		for (int i = 0; i < 8; i++) {
			lValue = (lValue << 8) | (pData[pOffset + i] & 0xFF);
		}
		return lValue;
	}

	/**
	 * Reads a string written by StringToUTF; it takes 2 + getLength bytes.
	 */
	public static String UTFToString(byte[] pData, int pOffset) {
		int lLength = toShort(pData, pOffset) & 0xFFFF;
		try {
			return new String(pData, pOffset + 2, lLength, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	/**
	 * The encoded size of the string at pOffset, length bytes included.
	 */
	public static int UTFLength(byte[] pData, int pOffset) {
		return 2 + (toShort(pData, pOffset) & 0xFFFF);
	}

	/**
	 * Remaining length: 7 bits a byte, low group first, high bit set while more bytes follow.
	 */
	public static byte[] encodeLength(int pLength) {
		byte[] lBuffer = new byte[4];
		int lCount = 0;
		do {
			int lDigit = pLength % 128;
			pLength = pLength / 128;
			if (pLength > 0) {
				lDigit |= 0x80;
			}
			lBuffer[lCount++] = (byte) lDigit;
		} while (pLength > 0 && lCount < 4);
		byte[] lResult = new byte[lCount];
		System.arraycopy(lBuffer, 0, lResult, 0, lCount);
		return lResult;
	}

	public static byte[] concatArray(byte[] pFirst, byte[] pSecond) {
		byte[] lResult = new byte[pFirst.length + pSecond.length];
		System.arraycopy(pFirst, 0, lResult, 0, pFirst.length);
		System.arraycopy(pSecond, 0, lResult, pFirst.length, pSecond.length);
		return lResult;
	}
}
