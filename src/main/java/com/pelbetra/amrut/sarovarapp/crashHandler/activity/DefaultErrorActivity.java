/*
 * Serves as the crash screen for CustomActivityOnCrash. It reads the library's CaocConfig from the
 * launching intent and closes at once when there is none. One button either restarts the app at
 * the configured restart activity or closes it, depending on the config. When the config allows
 * error details, a second button shares them through a chooser and a third copies them to the
 * clipboard, and both rebuild the details text from the same intent on each click; otherwise both
 * buttons are hidden.
 */
package com.pelbetra.amrut.sarovarapp.crashHandler.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbetra.amrut.sarovarapp.R;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

public final class DefaultErrorActivity extends AppCompatActivity {
    @Override
    @SuppressLint("PrivateResource")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Reads the current theme against AppCompat's attributes. The fallback theme has to be
        // applied before setContentView, because AppCompatActivity refuses to inflate its layout
        // under a non-AppCompat theme.
        final TypedArray a = obtainStyledAttributes(R.styleable.AppCompatTheme);
        // Index of an AppCompatTheme attribute; its absence means the current theme is not an AppCompat theme
        final boolean appCompat = a.hasValue(R.styleable.AppCompatTheme_windowActionBar);
        if (!appCompat) {
            setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
        }
        // Returns the TypedArray to the system, so it must not be read after this.
        a.recycle();

        setContentView(R.layout.activity_default_error);

        Button restartButton = findViewById(R.id.customactivityoncrash_error_activity_restart_button);

        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        // A null config means the intent lacks the library's crash extras, so there is nothing to
        // restart with and the screen just closes.
        if (config == null) {
            finish();
            return;
        }

        View.OnClickListener listener;
        // Restarting needs both the flag and a target class. If either is missing, the same button
        // closes the app and keeps its layout text.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
            restartButton.setText(R.string.customactivityoncrash_error_activity_restart_app);
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.restartApplication(DefaultErrorActivity.this, config);
                }
            };
        } else {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.closeApplication(DefaultErrorActivity.this, config);
                }
            };
        }

        restartButton.setOnClickListener(listener);

        Button moreInfoButton = findViewById(R.id.customactivityoncrash_error_activity_more_info_button);
        Button copyButton = findViewById(R.id.customactivityoncrash_error_copy_to_clipboard);

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyErrorToClipboard();
            }
        });

        // The copy listener above is attached in both cases; with details disabled, the copy
        // button is only hidden.
        if (config.isShowErrorDetails()) {
            moreInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    String errorDetails = CustomActivityOnCrash.getAllErrorDetailsFromIntent(DefaultErrorActivity.this, getIntent());
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Error Report");
                    intent.putExtra(Intent.EXTRA_TEXT, errorDetails);
                    startActivity(Intent.createChooser(intent, "Share Error Report"));
                }
            });
        } else {
            moreInfoButton.setVisibility(View.GONE);
            copyButton.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the full error details from the launching intent and puts them on the clipboard as
     * plain text under a fixed label. The confirmation toast appears only when the clipboard
     * service was obtained.
     */
    private void copyErrorToClipboard() {
        String errorInformation = CustomActivityOnCrash.getAllErrorDetailsFromIntent(DefaultErrorActivity.this, getIntent());
        //Get the clipboard
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //The clipboard manager may be unavailable
        if (clipboard != null) {
            //Create a new ClipData holding the error information
            ClipData clip = ClipData.newPlainText(getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), errorInformation);
            //Set the clipboard's clip
            clipboard.setPrimaryClip(clip);
            Toast.makeText(DefaultErrorActivity.this, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
        }
    }
}
