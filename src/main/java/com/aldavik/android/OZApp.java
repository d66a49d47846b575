package com.aldavik.android;

import android.app.Application;

import com.aldavik.android.api.FavoritesSearchApi;
import com.aldavik.android.api.VksApi;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * The application: holds the one FavoritesSearchApi and the VksApi, both built in onCreate for
 * the server that R.string.server_url names.
 */
public class OZApp extends Application {

    private static FavoritesSearchApi api;

    private static VksApi vksApi;

    @Override
    public void onCreate() {
        super.onCreate();
        createApis(getString(R.string.server_url));
    }

    /**
     * Builds both APIs for serverUrl. Every request, those with absolute URLs included, is sent to
     * the scheme, host and port of serverUrl, keeping its path and query.
     */
    public static void createApis(String serverUrl) {
        final HttpUrl server = HttpUrl.parse(serverUrl);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        }).build();

        api = new Retrofit.Builder()
                .baseUrl(server)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(FavoritesSearchApi.class);

        vksApi = new Retrofit.Builder()
                .baseUrl(server)
                .client(client)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(VksApi.class);
    }

    public static FavoritesSearchApi getApi() {
        return api;
    }

    public static VksApi getVksApi() {
        return vksApi;
    }
}
