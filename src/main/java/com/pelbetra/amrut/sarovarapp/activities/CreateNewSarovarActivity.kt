/*
 * Collects the details of a new sarovar for a district user and posts them with an area marked on
 * the map. The screen reads the polygon, latitude, longitude and address from its launch extras.
 * Only when the polygon text is non-empty does it show the marked area and reveal the form.
 * Marking opens MapActivity and closes this screen, so the values arrive in the extras of a new
 * instance. Submit gets a base URL through checkLatestVersion and uploads; success moves to the
 * district user dashboard, and failure shows the server's message.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.custom.AppConstants
import com.pelbetra.amrut.sarovarapp.custom.apiAt
import com.pelbetra.amrut.sarovarapp.custom.bearerToken
import com.pelbetra.amrut.sarovarapp.custom.checkLatestVersion
import com.pelbetra.amrut.sarovarapp.custom.enqueue
import com.pelbetra.amrut.sarovarapp.custom.showUploadedSuccessfully

/**
 * A district user marks the area of a new sarovar on the map (MapActivity, which comes back here
 * with the polygon, the last point and its address), fills in the sarovar's details and creates it.
 */
class CreateNewSarovarActivity : AppCompatActivity() {
    /**
     * Each of these three values is empty when the screen opens without the map's extras, and is
     * then sent empty.
     */
    private var list_of_latitude_longitude = ""
    private var latitude = ""
    private var longitude = ""
    private var is_sarovar_expenditure_value_below_seven_digit = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_create_new_sarovar)
        findViewById<TextView>(R.id.txCurrentAppVersionName).text =
            "AppVersion : " + packageManager.getPackageInfo(packageName, 0).versionName

        list_of_latitude_longitude = intent.getStringExtra("list_of_latitude_longitude_polyline_and_polygon") ?: ""
        latitude = intent.getStringExtra("latitude") ?: ""
        longitude = intent.getStringExtra("longitude") ?: ""
        // An empty polygon means nothing has been marked yet, so the form keeps the visibility the
        // layout gives it.
        if (list_of_latitude_longitude.isNotEmpty()) {
            findViewById<TextView>(R.id.txt_marked_area).text = "Marked Area :- $list_of_latitude_longitude"
            findViewById<TextView>(R.id.txt_marked_location).text =
                "Latitude :- $latitude\nLongitude :- $longitude\nAddress :- " + (intent.getStringExtra("address") ?: "")
            findViewById<LinearLayout>(R.id.ll_new_sarovar_form).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.txt_mark_area_on_map).setOnClickListener {
            startActivity(Intent(this, MapActivity::class.java)
                .putExtra("activity_index_value", 31)
                .putExtra("index_value", 5))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            // finish() closes this instance, so it does not remain behind the map screen.
            finish()
        }
        // Starts empty and is sent empty if the user never touches the group; position 0 means Yes
        // and any other position means No.
        findViewById<SegmentedButtonGroup>(R.id.sg_expenditure_below_seven_digit).setOnPositionChangedListener { position ->
            is_sarovar_expenditure_value_below_seven_digit = if (position == 0) "Yes" else "No"
        }
        findViewById<TextView>(R.id.txt_submit_new_sarovar).setOnClickListener {
            // No field is checked here: every value goes out as trimmed text, empty ones included.
            checkLatestVersion { baseUrl -> create_new_amrut_sarovar_data_upload(baseUrl) }
        }
    }

    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()

    private fun create_new_amrut_sarovar_data_upload(baseUrl: String) {
        // Falls back to an empty user name when none is stored.
        val user_name = getSharedPreferences(AppConstants.sharedPreferencesName, Context.MODE_PRIVATE).getString("user_name", "").toString().trim()
        // Arguments are positional, so their order here is exactly what the API method receives,
        // with "MobileApp" as a fixed value.
        enqueue(apiAt(baseUrl).create_new_amrut_sarovar_data_upload(bearerToken(),
            text(R.id.et_name_of_sarovar), text(R.id.et_taluka_name), text(R.id.et_village_name), text(R.id.et_area),
            text(R.id.et_water_storage), text(R.id.et_soil_excavation), text(R.id.et_soil_dumping_site),
            list_of_latitude_longitude, latitude, longitude, user_name, "MobileApp",
            text(R.id.et_site), text(R.id.et_cost), text(R.id.et_employment_generation), text(R.id.et_start_date),
            text(R.id.et_scheme_with), is_sarovar_expenditure_value_below_seven_digit)) { reply ->
            if (reply.status == true) showUploadedSuccessfully(DistrictUserDashboardActivity::class.java)
            else Toast.makeText(applicationContext, reply.msg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Back closes the screen with the slide animation instead of the default transition.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }
}
