/*
 * Describes one sarovar with its location, giving a name and a code for each of state, district,
 * taluka and village.
 */
package com.pelbetra.amrut.sarovarapp.model

data class sarovarResItem(
    val name_sarovar: String,
    val sarovar_id: String,
    val state_name: String,
    val district_name: String,
    val taluka_name: String,
    val village_name: String,
    val state_code: String,
    val district_code: String,
    val taluka_code: String,
    val village_code: String
)
