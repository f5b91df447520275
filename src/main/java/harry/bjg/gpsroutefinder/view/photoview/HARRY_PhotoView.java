/*
 * Passes every touch to a ScaleGestureDetector. Each scale step copies the current image matrix,
 * scales it about the fingers' focal point and sets it back. Switching to scale type MATRIX makes
 * the view keep that matrix instead of fitting the image again.
 */
package harry.bjg.gpsroutefinder.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose image zooms with a pinch, around the point between the fingers.
 */
public class HARRY_PhotoView extends AppCompatImageView {
    private final ScaleGestureDetector detector;

    public HARRY_PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Works on a copy rather than the view's own matrix. Scaling about the focus keeps
                // the point between the fingers fixed: a factor of 1.1 at focus (200, 300) leaves
                // (200, 300) where it is and moves every other point away from it.
                Matrix matrix = new Matrix(getImageMatrix());
                matrix.postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returns true for every event, so the rest of the same gesture keeps arriving at this
        // view.
        return true;
    }
}
