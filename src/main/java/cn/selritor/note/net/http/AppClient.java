/*
 * Builds the single Retrofit client behind ApiService in a static initializer. One interceptor
 * adds the token and client headers to each request, and requests then pass through
 * LoggingInterceptProxy.MyHttpLoggingProxy. The OkHttp client also uses the TLS socket factory and
 * trust manager from OkhttpUtils and a 30-second connect timeout. Gson conversion and RxJava 2
 * call adaptation are added on top. getInstance hands out the shared ApiService created when the
 * class loads.
 */
package cn.selritor.note.net.http;

import android.util.Log;

import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.net.LoggingInterceptProxy;
import cn.selritor.note.net.OkhttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppClient {

    public static final String HOST = "https://notes-backend.example/gt/";
    private static Retrofit retrofit;
    private static ApiService apiService;

    private static final int DEFAULT_TIMEOUT = 30;

    protected static final Object monitor = new Object();

    /**
     * The static block has already created apiService before any call can run, so the null branch
     * runs only if that field is later reset. Locking on monitor stops two threads from each
     * creating one.
     */
    public static ApiService getInstance() {
        synchronized (monitor) {
            if (apiService == null) {
                apiService = retrofit.create(ApiService.class);
            }
            return apiService;
        }
    }

    static {
        OkHttpClient client;
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                String text = "NetLog";
                Log.e(text, message);
            }
        });
        loggingInterceptor.setLevel(level);

        // Runs for every request. The token is read from UserManager when the request is sent, so
        // a new token applies to the next call without rebuilding the client.
        Interceptor interceptor = chain -> {
            Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("token", UserManager.getToken());
            builder.addHeader("platform", "android");
            builder.addHeader("source", String.valueOf(BaseConstant.PLATFORM_APP_PHONE));
            builder.addHeader("versionCode", String.valueOf(26));
            Request request = builder.build();
            return chain.proceed(request);
        };
        // Interceptors run in the order they are added, so MyHttpLoggingProxy sees the request
        // with these headers already set. Only the connect timeout is set here; read and write
        // keep OkHttp's defaults.
        client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(new LoggingInterceptProxy.MyHttpLoggingProxy())
                .sslSocketFactory(OkhttpUtils.setCertificates()
                        , OkhttpUtils.getX509TrustManager())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // The setting app.host (e.g. a test's server stand-in) replaces HOST when set.
                .baseUrl(System.getProperty("app.host", HOST))
                .build();
        apiService = retrofit.create(ApiService.class);
    }

}
