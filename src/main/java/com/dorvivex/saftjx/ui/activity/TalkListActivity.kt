/*
 * Shows a fixed list of hotline entries and places a call for the tapped entry. initData fills the
 * same list that initView handed to the adapter, and each row binds an icon, a label and the
 * number. A tap calls directly or opens the dialer, depending on whether CALL_PHONE is held at
 * that moment. initData asks for CALL_PHONE if it is missing, and a permanent denial leads to a
 * dialog that points to the app settings.
 */
package com.dorvivex.saftjx.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View

import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.OneKeyTalkBean
import com.dorvivex.saftjx.databinding.ActivityTalkListBinding
import com.dorvivex.saftjx.utils.CallUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.ArrayList

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class TalkListActivity : BaseActivity() {

    /**
     * Calls the binding's static inflate(LayoutInflater) by reflection and sets its root as the
     * content view. The first access of binding, in initView, is what attaches the layout, and
     * every later access reuses the same instance.
     */
    private val binding: ActivityTalkListBinding by lazy {
        ActivityTalkListBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater).apply {
                setContentView((this as ActivityTalkListBinding).root)
            } as ActivityTalkListBinding
    }

    /**
     * The adapter holds this same list instance, so the entries added in initData are the rows it
     * shows. The list is never cleared, so running initData again would duplicate every row.
     */
    private val list = ArrayList<OneKeyTalkBean>()

    /**
     * Checked both at startup and on every tap, and spread with * into the vararg EasyPermissions
     * calls.
     */
    val pers = arrayOf(
        Manifest.permission.CALL_PHONE
    )



    override fun initView() {
        binding.header.back.visibility = (View.VISIBLE)
        binding.header.title.setText(getString(R.string.one_key_zx))
        binding.header.rightBtn.visibility = (View.GONE)

        binding.recycler.itemAnimator = (androidx.recyclerview.widget.DefaultItemAnimator())
        binding.recycler.layoutManager = (androidx.recyclerview.widget.LinearLayoutManager(mContext))

        binding.recycler.adapter = (object :
                CommonAdapter<OneKeyTalkBean>(mContext, R.layout.talk_recycler_item, list) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: ViewHolder, t: OneKeyTalkBean, position: Int) {
                holder.setImageResource(R.id.icon, t.icon)
                holder.setText(R.id.title, t.decs)
                // Prefixing an empty string turns the Int into text, so 110 becomes "110".
                holder.setText(R.id.num, "" + t.num)
                holder.setOnClickListener(R.id.item, object : View.OnClickListener {
                    // The permission is read on each tap rather than cached, so a grant made after
                    // startup takes effect without reopening the screen.
                    override fun onClick(v: View?) {
                        // Call directly when permitted, otherwise open the dialer
                        if (EasyPermissions.hasPermissions(mContext, *pers)) {
                            LogUtils.e("callPhone : " + t.num)
                            CallUtils.callPhone(t.num.toString(), mContext)
                        } else {
                            LogUtils.e("diallPhone : " + t.num)
                            CallUtils.diallPhone(t.num.toString(), mContext)
                        }
                    }
                })
            }
        })
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        list.add(OneKeyTalkBean(R.drawable.num_110, "匪警", 110))
        list.add(OneKeyTalkBean(R.drawable.num_120, "急救中心", 120))
        list.add(OneKeyTalkBean(R.drawable.num_119, "火警", 119))
        list.add(OneKeyTalkBean(R.drawable.num_112, "紧急或报警电话", 112))
        list.add(OneKeyTalkBean(R.drawable.num_122, "交通事故报警", 122))
        list.add(OneKeyTalkBean(R.drawable.num_12122, "高速公路报警救援", 12122))
        list.add(OneKeyTalkBean(R.drawable.num_12345, "市民专线", 12345))

        list.add(OneKeyTalkBean(R.drawable.num_12315, "消费者投诉", 12315))
        list.add(OneKeyTalkBean(R.drawable.num_12329, "全国住房公积金热线", 12329))
        list.add(OneKeyTalkBean(R.drawable.num_12333, "人力资源社会保障热线", 12333))
        list.add(OneKeyTalkBean(R.drawable.num_12358, "价格举报电话", 12358))
        list.add(OneKeyTalkBean(R.drawable.num_12365, "质量举报电话", 12365))
        list.add(OneKeyTalkBean(R.drawable.num_12369, "环保局监督电话", 12369))
        list.add(OneKeyTalkBean(R.drawable.num_12348, "法律服务电话", 12348))

        val perFlag = EasyPermissions.hasPermissions(mContext, *pers)
        LogUtils.e("perFlag : $perFlag")
        if (!perFlag) {
            // Request code 0 comes back in onPermissionsGranted and onPermissionsDenied. No
            // request is made when the permission is already held.
            EasyPermissions.requestPermissions(this, "需要获取您拨打电话权限", 0, *pers)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        super.onPermissionsGranted(requestCode, list)
        LogUtils.e("权限申请成功 list : $list")

    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        super.onPermissionsDenied(requestCode, list)
        LogUtils.e("权限申请失败 list : $list")
        // The settings dialog is offered only after a "don't ask again" denial, because a new
        // request would no longer show the system prompt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("需要获取您的位置信息来确定所在社区，是否去设置中开启?")
                    .setTitle("提示")
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .build()
                    .show()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_talk_list
    }

    /**
     * Nothing is read from the launching intent.
     */
    override fun initBundleData() {}
}
