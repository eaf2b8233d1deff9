/*
 * Shows a menu of activity-management entries that depends on the user's role, in a list where
 * tapping an entry opens another screen. initData reads the stored user, chooses entries by its
 * roleId and appends them to list. initView builds a CommonAdapter over that same list and binds
 * an icon, title, description and flag for each row. A tap turns the entry's relative class string
 * into a ComponentName under the app package and starts that screen.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityActiveManageBinding
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class ActiveManageActivity : BaseActivity() {
    // Inflates the binding through its static inflate method and sets it as the content view
    private val binding: ActivityActiveManageBinding by lazy {
        val inflated = ActivityActiveManageBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityActiveManageBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * Loaded in initData; when it is null, neither roleId branch matches and list stays empty.
     */
    private var bean: UserBean? = null
    /**
     * Backing data for the adapter: initData appends to this instance and the adapter reads the
     * same one.
     */
    private val list = ArrayList<com.dorvivex.saftjx.bean.MyFunItemBean>()
    private var adapter: CommonAdapter<com.dorvivex.saftjx.bean.MyFunItemBean>? = null

    override fun getContentViewId() = R.layout.activity_active_manage

    override fun initBundleData() {}

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.active_manage)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(getMContext())

        adapter =
            object : CommonAdapter<com.dorvivex.saftjx.bean.MyFunItemBean>(getMContext(), R.layout.hdgl_item, list) {
                override fun convert(
                    holder: ViewHolder,
                    myFunItemBean: com.dorvivex.saftjx.bean.MyFunItemBean,
                    position: Int
                ) {
                    holder.setBackgroundRes(R.id.left_icon, myFunItemBean.icon)
                        .setText(R.id.title, myFunItemBean.title)
                        .setText(R.id.desc, myFunItemBean.desc)
                        .setVisible(R.id.issue_flag, "1" == myFunItemBean.type)
                        .setOnClickListener(R.id.hdgl_item) {
                            // A null or empty class string makes the row do nothing on tap, since
                            // TextUtils.isEmpty is true for both.
                            val clsStr = myFunItemBean.getaClass()
                            if (!TextUtils.isEmpty(clsStr)) {
                                val intent1 = Intent()
                                // Only a target whose class string contains UnitActivityActivity
                                // gets the extra from=manager.
                                if (clsStr?.contains("UnitActivityActivity") == true) {
                                    intent1.putExtra("from", "manager")
                                }
                                // The stored class string is relative and starts with a dot, so
                                // appending it to packageName gives the full class name, for
                                // example packageName followed by
                                // ".ui.activity.AddSummaryActivity"; the component's package comes
                                // from mContext.
                                val cls1 = ComponentName(
                                    mContext.packageName,
                                    packageName + clsStr
                                )
                                intent1.component = cls1
                                startActivity(intent1)
                            }
                        }
                }
            }
        binding.recycler?.adapter = adapter
    }


    override fun initData() {
        // Reads the saved user under the key user_key; the menu depends only on its roleId.
        bean = SharedPreferencesUtil.getBean(getMContext(), "user_key", UserBean::class.java)
        // roleId "5" gets four entries, ending with the flagged UnitErrorActiveActivity. roleId
        // "4" gets five: ZzBjActiveActivity and ZzXxActiveActivity take the place of
        // UnitActivityActivity, and ErrorActiveActivity is the flagged entry. Any other or missing
        // roleId gets none.
        if ("5" == bean?.roleId) {
            list.add(
                com.dorvivex.saftjx.bean.MyFunItemBean(
                    R.drawable.hdgl_ico1,
                    "发起活动",
                    ".ui.activity.UploadVolActiveActivity",
                    "组织志愿活动，构建和谐社会",
                    "2"
                )
            )
            list.add(
                com.dorvivex.saftjx.bean.MyFunItemBean(
                    R.drawable.hdgl_ico2,
                    "添加总结",
                    ".ui.activity.AddSummaryActivity",
                    "活动完成了，去总结下活动心得",
                    "2"
                )
            )
            list.add(
                com.dorvivex.saftjx.bean.MyFunItemBean(
                    R.drawable.hdgl_ico3,
                    "单位活动",
                    ".ui.activity.UnitActivityActivity",
                    "单位组织的志愿活动",
                    "2"
                )
            )
            list.add(
                com.dorvivex.saftjx.bean.MyFunItemBean(
                    R.drawable.hdgl_ico3,
                    "不合规活动",
                    ".ui.activity.UnitErrorActiveActivity",
                    "疑似不合规活动请管理员及时处理",
                    "1"
                )
            )
        } else if ("4" == bean?.roleId) {
            list.add(
                com.dorvivex.saftjx.bean.MyFunItemBean(
                    R.drawable.hdgl_ico1,
                    "发起活动",
                    ".ui.activity.UploadVolActiveActivity",
                    "组织志愿活动，构建和谐社会",
                    "2"
                )
            )
            list.add(
                com.dorvivex.saftjx.bean.MyFunItemBean(
                    R.drawable.hdgl_ico2,
                    "添加总结",
                    ".ui.activity.AddSummaryActivity",
                    "活动完成了，去总结下活动心得",
                    "2"
                )
            )
            list.add(
                com.dorvivex.saftjx.bean.MyFunItemBean(
                    R.drawable.hdgl_ico3,
                    "本级活动",
                    ".ui.activity.ZzBjActiveActivity",
                    "本级组织的志愿活动",
                    "2"
                )
            )
            list.add(
                com.dorvivex.saftjx.bean.MyFunItemBean(
                    R.drawable.hdgl_ico4,
                    "辖区活动",
                    ".ui.activity.ZzXxActiveActivity",
                    "辖区组织的志愿活动",
                    "2"
                )
            )
            list.add(
                com.dorvivex.saftjx.bean.MyFunItemBean(
                    R.drawable.hdgl_ico3,
                    "不合规活动",
                    ".ui.activity.ErrorActiveActivity",
                    "疑似不合规活动请管理员及时处理",
                    "1"
                )
            )
        }
    }
}
