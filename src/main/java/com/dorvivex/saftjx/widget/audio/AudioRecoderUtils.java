package com.dorvivex.saftjx.widget.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dorvivex.saftjx.utils.LogUtils;

import java.io.File;

/**
 * Records from the microphone with MediaRecorder into an AAC (.m4a) file under the app's files
 * folder ("voice"). While recording, the listener gets the sound level in dB (0 to about 90) and
 * the elapsed milliseconds every 100 ms; stopRecord reports the file's path, cancelRecord deletes
 * the file.
 */
public class AudioRecoderUtils {

    public interface OnAudioStatusUpdateListener {
        /** @param db sound level in dB (0 when silent); @param time elapsed time in ms */
        void onUpdate(double db, long time);

        /** The recording ended and was kept at filePath. */
        void onStop(String filePath);

        /** The recording was cancelled and its file deleted. */
        void onCancel();
    }

    private static final long UPDATE_INTERVAL = 100;

    private final File folder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private OnAudioStatusUpdateListener listener;

    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) return;
            if (listener != null) {
                listener.onUpdate(currentDb(), SystemClock.elapsedRealtime() - startTime);
            }
            handler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    public AudioRecoderUtils(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        folder = new File(base, "voice");
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        this.listener = listener;
    }

    /** Starts a new recording; does nothing while one is running. */
    public void startRecord() {
        if (recorder != null) return;
        if (!folder.exists() && !folder.mkdirs()) {
            LogUtils.e("AudioRecoderUtils: cannot create " + folder);
            return;
        }
        filePath = new File(folder, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setAudioSamplingRate(16000);
            r.setAudioEncodingBitRate(32000);
            r.setOutputFile(filePath);
            r.setMaxDuration(10 * 60 * 1000);
            r.prepare();
            r.start();
        } catch (Exception e) {
            // No microphone, no permission, or the recorder is busy.
            LogUtils.e("AudioRecoderUtils: start failed " + e);
            r.release();
            deleteFile();
            return;
        }
        recorder = r;
        startTime = SystemClock.elapsedRealtime();
        handler.post(updater);
    }

    /**
     * Ends the recording and reports its path through onStop. A recording too short to hold any
     * audio cannot be finished by MediaRecorder: its file is deleted, and the listener still gets
     * the path (of a missing file), which it reads as a zero-length recording.
     */
    public void stopRecord() {
        if (recorder == null) return;
        String path = filePath;
        if (!release(true)) deleteFile();
        filePath = null;
        if (listener != null) listener.onStop(path);
    }

    /** Ends the recording and deletes its file. */
    public void cancelRecord() {
        if (recorder == null) return;
        release(false);
        deleteFile();
        filePath = null;
        if (listener != null) listener.onCancel();
    }

    /** Stops and frees the recorder; false when MediaRecorder could not finish the file. */
    private boolean release(boolean keep) {
        handler.removeCallbacks(updater);
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
            if (keep) LogUtils.e("AudioRecoderUtils: stop failed " + e);
        }
        recorder.release();
        recorder = null;
        return ok;
    }

    private double currentDb() {
        int amplitude;
        try {
            amplitude = recorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            return 0;
        }
        return amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
    }

    private void deleteFile() {
        if (filePath == null) return;
        File file = new File(filePath);
        if (file.exists() && !file.delete()) LogUtils.e("AudioRecoderUtils: cannot delete " + filePath);
    }
}
