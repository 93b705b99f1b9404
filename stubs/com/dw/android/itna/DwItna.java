// Stand-in for the native anti-abuse library: answers the SDK's challenge with an empty result.
package com.dw.android.itna;

import android.content.Context;

public class DwItna {
    public static byte[] exec(Context context, byte[] data) {
        return new byte[0];
    }
}
