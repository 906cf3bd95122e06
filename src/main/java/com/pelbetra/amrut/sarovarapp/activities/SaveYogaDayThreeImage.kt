package com.pelbetra.amrut.sarovarapp.activities

import android.graphics.BitmapFactory
import android.net.Uri

/**
 * The URI is stored before decoding, so it stays set even if decoding throws.
 */
fun YogaDayPhotographUploadPanchayatUserActivity.saveYogaDayThreeImage(resultUri: Uri) {
    imgFileUriYogaDayThree = resultUri
    try {
        // A null descriptor throws at !!, skipping file and preview.
        val imageStream = contentResolver.openFileDescriptor(imgFileUriYogaDayThree!!, "r")
        val selectedImage = BitmapFactory.decodeFileDescriptor(imageStream!!.fileDescriptor)
        imageStream.close()

        imgFileYogaDayThree = bitmapToFile(selectedImage)
        showImageUploadYogaDayThree(resultUri)
    } catch (e: Exception) {
        // passed on to the coroutine's exception handler, which logs it and tells the user
        throw e
    }
}
