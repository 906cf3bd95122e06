/*
 * Lets a panchayat-level user pick a sarovar, attach two inlet and two outlet photographs, and
 * upload them together with the officer details kept in shared preferences. At start, initView
 * calls the version-control service. On NoAppUpdateRequire that call supplies AppBaseURL and then
 * loads the sarovar list into a searchable spinner, backed by ten parallel lists that share one
 * index. Each photo card opens a camera/gallery chooser; the picker result arrives through a
 * registered result launcher, goes to a loader coroutine, and a confirm dialog places the image in
 * its card. Submit checks the spinner and the four files in a fixed order, repeats the version
 * check, and only then posts one multipart request.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Base64OutputStream
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView

import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.api_interface.ApiInterface
import com.pelbetra.amrut.sarovarapp.custom.AppConstants
import com.pelbetra.amrut.sarovarapp.custom.CommonUtils
import com.pelbetra.amrut.sarovarapp.custom.ImageProvider
import com.pelbetra.amrut.sarovarapp.model.CommmonResponse
import com.pelbetra.amrut.sarovarapp.model.SarovarListResponse
import com.pelbetra.amrut.sarovarapp.model.UploadedInletOutletPhotographDataResponse
import com.pelbetra.amrut.sarovarapp.model.VersionControlWebserviceResponseModel
import com.pelbetra.amrut.sarovarapp.model.sarovarResItem
import com.pelbetra.amrut.sarovarapp.spinnerClass.SearchableSpinner
import cn.pedant.SweetAlert.SweetAlertDialog

import com.github.dhaval2404.imagepicker.ImagePicker

import com.squareup.picasso.Picasso

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import com.google.gson.GsonBuilder

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URLDecoder
import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

/**
 * All state lives in fields shared by the result launchers, dialogs and Retrofit callbacks.
 * Retrofit on Android delivers enqueue callbacks on the main thread, so those callbacks can touch
 * views and fields directly.
 */
class InletOutletPhotographUploadPanchayatUserActivity : AppCompatActivity() {
    /**
     * These are the photo files the multipart upload sends. Each one must be non-null when Submit
     * is pressed. The Cancel button of the matching confirm dialog sets its own slot back to null,
     * so validation asks for that photo again.
     */
    var imgFileInletOne: File? = null
    var imgFileInletTwo: File? = null
    var imgFileOutletOne: File? = null
    var imgFileOutletTwo: File? = null
    var imgFileUriInletOne: Uri? = null
    var imgFileUriInletTwo: Uri? = null
    var imgFileUriOutletOne: Uri? = null
    var imgFileUriOutletTwo: Uri? = null


    /**
     * Base64 text of each confirmed photo file, filled by the Submit button of the matching
     * showImageUpload dialog and empty until then.
     */
    private var file_path_inlet_photograph_one = ""
    private var file_path_inlet_photograph_two = ""
    private var file_path_outlet_photograph_one = ""
    private var file_path_outlet_photograph_two = ""

    /**
     * Server file paths of photos already stored for a sarovar, copied from the lookup response
     * only when a path is neither null, empty nor "-".
     */
    private var uploaded_inlet_photograph_one_value = ""
    private var uploaded_inlet_photograph_two_value = ""
    private var uploaded_outlet_photograph_one_value = ""
    private var uploaded_outlet_photograph_two_value = ""

    /**
     * Display names and ids for the spinner. Index 0 of every list is the placeholder text, so
     * spinner position p matches row p - 1 of the server response.
     */
    val name_sarovarNameList: MutableList<String> = ArrayList()
    val id_sarovarNameList: MutableList<String> = ArrayList()

    /**
     * Location names and codes kept in step with name_sarovarNameList: each list gets exactly one
     * entry per response row, in the same order, so one spinner position indexes all ten lists.
     */
    val state_name_sarovarNameList: MutableList<String> = ArrayList()
    val taluka_name_sarovarNameList: MutableList<String> = ArrayList()
    val village_name_sarovarNameList: MutableList<String> = ArrayList()
    val district_name_sarovarNameList: MutableList<String> = ArrayList()
    val district_code_sarovarNameList: MutableList<String> = ArrayList()
    val state_code_sarovarNameList: MutableList<String> = ArrayList()
    val taluka_code_sarovarNameList: MutableList<String> = ArrayList()
    val village_code_sarovarNameList: MutableList<String> = ArrayList()


    /**
     * Sarovar choice sent with the upload; both strings stay empty unless something assigns them
     * after a spinner selection.
     */
    var selected_sarovar_name: String = ""
    var selected_sarovar_id: String = ""

    /**
     * Location details sent as upload fields in this order after the officer fields: state,
     * district, taluka and village names, then the same four codes.
     */
    var selected_state_name: String = ""
    var selected_taluka_name: String = ""
    var selected_village_name: String = ""
    var selected_district_name: String = ""
    var selected_district_code: String = ""
    var selected_state_code: String = ""
    var selected_taluka_code: String = ""
    var selected_village_code: String = ""

    /**
     * Base URL for the sarovar list, photo lookup and upload calls, and for image links. It stays
     * empty until a version response with NoAppUpdateRequire and a non-empty application_base_url
     * sets it. Retrofit throws on an empty base URL or one not ending in a slash; those methods
     * catch that and show the no-response toast.
     */
    private var AppBaseURL = ""

    private var imageProvider: ImageProvider = ImageProvider.BOTH

    // Register ActivityResult handler
    private val startForCameraImageOnlyInletOne =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode
            // The launchers are created in property initialisers, so registration happens during
            // construction, before the activity reaches STARTED, as registerForActivityResult
            // requires. pickCameraOnlyInletOne launches this one, so its outcome always belongs to
            // the inlet-one slot.
            val data = result.data

            // There are three outcomes: RESULT_OK with a picked image; ImagePicker.RESULT_ERROR,
            // whose message ImagePicker.getError reads from the result intent; and anything else,
            // including the user backing out, which is reported as cancelled.
            when (resultCode) {
                // A null result intent or a null data URI would throw at the !! below and end this
                // callback.
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val uri: Uri = data?.data!!

                    // The URI goes to InletOneImageLoader on the main dispatcher, and anything
                    // thrown inside that coroutine goes to InletOneExceptionHandler. GlobalScope
                    // jobs are not tied to the activity lifecycle, so finishing the activity does
                    // not cancel this one.
                    GlobalScope.launch(Dispatchers.Main + InletOneExceptionHandler(this@InletOutletPhotographUploadPanchayatUserActivity)) {
                        InletOneImageLoader(this@InletOutletPhotographUploadPanchayatUserActivity, uri).load()
                    }
                }
                ImagePicker.RESULT_ERROR -> {
                    // The application context is used here, so the toast does not depend on this
                    // activity's window.
                    Toast.makeText(applicationContext, ImagePicker.getError(data), Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {
                    // This branch covers RESULT_CANCELED and any other code that is not RESULT_OK
                    // or ImagePicker.RESULT_ERROR.
                    Toast.makeText(applicationContext, "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }

    // Register ActivityResult handler
    private val startForCameraImageOnlyInletTwo =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data

            // Same three-way split as the inlet-one camera launcher.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val uri: Uri = data?.data!!
                    // Routed to InletTwoImageLoader with InletTwoExceptionHandler, so the second
                    // inlet slot keeps its own loader and error handler.
                    GlobalScope.launch(Dispatchers.Main + InletTwoExceptionHandler(this@InletOutletPhotographUploadPanchayatUserActivity)) {
                        InletTwoImageLoader(this@InletOutletPhotographUploadPanchayatUserActivity, uri).load()
                    }
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(applicationContext, ImagePicker.getError(data), Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {
                    Toast.makeText(applicationContext, "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }

    // Register ActivityResult handler
    private val startForGalleryOnlyImageInletOne =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data

            // Gallery results use the same result codes as camera results; only the loader class
            // differs.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val uri: Uri = data?.data!!
                    // The gallery loader for inlet one shares InletOneExceptionHandler with the
                    // camera path, so both sources report failures the same way.
                    GlobalScope.launch(Dispatchers.Main + InletOneExceptionHandler(this@InletOutletPhotographUploadPanchayatUserActivity)) {
                        InletOneGalleryImageLoader(this@InletOutletPhotographUploadPanchayatUserActivity, uri).load()
                    }
                }
                ImagePicker.RESULT_ERROR -> {
                    // These gallery launchers pass the activity as the toast context where the
                    // camera launchers pass applicationContext; the message shown is the same.
                    Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }

    // Register ActivityResult handler
    private val startForGalleryOnlyImageInletTwo =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data

            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val uri: Uri = data?.data!!
                    // Inlet-two gallery results go to InletTwoGalleryImageLoader with
                    // InletTwoExceptionHandler.
                    GlobalScope.launch(Dispatchers.Main + InletTwoExceptionHandler(this@InletOutletPhotographUploadPanchayatUserActivity)) {
                        InletTwoGalleryImageLoader(this@InletOutletPhotographUploadPanchayatUserActivity, uri).load()
                    }
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }

    // Register ActivityResult handler
    private val startForCameraImageOnlyOutletOne =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data

            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val uri: Uri = data?.data!!

                    // The outlet-one camera result is handed to OutletOneImageLoader, with
                    // OutletOneExceptionHandler catching anything thrown in the coroutine.
                    GlobalScope.launch(Dispatchers.Main + OutletOneExceptionHandler(this@InletOutletPhotographUploadPanchayatUserActivity)) {
                        OutletOneImageLoader(this@InletOutletPhotographUploadPanchayatUserActivity, uri).load()
                    }
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(applicationContext, ImagePicker.getError(data), Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {
                    Toast.makeText(applicationContext, "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }

    // Register ActivityResult handler
    private val startForCameraImageOnlyOutletTwo =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data

            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val uri: Uri = data?.data!!
                    // The outlet-two camera result goes to OutletTwoImageLoader with
                    // OutletTwoExceptionHandler.
                    GlobalScope.launch(Dispatchers.Main + OutletTwoExceptionHandler(this@InletOutletPhotographUploadPanchayatUserActivity)) {
                        OutletTwoImageLoader(this@InletOutletPhotographUploadPanchayatUserActivity, uri).load()
                    }
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(applicationContext, ImagePicker.getError(data), Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {
                    Toast.makeText(applicationContext, "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }

    // Register ActivityResult handler
    private val startForGalleryOnlyImageOutletOne =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data

            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val uri: Uri = data?.data!!
                    // The outlet-one gallery result goes to OutletOneGalleryImageLoader and shares
                    // OutletOneExceptionHandler with the camera path.
                    GlobalScope.launch(Dispatchers.Main + OutletOneExceptionHandler(this@InletOutletPhotographUploadPanchayatUserActivity)) {
                        OutletOneGalleryImageLoader(this@InletOutletPhotographUploadPanchayatUserActivity, uri).load()
                    }
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }

    // Register ActivityResult handler
    private val startForGalleryOnlyImageOutletTwo =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data

            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val uri: Uri = data?.data!!
                    // The outlet-two gallery result goes to OutletTwoGalleryImageLoader and shares
                    // OutletTwoExceptionHandler with the camera path.
                    GlobalScope.launch(Dispatchers.Main + OutletTwoExceptionHandler(this@InletOutletPhotographUploadPanchayatUserActivity)) {
                        OutletTwoGalleryImageLoader(this@InletOutletPhotographUploadPanchayatUserActivity, uri).load()
                    }
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }

    /**
     * Builds and posts one multipart request carrying all four photos plus the sarovar, officer
     * and location fields, and on success sends the user to the dashboard. It is called only from
     * checkLatestVersionUsed after NoAppUpdateRequire, which itself runs only after the Submit
     * checks in initView have passed.
     */
    private fun amrut_sarovar_inlet_outlet_photograph_panchayat_user_upload_data_with_mutipart() {


        // With no network only a toast is shown, and no progress dialog is opened.
        if (CommonUtils.isNetworkAvailable(this)) {
            // This progress dialog must close on every path. onFailure, onResponse and the catch
            // below each call sweetAlertProgressDialogClose_1.
            CommonUtils.sweetAlertProgressDialogOpen_1(
                this,
                "Please Wait ...!"
            )

            try {
                val sharedPreferences =
                    getSharedPreferences(AppConstants.sharedPreferencesName, Context.MODE_PRIVATE)
                // The token saved at login is sent as a Bearer authorization header; logoutUser
                // removes it together with every other preference.
                val Token = sharedPreferences.getString("Token", "")
                val auth = "Bearer $Token"

                // Each photo becomes a file-backed RequestBody typed multipart/form-data, wrapped
                // in a form-data Part whose field name ends in _req and whose filename is the
                // file's own name. The !! throws if a slot was reset to null after validation, and
                // the catch below turns that into the generic toast.
                val file_path_inlet_photograph_one = imgFileInletOne!!.asRequestBody("multipart/form-data".toMediaType())
                val inlet_one_body = MultipartBody.Part.createFormData("file_path_inlet_photograph_one_req", imgFileInletOne!!.name, file_path_inlet_photograph_one)

                val file_path_inlet_photograph_two = imgFileInletTwo!!.asRequestBody("multipart/form-data".toMediaType())
                val inlet_two_body = MultipartBody.Part.createFormData("file_path_inlet_photograph_two_req", imgFileInletTwo!!.name, file_path_inlet_photograph_two)

                val file_path_outlet_photograph_one = imgFileOutletOne!!.asRequestBody("multipart/form-data".toMediaType())
                val outlet_one_body = MultipartBody.Part.createFormData("file_path_outlet_photograph_one_req", imgFileOutletOne!!.name, file_path_outlet_photograph_one)

                val file_path_outlet_photograph_two = imgFileOutletTwo!!.asRequestBody("multipart/form-data".toMediaType())
                val outlet_two_body = MultipartBody.Part.createFormData("file_path_outlet_photograph_two_req", imgFileOutletTwo!!.name, file_path_outlet_photograph_two)

                // A lenient Gson tolerates slightly malformed JSON in responses instead of failing
                // the parse.
                val gson = GsonBuilder()
                    .setLenient()
                    .create()

                // A fresh Retrofit instance is built on each call from the current AppBaseURL, so
                // the base URL just set by checkLatestVersionUsed is the one used.
                val service = Retrofit.Builder()
                    .baseUrl(AppBaseURL)
                    .client(CommonUtils.getUnsafeOkHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()

                val request =
                    service.create(ApiInterface::class.java)
                // Arguments follow the interface's parameter order: the auth header; each photo as
                // a Part, then its bare body, in the order inlet one, inlet two, outlet one,
                // outlet two; user name; sarovar name and id; officer name and mobile, read from
                // preferences, trimmed, and empty when missing; the fixed source "MobileApp"; the
                // four location names; then the four codes.
                val call = request.amrut_sarovar_inlet_outlet_photograph_panchayat_user_upload_data_with_mutipart(
                    auth,
                    inlet_one_body,file_path_inlet_photograph_one,
                    inlet_two_body, file_path_inlet_photograph_two,
                    outlet_one_body, file_path_outlet_photograph_one,
                    outlet_two_body, file_path_outlet_photograph_two,

                    sharedPreferences.getString("user_name", "").toString().trim(),
                    selected_sarovar_name,
                    selected_sarovar_id,
                    sharedPreferences.getString("name_of_panchayat_level_officer", "").toString().trim(),
                    sharedPreferences.getString("mobile_panchayat_level_officer", "").toString().trim(),
                    "MobileApp",
                    selected_state_name,
                    selected_district_name,
                    selected_taluka_name,
                    selected_village_name,
                    selected_state_code,
                    selected_district_code,
                    selected_taluka_code,
                    selected_village_code,


                    )
                // enqueue runs the request in the background and calls back on the main thread.
                // Exceptions thrown inside these callbacks are not caught by the surrounding try.
                call?.enqueue(object : Callback<CommmonResponse> {
                    // On a network or parsing failure the dialog closes and a retry toast is
                    // shown; the picked files stay, so Submit can be pressed again.
                    override fun onFailure(call: Call<CommmonResponse>, t: Throwable) {
                        CommonUtils.sweetAlertProgressDialogClose_1();
                        Toast.makeText(
                            applicationContext,
                            "network failure,\nplease retry...!",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    override fun onResponse(
                        call: Call<CommmonResponse>,
                        response: Response<CommmonResponse>
                    ) {
                        val status_code = response.code()

                        // The dialog closes before the status branch, so it never stays open
                        // whatever code comes back.
                        CommonUtils.sweetAlertProgressDialogClose_1();

                        when (status_code) {
                            // 401 means the token was rejected, so the user is offered a logout
                            // instead of an error toast.
                            401 -> {
                                showSessionTimeoutLogoutDialog()
                            }
                            200 -> {
                                // A 200 response with no body throws here, inside the callback and
                                // outside the surrounding try.
                                val response_body = response.body()!!;

                                // Only status == true counts as success; false or null falls
                                // through to the something-went-wrong toast.
                                if (response_body.status == true) {
                                    SweetAlertDialog(
                                        this@InletOutletPhotographUploadPanchayatUserActivity,
                                        SweetAlertDialog.SUCCESS_TYPE
                                    )
                                        .setContentText("")
                                        .setTitleText("Uploaded Successfully...")
                                        .setConfirmText("OK")
                                        .setConfirmClickListener {
                                            // Confirming the success dialog opens the dashboard
                                            // with a fade and finishes this activity, so the
                                            // picked files and the selection are discarded.
                                            it.dismiss()
                                            startActivity(
                                                Intent(
                                                    this@InletOutletPhotographUploadPanchayatUserActivity,
                                                    PLODashboardActivity::class.java
                                                )
                                            )
                                            overridePendingTransition(
                                                R.anim.fade_in,
                                                R.anim.fade_out
                                            )
                                            finish()
                                        }
                                        .show();

                                } else {
                                    Toast.makeText(
                                        applicationContext,
                                        "Something Went Wrong,\nplease try again later..!",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }

                            }
                            else -> {
                                // Any code other than 200 or 401, for example 404 or 500, gets the
                                // same no-response toast.
                                Toast.makeText(
                                    applicationContext,
                                    "The server did not respond,\nplease try again later..!",
                                    Toast.LENGTH_LONG
                                )
                                    .show();
                            }
                        }

                    }
                })
            } catch (e: Exception) {
                // Failures before enqueue land here, such as a null photo file or a base URL
                // Retrofit refuses. The stack trace is printed, the dialog is closed and the
                // generic toast is shown.
                e.printStackTrace()
                val msg = e.localizedMessage
                print(msg)
                CommonUtils.sweetAlertProgressDialogClose_1();
                Toast.makeText(
                    applicationContext,
                    "The server did not respond,\nplease try again later..!",
                    Toast.LENGTH_LONG
                )
                    .show();
            }
        } else {
            Toast.makeText(
                applicationContext,
                "Internet connection not available..!",
                Toast.LENGTH_LONG
            ).show();
        }
    }

    /**
     * Writes a bitmap as a quality-100 JPEG into a new file named by a random UUID in the
     * app-private "Images" directory, and returns that file. If writing fails, the IOException is
     * printed and the File is still returned, holding whatever was written, possibly nothing.
     */
    fun bitmapToFile(bitmap:Bitmap): File {
        //create a file to write bitmap data
        val file = File(
            ContextWrapper(applicationContext).getDir("Images", Context.MODE_PRIVATE), UUID.randomUUID().toString() + ".jpg")
        try {
            //write the compressed bitmap in file
            val stream: OutputStream = FileOutputStream(file)
            // JPEG at quality 100 keeps the most detail, at the cost of larger files than lower
            // quality settings.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * Reads the whole file and returns its Base64 text. Base64.DEFAULT wraps lines at 76
     * characters and ends with a newline, so a 3-byte file gives 4 characters plus a line break.
     */
    private fun convertImageFileToBase64(imageFile: File): String {
        return ByteArrayOutputStream().use { outputStream ->
            Base64OutputStream(outputStream, Base64.DEFAULT).use { base64FilterStream ->
                FileInputStream(imageFile).use { inputStream ->
                    inputStream.copyTo(base64FilterStream)
                }
            }
            // The inner use blocks have already closed the Base64OutputStream when this runs.
            // Closing it flushes the last partial group and its padding, so reading any earlier
            // would lose the final characters. toString uses the platform charset, and Base64
            // output is plain ASCII.
            return@use outputStream.toString()
        }
    }

    /**
     * Fetches the sarovars linked to the officer mobile number stored in preferences and binds
     * their names to the searchable spinner. Its only caller shown is get_updated_url_from_server,
     * after AppBaseURL has been set.
     */
    private fun get_all_sarovar_name_list_using_panchayat_pratinidhi_level_officer() {

        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_1(
                this,
                "Please Wait"
            )

            try {

                val sharedPreferences =
                    getSharedPreferences(AppConstants.sharedPreferencesName, Context.MODE_PRIVATE)
                val Token = sharedPreferences.getString("Token", "")
                val auth = "Bearer $Token"

                val gson = GsonBuilder()
                    .setLenient()
                    .create()

                val service = Retrofit.Builder()
                    .baseUrl(AppBaseURL)
                    .client(CommonUtils.getUnsafeOkHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()

                val request =
                    service.create(ApiInterface::class.java)
                val call =
                    request.get_all_sarovar_name_list_using_panchayat_pratinidhi_level_officer(
                        auth,
                        sharedPreferences.getString("mobile_panchayat_level_officer", "").toString().trim()
                    )
                call?.enqueue(object : Callback<SarovarListResponse> {
                    override fun onFailure(call: Call<SarovarListResponse>, t: Throwable) {
                        CommonUtils.sweetAlertProgressDialogClose_1();
                        Toast.makeText(
                            applicationContext,
                            "network failure,\nplease retry.!",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    override fun onResponse(
                        call: Call<SarovarListResponse>,
                        response: Response<SarovarListResponse>
                    ) {
                        val status_code = response.code()

                        // The dialog closes before the status branch, whatever the code.
                        CommonUtils.sweetAlertProgressDialogClose_1();

                        when (status_code) {
                            401 -> {
                                showSessionTimeoutLogoutDialog()
                            }
                            200 -> {
                                val response_body = response.body();

                                // The lists are filled only when status is true; a false status
                                // leaves the spinner without an adapter.
                                if (response_body?.status == true) {
                                    val response_body_success = response.body()!!

                                    // Each of the ten lists first gets the same placeholder, so
                                    // their indexes line up with spinner positions. The lists are
                                    // only ever appended to, so a second successful response would
                                    // add another placeholder and repeat every row.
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

                                    for (i in response_body_success.data.indices) {
                                        // Names arrive URL-encoded and are decoded as UTF-8, so
                                        // "Gram%20Talav+1" becomes "Gram Talav 1". A malformed %
                                        // escape throws out of this callback.
                                        val name_sarovar =
                                            URLDecoder.decode(
                                                response_body_success.data[i].name_sarovar,
                                                "UTF-8"
                                            )
                                        name_sarovarNameList.add(name_sarovar)
                                        // The id and all location fields are added exactly as
                                        // received, without decoding.
                                        id_sarovarNameList.add(response_body_success.data[i].sarovar_id)

                                        state_name_sarovarNameList.add(response_body_success.data[i].state_name)
                                        taluka_name_sarovarNameList.add(response_body_success.data[i].taluka_name)
                                        village_name_sarovarNameList.add(response_body_success.data[i].village_name)
                                        district_name_sarovarNameList.add(response_body_success.data[i].district_name)
                                        district_code_sarovarNameList.add(response_body_success.data[i].district_code)
                                        state_code_sarovarNameList.add(response_body_success.data[i].state_code)
                                        taluka_code_sarovarNameList.add(response_body_success.data[i].taluka_code)
                                        village_code_sarovarNameList.add(response_body_success.data[i].village_code)

                                    }
                                    val sp_name_of_sarovar_basic_info_panchayat_user_activity =
                                        findViewById<SearchableSpinner>(R.id.sp_name_of_sarovar_basic_info_panchayat_user_activity)

                                    // The adapter wraps name_sarovarNameList itself, so later
                                    // changes to that list appear only after the adapter is
                                    // notified.
                                    sp_name_of_sarovar_basic_info_panchayat_user_activity.setAdapter(
                                        ArrayAdapter(
                                            this@InletOutletPhotographUploadPanchayatUserActivity,
                                            android.R.layout.simple_list_item_1,
                                            name_sarovarNameList
                                        )
                                    )

                                    // Position 0 shows the placeholder, which the Submit check
                                    // treats as no sarovar chosen.
                                    findViewById<SearchableSpinner>(R.id.sp_name_of_sarovar_basic_info_panchayat_user_activity).setSelection(
                                        0
                                    )

                                    // SarovarNameItemSelectedListener receives this activity and
                                    // is attached after the adapter and the initial selection are
                                    // set.
                                    findViewById<SearchableSpinner>(R.id.sp_name_of_sarovar_basic_info_panchayat_user_activity).setOnItemSelectedListener(
                                        SarovarNameItemSelectedListener(this@InletOutletPhotographUploadPanchayatUserActivity))

                                } else if (response_body?.status == false) {

                                }
                            }
                            else -> {
                                // Non-200, non-401 codes leave the spinner empty and show the
                                // no-response toast.
                                Toast.makeText(
                                    applicationContext,
                                    "The server did not respond,\nplease try again later..!",
                                    Toast.LENGTH_LONG
                                )
                                    .show();
                            }
                        }

                    }
                })
            } catch (e: Exception) {
                // Setup failures before enqueue show the toast and then close the progress dialog.
                Toast.makeText(
                    applicationContext,
                    "The server did not respond,\nplease try again later..!",
                    Toast.LENGTH_LONG
                )
                    .show();
                CommonUtils.sweetAlertProgressDialogClose_1();
            }
        } else {
            Toast.makeText(
                applicationContext,
                "Internet connection not available..!",
                Toast.LENGTH_LONG
            ).show();
        }
    }

    /**
     * Looks up the photographs already stored for one sarovar id and shows each in its card image
     * view. The four paths are handled one by one. A path that is null, empty or "-" leaves its
     * card and its uploaded value unchanged.
     */
    fun get_inlet_outlet_photograph_data_amrut_using_sarovar_id(selected_sarovar_id:String) {

        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_1(
                this,
                "Please Wait"
            )

            // Building the call reads AppBaseURL, so before the version check has set it, this
            // reaches the catch below.
            try {

                val sharedPreferences =
                    getSharedPreferences(AppConstants.sharedPreferencesName, Context.MODE_PRIVATE)
                val Token = sharedPreferences.getString("Token", "")
                val auth = "Bearer $Token"

                val gson = GsonBuilder()
                    .setLenient()
                    .create()

                val service = Retrofit.Builder()
                    .baseUrl(AppBaseURL)
                    .client(CommonUtils.getUnsafeOkHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()

                val request =
                    service.create(ApiInterface::class.java)
                val call =
                    request.get_inlet_outlet_photograph_data_amrut_using_sarovar_id(
                        auth,
                        selected_sarovar_id
                    )
                call?.enqueue(object : Callback<UploadedInletOutletPhotographDataResponse> {
                    override fun onFailure(call: Call<UploadedInletOutletPhotographDataResponse>, t: Throwable) {
                        CommonUtils.sweetAlertProgressDialogClose_1();
                        Toast.makeText(
                            applicationContext,
                            "network failure,\nplease retry.!",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onResponse(
                        call: Call<UploadedInletOutletPhotographDataResponse>,
                        response: Response<UploadedInletOutletPhotographDataResponse>
                    ) {
                        val status_code = response.code()

                        // The progress dialog closes before any image starts loading; Picasso
                        // keeps loading after that in the background.
                        CommonUtils.sweetAlertProgressDialogClose_1();

                        when (status_code) {
                            401 -> {
                                showSessionTimeoutLogoutDialog()
                            }
                            200 -> {
                                val response_body = response.body();

                                if (response_body?.status == true) {
                                    // An exception at any step skips the images after it and is
                                    // dropped without a message.
                                    try {
                                        if (!response.body()!!.file_path_inlet_photograph_one.isNullOrEmpty() && response.body()!!.file_path_inlet_photograph_one!="-") {
                                            uploaded_inlet_photograph_one_value=response.body()!!.file_path_inlet_photograph_one.toString()
                                            // The image URL is AppBaseURL, then
                                            // "getFileByFilePath?filePath=", then the raw stored
                                            // path. For example, base "B/" and path "p/1.jpg" give
                                            // "B/getFileByFilePath?filePath=p/1.jpg". The path is
                                            // appended without URL encoding.
                                            val inlet_one_url=AppBaseURL+"getFileByFilePath?filePath="+response.body()!!.file_path_inlet_photograph_one
                                            print("inlet_one_url.."+inlet_one_url)
                                            // Picasso loads in the background, fits and
                                            // centre-crops into the card, and shows no_photo_found
                                            // while loading and on failure.
                                            Picasso.get()
                                                .load(inlet_one_url)
                                                .fit()
                                                .centerCrop()
                                                .placeholder(R.drawable.no_photo_found)
                                                .error(R.drawable.no_photo_found)
                                                .into(findViewById<ImageView>(R.id.imgInletPhotographOne))
                                        }
                                        if (!response.body()!!.file_path_inlet_photograph_two.isNullOrEmpty() && response.body()!!.file_path_inlet_photograph_two!="-") {
                                            uploaded_inlet_photograph_two_value=response.body()!!.file_path_inlet_photograph_two.toString()
                                            val inlet_two_url=AppBaseURL+"getFileByFilePath?filePath="+response.body()!!.file_path_inlet_photograph_two
                                            Picasso.get()
                                                .load(inlet_two_url)
                                                .fit()
                                                .centerCrop()
                                                .placeholder(R.drawable.no_photo_found)
                                                .error(R.drawable.no_photo_found)
                                                .into(findViewById<ImageView>(R.id.imgInletPhotographTwo))
                                        }

                                        // Outlet paths follow the same rule as inlet paths: null,
                                        // empty or "-" skips the card.
                                        if (!response.body()!!.file_path_outlet_photograph_one.isNullOrEmpty() && response.body()!!.file_path_outlet_photograph_one!="-") {
                                            uploaded_outlet_photograph_one_value=response.body()!!.file_path_outlet_photograph_one.toString()
                                            val outlet_one_url=AppBaseURL+"getFileByFilePath?filePath="+response.body()!!.file_path_outlet_photograph_one
                                            Picasso.get()
                                                .load(outlet_one_url)
                                                .fit()
                                                .centerCrop()
                                                .placeholder(R.drawable.no_photo_found)
                                                .error(R.drawable.no_photo_found)
                                                .into(findViewById<ImageView>(R.id.imgOutletPhotographOne))
                                        }
                                        if (!response.body()!!.file_path_outlet_photograph_two.isNullOrEmpty() && response.body()!!.file_path_outlet_photograph_two!="-") {
                                            uploaded_outlet_photograph_two_value=response.body()!!.file_path_outlet_photograph_two.toString()
                                            val outlet_two_url=AppBaseURL+"getFileByFilePath?filePath="+response.body()!!.file_path_outlet_photograph_two
                                            Picasso.get()
                                                .load(outlet_two_url)
                                                .fit()
                                                .centerCrop()
                                                .placeholder(R.drawable.no_photo_found)
                                                .error(R.drawable.no_photo_found)
                                                .into(findViewById<ImageView>(R.id.imgOutletPhotographTwo))
                                        }
                                    }catch (e:Exception){}

                                }
                            }
                            else -> {
                                Toast.makeText(
                                    applicationContext,
                                    "The server did not respond,\nplease try again later..!",
                                    Toast.LENGTH_LONG
                                )
                                    .show();
                            }
                        }

                    }
                })
            } catch (e: Exception) {
                Toast.makeText(
                    applicationContext,
                    "The server did not respond,\nplease try again later..!",
                    Toast.LENGTH_LONG
                )
                    .show();
                CommonUtils.sweetAlertProgressDialogClose_1();
            }
        } else {
            Toast.makeText(
                applicationContext,
                "Internet connection not available..!",
                Toast.LENGTH_LONG
            ).show();
        }
    }

    /**
     * Posts the app version name and application name to the version-control service at the fixed
     * AppConstants.API_ENDPOINT. On NoAppUpdateRequire it adopts the returned base URL and loads
     * the sarovar list. Unlike checkLatestVersionUsed it opens no progress dialog, and it does
     * nothing for other update statuses, so without NoAppUpdateRequire the spinner is never
     * filled.
     */
    private fun get_updated_url_from_server() {
        if (CommonUtils.isNetworkAvailable(this)) {

            try {

                // The version stays empty if the package lookup fails.
                var app_current_version = ""
                val pm: PackageManager = this@InletOutletPhotographUploadPanchayatUserActivity.packageManager
                var pInfo: PackageInfo? = null
                try {
                    pInfo = pm.getPackageInfo(
                        this@InletOutletPhotographUploadPanchayatUserActivity.packageName,
                        PackageManager.GET_ACTIVITIES
                    )
                    app_current_version = pInfo.versionName

                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }

                //Creating the JsonObject
                val jsonObject = JSONObject()
                try {
                    // The request body looks like
                    // {"application_current_version":"1.0","application_name":"AmritSarovar"}.
                    jsonObject.put("application_current_version", app_current_version)
                    jsonObject.put("application_name", "AmritSarovar")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                var requestBody: RequestBody? = null
                try {
                    // The object is serialised, parsed again and serialised again, which gives the
                    // same JSON text sent as a UTF-8 JSON body. If this step fails, requestBody
                    // stays null and is passed on as null.
                    requestBody = JSONObject(
                        jsonObject.toString()
                    ).toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaType())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }


                val gson = GsonBuilder()
                    .setLenient()
                    .create()

                // The version service always uses the fixed endpoint, never AppBaseURL, because
                // this call is what supplies AppBaseURL.
                val service = Retrofit.Builder()
                    .baseUrl(AppConstants.API_ENDPOINT)
                    .client(CommonUtils.getUnsafeOkHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()

                val request =
                    service.create(ApiInterface::class.java)
                val call = request.versionControlWebservice(requestBody)
                call?.enqueue(object : Callback<VersionControlWebserviceResponseModel> {
                    override fun onFailure(call: Call<VersionControlWebserviceResponseModel>, t: Throwable) {
                        // No dialog is open on this path, so a failure only shows a toast, and the
                        // sarovar list is not loaded.
                        Toast.makeText(applicationContext, "network failure,\nplease retry.!", Toast.LENGTH_LONG).show()
                    }

                    override fun onResponse(
                        call: Call<VersionControlWebserviceResponseModel>,
                        response: Response<VersionControlWebserviceResponseModel>
                    ) {
                        val status_code = response.code()

                        when (status_code) {
                            401 -> {
                                showSessionTimeoutLogoutDialog()
                            }
                            200 -> {
                                val response_body = response.body();

                                if (response_body != null) {
                                    val application_update_status =
                                        response.body()!!.response.error_message

                                    // The update decision is carried in error_message and compared
                                    // ignoring case.
                                    if (application_update_status.equals(
                                            "NoAppUpdateRequire",
                                            ignoreCase = true
                                        )
                                    ) {

                                        // data_result[0] expects at least one row; an empty list
                                        // throws from this callback. A blank URL keeps whatever
                                        // AppBaseURL already holds.
                                        if (response.body()!!.response.data_result[0].application_base_url.length > 0) {
                                            AppBaseURL =
                                                response.body()!!.response.data_result[0].application_base_url
                                        }

                                        // The sarovar list is requested only after the base URL is
                                        // settled, because that request is built from AppBaseURL.
                                        get_all_sarovar_name_list_using_panchayat_pratinidhi_level_officer()

                                    }

                                }
                            }
                            else -> {
                                Toast.makeText(applicationContext, "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show()
                            }
                        }

                    }
                })
            } catch (e: Exception) {
                // Setup failures show the toast; nothing else is retried.
                Toast.makeText(applicationContext, "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(
                applicationContext,
                "Internet connection not available..!",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Hides the soft keyboard for the focused view. When nothing has focus, currentFocus!! throws
     * and the empty catch makes the call do nothing.
     */
    private fun hideKeyBoard() {
        try {
            val inputMethodManager =
                this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the version label, starts the version check that leads to the sarovar list, and wires
     * the four photo cards and the Submit button. It runs once from onCreate after setContentView,
     * because every findViewById here needs the inflated layout.
     */
    @SuppressLint("SetTextI18n", "LongLogTag", "SuspiciousIndentation", "SimpleDateFormat")
    private fun initView() {
        val pm: PackageManager = this@InletOutletPhotographUploadPanchayatUserActivity.packageManager
        var pInfo: PackageInfo? = null
        try {
            pInfo = pm.getPackageInfo(
                this@InletOutletPhotographUploadPanchayatUserActivity.packageName,
                PackageManager.GET_ACTIVITIES
            )
            // The label reads, for example, "AppVersion : 2.1"; if the lookup fails it keeps its
            // layout text.
            val app_current_version = pInfo?.versionName
            findViewById<TextView>(R.id.txCurrentAppVersionName).text =
                "AppVersion : $app_current_version"

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        get_updated_url_from_server();

        // Each card closes the keyboard first and then opens the chooser dialog for its own slot,
        // so the camera and gallery results go to that slot's launchers.
        findViewById<CardView>(R.id.crdInletPhotographOne).setOnClickListener {
            hideKeyBoard()
            showImageProviderDialogInletOne()
        }

        findViewById<CardView>(R.id.crdInletPhotographTwo).setOnClickListener {
            hideKeyBoard()
            showImageProviderDialogInletTwo()
        }

        findViewById<CardView>(R.id.crdOutletPhotographOne).setOnClickListener {
            hideKeyBoard()
            showImageProviderDialogOutletOne()
        }

        findViewById<CardView>(R.id.crdOutletPhotographTwo).setOnClickListener {
            hideKeyBoard()
            showImageProviderDialogOutletTwo()
        }

        // Submit checks in a fixed order: sarovar chosen, then inlet one, inlet two, outlet one
        // and outlet two. Only the first missing item is reported. When all checks pass it runs
        // the version check, which then performs the upload.
        findViewById<TextView>(R.id.txt_submit_physical_progress_panchayat_user_activity).setOnClickListener {
            hideKeyBoard()

            // Position 0 is the placeholder added ahead of the server rows.
            if(findViewById<SearchableSpinner>(R.id.sp_name_of_sarovar_basic_info_panchayat_user_activity).selectedItemPosition==0){
                Toast.makeText(applicationContext,
                    "Please Select Name of Sarovar..!",
                    Toast.LENGTH_LONG).show();
            } else if (imgFileInletOne == null) {
                Toast.makeText(applicationContext,
                    "Please Upload Inlet Photograph One!",
                    Toast.LENGTH_LONG).show();
            }else if (imgFileInletTwo == null) {
                Toast.makeText(applicationContext,
                    "Please Upload Inlet Photograph Two!",
                    Toast.LENGTH_LONG).show();
            }else if (imgFileOutletOne == null) {
                Toast.makeText(applicationContext,
                    "Please Upload Outlet Photograph One!",
                    Toast.LENGTH_LONG).show();
            }else if (imgFileOutletTwo == null) {
                Toast.makeText(applicationContext,
                    "Please Upload Outlet Photograph Two!",
                    Toast.LENGTH_LONG).show();
            } else {
                checkLatestVersionUsed()
            }
        }

    }

    /**
     * Clears every key in the app's shared preferences, token included, and opens LoginActivity.
     * CLEAR_TOP removes activities above an existing LoginActivity in the task, and this screen
     * finishes.
     */
    private fun logoutUser() {

        //removing sharedPreferences
        val editor = getSharedPreferences(AppConstants.sharedPreferencesName, Context.MODE_PRIVATE).edit()
        editor.clear()
        editor.apply()

        //intent to move to login activity
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()

    }

    /**
     * Checks the app version again before uploading. NoAppUpdateRequire refreshes AppBaseURL and
     * starts the upload. AppUpdateRequire and ApplicationNotFound show the same install-latest
     * dialog. Any other status does nothing once the progress dialog closes. This check uses the
     * _3 progress dialog, and the upload then opens its own _1 dialog.
     */
    fun checkLatestVersionUsed() {
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_3(this, "Please Wait")

            try {

                var app_current_version = ""
                val pm: PackageManager = this@InletOutletPhotographUploadPanchayatUserActivity.packageManager
                var pInfo: PackageInfo? = null
                try {
                    pInfo = pm.getPackageInfo(
                        this@InletOutletPhotographUploadPanchayatUserActivity.packageName,
                        PackageManager.GET_ACTIVITIES
                    )
                    // If the package lookup fails, the empty version string is sent.
                    app_current_version = pInfo.versionName

                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }

                //Creating the JsonObject
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("application_current_version", app_current_version)
                    jsonObject.put("application_name", "AmritSarovar")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                var requestBody: RequestBody? = null
                try {
                    requestBody = JSONObject(
                        jsonObject.toString()
                    ).toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaType())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }


                val gson = GsonBuilder()
                    .setLenient()
                    .create()

                // As in get_updated_url_from_server, the fixed API_ENDPOINT is used here, not
                // AppBaseURL.
                val service = Retrofit.Builder()
                    .baseUrl(AppConstants.API_ENDPOINT)
                    .client(CommonUtils.getUnsafeOkHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()

                val request =
                    service.create(ApiInterface::class.java)
                val call = request.versionControlWebservice(requestBody)
                call?.enqueue(object : Callback<VersionControlWebserviceResponseModel> {
                    override fun onFailure(call: Call<VersionControlWebserviceResponseModel>, t: Throwable) {
                        CommonUtils.sweetAlertProgressDialogClose_3();
                        Toast.makeText(
                            applicationContext,
                            "network failure,\nplease retry.!",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    override fun onResponse(
                        call: Call<VersionControlWebserviceResponseModel>,
                        response: Response<VersionControlWebserviceResponseModel>
                    ) {
                        val status_code = response.code()

                        // The _3 dialog closes before the branch, so the upload's own dialog is
                        // the only one showing during the post.
                        CommonUtils.sweetAlertProgressDialogClose_3();

                        when (status_code) {
                            401 -> {
                                showSessionTimeoutLogoutDialog()
                            }
                            200 -> {
                                val response_body = response.body();

                                if (response_body != null) {
                                    val application_update_status =
                                        response.body()!!.response.error_message

                                    if (application_update_status.equals(
                                            "NoAppUpdateRequire",
                                            ignoreCase = true
                                        )
                                    ) {

                                        // The same rule as in get_updated_url_from_server: row 0
                                        // must exist, and a blank URL keeps the current base.
                                        if (response.body()!!.response.data_result[0].application_base_url.length > 0) {
                                            AppBaseURL =
                                                response.body()!!.response.data_result[0].application_base_url
                                        }

                                        // The upload is started only from here, so a required
                                        // update blocks submitting.
                                        amrut_sarovar_inlet_outlet_photograph_panchayat_user_upload_data_with_mutipart()


                                    } else if (application_update_status.equals(
                                            "AppUpdateRequire",
                                            ignoreCase = true
                                        )
                                    ) {
                                        // This dialog can be cancelled by back or by an outside
                                        // touch, and Okay just closes it. The user stays on the
                                        // form with the photos still attached.
                                        val dialog = SweetAlertDialog(
                                            this@InletOutletPhotographUploadPanchayatUserActivity,
                                            SweetAlertDialog.ERROR_TYPE
                                        )
                                        dialog.setTitleText("Kindly Install Latest APK..!")
                                        dialog.setCancelable(true)
                                        dialog.setCanceledOnTouchOutside(true)
                                        dialog.setConfirmText("Okay")
                                        dialog.setConfirmClickListener {
                                            it.cancel()
                                        }
                                        dialog.show()

                                    } else if (application_update_status.equals(
                                            "ApplicationNotFound",
                                            ignoreCase = true
                                        )
                                    ) {
                                        // ApplicationNotFound gets the same message and behaviour
                                        // as AppUpdateRequire.
                                        val dialog = SweetAlertDialog(
                                            this@InletOutletPhotographUploadPanchayatUserActivity,
                                            SweetAlertDialog.ERROR_TYPE
                                        )
                                        dialog.setTitleText("Kindly Install Latest APK..!")
                                        dialog.setCancelable(true)
                                        dialog.setCanceledOnTouchOutside(true)
                                        dialog.setConfirmText("Okay")
                                        dialog.setConfirmClickListener {
                                            it.cancel()
                                        }
                                        dialog.show()

                                    }

                                }
                            }
                            else -> {
                                Toast.makeText(
                                    applicationContext,
                                    "The server did not respond,\nplease try again later..!",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                    }
                })
            } catch (e: Exception) {
                // A setup failure only closes the dialog; no message is shown.
                CommonUtils.sweetAlertProgressDialogClose_3();
            }
        } else {
            Toast.makeText(
                applicationContext,
                "Internet connection not available..!",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Back always opens a fresh PLODashboardActivity instead of returning to the previous screen,
     * and discards the form. The slide transition applies to that switch.
     */
    override fun onBackPressed() {
        val intent = Intent(this, PLODashboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    /**
     * Forces light mode before the layout is inflated. setDefaultNightMode applies to the whole
     * app process, not only this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_upload_inlet_outlet_photogragh_panchayat_user)

        initView()
    }

    /**
     * Opens ImagePicker in camera-only mode and sends the result to
     * startForCameraImageOnlyInletOne. The launcher alone decides which photo slot the result
     * belongs to, so each pick function must use its own.
     */
    fun pickCameraOnlyInletOne() {
        ImagePicker.with(this)
            .cameraOnly()    //User can only capture image using Camera
            .compress(1024)        //Final image size will be less than 1 MB(Optional)
            .maxResultSize(1080, 1920)    //Final image resolution will be less than 1080 x 1920(Optional)
            .createIntent { intent ->
                startForCameraImageOnlyInletOne.launch(intent)
            }
    }

    /**
     * Camera picker for inlet two; the result goes to startForCameraImageOnlyInletTwo.
     */
    fun pickCameraOnlyInletTwo() {
        ImagePicker.with(this)
            .cameraOnly()    //User can only capture image using Camera
            .compress(1024)        //Final image size will be less than 1 MB(Optional)
            .maxResultSize(1080, 1920)    //Final image resolution will be less than 1080 x 1920(Optional)
            .createIntent { intent ->
                startForCameraImageOnlyInletTwo.launch(intent)
            }
    }

    /**
     * Camera picker for outlet one; the result goes to startForCameraImageOnlyOutletOne.
     */
    fun pickCameraOnlyOutletOne() {
        ImagePicker.with(this)
            .cameraOnly()    //User can only capture image using Camera
            .compress(1024)        //Final image size will be less than 1 MB(Optional)
            .maxResultSize(1080, 1920)    //Final image resolution will be less than 1080 x 1920(Optional)
            .createIntent { intent ->
                startForCameraImageOnlyOutletOne.launch(intent)
            }
    }

    /**
     * Camera picker for outlet two; the result goes to startForCameraImageOnlyOutletTwo.
     */
    fun pickCameraOnlyOutletTwo() {
        ImagePicker.with(this)
            .cameraOnly()    //User can only capture image using Camera
            .compress(1024)        //Final image size will be less than 1 MB(Optional)
            .maxResultSize(1080, 1920)    //Final image resolution will be less than 1080 x 1920(Optional)
            .createIntent { intent ->
                startForCameraImageOnlyOutletTwo.launch(intent)
            }
    }

    /**
     * Gallery picker limited to PNG and JPEG types, with compress(1024) as in the camera pickers.
     * The result goes to startForGalleryOnlyImageInletOne.
     */
    fun pickGalleryOnlyInletOne() {
        ImagePicker.with(this)
            .galleryOnly()
            .galleryMimeTypes(  //Exclude gif images
                mimeTypes = arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .compress(1024)
            .maxResultSize(
                1080,
                1920
            )    //Final image resolution will be less than 1080 x 1920(Optional)
            .createIntent { intent ->
                startForGalleryOnlyImageInletOne.launch(intent)
            }
    }

    /**
     * Gallery picker for inlet two, with the same type and size limits; the result goes to
     * startForGalleryOnlyImageInletTwo.
     */
    fun pickGalleryOnlyInletTwo() {
        ImagePicker.with(this)
            .galleryOnly()
            .galleryMimeTypes(  //Exclude gif images
                mimeTypes = arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .compress(1024)
            .maxResultSize(
                1080,
                1920
            )    //Final image resolution will be less than 1080 x 1920(Optional)
            .createIntent { intent ->
                startForGalleryOnlyImageInletTwo.launch(intent)
            }
    }

    /**
     * Gallery picker for outlet one; the result goes to startForGalleryOnlyImageOutletOne.
     */
    fun pickGalleryOnlyOutletOne() {
        ImagePicker.with(this)
            .galleryOnly()
            .galleryMimeTypes(  //Exclude gif images
                mimeTypes = arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .compress(1024)
            .maxResultSize(
                1080,
                1920
            )    //Final image resolution will be less than 1080 x 1920(Optional)
            .createIntent { intent ->
                startForGalleryOnlyImageOutletOne.launch(intent)
            }
    }

    /**
     * Gallery picker for outlet two; the result goes to startForGalleryOnlyImageOutletTwo.
     */
    fun pickGalleryOnlyOutletTwo() {
        ImagePicker.with(this)
            .galleryOnly()
            .galleryMimeTypes(  //Exclude gif images
                mimeTypes = arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .compress(1024)
            .maxResultSize(
                1080,
                1920
            )    //Final image resolution will be less than 1080 x 1920(Optional)
            .createIntent { intent ->
                startForGalleryOnlyImageOutletTwo.launch(intent)
            }
    }

    /**
     * Shows a centred, full-width chooser for the inlet-one photo. The camera and gallery rows
     * start the matching picker and close the dialog. setCancelable(false) means only those rows
     * or Cancel can dismiss it.
     */
    @SuppressLint("SetTextI18n")
    fun showImageProviderDialogInletOne() {
        val dialog = Dialog(this)
        // The no-title feature must be requested before setContentView; requesting it after
        // content is added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_choose_app)

        val lytCameraPick = dialog.findViewById<LinearLayout>(R.id.lytCameraPick)
        val lytGalleryPick = dialog.findViewById<LinearLayout>(R.id.lytGalleryPick)
        val button_cancel = dialog.findViewById<Button>(R.id.button_cancel)

        lytCameraPick.setOnClickListener {
            pickCameraOnlyInletOne()
            dialog.dismiss()
        }
        lytGalleryPick.setOnClickListener {
            pickGalleryOnlyInletOne()
            dialog.dismiss()
        }

        button_cancel.setOnClickListener { dialog.dismiss() }

        val window = dialog.window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.CENTER
        // A transparent window background lets the layout's own shape show. The width is then set
        // to MATCH_PARENT and the height to WRAP_CONTENT.
        dialog.window!!.setBackgroundDrawableResource(R.color.float_transparent)
        window.attributes = wlp
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Same chooser, wired to the inlet-two camera and gallery pickers.
     */
    @SuppressLint("SetTextI18n")
    fun showImageProviderDialogInletTwo() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_choose_app)

        val lytCameraPick = dialog.findViewById<LinearLayout>(R.id.lytCameraPick)
        val lytGalleryPick = dialog.findViewById<LinearLayout>(R.id.lytGalleryPick)
        val button_cancel = dialog.findViewById<Button>(R.id.button_cancel)

        lytCameraPick.setOnClickListener {
            pickCameraOnlyInletTwo()
            dialog.dismiss()
        }
        lytGalleryPick.setOnClickListener {
            pickGalleryOnlyInletTwo()
            dialog.dismiss()
        }

        button_cancel.setOnClickListener { dialog.dismiss() }

        val window = dialog.window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.CENTER
        dialog.window!!.setBackgroundDrawableResource(R.color.float_transparent)
        window.attributes = wlp
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Same chooser, wired to the outlet-one pickers.
     */
    @SuppressLint("SetTextI18n")
    fun showImageProviderDialogOutletOne() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_choose_app)

        val lytCameraPick = dialog.findViewById<LinearLayout>(R.id.lytCameraPick)
        val lytGalleryPick = dialog.findViewById<LinearLayout>(R.id.lytGalleryPick)
        val button_cancel = dialog.findViewById<Button>(R.id.button_cancel)

        lytCameraPick.setOnClickListener {
            pickCameraOnlyOutletOne()
            dialog.dismiss()
        }
        lytGalleryPick.setOnClickListener {
            pickGalleryOnlyOutletOne()
            dialog.dismiss()
        }

        button_cancel.setOnClickListener { dialog.dismiss() }

        val window = dialog.window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.CENTER
        dialog.window!!.setBackgroundDrawableResource(R.color.float_transparent)
        window.attributes = wlp
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Same chooser, wired to the outlet-two pickers.
     */
    @SuppressLint("SetTextI18n")
    fun showImageProviderDialogOutletTwo() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_choose_app)

        val lytCameraPick = dialog.findViewById<LinearLayout>(R.id.lytCameraPick)
        val lytGalleryPick = dialog.findViewById<LinearLayout>(R.id.lytGalleryPick)
        val button_cancel = dialog.findViewById<Button>(R.id.button_cancel)

        lytCameraPick.setOnClickListener {
            pickCameraOnlyOutletTwo()
            dialog.dismiss()
        }
        lytGalleryPick.setOnClickListener {
            pickGalleryOnlyOutletTwo()
            dialog.dismiss()
        }

        button_cancel.setOnClickListener { dialog.dismiss() }

        val window = dialog.window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.CENTER
        dialog.window!!.setBackgroundDrawableResource(R.color.float_transparent)
        window.attributes = wlp
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Previews the picked inlet-one image in a confirm dialog. Submit copies the image into the
     * inlet-one card and stores the Base64 of imgFileInletOne, so that field must already be set
     * when Submit is pressed. Cancel resets imgFileInletOne to null so validation asks for it
     * again, while the card keeps whatever image it showed before.
     */
    @SuppressLint("SetTextI18n")
    fun showImageUploadInletOne(uri: Uri) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_image)

        val img_upload_photo = dialog.findViewById<ImageView>(R.id.img_upload_photo)
        val button_cancel = dialog.findViewById<Button>(R.id.button_cancel)
        val button_ok = dialog.findViewById<Button>(R.id.button_ok)

        // This preview has no placeholder or error image, so a URI that fails to load leaves the
        // dialog image empty.
        Picasso.get()
            .load(uri)
            .fit()
            .centerCrop()
            .into(img_upload_photo)

        button_ok.text="Submit"
        button_ok.setOnClickListener {
            Picasso.get()
                .load(uri)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.no_photo_found)
                .error(R.drawable.no_photo_found)
                .into(findViewById<ImageView>(R.id.imgInletPhotographOne))

            // The whole file is read and encoded on the main thread; the !! throws if
            // imgFileInletOne is null.
            file_path_inlet_photograph_one= this.convertImageFileToBase64(imgFileInletOne!!)

            dialog.dismiss()

        }

        // Only the file is cleared; the card image and the stored Base64 from an earlier Submit
        // stay as they were.
        button_cancel.setOnClickListener { dialog.dismiss()
            imgFileInletOne=null
        }

        val window = dialog.window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.CENTER
        dialog.window!!.setBackgroundDrawableResource(R.color.float_transparent)
        window.attributes = wlp
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Confirm dialog for inlet two: Submit fills imgInletPhotographTwo and encodes
     * imgFileInletTwo, and Cancel clears imgFileInletTwo.
     */
    @SuppressLint("SetTextI18n")
    fun showImageUploadInletTwo(uri: Uri) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_image)

        val img_upload_photo = dialog.findViewById<ImageView>(R.id.img_upload_photo)
        val button_cancel = dialog.findViewById<Button>(R.id.button_cancel)
        val button_ok = dialog.findViewById<Button>(R.id.button_ok)

        Picasso.get()
            .load(uri)
            .fit()
            .centerCrop()
            .into(img_upload_photo)

        button_ok.text="Submit"
        button_ok.setOnClickListener {
            Picasso.get()
                .load(uri)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.no_photo_found)
                .error(R.drawable.no_photo_found)
                .into(findViewById<ImageView>(R.id.imgInletPhotographTwo))

            file_path_inlet_photograph_two= this.convertImageFileToBase64(imgFileInletTwo!!)

            dialog.dismiss()

        }

        button_cancel.setOnClickListener { dialog.dismiss()
            imgFileInletTwo=null
        }

        val window = dialog.window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.CENTER
        dialog.window!!.setBackgroundDrawableResource(R.color.float_transparent)
        window.attributes = wlp
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Confirm dialog for outlet one: Submit fills imgOutletPhotographOne and encodes
     * imgFileOutletOne, and Cancel clears imgFileOutletOne.
     */
    @SuppressLint("SetTextI18n")
    fun showImageUploadOutletOne(uri: Uri) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_image)

        val img_upload_photo = dialog.findViewById<ImageView>(R.id.img_upload_photo)
        val button_cancel = dialog.findViewById<Button>(R.id.button_cancel)
        val button_ok = dialog.findViewById<Button>(R.id.button_ok)

        Picasso.get()
            .load(uri)
            .fit()
            .centerCrop()
            .into(img_upload_photo)

        button_ok.text="Submit"
        button_ok.setOnClickListener {
            Picasso.get()
                .load(uri)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.no_photo_found)
                .error(R.drawable.no_photo_found)
                .into(findViewById<ImageView>(R.id.imgOutletPhotographOne))

            file_path_outlet_photograph_one= this.convertImageFileToBase64(imgFileOutletOne!!)

            dialog.dismiss()

        }

        button_cancel.setOnClickListener { dialog.dismiss()
            imgFileOutletOne=null
        }

        val window = dialog.window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.CENTER
        dialog.window!!.setBackgroundDrawableResource(R.color.float_transparent)
        window.attributes = wlp
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Confirm dialog for outlet two: Submit fills imgOutletPhotographTwo and encodes
     * imgFileOutletTwo, and Cancel clears imgFileOutletTwo.
     */
    @SuppressLint("SetTextI18n")
    fun showImageUploadOutletTwo(uri: Uri) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_image)

        val img_upload_photo = dialog.findViewById<ImageView>(R.id.img_upload_photo)
        val button_cancel = dialog.findViewById<Button>(R.id.button_cancel)
        val button_ok = dialog.findViewById<Button>(R.id.button_ok)

        Picasso.get()
            .load(uri)
            .fit()
            .centerCrop()
            .into(img_upload_photo)

        button_ok.text="Submit"
        button_ok.setOnClickListener {
            Picasso.get()
                .load(uri)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.no_photo_found)
                .error(R.drawable.no_photo_found)
                .into(findViewById<ImageView>(R.id.imgOutletPhotographTwo))

            file_path_outlet_photograph_two= this.convertImageFileToBase64(imgFileOutletTwo!!)

            dialog.dismiss()

        }

        button_cancel.setOnClickListener { dialog.dismiss()
            imgFileOutletTwo=null
        }

        val window = dialog.window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.CENTER
        dialog.window!!.setBackgroundDrawableResource(R.color.float_transparent)
        window.attributes = wlp
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Offers a logout after any 401. Yes clears the preferences and moves to LoginActivity; No
     * only closes the dialog and leaves the user here with the rejected token still stored.
     */
    @SuppressLint("SetTextI18n")
    fun showSessionTimeoutLogoutDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_session_time_out)

        val btnOk = dialog.findViewById<Button>(R.id.button_yes)
        val btnCancel  = dialog.findViewById<Button>(R.id.button_no)

        btnOk.setOnClickListener {
            // logoutUser finishes the activity first, and the dialog is dismissed afterwards in
            // the same click.
            logoutUser()
            dialog.dismiss() }

        btnCancel.setOnClickListener { dialog.dismiss() }

        val window = dialog.window
        val wlp: WindowManager.LayoutParams = window!!.attributes
        wlp.gravity = Gravity.CENTER
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.attributes = wlp
        dialog.show()
    }

}
