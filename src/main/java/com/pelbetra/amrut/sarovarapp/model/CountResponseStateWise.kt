/*
 * Holds a nullable status with work_started and identified_sites as nullable strings.
 */
package com.pelbetra.amrut.sarovarapp.model

data class CountResponseStateWise(
        val status : Boolean?,
        val work_started : String?,
        val identified_sites : String?



)
