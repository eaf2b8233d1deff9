/*
 * Shows a two-tab screen whose pager holds the 本级 and 下辖 fragments, with a tip line giving an
 * activity count for the chosen tab. initView builds the pager from fragmentList and titleList,
 * initData fills in the titles, and initEvent wires the back button, the upload button and tab
 * selection. Tab order, title order and the tip's type codes all line up by index.
 */
package com.dorvivex.saftjx.ui.activity;

import android.content.Intent;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.base.BaseActivity;
import com.dorvivex.saftjx.ui.adapter.SimpleFragmentPagerAdapter;
import com.dorvivex.saftjx.ui.fragment.ActivityManBJFragment;
import com.dorvivex.saftjx.ui.fragment.ActivityManXQFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityManageActivity extends BaseActivity {

    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.right_btn)
    TextView right_btn;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.right_image)
    ImageView right_image;

    @BindView(R.id.report_tab)
    TabLayout report_tab;
    @BindView(R.id.report_viewpager)
    ViewPager report_viewpager;


    /**
     * Pager pages and their tab titles; entries at the same index belong together, with index 0
     * being 本级 and index 1 being 下辖.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    private ActivityManBJFragment srf = null;
    private ActivityManXQFragment my = null;

    /**
     * Counts shown in the tip, held as strings so they concatenate straight into the text; both
     * start at "0".
     */
    private String countbj = "0";
    private String countxq = "0";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_manage;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        back.setVisibility(View.VISIBLE);
        right_btn.setVisibility(View.GONE);
        title.setText("活动管理");
        right_image.setVisibility(View.VISIBLE);
        right_image.setImageResource(R.drawable.auv);

        // Each fragment is created only if it is not already set, so existing instances are
        // reused.
        if (srf == null) {
            srf = new ActivityManBJFragment();
        }
        if (my == null) {
            my = new ActivityManXQFragment();
        }

        fragmentList.add(srf);
        fragmentList.add(my);

        // The titles are added to titleList in initData, not here, and the pager's tab labels come
        // from that list.
        SimpleFragmentPagerAdapter adapters = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                mContext, fragmentList, titleList);
        report_viewpager.setAdapter(adapters);
        report_tab.setupWithViewPager(report_viewpager);
    }

    @Override
    protected void initData() {
        titleList.add("本级");
        titleList.add("下辖");
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        right_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext,UploadVolActiveActivity.class));
            }
        });
        // Selecting a tab moves the pager with a smooth scroll and also rewrites the tip for that
        // tab.
        report_tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                report_viewpager.setCurrentItem(tab.getPosition(), true);
                // Turns the zero-based tab index into the 1-based type code that refreshTip
                // expects, e.g. position 1 becomes "2".
                refreshTip(position+1+"");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }



    /**
     * Maps type "1" to countbj and "2" to countxq, so "2" with countxq "5" gives 共5条活动; any other
     * type keeps the 共0条活动 default.
     */
    private void refreshTip(String type){
        String tip = "共0条活动";
        if("1".equals(type)){
            tip = "共"+countbj+"条活动";
        }else if("2".equals(type)){
            tip = "共"+countxq+"条活动";
        }
        tips.setText(tip);
    }

}
