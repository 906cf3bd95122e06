/*
 * Pairs a video Uri with a playable path and size text.
 */
package com.pelbetra.amrut.sarovarapp.model

import android.net.Uri

data class VideoDetailsModel(
    val playableVideoPath: String?,
    val uri: Uri,
    val newSize: String,
    val progress: Float = 0f
)
