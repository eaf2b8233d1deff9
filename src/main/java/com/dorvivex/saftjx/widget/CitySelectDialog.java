/*
 * Shows a centered list of fixed place names, lets the user pick one, and hands the choice back on
 * confirm. Each constructor fills the list through initData before onCreate builds the
 * RecyclerView adapter over it. The adapter and the click handlers share selectCity. Tapping a row
 * rewrites it and redraws the list so that row is highlighted. The sure button passes the current
 * value to the registered CallBack, then dismisses.
 */
package com.dorvivex.saftjx.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvivex.saftjx.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CitySelectDialog extends Dialog {
    private Context mContext;
    private Unbinder unBinder;
    RecyclerView recycler;
    TextView sure;
    private List<String> list = new ArrayList<>();
    /**
     * Name of the highlighted row. It stays empty unless set through the constructor or a row tap,
     * in which case no row matches and confirming sends an empty string.
     */
    private String selectCity = "";
    CommonAdapter adapter;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CitySelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initData();
    }


    public CitySelectDialog(@NonNull Context context, String selectCity) {
        super(context);
        mContext = context;
        this.selectCity = selectCity;
        initData();
    }

    protected CitySelectDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener
            cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initData();
    }

    /**
     * Twelve fixed entries, a province followed by its cities, shown in this order. Entries are
     * appended, and each constructor calls this exactly once.
     */
    private void initData() {
        list.add("江西省");
        list.add("南昌市");
        list.add("景德镇市");
        list.add("萍乡市");
        list.add("九江市");
        list.add("新余市");
        list.add("鹰潭市");
        list.add("赣州市");
        list.add("吉安市");
        list.add("宜春市");
        list.add("抚州市");
        list.add("上饶市");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = getLayoutInflater().inflate(R.layout.city_dialog, null);
        unBinder = ButterKnife.bind(this, v);
        recycler = v.findViewById(R.id.recycler);
        sure = v.findViewById(R.id.sure);

        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommonAdapter<String>(mContext, R.layout.city_item, list) {
            @Override
            protected void convert(ViewHolder holder, final String item, int position) {
                holder.setText(R.id.city, item);

                // The row equal to selectCity gets the ligth_blue color and every other row gets
                // black, so the rebinding after a tap moves the highlight.
                if (selectCity.equals(item)) {
                    holder.setTextColor(R.id.city, mContext.getResources().getColor(R.color.ligth_blue));
                } else {
                    holder.setTextColor(R.id.city, mContext.getResources().getColor(R.color.black));
                }
                holder.setOnClickListener(R.id.city, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebinding all rows recolors both the old and the new selection in one
                        // pass.
                        selectCity = item;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recycler.setAdapter(adapter);
        setContentView(v);
        getWindow().getDecorView().setBackgroundResource(R.drawable.corners);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dialog width is 85 percent of the screen width, truncated to int; a 1080 px wide screen
        // gives 918 px.
        lp.width = (int) (dm.widthPixels * 0.85);
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        initEvent();
    }

    private void initEvent() {
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callBack) {
                    callBack.callback(selectCity);
                }
                // The dialog closes only when its context is an Activity that is still alive. With
                // any other context the callback still fires but the dialog stays open.
                if (mContext instanceof Activity && !((Activity) mContext).isDestroyed()) {
                    if (null != mContext) dismiss();
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the ButterKnife binding made in onCreate once the dialog leaves the window.
        if (null != unBinder) unBinder.unbind();
    }

    public interface CallBack {
        void callback(String selectCity);
    }
}
