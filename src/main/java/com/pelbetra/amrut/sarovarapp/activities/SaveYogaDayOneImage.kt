package com.pelbetra.amrut.sarovarapp.activities

import android.graphics.BitmapFactory
import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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
        var simpleDateFormat : SimpleDateFormat?
        simpleDateFormat = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault())
        val date = simpleDateFormat.format(Date())

        imgFileYogaDayOne = bitmapToFile(selectedImage)
        showImageUploadYogaDayOne(resultUri)
    } catch (e: Exception) {
        // passed on to the coroutine's exception handler, which logs it and tells the user
        throw e
    }
}
