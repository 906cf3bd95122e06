/*
 * A server reply holding a nullable status flag and message.
 */
package com.pelbetra.amrut.sarovarapp.model

data class CheckBoundaryIndiaValidationResponse(
    val status: Boolean?,
    val msg: String?
)
