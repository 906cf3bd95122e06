/*
 * Shows a dashboard with two counts, identified sites and work started, for either one state or
 * the whole nation. It also lets the user log out or open the full report list. Every server
 * action first goes through checkLatestVersionUsed: the three is_call_from_* flags are set just
 * before it, and when the version service answers "NoAppUpdateRequire" the returned base URL is
 * stored in AppBaseURL and the request picked by the flags runs. The state path calls
 * get_details_from_user_name, which resolves a state name and passes it to
 * get_statewise_report_for_amrit_sarovar; the national path calls get_total_national_count. A 401
 * from any request opens the session timeout dialog, whose yes button clears saved preferences and
 * returns to LoginActivity.
 */
package com.pelbetra.amrut.sarovarapp.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelbetra.amrut.sarovarapp.R;
import com.pelbetra.amrut.sarovarapp.api_interface.ApiInterface;
import com.pelbetra.amrut.sarovarapp.custom.AppConstants;
import com.pelbetra.amrut.sarovarapp.custom.CommonUtils;
import com.pelbetra.amrut.sarovarapp.model.GetDetailsFromUsernameResponseModel;
import com.pelbetra.amrut.sarovarapp.model.StateWiseReportResponse;
import com.pelbetra.amrut.sarovarapp.model.VersionControlWebserviceResponseModel;
import cn.pedant.SweetAlert.SweetAlertDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.Locale;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.text.StringsKt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * One screen serves both the state user and the national view, chosen by the "view_type" extra
 * read in onCreate; the fields below carry state between the version check and the requests it
 * triggers.
 */
public final class StateUserDashboardActivity extends AppCompatActivity {
    /**
     * Each caller in this class sets exactly one of these three flags to true right before calling
     * checkLatestVersionUsed. They are read only when the version response arrives, so if the user
     * taps View Report before the first check answers, the latest setting decides what runs.
     */
    private boolean is_call_from_details_from_user_name;
    private boolean is_call_from_total_national_count;
    private boolean is_call_from_view_all_report;

    /**
     * Copied from the "view_type" intent extra, which can be null when the extra is absent; the
     * value "national_level" selects the national path, and it is forwarded unchanged to
     * StateListActivity.
     */
    private String view_type = "";
    /**
     * Filled by the get_details_from_user_name callback and sent to StateListActivity as
     * "state_name"; on the national path nothing sets it, so it stays "".
     */
    private String state_name = "";
    /**
     * Fallback state source, read from the "entered_user_name" preference only when the details
     * service returns status false.
     */
    private String entered_user_name = "";

    /**
     * Base URL for the three data requests; it stays "" until a version check returns a non-empty
     * application_base_url, which is why every data request is started from the version callback.
     */
    private String AppBaseURL = "";

    //this function is called, when the back button is pressed
    @Override
    public void onBackPressed() {
        // The transition is set after finish so the slide animation applies to this activity
        // closing.
        finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces light mode for the app before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_state_dashboard_state_user);
        try {
            // getStringExtra returns null rather than throwing when the extra is missing, so
            // view_type may be null after this line.
            view_type = getIntent().getStringExtra("view_type");
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout llViewReport = findViewById(R.id.llViewReport);
        // View Report does not open the list directly; it sets the report flag and
        // StateListActivity is started only after the version check reports no update is required.
        llViewReport.setOnClickListener(view -> {
            is_call_from_total_national_count = false;
            is_call_from_details_from_user_name = false;
            is_call_from_view_all_report = true;

            checkLatestVersionUsed();
        });

        // The literal comes first in equals so a null view_type takes the else branch instead of
        // throwing.
        if("national_level".equals(view_type))
        {
            // The national view hides the logout icon, so the click listener set below cannot be
            // reached on that path.
            ImageView iv_logout = findViewById(R.id.iv_logout);
            iv_logout.setVisibility(View.GONE);

            is_call_from_total_national_count = true;
            is_call_from_details_from_user_name = false;
            is_call_from_view_all_report = false;
            // The version check is asynchronous, so the title below is set right away while the
            // national count is still loading.
            checkLatestVersionUsed();

            ((TextView)findViewById(R.id.txt_dashboard_title)).setText("ALL State Report");
        }
        else
        {
            ImageView iv_logout = findViewById(R.id.iv_logout);
            iv_logout.setVisibility(View.VISIBLE);

            is_call_from_total_national_count = false;
            is_call_from_details_from_user_name = true;
            is_call_from_view_all_report = false;
            // State path: the title is later replaced with the state name from the details
            // response or the uppercased entered user name.
            checkLatestVersionUsed();
        }


        // Attached on both paths; only the state path leaves the icon visible.
        ImageView iv_logout = findViewById(R.id.iv_logout);
        iv_logout.setOnClickListener(view -> {
            showWarningDialog();
        });

    }

    /**
     * Builds a logout confirmation from dialog_confirm_log_out; yes clears the session through
     * logoutUser and then dismisses, no only dismisses.
     */
    @SuppressLint("SetTextI18n")
    public final void showWarningDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key and outside taps do nothing; the user must press one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_confirm_log_out);
        Button btnYes = dialog.findViewById(R.id.button_yes);
        Button btnNo = dialog.findViewById(R.id.button_no);
        btnYes.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                logoutUser();
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                dialog.dismiss();
            }
        });
        // Window settings centre the dialog, stretch it to full width with content height, and
        // drop the default background so the layout's own background shows.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Re-applies the attributes object whose gravity was changed above, making the centre
        // gravity take effect.
        window.setAttributes(window.getAttributes());
        dialog.show();
    }

    /**
     * Same structure as showWarningDialog but with the session timeout layout; any of the four
     * requests shows it when the server answers 401.
     */
    @SuppressLint("SetTextI18n")
    public final void showSessionTimeoutLogoutDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_confirm_session_time_out);
        Button btnYes = dialog.findViewById(R.id.button_yes);
        Button btnNo = dialog.findViewById(R.id.button_no);
        btnYes.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                logoutUser();
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(window.getAttributes());
        dialog.show();
    }

    /**
     * Clears every key in the app's preference file, including Token and user_name, so later
     * requests send an empty bearer token until the user logs in again.
     */
    private final void logoutUser() {
        SharedPreferences.Editor editor = getSharedPreferences(AppConstants.sharedPreferencesName, Context.MODE_PRIVATE).edit();
        editor.clear();
        // apply writes the cleared preferences in the background, so the login screen can start
        // without waiting for the disk write.
        editor.apply();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP removes any activities above an existing LoginActivity in the task; finish
        // then closes this dashboard as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Looks up the logged-in user's state and then chains the state report request. It uses
     * progress dialog slot 1, and every exit path closes that slot.
     */
    private final void get_details_from_user_name()
    {
        if (CommonUtils.isNetworkAvailable(StateUserDashboardActivity.this)) {
            CommonUtils.sweetAlertProgressDialogOpen_1(StateUserDashboardActivity.this, "Please Wait");
            try {

                SharedPreferences pref = getSharedPreferences(AppConstants.sharedPreferencesName,
                        Context.MODE_PRIVATE);
                String TokenStr = pref.getString("Token", "");
                // The header value is "Bearer " plus the saved token, or just "Bearer " when no
                // token is stored.
                String BearerTokenStr = "Bearer "+TokenStr;

                Gson gson = new GsonBuilder().setLenient().create();
                // A new Retrofit instance is built per request from AppBaseURL, so a base URL
                // received by a later version check is picked up by the next call.
                Retrofit retrofit = new Retrofit.Builder().baseUrl(AppBaseURL).client(CommonUtils.getUnsafeOkHttpClient().build()).addConverterFactory(GsonConverterFactory.create(gson)).build();
                ApiInterface api_service = retrofit.create(ApiInterface.class);
                // The stored user_name is trimmed before it is sent; for example " abc " is sent
                // as "abc".
                Call<GetDetailsFromUsernameResponseModel> call = api_service.get_details_from_user_name(BearerTokenStr,StringsKt.trim(String.valueOf(pref.getString("user_name",""))).toString());

                // The body runs only when the API method returned a Call to enqueue.
                if (call != null) {
                    call.enqueue(new Callback<GetDetailsFromUsernameResponseModel>() {
                        @Override
                        public void onFailure(@NotNull Call<GetDetailsFromUsernameResponseModel> call, @NotNull Throwable t) {
                            // The progress dialog is closed first, so a network failure never
                            // leaves the spinner showing.
                            CommonUtils.sweetAlertProgressDialogClose_1();
                            Toast.makeText(getApplicationContext(), "network failure,\nplease retry.!", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onResponse(@NotNull Call<GetDetailsFromUsernameResponseModel> call, @NotNull Response<GetDetailsFromUsernameResponseModel> response) {
                            int ResponseCode = response.code();
                            // Closed before the switch so every response code, including 401 and
                            // the default case, removes the spinner.
                            CommonUtils.sweetAlertProgressDialogClose_1();
                            switch (ResponseCode) {
                                case 200 : {

                                    GetDetailsFromUsernameResponseModel defaultResponse = response.body();
                                    // Status true: the server's state name becomes the title and
                                    // the argument to the state report request, whose progress
                                    // dialog (slot 2) opens after slot 1 has closed.
                                    if (defaultResponse != null && Boolean.TRUE.equals(defaultResponse.getStatus())) {

                                        String StateStr = Objects.requireNonNull(defaultResponse.getState());

                                        ((TextView)findViewById(R.id.txt_dashboard_title)).setText(StateStr);
                                        state_name = StateStr;
                                        get_statewise_report_for_amrit_sarovar(StateStr);
                                    }
                                    // Status false: the state is taken from the entered_user_name
                                    // preference instead. A null status matches neither branch, so
                                    // the title stays unchanged and no report is requested.
                                    if (defaultResponse != null && Boolean.FALSE.equals(defaultResponse.getStatus())) {
                                        entered_user_name = StringsKt.trim(String.valueOf(pref.getString("entered_user_name",""))).toString();

                                        // Locale.ROOT makes uppercasing independent of the device
                                        // language; for example "goa" always becomes "GOA".
                                        state_name = entered_user_name.toUpperCase(Locale.ROOT);
                                        get_statewise_report_for_amrit_sarovar(entered_user_name.toUpperCase(Locale.ROOT));


                                        ((TextView)findViewById(R.id.txt_dashboard_title)).setText(entered_user_name.toUpperCase(Locale.ROOT));

                                    }
                                    break;

                                }
                                // An expired or rejected token leads to the timeout dialog instead
                                // of a toast.
                                case 401 : {
                                    showSessionTimeoutLogoutDialog();
                                    break;
                                }
                                // Any other code, such as 500, shows a generic server message; it
                                // is the last case, so no break is needed.
                                default:
                                    Toast.makeText(getApplicationContext(),"The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }

            } catch (Exception e) {
                // Catches errors thrown while building or enqueueing the request, such as an
                // unusable base URL. Exceptions thrown later inside the callbacks are not caught
                // here.
                Toast.makeText(getApplicationContext(),"The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show();
                CommonUtils.sweetAlertProgressDialogClose_1();
            }
        }
        else
            Toast.makeText(getApplicationContext(),"Internet connection not available..!", Toast.LENGTH_LONG).show();
    }

    /**
     * Fetches the two counts for one state and writes them into the dashboard. The parameter hides
     * the state_name field, so the field is not changed here. It uses progress dialog slot 2.
     */
    private final void get_statewise_report_for_amrit_sarovar(String state_name)
    {
        if (CommonUtils.isNetworkAvailable(StateUserDashboardActivity.this)) {
            CommonUtils.sweetAlertProgressDialogOpen_2(StateUserDashboardActivity.this, "Please Wait");
            try {

                SharedPreferences pref = getSharedPreferences(AppConstants.sharedPreferencesName,
                        Context.MODE_PRIVATE);
                String TokenStr = pref.getString("Token", "");
                String BearerTokenStr = "Bearer "+TokenStr;

                Gson gson = new GsonBuilder().setLenient().create();
                Retrofit retrofit = new Retrofit.Builder().baseUrl(AppBaseURL).client(CommonUtils.getUnsafeOkHttpClient().build()).addConverterFactory(GsonConverterFactory.create(gson)).build();
                ApiInterface api_service = retrofit.create(ApiInterface.class);
                // The state name is sent exactly as given, trimmed server text or the uppercased
                // entered user name.
                Call<StateWiseReportResponse> call = api_service.get_statewise_report_for_amrit_sarovar(BearerTokenStr,state_name);

                if (call != null) {
                    call.enqueue(new Callback<StateWiseReportResponse>() {
                        @Override
                        public void onFailure(@NotNull Call<StateWiseReportResponse> call, @NotNull Throwable t) {
                            CommonUtils.sweetAlertProgressDialogClose_2();
                            Toast.makeText(getApplicationContext(), "network failure,\nplease retry.!", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onResponse(@NotNull Call<StateWiseReportResponse> call, @NotNull Response<StateWiseReportResponse> response) {
                            int ResponseCode = response.code();
                            CommonUtils.sweetAlertProgressDialogClose_2();
                            switch (ResponseCode) {
                                case 200 : {

                                    StateWiseReportResponse defaultResponse = response.body();
                                    // Only a 200 with status true updates the counts; status false
                                    // or a null body leaves the previous values on screen.
                                    if (defaultResponse != null && Boolean.TRUE.equals(defaultResponse.getStatus())) {

                                        ((TextView)findViewById(R.id.txt_val_identified_sites)).setText(response.body().getTotal_sarovar());
                                        ((TextView)findViewById(R.id.txt_val_work_started)).setText(response.body().getTotal_phystart());
                                    }
                                    break;

                                }
                                case 401 : {

                                    // Same session handling as the other requests: a 401 asks the
                                    // user to log in again.
                                    showSessionTimeoutLogoutDialog();
                                    break;
                                }
                                default:
                                    Toast.makeText(getApplicationContext(),"The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show();
                                    break;
                            }
                        }
                    });
                }

            } catch (Exception e) {
                // Mirrors the catch in get_details_from_user_name but closes dialog slot 2 to
                // match the one opened above.
                Toast.makeText(getApplicationContext(),"The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show();
                CommonUtils.sweetAlertProgressDialogClose_2();
            }
        }
        else
            Toast.makeText(getApplicationContext(),"Internet connection not available..!", Toast.LENGTH_LONG).show();
    }

    /**
     * National path: fills the same two views as the state report from a request that carries only
     * the token. It uses progress dialog slot 1, as get_details_from_user_name does.
     */
    private final void get_total_national_count()
    {
        if (CommonUtils.isNetworkAvailable(StateUserDashboardActivity.this)) {
            CommonUtils.sweetAlertProgressDialogOpen_1(StateUserDashboardActivity.this, "Please Wait");
            try {

                SharedPreferences pref = getSharedPreferences(AppConstants.sharedPreferencesName,
                        Context.MODE_PRIVATE);
                String TokenStr = pref.getString("Token", "");
                String BearerTokenStr = "Bearer "+TokenStr;

                Gson gson = new GsonBuilder().setLenient().create();
                Retrofit retrofit = new Retrofit.Builder().baseUrl(AppBaseURL).client(CommonUtils.getUnsafeOkHttpClient().build()).addConverterFactory(GsonConverterFactory.create(gson)).build();
                ApiInterface api_service = retrofit.create(ApiInterface.class);
                // No state argument; the response shares StateWiseReportResponse with the state
                // report, so both fill the screen the same way.
                Call<StateWiseReportResponse> call = api_service.get_total_national_count(BearerTokenStr);

                if (call != null) {
                    call.enqueue(new Callback<StateWiseReportResponse>() {
                        @Override
                        public void onFailure(@NotNull Call<StateWiseReportResponse> call, @NotNull Throwable t) {
                            CommonUtils.sweetAlertProgressDialogClose_1();
                            Toast.makeText(getApplicationContext(), "network failure,\nplease retry.!", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onResponse(@NotNull Call<StateWiseReportResponse> call, @NotNull Response<StateWiseReportResponse> response) {
                            int ResponseCode = response.code();
                            CommonUtils.sweetAlertProgressDialogClose_1();
                            switch (ResponseCode) {
                                case 200 : {

                                    StateWiseReportResponse defaultResponse = response.body();
                                    // Same update rule as the state report: views change only when
                                    // the status is true.
                                    if (defaultResponse != null && Boolean.TRUE.equals(defaultResponse.getStatus())) {

                                        ((TextView)findViewById(R.id.txt_val_identified_sites)).setText(response.body().getTotal_sarovar());
                                        ((TextView)findViewById(R.id.txt_val_work_started)).setText(response.body().getTotal_phystart());
                                    }
                                    break;

                                }
                                case 401 : {
                                    showSessionTimeoutLogoutDialog();
                                    break;
                                }
                                default:
                                    Toast.makeText(getApplicationContext(),"The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),"The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show();
                CommonUtils.sweetAlertProgressDialogClose_1();
            }
        }
        else
            Toast.makeText(getApplicationContext(),"Internet connection not available..!", Toast.LENGTH_LONG).show();
    }

    // checks the app version with the server; when no update is needed, runs the request chosen by the is_call_from_* flags
    public final void checkLatestVersionUsed() {
        // Uses progress dialog slot 3, so its spinner is separate from the two data request slots.
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_3(this, "Please Wait");
            try {
                // If the package lookup fails, the request still goes out with an empty version
                // string.
                String LatestVersionStr = "";
                PackageManager manager = getPackageManager();
                try {
                    PackageInfo info = manager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
                    LatestVersionStr = info.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }


                // The request body looks like {"application_current_version": "<versionName>",
                // "application_name": "AmritSarovar"}.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("application_current_version", LatestVersionStr);
                    jsonObject.put("application_name", "AmritSarovar");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // body stays null if re-parsing the JSON fails, and the call is still built with
                // it.
                RequestBody body = null;
                try {
                    // Round-trips the object through a new JSONObject before wrapping it as an
                    // application/json body.
                    String requestStr = new JSONObject(jsonObject.toString()).toString();
                    body = RequestBody.create(requestStr, MediaType.parse("application/json; charset=utf-8"));
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }

                Gson gson = new GsonBuilder().setLenient().create();
                // Uses the fixed AppConstants.API_ENDPOINT rather than AppBaseURL, because this
                // call is what supplies AppBaseURL to the others.
                Retrofit retrofit = new Retrofit.Builder().baseUrl(AppConstants.API_ENDPOINT).client(CommonUtils.getUnsafeOkHttpClient().build()).addConverterFactory(GsonConverterFactory.create(gson)).build();
                ApiInterface api_service = retrofit.create(ApiInterface.class);
                Call<VersionControlWebserviceResponseModel> call = api_service.versionControlWebservice(body);

                if (call != null) {
                    call.enqueue(new Callback<VersionControlWebserviceResponseModel>() {
                        @Override
                        public void onFailure(@NotNull Call<VersionControlWebserviceResponseModel> call, @NotNull Throwable t) {
                            CommonUtils.sweetAlertProgressDialogClose_3();
                            Toast.makeText(getApplicationContext(), "network failure,\nplease retry.!", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onResponse(@NotNull Call<VersionControlWebserviceResponseModel> call, @NotNull Response<VersionControlWebserviceResponseModel> response) {
                            int ResponseCode = response.code();
                            // Closing slot 3 here lets the data request opened below show its own
                            // spinner.
                            CommonUtils.sweetAlertProgressDialogClose_3();
                            switch (ResponseCode) {
                                case 200 : {

                                    if (response.body() != null) {
                                        VersionControlWebserviceResponseModel versionControlWebServicRespModel = response.body();
                                        // The match ignores case; any error_message other than the
                                        // three values checked here only closes the spinner and
                                        // does nothing else.
                                        if ("NoAppUpdateRequire".equalsIgnoreCase(versionControlWebServicRespModel.getResponse().getError_message())) {
                                            // The base URL is read from the first entry of
                                            // data_result.
                                            String app_base_url = versionControlWebServicRespModel.getResponse().getData_result().get(0).getApplication_base_url();
                                            // An empty URL keeps the current AppBaseURL, which is
                                            // still "" if no earlier check supplied one.
                                            if (app_base_url.length() > 0) {
                                                AppBaseURL = app_base_url;
                                            }
                                            // These are three separate ifs, not else-if; because
                                            // callers set only one flag, only one action runs.
                                            if(is_call_from_total_national_count)
                                            {
                                                get_total_national_count();
                                            }
                                            if(is_call_from_details_from_user_name)
                                            {
                                                get_details_from_user_name();
                                            }
                                            if(is_call_from_view_all_report)
                                            {
                                                // Passes view_type and state_name to the list
                                                // screen; on the national path state_name is "".
                                                // This activity is not finished, so it stays in the
                                                // back stack.
                                                Intent intent = new Intent(StateUserDashboardActivity.this,StateListActivity.class);
                                                intent.putExtra("view_type",view_type);
                                                intent.putExtra("state_name",state_name);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                            }
                                        } else {
                                            // An outdated app gets a dismissible error dialog, and
                                            // the requested action is skipped; the return ends
                                            // onResponse before the break.
                                            if ("AppUpdateRequire".equalsIgnoreCase(versionControlWebServicRespModel.getResponse().getError_message())) {
                                                SweetAlertDialog oDialog = new SweetAlertDialog(StateUserDashboardActivity.this, SweetAlertDialog.ERROR_TYPE);
                                                oDialog.setTitleText("Kindly Install Latest APK..!");
                                                oDialog.setCancelable(true);
                                                oDialog.setCanceledOnTouchOutside(true);
                                                oDialog.setConfirmText("Okay");
                                                oDialog.setConfirmClickListener(obj -> {
                                                    obj.cancel();
                                                });
                                                oDialog.show();
                                                return;
                                            }
                                            // An unknown application shows the same install
                                            // message and also skips the requested action.
                                            if ("ApplicationNotFound".equalsIgnoreCase(versionControlWebServicRespModel.getResponse().getError_message())) {
                                                SweetAlertDialog dialog = new SweetAlertDialog(StateUserDashboardActivity.this, SweetAlertDialog.ERROR_TYPE);
                                                dialog.setTitleText("Kindly Install Latest APK..!");
                                                dialog.setCancelable(true);
                                                dialog.setCanceledOnTouchOutside(true);
                                                dialog.setConfirmText("Okay");
                                                dialog.setConfirmClickListener(obj -> {
                                                    obj.cancel();
                                                });
                                                dialog.show();

                                            }
                                        }
                                    }

                                    break;
                                }
                                case 401 : {
                                    showSessionTimeoutLogoutDialog();
                                    break;
                                }
                                default: {
                                    Toast.makeText(getApplicationContext(), "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show();
                                    break;
                                }
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Unlike the data requests, a failure while building the version request only
                // closes the spinner and shows no message.
                CommonUtils.sweetAlertProgressDialogClose_3();
            }
        } else {
            // With no network, neither the version check nor the requested action runs.
            Toast.makeText(getApplicationContext(), "Internet connection not available..!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Accessors for the screen's string fields. Changing state_name here changes what a later View
     * Report passes to StateListActivity.
     */
    public final String getView_type() {
        return view_type;
    }

    public final void setView_type(String str) {
        view_type = str;
    }

    public final String getState_name() {
        return state_name;
    }

    /**
     * The setter is the only other way state_name changes besides the details callback.
     */
    public final void setState_name(String str) {
        state_name = str;
    }

    public final String getEntered_user_name() {
        return entered_user_name;
    }

    /**
     * Overwrites the fallback value; the details callback replaces it again from preferences when
     * status is false.
     */
    public final void setEntered_user_name(String str) {
        entered_user_name = str;
    }


}
