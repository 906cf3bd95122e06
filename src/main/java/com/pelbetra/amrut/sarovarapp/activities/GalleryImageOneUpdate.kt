package com.pelbetra.amrut.sarovarapp.activities

import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Keeps the picked URI, decodes it, saves the bitmap through bitmapToFile into imgFileOne and
 * shows it. On a failure imgFileUriOne stays set and the exception goes on to the caller.
 */
fun IndependencedaytTwoZeroTwoThreePanchayatUserActivity.updateGalleryImageOne(uri: Uri) {
        imgFileUriOne = uri
        try {
            imgFileUriOne.let {
                val parcelFileDescriptor = contentResolver.openFileDescriptor(it!!, "r")!!
                // Pass it into a BitmapFactory
                val bitmapImage = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.fileDescriptor)
                // Decoding has to finish before the descriptor is closed.
                parcelFileDescriptor.close()
                imgFileOne = bitmapToFile(bitmapImage)
                showImageUploadOne(uri)
            }
        } catch (e: Exception) {
            // passed on to the coroutine's exception handler, which logs it and tells the user
            throw e
        }
    }
