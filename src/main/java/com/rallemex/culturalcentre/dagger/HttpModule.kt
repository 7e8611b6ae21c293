/*
 * Builds the network stack as singletons: an OkHttpClient with logging, a disk cache and timeouts
 * taken from BaseApi, then Retrofit on top of that client, then the ApiService proxy generated
 * from Retrofit. Dagger resolves them in that order because each provider takes the previous
 * result as its parameter, so each is built once and then shared.
 */
package com.rallemex.culturalcentre.dagger

import com.rallemex.culturalcentre.common.MyApplication
import com.rallemex.culturalcentre.http.BaseApi
import com.rallemex.culturalcentre.http.CacheDataInterceptor
import com.rallemex.culturalcentre.http.subscribers.ApiService
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class HttpModule {

    /**
     * Cache size in bytes: 100 * 1024 * 1024 = 104,857,600 (100 MiB); this fits in Int and is
     * widened to Long for Cache.
     */
    internal val CACHE_TIME = 100 * 1024 * 1024


    @Provides
    @Singleton
    internal fun provideOkHttpClient(myApplication: MyApplication,baseApi: BaseApi): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val interceptor = HttpLoggingInterceptor()
        // BODY logs request and response lines, headers and bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        //设置 请求的缓存的大小
        val file = File(myApplication.cacheDir, "OkHttpCache")
        val cache = Cache(file, CACHE_TIME.toLong())
        // The same connectionTime value, read as seconds, bounds connecting, reading and writing.
        // The logging interceptor runs before CacheDataInterceptor because application
        // interceptors run in the order they are added.
        return builder.connectTimeout(baseApi.connectionTime.toLong(), TimeUnit.SECONDS)
                .readTimeout(baseApi.connectionTime.toLong(), TimeUnit.SECONDS)
                .writeTimeout(baseApi.connectionTime.toLong(), TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                //设置缓存环境
                .addInterceptor(CacheDataInterceptor())
                .cache(cache)
                .build()
    }

    @Provides
    @Singleton
    internal fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .baseUrl("http://www.cultural-centre.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
    }

    @Provides
    @Singleton
    internal fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

}
