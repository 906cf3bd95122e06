/*
 * Holds a state-wise sarovar count summary; every field is nullable, and the totals are kept as
 * Strings.
 */
package com.pelbetra.amrut.sarovarapp.model

data class StateWiseReportResponse(val msg: String?, val total_sarovar : String? , val total_phystart : String?, val status : Boolean?)
