/*
 * Loads and uploads one sarovar's basic record for the panchayat level officer.
 * OfficerSarovarChoice owns the sarovar spinner and reports each pick. Each pick starts a fetch
 * that fills the nine text fields and the Yes/No group from the server's reply. Submit refuses
 * until a sarovar is chosen. It then gets a base URL from checkLatestVersion and posts the
 * sarovar's names and codes, the officer's stored details and every field's trimmed text. A reply
 * with a true status leads to the PLO dashboard through showUploadedSuccessfully; any other reply
 * shows its message as a toast.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.custom.OfficerSarovarChoice
import com.pelbetra.amrut.sarovarapp.custom.apiAt
import com.pelbetra.amrut.sarovarapp.custom.bearerToken
import com.pelbetra.amrut.sarovarapp.custom.checkLatestVersion
import com.pelbetra.amrut.sarovarapp.custom.enqueue
import com.pelbetra.amrut.sarovarapp.custom.pref
import com.pelbetra.amrut.sarovarapp.custom.showUploadedSuccessfully

/**
 * The panchayat level officer records a sarovar's basic information: who laid the foundation
 * stone, its user group, and what became of the surplus soil.
 */
class BasicInformationPanchayatUserActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener can fire. Submit treats a null selected as no
     * sarovar chosen, and the fetch builds its address on this object's baseUrl.
     */
    private lateinit var sarovar: OfficerSarovarChoice
    /**
     * Stays empty until the group reports a position, and is sent empty if the officer never
     * touches it; position 0 gives Yes and any other position gives No.
     */
    private var soil_taken_yes_no = ""

    /**
     * The order must match the stored list built from the reply, because zip pairs the two by
     * index. If the lengths ever differ, zip stops at the shorter list and the extra fields are
     * left untouched.
     */
    private val fields = listOf(R.id.et_foundation_stone_laid_by, R.id.et_foundation_stone_laid_by_name, R.id.et_foundation_stone_laid_by_remark,
        R.id.et_user_group_name, R.id.et_user_group_purpose, R.id.et_user_group_mobile_number, R.id.et_surplus_soil_available_for,
        R.id.et_name_soil_taken_by, R.id.et_quantity_soil_taken_in_cm)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_basic_information_panchayat_user)
        findViewById<TextView>(R.id.txCurrentAppVersionName).text =
            "AppVersion : " + packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<SegmentedButtonGroup>(R.id.sg_soil_taken_yes_no).setOnPositionChangedListener { position ->
            soil_taken_yes_no = if (position == 0) "Yes" else "No"
        }
        // The callback receives the picked sarovar and loads its saved record into the form.
        sarovar = OfficerSarovarChoice(this, findViewById(R.id.sp_name_of_sarovar_basic_information), findViewById(R.id.txt_selected_sarovar_id)) {
            get_basic_information_data_amrut_using_sarovar_id(it.sarovar_id)
        }
        findViewById<TextView>(R.id.txt_submit_basic_information).setOnClickListener {
            if (sarovar.selected == null) Toast.makeText(applicationContext, "Please Select Name of Sarovar..!", Toast.LENGTH_LONG).show()
            else checkLatestVersion { baseUrl -> upload(baseUrl) }
        }
    }

    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()

    /** Fills the form with what is stored for the sarovar, or empties it when nothing is. */
    private fun get_basic_information_data_amrut_using_sarovar_id(sarovarId: String) {
        // When status is not true, every field is set to empty, so switching to a sarovar with no
        // record clears the previous sarovar's values.
        enqueue(apiAt(sarovar.baseUrl).get_basic_information_data_amrut_using_sarovar_id(bearerToken(), sarovarId)) { reply ->
            val stored = listOf(reply.foundation_stone_laid_by, reply.foundation_stone_laid_by_name, reply.foundation_stone_laid_by_remark,
                reply.user_group_name, reply.user_group_purpose, reply.user_group_mobile_number, reply.surplus_soil_available_for,
                reply.name_soil_taken_by, reply.quantity_soil_taken_in_cm)
            fields.zip(stored).forEach { (id, value) -> findViewById<EditText>(id).setText(if (reply.status == true) value else "") }
            // Yes maps to 0 and No to 1. Any other value, or a status that is not true, gives -1;
            // then no child is clicked, and the group and soil_taken_yes_no keep their last state.
            val yesNo = if (reply.status == true) listOf("Yes", "No").indexOf(reply.soil_taken_yes_no) else -1
            if (yesNo >= 0) findViewById<ViewGroup>(R.id.sg_soil_taken_yes_no).getChildAt(yesNo).performClick()
        }
    }

    private fun upload(baseUrl: String) {
        // Submit checked selected for null before calling this, and the !! relies on that check.
        val s = sarovar.selected!!
        // Arguments are positional, so their order here is the order the API method receives.
        // "MobileApp" is passed as a fixed value.
        enqueue(apiAt(baseUrl).amrut_sarovar_basic_information_user_group_data_new_upload(bearerToken(), pref("user_name"),
            s.name_sarovar, s.sarovar_id, pref("name_of_panchayat_level_officer"), pref("mobile_panchayat_level_officer"), "MobileApp",
            s.state_name, s.district_name, s.taluka_name, s.village_name, s.state_code, s.district_code, s.taluka_code, s.village_code,
            text(R.id.et_foundation_stone_laid_by), text(R.id.et_foundation_stone_laid_by_name), text(R.id.et_foundation_stone_laid_by_remark),
            text(R.id.et_user_group_name), text(R.id.et_user_group_purpose), text(R.id.et_user_group_mobile_number),
            text(R.id.et_surplus_soil_available_for), soil_taken_yes_no, text(R.id.et_name_soil_taken_by), text(R.id.et_quantity_soil_taken_in_cm))) { reply ->
            if (reply.status == true) showUploadedSuccessfully(PLODashboardActivity::class.java)
            else Toast.makeText(applicationContext, reply.msg, Toast.LENGTH_LONG).show()
        }
    }
}
