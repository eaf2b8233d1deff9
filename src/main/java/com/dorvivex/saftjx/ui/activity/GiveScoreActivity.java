/*
 * Lists the people attached to one volunteer activity, lets the user set a score on the rows they
 * select, and posts every score back to the server. The activity id comes in as the "vpid" intent
 * extra and is sent with both requests. Pull-to-refresh calls getPersonList, which replaces the
 * shared list in place and updates the adapter and loading layout. alert_edit writes a dialog
 * value into the selected rows. doUpload joins all rows into comma-separated ids and scores and,
 * on an OK reply, moves on to PublishVolunteeringActivity.
 */
package com.dorvivex.saftjx.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.base.BaseActivity;
import com.dorvivex.saftjx.bean.VserhourBean;
import com.dorvivex.saftjx.httpcore.RHttp;
import com.dorvivex.saftjx.httpcustom.callback.RDialogHttpCallback;
import com.dorvivex.saftjx.httpcustom.callback.RHttpCallback;
import com.dorvivex.saftjx.ui.adapter.GiveSocreAdapter;
import com.dorvivex.saftjx.utils.LogUtils;
import com.dorvivex.saftjx.widget.ScoreDialog;
import com.dorvivex.saftjx.widget.audio.SearchDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GiveScoreActivity extends BaseActivity {
    @BindView(R.id.right_btn)
    TextView right_btn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.modifyBtn)
    Button mModifyBtn;
    /**
     * The adapter is built on this same instance, so changes must go through clear/addAll/setters
     * followed by a notify call; assigning a new list would detach it from the adapter.
     */
    private List<VserhourBean> list = new ArrayList<>();
    private String vpid="";
    private GiveSocreAdapter adapter;
    /**
     * Kept in a field so the dialog's button listeners can read its text and dismiss it.
     */
    private ScoreDialog myDialog;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_give_score;
    }

    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, which replaces the
            // empty-string default.
            vpid = intent.getStringExtra("vpid");
        }
    }

    @Override
    protected void initView() {
        title.setText("打分");
        right_btn.setText("保存");
        right_btn.setVisibility(View.VISIBLE);
        // The loading state stays until a person-list response switches it to content or empty.
        load.showLoading();
        refresh.autoRefresh();
        // With load-more off, rows only come from a refresh, which reloads the whole list.
        refresh.setEnableLoadMore(false);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, OrientationHelper.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext,R.drawable.recycler_item_decoration);
        dividerItemDecoration.setDrawable(drawable);
        recycler.addItemDecoration(dividerItemDecoration);
        // initEvent registers a listener on this adapter, so initView has to run before initEvent.
        adapter = new GiveSocreAdapter(mContext,list);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both callbacks fetch the full list for vpid; there is no paging.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getPersonList();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPersonList();
            }
        });
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doUpload();
            }
        });
        mModifyBtn.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              alert_edit(v);
                                          }
                                      });
        //选择
        adapter.setItemClickListener(new GiveSocreAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                // The adapter keeps the selection; alert_edit reads it back through getMap.
                adapter.setSelectItem(position);
            }
        });
    }
    /**
     * Copies the dialog's text into vhremarks of each row whose index maps to true in the
     * adapter's map, then redraws the list. The map is looked up by list index and unboxed, so it
     * needs an entry for every index from 0 to size-1. Example: with three rows and map {0:true,
     * 1:false, 2:true}, entering "5" sets rows 0 and 2 to "5" and leaves row 1 as it was.
     */
    public void alert_edit(View v){
        myDialog = new ScoreDialog(mContext);
        myDialog.setTitle("请输入分值");
        myDialog.setYesOnclickListener("确定", new SearchDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                String value = myDialog.getName();
                Map<Integer, Boolean> map = adapter.getMap();
                for(int i=0;i<list.size();i++){
                    if(map.get(i)){
                        if(list.get(i)!=null){
                            list.get(i).setVhremarks(value);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                myDialog.dismiss();
            }
        });
        myDialog.setNoOnclickListener("取消", new SearchDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }
    /**
     * Builds two parallel strings in list order, so the nth id pairs with the nth score, and each
     * row adds a trailing comma. Example: rows (vid 7, vhremarks "-1") and (vid 9, "80") give vids
     * "7,9," and scores "0,80,". A mark of "-1" is sent as 0. An empty list sends two empty
     * strings.
     */
    private void doUpload(){
        String vids="";
        String scores="";
        for(int i=0;i<list.size();i++){
            vids+=list.get(i).getVid()+",";
            scores += ("-1".equals(list.get(i).getVhremarks())?"0":list.get(i).getVhremarks())+",";
        }
//        vpid	String	是	志愿活动ID
//        vid	String	是	以逗号分隔的志愿者人员ID
//        score	String	是	以逗号分隔的志愿者人员打分

        TreeMap<String, Object> parms = new TreeMap<>();
        parms.put("vpid",vpid);
        parms.put("vid", vids);
        parms.put("score", scores);
        LogUtils.e("params : "+parms.toString());
        // The request is tied to this activity's lifecycle through lifecycle(this).
        RHttp http = new RHttp.Builder()
                .post()
                .baseUrl("https://api.example/volunteer/")
                .apiUrl("api/activity/activityScore")
                .addParameter(parms)
                .lifecycle(this)
                .build();
        http.request(new RDialogHttpCallback<String>(mContext) {
            @Override
            public String convert(JsonElement data, int state, String errorDesc) {
                LogUtils.e(data.toString());
                return errorDesc;
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A reply whose message is null or lacks "OK" shows no toast and leaves the screen
                // open.
                if(t!=null&&t.contains("OK")){
                    showToast("打分成功");
                    // Opens PublishVolunteeringActivity for the same vpid and finishes this
                    // screen, so Back does not return to scoring.
                    Intent intent = new Intent(mContext, PublishVolunteeringActivity.class);
                    intent.putExtra("vpid",vpid);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(int state, String errorDesc) {
                super.onError(state, errorDesc);
                showToast(errorDesc);
            }
        });
    }
    /**
     * Posts vpid and, in convert, parses the response data with Gson into a list of VserhourBean.
     */
    private void getPersonList() {

        TreeMap<String, Object> parms = new TreeMap<>();
        parms.put("vpid",vpid);
        LogUtils.e("getPersonList params : "+parms.toString());
        RHttp http = new RHttp.Builder()
                .post()
                .baseUrl("https://api.example/volunteer/")
                .apiUrl("api/activity/getActivityPersonById")
                .addParameter(parms)
                .lifecycle(this)
                .build();

        http.request(new RHttpCallback<List<VserhourBean>>() {

            @Override
            public List<VserhourBean> convert(JsonElement data, int state, String errorDesc) {
                Gson gson = new Gson();
                List<VserhourBean> bean = gson.fromJson(data,new TypeToken<List<VserhourBean>>(){}.getType());
                LogUtils.e("convert : "+bean.toString());
                return bean;
            }

            @Override
            public void onSuccess(List<VserhourBean> t) {
                if(t!=null){
                    LogUtils.e("onSuccess "+t.toString());
                    // Clears before refilling, so a refresh replaces the rows rather than
                    // appending to them; a null or empty result shows the empty view.
                    list.clear();
                    if(t.size() <=0){
                        adapter.notifyDataSetChanged();
                        load.showEmpty();
                    }else{
                        list.addAll(t);
                        load.showContent();
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    load.showEmpty();
                }
                // Both indicators are finished on every path, so the refresh spinner stops
                // whatever the result.
                refresh.finishLoadMore();
                refresh.finishRefresh();
            }

            @Override
            public void onError(int state, String errorDesc) {
                showToast(errorDesc);
                // On error, rows already on screen stay; the empty view appears only if nothing
                // had been loaded.
                if(list.isEmpty()){
                    load.showEmpty();
                }
                refresh.finishLoadMore();
                refresh.finishRefresh();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
