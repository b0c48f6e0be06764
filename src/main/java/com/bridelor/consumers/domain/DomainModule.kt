/*
 * Holds the web URL host, which init must set before any read.
 */
package com.bridelor.consumers.domain

object DomainModule {
    lateinit var webUrlHost: String

    fun init(webUrlHost: String) {
        DomainModule.webUrlHost = webUrlHost
    }
}
