/*
 * Reacts to a choice in the sarovar spinner. It copies the entries at the chosen position from the
 * activity's parallel sarovar lists into the matching selected_* fields, shows the sarovar id, and
 * then asks the activity to load data for that id. Every list is read at the same index, so each
 * list must hold an entry at that position.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.spinnerClass.SearchableSpinner

class SarovarNameSelectedListener (private val activity: IndependencedaytTwoZeroTwoThreePanchayatUserActivity):
    AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        var sp_name_of_sarovar = activity.findViewById<SearchableSpinner>(R.id.sp_name_of_sarovar_independence_day_activity)
        // This check reads the spinner's own selectedItemPosition, not the position argument. Any
        // position of 0 or below returns early and leaves the earlier selection and the id label
        // unchanged.
        if(sp_name_of_sarovar.selectedItemPosition<=0){
            return
        }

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

        activity.findViewById<TextView>(R.id.txt_selected_sarovar_id_independence_day_activity).setText("Sarovar ID :- "+activity.selected_sarovar_id)
        activity.findViewById<TextView>(R.id.txt_selected_sarovar_id_independence_day_activity).visibility = View.VISIBLE

        // The load runs last, after every selected_* field is set, and takes the id just copied.
        activity.get_independence_day_data_amrut_using_sarovar_id(activity.selected_sarovar_id)

    }
}
