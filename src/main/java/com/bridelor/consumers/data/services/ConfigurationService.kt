/*
 * Fetches configuration by platform and version in the path, e.g. "android" and "1.2.0" give
 * "/configuration/android/1.2.0".
 */
package com.bridelor.consumers.data.services

import com.bridelor.consumers.data.model.responses.GetConfigurationResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigurationService {

  @GET("/configuration/{platform}/{version}")
  fun getConfiguration(
      @Path("platform") platform: String,
      @Path("version") version: String
  ): Observable<GetConfigurationResponse>
}
