/*
 * Spinner listener for the panchayat user's progress monitoring screen. Choosing a real sarovar
 * copies its name, id and location names and codes from the activity's parallel lists into the
 * selected_* fields. It then asks the activity for that sarovar's existing details and shows the
 * id. Choosing the first item instead clears the five officer text fields.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView

import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.spinnerClass.SearchableSpinner

class ProgressMonitoringSarovarItemSelectedListener
    (private val activity: ProgressMonitoringPanchayatUserActivity) : AdapterView.OnItemSelectedListener{

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {

        // Checks the spinner's current position, not the callback argument, and treats index 0 as
        // no selection. The lists are indexed by the callback position, so every *_sarovarNameList
        // must line up with the spinner items.
        if (activity.findViewById<SearchableSpinner>(R.id.sp_naame_of_sarovar_list_home_plo_activity).selectedItemPosition > 0) {
            activity.selected_sarovar_name = activity.name_sarovarNameList[position]
            activity.selected_sarovar_id = activity.id_sarovarNameList[position]

            activity.selected_state_name = activity.state_name_sarovarNameList[position]
            activity.selected_taluka_name = activity.taluka_name_sarovarNameList[position]
            activity.selected_village_name = activity.village_name_sarovarNameList[position]
            activity.selected_district_name = activity.district_name_sarovarNameList[position]
            activity.selected_district_code = activity.district_code_sarovarNameList[position]
            activity.selected_state_code = activity.state_code_sarovarNameList[position]
            activity.selected_taluka_code = activity.taluka_code_sarovarNameList[position]
            activity.selected_village_code = activity.village_code_sarovarNameList[position]

            // Called only after all selected_* fields have been assigned.
            activity.getExistingDetailsPLOFilledSarovarDetails(activity.selected_sarovar_id)
            activity.findViewById<TextView>(R.id.txt_selected_sarovar_id).text = "Sarovar ID :- " + activity.selected_sarovar_id
        } else {
            // On the placeholder, the digging, building, drainage channel, plantation and sluice
            // officer fields are emptied. The selected_* fields keep their earlier values.
            activity.findViewById<EditText>(R.id.et_digging_level_officer_home_plo_activity).setText("")
            activity.findViewById<EditText>(R.id.et_buldling_level_officer_home_plo_activity).setText("")

            activity.findViewById<EditText>(R.id.et_drainage_channel_level_officer_home_plo_activity).setText("")

            activity.findViewById<EditText>(R.id.et_plantation_level_officer_home_plo_activity).setText("")

            activity.findViewById<EditText>(R.id.et_sluice_level_officer_home_plo_activity).setText("")
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }


}
