/*
 * Holds one reply about a sarovar's uploaded basic information: dignitary and foundation-stone
 * details, photo paths, user group data and soil taken, plus a msg and status flag. Every field is
 * nullable, so any of them may be absent.
 */
package com.pelbetra.amrut.sarovarapp.model

/**
 * Soil quantity, insertion date and yes/no answers are kept as String?, so callers must parse them
 * and handle null themselves.
 */
data class UploadedBasicInformationDataResponse(
    val mobile_number_of_the_dignitary: String?,
    val category_of_the_dignitary: String?,
    val name_of_the_dignitary: String?,
    val foundation_stone_laid_by: String?,
    val foundation_stone_laid_by_name: String?,
    val foundation_stone_laid_by_remark: String?,
    val surplus_soil_available_for: String?,
    val user_group_name: String?,
    val user_group_purpose: String?,

    val uploaded_photo_of_flag_hosting: String?,
    val uploaded_photo_of_dignitary_person: String?,
    val file_path_photograph_dignitary_person: String?,
    val file_path_photograph_flag_hosting: String?,
    val user_group_mobile_number: String?,

    val name_sarovar: String?,
    val sarovar_id: String?,

    val quantity_soil_taken_in_cm: String?,
    val name_soil_taken_by: String?,
    val record_inserted_date: String?,

    val soil_taken_yes_no: String?,
    val msg: String?,
    val status : Boolean?,
)
