package com.rallemex.culturalcentre.http;

import com.rallemex.culturalcentre.common.GetApplication;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存策略
 */

public class CacheDataInterceptor implements Interceptor {
    /**
     * 重新设置响应的Cache-Control，并去掉Pragma
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Offline, the request is rebuilt with FORCE_CACHE, so OkHttp answers only from its cache
        // and does not go to the network.
        if (!NetUtils.isConnected(GetApplication.getContext())) {//没有网络
            //使用缓存（CacheControl.FORCE_CACHE）
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        // Connectivity is checked again after proceed, so the header follows the state after the
        // call. Online gives max-age=10 seconds. Offline gives max-stale = 7*24*60*60 = 604800
        // seconds, one week.
        if (NetUtils.isConnected(GetApplication.getContext())) {//有网络
            //缓存有效期10秒
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + 10)
                    .removeHeader("Pragma")
                    .build();
        } else {
            //没有网络时只用缓存，最多过期一周
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 7 * 24 * 60 * 60)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }
}
