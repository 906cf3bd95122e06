/*
 * Holds nullable string fields and a nullable status flag; the number_of and total_number_of tree
 * fields are strings too, so arithmetic needs parsing first.
 */
package com.pelbetra.amrut.sarovarapp.model

/**
 * Kotlin generates equals, hashCode and copy over all fifteen properties.
 */
data class ExistingPLOFilledListResponse(
        val digging: String?,
        val bundling: String?,
        val drainage_channel: String?,
        val plantation : String?,
        val sluice_through: String?,
        val name_sarovar: String?,
        val sarovar_id: String?,
        val name_of_other_tree : String?,
        val number_of_other_tree: String?,
        val total_number_of_tree : String?,
        val number_of_neem_tree : String?,
        val number_of_peepal_tree: String?,
        val number_of_banyan_tree: String?,
        val msg: String?,
        val status: Boolean?
)
