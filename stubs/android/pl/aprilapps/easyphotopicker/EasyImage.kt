// Stand-in for EasyImage (not served by any registry here): a small picker over the system gallery and camera.
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import java.io.File

class EasyImage private constructor(private val allowMultiple: Boolean) {

    fun openChooser(fragment: Fragment) {
        val gallery = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        val chooser = Intent.createChooser(gallery, "Pick an image")
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(Intent(MediaStore.ACTION_IMAGE_CAPTURE)))
        fragment.startActivityForResult(chooser, REQUEST_CODE)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, callback: DefaultCallback) {
        if (requestCode != REQUEST_CODE) return
        if (resultCode != Activity.RESULT_OK) return callback.onCanceled(MediaSource.CHOOSER)
        try {
            val clip = data?.clipData
            val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
            if (uris.isNotEmpty()) {
                callback.onMediaFilesPicked(uris.map { MediaFile(copyToCache(activity, it)) }.toTypedArray(), MediaSource.GALLERY)
                return
            }
            @Suppress("DEPRECATION")
            val photo = data?.extras?.get("data") as? Bitmap ?: throw IllegalStateException("No image was returned")
            val file = newCacheFile(activity, "jpg")
            file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            callback.onMediaFilesPicked(arrayOf(MediaFile(file)), MediaSource.CAMERA_IMAGE)
        } catch (e: Exception) {
            callback.onImagePickerError(e, MediaSource.CHOOSER)
        }
    }

    private fun copyToCache(context: Context, uri: Uri): File {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "jpg"
        val file = newCacheFile(context, extension)
        val input = context.contentResolver.openInputStream(uri) ?: throw IllegalStateException("Cannot read $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    private fun newCacheFile(context: Context, extension: String): File {
        val dir = File(context.cacheDir, "EasyImage").apply { mkdirs() }
        return File.createTempFile("picked-", ".$extension", dir)
    }

    class Builder(context: Context) {
        private var allowMultiple = false

        /**
         * Ignored; the chooser always offers both gallery and camera.
         */
        fun setChooserType(type: ChooserType) = this

        /**
         * Ignored, so nothing is copied to the public gallery as the library would do.
         */
        fun setCopyImagesToPublicGalleryFolder(copy: Boolean) = this

        fun allowMultiple(allow: Boolean) = apply { allowMultiple = allow }

        fun build() = EasyImage(allowMultiple)
    }

    private companion object {
        const val REQUEST_CODE = 7458
    }
}
