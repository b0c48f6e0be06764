/*
 * Holds one marketing entry: only header may be null, the other three text fields may not.
 */
package com.bridelor.consumers.data.model.entities

class MarketingItem(val header: String?, val title: String, val content: String, val url: String)
