/*
 * Base64-encodes bytes on one line, without the line breaks that Android's DEFAULT flag adds.
 */
package com.ixvora.wqkh.utils;

import android.util.Base64;

public class DtBase64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
