// Stand-in for the ImagePicker library (no registry serves it): createIntent hands on to the
// system's camera or gallery intent, whose result carries the picked image's Uri back unchanged.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

object ImagePicker {
    const val RESULT_ERROR = 64
    const val EXTRA_ERROR = "extra.error"

    @JvmStatic
    fun with(activity: Activity) = Builder(activity)

    @JvmStatic
    fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"

    class Builder(private val activity: Activity) {
        private var camera = true
        private var gallery = true
        private var mimeTypes: Array<String> = emptyArray()

        fun cameraOnly(): Builder = apply { gallery = false; camera = true }

        fun galleryOnly(): Builder = apply { camera = false; gallery = true }

        fun galleryMimeTypes(mimeTypes: Array<String>): Builder = apply { this.mimeTypes = mimeTypes }

        /** The system's apps give the image as they made it: no size limit is applied here. */
        fun compress(maxSize: Int): Builder = this

        fun maxResultSize(width: Int, height: Int): Builder = this

        fun createIntent(onResult: (Intent) -> Unit) {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            if (mimeTypes.isNotEmpty()) galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            onResult(
                when {
                    !gallery -> cameraIntent
                    !camera -> galleryIntent
                    else -> Intent.createChooser(galleryIntent, null)
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
                }
            )
        }
    }
}
