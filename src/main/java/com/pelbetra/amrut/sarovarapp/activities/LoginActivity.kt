/*
 * Runs the entry screen, where a user picks one of three user types, fills in a username and
 * password or a mobile number, and types a captcha drawn on the device. On start, initView wires
 * the widgets, starts a timer that auto-scrolls an image strip, draws the captcha and calls
 * getHeaderToken, which saves a bearer token in shared preferences under "Token". Five actions
 * (login, report, gallery, download, contact us) each set exactly one
 * check_latest_version_is_call_from_* flag and call checkLatestVersionUsed. Only when the server
 * answers "NoAppUpdateRequire" does its callback update AppBaseURL and run the flagged action.
 * State and District users go through loginWebservice to a dashboard; Panchayat officers go
 * through check_login_panchayat_pratinidhi_level_officer, then authenticateForOTP, then
 * CommonOTPMehodSixDigit, and finally OTPVerificationActivity.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.api_interface.ApiInterface
import com.pelbetra.amrut.sarovarapp.custom.AppConstants
import com.pelbetra.amrut.sarovarapp.custom.CommonUtils
import com.pelbetra.amrut.sarovarapp.model.JWTTokenWebserviceResponseModel
import com.pelbetra.amrut.sarovarapp.model.LoginPanchayatPratinidhiLevelOfficerResponse
import com.pelbetra.amrut.sarovarapp.model.LoginResponse
import com.pelbetra.amrut.sarovarapp.model.SMSOTPResponse
import com.pelbetra.amrut.sarovarapp.model.VersionControlWebserviceResponseModel
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.android.synthetic.main.activity_login.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.Timer
import java.util.TimerTask

/**
 * Every network method here builds a new Retrofit instance per call and reports results by
 * snackbar, dialog or navigation, never by a return value. The progress dialog variants _1, _2 and
 * _3 from CommonUtils are opened before each request and closed in every response, failure and
 * catch path of that same method.
 */
class LoginActivity : AppCompatActivity() {

    /**
     * These five flags record which action started the pending version check. Each click handler
     * sets one to true and the other four to false, and the checkLatestVersionUsed callback reads
     * them only when the response arrives. A second click before that response therefore replaces
     * the action that will run.
     */
    private var check_latest_version_is_call_from_login_btn: Boolean = false
    private var check_latest_version_is_call_from_gallery_btn: Boolean = false
    private var check_latest_version_is_call_from_download_btn: Boolean = false
    private var check_latest_version_is_call_from_report_btn: Boolean = false
    private var check_latest_version_is_call_from_contact_us_btn: Boolean = false
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var txCurrentAppVersionNameLoginActivity: TextView
    /**
     * Holds the installed versionName shown in the version label. It stays empty if the package
     * lookup in initView fails.
     */
    private var currentAppVersionName: String = ""
    /**
     * Holds one of the exact strings "State User", "District User" or "Panchayat Level Officer",
     * set by the segment listener. It is empty until a segment is chosen. The login button, the
     * version-check callback and loginWebservice all compare against these literal values, and the
     * login paths also store it in preferences.
     */
    private var selected_user_type: String = ""
    /**
     * Base URL for the two login calls. It starts empty and is filled only by a successful version
     * check whose first data_result entry has a non-empty application_base_url. Because it is not
     * persisted, every new instance of this activity must pass a version check before either login
     * call can reach the server.
     */
    private var AppBaseURL: String = ""
    /**
     * The text most recently drawn into the captcha bitmap, assigned inside
     * getTransparentBitmapCopy. The login handler compares it against the typed captcha with a
     * case-sensitive string comparison.
     */
    private var captcha_string: String = ""

    /**
     * Mobile number returned by the Panchayat officer check. It is read later by the
     * authenticateForOTP callback, so it must be assigned before that method is called.
     */
    private var ResMobilePanchayatLevelOfficer: String = ""

    /**
     * Direction of the auto-scroll. The timer task flips it at each end of the image strip.
     */
    private var scrollingLeft: Boolean = false
    /**
     * Created in initView and cancelled in onDestroy.
     */
    private var horizontalScrollViewTimer: Timer? = null

    /**
     * Checks five permissions and collects only the ones not yet granted, in the order they are
     * checked. All of them are requested in one call with request code 1000. Example: if only
     * CAMERA is missing, the list is [CAMERA], the system request is issued and the method returns
     * false. It returns true only when all five are already granted.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val permissionLocationFine = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        )
        val permissionLocationCoarse = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val permissionCamera = ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        )
        val permissionReadStorage = ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val permissionWriteStorage = ContextCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        if (permissionLocationFine != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (permissionLocationCoarse != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (permissionReadStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (permissionWriteStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // The request is asynchronous, so false means a prompt was issued, not that the user
        // refused.
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this, listPermissionsNeeded.toTypedArray(), 1000
            )
            return false
        }
        return true
    }

    /**
     * Sends the mobile number, with the stored bearer token, to AppBaseURL. On HTTP 200 with
     * status true, it saves the officer and sarovar fields under fixed preference keys, keeps the
     * returned mobile number and starts the OTP chain. A false status shows the server's message;
     * a 401 offers logout. Any other code or a transport failure shows a generic snackbar.
     */
    private fun check_login_panchayat_pratinidhi_level_officer(mobileNumber: String) {
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_2(this, "Please Wait")
            try {
                val sharedPreferences =
                    this.getSharedPreferences(
                        AppConstants.sharedPreferencesName,
                        Context.MODE_PRIVATE
                    )
                // If "Token" has not been stored yet by getHeaderToken, the header is "Bearer "
                // followed by an empty string.
                val token = "Bearer " + sharedPreferences.getString("Token", "")
                val gson: Gson = GsonBuilder().setLenient().create()
                // Any exception while building the client or the call, such as one caused by an
                // unusable base URL, is handled by the outer catch. That catch shows a snackbar
                // and closes progress dialog _2.
                val retrofitState: Retrofit = Retrofit.Builder()
                    .baseUrl(AppBaseURL)
                    .client(OkHttpClient.Builder().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                val retrofitApi: ApiInterface = retrofitState.create(ApiInterface::class.java)
                val call: Call<LoginPanchayatPratinidhiLevelOfficerResponse>? =
                    retrofitApi.check_login_panchayat_pratinidhi_level_officer(token, mobileNumber)
                if (call != null) {
                    call.enqueue(object : Callback<LoginPanchayatPratinidhiLevelOfficerResponse> {
                        override fun onResponse(
                            call: Call<LoginPanchayatPratinidhiLevelOfficerResponse>,
                            response: Response<LoginPanchayatPratinidhiLevelOfficerResponse>
                        ) {
                            // The dialog is closed before branching on the status, so no branch
                            // below leaves the spinner on screen.
                            val statusCode = response.code()
                            CommonUtils.sweetAlertProgressDialogClose_2()

                            when (statusCode) {
                                200 -> {
                                    if (response.body()?.status == true) {
                                        try {
                                            val sharedPreferences1 =
                                                this@LoginActivity.getSharedPreferences(
                                                    AppConstants.sharedPreferencesName,
                                                    Context.MODE_PRIVATE
                                                )
                                            // All values are queued on one editor and written
                                            // together by apply. The user type is fixed here
                                            // rather than taken from selected_user_type.
                                            val editor = sharedPreferences1.edit()
                                            editor.putString(
                                                "mobile_panchayat_level_officer",
                                                response.body()!!.mobile_panchayat_level_officer
                                            )
                                            editor.putString(
                                                "name_of_panchayat_level_officer",
                                                response.body()!!.name_of_panchayat_level_officer
                                            )
                                            editor.putString(
                                                "designation_of_panchayat_level_officer",
                                                response.body()!!.designation_of_panchayat_level_officer
                                            )
                                            editor.putString(
                                                "name_sarovar",
                                                response.body()!!.name_sarovar
                                            )
                                            editor.putString(
                                                "sarovar_id",
                                                response.body()!!.sarovar_id
                                            )
                                            editor.putString(
                                                "user_name",
                                                response.body()!!.user_name
                                            )
                                            editor.putString(
                                                "selected_user_type",
                                                "Panchayat Level Officer"
                                            )
                                            editor.apply()

                                            // The editor has already been applied at this point.
                                            // If the returned mobile number is null, the !! throws
                                            // and the catch below shows the generic message, with
                                            // the preferences already written.
                                            ResMobilePanchayatLevelOfficer =
                                                response.body()!!.mobile_panchayat_level_officer!!
                                            // Must run after the assignment above, because
                                            // authenticateForOTP hands
                                            // ResMobilePanchayatLevelOfficer on to the SMS call.
                                            authenticateForOTP()
                                            return
                                        } catch (e: Exception) {
                                            show_snackbar_message("The server did not respond,\nplease try again later..!")
                                            return
                                        }
                                    }

                                    // Reached when status is false. It shows the server's message,
                                    // or the generic text when message is null.
                                    show_snackbar_message(response.body()!!.message ?: "The server did not respond,\nplease try again later..!")
                                }
                                // A 401 does not log out directly; it shows a dialog that lets the
                                // user choose to log out.
                                401 -> showSessionTimeoutLogoutDialog()
                                else -> show_snackbar_message("The server did not respond,\nplease try again later..!")
                            }
                        }

                        // Called for transport-level errors where no HTTP response arrived. It
                        // closes dialog _2 and asks the user to retry.
                        override fun onFailure(
                            call: Call<LoginPanchayatPratinidhiLevelOfficerResponse?>,
                            t: Throwable
                        ) {
                            CommonUtils.sweetAlertProgressDialogClose_2()
                            show_snackbar_message("network failure,\nplease retry.!")
                        }
                    })
                }
            } catch (e: Exception) {
                show_snackbar_message("The server did not respond,\nplease try again later..!")
                CommonUtils.sweetAlertProgressDialogClose_2()
            }
        } else {
            show_snackbar_message("Internet connection not available..!")
        }
    }


    /**
     * Stops the scroll timer so its task no longer posts scroll steps to this activity's views
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        horizontalScrollViewTimer?.cancel()
    }

    /**
     * Forces light mode, sets FLAG_SECURE and inflates the layout before initView. The synthetic
     * view references used in initView need the inflated layout. Permissions are requested last.
     */
    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setDefaultNightMode is app-wide, so every activity created afterwards also uses the
        // light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_login)

        initView()
        checkAndRequestPermissions()
    }

    /**
     * Sets up the screen in a fixed order: developer-mode warning, keyboard auto-hide, auto-scroll
     * timer, version label, click handlers, user-type selector and captcha. It ends with the token
     * request. The token request runs last, so the token is stored asynchronously and may not be
     * ready if the user taps login before it returns.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        // If developer options are on, shows a dialog that cannot be dismissed and whose only
        // button finishes the activity. The rest of initView still runs underneath the dialog.
        if (isDevMode(this)) {
            AlertDialog.Builder(this).apply {
                setTitle("Warning.!!")
                setMessage("Developer Mode is On this Device. Please turn off Developer Mode to Use this Application..!")
                setCancelable(false)
                setPositiveButton("Close") { _, _ ->
                    // Beende die App
                    finish()
                    super.onBackPressed()
                }
            }.create().show()
        }


        // A marquee TextView only scrolls while it is selected.
        val marqueeText = findViewById<TextView>(R.id.txtMarqueeText)
        marqueeText.isSelected = true

        edt_mobile_number_login_new_activity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Hides the keyboard on the edit that makes the field exactly 10 characters long.
            // Example: typing the tenth digit hides it, while 9 or 11 characters do not.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (edt_mobile_number_login_new_activity.text.toString().length == 10)
                    hideKeyBoard()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        //=====================================================================
        horizontalScrollViewTimer = Timer("horizontalScrollViewTimer", false)
        // Starts after 2000 ms and repeats every 50 ms, asking for 5 px per step, which is about
        // 100 px per second. The timer thread is not a daemon. Its steps are posted with
        // runOnUiThread because views may only be touched on the main thread.
        horizontalScrollViewTimer!!.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    this@LoginActivity.runOnUiThread {
                        // When moving left, it keeps stepping back until scrollX reaches 0. Then
                        // it steps right once and flips the direction.
                        if (scrollingLeft) {
                            if (horizontalImagesList.getScrollX() == 0) {
                                horizontalImagesList.smoothScrollBy(5, 0)

                                scrollingLeft = false
                            } else {
                                horizontalImagesList.smoothScrollBy(-5, 0)
                            }
                        } else {
                            // View.FOCUS_RIGHT is positive, so this asks whether the strip can
                            // still scroll further right. At the right end, it steps back once and
                            // flips to leftward.
                            if (horizontalImagesList.canScrollHorizontally(View.FOCUS_RIGHT)) {
                                horizontalImagesList.smoothScrollBy(5, 0)
                            } else {
                                horizontalImagesList.smoothScrollBy(-5, 0)

                                scrollingLeft = true
                            }
                        }
                    }
                }
            }, 2000, 50
        )
        //=====================================================================
        txCurrentAppVersionNameLoginActivity =
            findViewById(R.id.txCurrentAppVersionNameLoginActivity)
        // Looks up this app's own package. If that throws NameNotFoundException, it is only
        // printed and the label keeps its layout text.
        val manager = this.packageManager
        try {
            val info = manager.getPackageInfo(
                this.packageName, PackageManager.GET_ACTIVITIES
            )
            currentAppVersionName = info.versionName
            txCurrentAppVersionNameLoginActivity.setText("AppVersion : " + currentAppVersionName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Validates input for the chosen user type, then calls checkLatestVersionUsed. The actual
        // login request is sent from that method's callback, which reads the input fields again at
        // that time.
        btn_login_login_new_activity.setOnClickListener {
            check_latest_version_is_call_from_login_btn = true
            check_latest_version_is_call_from_download_btn = false
            check_latest_version_is_call_from_gallery_btn = false
            check_latest_version_is_call_from_report_btn = false
            check_latest_version_is_call_from_contact_us_btn = false
//================================== STATE USER & DISTRICT USER ==========================================================
            if (selected_user_type.length == 0)
                show_snackbar_message("Please Select User Type..!..!")

            // State and District users need a non-empty username and password, and the captcha
            // must match exactly, including letter case. A wrong captcha only shows a toast; the
            // image is not regenerated.
            if ((selected_user_type == "State User") || (selected_user_type == "District User")) {

                if (edt_user_name_login_new_activity.text.length == 0)
                    show_snackbar_message("Please Fill all the details..!")
                else {
                    if (edt_password_login_new_activity.text.length == 0)
                        show_snackbar_message("Please Fill all the details..!")
                    else {
                        if (edtCaptchaCodeLoginActivity.text.toString() != captcha_string) {
                            Toast.makeText(this, "Please Enter valid Captcha", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            checkLatestVersionUsed()
                        }
                    }

                }


            }
//================================== PANCHAYAT USER ==========================================================
            if (selected_user_type == "Panchayat Level Officer") {

                // Only emptiness is checked here; the 10-character length is used only for hiding
                // the keyboard. The captcha check is the same as for the other user types.
                if (edt_mobile_number_login_new_activity.text.length == 0)
                    show_snackbar_message("Please Enter Mobile Number.!")
                else {
                    if (edtCaptchaCodeLoginActivity.text.toString() != captcha_string) {
                        Toast.makeText(this, "Please Enter valid Captcha", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        checkLatestVersionUsed()
                    }
                }
            }

        }


        // Opens the national-level dashboard after the version check, with no login needed.
        txt_report.setOnClickListener {
            check_latest_version_is_call_from_login_btn = false
            check_latest_version_is_call_from_download_btn = false
            check_latest_version_is_call_from_gallery_btn = false
            check_latest_version_is_call_from_report_btn = true
            check_latest_version_is_call_from_contact_us_btn = false

            checkLatestVersionUsed()
        }

        // Opens the privacy policy in WebViewActivity directly, without a version check. It also
        // does not change the action flags.
        txt_privacy_policy.setOnClickListener {

            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("pdfUrl", "https://api.example/doc/PrivacyPolicy.html")
            intent.putExtra("toolbarTitle", "Amrit Sarovar Privacy Policy")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
        // After the version check, opens the gallery page in WebViewActivity.
        txt_gallery.setOnClickListener {
            check_latest_version_is_call_from_login_btn = false
            check_latest_version_is_call_from_download_btn = false
            check_latest_version_is_call_from_gallery_btn = true
            check_latest_version_is_call_from_report_btn = false
            check_latest_version_is_call_from_contact_us_btn = false

            checkLatestVersionUsed()
        }

        // After the version check, opens DownloadDashboardActivity.
        txt_download.setOnClickListener {
            check_latest_version_is_call_from_login_btn = false
            check_latest_version_is_call_from_download_btn = true
            check_latest_version_is_call_from_gallery_btn = false
            check_latest_version_is_call_from_report_btn = false
            check_latest_version_is_call_from_contact_us_btn = false

            checkLatestVersionUsed()
        }

        // After the version check, opens AboutUsActivity.
        txt_contact_us.setOnClickListener {
            check_latest_version_is_call_from_login_btn = false
            check_latest_version_is_call_from_download_btn = false
            check_latest_version_is_call_from_gallery_btn = false
            check_latest_version_is_call_from_report_btn = false
            check_latest_version_is_call_from_contact_us_btn = true

            checkLatestVersionUsed()

        }




        // Segment positions map to user types: 0 is State, 1 is District, 2 is Panchayat. The
        // first two show the username and password fields; the third shows only the mobile field.
        // Position 2 and any unknown position return early, so the button text below is reset only
        // for positions 0 and 1.
        sg_select_user_type_login_activity.setOnPositionChangedListener { position ->
            when (position) {
                0 -> {
                    selected_user_type = "State User"

                    /*Panchayat Level Officer , District User , State User*/

                    edt_user_name_login_new_activity.visibility = View.VISIBLE
                    edt_password_login_new_activity.visibility = View.VISIBLE
                    edt_mobile_number_login_new_activity.visibility = View.GONE

                }
                1 -> {
                    selected_user_type = "District User"

                    edt_user_name_login_new_activity.visibility = View.VISIBLE
                    edt_password_login_new_activity.visibility = View.VISIBLE
                    edt_mobile_number_login_new_activity.visibility = View.GONE
                }
                2 -> {
                    selected_user_type = "Panchayat Level Officer"

                    edt_user_name_login_new_activity.visibility = View.GONE
                    edt_password_login_new_activity.visibility = View.GONE
                    edt_mobile_number_login_new_activity.visibility = View.VISIBLE

                    return@setOnPositionChangedListener
                }
                else -> return@setOnPositionChangedListener
            }

            // Runs only for State and District selections, because of the early returns above.
            btn_login_login_new_activity.setText("Login")

        }
        // Makes a 6-character captcha. getTransparentBitmapCopy also stores the string in
        // captcha_string, so the image and the expected answer always change together.
        val captchaString: String = getAlphaNumericString(6)
        val captchaBitmap: Bitmap = getTransparentBitmapCopy(captchaString)
        img_captcha_login.setImageBitmap(captchaBitmap)

        // Generates a new captcha and image. Whatever the user has already typed in the captcha
        // field stays as it is.
        img_reset_login.setOnClickListener {
            val captchaString: String = getAlphaNumericString(6)
            val captchaBitmap: Bitmap = getTransparentBitmapCopy(captchaString)
            img_captcha_login.setImageBitmap(captchaBitmap)
        }
        // Requests the bearer token that both login calls later read from preferences.
        getHeaderToken()
    }

    /**
     * Reads DEVELOPMENT_SETTINGS_ENABLED, using 0 when the setting is absent. Any non-zero value
     * counts as developer mode being on.
     */
    private fun isDevMode(context: Context): Boolean {
        val developmentSettings = Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED

        return Settings.Secure.getInt(context.contentResolver, developmentSettings, 0) != 0
    }

    /**
     * Sends the username and password, with the stored bearer token, to AppBaseURL. On 200 with
     * status true, it stores the location ids and names, the user type, the typed username and
     * login_status=true. It then opens the dashboard for the selected type and finishes this
     * activity. It uses progress dialog _1.
     */
    private fun loginWebservice(username: String, password: String) {
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_1(this, "Please Wait")
            try {
                val sharedPreferences =
                    this.getSharedPreferences(
                        AppConstants.sharedPreferencesName,
                        Context.MODE_PRIVATE
                    )
                val token = "Bearer " + sharedPreferences.getString("Token", "")
                val gson: Gson = GsonBuilder().setLenient().create()
                val retrofitState: Retrofit = Retrofit.Builder()
                    .baseUrl(AppBaseURL)
                    .client(OkHttpClient.Builder().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                val retrofitApi: ApiInterface = retrofitState.create(ApiInterface::class.java)
                val call: Call<LoginResponse>? = retrofitApi.loginWebservice(token, username, password)
                if (call != null) {
                    call.enqueue(object : Callback<LoginResponse> {
                        override fun onResponse(
                            call: Call<LoginResponse>,
                            response: Response<LoginResponse>
                        ) {
                            val statusCode = response.code()
                            CommonUtils.sweetAlertProgressDialogClose_1()

                            when (statusCode) {
                                200 -> {
                                    if (response.body()?.status == true) {
                                        try {
                                            val sharedPreferences1 =
                                                this@LoginActivity.getSharedPreferences(
                                                    AppConstants.sharedPreferencesName,
                                                    Context.MODE_PRIVATE
                                                )
                                            val editor = sharedPreferences1.edit()
                                            editor.putString(
                                                "district_name",
                                                response.body()!!.district_name
                                            )
                                            editor.putString(
                                                "stateid",
                                                response.body()!!.stateid
                                            )
                                            editor.putString(
                                                "state_name",
                                                response.body()!!.state_name
                                            )
                                            editor.putString(
                                                "districtid",
                                                response.body()!!.districtid
                                            )
                                            editor.putString(
                                                "user_name",
                                                response.body()!!.user_name
                                            )
                                            editor.putString(
                                                "selected_user_type",
                                                selected_user_type
                                            )
                                            editor.putString("entered_user_name", username)
                                            // This apply writes every value queued on the editor
                                            // above in one batch, including login_status.
                                            editor.putBoolean("login_status", true).apply()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                        // Uses the same dashboard class as the report action, but
                                        // with view_type "state_level" instead of
                                        // "national_level".
                                        if (selected_user_type == "State User") {
                                            val intent = Intent(
                                                this@LoginActivity,
                                                StateUserDashboardActivity::class.java
                                            )
                                            intent.putExtra("view_type", "state_level")
                                            intent.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP


                                            startActivity(intent)
                                            overridePendingTransition(
                                                R.anim.slide_in,
                                                R.anim.slide_out
                                            )
                                            // Finishing removes the login screen, so pressing back
                                            // from the dashboard does not return here.
                                            finish()
                                        }

                                        if (selected_user_type == "District User") {
                                            val intent = Intent(
                                                this@LoginActivity,
                                                DistrictUserDashboardActivity::class.java
                                            )
                                            intent.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            startActivity(intent)
                                            overridePendingTransition(
                                                R.anim.slide_in,
                                                R.anim.slide_out
                                            )
                                            finish()
                                        }

                                        // Prevents a successful login from falling through to the
                                        // error message below.
                                        return
                                    }

                                    // Reached when status is not true, and shows the server's msg
                                    // text.
                                    show_snackbar_message(response.body()!!.msg)
                                }
                                401 -> showSessionTimeoutLogoutDialog()
                                else -> show_snackbar_message("The server did not respond.\n..please try again later..!!")
                            }
                        }

                        override fun onFailure(call: Call<LoginResponse?>, t: Throwable) {
                            CommonUtils.sweetAlertProgressDialogClose_1()
                            show_snackbar_message("network failure.\n..please try again later..!!")
                        }
                    })

                }
            } catch (e: Exception) {
                show_snackbar_message("The server did not respond.\n..please try again later..!!")
                CommonUtils.sweetAlertProgressDialogClose_1()
            }
        } else {
            show_snackbar_message("Internet connection not available..!")
        }
    }

    /**
     * Clears every stored preference, including "Token" and login_status, and then starts a fresh
     * LoginActivity. The new instance requests a new token from its own initView.
     */
    private fun logoutUser() {

        val sharedPreferences =
            this.getSharedPreferences(
                AppConstants.sharedPreferencesName,
                Context.MODE_PRIVATE
            )
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()

        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()

    }

    /**
     * Shows the text as a long snackbar on the root layout. A null message throws a
     * NullPointerException because of the !! below.
     */
    private fun show_snackbar_message(s: String?) {

        val view = findViewById<LinearLayout>(R.id.llLoginParentLayout)
        val snackbar = Snackbar.make(view, s!!, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    /**
     * Asks the SMS service for a six-digit OTP, sending the mobile number, the app name and the
     * token from authenticateForOTP. On 200, it opens OTPVerificationActivity with the mobile
     * number and the returned OTP, then finishes. It is only called from the authenticateForOTP
     * callback.
     */
    fun CommonOTPMehodSixDigit(token: String?, MobileNumber: String?, appName: String?) {
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_3(this, "Please Wait")
            try {
                val authorizationFinal = "Bearer " + token

                val gson: Gson = GsonBuilder().setLenient().create()
                // The scalars converter is registered before Gson, so String and primitive types
                // are handled by scalars. SMSOTPResponse falls through to Gson.
                val retrofitState: Retrofit = Retrofit.Builder()
                    .baseUrl(AppConstants.API_ENDPOINT_SERVICE)
                    .client(OkHttpClient.Builder().build())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                val retrofitApi: ApiInterface = retrofitState.create(ApiInterface::class.java)
                val call: Call<SMSOTPResponse>? =
                    retrofitApi.CommonOTPMehodSixDigit(authorizationFinal, MobileNumber, appName)
                if (call != null) {
                    call.enqueue(object : Callback<SMSOTPResponse> {
                        override fun onResponse(
                            call: Call<SMSOTPResponse>,
                            response: Response<SMSOTPResponse>
                        ) {
                            val statusCode = response.code()
                            println("statusCode..sms.api.." + statusCode)
                            CommonUtils.sweetAlertProgressDialogClose_3()

                            when (statusCode) {
                                200 -> {
                                    println("res..sms.api.." + response)

                                    try {
                                        // This activity finishes right after the snackbar is
                                        // shown, so the message may be visible only briefly.
                                        show_snackbar_message("OTP Sent Successfully.. !")
                                        val intent = Intent(
                                            this@LoginActivity,
                                            OTPVerificationActivity::class.java
                                        )
                                        intent.putExtra("mobile_number", MobileNumber)
                                        // The OTP is trimmed before it is passed on. A null body
                                        // makes the !! throw, which the catch below turns into the
                                        // generic message.
                                        intent.putExtra(
                                            "generatedOTP",
                                            response.body()!!.otp.trim()
                                        )
                                        startActivity(intent)
                                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
                                        finish()
                                        return
                                    } catch (e: Exception) {
                                        show_snackbar_message("The server did not respond.\n.please try again later..!...!")
                                        return
                                    }
                                }
                                // The session dialog is shown here even though this call uses a
                                // token just fetched from the SMS service.
                                401 -> showSessionTimeoutLogoutDialog()
                                else -> show_snackbar_message("The server did not respond.\n.please try again later..!...!")
                            }
                        }

                        override fun onFailure(call: Call<SMSOTPResponse?>, t: Throwable) {
                            CommonUtils.sweetAlertProgressDialogClose_3()
                            println("onFailure...." + t.localizedMessage)
                            show_snackbar_message("network failure.\n.please try again later..!...!")
                        }
                    })
                }
            } catch (e: Exception) {
                // A failure while building the request is only printed and the dialog closed; the
                // user sees no message.
                println("Exception...." + e.localizedMessage)
                CommonUtils.sweetAlertProgressDialogClose_3()
            }
        } else {
            show_snackbar_message("Internet connection not available...")
        }

    }

    /**
     * Gets a token from the SMS service using fixed credentials in a JSON body. On 200, it passes
     * that token, ResMobilePanchayatLevelOfficer and the app name to CommonOTPMehodSixDigit.
     * Dialog _3 is closed when the response arrives and opened again by CommonOTPMehodSixDigit.
     */
    fun authenticateForOTP() {
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_3(this, "Please Wait")
            try {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("username", "YOUR_SMS_SERVICE_USERNAME")
                    jsonObject.put("password", "YOUR_SMS_SERVICE_PASSWORD")

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                var body: RequestBody? = null

                try {

                    // Parsing the JSON text and serialising it again gives the same text. If
                    // anything here throws, body stays null and is still passed to authenticate.
                    val requestBody = JSONObject(jsonObject.toString()).toString()
                    body = requestBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                } catch (e: JSONException) {
                    e.printStackTrace()
                }


                val gson: Gson = GsonBuilder().setLenient().create()
                val retrofitState: Retrofit = Retrofit.Builder()
                    .baseUrl(AppConstants.API_ENDPOINT_SERVICE)
                    .client(OkHttpClient.Builder().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                val retrofitApi: ApiInterface = retrofitState.create(ApiInterface::class.java)
                val call: Call<JWTTokenWebserviceResponseModel>? = retrofitApi.authenticate(body)
                if (call != null) {
                    call.enqueue(object : Callback<JWTTokenWebserviceResponseModel> {
                        override fun onResponse(
                            call: Call<JWTTokenWebserviceResponseModel>,
                            response: Response<JWTTokenWebserviceResponseModel>
                        ) {
                            val statusCode = response.code()
                            println("statusCode...." + statusCode)
                            CommonUtils.sweetAlertProgressDialogClose_3()

                            when (statusCode) {
                                // A 200 with a null body closes the dialog and does nothing else,
                                // so the OTP chain stops silently.
                                200 -> if (response.body() != null) {

                                    println("token_validity...." + response.body()!!.token_validity)


                                    CommonOTPMehodSixDigit(
                                        response.body()!!.token,
                                        ResMobilePanchayatLevelOfficer,
                                        "Amrit Sarovar"
                                    )

                                }
                                401 -> showSessionTimeoutLogoutDialog()
                                else -> show_snackbar_message("The server did not respond.\n.please try again later..!...!")
                            }
                        }

                        override fun onFailure(
                            call: Call<JWTTokenWebserviceResponseModel?>,
                            t: Throwable
                        ) {
                            CommonUtils.sweetAlertProgressDialogClose_3()
                            println("onFailure...." + t.localizedMessage)
                            show_snackbar_message("network failure.\n.please try again later..!...!")
                        }
                    })
                }
            } catch (e: Exception) {
                println("Exception...." + e.localizedMessage)
                CommonUtils.sweetAlertProgressDialogClose_3()
            }
        } else {
            show_snackbar_message("Internet connection not available...")
        }
    }

    /**
     * Sends the installed versionName and the app name to API_ENDPOINT and branches on
     * error_message, ignoring letter case. "NoAppUpdateRequire" may update AppBaseURL and then
     * runs the action whose flag is set. "AppUpdateRequire" and "ApplicationNotFound" show the
     * same install-latest dialog. Any other value only closes the progress dialog.
     */
    fun checkLatestVersionUsed() {
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_3(this, "Please Wait")
            try {
                // If the package lookup fails, an empty version string is sent.
                var versionNameForCheckLatestVersionAPICall = ""
                val manager = this.packageManager
                try {
                    val info = manager.getPackageInfo(
                        this.packageName, PackageManager.GET_ACTIVITIES
                    )
                    versionNameForCheckLatestVersionAPICall = info.versionName

                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                val jsonObject = JSONObject()
                try {

                    jsonObject.put("application_current_version", versionNameForCheckLatestVersionAPICall)
                    jsonObject.put("application_name", "AmritSarovar")


                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                var body: RequestBody? = null

                try {

                    val requestBody = JSONObject(jsonObject.toString()).toString()
                    body = requestBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                } catch (e: JSONException) {
                    e.printStackTrace()
                }


                // This call uses API_ENDPOINT, not AppBaseURL, so it works before any base URL is
                // known.
                val gson: Gson = GsonBuilder().setLenient().create()
                val retrofitState: Retrofit = Retrofit.Builder()
                    .baseUrl(AppConstants.API_ENDPOINT)
                    .client(OkHttpClient.Builder().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                val retrofitApi: ApiInterface = retrofitState.create(ApiInterface::class.java)
                val call: Call<VersionControlWebserviceResponseModel>? =
                    retrofitApi.versionControlWebservice(body)

                if (call != null) {
                    call.enqueue(object : Callback<VersionControlWebserviceResponseModel> {
                        override fun onResponse(
                            call: Call<VersionControlWebserviceResponseModel>,
                            response: Response<VersionControlWebserviceResponseModel>
                        ) {
                            val statusCode = response.code()

                            CommonUtils.sweetAlertProgressDialogClose_3()

                            when (statusCode) {
                                200 -> if (response.body() != null) {


                                    // Read from the nested response object. The branches below
                                    // compare it with equals(..., true), so "noappupdaterequire"
                                    // also matches.
                                    val errorMessage = response.body()!!.response.error_message

                                    if (errorMessage.equals("NoAppUpdateRequire", true)) {
                                        //=====================================================================================================================

                                        // keep the previous base URL when the server sends an empty one
                                        if (response.body()!!.response.data_result[0].application_base_url.length > 0) {
                                            // Held only in this field, so the value is lost when
                                            // the activity is recreated.
                                            AppBaseURL =
                                                response.body()!!.response.data_result[0].application_base_url
                                        }


                                        // The input fields are read now, at response time. Edits
                                        // made after the click but before the response are
                                        // therefore what get sent.
                                        if (check_latest_version_is_call_from_login_btn) {
                                            //================================== STATE USER & DISTRICT USER ==========================================================
                                            if ((selected_user_type == "State User") || (selected_user_type == "District User")) {

                                                loginWebservice(
                                                    edt_user_name_login_new_activity.text.toString(),
                                                    edt_password_login_new_activity.text.toString()

                                                )

                                            }
                                            //================================== PANCHAYAT USER ==========================================================
                                            if (selected_user_type == "Panchayat Level Officer")
                                                check_login_panchayat_pratinidhi_level_officer(
                                                    edt_mobile_number_login_new_activity.text.toString()
                                                )
                                        }

                                        // Unlike a successful login, these navigations do not
                                        // finish this activity.
                                        if (check_latest_version_is_call_from_download_btn) {

                                            val intent = Intent(
                                                this@LoginActivity,
                                                DownloadDashboardActivity::class.java
                                            )

                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            startActivity(intent)
                                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                                        }

                                        // Opens the gallery page inside WebViewActivity, titled
                                        // "GALLERY".
                                        if (check_latest_version_is_call_from_gallery_btn){
                                            val intent =
                                                Intent(this@LoginActivity, WebViewActivity::class.java)
                                            intent.putExtra(
                                                "pdfUrl",
                                                "https://portal.example/login#Gallery"
                                            )
                                            intent.putExtra("toolbarTitle", "GALLERY")
                                            intent.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            startActivity(intent)
                                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                                        }

                                        // Opens the same dashboard a State User gets, but with
                                        // view_type "national_level" and without any login.
                                        if (check_latest_version_is_call_from_report_btn) {
                                            val intent =
                                                Intent(this@LoginActivity, StateUserDashboardActivity::class.java)
                                            intent.putExtra("view_type", "national_level")
                                            intent.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            startActivity(intent)
                                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
                                        }

                                        // Opens AboutUsActivity with a fade transition.
                                        if (check_latest_version_is_call_from_contact_us_btn) {
                                            val intent =
                                                Intent(this@LoginActivity, AboutUsActivity::class.java)

                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            startActivity(intent)
                                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                                        }
                                        //=====================================================================================================================
                                    } else if (errorMessage.equals("AppUpdateRequire", true)) {
                                        // The dialog can be cancelled, and its Okay button only
                                        // closes it. The requested action is not run.
                                        val pDialog =
                                            SweetAlertDialog(this@LoginActivity, SweetAlertDialog.ERROR_TYPE)
                                        pDialog.setTitleText("Kindly Install Latest APK..!")
                                        pDialog.setCancelable(true)
                                        pDialog.setCanceledOnTouchOutside(true)
                                        pDialog.setConfirmText("Okay")
                                        pDialog.setConfirmClickListener { obj: SweetAlertDialog -> obj.cancel() }
                                        pDialog.show()
                                    } else if (errorMessage.equals("ApplicationNotFound", true)) {
                                        // Uses the same title and behaviour as the update-required
                                        // dialog.
                                        val pDialog =
                                            SweetAlertDialog(this@LoginActivity, SweetAlertDialog.ERROR_TYPE)
                                        pDialog.setTitleText("Kindly Install Latest APK..!")
                                        pDialog.setCancelable(true)
                                        pDialog.setCanceledOnTouchOutside(true)
                                        pDialog.setConfirmText("Okay")
                                        pDialog.setConfirmClickListener { obj: SweetAlertDialog -> obj.cancel() }
                                        pDialog.show()
                                    }
                                }
                                // A 401 from the version check also offers the logout dialog.
                                401 -> showSessionTimeoutLogoutDialog()
                                else -> {
                                    show_snackbar_message("The server did not respond.\n.please try again later..!...!")
                                }
                            }
                        }

                        override fun onFailure(
                            call: Call<VersionControlWebserviceResponseModel?>,
                            t: Throwable
                        ) {
                            CommonUtils.sweetAlertProgressDialogClose_3()
                            show_snackbar_message("network failure.\n.please try again later..!...!")
                        }
                    })
                }
            } catch (e: Exception) {
                // Only closes the dialog. No message is shown for failures that happen while
                // building the request.
                CommonUtils.sweetAlertProgressDialogClose_3()
            }
        } else {
            show_snackbar_message("Internet connection not available...")
        }
    }

    /**
     * Gets a token from API_ENDPOINT using fixed credentials and stores it under "Token".
     * loginWebservice and check_login_panchayat_pratinidhi_level_officer later prefix it with
     * "Bearer ". It runs once, from initView. It shares dialog _3 with the version check and OTP
     * calls, so overlapping requests share the same open and close calls.
     */
    fun getHeaderToken() {
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_3(this, "Please Wait")
            try {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("username", "YOUR_MOBILE_SERVICE_USERNAME")
                    jsonObject.put("password", "YOUR_MOBILE_SERVICE_PASSWORD")

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                var body: RequestBody? = null

                try {

                    val requestBody = JSONObject(jsonObject.toString()).toString()
                    body = requestBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                } catch (e: JSONException) {
                    e.printStackTrace()
                }


                val gson: Gson = GsonBuilder().setLenient().create()
                val retrofitState: Retrofit = Retrofit.Builder()
                    .baseUrl(AppConstants.API_ENDPOINT)
                    .client(OkHttpClient.Builder().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                val retrofitApi: ApiInterface = retrofitState.create(ApiInterface::class.java)
                val call: Call<JWTTokenWebserviceResponseModel>? = retrofitApi.authenticate(body)
                if (call != null) {
                    call.enqueue(object : Callback<JWTTokenWebserviceResponseModel> {
                        override fun onResponse(
                            call: Call<JWTTokenWebserviceResponseModel>,
                            response: Response<JWTTokenWebserviceResponseModel>
                        ) {
                            val statusCode = response.code()
                            Log.d("statusCode", "" + statusCode)
                            CommonUtils.sweetAlertProgressDialogClose_3()

                            when (statusCode) {
                                // A 200 with a null body stores nothing, so any previously stored
                                // token stays in place.
                                200 -> if (response.body() != null) {

                                    println("token_validity...." + response.body()!!.token_validity)


                                    //=================== shared preferences ========================================
                                    val sharedPreferences =
                                        getSharedPreferences(
                                            AppConstants.sharedPreferencesName,
                                            Context.MODE_PRIVATE
                                        )
                                    val editor = sharedPreferences.edit()
                                    // Overwrites any earlier token. logoutUser is the only code
                                    // shown that removes it.
                                    editor.putString("Token", response.body()!!.token)
                                    editor.apply()
                                    //===============================================================================


                                }
                                401 -> showSessionTimeoutLogoutDialog()
                                else -> show_snackbar_message("The server did not respond.\n.please try again later..!...!")
                            }
                        }

                        override fun onFailure(
                            call: Call<JWTTokenWebserviceResponseModel?>,
                            t: Throwable
                        ) {
                            CommonUtils.sweetAlertProgressDialogClose_3()
                            println("onFailure...." + t.localizedMessage)
                            show_snackbar_message("network failure.\n.please try again later..!...!")
                        }
                    })
                }
            } catch (e: Exception) {
                println("Exception...." + e.localizedMessage)
                CommonUtils.sweetAlertProgressDialogClose_3()
            }
        } else {
            show_snackbar_message("Internet connection not available...")
        }
    }


    /**
     * Builds a string of n characters, each picked at random from a 54-character alphabet: 23
     * uppercase letters, 9 digits and 22 lowercase letters. Characters that are easy to confuse,
     * such as I, l, O and 0, are left out. n = 0 returns an empty string.
     */
    private fun getAlphaNumericString(n: Int): String {

        // chose a Character random from this String

        val AlphaNumericString = "ABCDEFGHJKMNPQRSTUVWXYZ" +
                "123456789" +
                "abcdefghjkmnpqrstuvxyz"

        // create StringBuilder of size n
        val sb = StringBuilder(n)
        // The index is the floor of 54 × Math.random(), a value in [0, 54), so it ranges from 0 to
        // 53. Example: a random value of 0.5 gives 27.0, which floors to index 27. That is the
        // fifth digit position, '5', since digits start at index 23.
        for (i in 0 until n) {

            // generate a random number between
            // 0 to AlphaNumericString variable length
            val index = (AlphaNumericString.length * Math.random()).toInt()

            // add Character one by one in end of sb
            sb.append(AlphaNumericString[index])
        }
        return sb.toString()
    }

    /**
     * Stores the string as the expected captcha answer, then draws it on a 900×200 ARGB_8888
     * bitmap filled with the captcha_bc color. Every caller that sets a new image goes through
     * here, which keeps the answer and the picture in step.
     */
    private fun getTransparentBitmapCopy(captchaString: String): Bitmap {
        this.captcha_string = captchaString
        val gtxtWidth = 900
        val gtxtHeight = 200
        val transparentBmp = Bitmap.createBitmap(gtxtWidth, gtxtHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(transparentBmp)
        canvas.drawColor(
            ResourcesCompat.getColor(
                this.resources,
                R.color.captcha_bc,
                null
            )
        )  // just background color
        val paint = Paint()
        // If the device has no family with this name, Android falls back to its default family,
        // still italic.
        paint.setTypeface(
            Typeface.create(
                "Arial",
                Typeface.ITALIC
            )
        )
        // With CENTER alignment, the text is centred on x = 400, slightly left of the bitmap's
        // middle at 450. A 6-character string at size 100 therefore spreads roughly evenly around
        // that point.
        paint.setTextAlign(Paint.Align.CENTER)
        paint.setAntiAlias(true)
        paint.setTextSize(100f)
        paint.setColor(ResourcesCompat.getColor(this.resources, R.color.black, null))
        // The baseline is at y = 200 × 7 / 10 = 140 using integer arithmetic. This leaves the
        // 100-px glyphs about 60 px of room below their baseline inside the 200-px height.
        canvas.drawText(
            captchaString,
            400f,
            (gtxtHeight * 7 / 10).toFloat(), paint
        )
        canvas.save()
        canvas.restore()
        return transparentBmp
    }

    /**
     * Hides the soft keyboard using the focused view's window token. With no focused view, the !!
     * throws, the empty catch swallows it, and the call does nothing.
     */
    fun hideKeyBoard() {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.getWindowToken(), 0)
        } catch (e: Exception) {
        }
    }

    /**
     * Shows a dialog that cannot be cancelled and offers logout. Yes clears preferences and
     * restarts the login screen through logoutUser; No only closes the dialog.
     */
    @SuppressLint("SetTextI18n")
    fun showSessionTimeoutLogoutDialog() {


        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_session_time_out)


        val yesBtn = dialog.findViewById<Button>(R.id.button_yes)
        val noBtn = dialog.findViewById<Button>(R.id.button_no)
        yesBtn.setOnClickListener {
            val sharedPreferences = getSharedPreferences(
                AppConstants.sharedPreferencesName, Context.MODE_PRIVATE
            )
            sharedPreferences.getString("MOBILE_NO", "")
            logoutUser()
            dialog.dismiss()
        }
        noBtn.setOnClickListener {
            dialog.dismiss()
        }
        // The window is adjusted after setContentView so the dialog appears centred, full width
        // and with a transparent background, letting the layout draw its own shape.
        val window = dialog.window
        window!!.attributes.gravity = Gravity.CENTER
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Gravity was changed in place on the attributes object. Assigning it back makes the
        // window apply the change.
        window.attributes = window.attributes
        dialog.show()
    }


}
