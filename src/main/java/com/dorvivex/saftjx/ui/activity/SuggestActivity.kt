/*
 * Collects a feedback category, an optional email and required content, then posts them to the
 * guest-book endpoint together with the stored user's contact fields. The category comes from an
 * action sheet, whose click handler writes the chosen position into typeStr. checkInput lets a
 * submission through only when typeStr and the content are both non-empty. initData reads the user
 * from shared preferences, so phone, name and work unit are sent only if a bean was saved under
 * "user_key". When the response passes StringUtils.isOKStr, a thank-you toast is shown and the
 * screen closes.
 */
package com.dorvivex.saftjx.ui.activity

import android.text.TextUtils
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivitySuggestBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.ActionSheetDialog

/**
 * 问题反馈
 */
class SuggestActivity : BaseActivity() {

    /**
     * The first access to binding inflates the layout and calls setContentView with its root, so
     * the view is installed the first time any binding field is read.
     */
    private val binding: ActivitySuggestBinding by lazy { ActivitySuggestBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private val fileFrom = arrayOf("咨询", "建议", "投诉", "其他")
    private var userBean: UserBean? = null
    /**
     * Stays empty until a sheet item is picked, and then holds the position number as text rather
     * than the label: choosing the second entry stores "2".
     */
    private var typeStr: String = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_suggest
    }

    override fun initBundleData() {

    }

    override fun initView() {
        binding.header.title.text = getString(R.string.suggest)

    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }


    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        binding.type.setOnClickListener { initActionSheetDialog() }
        binding.sure.setOnClickListener { checkInput() }
    }

    private fun initActionSheetDialog() {
        val dialog = ActionSheetDialog(mContext).builder()
            .setCancelable(false)
            .setCanceledOnTouchOutside(true)
        for (i in fileFrom.indices) {
            dialog.addSheetItem(
                fileFrom[i],
                ActionSheetDialog.SheetItemColor.Blue,
                ActionSheetDialog.OnSheetItemClickListener {
                    // sheet item positions start at 1
                    typeStr = it.toString()
                    // Subtracting one turns the sheet position into an array index, so position 4
                    // shows fileFrom[3].
                    binding.type.text = fileFrom[it - 1]
                })
        }
        dialog.show()
    }


    private fun checkInput() {
        if (TextUtils.isEmpty(typeStr)) {
            showToast("请选择分类")
            return
        }

        // The email is not checked, so an empty string is still sent under "email".
        val email = binding.email.text.toString()

        val content = binding.editContent.text.toString()
        if (TextUtils.isEmpty(content)) {
            showToast("请填写您的建议或者意见")
            return
        }
        doPostSuggest(email,content)
    }

    private fun doPostSuggest(email:String,content: String) {
        val map = mutableMapOf<String, String>()
        map["type"] = typeStr
        map["content"] = content
        map["email"] = email

        // With no stored user bean, the three contact keys are left out of the request entirely
        // instead of being sent empty.
        if (userBean != null){
            map["phone"] = StringUtils.getNotNullString(userBean?.vmobile)
            map["name"] = StringUtils.getNotNullString(userBean?.vname)
            map["workunit"] = StringUtils.getNotNullString(userBean?.vunit)
        }

        LogUtils.e("params : $map")
        doHttpWork<String>("volunteer/api/userInfo/guestBook", map, object : ResultCallback<String> {
            override fun result(t: String) {
                // A response that fails isOKStr leaves the screen open, and this callback shows no
                // message.
                if (StringUtils.isOKStr(t)){
                    showToast("感谢您的反馈")
                    finish()
                }
            }
        })
    }
}
