/*
 * Stores a picked image on the activity as a Uri, a File and Base64 text, then shows its preview.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.net.Uri

import java.io.File

fun PhysicalProgressDistrictUserActivity.showGalleryImageOne(resultUri1: Uri) {
    val imgFile = File(resultUri1.path.toString())
    this.imgFileUri = resultUri1
    this.imgFileOne = imgFile
    this.physical_progress_document_pdf_or_jpg_base_64_string = getBase64FromFile(imgFile)

    showImageUploadOne(resultUri1)
}
