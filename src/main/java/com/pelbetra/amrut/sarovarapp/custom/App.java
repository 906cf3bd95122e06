package com.pelbetra.amrut.sarovarapp.custom;

import android.app.Application;
import android.content.res.Resources;

/**
 * The application. It keeps its Resources so that AppConstants can build the base URLs from
 * string resources before any screen has a Context to hand.
 */
public class App extends Application {
    private static Resources appResources;

    @Override
    public void onCreate() {
        super.onCreate();
        appResources = getResources();
    }

    public static Resources getAppResources() {
        return appResources;
    }
}
