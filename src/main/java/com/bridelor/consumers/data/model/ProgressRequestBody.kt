/*
 * Streams a file as an OkHttp request body in chunks of at most 1024 bytes, pushing the fraction
 * sent so far to progressObservable after each chunk. As a BehaviorSubject, it hands a subscriber
 * that joins mid-upload the latest fraction first. Each writeTo call reopens and rereads the file.
 */
package com.bridelor.consumers.data.model

import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.source

class ProgressRequestBody(private val file:File, private val contentType:MediaType?) : RequestBody() {
    private val packedSize:Long = 1024

    val progressObservable:BehaviorSubject<Float> = BehaviorSubject.create()

    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val source = file.source()
        try {
            val buffer = Buffer()
            var position = 0L
            var readBytes = source.read(buffer, packedSize)
            while (readBytes != -1L) {
                sink.write(buffer, readBytes)
                position += readBytes
                // Fraction runs up to 1.0; a 2048-byte file emits 0.5, then 1.0, and an empty file
                // emits nothing.
                val progress = position.toFloat() / file.length()
                progressObservable.onNext(progress)
                readBytes = source.read(buffer, packedSize)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrown, so the upload fails instead of sending a cut-off body as if it were whole.
            throw e
        } finally {
            source.close()
        }
    }
}
