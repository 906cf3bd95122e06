/*
 * Holds sarovar and phystart as nullable strings plus a nullable status.
 */
package com.pelbetra.amrut.sarovarapp.model

data class DistrictWiseReportResponse(
        val sarovar : String?,
        val phystart : String?,
        val status : Boolean?
)
