/*
 * A dialog lets the user toggle six preset skill labels in a three-column grid, add free text, and
 * returns one combined string through CallBack. skillIn is the shared selection text: the adapter
 * colours each label by whether skillIn contains it and keeps selectList in step, and a tap adds
 * or removes the label in skillIn and redraws. The init block strips the preset labels from the
 * incoming text to get the "other" text, which fills skillOther in onCreate. On confirm, the
 * selected labels and the other text are joined and sent to the callback, and the dialog closes
 * while its Activity is alive.
 */
package com.dorvivex.saftjx.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.databinding.SkillDialogBinding
import com.dorvivex.saftjx.expansion.getColor
import com.ruffian.library.widget.RTextView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class SkillSelectDialog(val mContext: Context, var skillIn: String) : Dialog(mContext) {
    private val binding: SkillDialogBinding by lazy { SkillDialogBinding.inflate(layoutInflater).apply { setContentView(root) } }
    /**
     * Preset labels shown in the grid, in insertion order.
     */
    private val list = ArrayList<String>()
    /**
     * Labels currently drawn as selected; it changes only in convert, so it matches skillIn once
     * rows have been redrawn.
     */
    private val selectList = ArrayList<String>()
    private var adapter: CommonAdapter<String>? = null
    /**
     * Starts as the incoming text; init reduces it to the text that matches no preset.
     */
    private var skillInTemp = skillIn
    private var callBack: CallBack? = null
    fun setCallBack(value: CallBack?) { callBack = value }
    /**
     * Colour values are read once, when the dialog is built.
     */
    private var greenColor = getColor(R.color.report_status_ybj)
    private var whiteColor = getColor(R.color.white)
    private var normalColor = getColor(R.color.normal_text_color)
    private var textCColor = getColor(R.color.text_c)

    init {
        list.add("应急救援")
        list.add("法律咨询")
        list.add("心理咨询")
        list.add("组织策划")
        list.add("医疗护理")
        list.add("化解矛盾")
        // Whatever remains after removing the preset skills is the free-text "other" skill
        list.forEach {
            // replace removes every occurrence, so "法律咨询 abc" becomes " abc", and trimming in
            // onCreate gives "abc".
            skillInTemp = skillInTemp.replace(it, "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutInflater.inflate(R.layout.skill_dialog, null))
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = GridLayoutManager(mContext, 3)
        adapter = object : CommonAdapter<String>(mContext, R.layout.skill_item, list) {
            override fun convert(holder: ViewHolder, o: String, position: Int) {
                val view = holder.getView<RTextView>(R.id.item)
                view.text = o
                // skillIn is the source of truth: a row is selected when its label appears
                // anywhere in that string.
                if (skillIn.contains(o)) {
                    if (!selectList.contains(o)) {
                        selectList.add(o)
                    }
                    view.helper.setTextColorNormal(whiteColor).setBackgroundColorNormal(greenColor).setBorderColor(greenColor, greenColor, greenColor, greenColor, greenColor)
                } else {
                    if (selectList.contains(o)) {
                        selectList.remove(o)
                    }
                    view.helper.setTextColorNormal(normalColor).setBackgroundColorNormal(whiteColor).setBorderColor(textCColor, textCColor, textCColor, textCColor, textCColor)
                }
                holder.setOnClickListener(R.id.item, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // A tap with skillIn "" gives ",心理咨询"; a second tap removes the label and
                        // leaves ",". The redraw that follows recolours the rows and syncs
                        // selectList.
                        skillIn = if (!skillIn.contains(o)) {
                            "$skillIn,$o"
                        } else {
                            skillIn.replace(o, "")
                        }
                        adapter?.notifyDataSetChanged()
                    }
                })
            }

        }
        binding.recycler.adapter = adapter
        // The trim predicate strips leading and trailing spaces and control characters, but not
        // commas.
        binding.skillOther.setText("$skillInTemp".trim { it <= ' ' })

        val dm = mContext.resources.displayMetrics
        window?.decorView?.setBackgroundResource(R.drawable.corners)
        val params = window?.attributes
        // The dialog is 85% of the screen width; for example, 1080 px gives 918.
        params?.width = (dm.widthPixels * 0.85).toInt()
        params?.gravity = Gravity.CENTER
        window?.attributes = params
        initEvent()
    }

    private fun initEvent() {
        binding.sure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val builder = StringBuilder()
                selectList.forEach {
                    // Each label is followed by a space, so labels A and B plus other text "x"
                    // produce "A B x".
                    builder.append("$it ")
                }
                builder.append(binding.skillOther.text.toString())
                callBack?.callback(builder.toString())
                // The dialog is dismissed only when the context is an Activity that has not been
                // destroyed.
                if (mContext is Activity) {
                    if (mContext.isDestroyed) return
                    dismiss()
                }
            }

        })
    }

    interface CallBack {
        fun callback(skill: String)
    }
}
