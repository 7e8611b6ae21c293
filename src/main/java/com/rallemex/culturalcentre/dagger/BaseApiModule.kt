/*
 * Dagger module that supplies the BaseApi passed to its constructor as a graph-wide singleton.
 */
package com.rallemex.culturalcentre.dagger

import com.rallemex.culturalcentre.http.BaseApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class BaseApiModule (private val baseApi: BaseApi) {
    @Provides
    @Singleton
    internal fun getBaseApi(): BaseApi {
        return baseApi
    }
}
