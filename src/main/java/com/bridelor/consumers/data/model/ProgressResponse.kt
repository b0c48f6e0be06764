/*
 * Carries a progress fraction, a completed flag and a reassignable result.
 */
package com.bridelor.consumers.data.model

class ProgressResponse<T>(val progress:Float, val completed:Boolean, var result:T)
