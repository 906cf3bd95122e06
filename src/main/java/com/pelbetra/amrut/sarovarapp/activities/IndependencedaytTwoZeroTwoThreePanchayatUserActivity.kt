/*
 * Collects and uploads one sarovar's Independence Day record for the panchayat level officer. On
 * start, checkLatestVersion supplies the base URL, which is kept in AppBaseURL. The officer's
 * sarovars then go into the spinner and, through fillSarovarLists, into ten lists before a
 * selection listener is attached. One image launcher serves both photograph buttons, and
 * is_photo_of_flag_hosting tells it which slot a result belongs to; each pick is confirmed in a
 * dialog before its preview shows. Submit checks the sarovar, the category and the mobile length,
 * then posts each photograph that is present as a multipart part along with the text fields;
 * success leads to the PLO dashboard.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.custom.AppConstants
import com.pelbetra.amrut.sarovarapp.custom.apiAt
import com.pelbetra.amrut.sarovarapp.custom.bearerToken
import com.pelbetra.amrut.sarovarapp.custom.checkLatestVersion
import com.pelbetra.amrut.sarovarapp.custom.enqueue
import com.pelbetra.amrut.sarovarapp.custom.fillSarovarLists
import com.pelbetra.amrut.sarovarapp.custom.loadOfficerSarovars
import com.pelbetra.amrut.sarovarapp.custom.onImagePicked
import com.pelbetra.amrut.sarovarapp.custom.saveBitmap
import com.pelbetra.amrut.sarovarapp.custom.showImageProviderDialog
import com.pelbetra.amrut.sarovarapp.custom.showUploadedSuccessfully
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
 * The panchayat level officer records Independence Day (15 August) at a sarovar: the category,
 * name and mobile number of the dignitary, a photograph of the flag hoisting (one) and one of the
 * dignitary (two).
 */
class IndependencedaytTwoZeroTwoThreePanchayatUserActivity : AppCompatActivity() {
    /**
     * Slot one holds the flag hoisting photograph and slot two the dignitary's; a null file is
     * left out of the upload.
     */
    var imgFileOne: File? = null
    var imgFileTwo: File? = null
    var imgFileUriOne: Uri? = null
    var imgFileUriTwo: Uri? = null

    /**
     * Filled by fillSarovarLists once the sarovars load; this class only hands them over and never
     * reads them itself.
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
     * Sent as they stand by upload. All start empty, and this class only reads them.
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
     * Empty until the start-up checkLatestVersion callback runs; both the stored-data fetch and
     * the photograph addresses are built on it.
     */
    private var AppBaseURL = ""
    /**
     * Holds the category stored on the server for the chosen sarovar. An officer who leaves the
     * category spinner at its first item still passes validation and sends this value.
     */
    private var category_of_the_dignitary_value = ""
    /**
     * Each photograph button sets this just before the picker opens, and the shared launcher reads
     * it when the result returns: true for slot one, false for slot two.
     */
    private var is_photo_of_flag_hosting = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_independence_day_panchayat_user)
        findViewById<TextView>(R.id.txCurrentAppVersionName).text =
            "AppVersion : " + packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.txt_upload_photo_of_flag_hosting_independence_day_activity).setOnClickListener {
            is_photo_of_flag_hosting = true
            showImageProviderDialog(startForImage)
        }
        findViewById<TextView>(R.id.txt_upload_photo_of_dignitary_independence_day_activity).setOnClickListener {
            is_photo_of_flag_hosting = false
            showImageProviderDialog(startForImage)
        }
        findViewById<TextView>(R.id.txt_submit_independence_day_activity).setOnClickListener {
            val mobile = findViewById<EditText>(R.id.et_mobile_number_of_the_dignitary_independence_day_activity).text.toString()
            // Position 0 or -1 counts as no sarovar chosen.
            if (findViewById<SearchableSpinner>(R.id.sp_name_of_sarovar_independence_day_activity).selectedItemPosition <= 0) {
                Toast.makeText(applicationContext, "Please Select Name of Sarovar..!", Toast.LENGTH_LONG).show()
            } else if (category_of_the_dignitary_value.isEmpty() && findViewById<SearchableSpinner>(R.id.sp_category_of_dignitary_independence_day_activity).selectedItemPosition == 0) {
                Toast.makeText(applicationContext, "Please Select Category of dignitary..!", Toast.LENGTH_LONG).show()
            } else if (mobile.isNotEmpty() && mobile.length < 10) {
                Toast.makeText(applicationContext, "Please Enter Valid Dignitary Mobile Number ..!  ..!", Toast.LENGTH_LONG).show()
            } else {
                checkLatestVersion { baseUrl -> upload(baseUrl) }
            }
        }
        // AppBaseURL is set and the lists are filled before the listener is attached, so no
        // selection made through the listener can come before them.
        checkLatestVersion { baseUrl ->
            AppBaseURL = baseUrl
            loadOfficerSarovars(baseUrl, findViewById(R.id.sp_name_of_sarovar_independence_day_activity)) { sarovars ->
                fillSarovarLists(sarovars, name_sarovarNameList, id_sarovarNameList, state_name_sarovarNameList,
                    district_name_sarovarNameList, taluka_name_sarovarNameList, village_name_sarovarNameList, state_code_sarovarNameList,
                    district_code_sarovarNameList, taluka_code_sarovarNameList, village_code_sarovarNameList)
                findViewById<SearchableSpinner>(R.id.sp_name_of_sarovar_independence_day_activity).onItemSelectedListener =
                    SarovarNameSelectedListener(this)
            }
        }
    }

    /**
     * Registered as a property initializer, which runs at construction before the activity starts,
     * as registerForActivityResult requires. The flag decides whether the picked image goes to the
     * slot one update or the slot two update, each in a main-thread coroutine with its own
     * handler.
     */
    private val startForImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onImagePicked(result) { uri ->
            if (is_photo_of_flag_hosting) GlobalScope.launch(Dispatchers.Main + GalleryImageOneExceptionHandler(this)) { updateGalleryImageOne(uri) }
            else GlobalScope.launch(Dispatchers.Main + GalleryImageTwoExceptionHandler(this)) { updateGalleryImageTwo(uri) }
        }
    }

    /**
     * Delegates to saveBitmap and returns the file it gives back.
     */
    fun bitmapToFile(bitmap: Bitmap): File = saveBitmap(bitmap)

    /**
     * Makes the preview row visible and shows no_photo_found while the picture loads and if the
     * load fails.
     */
    private fun showPhotograph(preview: Int, image: Int, uri: Uri) {
        findViewById<LinearLayout>(preview).visibility = View.VISIBLE
        Picasso.get().load(uri).fit().centerCrop().placeholder(R.drawable.no_photo_found).error(R.drawable.no_photo_found)
            .into(findViewById<ImageView>(image))
    }

    /** Preview of a picked photograph: Submit keeps it, Cancel drops it. */
    private fun confirmImage(uri: Uri, onSubmit: () -> Unit, onCancel: () -> Unit) {
        // Back and outside touches cannot cancel the dialog, so only Submit or Cancel closes it,
        // and each runs its action before dismissing.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_image)
        Picasso.get().load(uri).fit().centerCrop().into(dialog.findViewById<ImageView>(R.id.img_upload_photo))
        dialog.findViewById<Button>(R.id.button_ok).text = "Submit"
        dialog.findViewById<Button>(R.id.button_ok).setOnClickListener { onSubmit(); dialog.dismiss() }
        dialog.findViewById<Button>(R.id.button_cancel).setOnClickListener { onCancel(); dialog.dismiss() }
        dialog.window!!.setBackgroundDrawableResource(R.color.float_transparent)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Cancel sets imgFileOne to null, so upload leaves out the flag photograph. Submit only
     * reveals the preview.
     */
    fun showImageUploadOne(uri: Uri) = confirmImage(uri,
        { showPhotograph(R.id.ll_preview_of_flag_hosting_photo_independence_day_activity, R.id.img_flag_hosting_photo_independence_day_activity, uri) },
        { imgFileOne = null })

    /**
     * Works the same as slot one, for the dignitary's photograph and imgFileTwo.
     */
    fun showImageUploadTwo(uri: Uri) = confirmImage(uri,
        { showPhotograph(R.id.ll_preview_of_dignitary_independence_day_activity, R.id.img_photo_of_dignitary_independence_day_activity, uri) },
        { imgFileTwo = null })

    /** Fills the form with what is stored for the sarovar: category, dignitary's name and mobile, the two photographs. */
    fun get_independence_day_data_amrut_using_sarovar_id(sarovarId: String) {
        // Builds its address on AppBaseURL, so it must run after the start-up callback has set it.
        // A reply whose status is not true empties the category, name and mobile and hides both
        // previews.
        enqueue(apiAt(AppBaseURL).get_independence_day_data_amrut_using_sarovar_id(bearerToken(), sarovarId)) { reply ->
            category_of_the_dignitary_value = if (reply.status == true) reply.category_of_the_dignitary ?: "" else ""
            findViewById<TextView>(R.id.txt_category_of_the_dignitary_independence_day_activity).text =
                "Category of the dignitary :-\n$category_of_the_dignitary_value"
            // The label is hidden whenever no category is stored.
            findViewById<TextView>(R.id.txt_category_of_the_dignitary_independence_day_activity).visibility =
                if (category_of_the_dignitary_value.isEmpty()) View.GONE else View.VISIBLE
            findViewById<EditText>(R.id.et_name_of_the_dignitary_independence_day_activity).setText(if (reply.status == true) reply.name_of_the_dignitary else "")
            findViewById<EditText>(R.id.et_mobile_number_of_the_dignitary_independence_day_activity).setText(if (reply.status == true) reply.mobile_number_of_the_dignitary else "")
            // Each triple holds the stored path, the preview row and the image view. A path that
            // is null, empty or "-" hides the row. Otherwise the picture loads from AppBaseURL
            // followed directly by getFileByFilePath?filePath= and the path, with nothing inserted
            // between them.
            listOf(Triple(reply.uploaded_photo_of_flag_hosting, R.id.ll_preview_of_flag_hosting_photo_independence_day_activity, R.id.img_flag_hosting_photo_independence_day_activity),
                Triple(reply.uploaded_photo_of_dignitary_person, R.id.ll_preview_of_dignitary_independence_day_activity, R.id.img_photo_of_dignitary_independence_day_activity))
                .forEach { (path, preview, image) ->
                    if (reply.status == true && !path.isNullOrEmpty() && path != "-") showPhotograph(preview, image, Uri.parse(AppBaseURL + "getFileByFilePath?filePath=" + path))
                    else findViewById<LinearLayout>(preview).visibility = View.GONE
                }
        }
    }

    /**
     * Returns null when there is no file; otherwise returns a form-data part under the given name,
     * carrying the file's own name and an image/jpeg type.
     */
    private fun photoPart(name: String, file: File?) =
        file?.let { MultipartBody.Part.createFormData(name, it.name, it.asRequestBody("image/jpeg".toMediaTypeOrNull())) }

    private fun upload(baseUrl: String) {
        val prefs = getSharedPreferences(AppConstants.sharedPreferencesName, Context.MODE_PRIVATE)
        val spinner = findViewById<SearchableSpinner>(R.id.sp_category_of_dignitary_independence_day_activity)
        // A spinner choice past position 0 wins. Otherwise the stored category is sent, which may
        // be empty: with the spinner at 0 and a stored value, the stored value goes.
        val category = if (spinner.selectedItemPosition != 0) spinner.selectedItem.toString() else category_of_the_dignitary_value
        // Each photograph travels as its part plus its file name as text, and both are null
        // together when the slot holds no file. Shared preference strings fall back to empty, and
        // arguments follow the API method's parameter order.
        enqueue(apiAt(baseUrl).amrut_sarovar_fifteen_august_photograph_panchayat_user_upload_data_with_multipart_image(
            photoPart("file_path_photograph_flag_hosting_req", imgFileOne), imgFileOne?.name?.toRequestBody("text/plain".toMediaTypeOrNull()),
            photoPart("file_path_photograph_dignitary_person_req", imgFileTwo), imgFileTwo?.name?.toRequestBody("text/plain".toMediaTypeOrNull()),
            bearerToken(),
            findViewById<EditText>(R.id.et_name_of_the_dignitary_independence_day_activity).text.toString().trim(),
            findViewById<EditText>(R.id.et_mobile_number_of_the_dignitary_independence_day_activity).text.toString().trim(),
            category, prefs.getString("user_name", ""), selected_sarovar_name, selected_sarovar_id,
            prefs.getString("name_of_panchayat_level_officer", ""), prefs.getString("mobile_panchayat_level_officer", ""), "MobileApp",
            selected_state_name, selected_district_name, selected_taluka_name, selected_village_name,
            selected_state_code, selected_district_code, selected_taluka_code, selected_village_code)) { reply ->
            if (reply.status == true) showUploadedSuccessfully(PLODashboardActivity::class.java)
            else Toast.makeText(applicationContext, reply.msg, Toast.LENGTH_LONG).show()
        }
    }
}
