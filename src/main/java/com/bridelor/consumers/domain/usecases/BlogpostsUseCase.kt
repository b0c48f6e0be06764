/*
 * Fetches blog articles from BlogpostsRepository and appends one fixed link entry to the end of
 * each emitted list.
 */
package com.bridelor.consumers.domain.usecases

import com.bridelor.consumers.data.model.entities.BlogArticle
import com.bridelor.consumers.data.repositories.BlogpostsRepository
import io.reactivex.rxjava3.core.Observable

class BlogpostsUseCase {
    fun getBlogposts(invalidateCache: Boolean = false, onlyCacheIfExists: Boolean = false): Observable<List<BlogArticle>> {
        // Append a "see all posts" entry
        return BlogpostsRepository.getBlogPosts(invalidateCache, onlyCacheIfExists).map {
            // The emitted list is copied into a mutable list and the entry is added to the copy,
            // so an empty result yields only that entry.
            it.toMutableList().apply {
                this.add(
                    BlogArticle(
                        "See all DIY posts",
                        "https://blog.homeservices.example",
                        true,
                        null
                    )
                )
            }
        }
    }
}
