/*
 * Shows a half-screen popup with up to three linked lists for picking an organisation unit: a
 * fixed top list built in initData, and a middle and a lower list filled from a network lookup
 * keyed by the code of the item picked one level up. Each list's click handler stores the picked
 * name, clears the levels below it and may call getOrgs, whose success handler uses getLevel on
 * the requested code's length to decide which list to refill. Three name-to-code maps turn picks
 * into codes, and the confirm button passes the most specific one to ConfimCallback. The host
 * window is dimmed when the popup is built and restored in dismiss.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class SelectUnitPopup extends PopupWindow {

    /**
     * Cast to Activity in initView and dismiss, and to BaseActivity in getOrgs, so the popup must
     * be built from such an activity.
     */
    private Context mContext;

    private RecyclerView recycler_city;
    private RecyclerView recycler_area;
    private RecyclerView recycler_street;
    private TextView cancel;
    private TextView sure;

    private CommonAdapter cityAdapter;
    private CommonAdapter areaAdapter;
    private CommonAdapter streeAdapter;
    private UserBean userBean;//用户信息

    /**
     * Selected names, not codes; empty means nothing picked at that level. Adapters compare each
     * row's text with these to choose the highlight colour, and the confirm button checks them
     * from the lowest level upward.
     */
    private String selectCity = "";
    private String selectArea = "";
    private String selectStreet = "";

    /**
     * Handed to the adapters by reference, so they are cleared and refilled in place rather than
     * replaced.
     */
    private List<String> cityList = new ArrayList<>();
    private List<String> areaList = new ArrayList<>();
    private List<String> streetList = new ArrayList<>();

    /**
     * Keys are display names, so two rows with the same name in one response share the code of
     * whichever was put last.
     */
    private HashMap<String, String> cityMap = new HashMap<>();
    private HashMap<String, String> areaMap = new HashMap<>();
    private HashMap<String, String> streetMap = new HashMap<>();

    private ConfimCallback confimCallback;


    /**
     * initData must run before initView because the top adapter is built over cityList, and
     * userBean must be loaded before any top-level click reads it.
     */
    public SelectUnitPopup(Context context) {
        this.mContext = context;
        initData();
        initView();
    }

    /**
     * Only hides or shows the lower list; a middle pick still calls getOrgs and fills streetList
     * while it is hidden.
     */
    public void setIsNeedShowStreet(boolean isNeedShowStreet) {
        if (isNeedShowStreet) {
            recycler_street.setVisibility(View.VISIBLE);
        } else {
            recycler_street.setVisibility(View.GONE);
        }
    }

    public void setConfimCallback(ConfimCallback confimCallback) {
        this.confimCallback = confimCallback;
    }

    private void initView() {

        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.area_popup, null);

        setContentView(view);

        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // 根据屏幕设置宽度
        setWidth(displayMetrics.widthPixels);
        // 根据屏幕设置高度
        setHeight(displayMetrics.heightPixels / 2);
        // Focusable plus outside-touchable lets an outside tap or the back key close the popup,
        // which goes through the overridden dismiss and so restores the window alpha.
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));

        // Dims the whole host window at construction rather than at show time and pins its gravity
        // to the top; dismiss sets alpha back to 1 but leaves gravity as set here.
        WindowManager.LayoutParams params;
        params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 0.5f;
        params.gravity = Gravity.TOP;
        ((Activity) mContext).getWindow().setAttributes(params);

        recycler_city = (RecyclerView) view.findViewById(R.id.recycler_city);
        recycler_area = (RecyclerView) view.findViewById(R.id.recycler_area);
        recycler_street = (RecyclerView) view.findViewById(R.id.recycler_street);
        cancel = (TextView) view.findViewById(R.id.cancel);
        sure = (TextView) view.findViewById(R.id.sure);

        recycler_city.setItemAnimator(new DefaultItemAnimator());
        recycler_city.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_area.setItemAnimator(new DefaultItemAnimator());
        recycler_area.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_street.setItemAnimator(new DefaultItemAnimator());
        recycler_street.setLayoutManager(new LinearLayoutManager(mContext));

        // The highlight is recomputed on every bind by comparing names, so notifyDataSetChanged is
        // what clears the previous row's colour; the direct setTextColor in the click only colours
        // the tapped row at once.
        cityAdapter = new CommonAdapter<String>(mContext, R.layout.area_popup_item, cityList) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {
                holder.setText(R.id.location_name, s);
                if (s.equals(selectCity)) {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.black));
                }

                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCity = cityList.get(position);
                        holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));

                        // For the first item, a user whose stored area code has length 2 (level
                        // "1") gets no lookup and the lower lists stay empty; other users call
                        // getOrgs with that item's code. getOrgs only refills lists for level "2"
                        // and "3" codes, so a request for a two-character code leaves every list
                        // unchanged.
                        if (position == 0) {
                            //如果是第一个，省级用户不需要查询area和street
                            if ("1".equals(getLevel(userBean.getVarea()))) {
                                // 如果当前用户是省级，则不需要刷
                                areaList.clear();
                                streetList.clear();
                                selectArea = "";
                                selectStreet = "";
                            } else {
                                //如果当前用户是其它级别，则需要刷新
                                areaList.clear();
                                streetList.clear();
                                selectArea = "";
                                selectStreet = "";
                                //根据所选编码查询
                                getOrgs(cityMap.get(selectCity));
                            }
                        } else {
                            //如果是其他的，则需要刷新area和street
                            areaList.clear();
                            streetList.clear();
                            selectArea = "";
                            selectStreet = "";
                            getOrgs(cityMap.get(selectCity));
                        }


                        // All three adapters are refreshed because the lower lists were just
                        // cleared; the lookup result arrives later and refreshes its own adapter.
                        cityAdapter.notifyDataSetChanged();
                        areaAdapter.notifyDataSetChanged();
                        streeAdapter.notifyDataSetChanged();

                    }
                });
            }
        };
        recycler_city.setAdapter(cityAdapter);


        areaAdapter = new CommonAdapter<String>(mContext, R.layout.area_popup_item, areaList) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {
                holder.setText(R.id.location_name, s);
                // Unlike the other two levels the name goes through StringUtils.getNotNullString
                // first, so a null name is not used directly as the receiver of equals.
                if (StringUtils.getNotNullString(s).equals(selectArea)) {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.black));
                }

                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a middle item resets the lower level before the lookup, so an
                        // old lower pick is never sent with a new middle pick.
                        selectStreet = "";
                        streetList.clear();
                        selectArea = areaList.get(position);
                        holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                        //根据市区级编码刷新街道镇
                        getOrgs(areaMap.get(selectArea));

                        selectStreet = "";
                        areaAdapter.notifyDataSetChanged();
                        streeAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycler_area.setAdapter(areaAdapter);


        streeAdapter = new CommonAdapter<String>(mContext, R.layout.area_popup_item, streetList) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {
                holder.setText(R.id.location_name, s);
                if (s.equals(selectStreet)) {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.black));
                }

                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Lowest level only records the pick; there is no further lookup.
                        selectStreet = streetList.get(position);
                        holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));

                        streeAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycler_street.setAdapter(streeAdapter);

        initEvent();
    }

    private void initEvent() {
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //确定
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the button just closes the popup, skipping the check below.
                if (confimCallback != null) {

                    String orgId = "";

                    // Most specific pick wins: with top "3601" and a middle pick, the middle
                    // item's code is sent; adding a lower pick sends that one instead. Lower
                    // levels are only set after higher ones, since each click clears the levels
                    // below.
                    if (!TextUtils.isEmpty(selectStreet)) {
                        orgId = streetMap.get(selectStreet);
                    } else if (!TextUtils.isEmpty(selectArea)) {
                        orgId = areaMap.get(selectArea);
                    }else if (!TextUtils.isEmpty(selectCity)) {
                        orgId = cityMap.get(selectCity);
                    }

                    // Reached when nothing is picked yet or a picked name has no code in its map;
                    // the popup stays open for another try.
                    if (TextUtils.isEmpty(orgId)) {
                        Toast.makeText(mContext, "单位层级未选择", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Names for unpicked levels are passed as empty strings alongside the chosen
                    // code.
                    confimCallback.callback(selectCity, selectArea, selectStreet, orgId);
                }
                dismiss();
            }
        });
    }

    private void initData() {
        // Read later only through getVarea, to decide the first top-level item's behaviour.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean.class);
        // Display order of the top list; index 0 is the entry the top click handler treats
        // specially.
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

        // The first code is two characters long and the rest four, so getLevel rates them "1" and
        // "2", and only the four-character ones lead to a middle list being filled.
        cityMap.put("江西省", "36");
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

    /**
     * Every close path, including outside taps and the cancel button, restores full window opacity
     * after the base dismissal.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(params);
    }

    /**
     * 组织架构层级1.省级，2.市区级，3.街道镇，4。村委会
     *
     * @param orgId 编码
     */
    private String getLevel(String orgId) {
        // Level comes only from code length: 2 gives "1", 4 gives "2", 6 gives "3", 9 gives "4";
        // empty, null or any other length gives "", which matches none of the callers' checks.
        if (TextUtils.isEmpty(orgId)) {
            return "";
        } else if (orgId.length() == 2) {
            return "1";
        } else if (orgId.length() == 4) {
            return "2";
        } else if (orgId.length() == 6) {
            return "3";
        } else if (orgId.length() == 9) {
            return "4";
        }
        return "";
    }

    /**
     * 根据父Id获取当前所有子节点
     *
     * @param orgIdStr 当前节点Id
     */
    private void getOrgs(final String orgIdStr) {
        // The parent code is the single orgId parameter; a null code, as when a name is missing
        // from its map, is put in as-is.
        TreeMap<String, Object> parameters = new TreeMap<>();
        parameters.put("orgId", orgIdStr);
        LogUtils.e("params : " + parameters.toString());
        RHttp.Builder builder = new RHttp.Builder();
        // The request is tied to the activity's lifecycle through BaseActivity, and the callback
        // is built with the same context.
        builder.post()
                .baseUrl("https://volunteer.example/volunteer/")
                .apiUrl("api/userInfo/getOrgByParentId")
                .addParameter(parameters)
                .lifecycle(((BaseActivity) mContext))
                .build()
                .request(new RDialogHttpCallback<List<CountAreaBean>>(mContext) {
            @Override
            public List<CountAreaBean> convert(JsonElement result, int requestId, String rawText) {
                // Parses the result element as a JSON array of CountAreaBean.
                Gson gson = new Gson();
                return gson.fromJson(result, new TypeToken<List<CountAreaBean>>() {
                }.getType());
            }

            @Override
            public void onSuccess(List<CountAreaBean> datas) {
                // Branch is chosen from the length of the code that was requested, not from the
                // returned items: a four-character parent such as "3601" fills the middle list, a
                // six-character one fills the lower list, and any other length is ignored.
                if ("2".equals(getLevel(orgIdStr))) {
                    //返回市区级
                    if (datas != null && datas.size() > 0) {
                        // A null or empty response skips this block and leaves the list as the
                        // click left it, already cleared; otherwise list and map are both emptied
                        // first so the response replaces rather than appends.
                        areaList.clear();
                        areaMap.clear();
                        for (CountAreaBean countAreaBean : datas) {
                            areaList.add(countAreaBean.getName());
                            areaMap.put(countAreaBean.getName(), countAreaBean.getOrgId());
                        }
                        areaAdapter.notifyDataSetChanged();
                    }
                } else if ("3".equals(getLevel(orgIdStr))) {
                    //返回街道镇
                    if (datas != null && datas.size() > 0) {
                        streetList.clear();
                        streetMap.clear();
                        for (CountAreaBean countAreaBean : datas) {
                            streetList.add(countAreaBean.getName());
                            streetMap.put(countAreaBean.getName(), countAreaBean.getOrgId());
                        }
                        streeAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(int requestId, String errorMessage) {
                super.onError(requestId, errorMessage);
                // Lists stay as the click left them, so tapping the parent item again repeats the
                // lookup.
                Toast.makeText(mContext, "查询失败，请重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                LogUtils.e("onCancel : ");
            }
        });


    }

    /**
     * Receives the three picked names, empty where not picked, and the code chosen by the confirm
     * button.
     */
    public interface ConfimCallback {
        void callback(String city, String area, String street, String orgId);
    }

}
