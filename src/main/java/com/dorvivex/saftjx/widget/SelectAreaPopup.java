/*
 * A four-level region picker in a popup window: city, district, street and community lists, each a
 * RecyclerView over a list of names with a name-to-code map beside it. initData reads the saved
 * user and seeds the top level that user may see. The length of the user's region code gives that
 * level. Tapping an item clears every lower level and calls getOrgs with the item's code. When the
 * server replies, the code length of that parent decides which child list is refilled. The confirm
 * button passes the deepest chosen name and its code to ConfimCallback.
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
import com.dorvivex.saftjx.bean.UserBean;
import com.dorvivex.saftjx.httpcore.RHttp;
import com.dorvivex.saftjx.httpcustom.callback.RDialogHttpCallback;
import com.dorvivex.saftjx.utils.LogUtils;
import com.dorvivex.saftjx.utils.SharedPreferencesUtil;
import com.dorvivex.saftjx.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class SelectAreaPopup extends PopupWindow {

    private Context mContext;
    /**
     * One list per level, shown top to bottom as city, district, street and community. Which of
     * them are visible depends on the user's level.
     */
    private RecyclerView recycler_city,recycler_area,recycler_street,recycler_comm;

    private TextView cancel,sure;

    /**
     * The selected name at each level. An empty string means nothing is chosen there. The confirm
     * handler uses the deepest non-empty one, and the adapters compare item text against these to
     * pick the highlight colour.
     */
    private String selectCity="";
    private String selectArea="";
    private String selectStreet="";
    private String selectComm="";

    /**
     * These exact list instances are handed to the adapters below. They must be changed in place
     * with clear and add, never replaced, or the adapters will keep showing the old lists.
     */
    private List<String> cityList=new ArrayList<>();
    private List<String> areaList=new ArrayList<>();
    private List<String> streetList=new ArrayList<>();
    private List<String> commList=new ArrayList<>();

    /**
     * Maps a displayed name to its region code. Lookups go by name, so if two entries at one level
     * share a name, only the last code put is kept.
     */
    private HashMap<String,String> cityMap=new HashMap<>();
    private HashMap<String,String> areaMap=new HashMap<>();
    private HashMap<String,String> streetMap=new HashMap<>();
    private HashMap<String,String> commMap=new HashMap<>();

    private CommonAdapter cityAdapter,areaAdapter,streeAdapter,commAdapter;

    private UserBean userBean;

    private ConfimCallback confimCallback;

    /**
     * When true, confirming is refused unless the chosen code is at least 10 characters long.
     */
    private boolean mustSelectCommunity=false;

    public void setConfimCallback(ConfimCallback confimCallback) {
        this.confimCallback = confimCallback;
    }

    public void setMustSelectCommunity(boolean mustSelectCommunity) {
        this.mustSelectCommunity = mustSelectCommunity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Puts the host window back to full opacity, undoing the 0.5 alpha that initView sets.
        // Both casts require mContext to be an Activity.
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(params);
    }

    public SelectAreaPopup(Context context){
        // initData must run before initView, because initView reads userBean and binds adapters to
        // the lists initData has filled.
        mContext=context;
        initData();
        initView();
    }

    private void initView() {
        View popupView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.area_popup, null);
        setContentView(popupView);

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        setWidth(dm.widthPixels);
        // The popup spans the full screen width and half the screen height.
        setHeight(dm.heightPixels/2);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));

        // This dims the host activity's window when the popup is built, not when it is shown, so
        // the dim stays until dismiss runs.
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 0.5f;
        params.gravity = Gravity.TOP;
        ((Activity) mContext).getWindow().setAttributes(params);

        recycler_city=popupView.findViewById(R.id.recycler_city);
        recycler_area=popupView.findViewById(R.id.recycler_area);
        recycler_street=popupView.findViewById(R.id.recycler_street);
        recycler_comm=popupView.findViewById(R.id.recycler_comm);

        cancel=popupView.findViewById(R.id.cancel);
        sure=popupView.findViewById(R.id.sure);

        recycler_city.setItemAnimator( new DefaultItemAnimator());
        recycler_city.setLayoutManager(new LinearLayoutManager(mContext));

        recycler_area.setItemAnimator( new DefaultItemAnimator());
        recycler_area.setLayoutManager(new LinearLayoutManager(mContext));

        recycler_street.setItemAnimator( new DefaultItemAnimator());
        recycler_street.setLayoutManager(new LinearLayoutManager(mContext));

        recycler_comm.setItemAnimator( new DefaultItemAnimator());
        recycler_comm.setLayoutManager(new LinearLayoutManager(mContext));

        // Each adapter follows the same pattern. Items matching the current selection are drawn
        // light blue and all others black. A tap updates that level's selection and reloads the
        // levels below it.
        cityAdapter = new CommonAdapter<String>(mContext,R.layout.area_popup_item,cityList) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {
                holder.setText(R.id.location_name,s);
                if (s.equals(selectCity))
                    holder.setTextColor(R.id.location_name,mContext.getResources().getColor(R.color.ligth_blue));
                else
                    holder.setTextColor(R.id.location_name,mContext.getResources().getColor(R.color.black));

                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCity=cityList.get(position);
                        holder.setTextColor(R.id.location_name,mContext.getResources().getColor(R.color.ligth_blue));
                        // For a province-level user, position 0 is the province entry added first
                        // in initData. Tapping it clears the lower levels but fetches nothing, so
                        // only the province itself can be confirmed.
                        if (position==0&&"1".equals(getLevel(userBean.getVarea()))){
                            areaList.clear();
                            streetList.clear();
                            commList.clear();
                            selectArea="";
                            selectStreet="";
                            selectComm="";
                        }else {
                            areaList.clear();
                            streetList.clear();
                            commList.clear();
                            selectArea="";
                            selectStreet="";
                            selectComm="";
                            // Lower lists are emptied here, before the asynchronous fetch. This
                            // way children of the previous city never appear next to the new one
                            // while the reply is pending.
                            getOrgs(cityMap.get(selectCity));
                        }
                        // All four adapters are refreshed so the old highlight goes away and the
                        // emptied lists redraw.
                        cityAdapter.notifyDataSetChanged();
                        areaAdapter.notifyDataSetChanged();
                        streeAdapter.notifyDataSetChanged();
                        commAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycler_city.setAdapter(cityAdapter);

        areaAdapter = new CommonAdapter<String>(mContext,R.layout.area_popup_item,areaList) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {
                holder.setText(R.id.location_name,s);
                // getNotNullString keeps a null name from the server from failing the comparison.
                if (StringUtils.getNotNullString(s).equals(selectArea))
                    holder.setTextColor(R.id.location_name,mContext.getResources().getColor(R.color.ligth_blue));
                else
                    holder.setTextColor(R.id.location_name,mContext.getResources().getColor(R.color.black));

                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a district resets street and community state, then fetches that
                        // district's streets by its code.
                        streetList.clear();
                            selectStreet="";
                        commList.clear();
                        selectComm="";
                        selectArea=areaList.get(position);
                        holder.setTextColor(R.id.location_name,mContext.getResources().getColor(R.color.ligth_blue));
                            getOrgs(areaMap.get(selectArea));
                            selectStreet="";
                        areaAdapter.notifyDataSetChanged();
                        streeAdapter.notifyDataSetChanged();
                        commAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycler_area.setAdapter(areaAdapter);

        streeAdapter = new CommonAdapter<String>(mContext,R.layout.area_popup_item,streetList) {
            @Override
            protected void convert(ViewHolder holder, final String s, final int position) {
                holder.setText(R.id.location_name,s);
                if (s.equals(selectStreet))
                    holder.setTextColor(R.id.location_name,mContext.getResources().getColor(R.color.ligth_blue));
                else
                    holder.setTextColor(R.id.location_name,mContext.getResources().getColor(R.color.black));

                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against a tap while the list is empty.
                        if (streetList==null||streetList.size()<=0)return;
                        selectStreet=streetList.get(position);
                        holder.setTextColor(R.id.location_name,mContext.getResources().getColor(R.color.ligth_blue));
                            // Fetches the communities under the chosen street. The current
                            // community choice and list are then cleared so nothing from the last
                            // street stays.
                            getOrgs(streetMap.get(selectStreet));
                            selectComm="";
                        commList.clear();
                        streeAdapter.notifyDataSetChanged();
                        commAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycler_street.setAdapter(streeAdapter);

        commAdapter = new CommonAdapter<String>(mContext,R.layout.area_popup_item,commList) {
            @Override
            protected void convert(ViewHolder holder, final String s, final int position) {
                holder.setText(R.id.location_name,s);
                if (s.equals(selectComm))
                    holder.setTextColor(R.id.location_name,mContext.getResources().getColor(R.color.ligth_blue));
                else
                    holder.setTextColor(R.id.location_name,mContext.getResources().getColor(R.color.black));

                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a community is the last level, so it only moves the highlight
                        // and starts no fetch.
                        if (commList==null||commList.size()<=0)return;
                        selectComm=commList.get(position);
                        holder.setTextColor(R.id.location_name,mContext.getResources().getColor(R.color.ligth_blue));
                        commAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycler_comm.setAdapter(commAdapter);

        // Province-level and city-level users see all four columns. Each deeper level hides the
        // columns above its own. For example, a user with a 9-character code sees only the street
        // and community columns. If the level is empty, the layout's default visibility is kept.
        if ("1".equals(getLevel(userBean.getVarea()))){//省级用户
            recycler_city.setVisibility(View.VISIBLE);
            recycler_area.setVisibility(View.VISIBLE);
            recycler_street.setVisibility(View.VISIBLE);
            recycler_comm.setVisibility(View.VISIBLE);
        }else if ("2".equals(getLevel(userBean.getVarea()))){
            recycler_city.setVisibility(View.VISIBLE);
            recycler_area.setVisibility(View.VISIBLE);
            recycler_street.setVisibility(View.VISIBLE);
            recycler_comm.setVisibility(View.VISIBLE);
        }else if ("3".equals(getLevel(userBean.getVarea()))){
            recycler_city.setVisibility(View.GONE);
            recycler_area.setVisibility(View.VISIBLE);
            recycler_street.setVisibility(View.VISIBLE);
            recycler_comm.setVisibility(View.VISIBLE);
        }else if ("4".equals(getLevel(userBean.getVarea()))){
            recycler_city.setVisibility(View.GONE);
            recycler_area.setVisibility(View.GONE);
            recycler_street.setVisibility(View.VISIBLE);
            recycler_comm.setVisibility(View.VISIBLE);
        }else if ("5".equals(getLevel(userBean.getVarea()))){
            recycler_city.setVisibility(View.GONE);
            recycler_area.setVisibility(View.GONE);
            recycler_street.setVisibility(View.GONE);
            recycler_comm.setVisibility(View.VISIBLE);
        }

        // Button listeners are bound only after cancel and sure have been looked up.
        initEvent();
    }

    private void initEvent() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup without calling the callback.
                dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, nothing is checked and the popup just closes.
                if (confimCallback!=null){
                    String value="";
                    String areaCode="";
                    // The deepest non-empty selection wins. For example, if the city, district and
                    // street are chosen but no community, the value is the street name and the
                    // code is streetMap's entry for it.
                    if (!TextUtils.isEmpty(selectComm)){
                        value=selectComm;
                        areaCode=commMap.get(selectComm);
                    }else if (!TextUtils.isEmpty(selectStreet)){
                        value=selectStreet;
                        areaCode=streetMap.get(selectStreet);
                    }else if (!TextUtils.isEmpty(selectArea)){
                        value=selectArea;
                        areaCode=areaMap.get(selectArea);
                    }else if (!TextUtils.isEmpty(selectCity)){
                        value=selectCity;
                        areaCode=cityMap.get(selectCity);
                    }
                    // Nothing was chosen, or the name had no code. The toast shows and the popup
                    // stays open so the user can keep picking.
                    if (TextUtils.isEmpty(areaCode)){
                        Toast.makeText(mContext,"区域未选择",Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (mustSelectCommunity){
                        // For example, a 9-character street code fails here and the popup stays
                        // open. Only longer community codes get through.
                        if (areaCode.length()<10) {
                            Toast.makeText(mContext, "请您选择社区", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    confimCallback.callback(value,areaCode);
                }
                // Runs after a successful callback, or straight away when no callback is set.
                dismiss();
            }
        });
    }

    private void initData() {
        // The logged-in user is read from shared preferences under "user_key". Their region code
        // (varea) and region name (manageArea) decide what is seeded.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean.class);
        String varea=StringUtils.getNotNullString(userBean.getVarea());
        String manageArea=StringUtils.getNotNullString(userBean.getManageArea());

        // A province-level user gets a fixed list with the province first, at position 0, and its
        // prefecture cities after. Each has a 2- or 4-digit code.
        if ("1".equals(getLevel(userBean.getVarea()))){//省级用户
            cityList.add("江西省");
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

            cityMap.put("江西省","36");
            cityMap.put("南昌市","3601");
            cityMap.put("景德镇市","3602");
            cityMap.put("萍乡市","3603");
            cityMap.put("九江市","3604");
            cityMap.put("新余市","3605");
            cityMap.put("鹰潭市","3606");
            cityMap.put("赣州市","3607");
            cityMap.put("吉安市","3608");
            cityMap.put("宜春市","3609");
            cityMap.put("抚州市","3610");
            cityMap.put("上饶市","3611");
        }else if ("2".equals(getLevel(varea))){
            // Any other user gets a single entry at their own level, holding their region name and
            // code. They cannot pick anything above it.
            cityList.add(manageArea);
            cityMap.put(manageArea,varea);
        }else if ("3".equals(getLevel(varea))){
            areaList.add(manageArea);
            areaMap.put(manageArea,varea);
        }else if ("4".equals(getLevel(varea))){
            streetList.add(manageArea);
            streetMap.put(manageArea,varea);
        }else if ("5".equals(getLevel(varea))){
            commList.add(manageArea);
            commMap.put(manageArea,varea);
        }


    }

    public interface ConfimCallback{
        void callback(String value,String area);
    }


    // 根据区域编码长度判断级别：省、市、区县、街道、社区
    private String getLevel(String orgIdStr){
        // For example, "3601" returns "2" and a 6-character code returns "3". A code of 11 or more
        // characters returns "5". A length of 10, 3 or any other unlisted length returns "", which
        // no branch in this class handles.
        if (TextUtils.isEmpty(orgIdStr))return "";
        if (orgIdStr.length()==2){
            return "1";
        }else if (orgIdStr.length()==4){
            return "2";
        }else if (orgIdStr.length()==6){
            return "3";
        }else if (orgIdStr.length()==9){
            return "4";
        }else if (orgIdStr.length()>10){
            return "5";
        }else {
            return "";
        }
    }

    private void getOrgs(final String orgIdStr){
        // Sends orgId as the only parameter in a POST to the child-region endpoint. The lifecycle
        // call casts mContext to BaseActivity, so the host must be one.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("orgId", orgIdStr);
        LogUtils.e("params : " + params.toString());
        new RHttp.Builder()
                .post()
                .baseUrl("https://service.example/app/")
                .apiUrl("api/userInfo/getOrgByParentId")
                .addParameter(params)
                .lifecycle((BaseActivity) mContext)
                .build()
                .request(new RDialogHttpCallback<List<CountAreaBean>>(mContext) {
                    @Override
                    public List<CountAreaBean> convert(JsonElement o, int errCode, String message) {
                        // TypeToken keeps the generic list type that erasure would drop, so Gson
                        // can build CountAreaBean objects from the JSON array.
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<CountAreaBean>>() {
                        }.getType();
                        List<CountAreaBean> poList = gson.fromJson(o, type);
                        return poList;
                    }

                    @Override
                    public void onSuccess(List<CountAreaBean> countAreaBeans) {
                        // The parent code's level picks which list to fill. Level 2 fills
                        // districts, level 3 fills streets and level 4 fills communities. Replies
                        // for any other level are ignored.
                        if ("2".equals(getLevel(orgIdStr))){
                            // A null or empty reply leaves the target list as it is, which is
                            // already empty because the tap handler cleared it. The map is cleared
                            // only when new data arrives.
                            if (countAreaBeans!=null&&countAreaBeans.size()>0){
                                areaList.clear();
                                areaMap.clear();
                                for (CountAreaBean countAreaBean:countAreaBeans){
                                    areaList.add(countAreaBean.getName());
                                    areaMap.put(countAreaBean.getName(),countAreaBean.getOrgId());
                                }
                                areaAdapter.notifyDataSetChanged();
                            }
                        }else if ("3".equals(getLevel(orgIdStr))){
                            if (countAreaBeans!=null&&countAreaBeans.size()>0){
                                streetList.clear();
                                streetMap.clear();
                                for (CountAreaBean countAreaBean:countAreaBeans){
                                    streetList.add(countAreaBean.getName());
                                    streetMap.put(countAreaBean.getName(),countAreaBean.getOrgId());
                                }
                                streeAdapter.notifyDataSetChanged();
                            }
                        }else if ("4".equals(getLevel(orgIdStr))){
                            if (countAreaBeans!=null&&countAreaBeans.size()>0){
                                commList.clear();
                                commMap.clear();
                                for (CountAreaBean countAreaBean:countAreaBeans){
                                    commList.add(countAreaBean.getName());
                                    commMap.put(countAreaBean.getName(),countAreaBean.getOrgId());
                                }
                                commAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(int errCode, String message) {
                        // After the base callback handles the error, a toast asks the user to
                        // retry. The lists cleared by the tap stay empty until another tap
                        // succeeds.
                        super.onError(errCode, message);
                        Toast.makeText(mContext,"查询失败，请重试",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled request only logs, and the lists stay as the tap handler
                        // left them.
                        super.onCancel();
                        LogUtils.e("onCancel : ");
                    }
                });
    }
}
