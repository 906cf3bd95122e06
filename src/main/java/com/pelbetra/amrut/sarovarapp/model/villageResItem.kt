/*
 * Holds a single village name, with no code or id.
 */
package com.pelbetra.amrut.sarovarapp.model

data class villageResItem(
    val village: String
)
