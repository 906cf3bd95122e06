/*
 * Wraps a non-null list of sarovarResItem entries with a nullable status flag.
 */
package com.pelbetra.amrut.sarovarapp.model

import java.util.ArrayList

data class SarovarListResponse(
    val status: Boolean?,
    val data: ArrayList<sarovarResItem>
)
