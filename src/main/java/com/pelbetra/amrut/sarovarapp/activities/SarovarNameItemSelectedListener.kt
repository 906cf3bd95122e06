/*
 * When a sarovar is picked in the searchable spinner, copies its name, ID, and its state,
 * district, taluka and village names and codes from the activity's parallel lists into the
 * activity's selected fields. It then shows the ID and requests the inlet/outlet photograph data
 * for that ID. The listener keeps no state of its own; everything it reads and writes lives on the
 * activity.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.spinnerClass.SearchableSpinner

class SarovarNameItemSelectedListener(private val activity: InletOutletPhotographUploadPanchayatUserActivity) :
        AdapterView.OnItemSelectedListener {
    /**
     * Losing the selection leaves the earlier selected fields and the ID label as they were.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        return
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val sp_sarovarName = activity.findViewById<SearchableSpinner>(R.id.sp_name_of_sarovar_basic_info_panchayat_user_activity)
        // Position 0 and below return early, so the first item never selects a sarovar. The check
        // reads the spinner's own selection, not the callback's position.
        if (sp_sarovarName.selectedItemPosition <= 0) {
            return
        }
        // All ten lists are read at the same position, so each must line up with the spinner
        // items; a shorter list throws here.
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

        // The label is set before the data request, so it already shows the new ID when that
        // request starts.
        activity.findViewById<TextView>(R.id.txt_selected_sarovar_id).text = "Sarovar ID :- " + activity.selected_sarovar_id

        activity.findViewById<TextView>(R.id.txt_selected_sarovar_id).visibility = View.VISIBLE


        activity.get_inlet_outlet_photograph_data_amrut_using_sarovar_id(activity.selected_sarovar_id)
    }
}
