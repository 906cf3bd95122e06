/*
 * Steps a marker from its current position to a target over three seconds. It posts a frame to a
 * main-thread handler about every 16 ms, eases the time fraction and hands it to the given
 * LatLngInterpolator.
 */
package com.pelbetra.amrut.sarovarapp.custom;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/** Moves a marker smoothly to a new position. */
public class MarkerAnimation {
    private static final long DURATION_MS = 3000;
    private static final long FRAME_MS = 16;

    public static void animateMarkerToGB(final Marker marker, final LatLng finalPosition, final LatLngInterpolator latLngInterpolator) {
        final LatLng startPosition = marker.getPosition();
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Elapsed time over 3000 ms, capped at 1. At 750 ms t is 0.25, which the
                // ease-in-out curve turns into about 0.146; at 1500 ms both are 0.5.
                float t = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) DURATION_MS);
                marker.setPosition(latLngInterpolator.interpolate(interpolator.getInterpolation(t), startPosition, finalPosition));
                // Stops once t reaches 1, after a last frame that places the marker exactly at
                // finalPosition.
                if (t < 1f) {
                    handler.postDelayed(this, FRAME_MS);
                }
            }
        });
    }
}
