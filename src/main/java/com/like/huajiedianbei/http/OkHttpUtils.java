/*
 * Sends form posts through one shared OkHttpClient and parses the replies with one shared Gson.
 * doPost and doPost1 differ only in which URL enum supplies the address. Both end in post, which
 * enqueues the call so that it runs off the calling thread, and the callback posts the result to
 * the caller's Handler, which handles it on its own looper. md5_encrypt is the digest that
 * ParamUtils uses for the sign.
 */
package com.like.huajiedianbei.http;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a form and hands the parsed reply to a handler as a Message with the caller's what; obj is
 * null when the call or the parsing fails.
 */
public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    public static <T> void doPost(Context context, CallUrls url, Map<String, String> params, Class<T> clazz, Handler handler, int what) {
        post(url.getUrl(), params, clazz, handler, what);
    }

    public static <T> void doPost1(Context context, CallUrls1 url, Map<String, String> params, Class<T> clazz, Handler handler, int what) {
        post(url.getUrl(), params, clazz, handler, what);
    }

    private static <T> void post(String url, Map<String, String> params, final Class<T> clazz, final Handler handler, final int what) {
        FormBody.Builder body = new FormBody.Builder();
        // Each map entry becomes one form field, in the map's iteration order; for a HashMap that
        // is not the insertion order.
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure still sends a message, but with no obj, so the handler can
                // tell a failure from a success by obj being null.
                handler.obtainMessage(what).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                T bean = null;
                try {
                    // Only a JsonParseException is caught. It leaves bean null, so an unparsable
                    // body reaches the handler the same way as a network failure.
                    bean = gson.fromJson(response.body().string(), clazz);
                } catch (JsonParseException e) {
                }
                handler.obtainMessage(what, bean).sendToTarget();
            }
        });
    }

    public static String md5_encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the 16 digest bytes as a positive number, and %032x
            // pads it to 32 hex digits. A digest starting with byte 0x0f therefore prints as "0f…"
            // rather than "f…".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this isn't expected at run time.
            throw new IllegalStateException(e);
        }
    }
}
