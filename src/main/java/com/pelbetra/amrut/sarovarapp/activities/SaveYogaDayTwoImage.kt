package com.pelbetra.amrut.sarovarapp.activities

import android.graphics.BitmapFactory
import android.net.Uri

/**
 * The URI is stored before decoding, so it stays set even if decoding throws.
 */
fun YogaDayPhotographUploadPanchayatUserActivity.saveYogaDayTwoImage(resultUri: Uri) {
    imgFileUriYogaDayTwo = resultUri
    try {
        // A null descriptor throws at !!, skipping file and preview.
        val imageStream = contentResolver.openFileDescriptor(imgFileUriYogaDayTwo!!, "r")
        val selectedImage = BitmapFactory.decodeFileDescriptor(imageStream!!.fileDescriptor)
        imageStream.close()

        imgFileYogaDayTwo = bitmapToFile(selectedImage)
        showImageUploadYogaDayTwo(resultUri)
    } catch (e: Exception) {
        // passed on to the coroutine's exception handler, which logs it and tells the user
        throw e
    }
}
