/*
 * Shows one activity's details, its participants and the controls to edit it, delete it or ask for
 * a review. The host passes vpid, forms and two flags through newInstance. The fragment reads them
 * in initBundleData, and initView uses them to set which controls are visible. The host later
 * pushes data in through freshDetailView and freshRecycler. These fill adbean, vpproject and list,
 * which the edit, delete and person-list actions read, so those actions only work once that data
 * has arrived. Delete and review requests go out through doHttpWork and report the server's reply
 * as a toast.
 */
package com.dorvivex.saftjx.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.ActiveDetailBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.bean.VserhourBean
import com.dorvivex.saftjx.databinding.FragmentActiveDetailBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.activity.EditActiveActivity
import com.dorvivex.saftjx.ui.activity.PersonActivity
import com.dorvivex.saftjx.ui.activity.ShowAddressMapActivity
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.CommTipDialog
import com.dorvivex.saftjx.widget.ErrorActiveApplyPopup
import com.dorvivex.saftjx.widget.MakeCallDialog
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.io.Serializable
import java.util.Date

class ActiveDetailFragment : BaseFragment() {

    private val binding by FragmentBindingDelegate(FragmentActiveDetailBinding::class.java)
    private var adbean: ActiveDetailBean? = null
    private var adapter: CommonAdapter<VserhourBean>? = null
    /**
     * Set from the "isissue" argument. Together with forms it decides whether the review section,
     * delete, edit and apply buttons are shown.
     */
    private var isissue = false
    private var shownum = false
    private var userBean:UserBean?= null
    /**
     * Identifies the activity in the delete request, the review request and the person-list
     * screen.
     */
    private var vpid = ""
    private var forms = ""
    private var vpproject = ""
    /**
     * The adapter is built over this same list instance, so freshRecycler changes its contents in
     * place rather than replacing it.
     */
    private val list: MutableList<VserhourBean> = ArrayList()

    companion object{
        // The bundle keys here must match the ones read back in initBundleData.
        fun newInstance(vpid:String,forms:String,isissue:Boolean,shownum:Boolean): ActiveDetailFragment {
            val args = Bundle()
            val fragment = ActiveDetailFragment()
            args.putString("vpid",vpid)
            args.putString("forms",forms)
            args.putBoolean("isissue",isissue)
            args.putBoolean("shownum",shownum)
            fragment.arguments = args
            return fragment
        }
    }
    override fun initEvent() {
        binding.showAddress.setOnClickListener {
            val intent = Intent(mContext, ShowAddressMapActivity::class.java)
            intent.putExtra("add", binding.address.text.toString())
            mContext.startActivity(intent)
        }
        // An empty number does nothing; otherwise the dialog is opened with the shown number.
        binding.phoneNum.setOnClickListener {
            val number = binding.phoneNum.text.toString()
            if (TextUtils.isEmpty(number)) {
                return@setOnClickListener
            } else {
                MakeCallDialog(mContext, number).show()
            }
        }
        binding.peopleList.setOnClickListener {
            showPersonList()
        }

        binding.delete.setOnClickListener {
            deleteActiveTip()
        }
        binding.edit.setOnClickListener {
            val intent = Intent(mContext, EditActiveActivity::class.java)
            // adbean is null until freshDetailView has received a non-null bean, and then a null
            // extra is sent.
            intent.putExtra("bean", adbean as Serializable?)
            startActivity(intent)
        }
        binding.applyVerify.setOnClickListener(View.OnClickListener {
            // A missing count blocks the review with a toast. A numeric count below 3 also blocks
            // it: "2" shows the toast, while "5" opens the popup. A non-numeric count skips the
            // check and opens the popup.
            if (adbean?.vpositionnum != null) {
                if (StringUtils.isNumeric(adbean?.vpositionnum) && Integer.parseInt(adbean?.vpositionnum) < 3) {
                    showToast("参与活动人数少于3人，无法复核!")
                    return@OnClickListener
                }
                val episodePopup = ErrorActiveApplyPopup(mContext)
                //回调监听
                episodePopup.setConfimCallback(object : ErrorActiveApplyPopup.ConfimCallback {
                    // The text entered in the popup becomes the appealReason sent by apply.
                    override fun callback(comment: String) {
                        apply(comment)
                    }
                })
                //显示PopupWindow
                val rootView = binding.root
                episodePopup.showAtLocation(rootView, Gravity.CENTER, 0, 0)
                return@OnClickListener
            }
            showToast("参与活动人数少于3人，无法复核!")
        })
        
    }

    override fun initHttpData() {}

    override fun initData() {
        // The stored user supplies the identity fields for the delete and review requests; any
        // missing field is sent as an empty string.
        userBean =
            SharedPreferencesUtil.getBean(
                mContext,
                "user_key",
                UserBean::class.java
            )
    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_active_detail, null)
    }

    override fun initBundleData() {
        arguments?.let {
            vpid = it.getString("vpid") ?: ""
            forms = it.getString("forms") ?: ""
            isissue = it.getBoolean("isissue")
            shownum = it.getBoolean("shownum")
        }
    }

    override fun initView() {
        // The loading view stays up until freshDetailView calls showContent.
        binding.load.showLoading()
        // For "manager", only delete and the review section are set here; the edit button is
        // decided later in freshDetailView. For other forms, isissue false hides every action,
        // while true shows review, delete and apply but still hides edit.
        if ("manager" == forms) {
            binding.delete.setVisibility(View.VISIBLE)
            binding.verifyTitle.setVisibility(View.GONE)
            binding.verifyContent.setVisibility(View.GONE)
            binding.verifyDiv.setVisibility(View.GONE)
        } else {
            if (!isissue) {
                binding.verifyTitle.setVisibility(View.GONE)
                binding.verifyContent.setVisibility(View.GONE)
                binding.verifyDiv.setVisibility(View.GONE)
                binding.delete.setVisibility(View.GONE)
                binding.edit.setVisibility(View.GONE)
                binding.applyVerify.setVisibility(View.GONE)
            } else {
                binding.verifyTitle.setVisibility(View.VISIBLE)
                binding.verifyContent.setVisibility(View.VISIBLE)
                binding.verifyDiv.setVisibility(View.VISIBLE)
                binding.delete.setVisibility(View.VISIBLE)
                binding.edit.setVisibility(View.GONE)
                binding.applyVerify.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * 删除确认
     */
    private fun deleteActiveTip() {
        val commTipDialog = CommTipDialog(mContext, "是否要删除此活动？")
        val tipListener = object : CommTipDialog.CommTipListener {
            override fun onConfim(type: Boolean) {
                // Only a positive confirmation goes on to the delete request.
                if (type) {
                    deleteActive()
                }
            }
        }
        commTipDialog.setCommTipListener(tipListener)
        commTipDialog.show()
    }

    fun showPersonList() {
        // The list stays empty until freshRecycler fills it, so this does nothing before
        // participants arrive.
        if (list.size <= 0) {
            return
        }
        val intent = Intent(mContext, PersonActivity::class.java)
        intent.putExtra("type", "joinPerson")
        intent.putExtra("vpid", vpid)
        intent.putExtra("shownum", shownum)
        startActivity(intent)
    }

    fun freshDetailView(bean: ActiveDetailBean?) {
        LogUtils.e("ActiveDetailFragment freshDetailView ")
        // A null bean leaves adbean and the edit button unchanged, but the fields below are still
        // cleared to null text.
        bean?.let {
            adbean = it
            // The value is sent later as the delete request's vpobject.
            vpproject = it.vpobject ?: ""
            // Edit can only appear in manager view with isissue false. Both the end time and the
            // current time are cut to hour precision before being compared through
            // DateUtils.getDateDis. A negative distance shows the button.
            if (!isissue && "manager" == forms) {
                val df_date2: String =
                    DateUtils.transLongToStringDate(Date().getTime().toString(), "yyyy-MM-dd HH");
                val dis_time2: Long =
                    DateUtils.getDateDis(DateUtils.transLongToStringDate(it.vpend, "yyyy-MM-dd HH"), df_date2, "yyyy-MM-dd HH");
                if (dis_time2 < 0) {
                    binding.edit.setVisibility(View.VISIBLE)
                } else {
                    binding.edit.setVisibility(View.GONE)
                }
            } else {
                binding.edit.setVisibility(View.GONE)
            }
        }


        // Uses the first file's fpath as the path. With no files the path part is empty.
        var coverUrl = "https://service.example/${if (bean?.files.isNullOrEmpty()) "" else bean?.files?.get(0)?.fpath}"

        Glide.with(mContext)
            .load(coverUrl)
            .apply(
                RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.cover_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(binding.coverImg)
        binding.load.showContent()
        binding.vpclass.text = bean?.vpclass
        binding.title.text = bean?.vpname
        binding.address.text = bean?.vpaddress
        binding.phoneName.text = bean?.vpcondition
        binding.phoneNum.text = bean?.vpcmobile
        // A missing begin or end is passed to the formatter as an empty string.
        binding.time.text = "${DateUtils.transLongToStringDate(bean?.vpbegin ?: "", "yyyy-MM-dd HH:mm:ss")} 至 ${DateUtils.transLongToStringDate(bean?.vpend ?: "", "yyyy-MM-dd HH:mm:ss")}"
        binding.scope.text = bean?.orgname
        // Shows the participant count in colour over the capacity; for example, 3 and 10 give
        // "3/10" with the 3 coloured.
        binding.scopeNum.text = getHtml("<font color=\"#1e9ddf\">${bean?.vpositionnum}</font>/${bean?.vpnumber}")
        binding.detailContent.text = bean?.vpresume
        // An empty or missing handler opinion shows the "暂无" placeholder text.
        binding.verifyContent.text = "复核处理意见：${if (TextUtils.isEmpty(bean?.handlerContent)) "暂无" else bean?.handlerContent ?: ""}"

        //复核状态
        when (bean?.status) {
            "0" -> {
                binding.applyVerify.setText("复核中")
                binding.applyVerify.setEnabled(false)
            }
            "1" -> {
                binding.applyVerify.setText("复核通过")
                binding.applyVerify.setEnabled(false)
            }
            "2" -> {
                binding.applyVerify.setText("申请复核")
                binding.applyVerify.setEnabled(true)
            }
        }
    }

    fun freshRecycler(listTemp:List<VserhourBean>?) {
        if (mContext == null) {
            return
        }
        // A null listTemp keeps the current entries, while an empty one clears them and shows the
        // empty tip.
        listTemp?.let {
            list.clear()
            list.addAll(it)
        }
        if (list.isEmpty()) {
            binding.scopeListArrow.setVisibility(View.GONE)
            binding.recycler.setVisibility(View.GONE)
            binding.scopeTip.setVisibility(View.VISIBLE)
        } else {
            binding.scopeListArrow.setVisibility(View.VISIBLE)
            binding.recycler.setVisibility(View.VISIBLE)
            binding.scopeTip.setVisibility(View.GONE)

            // The adapter is created once, on the first non-empty data; later calls only notify it
            // of the new contents of list.
            if (adapter == null) {
                adapter = object : CommonAdapter<VserhourBean>(mContext, R.layout.active_people_item, list) {
                    override fun convert(holder: ViewHolder, t: VserhourBean, position: Int) {
                        val image: ImageView = holder.getView(R.id.head_img)
                        val avatar = "https://service.example/${t.vlogo}"
                        Glide.with(mContext)
                            .load(avatar)
                            .apply(
                                RequestOptions().fitCenter().placeholder(R.drawable.placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .into(image)
                        holder.setText(R.id.name, t.vname)
                        // Tapping any avatar opens the full participant list rather than that one
                        // person.
                        holder.setOnClickListener(R.id.head_img, View.OnClickListener { showPersonList() })
                    }
                }
                binding.recycler.setItemAnimator(DefaultItemAnimator())

                // Seven avatars per row.
                binding.recycler.setLayoutManager(GridLayoutManager(mContext, 7))
                binding.recycler.setAdapter(adapter)
            } else {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun deleteActive() {
        // vpobject comes from the last bean passed to freshDetailView; before that it is an empty
        // string.
        val map = LinkedHashMap<String, String>()
        map["vpid"] = vpid
        map["username"] = userBean?.vmobile ?: ""
        map["roleid"] = userBean?.roleId ?: ""
        map["vpobject"] = vpproject
        LogUtils.e("params : " + map)

        val myCallback = object : ResultCallback<String> {
            override fun result(result: String) {
                showToast(result)
                // Only a reply that StringUtils.isOKStr accepts closes the host, which must be an
                // Activity for this cast to hold.
                if (StringUtils.isOKStr(result)) {
                    (mContext as Activity).finish()
                }
            }
        }
        doHttpWork("volunteer/api/activity/deleteActivity", map, myCallback)


    }

    /**
     * 活动复核
     */
    fun apply(reason: String) {
        // The review request carries the current user's real name and id together with the reason
        // entered in the popup.
        val map = LinkedHashMap<String, String>()
        map["vpid"] = vpid
        map["vname"] = userBean?.userrealname?:""
        map["userid"] = userBean?.userid?:""
        map["appealReason"] = reason
        LogUtils.e("params : " + map)
        val myCallback = object : ResultCallback<String> {
            override fun result(result: String) {
                showToast(result)
                // Only this exact reply switches the button to the same disabled in-review state
                // as status "0"; any other reply is just shown as a toast.
                if ("申诉成功!" == result) {
                    binding.applyVerify.setEnabled(false)
                    binding.applyVerify.setText("复核中")
                }
            }
        }
        doHttpWork("volunteer/api/activity/appealActivity", map, myCallback)
    }
}
