/*
 * Fetches the app configuration for the android platform and the installed version name through
 * ConfigurationRepository. Each response is stored in SharedPrefsRepository.appConfig, so
 * getCachedConfiguration returns the last one received. The version check reuses the same fetch,
 * so calling it also refreshes that cache.
 */
package com.bridelor.consumers.domain.usecases

import com.bridelor.consumers.data.model.responses.GetConfigurationResponse
import com.bridelor.consumers.data.repositories.ConfigurationRepository
import com.bridelor.consumers.data.repositories.SharedPrefsRepository
import com.bridelor.consumers.domain.extensions.compareApplicationVersion
import io.reactivex.rxjava3.core.Observable

class ConfigurationUseCase {
    val applicationInfoUseCase by lazy { ApplicationInfoUseCase() }

    fun getConfiguration(invalidateCache:Boolean = false, onlyCacheIfExists: Boolean = false): Observable<GetConfigurationResponse> {
        return ConfigurationRepository.getConfiguration(
            "android",
            applicationInfoUseCase.getApplicationVersionName(),
            invalidateCache,
            onlyCacheIfExists
        )
            .doOnNext { SharedPrefsRepository.appConfig = it }
    }

    fun getCachedConfiguration() = SharedPrefsRepository.appConfig

    fun isCurrentApplicationVersionSupported(): Observable<Boolean> {
        return getConfiguration().map {
            val mandatoryAppVersion = it.data.mandatoryVersion
            // The version counts as supported when compareApplicationVersion, applied to the
            // installed version and the server's mandatoryVersion, returns zero or more.
            applicationInfoUseCase.getApplicationVersionName().compareApplicationVersion(
                mandatoryAppVersion
            ) >= 0
        }
    }
}
