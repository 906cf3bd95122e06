package com.pelbetra.amrut.sarovarapp.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.pelbetra.amrut.sarovarapp.R;
import com.pelbetra.amrut.sarovarapp.adpater.DistrictDataListAdapter;
import com.pelbetra.amrut.sarovarapp.adpater.StateListAdapter;
import com.pelbetra.amrut.sarovarapp.api_interface.ApiInterface;
import com.pelbetra.amrut.sarovarapp.custom.AppConstants;
import com.pelbetra.amrut.sarovarapp.custom.CommonUtils;
import com.pelbetra.amrut.sarovarapp.model.DistrictWiseDataWebserviceResponseModel;
import com.pelbetra.amrut.sarovarapp.model.VersionControlWebserviceResponseModel;

import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The report list: one row per state for the all-India view (view_type national_level), or one
 * row per district of state_name, each with its identified sites and works started.
 */
public class StateListActivity extends AppCompatActivity {
    private String view_type = "";
    private String state_name = "";
    private String AppBaseURL = "";

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_state_list);
        view_type = String.valueOf(getIntent().getStringExtra("view_type"));
        state_name = String.valueOf(getIntent().getStringExtra("state_name"));
        ((TextView) findViewById(R.id.txt_report_title)).setText("national_level".equals(view_type) ? "State Wise Report" : state_name + " : District Wise Report");
        ((RecyclerView) findViewById(R.id.recyclerview_report)).setLayoutManager(new LinearLayoutManager(this));
        checkLatestVersionUsed();
    }

    private ApiInterface api(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(CommonUtils.getUnsafeOkHttpClient().build())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create())).build().create(ApiInterface.class);
    }

    // checks the app version with the server; when no update is needed, loads the report list
    private void checkLatestVersionUsed() {
        if (!CommonUtils.isNetworkAvailable(this)) {
            Toast.makeText(getApplicationContext(), "Internet connection not available..!", Toast.LENGTH_LONG).show();
            return;
        }
        CommonUtils.sweetAlertProgressDialogOpen_3(this, "Please Wait");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("application_current_version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            jsonObject.put("application_name", "AmritSarovar");
            RequestBody body = RequestBody.Companion.create(jsonObject.toString(), MediaType.Companion.parse("application/json; charset=utf-8"));
            api(AppConstants.Companion.getAPI_ENDPOINT()).versionControlWebservice(body).enqueue(new Callback<VersionControlWebserviceResponseModel>() {
                @Override
                public void onResponse(Call<VersionControlWebserviceResponseModel> call, Response<VersionControlWebserviceResponseModel> response) {
                    CommonUtils.sweetAlertProgressDialogClose_3();
                    if (response.code() == 401) {
                        showSessionTimeoutLogoutDialog();
                    } else if (response.code() != 200 || response.body() == null) {
                        Toast.makeText(getApplicationContext(), "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show();
                    } else if ("NoAppUpdateRequire".equalsIgnoreCase(response.body().getResponse().getError_message())) {
                        String app_base_url = response.body().getResponse().getData_result().get(0).getApplication_base_url();
                        if (app_base_url.length() > 0) {
                            AppBaseURL = app_base_url;
                        }
                        getReport();
                    } else if ("AppUpdateRequire".equalsIgnoreCase(response.body().getResponse().getError_message())
                            || "ApplicationNotFound".equalsIgnoreCase(response.body().getResponse().getError_message())) {
                        SweetAlertDialog dialog = new SweetAlertDialog(StateListActivity.this, SweetAlertDialog.ERROR_TYPE);
                        dialog.setTitleText("Kindly Install Latest APK..!");
                        dialog.setConfirmText("Okay");
                        dialog.setConfirmClickListener(SweetAlertDialog::cancel);
                        dialog.show();
                    }
                }

                @Override
                public void onFailure(Call<VersionControlWebserviceResponseModel> call, Throwable t) {
                    CommonUtils.sweetAlertProgressDialogClose_3();
                    Toast.makeText(getApplicationContext(), "network failure,\nplease retry.!", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            CommonUtils.sweetAlertProgressDialogClose_3();
        }
    }

    // the all-India view lists the states, a state's view its districts
    private void getReport() {
        CommonUtils.sweetAlertProgressDialogOpen_1(this, "Please Wait");
        SharedPreferences pref = getSharedPreferences(AppConstants.Companion.getSharedPreferencesName(), Context.MODE_PRIVATE);
        String token = "Bearer " + pref.getString("Token", "");
        final boolean national = "national_level".equals(view_type);
        try {
            Call<DistrictWiseDataWebserviceResponseModel> call = national ? api(AppBaseURL).get_all_state_report_amrit_sarovar(token)
                    : api(AppBaseURL).get_statewise_district_report_for_amrit_sarovar(token, state_name);
            call.enqueue(new Callback<DistrictWiseDataWebserviceResponseModel>() {
                @Override
                public void onResponse(Call<DistrictWiseDataWebserviceResponseModel> call, Response<DistrictWiseDataWebserviceResponseModel> response) {
                    CommonUtils.sweetAlertProgressDialogClose_1();
                    if (response.code() == 401) {
                        showSessionTimeoutLogoutDialog();
                    } else if (response.code() != 200 || response.body() == null) {
                        Toast.makeText(getApplicationContext(), "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show();
                    } else if (Boolean.TRUE.equals(response.body().getStatus())) {
                        RecyclerView list = findViewById(R.id.recyclerview_report);
                        list.setAdapter(national ? new StateListAdapter(response.body().getData(), StateListActivity.this)
                                : new DistrictDataListAdapter(response.body().getData(), StateListActivity.this));
                    } else {
                        Toast.makeText(getApplicationContext(), "No Record Found..!", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<DistrictWiseDataWebserviceResponseModel> call, Throwable t) {
                    CommonUtils.sweetAlertProgressDialogClose_1();
                    Toast.makeText(getApplicationContext(), "network failure,\nplease retry.!", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            CommonUtils.sweetAlertProgressDialogClose_1();
            Toast.makeText(getApplicationContext(), "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show();
        }
    }

    private void showSessionTimeoutLogoutDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_confirm_session_time_out);
        ((Button) dialog.findViewById(R.id.button_yes)).setOnClickListener(v -> {
            getSharedPreferences(AppConstants.Companion.getSharedPreferencesName(), Context.MODE_PRIVATE).edit().clear().apply();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            dialog.dismiss();
        });
        ((Button) dialog.findViewById(R.id.button_no)).setOnClickListener(v -> dialog.dismiss());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
