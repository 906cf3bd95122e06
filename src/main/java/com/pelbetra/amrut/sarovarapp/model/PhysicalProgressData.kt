package com.pelbetra.amrut.sarovarapp.model

/**
 * One progress record; unlike the response types, every field is non-null.
 */
data class PhysicalProgressData(
    val name_sarovar: String,
    val sarovar_id: String,
    val insert_date: String,
    val physical_progress: String
)
