// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (GSYVideoPlayer, not served by any registry).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.Locale;

/**
 * A video player view on the platform MediaPlayer, drawing into a TextureView.
 *
 * Layout: a subclass may return a layout from {@link #getLayoutId()}; its views are found by id
 * name: surface_container (required: a ViewGroup for the video), thumb (ViewGroup for the cover),
 * title, back, fullscreen, start, progress (SeekBar), current, total, layout_top, layout_bottom,
 * loading, bottom_progressbar (each optional). With 0 (the default) a plain layout is built in
 * code.
 *
 * Behaviour: setUp names the source; startPlayLogic prepares and plays it (one player plays at a
 * time, see GSYVideoManager); the start view plays/pauses/resumes; the SeekBar seeks; a tap on
 * the video shows or hides the top and bottom bars; with setIsTouchWiget(true) a horizontal
 * drag across the video seeks (by the dragged fraction of the width times the duration).
 * The cover (thumb) shows until playback starts and after it ends. The TextureView keeps the
 * last frame while paused, so setShowPauseCover only records the choice.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected String mUrl;
    protected String mTitle;
    /**
     * Only stored and never read here, so the source is opened directly; in the library, true
     * makes playback go through its local caching proxy, which keeps the download.
     */
    protected boolean mCache;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    /** Position (ms) kept across pause, resume and errors. */
    protected long mCurrentPosition;
    protected long mSeekOnStart;
    protected boolean mHadPlay;
    protected boolean mIsTouchWiget;
    protected boolean mShowPauseCover = true;

    protected ViewGroup mTextureViewContainer;
    protected TextureView mTextureView;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected View mStartButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mLoadingProgressBar;
    protected ProgressBar mBottomProgressBar;

    /**
     * Each player view owns a platform MediaPlayer here; in the library the players share the one
     * media player held by GSYVideoManager, built on a pluggable player core whose default is IJK
     * rather than the platform MediaPlayer.
     */
    protected MediaPlayer mMediaPlayer;
    protected VideoAllCallBack mVideoAllCallBack;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = this::progressTick;
    private Surface surface;
    private boolean pauseBeforePrepared;
    private int videoWidth;
    private int videoHeight;
    private float downX;
    private boolean dragging;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** A layout resource for the player's views, or 0 for the built-in plain layout. */
    public int getLayoutId() {
        return 0;
    }

    /** Builds the views; subclasses call super.init(context) first, then find their own views. */
    protected void init(Context context) {
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
            mTextureViewContainer = find("surface_container");
            mThumbImageViewLayout = find("thumb");
            mTitleTextView = find("title");
            mBackButton = find("back");
            mFullscreenButton = find("fullscreen");
            mStartButton = find("start");
            mProgressBar = find("progress");
            mCurrentTimeTextView = find("current");
            mTotalTimeTextView = find("total");
            mTopContainer = find("layout_top");
            mBottomContainer = find("layout_bottom");
            mLoadingProgressBar = find("loading");
            mBottomProgressBar = find("bottom_progressbar");
        } else {
            buildDefaultLayout(context);
        }
        if (mTextureViewContainer == null) {
            throw new IllegalStateException("the player layout needs a ViewGroup with id surface_container");
        }
        mTextureView = new TextureView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int w = MeasureSpec.getSize(widthMeasureSpec);
                int h = MeasureSpec.getSize(heightMeasureSpec);
                if (videoWidth > 0 && videoHeight > 0 && w > 0 && h > 0) {
                    if ((long) videoWidth * h > (long) w * videoHeight) h = (int) ((long) w * videoHeight / videoWidth);
                    else w = (int) ((long) h * videoWidth / videoHeight);
                }
                setMeasuredDimension(w, h);
            }
        };
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mMediaPlayer != null) mMediaPlayer.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {}

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mMediaPlayer != null) mMediaPlayer.setSurface(null);
                if (surface != null) surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {}
        });
        mTextureViewContainer.addView(mTextureView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mTextureViewContainer.setOnTouchListener(this::onVideoTouch);
        if (mStartButton != null) mStartButton.setOnClickListener(v -> clickStart());
        if (mProgressBar != null) {
            mProgressBar.setMax(100);
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    long duration = getDuration();
                    if (duration > 0 && isInPlayingState()) seekTo(seekBar.getProgress() * duration / 100);
                }
            });
        }
        if (mBottomProgressBar != null) mBottomProgressBar.setMax(100);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id != 0 ? (T) findViewById(id) : null;
    }

    private void buildDefaultLayout(Context context) {
        setBackgroundColor(Color.BLACK);
        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mBackButton);
        top.addView(mTitleTextView);
        mTopContainer = top;
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        ImageView start = new ImageView(context);
        mStartButton = start;
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ProgressBar loading = new ProgressBar(context);
        loading.setIndeterminate(true);
        mLoadingProgressBar = loading;
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        mCurrentTimeTextView = new TextView(context);
        mCurrentTimeTextView.setTextColor(Color.WHITE);
        mProgressBar = new SeekBar(context);
        mTotalTimeTextView = new TextView(context);
        mTotalTimeTextView.setTextColor(Color.WHITE);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bottom.addView(mCurrentTimeTextView);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bottom.addView(mTotalTimeTextView);
        bottom.addView(mFullscreenButton);
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    // ---- API used by the app ----

    /** Names the source (URL or file path) and title; resets the player to its normal state. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mMediaPlayer != null) release();
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mCurrentPosition = 0;
        if (mTitleTextView != null) mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Prepares the source and plays it when ready. */
    public void startPlayLogic() {
        prepareVideo();
    }

    /** Pauses (remembering the position); a player still preparing will not start. */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            pauseBeforePrepared = true;
            return;
        }
        if (mMediaPlayer != null && (mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
            mMediaPlayer.pause();
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Resumes after onVideoPause. */
    public void onVideoResume() {
        pauseBeforePrepared = false;
        if (mMediaPlayer != null && mCurrentState == CURRENT_STATE_PAUSE) {
            mMediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Frees the media player; the view returns to its normal state. */
    public void release() {
        main.removeCallbacks(progressTick);
        if (mMediaPlayer != null) {
            MediaPlayer mp = mMediaPlayer;
            mMediaPlayer = null;
            try {
                mp.reset();
            } catch (RuntimeException e) {
                // releasing anyway
            }
            mp.release();
        }
        GSYVideoManager.clearCurrent(this);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    /** The cover shown before playback and after it ends (placed in the thumb layout). */
    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null) return;
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setShowPauseCover(boolean showPauseCover) {
        mShowPauseCover = showPauseCover;
    }

    /** Whether a horizontal drag on the video seeks. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** Where playback starts after the next prepare (ms). */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mMediaPlayer != null && (mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PAUSE || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START);
    }

    public long getCurrentPositionWhenPlaying() {
        if (isInPlayingState()) {
            try {
                return mMediaPlayer.getCurrentPosition();
            } catch (IllegalStateException e) {
                return mCurrentPosition;
            }
        }
        return mCurrentPosition;
    }

    public long getDuration() {
        if (isInPlayingState()) {
            try {
                return mMediaPlayer.getDuration();
            } catch (IllegalStateException e) {
                return 0;
            }
        }
        return 0;
    }

    public void seekTo(long position) {
        if (!isInPlayingState()) return;
        long clamped = Math.max(0, Math.min(position, Math.max(0, getDuration())));
        mMediaPlayer.seekTo((int) clamped);
        mCurrentPosition = clamped;
        updateProgress();
    }

    // ---- hooks for subclasses ----

    /** Moves to a state and updates the views (cover, loading, start image, progress timer). */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        boolean playing = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PLAYING_BUFFERING_START;
        if (mThumbImageViewLayout != null) {
            boolean cover = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING
                    || state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR;
            mThumbImageViewLayout.setVisibility(cover ? VISIBLE : INVISIBLE);
        }
        if (mLoadingProgressBar != null) {
            boolean loading = state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING_BUFFERING_START;
            mLoadingProgressBar.setVisibility(loading ? VISIBLE : INVISIBLE);
        }
        if (mStartButton != null) {
            mStartButton.setVisibility(state == CURRENT_STATE_PREPAREING
                    || state == CURRENT_STATE_PLAYING_BUFFERING_START ? INVISIBLE : VISIBLE);
        }
        main.removeCallbacks(progressTick);
        if (playing) main.post(progressTick);
        updateStartImage();
        updateProgress();
    }

    /** Shows play or pause on the start view (platform icons when it is an ImageView). */
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    /** The media player is ready; playback starts unless paused meanwhile. */
    protected void onPrepared() {
        mHadPlay = true;
        long seek = mSeekOnStart > 0 ? mSeekOnStart : 0;
        mSeekOnStart = 0;
        if (seek > 0) mMediaPlayer.seekTo((int) seek);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        if (pauseBeforePrepared) {
            pauseBeforePrepared = false;
            mCurrentPosition = seek;
            setStateAndUi(CURRENT_STATE_PAUSE);
            return;
        }
        mMediaPlayer.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** Playback reached the end. */
    protected void onAutoCompletion() {
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
    }

    /** The media player failed (what/extra as MediaPlayer reports them). */
    protected void onError(int what, int extra) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        GSYVideoManager.clearCurrent(this);
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
    }

    // ---- internals ----

    private void prepareVideo() {
        if (mUrl == null || mUrl.isEmpty()) {
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        if (mMediaPlayer != null) release();
        GSYVideoManager.setCurrent(this);
        MediaPlayer mp = new MediaPlayer();
        mMediaPlayer = mp;
        mp.setOnPreparedListener(p -> {
            if (p == mMediaPlayer) onPrepared();
        });
        mp.setOnCompletionListener(p -> {
            if (p == mMediaPlayer) onAutoCompletion();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == mMediaPlayer) onError(what, extra);
            return true;
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (p != mMediaPlayer) return false;
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
                setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                setStateAndUi(CURRENT_STATE_PLAYING);
            }
            return false;
        });
        mp.setOnVideoSizeChangedListener((p, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            mTextureView.requestLayout();
        });
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        try {
            Uri uri = Uri.parse(mUrl);
            if (uri.getScheme() != null) mp.setDataSource(getContext(), uri);
            else mp.setDataSource(mUrl);
            if (surface != null) mp.setSurface(surface);
            mp.prepareAsync();
        } catch (Exception e) {
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void clickStart() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    /**
     * Only horizontal drags are read here; with the touch widget on, the library also changes
     * brightness on a vertical drag over the left half and volume over the right half, and shows a
     * dialog with the target time while seeking.
     */
    private boolean onVideoTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (dragging && mIsTouchWiget && isInPlayingState() && v.getWidth() > 0) {
                    seekTo(getCurrentPositionWhenPlaying() + (long) (dx / v.getWidth() * getDuration()));
                } else if (!dragging) {
                    toggleBars();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The bars stay as they are until the next tap here; the library also hides them by itself a
     * few seconds after they are shown during playback.
     */
    private void toggleBars() {
        View bar = mBottomContainer != null ? mBottomContainer : mTopContainer;
        if (bar == null) return;
        int visibility = bar.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
        if (mTopContainer != null) mTopContainer.setVisibility(visibility);
        if (mBottomContainer != null) mBottomContainer.setVisibility(visibility);
    }

    private void progressTick() {
        updateProgress();
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            main.postDelayed(progressTick, 300);
        }
    }

    private void updateProgress() {
        long position = getCurrentPositionWhenPlaying();
        long duration = getDuration();
        int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
        if (mProgressBar != null) mProgressBar.setProgress(percent);
        if (mBottomProgressBar != null) mBottomProgressBar.setProgress(percent);
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(time(position));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(time(duration));
    }

    private static String time(long ms) {
        long s = Math.max(0, ms) / 1000;
        return s >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
