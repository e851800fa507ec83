/*
 * Prepares request bodies: encryptByPublicKey encrypts bytes in fixed-size chunks with a Base64
 * X.509 public key, and getSignature builds an MD5 hex string over key-sorted parameters followed
 * by a time string.
 */
package com.ixvora.wqkh.utils;

import android.util.Base64;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;

/**
 * desc   : 请求体 RSA 加密与签名
 */
public class DtRSAUtils {
    /**
     * 117 is the largest plaintext PKCS#1 v1.5 padding allows for a 1024-bit key, 128 bytes minus
     * 11; larger keys still work, they just take more chunks.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    //公钥分段加密
    public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each chunk is encrypted on its own and yields one key-sized block, so 300 bytes become
        // chunks of 117, 117 and 66 and three blocks; empty input gives an empty array.
        for (int offset = 0; offset < data.length; offset += MAX_ENCRYPT_BLOCK) {
            out.write(cipher.doFinal(data, offset, Math.min(MAX_ENCRYPT_BLOCK, data.length - offset)));
        }
        return out.toByteArray();
    }

    //参数按键排序后拼接时间取 MD5
    public static String getSignature(Map<String, Object> params, String time) {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            // The TreeMap sorts keys so map order never changes the result: b=2 and a=1 with time
            // 100 sign the string a=1&b=2&100. A null map signs only the time.
            for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
                builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        builder.append(time);
        return EncryptUtils.encryptMD5ToString(builder.toString());
    }
}
