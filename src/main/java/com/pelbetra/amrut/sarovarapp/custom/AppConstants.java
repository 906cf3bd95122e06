package com.pelbetra.amrut.sarovarapp.custom;

import com.pelbetra.amrut.sarovarapp.R;

public final class AppConstants {
    public static final AppConstants.Companion Companion = new AppConstants.Companion();
    public static final String API_ENDPOINT = App.getAppResources().getString(R.string.domain)
            + App.getAppResources().getString(R.string.domain_one)
            + App.getAppResources().getString(R.string.endpoint);
    public static final String API_ENDPOINT_SERVICE = App.getAppResources().getString(R.string.domain)
            + App.getAppResources().getString(R.string.domain_two)
            + App.getAppResources().getString(R.string.endpoint_service);
    public static final String sharedPreferencesName = "AmritAppDataSharedPref";

    public static final class Companion {
        private Companion() {
        }

        public final String getAPI_ENDPOINT() {
            return AppConstants.API_ENDPOINT;
        }

        public final String getAPI_ENDPOINT_SERVICE() {
            return AppConstants.API_ENDPOINT_SERVICE;
        }

        public final String getSharedPreferencesName() {
            return AppConstants.sharedPreferencesName;
        }
    }
}
