/*
 * Base64-decodes both arguments with default flags and passes the resulting byte arrays to
 * StringFogImpl.decrypt, returning its string.
 */
package com.zenrarex.ddmiht;

import com.github.megatronking.stringfog.Base64;
import com.github.megatronking.stringfog.xor.StringFogImpl;

public final class StringFog {
    private static final StringFogImpl IMPL = new StringFogImpl();

    public static String decrypt(String data, String key) {
        return IMPL.decrypt(Base64.decode(data, Base64.DEFAULT), Base64.decode(key, Base64.DEFAULT));
    }
}
