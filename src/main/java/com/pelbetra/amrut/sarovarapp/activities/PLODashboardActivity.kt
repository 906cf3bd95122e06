/*
 * Shows a dashboard of tappable text items and routes each tap through a version check before
 * opening the matching screen. Each click handler sets its own boolean field true, clears the
 * other nine, and calls checkLatestVersionUsed. That method posts the installed version name and a
 * fixed application name as JSON through Retrofit. When the reply arrives, it reads the boolean
 * fields to decide which activity to start, or it shows an update dialog, a session-timeout dialog
 * or a snackbar. Logout, reached from the logout icon or the 401 dialog, clears shared preferences
 * and starts LoginActivity, so the fields must be set before the check is called.
 */
package com.pelbetra.amrut.sarovarapp.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.pelbetra.amrut.sarovarapp.R;
import com.pelbetra.amrut.sarovarapp.api_interface.ApiInterface;
import com.pelbetra.amrut.sarovarapp.custom.AppConstants;
import com.pelbetra.amrut.sarovarapp.custom.CommonUtils;
import com.pelbetra.amrut.sarovarapp.custom.DatabaseHelper;
import com.pelbetra.amrut.sarovarapp.model.VersionControlWebserviceResponseModel;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.material.snackbar.Snackbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.MediaType.Companion.toMediaTypeOrNull;
import okhttp3.RequestBody;
import okhttp3.RequestBody.Companion.toRequestBody;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;
import java.security.KeyStore;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Panchayat-user dashboard screen; its only cross-method state is the set of
 * check_latest_version_is_call_from_* flags, written by the click handlers in initView and read by
 * the asynchronous reply handler in checkLatestVersionUsed.
 */
class PLODashboardActivity : AppCompatActivity() {
    private var dbHelper: DatabaseHelper? = null
    private var AppBaseURL = ""
    /**
     * Destination flags. Every dashboard handler sets exactly one of these ten true and the other
     * nine false, so after any tap one flag names the pending destination. They are read when the
     * server reply arrives, not when the tap happens, so a later tap before that reply changes
     * which screen the reply opens.
     */
    private var check_latest_version_is_call_from__republic_day_information_btn = false
    private var check_latest_version_is_call_from_testimonial_btn = false
    private var check_latest_version_is_call_from_yoga_day_btn = false
    private var check_latest_version_is_call_from_independence_day_two_zero_two_three_btn =
        false
    private var check_latest_version_is_call_from_inlet_outlet_btn = false
    private var check_latest_version_is_call_from_mark_area_of_amrit_sarovar_btn = false
    private var check_latest_version_is_call_from_pond_rejuvenation_btn = false
    private var check_latest_version_is_call_from_progress_monitoring_btn = false
    private var check_latest_version_is_call_from_basic_information_btn = false
    private var check_latest_version_is_call_from_panchayat_level_officer_upload_photo_btn =
        false


    /**
     * Called once from onCreate after setContentView, because every findViewById here needs the
     * inflated layout; it wires the logout icon, fills the version label and attaches the nine
     * dashboard click handlers.
     */
    private fun initView() {
        // The logout icon does not log out directly; it opens the confirmation dialog, and only
        // its yes button calls logoutUser.
        findViewById<ImageView>(R.id.imgLogout).setOnClickListener(View.OnClickListener {
            showWarningDialog()
        })
        // versionName is nullable, so if the package reports none the label reads "AppVersion :
        // null" rather than failing.
        var version: String? = ""
        try {
            version =
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)?.versionName
            val tvCurrentAppVersionName = findViewById<TextView>(R.id.txCurrentAppVersionName)
            tvCurrentAppVersionName.text = "AppVersion : $version"
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
        }
        // Republic day item: marks its flag and leaves the network test to checkLatestVersionUsed,
        // which shows the offline snackbar itself.
        findViewById<TextView>(R.id.txt_republic_day_information_plo_dashboard).setOnClickListener {
            this@PLODashboardActivity.check_latest_version_is_call_from__republic_day_information_btn = true
            this.check_latest_version_is_call_from_progress_monitoring_btn = false
            this.check_latest_version_is_call_from_panchayat_level_officer_upload_photo_btn = false
            this.check_latest_version_is_call_from_mark_area_of_amrit_sarovar_btn = false
            this.check_latest_version_is_call_from_basic_information_btn = false
            this.check_latest_version_is_call_from_testimonial_btn = false
            this.check_latest_version_is_call_from_inlet_outlet_btn = false
            this.check_latest_version_is_call_from_yoga_day_btn = false
            this.check_latest_version_is_call_from_pond_rejuvenation_btn = false
            this.check_latest_version_is_call_from_independence_day_two_zero_two_three_btn = false
            checkLatestVersionUsed()

        }
        // Unlike the other items, this one tests the network before touching the flags, so an
        // offline tap does nothing at all here: no flag change and no snackbar.
        findViewById<TextView>(R.id.txt_basic_information_plo_dashboard).setOnClickListener {
            if (CommonUtils.isNetworkAvailable(this)) {

                this.check_latest_version_is_call_from_progress_monitoring_btn = false
                this.check_latest_version_is_call_from_panchayat_level_officer_upload_photo_btn = false
                this.check_latest_version_is_call_from_mark_area_of_amrit_sarovar_btn = false
                this.check_latest_version_is_call_from__republic_day_information_btn = false
                this.check_latest_version_is_call_from_basic_information_btn = true
                this.check_latest_version_is_call_from_inlet_outlet_btn = false
                this.check_latest_version_is_call_from_yoga_day_btn = false
                this.check_latest_version_is_call_from_testimonial_btn = false
                this.check_latest_version_is_call_from_pond_rejuvenation_btn = false
                this.check_latest_version_is_call_from_independence_day_two_zero_two_three_btn = false
                checkLatestVersionUsed()
            }

        }
        // This item sets the progress_monitoring flag rather than a flag of its own, so a
        // successful check opens ProgressMonitoringPanchayatUserActivity.
        findViewById<TextView>(R.id.txt_panchayat_level_officer_plo_dashboard).setOnClickListener {
            this@PLODashboardActivity.check_latest_version_is_call_from_progress_monitoring_btn = true
            this.check_latest_version_is_call_from_panchayat_level_officer_upload_photo_btn = false
            this.check_latest_version_is_call_from_mark_area_of_amrit_sarovar_btn = false
            this.check_latest_version_is_call_from_basic_information_btn = false
            this.check_latest_version_is_call_from__republic_day_information_btn = false
            this.check_latest_version_is_call_from_inlet_outlet_btn = false
            this.check_latest_version_is_call_from_yoga_day_btn = false
            this.check_latest_version_is_call_from_testimonial_btn = false
            this.check_latest_version_is_call_from_pond_rejuvenation_btn = false
            this.check_latest_version_is_call_from_independence_day_two_zero_two_three_btn = false
            checkLatestVersionUsed()

        }
        // Testimonial item: a successful check opens TestimonialPanchayatUserActivity.
        findViewById<TextView>(R.id.txt_testimonial_plo_dashboard).setOnClickListener {
            this@PLODashboardActivity.check_latest_version_is_call_from_testimonial_btn = true
            this.check_latest_version_is_call_from_progress_monitoring_btn = false
            this.check_latest_version_is_call_from_panchayat_level_officer_upload_photo_btn = false
            this.check_latest_version_is_call_from_mark_area_of_amrit_sarovar_btn = false
            this.check_latest_version_is_call_from_basic_information_btn = false
            this.check_latest_version_is_call_from__republic_day_information_btn = false
            this.check_latest_version_is_call_from_inlet_outlet_btn = false
            this.check_latest_version_is_call_from_yoga_day_btn = false
            this.check_latest_version_is_call_from_pond_rejuvenation_btn = false
            this.check_latest_version_is_call_from_independence_day_two_zero_two_three_btn = false
            checkLatestVersionUsed()

        }
        // Pond rejuvenation item: a successful check opens PondRejuvenationPanchayatUserActivity.
        findViewById<TextView>(R.id.txt_pond_rejuvenation_plo_dashboard).setOnClickListener {
            this@PLODashboardActivity.check_latest_version_is_call_from_pond_rejuvenation_btn = true
            this.check_latest_version_is_call_from_progress_monitoring_btn = false
            this.check_latest_version_is_call_from_panchayat_level_officer_upload_photo_btn = false
            this.check_latest_version_is_call_from_mark_area_of_amrit_sarovar_btn = false
            this.check_latest_version_is_call_from_basic_information_btn = false
            this.check_latest_version_is_call_from_testimonial_btn = false
            this.check_latest_version_is_call_from__republic_day_information_btn = false
            this.check_latest_version_is_call_from_inlet_outlet_btn = false
            this.check_latest_version_is_call_from_yoga_day_btn = false
            this.check_latest_version_is_call_from_independence_day_two_zero_two_three_btn = false
            checkLatestVersionUsed()

        }

        // Inlet/outlet item: the inlet_outlet flag is set true partway through the list, but the
        // end state is the same one-true-nine-false pattern as every other handler.
        findViewById<TextView>(R.id.txt_upload_inlet_outlet_photograph_plo_dashboard).setOnClickListener {
            this@PLODashboardActivity.check_latest_version_is_call_from_progress_monitoring_btn = false
            this.check_latest_version_is_call_from_panchayat_level_officer_upload_photo_btn = false
            this.check_latest_version_is_call_from_mark_area_of_amrit_sarovar_btn = false
            this.check_latest_version_is_call_from_basic_information_btn = false
            this.check_latest_version_is_call_from_testimonial_btn = false
            this.check_latest_version_is_call_from__republic_day_information_btn = false
            this.check_latest_version_is_call_from_inlet_outlet_btn = true
            this.check_latest_version_is_call_from_yoga_day_btn = false
            this.check_latest_version_is_call_from_pond_rejuvenation_btn = false
            this.check_latest_version_is_call_from_independence_day_two_zero_two_three_btn = false
            checkLatestVersionUsed()

        }

        // Yoga day item: a successful check opens YogaDayPhotographUploadPanchayatUserActivity.
        findViewById<TextView>(R.id.txt_yoga_day_photograph_dashboard).setOnClickListener {
            this@PLODashboardActivity.check_latest_version_is_call_from_yoga_day_btn = true
            this.check_latest_version_is_call_from_progress_monitoring_btn = false
            this.check_latest_version_is_call_from_panchayat_level_officer_upload_photo_btn = false
            this.check_latest_version_is_call_from_mark_area_of_amrit_sarovar_btn = false
            this.check_latest_version_is_call_from_basic_information_btn = false
            this.check_latest_version_is_call_from__republic_day_information_btn = false
            this.check_latest_version_is_call_from_inlet_outlet_btn = false
            this.check_latest_version_is_call_from_testimonial_btn = false
            this.check_latest_version_is_call_from_pond_rejuvenation_btn = false
            this.check_latest_version_is_call_from_independence_day_two_zero_two_three_btn = false
            checkLatestVersionUsed()

        }

        // The txt_status item sets the panchayat_level_officer_upload_photo flag and clears the
        // rest before running the same check.
        findViewById<TextView>(R.id.txt_status).setOnClickListener {
            this@PLODashboardActivity.check_latest_version_is_call_from_panchayat_level_officer_upload_photo_btn = true
            this.check_latest_version_is_call_from_progress_monitoring_btn = false
            this.check_latest_version_is_call_from__republic_day_information_btn = false
            this.check_latest_version_is_call_from_inlet_outlet_btn = false
            this.check_latest_version_is_call_from_yoga_day_btn = false
            this.check_latest_version_is_call_from_mark_area_of_amrit_sarovar_btn = false
            this.check_latest_version_is_call_from_basic_information_btn = false
            this.check_latest_version_is_call_from_testimonial_btn = false
            this.check_latest_version_is_call_from_pond_rejuvenation_btn = false
            this.check_latest_version_is_call_from_independence_day_two_zero_two_three_btn = false
            checkLatestVersionUsed()

        }
        // Independence day item: a successful check opens
        // IndependencedaytTwoZeroTwoThreePanchayatUserActivity.
        findViewById<TextView>(R.id.txt_independence_day_information_plo_dashboard).setOnClickListener {
            this@PLODashboardActivity.check_latest_version_is_call_from_independence_day_two_zero_two_three_btn =
                true
            this.check_latest_version_is_call_from_yoga_day_btn = false
            this@PLODashboardActivity.check_latest_version_is_call_from_progress_monitoring_btn =
                false
            this@PLODashboardActivity.check_latest_version_is_call_from_panchayat_level_officer_upload_photo_btn =
                false
            this@PLODashboardActivity.check_latest_version_is_call_from_mark_area_of_amrit_sarovar_btn =
                false
            this@PLODashboardActivity.check_latest_version_is_call_from_basic_information_btn =
                false
            this@PLODashboardActivity.check_latest_version_is_call_from__republic_day_information_btn =
                false
            this@PLODashboardActivity.check_latest_version_is_call_from_inlet_outlet_btn =
                false
            this@PLODashboardActivity.check_latest_version_is_call_from_testimonial_btn =
                false
            this@PLODashboardActivity.check_latest_version_is_call_from_pond_rejuvenation_btn =
                false
            checkLatestVersionUsed()
        }

    }

    /**
     * Ends the session by wiping every value in the app's shared preferences and then opening
     * LoginActivity in place of this screen.
     */
    private fun logoutUser() {
        //clear All the Sharedpreference Values
        val sharedpreferences: SharedPreferences = getSharedPreferences(
            AppConstants.sharedPreferencesName,
            MODE_PRIVATE
        )
        // Only the preferences file named by AppConstants.sharedPreferencesName is cleared; other
        // preference files and the database behind dbHelper are left as they are.
        val editor = sharedpreferences.edit()
        editor.clear()
        // apply writes to disk in the background, but the in-memory copy is empty at once, so
        // LoginActivity already reads cleared values.
        editor.apply()
        //redirect to login screen
        val panchayatPLOIntent = Intent(this, LoginActivity::class.java)
        // CLEAR_TOP finishes any activities above an existing LoginActivity in the task, and
        // NEW_TASK is combined with it for the launch.
        panchayatPLOIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        panchayatPLOIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(panchayatPLOIntent)
        // Finishing here removes the dashboard, so Back from the login screen cannot return to it
        // after logout.
        finish()
    }

    /**
     * Long-duration snackbar anchored to the dashboard's root LinearLayout; used for offline,
     * network-failure and unexpected-status messages.
     */
    private fun show_snackbar_message(message: String) {
        val snackbar = Snackbar.make(
            findViewById<LinearLayout>(R.id.llPLODashboardParentLayout),
            message,
            Snackbar.LENGTH_LONG
        )
        snackbar.show()
    }

    /**
     * Builds a fresh OkHttp client per request: the platform's default X509 trust manager and a
     * TLS context built from it are applied to the builder from
     * CommonUtils.getUnsafeOkHttpClient(), together with OkHttp's standard hostname verifier.
     * These two settings replace whatever that builder held for them.
     */
    private fun buildHttpClient(): OkHttpClient {
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Initialising with a null KeyStore makes the factory use the system's default trust
        // anchors.
        trustManagerFactory.init(null as KeyStore?)
        // first() throws NoSuchElementException if no X509TrustManager is offered; inside
        // checkLatestVersionUsed that lands in the outer catch, which closes the progress dialog
        // without any message.
        val trustManager =
            trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), null)
        return CommonUtils.getUnsafeOkHttpClient()
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .hostnameVerifier(OkHostnameVerifier)
            .build()
    }

    /**
     * Gatekeeper for every dashboard destination. When offline it only shows a snackbar. When
     * online it opens a progress dialog, sends the version check and lets the callback choose the
     * outcome. Each path that gets past opening the dialog closes it: onFailure, onResponse or the
     * outer catch.
     */
    fun checkLatestVersionUsed() {
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_3(this, "Please Wait")

            try {
//fetching app version name
                var currentApplicationVersionName = ""
                try {
                    // If the lookup fails, the version stays the empty string and is still sent.
                    currentApplicationVersionName = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).versionName
                } catch (e1: PackageManager.NameNotFoundException) {
                    e1.printStackTrace()
                }
//preparing param
                var jsonObject = JSONObject()
                try {
                    jsonObject.put(
                        "application_current_version",
                        currentApplicationVersionName
                    )
                    jsonObject.put("application_name", "AmritSarovar")
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                }
                var requestBody: RequestBody? = null
                try {
                    // The object is serialised, parsed back and serialised again, so the posted
                    // text is the JSON built above; requestBody stays null only if one of these
                    // steps throws.
                    jsonObject =
                        JSONObject(jsonObject.toString())
                    requestBody =
                        jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                //creating retrofit object
                val gson: Gson = GsonBuilder()
                    .setLenient()
                    .create()
                // Retrofit, the converter and the HTTP client are all rebuilt on every call, with
                // AppConstants.API_ENDPOINT as the base URL; a malformed base URL throws here and
                // is caught below.
                val retrofit = Retrofit.Builder()
                    .baseUrl(AppConstants.API_ENDPOINT)
                    .client(buildHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                val apiService = retrofit.create(ApiInterface::class.java)
                //passing data to retrofit
                var call: Call<VersionControlWebserviceResponseModel?>? =
                    apiService.versionControlWebservice(requestBody)
                // enqueue is asynchronous and returns at once; on Android, Retrofit delivers these
                // callbacks on the main thread, so they may start activities and show dialogs
                // directly.
                call?.enqueue(object : Callback<VersionControlWebserviceResponseModel?> {
                    // Runs on connection, I/O or response-conversion failure; no HTTP status is
                    // available here, so the user only sees a retry message.
                    override fun onFailure(
                        call: Call<VersionControlWebserviceResponseModel?>,
                        t: Throwable
                    ) {
                        CommonUtils.sweetAlertProgressDialogClose_3()
                        show_snackbar_message("network failure,\nplease try again later..!")
                    }

                    override fun onResponse(
                        call: Call<VersionControlWebserviceResponseModel?>,
                        response: Response<VersionControlWebserviceResponseModel?>
                    ) {
                        val statusCode = response.code()
                        // The dialog is closed before branching on the status, so every status
                        // code, including unexpected ones, dismisses it.
                        CommonUtils.sweetAlertProgressDialogClose_3()
                        when (statusCode) {
                            200 -> {
                                // A 200 with no body closes the dialog and does nothing else.
                                if (response.body() != null) {
                                    // error_message is compared case-insensitively against three
                                    // fixed strings; a message matching none of them leaves the
                                    // user on the dashboard with no feedback.
                                    if (response.body()!!.response.error_message.equals(
                                            "NoAppUpdateRequire",
                                            true
                                        )
                                    ) {
                                        // Each flag is tested with its own if rather than else-if,
                                        // so every true flag starts its screen; since a tap leaves
                                        // exactly one flag true, one activity opens. The dashboard
                                        // itself is not finished, so Back returns here.
                                        if (this@PLODashboardActivity.check_latest_version_is_call_from__republic_day_information_btn) {
                                            val intentRepublicDayInformationBtn = Intent(
                                                this@PLODashboardActivity,
                                                RepublicDayPanchayatUserActivity::class.java
                                            )
                                            // NEW_TASK together with CLEAR_TOP: if the target
                                            // activity is already in the task, the activities
                                            // above it are cleared and it comes to the front
                                            // instead of a second copy being stacked.
                                            intentRepublicDayInformationBtn.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            startActivity(intentRepublicDayInformationBtn)
                                            // Fade animation for the switch; the same pair is used
                                            // for every destination below.
                                            overridePendingTransition(
                                                R.anim.fade_in,
                                                R.anim.fade_out
                                            )
                                        }


                                        if (this@PLODashboardActivity.check_latest_version_is_call_from_testimonial_btn) {
                                            val intentTestimonialBtn = Intent(
                                                this@PLODashboardActivity,
                                                TestimonialPanchayatUserActivity::class.java
                                            )
                                            intentTestimonialBtn.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            startActivity(intentTestimonialBtn)
                                            overridePendingTransition(
                                                R.anim.fade_in,
                                                R.anim.fade_out
                                            )
                                        }


                                        // Opens CreateNewSarovarActivity when the mark_area flag
                                        // is true.
                                        if (this@PLODashboardActivity.check_latest_version_is_call_from_mark_area_of_amrit_sarovar_btn) {
                                            val intentMarkAreaOfSarovar = Intent(
                                                this@PLODashboardActivity,
                                                CreateNewSarovarActivity::class.java
                                            )
                                            intentMarkAreaOfSarovar.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            startActivity(intentMarkAreaOfSarovar)
                                            overridePendingTransition(
                                                R.anim.fade_in,
                                                R.anim.fade_out
                                            )

                                        }
                                        // Basic information destination, reached only from the
                                        // network-checked handler in initView.
                                        if (this@PLODashboardActivity.check_latest_version_is_call_from_basic_information_btn) {
                                            val intentBasicInformation = Intent(
                                                this@PLODashboardActivity,
                                                BasicInformationPanchayatUserActivity::class.java
                                            )
                                            intentBasicInformation.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            startActivity(intentBasicInformation)
                                            overridePendingTransition(
                                                R.anim.fade_in,
                                                R.anim.fade_out
                                            )
                                        }
                                        // Reached from the
                                        // txt_panchayat_level_officer_plo_dashboard item, whose
                                        // handler sets this flag.
                                        if (this@PLODashboardActivity.check_latest_version_is_call_from_progress_monitoring_btn) {
                                            //move to Progress Monitoring Activity
                                            val progressMonitoring = Intent(
                                                this@PLODashboardActivity,
                                                ProgressMonitoringPanchayatUserActivity::class.java
                                            )
                                            progressMonitoring.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            startActivity(progressMonitoring)
                                            overridePendingTransition(
                                                R.anim.fade_in,
                                                R.anim.fade_out
                                            )
                                        }
                                        // Pond rejuvenation destination.
                                        if (this@PLODashboardActivity.check_latest_version_is_call_from_pond_rejuvenation_btn) {
                                            val intentPondRejuvenationBtn = Intent(
                                                this@PLODashboardActivity,
                                                PondRejuvenationPanchayatUserActivity::class.java
                                            )
                                            intentPondRejuvenationBtn.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            startActivity(intentPondRejuvenationBtn)
                                            overridePendingTransition(
                                                R.anim.fade_in,
                                                R.anim.fade_out
                                            )
                                        }
                                        // Inlet/outlet photograph upload destination.
                                        if (this@PLODashboardActivity.check_latest_version_is_call_from_inlet_outlet_btn) {
                                            val intentInletOutletBtn = Intent(
                                                this@PLODashboardActivity,
                                                InletOutletPhotographUploadPanchayatUserActivity::class.java
                                            )
                                            intentInletOutletBtn.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            startActivity(intentInletOutletBtn)
                                            overridePendingTransition(
                                                R.anim.fade_in,
                                                R.anim.fade_out
                                            )
                                        }
                                        // Yoga day photograph upload destination.
                                        if (this@PLODashboardActivity.check_latest_version_is_call_from_yoga_day_btn) {
                                            val intentYogaDayBtn = Intent(
                                                this@PLODashboardActivity,
                                                YogaDayPhotographUploadPanchayatUserActivity::class.java
                                            )
                                            intentYogaDayBtn.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            startActivity(intentYogaDayBtn)
                                            overridePendingTransition(
                                                R.anim.fade_in,
                                                R.anim.fade_out
                                            )
                                        }
                                        // Independence day destination; this is the last flag
                                        // tested, so any earlier true flag would already have
                                        // started its activity first.
                                        if (this@PLODashboardActivity.check_latest_version_is_call_from_independence_day_two_zero_two_three_btn) {
                                            val intentIndependenceDayTwoZeroTwoThreeBtn =
                                                Intent(
                                                    this@PLODashboardActivity,
                                                    IndependencedaytTwoZeroTwoThreePanchayatUserActivity::class.java
                                                )
                                            intentIndependenceDayTwoZeroTwoThreeBtn.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            startActivity(intentIndependenceDayTwoZeroTwoThreeBtn)
                                            overridePendingTransition(
                                                R.anim.fade_in,
                                                R.anim.fade_out
                                            )
                                        }
                                    } else if (response.body()!!.response.error_message.equals(
                                            "AppUpdateRequire",
                                            true
                                        )
                                    ) {
                                        // Server says the installed version is outdated: an error
                                        // dialog asks for the latest APK. Confirming or touching
                                        // outside only closes it, and no screen is opened.
                                        val mSweetAlertDialog = SweetAlertDialog(
                                            this@PLODashboardActivity,
                                            SweetAlertDialog.ERROR_TYPE
                                        )
                                        mSweetAlertDialog.setTitleText("Kindly Install Latest APK..!")
                                            .setCancelable(true)
                                        mSweetAlertDialog.setCanceledOnTouchOutside(true)
                                        mSweetAlertDialog.setConfirmText("Okay")
                                        mSweetAlertDialog.setConfirmClickListener { mSweetAlertDialogP -> mSweetAlertDialogP.cancel() }
                                        mSweetAlertDialog.show()
                                    } else if (response.body()!!.response.error_message.equals(
                                            "ApplicationNotFound",
                                            true
                                        )
                                    ) {
                                        // "ApplicationNotFound" gets the same dialog and text as
                                        // the update case, so the user cannot tell the two apart.
                                        val mSweetAlertDialog = SweetAlertDialog(
                                            this@PLODashboardActivity,
                                            SweetAlertDialog.ERROR_TYPE
                                        )
                                        mSweetAlertDialog.setTitleText("Kindly Install Latest APK..!")
                                            .setCancelable(true)
                                        mSweetAlertDialog.setCanceledOnTouchOutside(true)
                                        mSweetAlertDialog.setConfirmText("Okay")
                                        mSweetAlertDialog.setConfirmClickListener { mSweetAlertDialogP -> mSweetAlertDialogP.cancel() }
                                        mSweetAlertDialog.show()
                                    }
                                }
                            }
                            // A 401 is treated as an expired session and offers logout instead of
                            // navigation.
                            401 -> showSessionTimeoutLogoutDialog()
                            else -> show_snackbar_message("The server did not respond,\nplease try again later..!")
                        }
                    }
                })
            } catch (e: Exception) {
                // Catches anything thrown while building the request, client or Retrofit instance;
                // it only closes the progress dialog and shows no message.
                CommonUtils.sweetAlertProgressDialogClose_3()
            }
        } else {
            // Offline: no dialog is opened and the flags stay as the tap left them.
            show_snackbar_message("Internet connection not available!")
        }
    }

    /**
     * Inflates the layout, forces light mode, creates the database helper and wires the views;
     * initView must run after setContentView.
     */
    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plo_dashboard_panchayat_user)
        // setDefaultNightMode applies to the whole app process, not just this screen, so every
        // later activity is also shown in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        dbHelper = DatabaseHelper(this@PLODashboardActivity)
        initView()


    }

    /**
     * Finishes the dashboard directly, without calling super, and plays slide animations instead
     * of the default transition.
     */
    override fun onBackPressed() {
        finish()
        this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    /**
     * Session-expiry prompt for a 401 reply. It cannot be cancelled by Back or an outside touch,
     * so one of its two buttons must be chosen; yes logs out, no only closes the dialog and stays
     * on the dashboard.
     */
    @SuppressLint("SetTextI18n")
    fun showSessionTimeoutLogoutDialog() {
        val dialog = Dialog(this@PLODashboardActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_session_time_out)
        val yesBtn: Button = dialog.findViewById<Button>(R.id.button_yes)
        val noBtn: Button = dialog.findViewById<Button>(R.id.button_no)
        yesBtn.setOnClickListener {
            // logoutUser finishes this activity, and the dialog is dismissed right after so its
            // window does not outlive the screen.
            logoutUser()
            dialog.dismiss()
        }
        noBtn.setOnClickListener { dialog.dismiss() }
        // Centres the dialog, makes the window background transparent so only the layout's own
        // background shows, and stretches it to full width with content height.
        val window: Window? = dialog.window
        window?.attributes?.gravity = Gravity.CENTER
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Reassigning the attributes pushes the gravity change made through window.attributes back
        // to the window.
        window.attributes = window.attributes
        dialog.show()
    }

    /**
     * Logout confirmation opened from the logout icon; it uses the same window setup and button
     * behaviour as the session-timeout dialog, with a different layout. Yes clears preferences and
     * goes to LoginActivity, and no just closes it.
     */
    @SuppressLint("SetTextI18n")
    fun showWarningDialog() {
        val dialog = Dialog(this@PLODashboardActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_log_out)
        val yesBtn: Button = dialog.findViewById<Button>(R.id.button_yes)
        val noBtn: Button = dialog.findViewById<Button>(R.id.button_no)
        yesBtn.setOnClickListener {
            logoutUser()
            dialog.dismiss()
        }
        noBtn.setOnClickListener { dialog.dismiss() }
        val window: Window? = dialog.window
        window?.attributes?.gravity = Gravity.CENTER
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.attributes = window.attributes
        dialog.show()
    }
}
