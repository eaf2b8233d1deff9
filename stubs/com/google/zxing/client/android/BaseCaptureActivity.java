// Stand-in for the zxing Android capture library's BaseCaptureActivity (zxing Android capture
// classes, not served by any registry; decoding uses zxing core).
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Base of a scanning screen. There is no camera here: nothing is decoded from a preview. What the
 * camera would have seen is handed in through {@link #scanText(String)} or
 * {@link #scanFrame(Bitmap)}; the frame is decoded with zxing core and the subclass's
 * {@link #dealDecode} is called on the main looper with the result (null when no code was
 * found), the frame and a scale factor of 1.
 */
public abstract class BaseCaptureActivity extends AppCompatActivity {
    private static BaseCaptureActivity resumed;

    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraManager cameraManager;

    /** The view the camera preview would be shown in. */
    public abstract SurfaceView getSurfaceView();

    /** Called with each decoded frame. */
    public abstract void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor);

    /**
     * What the camera of the resumed scanning screen sees next: a QR code carrying text (encoded
     * with zxing core, then decoded like any frame). False if no scanning screen is resumed.
     */
    public static boolean scanText(String text) {
        try {
            return scanFrame(qrCode(text, 400));
        } catch (WriterException e) {
            throw new IllegalArgumentException("cannot encode " + text, e);
        }
    }

    /** What the camera of the resumed scanning screen sees next. False if none is resumed. */
    public static boolean scanFrame(Bitmap frame) {
        BaseCaptureActivity target = resumed;
        if (target == null) return false;
        Result result = decode(frame);
        target.main.post(() -> {
            if (!target.isFinishing()) target.dealDecode(result, frame, 1f);
        });
        return true;
    }

    /** Knows where the scanning frame is on screen; available from onResume. */
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraManager == null) cameraManager = new CameraManager(getApplication());
        resumed = this;
    }

    @Override
    protected void onPause() {
        if (resumed == this) resumed = null;
        super.onPause();
    }

    /** Confirms a scan: a short beep and/or vibration (vibration needs the VIBRATE permission). */
    public void playBeepSoundAndVibrate(boolean playBeep, boolean vibrate) {
        if (playBeep) {
            try {
                ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
                tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
                main.postDelayed(tone::release, 300);
            } catch (RuntimeException e) {
                // no audio output available
            }
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            try {
                if (vibrator != null) vibrator.vibrate(200L);
            } catch (SecurityException e) {
                // the app lacks the VIBRATE permission
            }
        }
    }

    static Result decode(Bitmap frame) {
        int w = frame.getWidth();
        int h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }

    static Bitmap qrCode(String text, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 2);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
