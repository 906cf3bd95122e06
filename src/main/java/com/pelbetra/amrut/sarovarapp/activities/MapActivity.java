/*
 * Lets the user pick a location or a chain of points on a Google map, checks them with two server
 * calls, and then hands them to CreateNewSarovarActivity. onCreate loads the map, and onResume
 * starts 3-second location updates whose first fix centres the camera and drops a marker. initView
 * starts a second location client that keeps only one fix and sets up the Clear and Next buttons.
 * Map taps fill latitude, longitude, address and listOfLatLonLinePoly according to index_value.
 * Next runs validate, then the version check, which in turn runs the India boundary check and, if
 * it passes, moves on with the chosen values.
 */
package com.pelbetra.amrut.sarovarapp.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelbetra.amrut.sarovarapp.R;
import com.pelbetra.amrut.sarovarapp.api_interface.ApiInterface;
import com.pelbetra.amrut.sarovarapp.custom.AppConstants;
import com.pelbetra.amrut.sarovarapp.custom.CommonUtils;
import com.pelbetra.amrut.sarovarapp.custom.GpsUtils;
import com.pelbetra.amrut.sarovarapp.custom.LatLngInterpolator;
import com.pelbetra.amrut.sarovarapp.custom.MarkerAnimation;
import com.pelbetra.amrut.sarovarapp.model.CheckBoundaryIndiaValidationResponse;
import com.pelbetra.amrut.sarovarapp.model.VersionControlWebserviceResponseModel;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Two location clients run side by side. fusedLocationProviderClient with mLocationCallback
 * follows onResume and onStop, and only its first fix moves the camera. mFusedLocationClient with
 * locationCallback is set up in initView, stops itself after its first fix, and is released in
 * onDestroy.
 */
public final class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Last fix from mLocationCallback; only the first one is shown on the map.
     */
    private Location currentLocation;
    /**
     * Created on the first showMarker call; later calls animate this marker instead of adding
     * another.
     */
    private Marker destinationMarker;
    /**
     * Cleared once the first fix with a ready map has moved the camera, so later fixes don't pull
     * the view away from where the user is working.
     */
    private boolean firstTimeFlag = true;
    /**
     * The string "0.0" in either field means no point is chosen; validate checks for exactly this
     * text in mode 1.
     */
    private String latitude = "0.0", longitude = "0.0";
    /**
     * Reverse-geocoded address line; it keeps its last value when the geocoder finds nothing.
     */
    private String address = "";
    private FusedLocationProviderClient fusedLocationProviderClient;
    private GoogleMap googleMap;

    /**
     * Read from the launching intent in initView. index_value picks the tap mode (1 single point,
     * 4 and 5 a chain of points); Next goes on only when activity_index_value is 31.
     */
    private int activity_index_value, index_value;
    private boolean isGPS;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest locationRequest;

    /**
     * Raw coordinates from mFusedLocationClient. They are written by both its callbacks, but only
     * the last-location callbacks also copy them into latitude and longitude.
     */
    private double wayLatitude = 0.0;
    private double wayLongitude = 0.0;

    private LocationCallback locationCallback;

    private LocationCallback mLocationCallback;
    /**
     * Request code for the permission prompt in startCurrentLocationUpdates; getLocation uses 1000
     * instead.
     */
    private final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 5445;

    /**
     * Points tapped in modes 4 and 5, in tap order; index 0 is also the point that closes the
     * polygon on Next.
     */
    private ArrayList<LatLng> listOfLatLonLinePoly = new ArrayList<LatLng>();
    /**
     * Points encoded as "lon lat" pairs joined by " , ", rebuilt from listOfLatLonLinePoly on each
     * tap in modes 4 and 5 and sent to the boundary check.
     */
    private String list_of_latitude_longitude_polyline_and_polygon = "";

    /**
     * Base URL for the boundary check, taken from the version-check reply; it keeps its old value
     * when the server sends an empty one.
     */
    private String AppBaseURL = "";

    /**
     * Draws one red segment of width 5 between two tapped points; a full chain is redrawn one
     * segment per consecutive pair.
     */
    private void CreateLineBwTwoDot(LatLng Location1, LatLng Location2) {
        googleMap.addPolyline(new PolylineOptions()
                .add(Location1,
                        Location2)
                .width(5).color(Color.RED));
    }

    /**
     * Jumps straight to the position with no animation, at the fixed zoom from
     * getCameraPositionWithBearing.
     */
    private void animateCamera(Location location) {

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(getCameraPositionWithBearing(latLng)));

    }

    /**
     * Sends the encoded points with the stored token and waits for the server's yes or no. A
     * progress dialog covers the call and is closed in each callback and in the catch. Only status
     * TRUE in a 200 reply moves on; status FALSE shows the server's message and leaves the user on
     * the map.
     */
    private void check_boundary_validation_whole_india(String multilatlongpolygon) {
        if (CommonUtils.isNetworkAvailable(MapActivity.this)) {
            CommonUtils.sweetAlertProgressDialogOpen_1(MapActivity.this, "Please Wait");

            try {

                SharedPreferences loginPreferences = getSharedPreferences(AppConstants.sharedPreferencesName, MODE_PRIVATE);
                // With no saved token this sends "Bearer " followed by nothing, and a 401 reply
                // then opens the session-timeout dialog.
                String auth_token = "Bearer " + loginPreferences.getString("Token", "");

                Gson gson = new GsonBuilder().setLenient().create();
                Call<CheckBoundaryIndiaValidationResponse> call = new Retrofit.Builder()
                        .baseUrl(AppBaseURL)
                        .client(CommonUtils.getUnsafeOkHttpClient().build())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(ApiInterface.class).check_boundary_validation_whole_india(auth_token, multilatlongpolygon);

                if (call != null) {
                    call.enqueue(new Callback<CheckBoundaryIndiaValidationResponse>() {
                        @Override
                        public void onFailure(Call<CheckBoundaryIndiaValidationResponse> call, Throwable t) {
                            CommonUtils.sweetAlertProgressDialogClose_1();

                            Toast.makeText(getApplicationContext(), "network failure,\nplease retry...!", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(Call<CheckBoundaryIndiaValidationResponse> call, Response<CheckBoundaryIndiaValidationResponse> response) {
                            int responseCode = response.code();
                            CommonUtils.sweetAlertProgressDialogClose_1();

                            switch (responseCode) {
                                case 200:
                                    if (response.body() != null) {
                                        if (Boolean.FALSE.equals(response.body().getStatus())) {

                                            Toast.makeText(getApplicationContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();

                                        }

                                        // Passes on the encoded point string, the last single
                                        // point and the address, then finishes this screen so Back
                                        // doesn't come back to the map.
                                        if (Boolean.TRUE.equals(response.body().getStatus())) {

                                            Intent i = new Intent(MapActivity.this, CreateNewSarovarActivity.class);
                                            i.putExtra("list_of_latitude_longitude_polyline_and_polygon", getList_of_latitude_longitude_polyline_and_polygon());
                                            i.putExtra("latitude", MapActivity.this.latitude);
                                            i.putExtra("longitude", MapActivity.this.longitude);
                                            i.putExtra("address", MapActivity.this.address);
                                            startActivity(i);
                                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                            finish();

                                        }
                                        break;
                                    }
                                    break;
                                // A 401 is taken as an ended session; the dialog lets the user log
                                // out or stay.
                                case 401:
                                    showSessionTimeoutLogoutDialog();
                                    break;
                                default:
                                    Toast.makeText(getApplicationContext(), "The server did not respond,\nplease try again later..!", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    });
                }

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "The server did not respond,\nplease try again later..!", Toast.LENGTH_SHORT).show();
                CommonUtils.sweetAlertProgressDialogClose_1();
            }

        } else {
            Toast.makeText(getApplicationContext(), "Internet connection not available..!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only target and zoom 15 are set, so bearing and tilt stay at the builder's defaults.
     */
    private CameraPosition getCameraPositionWithBearing(LatLng latLng) {
        return new CameraPosition.Builder().target(latLng).zoom(15.0f).build();
    }

    /**
     * Asks for permission only when both fine and coarse location are denied; if either is
     * granted, updates and the last known location are requested right away. A permission result
     * with code 1000 comes back in onRequestPermissionsResult, which repeats these steps.
     */
    @SuppressLint("MissingPermission")
    private void getLocation() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(MapActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);
        } else {
            // locationCallback removes itself after its first fix, so this yields one reading
            // rather than a stream.
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());


            Task<Location> task = mFusedLocationClient.getLastLocation();
            task.addOnSuccessListener(MapActivity.this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // GPS location values are in here
                    if (location != null) {
                        // Unlike locationCallback, this path also fills latitude and longitude, so
                        // in mode 1 a cached device fix can pass validate without any tap.
                        wayLatitude = location.getLatitude();
                        wayLongitude = location.getLongitude();
                        Log.d("TAG", "onSuccess: " + wayLatitude + "__" + wayLongitude);
                        latitude = String.valueOf(wayLatitude);
                        longitude = String.valueOf(wayLongitude);
                    } else {
                        if ((ContextCompat.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                            // updates are requested regardless of this check
                        }

                        // No cached fix: ask for fresh updates again so locationCallback can still
                        // fill wayLatitude and wayLongitude.
                        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    }
                }
            });
        }
    }

    /**
     * Called once from onCreate after mLocationCallback exists. It sets up the single-fix client,
     * asks GpsUtils to turn GPS on, reads the two index values and wires the Clear and Next
     * buttons.
     */
    private void initView() {

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // A 10-second interval with 5 seconds as the fastest, though the callback below keeps only
        // the first batch.
        locationRequest.setInterval(10 * 1000); // 10 seconds
        locationRequest.setFastestInterval(5 * 1000); // 5 seconds

        new GpsUtils(this).turnGPSOn(isGPSEnable -> isGPS = isGPSEnable);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Each location in the batch overwrites the previous one, so the last one wins,
                // and updates are removed on the first non-null fix.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {

                        wayLatitude = location.getLatitude();
                        wayLongitude = location.getLongitude();

                        if (!(mFusedLocationClient == null)) {
                            mFusedLocationClient.removeLocationUpdates(locationCallback);
                        }

                    }
                }
            }
        };

        // getLocation runs here only if isGPS is already true when this line is reached; otherwise
        // the user sees a toast and GpsUtils is asked again.
        if (!isGPS) {
            Toast.makeText(getApplicationContext(), "Please turn on GPS", Toast.LENGTH_SHORT).show();
            new GpsUtils(this).turnGPSOn(isGPSEnable -> isGPS = isGPSEnable);
        } else {
            getLocation();
        }


        try {
            // Both extras are read as Serializable and used only when they are Integer instances;
            // any exception in this block is caught and ignored.
            Serializable serializableExtra = getIntent().getSerializableExtra("activity_index_value");
            activity_index_value = serializableExtra instanceof Integer ? (Integer) serializableExtra : null;

            Serializable serializableExtra0 = getIntent().getSerializableExtra("index_value");
            index_value = serializableExtra0 instanceof Integer ? (Integer) serializableExtra0 : null;
        } catch (Exception e) {
        }


        // The map is cleared for every mode first. Case 1 has no break, so it falls into case 2
        // and also resets latitude and longitude to "0.0". Case 3 drops only the point list, cases
        // 4 and 5 reset both, and any other value only shows the toast.
        findViewById(R.id.btn_clear).setOnClickListener((View view) -> {
            googleMap.clear();

            switch (MapActivity.this.index_value) {
                case 1:
                    googleMap.clear();

                case 2:
                    latitude = "0.0";
                    longitude = "0.0";
                    break;

                case 3:
                    // A fresh list is assigned rather than cleared, so a list passed in through
                    // setListOfLatLonLinePoly is left as it was.
                    listOfLatLonLinePoly = new ArrayList<LatLng>();
                    break;

                case 4:
                    latitude = "0.0";
                    longitude = "0.0";
                    googleMap.clear();
                    listOfLatLonLinePoly = new ArrayList<LatLng>();

                    break;
                case 5:
                    latitude = "0.0";
                    longitude = "0.0";
                    googleMap.clear();
                    listOfLatLonLinePoly = new ArrayList<LatLng>();
                    break;
                default:
                    Toast.makeText(getApplicationContext(), "Index limit Reached", Toast.LENGTH_LONG).show();
            }

        });

        // Runs validate, then needs activity_index_value 31 and more than three points before the
        // server checks begin; with three or fewer points nothing more happens after validate
        // passes.
        findViewById(R.id.btn_next).setOnClickListener((View view) -> {
            if (validate()) {
                if (activity_index_value == 31) {
                    if (listOfLatLonLinePoly.size() > 3) {

                        // close the polygon with its starting point, once: a second Next sends the same polygon
                        String closingPoint = " , " + listOfLatLonLinePoly.get(0).longitude + " " + listOfLatLonLinePoly.get(0).latitude;
                        // A map tap rebuilds the string without the closing point, so after new
                        // points it is added again.
                        if (!list_of_latitude_longitude_polyline_and_polygon.endsWith(closingPoint)) {
                            list_of_latitude_longitude_polyline_and_polygon = list_of_latitude_longitude_polyline_and_polygon + closingPoint;
                        }

                        checkLatestVersionUsed();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Index limit Reached", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. A user-resolvable problem shows a toast and
     * any other status returns false without a message, and onResume then skips location updates.
     */
    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        int playstatus = instance.isGooglePlayServicesAvailable(this);
        if (playstatus == ConnectionResult.SUCCESS) {
            return true;
        }

        if (instance.isUserResolvableError(playstatus)) {
            Toast.makeText(getApplicationContext(), "Please Install google play services to use this application", Toast.LENGTH_LONG).show();

        }
        return false;

    }

    /**
     * Wipes every key in the shared preferences file, token included, then opens LoginActivity
     * with CLEAR_TOP and NEW_TASK and finishes this screen.
     */
    private void logoutUser() {
        SharedPreferences.Editor editor = getSharedPreferences(AppConstants.sharedPreferencesName, MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @SuppressLint("PotentialBehaviorOverride")
    private void showMarker(Location currentLocation) {
        LatLng destinationLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        if (destinationMarker == null) {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> list = null;
            try {
                // Asks for at most one result; a geocoder failure is printed and leaves address
                // unchanged.
                list = geocoder.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null && !list.isEmpty()) {
                address = list.get(0).getAddressLine(0);
            }
            destinationMarker = googleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                    .position(destinationLatLng)
                    .title(address)
                    .snippet(currentLocation.getLatitude() + " , " + currentLocation.getLongitude()));

            this.destinationMarker.setTag("dest");
            MarkerAnimation.animateMarkerToGB(destinationMarker, destinationLatLng, new LatLngInterpolator.Spherical());
        } else {
            MarkerAnimation.animateMarkerToGB(destinationMarker, destinationLatLng, new LatLngInterpolator.Spherical());
        }

    }

    @SuppressLint("MissingPermission")
    private void startCurrentLocationUpdates() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(3000L);

        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {

            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(MapActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
                return;
            }
        }
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());

    }

    @SuppressLint({"ShowToast"})
    private boolean validate() {
        boolean gpspointhavelatlon = false;
        switch (index_value) {
            case 1:
                if ("0.0".equals(latitude) || "0.0".equals(longitude)) {
                    Toast.makeText(getApplicationContext(), "Please Select Location To proceed", Toast.LENGTH_SHORT).show();
                } else {
                    gpspointhavelatlon = true;
                }
                return gpspointhavelatlon;
            case 2:
            case 3:
            default:
                break;
            case 4:
                if (listOfLatLonLinePoly.size() >= 2) {
                    return true;
                }
                Toast.makeText(getApplicationContext(), "Please select atleast two points to proceed", Toast.LENGTH_SHORT).show();
                return false;

            case 5:
                if (listOfLatLonLinePoly.size() >= 4) {
                    return true;
                }
                Toast.makeText(getApplicationContext(), "Please select Four points to proceed", Toast.LENGTH_LONG).show();
                return false;
        }
        Toast.makeText(getApplicationContext(), "Index limit Reached", Toast.LENGTH_LONG).show();

        return false;
    }

    /**
     * Posts the installed version name and a fixed application name, then acts on the
     * error_message text in a 200 reply, compared without case. "NoAppUpdateRequire" may replace
     * AppBaseURL and starts the boundary check; the two other known values show an install-latest
     * dialog, and any other text does nothing.
     */
    public final void checkLatestVersionUsed() {
        if (CommonUtils.isNetworkAvailable(MapActivity.this)) {
            CommonUtils.sweetAlertProgressDialogOpen_3(this, "Please Wait");

            try {
                // Stays empty if the package lookup fails, and an empty version is still sent.
                String verName = "";
                PackageManager manager = getPackageManager();
                try {
                    PackageInfo info = manager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
                    verName = info.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("application_current_version", verName);
                    jsonObject.put("application_name", "AmritSarovar");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = null;
                try {
                    // The JSON is turned to text, parsed again and turned back to text before it
                    // becomes the UTF-8 JSON request body.
                    String apibodyrequest = new JSONObject(jsonObject.toString()).toString();
                    body = RequestBody.create(apibodyrequest, MediaType.parse("application/json; charset=utf-8"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Gson gson = new GsonBuilder().setLenient().create();
                Call<VersionControlWebserviceResponseModel> call = new Retrofit.Builder()
                        .baseUrl(AppConstants.API_ENDPOINT)
                        .client(CommonUtils.getUnsafeOkHttpClient().build())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(ApiInterface.class).versionControlWebservice(body);

                if (call != null) {

                    call.enqueue(new Callback<VersionControlWebserviceResponseModel>() {
                        @Override
                        public void onFailure(Call<VersionControlWebserviceResponseModel> call, Throwable t) {
                            CommonUtils.sweetAlertProgressDialogClose_3();

                            Toast.makeText(getApplicationContext(), "network failure.\n" + ".please try again later..!...!", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(Call<VersionControlWebserviceResponseModel> call, Response<VersionControlWebserviceResponseModel> response) {
                            int responseCode = response.code();

                            CommonUtils.sweetAlertProgressDialogClose_3();

                            switch (responseCode) {
                                case 200:
                                    if (response.body() != null) {
                                        if ("NoAppUpdateRequire".equalsIgnoreCase(response.body().getResponse().getError_message())) {

                                            // Reads the first data_result entry only; a non-empty
                                            // application_base_url replaces AppBaseURL before the
                                            // boundary check uses it.
                                            if (response.body().getResponse().getData_result().get(0).getApplication_base_url().length() > 0) {

                                                AppBaseURL = response.body().getResponse().getData_result().get(0).getApplication_base_url();
                                            }


                                            check_boundary_validation_whole_india(getList_of_latitude_longitude_polyline_and_polygon());


                                        } else if ("AppUpdateRequire".equalsIgnoreCase(response.body().getResponse().getError_message())) {
                                            SweetAlertDialog dialog = new SweetAlertDialog(MapActivity.this, SweetAlertDialog.ERROR_TYPE);
                                            dialog.setTitleText("Kindly Install Latest APK..!");
                                            dialog.setCancelable(true);
                                            dialog.setCanceledOnTouchOutside(true);
                                            dialog.setConfirmText("Okay");
                                            dialog.setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.cancel());
                                            dialog.show();
                                        } else if ("ApplicationNotFound".equalsIgnoreCase(response.body().getResponse().getError_message())) {
                                            SweetAlertDialog dialog = new SweetAlertDialog(MapActivity.this, SweetAlertDialog.ERROR_TYPE);
                                            dialog.setTitleText("Kindly Install Latest APK..!");
                                            dialog.setCancelable(true);
                                            dialog.setCanceledOnTouchOutside(true);
                                            dialog.setConfirmText("Okay");
                                            dialog.setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.cancel());
                                            dialog.show();
                                        }
                                    }
                                    break;
                                case 401:
                                    showSessionTimeoutLogoutDialog();
                                    break;
                                default:
                                    Toast.makeText(getApplicationContext(), "The server did not respond..\n" + "please try again later..!...!", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    });
                }

            } catch (Exception e) {
                CommonUtils.sweetAlertProgressDialogClose_3();
            }

        } else {
            Toast.makeText(getApplicationContext(), "Internet connection not available...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the live list, not a copy, so changes through it affect later taps, validate and
     * Next.
     */
    public final ArrayList<LatLng> getListOfLatLonLinePoly() {
        return this.listOfLatLonLinePoly;
    }

    /**
     * The closing point is in the string only after Next has added it.
     */
    public final String getList_of_latitude_longitude_polyline_and_polygon() {
        return this.list_of_latitude_longitude_polyline_and_polygon;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_map);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_activity)).getMapAsync(this);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                currentLocation = locationResult.getLastLocation();

                // A fix that arrives before onMapReady leaves firstTimeFlag set, so the next fix
                // after the map is ready still centres the camera.
                if (firstTimeFlag && googleMap != null) {
                    animateCamera(currentLocation);
                    showMarker(currentLocation);
                    firstTimeFlag = false;

                }
            }
        };

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFusedLocationClient.removeLocationUpdates(locationCallback);
        fusedLocationProviderClient = null;
        googleMap = null;
    }

    @Override
    @SuppressLint({"PotentialBehaviorOverride", "MissingPermission"})
    public void onMapReady(final GoogleMap googleMap) {

        this.googleMap = googleMap;

        if ((ContextCompat.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return;
        }

        googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);

        // A tap works only in modes 1, 4 and 5. Mode 1 keeps one point with an address; modes 4
        // and 5 add to the chain and redraw all of it, since every tap clears the map first.
        googleMap.setOnMapClickListener(point -> {
            // Creating a marker
            switch (index_value) {

                case 1:
                    googleMap.clear();
                    // Mode 1 replaces the earlier choice: the map is cleared and the new point
                    // becomes latitude and longitude before geocoding.
                    LatLng latLng = new LatLng(point.latitude, point.longitude);
                    this.latitude = String.valueOf(point.latitude);
                    this.longitude = String.valueOf(point.longitude);
                    Geocoder geocoder = new Geocoder(MapActivity.this, Locale.getDefault());
                    List<Address> addresses = null;
                    try {
                        addresses = geocoder.getFromLocation(point.latitude, point.longitude, 1);
                        if (addresses != null && addresses.size() > 0) {
                            address = addresses.get(0).getAddressLine(0);
                        }

                        MarkerOptions markerOptions = new MarkerOptions()
                                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                                .position(latLng)
                                .title(address);
                        // The snippet shows six decimals, so a latitude of 12.3456789 reads
                        // 12.345679 while the full value stays in latitude.
                        String format = String.format("%.6f", Double.parseDouble(latitude));
                        String format2 = String.format("%.6f", Double.parseDouble(longitude));
                        googleMap.addMarker(markerOptions.snippet(format + " , " + format2));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case 2:
                case 3:
                    break;
                // Mode 4 and mode 5 run the same steps and differ only in how many points validate
                // requires.
                case 4:
                    googleMap.clear();
                    latitude = String.valueOf(point.latitude);
                    longitude = String.valueOf(point.longitude);

                    listOfLatLonLinePoly.add(new LatLng(point.latitude, point.longitude));

                    // Rebuilt from scratch on each tap. Every pair except the last is followed by
                    // " , ", so three points give "lon0 lat0 , lon1 lat1 , lon2 lat2".
                    list_of_latitude_longitude_polyline_and_polygon = "";

                    if (listOfLatLonLinePoly.size() > 1) {
                        int len = listOfLatLonLinePoly.size();

                        for (int i = 0; i < len; i++) {
                            if (listOfLatLonLinePoly.size() - 1 > i) {
                                list_of_latitude_longitude_polyline_and_polygon = list_of_latitude_longitude_polyline_and_polygon + listOfLatLonLinePoly.get(i).longitude + " " + listOfLatLonLinePoly.get(i).latitude + " , ";

                            } else {
                                list_of_latitude_longitude_polyline_and_polygon = list_of_latitude_longitude_polyline_and_polygon + listOfLatLonLinePoly.get(i).longitude + " " + listOfLatLonLinePoly.get(i).latitude;
                            }

                            LatLng oldlalongitude = new LatLng(listOfLatLonLinePoly.get(i).latitude, listOfLatLonLinePoly.get(i).longitude);
                            // Each marker's title and tag hold its index in the list, and a red
                            // segment joins it to the next point.
                            Marker marker = googleMap.addMarker(new MarkerOptions().position(oldlalongitude).title(String.valueOf(i)));
                            if (marker != null) {
                                marker.setTag(i);
                            }
                            if (listOfLatLonLinePoly.size() - 1 > i) {
                                CreateLineBwTwoDot(listOfLatLonLinePoly.get(i), listOfLatLonLinePoly.get(i + 1));
                            }

                        }
                    } else {
                        // With one point there is nothing to join, so only a marker titled "0" is
                        // drawn and the string stays empty.
                        LatLng ln = new LatLng(listOfLatLonLinePoly.get(0).latitude, listOfLatLonLinePoly.get(0).longitude);
                        googleMap.addMarker(new MarkerOptions().position(ln).title("0"));
                    }
                    break;

                case 5:
                    googleMap.clear();

                    latitude = String.valueOf(point.latitude);
                    longitude = String.valueOf(point.longitude);

                    listOfLatLonLinePoly.add(new LatLng(point.latitude, point.longitude));

                    // As in mode 4, the string is reset and rebuilt, so removing the closing point
                    // added by Next is left to this rebuild.
                    list_of_latitude_longitude_polyline_and_polygon = "";
                    if (listOfLatLonLinePoly.size() > 1) {

                        int len = listOfLatLonLinePoly.size();

                        for (int i = 0; i < len; i++) {
                            if (listOfLatLonLinePoly.size() - 1 > i) {
                                list_of_latitude_longitude_polyline_and_polygon = list_of_latitude_longitude_polyline_and_polygon + listOfLatLonLinePoly.get(i).longitude + " " + listOfLatLonLinePoly.get(i).latitude + " , ";

                            } else {
                                list_of_latitude_longitude_polyline_and_polygon = list_of_latitude_longitude_polyline_and_polygon + listOfLatLonLinePoly.get(i).longitude + " " + listOfLatLonLinePoly.get(i).latitude;
                            }

                            LatLng oldlalongitude = new LatLng(listOfLatLonLinePoly.get(i).latitude, listOfLatLonLinePoly.get(i).longitude);
                            Marker marker = googleMap.addMarker(new MarkerOptions().position(oldlalongitude).title(String.valueOf(i)));
                            if (marker != null) {
                                marker.setTag(i);
                            }
                            if (listOfLatLonLinePoly.size() - 1 > i) {
                                CreateLineBwTwoDot(listOfLatLonLinePoly.get(i), listOfLatLonLinePoly.get(i + 1));
                            }
                        }
                    } else {

                        LatLng ln = new LatLng(listOfLatLonLinePoly.get(0).latitude, listOfLatLonLinePoly.get(0).longitude);
                        googleMap.addMarker(new MarkerOptions().position(ln).title("0"));
                    }
                    break;
                default:

            }
        });


    }


    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1000) {
            if ((!(grantResults.length == 0)) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // the map came up before the permission: set it up now
                if (googleMap != null) {
                    onMapReady(googleMap);
                }
                // Restarts the camera-following updates on fusedLocationProviderClient, as
                // onResume would have if the permission had been there.
                startCurrentLocationUpdates();

                // Repeats the getLocation steps now that permission exists: updates for
                // locationCallback plus the last known fix, which also fills latitude and
                // longitude.
                mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());

                Task<Location> task = mFusedLocationClient.getLastLocation();
                task.addOnSuccessListener(MapActivity.this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // GPS location values are in here
                        if (location != null) {
                            wayLatitude = location.getLatitude();
                            wayLongitude = location.getLongitude();
                            latitude = String.valueOf(wayLatitude);
                            longitude = String.valueOf(wayLongitude);
                        } else {
                            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                        }
                    }
                });

            } else {
                Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isGooglePlayServicesAvailable()) {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            startCurrentLocationUpdates();

        }
    }

    @Override
    protected void onStop() {
        // The null check covers a resume that skipped the client because Play services were
        // missing.
        super.onStop();
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        }
    }

    /**
     * Replaces the list reference only; the encoded string and the drawn markers stay as they were
     * until the next tap rebuilds them.
     */
    public final void setListOfLatLonLinePoly(ArrayList<LatLng> arrayList) {
        listOfLatLonLinePoly = arrayList;
    }

    /**
     * Replaces the encoded string as given; the next tap in mode 4 or 5 overwrites it from the
     * list.
     */
    public final void setList_of_latitude_longitude_polyline_and_polygon(String str) {
        list_of_latitude_longitude_polyline_and_polygon = str;
    }

    @SuppressLint({"SetTextI18n"})
    public final void showSessionTimeoutLogoutDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_confirm_session_time_out);
        Button btnYes = dialog.findViewById(R.id.button_yes);
        Button btnNo = dialog.findViewById(R.id.button_no);
        btnYes.setOnClickListener(view -> {
            MapActivity.this.logoutUser();
            dialog.dismiss();
        });
        btnNo.setOnClickListener(view -> dialog.dismiss());

        Window window = dialog.getWindow();
        // The window attributes are edited in place, then set back so the centre gravity takes
        // effect alongside the layout and transparent background.
        window.getAttributes().gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(window.getAttributes());
        dialog.show();
    }
}
