// Stand-in for the Maps SDK's SupportMapFragment (the map renderer can't run here): a plain view
// whose taps become points on the stand-in GoogleMap.
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0x8B, 0xC3, 0x4A));
        // Every touch is consumed and only the lift becomes a map click, so dragging never pans or
        // zooms the camera as the SDK's map does.
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) map.tap(event.getX(), event.getY(), v.getWidth(), v.getHeight());
            return true;
        });
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        View view = getView();
        Runnable ready = () -> callback.onMapReady(map);
        if (view != null) view.post(ready); else new android.os.Handler(android.os.Looper.getMainLooper()).post(ready);
    }
}
