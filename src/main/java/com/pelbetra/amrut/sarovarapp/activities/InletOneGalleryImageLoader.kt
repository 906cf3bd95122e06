package com.pelbetra.amrut.sarovarapp.activities

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Loads the gallery-selected inlet-one photograph into the activity's file fields and shows it.
 */
internal class InletOneGalleryImageLoader(
    private val activity: InletOutletPhotographUploadPanchayatUserActivity,
    private val resultUri: Uri
) {
    suspend fun load() {
        // Set before the try, so the URI stays recorded even when opening, decoding or converting
        // the image fails.
        activity.imgFileUriInletOne = resultUri

        try {
            val isr: ContentResolver = activity.getContentResolver()
            val pfd = isr.openFileDescriptor(activity.imgFileUriInletOne!!, "r")
            val bitmapImage = BitmapFactory.decodeFileDescriptor(pfd!!.fileDescriptor)
            pfd.close()

            activity.imgFileInletOne = activity.bitmapToFile(bitmapImage)
            activity.showImageUploadInletOne(resultUri)
        } catch (e: Exception) {
            // passed on to the coroutine's exception handler, which logs it and tells the user
            throw e
        }
    }
}
