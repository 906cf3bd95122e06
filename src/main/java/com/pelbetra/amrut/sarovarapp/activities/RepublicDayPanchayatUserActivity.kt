/*
 * Runs one screen on which a panchayat-level user picks a sarovar, sees what the server already
 * holds for it, attaches up to two photos and submits the record with dignitary details. Control
 * starts in onCreate, which calls initView; initView calls get_updated_url_from_server, whose
 * "NoAppUpdateRequire" reply may set AppBaseURL and then loads the sarovar list into a spinner.
 * Picking a sarovar copies that row's values from ten parallel lists into the selected_* fields
 * and fetches the stored detail record. Photos move from the ImagePicker launchers through a
 * confirm dialog into the photo_file_* and base64 fields. Submit goes through
 * checkLatestVersionUsed before the upload. AppBaseURL starts empty, so the list, detail and
 * upload calls only work after a version reply has supplied it.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Base64OutputStream
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.api_interface.ApiInterface
import com.pelbetra.amrut.sarovarapp.custom.AppConstants
import com.pelbetra.amrut.sarovarapp.custom.CommonUtils
import com.pelbetra.amrut.sarovarapp.custom.ImageProvider
import com.pelbetra.amrut.sarovarapp.model.CommmonResponse
import com.pelbetra.amrut.sarovarapp.model.SarovarListResponse
import com.pelbetra.amrut.sarovarapp.model.UploadedBasicInformationDataResponse
import com.pelbetra.amrut.sarovarapp.model.VersionControlWebserviceResponseModel
import com.pelbetra.amrut.sarovarapp.spinnerClass.SearchableSpinner
import cn.pedant.SweetAlert.SweetAlertDialog
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.picasso.Picasso

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URLDecoder
import java.security.KeyStore
import java.util.ArrayList
import java.util.UUID
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * All screen state lives in plain fields and is not written to a Bundle. If the activity is
 * recreated, onCreate runs the version check and list load again with every selection and photo
 * cleared.
 */
class RepublicDayPanchayatUserActivity : AppCompatActivity() {

    private var elapsed_days_validation_check = 0
    private var elapsed_hours_validation_check = 0
    private var elapsed_minutes_validation_check = 0

    /**
     * The "One" members serve the dignitary photo and the "Two" members serve the flag hosting
     * photo. imgFileOne is set by startForGalleryCameraImageOne. It only becomes
     * photo_file_of_dignitary_person when Submit is pressed in showImageUploadOne.
     */
    var imgFileOne: File?=null
    /**
     * Set by startForGalleryCameraImageTwo and copied into photo_file_of_flag_hosting only when
     * Submit is pressed in showImageUploadTwo.
     */
    var imgFileTwo: File?=null
    /**
     * The last picked content address for each slot. It is written next to the File field in the
     * launcher callbacks.
     */
    var imgFileUriOne: Uri?=null
    var imgFileUriTwo: Uri?=null

    /**
     * Routes the shared picker dialog. The dignitary label sets it to true and the flag hosting
     * label sets it to false before showImageProviderDialog opens. The dialog's camera and gallery
     * handlers read it later to choose launcher One or launcher Two.
     */
    private var is_photo_file_of_dignitary_person = false
    /**
     * Null means no new photo was confirmed for this slot. Together with
     * photo_file_of_flag_hosting, it decides which of the four upload branches runs.
     */
    private var photo_file_of_dignitary_person: File?=null
    private var photo_file_of_flag_hosting: File?=null

    /**
     * Base64 text of the confirmed photo file, or "" when none is confirmed or the pick was
     * cancelled. Both strings go into every upload call, whichever branch builds it.
     */
    private var photo_file_of_dignitary_person_only_jpg : String = ""
    private var photo_file_of_flag_hosting_only_jpg : String = ""

    private var foundation_stone_laid_by_value : String = ""
    /**
     * The category the server holds for the current sarovar. It is cleared at the start of every
     * detail fetch and refilled from the reply. The submit check accepts an empty spinner only
     * when this is non-empty, and the upload falls back to it.
     */
    private var category_of_the_dignitary_value : String = ""
    /**
     * Decided just before the upload. A spinner pick at a position other than 0 wins. Otherwise
     * the server category is used, and if both are missing the previous value stays. Example:
     * spinner at 0 and server category "X" gives "X". Spinner at 2 gives the text of item 2,
     * whatever the server holds.
     */
    private var selected_category_of_the_dignitary_value : String = ""

    /**
     * The server-side path of a photo already on file for the current sarovar, or "" when the
     * reply had null, empty or "-". It is sent back in the upload next to the new base64 image.
     */
    private var uploaded_photo_of_dignitary_person_value : String = ""
    private var uploaded_photo_of_flag_hosting_value : String = ""

    /**
     * Ten lists that run in parallel. Index 0 of each holds the placeholder text. Index i+1 holds
     * field values from model.data[i]. The spinner position indexes them directly, so all ten must
     * gain entries together to stay the same length.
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
     * Copied from the parallel lists in onItemSelected. At position 0 every one of them holds the
     * placeholder text rather than a real value.
     */
    var selected_sarovar_name : String = ""
    var selected_sarovar_id : String = ""
    var selected_state_name : String = ""
    var selected_taluka_name : String = ""
    var selected_village_name : String = ""
    var selected_district_name : String = ""

    var selected_district_code : String = ""
    var selected_state_code : String = ""
    var selected_taluka_code : String = ""
    var selected_village_code : String = ""

    /**
     * Base URL for the list, detail and upload requests, taken from the first data_result entry of
     * a version reply. While empty, Retrofit.Builder.baseUrl throws, and the surrounding catch
     * shows the "server did not respond" toast. Retrofit also needs it to end in "/". The photo
     * preview addresses are built by appending "getFileByFilePath?filePath=" to it.
     */
    private var AppBaseURL: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the light theme before the layout is inflated, so the views pick their day
        // resources. This call changes the default for the whole app process, not only this
        // screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_republic_day_panchayat_user)
        // All listeners and the network chain start from here, after the content view exists,
        // because initView looks views up by id.
        initView()
    }

    private var imageProvider = ImageProvider.BOTH

    @SuppressLint("SetTextI18n", "LongLogTag", "SuspiciousIndentation", "SimpleDateFormat")
    private fun initView() {

        try {
            // Only for the version label. A failed lookup is printed and the label keeps its
            // layout text.
            val info =
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            val version = info?.versionName
            val strversion = "AppVersion : $version"
            findViewById<TextView>(R.id.txCurrentAppVersionName).text = strversion
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // The only entry into the network chain. The sarovar list is loaded from inside this
        // call's response, so nothing fills the spinner if the version check fails or asks for an
        // update.
        get_updated_url_from_server()

        findViewById<TextView>(R.id.txt_upload_photo_of_dignitary_panchayat_user_activity).setOnClickListener {

            // The flag must be set before the dialog opens, because the dialog's camera and
            // gallery handlers read it only when tapped.
            is_photo_file_of_dignitary_person = true

            hideKeyBoard()
            showImageProviderDialog()
        }

        findViewById<TextView>(R.id.txt_upload_photo_of_flag_hosting_panchayat_user_activity).setOnClickListener {

            hideKeyBoard()

            // The false value sends the next pick to launcher Two and showImageUploadTwo, which
            // fill the flag hosting slot.
            is_photo_file_of_dignitary_person = false

            showImageProviderDialog()
        }

        /** -----------------------------------------------------------------------------------------------------------------------------
         * submit physical progress info
         * -----------------------------------------------------------------------------------------------------------------------------
         */

        findViewById<TextView>(R.id.txt_submit_physical_progress_panchayat_user_activity).setOnClickListener {
            hideKeyBoard()

            // Position 0 is the placeholder row added in front of the real sarovars, so it means
            // nothing is chosen.
            if (findViewById<SearchableSpinner>(R.id.sp_name_of_sarovar_basic_info_panchayat_user_activity).selectedItemPosition == 0) {
                Toast.makeText(applicationContext, "Please Select Name of Sarovar..!", Toast.LENGTH_LONG).show()
            } else if (category_of_the_dignitary_value.isEmpty() && findViewById<SearchableSpinner>(R.id.sp_category_of_dignitary).selectedItemPosition == 0) {
                Toast.makeText(applicationContext, "Please Select Category of dignitary..!", Toast.LENGTH_LONG).show()
            } else {
                // The upload is not started here. checkLatestVersionUsed checks the app version
                // and the dignitary mobile number, refreshes AppBaseURL and then calls the upload.
                checkLatestVersionUsed()
            }
        }

    }

    /** -----------------------------------------------------------------------------------------------------------------------------
     * logout user
     * -----------------------------------------------------------------------------------------------------------------------------
     */

    private fun logoutUser() {
        // Clears every stored preference, including "Token" and the officer's name and mobile
        // number, not only the session key.
        val prefs =
            getSharedPreferences(
                AppConstants.sharedPreferencesName,
                Context.MODE_PRIVATE
            )
        val editor = prefs.edit()
        editor.clear()
        editor.apply()

        // CLEAR_TOP with NEW_TASK starts the login screen over the current stack, and finish
        // removes this screen so Back cannot return to it.
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {

        // Back always opens PLODashboardActivity instead of returning to whatever screen started
        // this one. Photos and choices not yet uploaded are dropped with the activity.
        val intent =
            Intent(this, PLODashboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
        // Called after finish so that the slide animations replace the default exit transition.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)

    }

    /** ---------------------------------------------------------------------------------------------------
     * get_all_sarovar_name_list_using_panchayat_pratinidhi_level_officer() list
     * -----------------------------------------------------------------------------------------------------
     */

    private fun get_all_sarovar_name_list_using_panchayat_pratinidhi_level_officer() {

        // The progress dialog opened next is closed in onFailure, in onResponse before its
        // branches, and in the catch below.
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_1(this, "Please Wait")

            try {
                val prefs =
                    this.getSharedPreferences(AppConstants.sharedPreferencesName, Context.MODE_PRIVATE)
                // Every request sends the stored "Token" as a bearer header. With no stored token,
                // the header is "Bearer " followed by nothing.
                val Authorization = "Bearer " + prefs.getString("Token", "")
                // Lenient parsing lets Gson read replies that strict JSON parsing would reject.
                val gson: Gson = GsonBuilder().setLenient().create()
                val retrofit = Retrofit.Builder()
                    .baseUrl(AppBaseURL).client(verifiedHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson)).build()
                val mApiService = retrofit.create(ApiInterface::class.java)
                // The list is requested for the officer mobile number stored at login, trimmed of
                // spaces.
                val call: retrofit2.Call<SarovarListResponse>? = mApiService.get_all_sarovar_name_list_using_panchayat_pratinidhi_level_officer(Authorization,
                    prefs.getString("mobile_panchayat_level_officer", "").toString().trim())
                call?.enqueue(object : Callback<SarovarListResponse> {
                    override fun onFailure(call: retrofit2.Call<SarovarListResponse>, t: Throwable) {

                        CommonUtils.sweetAlertProgressDialogClose_1()
                        Toast.makeText(
                            applicationContext, "network failure,\nplease retry.!", Toast.LENGTH_LONG).show()
                    }

                    override fun onResponse(call: retrofit2.Call<SarovarListResponse>, response: Response<SarovarListResponse>
                    ) {
                        val statusCode = response.code()
                        // Closed before the status check so that every outcome, including the
                        // silent status false case, leaves no progress dialog open.
                        CommonUtils.sweetAlertProgressDialogClose_1()

                        when (statusCode) {
                            HttpURLConnection.HTTP_OK -> {
                                // Only a true status fills the spinner. A false status leaves the
                                // spinner empty without any message.
                                if (response.body()?.status == true) {

                                    val model: SarovarListResponse = response.body()!!

                                    // The same placeholder goes at index 0 of all ten lists so
                                    // that spinner positions line up across them.
                                    name_sarovarNameList.add("Please Select Name Of Sarovar")
                                    id_sarovarNameList.add("Please Select Name Of Sarovar")
                                    state_name_sarovarNameList.add("Please Select Name Of Sarovar")
                                    taluka_name_sarovarNameList.add("Please Select Name Of Sarovar")
                                    village_name_sarovarNameList.add("Please Select Name Of Sarovar")
                                    district_name_sarovarNameList.add("Please Select Name Of Sarovar")
                                    district_code_sarovarNameList.add("Please Select Name Of Sarovar")
                                    state_code_sarovarNameList.add("Please Select Name Of Sarovar")
                                    taluka_code_sarovarNameList.add("Please Select Name Of Sarovar")
                                    village_code_sarovarNameList.add("Please Select Name Of Sarovar")

                                    for (i in 0 until model.data.size) {

                                        // Only the sarovar name is URL-decoded with UTF-8, so "+"
                                        // becomes a space and %XX sequences become characters. The
                                        // other nine values are stored exactly as received.
                                        name_sarovarNameList.add(URLDecoder.decode(model.data[i].name_sarovar, "UTF-8"))
                                        id_sarovarNameList.add(model.data[i].sarovar_id)
                                        state_name_sarovarNameList.add(model.data[i].state_name)
                                        taluka_name_sarovarNameList.add(model.data[i].taluka_name)
                                        village_name_sarovarNameList.add(model.data[i].village_name)
                                        district_name_sarovarNameList.add(model.data[i].district_name)

                                        district_code_sarovarNameList.add(model.data[i].district_code)
                                        state_code_sarovarNameList.add(model.data[i].state_code)
                                        taluka_code_sarovarNameList.add(model.data[i].taluka_code)
                                        village_code_sarovarNameList.add(model.data[i].village_code)
                                    }

                                    // The adapter is backed by the name list itself, so each
                                    // spinner row shows one decoded name.
                                    val adapter: ArrayAdapter<String> = ArrayAdapter<String>(this@RepublicDayPanchayatUserActivity, android.R.layout.simple_list_item_1, name_sarovarNameList)
                                    findViewById<SearchableSpinner>(R.id.sp_name_of_sarovar_basic_info_panchayat_user_activity).setAdapter(adapter)
                                    // The listener is attached after the selection is set. The
                                    // spinner may still report position 0 once it lays out, and
                                    // the position check below keeps that from starting a fetch.
                                    findViewById<SearchableSpinner>(R.id.sp_name_of_sarovar_basic_info_panchayat_user_activity).setSelection(0)
                                    findViewById<SearchableSpinner>(R.id.sp_name_of_sarovar_basic_info_panchayat_user_activity).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                            // Every selected_* field is copied from the same
                                            // index, which keeps the name, id, names and codes of
                                            // one sarovar together.
                                            selected_sarovar_name = name_sarovarNameList[position]
                                            selected_sarovar_id = id_sarovarNameList[position]
                                            selected_state_name = state_name_sarovarNameList[position]
                                            selected_taluka_name = taluka_name_sarovarNameList[position]
                                            selected_village_name = village_name_sarovarNameList[position]
                                            selected_district_name = district_name_sarovarNameList[position]
                                            selected_district_code = district_code_sarovarNameList[position]
                                            selected_state_code = state_code_sarovarNameList[position]
                                            selected_taluka_code = taluka_code_sarovarNameList[position]
                                            selected_village_code = village_code_sarovarNameList[position]

                                            // Choosing the placeholder again leaves the
                                            // placeholder text in the selected_* fields and sends
                                            // no request, so the detail views keep what the last
                                            // real sarovar filled in.
                                            if (position != 0) {
                                                get_twenty_six_data_amrut_using_sarovar_id(selected_sarovar_id)
                                            }
                                        }

                                        override fun onNothingSelected(parent: AdapterView<*>?) {
                                        }
                                    }

                                } else if (response.body()?.status == false) {

                                }
                            }

                            // A 401 reply offers a logout through the session dialog. The spinner
                            // stays empty.
                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                showSessionTimeoutLogoutDialog()
                            }

                            else -> {
                                Toast.makeText( applicationContext, "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                })

            } catch (e: java.lang.Exception) {
                // Only covers errors raised while building and queueing the request, such as an
                // empty or malformed AppBaseURL. The callbacks run later, outside this try.
                Toast.makeText(applicationContext, "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show()
                CommonUtils.sweetAlertProgressDialogClose_1()
            }
        } else {
            Toast.makeText(applicationContext, "Internet connection not available..!", Toast.LENGTH_LONG).show()
        }
    }

    internal fun get_twenty_six_data_amrut_using_sarovar_id(sarovar_id_value : String) {

        // what the server held for an earlier sarovar does not go with this one
        uploaded_photo_of_flag_hosting_value = ""
        uploaded_photo_of_dignitary_person_value = ""
        category_of_the_dignitary_value = ""

        // The three fields are cleared before the network check, so even without a connection the
        // old sarovar's photos and category are not carried over.
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_1(this, "Please Wait")

            try {
                val prefs =
                    this.getSharedPreferences(AppConstants.sharedPreferencesName, Context.MODE_PRIVATE)
                val Authorization = "Bearer " + prefs.getString("Token", "")
                val gson: Gson = GsonBuilder().setLenient().create()
                val retrofit = Retrofit.Builder()
                    .baseUrl(AppBaseURL).client(verifiedHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson)).build()
                val mApiService = retrofit.create(ApiInterface::class.java)
                // The stored detail record is looked up by sarovar id alone, with the same bearer
                // header as the list request.
                val call: retrofit2.Call<UploadedBasicInformationDataResponse>? = mApiService.get_twenty_six_data_amrut_using_sarovar_id(Authorization, sarovar_id_value)
                call?.enqueue(object : Callback<UploadedBasicInformationDataResponse> {
                    override fun onFailure(call: retrofit2.Call<UploadedBasicInformationDataResponse>,t: Throwable) {

                        CommonUtils.sweetAlertProgressDialogClose_1()
                        Toast.makeText(applicationContext, "network failure,\nplease retry.!", Toast.LENGTH_LONG).show()
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onResponse(call: retrofit2.Call<UploadedBasicInformationDataResponse>, response: Response<UploadedBasicInformationDataResponse>
                    ) {
                        val statusCode = response.code()
                        // The progress dialog closes before the status is checked, so every reply
                        // leaves the screen usable.
                        CommonUtils.sweetAlertProgressDialogClose_1()

                        when (statusCode) {
                            HttpURLConnection.HTTP_OK -> {
                                if (response.body()?.status == true) {
                                    try {

                                        // The spinner is checked again when the reply arrives,
                                        // because the user may have gone back to the placeholder
                                        // while the request was running.
                                        if (findViewById<SearchableSpinner>(R.id.sp_name_of_sarovar_basic_info_panchayat_user_activity).selectedItemPosition != 0){
                                            findViewById<TextView>(R.id.txt_category_of_the_dignitary).visibility = View.VISIBLE
                                            findViewById<TextView>(R.id.txt_category_of_the_dignitary).text = "Category of the dignitary :-\n" + response.body()!!.category_of_the_dignitary
                                        }else {
                                            findViewById<TextView>(R.id.txt_category_of_the_dignitary).visibility = View.GONE
                                        }

                                        // Kept for both the submit check and the upload fallback,
                                        // whether or not the label above was shown.
                                        category_of_the_dignitary_value = response.body()!!.category_of_the_dignitary.toString()

                                        // Null, empty text and "-" all mean no photo is on file.
                                        if (!response.body()!!.uploaded_photo_of_flag_hosting.isNullOrEmpty() && response.body()!!.uploaded_photo_of_flag_hosting != "-") {
                                            // Remembered so that the upload can send the existing
                                            // path back when no new flag hosting photo is picked.
                                            uploaded_photo_of_flag_hosting_value = response.body()!!.uploaded_photo_of_flag_hosting.toString()

                                            findViewById<LinearLayout>(R.id.ll_preview_of_flag_hosting_photo).visibility = View.VISIBLE

                                            // The stored path is appended to the query as
                                            // received, without encoding. Example: path "a/b.jpg"
                                            // gives AppBaseURL followed by
                                            // "getFileByFilePath?filePath=a/b.jpg".
                                            val flag_hosting_photo_url =
                                                AppBaseURL + "getFileByFilePath?filePath=" + response.body()!!.uploaded_photo_of_flag_hosting
                                            print("flag_hosting_photo_url.." + flag_hosting_photo_url)

                                            // fit() sizes the image to the ImageView after layout.
                                            // The same drawable is shown while loading and when
                                            // the load fails.
                                            Picasso.get().load(flag_hosting_photo_url).fit().centerCrop()
                                                .placeholder(R.drawable.no_photo_found)
                                                .error(R.drawable.no_photo_found)
                                                .into(findViewById<ImageView>(R.id.img_flag_hosting_photo))
                                        }

                                        if (!response.body()!!.uploaded_photo_of_dignitary_person.isNullOrEmpty() && response.body()!!.uploaded_photo_of_dignitary_person != "-") {
                                            // Same handling as the flag hosting photo: the stored
                                            // path is remembered and its preview is loaded from
                                            // the same file endpoint.
                                            uploaded_photo_of_dignitary_person_value = response.body()!!.uploaded_photo_of_dignitary_person.toString()

                                            findViewById<LinearLayout>(R.id.ll_preview_of_dignitary).visibility = View.VISIBLE

                                            val photo_of_dignitary_person_url =
                                                AppBaseURL + "getFileByFilePath?filePath=" + response.body()!!.uploaded_photo_of_dignitary_person
                                            print("dignitry_photo_url.." + photo_of_dignitary_person_url)

                                            Picasso.get().load(photo_of_dignitary_person_url).fit().centerCrop()
                                                .placeholder(R.drawable.no_photo_found)
                                                .error(R.drawable.no_photo_found)
                                                .into(findViewById<ImageView>(R.id.img_photo_of_dignitary))
                                        }

                                        // Overwrites whatever the user typed with the server's
                                        // stored name and mobile number every time a sarovar is
                                        // chosen.
                                        findViewById<EditText>(R.id.et_name_of_the_dignitary).setText(response.body()!!.name_of_the_dignitary)
                                        findViewById<EditText>(R.id.et_mobile_number_of_the_dignitary).setText(response.body()!!.mobile_number_of_the_dignitary)

                                    } catch (ignored: java.lang.Exception) {
                                    }
                                }
                            }

                            // A 401 reply here leaves the category and photo fields empty after
                            // the reset at the top of this method.
                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                showSessionTimeoutLogoutDialog()
                            }

                            else -> {
                                Toast.makeText( applicationContext, "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                })

            } catch (e: java.lang.Exception) {
                Toast.makeText(applicationContext, "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show()
                CommonUtils.sweetAlertProgressDialogClose_1()
            }
        } else {
            Toast.makeText(applicationContext, "Internet connection not available..!", Toast.LENGTH_LONG).show()
        }
    }

    private fun amrut_sarovar_twenty_six_january_panchayat_user_upload_data_with_base_64_image() {

        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_1(this, "Please Wait ...!")

            try {

                // The spinner pick has priority. The server category is only a fallback, and with
                // neither one the value from an earlier submit stays.
                if (findViewById<SearchableSpinner>(R.id.sp_category_of_dignitary).selectedItemPosition != 0) {
                    selected_category_of_the_dignitary_value = findViewById<SearchableSpinner>(R.id.sp_category_of_dignitary).selectedItem.toString()
                } else if (category_of_the_dignitary_value.isNotEmpty()) {
                    selected_category_of_the_dignitary_value = category_of_the_dignitary_value
                }

                val prefs =
                    this.getSharedPreferences(AppConstants.sharedPreferencesName, Context.MODE_PRIVATE)
                // The header is read again on every submit, so a token stored after login at any
                // time before this is used.
                val Authorization = "Bearer " + prefs.getString("Token", "")

                // Assigned in exactly one of the branches below, and the branch is chosen only by
                // which photo files are non-null.
                val call: retrofit2.Call<CommmonResponse?>?
                // every upload reports a false status to the user
                val reportFalseStatus: Boolean
                val gson: Gson = GsonBuilder().setLenient().create()

                // All four branches send the same request built from the same fields.
                if (photo_file_of_flag_hosting !=null && photo_file_of_dignitary_person !=null) {

                    val imgFileReqBodyOne = photo_file_of_flag_hosting!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    MultipartBody.Part.createFormData( "uploaded_photo_of_flag_hosting", photo_file_of_flag_hosting!!.name, imgFileReqBodyOne )
                    val imgFileReqBodyTwo = photo_file_of_dignitary_person!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    MultipartBody.Part.createFormData( "uploaded_photo_of_dignitary_person", photo_file_of_dignitary_person!!.name, imgFileReqBodyTwo )

                    val retrofit = Retrofit.Builder()
                        .baseUrl(AppBaseURL)
                        .client(verifiedHttpClient())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()

                    val mApiService = retrofit.create(ApiInterface::class.java)

                    reportFalseStatus = true
                    // The photos travel as base64 text plus the server's existing paths. Identity
                    // comes from stored preferences, place names and codes come from the selected
                    // sarovar, and the dignitary fields are read from the screen and trimmed.
                    // "MobileApp" and "0" are sent as they stand.
                    call = mApiService.amrut_sarovar_twenty_six_january_panchayat_user_upload_data_with_base_64_image(
                        Authorization,
                        photo_file_of_dignitary_person_only_jpg,
                        photo_file_of_flag_hosting_only_jpg,
                        uploaded_photo_of_dignitary_person_value,
                        uploaded_photo_of_flag_hosting_value,
                        prefs.getString("user_name", "").toString().trim(),
                        selected_sarovar_name,
                        selected_sarovar_id,
                        prefs.getString("name_of_panchayat_level_officer", "").toString().trim(),
                        prefs.getString("mobile_panchayat_level_officer", "").toString().trim(),
                        "MobileApp",
                        selected_state_name,
                        selected_district_name,
                        selected_taluka_name,
                        selected_village_name,
                        selected_state_code,
                        selected_district_code,
                        selected_taluka_code,
                        selected_village_code,
                        selected_category_of_the_dignitary_value,
                        findViewById<EditText>(R.id.et_name_of_the_dignitary).text.toString().trim(),
                        findViewById<EditText>(R.id.et_mobile_number_of_the_dignitary).text.toString().trim(),
                        "0"
                    )


                }else if (photo_file_of_flag_hosting != null){

                    val imgFileReqBodyOne = photo_file_of_flag_hosting!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    MultipartBody.Part.createFormData("uploaded_photo_of_flag_hosting", photo_file_of_flag_hosting!!.name, imgFileReqBodyOne)

                    val retrofit = Retrofit.Builder()
                        .baseUrl(AppBaseURL)
                        .client(verifiedHttpClient())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()

                    val mApiService = retrofit.create(ApiInterface::class.java)
                    reportFalseStatus = true
                    // Same argument list as the first branch, reached when only the flag hosting
                    // photo is confirmed.
                    call = mApiService.amrut_sarovar_twenty_six_january_panchayat_user_upload_data_with_base_64_image(
                        Authorization,
                        photo_file_of_dignitary_person_only_jpg,
                        photo_file_of_flag_hosting_only_jpg,
                        uploaded_photo_of_dignitary_person_value,
                        uploaded_photo_of_flag_hosting_value,
                        prefs.getString("user_name", "").toString().trim(),
                        selected_sarovar_name,
                        selected_sarovar_id,
                        prefs.getString("name_of_panchayat_level_officer", "").toString().trim(),
                        prefs.getString("mobile_panchayat_level_officer", "").toString().trim(),
                        "MobileApp",
                        selected_state_name,
                        selected_district_name,
                        selected_taluka_name,
                        selected_village_name,
                        selected_state_code,
                        selected_district_code,
                        selected_taluka_code,
                        selected_village_code,
                        selected_category_of_the_dignitary_value,
                        findViewById<EditText>(R.id.et_name_of_the_dignitary).text.toString().trim(),
                        findViewById<EditText>(R.id.et_mobile_number_of_the_dignitary).text.toString().trim(),
                        "0")

                }else if (photo_file_of_dignitary_person != null){

                    val imgFileReqBodyOne = photo_file_of_dignitary_person!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    MultipartBody.Part.createFormData("uploaded_photo_of_dignitary_person", photo_file_of_dignitary_person!!.name, imgFileReqBodyOne)
                    val retrofit = Retrofit.Builder()
                        .baseUrl(AppBaseURL)
                        .client(verifiedHttpClient())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()

                    val mApiService = retrofit.create(ApiInterface::class.java)
                    print("user_name" + prefs.getString("user_name", "").toString().trim())
                    print("name_of_panchayat_level_officer" + prefs.getString("name_of_panchayat_level_officer", "").toString().trim())
                    print("mobile_panchayat_level_officer" + prefs.getString("mobile_panchayat_level_officer", "").toString().trim())

                    reportFalseStatus = true
                    // Same argument list, reached when only the dignitary photo is confirmed.
                    call = mApiService.amrut_sarovar_twenty_six_january_panchayat_user_upload_data_with_base_64_image(
                        Authorization,
                        photo_file_of_dignitary_person_only_jpg,
                        photo_file_of_flag_hosting_only_jpg,
                        uploaded_photo_of_dignitary_person_value,
                        uploaded_photo_of_flag_hosting_value,
                        prefs.getString("user_name", "").toString().trim(),
                        selected_sarovar_name,
                        selected_sarovar_id,
                        prefs.getString("name_of_panchayat_level_officer", "").toString().trim(),
                        prefs.getString("mobile_panchayat_level_officer", "").toString().trim(),
                        "MobileApp",
                        selected_state_name,
                        selected_district_name,
                        selected_taluka_name,
                        selected_village_name,
                        selected_state_code,
                        selected_district_code,
                        selected_taluka_code,
                        selected_village_code,
                        selected_category_of_the_dignitary_value,
                        findViewById<EditText>(R.id.et_name_of_the_dignitary).text.toString().trim(),
                        findViewById<EditText>(R.id.et_mobile_number_of_the_dignitary).text.toString().trim(),
                        "0")

                }else if (photo_file_of_flag_hosting == null && photo_file_of_dignitary_person == null) {

                    val retrofit = Retrofit.Builder()
                        .baseUrl(AppBaseURL)
                        .client(verifiedHttpClient())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()

                    val mApiService = retrofit.create(ApiInterface::class.java)
                    reportFalseStatus = true
                    // Reached when neither photo is confirmed in this session. The base64 strings
                    // are then "", and only the stored server paths, if any, describe the photos.
                    call = mApiService.amrut_sarovar_twenty_six_january_panchayat_user_upload_data_with_base_64_image(
                        Authorization,
                        photo_file_of_dignitary_person_only_jpg,
                        photo_file_of_flag_hosting_only_jpg,
                        uploaded_photo_of_dignitary_person_value,
                        uploaded_photo_of_flag_hosting_value,
                        prefs.getString("user_name", "").toString().trim(),
                        selected_sarovar_name,
                        selected_sarovar_id,
                        prefs.getString("name_of_panchayat_level_officer", "").toString().trim(),
                        prefs.getString("mobile_panchayat_level_officer", "").toString().trim(),
                        "MobileApp",
                        selected_state_name,
                        selected_district_name,
                        selected_taluka_name,
                        selected_village_name,
                        selected_state_code,
                        selected_district_code,
                        selected_taluka_code,
                        selected_village_code,
                        selected_category_of_the_dignitary_value,
                        findViewById<EditText>(R.id.et_name_of_the_dignitary).text.toString().trim(),
                        findViewById<EditText>(R.id.et_mobile_number_of_the_dignitary).text.toString().trim(),
                        "0")
                }else
                    return

                if (call == null) {
                    return
                }

                // The reply decides between the success dialog, a toast and the session dialog.
                call.enqueue(object : Callback<CommmonResponse?> {
                    override fun onFailure(call: retrofit2.Call<CommmonResponse?>, t: Throwable) {

                        CommonUtils.sweetAlertProgressDialogClose_1()
                        Toast.makeText(applicationContext, "network failure,\nplease retry...!", Toast.LENGTH_LONG).show()
                    }

                    override fun onResponse(call: retrofit2.Call<CommmonResponse?>, response: Response<CommmonResponse?>) {
                        val statusCode = response.code()
                        // Closed first so that the success dialog or a toast shows over an idle
                        // screen.
                        CommonUtils.sweetAlertProgressDialogClose_1()

                        when (statusCode) {
                            HttpURLConnection.HTTP_OK -> {
                                // The success dialog is shown only for a true status.
                                if (response.body()!!.status == true) {

                                    // Pressing OK opens the dashboard and finishes this screen, so
                                    // the dashboard becomes the next screen after the upload.
                                    val sweetAlertDialog = SweetAlertDialog(this@RepublicDayPanchayatUserActivity, SweetAlertDialog.SUCCESS_TYPE).setContentText("").setTitleText("Uploaded Successfully...").setConfirmText("OK")
                                    sweetAlertDialog.setConfirmClickListener { sweetAlertDialog ->
                                        sweetAlertDialog.dismiss()
                                        val intent =
                                            Intent(this@RepublicDayPanchayatUserActivity, PLODashboardActivity::class.java)
                                        startActivity(intent)
                                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                                        finish()
                                    }
                                    sweetAlertDialog.show()
                                }
                                // Only a false status gets this toast. A null status shows neither
                                // the dialog nor a toast.
                                if (reportFalseStatus && response.body()!!.status == false) {
                                    Toast.makeText(applicationContext, "Something Went Wrong,\nplease try again later..!", Toast.LENGTH_LONG).show()
                                }
                            }

                            // With a 401 reply nothing is saved, and the user is offered a logout
                            // through the session dialog.
                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                showSessionTimeoutLogoutDialog()
                            }

                            else -> {
                                Toast.makeText(applicationContext, "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                })

            } catch (e: java.lang.Exception) {
                // Covers errors raised while building the request, including an empty or malformed
                // AppBaseURL. The progress dialog is closed so that the screen does not stay
                // blocked.
                e.printStackTrace()
                print(e.localizedMessage)
                CommonUtils.sweetAlertProgressDialogClose_1()
                Toast.makeText(applicationContext, "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show()
            }

        } else {
            Toast.makeText(applicationContext, "Internet connection not available..!", Toast.LENGTH_LONG).show()
        }
    }

    /** ---------------------------------------------------------------------------------------------------
     * get_updated_url_from_server
     * -----------------------------------------------------------------------------------------------------
     */

    private fun get_updated_url_from_server() {

        // Runs without a progress dialog. Apart from the offline toast and a 401 reply, a failure
        // here leaves the screen silently without a sarovar list.
        if (CommonUtils.isNetworkAvailable(this)) {

            try {

                // Stays "" if the package lookup fails, and "" is then sent as the current
                // version.
                var version = ""
                val manager = this.packageManager
                try {
                    val info = manager.getPackageInfo(
                        this.packageName, PackageManager.GET_ACTIVITIES
                    )
                    version = info.versionName

                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }

                // The version service receives a JSON object with two keys: the installed
                // versionName and a fixed application name.
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("application_current_version", version)
                    jsonObject.put("application_name", "AmritSarovar")
                } catch (e: JSONException) {

                    e.printStackTrace()
                }
                var requestBody: RequestBody? = null
                try {
                    // The object is printed to JSON text and sent as the request body with a JSON
                    // content type. If this fails, a null body is passed on.
                    requestBody = JSONObject(jsonObject.toString()).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val gson: Gson = GsonBuilder().setLenient().create()
                // Uses the fixed API_ENDPOINT rather than AppBaseURL, because this reply is what
                // supplies AppBaseURL in the first place.
                val retrofit = Retrofit.Builder()
                    .baseUrl(AppConstants.API_ENDPOINT)
                    .client(verifiedHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                val mApiService = retrofit.create(ApiInterface::class.java)
                val call: retrofit2.Call<VersionControlWebserviceResponseModel>? =
                    mApiService.versionControlWebservice(requestBody)

                call?.enqueue(object : Callback<VersionControlWebserviceResponseModel> {
                    // A network failure is ignored, so the spinner stays empty with no message.
                    override fun onFailure(call: retrofit2.Call<VersionControlWebserviceResponseModel>, t: Throwable) {
                    }

                    override fun onResponse(call: retrofit2.Call<VersionControlWebserviceResponseModel>, response: Response<VersionControlWebserviceResponseModel>
                    ) {
                        val statusCode = response.code()

                        when (statusCode) {
                            HttpURLConnection.HTTP_OK -> {
                                if (response.body() != null) {
                                    // Only "NoAppUpdateRequire", compared ignoring case, lets
                                    // loading go on. Any other message ends the chain here without
                                    // a dialog, unlike the submit path.
                                    if (response.body()!!.response.error_message?.equals("NoAppUpdateRequire", ignoreCase = true) == true) {

                                        // Only the first data_result entry is read. An empty
                                        // application_base_url keeps whatever AppBaseURL already
                                        // holds, which on a first run is "".
                                        if (response.body()!!.response.data_result[0].application_base_url.isNotEmpty()) {

                                            AppBaseURL = response.body()!!.response.data_result[0].application_base_url
                                        }
                                        // Called only after AppBaseURL has had its chance to
                                        // change, because the list request is built on it.
                                        get_all_sarovar_name_list_using_panchayat_pratinidhi_level_officer()

                                    }
                                }
                            }

                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                // A 401 from the version service already offers a logout before
                                // any list is shown.
                                showSessionTimeoutLogoutDialog()
                            }

                            else -> {
                            }
                        }
                    }
                })

            } catch (ignored: java.lang.Exception) {

            }

        } else {
            // Without a connection nothing is requested, and the screen stays without a sarovar
            // list until it is opened again.
            Toast.makeText(applicationContext, "Internet connection not available..!", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Despite the name, it offers only the gallery, limited to PNG and JPEG types, and makes no
     * compress call. Its result goes to launcher One, which fills the dignitary slot.
     */
    fun pickCameraAndGalleryOne() {
        ImagePicker.with(this)
            .galleryOnly()
            .galleryMimeTypes(
                arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .maxResultSize(1080, 1920)
            .createIntent { intent ->
                startForGalleryCameraImageOne.launch(intent)
            }
    }

    fun pickCameraOnlyOne() {

        // The camera pick for the dignitary slot. compress(1024) sets the library's size limit and
        // maxResultSize caps the image at 1080 by 1920 pixels.
        ImagePicker.with(this)
            .cameraOnly()
            .compress(1024)
            .maxResultSize(1080, 1920)
            .createIntent { intent ->
                startForGalleryCameraImageOne.launch(intent)
            }
    }

    fun pickCameraOnlyTwo() {

        // The camera pick for the flag hosting slot, with the same size limits as the dignitary
        // camera pick.
        ImagePicker.with(this)
            .cameraOnly()
            .compress(1024)
            .maxResultSize(1080, 1920)
            .createIntent { intent ->
                startForGalleryCameraImageTwo.launch(intent)
            }
    }

    fun pickGalleryOne() {

        // The gallery pick for the dignitary slot, limited to PNG and JPEG and compressed with the
        // same limits as the camera picks.
        ImagePicker.with(this)
            .galleryOnly()
            .galleryMimeTypes(
                arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .compress(1024)
            .maxResultSize(1080, 1920)
            .createIntent { intent ->
                startForGalleryCameraImageOne.launch(intent)
            }
    }

    fun pickGalleryTwo() {

        // The gallery pick for the flag hosting slot, with the same type list and limits as
        // pickGalleryOne.
        ImagePicker.with(this)
            .galleryOnly()
            .galleryMimeTypes(
                arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .compress(1024)
            .maxResultSize(1080, 1920)
            .createIntent { intent ->
                startForGalleryCameraImageTwo.launch(intent)
            }
    }

    fun pickCameraAndGalleryTwo() {
        // No source is restricted, so the library offers both camera and gallery. The size cap
        // here is 1080 by 1080, not 1080 by 1920.
        ImagePicker.with(this)
            .compress(1024)
            .maxResultSize(1080, 1080)
            .createIntent { intent ->
                startForGalleryCameraImageTwo.launch(intent)
            }
    }

    @SuppressLint("SetTextI18n")
    fun showSessionTimeoutLogoutDialog() {

        // The dialog cannot be dismissed by touching outside or pressing Back, so one of its two
        // buttons has to be chosen.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_session_time_out)

        val btnYes = dialog.findViewById<Button>(R.id.button_yes)
        btnYes.setOnClickListener {

            // Yes clears all stored preferences and goes to login. No only closes the dialog and
            // leaves the stored token as it was.
            logoutUser()
            dialog.dismiss()
        }

        val btnNo = dialog.findViewById<Button>(R.id.button_no)
        btnNo.setOnClickListener {
            dialog.dismiss()
        }

        val window = dialog.window
        window?.attributes?.gravity = Gravity.CENTER
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Assigning the attributes object back to the window makes the gravity change made through
        // that same object take effect.
        dialog.window!!.attributes = dialog.window!!.attributes

        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    fun showValidationWarningDialog(msg: String) {

        // A single-button message dialog that cannot be cancelled. It shows msg and closes when
        // its one button is pressed.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_show_warning_msg)

        val btnYes = dialog.findViewById<Button>(R.id.button_yes)
        val txtMsg = dialog.findViewById<TextView>(R.id.txt_message)
        txtMsg.text = msg
        btnYes.setOnClickListener {

            dialog.dismiss()
        }

        val window = dialog.window
        window?.attributes?.gravity = Gravity.CENTER
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window!!.attributes = dialog.window!!.attributes

        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    fun showImageProviderDialog() {

        // Shared by both photo slots, and the slot is chosen through
        // is_photo_file_of_dignitary_person.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        dialog.setContentView(R.layout.dialog_choose_app)

        val lytCameraPick = dialog.findViewById<LinearLayout>(R.id.lytCameraPick)

        val lytGalleryPick = dialog.findViewById<LinearLayout>(R.id.lytGalleryPick)

        val btnCancel = dialog.findViewById<Button>(R.id.button_cancel)

        /*Open Camera*/lytCameraPick.setOnClickListener {

        // Only the flag decides the launcher. The picker opens before the dialog is dismissed, and
        // its result arrives later through startForGalleryCameraImageOne or
        // startForGalleryCameraImageTwo.
        if (is_photo_file_of_dignitary_person){

            pickCameraOnlyOne()

        }else {
            pickCameraOnlyTwo()
        }
        dialog.dismiss()

        }

        /*Open Gallery*/lytGalleryPick.setOnClickListener {

        // Routes gallery picks the same way as camera picks. The choice follows the flag that the
        // label click set just before.
        if (is_photo_file_of_dignitary_person){

            pickGalleryOne()

        }else {
            pickGalleryTwo()
        }
        dialog.dismiss()
        }

        /*Cancel*/btnCancel.setOnClickListener {
        // Cancel leaves the photo fields and the routing flag as they were.
        dialog.dismiss()
        }

        val window = dialog.window
        window?.attributes?.gravity = Gravity.CENTER
        // The float_transparent color is used here, while the other two dialogs use the platform's
        // transparent color.
        dialog.window!!.setBackgroundDrawableResource(R.color.float_transparent)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window!!.attributes = dialog.window!!.attributes

        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    fun showImageUploadOne(uri: Uri) {

        // The dialog is not cancellable, so each pick ends with either Submit or Cancel.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_image)

        val imgUploadPhoto = dialog.findViewById<ImageView>(R.id.img_upload_photo)
        val btnCancel = dialog.findViewById<Button>(R.id.button_cancel)
        val btnOk = dialog.findViewById<Button>(R.id.button_ok)

        // The preview inside the dialog loads the picked URI directly, without placeholders.
        Picasso.get().load(uri).fit().centerCrop().into(imgUploadPhoto)

        btnOk.text = "Submit"

        btnOk.setOnClickListener {

            // Only here does a picked dignitary file become the file that selects an upload
            // branch.
            photo_file_of_dignitary_person = imgFileOne
            findViewById<LinearLayout>(R.id.ll_preview_of_dignitary).visibility = View.VISIBLE
            Picasso.get().load(uri).fit().centerCrop().placeholder(R.drawable.no_photo_found).error(
                R.drawable.no_photo_found).into(findViewById<ImageView>(R.id.img_photo_of_dignitary))

            // The whole file is read into memory as base64 at confirm time, so a later submit
            // sends this exact content even if the file changes afterwards.
            photo_file_of_dignitary_person_only_jpg = convertImageFileToBase64(photo_file_of_dignitary_person!!)

            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            // Cancel clears the confirmed dignitary photo as well, even one confirmed earlier, and
            // hides the preview. Any server path in uploaded_photo_of_dignitary_person_value is
            // kept.
            photo_file_of_dignitary_person = null
            photo_file_of_dignitary_person_only_jpg = ""
            findViewById<LinearLayout>(R.id.ll_preview_of_dignitary).visibility = View.GONE
            dialog.dismiss()
        }

        val window = dialog.window
        window?.attributes?.gravity = Gravity.CENTER
        dialog.window!!.setBackgroundDrawableResource(R.color.float_transparent)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window!!.attributes = dialog.window!!.attributes

        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    fun showImageUploadTwo(uri: Uri) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // Reuses the same confirm layout as the dignitary dialog, but commits to the flag hosting
        // fields.
        dialog.setContentView(R.layout.dialog_confirm_image)

        val imgUploadPhoto = dialog.findViewById<ImageView>(R.id.img_upload_photo)
        val btnCancel = dialog.findViewById<Button>(R.id.button_cancel)
        val btnOk = dialog.findViewById<Button>(R.id.button_ok)

        Picasso.get().load(uri).fit().centerCrop().into(imgUploadPhoto)

        btnOk.text = "Submit"

        btnOk.setOnClickListener {

            // Only here does a picked flag hosting file become the file that selects an upload
            // branch.
            photo_file_of_flag_hosting = imgFileTwo
            findViewById<LinearLayout>(R.id.ll_preview_of_flag_hosting_photo).visibility = View.VISIBLE
            Picasso.get().load(uri).fit().centerCrop().placeholder(R.drawable.no_photo_found).error(
                R.drawable.no_photo_found).into(findViewById<ImageView>(R.id.img_flag_hosting_photo))
            // Encoded at confirm time, in the same way as the dignitary photo.
            photo_file_of_flag_hosting_only_jpg = convertImageFileToBase64(photo_file_of_flag_hosting!!)

            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            // Cancel clears the confirmed flag hosting photo and hides its preview.
            // uploaded_photo_of_flag_hosting_value is kept.
            photo_file_of_flag_hosting = null
            photo_file_of_flag_hosting_only_jpg = ""
            findViewById<LinearLayout>(R.id.ll_preview_of_flag_hosting_photo).visibility = View.GONE
            dialog.dismiss()
        }

        val window = dialog.window
        window?.attributes?.gravity = Gravity.CENTER
        dialog.window!!.setBackgroundDrawableResource(R.color.float_transparent)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window!!.attributes = dialog.window!!.attributes

        dialog.show()
    }

    //Copy of bitmap to storage
    internal fun bitmapToFile(bitmap:Bitmap): File {
        // Get the context wrapper
        val wrapper = ContextWrapper(applicationContext)

        // Initialize a new file instance to save bitmap object
        var file = wrapper.getDir("Images",0)

        // getDir("Images", 0) gives a private app directory, created if missing. A random UUID
        // name means each call writes a new file and never overwrites an older one.
        file = File(file,"${UUID.randomUUID()}.jpg")

        try{
            // Written as JPEG at quality 100. An IOException is only printed, so the returned File
            // may be missing or incomplete.
            val stream: OutputStream = FileOutputStream(file)
            // Compress bitmap
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,stream)
            // Flush the stream
            stream.flush()
            // Close stream
            stream.close()
        } catch (e: IOException){
            e.printStackTrace()
        }

        // Return the saved bitmap file
        return file
    }

    /**
     * Registered as a property initializer so that registration happens before the activity is
     * started, which registerForActivityResult requires.
     */
    private val startForGalleryCameraImageOne: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        val resultCode = result.resultCode
        val data = result.data
        when (resultCode) {
            Activity.RESULT_OK -> {
                //Image Uri will not be null for RESULT_OK
                val uri = data?.data!!

                // Only prints an exception thrown inside the coroutine below. The screen does not
                // report it.
                val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                }
                // Runs on the main thread, because the block touches views and opens a dialog.
                GlobalScope.launch(Dispatchers.Main + exceptionHandler) {
                    imgFileUriOne = uri
                    // Treats the URI path as a file-system path, which matches file URIs. A null
                    // path leaves imgFileOne null.
                    imgFileOne = uri.path?.let { File(it) }
                    showImageUploadOne(uri)
                }
            }
            ImagePicker.RESULT_ERROR -> {
                // The library's error text, taken from the result intent, is shown.
                Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Any other result code, including a user cancel, only shows a toast and leaves
                // the dignitary preview as it was.
                Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The flag hosting launcher, registered at construction for the same reason as launcher One.
     */
    private val startForGalleryCameraImageTwo: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        val resultCode = result.resultCode
        val data = result.data
        when (resultCode) {
            Activity.RESULT_OK -> {
                //Image Uri will not be null for RESULT_OK
                val uri = data?.data!!

                val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                }
                GlobalScope.launch(Dispatchers.Main + exceptionHandler) {
                    imgFileUriTwo = uri
                    // Uses the same path-to-File conversion as launcher One, so a null path leaves
                    // imgFileTwo null.
                    imgFileTwo = uri.path?.let { File(it) }
                    showImageUploadTwo(uri)
                }
            }
            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(applicationContext, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                // Unlike launcher One, an error or a cancel here also hides the flag hosting
                // preview. photo_file_of_flag_hosting itself is not cleared.
                findViewById<LinearLayout>(R.id.ll_preview_of_flag_hosting_photo).visibility = View.GONE
            }
            else -> {
                findViewById<LinearLayout>(R.id.ll_preview_of_flag_hosting_photo).visibility = View.GONE
                Toast.makeText(applicationContext, "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun verifiedHttpClient(): OkHttpClient {
        // Initialising with a null KeyStore loads the platform's default trusted certificates.
        // first() throws if no X509 trust manager is returned.
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), null)
        // The socket factory and hostname verifier set here replace any the builder from
        // CommonUtils carried. A new client is built for every request.
        return CommonUtils.getUnsafeOkHttpClient()
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
            .build()
    }

    private fun convertImageFileToBase64(imageFile: File): String {
        // Bytes are streamed from the file through the base64 encoder. Base64.DEFAULT adds a line
        // break every 76 output characters. Example: 3 bytes become 4 characters, and a
        // 1,048,576-byte file becomes 1,398,104 characters plus the line breaks.
        return ByteArrayOutputStream().use { outputStream ->
            Base64OutputStream(outputStream, Base64.DEFAULT).use { base64FilterStream ->
                FileInputStream(imageFile).use { inputStream ->
                    inputStream.copyTo(base64FilterStream)
                }
            }
            // Read only after the inner use block has closed the encoder, which writes the final
            // group and padding. Reading earlier could drop the last few characters.
            outputStream.toString()
        }
    }

    private fun hideKeyBoard() {
        try {
            // If nothing has focus, currentFocus is null, the !! throws, and the catch turns the
            // call into a no-op.
            val inputMethodManager = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                this.currentFocus!!.windowToken, 0)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Run on every submit. The version is checked again, and the upload starts only on
     * "NoAppUpdateRequire" with a valid mobile number. This path uses the _3 progress dialog pair,
     * not _1.
     */
    fun checkLatestVersionUsed() {

        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_3(this, "Please Wait")

            try {

                // Stays "" if the package lookup fails, and "" is then sent as the current
                // version.
                var version = ""
                val manager = this.packageManager
                try {
                    val info = manager.getPackageInfo(
                        this.packageName, PackageManager.GET_ACTIVITIES
                    )
                    version = info.versionName

                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }

                val jsonObject = JSONObject()
                try {
                    jsonObject.put("application_current_version", version)
                    jsonObject.put("application_name", "AmritSarovar")
                } catch (e: JSONException) {

                    e.printStackTrace()
                }
                var requestBody: RequestBody? = null
                try {
                    requestBody = JSONObject(jsonObject.toString()).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val gson: Gson = GsonBuilder().setLenient().create()
                // Uses the fixed API_ENDPOINT, like the version check at start-up, so the upload
                // gets a fresh AppBaseURL from this reply.
                val retrofit = Retrofit.Builder()
                    .baseUrl(AppConstants.API_ENDPOINT)
                    .client(verifiedHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()

                val mApiService = retrofit.create(ApiInterface::class.java)
                val call: retrofit2.Call<VersionControlWebserviceResponseModel>? = mApiService.versionControlWebservice(requestBody)
                call?.enqueue(object : Callback<VersionControlWebserviceResponseModel> {
                    override fun onFailure(call: retrofit2.Call<VersionControlWebserviceResponseModel>, t: Throwable) {

                        CommonUtils.sweetAlertProgressDialogClose_3()
                        Toast.makeText(applicationContext, "network failure,\nplease retry.!", Toast.LENGTH_LONG).show()
                    }

                    override fun onResponse(call: retrofit2.Call<VersionControlWebserviceResponseModel>, response: Response<VersionControlWebserviceResponseModel>
                    ) {
                        val statusCode = response.code()
                        // Closed before the branches so that the upload can open its own progress
                        // dialog.
                        CommonUtils.sweetAlertProgressDialogClose_3()

                        when (statusCode) {
                            HttpURLConnection.HTTP_OK -> {
                                if (response.body() != null) {
                                    if (response.body()!!.response.error_message?.equals("NoAppUpdateRequire", ignoreCase = true) == true) {

                                        // An empty mobile number is allowed. A non-empty one
                                        // shorter than 10 characters is rejected, and longer ones
                                        // are not checked here. Example: "98765" shows the toast,
                                        // while "" and "9876543210" go on to the upload.
                                        if (findViewById<EditText>(R.id.et_mobile_number_of_the_dignitary).text.isNotEmpty() && findViewById<EditText>(R.id.et_mobile_number_of_the_dignitary).text.toString().length < 10) {

                                            Toast.makeText(applicationContext, "Please Enter Valid Dignitary Mobile Number ..!  ..!", Toast.LENGTH_LONG).show()
                                            // Returns from onResponse, so neither AppBaseURL nor
                                            // the upload is touched.
                                            return


                                        }else{

                                            // Updated from the first data_result entry just before
                                            // the upload, which reads AppBaseURL when it builds
                                            // its request.
                                            if (response.body()!!.response.data_result[0].application_base_url.isNotEmpty()) {

                                                AppBaseURL = response.body()!!.response.data_result[0].application_base_url
                                            }

                                            amrut_sarovar_twenty_six_january_panchayat_user_upload_data_with_base_64_image()
                                        }

                                    } else if (response.body()!!.response.error_message?.equals("AppUpdateRequire", ignoreCase = true) == true) {
                                        // An update request stops the submit and shows a
                                        // cancellable dialog. Nothing is uploaded.
                                        val pDialog = SweetAlertDialog(this@RepublicDayPanchayatUserActivity, SweetAlertDialog.ERROR_TYPE)
                                        pDialog.setTitleText("Kindly Install Latest APK..!")
                                        pDialog.setCancelable(true)
                                        pDialog.setCanceledOnTouchOutside(true)

                                        pDialog.setConfirmText("Okay")
                                        pDialog.setConfirmClickListener { sweetAlertDialog ->
                                            sweetAlertDialog.cancel()
                                        }
                                        pDialog.show()
                                    } else if (response.body()!!.response.error_message?.equals("ApplicationNotFound", ignoreCase = true) == true) {
                                        // "ApplicationNotFound" gets the same dialog text and
                                        // handling as an update request. Any other message closes
                                        // the progress dialog with no feedback.
                                        val pDialog = SweetAlertDialog(this@RepublicDayPanchayatUserActivity, SweetAlertDialog.ERROR_TYPE)
                                        pDialog.setTitleText("Kindly Install Latest APK..!")
                                        pDialog.setCancelable(true)
                                        pDialog.setCanceledOnTouchOutside(true)

                                        pDialog.setConfirmText("Okay")
                                        pDialog.setConfirmClickListener { sweetAlertDialog ->
                                            sweetAlertDialog.cancel()
                                        }
                                        pDialog.show()

                                    }
                                }
                            }

                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                // A 401 reply at submit time offers logout. The form stays filled
                                // if the user declines.
                                showSessionTimeoutLogoutDialog()
                            }

                            else -> {
                                Toast.makeText(applicationContext, "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                })

            } catch (ignored: java.lang.Exception) {
                // Closes the progress dialog without a message when building the version request
                // throws.
                CommonUtils.sweetAlertProgressDialogClose_3()
            }

        } else {
            // Offline submits stop here, before any version or upload request is made.
            Toast.makeText(applicationContext, "Internet connection not available..!", Toast.LENGTH_LONG).show()
        }
    }
}
