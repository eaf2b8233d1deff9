/*
 * Shows one community's details from a CommunityDetailBean passed in the launching intent: its
 * name in the title, its HTML info text, and a picture loaded with Glide. Tapping the picture
 * opens a full-screen preview of that same image. All of this content depends on the bean; without
 * it, the screen keeps only its static layout.
 */
package com.dorvivex.saftjx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.base.BaseActivity;
import com.dorvivex.saftjx.bean.CommunityDetailBean;
import com.dorvivex.saftjx.utils.GlideLoadUtils;
import com.dorvivex.saftjx.utils.StringUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.right_btn)
    TextView right_btn;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.detail)
    TextView detail;

    private CommunityDetailBean communityDetailBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_community_detail;
    }

    /**
     * Reads the bean from the "bean" extra; it stays null when the extra is absent, and both
     * initView and the image click check for that.
     */
    @Override
    protected void initBundleData() {
        if (getIntent() != null) {
            communityDetailBean = (CommunityDetailBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initView() {
        right_btn.setVisibility(View.GONE);
        if (communityDetailBean != null) {
            if (title != null) {
                title.setText(communityDetailBean.getOrgname() + "详情");
            }

            if (detail != null) {
                // The info text is treated as HTML, so its markup is rendered as styled text
                // rather than shown raw.
                detail.setText(Html.fromHtml(StringUtils.getNotNullString(communityDetailBean.getOrgInfo())));
            }

            String path = "https://portal.example/" + communityDetailBean.getOrgPic();
            // Scales the image to fit inside the view, shows a sample banner while it loads, and
            // caches both the source and the resized image on disk.
            RequestOptions requestOptions = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.banner_sample)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            GlideLoadUtils.getInstance().load(mContext, path, requestOptions, img);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (communityDetailBean == null) {
                    return;
                }
                // The same URL as in initView serves as both the thumbnail and the full image for
                // a one-item preview list.
                String path = "https://portal.example/" + communityDetailBean.getOrgPic();

                List<ImageInfo> info = new ArrayList<>();
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(path);
                imageInfo.setBigImageUrl(path);
                info.add(imageInfo);
                Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                Bundle mBundle = new Bundle();
                // The list is cast to Serializable so it fits in the Bundle, and CURRENT_ITEM 0
                // opens the preview on its only image.
                mBundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, (Serializable) info);
                mBundle.putInt(ImagePreviewActivity.CURRENT_ITEM, 0);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
    }
}
