/*
 * Wraps a single non-null taluka name String in a data class.
 */
package com.pelbetra.amrut.sarovarapp.model

data class TalukaResponse(
    val taluka: String
)
