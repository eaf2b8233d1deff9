/*
 * Shows a questionnaire fetched by its qid, records the user's choice or text for each question,
 * and posts all answers back in one request. initBundleData supplies the qid, initView builds the
 * list and starts the fetch when qid is non-empty, and initData loads the stored user whose
 * vaddcode is sent as userid. The adapter and the click and edit handlers share the answers array,
 * which is keyed by list position. Option taps toggle letters there and redraw every row, text
 * edits replace the stored text, and the submit button joins everything into two '#'-separated
 * strings.
 */
package com.dorvivex.saftjx.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.SparseArray
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.QuestionBean
import com.dorvivex.saftjx.bean.SingleQuestionBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityQuestionDetailBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class QuestionDetailActivity : BaseActivity() {

    /**
     * First access inflates through ActivityBindingInflater, which also calls setContentView with
     * the binding's root.
     */
    private val binding: ActivityQuestionDetailBinding by lazy(ActivityBindingInflater(this))

    override fun getContentViewId(): Int {
        return R.layout.activity_question_detail
    }

    private var userBean: UserBean? = null
    /**
     * Questions in display order; index i here matches key i in answers and supplies the aid at
     * the same position on submit.
     */
    private val list: ArrayList<SingleQuestionBean> = arrayListOf()
    private var adapter: CommonAdapter<SingleQuestionBean>? = null
    private var qid = ""
    /**
     * For each position this holds the chosen letters in tap order for option questions, or one
     * element with the full text for subjective ones. An entry stays as an empty list after its
     * only choice is deselected.
     */
    private val answers = SparseArray<ArrayList<String>>()

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
        // With no questions loaded, the count 0 is not below 0, so submit is called with empty
        // strings.
        binding.submit.setOnClickListener {
            // Counts answers that are not blank, so a question never touched or emptied again blocks submission.
            if ((0 until answers.size()).count { answers.valueAt(it).joinToString("").isNotBlank() } < list.size) {
                showToast("所有题目都要选择或填写答案！")
            } else {
                // Passing the check means keys 0 until list.size are all present, so
                // answers.size() equals the question count and answers[j] lines up with list[j].
                // Example: answers {0:[C, A], 1:[ok]} with aids a1 and a2 gives rchoose "CA#ok#"
                // and aid "a1#a2#"; letters keep their tap order.
                var rchoose = ""
                var aid = ""
                for (j in 0 until answers.size()) {
                    aid += (list[j].aid + "#")
                    val value = answers[j]
                    var text = ""
                    if (value != null) {
                        for (anw in value) {
                            text += anw
                        }
                    }
                    rchoose += (text + "#")
                }
                submit(rchoose, aid)
            }
        }
    }

    override fun initBundleData() {
        // A missing extra gives "", which makes initView skip the fetch.
        qid = intent?.getStringExtra("qid") ?: ""
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.question_detail)

        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        val decoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)?.let {
            decoration.setDrawable(it)
        }
        binding.recycler.addItemDecoration(decoration)
        binding.recycler.isNestedScrollingEnabled = false
        adapter = object :
            CommonAdapter<SingleQuestionBean>(mContext, R.layout.recycler_question_item, list) {
            // Runs for every visible row on each notifyDataSetChanged, so colors and listeners are
            // rebuilt from answers each time rather than kept in the view. qtype "1" is single
            // choice, "2" multiple choice and "3" subjective; any other value or null leaves the
            // visibility and title that the recycled view already had.
            override fun convert(holder: ViewHolder, question: SingleQuestionBean, position: Int) {
                question.qtype?.let {
                    when (it) {
                        "1" -> {
                            holder.setVisible(R.id.answeroption, true)
                            holder.setVisible(R.id.answeredit, false)
                            holder.setText(R.id.title, "${position.plus(1)}、${question.qinfo} (单选)")
                            // Each handler captures position at bind time; that value stays
                            // current because every answer tap calls notifyDataSetChanged, which
                            // rebinds all rows.
                            holder.setOnClickListener(R.id.answera) {
                                answerItemClick(position, "A", true)
                            }
                            holder.setOnClickListener(R.id.answerb) {
                                answerItemClick(position, "B", true)
                            }
                            holder.setOnClickListener(R.id.answerc) {
                                answerItemClick(position, "C", true)
                            }
                            holder.setOnClickListener(R.id.answerd) {
                                answerItemClick(position, "D", true)
                            }
                        }
                        "2" -> {
                            holder.setVisible(R.id.answeroption, true)
                            holder.setVisible(R.id.answeredit, false)
                            holder.setText(R.id.title, "${position.plus(1)}、${question.qinfo} (多选)")
                            holder.setOnClickListener(R.id.answera) {
                                answerItemClick(position, "A", false)
                            }
                            holder.setOnClickListener(R.id.answerb) {
                                answerItemClick(position, "B", false)
                            }
                            holder.setOnClickListener(R.id.answerc) {
                                answerItemClick(position, "C", false)
                            }
                            holder.setOnClickListener(R.id.answerd) {
                                answerItemClick(position, "D", false)
                            }
                        }
                        "3" -> {
                            holder.setVisible(R.id.answeroption, false)
                            holder.setVisible(R.id.answeredit, true)
                            holder.setText(R.id.title, "${position.plus(1)}、${question.qinfo} (主观题)")
                            val edit = holder.getView<EditText>(R.id.answeredit)
                            (edit.getTag(R.id.answeredit) as? TextWatcher)?.let { edit.removeTextChangedListener(it) }
                            val watcher = object : TextWatcher {
                                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                                }
                                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                                }
                                // Every edit stores the full current text as the answer for the
                                // position this row shows now (rows are rebound on every click).
                                override fun afterTextChanged(editable: Editable) {
                                    answerItemEdit(holder.adapterPosition, editable.toString())
                                }

                            }
                            edit.addTextChangedListener(watcher)
                            edit.setTag(R.id.answeredit, watcher)
                        }
                    }
                }
                // An option with empty text is hidden, so a question can show fewer than four
                // choices; its label is still set below.
                holder.setVisible(R.id.answera, !TextUtils.isEmpty(question.qanswera))
                holder.setVisible(R.id.answerb, !TextUtils.isEmpty(question.qanswerb))
                holder.setVisible(R.id.answerc, !TextUtils.isEmpty(question.qanswerc))
                holder.setVisible(R.id.answerd, !TextUtils.isEmpty(question.qanswerd))
                holder.setText(R.id.answera, "A、${question.qanswera}")
                holder.setText(R.id.answerb, "B、${question.qanswerb}")
                holder.setText(R.id.answerc, "C、${question.qanswerc}")
                holder.setText(R.id.answerd, "D、${question.qanswerd}")
                // A letter is shown in text_blue when it is in this position's answer list, and in
                // city_item_letter_color otherwise.
                val listAn = answers[position]
                if (listAn?.contains("A") == true) {
                    holder.setTextColor(R.id.answera, com.dorvivex.saftjx.expansion.getColor(R.color.text_blue))
                } else {
                    holder.setTextColor(R.id.answera, com.dorvivex.saftjx.expansion.getColor(R.color.city_item_letter_color))
                }
                if (listAn?.contains("B") == true) {
                    holder.setTextColor(R.id.answerb, com.dorvivex.saftjx.expansion.getColor(R.color.text_blue))
                } else {
                    holder.setTextColor(R.id.answerb, com.dorvivex.saftjx.expansion.getColor(R.color.city_item_letter_color))
                }
                if (listAn?.contains("C") == true) {
                    holder.setTextColor(R.id.answerc, com.dorvivex.saftjx.expansion.getColor(R.color.text_blue))
                } else {
                    holder.setTextColor(R.id.answerc, com.dorvivex.saftjx.expansion.getColor(R.color.city_item_letter_color))
                }
                if (listAn?.contains("D") == true) {
                    holder.setTextColor(R.id.answerd, com.dorvivex.saftjx.expansion.getColor(R.color.text_blue))
                } else {
                    holder.setTextColor(R.id.answerd, com.dorvivex.saftjx.expansion.getColor(R.color.city_item_letter_color))
                }
            }
        }
        binding.recycler.adapter = adapter

        if (!TextUtils.isEmpty(qid)) {
            getQuestionsList()
        }
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    /**
     * Toggles a letter in the position's list. Single choice: [A], tap B clears and gives [B];
     * tapping B again gives []. Multiple choice: [A], tap C gives [A, C]; tapping A gives [C]. An
     * empty list counts as unanswered when submitting.
     */
    private fun answerItemClick(position: Int, answer: String, isSingle: Boolean) {
        var listAn = answers[position]
        if (listAn == null) {
            listAn = arrayListOf()
            listAn.add(answer)
        } else if (listAn.contains(answer)) {
            listAn.remove(answer)
        } else {
            if (isSingle) {
                listAn.clear()
            }
            listAn.add(answer)
        }
        // Needed when the list is new; for an existing list this stores the same object again.
        answers.put(position, listAn)
        LogUtils.e("position : $position listAn size : ${listAn.size}")
        // A full refresh recolors the options and rebinds every row's listeners with their current
        // positions.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Keeps one element holding the latest full text, so typing "ok" stores ["o"] and then ["ok"].
     * Clearing the field stores [""], which the submit check treats as unanswered. An existing
     * empty list stays empty, and only option taps produce one. Unlike answerItemClick, this does
     * not refresh the list.
     */
    private fun answerItemEdit(position: Int, answer: String) {
        var listAn = answers[position]
        if (listAn == null) {
            listAn = arrayListOf()
            listAn.add(answer)
        } else if (listAn.size > 0) {
            listAn.clear()
            listAn.add(answer)
        }
        answers.put(position, listAn)
    }

    private fun submit(rchoose: String, aid: String) {
        val map = linkedMapOf<String, String>()
        map["qid"] = qid
        map["rchoose"] = rchoose
        map["aid"] = aid
        // Falls back to "" when initData found no stored user.
        map["userid"] = userBean?.vaddcode ?: ""
        LogUtils.e("submit params : $map")
        val callback = object : ResultCallback<String> {
            override fun result(t: String) {
                // The screen closes only for a response that StringUtils.isOKStr accepts;
                // otherwise it stays open and the answers are kept.
                if (StringUtils.isOKStr(t)) {
                    finish()
                }
            }
        }
        doHttpWork("volunteer/api/community/saveResult", map, callback, true)
    }

    /**
     * 查询题目问题列表
     */
    private fun getQuestionsList() {
        // Fetches the questions for qid and appends them to list, so each call adds to the rows
        // already shown. A null or empty qibList leaves the list and adapter untouched.
        val map = linkedMapOf<String, String>()
        map["qid"] = qid
        LogUtils.e("getHotMiensList params : $map")
        val callback = object : ResultCallback<QuestionBean> {
            override fun result(t: QuestionBean) {
                if (t.qibList.isNullOrEmpty()) {
                    return
                }
                t.qibList?.run {
                    list.addAll(this)
                }
                adapter?.notifyDataSetChanged()
            }
        }
        doHttpWork("volunteer/api/community/queryQuestionnaireInfo", map, callback, false)
    }
}
