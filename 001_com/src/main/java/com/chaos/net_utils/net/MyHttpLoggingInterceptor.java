/*
 * Each request is passed on through the chain and timed with System.nanoTime; a failure from the
 * chain is logged, handed to the callback and rethrown, so the caller still receives the original
 * exception.
 */
package com.chaos.net_utils.net;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Logs each request and its reply while {@link #mISDebug} is on, and reports every request that
 * fails to the logging callback, whether logging is on or not.
 */
public class MyHttpLoggingInterceptor implements Interceptor {

    private static final String TAG = "HttpLogging";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Static and mutable, and read on every call, so switching it affects all instances at once.
     */
    public static boolean mISDebug = true;

    private final RetrofitManager.LoggingCallBack mCallBack;

    public MyHttpLoggingInterceptor(RetrofitManager.LoggingCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mISDebug) {
            Log.d(TAG, "--> " + request.method() + " " + request.url() + " " + bodyText(request.body()));
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            if (mISDebug) {
                Log.d(TAG, "<-- HTTP FAILED: " + e);
            }
            // The callback runs even with logging off; a null callback is skipped.
            if (mCallBack != null) {
                mCallBack.onException(request, e);
            }
            throw e;
        }
        if (mISDebug) {
            // Nanoseconds divided by 1,000,000 give whole milliseconds, e.g. 45,600,000 ns becomes
            // 45 ms.
            long tookMs = (System.nanoTime() - start) / 1000000L;
            Log.d(TAG, "<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms) "
                    + replyText(response.body()));
        }
        return response;
    }

    private static String bodyText(RequestBody body) {
        if (body == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readString(UTF8);
        } catch (Exception e) {
            // Read errors become log text in parentheses, so logging never fails the request
            // itself.
            return "(" + e + ")";
        }
    }

    private static String replyText(ResponseBody body) {
        if (body == null) {
            return "";
        }
        try {
            BufferedSource source = body.source();
            // Buffers the whole reply, then reads a clone of the buffer, so the body stays unread
            // for whoever consumes the response next.
            source.request(Long.MAX_VALUE);
            return source.getBuffer().clone().readString(UTF8);
        } catch (Exception e) {
            return "(" + e + ")";
        }
    }
}
