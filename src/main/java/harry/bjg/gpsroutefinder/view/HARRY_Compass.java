/*
 * Shows a compass image that rotates to follow the device heading. init sets the image and calls
 * enlableSensor, which registers an orientation-sensor listener; each reading animates the image
 * through updateRotationCompass and then passes the raw reading to onCompassListen if one is set.
 * removeCompass needs enlableSensor to have run first, since until then the sensor manager is
 * null.
 */
package harry.bjg.gpsroutefinder.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import harry.bjg.gpsroutefinder.R;

public class HARRY_Compass extends AppCompatImageView {
    public onCompassListen onCompassListen;
    /**
     * Last target angle in degrees, starting at 0; it is never wrapped, so repeated turns one way
     * carry it past 360 or below 0.
     */
    private Float oldValue = 0f;
    private SensorEventListener mSensorEventListener;
    private SensorManager mSensorManager;
    Context context;

    public HARRY_Compass(Context context) {
        super(context);
        this.context = context;
    }

    public HARRY_Compass(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HARRY_Compass(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    public void init() {
        setImageResource(R.drawable.compass);
        enlableSensor();
    }

    public void removeCompass(){
        mSensorManager.unregisterListener(mSensorEventListener);
    }

    public void updateRotationCompass(Float curValues) {
        // The end angle is kept within 180 degrees of the start, so crossing north turns the short
        // way.
        curValues = oldValue + ((curValues - oldValue) % 360 + 540) % 360 - 180;
        // Angles are negated so the image turns opposite to the heading, about its own centre.
        RotateAnimation ra = new RotateAnimation(-oldValue, -curValues,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(250);
        ra.setRepeatCount(0);
        ra.setFillAfter(true);
        startAnimation(ra);
        oldValue = curValues;
    }

    /**
     * Each call builds a new listener and overwrites the field, so removeCompass unregisters only
     * the latest one.
     */
    public void enlableSensor() {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                updateRotationCompass(event.values[0]);
                if (onCompassListen != null) {
                    onCompassListen.onCompassChange(event.values[0]);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        mSensorManager.registerListener(mSensorEventListener,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    public void setOnCompassChange(onCompassListen mOnCompassListen) {
        this.onCompassListen = mOnCompassListen;
    }

    public interface onCompassListen {
        void onCompassChange(Float direction);
    }
}
