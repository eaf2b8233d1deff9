/*
 * Shows a statistics screen for an organization: a list of per-area rows and a header of
 * association totals. initData loads the logged-in user from shared preferences and loads this
 * account's cached rows from the LitePal database. initView reads both of these, so it relies on
 * initData having run first. initView picks the organization id and starts two POST requests.
 * getOrgs refills the shared list, replaces the cache and refreshes the adapter, while getSociety
 * fills the header text views. Picking an area in the popup reruns only getOrgs, for the chosen
 * id.
 */
package com.dorvivex.saftjx.ui.activity;

import android.content.Intent;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.base.BaseActivity;
import com.dorvivex.saftjx.bean.CountAreaBean;
import com.dorvivex.saftjx.bean.CountRankBean;
import com.dorvivex.saftjx.bean.MyCountBean;
import com.dorvivex.saftjx.bean.SocietyBean;
import com.dorvivex.saftjx.bean.UserBean;
import com.dorvivex.saftjx.httpcore.RHttp;
import com.dorvivex.saftjx.httpcustom.callback.RDialogHttpCallback;
import com.dorvivex.saftjx.httpcustom.callback.RHttpCallback;
import com.dorvivex.saftjx.utils.LogUtils;
import com.dorvivex.saftjx.utils.SharedPreferencesUtil;
import com.dorvivex.saftjx.widget.SelectAreaPopup;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.litepal.LitePal;
import org.litepal.tablemanager.Connector;

public class MyCountActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    TextView right_btn;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ryzs)
    TextView ryzs;
    @BindView(R.id.hdzs)
    TextView hdzs;
    @BindView(R.id.yxzyz)
    TextView yxzyz;
    @BindView(R.id.zhpm)
    TextView zhpm;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rys_layout)
    LinearLayout rys_layout;
    @BindView(R.id.hdzs_layout)
    LinearLayout hdzs_layout;


    /**
     * The adapter holds this exact list object. getOrgs therefore changes it in place with clear
     * and add and never reassigns it. initData's reassignment must happen before initView builds
     * the adapter.
     */
    private List<MyCountBean> list = new ArrayList<>();
    /**
     * initView always overwrites this default.
     */
    private String currentOrgId = "36";
    /**
     * Stays null until the area label is first tapped, and a new popup replaces it on each tap.
     */
    private SelectAreaPopup popup;
    private UserBean userBean;
    /**
     * The adapter renders each cached or fetched MyCountBean into count_recycler_item.
     */
    private CommonAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_count;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {

        back.setVisibility(View.VISIBLE);
        title.setText("数据统计");
        right_btn.setVisibility(View.GONE);

        recycler.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(manager);
        recycler.setNestedScrollingEnabled(false);
        adapter = new CommonAdapter<MyCountBean>(mContext, R.layout.count_recycler_item, list) {
            @Override
            protected void convert(ViewHolder holder, MyCountBean o, int position) {
                holder.setText(R.id.qy, o.getArea());
                holder.setText(R.id.zcrs, o.getRyzcs());
                holder.setText(R.id.hdzzs, o.getHdzzs());
                holder.setText(R.id.glys, o.getAnum());
                holder.setText(R.id.sbsj, o.getEvnum());
            }
        };

        recycler.setAdapter(adapter);
        // Uses the community when the user's area is empty. For example, an empty varea and a
        // vcommunity of "X" give "X".
        currentOrgId = TextUtils.isEmpty(userBean.getVarea()) ? userBean.getVcommunity() :
                userBean.getVarea();
        area.setText(userBean.getManageArea());
        // Both requests use the same id, so the list and the header start out describing one
        // organization.
        getOrgs(currentOrgId);
        getSociety(currentOrgId);
    }

    @Override
    protected void initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean.class);
        // Opens the LitePal database, creating its tables if needed, before the query below runs.
        Connector.getDatabase();
        // Shows cached rows right away. They are keyed by the user's mobile number, the same key
        // getOrgs stores under.
        list = LitePal.where("account = ?", userBean.getVmobile()).find(MyCountBean.class);
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An open popup is closed first, so one back tap closes the dropdown without
                // leaving the screen.
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                } else {
                    finish();
                }
            }
        });

        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh popup and attaches the selection callback, and the popup
                // drops down under the header.
                popup = new SelectAreaPopup(mContext);
                popup.setConfimCallback(callback);
                popup.showAsDropDown(header);
            }
        });

        hdzs_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, UnderActivityActivity.class));
            }
        });
        rys_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, UnderVolActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Handles the system back key the same way as the back icon.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    private SelectAreaPopup.ConfimCallback callback = new SelectAreaPopup.ConfimCallback() {
        @Override
        public void callback(String orgName, String orgId) {
            LogUtils.e(orgName + " orgid : " + orgId);
            area.setText(orgName);
            getOrgs(orgId);
        }
    };

    /**
     * 获取统计列表
     */
    private void getOrgs(String orgId) {

        // The TreeMap keeps the parameters sorted by key. The request asks for page 1 with up to
        // 100 rows.
        TreeMap<String, Object> request = new TreeMap<>();
        request.put("orgId", orgId);
        request.put("page", "1");
        request.put("rows", "100");
        request.put("orderType", "3");

        LogUtils.e("params : " + request.toString());
        RHttp http = new RHttp.Builder()
                .post()
                .baseUrl("https://volunteer.example/volunteer/")
                .apiUrl("api/activity/getDataList")
                .addParameter(request)
                .lifecycle(this)
                .build();

        // set is true only when there are no rows yet, for example on a first visit with no cache.
        // It is passed as the second argument to RDialogHttpCallback.
        boolean set = list.size() > 0 ? false : true;

        http.request(new RDialogHttpCallback<CountRankBean>(mContext, set) {
            @Override
            public CountRankBean convert(JsonElement data, int code, String desc) {

                // Gson maps the response's data element straight onto CountRankBean.
                CountRankBean bean = new Gson().fromJson(data, CountRankBean.class);
                return bean;
            }

            @Override
            public void onSuccess(CountRankBean value) {
                if (null != value) {
                    // A null or empty result clears the rows shown and keeps the cache.
                    list.clear();
                    if (null != value.getList() && value.getList().size() > 0) {
                        for (int i = 0; i < value.getList().size(); i++) {
                            CountAreaBean b = value.getList().get(i);
                            // Each row is tagged with the user's mobile number, the account value
                            // that initData and the delete below filter on.
                            MyCountBean bean = new MyCountBean(b.getName(), b.getPnum(),
                                    b.getVnum(), b.getScore(), b.getAnum(), b.getUnum(),
                                    b.getEvnum(), userBean.getVmobile());
                            list.add(bean);
                        }
                        if (null != list && list.size() > 0) {
                            // Replaces this account's cached rows with this result.
                            LitePal.deleteAll(MyCountBean.class, "account = ?",
                                    userBean.getVmobile());
                            LitePal.saveAll(list);
                        }
                    }
                    // Runs even when the new result is empty, so the cleared list shows as blank.
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(int code, String desc) {
                // On failure the list and cache are left as they were, and only the message is
                // shown.
                showToast(desc);
            }

            @Override
            public void onCancel() {
                LogUtils.e("onCancel : ");
            }
        });
    }

    /**
     * 获取社团统计信息
     */
    private void getSociety(String orgId) {

        TreeMap<String, Object> request = new TreeMap<>();
        request.put("orgId", orgId);
        LogUtils.e("params : " + request.toString());
        RHttp http = new RHttp.Builder()
                .post()
                .baseUrl("https://volunteer.example/volunteer/")
                .apiUrl("api/activity/getAssociationInfo")
                .addParameter(request)
                .lifecycle(this)
                .build();

        // Unlike getOrgs, this uses the plain callback, which takes no constructor arguments.
        http.request(new RHttpCallback<SocietyBean>() {
            @Override
            public SocietyBean convert(JsonElement data, int code, String desc) {

                SocietyBean bean = new Gson().fromJson(data, SocietyBean.class);
                return bean;
            }

            @Override
            public void onSuccess(SocietyBean value) {
                // The header views are checked for null because the reply can arrive after the
                // bindings have been cleared.
                if (null != value) {
                    if (null != zhpm)
                        zhpm.setText(value.getMultipleRanking());
                    if (null != ryzs)
                        ryzs.setText(value.getPersonNum());
                    if (null != hdzs)
                        hdzs.setText(value.getActivityNum());
                    // A blank name leaves the previous text in place.
                    if (!TextUtils.isEmpty(value.getName())) {
                        name.setText(value.getName());
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                showToast(desc);
            }

            @Override
            public void onCancel() {
                LogUtils.e("onCancel : ");
            }
        });
    }

}
