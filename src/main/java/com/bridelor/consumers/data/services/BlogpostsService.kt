/*
 * Its one endpoint uses a full URL, so Retrofit ignores the base URL for this call.
 */
package com.bridelor.consumers.data.services

import com.bridelor.consumers.data.model.entities.BlogArticle
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface BlogpostsService {

  @GET("https://company.example/blog-posts/json")
  fun getBlogPosts(): Observable<List<BlogArticle>>
}
