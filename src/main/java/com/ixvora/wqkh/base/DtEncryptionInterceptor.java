/*
 * Rewrites each outgoing request. It reads the original body as text and parses it as a JSON map,
 * then RSA-encrypts the raw bytes with DtAppInfoUtils.PUB_KEY and sends the Base64 of the
 * ciphertext as the new body. It adds a timestamp in seconds, a signature that
 * DtRSAUtils.getSignature computes from the parsed map and that timestamp, and the token. PUB_KEY
 * must already be set, as DtApp.onCreate does, before the first request passes through.
 */
package com.ixvora.wqkh.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.ixvora.wqkh.utils.DtBase64Utils;
import com.ixvora.wqkh.utils.DtRSAUtils;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class DtEncryptionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Request request = chain.request();
            RequestBody originalRequestBody = request.body();
            Buffer buffer = new Buffer();
            // A request without a body gives null here, and the resulting exception leaves through
            // the catch below as an IOException.
            originalRequestBody.writeTo(buffer);
            byte[] body = buffer.readByteArray();
            String bodyText = new String(body,StringFog.decrypt("", ""));
            Logger.e(StringFog.decrypt("", "")+new String(body,StringFog.decrypt("", "")));
            // The body has to be JSON text; any other body makes parsing fail, and then the
            // request fails.
            Map content = JSON.parseObject(bodyText, Map.class);
            // Milliseconds are cut to whole seconds: 123456789 ms becomes "123456".
            String nowTime = TimeUtils.getNowMills() / 1000L + "";
            MediaType mediaType = MediaType.parse(StringFog.decrypt("", ""));
            // The raw original bytes are what get encrypted, while the signature is computed from
            // the parsed map.
            byte[] encrypt = DtRSAUtils.encryptByPublicKey(body, DtAppInfoUtils.PUB_KEY);
            Map headers = new HashMap();
            headers.put(StringFog.decrypt("", ""), nowTime);
            headers.put(StringFog.decrypt("", ""),DtRSAUtils.getSignature(content, nowTime));
            headers.put(StringFog.decrypt("", ""), DtAppInfoUtils.getToken());
            // buildHeaders skips any entry whose value is empty or null, so an empty token is not
            // sent at all.
            Headers requestHeaders = buildHeaders(headers);
           Logger.i(StringFog.decrypt("", "")+headers.keySet());
            Logger.i(StringFog.decrypt("", "")+DtBase64Utils.encode(encrypt));
            RequestBody encryptedBody = RequestBody.create(mediaType, DtBase64Utils.encode(encrypt));
            request = request.newBuilder()
                    .header(StringFog.decrypt("", ""),encryptedBody.contentType().toString())
                    .header(StringFog.decrypt("", ""),String.valueOf(encryptedBody.contentLength()))
                    .headers(requestHeaders)
            .method(request.method(),encryptedBody)
                    .build();

            return chain.proceed(request);
        }catch (Exception e){
            e.printStackTrace();
            // An IOException is rethrown as it is, and anything else is wrapped, so the caller
            // sees every failure as an IOException.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    /**
     * A null or empty map yields an empty Headers.
     */
    private Headers buildHeaders(Map<String, String> headerParams) {
        Headers.Builder headers = new Headers.Builder();
        if (headerParams != null && headerParams.size() > 0) {
            for (String headerKey : headerParams.keySet()) {
                if (!TextUtils.isEmpty(headerKey) && !TextUtils.isEmpty(headerParams.get(headerKey)))
                    headers.add(headerKey, headerParams.get(headerKey));
            }
        }
        return headers.build();
    }
}
