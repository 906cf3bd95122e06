/*
 * Holds a nullable status, message, error text, and table, column and id strings.
 */
package com.pelbetra.amrut.sarovarapp.model

data class CommonWebserviceResponse(
        val status : Boolean?,
        val message : String?,
        val error_message : String?,
        val table_name : String?,
        val column_name : String?,
        val id : String?
)
