/*
 * Lazily builds one shared OkHttpClient with 30-second connect, read and write timeouts and a
 * BASIC network logging interceptor. Double-checked locking on a volatile field means concurrent
 * first calls build only one client. cleanup() drops the reference, so the next getClient() builds
 * a new one.
 */
package com.sylenex.shop_commander.http_service;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClientHolder {
    private static volatile OkHttpClient okHttpClient;
    public static OkHttpClient getClient() {
        // Reading the volatile field once into a local returns exactly the instance that was
        // checked.
        OkHttpClient client = okHttpClient;
        if (client == null) {
            synchronized (OkHttpClientHolder.class) {
                // Read again inside the lock, because another thread may have built the client
                // while this one waited.
                client = okHttpClient;
                if (client == null)
                {
                    HttpLoggingInterceptor loggingInterceptor=new HttpLoggingInterceptor();
                    // request bodies carry user tokens and signatures, so they are not logged
                    loggingInterceptor. setLevel(HttpLoggingInterceptor.Level.BASIC);
                    okHttpClient = client = new OkHttpClient.Builder()
                            .connectTimeout(30L, TimeUnit.SECONDS)// 设置连接超时时间
                            .addNetworkInterceptor(loggingInterceptor)
                            .readTimeout(30L, TimeUnit.SECONDS)// 设置读取超时时间
                            .writeTimeout(30L, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
    public static void cleanup()
    {
        // Dropping the reference does not close the old client's connections or threads, and
        // callers that still hold it can keep using it.
        okHttpClient = null;
    }

}
