/*
 * Shows a paged, pull-to-refresh list of volunteer activities for the stored user and lets the
 * user sign up for one. A refresh resets to page 1 and replaces the shared list, while loading
 * more advances pageNo and appends. On every request the category and name filters are read from
 * the host activity through CallBackValue. Tapping an item asks for confirmation and posts a
 * sign-up request; that request's success callback reloads the list from page 1. The user bean is
 * read from shared preferences in initData, and both request methods use it.
 */
package com.dorvivex.saftjx.ui.fragment;

import android.app.Activity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.base.BaseFragment;
import com.dorvivex.saftjx.bean.UserBean;
import com.dorvivex.saftjx.bean.VolunteerActiveBean;
import com.dorvivex.saftjx.bean.VolunteerActivePageBean;
import com.dorvivex.saftjx.httpcore.RHttp;
import com.dorvivex.saftjx.httpcustom.callback.RDialogHttpCallback;
import com.dorvivex.saftjx.httpcustom.callback.RHttpCallback;
import com.dorvivex.saftjx.ui.adapter.VolunteerActiveAdapter;
import com.dorvivex.saftjx.utils.CallBackValue;
import com.dorvivex.saftjx.utils.LogUtils;
import com.dorvivex.saftjx.utils.SharedPreferencesUtil;
import com.dorvivex.saftjx.utils.StringUtils;
import com.dorvivex.saftjx.widget.CommTipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class VolunteerSocietyFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load)
    LoadingLayout load;

    private VolunteerActiveAdapter adapter;
    /**
     * Backing list shared with the adapter by reference; it is only changed in place and followed
     * by notifyDataSetChanged, never reassigned.
     */
    private List<VolunteerActiveBean> list = new ArrayList<>();

    /**
     * 1-based page index sent as the "page" parameter, together with rows as the page size.
     */
    private int pageNo = 1;
    private int rows = 10;//显示多少数据

    private UserBean userBean;
    /**
     * Set in onAttach from the host activity; supplies the search type and name for each list
     * request.
     */
    CallBackValue callBackValue;

    public VolunteerSocietyFragment() {
        // Required empty public constructor
    }

    /**
     * Does nothing while the refresh view is not bound, so callers may invoke it before the view
     * exists.
     */
    public void refresh() {
        if (refresh != null) {
            refresh.autoRefresh();
        }
    }

    @Override
    protected void initBundleData() {
    }

    /**
     * autoRefresh triggers the onRefresh callback set in initEvent, which loads page 1.
     */
    @Override
    protected void initHttpData() {
        //开始刷新
        refresh.autoRefresh();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity must implement CallBackValue, otherwise this cast throws
        // ClassCastException when the fragment is attached.
        callBackValue = (CallBackValue) getActivity();
    }

    @Override
    protected View getContentView() {
        // Inflating with a null parent means layout parameters on the layout's root element are
        // not applied.
        View v = LayoutInflater.from(mContext).inflate(R.layout.activity_volunteer_recomm_fragment, null);
        return v;
    }

    @Override
    protected void initView() {
        // Starts in the content state; the empty state is set only later, by a fresh load that
        // returns no items or by a null result.
        load.showContent();

        refresh.setEnableLoadMore(true);

        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration));
        recycler.addItemDecoration(itemDecoration);

        // The adapter gets the same list instance, so later edits to list appear after
        // notifyDataSetChanged.
        adapter = new VolunteerActiveAdapter(mContext, R.layout.volunteer_active_recycler_item, list);

        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Both request methods read this user's ids, so a user must be stored under "user_key"
        // before the first request.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean.class);
    }

    @Override
    protected void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request is sent. A failed page steps it
                // back; an empty page does not.
                pageNo++;
                getActiveList("more");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Also reset inside getActiveList for "fresh"; after a refresh, the next load-more
                // asks for page 2.
                pageNo = 1;
                getActiveList("fresh");
            }
        });

        adapter.setOnMyItemClickListener(new VolunteerActiveAdapter.OnMyItemClickListener() {
            @Override
            public void myClick(View view, int pos) {
                final CommTipDialog dialogTip = new CommTipDialog(mContext, "确定加入该活动吗？");
                dialogTip.setCommTipListener(new CommTipDialog.CommTipListener() {
                    @Override
                    public void onConfim() {
                        // The item is taken from list by position when the user confirms, not when
                        // the dialog opens.
                        joinActive(list.get(pos));
                        dialogTip.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialogTip.dismiss();
                    }
                });
                dialogTip.show();
            }
        });
    }

    /**
     * 获取活动列表
     *
     * @param type "more" or "fresh"
     */
    private void getActiveList(final String type) {
        if ("fresh".equals(type)) {
            pageNo = 1;
        }
        // TreeMap keeps the parameters sorted by key, so the logged string lists them
        // alphabetically.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("page", pageNo + "");
        params.put("rows", rows + "");
        params.put("type", "2");
        params.put("orgId", StringUtils.getNotNullString(userBean.getVcommunity()));     //志愿者所在社区
        params.put("vparea", StringUtils.getNotNullString(userBean.getVarea()));     //志愿者所在区域
        // A search type of "全部" is sent as an empty vpclass; any other value is sent as is.
        // sendSearchType is called twice, once for the check and once for the value.
        params.put("vpclass", callBackValue.sendSearchType().equals("全部") ? "" : callBackValue.sendSearchType());     //活动分类
        params.put("vpname", callBackValue.sendSearchName());
        params.put("vid", StringUtils.getNotNullString(userBean.getVid()));     //志愿者id

        LogUtils.e("params : " + params.toString());

        new RHttp.Builder().post().baseUrl("https://api.example/volunteer/").apiUrl("api/activity/getActivityList")
                .addParameter(params).lifecycle(this).build()
                .request(new RHttpCallback<VolunteerActivePageBean>() {
                    @Override
                    public VolunteerActivePageBean convert(JsonElement data, int code, String msg) {
                        // Gson maps the response's data element onto the page bean.
                        VolunteerActivePageBean bean = new Gson().fromJson(data, VolunteerActivePageBean.class);
                        LogUtils.e("convert : " + bean.toString());
                        return bean;
                    }

                    @Override
                    public void onSuccess(VolunteerActivePageBean result) {
                        LogUtils.e("onSuccess");
                        if (result != null) {
                            // A refresh clears the list before adding, so an empty first page
                            // shows the empty state with no rows; a null result shows empty but
                            // leaves the old rows in place.
                            if ("fresh".equals(type)) {
                                list.clear();
                                if (result.getList().size() <= 0) {
                                    load.showEmpty();
                                    adapter.notifyDataSetChanged();
                                } else {
                                    list.addAll(result.getList());
                                    load.showContent();
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty load-more page changes nothing and keeps pageNo. With
                                // pageNo at 4 after an empty page, the next load-more requests
                                // page 5.
                                if (result.getList().size() > 0) {
                                    load.showContent();
                                    list.addAll(result.getList());
                                    adapter.notifyDataSetChanged();
                                }
                            }


                        } else {
                            load.showEmpty();
                        }
                        // Both finish calls run on every success, so whichever of refresh or
                        // load-more is active stops its indicator.
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // Only a failed load-more steps pageNo back, for example from 4 to 3, so
                        // retrying asks for page 4 again; a failed refresh keeps pageNo at 1.
                        if ("more".equals(type)) {
                            pageNo--;
                        }
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void joinActive(VolunteerActiveBean bean) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("vpid", bean.getVpid());
        params.put("vid", StringUtils.getNotNullString(userBean.getVid()));     //志愿者id

        LogUtils.e("params : " + params.toString());

        new RHttp.Builder().post().baseUrl("https://api.example/volunteer/").apiUrl("api/activity/signActivity")
                .addParameter(params).lifecycle(this).build()
                .request(new RDialogHttpCallback<String>(mContext) {
                    @Override
                    public String convert(JsonElement data, int code, String msg) {
                        LogUtils.e(data.toString());
                        // The result is the server message, not the data element, which is only
                        // logged.
                        return msg;
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        // The success tip appears only when the message is non-empty and
                        // StringUtils.isOKStr accepts it; the list is reloaded from page 1 in
                        // every onSuccess either way.
                        if (!TextUtils.isEmpty(result) && StringUtils.isOKStr(result)) {
                            showTipDialog();
                        }

                        //刷新列表
                        pageNo = 1;
                        getActiveList("fresh");
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                        // The error message is shown as a toast after super.onError has run.
                        showToast(msg);
                    }
                });
    }

    private void showTipDialog() {
        // Both buttons only dismiss this tip.
        final CommTipDialog dialogTip = new CommTipDialog(mContext, "报名成功，请去当前页面<已报名活动>页卡查看，或者去我的，<已报名活动>列表查看。");
        dialogTip.setCommTipListener(new CommTipDialog.CommTipListener() {
            @Override
            public void onConfim() {
                dialogTip.dismiss();
            }

            @Override
            public void onCancel() {
                dialogTip.dismiss();
            }
        });
        dialogTip.show();
    }

}
