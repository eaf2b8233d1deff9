/*
 * Shows one pending administrator application and lets the reviewer approve or reject it. The
 * application arrives as a serialized VerifyAdminBean under the intent extra "data", which
 * initBundleData reads. initView then fills the avatar, ID number, name, phone and service area
 * from that bean, so the bean must be set before initView runs. Approve and reject both go through
 * doVerify, which posts the application id with an operation code and closes the screen when the
 * server returns status 200.
 */
package com.dorvivex.saftjx.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonElement;
import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.base.BaseActivity;
import com.dorvivex.saftjx.bean.VerifyAdminBean;
import com.dorvivex.saftjx.httpcore.RHttp;
import com.dorvivex.saftjx.httpcustom.callback.RHttpCallback;
import com.dorvivex.saftjx.utils.GlideLoadUtils;
import com.dorvivex.saftjx.utils.LogUtils;
import com.dorvivex.saftjx.utils.PicPreviewUtils;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.TreeMap;

// 管理员申请审核
public class VerifyAdminActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.logo)
    CircleImageView logo;

    @BindView(R.id.idcard)
    TextView idcard;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.serverArea)
    TextView serverArea;

    @BindView(R.id.agree)
    Button agree;
    @BindView(R.id.reject)
    Button reject;

    /**
     * Set from the intent in initBundleData; every other method reads it without a null check.
     */
    private VerifyAdminBean bean;
    /**
     * Glide options for the avatar: crop to fill the view, show default_head while loading, and
     * cache both the original and the transformed image on disk.
     */
    private RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.default_head).diskCacheStrategy(DiskCacheStrategy.ALL);
    /**
     * Built in initView and reused by the avatar click, so the preview opens the same image that
     * was loaded.
     */
    private String headUrl;

    @Override
    protected void initView() {
        title.setText("审核");

        // Appends the bean's photo path to the server root; a null path would give a URL ending in
        // "null".
        headUrl = "https://portal.example/" + bean.getVnophoto();
        GlideLoadUtils.getInstance().load(mContext, headUrl, options, logo);
        idcard.setText(bean.getVidcard());
        name.setText(bean.getVname());
        phone.setText(bean.getVmobile());
        serverArea.setText(bean.getVarea());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initBundleData() {
        bean = (VerifyAdminBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //同意
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doVerify("1");
            }
        });

        //拒绝
        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doVerify("2");
            }
        });

        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicPreviewUtils.preview(headUrl, VerifyAdminActivity.this);
            }
        });

    }

    /**
     * type becomes operType: "1" from the agree button, "2" from reject. Because the TreeMap keeps
     * its keys sorted, iterating it yields operType before vid.
     */
    private void doVerify(String type) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("vid", bean.getVid());
        map.put("operType", type);
        LogUtils.e("params : " + map.toString());
        RHttp http = new RHttp.Builder().post().baseUrl("https://portal.example/volunteer/").apiUrl("api/userInfo/resultForManager").addParameter(map).lifecycle(this).build();
        http.request(new RHttpCallback<String>() {
            // 返回状态码，onSuccess 中以 "200" 判断是否成功
            @Override
            public String convert(JsonElement jsonElement, int statue, String desc) {
                LogUtils.e("getVerifyListre result : " + jsonElement.toString());
                return statue + "";
            }

            @Override
            public void onSuccess(String s) {
                // Anything other than "200" fails. For example, a convert result of "500" shows
                // the failure toast and leaves the screen open for another try.
                if ("200".equals(s)) {
                    showToast("操作成功");
                    finish();
                } else {
                    showToast("操作失败");
                }
            }

            @Override
            public void onError(int i, String desc) {
                LogUtils.e("onError desc : " + desc);
                showToast("操作失败");
            }

            @Override
            public void onCancel() {
                LogUtils.e("onCancel  ");
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_verify_admin;
    }

}
