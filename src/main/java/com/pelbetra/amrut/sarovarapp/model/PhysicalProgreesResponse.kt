/*
 * Nullable status flag and message, with physical progress held as text.
 */
package com.pelbetra.amrut.sarovarapp.model

data class PhysicalProgreesResponse(
    val status: Boolean?,
    val msg: String?,
    val physical_progress: String?
)
