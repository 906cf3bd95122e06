/*
 * Spinner listener that handles a real sarovar choice on the district user's physical progress
 * screen. It copies that entry's name, id and location names and codes from the activity's
 * parallel lists into the activity's current-selection fields. It then requests physical progress
 * data for that id and shows the id on screen.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.spinnerClass.SearchableSpinner

class PhysicalProgressSarovarItemSelectedListener
    (private val activity: PhysicalProgressDistrictUserActivity) : AdapterView.OnItemSelectedListener{

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {



        // Reads the spinner's own selected position, not the callback argument, and treats index 0
        // as no selection. The lists are indexed by the callback position, so every
        // *_sarovarNameList must line up with the spinner items.
        if (activity.findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).selectedItemPosition > 0) {
            activity.selected_sarovar_name = activity.name_sarovarNameList[position]
            activity.selected_sarovar_id = activity.id_sarovarNameList[position]

            activity.state_name = activity.state_name_sarovarNameList[position]
            activity.taluka_name = activity.taluka_name_sarovarNameList[position]
            activity.village_name = activity.village_name_sarovarNameList[position]
            activity.district_name = activity.district_name_sarovarNameList[position]
            activity.district_code = activity.district_code_sarovarNameList[position]
            activity.state_code = activity.state_code_sarovarNameList[position]
            activity.taluka_code = activity.taluka_code_sarovarNameList[position]
            activity.village_code = activity.village_code_sarovarNameList[position]

            // Called only after every selection field above has been assigned.
            activity.get_physical_progress_data_using_sarovar_id(activity.selected_sarovar_id)
            activity.findViewById<TextView>(R.id.txt_selected_sarovar_id).text = "Sarovar ID :- " + activity.selected_sarovar_id
        }
    }

    // No reset happens here, so the previous selection stays on the activity.
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }


}
