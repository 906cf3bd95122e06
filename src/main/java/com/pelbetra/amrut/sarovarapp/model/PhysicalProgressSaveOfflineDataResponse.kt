/*
 * Wraps PhysicalProgressData records with a nullable status flag and total.
 */
package com.pelbetra.amrut.sarovarapp.model

import java.util.ArrayList

data class PhysicalProgressSaveOfflineDataResponse(
    val status: Boolean?,
    val total: Int?,
    val data: ArrayList<PhysicalProgressData>
)
