/*
 * Builds two API base URLs once, when the class is first loaded, by joining string resources
 * through App.getAppResources(). App must therefore provide resources before either URL is read;
 * the class also holds the shared preferences file name.
 */
package com.pelbetra.amrut.sarovarapp.custom;

import com.pelbetra.amrut.sarovarapp.R;

public final class AppConstants {
    public static final String API_ENDPOINT = App.getAppResources().getString(R.string.domain)
            + App.getAppResources().getString(R.string.domain_one)
            + App.getAppResources().getString(R.string.endpoint);
    public static final String API_ENDPOINT_SERVICE = App.getAppResources().getString(R.string.domain)
            + App.getAppResources().getString(R.string.domain_two)
            + App.getAppResources().getString(R.string.endpoint_service);
    public static final String sharedPreferencesName = "AmritAppDataSharedPref";
}
