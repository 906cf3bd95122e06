package com.pelbetra.amrut.sarovarapp.activities

import android.graphics.BitmapFactory
import android.net.Uri

/**
 * The URI is stored before decoding, so it stays set even if the steps below throw.
 */
fun YogaDayPhotographUploadPanchayatUserActivity.saveYogaDayOneImage(resultUri: Uri) {
    imgFileUriYogaDayOne = resultUri
    try {
        // A null descriptor throws at !!, which skips setting the file and preview.
        val imageStream = contentResolver.openFileDescriptor(imgFileUriYogaDayOne!!, "r")
        val selectedImage = BitmapFactory.decodeFileDescriptor(imageStream!!.fileDescriptor)
        imageStream.close()

        imgFileYogaDayOne = bitmapToFile(selectedImage)
        showImageUploadYogaDayOne(resultUri)
    } catch (e: Exception) {
        // passed on to the coroutine's exception handler, which logs it and tells the user
        throw e
    }
}
