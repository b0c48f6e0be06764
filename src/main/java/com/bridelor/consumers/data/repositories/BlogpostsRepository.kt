/*
 * Fetches the blog article list and caches it under BLOGPOSTS with the single key "blogposts".
 * Every caller shares that one entry, and a request that is still pending is reused instead of
 * being sent twice.
 */
package com.bridelor.consumers.data.repositories

import com.bridelor.consumers.data.apis.PulsAPI
import com.bridelor.consumers.data.model.entities.BlogArticle
import com.bridelor.consumers.data.services.BlogpostsService
import io.reactivex.rxjava3.core.Observable

object BlogpostsRepository : BaseRepository() {

    fun getBlogPosts(
        invalidateCache: Boolean = false,
        onlyCacheIfExists: Boolean = false
    ): Observable<List<BlogArticle>> {
        val service = PulsAPI().createService(BlogpostsService::class.java)
        val remoteResource = service.getBlogPosts()
        return getCachedResource(
            CacheType.BLOGPOSTS,
            "blogposts",
            remoteResource,
            invalidateCache,
            onlyCacheIfExists
        )
    }
}
