/*
 * Names the cache partitions that repositories pass to getCachedResource, each used together with
 * a key.
 */
package com.bridelor.consumers.data.repositories

import com.bridelor.consumers.data.util.TypedLruCache

enum class CacheType : TypedLruCache.CacheType {
    BLOGPOSTS,
    FUNNELS,
    ACCOUNT,
    REFRESH_TOKEN,
    MARKETING_CONTENT,
    APPOINTMENTS,
    APPOINTMENT,
    TECH_LOCATION,
    NOTIF_PREFS,
    CONFIG
}
