/*
 * Pairs a nullable status flag with message, error, user, district and state fields; any of them
 * may be null.
 */
package com.pelbetra.amrut.sarovarapp.model

data class LoginResponse(
    val status: Boolean?,
    val msg: String?,
    val error: String?,
    val error_message: String?,
    val district_name: String?,
    val district_code: String?,
    val districtid: String?,
    val stateid: String?,
    val user_name: String?,
    val state_name: String?
)
