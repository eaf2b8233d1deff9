/*
 * Lists the administrators registered for an area, starting with the logged-in user's own area and
 * switching when another area is picked from the popup. getAdminList posts the area id and
 * receives the result as raw JSON text. onSuccess parses that text into XiaQuAdminBean entries,
 * which replace list before the adapter is notified. userBean is read in initData and used by
 * initView to start the first request, so initData must run first.
 */
package com.dorvivex.saftjx.ui.activity;

import android.graphics.Paint;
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
import com.dorvivex.saftjx.bean.XiaQuAdminBean;
import com.dorvivex.saftjx.httpcore.RHttp;
import com.dorvivex.saftjx.httpcustom.callback.RHttpCallback;
import com.dorvivex.saftjx.utils.GlideLoadUtils;
import com.dorvivex.saftjx.utils.LogUtils;
import com.dorvivex.saftjx.utils.SharedPreferencesUtil;
import com.dorvivex.saftjx.widget.SelectAreaPopup;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import butterknife.BindView;
import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class UnderAdminListActivity extends BaseActivity{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.unit_level)
    TextView unit_level;
    @BindView(R.id.header)
    View header;

    private UserBean userBean;
    /**
     * Rows shown by the adapter; each successful non-empty response replaces them in place.
     */
    private List<XiaQuAdminBean> list = new ArrayList<>();
    private CommonAdapter adapter;
    private SelectAreaPopup popup;
    private RequestOptions options;
    {
        // Avatar options: centre crop, a default head image as placeholder, and disk caching of
        // both the original and the transformed image.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_under_admin_list;
    }

    @Override
    protected void initView() {
        title.setText("辖区管理员列表");
        unit_level.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Stays in the loading state until the first response. An error or cancel switches to
        // content without changing the list.
        load.showLoading();

        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommonAdapter<XiaQuAdminBean>(mContext,R.layout.area_admin_item,list) {
            @Override
            protected void convert(ViewHolder holder, XiaQuAdminBean bean, int i) {
                ImageView iv = (ImageView) holder.getView(R.id.head);
                // The avatar path from the bean is appended to the fixed server base.
                String url = "https://pajx.jiangxi.gov.cn/"+bean.getHeadportrait();
                GlideLoadUtils.getInstance().load(mContext,url,options,iv);
                holder.setText(R.id.name,bean.getVname());
                holder.setText(R.id.mobile,bean.getVmobile());
                holder.setText(R.id.area,"管辖区域："+bean.getVaddress());
            }
        };
        recycler.setAdapter(adapter);
        // The first request uses the user's own area id.
        getAdminList(userBean.getVarea());
        unit_level.setText("管辖区域："+userBean.getManageArea());
    }

    @Override
    protected void initData() {
        userBean = SharedPreferencesUtil.getBean(mContext,"user_key",UserBean.class);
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
                popup = new SelectAreaPopup(mContext);
                popup.setConfimCallback(callback);
                popup.showAsDropDown(header);

            }
        });
    }

    /**
     * Loads administrators for the chosen area id. Only the label and the list change; userBean is
     * untouched.
     */
    private SelectAreaPopup.ConfimCallback callback =new SelectAreaPopup.ConfimCallback() {
        @Override
        public void callback(String name, String orgid) {
            LogUtils.e(name+" orgid : "+orgid);
            unit_level.setText("当前辖区："+name);
            getAdminList(orgid);
        }
    };

    @Override
    protected void initBundleData() {

    }

    private void getAdminList(String v){
        TreeMap<String,String> params = new TreeMap<>();
        params.put("varea",v);
        LogUtils.e("params : "+params.toString());
        new RHttp.Builder()
                .post()
                .baseUrl("https://pajx.jiangxi.gov.cn/"+"volunteer/")
                .apiUrl("api/userInfo/queryPersonByArea")
                .addParameter(params)
                .lifecycle(this)
                .build()
                .request(new RHttpCallback<String>() {
                    @Override
                    public String convert(JsonElement result, int code, String desc) {
                        LogUtils.e("getVerifyListre result : "+result.toString());
                        return result.toString();
                    }

                    @Override
                    public void onSuccess(String res) {
                        // Empty text leaves both the list and the loading view unchanged.
                        if(!TextUtils.isEmpty(res)){
                            list.clear();
                            try {
                                Gson gson =new Gson();
                                // The TypeToken keeps the generic element type, so Gson builds
                                // XiaQuAdminBean objects rather than generic maps.
                                List<XiaQuAdminBean> l = gson.fromJson(res,new TypeToken<List<XiaQuAdminBean>>(){}.getType());
                                if(l != null){
                                    if(l.size()>0){
                                        list.addAll(l);
                                        load.showContent();
                                    }else {
                                        load.showEmpty();
                                    }
                                }else {
                                    load.showEmpty();
                                }
                            } catch (Exception e) {
                                LogUtils.e(e.toString());
                                load.showEmpty();
                            }finally {
                                // Runs on every parse outcome, so the adapter always matches the
                                // cleared or refilled list.
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("onError desc : "+desc);
                        // Only leaves the loading state; rows from an earlier success remain on
                        // screen.
                        if(load != null){
                            load.showContent();
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.e("onCancel  ");
                        if(load != null){
                            load.showContent();
                        }
                    }
                });
    }
}
