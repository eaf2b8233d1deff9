/*
 * Shows a half-screen popup of up to four linked area lists (city, area, street, community) and
 * reports the deepest chosen entry together with its code. The constructor reads the stored user
 * and seeds the top list that the user's code level allows, then builds the views. Each row click
 * clears the lower levels and calls getOrgs. Its reply fills the next list down, chosen by the
 * length of the requested code. The selection strings and name-to-code maps are shared by all four
 * adapters and the confirm button, and the host context must be an Activity, and a BaseActivity
 * once a request is sent.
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

/**
 * Dimming of the host window happens in initView at construction, not when the popup is shown, and
 * dismiss is the only place that undims it.
 */
public class SelectAreaWithCommPopup extends PopupWindow {
    private Context mContext;

    private TextView cancel;
    private TextView sure;

    private CommonAdapter cityAdapter;
    private RecyclerView recycler_city;
    /**
     * Selected name per level, with empty meaning nothing chosen. Each one decides by string
     * equality which row is highlighted, and the confirm handler looks it up in the matching map.
     */
    private String selectCity = "";

    private CommonAdapter areaAdapter;
    private RecyclerView recycler_area;
    private String selectArea = "";

    private CommonAdapter streeAdapter;
    private RecyclerView recycler_street;
    private String selectStreet = "";

    private CommonAdapter commAdapter;
    private RecyclerView recycler_comm;
    /**
     * Starts as null rather than empty. TextUtils.isEmpty treats null and empty alike on confirm,
     * and equals against null never highlights a row.
     */
    private String selectComm;

    /**
     * These same list objects are handed to the adapters in initView. The code mutates them in
     * place and then calls notifyDataSetChanged, so they must not be replaced with new lists.
     */
    private List<String> cityList = new ArrayList<>();
    private List<String> areaList = new ArrayList<>();
    private List<String> streetList = new ArrayList<>();
    private List<String> commList = new ArrayList<>();
    /**
     * Name-to-code maps that run parallel to the lists. They are keyed by display name, so two
     * entries with the same name keep only the last code put.
     */
    private HashMap<String, String> cityMap = new HashMap<>();
    private HashMap<String, String> areaMap = new HashMap<>();
    private HashMap<String, String> streetMap = new HashMap<>();
    private HashMap<String, String> commMap = new HashMap<>();

    /**
     * Overrides the street visibility that initView chose from the user's level. With the column
     * hidden no street can be clicked, so the community list is never loaded from a street.
     */
    public void setIsNeedShowStreet(boolean isNeedShowStreet) {
        if (isNeedShowStreet) {
            recycler_street.setVisibility(View.VISIBLE);
        } else {
            recycler_street.setVisibility(View.GONE);
        }
    }

    private UserBean userBean;

    /**
     * initData must run first, because initView reads userBean and wraps the lists that initData
     * seeds.
     */
    public SelectAreaWithCommPopup(Context context) {
        this.mContext = context;
        initData();
        initView();
    }
    /**
     * Receives the chosen name and its code on confirm; both are empty strings when nothing was
     * selected.
     */
    public interface ConfimCallback{
        void callback(String s, String code);
    }
    private ConfimCallback confimCallback;

    public void setConfimCallback(ConfimCallback confimCallback) {
        this.confimCallback = confimCallback;
    }

    private void initView() {
        // The context is cast to Activity for the inflater and the window, so any other context
        // type fails here.
        View view = ((Activity)mContext).getLayoutInflater().inflate(R.layout.area_popup, null);
        setContentView(view);
        DisplayMetrics m = mContext.getResources().getDisplayMetrics();
        // Full screen width and half the screen height.
        setWidth(m.widthPixels);
        setHeight(m.heightPixels / 2);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
        // Dims the host activity window to half alpha as soon as the popup is built; dismiss sets
        // alpha back to 1.
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 0.5f;
        params.gravity = Gravity.TOP;
        ((Activity) mContext).getWindow().setAttributes(params);

        recycler_city = view.findViewById(R.id.recycler_city);
        recycler_area = view.findViewById(R.id.recycler_area);
        recycler_street = view.findViewById(R.id.recycler_street);
        recycler_comm = view.findViewById(R.id.recycler_comm);
        cancel = view.findViewById(R.id.cancel);
        sure = view.findViewById(R.id.sure);

        recycler_city.setItemAnimator(new DefaultItemAnimator());
        recycler_city.setLayoutManager(new LinearLayoutManager(mContext));

        recycler_area.setItemAnimator(new DefaultItemAnimator());
        recycler_area.setLayoutManager(new LinearLayoutManager(mContext));

        recycler_street.setItemAnimator(new DefaultItemAnimator());
        recycler_street.setLayoutManager(new LinearLayoutManager(mContext));

        recycler_comm.setItemAnimator(new DefaultItemAnimator());
        recycler_comm.setLayoutManager(new LinearLayoutManager(mContext));

        // City click records the name and clears every lower list and selection, then requests the
        // city's children. The four notify calls redraw every column so the new highlight and the
        // emptied lists show at once.
        cityAdapter = new CommonAdapter<String>(mContext, R.layout.area_popup_item, cityList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.location_name, s);
                if (s.equals(selectCity)) {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.black));
                }
                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // position is the value captured when this row was bound. Every click ends
                        // in notifyDataSetChanged, which rebinds the rows with fresh positions.
                        selectCity = cityList.get(position);
                        holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                        // The province entry at the top of a province-level list loads nothing below it
                        if (position == 0 && "1".equals(getLevel(userBean.getVarea()))) {
                            areaList.clear();
                            streetList.clear();
                            commList.clear();
                            selectArea = "";
                            selectStreet = "";
                            selectComm = "";
                        } else {
                            areaList.clear();
                            streetList.clear();
                            commList.clear();
                            selectArea = "";
                            selectStreet = "";
                            selectComm = "";
                            // Example: clicking 南昌市 sends 3601, a 4-character code, so getOrgs
                            // fills the area list.
                            getOrgs(cityMap.get(selectCity));

                        }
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
                        // Lower levels are cleared before the request is sent. A failed or empty
                        // reply then leaves them empty instead of showing the previous area's
                        // children.
                        selectStreet = "";
                        selectComm = "";
                        streetList.clear();
                        commList.clear();
                        selectArea = areaList.get(position);
                        holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                        // A 6-character area code makes getOrgs fill the street list.
                        getOrgs(areaMap.get(selectArea));
                        areaAdapter.notifyDataSetChanged();
                        streeAdapter.notifyDataSetChanged();
                        commAdapter.notifyDataSetChanged();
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
                        // Only the community level sits below a street, so only that level is
                        // reset here.
                        selectComm = "";
                        commList.clear();
                        selectStreet = streetList.get(position);
                        holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                        // A 9-character street code makes getOrgs fill the community list.
                        getOrgs(streetMap.get(selectStreet));
                        streeAdapter.notifyDataSetChanged();
                        commAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycler_street.setAdapter(streeAdapter);

        // Community is the last level: a click only records the selection and sends no request.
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
                        selectComm = commList.get(position);
                        holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                        commAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycler_comm.setAdapter(commAdapter);

        // Columns above the user's own level are hidden. Levels 1 and 2 show all four, 3 hides
        // city, 4 hides city and area, and 5 shows only community, which starts empty because
        // initData seeds nothing for that level. A code length that maps to no level leaves the
        // layout's default visibility.
        if ("1".equals(getLevel(userBean.getVarea()))) {
            recycler_city.setVisibility(View.VISIBLE);
            recycler_area.setVisibility(View.VISIBLE);
            recycler_street.setVisibility(View.VISIBLE);
            recycler_comm.setVisibility(View.VISIBLE);
        } else if ("2".equals(getLevel(userBean.getVarea()))) {
            recycler_city.setVisibility(View.VISIBLE);
            recycler_area.setVisibility(View.VISIBLE);
            recycler_street.setVisibility(View.VISIBLE);
            recycler_comm.setVisibility(View.VISIBLE);
        } else if ("3".equals(getLevel(userBean.getVarea()))) {
            recycler_city.setVisibility(View.GONE);
            recycler_area.setVisibility(View.VISIBLE);
            recycler_street.setVisibility(View.VISIBLE);
            recycler_comm.setVisibility(View.VISIBLE);
        } else if ("4".equals(getLevel(userBean.getVarea()))) {
            recycler_city.setVisibility(View.GONE);
            recycler_area.setVisibility(View.GONE);
            recycler_street.setVisibility(View.VISIBLE);
            recycler_comm.setVisibility(View.VISIBLE);
        } else if ("5".equals(getLevel(userBean.getVarea()))) {
            recycler_city.setVisibility(View.GONE);
            recycler_area.setVisibility(View.GONE);
            recycler_street.setVisibility(View.GONE);
            recycler_comm.setVisibility(View.VISIBLE);
        }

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
                if (confimCallback != null) {
                    // Example: with 南昌市 chosen and nothing below it, the callback receives 南昌市 and
                    // 3601; with nothing chosen it receives two empty strings.
                    String areaCode = "";
                    String areaName = "";
                    // Report the most specific level that has a selection
                    if (!TextUtils.isEmpty(selectComm)) {
                        //村委会
                        areaCode = commMap.get(selectComm);
                        areaName = selectComm;
                    } else if (!TextUtils.isEmpty(selectStreet)) {
                        areaCode = streetMap.get(selectStreet);
                        areaName = selectStreet;
                    } else if (!TextUtils.isEmpty(selectArea)) {
                        areaCode = areaMap.get(selectArea);
                        areaName = selectArea;
                    } else if (!TextUtils.isEmpty(selectCity)) {
                        areaCode = cityMap.get(selectCity);
                        areaName = selectCity;
                    }
                    confimCallback.callback(areaName, areaCode);
                }
                // Dismisses after confirm whether or not a callback is set, which also restores
                // the window alpha.
                dismiss();

            }
        });
    }

    private void initData() {
        // userBean and its area code must be non-null, since getLevel is called on the code
        // directly. rank is the user's own area code, and its length picks the level.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean.class);
        String rank = StringUtils.getNotNullString(userBean.getVarea());
        String orgName = StringUtils.getNotNullString(userBean.getManageArea());
        // Level 1 gets a fixed province entry followed by its cities with 4-character codes.
        // Levels 2 to 4 get one entry, the user's own area, in the list for that level, so
        // browsing starts from the user's own node.
        if ("1".equals(getLevel(userBean.getVarea()))) {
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
        } else if ("2".equals(getLevel(rank))) {
            // orgName is paired with the user's own code, so clicking it requests that code's
            // children.
            cityList.add(orgName);
            cityMap.put(orgName, rank);
        } else if ("3".equals(getLevel(rank))) {
            areaList.add(orgName);
            areaMap.put(orgName, rank);
        } else if ("4".equals(getLevel(rank))) {
            // A level-4 user starts at the street column; the code length of 9 makes a click load
            // communities.
            streetList.add(orgName);
            streetMap.put(orgName, rank);
        }
    }
    @Override
    public void dismiss() {
        // super.dismiss closes the popup first, and then the activity window's alpha is set back
        // to 1 to undo the dimming from initView.
        super.dismiss();
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(params);
    }
    // Maps the length of an area code to its administrative level
    private String getLevel(String code) {
        // Examples: 36 gives 1, 3601 gives 2, and a 12-character code gives 5. Any other length
        // returns empty, which matches no branch in the callers, and a null code throws
        // NullPointerException.
        if (code.length() == 2) {
            return "1";
        } else if (code.length() == 4) {
            return "2";
        } else if (code.length() == 6) {
            return "3";
        } else if (code.length() == 9) {
            return "4";
        } else if (code.length() == 12) {
            return "5";
        } else {
            return "";
        }
    }

    /**
     * Posts orgId to the child-lookup API tied to the activity lifecycle, and routes the reply by
     * the length of orgIdStr. Level 2 fills areas, level 3 fills streets and level 4 fills
     * communities. Any other level, such as the 2-character province code, is ignored in
     * onSuccess.
     */
    private void getOrgs(final String orgIdStr) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("orgId", orgIdStr);
        LogUtils.e("params : " + params.toString());
        new RHttp.Builder().post().baseUrl("https://volunteer-api.example/volunteer/").apiUrl("api/userInfo/getOrgByParentId")
                .addParameter(params).lifecycle((BaseActivity) mContext).build().request(new RDialogHttpCallback<List<CountAreaBean>>(mContext) {
            @Override
            public List<CountAreaBean> convert(JsonElement data, int dataType, String description) {
                // Gson parses the data element into a list of child entries, each giving a display
                // name and an orgId.
                Gson gson = new Gson();
                List<CountAreaBean> list = gson.fromJson(data, new TypeToken<List<CountAreaBean>>() {
                }.getType());
                return list;
            }

            @Override
            public void onSuccess(List<CountAreaBean> countAreaBeans) {
                // A null or empty reply leaves the target list untouched; the click handler has
                // already cleared it.
                if ("2".equals(getLevel(orgIdStr))) {
                    if (countAreaBeans != null && countAreaBeans.size() > 0) {
                        areaList.clear();
                        // The map is cleared with the list so that names from the previous parent
                        // stop resolving to codes.
                        areaMap.clear();
                        for (CountAreaBean bean : countAreaBeans) {
                            areaList.add(bean.getName());
                            areaMap.put(bean.getName(), bean.getOrgId());
                        }
                        // The adapter wraps areaList itself, so this notify shows the new rows
                        // without any rebinding of data.
                        areaAdapter.notifyDataSetChanged();
                    }
                } else if ("3".equals(getLevel(orgIdStr))) {
                    if (countAreaBeans != null && countAreaBeans.size() > 0) {
                        streetList.clear();
                        streetMap.clear();
                        for (CountAreaBean bean : countAreaBeans) {
                            streetList.add(bean.getName());
                            streetMap.put(bean.getName(), bean.getOrgId());
                        }
                        streeAdapter.notifyDataSetChanged();
                    }
                } else if ("4".equals(getLevel(orgIdStr))) {
                    if (countAreaBeans != null && countAreaBeans.size() > 0) {
                        commList.clear();
                        commMap.clear();
                        for (CountAreaBean bean : countAreaBeans) {
                            commList.add(bean.getName());
                            commMap.put(bean.getName(), bean.getOrgId());
                        }
                        commAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                super.onError(errorNo, strMsg);
                // The toast is shown after the parent callback's own error handling has run.
                Toast.makeText(mContext, "查询失败，请重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                // A cancelled request only logs; the lists stay as the click handler left them.
                LogUtils.e("onCancel : ");
            }
        });
    }
}
