package com.pelbetra.amrut.sarovarapp.activities

import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Same flow as the first image, but for imgFileUriTwo and imgFileTwo.
 */
fun IndependencedaytTwoZeroTwoThreePanchayatUserActivity.updateGalleryImageTwo(uri: Uri) {
        imgFileUriTwo = uri
        try {
            imgFileUriTwo.let {
                val parcelFileDescriptor = contentResolver.openFileDescriptor(it!!, "r")!!
                // Pass it into a BitmapFactory
                val bitmapImage = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.fileDescriptor)
                parcelFileDescriptor.close()
                imgFileTwo = bitmapToFile(bitmapImage)
                showImageUploadTwo(uri)
            }
        } catch (e: Exception) {
            // passed on to the coroutine's exception handler, which logs it and tells the user
            throw e
        }
    }
