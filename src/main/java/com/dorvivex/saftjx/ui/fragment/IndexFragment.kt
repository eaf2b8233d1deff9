/*
 * Runs a landing screen that reads the saved user from SharedPreferences under "user_key", wires
 * shortcut buttons, and fills community contacts, points rankings and the two newest feed items
 * from requests made through doHttpWork. The same three loads (community, feed, points) run on
 * resume, on pull-to-refresh and on a "network_change" event, and each load chain ends by calling
 * endRefresh. The feed takes two chained requests that share personalList: getNotice replaces its
 * contents, then its completion starts getPersonal, which appends items and renders. Calls to the
 * shown grid leader and police numbers go through EasyPermissions, and the tapped layout is
 * clicked again once permission is granted.
 */
package com.dorvivex.saftjx.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.CommunityDetailBean
import com.dorvivex.saftjx.bean.IntegralInfoBean
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.NoticePageBean
import com.dorvivex.saftjx.bean.PersonalBean
import com.dorvivex.saftjx.bean.PersonalPageBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.IndexFragmentBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.activity.GanFuTongActivity
import com.dorvivex.saftjx.ui.activity.MoreDynamiscActivity
import com.dorvivex.saftjx.ui.activity.MyInfoActivity
import com.dorvivex.saftjx.ui.activity.MyIntegralActivity
import com.dorvivex.saftjx.ui.activity.MyOrganizeActivity
import com.dorvivex.saftjx.ui.activity.MyReportActivity
import com.dorvivex.saftjx.ui.activity.NoticeActivity
import com.dorvivex.saftjx.ui.activity.NoticeDetailActivity
import com.dorvivex.saftjx.ui.activity.OperationActivity
import com.dorvivex.saftjx.ui.activity.TalkListActivity
import com.dorvivex.saftjx.ui.activity.UnitRankActivity
import com.dorvivex.saftjx.ui.activity.VolunteerActiveActivity
import com.dorvivex.saftjx.ui.activity.WebViewActivity
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.NetworkUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.CommTipDialog
import com.dorvivex.saftjx.widget.MakeCallDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.bugly.beta.Beta
import java.util.Date
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class IndexFragment : BaseFragment() {
    /**
     * Read from SharedPreferences under "user_key" in initHttpData and initData, and again at the
     * start of getCommunityInfo. While it is null, every request parameter is built from
     * StringUtils.getNotNullString(null).
     */
    private var userBean: UserBean? = null
    private val binding by FragmentBindingDelegate(IndexFragmentBinding::class.java)
    /**
     * Holds only CALL_PHONE, which both phone layouts check and request before a call dialog
     * opens.
     */
    private val pers = arrayOf(Manifest.permission.CALL_PHONE)
    /**
     * Shared by getNotice and getPersonal. getNotice clears it and fills it with admin items, then
     * getPersonal appends the user's items, so admin items come first when frfreshPersonal shows
     * the first two.
     */
    private val personalList = mutableListOf<PersonalBean>()
    /**
     * Only reloads the saved user here. The requests start from initView, onResume, refresh and
     * network events.
     */
    override fun initHttpData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun initEvent() {
        // Each shortcut below opens one activity with no extras. Only the two phone layouts and
        // the refresh layout carry logic.
        binding.topReport.setOnClickListener {
            val intent = Intent(mContext, MyReportActivity::class.java)
            startActivity(intent)
        }
        binding.topNotice.setOnClickListener {
            val intent = Intent(mContext, NoticeActivity::class.java)
            startActivity(intent)
        }
        binding.myPoint.setOnClickListener {
            val intent = Intent(mContext, MyIntegralActivity::class.java)
            startActivity(intent)
        }
        binding.topTalk.setOnClickListener {
            val intent = Intent(mContext, GanFuTongActivity::class.java)
            startActivity(intent)
        }
        binding.topVol.setOnClickListener {
            val intent = Intent(mContext, VolunteerActiveActivity::class.java)
            startActivity(intent)
        }
        binding.policeLayout.setOnClickListener {
            // The check runs on every tap, so a permission revoked later is asked for again.
            // Request code 1 lets onPermissionsGranted replay this exact click.
            val perFlag = EasyPermissions.hasPermissions(mContext, *pers)
            LogUtils.e("mGridTel perFlag : $perFlag")
            if (!perFlag) {
                EasyPermissions.requestPermissions(
                    this@IndexFragment,
                    "需要获取您拨打电话权限",
                    1,
                    *pers
                )
            } else {
                // The number is the text that getCommunityInfo wrote. After a failed load it is
                // "", and the click ends here without a dialog.
                val policeTel = binding.policeTel.text.toString()
                if (TextUtils.isEmpty(policeTel)) return@setOnClickListener
                MakeCallDialog(
                    mContext,
                    policeTel
                ).show()
            }
        }
        binding.wgzLayout.setOnClickListener {
            // Same flow as the police layout, but with request code 2, which onPermissionsGranted
            // maps back to wgzLayout.
            val perFlag = EasyPermissions.hasPermissions(mContext, *pers)
            LogUtils.e("mPolicTel perFlag : $perFlag")
            if (!perFlag) {
                EasyPermissions.requestPermissions(
                    this@IndexFragment,
                    "需要获取您拨打电话权限",
                    2,
                    *pers
                )
            } else {
                val gridTel = binding.gridTel.text.toString()
                if (TextUtils.isEmpty(gridTel)) return@setOnClickListener
                MakeCallDialog(
                    mContext,
                    gridTel
                ).show()
            }
        }
        // Pull-to-refresh reruns the three loads that onResume runs, but not getMyNoticeList.
        // Load-more is disabled in initView, so onLoadMore stays empty.
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getCommunityInfo()
                getNotice()
                getIntegralInfo()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })
        binding.personalLayout.setOnClickListener {
            val intent = Intent(mContext, MoreDynamiscActivity::class.java)
            startActivity(intent)
        }
        binding.sqpmLayout.setOnClickListener {
            val intent = Intent(mContext, MyOrganizeActivity::class.java)
            startActivity(intent)
        }
        binding.dwpmLayout.setOnClickListener {
            val intent = Intent(mContext, UnitRankActivity::class.java)
            startActivity(intent)
        }
        binding.guide.setOnClickListener {
            val intent = Intent(mContext, OperationActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initBundleData() {

    }

    override fun initData() {
        // Repeats the read done in initHttpData. The profile checks in initView see whatever this
        // leaves in userBean, and both checks are skipped while it is null.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun getContentView(): View {
        // Inflated with a null parent, so the container's layout params are not applied at inflate
        // time.
        val rootView = LayoutInflater.from(mContext).inflate(R.layout.index_fragment, null)
        return rootView
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Bugly's upgrade check runs each time initView runs.
        Beta.checkUpgrade()
        // This value from DensityUtils.dp2px for 40f serves as both width and height for three of
        // the four top icons. The talk icon gets its own 45f size below.
        val intent = DensityUtils.dp2px(mContext, 40f)
        val drawable = resources.getDrawable(R.drawable.home_03, resources.newTheme())
        // setCompoundDrawables draws with the drawable's existing bounds, so without setBounds the
        // icon would have no size and would not appear.
        drawable.setBounds(0, 0, intent, intent)
        binding.topReport.setCompoundDrawables(null, drawable, null, null)
        val vloDrawable = resources.getDrawable(R.drawable.home_07, resources.newTheme())
        vloDrawable.setBounds(0, 0, intent, intent)
        binding.topVol.setCompoundDrawables(null, vloDrawable, null, null)
        val talkDrawable = resources.getDrawable(R.drawable.gft_logo, resources.newTheme())
        talkDrawable.setBounds(
            0,
            0,
            DensityUtils.dp2px(mContext, 45f),
            DensityUtils.dp2px(mContext, 45f)
        )
        binding.topTalk.setCompoundDrawables(null, talkDrawable, null, null)
        val noticeDrawable = resources.getDrawable(R.drawable.home05, resources.newTheme())
        noticeDrawable.setBounds(0, 0, intent, intent)
        binding.topNotice.setCompoundDrawables(null, noticeDrawable, null, null)

        binding.header.back.visibility = View.GONE
        // Load-more is turned off, which leaves pull-to-refresh as the only gesture on this
        // layout.
        binding.refresh.setEnableLoadMore(false)

        //判断此用户是否能匹配到单位信息
        if (userBean != null && !TextUtils.isEmpty(userBean?.vnature)) {
            // The unit prompt appears only when vnature is non-empty and vunit is empty.
            // Confirming opens MyInfoActivity with extra "unit" = "1". Example: vnature "x" with
            // vunit "" shows the dialog, while an empty vnature shows nothing whatever vunit
            // holds.
            if (TextUtils.isEmpty(userBean?.vunit)) {
                //没有匹配到单位信息，提示用户先去填写单位信息
                val tipDialog = CommTipDialog(mContext, "检测到您的单位信息无法匹配到有效的组织机构，我们建议您去个人信息页面完善单位信息，是否前往？")
                tipDialog.setCommTipListener(object : CommTipDialog.CommTipListener {
                    override fun onConfim(isConfim: Boolean) {
                        if (isConfim) {
                            val intent = Intent(mContext, MyInfoActivity::class.java)
                            intent.putExtra("unit", "1")
                            startActivity(intent)
                        }
                    }
                })
                tipDialog.show()
            }
        }

        //判断此用户资料是否完善
        if (userBean != null && (TextUtils.isEmpty(userBean?.vcommunity)
                    || (userBean?.vcommunity?.length ?: 0 < 10)
                    || TextUtils.isEmpty(userBean?.vaddress)
                    || TextUtils.isEmpty(userBean?.vname)
                    || (userBean?.vname?.length ?: 0 < 2)
                    || (userBean?.vname?.length ?: 0 > 4)
                    || TextUtils.isEmpty(userBean?.vsex)
                    )
        ) {
            //必要条件未填，提示用户先去填写信息
            val tipDialog =
                CommTipDialog(mContext, "检测到您的个人信息不完善，我们建议您去个人信息页面完善信息，是否前往？")
            // This prompt opens when userBean exists and any of these holds: vcommunity is empty
            // or shorter than 10 chars, vaddress is empty, vname is empty or outside 2 to 4 chars,
            // or vsex is empty. Elvis binds before the comparison, so a null field counts as
            // length 0. Example: a 5-char vname triggers the prompt even if all else is filled.
            // Only this dialog gets setShowCancle(false).
            tipDialog.setShowCancle(false)
            tipDialog.setCommTipListener(object : CommTipDialog.CommTipListener {
                override fun onConfim(isConfim: Boolean) {
                    if (isConfim) {
                        val intent = Intent(mContext, MyInfoActivity::class.java)
                        startActivity(intent)
                    }
                }
            })
            // Nothing prevents this prompt and the unit prompt from both showing in one initView.
            tipDialog.show()
        }
        // The pinned notice is fetched only here and on network_change, not on resume or refresh.
        getMyNoticeList()
    }

    override fun onResume() {
        // Resume triggers the same three loads as refresh, so returning from any shortcut activity
        // reloads contacts, feed and points.
        super.onResume()
        getCommunityInfo()
        getNotice()
        getIntegralInfo()
    }

    /**
     * 权限回调
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions with this fragment as the receiver, which dispatches
        // to onPermissionsGranted or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(
        requestCode: Int,
        list: List<String>
    ) {
        super.onPermissionsGranted(requestCode, list)
        LogUtils.e("权限申请成功 list : $list")
        // Code 0 opens the hotlines; the phone layouts ask with codes 1 and 2, and go on to the call.
        when (requestCode) {
            0 -> {
                startActivity(Intent(mContext, TalkListActivity::class.java))
            }
            // performClick reruns the layout's listener. With the permission now held, it goes
            // straight to the call dialog with the current number.
            1 -> binding.policeLayout.performClick()
            2 -> binding.wgzLayout.performClick()
        }
    }

    override fun onPermissionsDenied(
        requestCode: Int,
        list: List<String>
    ) {
        super.onPermissionsDenied(requestCode, list)
        LogUtils.e("权限申请失败 list : $list")
        // The settings dialog shows only when the user chose not to be asked again. An ordinary
        // denial just logs, and the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(requireActivity(), list)) {
            AppSettingsDialog.Builder(this)
                .setTitle("权限申请")
                .setRationale("需要您授权播打电话，是否去设置中开启?")
                .build()
                .show()
        }
    }

    /**
     * 结束刷新
     */
    private fun endRefresh() {
        // Called from the complete callbacks of getCommunityInfo, getPersonal and getIntegralInfo.
        // getNotice passes control to getPersonal instead, so the feed's indicator stops only
        // after its second request.
        binding.refresh.finishRefresh()
        binding.refresh.finishLoadMore()
    }

    private fun getCommunityInfo() {
        // Reloads the saved user so a user stored under "user_key" since the last read is picked
        // up. In every caller shown, getNotice and getIntegralInfo build their maps after this
        // call and so use the same object.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        val map = linkedMapOf<String, String?>()
        map["orgid"] = StringUtils.getNotNullString(userBean?.vcommunity)
        LogUtils.e("params : $map")
        val callback: ResultCallback<CommunityDetailBean> = object :
            ResultCallback<CommunityDetailBean> {
            @SuppressLint("SetTextI18n")
            override fun result(t: CommunityDetailBean) {
                binding.gridLeader.text = "网格长:${StringUtils.getNotNullString(t.orgLeader)}"
                // The leader and police numbers land in gridTel and policeTel, which the call
                // layouts read back on tap.
                binding.gridTel.text = StringUtils.getNotNullString(t.leaderPhone)
                binding.policName.text = "民警:${StringUtils.getNotNullString(t.orgPolice)}"
                binding.policeTel.text = StringUtils.getNotNullString(t.policePhone)
                binding.communityName.text = StringUtils.getNotNullString(t.orgname)
                // Picture paths are appended to a fixed base address. DiskCacheStrategy.ALL keeps
                // both the fetched data and the transformed image on disk.
                Glide.with(mContext)
                    .load("https://volunteer-portal.example/${t.leaderPic}")
                    .apply(
                        RequestOptions().fitCenter().placeholder(R.drawable.wgy).diskCacheStrategy(
                            DiskCacheStrategy.ALL
                        )
                    )
                    .into(binding.gridPic)
                Glide.with(mContext)
                    .load("https://volunteer-portal.example/${t.policePic}")
                    .apply(
                        RequestOptions().fitCenter().placeholder(R.drawable.mj).diskCacheStrategy(
                            DiskCacheStrategy.ALL
                        )
                    )
                    .into(binding.policePic)
            }

            override fun fail(code: Int, error: String) {
                // On failure every contact field is blanked so the call layouts do nothing. The
                // community name falls back to the saved user's orgname.
                binding.gridLeader.text = "网格长:"
                binding.gridTel.text = ""
                binding.policName.text = "民警:"
                binding.policeTel.text = ""
                binding.communityName.text = StringUtils.getNotNullString(userBean?.orgname)
                // Loads the bare base address with the same placeholders, replacing any pictures
                // shown earlier.
                Glide.with(mContext)
                    .load("https://volunteer-portal.example/")
                    .apply(
                        RequestOptions().fitCenter().placeholder(R.drawable.wgy).diskCacheStrategy(
                            DiskCacheStrategy.ALL
                        )
                    )
                    .into(binding.gridPic)
                Glide.with(mContext)
                    .load("https://volunteer-portal.example/")
                    .apply(
                        RequestOptions().fitCenter().placeholder(R.drawable.mj).diskCacheStrategy(
                            DiskCacheStrategy.ALL
                        )
                    )
                    .into(binding.policePic)
            }

            override fun complete() {
                endRefresh()
            }
        }

        doHttpWork<CommunityDetailBean>("volunteer/api/community/getSynopsis", map, callback)
    }

    private fun frfreshPersonal(list: List<PersonalBean>?) {
        // Hides the second slot for a null, empty or one-item list, but only null returns here. An
        // empty list leaves slot one as it was, and a one-item list fills only slot one.
        if (list == null || list.size == 1 || list.isEmpty()) {
            binding.dtLayout2.visibility = View.GONE
            if (list == null) return
        }
        // Only indexes 0 and 1 are shown, so a list of 5 fills both slots and ignores the other
        // three. createTime is converted with toLong and passed with the current time to
        // DateUtils.getDateCZ.
        list.forEachIndexed { index, personalBean ->
            if (index <= 1) {
                if (index == 0) {
                    binding.dtTime1.visibility = View.VISIBLE
                    binding.dtDesc1.text = StringUtils.getNotNullString(personalBean.pushContent)
                    binding.dtTime1.text = DateUtils.getDateCZ(personalBean.createTime.toLong(), Date().time)
                } else {
                    binding.dtLayout2.visibility = View.VISIBLE
                    binding.dtTime2.visibility = View.VISIBLE
                    binding.dtDesc2.text = StringUtils.getNotNullString(personalBean.pushContent)
                    binding.dtTime2.text = DateUtils.getDateCZ(personalBean.createTime.toLong(), Date().time)
                }
            }
        }
    }

    //查询最新消息
    private fun getPersonal() {
        val map = linkedMapOf<String, String?>()
        map["userID"] = StringUtils.getNotNullString(userBean?.vid)
        map["createUser"] = StringUtils.getNotNullString(userBean?.vmobile)
        map["page"] = "1"
        // Asks for at most 2 rows, matching the two slots, though these rows are appended after
        // getNotice's items.
        map["rows"] = "2"
        LogUtils.e("params : $map")
        val callback: ResultCallback<PersonalPageBean> = object :
            ResultCallback<PersonalPageBean> {
            override fun result(t: PersonalPageBean) {
                val list = t.list
                if (list != null && list.size > 0) {
                    // Appends rather than replaces, relying on getNotice having just refilled the
                    // list. Example: 1 admin item plus 2 own items shows the admin item and the
                    // first own item.
                    personalList.addAll(list)
                }
                frfreshPersonal(personalList)
            }

            override fun fail(code: Int, error: String) {
                // On failure the second slot is hidden and the first keeps its previous text.
                frfreshPersonal(null)
            }

            override fun complete() {
                endRefresh()
            }
        }

        doHttpWork<PersonalPageBean>("volunteer/api/pushinfo/query", map, callback)
    }

    //志愿者积分信息
    @SuppressLint("SetTextI18n")
    private fun getIntegralInfo() {
        val map = linkedMapOf<String, String?>()
        // Sends the user id with the community, unit and county ids. Ten rows are requested, but
        // only the three ranks and the point total are read.
        map["vid"] = StringUtils.getNotNullString(userBean?.vid)
        map["orgId"] = StringUtils.getNotNullString(userBean?.vcommunity)
        map["unitId"] = StringUtils.getNotNullString(userBean?.vunit)
        map["countyId"] = StringUtils.getNotNullString(userBean?.vcounty)
        map["page"] = "1"
        map["rows"] = "10"
        LogUtils.e("params : $map")
        val callback: ResultCallback<IntegralInfoBean> = object :
            ResultCallback<IntegralInfoBean> {
            override fun result(t: IntegralInfoBean) {
                binding.sqpm.text = t.communityRank
                binding.dwpm.text = t.unitRank
                binding.xhpm.text = t.associationRank
                // An empty vhtimes shows 0. Otherwise a trailing ".0" is dropped, so "12.0"
                // becomes "12" while "12.5" stays as it is.
                val countPoint =
                    if (TextUtils.isEmpty(t.vhtimes)) "0" else t.vhtimes.removeSuffix(".0")
                binding.myPoint.text = "我的积分${countPoint}分"
            }

            override fun complete() {
                endRefresh()
            }
        }

        doHttpWork<IntegralInfoBean>("volunteer/api/userInfo/getPoints", map, callback)
    }

    private fun getNotice() {
        val map = linkedMapOf<String, String?>()
        // Uses userid, whereas getPersonal and getIntegralInfo send vid.
        map["userID"] = StringUtils.getNotNullString(userBean?.userid)
        map["page"] = "1"
        map["rows"] = "10"
        LogUtils.e("params : $map")
        val callback: ResultCallback<PersonalPageBean> = object :
            ResultCallback<PersonalPageBean> {
            override fun result(t: PersonalPageBean) {
                // Clears before adding so repeated resumes or refreshes do not pile up items.
                personalList.clear()
                val list = t.list
                if (list != null && !list.isEmpty()) {
                    personalList.addAll(list)
                }
            }

            override fun fail(code: Int, error: String) {
                // A failed request also empties the list, so only getPersonal's items can then
                // show.
                personalList.clear()
            }

            override fun complete() {
                // Runs after success or failure and chains the second feed request, so the two
                // results are merged in order.
                getPersonal()
            }
        }

        doHttpWork<PersonalPageBean>("volunteer/api/pushinfo/queryAdminInfo", map, callback)
    }

    //查询公告消息
    private fun getMyNoticeList() {
        val map = linkedMapOf<String, String?>()
        map["page"] = "1"
        // Only the newest notice, with rows 1 and fileType 0, is fetched for the user's community.
        map["rows"] = "1"
        map["fileType"] = "0"
        map["orgId"] = StringUtils.getNotNullString(userBean?.vcommunity)
        LogUtils.e("params : $map")
        val callback: ResultCallback<NoticePageBean> = object :
            ResultCallback<NoticePageBean> {
            override fun result(t: NoticePageBean) {
                if (t.list.size > 0) {
                    val bean = t.list[0]
                    // Only fileSave "A" or "S" pops the dialog, with extend1 as its text. Any
                    // other value leaves the screen unchanged.
                    if ("A" == bean.fileSave || "S" == bean.fileSave) {
                        val dialog = CommTipDialog(mContext, bean.extend1)
                        dialog.setSureText("查看详情")
                        dialog.setCommTipListener(object : CommTipDialog.CommTipListener {
                            override fun onConfim(isConfim: Boolean) {
                                if (isConfim) {
                                    val content = bean.content
                                    // Content that starts with http (which also covers https) or
                                    // ends with "html" opens in WebViewActivity as a url. Anything
                                    // else goes to NoticeDetailActivity as text. Example:
                                    // "page.html" opens the web view, while "Meeting at 9" opens
                                    // the detail screen.
                                    if (!content.startsWith("https") && !content.endsWith("html") && !content.startsWith("http")) {
                                        var pic = ""
                                        // The first attached file's fpath becomes the picture.
                                        // With no files, an empty string is passed.
                                        if (bean.files != null && bean.files.size > 0) {
                                            pic = bean.files[0].fpath
                                        }
                                        val intent1 = Intent(mContext, NoticeDetailActivity::class.java)
                                        intent1.putExtra("mTitle", bean.fileName)
                                        intent1.putExtra("mPubSource", bean.fileArea)
                                        intent1.putExtra("mPubTime", bean.fileTime)
                                        intent1.putExtra("mContent", bean.content)
                                        intent1.putExtra("mPic", pic)
                                        mContext.startActivity(intent1)
                                    } else {
                                        val intent = Intent(mContext, WebViewActivity::class.java)
                                        intent.putExtra("url", bean.content)
                                        mContext.startActivity(intent)
                                    }
                                }
                            }
                        })
                        dialog.show()
                    }
                }
            }
        }

        doHttpWork<NoticePageBean>("volunteer/api/news/getNoticeList", map, callback)
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        LogUtils.e("IndexFragment event : " + event.message)
        // Only a "network_change" message, with a network now available, triggers a reload. This
        // is the only reload path that also refetches the pinned notice.
        if ("network_change" == event.message && NetworkUtils.isNetworkAvailable(mContext)) {
            getMyNoticeList()
            getCommunityInfo()
            getNotice()
            getIntegralInfo()
        }
    }
}
