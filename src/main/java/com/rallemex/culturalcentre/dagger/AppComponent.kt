/*
 * Singleton Dagger component built from AppModule, HttpModule and BaseApiModule; its four
 * properties expose the shared objects that CommonComponent can inject.
 */
package com.rallemex.culturalcentre.dagger

import com.rallemex.culturalcentre.common.MyApplication
import com.rallemex.culturalcentre.http.BaseApi
import com.rallemex.culturalcentre.http.subscribers.ApiService
import com.google.gson.Gson
import dagger.Component
import javax.inject.Singleton

@Component(modules = [AppModule::class, HttpModule::class,BaseApiModule::class])
@Singleton
interface AppComponent {
    val baseApi: BaseApi

    val gson: Gson

    val myApplication: MyApplication

    val apiService: ApiService

}
