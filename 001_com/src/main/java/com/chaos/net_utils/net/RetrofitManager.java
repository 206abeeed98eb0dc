package com.chaos.net_utils.net;

import com.chaos.rpc.constant.Constans;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one OkHttp client and the Retrofit instance every API service is made from.
 * {@link #init} builds them with the interceptors the app hands over (headers and signing, login
 * state, errors, host switching); the interceptors put each request on the right base URL, so the
 * Retrofit base URL only has to be a valid one.
 */
public class RetrofitManager {

    /**
     * Told about every request that fails before a reply comes.
     */
    public interface LoggingCallBack {
        void onException(Request request, Exception e);
    }

    private static final long TIMEOUT_SECONDS = 30;

    public static OkHttpClient okHttp = new OkHttpClient.Builder()
            .addInterceptor(new MyHttpLoggingInterceptor(RetrofitManager::report))
            .build();

    private static String baseUrl = Constans.BASEURL.BASE_URL;
    private static Retrofit retrofit;
    private static LoggingCallBack loggingCallBack;

    private RetrofitManager() {
    }

    /**
     * Builds the client with the given interceptors (in order), then the logging interceptor, and
     * a new Retrofit on it; services made before keep the old client.
     */
    public static synchronized void init(String url, List<Interceptor> interceptors, Dns dns,
                                         boolean retryOnConnectionFailure) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .retryOnConnectionFailure(retryOnConnectionFailure);
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        builder.addInterceptor(new MyHttpLoggingInterceptor(RetrofitManager::report));
        if (dns != null) {
            builder.dns(dns);
        }
        okHttp = builder.build();
        if (url != null && !url.isEmpty()) {
            baseUrl = url;
        }
        retrofit = null;
    }

    public static OkHttpClient getOkHttp() {
        return okHttp;
    }

    public static synchronized <T> T getService(Class<T> service) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttp)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    public static void setLoggingCallBack(LoggingCallBack callBack) {
        loggingCallBack = callBack;
    }

    private static void report(Request request, Exception e) {
        LoggingCallBack callBack = loggingCallBack;
        if (callBack != null) {
            callBack.onException(request, e);
        }
    }
}
