/*
 * Collects static helpers shared across screens: an OkHttpClient.Builder preset with long timeouts
 * and the platform's certificate and host name checks, a connectivity check, toasts and progress
 * dialogs. Progress dialogs live in five static slots, each with its own open and close method, so
 * up to five can be tracked at once. A close call dismisses whatever its slot last held.
 */
package com.pelbetra.amrut.sarovarapp.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.pelbetra.amrut.sarovarapp.R;
import cn.pedant.SweetAlert.SweetAlertDialog;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CommonUtils {
    Activity activity;
    public CommonUtils(Activity activity) {
        this.activity = activity;
    }
    /**
     * Returns a builder rather than a built client, so callers can add settings before build().
     * The socket factory and trust manager come from one factory initialised with the default key
     * store, so server certificates are checked against the platform's trusted authorities.
     */
    public static OkHttpClient.Builder getUnsafeOkHttpClient() {
        try {
            // The platform's trust managers, from its default trust store
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());

            // Create an ssl socket factory that checks certificate chains with them
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // Connect, read and write timeouts of 80 minutes each
            OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(80L, TimeUnit.MINUTES)
                    .readTimeout(80L, TimeUnit.MINUTES)
                    .writeTimeout(80L, TimeUnit.MINUTES);
            // Assumes the first trust manager from the factory is an X509TrustManager. If it is
            // not, the ClassCastException is wrapped below like any other setup failure.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustManagers[0]);
            // Host names are checked against the certificate
            builder.hostnameVerifier(OkHostnameVerifier.INSTANCE);
            return builder;
        } catch (Exception e) {
            // Checked failures, such as a missing algorithm or a key store error, come out
            // unchecked. Callers need no try block, but the app crashes if setup fails.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns false when there is no active network, and also when one exists but is not yet
     * connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo!=null && activeNetworkInfo.isConnected();
    }

    /**
     * Five independent slots for progress dialogs, one per open/close method pair. They are static
     * so that a close call made anywhere finds the dialog its matching open call stored.
     */
    @SuppressLint("StaticFieldLeak")
    static SweetAlertDialog pDialog_1;
    @SuppressLint("StaticFieldLeak")
    static SweetAlertDialog pDialog_2;
    @SuppressLint("StaticFieldLeak")
    static SweetAlertDialog pDialog_3;
    @SuppressLint("StaticFieldLeak")
    static SweetAlertDialog pDialog_4;
    @SuppressLint("StaticFieldLeak")
    static SweetAlertDialog pDialog_5;
    /**
     * Creates a new non-cancelable progress dialog in slot 1 and shows it. Opening again before
     * closing replaces the stored reference, so the earlier dialog can no longer be dismissed
     * through this class. Any failure is only printed, so the caller never learns whether the
     * dialog appeared.
     */
    public static void sweetAlertProgressDialogOpen_1(Context context, String message) {
        try {
            pDialog_1 = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            pDialog_1.getProgressHelper().setBarColor(context.getResources().getColor(R.color.progress_bar_bg_color));
            pDialog_1.setTitleText(message);
            pDialog_1.setCancelable(false);
            pDialog_1.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Works the same as slot 1 but stores the dialog in pDialog_2, so it does not disturb a dialog
     * held in any other slot.
     */
    public static void sweetAlertProgressDialogOpen_2(Context context, String message) {
        try {
            pDialog_2 = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            pDialog_2.getProgressHelper().setBarColor(context.getResources().getColor(R.color.progress_bar_bg_color));
            pDialog_2.setTitleText(message);
            pDialog_2.setCancelable(false);
            pDialog_2.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void sweetAlertProgressDialogOpen_3(Context context, String message) {
        try {
            pDialog_3 = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            pDialog_3.getProgressHelper().setBarColor(context.getResources().getColor(R.color.progress_bar_bg_color));
            pDialog_3.setTitleText(message);
            pDialog_3.setCancelable(false);
            pDialog_3.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void sweetAlertProgressDialogOpen_4(Context context, String message) {
        try {
            pDialog_4 = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            pDialog_4.getProgressHelper().setBarColor(context.getResources().getColor(R.color.progress_bar_bg_color));
            pDialog_4.setTitleText(message);
            pDialog_4.setCancelable(false);
            pDialog_4.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void sweetAlertProgressDialogOpen_5(Context context,String message) {
        try {
            pDialog_5 = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            pDialog_5.getProgressHelper().setBarColor(context.getResources().getColor(R.color.progress_bar_bg_color));
            pDialog_5.setTitleText(message);
            pDialog_5.setCancelable(false);
            pDialog_5.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Dismisses the dialog last stored in slot 1. Calling this before any open leaves the field
     * null, and the resulting NullPointerException is caught and printed, so the call does
     * nothing.
     */
    public static void sweetAlertProgressDialogClose_1() {
            try {
                pDialog_1.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    /**
     * Slots 2 to 5 close the same way, and each touches only its own field.
     */
    public static void sweetAlertProgressDialogClose_2() {
            try {
                pDialog_2.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    public static void sweetAlertProgressDialogClose_3() {
            try {
                pDialog_3.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    public static void sweetAlertProgressDialogClose_4() {
            try {
                pDialog_4.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    public static void sweetAlertProgressDialogClose_5() {
            try {
                pDialog_5.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    /**
     * Shows a fixed network-failure message for a long duration, split over two lines by the
     * newline.
     */
    public static void showToastErrorMessage(Context context) {
        Toast.makeText(context, "network failure,\nplease retry.", Toast.LENGTH_LONG).show();
    }
    public static void showCustomToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
    /**
     * Shows a plain alert titled with the message. Unlike the progress dialogs, it can be
     * dismissed with back or a tap outside, and no reference is kept, so it cannot be closed from
     * code.
     */
    public static void showSweetAlertDialog(Context context, String message) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
        sweetAlertDialog.setTitleText(message);
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog.show();
    }
}
