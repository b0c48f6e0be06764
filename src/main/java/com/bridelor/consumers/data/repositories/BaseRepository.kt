package com.bridelor.consumers.data.repositories

import com.bridelor.consumers.data.Constants
import com.bridelor.consumers.data.util.TypedLruCache
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.ReplaySubject

open class BaseRepository {

    companion object {
        /**
         * Shared by every repository, so each CacheType and key pair names one resource across the
         * whole program.
         */
        val cache = TypedLruCache<Any, Any>(Constants.CACHE_SIZE)
        val hasValue = TypedLruCache<Any, Boolean>(Constants.CACHE_SIZE)
    }

    fun <T> getCachedResource(
        type: TypedLruCache.CacheType,
        key: Any,
        remoteResource: Observable<T>,
        invalidateCache: Boolean,
        onlyCacheIfExists: Boolean = false
    ): Observable<T> {
        // The cast checks only for Observable, so a given type and key pair must always be used
        // with the same response type.
        val cachedResource = cache.get(type, key) as? Observable<T>
        // Reuse a request that has not emitted yet, or the cached one when only the cache is wanted
        if (cachedResource != null) {
            if (hasValue.get(type, key) != true || onlyCacheIfExists) {
                return cachedResource
            }
        }
        val subject = ReplaySubject.create<T>()
        val remote =
            remoteResource.doOnError {
                // Dropping both entries after a failure lets the next call start a new request.
                cache.remove(type, key)
                hasValue.remove(type, key)
            }
                .doOnNext { hasValue.put(type, key, true) }
                .subscribeOn(Schedulers.io())
        cache.put(type, key, subject)
        hasValue.remove(type, key)
        // The request starts here, once its entry is in place and before any caller subscribes;
        // the ReplaySubject keeps its items for later subscribers.
        remote.subscribe(subject)

        // When an earlier result exists, callers get the old value first, then the new one only if
        // it differs.
        return if (cachedResource != null && !invalidateCache) {
            Observable.merge(cachedResource, subject).distinctUntilChanged { t1, t2 ->
                t1 == t2
            }
        } else {
            subject
        }
    }

    fun invalidateCache(type: TypedLruCache.CacheType, key: Any) {
        cache.remove(type, key)
    }

    fun invalidateCache(type: TypedLruCache.CacheType) {
        cache.clear(type)
    }
}
