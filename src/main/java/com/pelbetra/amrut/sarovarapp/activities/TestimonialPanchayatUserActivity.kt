/*
 * Builds the testimonial form around an OfficerSarovarChoice, which runs the version check and
 * fills the sarovar spinner. A picked image is stored in photo and previewed. On submit, with a
 * sarovar chosen, a second version check supplies the base URL. upload then sends the officer's
 * stored name and mobile, the sarovar's codes and names, and the trimmed text of every field, as
 * multipart with the image or without it. A reply with status true opens the success dialog, which
 * returns to PLODashboardActivity; otherwise the server's msg is shown in a toast.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.custom.OfficerSarovarChoice
import com.pelbetra.amrut.sarovarapp.custom.apiAt
import com.pelbetra.amrut.sarovarapp.custom.bearerToken
import com.pelbetra.amrut.sarovarapp.custom.checkLatestVersion
import com.pelbetra.amrut.sarovarapp.custom.enqueue
import com.pelbetra.amrut.sarovarapp.custom.onImagePicked
import com.pelbetra.amrut.sarovarapp.custom.pref
import com.pelbetra.amrut.sarovarapp.custom.showImageProviderDialog
import com.pelbetra.amrut.sarovarapp.custom.showUploadedSuccessfully
import com.pelbetra.amrut.sarovarapp.model.CommmonResponse
import com.squareup.picasso.Picasso
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * The panchayat level officer records a testimonial of what a sarovar brought to its users: the
 * water body, three questions with remarks, the user group, beneficiaries, income and capacity,
 * with a photograph when there is one.
 */
class TestimonialPanchayatUserActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any click can reach upload. Its selected value stays null until
     * the officer picks a real sarovar rather than the prompt row.
     */
    private lateinit var sarovar: OfficerSarovarChoice
    /**
     * Null until an image is picked, and whether it is null alone decides which upload call is
     * made. A later pick replaces it.
     */
    private var photo: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_testimonial_panchayat_user)
        findViewById<TextView>(R.id.txCurrentAppVersionName).text =
            "AppVersion : " + packageManager.getPackageInfo(packageName, 0).versionName
        // The empty callback leaves the pick in sarovar.selected, which submit reads; the choice
        // itself writes the id into the text view.
        sarovar = OfficerSarovarChoice(this, findViewById(R.id.sp_name_of_sarovar_testimonial), findViewById(R.id.txt_selected_sarovar_id)) {}
        // The chosen image comes back through startForImage.
        findViewById<TextView>(R.id.txt_upload_photo_testimonial).setOnClickListener { showImageProviderDialog(startForImage) }
        findViewById<TextView>(R.id.txt_submit_testimonial).setOnClickListener {
            // This guard is what makes the non-null assertion in upload hold; without it,
            // submitting before a pick would throw.
            if (sarovar.selected == null) Toast.makeText(applicationContext, "Please Select Name of Sarovar..!", Toast.LENGTH_LONG).show()
            else checkLatestVersion { baseUrl -> upload(baseUrl) }
        }
    }

    /**
     * Registered as a property initializer so that the launcher exists before the activity starts,
     * as the activity result API requires.
     */
    private val startForImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onImagePicked(result) { uri ->
            photo = File(uri.path.toString())
            // Reached only on a successful pick. A cancel or error leaves the preview and the
            // earlier photo as they were.
            findViewById<ImageView>(R.id.img_photo_testimonial).visibility = View.VISIBLE
            // fit() sizes the image to the ImageView, and a failed load shows the no_photo_found
            // drawable.
            Picasso.get().load(uri).fit().centerCrop().placeholder(R.drawable.no_photo_found).error(R.drawable.no_photo_found)
                .into(findViewById<ImageView>(R.id.img_photo_testimonial))
        }
    }

    /**
     * Trimmed text of an EditText; an empty field is sent as an empty string.
     */
    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()

    /**
     * Both calls send the same fields in the same order after their leading arguments, so a field
     * added to one must be added to the other in the same position.
     */
    private fun upload(baseUrl: String) {
        val s = sarovar.selected!!
        val api = apiAt(baseUrl)
        // Copied to a local so that the null check smart-casts it to File in the multipart branch.
        val file = photo
        // The file goes up as a part named for the server's field, and its name is sent again as a
        // separate plain-text part.
        val call = if (file != null) api.amrut_sarovar_testimonial_panchayat_user_upload_data_with_multipart_image(
            MultipartBody.Part.createFormData("file_path_name_uploaded_photo_of_testimonial_req", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull())),
            file.name.toRequestBody("text/plain".toMediaTypeOrNull()), bearerToken(),
            pref("user_name"), s.name_sarovar, s.sarovar_id, pref("name_of_panchayat_level_officer"), pref("mobile_panchayat_level_officer"),
            s.state_code, s.district_code, s.taluka_code, s.village_code, s.state_name, s.district_name, s.village_name, s.taluka_name,
            text(R.id.et_type_of_water_body), text(R.id.et_area_of_amrit_sarovar), text(R.id.et_testimonial_que_one), text(R.id.et_remark_que_one),
            text(R.id.et_testimonial_que_two), text(R.id.et_remark_que_two), text(R.id.et_testimonial_que_three), text(R.id.et_remark_que_three),
            text(R.id.et_type_of_user_group), text(R.id.et_contact_details_of_user_group), text(R.id.et_name_of_user_group),
            text(R.id.et_number_of_beneficiaries), text(R.id.et_income_generated), text(R.id.et_water_holding_capacity_of_amrit_sarovar))
        else api.amrut_sarovar_testimonial_panchayat_user_upload_data_without_image(bearerToken(),
            pref("user_name"), s.name_sarovar, s.sarovar_id, pref("name_of_panchayat_level_officer"), pref("mobile_panchayat_level_officer"),
            s.state_code, s.district_code, s.taluka_code, s.village_code, s.state_name, s.district_name, s.village_name, s.taluka_name,
            text(R.id.et_type_of_water_body), text(R.id.et_area_of_amrit_sarovar), text(R.id.et_testimonial_que_one), text(R.id.et_remark_que_one),
            text(R.id.et_testimonial_que_two), text(R.id.et_remark_que_two), text(R.id.et_testimonial_que_three), text(R.id.et_remark_que_three),
            text(R.id.et_type_of_user_group), text(R.id.et_contact_details_of_user_group), text(R.id.et_name_of_user_group),
            text(R.id.et_number_of_beneficiaries), text(R.id.et_income_generated), text(R.id.et_water_holding_capacity_of_amrit_sarovar))
        // enqueue already deals with no network, the progress dialog, a 401 and non-200 replies,
        // so this block sees only a 200 body.
        enqueue<CommmonResponse>(call) { reply ->
            if (reply.status == true) showUploadedSuccessfully(PLODashboardActivity::class.java)
            else Toast.makeText(applicationContext, reply.msg, Toast.LENGTH_LONG).show()
        }
    }
}
