/*
 * Renders a community tab: a monthly satisfaction panel with satisfied and dissatisfied buttons, a
 * scrolling notice marquee, a banner of the current user's submissions, and a paged list of
 * community contributions. initData and onResume load the stored user, which controls the
 * submission entry and the login checks on the other entries. initHttpData starts four separate
 * requests. Each callback refills a shared list (list, images with bannerList, noticeList with
 * noticeBeans) or the satisfaction bean, then redraws its own widget. Refresh and load-more share
 * pageNo, and the refresh indicator is closed from the complete callbacks of the satisfaction,
 * scoring and contribution list requests.
 */
package com.dorvivex.saftjx.ui.fragment

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.FileBean
import com.dorvivex.saftjx.bean.GuideFileBean
import com.dorvivex.saftjx.bean.GuideFilePageBean
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.NoticeBean
import com.dorvivex.saftjx.bean.NoticePageBean
import com.dorvivex.saftjx.bean.SatisfactionBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.CommunityFragmentBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.activity.ExpcommuActivity
import com.dorvivex.saftjx.ui.activity.GuideFilesActivity
import com.dorvivex.saftjx.ui.activity.MyInfoActivity
import com.dorvivex.saftjx.ui.activity.NoticeDetailActivity
import com.dorvivex.saftjx.ui.activity.SafeAnswersActivity
import com.dorvivex.saftjx.ui.activity.StudyVideosActivity
import com.dorvivex.saftjx.ui.activity.TGDetailActivity
import com.dorvivex.saftjx.ui.activity.WebViewActivity
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.NetworkUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.CommTipDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.sunfusheng.marqueeview.MarqueeView
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 社区
 */
class CommunityFragment : BaseFragment() {

    private val binding by FragmentBindingDelegate(CommunityFragmentBinding::class.java)

    /**
     * Backing data for the recycler adapter. getTouGaoList changes it in place, so the adapter
     * only needs notifyDataSetChanged and is never rebuilt.
     */
    private val list = ArrayList<GuideFileBean>()
    private var adapter: CommonAdapter<GuideFileBean>? = null
    /**
     * Kept in the same order as images, so a banner click at position i can look up the matching
     * submission here.
     */
    private val bannerList: MutableList<GuideFileBean> = ArrayList()

    /**
     * Image URLs handed to the banner. The shown code only clears and refills it, so it is never
     * null.
     */
    private var images: MutableList<String>? = ArrayList()
    /**
     * Marquee texts. They line up index-for-index with noticeBeans when notices exist; in the
     * placeholder case this list holds one entry and noticeBeans is empty.
     */
    private val noticeList = ArrayList<String>()
    private val noticeBeans = ArrayList<NoticeBean>()

    private var userBean: UserBean? = null
    /**
     * Last satisfaction response; freshSatisfaction reads it to redraw the panel.
     */
    private var bean: SatisfactionBean? = null
    /**
     * Page numbers start at 1. rows is the page size sent with every contribution list request.
     */
    private var pageNo = 1
    private var rows = 10

    override fun getContentView(): View {
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.community_fragment, null)
        return contentView
    }

    override fun initView() {
        // The submission entry shows only for roleId "4" or "5", and stays hidden when no user is
        // stored. This check runs once here, so the user reload in onResume does not change it.
        if (userBean == null) binding.tougao.visibility = View.GONE else {
            //只有角色4和5显示投稿入口
            if ("5" == userBean!!.roleId || "4" == userBean!!.roleId){
                binding.tougao.visibility = View.VISIBLE
            } else {
                binding.tougao.visibility = View.GONE
            }
        }
        binding.banner.setBannerStyle(1)
        binding.banner.setIndicatorGravity(7)
        // Banner slides change every 2000 ms.
        binding.banner.setDelayTime(2000)

        //banner
        startBanner()

        //上拉加载
        binding.refresh.setEnableLoadMore(true)
        //recycler
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)

        //设置divider
        val itemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val decorationDrawable =
            ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)
        if (decorationDrawable != null) {
            itemDecoration.setDrawable(decorationDrawable)
        }
        binding.recycler.addItemDecoration(itemDecoration)
        binding.recycler.isNestedScrollingEnabled = false

        adapter = object : CommonAdapter<GuideFileBean>(mContext, R.layout.notice_recycler_item, list) {
            override fun convert(holder: ViewHolder, guideFileBean: GuideFileBean, position: Int) {
                holder.setText(R.id.title, guideFileBean.title)
                var content = guideFileBean.content
                // Long descriptions are cut to 60 characters plus "...". A 75-character text shows
                // as its first 60 characters followed by the dots, 63 characters in all.
                if (!TextUtils.isEmpty(content) && content.length > 60) {
                    content = content.substring(0, 60) + "..."
                }
                holder.setText(R.id.tv_introduce_name, content)
                val view = holder.getView<ImageView>(R.id.iv_introduce_img)
                // The thumbnail comes from the first attachment, so every item needs at least one
                // file whose first element is a FileBean.
                val file = guideFileBean.files[0] as FileBean

                // The image URL is a fixed host prefix followed by the file's fpath. getTouGao
                // builds banner URLs the same way.
                val url = "https://images.example/" + file.fpath
                Glide.with(mContext)
                    .load(url)
                    .apply(RequestOptions().fitCenter().placeholder(R.drawable.placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(view)
                // Tapping a row opens the submission detail for that item's tgid.
                holder.setOnClickListener(R.id.nitem, object: View.OnClickListener{
                    override fun onClick(v: View?) {
                        val tgid = guideFileBean.tgid
                        showTGDetail(tgid)
                    }
                })
            }
        }
        binding.recycler.adapter = adapter
    }

    override fun initEvent() {
        // The satisfied button sends type "3" and the dissatisfied button sends "1". After
        // confirmation, that same code is submitted as vhtimes.
        binding.myLayout.setOnClickListener {
            showTipDialog("3")
        }
        binding.bmyLayout.setOnClickListener {
            showTipDialog("1")
        }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNo moves forward before the request. If the request fails, getTouGaoList
                // moves it back.
                pageNo++
                getTouGaoList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh reruns all four requests. The "fresh" list request resets pageNo
                // to 1.
                initHttpData()
            }
        })
        binding.banner.setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(i: Int) {
                // Position i is used as an index into bannerList, which getTouGao fills in the
                // same order as the banner images.
                if (bannerList.size > 0) {
                    val bean = bannerList[i]
                    val tgid = bean.tgid
                    showTGDetail(tgid)
                }
            }
        })

        binding.marqueeView.setOnItemClickListener(object : MarqueeView.OnItemClickListener {
            override fun onItemClick(position: Int, textView: TextView) {
                LogUtils.e("marqueeView click position : $position")
                // The size check drops clicks on the placeholder entry, since noticeBeans is empty
                // then.
                if (noticeBeans.size > position) {
                    val bean: NoticeBean = noticeBeans.get(position)
                    val content = bean.content
                    // A notice whose content starts with http or https, or ends with html, is
                    // opened as a web page. Any other notice opens the detail screen with its
                    // fields passed as extras.
                    if (content.startsWith("https") || content.endsWith("html")
                        || content.startsWith("http")
                    ) {
                        //网页链接
                        val intent =
                            Intent(mContext, WebViewActivity::class.java)
                        intent.putExtra("url", bean.content)
                        mContext.startActivity(intent)
                    } else {
                        // The picture extra stays empty when the notice has no attachments.
                        var fpath = ""
                        if (bean.files != null && bean.files.size > 0) {
                            val fileBean: FileBean = bean.files.get(0)
                            fpath = fileBean.fpath
                        }
                        val intent =
                            Intent(mContext, NoticeDetailActivity::class.java)
                        intent.putExtra("mTitle", bean.fileName)
                        intent.putExtra("mPubSource", bean.fileArea)
                        intent.putExtra("mPubTime", bean.fileTime)
                        intent.putExtra("mContent", bean.content)
                        intent.putExtra("mPic", fpath)
                        startActivity(intent)
                    }
                }
            }
        })
        binding.guideFile.setOnClickListener{
            // Guide files, safety answers and videos all need a stored user with a non-empty
            // vaddcode; otherwise a login prompt toast is shown.
            if (userBean != null && !TextUtils.isEmpty(userBean!!.vaddcode)){
                val intent = Intent(mContext, GuideFilesActivity::class.java)
                startActivity(intent)
            } else {
                showToast("请先登录！")
            }
        }

        binding.safeAnswer.setOnClickListener {
            if (userBean != null && !TextUtils.isEmpty(userBean!!.vaddcode)){
                val intent = Intent(mContext, SafeAnswersActivity::class.java)
                startActivity(intent)
            } else {
                showToast("请先登录！")
            }
        }

        binding.videos.setOnClickListener {
            if (userBean != null && !TextUtils.isEmpty(userBean!!.vaddcode)){
                val intent = Intent(mContext, StudyVideosActivity::class.java)
                startActivity(intent)
            } else {
                showToast("请先登录！")
            }
        }

        // This entry has no login check of its own; it relies on the visibility rule set in
        // initView.
        binding.tougao.setOnClickListener {
            //活动信息投稿
            ExpcommuActivity.actionStart(mContext)
        }
    }

    /**
     * 必要参数初始化
     */
    override fun initData() {
        // The user is read from preferences under "user_key". It can be null when nothing is
        // stored.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun initBundleData() {

    }

    override fun initHttpData() {
        // The four requests are independent and their callbacks can finish in any order.
        getSatisfaction()

        getTouGaoList("fresh")
        getMyNoticeList()
        getTouGao()
    }

    /**
     * Replaces the banner's images and loader, then restarts it. initView calls it with the images
     * present at that time, and getTouGao calls it again after refilling images.
     */
    private fun startBanner() {
        binding.banner.setBannerStyle(1)
        binding.banner.setImages(images)
        binding.banner.setImageLoader(object : ImageLoader() {
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                // The banner passes back entries from images, so each path is a String URL.
                Glide.with(mContext)
                    .load(path as String)
                    .apply(
                        RequestOptions().fitCenter().placeholder(R.drawable.com_top)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(imageView)
            }
        })
        binding.banner.start()
    }

    /**
     * 投稿详情
     * @param tgid
     */
    fun showTGDetail(tgid: String?) {
        val intent = Intent(mContext,
            TGDetailActivity::class.java)
        intent.putExtra("tgid", tgid)
        startActivity(intent)
    }

    /**
     * "3" gives the satisfied label and "1" the dissatisfied label; any other code leaves the
     * label empty. Confirming the dialog submits the same code.
     */
    private fun showTipDialog(type: String) {
        var tip = ""
        if ("3" == type) {
            tip = "满意"
        } else if ("1" == type) {
            tip = "不满意"
        }

        val commTipDialog = CommTipDialog(
            mContext,
            "您对社区本月平安概况的评价为【$tip】,是否继续?"
        )
        commTipDialog.setCommTipListener(object : CommTipDialog.CommTipListener {
            override fun onConfim(isConfim: Boolean) {
                if (isConfim) {
                    doEvaluatenum(type)
                }
            }
        })
        commTipDialog.show()
    }

    private fun freshSatisfaction() {
        // The month comes from the server's currentMonth when present; otherwise
        // DateUtils.getMonth() is used. Either way it is shown followed by 月.
        val date =  if (TextUtils.isEmpty(bean?.currentMonth)) DateUtils.getMonth().toString() + "" else bean?.currentMonth
        binding.month.text = date+"月"
        binding.myd.text = bean?.satisfaction
        binding.pjrs.text = bean?.evaluatenum

        // Score "1" or an empty score means not yet rated: the rating panel shows, both buttons
        // are enabled and both look unselected. Score "2" means already rated: the summary shows,
        // the buttons are disabled, and vhtimes picks the highlight. Any other score leaves the
        // views as they were.
        if ("1" == bean?.score || TextUtils.isEmpty(bean?.score)) {
            binding.pagkLayout.visibility = View.GONE
            binding.pascoreLayout.visibility = View.VISIBLE
            binding.pjTip.text = "是否满意社区平安概况?"
            binding.myLayout.isEnabled = true
            binding.bmyLayout.isEnabled = true

            binding.myLayout.setBackgroundResource(R.drawable.myunselect)
            binding.bmyLayout.setBackgroundResource(R.drawable.bmyunselect)
            binding.myiv.setBackgroundResource(R.drawable.my_unselect)
            binding.bmyiv.setBackgroundResource(R.drawable.bmy_unselect)
            binding.mytv.setTextColor(getColor(R.color.comm_my_unselect_color))
            binding.bmytv.setTextColor(getColor(R.color.comm_my_unselect_color))

        } else if ("2" == bean?.score){
            binding.pagkLayout.visibility = View.VISIBLE
            binding.pascoreLayout.visibility = View.GONE
            binding.myLayout.isEnabled = false
            binding.bmyLayout.isEnabled = false

            binding.pjTip.text = "您本月已打分"
            val vhtimes = bean?.vhtimes
            if (vhtimes != null) {
                // These are substring checks made in order. A vhtimes containing "1" or "2"
                // highlights the dissatisfied button, and one containing only "3" highlights the
                // satisfied button. For example, "13" matches the first branch and shows
                // dissatisfied.
                if (vhtimes.contains("1")) {
                    binding.myLayout.setBackgroundResource(R.drawable.myunselect)
                    binding.bmyLayout.setBackgroundResource(R.drawable.bmyselect)
                    binding.myiv.setBackgroundResource(R.drawable.my_unselect)
                    binding.bmyiv.setBackgroundResource(R.drawable.bmy_select)
                    binding.mytv.setTextColor(getColor(R.color.comm_my_unselect_color))
                    binding.bmytv.setTextColor(getColor(R.color.white))

                } else if (vhtimes.contains("2")){
                    binding.myLayout.setBackgroundResource(R.drawable.myunselect)
                    binding.bmyLayout.setBackgroundResource(R.drawable.bmyselect)
                    binding.myiv.setBackgroundResource(R.drawable.my_unselect)
                    binding.bmyiv.setBackgroundResource(R.drawable.bmy_select)
                    binding.mytv.setTextColor(getColor(R.color.comm_my_unselect_color))
                    binding.bmytv.setTextColor(getColor(R.color.white))
                } else if (vhtimes.contains("3")){
                    binding.myLayout.setBackgroundResource(R.drawable.myselect)
                    binding.bmyLayout.setBackgroundResource(R.drawable.bmyunselect)
                    binding.myiv.setBackgroundResource(R.drawable.my_select)
                    binding.bmyiv.setBackgroundResource(R.drawable.bmy_unselect)
                    binding.mytv.setTextColor(getColor(R.color.white))
                    binding.bmytv.setTextColor(getColor(R.color.comm_my_unselect_color))
                }
            }


        }
    }

    private fun getSatisfaction() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        // Both ids come from the stored user and pass through StringUtils.getNotNullString, so a
        // missing user still yields a request.
        map["orgid"] = StringUtils.getNotNullString(userBean?.vcommunity)
        map["vid"] = StringUtils.getNotNullString(userBean?.vid)
        LogUtils.e("getSatisfaction params : $map")
        doHttpWork("volunteer/api/community/getSatisfaction", map, object : ResultCallback<SatisfactionBean> {

            override fun fail(code: Int, error: String) {
                super.fail(code, error)
            }

            override fun result(t: SatisfactionBean) {
                bean = t
                freshSatisfaction()
            }

            // Closes the refresh or load-more indicator whether the request succeeded or failed.
            override fun complete() {
                finishRefresh()
            }
        })
    }

    private fun doEvaluatenum(vhtimes: String) {
        val orgid = StringUtils.getNotNullString(userBean?.vcommunity)
        // No score is sent without a community id. If a user exists and its community id is empty
        // or shorter than 12 characters, a dialog offers to open the personal info screen. With no
        // user, the method just returns.
        if (TextUtils.isEmpty(orgid)) {
            if (userBean != null && (TextUtils.isEmpty(userBean!!.vcommunity) || userBean!!.vcommunity?.length!! < 12)) {

                val commTipDialog = CommTipDialog(
                    mContext,
                    "检测到您的信息没有归属到社区，我们建议您去个人信息页面选取完善信息，是否前往？"
                )
                commTipDialog.setShowCancle(false)
                commTipDialog.setCommTipListener(object : CommTipDialog.CommTipListener {
                    override fun onConfim(isConfim: Boolean) {
                        if (isConfim) {
                            //前往补全信息
                            val intent2 = Intent(mContext, MyInfoActivity::class.java)
                            startActivity(intent2)
                        }
                    }
                })
                commTipDialog.show()
            }
            return
        }

        val map: MutableMap<String, Any> = LinkedHashMap()
        map["orgid"] = orgid
        map["vid"] = StringUtils.getNotNullString(userBean?.vid)
        map["vhtimes"] = vhtimes

        LogUtils.e("getSatisfaction params : $map")

        doHttpWork("volunteer/api/community/score", map, object : ResultCallback<String> {

            override fun fail(code: Int, error: String) {
                super.fail(code, error)
            }

            override fun result(t: String) {
                // When StringUtils.isOKStr accepts the reply, a success toast is shown and the
                // satisfaction panel is refetched so it switches to the rated state. Otherwise the
                // reply text is shown as the toast.
                if (StringUtils.isOKStr(t)) {
                    showToast("评价成功")
                    getSatisfaction()
                } else {
                    showToast(t)
                }
            }

            override fun complete() {
                finishRefresh()
            }
        })
    }

    private fun getMyNoticeList() {
        val map: MutableMap<String, Any?> =
            java.util.LinkedHashMap()
        // The marquee always asks for page 1 with 10 rows, filtered by fileType "0" and the user's
        // community id. It is not paged.
        map["page"] = "1"
        map["rows"] = "10"
        map["fileType"] = "0"
        map["orgId"] =
            StringUtils.getNotNullString(userBean?.vcommunity)
        LogUtils.e("params : $map")

        doHttpWork("volunteer/api/news/getNoticeList", map, object : ResultCallback<NoticePageBean> {

            override fun fail(code: Int, error: String) {
                // On failure the marquee shows the no-notices placeholder and noticeBeans stays
                // empty, so clicks on it are ignored.
                noticeList.clear()
                noticeBeans.clear()
                noticeList.add("暂无公告")
                binding.marqueeView.startWithList(noticeList)
            }

            override fun result(t: NoticePageBean) {
                noticeList.clear()
                noticeBeans.clear()

                if (t.list != null && !t.list.isEmpty()) {
                    for (bean in t.list) {
                        // The marquee shows each notice's extend1 text, while noticeBeans keeps
                        // the full notices in the same order for click handling.
                        noticeList.add(bean.extend1)
                    }
                    noticeBeans.clear()
                    noticeBeans.addAll(t.list)
                } else {
                    noticeList.add("暂无公告")
                }

                binding.marqueeView.startWithList(noticeList)
            }

            // Unlike the other requests, this one does not call finishRefresh; the refresh
            // indicator is closed by the other requests instead.
            override fun complete() {
                super.complete()
            }
        })
    }


    private fun getTouGao() {
        val map: MutableMap<String, Any?> =
            LinkedHashMap()
        // Submissions are filtered by the user's vaddcode, which is empty when no user is stored,
        // and by type "3".
        val tgid: String = userBean?.vaddcode ?: ""
        map["guser"] = tgid
        map["type"] = "3"

        LogUtils.e("getTouGao params : $map")

        doHttpWork("volunteer/api/community/queryTrainGuidances", map, object : ResultCallback<GuideFilePageBean> {

            override fun fail(code: Int, error: String) {
                super.fail(code, error)
            }

            override fun result(t: GuideFilePageBean) {
                // Rebuilds images and bannerList together in the same order and restarts the
                // banner. Each submission needs at least one attachment, whose first file supplies
                // the banner image.
                if (images != null) {
                    images!!.clear()
                    bannerList.clear()
                    for (bean in t.list) {
                        images!!.add("https://images.example/" + (bean.files[0] as FileBean).fpath)
                    }
                    bannerList.addAll(t.list)
                    startBanner()
                }
            }

            override fun complete() {
                super.complete()
            }
        })
    }

    private fun getTouGaoList(type: String) {
        // "fresh" restarts at page 1, and its result replaces the list. "more" keeps the page
        // already moved forward by onLoadMore, and its result is appended.
        if ("fresh" == type) {
            pageNo = 1
        }
        val map: MutableMap<String, Any?> =
            LinkedHashMap()
        map["page"] = pageNo
        map["rows"] = rows

        LogUtils.e("getHotMiensList params : $map")

        doHttpWork("volunteer/api/community/queryContributionList", map, object : ResultCallback<GuideFilePageBean> {

            override fun fail(code: Int, error: String) {
                super.fail(code, error)
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again. For example, if pageNo is 3 and the request fails, it goes back to
                // 2, and the next scroll asks for 3 again.
                if ("more" == type && pageNo > 1) {
                    pageNo--
                }
            }

            override fun result(t: GuideFilePageBean) {
                if ("fresh" == type) {
                    list.clear()
                }
                // Both modes append here, after "fresh" has cleared the list. notifyDataSetChanged
                // then redraws every row.
                list.addAll(t.list)
                adapter?.notifyDataSetChanged()
            }

            override fun complete() {
                finishRefresh()
            }
        })
    }

    /**
     * Both finish calls are made, so whichever of refresh or load-more is active gets closed.
     */
    private fun finishRefresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)

        LogUtils.e("CommunityFragment event : " + event.message)
        // A network change reloads everything, but only if the network is now available.
        if ("network_change" == event.message && NetworkUtils.isNetworkAvailable(mContext)) {
            initHttpData()
        }
    }


    override fun onResume() {
        super.onResume()
        // Reloading the user here means the login checks in the click listeners use the current
        // login state. Visibility of the submission entry is not updated by this.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

}
