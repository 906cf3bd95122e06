/*
 * Runs the home screen for a district-level user. It shows the installed version, offers three
 * menu buttons that each open another screen only after a version check with the server, and lets
 * the user log out. On start, if the device is online and the local sarovar table is empty, it
 * asks the version service for a base URL and then downloads the sarovar list and uploaded
 * physical-progress data into the local database. The version replies store that base URL in
 * AppBaseURL, which both downloads read, so the downloads must run only after such a reply.
 * Separately, it requests permissions and runs two fused location clients: one set up in initView,
 * the other started in onResume and stopped in onStop.
 */
package com.pelbetra.amrut.sarovarapp.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelbetra.amrut.sarovarapp.R;
import com.pelbetra.amrut.sarovarapp.api_interface.ApiInterface;
import com.pelbetra.amrut.sarovarapp.custom.AppConstants;
import com.pelbetra.amrut.sarovarapp.custom.CommonUtils;
import com.pelbetra.amrut.sarovarapp.custom.DatabaseHelper;
import com.pelbetra.amrut.sarovarapp.custom.GpsUtils;
import com.pelbetra.amrut.sarovarapp.model.PhysicalProgressSaveOfflineDataResponse;
import com.pelbetra.amrut.sarovarapp.model.SarovarListResponse;
import com.pelbetra.amrut.sarovarapp.model.VersionControlWebserviceResponseModel;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DistrictUserDashboardActivity extends AppCompatActivity {

    /**
     * Local database. initView reads it to decide whether the first sync is needed, and the two
     * download callbacks replace its sarovar and physical-progress tables. It is created in
     * onCreate before initView, which queries it at once.
     */
    private DatabaseHelper dbHelper;

    //check latest app version
    private boolean check_latest_version_is_call_from_mark_area_of_amrit_sarovar_btn, check_latest_version_is_call_from_physical_progress_btn,
            check_latest_version_is_call_from_nominate_panchayat_ratinidhi_btn;

    //Location fetch
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * High-accuracy request with a 10 s interval and a 5 s fastest interval. It is built in
     * initView and used by getLocation and onRequestPermissionsResult. startCurrentLocationUpdates
     * builds its own request instead.
     */
    private LocationRequest locationRequest;
    /**
     * Latest fix delivered to mLocationCallback; in this class it is written only by that
     * callback.
     */
    private Location currentLocation;
    /**
     * Callback for the second client. startCurrentLocationUpdates registers it, and onStop removes
     * it.
     */
    private LocationCallback mLocationCallback;
    /**
     * Set by the GpsUtils callback. initView reads it right after the first turnGPSOn call, so it
     * is true there only if that callback has already run; otherwise the default false applies.
     */
    private boolean isGPS;
    /**
     * Numeric coordinates, starting at 0.0. Both locationCallback and the last-known-location
     * listeners overwrite them.
     */
    private double wayLatitude = 0.0, wayLongitude = 0.0;
    /**
     * Callback for the first client. It unregisters itself once it receives a non-null location,
     * so each registration yields roughly one fix.
     */
    private LocationCallback locationCallback;
    /**
     * Text form of the coordinates. Only the getLastLocation success paths update it, never
     * locationCallback, so it stays "0.0" until a cached location is found.
     */
    private String latitude = "0.0";
    private String longitude = "0.0";

    /**
     * Second location client. onResume creates it only when Play services are available, and
     * onDestroy sets it back to null, so onStop must test it for null.
     */
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Request code 5445 is used only in startCurrentLocationUpdates. onRequestPermissionsResult
     * acts only on 1000, so a reply to this code reaches only the superclass.
     */
    private final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 5445;
    /**
     * Empty until a version reply with "NoAppUpdateRequire" carries a non-empty base URL. Both
     * download methods pass it to Retrofit's baseUrl, so they depend on that reply arriving first.
     */
    private String AppBaseURL = "";

    /**
     * NewApi lint is suppressed for the whole method.
     */
    @SuppressLint("NewApi")
    @Override

    protected void onCreate(Bundle savedInstanceState) {

        // The superclass call must come first so the activity is set up before the theme mode and
        // layout are applied.
        super.onCreate(savedInstanceState);

        //force light mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // The layout is set before initView because initView looks up views by id and would get
        // null without it.
        setContentView(R.layout.activity_district_user_dashboard);
        // The helper must exist before initView, which may query the sarovar table straight away.
        dbHelper = new DatabaseHelper(this);
        initView();
    }


    /**
     * Wires the buttons, shows the version, may start the first sync, requests permissions and
     * prepares location tracking. The GPS check near the end can return early, and that skips
     * getLocation for this creation.
     */
    private void initView() {
        // The logout icon opens a confirmation dialog instead of logging out directly.
        findViewById(R.id.ivLogout).setOnClickListener(view -> {
            showWarningDialog();
        });

        //get current app version and set in textview
        try {
            // Reads this package's own info. If pInfo were null, the label would read "AppVersion
            // : null".
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            String version = pInfo != null ? pInfo.versionName : null;
            ((TextView) findViewById(R.id.txCurrentAppVersionName)).setText("AppVersion : " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Sets exactly one routing flag and clears the other two. The flags persist between
        // clicks, so the clears stop an earlier choice from also opening its screen in the version
        // callback.
        findViewById(R.id.txt_mark_area_of_amrit_sarovar).setOnClickListener(view -> {
            check_latest_version_is_call_from_mark_area_of_amrit_sarovar_btn = true;
            check_latest_version_is_call_from_physical_progress_btn = false;
            check_latest_version_is_call_from_nominate_panchayat_ratinidhi_btn = false;

            checkLatestVersionUsed();
        });


        // When online, this button goes through the version check like the others. When offline,
        // it opens the screen directly with no check and uses whatever data the first sync stored
        // locally.
        findViewById(R.id.txt_physical_progress).setOnClickListener(view -> {
            if (CommonUtils.isNetworkAvailable(DistrictUserDashboardActivity.this)) {
                //online
                check_latest_version_is_call_from_mark_area_of_amrit_sarovar_btn = false;
                check_latest_version_is_call_from_physical_progress_btn = true;
                check_latest_version_is_call_from_nominate_panchayat_ratinidhi_btn = false;

                checkLatestVersionUsed();
            } else {
                //offline
                startActivity(new Intent(DistrictUserDashboardActivity.this, PhysicalProgressDistrictUserActivity.class));
                // Fade animation for the offline path, matching the animation used after a
                // successful version check.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


        // Routes the version check to the nomination screen by setting only the third flag.
        findViewById(R.id.txt_panchayat_paritinidhi_or_level_officer).setOnClickListener(view -> {
            check_latest_version_is_call_from_mark_area_of_amrit_sarovar_btn = false;
            check_latest_version_is_call_from_physical_progress_btn = false;
            check_latest_version_is_call_from_nominate_panchayat_ratinidhi_btn = true;

            checkLatestVersionUsed();
        });


        // First sync runs only when online and the sarovar table is empty. For example, on a first
        // launch the size is 0, so the version call runs, sets the base URL and starts both
        // downloads. Any database exception is swallowed so the screen still loads.
        if (CommonUtils.isNetworkAvailable(DistrictUserDashboardActivity.this)){
            //online
            try {
                if (dbHelper.getAllSarovarDetails().size() == 0) {
                    get_updated_url_from_server();
                }
            } catch (Exception ignored) {
            }
        }

        // The permission request is asynchronous, so the location setup below runs before the user
        // answers. getLocation covers the case where permission is still missing.
        checkPermission();



        //New PermissionLocation call
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Keeps only the most recent location in each batch delivered.
                currentLocation = locationResult.getLastLocation();
            }
        };


        // First client. getLocation, onRequestPermissionsResult and onDestroy all use it.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Asks for high accuracy every 10 s, accepting updates as often as every 5 s when other
        // apps request them.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        // First prompt to enable GPS. Its result arrives through the lambda into isGPS.
        new GpsUtils(this).turnGPSOn(isGPSEnable -> {
            isGPS = isGPSEnable;
        });


        //init locationCallback
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Walks the batch. Each non-null location overwrites the coordinates and removes
                // the updates, so the last non-null entry in a batch is the one kept.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        wayLatitude = location.getLatitude();
                        wayLongitude = location.getLongitude();
                        if (mFusedLocationClient != null) {
                            // Unregisters after a fix so the client does not keep polling at the
                            // 10 s interval.
                            mFusedLocationClient.removeLocationUpdates(locationCallback);
                        }
                    }
                }
            }
        };


        // If GPS is not yet reported on, shows a toast, prompts again and returns. Tracking then
        // starts only through onResume or a later permission result.
        if (!isGPS) {
            Toast.makeText(getApplicationContext(), "Please turn on GPS", Toast.LENGTH_SHORT).show();
            new GpsUtils(this).turnGPSOn(isGPSEnable -> {
                isGPS = isGPSEnable;
            });
            // Skipping getLocation here means locationCallback is not registered during this
            // creation.
            return;
        }


        // call method to get location
        getLocation();

    }


    //check permission
    private void checkPermission() {
        // If any one of the five permissions is missing, all five are requested together under
        // code 1000. The result handler judges the whole request by the first entry only, which
        // here is coarse location.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this, new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    1000
            );
        }

    }


    /**
     * Needs either fine or coarse location. With neither granted, it requests both under code
     * 1000, and onRequestPermissionsResult then starts the updates.
     */
    @SuppressLint("MissingPermission")
    private void getLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);
        } else {
            // Registers for fresh updates first, then reads the cached last location, so a fix
            // arrives even when no cached one exists. The listener is bound to the activity and is
            // dropped when the activity stops.
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            Task<Location> task = mFusedLocationClient.getLastLocation();

            task.addOnSuccessListener(
                    DistrictUserDashboardActivity.this,
                    location -> {
                        // A cached fix fills both the numeric fields and their string copies.
                        if (location != null) {
                            wayLatitude = location.getLatitude();
                            wayLongitude = location.getLongitude();
                            // Debug log of the fix as latitude__longitude.
                            Log.d("TAG", "onSuccess: " + wayLatitude + "__" + wayLongitude);

                            latitude = String.valueOf(wayLatitude);
                            longitude = String.valueOf(wayLongitude);

                        } else {
                            if (ContextCompat.checkSelfPermission(DistrictUserDashboardActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(DistrictUserDashboardActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                            }
                            // With no cached location, it registers the same callback again to
                            // wait for a fresh fix.
                            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                        }

                    });

        }
    }


    /**
     * Downloads the sarovar list for the stored user name using the stored bearer token, then
     * replaces the local sarovar table. It is called only after a version reply has set
     * AppBaseURL.
     */
    private void get_all_sarovar_name_list_using_user_name() {
        if (CommonUtils.isNetworkAvailable(this)) {
            //online
            CommonUtils.sweetAlertProgressDialogOpen_1(DistrictUserDashboardActivity.this, "Please Wait");
            try {
                final String PREF_FILENAME = AppConstants.sharedPreferencesName;
                SharedPreferences sharedPreferences = getSharedPreferences(PREF_FILENAME, MODE_PRIVATE);
                // A missing token yields the header "Bearer " with nothing after it.
                String token = "Bearer " + sharedPreferences.getString("Token", "");


                // Lenient Gson accepts slightly malformed JSON from the server instead of failing
                // the conversion.
                Gson gson = new GsonBuilder()
                        .setLenient()
                        .create();

                // Builds a new Retrofit instance for each call against AppBaseURL. The user name
                // is trimmed before sending, so stray spaces in the stored value do not reach the
                // server.
                Call<SarovarListResponse> call = new Retrofit.Builder()
                        .baseUrl(AppBaseURL)
                        .client(CommonUtils.getUnsafeOkHttpClient().build())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(ApiInterface.class)
                        .get_all_sarovar_name_list_using_user_name(
                                token,
                                StringsKt.trim(String.valueOf(sharedPreferences.getString("user_name", ""))).toString()
                        );

                if (call != null) {
                    call.enqueue(new Callback<SarovarListResponse>() {
                        @Override
                        public void onResponse(Call<SarovarListResponse> call, Response<SarovarListResponse> response) {
                            CommonUtils.sweetAlertProgressDialogClose_1();
                            // Each status code has its own branch. Codes not listed, such as 403,
                            // end with the dialog closed and no message.
                            switch (response.code()) {
                                case 200:
                                    try {
                                        //delete all
                                        if (dbHelper.deleteAllSarovarDetails()) {
                                            Log.d("isDeleted_sarovar_data", "" + true);
                                        } else {
                                            Log.d("isDeleted_sarovar_data", "" + false);
                                        }

                                        // Boolean.TRUE.equals avoids unboxing a null status, which
                                        // would throw.
                                        if (Boolean.TRUE.equals(response.body().getStatus())) {
                                            //insert
                                            if (dbHelper.insertSarovarDetails(response.body().getData())) {
                                                Log.d("isInserted_sarovar_data", "" + true);
                                            } else {
                                                Log.d("isInserted_sarovar_data", "" + false);
                                            }
                                            CommonUtils.sweetAlertProgressDialogClose_1();
                                        }

                                        if (Boolean.FALSE.equals(response.body().getStatus())) {
                                            CommonUtils.sweetAlertProgressDialogClose_1();
                                        }
                                    } catch (Exception ignored) {

                                    }
                                    break;

                                // An expired token shows the session dialog, which offers to log
                                // the user out.
                                case 401://auth failed
                                    showSessionTimeoutLogoutDialog();
                                    break;

                                // 404, 500 and 503 fall through to the 504 branch and share its
                                // toast.
                                case 404://Not Found

                                case 500://internal server error

                                case 503://service unavailable

                                case 504://gateway timeout
                                    Toast.makeText(getApplicationContext(), "The server did not respond,\nplease try again later..!", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(Call<SarovarListResponse> call, Throwable t) {
                            // Network errors or conversion errors close the dialog and show a
                            // retry message.
                            CommonUtils.sweetAlertProgressDialogClose_1();
                            Toast.makeText(getApplicationContext(), "network failure,\nplease retry.!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (Exception ignored) {
                // Catches errors from building the call, for example a base URL Retrofit cannot
                // parse, and closes the dialog opened above.
                CommonUtils.sweetAlertProgressDialogClose_1();
            }
        } else {
            // Offline: shows only a toast, with no dialog to close.
            Toast.makeText(getApplicationContext(), "Internet connection not available..!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fetches the user's uploaded physical-progress data and replaces the local table so the
     * physical-progress screen can work offline. Unlike the sarovar download, it shows no dialog
     * or messages.
     */
    private void get_all_amrit_sarovar_physical_progress_uploaded_data_for_offline_use() {
        if (CommonUtils.isNetworkAvailable(this)) {
            //online
            try {
                final String PREF_FILENAME = AppConstants.sharedPreferencesName;
                SharedPreferences sharedPreferences = getSharedPreferences(PREF_FILENAME, MODE_PRIVATE);
                String token = "Bearer " + sharedPreferences.getString("Token", "");

                Gson gson = new GsonBuilder()
                        .setLenient()
                        .create();

                Call<PhysicalProgressSaveOfflineDataResponse> call = new Retrofit.Builder()
                        .baseUrl(AppBaseURL)
                        .client(CommonUtils.getUnsafeOkHttpClient().build())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(ApiInterface.class)
                        .get_all_amrit_sarovar_physical_progress_uploaded_data_for_offline_use(
                                token,
                                StringsKt.trim(String.valueOf(sharedPreferences.getString("user_name", ""))).toString()
                        );

                if (call != null) {
                    call.enqueue(new Callback<PhysicalProgressSaveOfflineDataResponse>() {
                        @Override
                        public void onResponse(Call<PhysicalProgressSaveOfflineDataResponse> call, Response<PhysicalProgressSaveOfflineDataResponse> response) {
                            switch (response.code()) {
                                case 200:
                                    //delete old data and insert new data

                                    //delete
                                    if (dbHelper.deleteAllPhysicalProgressValueData()) {
                                        Log.d("isDeleted_phy_value", "" + true);
                                    } else {
                                        Log.d("isDeleted_phy_value", "" + false);
                                    }

                                    // Rows are inserted only when the status is TRUE; false or
                                    // null skips the insert.
                                    if (Boolean.TRUE.equals(response.body().getStatus())) {
                                        //insert
                                        if (dbHelper.insertPhysicalProgressValueData(response.body().getData())) {
                                            Log.d("isInserted_phy_value", "" + true);
                                        } else {
                                            Log.d("isInserted_phy_value", "" + false);
                                        }
                                    }
                                    break;


                                // Only 200 and 401 are handled; every other code is ignored.
                                case 401://auth failed
                                    showSessionTimeoutLogoutDialog();
                                    break;


                            }
                        }

                        // Network failures are ignored, so the existing table is left as it was.
                        @Override
                        public void onFailure(Call<PhysicalProgressSaveOfflineDataResponse> call, Throwable t) {
                        }
                    });
                }
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Posts this app's version and name to the fixed version endpoint. On "NoAppUpdateRequire" it
     * stores the base URL and starts both downloads; any other message is ignored.
     */
    private void get_updated_url_from_server() {
        if (CommonUtils.isNetworkAvailable(this)) {
            //online
            try {
                // Stays empty if the package lookup fails, and the empty value is then sent as the
                // version.
                String versionName = "";
                PackageManager packageManager = getPackageManager();

                try {
                    versionName = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }

                // Body sent: {"application_current_version": versionName, "application_name":
                // "AmritSarovar"}.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("application_current_version", versionName);
                    jsonObject.put("application_name", "AmritSarovar");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                RequestBody requestBody = null;

                try {
                    // Re-parses and serialises the JSON as a UTF-8 body. If parsing failed,
                    // requestBody stays null.
                    requestBody = RequestBody.create(new JSONObject(jsonObject.toString()).toString(), MediaType.get("application/json; charset=utf-8"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                Gson gson = new GsonBuilder()
                        .setLenient()
                        .create();

                // Uses the fixed endpoint from AppConstants, because AppBaseURL is not yet known
                // at this point.
                Call<VersionControlWebserviceResponseModel> call = new Retrofit.Builder()
                        .baseUrl(AppConstants.API_ENDPOINT)
                        .client(CommonUtils.getUnsafeOkHttpClient().build())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(ApiInterface.class)
                        .versionControlWebservice(requestBody);

                if (call != null) {
                    call.enqueue(new Callback<VersionControlWebserviceResponseModel>() {
                        @Override
                        public void onResponse(Call<VersionControlWebserviceResponseModel> call,
                                               Response<VersionControlWebserviceResponseModel> response) {

                            switch (response.code()) {
                                case 200:
                                    // Only the first data_result entry is read. An empty base URL
                                    // keeps the previous AppBaseURL value.
                                    if (response.body() != null) {
                                        if ("NoAppUpdateRequire".equalsIgnoreCase(response.body().getResponse().getError_message())) {
                                            if (response.body().getResponse().getData_result().get(0).getApplication_base_url().length() > 0) {
                                                AppBaseURL = response.body().getResponse().getData_result().get(0).getApplication_base_url();
                                            }

                                            // Both downloads are enqueued back to back and run
                                            // independently, so they may finish in either order.
                                            get_all_sarovar_name_list_using_user_name();

                                            get_all_amrit_sarovar_physical_progress_uploaded_data_for_offline_use();

                                        }
                                    }
                                    break;


                                // An auth failure on the version call shows the session dialog.
                                case 401://auth failed
                                    showSessionTimeoutLogoutDialog();
                                    break;

                            }
                        }

                        // Failures are ignored, so the first sync simply does not happen on this
                        // launch.
                        @Override
                        public void onFailure(Call<VersionControlWebserviceResponseModel> call, Throwable t) {
                        }
                    });
                }
            } catch (Exception ignored) {
            }
        } else {
            //offline
            Toast.makeText(getApplicationContext(), "Internet connection not available..!", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Same version request as get_updated_url_from_server, but it shows a progress dialog and
     * navigates. The three flags set by the clicked button choose the screen to open.
     */
    public void checkLatestVersionUsed() {

        if (CommonUtils.isNetworkAvailable(this)) {
            //online
            CommonUtils.sweetAlertProgressDialogOpen_3(DistrictUserDashboardActivity.this, "Please Wait");
            try {
                String versionName = "";
                PackageManager packageManager = getPackageManager();

                try {
                    versionName = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("application_current_version", versionName);
                    jsonObject.put("application_name", "AmritSarovar");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                RequestBody requestBody = null;

                try {
                    requestBody = RequestBody.create(new JSONObject(jsonObject.toString()).toString(), MediaType.get("application/json; charset=utf-8"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Gson gson = new GsonBuilder()
                        .setLenient()
                        .create();

                Call<VersionControlWebserviceResponseModel> call = new Retrofit.Builder()
                        .baseUrl(AppConstants.API_ENDPOINT)
                        .client(CommonUtils.getUnsafeOkHttpClient().build())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(ApiInterface.class)
                        .versionControlWebservice(requestBody);

                if (call != null) {
                    call.enqueue(new Callback<VersionControlWebserviceResponseModel>() {
                        @Override
                        public void onResponse(Call<VersionControlWebserviceResponseModel> call, Response<VersionControlWebserviceResponseModel> response) {
                            switch (response.code()) {
                                case 200:
                                    // Closes the dialog before acting on the body, so navigation
                                    // and error dialogs appear without it.
                                    CommonUtils.sweetAlertProgressDialogClose_3();
                                    if (response.body() != null) {
                                        // Updates the base URL as the first sync does, then opens
                                        // the screen whose flag is set. Because the buttons set
                                        // exactly one flag, exactly one screen opens.
                                        if ("NoAppUpdateRequire".equalsIgnoreCase(response.body().getResponse().getError_message())) {
                                            if (response.body().getResponse().getData_result().get(0).getApplication_base_url().length() > 0) {
                                                AppBaseURL = response.body().getResponse().getData_result().get(0).getApplication_base_url();
                                            }

                                            if (check_latest_version_is_call_from_mark_area_of_amrit_sarovar_btn) {
                                                Intent i = new Intent(DistrictUserDashboardActivity.this, CreateNewSarovarActivity.class);
                                                // NEW_TASK with CLEAR_TOP clears any activities
                                                // above an existing copy of the target in its task
                                                // instead of stacking another copy.
                                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(i);
                                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                            }

                                            if (check_latest_version_is_call_from_physical_progress_btn) {
                                                Intent i = new Intent(DistrictUserDashboardActivity.this, PhysicalProgressDistrictUserActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(i);
                                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                            }

                                            if (check_latest_version_is_call_from_nominate_panchayat_ratinidhi_btn) {
                                                Intent i = new Intent(DistrictUserDashboardActivity.this, PanchayatPratinidhiLevelOfficerNominationActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(i);
                                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                            }
                                        } else if ("AppUpdateRequire".equalsIgnoreCase(response.body().getResponse().getError_message())) {
                                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DistrictUserDashboardActivity.this, SweetAlertDialog.ERROR_TYPE);
                                            sweetAlertDialog.setTitleText("Kindly Install Latest APK..!");
                                            sweetAlertDialog.setCancelable(true);
                                            sweetAlertDialog.setCanceledOnTouchOutside(true);
                                            sweetAlertDialog.setConfirmText("Okay");
                                            // Confirming only closes the prompt; the user stays on
                                            // the dashboard.
                                            sweetAlertDialog.setConfirmClickListener(obj -> obj.cancel());
                                            sweetAlertDialog.show();
                                        } else if ("ApplicationNotFound".equalsIgnoreCase(response.body().getResponse().getError_message())) {
                                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DistrictUserDashboardActivity.this, SweetAlertDialog.ERROR_TYPE);
                                            sweetAlertDialog.setTitleText("Kindly Install Latest APK..!");
                                            sweetAlertDialog.setCancelable(true);
                                            sweetAlertDialog.setCanceledOnTouchOutside(true);
                                            sweetAlertDialog.setConfirmText("Okay");
                                            sweetAlertDialog.setConfirmClickListener(obj -> obj.cancel());
                                            sweetAlertDialog.show();
                                        }
                                    }
                                    break;


                                // Closes the progress dialog before showing the session dialog so
                                // they do not overlap.
                                case 401://auth failed
                                    CommonUtils.sweetAlertProgressDialogClose_3();
                                    showSessionTimeoutLogoutDialog();
                                    break;


                                // Every other code gets the generic server message.
                                default:
                                    CommonUtils.sweetAlertProgressDialogClose_3();
                                    Toast.makeText(getApplicationContext(), "The server did not respond,\nplease try again later..!", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(Call<VersionControlWebserviceResponseModel> call, Throwable t) {
                            // Closes the dialog and asks the user to retry.
                            CommonUtils.sweetAlertProgressDialogClose_3();
                            Toast.makeText(getApplicationContext(), "network failure,\nplease retry.!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (Exception ignored) {
                // Errors while building the request close the dialog opened above.
                CommonUtils.sweetAlertProgressDialogClose_3();
            }
        } else {
            //offline
            Toast.makeText(getApplicationContext(), "Internet connection not available..!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finishes with a slide animation instead of the default back transition.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Handles only code 1000, from checkPermission and getLocation. grantResults[0] is the first
     * permission requested: coarse location for checkPermission, fine location for getLocation.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Starts the second client as well. This relies on fusedLocationProviderClient
                // having been set in onResume.
                startCurrentLocationUpdates();
                // Registers the first client's one-fix callback, then reads its cached location,
                // the same sequence getLocation uses.
                mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                Task<Location> task = mFusedLocationClient.getLastLocation();

                task.addOnSuccessListener(DistrictUserDashboardActivity.this, location -> {
                    // A cached fix updates both the numeric and string coordinates.
                    if (location != null) {
                        wayLatitude = location.getLatitude();
                        wayLongitude = location.getLongitude();

                        latitude = String.valueOf(wayLatitude);
                        longitude = String.valueOf(wayLongitude);
                    } else {
                        // With no cached location, it waits for a fresh fix through
                        // locationCallback.
                        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    }
                });
            } else {
                // A denial only shows a toast, and no updates are started.
                Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Recreates the second client and starts its updates on each resume, paired with the removal
     * in onStop. Without Play services, neither step happens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isGooglePlayServicesAvailable()) {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            startCurrentLocationUpdates();
        }
    }


    @SuppressLint("MissingPermission")
    private void startCurrentLocationUpdates() {
        // Local request that shadows the field: high accuracy every 3 s with no fastest interval
        // set.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(3000);


        // Runtime permission checks apply only from Android M; earlier versions grant permissions
        // at install.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Requests only fine location under code 5445 and returns without registering
                // updates.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
                return;
            }
        }


        // Looper.myLooper is the main looper here, because this runs from onResume or from a
        // permission callback on the UI thread.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
    }


    /**
     * Stops the second client's updates while the screen is not visible. The null check covers
     * resumes where Play services were unavailable.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        }
    }

    /**
     * Removes the first client's callback and drops the second client. onStop has already stopped
     * that client's updates.
     */
    @Override

    protected void onDestroy() {
        super.onDestroy();
        mFusedLocationClient.removeLocationUpdates(locationCallback);
        fusedLocationProviderClient = null;
    }


    /**
     * Returns true only for SUCCESS. The toast appears only for user-resolvable errors; other
     * failures return false without a message.
     */
    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                Toast.makeText(getApplicationContext(), "Please Install google play services to use this application", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }


    /**
     * Non-cancelable dialog shown on a 401 reply. Yes logs the user out, while No only closes it
     * and keeps the stored session.
     */
    @SuppressLint("SetTextI18n")
    public final void showSessionTimeoutLogoutDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_confirm_session_time_out);

        Button btnYes = dialog.findViewById(R.id.button_yes);
        Button btnNo = dialog.findViewById(R.id.button_no);

        btnYes.setOnClickListener(view -> {
            logoutUser();
            dialog.dismiss();
        });

        btnNo.setOnClickListener(view -> dialog.dismiss());

        // Centres the window, makes its background transparent so the layout's own background
        // shows, and stretches it to full width. setAttributes reapplies the changed gravity.
        Window window = dialog.getWindow();
        window.getAttributes().gravity = Gravity.CENTER;

        window.setBackgroundDrawableResource(android.R.color.transparent);

        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        window.setAttributes(window.getAttributes());
        dialog.show();
    }


    /**
     * Same dialog structure as the session dialog but with the logout-confirmation layout, opened
     * from the logout icon.
     */
    @SuppressLint("SetTextI18n")
    public final void showWarningDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_confirm_log_out);

        Button btnYes = dialog.findViewById(R.id.button_yes);
        Button btnNo = dialog.findViewById(R.id.button_no);

        btnYes.setOnClickListener(view -> {
            logoutUser();
            dialog.dismiss();
        });

        btnNo.setOnClickListener(view -> dialog.dismiss());

        // Same window styling as the session dialog: centred, transparent background, full width.
        Window window = dialog.getWindow();
        window.getAttributes().gravity = Gravity.CENTER;

        window.setBackgroundDrawableResource(android.R.color.transparent);

        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        window.setAttributes(window.getAttributes());
        dialog.show();
    }


    /**
     * Clears every key in the app's preference file, including Token and user_name, then opens the
     * login screen and finishes this one. apply writes to disk in the background, but the cleared
     * values take effect in memory at once.
     */
    private void logoutUser() {
        final String PREF_FILENAME = AppConstants.sharedPreferencesName;
        SharedPreferences prefs = getSharedPreferences(PREF_FILENAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();

        Intent intent = new Intent(DistrictUserDashboardActivity.this, LoginActivity.class);
        // CLEAR_TOP with NEW_TASK removes activities above an existing login screen in its task,
        // and finish removes this screen, so back does not return to the dashboard.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
