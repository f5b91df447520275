package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Google Play services' SupportMapFragment: its view is the plain map view of the
 * GoogleMap stand-in, handed to the callback on the main looper once that view exists.
 */
public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private OnMapReadyCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap(inflater.getContext());
        if (callback != null) post();
        return map.view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        this.callback = callback;
        if (map != null) post();
    }

    private void post() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
