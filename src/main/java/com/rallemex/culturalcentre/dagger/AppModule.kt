/*
 * Dagger module that returns the application it was constructed with and builds one shared Gson
 * for the whole graph.
 */
package com.rallemex.culturalcentre.dagger

import com.rallemex.culturalcentre.common.MyApplication
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val mApplication: MyApplication) {

    @Provides
    @Singleton
    internal fun provideMyApplication(): MyApplication {
        return mApplication
    }

    @Provides
    @Singleton
    internal fun provideGson(): Gson {
        val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .registerTypeAdapter(Double::class.java, JsonSerializer<Double> { src, _, _ ->
                    JsonPrimitive(src)
                })
                .create()
        return gson
    }

}
