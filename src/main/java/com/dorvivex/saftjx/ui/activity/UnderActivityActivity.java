/*
 * Shows a paged, searchable list of volunteer activities for a managed area, with filters for
 * area, activity state and free text. Every filter change, pull-to-refresh or load-more goes
 * through getActiveList. It reads the shared pageNo, rows, varea, typestr and the search box,
 * posts them to the activity endpoint, and in the callback either replaces or appends to list
 * before notifying the adapter. userBean, loaded in initData, supplies the default area id and its
 * display name, and initView reads it, so initData must have run first. Tapping a row opens
 * ActiveDetailActivity with the activity id and a state label.
 */
package com.dorvivex.saftjx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.dorvivex.saftjx.bean.UserBean;
import com.dorvivex.saftjx.bean.VolunteerActiveBean;
import com.dorvivex.saftjx.bean.VolunteerActivePageBean;
import com.dorvivex.saftjx.httpcore.RHttp;
import com.dorvivex.saftjx.httpcustom.callback.RDialogHttpCallback;
import com.dorvivex.saftjx.utils.DateUtils;
import com.dorvivex.saftjx.utils.GlideLoadUtils;
import com.dorvivex.saftjx.utils.LogUtils;
import com.dorvivex.saftjx.utils.SharedPreferencesUtil;
import com.dorvivex.saftjx.utils.StringUtils;
import com.dorvivex.saftjx.widget.ActionSheetDialog;
import com.dorvivex.saftjx.widget.SelectAreaPopup;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import butterknife.BindView;
import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class UnderActivityActivity extends BaseActivity{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.unit_level)
    TextView unit_level;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.type)
    TextView type;

    /**
     * Backing data shared with the adapter. getActiveList's callback changes this same instance in
     * place and then calls notifyDataSetChanged, so the adapter must keep referring to it rather
     * than to a copy.
     */
    private List<VolunteerActiveBean> list = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * pageNo is the 1-based page sent as "page": every fresh load resets it to 1, and load-more
     * increments it before requesting. rows is the fixed page size sent with each request.
     */
    private int pageNo=1,rows=10;
    /**
     * varea is the area id sent as "vparea" and vareaName is its shown label. Both start from
     * userBean and are replaced when an area is picked in the popup.
     */
    private String varea="",vareaName="";
    private SelectAreaPopup popup;
    private UserBean userBean;
    private RequestOptions options;

    /**
     * Labels for the state filter sheet, in sheet order. Index 0 means no filter, and indexes 1 to
     * 3 line up with the astate codes noted in getActiveList.
     */
    private String[] typearr = {"全部","未开始","进行中","已结束"};
    /**
     * Current astate filter code sent with every request; empty means all states.
     */
    private String typestr ="";
    {
        // Shared Glide options for every row's cover image: centre crop, a default cover as
        // placeholder, and disk caching of both the original and the transformed image.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.cover_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_under_activity;
    }

    @Override
    protected void initView() {
        title.setText("辖区活动");
        unit_level.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        load.showContent();
        // Starts a pull-to-refresh. Its onRefresh handler, registered in initEvent, resets to page
        // 1 and sends the first request; nothing is requested directly here.
        refresh.autoRefresh();
        refresh.setEnableLoadMore(true);

        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration));
        recycler.addItemDecoration(divider);
        recycler.setNestedScrollingEnabled(false);
        adapter = new CommonAdapter<VolunteerActiveBean>(mContext, R.layout.volunteer_active_recycler_item,list) {
            @Override
            protected void convert(ViewHolder holder, final VolunteerActiveBean item, final int i) {
                // bean and item both describe the row at position i; the click listener below
                // reads from both.
                final VolunteerActiveBean bean = list.get(i);
                holder.setText(R.id.status,bean.getAstate());
                holder.setVisible(R.id.joinActive,true);
                holder.setText(R.id.joinActive,item.getVpclass());
                RTextView view2 = (RTextView) holder.getView(R.id.joinActive);
                RTextViewHelper helper2 = view2.getHelper();
                helper2.setTextColorNormal(getResources().getColor(R.color.tab_normal_color))
                        .setBorderWidth(0,0,0,0,0);
                holder.setText(R.id.activeName,bean.getVpname());
                holder.setText(R.id.activeAdd,bean.getVpaddress());
                holder.setText(R.id.activeCompany,bean.getOrgname());
                holder.setText(R.id.activeTime,DateUtils.transLongToStringDate(bean.getVpbegin(),"yyyy-MM-dd HH:mm:ss") + " 至 "
                + DateUtils.transLongToStringDate(bean.getVpend(),"yyyy-MM-dd HH:mm:ss") );
                holder.setVisible(R.id.activeLeafTime,false);
                TextView tv = (TextView) holder.getView(R.id.activePersonNum);
                // Shows the filled count in a highlight colour, then "/" and the total number of
                // places. For example, 3 filled out of 10 renders as a coloured 3 followed by /10.
                tv.setText(Html.fromHtml("<font color=\"#1e9ddf\">"+bean.getVpositionnum()+"</font>/"+bean.getVpnumber()));

                holder.setVisible(R.id.white_bg,false);
                holder.setVisible(R.id.rstatus,true);
                holder.setText(R.id.rstatus,bean.getAstate());
                RTextView view = (RTextView) holder.getView(R.id.rstatus);
                RTextViewHelper helper1 = view.getHelper();
                // One colour is chosen for both the border and the text of the state badge. The
                // default equals the first branch, so a state that matches none of the four
                // literals keeps that colour.
                int textcolor = getResources().getColor(R.color.report_status_ypj);
                if("未开始".equals(bean.getAstate())){
                    textcolor = getResources().getColor(R.color.report_status_ypj);
                }else if("进行中".equals(bean.getAstate())){
                    textcolor = getResources().getColor(R.color.active_wks_text);
                }else if("已结束".equals(bean.getAstate())){
                    textcolor = getResources().getColor(R.color.red);
                }else if("已评分".equals(bean.getAstate())){
                    textcolor = getResources().getColor(R.color.report_status_ybj);
                }

                helper1.setBorderColor(textcolor,textcolor,textcolor,textcolor,textcolor);
                helper1.setTextColorNormal(textcolor);

                holder.setVisible(R.id.status,false);
                ImageView iv = (ImageView) holder.getView(R.id.activePic);
                // With no attached files the URL is only the server base. Otherwise the first
                // file's relative fpath is appended to the base.
                String url = "https://pajx.jiangxi.gov.cn/";
                if(bean.getFiles()!=null && bean.getFiles().size()>0){
                    String fpath = bean.getFiles().get(0).getFpath();
                    url = "https://pajx.jiangxi.gov.cn/" + fpath;
                }
                GlideLoadUtils.getInstance().load(mContext,url,options,iv);
                holder.setOnClickListener(R.id.llitem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,ActiveDetailActivity.class);
                        intent.putExtra("states",bean.getAstate());
                        intent.putExtra("vpid",item.getVpid());
                        intent.putExtra("shownum",true);
                        String classid = "";
                        // The detail screen gets a separate "statue" value. An ended activity
                        // whose summary is "2" is given the rated-state literal, which also has
                        // its own badge colour above; any other row passes its astate unchanged.
                        if("已结束".equals(item.getAstate()) && "2".equals(item.getSummary())){
                            classid = "已评分";
                        }else {
                            classid = item.getAstate();
                        }
                        intent.putExtra("statue",classid);
                        mContext.startActivity(intent);
                    }
                });
            }
        };
        recycler.setAdapter(adapter);


        // userBean must already be set by initData. Only the label is set here; varea was filled
        // in initData.
        vareaName = userBean.getManageArea();
        unit_level.setText("管辖区域："+vareaName);
    }

    @Override
    protected void initData() {
        // Reads the logged-in user saved under "user_key". This method and initView use it
        // directly, so a stored user must exist before this screen opens.
        userBean = SharedPreferencesUtil.getBean(mContext,"user_key",UserBean.class);

        // Null-safe form of the user's own area id, which is the default area filter.
        varea = StringUtils.getNotNullString(userBean.getVarea());

    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        unit_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap. The chosen area arrives in callback, which
                // switches the area and reloads from page 1.
                popup = new SelectAreaPopup(mContext);
                popup.setConfimCallback(callback);
                popup.showAsDropDown(header);
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request is sent; onError and onCancel step it
                // back if the request does not complete.
                pageNo ++;
                getActiveList("more");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh resets the area filter to the user's own area, dropping any area
                // chosen in the popup. It keeps the search text and the state filter.
                pageNo = 1;

                varea = StringUtils.getNotNullString(userBean.getVarea());
                vareaName = userBean.getManageArea();
                unit_level.setText("管辖区域："+vareaName);
                getActiveList("fresh");
            }
        });

        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Reloads from page 1 after every edit, so each keystroke sends a request.
            @Override
            public void afterTextChanged(Editable s) {
                pageNo=1;
                getActiveList("fresh");
            }
        });

        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key hides the keyboard and repeats the fresh load. Returning true
                // consumes the action, and any other action falls through to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager manager = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    pageNo =1;
                    getActiveList("fresh");
                    return true;
                }
                return false;
            }
        });

        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheetDialog dialog = new ActionSheetDialog(mContext)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true);
                for (int i = 0; i < typearr.length ; i++) {
                    dialog.addSheetItem(typearr[i], ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    LogUtils.e("which : "+which);
                                    if(which ==1){
                                        typestr = "";
                                    }else {
                                        typestr = String.valueOf(which - 1);
                                    }
                                    type.setText("类别："+typearr[which-1]);
                                    pageNo = 1;
                                    getActiveList("fresh");
                                }
                            });
                }
                dialog.show();
            }
        });
    }

    /**
     * Receives the area picked in the popup, replaces both varea and its label, and reloads from
     * page 1.
     */
    private SelectAreaPopup.ConfimCallback callback =new SelectAreaPopup.ConfimCallback() {
        @Override
        public void callback(String name, String orgid) {
            LogUtils.e(name+" orgid : "+orgid);
            unit_level.setText("管辖区域："+name);
            vareaName = name;
            varea = orgid;
            pageNo = 1;
            getActiveList("fresh");
        }
    };
    @Override
    protected void initBundleData() {

    }



    /**
     * type "fresh" replaces list; any other value, such as "more" from load-more, appends to it.
     * The parameters go into a TreeMap, so they are kept in key order, and the search text is read
     * from the box when the call is made.
     */
    private void getActiveList(final String type){
        TreeMap<String,String> params = new TreeMap<>();
        params.put("page",""+pageNo);
        params.put("rows",""+rows);
        params.put("vparea",varea);
        params.put("astate",typestr);//0（包含不传）是所有的1未开始  2进行中  3已结束
        params.put("searchCriteria",search_edit.getText().toString());
        LogUtils.e("params : "+params.toString());
        // Posts to the activity manager endpoint under the fixed server base. The result comes
        // back as a VolunteerActivePageBean through the callback below.
        new RHttp.Builder()
                .post()
                .baseUrl("https://pajx.jiangxi.gov.cn/"+"volunteer/")
                .apiUrl("api/activity/getActivitiesManager")
                .addParameter(params)
                .lifecycle(this)
                .build()
                .request(new RDialogHttpCallback<VolunteerActivePageBean>(mContext) {

                    @Override
                    public VolunteerActivePageBean convert(JsonElement result, int code, String desc) {
                        Gson gson  = new Gson();
                        // Maps the result element straight onto the page bean, which holds both
                        // the row list and the total count.
                        VolunteerActivePageBean pageBean = gson.fromJson(result,VolunteerActivePageBean.class);
                        LogUtils.e("convert : "+pageBean.toString());
                        return pageBean;
                    }

                    @Override
                    public void onSuccess(VolunteerActivePageBean res) {
                        LogUtils.e("onSuccess");

                        if(res != null){
                            // A fresh load always clears first, so an empty page shows the empty
                            // view with no old rows. A load-more appends only when rows came back;
                            // otherwise it leaves both the list and the view as they are.
                            if("fresh".equals(type)){
                                list.clear();

                                if(res.getList().size()>0){
                                    list.addAll(res.getList());
                                    load.showContent();
                                    adapter.notifyDataSetChanged();
                                }else {
                                    load.showEmpty();
                                    adapter.notifyDataSetChanged();
                                }


                            }else {
                                if(res.getList().size()>0){
                                    load.showContent();
                                    list.addAll(res.getList());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // The count is the server's total, not the number of loaded rows. For
                            // example, after one page of 10 rows it may still read 37.
                            tips.setText("共"+res.getCount()+"个活动");
                        }else {
                            tips.setText("共0个活动");
                            load.showEmpty();
                        }
                        finishFresh();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Undoes the increment from onLoadMore so that the next load-more asks for
                        // the same page again. A failure at pageNo 3 returns it to 2, and the
                        // retry requests 3. Fresh loads are already at 1 and are left alone.
                        if(!"fresh".equals(type) && pageNo > 1){
                            pageNo --;
                        }
                        finishFresh();
                    }

                    @Override
                    public void onCancel() {
                        if(!"fresh".equals(type) && pageNo > 1){
                            pageNo --;
                        }
                        finishFresh();
                    }
                });
    }

    /**
     * Ends both the refresh and the load-more indicators, whichever one started the request. The
     * null check covers a callback arriving when refresh is no longer bound.
     */
    private void finishFresh(){
        if(refresh != null){
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }
}
