package com.pelbetra.amrut.sarovarapp.model.plo

import json.JsonField

/**
 * Envelope for the pending report list. Nothing here ties total to data.size.
 */
data class PendingReportResponse(
    @field:JsonField("data")
    val `data`: List<Data>,
    @field:JsonField("response")
    val response: String,
    @field:JsonField("status")
    val status: Boolean,
    @field:JsonField("total")
    val total: Int
)
