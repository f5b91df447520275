/*
 * Keeps markers and the camera target and zoom in memory and draws them itself; animateCamera
 * moves at once, with no animation, and snapshot draws this view on its next post rather than map
 * tiles.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' GoogleMap (Play services can't run here). Its view draws a
 * plain background, the traffic layer as two coloured roads and a dot per marker; a tap becomes a
 * LatLng around the camera target (Web Mercator at the camera zoom).
 */
public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    final View view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private boolean trafficEnabled;
    private OnMapClickListener clickListener;

    GoogleMap(Context context) {
        view = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(0xFFE8EAD9);
                if (trafficEnabled) {
                    paint.setStrokeWidth(12);
                    paint.setColor(Color.RED);
                    canvas.drawLine(0, getHeight() / 3f, getWidth(), getHeight() / 3f, paint);
                    paint.setColor(0xFF2E7D32);
                    canvas.drawLine(getWidth() / 3f, 0, getWidth() / 3f, getHeight(), paint);
                }
                paint.setColor(0xFFD32F2F);
                paint.setTextSize(24);
                double[] center = toWorld(target);
                for (MarkerOptions marker : markers) {
                    double[] world = toWorld(marker.getPosition());
                    float x = (float) (world[0] - center[0]) + getWidth() / 2f;
                    float y = (float) (world[1] - center[1]) + getHeight() / 2f;
                    canvas.drawCircle(x, y, 12, paint);
                    if (marker.getTitle() != null) canvas.drawText(marker.getTitle(), x + 16, y, paint);
                }
            }

            // Every touch is consumed and only ACTION_UP counts as a click, so a drag also ends in
            // onMapClick, whereas the real map pans on a drag.
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
                    double[] center = toWorld(target);
                    clickListener.onMapClick(fromWorld(center[0] + event.getX() - getWidth() / 2f,
                            center[1] + event.getY() - getHeight() / 2f));
                }
                return true;
            }
        };
    }

    private double worldSize() {
        return 256 * Math.pow(2, zoom);
    }

    /**
     * At zoom 2 the world is 1024 px wide, so LatLng(0, 0) maps to (512, 512).
     */
    private double[] toWorld(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return new double[]{(latLng.longitude + 180) / 360 * worldSize(),
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize()};
    }

    private LatLng fromWorld(double x, double y) {
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize()))));
        return new LatLng(lat, x / worldSize() * 360 - 180);
    }

    public void setMapType(int type) {
        // one plain map type
    }

    public void setMyLocationEnabled(boolean enabled) {
        // no location dot: the marker shows the location
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        view.invalidate();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        view.invalidate();
    }

    public void snapshot(final SnapshotReadyCallback callback) {
        view.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            callback.onSnapshotReady(bitmap);
        });
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
