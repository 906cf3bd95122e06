/*
 * Carries a reply about one sarovar's inlet and outlet photographs, with two stored file paths for
 * each side.
 */
package com.pelbetra.amrut.sarovarapp.model

data class UploadedInletOutletPhotographDataResponse(
    val file_path_inlet_photograph_one: String?,
    val file_path_inlet_photograph_two: String?,
    val file_path_outlet_photograph_one: String?,
    val file_path_outlet_photograph_two: String?,
    val name_sarovar: String?,
    val sarovar_id: String?,
    val msg: String?,
    val status: Boolean?
)
