/*
 * Loads the app configuration for a platform and version through the shared response cache, under
 * CONFIG.
 */
package com.bridelor.consumers.data.repositories

import com.bridelor.consumers.data.apis.PulsAPI
import com.bridelor.consumers.data.model.responses.GetConfigurationResponse
import com.bridelor.consumers.data.services.ConfigurationService
import io.reactivex.rxjava3.core.Observable

object ConfigurationRepository : BaseRepository() {
    fun getConfiguration(
        platform: String,
        version: String,
        invalidateCache: Boolean = false,
        onlyCacheIfExists: Boolean = false
    ): Observable<GetConfigurationResponse> {
        val service = PulsAPI().createService(ConfigurationService::class.java)
        val remoteResource = service.getConfiguration(platform, version)
        // The key "app-config" leaves out platform and version, so calls with different arguments
        // share one entry and can get back an earlier response.
        return getCachedResource(
            CacheType.CONFIG,
            "app-config",
            remoteResource,
            invalidateCache,
            onlyCacheIfExists
        )
    }
}
