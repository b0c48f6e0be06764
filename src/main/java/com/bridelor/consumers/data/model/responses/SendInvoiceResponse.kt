/*
 * Declares no fields of its own, so only what BaseResponse holds comes back.
 */
package com.bridelor.consumers.data.model.responses

class SendInvoiceResponse : BaseResponse()
