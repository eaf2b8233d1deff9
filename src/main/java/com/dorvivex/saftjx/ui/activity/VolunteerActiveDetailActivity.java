/*
 * Shows the details of one volunteer activity, chosen by the "vpid" extra, and lets the user open
 * related screens, call the contact, view the address on a map, or delete the activity.
 * initBundleData reads the intent extras and the stored user. initView shows or hides the score,
 * result and delete controls based on the status and "from" extras, and marks a linked push
 * message as read. initData posts the detail request and, for one status value, a results request.
 * The detail response is stored in the field bean, which the score, join-list, edit and delete
 * handlers read, so those handlers depend on that response having arrived.
 */
package com.dorvivex.saftjx.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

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

/**
 * 描述：活动详情页面
 */
public class VolunteerActiveDetailActivity extends BaseActivity {
    /**
     * The single CALL_PHONE permission that the phone-row handler checks on each tap and requests
     * with request code 0 when it is missing.
     */
    public final static String[] pers  = {
            Manifest.permission.CALL_PHONE
    };

    ImageView mPersonNumView;
    TextView mActiveArea;
    TextView mActiveName;
    TextView mActiveType;
    TextView mActiveZj;
    TextView mActiveNumber;
    TextView mAcitveStartTime;
    TextView mActiveContent;
    TextView mactiveAdd;
    RatingBar mRb;
    TextView point_desc;
    NineGridView mGrid;
    Button delete, edit, applypart;
    ImageView hdfm, back;
    TextView summery;
    TextView mPublicName,mPublicPhone;
    LinearLayout mTelephoneLL,mScoreLL,mMyScoreLL,mActiveResultLL;
    TextView mScoreTextBg;

    /**
     * The logged-in user, read from shared preferences under "user_key". It supplies vid for the
     * detail request, userid for the join-list check, and the mobile number and role id for the
     * delete request.
     */
    private UserBean userBean;
    /**
     * Holds the parsed detail response and stays null until the detail request's convert step
     * runs. The click handlers check it before they use it.
     */
    private ActiveDetailBean bean;

    /**
     * vpId identifies the activity in every request. status comes from the extra named "statue"
     * and decides whether the score and result sections show and whether results are fetched.
     */
    private String vpId,status;
    /**
     * Only the value "manager" unlocks delete, edit and the shownum flag. getStringExtra can
     * overwrite the default with null, so every check uses the null-safe form
     * "manager".equals(from).
     */
    private String from = "";
    /**
     * A non-empty pushId makes setReadStatus post a mark-read request. An empty value skips that
     * request.
     */
    private String pushId = "";
    private RequestOptions options;
    /**
     * Key passed to FunctionsManger when the mark-read request succeeds, with pushId as the
     * argument.
     */
    public  final static String NAME_NRWP = VolunteerActiveDetailActivity.class.getSimpleName()+"_nrwp";

    {
        // Glide options for the cover image hdfm: centre crop, a placeholder while loading, and
        // disk caching of all variants.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.zmtp)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean.class);
        if (intent != null) {
            vpId = intent.getStringExtra("vpid");
            status = intent.getStringExtra("statue");
            from = intent.getStringExtra("from");
            // Reads the same intent again through getIntent(), so this gives the same result as
            // using the local variable.
            pushId = getIntent().getStringExtra("pushId");
        }
    }


    @Override
    protected void initView() {
        // For the scored status "已评分", a manager sees the score-list entry and its background. Any
        // other caller has delete hidden. Both see the result section.
        if(!TextUtils.isEmpty(status)&&  status.equals("已评分")){
            if("manager".equals(from)) {
                mScoreLL.setVisibility(View.VISIBLE);
                mScoreTextBg.setVisibility(View.VISIBLE);
            }else{
                delete.setVisibility(View.GONE);
            }
            mActiveResultLL.setVisibility(View.VISIBLE);

        }else{
            // For any other status, including null, all three score and result views start hidden.
            // onSuccess can still show them later if the activity has results.
            mScoreLL.setVisibility(View.GONE);
            mScoreTextBg.setVisibility(View.GONE);
            mActiveResultLL.setVisibility(View.GONE);
        }

        // Runs whatever the status is, so only a manager ever keeps the delete button.
        if(!"manager".equals(from))
            delete.setVisibility(View.GONE);

        setReadStatus();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.active_detail_layout;
    }


    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the list of people who gave scores. Nothing happens until the detail has loaded,
        // and shownum is true only for a manager.
        mScoreLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(bean!=null){
                   Intent intent = new Intent(VolunteerActiveDetailActivity.this , PersonActivity.class);
                   intent.putExtra("type" , "scorePerson");
                   intent.putExtra("vpid" , bean.getVpid());
                   intent.putExtra("shownum" , "manager".equals(from) ? true : false);
                   startActivity(intent);
               }
            }
        });

        // Opens the list of people who joined. It uses the same null guard and manager-only
        // shownum as the score entry.
        mPersonNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean!=null){
                    Intent intent = new Intent(VolunteerActiveDetailActivity.this , PersonActivity.class);
                    intent.putExtra("type" , "joinPerson");
                    intent.putExtra("vpid" , bean.getVpid());
                    intent.putExtra("shownum" , "manager".equals(from) ? true : false);
                    startActivity(intent);
                }
            }
        });

        mActiveNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean!=null){
                    Intent intent = new Intent(VolunteerActiveDetailActivity.this , PersonActivity.class);
                    intent.putExtra("type" , "joinPerson");
                    intent.putExtra("vpid" , bean.getVpid());
                    // Unlike the avatar handler, shownum here is true when the current user's id
                    // equals the activity's vpcontacts value.
                    intent.putExtra("shownum" , userBean.getUserid().equals(bean.getVpcontacts()) );
                    startActivity(intent);
                }
            }
        });


        //点击打开电话拨打页
        mTelephoneLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission is checked on every tap. When it is missing, the system request
                // is shown with the rationale and no dialog opens. Because onPermissionsGranted
                // only logs, the call dialog opens on the next tap after the permission is
                // granted.
                boolean perFlag = EasyPermissions.hasPermissions(mContext, pers);
                LogUtils.e("mTelephoneLL perFlag : " + perFlag);
                if (!perFlag) {
                    EasyPermissions.requestPermissions(VolunteerActiveDetailActivity.this, "需要获取您拨打电话权限", 0, pers);
                } else {
                    MakeCallDialog callDialog = new MakeCallDialog(mContext);
                    callDialog.setMsg(mPublicPhone.getText().toString());
                    callDialog.show();
                }
            }
        });


        mactiveAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address text is trimmed first, so an address made only of spaces opens no
                // map.
                String addr = mactiveAdd.getText().toString().trim();
                if(!TextUtils.isEmpty(addr)){
                    Intent intent = new Intent(mContext , ShowAddressMapActivity.class);
                    intent.putExtra("add" , addr);
                    startActivity(intent);
                }

            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the detail has not loaded yet, the tap starts a reload instead of showing the
                // confirm dialog. The user has to tap again after the data arrives.
                if(bean==null){
                    getData();
                }else{
                    CommTipDialog dialog = new CommTipDialog(mContext, "是否要删除此活动？");
                    dialog.setCommTipListener(new CommTipDialog.CommTipListener() {
                        @Override
                        public void onConfim() {
                            // The dialog is dismissed before the request starts, and deleteActive
                            // runs only from this branch, where bean is known to be non-null.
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


        //编辑页面
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the loaded detail to the edit screen. onSuccess shows this button only to
                // a manager and only before the end hour.
                Intent intent = new Intent(mContext, EditActiveActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });

        //报名
        applypart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both times use "yyyy-MM-dd HH", so the comparison has hour precision; getDateDis
                // gives now minus the end, so zero or a positive value counts as closed.
                if(bean==null){
                    // Reloads and returns, so the deadline check runs on a later tap once bean is
                    // set.
                    getData();
                    return;
                }
                String nowDay = DateUtils.transLongToStringDate(new Date().getTime() + "", "yyyy-MM-dd HH");
                long dayDis = DateUtils.getDateDis(DateUtils.transLongToStringDate(bean.getVpend()+"", "yyyy-MM-dd HH"), nowDay, "yyyy-MM-dd HH");
                if(dayDis >= 0){
                    showToast("活动报名时间已经截止");
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        LogUtils.e("权限申请成功 list : " + perms.toString());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        LogUtils.e("权限申请失败 list : " + perms.toString());
        // The settings dialog appears only when the user chose never to be asked again. Any other
        // denial is just logged, and the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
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
        // The detail is always fetched. Results are fetched only when status equals "1". Both
        // responses write to the summary view and the image grid, so whichever arrives last sets
        // them.
        getData();
        if(!TextUtils.isEmpty(status)&&"1".equals(status))
        getActiveReulstById(vpId);
    }

    /**
     * 查看活动详细信息
     */
    public void getData() {
        // A TreeMap keeps the parameters sorted by key. A null vid is turned into a non-null
        // string before it is sent.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("vpid", vpId);
        params.put("vid", StringUtils.getNotNullString(userBean.getVid()));
        LogUtils.e("params : " + params.toString());
        RHttp.Builder build = new RHttp.Builder()
                .post()
                .baseUrl("https://volunteer-portal.example/volunteer/")
                .apiUrl("api/activity/getActivityById")
                .addParameter(params)
                .lifecycle(this);
        build.build().request(new RHttpCallback<ActiveDetailBean>() {
            @Override
            public ActiveDetailBean convert(JsonElement data, int errorcode, String msg) {
                // Assigns the field bean as a side effect. The onSuccess parameter of the same
                // name shadows the field, but both refer to this object.
                bean = new Gson().fromJson(data, ActiveDetailBean.class);
                LogUtils.e("convert : " + bean.toString());
                return bean;
            }

            @Override
            public void onSuccess(ActiveDetailBean bean) {
                LogUtils.e("onSuccess");
                if(bean!=null){
                    mActiveZj.setText(bean.getSayinfo());
                    mActiveName.setText(bean.getVpname());
                    mActiveType.setText(bean.getVpclass());
                    mActiveContent.setText(bean.getVpresume());
                    mactiveAdd.setText(bean.getVpaddress());
                    mActiveArea.setText("招募范围：" + bean.getOrgname());
                    // Shows joined over total, so vpositionnum 12 and vpnumber 30 display as
                    // "12/30".
                    mActiveNumber.setText(bean.getVpositionnum() + "/" + bean.getVpnumber());
                    String dateString = DateUtils.transLongToStringDate(bean.getVpbegin(), "yyyy年MM月dd日HH点");
                    String dateString1 = DateUtils.transLongToStringDate(bean.getVpend(), "yyyy年MM月dd日HH点");
                    mAcitveStartTime.setText(dateString + "---" + dateString1);
                    // The contact name is vpcondition unless it is null, empty or the literal text
                    // "null". In those cases userrealname is used.
                    mPublicName.setText("联系人："+((bean.getVpcondition()!=null && !"".equals(bean.getVpcondition()) && !"null".equals(bean.getVpcondition())) ? bean.getVpcondition() :bean.getUserrealname()));
                    mPublicPhone.setText("联系电话：" + bean.getVpcmobile());
                    // Stars show only when the score is not null, empty, "-1" or "0", and the
                    // status is "已评分". A score of "4.5" then gives 4.5 stars. Every other case
                    // hides the bar and shows the no-score text.
                    if(bean.getScore()!=null && !"".equals(bean.getScore()) && !"-1".equals(bean.getScore())&&!"".equals(bean.getScore())&&!"0".equals(bean.getScore())){
                        if(!TextUtils.isEmpty(status)&&  status.equals("已评分")) {
                            mRb.setVisibility(View.VISIBLE);
                            mRb.setRating(Float.parseFloat(bean.getScore()));
                        }else{
                            mRb.setVisibility(View.GONE);
                            point_desc.setText("本次活动我的得分:暂无得分");
                        }
                    }else{
                        mRb.setVisibility(View.GONE);
                        point_desc.setText("本次活动我的得分:暂无得分");
                    }

                    // Builds the image grid from the first result entry of the detail. The grid is
                    // hidden when that entry yields no type "1" images.
                    List<ImageInfo> imageInfo =  getItemImageList(bean);
                    if(imageInfo!=null && imageInfo.size()>0) {
                        mGrid.setVisibility(View.VISIBLE);
                        mGrid.setAdapter(new NineGridViewClickAdapter(mContext,imageInfo));
                    }else{
                        mGrid.setVisibility(View.GONE);
                    }

                    if (bean.getFiles()!=null && bean.getFiles().size() > 0) {
                        hdfm.setVisibility(View.VISIBLE);
                        // Only the first file is used as the cover. Its path is appended to the
                        // site root.
                        String url = "https://volunteer-portal.example/" + bean.getFiles().get(0).getFpath();
                        GlideLoadUtils.getInstance().load(mContext, url, options, hdfm);
                    } else {
                        hdfm.setVisibility(View.GONE);
                    }


                   // The end time and the current time are both cut to the hour, as in the sign-up
                   // handler. A negative difference means the end hour is still ahead, so a
                   // manager can edit. For example, ending at hour 18 when it is now hour 16 keeps
                   // edit visible.
                   if(!TextUtils.isEmpty(from)&& "manager".equals(from)){
                       String nowDay = DateUtils.transLongToStringDate(new Date().getTime() + "", "yyyy-MM-dd HH");
                       long dayDis = DateUtils.getDateDis(DateUtils.transLongToStringDate(bean.getVpend()+"", "yyyy-MM-dd HH"), nowDay, "yyyy-MM-dd HH");
                       if(dayDis < 0){
                           edit.setVisibility(View.VISIBLE);
                       }else{
                           edit.setVisibility(View.GONE);
                       }
                   }else{
                       edit.setVisibility(View.GONE);
                   }

                   // If any results exist, the result and score sections are forced visible, even
                   // when initView hid them for a non-scored status.
                   if(bean.getMiens()!=null && bean.getMiens().size()>0) {
                       mActiveResultLL.setVisibility(View.VISIBLE);
                       mScoreLL.setVisibility(View.VISIBLE);
                       mScoreTextBg.setVisibility(View.VISIBLE);
                   }
                }else{
                    // A null detail hides only the cover. Every other view keeps its previous
                    // content.
                    hdfm.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Shows the server's error message. bean stays unchanged, so a later tap on delete
                // or sign-up retries the fetch.
                showToast(msg);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Collects only files whose ftype is "1" from the first result entry. The thumbnail comes from
     * extend2 and the full image from fpath, both appended to the site root. If there are no
     * results or no files, the list is empty.
     */
    private List<ImageInfo> getItemImageList(ActiveDetailBean bean) {
        List<ImageInfo> infos = new ArrayList<>();
        if(bean.getMiens()!=null && bean.getMiens().size()>0 && bean.getMiens().get(0).getFiles()!=null){
            for (FileBean fileBean : bean.getMiens().get(0).getFiles()) {
                if("1".equals(fileBean.getFtype())) {
                    ImageInfo imageInfo = new ImageInfo();
                    //thumbnailUrl是指定原始图片对应的缩略图
                    String thumbnailUrl = "https://volunteer-portal.example/" + fileBean.getExtend2();
                    //bigImageUrl是原始图片
                    String bigImageUrl = "https://volunteer-portal.example/" + fileBean.getFpath();
                    imageInfo.setThumbnailUrl(thumbnailUrl);
                    imageInfo.setBigImageUrl(bigImageUrl);
                    infos.add(imageInfo);
                }
            }
        }
        return infos;
    }


    /**
     * 查看活动成果
     */
    public void getActiveReulstById(String activeId) {
        TreeMap<String, String> params = new TreeMap<>();
        // Sends the field vpId as vpid to the results endpoint.
        params.put("vpid", vpId);
        LogUtils.e("params : " + params.toString());
        RHttp.Builder build = new RHttp.Builder()
                .post()
                .baseUrl("https://volunteer-portal.example/volunteer/")
                .apiUrl("api/mien/getMienByVpid")
                .addParameter(params)
                .lifecycle(this);
        build.build().request(new RHttpCallback<ActiveResultBean>() {
            @Override
            public ActiveResultBean convert(JsonElement data, int errorcode, String msg) {
                ActiveResultBean resultBean = new Gson().fromJson(data, ActiveResultBean.class);
                LogUtils.e("convert : " + resultBean.toString());
                return resultBean;
            }

            @Override
            public void onSuccess(ActiveResultBean bean) {
                LogUtils.e("onSuccess");
                if (bean != null) {
                    // Overwrites the summary and grid that the detail request may already have
                    // filled.
                    mActiveZj.setText(bean.getSayinfo());
                    List<ImageInfo> imageInfo = getItemImageList(bean);
                    if (imageInfo != null && imageInfo.size() > 0) {
                        mGrid.setVisibility(View.VISIBLE);
                        mGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                    } else {
                        mGrid.setVisibility(View.GONE);
                    }
                }
            }

            // Failures are ignored, so the detail request's summary and images stay on screen.
            @Override
            public void onError(int errorCode, String msg) {
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Does the same collection for a results response, where the files sit directly on the bean. A
     * null bean or missing files give an empty list.
     */
    private List<ImageInfo> getItemImageList(ActiveResultBean bean) {
        List<ImageInfo> infos = new ArrayList<>();
        if(bean!=null&& bean.getFiles()!=null && bean.getFiles().size()>0){
            for (FileBean fileBean : bean.getFiles()) {
                if("1".equals(fileBean.getFtype())) {
                    ImageInfo imageInfo = new ImageInfo();
                    //thumbnailUrl是指定原始图片对应的缩略图
                    String thumbnailUrl = "https://volunteer-portal.example/" + fileBean.getExtend2();
                    //bigImageUrl是原始图片
                    String bigImageUrl = "https://volunteer-portal.example/" + fileBean.getFpath();
                    imageInfo.setThumbnailUrl(thumbnailUrl);
                    imageInfo.setBigImageUrl(bigImageUrl);
                    infos.add(imageInfo);
                }
            }
        }
        return infos;
    }

    /**
     * Marks the push message as read. On success, it reports pushId under NAME_NRWP so that
     * registered listeners can react.
     */
    private void setReadStatus(){
        if(TextUtils.isEmpty(pushId))
            return;
        TreeMap<String , String> params = new TreeMap<>();
        params.put("pushId" , pushId);
        LogUtils.e("params : "+params.toString());
        RHttp.Builder build = new RHttp.Builder()
                .post()
                .baseUrl("https://volunteer-portal.example/volunteer/")
                .apiUrl("api/pushinfo/updateById")
                .addParameter(params)
                .lifecycle(this);
        build.build().request(new RHttpCallback<String>() {
            @Override
            public String convert(JsonElement data, int errorcode, String msg) {
                LogUtils.e("getPersonal : " + data.toString());
                // Returns the raw JSON text, which onSuccess does not use beyond triggering the
                // notification.
                return data.toString();
            }

            @Override
            public void onSuccess(String bean) {
                FunctionsManger.getInstance().invokeFunction(NAME_NRWP,pushId);
            }

            @Override
            public void onError(int errorCode, String msg) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void deleteActive(){
        TreeMap<String , String> params = new TreeMap<>();
        params.put("vpid" , vpId);
        params.put("username" , userBean.getVmobile());
        params.put("roleid" , userBean.getRoleId());
        // bean.getVpobject() needs a loaded detail. The delete handler guarantees this by reaching
        // this method only when bean is non-null.
        params.put("vpobject" , bean.getVpobject());
        LogUtils.e("params : "+params.toString());
        RHttp.Builder build = new RHttp.Builder()
                .post()
                .baseUrl("https://volunteer-portal.example/volunteer/")
                .apiUrl("api/activity/deleteActivity")
                .addParameter(params)
                .lifecycle(this);
        build.build().request(new RDialogHttpCallback<String>(mContext) {
            @Override
            public String convert(JsonElement data, int errorcode, String msg) {
                LogUtils.e("getPersonal : " + data.toString());
                // Returns the server message rather than the data, because success is judged by
                // that text.
                return msg;
            }

            @Override
            public void onSuccess(String bean) {
                showToast(bean);
                // Only the exact message "删除成功" closes the page. Any other message is shown as a
                // toast and the page stays open.
                if("删除成功".equals(bean)){
                    finish();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Shows the failure message and keeps the page open, so the user can try deleting
                // again.
                showToast(msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

}
