/*
 * Stores a picked image on the activity as a File and a Uri, then shows its preview.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.net.Uri

import java.io.File

fun ProgressMonitoringPanchayatUserActivity.showGalleryImageOne(resultUri1: Uri) {

    val imgFile = File(resultUri1.path.toString())

    this.imgFileOne = imgFile
    this.imgFileUri = resultUri1
    showImageUploadOne(resultUri1)


}
