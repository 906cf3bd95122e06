package com.pelbetra.amrut.sarovarapp.model.plo

import json.JsonField

/**
 * One pending record. Each field comes from the snake_case key in its JsonField annotation. Every
 * value, including id, sarovarId and the inserted date, is a non-null String.
 */
data class Data(
    @field:JsonField("district_name_from_mob_app")
    val districtNameFromMobApp: String,
    @field:JsonField("id")
    val id: String,
    @field:JsonField("location_in_district_from_mob_app")
    val locationInDistrictFromMobApp: String,
    @field:JsonField("mobile_panchayat_level_officer")
    val mobilePanchayatLevelOfficer: String,
    @field:JsonField("name_of_panchayat_level_officer")
    val nameOfPanchayatLevelOfficer: String,
    @field:JsonField("name_sarovar")
    val nameSarovar: String,
    @field:JsonField("photo_or_video")
    val photoOrVideo: String,
    @field:JsonField("record_inserted_date")
    val recordInsertedDate: String,
    @field:JsonField("sarovar_id")
    val sarovarId: String,
    @field:JsonField("state_name_from_mob_app")
    val stateNameFromMobApp: String,
    @field:JsonField("status")
    val status: String
)
