package com.pelbetra.amrut.sarovarapp.model.plo

import com.google.gson.annotations.SerializedName

/**
 * One pending record. Each field comes from the snake_case key in its SerializedName annotation. Every
 * value, including id, sarovarId and the inserted date, is a non-null String.
 */
data class Data(
    @field:SerializedName("district_name_from_mob_app")
    val districtNameFromMobApp: String,
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("location_in_district_from_mob_app")
    val locationInDistrictFromMobApp: String,
    @field:SerializedName("mobile_panchayat_level_officer")
    val mobilePanchayatLevelOfficer: String,
    @field:SerializedName("name_of_panchayat_level_officer")
    val nameOfPanchayatLevelOfficer: String,
    @field:SerializedName("name_sarovar")
    val nameSarovar: String,
    @field:SerializedName("photo_or_video")
    val photoOrVideo: String,
    @field:SerializedName("record_inserted_date")
    val recordInsertedDate: String,
    @field:SerializedName("sarovar_id")
    val sarovarId: String,
    @field:SerializedName("state_name_from_mob_app")
    val stateNameFromMobApp: String,
    @field:SerializedName("status")
    val status: String
)
