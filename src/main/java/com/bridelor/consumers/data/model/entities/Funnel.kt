/*
 * Funnel entity with a shared preset instance whose url is empty.
 */
package com.bridelor.consumers.data.model.entities

class Funnel(val title: String, val code: String, val url: String) {

    companion object {
        val dummyFunnel = Funnel("Home Appliances", "home_appliances", "")
    }
}
