/*
 * A press-and-hold button records audio. On touch-down it starts AudioRecoderUtils, shows an
 * AudioRecoderDialog popup centred over mRootView and changes its label. On release it cancels the
 * recording if the finger moved more than 100 px vertically, and otherwise stops it. While
 * recording, the status listener feeds the level and elapsed time into the popup. When recording
 * stops, a recording whose duration from VoiceUtils is under 1 triggers a toast; any other
 * recording's path goes to OnVoiceListener.
 */
package com.dorvivex.saftjx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.utils.VoiceUtils
import com.dorvivex.saftjx.widget.audio.AudioRecoderDialog
import com.dorvivex.saftjx.widget.audio.AudioRecoderUtils
import com.ruffian.library.widget.RTextView
import kotlin.math.abs

class VoiceView : RTextView {
    private var recoderDialog: AudioRecoderDialog? = null
    private var recoderUtils: AudioRecoderUtils? = null
    var mContext: Context
    private var mRootView: View? = null
    /**
     * The popup is shown at this view, so it should be set before the first press.
     */
    fun setMRootView(value: View?) { mRootView = value }
    private var onVoiceListener: OnVoiceListener? = null
    fun setOnVoiceListener(value: OnVoiceListener?) { onVoiceListener = value }
    constructor(context:Context): this(context, null)
    /**
     * One dialog and one recorder are created per view and reused for every press.
     */
    constructor(mContext: Context, attributeSet: AttributeSet?) :super(mContext, attributeSet) {
        this.mContext = mContext
        recoderDialog = AudioRecoderDialog(mContext)
        recoderDialog?.setShowAlpha(0.98f)
        recoderUtils = AudioRecoderUtils(mContext)
        initEvent()
    }

    private fun initEvent() {
        recoderUtils?.setOnAudioStatusUpdateListener(object : AudioRecoderUtils.OnAudioStatusUpdateListener{
            override fun onUpdate(db: Double, time: Long) {
                recoderDialog?.setLevel(db.toInt())
                recoderDialog?.setTime(time)
            }

            override fun onStop(filePath: String) {
                // A recording that is too short returns before the level and time reset, so the
                // popup keeps its last values.
                if (VoiceUtils.getVoiceDurationInt(filePath) < 1) {
                    Toast.makeText(mContext, "说话时间太短", Toast.LENGTH_LONG).show()
                    return
                }
                // The path is handed over before the popup readout is cleared.
                onVoiceListener?.onVoiceFinish(filePath)
                recoderDialog?.setLevel(0)
                recoderDialog?.setTime(0)
            }

            override fun onCancel() {
                recoderDialog?.setLevel(0)
                recoderDialog?.setTime(0)
            }
        })
        setOnTouchListener(object : View.OnTouchListener{
            // Y position where the press began
            private var startY:Float = 0f
            override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        onVoiceListener?.onVoiceStart()
                        startY = motionEvent.y
                        recoderUtils?.startRecord()
                        recoderDialog?.showAtLocation(mRootView, Gravity.CENTER, 0, 0)
                        text = "松开保存"
                        helper.setBackgroundColorNormal(getColor(R.color.text_c))
                        // Returning true on the down event keeps the rest of the gesture,
                        // including ACTION_UP, coming to this listener.
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        // Vertical travel in either direction counts. With startY 40, releasing at
                        // -80 gives 120 and cancels; releasing at 90 gives 50 and keeps the
                        // recording.
                        val move = motionEvent.y - startY
                        val dis = abs(move.toInt())
                        if (dis > 100) {
                            recoderUtils?.cancelRecord()
                            recoderDialog?.dismiss()
                        } else {
                            recoderUtils?.stopRecord()
                            recoderDialog?.dismiss()
                        }
                        text = "按住说话"
                        helper.setBackgroundColorNormal(getColor(R.color.report_voice_normal_bg))
                    }
                }
                // Events other than down are reported as not consumed.
                return false
            }

        })
    }

    /**
     * This repeats the ACTION_UP branch for callers that measure the travel distance themselves.
     */
    fun stopRecord(dis:Int) {
        if (dis > 100) {
            recoderUtils?.cancelRecord()
            recoderDialog?.dismiss()
        } else {
            recoderUtils?.stopRecord()
            recoderDialog?.dismiss()
        }
        text = "按住说话"
        helper.setBackgroundColorNormal(getColor(R.color.report_voice_normal_bg))
    }

    fun getColor(res: Int): Int {
        return mContext.resources.getColor(res)
    }

    interface OnVoiceListener {
        fun onVoiceStart()
        fun onVoiceFinish(path: String)
    }
}
