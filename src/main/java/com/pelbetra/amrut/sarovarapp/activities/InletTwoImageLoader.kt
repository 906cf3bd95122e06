/*
 * Loads a picked image into the activity's inlet-two slot. The URI is stored on the activity
 * first, then the content is decoded through a read-only descriptor, saved with bitmapToFile and
 * shown with showImageUploadInletTwo. Any exception is rethrown to the coroutine's handler.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.graphics.BitmapFactory
import android.net.Uri

class InletTwoImageLoader(
        private val activity: InletOutletPhotographUploadPanchayatUserActivity,
        private val resultUri: Uri
) {

    fun load() {
        activity.imgFileUriInletTwo = resultUri
        try {
            // Each !! turns a null URI or descriptor into a NullPointerException.
            val parcelFileDescriptor = activity.contentResolver
                    .openFileDescriptor(activity.imgFileUriInletTwo!!, "r")!!
            val fileDescriptor = parcelFileDescriptor.fileDescriptor
            val image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            parcelFileDescriptor.close()

            //Save Image
            activity.imgFileInletTwo = activity.bitmapToFile(image)
            activity.showImageUploadInletTwo(resultUri)
        } catch (e: Exception) {
            // passed on to the coroutine's exception handler, which logs it and tells the user
            throw e
        }
    }
}
