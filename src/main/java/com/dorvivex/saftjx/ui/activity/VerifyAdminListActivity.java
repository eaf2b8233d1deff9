/*
 * Lists pending administrator applications for the stored user's area and opens each one for
 * review. initData loads the user from shared preferences, and getVerifyList posts that user's
 * area to the server. The callback parses the returned JSON array into the list the adapter was
 * built with and switches the LoadingLayout between content and empty. The list reloads on every
 * onResume and on pull-to-refresh, so returning from VerifyAdminActivity after a decision shows
 * the updated set. Tapping an item hands its bean to VerifyAdminActivity, and the header button
 * opens UnderAdminListActivity.
 */
package com.dorvivex.saftjx.ui.activity;

import android.content.Intent;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.base.BaseActivity;
import com.dorvivex.saftjx.bean.UserBean;
import com.dorvivex.saftjx.bean.VerifyAdminBean;
import com.dorvivex.saftjx.httpcore.RHttp;
import com.dorvivex.saftjx.httpcustom.callback.RHttpCallback;
import com.dorvivex.saftjx.utils.GlideLoadUtils;
import com.dorvivex.saftjx.utils.LogUtils;
import com.dorvivex.saftjx.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

// 管理员申请审核列表
public class VerifyAdminListActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.right_btn)
    TextView right_btn;

    @BindView(R.id.load)
    LoadingLayout load;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Read in initData; getVerifyList dereferences it, so a null stored user would throw a
     * NullPointerException there.
     */
    private UserBean userBean;
    private CommonAdapter adapter;
    /**
     * The same list instance is handed to the adapter and is cleared and refilled in place by
     * getVerifyList, never reassigned.
     */
    private List<VerifyAdminBean> list = new ArrayList<>();
    private RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.default_head).diskCacheStrategy(DiskCacheStrategy.ALL);

    @Override
    protected void initView() {
        title.setText("审核列表");
        right_btn.setVisibility(View.VISIBLE);
        right_btn.setText("辖区管理员");
        // Starts in the loading state until the first response switches it to content or empty.
        load.showLoading();
        // Only pull-to-refresh is used; the request sends no paging parameters, so load-more stays
        // off.
        refresh.setEnableLoadMore(false);
        refresh.autoRefresh();

        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setNestedScrollingEnabled(false);

        adapter = new CommonAdapter<VerifyAdminBean>(mContext, R.layout.verfiy_admin_item, list) {
            @Override
            protected void convert(ViewHolder holder, final VerifyAdminBean o, int position) {
                CircleImageView head = holder.getView(R.id.head);
                String imageUrl = "https://portal.example/" + o.getVnophoto();
                GlideLoadUtils.getInstance().load(mContext, imageUrl, options, head);
                holder.setText(R.id.aDesc, "【" + o.getVname() + "】申请管理员");
                holder.setOnClickListener(R.id.verfiy_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, VerifyAdminActivity.class);
                        // The key "data" must match the one VerifyAdminActivity reads with
                        // getSerializableExtra, which casts the extra back to VerifyAdminBean.
                        intent.putExtra("data", o);
                        startActivity(intent);
                    }
                });
            }
        };
        recycler.setAdapter(adapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, so the list is current after a
        // review screen finishes.
        getVerifyList();
    }

    @Override
    protected void initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean.class);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, UnderAdminListActivity.class));
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getVerifyList();
            }
        });

    }

    private void getVerifyList() {
        TreeMap<String, Object> map = new TreeMap<>();
        // The stored user's area is the only parameter sent; there is no page or size value.
        map.put("varea", userBean.getVarea());
        LogUtils.e("params : " + map.toString());
        RHttp http = new RHttp.Builder().post().baseUrl("https://portal.example/volunteer/").apiUrl("api/userInfo/checkForManager").addParameter(map).lifecycle(this).build();
        http.request(new RHttpCallback<String>() {
            @Override
            public String convert(JsonElement jsonElement, int statue, String desc) {
                LogUtils.e("getVerifyListre result : " + jsonElement.toString());
                // Returns the raw JSON text so that parsing, and any failure from a malformed
                // payload, is handled inside onSuccess.
                return jsonElement.toString();
            }

            @Override
            public void onSuccess(String result) {
                // Stops the refresh spinner first, so it ends on every success path, including the
                // empty and failed-parse ones.
                finishRefresh();
                if (!TextUtils.isEmpty(result)) {
                    load.showContent();
                    // Cleared before parsing, so a failed parse leaves an empty list rather than
                    // stale items.
                    list.clear();
                    try {
                        List<VerifyAdminBean> datas = new Gson().fromJson(result, new TypeToken<List<VerifyAdminBean>>() {
                        }.getType());
                        if (datas != null && datas.size() > 0)
                            list.addAll(datas);
                        adapter.notifyDataSetChanged();
                        // Worked cases: "[]" parses to zero items and shows the empty view, a
                        // two-element array adds two beans and shows content, and non-array text
                        // throws and is handled by the catch below.
                        if (datas != null && datas.size() > 0) {
                            load.showContent();
                        } else {

                            load.showEmpty();
                        }
                    } catch (Exception e) {
                        adapter.notifyDataSetChanged();
                        load.showEmpty();
                    }
                } else {
                    load.showEmpty();
                }
            }

            @Override
            public void onError(int i, String desc) {
                // The list is not cleared on error, so previously loaded applications stay visible
                // under the content view.
                LogUtils.e("onError desc : " + desc);
                finishRefresh();
                load.showContent();
            }

            @Override
            public void onCancel() {
                LogUtils.e("onCancel  ");
                finishRefresh();
                if (load != null)
                    load.showContent();
            }
        });
    }

    /**
     * Does nothing when refresh is null; otherwise it stops both the refresh and load-more
     * indicators, even though load-more is disabled on this screen.
     */
    private void finishRefresh() {
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_verify_admin_list;
    }

}
