/*
 * Holds the integer plan id for a freemium subscription request.
 */
package com.bridelor.consumers.data.model.requests

class SubscribeFreemiumRequest(
    val plan_id: Int
)
