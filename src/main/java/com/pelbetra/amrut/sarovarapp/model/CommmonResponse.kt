/*
 * Holds a nullable status flag with message and error text.
 */
package com.pelbetra.amrut.sarovarapp.model

data class CommmonResponse(
        val status : Boolean?,
        val msg : String?,
        val error : String?
)
