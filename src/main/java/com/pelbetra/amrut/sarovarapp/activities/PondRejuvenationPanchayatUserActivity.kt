/*
 * Records a chosen sarovar's present and old water levels and the difference between them.
 * OfficerSarovarChoice fills the sarovar spinner; picking a sarovar loads nothing here, because
 * the callback is empty. Submit requires a sarovar, gets a base URL from checkLatestVersion, and
 * posts the sarovar's names and codes, the officer's stored details and the three level values.
 * Success leads to the PLO dashboard, and failure shows the server's message.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.custom.OfficerSarovarChoice
import com.pelbetra.amrut.sarovarapp.custom.apiAt
import com.pelbetra.amrut.sarovarapp.custom.bearerToken
import com.pelbetra.amrut.sarovarapp.custom.checkLatestVersion
import com.pelbetra.amrut.sarovarapp.custom.enqueue
import com.pelbetra.amrut.sarovarapp.custom.pref
import com.pelbetra.amrut.sarovarapp.custom.showUploadedSuccessfully

/** The panchayat level officer records a sarovar's present and old water levels. */
class PondRejuvenationPanchayatUserActivity : AppCompatActivity() {
    private lateinit var sarovar: OfficerSarovarChoice

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_pond_rejuvenation_panchayat_user)
        findViewById<TextView>(R.id.txCurrentAppVersionName).text =
            "AppVersion : " + packageManager.getPackageInfo(packageName, 0).versionName
        sarovar = OfficerSarovarChoice(this, findViewById(R.id.sp_name_of_sarovar_pond_rejuvenation), findViewById(R.id.txt_selected_sarovar_id)) {}
        findViewById<TextView>(R.id.txt_submit_pond_rejuvenation).setOnClickListener {
            if (sarovar.selected == null) Toast.makeText(applicationContext, "Please Select Name of Sarovar..!", Toast.LENGTH_LONG).show()
            else checkLatestVersion { baseUrl -> upload(baseUrl) }
        }
    }

    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()

    private fun upload(baseUrl: String) {
        // Submit checked selected for null before calling this, and the !! relies on that check.
        val s = sarovar.selected!!
        // Both levels are sent as trimmed text. The difference is empty when either entry is not a
        // number (3.5 and abc) and negative when the old level is higher (2 and 3.5 give -1.5). It
        // keeps the larger scale (3.50 less 2 gives 1.50) and is written without an exponent, so
        // 0.00001 never becomes 1E-5.
        val present = text(R.id.et_at_present_water_level)
        val old = text(R.id.et_old_water_level)
        // The difference is the present level less the old one: 3.5 and 2.0 differ by 1.5.
        val difference = present.toBigDecimalOrNull()?.let { p -> old.toBigDecimalOrNull()?.let { p.subtract(it).toPlainString() } } ?: ""
        // The three level values come last, after the sarovar and officer details, in the API
        // method's parameter order.
        enqueue(apiAt(baseUrl).amrut_sarovar_pond_rejuvenation_panchayat_user_upload_data(bearerToken(), pref("user_name"),
            s.name_sarovar, s.sarovar_id, pref("name_of_panchayat_level_officer"), pref("mobile_panchayat_level_officer"),
            s.state_name, s.district_name, s.taluka_name, s.village_name, s.state_code, s.district_code, s.taluka_code, s.village_code,
            present, old, difference)) { reply ->
            if (reply.status == true) showUploadedSuccessfully(PLODashboardActivity::class.java)
            else Toast.makeText(applicationContext, reply.msg, Toast.LENGTH_LONG).show()
        }
    }
}
