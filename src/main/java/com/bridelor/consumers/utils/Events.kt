package com.bridelor.consumers.utils

/**
 * Events posted on RxBus.
 */
class Events {
    class RequestUnauthorized
}
