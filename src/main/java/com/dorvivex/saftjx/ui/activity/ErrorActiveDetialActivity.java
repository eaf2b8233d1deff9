/*
 * Shows one volunteer activity's details to the current user, with a review (appeal) button,
 * delete, calling the contact, and map and participant-list screens. The activity id and a status
 * string come from the launching Intent, and the logged-in user comes from shared preferences.
 * initData posts a detail request, and for status "1" also a result request; their callbacks fill
 * the views. The detail callback stores the parsed response in the bean field, which click
 * handlers and deleteActive read later. A non-empty pushId makes initView post a read-status
 * update, and on success the function registered under NAME_NRWP is called.
 */
package com.dorvivex.saftjx.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.base.BaseActivity;
import com.dorvivex.saftjx.bean.ActiveDetailBean;
import com.dorvivex.saftjx.bean.ActiveResultBean;
import com.dorvivex.saftjx.bean.FileBean;
import com.dorvivex.saftjx.bean.UserBean;
import com.dorvivex.saftjx.httpcore.RHttp;
import com.dorvivex.saftjx.httpcustom.callback.RDialogHttpCallback;
import com.dorvivex.saftjx.httpcustom.callback.RHttpCallback;
import com.dorvivex.saftjx.utils.DateUtils;
import com.dorvivex.saftjx.utils.GlideLoadUtils;
import com.dorvivex.saftjx.utils.LogUtils;
import com.dorvivex.saftjx.utils.SharedPreferencesUtil;
import com.dorvivex.saftjx.utils.StringUtils;
import com.dorvivex.saftjx.widget.CommTipDialog;
import com.dorvivex.saftjx.widget.ErrorActiveApplyPopup;
import com.dorvivex.saftjx.widget.MakeCallDialog;
import com.alnerio.comminterface.FunctionsManger;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ErrorActiveDetialActivity extends BaseActivity {
    /**
     * Runtime permission checked before the call dialog opens, and passed to EasyPermissions when
     * it must be requested.
     */
    public static final String[] pers = new String[]{Manifest.permission.CALL_PHONE};

    /**
     * Key for FunctionsManger; it is built from VolunteerActiveDetailActivity's simple name plus a
     * suffix, not from this class's name, so invokers and registrants must use this same string.
     */
    public static final String NAME_NRWP = VolunteerActiveDetailActivity.class.getSimpleName() + "_nrwp";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.public_name)
    TextView mPublicName;
    @BindView(R.id.telephoneLL)
    LinearLayout mTelephoneLL;
    @BindView(R.id.public_phone)
    TextView mPublicPhone;
    @BindView(R.id.active_starttime)
    TextView mAcitveStartTime;
    @BindView(R.id.active_number)
    TextView mActiveNumber;
    @BindView(R.id.active_address)
    TextView mactiveAdd;
    @BindView(R.id.active_type)
    TextView mActiveType;
    @BindView(R.id.active_content)
    TextView mActiveContent;
    @BindView(R.id.nineGrid)
    NineGridView mGrid;
    @BindView(R.id.activeArea)
    TextView mActiveArea;
    @BindView(R.id.scoreLL)
    LinearLayout mScoreLL;
    @BindView(R.id.myScorell)
    LinearLayout mMyScoreLL;
    @BindView(R.id.rb)
    RatingBar mRb;
    @BindView(R.id.zjLL)
    LinearLayout mActiveResultLL;
    @BindView(R.id.active_zj)
    TextView mActiveZj;
    @BindView(R.id.img3)
    ImageView mPersonNumView;
    @BindView(R.id.active_name)
    TextView mActiveName;
    @BindView(R.id.scoreTextBg)
    TextView mScoreTextBg;
    @BindView(R.id.hdfm)
    ImageView hdfm;
    @BindView(R.id.suggest)
    TextView suggest;
    @BindView(R.id.point_desc)
    TextView point_desc;
    @BindView(R.id.apply)
    Button apply;
    @BindView(R.id.applypart)
    Button applypart;
    @BindView(R.id.delete)
    Button delete;
    @BindView(R.id.summery)
    TextView summery;

    /**
     * Activity id from the "vpid" extra; every request in this screen sends it as "vpid".
     */
    private String vpId;
    /**
     * Read from the "statue" extra. The value "已评分" controls score and result visibility, and "1"
     * triggers the extra result request in initData.
     */
    private String status;
    /**
     * Caller tag; "manager" shows the score row and sets the shownum flag passed to
     * PersonActivity. A missing extra leaves it null, but every comparison is written as
     * "manager".equals(from), so null is handled.
     */
    private String from = "";
    /**
     * Non-empty only when opened from a push message; setReadStatus skips the request when it is
     * empty.
     */
    private String pushId = "";

    private UserBean userBean;

    /**
     * Used only for the cover image hdfm: it is center-cropped, shows R.drawable.zmtp until
     * loaded, and Glide caches it on disk at every level.
     */
    private RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.zmtp).diskCacheStrategy(DiskCacheStrategy.ALL);
    /**
     * Null until the detail request's convert runs. Handlers that need it do nothing while it is
     * null, or refetch in the case of delete.
     */
    private ActiveDetailBean bean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_error_active_detial;
    }

    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        // Loaded on every launch; getData, apply, deleteActive and the participant-count click all
        // dereference it.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean.class);
        if (intent != null) {
            vpId = intent.getStringExtra("vpid");
            status = intent.getStringExtra("statue");
            from = intent.getStringExtra("from");
            // All four values come from the Intent, so leaving the screen and relaunching it with
            // new extras is the way to show a different activity.
            pushId = getIntent().getStringExtra("pushId");
        }
    }

    @Override
    protected void initView() {
        // This depends on initBundleData having already set status. Only the exact text "已评分"
        // reveals the result block, and the score row too when from is "manager". getData can
        // still reveal both later if the response has miens.
        if (!TextUtils.isEmpty(status) && status.equals("已评分")) {
            if ("manager".equals(from)) {
                mScoreLL.setVisibility(View.VISIBLE);
                mScoreTextBg.setVisibility(View.VISIBLE);
            }
            mActiveResultLL.setVisibility(View.VISIBLE);
        } else {
            mScoreLL.setVisibility(View.GONE);
            mScoreTextBg.setVisibility(View.GONE);
            mActiveResultLL.setVisibility(View.GONE);
        }

        // The read-status update is sent from initView, so it goes out as soon as the screen is
        // built, before any detail data arrives.
        setReadStatus();
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The score row and the participant icon both open PersonActivity, with type "scorePerson"
        // or "joinPerson". Both pass shownum as true only for the "manager" caller.
        mScoreLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    Intent intent = new Intent(mContext, PersonActivity.class);
                    intent.putExtra("type", "scorePerson");
                    intent.putExtra("vpid", bean.getVpid());
                    intent.putExtra("shownum", "manager".equals(from));
                    startActivity(intent);
                }
            }
        });
        mPersonNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    Intent intent = new Intent(mContext, PersonActivity.class);
                    intent.putExtra("type", "joinPerson");
                    intent.putExtra("vpid", bean.getVpid());
                    intent.putExtra("shownum", "manager".equals(from));
                    startActivity(intent);
                }
            }
        });
        // Same list as the icon, but here shownum is true when the logged-in user's id equals the
        // activity's vpcontacts field, not when from is "manager".
        mActiveNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    Intent intent = new Intent(mContext, PersonActivity.class);
                    intent.putExtra("type", "joinPerson");
                    intent.putExtra("vpid", bean.getVpid());
                    intent.putExtra("shownum", userBean.getUserid().equals(bean.getVpcontacts()));
                    startActivity(intent);
                }
            }
        });

        mTelephoneLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission, the request uses code 0. After it is granted,
                // onPermissionsGranted only logs, so the dialog opens on the next tap.
                boolean perFlag = EasyPermissions.hasPermissions(mContext, pers);
                LogUtils.e("mTelephoneLL perFlag : " + perFlag);
                if (!perFlag) {
                    EasyPermissions.requestPermissions(ErrorActiveDetialActivity.this, "需要获取您拨打电话权限", 0, pers);
                } else {
                    final MakeCallDialog dialog = new MakeCallDialog(mContext);
                    // The dialog gets the whole label text, including the "联系电话：" prefix that
                    // getData puts before the number.
                    dialog.setMsg(mPublicPhone.getText().toString());
                    dialog.show();
                }
            }
        });


        // An empty address, before data loads or when the server sends none, does nothing, so the
        // map screen always receives a non-blank address.
        mactiveAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = mactiveAdd.getText().toString().trim();
                if (!TextUtils.isEmpty(address)) {
                    Intent intent = new Intent(mContext, ShowAddressMapActivity.class);
                    intent.putExtra("add", address);
                    startActivity(intent);
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteActive reads bean.getVpobject(), so the confirm dialog is only offered
                // once details exist. Until then a tap just retries the detail load.
                if (bean == null) {
                    getData();
                } else {
                    final CommTipDialog dialog = new CommTipDialog(mContext, "是否要删除此活动？");
                    dialog.setCommTipListener(new CommTipDialog.CommTipListener() {
                        @Override
                        public void onConfim() {
                            dialog.dismiss();
                            deleteActive();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }


            }
        });

        // The reason typed in the popup goes straight to apply(). The button's enabled state comes
        // from getData's status handling and from apply's success branch.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorActiveApplyPopup eap = new ErrorActiveApplyPopup(mContext);
                eap.setConfimCallback(new ErrorActiveApplyPopup.ConfimCallback() {
                    @Override
                    public void callback(String result) {
                        apply(result);
                    }
                });
                eap.showAtLocation(((BaseActivity) mContext).getLayoutInflater().inflate(R.layout.activity_error_active_detial, null), Gravity.CENTER, 0, 0);

            }
        });


        // Returns early until details are loaded, because the end time comes from bean.getVpend().
        applypart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                // The current time and vpend are formatted to hour precision with the same
                // pattern, so both values are compared at hour granularity. getDateDis gives now
                // minus the end, so zero or more is treated as registration closed.
                String endtime = "" + new Date().getTime();
                endtime = DateUtils.transLongToStringDate(endtime, "yyyy-MM-dd HH");
                long time1 = DateUtils.getDateDis(DateUtils.transLongToStringDate(bean.getVpend() + "", "yyyy-MM-dd HH"), endtime, "yyyy-MM-dd HH");
                // Example: an end of 14:30 and a current time of 14:05 on the same day both become
                // the same "yyyy-MM-dd HH" string, so the difference is zero and the closed toast
                // still shows within the end hour.
                if (time1 >= 0) {
                    showToast("活动报名时间已经截止");
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions maps the result back onto this activity's onPermissionsGranted and
        // onPermissionsDenied callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        super.onPermissionsGranted(requestCode, list);
        LogUtils.e("权限申请成功 list : " + list.toString());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        super.onPermissionsDenied(requestCode, list);
        LogUtils.e("权限申请失败 list : " + list.toString());
        // The settings dialog appears only when Android will no longer prompt. A plain denial only
        // logs, and the next tap on the phone row asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("需要您授权播打电话，是否去设置中开启?")
                    .setTitle("提示")
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .build()
                    .show();
        }
    }

    @Override
    protected void initData() {
        // The two requests go out back to back. Both write mActiveZj and the image grid, so
        // whichever onSuccess runs later decides what those views show.
        getData();
        if (!TextUtils.isEmpty(status) && "1".equals(status)) {
            getActiveReulstById(vpId);
        }
    }


    public void getData() {
        // TreeMap keeps the parameters sorted by key, here "vid" after "vpid".
        final TreeMap<String, Object> request = new TreeMap<>();
        request.put("vpid", vpId);
        // A null vid is replaced by getNotNullString before sending.
        request.put("vid", StringUtils.getNotNullString(userBean.getVid()));
        LogUtils.e("params : " + request.toString());

        RHttp http = new RHttp.Builder()
                .post()
                .baseUrl("https://portal.example/volunteer/")
                .apiUrl("api/activity/getActivityById")
                .addParameter(request)
                .lifecycle(this)
                .build();
        http.request(new RHttpCallback<ActiveDetailBean>() {

            @Override
            public ActiveDetailBean convert(JsonElement data, int code, String desc) {
                // Besides returning the parsed value, convert stores it in the bean field. That
                // side effect is what lets the click handlers and deleteActive use the loaded
                // details.
                bean = new Gson().fromJson(data, ActiveDetailBean.class);
                LogUtils.e("convert : " + bean.toString());
                return bean;
            }

            @Override
            public void onSuccess(ActiveDetailBean value) {
                LogUtils.e("onSuccess");
                if (value != null) {
                    // handlerContent can hold several comma-separated entries, and only the first
                    // is shown. For example "退回,其他" shows "退回"; a null or empty value shows "暂无".
                    String hc = value.getHandlerContent();
                    String suggeststr = "暂无";
                    if (!TextUtils.isEmpty(hc)) {
                        String array[] = hc.split(",");
                        suggeststr = array[0];
                    }
                    suggest.setText("复核处理意见：" + suggeststr);
                    // Button states by status: empty hides the opinion and enables the button; "0"
                    // disables it as "复核中"; "1" disables it as "复核通过"; "2" enables it as "申请复核".
                    // Any other non-empty value shows the opinion and leaves the button's text and
                    // state as they were.
                    if (TextUtils.isEmpty(value.getStatus())) {
                        suggest.setVisibility(View.GONE);
                        apply.setEnabled(true);
                    } else {
                        suggest.setVisibility(View.VISIBLE);
                    }
                    if ("0".equals(value.getStatus())) {//申诉中
                        apply.setText("复核中");
                        apply.setEnabled(false);
                    } else if ("1".equals(value.getStatus())) {
                        apply.setText("复核通过");
                        apply.setEnabled(false);
                    } else if ("2".equals(value.getStatus())) {//申述
                        apply.setText("申请复核");
                        apply.setEnabled(true);
                    }


                    mActiveZj.setText(value.getSayinfo());
                    mActiveName.setText(value.getVpname());
                    mActiveType.setText(value.getVpclass());
                    mActiveContent.setText(value.getVpresume());
                    mactiveAdd.setText(value.getVpaddress());
                    mActiveArea.setText("招募范围：" + value.getOrgname());
                    mActiveNumber.setText(value.getVpositionnum() + "/" + value.getVpnumber());
                    // Both ends are formatted to the hour and joined with "---", so minutes never
                    // appear in the time range.
                    mAcitveStartTime.setText(DateUtils.transLongToStringDate(value.getVpbegin(), "yyyy年MM月dd日HH点") + "---" + DateUtils.transLongToStringDate(value.getVpend(), "yyyy年MM月dd日HH点"));
                    // When vpcondition is null, empty or the literal text "null", the creator's
                    // real name is shown as the contact instead.
                    mPublicName.setText("联系人：" + (value.getVpcondition() == null || "".equals(value.getVpcondition()) || "null".equals(value.getVpcondition()) ? value.getUserrealname() : value.getVpcondition()));
                    mPublicPhone.setText("联系电话：" + value.getVpcmobile());

                    // A null, empty, "-1" or "0" score counts as no score. A real score is drawn
                    // on the rating bar only when the launch status was "已评分"; otherwise the text
                    // reads as unscored.
                    if (value.getScore() == null || "".equals(value.getScore()) || "-1".equals(value.getScore()) || "".equals(value.getScore()) || "0".equals(value.getScore())) {
                        mRb.setVisibility(View.GONE);
                        point_desc.setText("本次活动我的得分:暂无得分");
                    } else {

                        if (!TextUtils.isEmpty(status) && status.equals("已评分")) {
                            mRb.setVisibility(View.VISIBLE);
                            // The score string is parsed directly as the star value, for example
                            // "4.5" gives four and a half stars.
                            mRb.setRating(Float.parseFloat(value.getScore()));
                        } else {
                            mRb.setVisibility(View.GONE);
                            point_desc.setText("本次活动我的得分:暂无得分");
                        }

                    }
                    // bean and value refer to the same object here, because convert assigned the
                    // field just before.
                    List<ImageInfo> imageInfoList = getItemImageList(bean);
                    if (imageInfoList != null && imageInfoList.size() > 0) {
                        mGrid.setVisibility(View.VISIBLE);
                        mGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfoList));
                    } else {
                        mGrid.setVisibility(View.GONE);
                    }


                    if (value.getFiles() != null && value.getFiles().size() > 0) {
                        hdfm.setVisibility(View.VISIBLE);
                        // Only the first file becomes the cover, with its path appended to the
                        // portal host.
                        String fmurl = "https://portal.example/" + value.getFiles().get(0).getFpath();
                        GlideLoadUtils.getInstance().load(mContext, fmurl, options, hdfm);
                    } else {
                        hdfm.setVisibility(View.GONE);
                    }

                    // When result photos (miens) exist, the result and score sections are forced
                    // visible for every caller. This overrides initView's hiding, even when from
                    // is not "manager".
                    if (value.getMiens() != null && value.getMiens().size() > 0) {
                        mActiveResultLL.setVisibility(View.VISIBLE);
                        mScoreLL.setVisibility(View.VISIBLE);
                        mScoreTextBg.setVisibility(View.VISIBLE);
                    }

                } else {
                    hdfm.setVisibility(View.GONE);
                    suggest.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String desc) {
                showToast(desc);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Only the first mien's files are read, and only those with ftype "1" become grid entries.
     * Each entry's thumbnail comes from extend2 and its full image from fpath. The list is empty,
     * never null, when nothing matches.
     */
    private List<ImageInfo> getItemImageList(ActiveDetailBean bean) {
        List<ImageInfo> imageList = new ArrayList<>();//传递动态的图片数据
        if (bean.getMiens() != null && bean.getMiens().size() > 0 && bean.getMiens().get(0).getFiles() != null) {
            for (FileBean fb : bean.getMiens().get(0).getFiles()) {
                if ("1".equals(fb.getFtype())) {
                    ImageInfo info = new ImageInfo();
                    String thumbnailUrl = "https://portal.example/" + fb.getExtend2();
                    String url = "https://portal.example/" + fb.getFpath();
                    info.setThumbnailUrl(thumbnailUrl);
                    info.setBigImageUrl(url);
                    imageList.add(info);
                }
            }
        }
        return imageList;
    }

    /**
     * The request is keyed by the vpId field. Errors are silently ignored, so a failure leaves
     * whatever the detail request showed.
     */
    public void getActiveReulstById(String activeId) {
        final TreeMap<String, Object> request = new TreeMap<>();
        request.put("vpid", vpId);
        LogUtils.e("params : " + request.toString());

        RHttp http = new RHttp.Builder()
                .post()
                .baseUrl("https://portal.example/volunteer/")
                .apiUrl("api/mien/getMienByVpid")
                .addParameter(request)
                .lifecycle(this)
                .build();
        http.request(new RHttpCallback<ActiveResultBean>() {

            @Override
            public ActiveResultBean convert(JsonElement data, int code, String desc) {
                // This local bean shadows the field, so this response never replaces the activity
                // details stored in the class.
                ActiveResultBean bean = new Gson().fromJson(data, ActiveResultBean.class);
                LogUtils.e("convert : " + bean.toString());
                return bean;
            }

            @Override
            public void onSuccess(ActiveResultBean value) {
                LogUtils.e("onSuccess");
                if (value != null) {

                    // This overwrites the summary text that getData set from the detail response.
                    mActiveZj.setText(value.getSayinfo());

                    List<ImageInfo> imageInfoList = getItemImageList(value);
                    if (imageInfoList != null && imageInfoList.size() > 0) {
                        mGrid.setVisibility(View.VISIBLE);
                        mGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfoList));
                    } else {
                        mGrid.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(int code, String desc) {


            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Same filtering as the detail overload, ftype "1" with extend2 as thumbnail and fpath as full
     * image, but it reads the result's own file list and accepts a null bean.
     */
    private List<ImageInfo> getItemImageList(ActiveResultBean bean) {
        List<ImageInfo> imageList = new ArrayList<>();//传递动态的图片数据
        if (bean != null && bean.getFiles() != null && bean.getFiles().size() > 0) {
            for (FileBean fb : bean.getFiles()) {
                if ("1".equals(fb.getFtype())) {
                    ImageInfo info = new ImageInfo();
                    String thumbnailUrl = "https://portal.example/" + fb.getExtend2();
                    String url = "https://portal.example/" + fb.getFpath();
                    info.setThumbnailUrl(thumbnailUrl);
                    info.setBigImageUrl(url);
                    imageList.add(info);
                }
            }
        }
        return imageList;
    }


    /**
     * Does nothing without a pushId. Failures are dropped, and only a successful update notifies
     * the NAME_NRWP listener with the pushId, so the caller's unread state changes only after the
     * server accepts it.
     */
    private void setReadStatus() {
        if (!TextUtils.isEmpty(pushId)) {
            final TreeMap<String, Object> request = new TreeMap<>();
            request.put("pushId", pushId);
            LogUtils.e("params : " + request.toString());

            RHttp http = new RHttp.Builder()
                    .post()
                    .baseUrl("https://portal.example/volunteer/")
                    .apiUrl("api/pushinfo/updateById")
                    .addParameter(request)
                    .lifecycle(this)
                    .build();
            http.request(new RHttpCallback<String>() {

                @Override
                public String convert(JsonElement data, int code, String desc) {
                    LogUtils.e("getPersonal : " + data.toString());
                    // Returns the raw JSON text; onSuccess ignores it and uses the pushId field
                    // instead.
                    return data.toString();
                }

                @Override
                public void onSuccess(String value) {
                    FunctionsManger.getInstance().invokeFunction(NAME_NRWP, pushId);
                }

                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Precondition: bean must be non-null for vpobject. The delete button's handler guarantees
     * this by fetching first when it is null.
     */
    private void deleteActive() {
        TreeMap<String, Object> request = new TreeMap<>();
        request.put("vpid", vpId);
        // The mobile number is sent as "username", together with the role id, in the delete
        // request.
        request.put("username", userBean.getVmobile());
        request.put("roleid", userBean.getRoleId());
        request.put("vpobject", bean.getVpobject());
        LogUtils.e("params : " + request.toString());

        RHttp http = new RHttp.Builder()
                .post()
                .baseUrl("https://portal.example/volunteer/")
                .apiUrl("api/activity/deleteActivity")
                .addParameter(request)
                .lifecycle(this)
                .build();
        // RDialogHttpCallback is built with the context, unlike the read-only requests, which use
        // RHttpCallback.
        http.request(new RDialogHttpCallback<String>(mContext) {

            @Override
            public String convert(JsonElement data, int code, String desc) {
                LogUtils.e("getPersonal : " + data.toString());
                // Returns the server's desc message instead of the data payload; onSuccess
                // compares that text.
                return desc;
            }

            @Override
            public void onSuccess(String value) {
                showToast(value);
                // Success means the exact message "删除成功". Any other text is only shown as a toast
                // and the screen stays open.
                if ("删除成功".equals(value)) {
                    finish();
                }
            }

            @Override
            public void onError(int code, String desc) {
                showToast(desc);

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * reason is the popup's text, sent as "appealReason" with the user's real name and id.
     */
    private void apply(String reason) {
        TreeMap<String, Object> request = new TreeMap<>();
        request.put("vpid", vpId);
        request.put("vname", userBean.getUserrealname());
        request.put("userid", userBean.getUserid());
        request.put("appealReason", reason);
        LogUtils.e("params : " + request.toString());

        RHttp http = new RHttp.Builder()
                .post()
                .baseUrl("https://portal.example/volunteer/")
                .apiUrl("api/activity/appealActivity")
                .addParameter(request)
                .lifecycle(this)
                .build();
        http.request(new RDialogHttpCallback<String>(mContext) {

            @Override
            public String convert(JsonElement data, int code, String desc) {
                LogUtils.e("getPersonal : " + data.toString());
                return desc;
            }

            @Override
            public void onSuccess(String value) {
                showToast(value);
                // Only the exact text "申诉成功!" counts as accepted. The button is then switched to
                // the status "0" look locally without reloading details, and the opinion line is
                // shown even if it still holds its previous text.
                if ("申诉成功!".equals(value)) {
                    suggest.setVisibility(View.VISIBLE);
                    apply.setEnabled(false);
                    apply.setText("复核中");
                }
            }

            @Override
            public void onError(int code, String desc) {
                // Failures only show the message, and the button stays enabled so the user can
                // submit again.
                showToast(desc);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
