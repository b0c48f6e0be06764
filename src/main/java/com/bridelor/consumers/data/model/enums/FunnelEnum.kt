/*
 * Pairs each funnel with a fixed integer id that does not follow declaration order.
 */
package com.bridelor.consumers.data.model.enums

enum class FunnelEnum(val id: Int) {
    TV(100), DISINFECTION(200), SMART_HOME(300), GARAGE_DOOR(400), PLUMBING(500),
    APR(15), MDR(5), HANDYMAN(18)
}
