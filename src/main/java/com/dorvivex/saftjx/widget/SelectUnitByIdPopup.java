/*
 * A popup for picking an organisational unit by drilling down a four-level tree, with one column
 * of names per level. Level 1 holds a single root, taken from the constructor arguments or else
 * from the stored user. Tapping a name clears every deeper selection and list, then posts the
 * unit's id to the server; the returned children fill the next column and its name-to-id map.
 * Confirm sends the deepest selected name and its id to the callback. Construction dims the host
 * window and dismiss restores it, so the context must be an Activity, and a BaseActivity for
 * requests.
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
 * 单位树形查询
 */
public class SelectUnitByIdPopup extends PopupWindow {
    private Context mContext;

    /**
     * Display names for each column; each adapter is bound to its list object, so clearing a list
     * and notifying its adapter empties that column on screen.
     */
    private List<String> listLevel1 = new ArrayList<>();
    private List<String> listLevel2 = new ArrayList<>();
    private List<String> listLevel3 = new ArrayList<>();
    private List<String> listLevel4 = new ArrayList<>();

    /**
     * Name-to-id lookup for each level. Names are the keys, so two units with the same name keep
     * only the id put last.
     */
    private HashMap<String, String> level1Map = new HashMap<>();
    private HashMap<String, String> level2Map = new HashMap<>();
    private HashMap<String, String> level3Map = new HashMap<>();
    private HashMap<String, String> level4Map = new HashMap<>();

    /**
     * Selected name per level; null or empty means nothing is chosen there, which is what confirm
     * tests from level 4 upward.
     */
    private String selectLevel1;
    private String selectLevel2;
    private String selectLevel3;
    private String selectLevel4;

    private RecyclerView recycler1;
    private RecyclerView recycler2;
    private RecyclerView recycler3;
    private RecyclerView recycler4;
    private CommonAdapter level1Adapter;
    private CommonAdapter level2Adapter;
    private CommonAdapter level3Adapter;
    private CommonAdapter level4Adapter;
    private TextView cancel;
    private TextView sure;

    private ConfimCallback confimCallback;
    private UserBean userBean;  // 当前用户

    /**
     * Root unit id; initData falls back to the stored user's unit when this is null or empty.
     */
    private String defaltId; // 默认一级id
    private String defaultName;

    /**
     * The context is cast to Activity in initView and to BaseActivity for requests, so any other
     * context fails with a ClassCastException.
     */
    public SelectUnitByIdPopup(Context context) {
        this.mContext = context;
        initData();
        initView();
    }

    public SelectUnitByIdPopup(Context mContext, String defaltId, String defaultName) {
        this.mContext = mContext;
        this.defaltId = defaltId;
        this.defaultName = defaultName;
        initData();
        initView();
    }

    public void setConfimCallback(ConfimCallback confimCallback) {
        this.confimCallback = confimCallback;
    }

    private void initView() {
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.unit_id_popup, null);

        setContentView(view);
        // 窗口的宽
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        setWidth(screenWidth);
        // 窗口的高
        int screenHeight = dm.heightPixels;
        // Half the screen height, e.g. a 1920-pixel-high display gives a 960-pixel popup.
        setHeight(screenHeight / 2);
        setTouchable(true);
        // 点击外部可被取消
        setOutsideTouchable(true);
        setFocusable(true);
        // A non-null background, together with outside-touchable, lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));

        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        // This dims the whole activity window, not just the area behind the popup; dismiss sets
        // alpha back to 1.
        lp.alpha = 0.5f;
        lp.gravity = Gravity.TOP;
        ((Activity) mContext).getWindow().setAttributes(lp);

        //  初始化控件
        recycler1 = view.findViewById(R.id.recycler1);
        recycler2 = view.findViewById(R.id.recycler2);
        recycler3 = view.findViewById(R.id.recycler3);
        recycler4 = view.findViewById(R.id.recycler4);
        cancel = view.findViewById(R.id.cancel);
        sure = view.findViewById(R.id.sure);

        recycler1.setItemAnimator(new DefaultItemAnimator());
        recycler1.setLayoutManager(new LinearLayoutManager(mContext));
        recycler2.setItemAnimator(new DefaultItemAnimator());
        recycler2.setLayoutManager(new LinearLayoutManager(mContext));
        recycler3.setItemAnimator(new DefaultItemAnimator());
        recycler3.setLayoutManager(new LinearLayoutManager(mContext));
        recycler4.setItemAnimator(new DefaultItemAnimator());
        recycler4.setLayoutManager(new LinearLayoutManager(mContext));

        level1Adapter = new CommonAdapter<String>(mContext, R.layout.area_popup_item, listLevel1) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {
                // An empty root name gets no text and no click listener, so level 2 can never be
                // loaded from it.
                if (TextUtils.isEmpty(s)) return;
                holder.setText(R.id.location_name, s);
                // 判断是展示被选状态还是默认状态
                if (s.equals(selectLevel1)) {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.black));
                }

                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured when the row is bound and is used to read the
                        // name back from the list.
                        selectLevel1 = listLevel1.get(position);
                        holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                        // 查询下级
                        selectLevel2 = "";
                        selectLevel3 = "";
                        selectLevel4 = "";
                        listLevel2.clear();
                        listLevel3.clear();
                        listLevel4.clear();
                        // Level "1" tells getOrgs to fill the level-2 column with the children of
                        // this unit's id.
                        getOrgs(level1Map.get(selectLevel1), "1");
                        // Level 1 is refreshed too, so the row chosen before turns back to black.
                        level1Adapter.notifyDataSetChanged();
                        level2Adapter.notifyDataSetChanged();
                        level3Adapter.notifyDataSetChanged();
                        level4Adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycler1.setAdapter(level1Adapter);

        level2Adapter = new CommonAdapter<String>(mContext, R.layout.area_popup_item, listLevel2) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {
                holder.setText(R.id.location_name, s);
                // 判断是展示被选状态还是默认状态
                if (StringUtils.getNotNullString(s).equals(selectLevel2)) {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.black));
                }

                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 查询下级
                        selectLevel3 = "";
                        selectLevel4 = "";
                        listLevel3.clear();
                        listLevel4.clear();

                        // Unlike level 1, deeper levels are cleared before the new name is stored;
                        // the result is the same, because nothing reads them in between.
                        selectLevel2 = listLevel2.get(position);
                        holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                        // Level "2" routes the reply into the level-3 column.
                        getOrgs(level2Map.get(selectLevel2), "2");
                        level2Adapter.notifyDataSetChanged();
                        level3Adapter.notifyDataSetChanged();
                        level4Adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycler2.setAdapter(level2Adapter);

        level3Adapter = new CommonAdapter<String>(mContext, R.layout.area_popup_item, listLevel3) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {
                holder.setText(R.id.location_name, s);
                // 判断是展示被选状态还是默认状态
                if (StringUtils.getNotNullString(s).equals(selectLevel3)) {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.black));
                }
                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectLevel4 = "";
                        listLevel4.clear();
                        // Picking at level 3 resets only level 4, the one column below it.
                        selectLevel3 = listLevel3.get(position);
                        holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                        getOrgs(level3Map.get(selectLevel3), "3");
                        level3Adapter.notifyDataSetChanged();
                        level4Adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycler3.setAdapter(level3Adapter);

        level4Adapter = new CommonAdapter<String>(mContext, R.layout.area_popup_item, listLevel4) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {
                holder.setText(R.id.location_name, s);
                // 判断是展示被选状态还是默认状态
                if (StringUtils.getNotNullString(s).equals(selectLevel4)) {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.black));
                }

                holder.setOnClickListener(R.id.location_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Level 4 is the leaf, so choosing here triggers no request, only a
                        // repaint of the highlight.
                        selectLevel4 = listLevel4.get(position);
                        holder.setTextColor(R.id.location_name, mContext.getResources().getColor(R.color.ligth_blue));
                        level4Adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycler4.setAdapter(level4Adapter);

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
                // Without a callback, confirm skips validation and just closes.
                if (confimCallback != null) {
                    String id = "";
                    String name = "";
                    // The deepest non-empty selection wins. For example, with a root and a level-2
                    // unit chosen and levels 3 and 4 empty, the level-2 name and its id from
                    // level2Map are returned.
                    if (!TextUtils.isEmpty(selectLevel4)) {
                        id = level4Map.get(selectLevel4);
                        name = selectLevel4;
                    } else {
                        if (!TextUtils.isEmpty(selectLevel3)) {
                            id = level3Map.get(selectLevel3);
                            name = selectLevel3;
                        } else {
                            if (!TextUtils.isEmpty(selectLevel2)) {
                                id = level2Map.get(selectLevel2);
                                name = selectLevel2;
                            } else {
                                if (!TextUtils.isEmpty(selectLevel1)) {
                                    id = level1Map.get(selectLevel1);
                                    name = selectLevel1;
                                }
                            }
                        }
                    }

                    // The id is empty or null when nothing is selected or the name is missing from
                    // its map. The toast and early return keep the popup open so the user can pick
                    // again.
                    if (TextUtils.isEmpty(id)) {
                        Toast.makeText(mContext, "未选择单位", Toast.LENGTH_LONG).show();
                        return;
                    }
                    confimCallback.callback(name, id);
                }

                dismiss();

            }
        });
    }

    private void initData() {
        // The stored user is read on every construction, but its values are used only when the
        // constructor did not supply them.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean.class);
        if (TextUtils.isEmpty(defaltId)){
            defaltId = userBean.getVunit();
        }
        if (TextUtils.isEmpty(defaultName)){
            defaultName = userBean.getVnature();
        }

        // The tree always starts from this single root entry.
        listLevel1.add(defaultName);
        level1Map.put(defaultName, defaltId);
    }

    @Override
    public void dismiss() {
        // Cancel, confirm and outside-touch dismissal all run through this override, so the window
        // brightness is restored on each path.
        super.dismiss();
        // 设置背景颜色变亮
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * The level argument picks the column to fill: "1" fills level 2, "2" fills level 3 and "3"
     * fills level 4. Any other value fetches but fills nothing.
     */
    private void getOrgs(String unitId, final String level) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("unitId", unitId);
        LogUtils.e("params : " + treeMap.toString());

        // The request is bound to the activity's lifecycle through BaseActivity.
        new RHttp.Builder()
                .post()
                .baseUrl("https://portal.example/volunteer/")
                .apiUrl("api/userInfo/getUnitByParentId")
                .addParameter(treeMap)
                .lifecycle(((BaseActivity) mContext))
                .build().request(new RDialogHttpCallback<List<CountAreaBean>>(mContext) {
            @Override
            public List<CountAreaBean> convert(JsonElement data, int resultCode, String resultMsg) {
                Gson gson = new Gson();
                // Gson turns the data element into a list of CountAreaBean; null data gives null,
                // which the size checks below treat as no children.
                List<CountAreaBean> list = gson.fromJson(data, new TypeToken<List<CountAreaBean>>() {
                }.getType());
                return list;
            }

            @Override
            public void onSuccess(List<CountAreaBean> bean) {
                if ("1".equals(level)) {
                    // An empty or null reply leaves the next column empty, as the click already
                    // cleared it, and leaves that level's map unchanged.
                    if (bean != null && bean.size() > 0) {
                        listLevel2.clear();
                        level2Map.clear();
                        for (CountAreaBean item : bean) {
                            // Each child's name becomes both the row text and the map key for its
                            // org id. Duplicate names show as separate rows but share one id, the
                            // last one seen.
                            listLevel2.add(item.getName());
                            level2Map.put(item.getName(), item.getOrgId());
                        }
                        level2Adapter.notifyDataSetChanged();
                    }
                } else if ("2".equals(level)) {
                    if (bean != null && bean.size() > 0) {
                        listLevel3.clear();
                        level3Map.clear();
                        for (CountAreaBean item : bean) {
                            listLevel3.add(item.getName());
                            level3Map.put(item.getName(), item.getOrgId());
                        }
                        level3Adapter.notifyDataSetChanged();
                    }
                } else if ("3".equals(level)) {
                    if (bean != null && bean.size() > 0) {
                        listLevel4.clear();
                        level4Map.clear();
                        for (CountAreaBean item : bean) {
                            listLevel4.add(item.getName());
                            level4Map.put(item.getName(), item.getOrgId());
                        }
                        level4Adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(int resultCode, String resultMsg) {
                super.onError(resultCode, resultMsg);
                // The base handling runs first, then a toast; deeper columns stay empty because
                // the click cleared them before the request.
                Toast.makeText(mContext, "查询失败，请重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                LogUtils.e("onCancel : ");
            }
        });
    }

    public interface ConfimCallback {
        /**
         * The second argument carries the selected unit's id, not an area name.
         */
        void callback(String name, String area);
    }

}
