/*
 * Lets a user attach on-site photos to a volunteer activity, shows the photos already stored on
 * the server for it, and uploads the new ones. initBundleData turns the extras into fields and
 * fills loadPicList from the "pics" JSON. initView then reads that list and titlestr, so it relies
 * on initBundleData having run first. It binds two three-column grids: picList holds newly picked
 * local media, and loadPicList holds server pictures that can be deleted through deletePic.
 * Submitting with gid "0" first runs publishMien to create a record and keep its id in gid; either
 * way doReport then uploads every picList file to that record.
 */
package com.dorvivex.saftjx.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.dorvivex.saftjx.R;
import com.dorvivex.saftjx.base.BaseActivity;
import com.dorvivex.saftjx.base.BaseBean;
import com.dorvivex.saftjx.bean.FileBean;
import com.dorvivex.saftjx.bean.MiensBean;
import com.dorvivex.saftjx.bean.UserBean;
import com.dorvivex.saftjx.http.okgo.callback.DialogCallback;
import com.dorvivex.saftjx.httpcore.RHttp;
import com.dorvivex.saftjx.httpcustom.callback.RDialogHttpCallback;
import com.dorvivex.saftjx.utils.GlideLoadUtils;
import com.dorvivex.saftjx.utils.LogUtils;
import com.dorvivex.saftjx.utils.SharedPreferencesUtil;
import com.dorvivex.saftjx.utils.StringUtils;
import com.dorvivex.saftjx.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PublishVolunteerPicsActivity extends BaseActivity {

    /**
     * Checked in initData and again when the app settings screen returns under
     * AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE.
     */
    public static final String[] pers = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
    };

    ImageView back;
    TextView title;
    RecyclerView recycler;
    RecyclerView load_recycler;
    ImageView add_pic;
    TextView sumbmit;
    TextView active_name;
    TextView load_pic_desc;

    /**
     * Each entry becomes one action-sheet item in initActionSheetDialog, so the sheet offers a
     * single choice here.
     */
    private String[] fileFrom = {"拍照"};
    private CommonAdapter<LocalMedia> picAdapter;
    /**
     * Both the picture grid and the upload read this list; onActivityResult replaces its contents
     * instead of appending to them.
     */
    private List<LocalMedia> picList = new ArrayList<>();

    /**
     * Passed as the selection cap to both the gallery picker and the camera picker.
     */
    private int maxSelectNum = 6;
    private int themeId = R.style.picture_default_style;

    /**
     * Request codes given to PictureSelector.forResult and matched again in onActivityResult.
     */
    final int Camea_OK = 1;
    final int Pic_OK = 2;
    private String vpid;
    private String titlestr;
    /**
     * "0" means no record exists yet; publishMien overwrites it with the id the server returns.
     */
    private String gid;
    private CommonAdapter<LocalMedia> loadPicAdapter;
    /**
     * Server-side pictures: path holds the full address, and cutPath holds the server file id used
     * by deletePic.
     */
    private List<LocalMedia> loadPicList = new ArrayList<>();
    /**
     * Used only for server pictures; local thumbnails in picAdapter are loaded with null options.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_publish_volunteer_pics;
    }

    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            vpid = intent.getStringExtra("vpid");
            titlestr = intent.getStringExtra("title");
            gid = intent.getStringExtra("gid");
            String pics = intent.getStringExtra("pics");
            if (!TextUtils.isEmpty(pics)) {
                // The extra is a JSON array, but only the first element's files are shown; with
                // two elements, the second element's files are ignored.
                List<MiensBean> list = new Gson().fromJson(pics, new TypeToken<List<MiensBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    MiensBean miensBean = list.get(0);
                    List<FileBean> files = miensBean.getFiles();
                    for (FileBean file : files) {
                        // Prefixes the stored relative path with the fixed server base so that
                        // Glide and the previewer can fetch it.
                        String path = "https://service.example/" + file.getFpath();
                        LocalMedia picMedia = new LocalMedia();
                        picMedia.setPath(path);
                        // the file id is kept in cutPath so the picture can be deleted on the server
                        picMedia.setCutPath(file.getFid());
                        picMedia.setMimeType(PictureMimeType.ofImage());
                        loadPicList.add(picMedia);
                    }
                }
            }
        }
        LogUtils.e("vpid : " + vpid);
    }

    @Override
    protected void initView() {
        title.setText("上传现场图片");
        active_name.setText(titlestr);
        // Chooses between the server-picture grid and the description text once, from what
        // initBundleData loaded.
        if (loadPicList != null && loadPicList.size() > 0) {
            load_recycler.setVisibility(View.VISIBLE);
            load_pic_desc.setVisibility(View.GONE);
        } else {
            load_recycler.setVisibility(View.GONE);
            load_pic_desc.setVisibility(View.VISIBLE);
        }

        // Grid of local picks with tap-to-preview and tap-to-remove; removing an item only drops
        // it from picList and makes no server call.
        picAdapter = new CommonAdapter<LocalMedia>(mContext, R.layout.report_pic_item, picList) {
            @Override
            protected void convert(ViewHolder holder, LocalMedia localMedia, int position) {
                ImageView imageView = holder.getView(R.id.fiv);
                String path = localMedia.getPath();
                GlideLoadUtils.getInstance().load(mContext, path, null, imageView);
                // 删除图片
                holder.setOnClickListener(R.id.iv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured when this row was bound.
                        // notifyItemRangeChanged rebinds the rows that follow so their captured
                        // positions shift. For example, removing index 0 of three rebinds the old
                        // indexes 1 and 2 as 0 and 1.
                        picList.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, picList.size());
                    }
                });
                // 预览图片
                holder.setOnClickListener(R.id.report_pic_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LocalMedia media = picList.get(position);
                        // The tapped item and its index are passed on so that an image preview
                        // opens on the same picture within picList.
                        showContent(media, position);
                    }
                });

            }
        };
        // Three thumbnails per row; the server grid below uses the same layout.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(picAdapter);

        loadPicAdapter = new CommonAdapter<LocalMedia>(mContext, R.layout.report_pic_item, loadPicList) {
            @Override
            protected void convert(ViewHolder holder, LocalMedia localMedia, int position) {
                ImageView imageView = holder.getView(R.id.fiv);
                GlideLoadUtils.getInstance().load(mContext, localMedia.getPath(), options, imageView);
                // 预览图片
                holder.setOnClickListener(R.id.report_pic_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the previewer on the whole server list, starting at the tapped
                        // index.
                        PictureSelector.create(PublishVolunteerPicsActivity.this).externalPicturePreview(position, loadPicList);
                    }
                });
                // 删除图片
                holder.setOnClickListener(R.id.iv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the server file id kept in cutPath; the row is removed only after
                        // the server confirms the deletion in deletePic.
                        deletePic(localMedia.getCutPath(), position);
                    }
                });
            }
        };
        GridLayoutManager layoutManager_load = new GridLayoutManager(mContext, 3);
        load_recycler.setLayoutManager(layoutManager_load);
        load_recycler.setAdapter(loadPicAdapter);
    }


    private void showContent(LocalMedia media, int position) {
        // pictureToVideo maps the media type string to TYPE_VIDEO or TYPE_IMAGE; any other value
        // falls through both cases and nothing opens.
        int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
        switch (pictureType) {
            case PictureConfig.TYPE_VIDEO:
                //预览视频
                PictureSelector.create(PublishVolunteerPicsActivity.this)
                        .externalPictureVideo(media.getPath());
                break;
            case PictureConfig.TYPE_IMAGE:
                // 预览图片
                PictureSelector.create(PublishVolunteerPicsActivity.this)
                        .externalPicturePreview(position, picList);
                break;
        }
    }

    @Override
    protected void initData() {
        // 申请权限
        boolean perFlag = EasyPermissions.hasPermissions(this, pers);
        LogUtils.e("perFlag : " + perFlag);
        // Asks only when at least one permission is missing, using request code 0; the answer
        // comes back through onRequestPermissionsResult.
        if (!perFlag) {
            EasyPermissions.requestPermissions(PublishVolunteerPicsActivity.this, "上报功能需要获取您的手机部分权限", 0, pers);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.e("onRequestPermissionsResult");
        // Forwarding is what lets EasyPermissions call onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 权限申请成功
     *
     * @param requestCode
     * @param list
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        super.onPermissionsGranted(requestCode, list);
        LogUtils.e("权限申请成功 list : " + list.toString());
    }

    /**
     * 权限申请失败
     *
     * @param requestCode
     * @param list
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        super.onPermissionsDenied(requestCode, list);
        LogUtils.e("权限申请失败 list : " + list.toString());
        // The settings dialog appears only when a permission was denied permanently; its return is
        // logged under DEFAULT_SETTINGS_REQ_CODE in onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("上报功能需要获取您的手机部分权限,否则可能无法正常使用。是否去设置中开启?")
                    .setTitle("提示")
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker results replace picList. The gallery passes picList as its current
        // selection, so its result already includes earlier picks. An empty or null result leaves
        // picList as it was.
        switch (requestCode) {
            case Camea_OK: { // 拍照
                List<LocalMedia> resultCamera = PictureSelector.obtainMultipleResult(data);
                LogUtils.e("resultCamera.size : " + resultCamera.size());
                if (resultCamera != null && resultCamera.size() > 0) {
                    picList.clear();
                    picList.addAll(resultCamera);
                    picAdapter.notifyDataSetChanged();
                }
                break;
            }
            case Pic_OK: { // 相册
                List<LocalMedia> resultPic = PictureSelector.obtainMultipleResult(data);
                if (resultPic != null && resultPic.size() > 0) {
                    picList.clear();
                    picList.addAll(resultPic);
                    picAdapter.notifyDataSetChanged();
                }
                break;
            }
            case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE: {
                LogUtils.e(EasyPermissions.hasPermissions(this, pers) ? "权限被开启" : "未授予权限");
                break;
            }
        }

    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        add_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initActionSheetDialog();
            }
        });

        sumbmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least one new picture is required. gid "0" first creates the record through
                // publishMien; any other gid uploads straight to the existing record.
                if (picList.size() > 0) {
                    if ("0".equals(gid)) {
                        publishMien();
                    } else {
                        doReport(gid);
                    }
                } else {
                    showToast("请拍摄现场图片");
                }
            }
        });

    }

    /**
     * fid is the server file id, and position is the loadPicList index captured when the row was
     * bound.
     */
    private void deletePic(String fid, int position) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("fid", fid);
        LogUtils.e("params : " + params.toString());
        new RHttp.Builder()
                .post()
                .baseUrl("https://service.example/volunteer/")
                .apiUrl("api/mien/deleteFile")
                .addParameter(params)
                .lifecycle(this)
                .build()
                .request(new RDialogHttpCallback<String>(mContext) {
                    @Override
                    public String convert(JsonElement result, int code, String msg) {
                        // The server message itself becomes the result that onSuccess checks
                        // below.
                        return msg;
                    }

                    @Override
                    public void onSuccess(String msg) {
                        super.onSuccess(msg);
                        LogUtils.e("success : " + msg);
                        // Success is judged by the message containing a fixed phrase, not by the
                        // response code; any other message leaves the list untouched.
                        if (!TextUtils.isEmpty(msg) && msg.contains("删除成功")) {
                            loadPicList.remove(position);
                            loadPicAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        LogUtils.e("onCancel : ");
                    }
                });

    }

    /**
     * Requires the user stored under "user_key". It sends the activity id vpid with the user's
     * unit and community; null values are turned into non-null strings by getNotNullString, and
     * sayinfo is sent empty. It chains into doReport with the new record id.
     */
    private void publishMien() {
        UserBean user = SharedPreferencesUtil.getBean(mContext,
                "user_key", UserBean.class);
        if (user == null) {
            showToast("用户信息已过期，请重新登录后操作！");
            return;
        }

        TreeMap<String, Object> params = new TreeMap<>();
        params.put("guser", user.getUserid());
        params.put("vpid", vpid);
        params.put("vunit", StringUtils.getNotNullString(user.getVunit()));
        params.put("vcommunity", StringUtils.getNotNullString(user.getVcommunity()));
        params.put("sayinfo", "");
        LogUtils.e("params : " + params.toString());
        new RHttp.Builder()
                .post()
                .baseUrl("https://service.example/volunteer/")
                .apiUrl("api/mien/releaseMienWx")
                .addParameter(params)
                .lifecycle(this)
                .build()
                .request(new RDialogHttpCallback<String>(mContext) {
                    @Override
                    public String convert(JsonElement result, int code, String msg) {
                        // toString of a JSON string keeps its quotes, so every quote is stripped;
                        // for example, "57" wrapped in quotes becomes 57.
                        return result.toString().replace("\"", "");
                    }

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        LogUtils.e("success : " + data);
                        if (data != null) {
                            // Storing the id means a second submit, for example after a failed
                            // upload, takes the doReport branch and does not create another
                            // record.
                            PublishVolunteerPicsActivity.this.gid = data;
                            doReport(data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        LogUtils.e("onCancel : ");
                    }
                });

    }


    // =====================================================网络请求=================================================
    private void doReport(String gid) {
        UserBean user = SharedPreferencesUtil.getBean(mContext,
                "user_key", UserBean.class);
        if (user == null) {
            showToast("用户信息已过期，请重新登录后操作！");
            return;
        }
        final List<File> files = new ArrayList<>();
        for (LocalMedia media : picList) {
            // Builds each File from the media path alone; compressed or cropped paths are not
            // used.
            files.add(new File(media.getPath()));
        }
        sumbmit.setEnabled(false);
        Map params = new HashMap();
        params.put("guser", user.getUserid());
        params.put("gid", gid);
        LogUtils.e("params : " + params.toString());

        // The tag is shared by the request and DialogCallback so both refer to the same upload.
        String tag = buildTag("zjUpload");
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//可以设置进度样式
        progressDialog.setMessage("正在上传......");
        progressDialog.getWindow().setGravity(Gravity.CENTER);
        // Matches the 0–100 percentage computed in uploadProgress.
        progressDialog.setMax(100);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        OkGo.<BaseBean<String>>post("https://service.example/volunteer/api/mien/uploadMienFilesWx")
                .params(params)
                .addFileParams("file", files)
                .tag(tag)
                .execute(new DialogCallback<BaseBean<String>>(this, tag) {

                    @Override
                    public void onSuccess(Response<BaseBean<String>> response) {
                        BaseBean<String> body = response.body();
                        LogUtils.e("bean : " + body.toString());
                        sumbmit.setEnabled(true);
                        // Success is decided by isOKStr on the message; on success the activity
                        // closes, otherwise the server message is shown.
                        if (StringUtils.isOKStr(body.getMsg())) {
                            showToast("发布成功");
                            finish();
                        } else {
                            showToast(body.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean<String>> response) {
                        super.onError(response);
                        sumbmit.setEnabled(true);
                        // The progress dialog is closed here as well, because uploadProgress
                        // dismisses it only when it reaches 100.
                        progressDialog.dismiss();
                        if (response != null) {
                            showToast("发布失败，请稍后重试！");
                            LogUtils.e("onError : " + response.getException().toString());
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        // Converts the fraction sent into a whole percentage; for example, 0.457
                        // gives 45. At 100 every byte has been sent, so the dialog closes before
                        // the server has replied.
                        int p = (int) (progress.fraction * 100);
                        LogUtils.e("p : " + p);
                        if (files.size() > 0) {
                            progressDialog.setProgress(p);
                        }
                        if (p == 100) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Builds one sheet item per fileFrom entry; a tapped item's index is handed to getFile.
     */
    private void initActionSheetDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(mContext)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true);

        for (int i = 0; i < fileFrom.length; i++) {
            dialog.addSheetItem(fileFrom[i], ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            getFile(which);
                        }
                    });
        }
        dialog.show();
    }


    /**
     * 获取文件
     *
     * @param which
     */
    private void getFile(int which) {
        // Only index 1 opens the camera and index 2 the gallery; any other index does nothing.
        switch (which) {
            case 1: // 拍照
                takePic();
                break;
            case 2: // 从图片库获取
                gallery();
                break;
        }
    }

    /**
     * 从图片库中获取图片
     */
    private void gallery() {
        // Starts the gallery with picList preselected and up to maxSelectNum images; the result
        // arrives in onActivityResult under Pic_OK.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(3)// 最小选择数量
                .minSelectNum(1)// 最小选择数量
                .isCamera(false)// 是否显示拍照按钮
                .imageSpanCount(5)// 每行显示个数
                .compress(true)// 是否压缩
                .maxSelectNum(maxSelectNum)// 可选择图片的数量
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(120, 120)
                .selectionMedia(picList)// 当前已选中的图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(Pic_OK);
    }

    /**
     * 拍照
     */
    private void takePic() {
        // While any picture is already picked, the camera stays closed, so a new photo requires
        // deleting the current one first; the result arrives under Camea_OK.
        if (picList != null && picList.size() >= 1) {
            showToast("已拍摄了一张照片，请删除后重新拍照！");
            return;
        }
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                .theme(themeId)
                .minSelectNum(1)// 最小选择数量
                .compress(true)// 是否压缩
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)// 是否显示拍照按钮
                .glideOverride(120, 120)
                .selectionMedia(picList)
                .imageSpanCount(5)// 每行显示个数
                .maxSelectNum(maxSelectNum)// 可选择图片的数量
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(Camea_OK);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
