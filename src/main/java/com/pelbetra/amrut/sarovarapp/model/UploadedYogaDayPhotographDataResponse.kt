/*
 * Carries a reply about one sarovar's three yoga day photographs, plus a message and status flag.
 */
package com.pelbetra.amrut.sarovarapp.model

data class UploadedYogaDayPhotographDataResponse(
    val file_path_yoga_day_photograph_one: String?,
    val file_path_yoga_day_photograph_two: String?,
    val file_path_yoga_day_photograph_three: String?,
    val name_sarovar: String?,
    val sarovar_id: String?,
    val msg: String?,
    val status: Boolean?
)
