package harry.bjg.gpsroutefinder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Static helpers shared by the screens and adapters. Sizes are given for a 1080x1920 design and
 * scaled to this screen's width, which FS reads.
 */
public class HARRY_Help {
    /**
     * The default of 1080 makes w return its input unchanged until FS has read a real width.
     */
    static int screenWidth = 1080;

    public static void FS(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Static and overwritten by every screen that calls FS. All later scaling uses the width
        // of the last such screen.
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int w(int v) {
        // Multiplies before dividing, so truncation happens once. On a 720-pixel screen, w(300) =
        // 300 * 720 / 1080 = 200.
        return v * screenWidth / 1080;
    }

    /** px true: the numbers are pixels, used as they are; false: design units, scaled by w. */
    private static int scale(int v, boolean px) {
        return px ? v : w(v);
    }

    public static void setSize(View view, int width, int height, boolean px) {
        // The view must already have layout params. They are changed in place and set again so
        // that the layout is redone.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = scale(width, px);
        params.height = scale(height, px);
        view.setLayoutParams(params);
    }

    public static void setMargin(View view, int left, int top, int right, int bottom, boolean px) {
        // The cast requires that the view's parent hands out MarginLayoutParams. Any other params
        // throw ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(scale(left, px), scale(top, px), scale(right, px), scale(bottom, px));
        view.setLayoutParams(params);
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static String getString(Context context, int id) {
        return context.getString(id);
    }

    public static void Toast(Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void showLog(String text) {
        Log.d("HARRY", text);
    }

    public static Typeface getTypeface(Context context, String name) {
        return Typeface.createFromAsset(context.getAssets(), name);
    }

    public static Bitmap getBitmapFromView(View view) {
        // The view must already be laid out, because a width or height of zero makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The history folder: the app's own pictures folder, which needs no storage permission. */
    public static String getFolderPath(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }
}
