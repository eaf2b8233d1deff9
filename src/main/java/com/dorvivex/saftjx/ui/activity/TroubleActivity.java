/*
 * Shows a paged, pull-to-refresh list of community hazard reports fetched from a remote event-list
 * endpoint. initView sets up the list and its adapter around the shared list. initData reads the
 * stored user, whose community filters the query, and initEvent wires the refresh and load-more
 * gestures to getMyReportList. That method posts the current pageNo and, in its callback, either
 * replaces the list ("fresh") or appends to it ("more"). It then switches the loading layout to
 * content or empty and ends both refresh animations through finishFresh.
 */
package com.dorvivex.saftjx.ui.activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.base.BaseActivity;
import com.dorvivex.saftjx.bean.MyReportBean;
import com.dorvivex.saftjx.bean.MyReportPageBean;
import com.dorvivex.saftjx.bean.UserBean;
import com.dorvivex.saftjx.httpcore.RHttp;
import com.dorvivex.saftjx.httpcustom.callback.RHttpCallback;
import com.dorvivex.saftjx.ui.adapter.ReportedAdapter;
import com.dorvivex.saftjx.utils.LogUtils;
import com.dorvivex.saftjx.utils.SharedPreferencesUtil;
import com.dorvivex.saftjx.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class TroubleActivity extends BaseActivity {

    @BindView(R.id.back )ImageView back;
    @BindView(R.id.title)TextView title;
    @BindView(R.id.right_btn)TextView right_btn;
    @BindView(R.id.load) LoadingLayout load;
    @BindView(R.id.recycler)RecyclerView recycler;
    @BindView(R.id.refresh)SmartRefreshLayout refresh;
    private ReportedAdapter adapter;
    /**
     * Backing list shared with the adapter by reference; it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<MyReportBean> list = new ArrayList<>();
    private UserBean userBean;
    /**
     * One-based page index sent with each request; reset to 1 on refresh, incremented before
     * load-more, and stepped back when a load-more fails.
     */
    private int pageNo = 1;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_trouble;
    }


    @Override
    protected void initView() {
        // The loading state shows until a response switches it to content or empty; autoRefresh
        // asks the layout to start a refresh, which reaches getMyReportList through the listener
        // installed in initEvent.
        load.showLoading();
        refresh.autoRefresh();
        refresh.setEnableLoadMore(true);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration recycler_item_decoration = new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        recycler_item_decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration));
        recycler.addItemDecoration(recycler_item_decoration);
        // The adapter receives this same list instance, so rows added later appear after
        // notifyDataSetChanged.
        adapter = new ReportedAdapter(mContext,R.layout.unsolve_report_recycler_item,list, 2);
        adapter.setIsShowComm(true);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        back.setVisibility(View.VISIBLE);
        title.setText("社区隐患");
        right_btn.setVisibility(View.GONE);
        // The user is read from shared preferences under "user_key"; its community value becomes
        // the parea filter in every request.
        userBean = SharedPreferencesUtil.getBean(mContext,"user_key", UserBean.class);
    }
    @Override
    protected void initBundleData() {

    }
    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and tells the callback to replace the list.
                TroubleActivity.this.pageNo = 1;
                getMyReportList("fresh");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is advanced before the request and onError undoes this so a failed page
                // is retried: a failure while loading page 3 sets pageNo back to 2, and the next
                // load-more asks for 3 again.
                TroubleActivity.this.pageNo++;
                getMyReportList("more");
            }
        });
    }
    private void getMyReportList(String method) {
        // TreeMap keeps the parameters sorted by key, so the logged string has a stable order;
        // rows fixes the page size at 10.
        TreeMap params = new TreeMap<>();
        params.put("pageNo",pageNo + "");
        params.put("rows","10");
        params.put("pstatus","0");
        params.put("parea", StringUtils.getNotNullString(userBean.getVcommunity()));
        LogUtils.e("params : " + params.toString());
        new RHttp.Builder()
                .post()
                .baseUrl("https://service.example/volunteer/")
                .apiUrl("api/event/eventList")
                .addParameter(params)
                .lifecycle(this)
                .build()
                .request(new RHttpCallback<MyReportPageBean>() {
                    @Override
                    public MyReportPageBean convert(JsonElement result, int resCode , String resMsg) {
                        Gson gson = new Gson();
                        MyReportPageBean gsonBean = gson.fromJson(result, MyReportPageBean.class);
                        LogUtils.e("convert : " + gsonBean.toString());
                        return gsonBean;
                    }

                    @Override
                    public void onSuccess(MyReportPageBean model) {
                        LogUtils.e("onSuccess");
                        if (model != null) {
                            // A fresh load clears the old rows first, so an empty first page shows
                            // the empty view over an empty list.
                            if ("fresh".equals(method)) {
                                list.clear();
                                if (model.getList().size() > 0) {
                                    list.addAll(model.getList());
                                    adapter.notifyDataSetChanged();
                                    // load is checked for null in case the views have been
                                    // released before the response arrives.
                                    if (load != null) load.showContent();
                                } else {
                                    if (load != null) load.showEmpty();
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // On load-more an empty page adds nothing and leaves pageNo
                                // advanced, so the next load-more asks for the page after it.
                                if (model.getList().size() > 0) {
                                    if (load != null) load.showContent();
                                    list.addAll(model.getList());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            if (load != null) load.showEmpty();
                        }
                        finishFresh();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("onError : " + code + " " + msg);
                        // A failed refresh shows the empty view but keeps whatever rows the list
                        // already held; a failed load-more only rolls pageNo back, and never below
                        // 1.
                        if ("fresh".equals(method)) {
                            if (load != null) load.showEmpty();
                        } else if (TroubleActivity.this.pageNo > 1) {
                            TroubleActivity.this.pageNo--;
                        }
                        finishFresh();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Ends both the refresh and the load-more animations whichever gesture started the request;
     * refresh is checked for null for the same reason as load.
     */
    private void finishFresh() {
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }
}
