/*
 * Holds a login result for a panchayat-level officer: status, message and error text, plus
 * officer, sarovar and taluka details, every field nullable.
 */
package com.pelbetra.amrut.sarovarapp.model

data class LoginPanchayatPratinidhiLevelOfficerResponse(
    val status: Boolean?,
    val message: String?,
    val error: String?,
    val error_message: String?,
    val name_of_panchayat_level_officer: String?,
    val sarovar_id: String?,
    val user_name: String?,
    val name_sarovar: String?,
    val mobile_panchayat_level_officer: String?,
    val taluka: String?,
    val designation_of_panchayat_level_officer: String?,
)
