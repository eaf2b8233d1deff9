/*
 * Shows ZanBean entries that arrive as JSON in the "likes" intent extra, parsed with Gson into the
 * like view, with a titled header and a back button.
 */
package com.dorvivex.saftjx.ui.activity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.ZanBean
import com.dorvivex.saftjx.databinding.ActivityLikesBinding
import com.dorvivex.saftjx.utils.LogUtils

class LikesActivity : BaseActivity() {

    /**
     * First access inflates the layout and sets it as the content view.
     */
    private val binding by lazy { ActivityLikesBinding.inflate(layoutInflater).apply { setContentView(this.root) } }
    private var list = mutableListOf<ZanBean>()
    override fun getContentViewId(): Int = R.layout.activity_likes

    override fun initData() {

    }

    override fun initEvent() {
        with(binding.header) {
            back.setOnClickListener {
                finish()
            }
        }
    }

    override fun initBundleData() {
        intent?.getStringExtra("likes")?.let {
            try {
                // The anonymous TypeToken keeps the element type past erasure, so Gson builds
                // ZanBean objects instead of maps.
                list = Gson().fromJson(it, object : TypeToken<MutableList<ZanBean>>() {}.type) as MutableList<ZanBean>
                with(binding) {
                    like.setList(list)
                    like.setFlag(true)
                    like.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                // On malformed JSON the error is only logged and the like view gets no data.
                LogUtils.e("e : $e")
            }
        }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.zan_list)
    }
}
