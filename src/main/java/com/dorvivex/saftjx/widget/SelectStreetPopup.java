/*
 * Shows a half-screen popup where the user picks an organisation path: city, then area, then
 * street, then community. The user confirms the last chosen org id and place name through
 * ConfimCallback. City names and ids come from a fixed table filled in initData. A click on a
 * city, area or street posts that entry's id through getOrgs. The response is routed by the length
 * of the posted id and fills the next level's list and name-to-id map. Choosing an entry clears
 * every lower selection and list. The context must be an Activity, and a BaseActivity once a
 * request is made, because the code casts it to both.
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
import java.util.TreeMap;

/**
 * Keeps the four selection levels in parallel fields: a selected name, a list of names shown by an
 * adapter, and a map from name to org id.
 */
public class SelectStreetPopup extends PopupWindow {
    /**
     * Must be an Activity, because the code casts it to read the layout inflater and change the
     * window's alpha.
     */
    private Context mContext;
    private RecyclerView recycler_city,
            recycler_area,
            recycler_street,
            recycler_comm;
    /**
     * Buttons from area_popup: cancel only dismisses, and sure checks the deepest selected id
     * before calling the callback.
     */
    private TextView cancel, sure;
    /**
     * May stay null, in which case confirming only dismisses the popup.
     */
    private ConfimCallback confimCallback;
    /**
     * An empty string means nothing is chosen at this level; the sure handler tests each level
     * with TextUtils.isEmpty.
     */
    private String selectCity = "";
    private String selectArea = "";
    private String selectStreet = "";
    private String selectComm = "";

    /**
     * Each list is the backing data of its adapter, so it is cleared and refilled in place rather
     * than replaced; a new list would not reach the adapter.
     */
    private List<String> cityList = new ArrayList<>();
    private List<String> areaList = new ArrayList<>();
    private List<String> streetList = new ArrayList<>();
    private List<String> commList = new ArrayList<>();
    /**
     * Name-to-id maps keyed by display name; if a response holds two entries with the same name,
     * the later id wins. cityMap also holds an entry that cityList never shows.
     */
    private HashMap<String, String> cityMap = new HashMap<>();
    private HashMap<String, String> areaMap = new HashMap<>();
    private HashMap<String, String> streetMap = new HashMap<>();
    private HashMap<String, String> commMap = new HashMap<>();

    /**
     * Each adapter's click handler notifies the adapters of its own and lower levels, so every
     * adapter exists before any click can arrive.
     */
    private CommonAdapter cityAdapter, areaAdapter, streeAdapter, commAdapter;

    /**
     * initData must run before initView, so cityList is already filled when cityAdapter is built
     * on it.
     */
    public SelectStreetPopup(Context context) {
        this.mContext = context;
        initData();
        initView();
    }

    public void setConfimCallback(ConfimCallback confimCallback) {
        this.confimCallback = confimCallback;
    }

    private void initView() {
        // The layout is inflated with a null parent; the popup's own size below governs its
        // bounds.
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.area_popup, null);

        setContentView(view);
        // The popup is as wide as the screen and half its height, e.g. 1080x2340 pixels gives
        // 1080x1170.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        setWidth(w);
        setHeight(h / 2);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
        // The host window is dimmed to half alpha when the popup is built, not when it is shown;
        // dismiss restores full alpha.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 0.5f;
        lp.gravity = Gravity.TOP;
        ((Activity) mContext).getWindow().setAttributes(lp);

        recycler_city = view.findViewById(R.id.recycler_city);
        recycler_area = view.findViewById(R.id.recycler_area);
        recycler_street = view.findViewById(R.id.recycler_street);
        recycler_comm = view.findViewById(R.id.recycler_comm);
        // The community column is forced visible whatever the layout declares.
        recycler_comm.setVisibility(View.VISIBLE);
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

        // Each binding shows the name in blue if it equals the level's selection, otherwise black.
        // Each level's notifyDataSetChanged rebinds every row, so the old selection turns black
        // again.
        cityAdapter = new CommonAdapter<String>(mContext, R.layout.area_popup_item, cityList) {
            @Override
            protected void convert(final ViewHolder holder, String name, final int position) {
                holder.setText(R.id.location_name, name);
                if (name.equals(selectCity)) {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.black));
                }
                // The click handler captures this binding's position, so it reads the entry that
                // was bound here from the shared list.
                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectCity = cityList.get(position);
                        holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                        // Starts the fetch of this city's areas, e.g. 南昌市 maps to 3601, a
                        // four-character id that getOrgs files as level 2. The clears below run
                        // before any response, so the request's result lands in an empty area
                        // list.
                        getOrgs(cityMap.get(selectCity));

                        // Selecting a city drops any lower selections, so the sure button never
                        // mixes parts of two different paths.
                        selectArea = "";
                        selectStreet = "";
                        selectComm = "";
                        areaList.clear();
                        streetList.clear();
                        commList.clear();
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
            protected void convert(final ViewHolder holder, String name, final int position) {
                holder.setText(R.id.location_name, name);
                // Unlike the other levels, the name is passed through StringUtils.getNotNullString
                // before the comparison.
                if (StringUtils.getNotNullString(name).equals(selectArea)) {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.black));
                }

                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list may have been cleared by a higher-level click before this
                        // handler runs; the size check skips the click then.
                        if (areaList != null && areaList.size() > 0) {
                            selectArea = areaList.get(position);
                            holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                            // Area ids are expected to be six characters long, so getOrgs treats
                            // the response as streets (level 3).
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
            protected void convert(final ViewHolder holder, String name, final int position) {
                holder.setText(R.id.location_name, name);
                if (name.equals(selectStreet)) {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.black));
                }

                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (streetList != null && streetList.size() > 0) {
                            // Street ids of nine characters make getOrgs file the response as
                            // communities (level 4).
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
            protected void convert(final ViewHolder holder, String name, final int position) {
                holder.setText(R.id.location_name, name);
                if (name.equals(selectComm)) {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.black));
                }

                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Community is the last level, so a click only records and highlights the
                        // choice and fetches nothing.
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

    /**
     * Wires the two buttons; it runs at the end of initView, once cancel and sure have been found.
     */
    private void initEvent() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectStreetPopup.this.dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is overwritten by each deeper non-empty level, so it ends as the deepest
                // chosen id. The name is concatenated from city, area and street only; the
                // community name is never appended.
                String orgIdStr = "";
                String resultSelect = "";
                if (!TextUtils.isEmpty(selectCity)) {
                    orgIdStr = cityMap.get(selectCity);
                    resultSelect = "" + selectCity;
                }

                if (!TextUtils.isEmpty(selectArea)) {
                    orgIdStr = areaMap.get(selectArea);
                    resultSelect += selectArea;
                }
                if (!TextUtils.isEmpty(selectStreet)) {
                    orgIdStr = streetMap.get(selectStreet);
                    resultSelect += selectStreet;
                }
                if (!TextUtils.isEmpty(selectComm)) {
                    orgIdStr = commMap.get(selectComm);
                }
                // Rejects ids of ten characters or fewer, which covers every length getLevel knows
                // (2, 4, 6, 9). For example, city 3601 alone, or no selection at all (""), shows
                // the toast and keeps the popup open.
                if (orgIdStr.length() <= 10) {
                    Toast.makeText(mContext, "请选择发生事件的所在社区", Toast.LENGTH_LONG).show();
                    return;
                }
                // The callback receives the deepest id and the joined place name, e.g. the city,
                // area and street names run together without separators.
                if (confimCallback != null) {
                    confimCallback.callback(orgIdStr, resultSelect);
                    LogUtils.e("orgIdStr : " + orgIdStr + " resultSelect : " + resultSelect);
                }
                SelectStreetPopup.this.dismiss();
            }
        });
    }

    /**
     * Fills the fixed city level. Each name in cityList must have a key in cityMap, because clicks
     * and confirm look the id up by name.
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
     * Receives the chosen org id and the concatenated city, area and street name when the user
     * confirms.
     */
    public interface ConfimCallback {
        void callback(String orgIdSel, String selectResult);
    }

    /**
     * Dismissing by either button or an outside touch restores the window alpha that initView
     * lowered.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 1.0f;
        ((Activity) mContext).getWindow().setAttributes(params);
    }

    // The length of an org id tells its level in the hierarchy
    private String getLevel(String orgId) {
        // Maps id length to the level the response fills: 2 gives "1", 4 gives "2" (areas), 6
        // gives "3" (streets), 9 gives "4" (communities); any other length gives "" and the
        // response is ignored.
        if (orgId.length() == 2) {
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

    /**
     * Posts the parent id and fills the child level that matches the parent's id length. The
     * lifecycle call ties the request to the host, which must be a BaseActivity.
     */
    private void getOrgs(final String orgIdStr) {
        // The single parameter is sent under the key orgId.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("orgId", orgIdStr);
        LogUtils.e("params : " + params.toString());

        new RHttp.Builder()
                .post()
                .baseUrl("https://orgs.example/volunteer/")
                .apiUrl("api/userInfo/getOrgByParentId")
                .addParameter(params)
                .lifecycle((BaseActivity) mContext)
                .build()
                .request(new RDialogHttpCallback<List<CountAreaBean>>(mContext) {
                    @Override
                    public List<CountAreaBean> convert(JsonElement data, int code, String message) {
                        // Parses the response data as a JSON array of CountAreaBean with Gson; the
                        // list goes to onSuccess.
                        List<CountAreaBean> dataResult = (new Gson().fromJson(data, new TypeToken<List<CountAreaBean>>() {
                        }.getType()));
                        return dataResult;
                    }

                    @Override
                    public void onSuccess(List<CountAreaBean> dataTask) {
                        // orgIdStr is the parent id this request was made for, so its length, not
                        // the response, decides which level is filled.
                        if ("2".equals(getLevel(orgIdStr))) {
                            if (dataTask != null && dataTask.size() > 0) {
                                areaList.clear();
                                areaMap.clear();
                                // The list and map are rebuilt together, so every name shown has
                                // its id in the map.
                                for (CountAreaBean countAreaBean : dataTask) {
                                    areaList.add(countAreaBean.getName());
                                    areaMap.put(countAreaBean.getName(), countAreaBean.getOrgId());
                                }
                                areaAdapter.notifyDataSetChanged();
                            }
                        } else if ("3".equals(getLevel(orgIdStr))) {
                            // An empty or null result leaves the previous list in place; since the
                            // click that sent the request already cleared it, the column stays
                            // empty.
                            if (dataTask != null && dataTask.size() > 0) {
                                streetList.clear();
                                streetMap.clear();
                                for (CountAreaBean countAreaBean : dataTask) {
                                    streetList.add(countAreaBean.getName());
                                    streetMap.put(countAreaBean.getName(), countAreaBean.getOrgId());
                                }
                                streeAdapter.notifyDataSetChanged();
                            }
                        } else if ("4".equals(getLevel(orgIdStr))) {
                            // Level 4 means a street was the parent, so the entries fill the
                            // community column.
                            if (dataTask != null && dataTask.size() > 0) {
                                commList.clear();
                                commMap.clear();
                                for (CountAreaBean countAreaBean : dataTask) {
                                    commList.add(countAreaBean.getName());
                                    commMap.put(countAreaBean.getName(), countAreaBean.getOrgId());
                                }
                                commAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Failures only show a toast; the lists the click cleared stay empty until
                        // the user clicks the parent entry again.
                        Toast.makeText(mContext, "查询失败，请重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        LogUtils.e("onCancel : ");
                    }
                });
    }
}
