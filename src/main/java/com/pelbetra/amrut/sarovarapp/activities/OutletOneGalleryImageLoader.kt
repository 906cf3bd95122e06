package com.pelbetra.amrut.sarovarapp.activities

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Loads the gallery-selected outlet-one photograph into the activity's file fields and shows it.
 */
internal class OutletOneGalleryImageLoader(
    private val activity: InletOutletPhotographUploadPanchayatUserActivity,
    private val resultUri: Uri
) {
    suspend fun load() {
        // Set before the try, so the URI stays recorded even if reading or converting the image
        // fails.
        activity.imgFileUriOutletOne = resultUri

        try {
            val isr: ContentResolver = activity.getContentResolver()
            val pfd = isr.openFileDescriptor(activity.imgFileUriOutletOne!!, "r")
            val bitmapImage = BitmapFactory.decodeFileDescriptor(pfd!!.fileDescriptor)
            pfd.close()

            activity.imgFileOutletOne = activity.bitmapToFile(bitmapImage)
            activity.showImageUploadOutletOne(resultUri)
        } catch (e: Exception) {
            // passed on to the coroutine's exception handler, which logs it and tells the user
            throw e
        }
    }
}
