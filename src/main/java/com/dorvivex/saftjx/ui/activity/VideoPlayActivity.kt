/*
 * Plays one video from intent extras in a GSY video player and shows a Glide-loaded thumbnail as
 * its cover. The title, path, thumb and tgid extras are read first, and tgid is sent to a counter
 * request whose response is ignored. The player gets a one-entry source list. Playback starts
 * right away, or, when the TRANSITION flag is set on Lollipop or later, only after the
 * shared-element enter transition ends. OrientationUtils is shared by the fullscreen button and
 * the back handler, so back first leaves landscape and only then releases playback and closes the
 * screen.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Handler
import android.transition.Transition
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityVideoPlayBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.widget.videos.OnTransitionListener
import com.dorvivex.saftjx.widget.videos.SwitchVideoModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class VideoPlayActivity : BaseActivity() {

    // Inflates the binding on first access and sets it as the content view
    private val binding: ActivityVideoPlayBinding by lazy {
        val viewBinding = ActivityVideoPlayBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding
    }

    private var thumb: String = ""      // 视频缩略图
    private var videoPath: String = ""  // 视频地址
    private var title: String = ""      // 视频标题
    /**
     * Read from the intent and only used as the parameter of videoCounter.
     */
    private var tgid: String = ""

    private var orientationUtils: OrientationUtils? = null
    /**
     * Transition name given to the player view, so the enter transition can match it as the shared
     * element.
     */
    private val IMG_TRANSITION = "IMG_TRANSITION"
    /**
     * Intent extra key for the flag that chooses transition-driven playback.
     */
    private val TRANSITION = "TRANSITION"
    private var transition: Transition? = null
    /**
     * Stays false unless the intent sets the TRANSITION extra to true; it chooses both how
     * playback starts and how back press closes the screen.
     */
    private var isTransition: Boolean = false


    override fun initBundleData() {
        intent?.let {
            title = it.getStringExtra("title") ?: ""
            videoPath = it.getStringExtra("path") ?: ""
            thumb = it.getStringExtra("thumb") ?: ""
            tgid = it.getStringExtra("tgid") ?: ""
        }
        // Must run after the extras are read, because it sends the tgid field.
        videoCounter()
    }

    override fun initView() {

        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // Loads the thumbnail into the cover view, showing the placeholder until the image
        // arrives, and caches it on disk.
        Glide.with(mContext).load(thumb)
            .apply(RequestOptions().fitCenter()
                .placeholder(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(imageView)

        // The single entry means the player offers only one quality choice, labelled with this
        // string.
        val weight = SwitchVideoModel("清晰", videoPath)

        val urlList = ArrayList<SwitchVideoModel>()

        urlList.add(weight)

        //设置播放url
        binding.videoPlayer.setUp(urlList, true, title)

        binding.videoPlayer.titleTextView.visibility = View.VISIBLE
        binding.videoPlayer.setShowPauseCover(false)
        binding.videoPlayer.backButton.visibility = View.VISIBLE

        //设置旋转
        orientationUtils = OrientationUtils(this, binding.videoPlayer)
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        binding.videoPlayer.fullscreenButton.setOnClickListener {
            orientationUtils?.resolveByClick()
        }

        //是否可以滑动调整
        binding.videoPlayer.setIsTouchWiget(true)
        //设置返回按键功能
        binding.videoPlayer.backButton.setOnClickListener { onBackPressed() }
        initTransition()
        imageView.visibility = View.VISIBLE
        binding.videoPlayer.thumbImageView = imageView

    }

    override fun initEvent() {

    }

    override fun initData() {
        isTransition = intent.getBooleanExtra(TRANSITION, false)
    }

    override fun getContentViewId() = R.layout.activity_video_play

    override fun onPause() {
        super.onPause()
        // Keeps player playback in step with the activity lifecycle.
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops OrientationUtils from reacting to rotation after the screen is gone.
        orientationUtils?.releaseListener()
    }

    override fun onBackPressed() {

        //先返回正常状态
        if (orientationUtils != null && orientationUtils!!.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // The click goes to resolveByClick and rotates back to portrait; returning here keeps
            // the activity open, so a first back press while in landscape only restores the normal
            // view.
            binding.videoPlayer.fullscreenButton.performClick()
            return
        }

        binding.videoPlayer.apply {
            // Clears the player callbacks and then releases every video held by the shared
            // GSYVideoManager, so playback stops before the screen closes.
            setVideoAllCallBack(null)
            GSYVideoManager.releaseAllVideos()
        }

        if (isTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed()
        } else {
            // Without a transition, finishing waits 500 ms and then uses fade animations in place
            // of the default exit.
            Handler().postDelayed(Runnable {
                finish()
                overridePendingTransition(
                    R.anim.abc_fade_in, R.anim.abc_fade_out)
            }, 500)
        }
    }

    /**
     * 初始化转场动画
     */
    private fun initTransition() {
        if (isTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The enter transition is held while the shared-element name and listener are set up,
            // then resumed, so the listener exists before the transition can end.
            postponeEnterTransition()
            ViewCompat.setTransitionName(binding.videoPlayer, IMG_TRANSITION)
            addTransitionListener()
            startPostponedEnterTransition()
        } else {
            binding.videoPlayer.startPlayLogic()
        }
    }

    /**
     * 添加转场动画监听
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private fun addTransitionListener(): Boolean {
        // Null when the window has no shared-element enter transition; the method then returns
        // false and attaches nothing.
        transition = window.sharedElementEnterTransition

        if (transition != null) {
            transition!!.addListener(object : OnTransitionListener() {
                override fun onTransitionEnd(transition: Transition) {
                    super.onTransitionEnd(transition)
                    binding.videoPlayer.startPlayLogic()
                    // The listener removes itself after its first end event, so startPlayLogic
                    // runs once per transition.
                    transition.removeListener(this)
                }
            })
            return true
        }
        return false
    }

    private fun videoCounter() {
        // The request body holds only tgid, and result ignores the response string.
        val map = mutableMapOf<String, String>()
        map["tgid"] = tgid
        LogUtils.e("videoCounter params : $map")
        doHttpWork(
            "volunteer/api/community/queryTrainGuidanceInfo",
            map,
            false,
            object : ResultCallback<String> {
                override fun result(t: String) {
                }

            }
        )
    }
}
