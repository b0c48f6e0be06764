/*
 * Names the appointment, by integer id, whose invoice should be sent.
 */
package com.bridelor.consumers.data.model.requests

class SendInvoiceRequest(
    val appointment_id: Int
)
