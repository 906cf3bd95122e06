/*
 * Gson model of a pending-report reply: a status flag, response text, a total count and the list
 * of Data records.
 */
package com.pelbetra.amrut.sarovarapp.model.plo

import com.google.gson.annotations.SerializedName

data class PendingReportResponse(
    @field:SerializedName("data")
    val `data`: List<Data>,
    @field:SerializedName("response")
    val response: String,
    @field:SerializedName("status")
    val status: Boolean,
    @field:SerializedName("total")
    val total: Int
)
