package com.bridelor.consumers.data.util

import android.util.LruCache

/**
 * A cache that holds strong references to a limited number of values. Each value is
 * referenced by a key and a specific type. The cache will evict least-recently-used
 * values.
 *
 * If the key of the value changes while it's in the cache, then it's effectively lost!
 *
 * @param K The type of the key used to reference values
 * @param V The type of the values stored in the cache
 * @param maxSize The maximum number of values that can be stored per cache type
 */
class TypedLruCache<K, V>(private val maxSize: Int) {
    /**
     * Outer cache holds one sub-cache per type, at most maxSize types, so up to maxSize × maxSize
     * values; evicting a type drops all its values at once.
     */
    private val mLruCache: LruCache<CacheType, LruCache<K, V>> = LruCache(maxSize)

    /**
     * Retrieves the value, if it exists, for a key and type that has been put in the cache.
     * @param type The type key for the value
     * @param key The key of the value
     * @return The value referenced by the key and type. Null if it doesn't exist.
     */
    @Synchronized
    operator fun get(type: CacheType, key: K): V? {
        // Reading the outer cache also marks this type as recently used.
        val subCache = mLruCache[type]
        return subCache?.get(key)
    }

    /**
     * Adds an entry to this cache. The entry is referenced uniquely by the key and type.
     * If the cache is at its maximum size, adding an element will remove the least recently used
     * values from the cache.
     * @param type The type key for the value
     * @param key The key of the value
     * @param value The value referenced by the key and type
     */
    @Synchronized
    fun put(type: CacheType, key: K, value: V) {
        // Android's LruCache throws on a null key, so null keys are ignored here.
        if (key == null) {
            return
        }

        // Lookup and insert must run under this lock, or two threads could each create a sub-cache
        // for the same type.
        var subCache = mLruCache[type]

        // Create a new subcache for this type if it doesn't exist
        if (subCache == null) {
            // Each type gets its own limit of maxSize entries.
            subCache = LruCache(maxSize)
            mLruCache.put(type, subCache)
        }
        subCache.put(key, value)
    }

    /**
     * Removes the entry for the key and type if it exists.
     * @param type The type key for the value
     * @param key The key of the value
     */
    @Synchronized
    fun remove(type: CacheType, key: K) {
        if (key == null) return

        mLruCache[type]?.remove(key)
    }

    /**
     * Clears the cache of all stored values, dropping all type caches.
     */
    @Synchronized
    fun clear() {
        mLruCache.evictAll()
    }

    /**
     * Clears the cache of all stored values of a particular type.
     * @param type The type key to clear all values for
     */
    @Synchronized
    fun clear(type: CacheType) {
        // Empties the type's sub-cache but keeps it registered for later puts.
        mLruCache[type]?.evictAll()
    }

    // Marker interface. Any type can implement this and be used as a cache type
    interface CacheType
}
