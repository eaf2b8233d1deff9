package com.dorvivex.saftjx.widget.videos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.databinding.SampleVideoBinding;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's video player on the sample_video layout: plays the first of a list of sources
 * (SwitchVideoModel), shows that source's name on the switch button (a click moves to the next
 * source, keeping the position), rotates the picture by 90° (change_rotate) and mirrors it
 * (change_transform). The start button shows play/pause, the loading view spins while preparing.
 */
public class SampleVideo extends StandardGSYVideoPlayer {
    // Set in init(), which the super constructor calls: no field initializers here.
    private SampleVideoBinding binding;
    private List<SwitchVideoModel> sources;
    private int sourceIndex;
    private boolean mirrored;

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        binding = SampleVideoBinding.bind(getChildAt(0));
        sources = new ArrayList<>();
        binding.backTiny.setVisibility(View.GONE);
        binding.smallClose.setVisibility(View.GONE);
        binding.lockScreen.setVisibility(View.GONE);
        binding.previewLayout.setVisibility(View.GONE);
        binding.moreScale.setVisibility(View.GONE);
        binding.switchSize.setOnClickListener(v -> {
            if (sources.size() > 1) switchTo((sourceIndex + 1) % sources.size());
        });
        binding.changeRotate.setOnClickListener(v ->
                mTextureView.setRotation((mTextureView.getRotation() + 90) % 360));
        binding.changeTransform.setOnClickListener(v -> {
            mirrored = !mirrored;
            mTextureView.setScaleX(mirrored ? -1 : 1);
        });
        updateStartImage();
    }

    /** Takes the sources and names the first one for playback (startPlayLogic plays it). */
    public boolean setUp(List<SwitchVideoModel> urls, boolean cacheWithPlay, String title) {
        sources.clear();
        if (urls != null) sources.addAll(urls);
        sourceIndex = 0;
        SwitchVideoModel first = sources.isEmpty() ? null : sources.get(0);
        binding.switchSize.setText(first != null ? first.getName() : "");
        return setUp(first != null ? first.getUrl() : null, cacheWithPlay, title);
    }

    private void switchTo(int index) {
        boolean playing = isInPlayingState();
        long position = getCurrentPositionWhenPlaying();
        SwitchVideoModel model = sources.get(index);
        sourceIndex = index;
        setUp(model.getUrl(), mCache, mTitle);
        binding.switchSize.setText(model.getName());
        if (playing) {
            setSeekOnStart(position);
            startPlayLogic();
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (binding == null) return;
        if (state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING_BUFFERING_START) {
            binding.loading.start();
        } else {
            binding.loading.reset();
        }
    }

    @Override
    protected void updateStartImage() {
        if (binding == null) return;
        if (mCurrentState == CURRENT_STATE_PLAYING) binding.start.play();
        else binding.start.pause();
    }
}
