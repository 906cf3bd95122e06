/*
 * Reads the view_type and state_name extras and titles the screen. After the version check
 * supplies the base URL, it fetches either the all-state report or the chosen state's district
 * report. A reply with status true fills the list with the adapter for that view, and any other
 * status shows a toast. The report call has to run inside the version check's callback, because
 * only that callback provides the base URL.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.adpater.DistrictDataListAdapter
import com.pelbetra.amrut.sarovarapp.adpater.StateListAdapter
import com.pelbetra.amrut.sarovarapp.custom.apiAt
import com.pelbetra.amrut.sarovarapp.custom.bearerToken
import com.pelbetra.amrut.sarovarapp.custom.checkLatestVersion
import com.pelbetra.amrut.sarovarapp.custom.enqueue

/**
 * The report list: one row per state for the all-India view (view_type national_level), or one
 * row per district of state_name, each with its identified sites and works started.
 */
class StateListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_state_list)
        // Any view_type other than exactly national_level, including a missing extra, gives the
        // district view.
        val national = intent.getStringExtra("view_type") == "national_level"
        // A missing state_name becomes empty, so the title reads " : District Wise Report" and the
        // district request carries an empty state.
        val state_name = intent.getStringExtra("state_name") ?: ""
        findViewById<TextView>(R.id.txt_report_title).text = if (national) "State Wise Report" else "$state_name : District Wise Report"
        val list = findViewById<RecyclerView>(R.id.recyclerview_report)
        list.layoutManager = LinearLayoutManager(this)
        checkLatestVersion { baseUrl ->
            val api = apiAt(baseUrl)
            enqueue(if (national) api.get_all_state_report_amrit_sarovar(bearerToken())
                    else api.get_statewise_district_report_for_amrit_sarovar(bearerToken(), state_name)) { reply ->
                if (reply.status == true) list.adapter = if (national) StateListAdapter(reply.data, this) else DistrictDataListAdapter(reply.data, this)
                else Toast.makeText(applicationContext, "No Record Found..!", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Finishing here lets the slide transition play as the screen closes.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }
}
