/*
 * Reads the length of recordings and plays one file at a time through a single shared MediaPlayer.
 * The duration helpers create and release a player of their own, while playSound, pause, resume
 * and release all act on mPlayer. isPause records whether pause actually stopped playback, so
 * resume restarts only in that case. playSound reuses mPlayer after a reset, and release sets it
 * to null so the next playSound builds a new one.
 */
package com.dorvivex.saftjx.utils

import android.media.AudioManager
import android.media.MediaPlayer
import java.io.IOException

class VoiceUtils {
    companion object {

        internal var mPlayer: MediaPlayer? = null

        private var isPause: Boolean = false

        /**
         * 根据录音文件路径获取文件时长
         * **/

        fun getVoiceDuration(path: String?): String {
            var mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(path)
                mediaPlayer.prepare()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            var duration = mediaPlayer.duration.toDouble()
            LogUtils.e("getVoiceDuration duration : " + duration)
            mediaPlayer.release()
            // Splits the milliseconds into whole seconds and tenths: 12345 ms gives 12 and 3, so
            // the result is "12 ' 3 ''".
            return (duration.toInt() / 1000).toString() + " ' " + ((duration % 1000).toInt() / 100).toString() + " ''";
        }


        /**
         * 根据录音文件路径获取文件时长
         * **/

        @JvmStatic
        fun getVoiceDurationInt(path: String?): Int {
            var mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(path)
                mediaPlayer.prepare()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            var duration = mediaPlayer.duration.toDouble()
            LogUtils.e("getVoiceDuration duration : " + duration)
            mediaPlayer.release()

            // Truncates to whole seconds, so 12999 ms gives 12.
            return (duration.toInt() / 1000)
        }


        /**
         * 播放方法
         *
         * @param filePath 文件路径
         */
        fun playSound(filePath: String?, listener: MediaPlayer.OnCompletionListener?) {
            if (mPlayer == null) {
                mPlayer = MediaPlayer()
            } else {
                // reset returns a player that was used before to the idle state, which
                // setDataSource requires.
                mPlayer?.reset()
            }
            mPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mPlayer?.setOnCompletionListener(listener)
            // When this listener returns false, MediaPlayer also calls the completion listener
            // after the reset.
            mPlayer?.setOnErrorListener(MediaPlayer.OnErrorListener { _, _, _ ->
                mPlayer?.reset()
                false
            })
            var prepared = false
            try {
                mPlayer?.setDataSource(filePath)
                mPlayer?.prepare()
                prepared = true
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // A file that cannot be prepared is not started; the completion listener is called
            // instead, as it is after a playback error.
            if (prepared) mPlayer?.start() else listener?.onCompletion(mPlayer)
            isPause = false
        }

        /**
         * 暂停播放
         */
        fun pause() {
            // isPause is set only when audio was playing, so calling pause on an idle player
            // leaves resume with nothing to do.
            if (mPlayer != null && mPlayer!!.isPlaying) {
                mPlayer?.pause()
                isPause = true
            }
        }

        /**
         * 重新播放
         */
        fun resume() {
            if (isPause) {
                mPlayer?.start()
                isPause = false
            }
        }

        /**
         * 释放资源
         */
        fun release() {
            // stop is called only while audio is playing, and release then frees the player in
            // either case.
            if (mPlayer != null && mPlayer!!.isPlaying) {
                mPlayer?.stop()
            }
            mPlayer?.release()
            mPlayer = null
        }


    }
}
