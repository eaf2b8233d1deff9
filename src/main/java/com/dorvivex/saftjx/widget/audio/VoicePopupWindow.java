/*
 * A full-width popup with a hold-to-talk button records audio while pressed and passes the saved
 * file's path to a listener. A handler counts down once every TIME_DIS ms, updates the label, and
 * closes the popup when the count reaches zero. Pressing the button stops the countdown, starts
 * recording and shows a level dialog. Releasing the button stops or cancels the recording,
 * depending on how far the finger moved vertically. The recorder callbacks restart the countdown
 * after a cancel or a too-short clip; after a valid clip they notify the listener and close the
 * popup.
 */
package com.dorvivex.saftjx.widget.audio;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.utils.VoiceUtils;

/**
 * 语音录制
 */
public class VoicePopupWindow extends PopupWindow {
    private View rootView;
    private View view;
    private TextView voice_tv;
    /**
     * Y of the press, compared on release to choose between cancel and save.
     */
    private int downY;

    private AudioRecoderDialog recoderDialog;
    private AudioRecoderUtils recoderUtils;

    /**
     * Countdown start in ticks; with TIME_DIS 1000 ms the label shows 5s, 4s and so on down to 0s,
     * closing the idle popup about 6 s after construction.
     */
    public static final int TIME = 6;
    public static final int TIME_DIS = 1000;
    private int timeCount = TIME;
    /**
     * what code of countdown messages; resetCount removes only these.
     */
    public static final int MESSAGEID = 0X001;

    private Context mContext;

    private OnVoiceFinishListener onVoiceFinishListener;

    public VoicePopupWindow(Context context, View rootView) {
        this.mContext = context;
        this.rootView = rootView;
        recoderDialog = new AudioRecoderDialog(mContext);
        recoderDialog.setShowAlpha(0.98f);
        recoderUtils = new AudioRecoderUtils(context);
        view = LayoutInflater.from(context).inflate(R.layout.voice_input, null, false);
        voice_tv = (TextView) view.findViewById(R.id.voice_tv);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setFocusable(false);
        setAnimationStyle(R.style.take_photo_anim);
        initLisenter();
        // The countdown begins at construction, not when the popup is shown.
        goCount();
    }

    /**
     * Schedules a single tick; the handler chains each following tick itself.
     */
    private void goCount() {
        Message message = handler.obtainMessage(MESSAGEID);
        handler.sendMessageDelayed(message, TIME_DIS);
    }

    /**
     * Stops the countdown during recording and restores the full count, so the next goCount starts
     * again from TIME.
     */
    private void resetCount() {
        handler.removeMessages(MESSAGEID);
        timeCount = TIME;
    }

    /**
     * Created without a Looper argument, so ticks run on the thread that constructed the popup.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGEID) {
                timeCount--;
                voice_tv.setText("按住说话(" + timeCount + "s)");
                // At zero the popup closes only for an Activity that is not destroyed; otherwise
                // no further tick is scheduled and the popup stays open.
                if (timeCount <= 0) {
                    if (mContext instanceof Activity) {
                        Activity act = (Activity) mContext;
                        if (act == null || (act != null && act.isDestroyed())) return;
                        dismiss();
                    }
                } else {
                    goCount();
                }
            }
        }
    };

    private void initLisenter() {
        recoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                if (null != recoderDialog) {
                    // The decibel value is truncated to int for the level display.
                    recoderDialog.setLevel((int) db);
                    recoderDialog.setTime(time);
                }
            }

            @Override
            public void onStop(String filePath) {
                int dur = VoiceUtils.getVoiceDurationInt(filePath);
                // A clip with a duration under 1 is rejected and the full countdown restarts.
                if (dur < 1) {
                    Toast.makeText(mContext, "说话时间太短", Toast.LENGTH_LONG).show();
                    resetCount();
                    goCount();
                } else {
                    if (onVoiceFinishListener != null) {
                        onVoiceFinishListener.OnVoiceFinish(filePath);
                    }
                    // Zeroing level and time leaves the dialog blank for its next showing.
                    recoderDialog.setLevel(0);
                    recoderDialog.setTime(0);
                    dismiss();
                }
            }

            @Override
            public void onCancel() {
                recoderDialog.setLevel(0);
                recoderDialog.setTime(0);
                // ACTION_DOWN already reset the count, so the countdown resumes from TIME.
                goCount();
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downY = (int) event.getY();
                        resetCount();
                        recoderUtils.startRecord();
                        recoderDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                        voice_tv.setBackgroundResource(R.drawable.shape_recoder_btn_recoding);
                        voice_tv.setText("松开保存(上滑取消保存)");
                        // Returning true on press keeps the following UP events coming to this
                        // view.
                        return true;
                    case MotionEvent.ACTION_UP:
                        int y = (int) event.getY();
                        // Y is compared with the press position; moving more than 100 px up or down
                        // cancels instead of saving.
                        if (Math.abs(y - downY) > 100) {
                            recoderUtils.cancelRecord();
                            recoderDialog.dismiss();
                        } else {
                            recoderUtils.stopRecord();
                            recoderDialog.dismiss();
                        }
                        voice_tv.setText("按住说话");
                        voice_tv.setBackgroundResource(R.drawable.shape_recoder_btn_normal);
                        break;
                }
                // Other actions, such as moves, are left unconsumed.
                return false;
            }
        });
    }

    public void setOnVoiceFinishListener(OnVoiceFinishListener onVoiceFinishListener) {
        this.onVoiceFinishListener = onVoiceFinishListener;
    }

    /**
     * Receives the local path of a clip that passed the length check.
     */
    public interface OnVoiceFinishListener {
        public void OnVoiceFinish(String localUrl);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (handler != null) {
            // Clears pending ticks so that no countdown message updates the label or calls dismiss
            // again after the popup closes.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
