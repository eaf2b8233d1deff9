/*
 * Shows a paged, searchable list of the user's unit volunteer activities, with actions to publish,
 * edit, delete and open each one. initView builds the RecyclerView adapter over the shared list,
 * and initEvent wires the refresh, load-more, search and category controls. Each of those controls
 * calls getActiveList, which posts the page number, the search text and the state filter, then
 * clears or appends to the list. A page counter starts at 1, grows on load-more and is rolled back
 * when a load-more fails, is cancelled or returns nothing. Deleting goes through a confirm dialog
 * and then a request that refreshes the list when the server reports success.
 */
package com.dorvivex.saftjx.ui.activity;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.base.BaseActivity;
import com.dorvivex.saftjx.bean.ActiveDetailBean;
import com.dorvivex.saftjx.bean.FileBean;
import com.dorvivex.saftjx.bean.UserBean;
import com.dorvivex.saftjx.bean.VolunteerActiveBean;
import com.dorvivex.saftjx.bean.VolunteerActivePageBean;
import com.dorvivex.saftjx.httpcore.RHttp;
import com.dorvivex.saftjx.httpcustom.callback.RDialogHttpCallback;
import com.dorvivex.saftjx.httpcustom.callback.RHttpCallback;
import com.dorvivex.saftjx.utils.BeanUtil;
import com.dorvivex.saftjx.utils.DateUtils;
import com.dorvivex.saftjx.utils.GlideLoadUtils;
import com.dorvivex.saftjx.utils.LogUtils;
import com.dorvivex.saftjx.utils.SharedPreferencesUtil;
import com.dorvivex.saftjx.utils.StringUtils;
import com.dorvivex.saftjx.widget.ActionSheetDialog;
import com.dorvivex.saftjx.widget.CommTipDialog;
import com.alnerio.comminterface.FunctionNoParmNoResult;
import com.alnerio.comminterface.FunctionsManger;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

/**
 * Screen that lists activities for the logged-in user's unit; BaseActivity supplies the layout id,
 * mContext and the initView, initData and initEvent hooks.
 */
public class UnitActivityManActivity extends BaseActivity {

    ImageView back;
    TextView title;
    ImageView right_image;
    TextView right_btn;

    SmartRefreshLayout refresh;
    RecyclerView recycler;
    LoadingLayout load;
    /**
     * Raw CommonAdapter whose item binding lives in the anonymous subclass built in initView.
     */
    private CommonAdapter adapter;

    /**
     * The adapter is constructed with this same list object, so getActiveList changes it in place
     * and then calls notifyDataSetChanged rather than assigning a new list.
     */
    private List<VolunteerActiveBean> list = new ArrayList<>();
    /**
     * One-based page index sent as "page"; reset to 1 by every refresh-style request and
     * incremented only by load-more.
     */
    private int pageNo = 1;
    /**
     * Page size sent as "rows" on every list request.
     */
    private int rows = 10;

    /**
     * Glide options for item pictures: center crop, a placeholder drawable while loading or when
     * no file exists, and disk caching of both source and transformed images.
     */
    private RequestOptions options = new RequestOptions().centerCrop()
            .placeholder(R.drawable.zmtp)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    TextView type;
    EditText search_edit;
    /**
     * Value sent as "astate"; empty means no state filter, otherwise it is the position-derived
     * string set by the category sheet.
     */
    private String typestr = "";
    /**
     * Category labels shown in the sheet, in the order the filter value is derived from.
     */
    private String[] typearr = {"全部", "未开始", "进行中", "已结束"};

    /**
     * Logged-in user loaded in initData; getActiveList and deleteActive read its unit, id, mobile
     * and role, so they need it loaded first.
     */
    private UserBean userBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_unit_man;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refresh != null) {
            // Reloads page 1 each time the screen returns to the foreground, so changes made on
            // the edit or publish screens show up on return.
            refresh.autoRefresh();
        }
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        right_image = findViewById(R.id.right_image);
        right_btn = findViewById(R.id.right_btn);
        refresh = findViewById(R.id.refresh);
        recycler = findViewById(R.id.recycler);
        load = findViewById(R.id.load);
        type = findViewById(R.id.type);
        search_edit = findViewById(R.id.search_edit);
        back.setVisibility(View.VISIBLE);
        right_btn.setVisibility(View.GONE);
        right_btn.setText("确定");
        title.setText("活动管理");
        //发布
        right_image.setVisibility(View.VISIBLE);
        right_image.setImageResource(R.drawable.auv);

        // Starts in the content state; getActiveList switches to the empty view when a refresh
        // brings back no items.
        load.showContent();

        refresh.autoRefresh();
        refresh.setEnableLoadMore(true);

        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        //分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration));
        recycler.addItemDecoration(itemDecoration);
        // Disables nested scrolling so the list does not fight the SmartRefreshLayout for scroll
        // gestures.
        recycler.setNestedScrollingEnabled(false);

        adapter = new CommonAdapter<VolunteerActiveBean>(mContext, R.layout.volunteer_active_recycler_item, list) {
            @Override
            protected void convert(ViewHolder holder, VolunteerActiveBean o, int position) {
                // Binds one activity row: texts, state badge colour, edit and delete buttons,
                // picture and the row click that opens the detail screen.
                final VolunteerActiveBean bean = list.get(position);

                holder.setText(R.id.status, bean.getAstate());

                //报名按钮基本状态
                holder.setVisible(R.id.joinActive, true);

                // The join button shows the activity class text with the normal tab colour and no
                // border, so it reads as a label here.
                holder.setText(R.id.joinActive, o.getVpclass());
                RTextViewHelper helper = ((RTextView) holder.getView(R.id.joinActive)).getHelper();
                helper.setTextColorNormal(getResources().getColor(R.color.tab_normal_color))
                        .setBorderWidth(0, 0, 0, 0, 0);

                //活动名称
                holder.setText(R.id.activeName, bean.getVpname());
                //活动地址
                holder.setText(R.id.activeAdd, bean.getVpaddress());
                //申请单位
                holder.setText(R.id.activeCompany, bean.getOrgname());
                //活动时间
                holder.setText(R.id.activeTime, DateUtils.transLongToStringDate(bean.getVpbegin(), "yyyy-MM-dd HH:mm:ss") + " 至 "
                        + DateUtils.transLongToStringDate(bean.getVpend(), "yyyy-MM-dd HH:mm:ss"));
                //剩余时间
                holder.setVisible(R.id.activeLeafTime, false);
                //活动人数
                ((TextView) holder.getView(R.id.activePersonNum)).setText(Html.fromHtml("<font color=\"#1e9ddf\">" + bean.getVpositionnum() + "</font>/" + bean.getVpnumber()));
                //活动状态
                holder.setVisible(R.id.status, false);
                holder.setVisible(R.id.rstatus, true);
                holder.setText(R.id.rstatus, bean.getAstate());
                RTextViewHelper helper1 = ((RTextView) holder.getView(R.id.rstatus)).getHelper();
                // The default colour covers any state outside the four labels checked below, as
                // well as the not-started state.
                int color = getResources().getColor(R.color.report_status_ypj);
                //未开始、进行中、已结束、已评分
                if ("未开始".equals(bean.getAstate())) {
                    color = getResources().getColor(R.color.report_status_ypj);
                } else if ("进行中".equals(bean.getAstate())) {
                    color = getResources().getColor(R.color.active_wks_text);
                } else if ("已结束".equals(bean.getAstate())) {
                    color = getResources().getColor(R.color.red);
                } else if ("已评分".equals(bean.getAstate())) {
                    color = getResources().getColor(R.color.report_status_ybj);
                }
                helper1.setBorderColor(color, color, color, color, color);
                helper1.setTextColorNormal(color);

                // the edit button is shown only while the activity's end hour is still ahead
                String pattern = "yyyy-MM-dd HH";
                String date1 = DateUtils.transLongToStringDate(bean.getVpend() + "", pattern);
                String date2 = DateUtils.transLongToStringDate("" + new Date().getTime(), pattern);
                long dis = DateUtils.getDateDis(date1, date2, pattern);
                if (dis < 0) {
                    holder.setVisible(R.id.aedit, true);
                } else {
                    holder.setVisible(R.id.aedit, false);
                }
                holder.setVisible(R.id.status, false);
                holder.setVisible(R.id.adelete, true);
                holder.setOnClickListener(R.id.aedit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity is wrapped in a one-element list because
                        // BeanUtil.copyProperties works on lists; the first copied element becomes
                        // the ActiveDetailBean for the edit screen.
                        List<VolunteerActiveBean> mlist = new ArrayList<>();
                        mlist.add(bean);
                        //上报标准bean
                        ActiveDetailBean activeBean = null;
                        try {
                            activeBean = BeanUtil.copyProperties(mlist, ActiveDetailBean.class).get(0);
                        } catch (Exception e) {

                        }
                        // Reached when the copy threw (the exception is swallowed) or gave null; a
                        // toast is shown and the edit screen is not opened.
                        if (activeBean == null) {
                            showToast("暂时无法进行此操作");
                            return;
                        }
                        Intent intent = new Intent(mContext, EditActiveActivity.class);
                        intent.putExtra("bean", activeBean);
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.adelete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion is not immediate; the confirm dialog calls deleteActive only on
                        // confirm.
                        deleteActiveTip(bean);
                    }
                });

                ImageView image = holder.getView(R.id.activePic);
                // The picture URL is the base address plus the first file's path; with no files
                // the bare base address is loaded and the placeholder from options covers it.
                String picurl = "https://pajx.example/";

                if (bean.getFiles() != null && bean.getFiles().size() > 0) {
                    picurl += ((FileBean) bean.getFiles().get(0)).getFpath();
                } else {
                    picurl = "https://pajx.example/";
                }
                GlideLoadUtils.getInstance().load(mContext, picurl, options, image);
                holder.setOnClickListener(R.id.llitem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen in manager mode with the member count shown.
                        Intent intent = new Intent(mContext, ActiveDetailActivity.class);
                        intent.putExtra("states", bean.getAstate());
                        intent.putExtra("vpid", o.getVpid());
                        intent.putExtra("from", "manager");
                        intent.putExtra("shownum", true);
                        // Example: an activity whose state is the ended label and whose summary is
                        // "2" is sent as the scored state; every other activity keeps its own
                        // state.
                        String astate = o.getAstate();
                        //是否评论，如果是已结束，而且已经评论过，那么应该显示已评论
                        if ("已结束".equals(o.getAstate()) && "2".equals(o.getSummary())) {
                            astate = "已评分";
                        }
                        intent.putExtra("statue", astate);
                        mContext.startActivity(intent);
                    }
                });
            }
        };

        recycler.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Reads the stored user under "user_key"; every list and delete request reads fields from
        // this bean.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean.class);
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        right_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UploadVolActiveActivity.class);
                startActivity(intent);
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request; the callbacks step it back if that
                // page fails or is empty.
                pageNo++;
                getActiveList("more");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always starts again from page 1, and onSuccess replaces the
                // list for "fresh" requests.
                pageNo = 1;
                getActiveList("fresh");
            }
        });
        // Registers a no-argument callback under UploadVolActiveActivity.NAME_NPNR so that code
        // elsewhere can trigger a refresh of this list through FunctionsManger.
        FunctionsManger.getInstance().addFunction(new FunctionNoParmNoResult(UploadVolActiveActivity.NAME_NPNR) {
            @Override
            public void function() {
                if (refresh != null) {
                    refresh.autoRefresh();
                }
            }
        });
        //监听编辑情况
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                pageNo = 1;
                getActiveList("fresh");
            }
        });
        //监听搜索按钮
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the window token of the currently focused view.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //搜索
                    pageNo = 1;
                    getActiveList("fresh");
                    return true;
                }
                return false;
            }
        });
        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheetDialog sheetDialog = new ActionSheetDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(true);
                for (int i = 0; i < typearr.length; i++) {
                    sheetDialog.addSheetItem(typearr[i], ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    LogUtils.e("which : " + which);
                                    // Treats which as one-based. Example: which 1 sends an empty
                                    // filter (all) and shows typearr[0], while which 3 sends "2"
                                    // and shows typearr[2].
                                    if (which == 1) {
                                        typestr = "";
                                    } else {
                                        typestr = "" + (which - 1);
                                    }
                                    type.setText("类别：" + typearr[which - 1]);
                                    pageNo = 1;
                                    getActiveList("fresh");
                                }
                            });
                }
                sheetDialog.show();
            }
        });
    }

    /**
     * Fetches one page of the unit's activities; type "fresh" replaces the list and any other
     * value, "more" here, appends to it.
     */
    private void getActiveList(final String type) {
        // TreeMap keeps the parameters sorted by key; empty strings stand in for missing unit or
        // user ids.
        TreeMap map = new TreeMap();
        map.put("page", pageNo + "");
        map.put("rows", rows + "");
        map.put("unitId", StringUtils.getNotNullString(userBean.getVunit()));
        map.put("userid", StringUtils.getNotNullString(userBean.getUserid()));
        map.put("searchCriteria", search_edit.getText().toString());
        map.put("astate", typestr);
        LogUtils.e("params : " + map.toString());

        RHttp http = new RHttp.Builder()
                .post()
                .baseUrl("https://pajx.example/volunteer/")
                .apiUrl("api/activity/getUnitActivityList")
                .addParameter(map)
                .lifecycle(this)
                .build();
        http.request(new RHttpCallback<VolunteerActivePageBean>() {
            @Override
            public VolunteerActivePageBean convert(JsonElement t, int code, String message) {
                VolunteerActivePageBean bean = new Gson().fromJson(t, VolunteerActivePageBean.class);
                LogUtils.e("convert : " + bean.toString());
                return bean;
            }

            @Override
            public void onSuccess(VolunteerActivePageBean bean) {
                LogUtils.e("onSuccess");
                if (load != null) {
                    load.showContent();
                }
                // Both indicators are stopped on every outcome so that neither the refresh nor the
                // load-more spinner stays visible.
                finishRefresh();
                if (bean != null) {
                    if ("fresh".equals(type)) {
                        list.clear();
                        // An empty first page clears the rows and shows the empty view, and the
                        // return skips the later notify.
                        if (bean.getList().size() <= 0) {
                            adapter.notifyDataSetChanged();
                            load.showEmpty();
                            return;
                        }
                        list.addAll(bean.getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        // Example: load-more asks for page 3 and gets nothing, so pageNo returns
                        // to 2 and the next load-more asks for page 3 again; the list stays
                        // unchanged.
                        if (bean.getList().size() <= 0) {
                            if (pageNo > 1) pageNo--;
                            return;
                        }
                        list.addAll(bean.getList());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    load.showEmpty();
                }
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
                // Only load-more steps the page back; a failed refresh leaves pageNo at 1 and the
                // old rows in place.
                if (!"fresh".equals(type)) {
                    if (pageNo > 1) pageNo--;
                }
                finishRefresh();
            }

            @Override
            public void onCancel() {
                if (!"fresh".equals(type)) {
                    if (pageNo > 1) pageNo--;
                }
                finishRefresh();
            }
        });
    }

    /**
     * Stops both the refresh and the load-more animation, whichever one is running, and does
     * nothing if the layout is not bound.
     */
    private void finishRefresh() {
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }

    }

    /**
     * Request code checked in onActivityResult; the list is reloaded only for this code when the
     * result carries flag "report".
     */
    public static final int REQUEST_CODE = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode : " + requestCode);
        if (requestCode == REQUEST_CODE && data != null) {
            String flag = data.getStringExtra("flag");
            if ("report".equals(flag)) {
                refresh.autoRefresh();
            }
        }
    }

    /**
     * 删除活动前确认
     */
    private void deleteActiveTip(final VolunteerActiveBean bean) {
        final CommTipDialog dialog = new CommTipDialog(mContext, "是否要删除此活动？");
        dialog.setCommTipListener(new CommTipDialog.CommTipListener() {
            @Override
            public void onConfim() {
                dialog.dismiss();
                // The dialog is dismissed before the delete request starts.
                deleteActive(bean);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 删除活动
     */
    private void deleteActive(VolunteerActiveBean bean) {
        TreeMap map = new TreeMap();
        map.put("vpid", bean.getVpid());
        map.put("username", userBean.getVmobile());
        map.put("roleid", userBean.getRoleId());
        map.put("vpobject", bean.getVpobject());
        LogUtils.e("params : " + map.toString());

        RHttp http = new RHttp.Builder()
                .post()
                .baseUrl("https://pajx.example/volunteer/")
                .apiUrl("api/activity/deleteActivity")
                .addParameter(map)
                .lifecycle(this)
                .build();
        http.request(new RDialogHttpCallback<String>(mContext) {
            @Override
            public String convert(JsonElement t, int code, String message) {
                LogUtils.e("getPersonal : " + t.toString());

                // The server's message is used as the result instead of the response body, so
                // onSuccess receives that text.
                return message;
            }

            @Override
            public void onSuccess(String bean) {
                showToast(bean);
                // The list is reloaded only when the message equals the exact success text; any
                // other message is just shown as a toast.
                if ("删除成功".equals(bean)) {
                    if (refresh != null) {
                        refresh.autoRefresh();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            // A cancelled delete request does nothing, so no toast is shown and the list is not
            // refreshed.
            @Override
            public void onCancel() {

            }
        });
    }
}
