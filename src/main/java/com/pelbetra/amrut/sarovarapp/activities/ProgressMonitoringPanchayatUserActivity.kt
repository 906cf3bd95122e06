/*
 * Uploads a progress report for one sarovar with a single photograph or video. On start,
 * checkLatestVersion supplies the base URL, which is kept in AppBaseURL, and the officer's
 * sarovars fill the spinner and ten lists before the selection listener is attached. Picking a
 * photograph and picking a video each clear the other, so upload carries at most one file, and a
 * set video path takes precedence. The ten text fields can be refilled from the server's stored
 * values. Submit sends them with the sarovar's names and codes; success leads to the PLO
 * dashboard, and failure shows the server's message.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.custom.AppConstants
import com.pelbetra.amrut.sarovarapp.custom.apiAt
import com.pelbetra.amrut.sarovarapp.custom.bearerToken
import com.pelbetra.amrut.sarovarapp.custom.checkLatestVersion
import com.pelbetra.amrut.sarovarapp.custom.enqueue
import com.pelbetra.amrut.sarovarapp.custom.fillSarovarLists
import com.pelbetra.amrut.sarovarapp.custom.loadOfficerSarovars
import com.pelbetra.amrut.sarovarapp.custom.onImagePicked
import com.pelbetra.amrut.sarovarapp.custom.showImageProviderDialog
import com.pelbetra.amrut.sarovarapp.custom.showUploadedSuccessfully
import com.pelbetra.amrut.sarovarapp.model.VideoDetailsModel
import com.pelbetra.amrut.sarovarapp.spinnerClass.SearchableSpinner
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * The panchayat level officer reports the progress of the works at a sarovar (digging, bunding,
 * drainage channel, plantation, sluice, the trees planted) with a photograph or a video.
 */
class ProgressMonitoringPanchayatUserActivity : AppCompatActivity() {
    /**
     * The photograph to upload; it is cleared whenever a video is picked, so the two never travel
     * together.
     */
    var imgFileOne: File? = null
    var imgFileUri: Uri? = null
    /**
     * Both lists are reset on every video pick, after which uris holds exactly the one picked
     * video handed to the compressor.
     */
    val data: MutableList<VideoDetailsModel> = ArrayList()
    val uris: MutableList<Uri> = ArrayList()
    /**
     * Path of the video file to upload. Null means no video, and upload then falls back to
     * imgFileOne.
     */
    var uris_video: String? = null

    /**
     * Filled by fillSarovarLists after the sarovars load; this class only hands them over.
     */
    val name_sarovarNameList: MutableList<String> = ArrayList()
    val id_sarovarNameList: MutableList<String> = ArrayList()
    val state_name_sarovarNameList: MutableList<String> = ArrayList()
    val taluka_name_sarovarNameList: MutableList<String> = ArrayList()
    val village_name_sarovarNameList: MutableList<String> = ArrayList()
    val district_name_sarovarNameList: MutableList<String> = ArrayList()
    val district_code_sarovarNameList: MutableList<String> = ArrayList()
    val state_code_sarovarNameList: MutableList<String> = ArrayList()
    val taluka_code_sarovarNameList: MutableList<String> = ArrayList()
    val village_code_sarovarNameList: MutableList<String> = ArrayList()

    /**
     * Sent as they stand by upload. They start empty, and this class never assigns them.
     */
    var selected_sarovar_name: String = ""
    var selected_sarovar_id: String = ""
    var selected_state_name: String = ""
    var selected_taluka_name: String = ""
    var selected_village_name: String = ""
    var selected_district_name: String = ""
    var selected_district_code: String = ""
    var selected_state_code: String = ""
    var selected_taluka_code: String = ""
    var selected_village_code: String = ""

    /**
     * Empty until the start-up checkLatestVersion callback runs; the stored-values fetch builds
     * its address on it.
     */
    private var AppBaseURL = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_progress_monitoring_panchayat_user)
        findViewById<TextView>(R.id.txCurrentAppVersionName).text =
            "AppVersion : " + packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.txt_upload_photo_progress_monitoring).setOnClickListener { showImageProviderDialog(startForImage) }
        findViewById<TextView>(R.id.txt_upload_video_progress_monitoring).setOnClickListener {
            startForVideo.launch(Intent(Intent.ACTION_GET_CONTENT).setType("video/*"))
        }
        findViewById<TextView>(R.id.txt_submit_progress_monitoring).setOnClickListener {
            // Position 0 or -1 counts as no sarovar chosen; nothing else is checked before upload.
            if (findViewById<SearchableSpinner>(R.id.sp_naame_of_sarovar_list_home_plo_activity).selectedItemPosition <= 0) {
                Toast.makeText(applicationContext, "Please Select Name of Sarovar..!", Toast.LENGTH_LONG).show()
            } else {
                checkLatestVersion { baseUrl -> upload(baseUrl) }
            }
        }
        // AppBaseURL is set and the lists are filled before the listener is attached, so no
        // selection made through it comes before them.
        checkLatestVersion { baseUrl ->
            AppBaseURL = baseUrl
            loadOfficerSarovars(baseUrl, findViewById(R.id.sp_naame_of_sarovar_list_home_plo_activity)) { sarovars ->
                fillSarovarLists(sarovars, name_sarovarNameList, id_sarovarNameList, state_name_sarovarNameList,
                    district_name_sarovarNameList, taluka_name_sarovarNameList, village_name_sarovarNameList, state_code_sarovarNameList,
                    district_code_sarovarNameList, taluka_code_sarovarNameList, village_code_sarovarNameList)
                findViewById<SearchableSpinner>(R.id.sp_naame_of_sarovar_list_home_plo_activity).onItemSelectedListener =
                    ProgressMonitoringSarovarItemSelectedListener(this)
            }
        }
    }

    /**
     * Registered at construction, before the activity starts, as registerForActivityResult
     * requires. The picked image is shown in a main-thread coroutine with
     * ProgressMonitoringErrorHandler.
     */
    private val startForImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onImagePicked(result) { uri ->
            GlobalScope.launch(Dispatchers.Main + ProgressMonitoringErrorHandler(this)) { showGalleryImageOne(uri) }
        }
    }

    /** A picked video goes through the compressor; VideoCompressionCallback shows it when it is ready. */
    private val startForVideo = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        // A cancelled pick, or a result without a uri, changes nothing. A new pick drops the
        // photograph and any earlier video before compression starts, and the output goes to a
        // Videos folder under filesDir.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            imgFileOne = null
            uris_video = null
            data.clear()
            uris.clear()
            uris.add(uri)
            VideoCompressor.start(this, uris, File(filesDir, "Videos"), VideoCompressionCallback(this))
        }
    }

    /** Shows the photograph in place of any video; it is the one uploaded. */
    fun showImageUploadOne(uri: Uri) {
        // Clearing uris_video is what makes upload choose the photograph.
        uris_video = null
        findViewById<LinearLayout>(R.id.ll_video_layout_progress_monitoring).visibility = View.GONE
        findViewById<CardView>(R.id.card_img_preview_progress_monitoring).visibility = View.VISIBLE
        Picasso.get().load(uri).fit().centerCrop().placeholder(R.drawable.no_photo_found).error(R.drawable.no_photo_found)
            .into(findViewById<ImageView>(R.id.img_preview_progress_monitoring))
    }

    /**
     * Ordered to match the stored list in the fetch below, because zip pairs the two by index;
     * et_buldling receives reply.bundling.
     */
    private val fields = listOf(R.id.et_digging_level_officer_home_plo_activity, R.id.et_buldling_level_officer_home_plo_activity,
        R.id.et_drainage_channel_level_officer_home_plo_activity, R.id.et_plantation_level_officer_home_plo_activity,
        R.id.et_sluice_level_officer_home_plo_activity, R.id.et_number_of_neem_tree, R.id.et_number_of_peepal_tree,
        R.id.et_number_of_banyan_tree, R.id.et_number_of_other_tree, R.id.et_name_of_other_tree)

    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()

    /** Fills the form with the values stored for the sarovar, or empties it when none are. */
    fun getExistingDetailsPLOFilledSarovarDetails(sarovarId: String) {
        enqueue(apiAt(AppBaseURL).get_sub_activity_data_amrut_using_sarovar_id(bearerToken(), sarovarId)) { reply ->
            val stored = listOf(reply.digging, reply.bundling, reply.drainage_channel, reply.plantation, reply.sluice_through,
                reply.number_of_neem_tree, reply.number_of_peepal_tree, reply.number_of_banyan_tree, reply.number_of_other_tree,
                reply.name_of_other_tree)
            // A status other than true empties every field, so a sarovar with no stored data
            // clears the previous sarovar's values.
            fields.zip(stored).forEach { (id, value) -> findViewById<EditText>(id).setText(if (reply.status == true) value else "") }
        }
    }

    private fun upload(baseUrl: String) {
        val prefs = getSharedPreferences(AppConstants.sharedPreferencesName, Context.MODE_PRIVATE)
        // The video wins when both a video path and imgFileOne are set. Picking a photo and then a
        // video clears imgFileOne at the video pick, so the video goes; picking a video and then a
        // photo clears uris_video, so the photo goes.
        val video = uris_video?.let { File(it) }
        val file = video ?: imgFileOne
        // No file gives a null part and, below, a null name. The type is video/mp4 for the video
        // and image/jpeg otherwise.
        val part = file?.let {
            MultipartBody.Part.createFormData("progress_monitoring_photo_or_video", it.name,
                it.asRequestBody((if (video != null) "video/mp4" else "image/jpeg").toMediaTypeOrNull()))
        }
        // The fourth argument is "1" for a video and "0" otherwise, including when no file is
        // sent. Shared preference strings fall back to empty, and arguments follow the API
        // method's parameter order.
        enqueue(apiAt(baseUrl).amrut_sarovar_progress_monitoring_data_upload_multipart_image_or_video(
            part, file?.name?.toRequestBody("text/plain".toMediaTypeOrNull()), bearerToken(), if (video != null) "1" else "0",
            text(R.id.et_number_of_neem_tree), text(R.id.et_number_of_peepal_tree), text(R.id.et_number_of_banyan_tree),
            text(R.id.et_number_of_other_tree), text(R.id.et_name_of_other_tree),
            prefs.getString("user_name", ""), selected_sarovar_name, selected_sarovar_id,
            prefs.getString("name_of_panchayat_level_officer", ""), prefs.getString("mobile_panchayat_level_officer", ""), "MobileApp",
            text(R.id.et_digging_level_officer_home_plo_activity), text(R.id.et_buldling_level_officer_home_plo_activity),
            text(R.id.et_drainage_channel_level_officer_home_plo_activity), text(R.id.et_plantation_level_officer_home_plo_activity),
            text(R.id.et_sluice_level_officer_home_plo_activity),
            selected_state_name, selected_district_name, selected_taluka_name, selected_village_name,
            selected_state_code, selected_district_code, selected_taluka_code, selected_village_code)) { reply ->
            if (reply.status == true) showUploadedSuccessfully(PLODashboardActivity::class.java)
            else Toast.makeText(applicationContext, reply.msg, Toast.LENGTH_LONG).show()
        }
    }
}
