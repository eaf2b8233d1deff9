/*
 * A popup window, full screen width and half its height, that lets the user drill down through
 * four columns (city, area, street, community) and hands the chosen names and org codes to a
 * callback set by the caller. The city column is filled locally; a click in the city, area or
 * street column resets every deeper selection and column, then calls getOrgs with the clicked
 * item's code, and the response fills the next column, chosen by the length of that code. The
 * selected names live in the four select fields and the name-to-code lookups in the four maps,
 * which the adapters, click handlers and confirm button all share. The host window is dimmed when
 * the popup is built and restored in dismiss.
 */
package com.dorvivex.saftjx.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.base.BaseActivity;
import com.dorvivex.saftjx.bean.CountAreaBean;
import com.dorvivex.saftjx.httpcore.RHttp;
import com.dorvivex.saftjx.httpcustom.callback.RDialogHttpCallback;
import com.dorvivex.saftjx.utils.LogUtils;
import com.dorvivex.saftjx.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SelectCommunityPopup extends PopupWindow {
    private Context mContext;
    private RecyclerView recycler_city;
    private RecyclerView recycler_area;
    private RecyclerView recycler_street;
    private RecyclerView recycler_comm;
    private TextView cancel;
    private TextView sure;
    private CommonAdapter cityAdapter;
    private CommonAdapter areaAdapter;
    private CommonAdapter streeAdapter;
    private CommonAdapter commAdapter;
    /**
     * Name of the current pick in each column; an empty string means nothing is chosen at that
     * level, and each adapter colours the row whose text equals it.
     */
    private String selectCity = "";
    private String selectArea = "";
    private String selectStreet = "";
    private String selectComm = "";
    /**
     * These lists are handed by reference to the adapters, so they are cleared and refilled in
     * place and never reassigned; a new list object would not be seen by its adapter.
     */
    private List<String> cityList = new ArrayList<>();
    private List<String> areaList = new ArrayList<>();
    private List<String> streetList = new ArrayList<>();
    private List<String> commList = new ArrayList<>();
    /**
     * A name that appears twice keeps only its last code here, while the list still shows both
     * rows.
     */
    private HashMap<String, String> cityMap = new HashMap<>();//存放名字对应的code
    private HashMap<String, String> areaMap = new HashMap<>();//存放名字对应的code
    private HashMap<String, String> streetMap = new HashMap<>();//存放名字对应的code
    private HashMap<String, String> commMap = new HashMap<>();//存放名字对应的code
    private ConfimCallbackWithMuitParm confimCallbackWithMuitParm;
    private ConfimCallback confimCallback;
    /**
     * Switches the confirm button between requiring a community and accepting whatever deepest
     * level has been picked.
     */
    private boolean isApplyAdmin = false;

    /**
     * Cities are loaded before the adapters are built, so the city column has rows on its first
     * layout without any notify call.
     */
    public SelectCommunityPopup(Context context){
        mContext = context;
        initData();
        initView();
    }

    /**
     * Read only inside the confirm handler, so it can be changed at any time before the user
     * presses confirm.
     */
    public void setIsApplyAdmin(boolean isApplyAdmin){
        this.isApplyAdmin = isApplyAdmin;
    }

    /**
     * Both callback overloads may be set at once; in the normal mode both are invoked if present,
     * in the admin mode only ConfimCallback is.
     */
    public void setConfimCallback(ConfimCallbackWithMuitParm confimCallbackWithMuitParm){
        this.confimCallbackWithMuitParm = confimCallbackWithMuitParm;
    }

    public void setConfimCallback(ConfimCallback confimCallback){
        this.confimCallback = confimCallback;
    }

    private void initView() {
        // The context is cast to Activity here and throughout, so building the popup with any
        // other kind of Context throws ClassCastException.
        View view = ((Activity)mContext).getLayoutInflater().inflate(R.layout.area_popup, null);
        setContentView(view);
        DisplayMetrics dm=mContext.getResources().getDisplayMetrics();
        setWidth(dm.widthPixels);
        setHeight(dm.heightPixels/2);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
        // The host window is set to half opacity, with top gravity, when the popup is constructed
        // rather than when it is shown; dismiss sets alpha back to 1.0 but leaves the gravity as
        // set here.
        WindowManager.LayoutParams params = ((Activity)mContext).getWindow().getAttributes();
        params.alpha = 0.5f;
        params.gravity = Gravity.TOP;
        ((Activity)mContext).getWindow().setAttributes(params);

        recycler_city = (RecyclerView)view.findViewById(R.id.recycler_city);
        recycler_area = (RecyclerView)view.findViewById(R.id.recycler_area);
        recycler_street = (RecyclerView)view.findViewById(R.id.recycler_street);
        recycler_comm = (RecyclerView)view.findViewById(R.id.recycler_comm);
        recycler_comm.setVisibility(View.VISIBLE);
        cancel = (TextView)view.findViewById(R.id.cancel);
        sure = (TextView)view.findViewById(R.id.sure);

        recycler_city.setItemAnimator(new DefaultItemAnimator());
        recycler_city.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_area.setItemAnimator(new DefaultItemAnimator());
        recycler_area.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_street.setItemAnimator(new DefaultItemAnimator());
        recycler_street.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_comm.setItemAnimator(new DefaultItemAnimator());
        recycler_comm.setLayoutManager(new LinearLayoutManager(mContext));

        cityAdapter = new CommonAdapter<String>(mContext, R.layout.area_popup_item, cityList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.location_name, s);
                // Highlight is decided by comparing the row text with selectCity, so every rebind
                // after notifyDataSetChanged recolours the rows from the shared state.
                if (s.equals(selectCity)) {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.black));
                }
                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is the one captured when the row was bound; the list only
                        // changes together with a notifyDataSetChanged, which rebinds the rows and
                        // captures fresh positions.
                        selectCity = cityList.get(position);
                        holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                        // The request runs asynchronously, so the clears below happen first and
                        // the deeper columns stay empty until onSuccess fills the area column.
                        getOrgs(cityMap.get(selectCity));
                        selectArea = "";
                        selectStreet = "";
                        selectComm = "";
                        areaList.clear();
                        streetList.clear();
                        commList.clear();
                        // Every adapter is notified so the old highlight moves and the cleared
                        // columns are redrawn empty; the clicked row was recoloured directly above
                        // for immediate feedback.
                        cityAdapter.notifyDataSetChanged();
                        areaAdapter.notifyDataSetChanged();
                        streeAdapter.notifyDataSetChanged();
                        commAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycler_city.setAdapter(cityAdapter);

        areaAdapter = new CommonAdapter<String>(mContext, R.layout.area_popup_item, areaList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.location_name, s);
                if (StringUtils.getNotNullString(s).equals(selectArea)) {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.black));
                }
                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The area list is emptied by a city click before the new response
                        // arrives; the check keeps a click from calling get on an empty list.
                        if (areaList != null && areaList.size() > 0) {
                            selectArea = areaList.get(position);
                            holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                            // Same cascade one level down: the street and community columns are
                            // reset, and the area's code decides which column the response
                            // refills.
                            getOrgs(areaMap.get(selectArea));
                            selectStreet = "";
                            selectComm = "";
                            streetList.clear();
                            commList.clear();
                            areaAdapter.notifyDataSetChanged();
                            streeAdapter.notifyDataSetChanged();
                            commAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        recycler_area.setAdapter(areaAdapter);

        streeAdapter = new CommonAdapter<String>(mContext, R.layout.area_popup_item, streetList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.location_name, s);
                if (s.equals(selectStreet)) {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.black));
                }
                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The street code is used to request the communities, and only the
                        // community selection and column are reset.
                        if (streetList != null && streetList.size() > 0) {
                            selectStreet = streetList.get(position);
                            holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                            getOrgs(streetMap.get(selectStreet));
                            selectComm = "";
                            commList.clear();
                            streeAdapter.notifyDataSetChanged();
                            commAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        recycler_street.setAdapter(streeAdapter);

        commAdapter = new CommonAdapter<String>(mContext, R.layout.area_popup_item, commList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.location_name, s);
                if (s.equals(selectComm)) {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.black));
                }
                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A community click sends no request; it only records the name that the
                        // confirm button reads.
                        if (commList != null && commList.size() > 0) {
                            selectComm = commList.get(position);
                            holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                            commAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        recycler_comm.setAdapter(commAdapter);

        initEvent();
    }

    private void initEvent() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Normal mode requires a community: both its name and a code found for it in
                // commMap must be non-empty, otherwise a toast is shown and nothing is reported.
                if(!isApplyAdmin) {
                    String commCode = commMap.get(selectComm);
                    if (TextUtils.isEmpty(selectComm) || TextUtils.isEmpty(commCode)) {
                        Toast.makeText(mContext, "请选择您的社区", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (confimCallback != null) {
                        confimCallback.callback(commCode, selectComm);
                    }
                    // The codes are looked up by the selected names and passed in the order city,
                    // area, street, community, which fill the parameters named province, city,
                    // county and commParam.
                    if (confimCallbackWithMuitParm != null) {
                        String cityCode = cityMap.get(selectCity);
                        String areaCode = areaMap.get(selectArea);
                        String streetCode = streetMap.get(selectStreet);
                        confimCallbackWithMuitParm.callback(cityCode, areaCode, streetCode, commCode);
                    }
                }else{
                    // report the deepest level that has been selected
                    String orgName = "";
                    String orgId = "";
                    // Each deeper non-empty level overwrites the one before; for example, with a
                    // city and an area picked but no street, the area name and the area code are
                    // reported. With nothing picked, both values stay empty strings.
                    if (!TextUtils.isEmpty(selectCity)) {
                        orgName = selectCity;
                        orgId = cityMap.get(selectCity);
                    }
                    if (!TextUtils.isEmpty(selectArea)) {
                        orgName = selectArea;
                        orgId = areaMap.get(selectArea);
                    }
                    if (!TextUtils.isEmpty(selectStreet)) {
                        orgName = selectStreet;
                        orgId = streetMap.get(selectStreet);
                    }
                    if (!TextUtils.isEmpty(selectComm)) {
                        orgName = selectComm;
                        orgId = commMap.get(selectComm);
                    }
                    // Neither branch of the confirm handler calls dismiss, so the popup stays open
                    // after reporting unless the callback closes it.
                    if (confimCallback != null) {
                        confimCallback.callback(orgId, orgName);
                    }
                }
            }
        });
    }


    /**
     * Only the eleven names in cityList appear as rows; cityMap holds one more entry, with a
     * two-character code, that no row name matches, so no click looks it up.
     */
    private void initData() {
        cityList.add("南昌市");
        cityList.add("景德镇市");
        cityList.add("萍乡市");
        cityList.add("九江市");
        cityList.add("新余市");
        cityList.add("鹰潭市");
        cityList.add("赣州市");
        cityList.add("吉安市");
        cityList.add("宜春市");
        cityList.add("抚州市");
        cityList.add("上饶市");

        cityMap.put("全省", "36");
        // City codes are four characters long, which getLevel maps to "2", so a city click always
        // refills the area column.
        cityMap.put("南昌市", "3601");
        cityMap.put("景德镇市", "3602");
        cityMap.put("萍乡市", "3603");
        cityMap.put("九江市", "3604");
        cityMap.put("新余市", "3605");
        cityMap.put("鹰潭市", "3606");
        cityMap.put("赣州市", "3607");
        cityMap.put("吉安市", "3608");
        cityMap.put("宜春市", "3609");
        cityMap.put("抚州市", "3610");
        cityMap.put("上饶市", "3611");
    }

    public interface ConfimCallback{
        /**
         * Receives the code first and the display name second.
         */
        void callback(String orgId, String orgName);
    }

    public interface ConfimCallbackWithMuitParm{
        void callback(String province, String city, String county, String commParam);
    }

    /**
     * Restores full opacity on the host window after the popup closes, undoing the dimming done in
     * initView.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams params = ((Activity)mContext).getWindow().getAttributes();
        params.alpha = 1.0f;
        ((Activity)mContext).getWindow().setAttributes(params);
    }

    // level of an org id, derived from its length
    private String getLevel(String orgId){
        // The level names the column that a response for this id refills: length 2 gives "1", 4
        // gives "2" (areas), 6 gives "3" (streets), 9 gives "4" (communities), and any other
        // length gives an empty string. For example, "3601" has four characters, so it yields "2".
        if (orgId.length() == 2){
            return "1";
        } else if (orgId.length() == 4) {
            return "2";
        } else if (orgId.length() == 6) {
            return "3";
        } else if (orgId.length() == 9) {
            return "4";
        } else {
            return "";
        }
    }

    private void getOrgs(final String orgId){
        // The parameters hold a single orgId entry.
        Map<String, Object> params = new TreeMap<>();
        params.put("orgId", orgId);
        LogUtils.e("params : "+params.toString());
        // The request is bound to the host through a cast to BaseActivity, so the popup's context
        // must be a BaseActivity by the time any column is clicked.
        new RHttp.Builder()
                .post()
                .baseUrl("https://api.example/volunteer/")
                .apiUrl("api/userInfo/getOrgByParentId")
                .addParameter(params)
                .lifecycle((BaseActivity) mContext)
                .build()
                .request(new RDialogHttpCallback<List<CountAreaBean>>(mContext) {
                    @Override
                    public List<CountAreaBean> convert(JsonElement jsonElement, int code, String message) {
                        Gson gson = new Gson();
                        // Gson parses the response element as a JSON array of CountAreaBean; the
                        // code and message arguments are not used.
                        List<CountAreaBean> countAreaBeans = gson.fromJson(jsonElement, new TypeToken<List<CountAreaBean>>() {}.getType());
                        return countAreaBeans;
                    }

                    @Override
                    public void onSuccess(List<CountAreaBean> countAreaBeans) {
                        // The level of the requested id chooses the column to refill; "1" and the
                        // empty level match no branch, so such a response is dropped.
                        if ("2".equals(getLevel(orgId))){
                            // A null or empty response leaves the column as it is; after a click
                            // that column has already been cleared, so it simply stays empty.
                            if (countAreaBeans != null && countAreaBeans.size() > 0){
                                // The list and its map are cleared and refilled together so that
                                // every shown name has a matching code.
                                areaList.clear();
                                areaMap.clear();
                                for (CountAreaBean bean : countAreaBeans){
                                    areaList.add(bean.getName());
                                    areaMap.put(bean.getName(), bean.getOrgId());
                                }
                                areaAdapter.notifyDataSetChanged();
                            }
                        } else if ("3".equals(getLevel(orgId))){
                            if (countAreaBeans != null && countAreaBeans.size() > 0){
                                streetList.clear();
                                streetMap.clear();
                                for (CountAreaBean bean : countAreaBeans){
                                    streetList.add(bean.getName());
                                    streetMap.put(bean.getName(), bean.getOrgId());
                                }
                                streeAdapter.notifyDataSetChanged();
                            }
                        } else if ("4".equals(getLevel(orgId))){
                            if (countAreaBeans != null && countAreaBeans.size() > 0){
                                commList.clear();
                                commMap.clear();
                                for (CountAreaBean bean : countAreaBeans){
                                    commList.add(bean.getName());
                                    commMap.put(bean.getName(), bean.getOrgId());
                                }
                                commAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        // After the base callback's own error handling, a toast asks the user to
                        // try again; the columns keep whatever state the click left them in.
                        super.onError(code, error);
                        Toast.makeText(mContext,"查询失败，请重试",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel() {
                        // Cancellation only logs; the cleared columns stay empty until another
                        // click sends a new request.
                        super.onCancel();
                        LogUtils.e("onCancel : ");
                    }
                });
    }
    
}
