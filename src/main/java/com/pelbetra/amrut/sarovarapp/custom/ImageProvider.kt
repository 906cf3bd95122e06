package com.pelbetra.amrut.sarovarapp.custom

/** Where a picked image comes from. */
enum class ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
