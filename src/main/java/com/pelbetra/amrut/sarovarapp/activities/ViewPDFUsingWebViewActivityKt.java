package com.pelbetra.amrut.sarovarapp.activities;

import android.content.Context;
import android.widget.Toast;

/*
For toast utility function
 */
public final class ViewPDFUsingWebViewActivityKt {
    /**
     * Shows a long toast through the application context rather than the caller's
     * context.
     */
    public static final void toast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }
}
