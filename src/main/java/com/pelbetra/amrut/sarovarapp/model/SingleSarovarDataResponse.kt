/*
 * Holds one sarovar's detail record as a data class with no logic of its own; equality, copy and
 * toString come from the constructor properties.
 */
package com.pelbetra.amrut.sarovarapp.model

/**
 * Only status is nullable; every other field is a non-null String, even numeric-looking ones like
 * volume, cost and the water levels, so callers must parse them before any arithmetic.
 */
data class SingleSarovarDataResponse(
                     val status : Boolean?,
                       val msg : String,
                       val name_sarovar : String,
                       val sarovar_id : String,
                       val contact_person : String,
                       val volume: String,
                       val site : String,
                       val scheme_with : String,
                       val area : String,
                       val cost : String,
                       val name_of_user_group : String,
                       val increment_of_water_holding_capacity : String,
                       val at_present_water_level : String,
                       val old_water_level: String,
                       val difference_between_water_level : String,
                       val water_level_observation_date : String,
                       val water_level_observation_time : String,
                       val date_and_time_of_observation : String,
                       val emplyment_generation : String
                    )
