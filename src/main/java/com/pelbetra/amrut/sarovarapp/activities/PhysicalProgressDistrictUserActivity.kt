/*
 * Lets a district user pick a sarovar, record its physical progress and send it to the server, or
 * keep it on the device while offline and upload it later. Progress is either Ongoing, with a
 * percentage from 1 to 100 that may not fall below the last known value, or Completed, which is
 * sent as 100. At startup, when online, the screen first posts the app version to a version-check
 * service, takes the API base URL from the reply and only then fetches the user's sarovar list;
 * when offline it reads that list from the local database instead. Ten parallel lists keep each
 * sarovar's name, id, place names and codes aligned by spinner index, and a selection copies one
 * entry into plain string fields that both the upload and the offline save read. Submitting online
 * repeats the version check before each upload, and the sync icon replays every locally saved row
 * through the same upload endpoint, deleting each row the server accepts.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.location.Location
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.api_interface.ApiInterface
import com.pelbetra.amrut.sarovarapp.custom.AppConstants
import com.pelbetra.amrut.sarovarapp.custom.CommonUtils
import com.pelbetra.amrut.sarovarapp.custom.DatabaseHelper
import com.pelbetra.amrut.sarovarapp.custom.GpsUtils
import com.pelbetra.amrut.sarovarapp.model.PhysicalProgreesResponse
import com.pelbetra.amrut.sarovarapp.model.PhysicalProgressInsertModel
import com.pelbetra.amrut.sarovarapp.model.SarovarListResponse
import com.pelbetra.amrut.sarovarapp.model.VersionControlWebserviceResponseModel
import com.pelbetra.amrut.sarovarapp.model.sarovarResItem
import com.pelbetra.amrut.sarovarapp.spinnerClass.SearchableSpinner
import cn.pedant.SweetAlert.SweetAlertDialog
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.squareup.picasso.Picasso
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

/**
 * Keeps the whole screen's state in mutable fields instead of passing values between steps.
 * Network callbacks, dialogs and listeners all read and write these fields directly, so values
 * such as the selected sarovar, the progress baseline or the coordinates are whatever was last
 * assigned when a callback runs.
 */
class PhysicalProgressDistrictUserActivity : AppCompatActivity() {
    /**
     * Target path for the JPEG that drawTextToBitmap writes. It must hold a file Uri before that
     * method runs, because its path is dereferenced with !! and opened as a File.
     */
    var imgFileUri: Uri? = null
    /**
     * Assigned at the start of initView, before its click listener is attached, which keeps the
     * lateinit property initialised before any use.
     */
    private lateinit var edtColonyNameSpinner: EditText
    /**
     * Created in onCreate before initView runs, because the offline startup path, the sync icon
     * and the offline save all use it with !! and would throw on null.
     */
    private var dbHelper: DatabaseHelper? = null
    /**
     * Snapshot of the locally stored rows, taken when the sync icon is tapped. Each successful
     * replay reports the size of this snapshot, so the count shown is the number of rows pending
     * at tap time.
     */
    private var savedRecords: ArrayList<PhysicalProgressInsertModel>? = null
    /**
     * Client for the one-shot fix that fills the latitude and longitude fields. It is created in
     * initView and paired with locationCallback. It is a separate instance from
     * fusedLocationProviderClient, which follows onResume and onStop.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null


    /* Region Saved Data Offline */
    private fun AmrutSarovarPhysicalProgreesSubmitDataOffline(
        name_OF_SAROVAR: String,
        sarovar_ID: String,
        physical_PROGRESS: String,
        no_OF_EMPLOYMENT: String,
        cost_UPTO_NOW: String,
        latitude: String,
        longitude: String,
        physical_PROGRESS_PHOTO: String,
        username: String,
        project_STATUS: String,
        state_NAME: String,
        district_NAME: String,
        sub_DISTRICT_NAME: String,
        village_NAME: String,
        state_CODE: String,
        district_CODE: String,
        sub_DISTRICT_CODE: String,
        village_CODE: String,
        foundation_STONE_LAID_BY: String,
        foundation_STONE_LAID_BY_NAME: String,
        foundation_STONE_LAID_by_REMARK: String,
        foundation_STONE_USER_GROUP_NAME: String,
        foundation_STONE_USER_GROUP_PURPOSE: String,
        surplus_SOIL_FOR: String,
        category_OF_THE_DIGNITARY: String,
        name_OF_THE_DIGNITARY: String,
        column_ID: String
    ) {
        // Replays one saved row. Because the sync loop calls this once per row, every call checks
        // the network, opens its own progress dialog and queues its own request, and the requests
        // run side by side.
        if (CommonUtils.isNetworkAvailable(this@PhysicalProgressDistrictUserActivity)) {
            CommonUtils.sweetAlertProgressDialogOpen_1(this, "Please Wait")
            try {
                val sharedPreferences_index =
                    getSharedPreferences(AppConstants.sharedPreferencesName, MODE_PRIVATE)
                // The token is read fresh on every call, defaulting to empty when missing, and is
                // sent as a Bearer header. A 401 reply from the server leads to the logout dialog
                // below.
                val token = sharedPreferences_index.getString("Token", "")
                val gson = GsonBuilder().setLenient().create()
                // A new Retrofit client is built for every request against AppBaseURL, which holds
                // the base URL from the last version-check reply. The lenient Gson lets loosely
                // formed JSON replies still parse into the response model.
                val call = Retrofit.Builder()
                    .baseUrl(AppBaseURL)
                    .client(CommonUtils.getUnsafeOkHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build().create(
                        ApiInterface::class.java
                    )
                    .amrut_sarovar_physical_progress_data_upload(
                        "Bearer $token",
                        name_OF_SAROVAR,
                        sarovar_ID,
                        physical_PROGRESS,
                        no_OF_EMPLOYMENT,
                        cost_UPTO_NOW,
                        latitude,
                        longitude,
                        physical_PROGRESS_PHOTO,
                        username,
                        project_STATUS,
                        state_NAME,
                        district_NAME,
                        sub_DISTRICT_NAME,
                        village_NAME,
                        state_CODE,
                        district_CODE,
                        sub_DISTRICT_CODE,
                        village_CODE,
                        foundation_STONE_LAID_BY,
                        foundation_STONE_LAID_BY_NAME,
                        foundation_STONE_LAID_by_REMARK,
                        foundation_STONE_USER_GROUP_NAME,
                        foundation_STONE_USER_GROUP_PURPOSE,
                        surplus_SOIL_FOR,
                        category_OF_THE_DIGNITARY,
                        name_OF_THE_DIGNITARY
                    )
                // Retrofit's enqueue runs the request off the main thread and, on Android,
                // delivers onResponse and onFailure on the main thread. That is why the callbacks
                // can show toasts and dialogs directly.
                call?.enqueue(object : Callback<PhysicalProgreesResponse> {
                    override fun onResponse(
                        call: Call<PhysicalProgreesResponse>,
                        response: Response<PhysicalProgreesResponse>
                    ) {
                        val code = response.code()
                        CommonUtils.sweetAlertProgressDialogClose_1()
                        if (code == 200) {
                            if (response.body()!!.status == true) {
                                // the saved record leaves the device once the server has it
                                dbHelper!!.deleteSavedRecord(column_ID)
                                // The number shown is the snapshot size from the sync tap. For
                                // example, with three saved rows, each of the three accepted
                                // uploads opens its own dialog saying 3.
                                val data_index =
                                    "Total Offline Uploaded Record is :-" + savedRecords!!.size
                                showValidationWarningDialog(data_index)
                            }
                            // The server refused the row. The row stays in the local table, so the
                            // next sync sends it again, and the server's own message is shown.
                            if (response.body()!!.status == false) {
                                CommonUtils.sweetAlertProgressDialogClose_1()
                                Toast.makeText(
                                    applicationContext,
                                    "" + response.body()!!.msg,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else if (code == 401) {
                            // An expired or rejected session offers logout. The row stays saved
                            // for a later sync.
                            showSessionTimeoutLogoutDialog()
                        } else {
                            CommonUtils.sweetAlertProgressDialogClose_1()
                            Toast.makeText(
                                applicationContext,
                                "The server did not respond,\nplease try again later..!",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    // Transport failures, such as a timeout or an unreachable host, land here. The
                    // row is not deleted, so tapping sync again retries it.
                    override fun onFailure(call: Call<PhysicalProgreesResponse>, t: Throwable) {
                        CommonUtils.sweetAlertProgressDialogClose_1()
                        Toast.makeText(
                            applicationContext,
                            "network failure,\nplease retry.!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
            } catch (e: Exception) {
                // Covers exceptions thrown while building or queuing the request. For example,
                // Retrofit rejects a base URL it cannot parse at build time.
                Toast.makeText(
                    applicationContext,
                    "The server did not respond,\nplease try again later..!",
                    Toast.LENGTH_LONG
                ).show()
                CommonUtils.sweetAlertProgressDialogClose_1()
            }
        } else {
            // Offline: nothing is sent and the row remains stored.
            Toast.makeText(
                applicationContext,
                "Internet connection not available..!",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /* Upload the entered physical progress to the server */
    private fun amrut_sarovar_physical_progress_data_upload() {
        // Sends the entry from the form. It is reached only from checkLatestVersionUsed, after the
        // version service answers NoAppUpdateRequire, so AppBaseURL has just been refreshed when
        // this runs.
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_1(this, "Please Wait")
            try {
                // Status decides the progress value sent. Completed sends "100". Ongoing sends the
                // trimmed field text, for example "65". Any other status, including the initial
                // empty one, sends "".
                val completed_progress =
                    if (selected_physical_progess_status == "Completed") "100" else ""
                val physical_progress = if (selected_physical_progess_status == "Ongoing")
                    findViewById<EditText>(R.id.et_physical_progress_district_user).text.toString()
                        .trim()
                else completed_progress
                val sharedPreferences_index =
                    getSharedPreferences(AppConstants.sharedPreferencesName, MODE_PRIVATE)
                val token = sharedPreferences_index.getString("Token", "")
                val gson = GsonBuilder().setLenient().create()
                // Uses the same endpoint and argument order as the offline replay. A live entry
                // leaves employment, cost and all eight foundation-stone and dignitary fields
                // blank, and sends the photo string only when a photo was confirmed.
                val call = Retrofit.Builder()
                    .baseUrl(AppBaseURL)
                    .client(CommonUtils.getUnsafeOkHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build().create(
                        ApiInterface::class.java
                    )
                    .amrut_sarovar_physical_progress_data_upload(
                        "Bearer $token",
                        selected_sarovar_name,
                        selected_sarovar_id,
                        physical_progress,
                        "",
                        "",
                        latitude,
                        longitude,
                        if (type_of_document_pdf_or_jpg == "YES") physical_progress_document_pdf_or_jpg_base_64_string else "",
                        sharedPreferences_index.getString("user_name", "").toString().trim(),
                        selected_physical_progess_status,
                        state_name,
                        district_name,
                        taluka_name,
                        village_name,
                        state_code,
                        district_code,
                        taluka_code,
                        village_code,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                call?.enqueue(object : Callback<PhysicalProgreesResponse> {
                    override fun onResponse(
                        call: Call<PhysicalProgreesResponse>,
                        response: Response<PhysicalProgreesResponse>
                    ) {
                        val code = response.code()
                        CommonUtils.sweetAlertProgressDialogClose_1()
                        if (code == 200) {
                            if (response.body()!!.status == true) {
                                // On success the user confirms a dialog and is sent to the
                                // district dashboard. The form is closed, so a second tap cannot
                                // resubmit the same entry.
                                SweetAlertDialog(
                                    this@PhysicalProgressDistrictUserActivity,
                                    SweetAlertDialog.SUCCESS_TYPE
                                )
                                    .setContentText("")
                                    .setTitleText("Uploaded Successfully...")
                                    .setConfirmText("OK")
                                    .setConfirmClickListener { sDialog ->
                                        sDialog.dismiss()
                                        // The fade transition is applied right after
                                        // startActivity, and finish then removes this screen from
                                        // the back stack.
                                        startActivity(
                                            Intent(
                                                this@PhysicalProgressDistrictUserActivity,
                                                DistrictUserDashboardActivity::class.java
                                            )
                                        )
                                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                                        finish()
                                    }
                                    .show()
                            }
                            // The server rejected the entry. Its message is shown and the form
                            // stays filled so the user can correct it and submit again.
                            if (response.body()!!.status == false) {
                                Toast.makeText(
                                    applicationContext,
                                    response.body()!!.msg,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else if (code == 401) {
                            // A 401 status offers to clear the session and return to login.
                            showSessionTimeoutLogoutDialog()
                        } else {
                            Toast.makeText(
                                applicationContext,
                                "The server did not respond,\nplease try again later..!",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<PhysicalProgreesResponse>, t: Throwable) {
                        CommonUtils.sweetAlertProgressDialogClose_1()
                        Toast.makeText(
                            applicationContext,
                            "network failure,\nplease retry.!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
            } catch (e: Exception) {
                Toast.makeText(
                    applicationContext,
                    "The server did not respond,\nplease try again later..!",
                    Toast.LENGTH_LONG
                ).show()
                CommonUtils.sweetAlertProgressDialogClose_1()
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
     * Fine or coarse permission is enough to continue. When both are missing it asks for both
     * under request code 1000, which onRequestPermissionsResult handles. This method relies on
     * locationRequest and locationCallback, which initView assigns before calling it.
     */
    @SuppressLint("MissingPermission")
    private fun getLocation() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 1000
            )
        } else {
            // Starts updates through locationCallback, which stores the first fix in the latitude
            // and longitude strings and then unregisters itself. The last known location is then
            // read so the fields can be filled at once if a recent fix exists.
            mFusedLocationClient!!.requestLocationUpdates(
                locationRequest!!, locationCallback!!, Looper.myLooper()!!
            )
            // lastLocation can deliver null when the device has no recent fix. When it is present,
            // both coordinates are shown with six decimals; for example, 12.3456789 is displayed
            // as "12.345679".
            mFusedLocationClient!!.lastLocation.addOnSuccessListener(this) { location ->
                if (location != null) {
                    wayLatitude = location.latitude
                    wayLongitude = location.longitude
                    Log.d("TAG", "onSuccess: " + wayLatitude + "__" + wayLongitude)
                    // The string fields keep Double.toString's full precision, while the text
                    // boxes show the rounded form. Uploads and offline saves send the string
                    // fields, not the text boxes.
                    latitude = wayLatitude.toString()
                    longitude = wayLongitude.toString()
                    findViewById<EditText>(R.id.edt_latitude_physical_progress_activity).setText(
                        String.format(
                            "%.6f",
                            wayLatitude
                        )
                    )
                    findViewById<EditText>(R.id.edt_longitude_physical_progress_activity).setText(
                        String.format(
                            "%.6f",
                            wayLongitude
                        )
                    )
                } else {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                    }
                    // With no cached fix, updates are requested again. A fix delivered later
                    // through locationCallback updates only the latitude and longitude strings,
                    // not the two text boxes.
                    mFusedLocationClient!!.requestLocationUpdates(
                        locationRequest!!, locationCallback!!, Looper.myLooper()!!
                    )
                }
            }
        }
    }

    /* Physical Progress Data Insert Offline */
    private var physical_progress_value_old = 0
    /**
     * Loads the offline baseline for a sarovar, looked up by name, from the first matching local
     * row. Any failure resets the baseline to 0 and blanks the field, whether there is no row
     * (index error), an empty value or non-numeric text. For example, a stored "45" gives a
     * baseline of 45 and shows "45", while a stored "" makes parseInt throw, giving 0.
     */
    private fun getSelectedSarovarPhyscialProgressForOfflineSave(SARNAME: String) {
        try {
            // A new DatabaseHelper replaces the one created in onCreate, and later calls in this
            // activity use this newer instance.
            dbHelper = DatabaseHelper(this@PhysicalProgressDistrictUserActivity)
            val data = dbHelper!!.getSelectedSarovarPhysicalProgressdataForOffline(SARNAME)
            var physical_progress = data[0].physical_progress
            physical_progress = if (physical_progress.isEmpty()) "" else physical_progress
            physical_progress_value_old = Integer.parseInt(physical_progress)
            findViewById<EditText>(R.id.et_physical_progress_district_user).setText(
                physical_progress_value_old.toString() + ""
            )
        } catch (e: Exception) {
            physical_progress_value_old = 0
            findViewById<EditText>(R.id.et_physical_progress_district_user).setText("")
        }
    }

    /* Requirements */
    private var currentLocation: Location? = null
    /**
     * Callback for the one-shot fix. It is created in initView and removed in onDestroy.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * False until a GpsUtils listener reports true. initView uses it to decide whether to ask for
     * GPS again or to start getLocation.
     */
    private var isGPS = false
    /**
     * High-accuracy request, 10 s interval, 5 s fastest, used with locationCallback. It must be
     * built before getLocation or the permission result use it with !!.
     */
    private var locationRequest: LocationRequest? = null
    /**
     * Assigned in onResume only when Play services are available, and cleared in onDestroy.
     * startCurrentLocationUpdates and onStop use it.
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Stores every fix from the resume-time stream in currentLocation. It is created in initView,
     * which runs in onCreate before the first onResume needs it.
     */
    private var mLocationCallback: LocationCallback? = null
    /**
     * Raw coordinates of the latest fix, kept as Doubles for display formatting. Until a fix
     * arrives they stay 0.0.
     */
    private var wayLatitude = 0.0
    private var wayLongitude = 0.0

    /* Colony Name List Filter */
    val name_sarovarNameList = ArrayList<String>()
    /**
     * All ten lists are filled in step, with the placeholder at index 0 and then one entry per
     * sarovar in the same order. Spinner position i therefore picks entry i from every list, and
     * adding to only some lists shifts that pairing.
     */
    val id_sarovarNameList = ArrayList<String>()
    val state_name_sarovarNameList = ArrayList<String>()
    val taluka_name_sarovarNameList = ArrayList<String>()
    val village_name_sarovarNameList = ArrayList<String>()
    val district_name_sarovarNameList = ArrayList<String>()
    val district_code_sarovarNameList = ArrayList<String>()
    val state_code_sarovarNameList = ArrayList<String>()
    val taluka_code_sarovarNameList = ArrayList<String>()
    val village_code_sarovarNameList = ArrayList<String>()
    /**
     * Copies of the chosen sarovar's entries, taken at selection time. They stay "" until a
     * position above 0 is chosen, and the upload and the offline save both read them.
     */
    var selected_sarovar_name = ""
    var selected_sarovar_id = ""
    var state_name = ""
    var district_name = ""
    var taluka_name = ""
    var village_name = ""
    var state_code = ""
    var district_code = ""
    var taluka_code = ""
    var village_code = ""

    /* Image PDF Upload */
    var imgFileOne: File? = null
    /**
     * Becomes "YES" only when the user confirms the photo preview and goes back to "NO" on cancel.
     * It decides whether the photo string is included in an upload or saved row.
     */
    private var type_of_document_pdf_or_jpg = "NO"
    /**
     * Sent as the photo field only while the flag above is "YES"; otherwise an empty string is
     * sent.
     */
    var physical_progress_document_pdf_or_jpg_base_64_string = ""
    /**
     * Text coordinates for uploads and saves. They stay "0.0" when no fix has arrived before
     * submitting.
     */
    private var latitude = "0.0"
    private var longitude = "0.0"

    /* Request Code */
    private val MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 5445
    /**
     * Empty until the segmented control is touched, then "Ongoing" (position 0) or "Completed"
     * (any other position). Submit refuses to continue while it is empty.
     */
    private var selected_physical_progess_status = ""

    /**
     * Handles only the request made by getLocation, code 1000. When granted, it starts the
     * resume-time stream and the one-shot stream and reads the last location, filling the fields
     * in the same way getLocation does.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            // Only the first result is checked, which is fine location, because it is listed first
            // in the request array. A grant of coarse location alone therefore takes the denied
            // branch.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCurrentLocationUpdates()
                mFusedLocationClient!!.requestLocationUpdates(
                    locationRequest!!, locationCallback!!, Looper.myLooper()!!
                )
                mFusedLocationClient!!.lastLocation.addOnSuccessListener(this) { location ->
                    if (location != null) {
                        wayLatitude = location.latitude
                        wayLongitude = location.longitude
                        latitude = wayLatitude.toString()
                        longitude = wayLongitude.toString()
                        findViewById<EditText>(R.id.edt_latitude_physical_progress_activity).setText(
                            String.format(
                                "%.6f",
                                wayLatitude
                            )
                        )
                        findViewById<EditText>(R.id.edt_longitude_physical_progress_activity).setText(
                            String.format(
                                "%.6f",
                                wayLongitude
                            )
                        )
                    } else {
                        mFusedLocationClient!!.requestLocationUpdates(
                            locationRequest!!, locationCallback!!, Looper.myLooper()!!
                        )
                    }
                }
            } else {
                // A denial leaves latitude and longitude at "0.0" unless a fix arrives later
                // through another path.
                Toast.makeText(applicationContext, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns a mutable copy of the bitmap with each line of s1 drawn in white, 16 px text near
     * the bottom-left edge, and also writes that copy as a JPEG to imgFileUri's path.
     */
    private fun drawTextToBitmap(context: Context, bitmap: Bitmap, s1: String): Bitmap {
        val bitmap1: Bitmap = try {
            val density = context.resources.displayMetrics.density

            // Get the bitmap's config for setting when drawing text
            val config = if (bitmap.config != null) bitmap.config else Bitmap.Config.ARGB_8888

            // Create a mutable copy of the original bitmap
            bitmap.copy(config, true)
        } catch (e1: Exception) {
            // If the mutable copy cannot be made, the untouched input is returned and nothing is
            // drawn or written.
            Log.d("", "drawTextToBitmap: " + e1.localizedMessage)
            return bitmap
        }
        try {
            // Define a Canvas to draw on the bitmap
            val canvas = Canvas(bitmap1)

            // Set up Paint for text rendering
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.WHITE
            paint.textSize = 16f
            paint.setShadowLayer(1f, 0f, 1f, Color.WHITE)

            // Calculate the starting Y position for drawing text (bottom)
            val rect = Rect()
            val lines = s1.split("\n").toTypedArray()

            // This loop ends with numberOfLines equal to the number of "\n"-separated lines, the
            // same as lines.size.
            var numberOfLines = 0
            for (line in lines) {
                numberOfLines++
            }

            // Measure the text bounds to determine the text height
            paint.getTextBounds(s1, 0, s1.length, rect)

            // Calculate the Y-coordinate for drawing each line of the wrapped text
            var y = bitmap1.height - rect.height() * (numberOfLines + 2)

            // Draw a filled rectangle behind the text bounds
            val rectPaint = Paint()
            rectPaint.color = Color.TRANSPARENT
            canvas.drawRect(
                0f,
                (bitmap1.height - rect.height() * (numberOfLines + 3)).toFloat(),
                bitmap1.width.toFloat(),
                bitmap1.height.toFloat(),
                rectPaint
            )

            // Wrap the text into multiple lines
            val wrappedLines = s1.split("\n").toTypedArray()

            // The first baseline sits at height - h*(n+2), where h is the bounds height of the
            // whole string and n is the line count; each later baseline is one font height
            // (descent minus ascent) lower. For example, with height 1000, h = 12 and 3 lines, the
            // first baseline is at 1000 - 60 = 940.
            for (line in wrappedLines) {
                canvas.drawText(line, 10f, y.toFloat(), paint)
                y += (paint.descent() - paint.ascent()).toInt()
            }

            try {
                // The result is written at JPEG quality 100 over the file at imgFileUri's path. A
                // missing file is only logged, and the returned bitmap still carries the text.
                bitmap1.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    FileOutputStream(imgFileUri!!.path?.let { File(it) })
                )
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        } catch (e2: Exception) {
            Log.d("", "drawTextToBitmap: " + e2.localizedMessage)
        }
        return bitmap1
    }

    /**
     * Saves the bitmap as a quality-100 JPEG in the app-private "Images" directory, which getDir
     * creates if needed. A random UUID name keeps calls from overwriting earlier files. On an
     * IOException the File is still returned, even though it may be empty or missing.
     */
    private fun bitmapToFile(bitmap: Bitmap): File {
        // Get the context wrapper
        val wrapper = ContextWrapper(applicationContext)
        var file = wrapper.getDir("Images", MODE_PRIVATE)

        // Initialize a new file instance to save bitmap object
        file = File(file, "${UUID.randomUUID()}.jpg")
        try {
            // Compress the bitmap and save in jpg format
            val stream: OutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            // The stream is flushed and closed before returning so that the whole JPEG is on disk
            // by the time the caller reads the file.
            stream.flush()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Return the saved file
        return file
    }

    /**
     * Offline fallback for the sarovar list: it rebuilds the spinner from the locally stored
     * sarovars. When a network is available it does nothing, because the online path fills the
     * spinner instead.
     */
    private fun getAllSarovarDetails() {
        val allSarovarDetails: ArrayList<sarovarResItem>
        if (!CommonUtils.isNetworkAvailable(this)) {
            allSarovarDetails = dbHelper!!.allSarovarDetails

            // All ten lists are cleared before refilling, so calling this again does not duplicate
            // entries and the index pairing stays intact.
            name_sarovarNameList.clear()
            id_sarovarNameList.clear()
            state_name_sarovarNameList.clear()
            taluka_name_sarovarNameList.clear()
            village_name_sarovarNameList.clear()
            district_name_sarovarNameList.clear()
            district_code_sarovarNameList.clear()
            state_code_sarovarNameList.clear()
            taluka_code_sarovarNameList.clear()
            village_code_sarovarNameList.clear()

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


            val size = allSarovarDetails.size
            for (i in 0 until size) {
                val encodedBytes = allSarovarDetails[i].name_sarovar
                // Stored names are URL-encoded and are decoded for display. For example,
                // "Lake%20One+East" becomes "Lake One East", since "+" also decodes to a space.
                val decoded_name_sarovar = URLDecoder.decode(encodedBytes, "UTF-8")

                name_sarovarNameList.add(decoded_name_sarovar)
                id_sarovarNameList.add(allSarovarDetails[i].sarovar_id)
                state_name_sarovarNameList.add(allSarovarDetails[i].state_name)
                district_name_sarovarNameList.add(allSarovarDetails[i].district_name)
                taluka_name_sarovarNameList.add(allSarovarDetails[i].taluka_name)
                village_name_sarovarNameList.add(allSarovarDetails[i].village_name)
                state_code_sarovarNameList.add(allSarovarDetails[i].state_code)
                district_code_sarovarNameList.add(allSarovarDetails[i].district_code)
                taluka_code_sarovarNameList.add(allSarovarDetails[i].taluka_code)
                village_code_sarovarNameList.add(allSarovarDetails[i].village_code)
            }

            findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).setSelection(
                0
            )

            // Creating adapter for spinner
            val dataAdapter = ArrayAdapter(
                this, android.R.layout.simple_list_item_1, name_sarovarNameList
            )

            // attaching data adapter to spinner
            findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).adapter =
                dataAdapter
            // Only positions above 0 are acted on, so choosing the placeholder leaves the previous
            // selection fields unchanged.
            findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        view: AdapterView<*>?,
                        view1: View?,
                        i: Int,
                        l: Long
                    ) {
                        // During a selection event, selectedItemPosition equals i, and i is what
                        // indexes the lists.
                        val selected_item_position =
                            findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).selectedItemPosition
                        if (selected_item_position > 0) {
                            selected_sarovar_name = name_sarovarNameList[i]
                            selected_sarovar_id = id_sarovarNameList[i]

                            state_name = state_name_sarovarNameList[i]
                            taluka_name = taluka_name_sarovarNameList[i]
                            village_name = village_name_sarovarNameList[i]
                            district_name = district_name_sarovarNameList[i]

                            district_code = district_code_sarovarNameList[i]
                            state_code = state_code_sarovarNameList[i]
                            taluka_code = taluka_code_sarovarNameList[i]
                            village_code = village_code_sarovarNameList[i]

                            // Shows the id of the chosen sarovar so the user can check the choice
                            // against the name.
                            findViewById<TextView>(R.id.txt_selected_sarovar_id).text =
                                "Sarovar ID :- $selected_sarovar_id"
                            // Offline, the baseline comes from the locally stored progress for
                            // this name and is written into the progress field.
                            getSelectedSarovarPhyscialProgressForOfflineSave(selected_sarovar_name)
                        }
                    }

                    // Nothing is cleared when the selection is lost.
                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }
        }
    }

    /**
     * Reads a whole file and returns it Base64-encoded with Android's DEFAULT flags, which break
     * the output into lines. It returns "" when the file is missing or reading fails.
     */
    fun getBase64FromFile(filePath: File): String {
        try {
            val f = File(filePath.absolutePath)
            val inputStream: InputStream = FileInputStream(f.absolutePath)
            // The file is read in 9999-byte chunks. The encoding stream carries bytes left over
            // between writes, so the chunk size does not need to be a multiple of 3.
            val buffer = ByteArray(9999)
            var bytesRead = 0
            val output = ByteArrayOutputStream()
            val output64: Base64OutputStream =
                Base64OutputStream(output, Base64.DEFAULT)
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output64.write(buffer, 0, bytesRead)
            }
            // Closing the encoder flushes the last partial group and its padding, so it must run
            // before the text is read. For example, a 4-byte file gives 4 characters for the first
            // 3 bytes, then 2 characters plus "==" for the last byte.
            output64.close()
            return output.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    /* API CALL */
    fun get_physical_progress_data_using_sarovar_id(sarovarID: String) {
        // Fetches the server's last recorded progress for a sarovar id and makes it the baseline
        // that submit compares against.
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_1(this, "Please Wait")
            try {
                val sharedPreferences_index =
                    getSharedPreferences(AppConstants.sharedPreferencesName, MODE_PRIVATE)
                val token = sharedPreferences_index.getString("Token", "")
                val gson = GsonBuilder().setLenient().create()
                val call = Retrofit.Builder()
                    .baseUrl(AppBaseURL)
                    .client(CommonUtils.getUnsafeOkHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build().create(
                        ApiInterface::class.java
                    )
                    .get_physical_progress_data_using_sarovar_id(
                        "Bearer $token", sarovarID
                    )
                call?.enqueue(object : Callback<PhysicalProgreesResponse> {
                    @SuppressLint("SetTextI18n")
                    override fun onResponse(
                        call: Call<PhysicalProgreesResponse>,
                        response: Response<PhysicalProgreesResponse>
                    ) {
                        val code = response.code()
                        CommonUtils.sweetAlertProgressDialogClose_1()
                        if (code == 200) {
                            if (response.body()?.status == true) {
                                try {
                                    // A missing value throws at !!, and a non-numeric one throws
                                    // at parseInt. The empty catch then leaves both the baseline
                                    // and the field as they were.
                                    val value = response.body()!!.physical_progress!!
                                    Log.e("value..", value)
                                    physical_progress_value_old = Integer.parseInt(
                                        response.body()!!.physical_progress!!
                                    )
                                    // The earlier value is shown in gray. The text watcher turns
                                    // the text black on the first edit, so gray marks a value that
                                    // came from the server and has not yet been changed.
                                    findViewById<EditText>(R.id.et_physical_progress_district_user).setTextColor(
                                        Color.GRAY
                                    )
                                    findViewById<EditText>(R.id.et_physical_progress_district_user).setText(
                                        "" + value
                                    )
                                } catch (e: Exception) {
                                }
                            }
                            // The server has no earlier progress for this sarovar, so the baseline
                            // drops to 0 and any value from 1 to 100 is accepted.
                            if (response.body()?.status == false) {
                                physical_progress_value_old = 0
                                findViewById<EditText>(R.id.et_physical_progress_district_user).setText(
                                    ""
                                )
                            }
                        } else if (code == 401) {
                            showSessionTimeoutLogoutDialog()
                        } else {
                            Toast.makeText(
                                applicationContext,
                                "The server did not respond,\nplease try again later..!",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<PhysicalProgreesResponse>, t: Throwable) {
                        CommonUtils.sweetAlertProgressDialogClose_1()
                        Toast.makeText(
                            applicationContext,
                            "network failure,\nplease retry.!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
            } catch (e: Exception) {
                Toast.makeText(
                    applicationContext,
                    "The server did not respond,\nplease try again later..!",
                    Toast.LENGTH_LONG
                ).show()
                CommonUtils.sweetAlertProgressDialogClose_1()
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
     * The base URL for every data call, replaced from the version-check reply. The list fetch, the
     * progress fetch, both uploads and the replay all build Retrofit with whatever value it holds
     * at that moment.
     */
    private var AppBaseURL = ""
    /**
     * Startup step when online. It posts the installed version name and the fixed application name
     * to the version service. Only a NoAppUpdateRequire answer leads on to updating AppBaseURL and
     * loading the sarovar list.
     */
    private fun get_updated_url_from_server() {
        if (CommonUtils.isNetworkAvailable(this)) {
            try {
                var application_current_version_baseurl: String? = ""
                val pm: PackageManager = packageManager

                try {
                    val pInfo: PackageInfo = pm.getPackageInfo(
                        packageName, PackageManager.GET_ACTIVITIES
                    )
                    // versionName can be null, and JSONObject.put with a null value removes the
                    // key, so the key is then missing from the request.
                    application_current_version_baseurl = pInfo.versionName
                } catch (e1: PackageManager.NameNotFoundException) {
                    e1.printStackTrace()
                }

                val jsonObject = JSONObject()
                try {
                    jsonObject.put(
                        "application_current_version",
                        application_current_version_baseurl
                    )
                    jsonObject.put("application_name", "AmritSarovar")
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                }

                var body: RequestBody? = null
                try {
                    // Serialising, reparsing and serialising the object again yields the same JSON
                    // text, which is wrapped as a UTF-8 JSON request body.
                    val jsonParams =
                        JSONObject(jsonObject.toString()).toString()
                    body = jsonParams.toRequestBody("application/json; charset=utf-8".toMediaType())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val gson = GsonBuilder().setLenient().create()
                // Uses the fixed constant endpoint because AppBaseURL is only known after this
                // reply arrives.
                val call = Retrofit.Builder()
                    .baseUrl(AppConstants.API_ENDPOINT)
                    .client(CommonUtils.getUnsafeOkHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build().create(
                        ApiInterface::class.java
                    )
                    .versionControlWebservice(body)

                call?.enqueue(object : Callback<VersionControlWebserviceResponseModel> {
                    override fun onResponse(
                        call: Call<VersionControlWebserviceResponseModel>,
                        response: Response<VersionControlWebserviceResponseModel>
                    ) {
                        val code = response.code()
                        if (code == 200) {
                            if (response.body() != null) {
                                // The error_message is compared without regard to case. Any other
                                // message, a null body or a status other than 200 or 401 ends
                                // silently, and the list is not fetched.
                                if (response.body()!!.getResponse().error_message.equals(
                                        "NoAppUpdateRequire", ignoreCase = true
                                    )
                                ) {
                                    // The first data_result entry supplies the URL. An empty
                                    // string keeps the previous AppBaseURL.
                                    if (response.body()!!.getResponse().data_result[0].application_base_url.length > 0) {
                                        AppBaseURL =
                                            response.body()!!.getResponse().data_result[0].application_base_url
                                    }
                                    // The list fetch is chained here so that it always runs after
                                    // AppBaseURL has been taken from this reply.
                                    get_all_sarovar_name_list_using_user_name()
                                }
                            }
                        } else if (code == 401) {
                            showSessionTimeoutLogoutDialog()
                        }
                    }

                    // A failed version check shows nothing and does not request the sarovar list.
                    override fun onFailure(
                        call: Call<VersionControlWebserviceResponseModel>,
                        t: Throwable
                    ) {
                    }
                })
            } catch (e: Exception) {
            }
        } else {
            Toast.makeText(
                applicationContext, "Internet connection not available..!",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Loads the user's sarovars from the server and fills the spinner. Every outcome ends with the
     * spinner on position 0, the placeholder.
     */
    private fun get_all_sarovar_name_list_using_user_name() {
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_1(this, "Please Wait")
            try {
                val sharedPreferences_index =
                    getSharedPreferences(AppConstants.sharedPreferencesName, MODE_PRIVATE)
                val token = sharedPreferences_index.getString("Token", "")
                // The stored user name selects which sarovars the server returns.
                val user_name_index = sharedPreferences_index.getString("user_name", "").toString()
                Log.e("user_nameAppBaseURL", AppBaseURL)
                val gson = GsonBuilder().setLenient().create()
                val call = Retrofit.Builder()
                    .baseUrl(AppBaseURL)
                    .client(CommonUtils.getUnsafeOkHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build().create(
                        ApiInterface::class.java
                    )
                    .get_all_sarovar_name_list_using_user_name(
                        "Bearer $token", user_name_index
                    )
                call?.enqueue(object : Callback<SarovarListResponse> {
                    override fun onResponse(
                        call: Call<SarovarListResponse>,
                        response: Response<SarovarListResponse>
                    ) {
                        val code = response.code()
                        CommonUtils.sweetAlertProgressDialogClose_1()
                        if (code == 200) {
                            if (response.body()?.status == true) {
                                val res = response.body()
                                // This path appends to the lists without clearing them first,
                                // adding the placeholder to all ten so that they stay aligned with
                                // the entries that follow.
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

                                val pattern = Pattern.compile("^[a-zA-Za-z0-9\\s]+$")
                                val size_sarovar = res!!.data!!.size
                                // Each entry adds one element to every list, in the same order as
                                // the placeholder, so for n entries each list ends up holding n +
                                // 1 items.
                                for (i in 0 until size_sarovar) {
                                    val encodedBytes = res.data!![i].name_sarovar
                                    val decoded_name_sarovar = URLDecoder.decode(encodedBytes, "UTF-8")


                                    name_sarovarNameList.add(decoded_name_sarovar)
                                    id_sarovarNameList.add(res.data!![i].sarovar_id)
                                    state_name_sarovarNameList.add(res.data!![i].state_name)
                                    district_name_sarovarNameList.add(res.data!![i].district_name)
                                    taluka_name_sarovarNameList.add(res.data!![i].taluka_name)
                                    village_name_sarovarNameList.add(res.data!![i].village_name)
                                    state_code_sarovarNameList.add(res.data!![i].state_code)
                                    district_code_sarovarNameList.add(res.data!![i].district_code)
                                    taluka_code_sarovarNameList.add(res.data!![i].taluka_code)
                                    village_code_sarovarNameList.add(res.data!![i].village_code)
                                }
                                if (name_sarovarNameList.isNotEmpty()) {
                                    findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).adapter =
                                        ArrayAdapter(
                                            this@PhysicalProgressDistrictUserActivity,
                                            android.R.layout.simple_list_item_1,
                                            name_sarovarNameList
                                        )
                                    Log.e(
                                        "size_sarovar..", name_sarovarNameList.size
                                            .toString()
                                    )
                                    findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).setSelection(
                                        0
                                    )
                                    // Selection handling on this path is passed to
                                    // PhysicalProgressSarovarItemSelectedListener, which receives
                                    // this activity.
                                    findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).onItemSelectedListener =
                                        PhysicalProgressSarovarItemSelectedListener(this@PhysicalProgressDistrictUserActivity)
                                }
                                // Returns here, so the setSelection(0) at the end of onResponse
                                // runs only for the other branches.
                                return
                            }
                            // Reached when the status is neither true nor false, for example when
                            // there is no body. The screen is left unchanged.
                            if (response.body()?.status != false) {
                                return
                            }
                            // The server answered that the user has no sarovars. Only the name
                            // list gets a placeholder, which is enough for the spinner to show a
                            // single prompt row.
                            Toast.makeText(
                                applicationContext,
                                "You have not added any Sarovar Yet...!,\nplease try again later..!",
                                Toast.LENGTH_LONG
                            ).show()
                            name_sarovarNameList.add("Please Select Name Of Sarovar")

                            // Creating adapter for spinner
                            val dataAdapter = ArrayAdapter(
                                this@PhysicalProgressDistrictUserActivity,
                                android.R.layout.simple_list_item_1,
                                name_sarovarNameList
                            )
                            findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).adapter =
                                dataAdapter
                        } else if (code == 401) {
                            // After offering logout, it returns without touching the spinner.
                            showSessionTimeoutLogoutDialog()
                            return
                        } else if (code != 404 && code != 500 && code != 503 && code != 504) {
                            name_sarovarNameList.add("Please Select Name Of Sarovar")

                            // Creating adapter for spinner
                            val dataAdapter = ArrayAdapter(
                                this@PhysicalProgressDistrictUserActivity,
                                android.R.layout.simple_list_item_1,
                                name_sarovarNameList
                            )
                            findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).adapter =
                                dataAdapter
                            findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).setSelection(
                                0
                            )
                            Toast.makeText(
                                applicationContext,
                                "The server did not respond,\nplease try again later..!",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        } else {
                            // 404, 500, 503 and 504 land here: a retry message, and a spinner
                            // showing only the prompt.
                            Toast.makeText(
                                applicationContext,
                                "The server did not respond,\nplease try again later..!",
                                Toast.LENGTH_LONG
                            ).show()
                            name_sarovarNameList.add("Please Select Name Of Sarovar")

                            // Creating adapter for spinner
                            val dataAdapter = ArrayAdapter(
                                this@PhysicalProgressDistrictUserActivity,
                                android.R.layout.simple_list_item_1,
                                name_sarovarNameList
                            )
                            findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).adapter =
                                dataAdapter
                        }
                        // Puts the spinner back on the placeholder for every branch that reaches
                        // this point.
                        findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).setSelection(
                            0
                        )
                    }

                    // Transport failure: the spinner is still given an adapter so that the prompt
                    // row appears.
                    override fun onFailure(call: Call<SarovarListResponse>, t: Throwable) {
                        CommonUtils.sweetAlertProgressDialogClose_1()
                        Toast.makeText(
                            applicationContext,
                            "network failure,\nplease retry.!",
                            Toast.LENGTH_LONG
                        ).show()
                        name_sarovarNameList.add("Please Select Name Of Sarovar")

                        // Creating adapter for spinner
                        val dataAdapter = ArrayAdapter(
                            this@PhysicalProgressDistrictUserActivity,
                            android.R.layout.simple_list_item_1,
                            name_sarovarNameList
                        )
                        findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).adapter =
                            dataAdapter
                        findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).setSelection(
                            0
                        )
                    }
                })
            } catch (e: Exception) {
                // A failure while building the request falls back to a spinner holding only the
                // prompt, just like a network failure.
                Toast.makeText(
                    applicationContext,
                    "The server did not respond,\nplease try again later..!",
                    Toast.LENGTH_LONG
                ).show()
                CommonUtils.sweetAlertProgressDialogClose_1()
                name_sarovarNameList.add("Please Select Name Of Sarovar")

                // Creating adapter for spinner
                val dataAdapter = ArrayAdapter(
                    this@PhysicalProgressDistrictUserActivity,
                    android.R.layout.simple_list_item_1,
                    name_sarovarNameList
                )
                findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).adapter =
                    dataAdapter
                findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).setSelection(
                    0
                )
            }
        } else {
            // The network can drop between onCreate's check and this call, and this branch covers
            // that gap with a prompt-only spinner.
            name_sarovarNameList.add("Please Select Name Of Sarovar")

            // Creating adapter for spinner
            val dataAdapter = ArrayAdapter(
                this@PhysicalProgressDistrictUserActivity,
                android.R.layout.simple_list_item_1,
                name_sarovarNameList
            )
            findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).adapter =
                dataAdapter
            findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).setSelection(
                0
            )
            Toast.makeText(
                applicationContext, "Internet connection not available..!",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /* Region Keyboard Hide Code */
    private fun hideKeyBoard() {
        // currentFocus is null when no view has focus, which makes !! throw. The empty catch turns
        // that case into no action.
        try {
            val imm = this@PhysicalProgressDistrictUserActivity.getSystemService(
                INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * Wires every control and then starts loading data and the location. It is called once from
     * onCreate, after the layout is set and dbHelper exists, because the listeners look up views
     * by id and the offline path needs the database.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        edtColonyNameSpinner = findViewById(R.id.edt_colony_name_spinner)

        // Opens the list dialog with the current name list, including the placeholder at index 0.
        edtColonyNameSpinner.setOnClickListener {
            createDialogToshowColonyList(
                name_sarovarNameList
            )
        }
        var versionName: String? = ""
        val pInfo: PackageInfo?
        try {
            // Shows the installed version name. If the package cannot be found, the label keeps
            // its layout text.
            pInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            versionName = pInfo?.versionName
            findViewById<TextView>(R.id.txCurrentAppVersionName).text =
                "AppVersion : $versionName"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Position 0 means Ongoing: the percentage field is shown and refilled from the baseline.
        // Any other position means Completed: the field is hidden and the upload sends 100.
        findViewById<SegmentedButtonGroup>(R.id.sg_physical_progress_status).setOnPositionChangedListener { position ->
            if (position == 0) {
                findViewById<LinearLayout>(R.id.llPhysicalProgress).visibility =
                    View.VISIBLE
                selected_physical_progess_status = "Ongoing"
                try {
                    // A baseline of 0 means no earlier value is known, so the field is left empty
                    // rather than showing 0, which the watcher would reject anyway.
                    if (physical_progress_value_old == 0) {
                        findViewById<EditText>(R.id.et_physical_progress_district_user).setText(
                            ""
                        )
                    } else {
                        findViewById<EditText>(R.id.et_physical_progress_district_user).setText(
                            physical_progress_value_old.toString()
                        )
                    }
                } catch (e: Exception) {
                }
            } else {
                findViewById<LinearLayout>(R.id.llPhysicalProgress).visibility =
                    View.GONE
                selected_physical_progess_status = "Completed"
            }
        }
        // Checks the percentage as it is typed and keeps it between 1 and 100. Out-of-range text
        // is cleared at once with a toast.
        findViewById<EditText>(R.id.et_physical_progress_district_user).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    try {
                        val entered_length =
                            findViewById<EditText>(R.id.et_physical_progress_district_user).text.toString().length
                        // Three characters is the longest valid entry ("100"), so the keyboard is
                        // hidden once that length is reached.
                        if (entered_length == 3) {
                            hideKeyBoard()
                        }
                        findViewById<EditText>(R.id.et_physical_progress_district_user).setTextColor(
                            Color.BLACK
                        )
                        // Empty or non-numeric text makes parseInt throw, and the empty catch
                        // ignores it. Clearing the field calls this method again with "", and that
                        // call ends in the same way.
                        val entered_value = Integer.parseInt(
                            findViewById<EditText>(R.id.et_physical_progress_district_user).text.toString()
                        )
                        // Values below 1 are rejected. For example, typing "0" clears the field
                        // and shows the toast.
                        if (entered_value == 0 || entered_value < 1) {
                            findViewById<EditText>(R.id.et_physical_progress_district_user).setText(
                                ""
                            )
                            Toast.makeText(
                                applicationContext,
                                "Enter Valid  Physical Progress Percentage Value",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // Values above 100 are rejected. For example, typing "150" passes at "1"
                        // and "15", then is cleared at "150".
                        if (entered_value > 100) {
                            findViewById<EditText>(R.id.et_physical_progress_district_user).setText(
                                ""
                            )
                            Toast.makeText(
                                applicationContext,
                                "Enter Valid  Physical Progress Percentage Value",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })


        /* Syn Offline Record */
        findViewById<ImageView>(R.id.img_sync_data_upload).setOnClickListener {
            // Sync replays every locally saved row, and only when a network is available.
            if (CommonUtils.isNetworkAvailable(this@PhysicalProgressDistrictUserActivity)) {
                savedRecords = dbHelper!!.allSaveRecord
                if (savedRecords!!.size != 0) {
                    val size_list = savedRecords!!.size
                    // All uploads are queued at once without waiting for earlier ones. Each
                    // success deletes its own row by column id, so rows the server refuses or that
                    // fail stay stored for the next tap.
                    for (i in 0 until size_list) {
                        val name_OF_SAROVAR: String = savedRecords!![i].namE_OF_SAROVAR
                        val sarovar_ID: String = savedRecords!![i].sarovaR_ID
                        val physical_PROGRESS: String = savedRecords!![i].physicaL_PROGRESS
                        val no_OF_EMPLOYMENT: String = savedRecords!![i].nO_OF_EMPLOYMENT
                        val cost_UPTO_NOW: String = savedRecords!![i].cosT_UPTO_NOW
                        val latitude: String = savedRecords!![i].latitude
                        val longitude: String = savedRecords!![i].longitude
                        val physical_PROGRESS_PHOTO: String =
                            savedRecords!![i].physicaL_PROGRESS_PHOTO
                        val username: String = savedRecords!![i].username
                        val project_STATUS: String = savedRecords!![i].projecT_STATUS
                        val state_NAME: String = savedRecords!![i].statE_NAME
                        val district_NAME: String = savedRecords!![i].districT_NAME
                        val sub_DISTRICT_NAME: String = savedRecords!![i].suB_DISTRICT_NAME
                        val village_NAME: String = savedRecords!![i].villagE_NAME
                        val state_CODE: String = savedRecords!![i].statE_CODE
                        val district_CODE: String = savedRecords!![i].districT_CODE
                        val sub_DISTRICT_CODE: String = savedRecords!![i].suB_DISTRICT_CODE
                        val village_CODE: String = savedRecords!![i].villagE_CODE
                        val foundation_STONE_LAID_BY: String =
                            savedRecords!![i].foundatioN_STONE_LAID_BY
                        val foundation_STONE_LAID_BY_NAME: String =
                            savedRecords!![i].foundatioN_STONE_LAID_BY_NAME
                        val foundation_STONE_LAID_by_REMARK: String =
                            savedRecords!![i].foundatioN_STONE_LAID_by_REMARK
                        val foundation_STONE_USER_GROUP_NAME: String =
                            savedRecords!![i].foundatioN_STONE_USER_GROUP_NAME
                        val foundation_STONE_USER_GROUP_PURPOSE: String =
                            savedRecords!![i].foundatioN_STONE_USER_GROUP_PURPOSE
                        val surplus_SOIL_FOR: String = savedRecords!![i].surpluS_SOIL_FOR
                        val category_OF_THE_DIGNITARY: String =
                            savedRecords!![i].categorY_OF_THE_DIGNITARY
                        val name_OF_THE_DIGNITARY: String =
                            savedRecords!![i].namE_OF_THE_DIGNITARY
                        // The row's column id goes with the data so that a successful reply can
                        // delete exactly that stored row.
                        AmrutSarovarPhysicalProgreesSubmitDataOffline(
                            name_OF_SAROVAR,
                            sarovar_ID,
                            physical_PROGRESS,
                            no_OF_EMPLOYMENT,
                            cost_UPTO_NOW,
                            latitude,
                            longitude,
                            physical_PROGRESS_PHOTO,
                            username,
                            project_STATUS,
                            state_NAME,
                            district_NAME,
                            sub_DISTRICT_NAME,
                            village_NAME,
                            state_CODE,
                            district_CODE,
                            sub_DISTRICT_CODE,
                            village_CODE,
                            foundation_STONE_LAID_BY,
                            foundation_STONE_LAID_BY_NAME,
                            foundation_STONE_LAID_by_REMARK,
                            foundation_STONE_USER_GROUP_NAME,
                            foundation_STONE_USER_GROUP_PURPOSE,
                            surplus_SOIL_FOR,
                            category_OF_THE_DIGNITARY,
                            name_OF_THE_DIGNITARY,
                            savedRecords!![i].columN_ID
                        )
                    }
                } else {
                    // An empty local table is reported as everything already uploaded.
                    Toast.makeText(
                        applicationContext,
                        "All Record Uploaded..!",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                Toast.makeText(
                    applicationContext,
                    "Internet connection not available..!",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // Opens a date picker on today. The chosen day is written to the field as dd-MM-yyyy.
        findViewById<EditText>(R.id.et_date).setOnClickListener {
            val c = Calendar.getInstance()
            val date =
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    c[Calendar.YEAR] = year
                    // Calendar months are 0-based, so a picked monthOfYear of 2 is stored as month
                    // 2 and formatted as "03".
                    c[Calendar.MONTH] = monthOfYear
                    c[Calendar.DAY_OF_MONTH] = dayOfMonth
                    val myFormat = "dd-MM-yyyy"
                    val sdf = SimpleDateFormat(myFormat, Locale.US)
                    findViewById<EditText>(R.id.et_date).setText(sdf.format(c.time))
                }
            val datePickerDialog = DatePickerDialog(
                this@PhysicalProgressDistrictUserActivity, date, c[Calendar.YEAR],
                c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]
            )
            // The latest selectable day is today, so future dates cannot be picked.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }
        // Checks the selection and status, then sends the entry online through the version check
        // or asks to save it offline. Checks that fail only show a toast and do not stop the later
        // branches from being evaluated.
        findViewById<TextView>(R.id.txt_submit_physical_progress_district_user_activity).setOnClickListener {
            val name_of_sarovar_position =
                findViewById<SearchableSpinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser).selectedItemPosition
            // Position 0 is the placeholder, so no sarovar has been chosen.
            if (name_of_sarovar_position == 0) {
                Toast.makeText(
                    applicationContext,
                    "Please Select Name of Sarovar!",
                    Toast.LENGTH_LONG
                ).show()
            }
            // No status has been chosen yet, so neither of the branches below matches and nothing
            // is sent.
            if (selected_physical_progess_status.isEmpty()) {
                Toast.makeText(
                    applicationContext,
                    "Please Select Project Status!",
                    Toast.LENGTH_LONG
                ).show()
            }
            // Ongoing needs both a real sarovar and a non-empty percentage before the baseline
            // check.
            if (selected_physical_progess_status == "Ongoing" && name_of_sarovar_position != 0) {
                if (findViewById<EditText>(R.id.et_physical_progress_district_user).text.length == 0) {
                    Toast.makeText(
                        applicationContext,
                        "Enter Name Physical Progress Data ..!",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    val isNetworkAvailable =
                        CommonUtils.isNetworkAvailable(this@PhysicalProgressDistrictUserActivity)
                    // If the text cannot be parsed, the empty catch ends the submit with no
                    // message.
                    try {
                        if (isNetworkAvailable) {
                            // The new value may not fall below the baseline. For example, with a
                            // baseline of 40, entering 35 clears the field and shows a warning,
                            // while entering 40 or more continues.
                            val entered_value = Integer.parseInt(
                                findViewById<EditText>(R.id.et_physical_progress_district_user).text.toString()
                            )
                            if (entered_value < physical_progress_value_old) {
                                val showMessage =
                                    "Enter Valid Physical Progress Percentage Value.\n Your Entered value is $entered_value\n.Previous Value for this sarovar is:-$physical_progress_value_old"
                                findViewById<EditText>(R.id.et_physical_progress_district_user).setText(
                                    ""
                                )
                                showValidationWarningDialog(showMessage)
                            } else {
                                // Online, every Ongoing submit repeats the version check, which
                                // uploads only when the service answers NoAppUpdateRequire.
                                checkLatestVersionUsed()
                            }
                        } else {
                            val entered_value = Integer.parseInt(
                                findViewById<EditText>(R.id.et_physical_progress_district_user).text.toString()
                            )
                            if (entered_value < physical_progress_value_old) {
                                val showMessage =
                                    "Enter Valid Physical Progress Percentage Value.\n Your Entered value is $entered_value\n.Previous Value for this sarovar is:-$physical_progress_value_old"
                                findViewById<EditText>(R.id.et_physical_progress_district_user).setText(
                                    ""
                                )
                                showValidationWarningDialog(showMessage)
                            } else {
                                // Offline, the same baseline rule applies, and the entry is stored
                                // locally only after the user answers YES.
                                showConfirmationDialog(
                                    "Confirmation Required",
                                    "Are you sure you want to Save this Record?", true
                                )
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            } else if (selected_physical_progess_status == "Completed") {
                // Completed skips the percentage and baseline checks; only a chosen sarovar is
                // needed.
                if (name_of_sarovar_position == 0) {
                    Toast.makeText(
                        applicationContext,
                        "Please Select Name of Sarovar!",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // The version check shows a toast when offline, so Completed entries never
                    // reach the offline save.
                    checkLatestVersionUsed()
                }
            }
        }
        // The photo is taken with the camera only. The result comes back through
        // startForGalleryCameraImageOne.
        findViewById<TextView>(R.id.txt_upload_photo_or_document_physical_progress_activity).setOnClickListener { pickCameraOnly() }
        // Startup branch: online goes through the version check and the server list, offline reads
        // the local list.
        if (CommonUtils.isNetworkAvailable(this@PhysicalProgressDistrictUserActivity)) {
            get_updated_url_from_server()
        } else {
            getAllSarovarDetails()
        }
        // Updates currentLocation from the resume-time stream. It must exist before onResume calls
        // startCurrentLocationUpdates, which uses it with !!.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                currentLocation = locationResult.lastLocation
            }
        }
        // Both the client and the request are created here, before getLocation or the permission
        // result use them with !!.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationRequest = LocationRequest.create()
        locationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        // Updates at most every 10 s, or every 5 s when fixes are available sooner.
        locationRequest!!.setInterval((10 * 1000).toLong()) // 10 seconds, in milliseconds
        locationRequest!!.setFastestInterval((5 * 1000).toLong()) // 5 seconds, in milliseconds
        // Asks GpsUtils to turn GPS on and records the reported state in isGPS.
        GpsUtils(this).turnGPSOn(object : GpsUtils.onGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                isGPS = isGPSEnable
            }
        })
        // Takes each non-null fix from the one-shot request, stores it as text coordinates and
        // unregisters itself, so after the first usable fix no further updates arrive through it.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    if (location != null) {
                        wayLatitude = location.latitude
                        wayLongitude = location.longitude
                        latitude = wayLatitude.toString()
                        longitude = wayLongitude.toString()
                        if (mFusedLocationClient != null) {
                            mFusedLocationClient!!.removeLocationUpdates(locationCallback!!)
                        }
                    }
                }
            }
        }
        // getLocation runs only when isGPS is already true at this point; otherwise the user is
        // told to turn on GPS and the request is made again.
        if (!isGPS) {
            Toast.makeText(
                applicationContext, "Please turn on GPS", Toast.LENGTH_SHORT
            ).show()
            GpsUtils(this).turnGPSOn(object : GpsUtils.onGpsListener {
                override fun gpsStatus(isGPSEnable: Boolean) {
                    // turn on GPS
                    isGPS = isGPSEnable
                }
            })
        } else {
            getLocation()
        }
    }

    /**
     * Registered as a field initialiser so that the launcher exists before the activity starts,
     * which registerForActivityResult requires.
     */
    private val startForGalleryCameraImageOne = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val resultCode = result.resultCode
        val data = result.data

        when (resultCode) {
            // RESULT_OK carries the image Uri. It is handed to showGalleryImageOne in a
            // main-thread coroutine whose exceptions go to PhysicalProgressErrorHandler.
            Activity.RESULT_OK -> {
                //Image Uri will not be null for RESULT_OK
                val fileUri = data?.data!!
                // Handle the captured image on the main thread
                GlobalScope.launch(Dispatchers.Main + PhysicalProgressErrorHandler(this@PhysicalProgressDistrictUserActivity)) {
                    showGalleryImageOne(fileUri)
                }
            }

            // ImagePicker reports its own errors with a separate result code, and its message is
            // shown.
            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(
                    applicationContext, ImagePicker.getError(data), Toast.LENGTH_SHORT
                )
                    .show()
            }

            else -> {
                // Any other code, such as the user backing out of the camera, counts as cancelled.
                Toast.makeText(applicationContext, "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reads the EXIF orientation of the image at the Uri and returns the bitmap turned upright for
     * 90, 180 or 270 degrees. Other orientations return the input unchanged.
     */
    private fun rotateImageIfRequired(context: Context, img: Bitmap, uri: Uri): Bitmap {
        val input: InputStream? = context.contentResolver.openInputStream(uri)

        val ei: ExifInterface
        // Above Android M, the EXIF data is read from the content stream; on older versions it is
        // read from the Uri's path.
        ei = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) ExifInterface(input!!) else ExifInterface(uri.path!!)
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270)
            else -> img
        }
    }

    /**
     * Returns a new bitmap rotated by the given degrees and recycles the input. Callers must use
     * only the returned bitmap afterwards.
     */
    private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        img.recycle()
        return rotatedImg
    }

    /**
     * Starts the camera through ImagePicker with a limit of about 1024 KB and 1920x1080. The built
     * intent goes to startForGalleryCameraImageOne.
     */
    fun pickCameraOnly() {
        ImagePicker.with(this@PhysicalProgressDistrictUserActivity)
            .cameraOnly()//Camera mode
            .compress(1024)            //Final image size will be less than 1 MB(Optional)
            .maxResultSize(
                1920,
                1080
            )    //Final image resolution will be less than 1920 x 1080(Optional)

            .createIntent { intent ->
                startForGalleryCameraImageOne.launch(intent)
            }
    }

    @SuppressLint("MissingPermission")
    private fun startCurrentLocationUpdates() {
        // Follows the location every 3 s while the screen is resumed. Each fix is stored in
        // currentLocation through mLocationCallback.
        val request = LocationRequest.create()
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        request.setInterval((3 * 1000).toLong()) // 3 seconds, in milliseconds
        // Without fine or coarse permission on Android M and later, it asks for fine location
        // under code 5445 and returns without starting updates.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
            return
        } else {
            // fusedLocationProviderClient is assigned in onResume just before this call.
            fusedLocationProviderClient!!.requestLocationUpdates(
                request, mLocationCallback!!, Looper.myLooper()!!
            )
        }
    }

    /**
     * Returns true only for SUCCESS. For errors the user can resolve, a toast also asks them to
     * install Play services.
     */
    private fun isGooglePlayServicesAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                Toast.makeText(
                    applicationContext, "Please Install google play services to use this application",
                    Toast.LENGTH_LONG
                ).show()
            }
            return false
        }
        return true
    }

    /**
     * Removes every stored preference, including the token and the user name, and opens the login
     * screen.
     */
    private fun logoutUser() {
        val editor =
            getSharedPreferences(AppConstants.sharedPreferencesName, MODE_PRIVATE).edit()
        editor.clear()
        editor.apply()
        val intent = Intent(this@PhysicalProgressDistrictUserActivity, LoginActivity::class.java)
        // CLEAR_TOP with NEW_TASK starts login, and finish then closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Checks, just before an upload, whether this build may still submit. NoAppUpdateRequire
     * refreshes AppBaseURL and uploads; AppUpdateRequire and ApplicationNotFound show the same
     * install prompt.
     */
    fun checkLatestVersionUsed() {
        if (CommonUtils.isNetworkAvailable(this@PhysicalProgressDistrictUserActivity)) {
            // This uses the _3 progress dialog, and every exit from the request closes it with the
            // matching _3 call.
            CommonUtils.sweetAlertProgressDialogOpen_3(
                this,
                "Please Wait"
            )
            try {
                var application_current_version_mobile: String? = ""
                val pm: PackageManager = packageManager

                try {
                    val pInfo: PackageInfo = pm.getPackageInfo(
                        packageName, PackageManager.GET_ACTIVITIES
                    )
                    application_current_version_mobile = pInfo.versionName
                } catch (e1: PackageManager.NameNotFoundException) {
                    e1.printStackTrace()
                }

                val jsonObject = JSONObject()
                try {
                    jsonObject.put(
                        "application_current_version",
                        application_current_version_mobile
                    )
                    jsonObject.put("application_name", "AmritSarovar")
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                }

                var body: RequestBody? = null
                try {
                    val jsonParams = JSONObject(jsonObject.toString()).toString()
                    body = jsonParams.toRequestBody("application/json; charset=utf-8".toMediaType())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val gson = GsonBuilder().setLenient().create()
                // This check goes to API_ENDPOINT_SERVICE, a separate constant from the one used
                // by the startup check.
                val call = Retrofit.Builder()
                    .baseUrl(AppConstants.API_ENDPOINT_SERVICE)
                    .client(CommonUtils.getUnsafeOkHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build().create(
                        ApiInterface::class.java
                    )
                    .versionControlWebservice(body)
                call?.enqueue(object : Callback<VersionControlWebserviceResponseModel> {
                    override fun onResponse(
                        call: Call<VersionControlWebserviceResponseModel>,
                        response: Response<VersionControlWebserviceResponseModel>
                    ) {
                        val code = response.code()
                        CommonUtils.sweetAlertProgressDialogClose_3()
                        if (code == 200) {
                            if (response.body() != null) {
                                if (response.body()!!.getResponse().error_message.equals(
                                        "NoAppUpdateRequire", ignoreCase = true
                                    )
                                ) {
                                    if (response.body()!!.getResponse().data_result[0].application_base_url.length > 0) {
                                        AppBaseURL =
                                            response.body()!!.getResponse().data_result[0].application_base_url
                                    }
                                    // The upload is started only here, after the base URL from
                                    // this reply has been stored.
                                    amrut_sarovar_physical_progress_data_upload()
                                } else if (response.body()!!.getResponse().error_message.equals(
                                        "AppUpdateRequire", ignoreCase = true
                                    )
                                ) {
                                    // The user is told to install the latest build, and nothing is
                                    // uploaded.
                                    val alertDialog = SweetAlertDialog(
                                        this@PhysicalProgressDistrictUserActivity,
                                        SweetAlertDialog.ERROR_TYPE
                                    )
                                    alertDialog.setTitleText("Kindly Install Latest APK..!")
                                    alertDialog.setCancelable(true)
                                    alertDialog.setCanceledOnTouchOutside(true)
                                    alertDialog.setConfirmText("Okay")
                                    alertDialog.setConfirmClickListener { sweetAlertDialog -> sweetAlertDialog.cancel() }
                                    alertDialog.show()
                                } else if (response.body()!!.getResponse().error_message.equals(
                                        "ApplicationNotFound", ignoreCase = true
                                    )
                                ) {
                                    // An unknown application name gets the same prompt, and
                                    // nothing is uploaded.
                                    val alertDialog = SweetAlertDialog(
                                        this@PhysicalProgressDistrictUserActivity,
                                        SweetAlertDialog.ERROR_TYPE
                                    )
                                    alertDialog.setTitleText("Kindly Install Latest APK..!")
                                    alertDialog.setCancelable(true)
                                    alertDialog.setCanceledOnTouchOutside(true)
                                    alertDialog.setConfirmText("Okay")
                                    alertDialog.setConfirmClickListener { sweetAlertDialog -> sweetAlertDialog.cancel() }
                                    alertDialog.show()
                                }
                            }
                        } else if (code == 401) {
                            showSessionTimeoutLogoutDialog()
                        } else {
                            Toast.makeText(
                                applicationContext,
                                "The server did not respond,\nplease try again later..!",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    // Network failure closes the dialog and asks the user to retry.
                    override fun onFailure(
                        call: Call<VersionControlWebserviceResponseModel>,
                        t: Throwable
                    ) {
                        CommonUtils.sweetAlertProgressDialogClose_3()
                        Toast.makeText(
                            applicationContext, "network failure,\nplease retry.!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
            } catch (e: Exception) {
                // A failure while building the request only closes the dialog, with no message.
                CommonUtils.sweetAlertProgressDialogClose_3()
            }
        } else {
            Toast.makeText(
                applicationContext, "Internet connection not available..!",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /* Physical Progress Data Insert Offline */
    fun saveDataPhysicalProgressData() {
        // Stores the current form as one local row for a later sync. It is reached only from the
        // offline Ongoing confirmation. Fields that are not set here, such as employment and cost,
        // keep whatever defaults PhysicalProgressInsertModel gives them.
        val save_physical_progress_data_model = PhysicalProgressInsertModel()

        /* Save Sarovar Name */
        val save_name_OF_SAROVAR =
            if (TextUtils.isEmpty(selected_sarovar_name)) "" else selected_sarovar_name
        save_physical_progress_data_model.namE_OF_SAROVAR = save_name_OF_SAROVAR

        /* Save Sarovar ID */
        val save_sarovar_id =
            if (TextUtils.isEmpty(selected_sarovar_id)) "" else selected_sarovar_id
        save_physical_progress_data_model.sarovaR_ID = save_sarovar_id

        /* Get Sarovar State Name */
        val save_state_name =
            if (TextUtils.isEmpty(state_name)) "" else state_name
        save_physical_progress_data_model.statE_NAME = save_state_name

        /* Get Sarovar State Code */
        val save_state_code =
            if (TextUtils.isEmpty(state_code)) "" else state_code
        save_physical_progress_data_model.statE_CODE = save_state_code

        /* Get Sarovar District Name */
        val save_district_name =
            if (TextUtils.isEmpty(district_name)) "" else district_name
        save_physical_progress_data_model.districT_NAME = save_district_name

        /* Get Sarovar District Code */
        val save_district_code =
            if (TextUtils.isEmpty(district_code)) "" else district_code
        save_physical_progress_data_model.districT_CODE = save_district_code

        /* Get Sarovar Taluka Name */
        val save_taluka_name =
            if (TextUtils.isEmpty(taluka_name)) "" else taluka_name
        save_physical_progress_data_model.suB_DISTRICT_NAME = save_taluka_name

        /* Get Sarovar Taluka Code */
        val save_taluka_code =
            if (TextUtils.isEmpty(taluka_code)) "" else taluka_code
        save_physical_progress_data_model.suB_DISTRICT_CODE = save_taluka_code

        /* Get Sarovar Village Name */
        val save_village_name =
            if (TextUtils.isEmpty(village_name)) "" else village_name
        save_physical_progress_data_model.villagE_NAME = save_village_name

        /* Get Sarovar Village Code */
        val save_village_code =
            if (TextUtils.isEmpty(village_code)) "" else village_code
        save_physical_progress_data_model.villagE_CODE = save_village_code

        /* 4. Physical Progress in (%) [Required] */
        if (!TextUtils.isEmpty(
                findViewById<EditText>(R.id.et_physical_progress_district_user).text.toString()
            )
        ) {
            // Progress is stored as trimmed text. With an empty field the model's physical
            // progress is left unset.
            val save_physical_progress_phy = if (TextUtils.isEmpty(
                    findViewById<EditText>(R.id.et_physical_progress_district_user).text.toString())
            ) "" else findViewById<EditText>(R.id.et_physical_progress_district_user).text.toString()
                .trim { it <= ' ' }
            save_physical_progress_data_model.physicaL_PROGRESS = save_physical_progress_phy
        }
        // Status is stored only when one is chosen.
        if (!TextUtils.isEmpty(selected_physical_progess_status)) {
            val save_project_status =
                if (TextUtils.isEmpty(selected_physical_progess_status)) "" else selected_physical_progess_status
            save_physical_progress_data_model.projecT_STATUS = save_project_status
        }
        // The user name from preferences is stored with the row, and the replay later sends it as
        // the username field.
        val sharedPreferences_index =
            getSharedPreferences(AppConstants.sharedPreferencesName, Context.MODE_PRIVATE)!!
        val save_username = sharedPreferences_index.getString("user_name", "").toString().trim()
        save_physical_progress_data_model.username = save_username
        // Coordinates are stored as text, including the default "0.0" when no fix has arrived.
        if (!TextUtils.isEmpty(latitude)) {
            val save_latitude = if (TextUtils.isEmpty(latitude)) "" else latitude
            save_physical_progress_data_model.latitude = save_latitude
        }
        if (!TextUtils.isEmpty(longitude)) {
            val save_longitude = if (TextUtils.isEmpty(longitude)) "" else longitude
            save_physical_progress_data_model.longitude = save_longitude
        }
        // The photo string is stored only when the preview was confirmed.
        save_physical_progress_data_model.physicaL_PROGRESS_PHOTO =
            if (type_of_document_pdf_or_jpg == "YES") physical_progress_document_pdf_or_jpg_base_64_string else ""
        // On a successful insert the user returns to the dashboard and this screen finishes. On
        // failure the form stays filled.
        val isRecordInserted =
            dbHelper!!.insertPhysicalProgressData(save_physical_progress_data_model, false)
        if (isRecordInserted) {
            Toast.makeText(
                applicationContext,
                "Your Record has been Saved successfully.",
                Toast.LENGTH_LONG
            ).show()
            startActivity(
                Intent(
                    this@PhysicalProgressDistrictUserActivity,
                    DistrictUserDashboardActivity::class.java
                )
            )
            finish()
        } else Toast.makeText(
            applicationContext,
            "Error while Inserting Record.",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Shows a YES/NO dialog. YES runs the offline save only when isYesNo is true; NO just closes
     * the dialog.
     */
    private fun showConfirmationDialog(title: String, message: String, isYesNo: Boolean) {
        val builder = AlertDialog.Builder(this, R.style.CustomDialogTheme)
        builder.setTitle(title)
        // The dialog cannot be dismissed by Back or by an outside tap, so the user has to choose a
        // button.
        builder.setCancelable(false)
        builder.setMessage(message)
        builder.setPositiveButton("YES") { dialog, which ->
            dialog.dismiss()
            if (isYesNo) {
                saveDataPhysicalProgressData()
            }
        }
        builder.setNegativeButton("NO") { dialog, which -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }

    /* Region Checking Play Services Available Or Not */
    protected override fun onResume() {
        // Each resume gets a new client and restarts the 3 s stream. onStop removes it again.
        super.onResume()
        if (isGooglePlayServicesAvailable()) {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
            startCurrentLocationUpdates()
        }
    }

    /**
     * Unregisters the one-shot callback and drops the resume-time client.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationCallback?.let { mFusedLocationClient?.removeLocationUpdates(it) }
        fusedLocationProviderClient = null
    }

    /**
     * Stops the resume-time stream while the screen is not visible. It relies on
     * mLocationCallback, which initView created.
     */
    protected override fun onStop() {
        super.onStop()
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback!!)
        }
    }

    /**
     * Back always goes to the dashboard with the task cleared, rather than to whatever screen
     * opened this one.
     */
    override fun onBackPressed() {
        val i = Intent(this@PhysicalProgressDistrictUserActivity, DistrictUserDashboardActivity::class.java)

        // CLEAR_TASK with NEW_TASK starts the dashboard as the only activity in a fresh task.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

        startActivity(i)
        finish()
        overridePendingTransition(
            R.anim.slide_in,
            R.anim.slide_out
        )
    }

    /**
     * RecyclerView adapter for the sarovar-name dialog. Each row shows the text of one string.
     */
    inner class ColonyNameAdapter(
        private val colonyNameModels: List<String>,
        var dialogVal: Dialog,
        private var context: Context
    ) :
        RecyclerView.Adapter<ColonyNameAdapter.MyViewHolder>() {
        /**
         * Returning the position gives every row its own view type, so rows are never reused
         * across positions.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        inner class MyViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val tvColonyNameVal: TextView
            val cardView2: CardView
            val tvPendingCaseVal: TextView

            init {
                cardView2 = itemView.findViewById(R.id.cardView2)
                tvColonyNameVal = itemView.findViewById(R.id.tv_colony_name_val)
                tvPendingCaseVal = itemView.findViewById(R.id.tv_pending_case_val)
            }
        }

        override fun getItemCount(): Int {
            return colonyNameModels.size
        }

        @SuppressLint("SetTextI18n", "ResourceAsColor")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            try {
                // The holder's adapter position is used, and a bad index is caught and logged.
                val colonyNameModel = colonyNameModels[holder.adapterPosition]
                // Only the text before "-_-" is shown. For example, "Lake One-_-12" shows "Lake
                // One", and a name without the separator is shown whole.
                holder.tvColonyNameVal.text = colonyNameModel.split("-_-").toTypedArray()[0]
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Each row inflates adapter_select_application.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_select_application, parent, false)
            context = view.context
            return MyViewHolder(view)
        }

    }

    /**
     * Opens a non-cancellable dialog listing the names. Only the close icon dismisses it.
     */
    private fun createDialogToshowColonyList(list: List<String>) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_colony_names)
        val view = dialog.findViewById<ImageView>(R.id.iv_close)
        val rvList = dialog.findViewById<RecyclerView>(R.id.recyclerview_colonyname)
        // With an empty list, no adapter is attached and the list stays blank.
        if (list.isNotEmpty()) {
            ColonyNameAdapter(list, dialog, this@PhysicalProgressDistrictUserActivity).also {
                rvList.layoutManager = LinearLayoutManager(
                    this@PhysicalProgressDistrictUserActivity
                )
                rvList.adapter = it
            }
        }
        view.setOnClickListener { dialog.dismiss() }
        // The window is centred, full width, wrap-content height, on a transparent background.
        val window = dialog.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout(width, height)
        window.attributes = wlp
        dialog.show()
    }

    /* Image Upload */
    @SuppressLint("SetTextI18n")
    fun showImageUploadOne(uri: Uri) {
        // Previews the captured photo. Submit shows it on the form and sets the flag to "YES";
        // Cancel clears imgFileOne and sets the flag to "NO".
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_image)
        val img_upload_photo =
            dialog.findViewById<ImageView>(R.id.img_upload_photo)
        val btCancel = dialog.findViewById<Button>(R.id.button_cancel)
        val btnOk = dialog.findViewById<Button>(R.id.button_ok)
        // Picasso loads the Uri and fits it to the preview's size.
        Picasso.get().load(uri).fit().into(img_upload_photo)
        btnOk.text = "Submit"
        // Confirming shows the image on the form and marks the photo for upload or saving.
        btnOk.setOnClickListener {
            findViewById<ImageView>(R.id.image_upload_photo_image).visibility =
                View.VISIBLE
            Picasso.get().load(uri).fit()
                .into(findViewById<ImageView>(R.id.image_upload_photo_image))
            type_of_document_pdf_or_jpg = "YES"
            dialog.dismiss()
        }
        // Cancel leaves no photo attached, so later uploads send an empty photo field.
        btCancel.setOnClickListener {
            imgFileOne = null
            type_of_document_pdf_or_jpg = "NO"
            dialog.dismiss()
        }
        val window = dialog.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        window.setBackgroundDrawableResource(R.color.float_transparent)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout(width, height)
        window.attributes = wlp
        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    fun showSessionTimeoutLogoutDialog() {
        // Shown for 401 replies. Yes logs out; No only closes the dialog and leaves the user on
        // the screen.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_session_time_out)
        val btnyes = dialog.findViewById<Button>(R.id.button_yes)
        val bTCancel = dialog.findViewById<Button>(R.id.button_no)
        // logoutUser runs before dismiss, starting login and finishing this activity.
        btnyes.setOnClickListener {
            logoutUser()
            dialog.dismiss()
        }
        bTCancel.setOnClickListener {
            dialog.dismiss()
        }
        val window = dialog.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout(width, height)
        window.attributes = wlp
        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    fun showValidationWarningDialog(msg: String) {
        // A non-cancellable message dialog in which both buttons just close it. It is used for
        // baseline warnings and sync counts.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_show_warning_msg)
        val btnyes = dialog.findViewById<Button>(R.id.button_yes)
        val bTCancel = dialog.findViewById<Button>(R.id.button_no)
        val txtMessage = dialog.findViewById<TextView>(R.id.txt_message)
        txtMessage.text = msg
        btnyes.setOnClickListener {
            dialog.dismiss()
        }
        bTCancel.setOnClickListener {
            dialog.dismiss()
        }
        val window = dialog.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout(width, height)
        window.attributes = wlp
        dialog.show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode for the app before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_physical_progress_district_user)
        // The database helper is created before initView, whose offline startup path and listeners
        // use it with !!.
        dbHelper = DatabaseHelper(this@PhysicalProgressDistrictUserActivity)
        initView()
    }
}
