/*
 * A text view that lists the users who liked something as one line of spans: a heart image, each
 * username as a tappable span, then a summary phrase or a link. The caller sets the list and the
 * flag, then calls notifyDataSetChanged to rebuild the text. Tapping a name opens the person
 * screen with that user's vid. Tapping the more link sends the whole list as JSON to the likes
 * screen.
 */
package com.dorvivex.saftjx.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.Gson
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.bean.ZanBean
import com.dorvivex.saftjx.ui.activity.LikesActivity
import com.dorvivex.saftjx.ui.activity.PersonInfoActivity
import com.dorvivex.saftjx.utils.StringUtils

class LikesView : AppCompatTextView {
    private var list: MutableList<ZanBean> = ArrayList()
    /**
     * The list is kept by reference, so later changes to it show up only after
     * notifyDataSetChanged runs again.
     */
    fun setList(value: MutableList<ZanBean>) { list = value }

    private var flag: Boolean = false
    /**
     * When true, every name is shown and the total phrase and more link are left out. When false,
     * at most 20 names are shown.
     */
    fun setFlag(value: Boolean) { flag = value }

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun notifyDataSetChanged() {
        // An empty list leaves the current text unchanged.
        if (list.isNotEmpty()) {
            val builder = SpannableStringBuilder()
            builder.append(setImageSpan())
            builder.append(" ")
            // With 25 likes and flag false, count is 20. Names 0 to 18 end with a full-width
            // comma, name 19 is followed by the total phrase with 25, and the more link is
            // appended because 25 > 20. With 5 likes, count is 5 and no link is added.
            var count = if (list.size <= 20) {
                list.size
            } else 20
            if (flag) {
                count = list.size
            }
            for (i in 0 until count) {
                val bean = list[i]
                // Only the last shown name gets the trailing text: a space when flag is true,
                // otherwise the total count phrase.
                if (i != count - 1) {
                    builder.append(setClickableSpan(StringUtils.getNotNullString(bean.musername).trim { it <= ' ' } + "，", bean.mvid))
                } else {
                    if (flag) {
                        builder.append(setClickableSpan(StringUtils.getNotNullString(bean.musername).trim { it <= ' ' } + " ", bean.mvid))
                    } else {
                        builder.append(setClickableSpan(StringUtils.getNotNullString(bean.musername).trim { it <= ' ' }, bean.mvid))
                        builder.append("  等" + list.size + "人觉得很赞 ")
                    }
                }
            }
            if (list.size > count && !flag) {
                // The link span is given an empty vid, so its click path depends only on its text.
                builder.append(setClickableSpan(" 查看更多", ""))
            }
            text = builder
            // ClickableSpan taps are sent through the view's movement method, so it is set here
            // after the text.
            movementMethod = CircleMovementMethod(-0x333334, Color.LTGRAY)
        }
    }

    private fun setClickableSpan(item: String, vid: String): SpannableString {
        val subjectSpanText = SpannableString(item)
        subjectSpanText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val trimItem = item.trim { it <= ' ' }
                // Spans are told apart by their trimmed text. The more link opens the list, and
                // any other span opens a profile only when its vid is non-empty.
                if ("查看更多" == trimItem) {
                    showMoreLikes()
                } else if (!TextUtils.isEmpty(vid)) {
                    val intent = Intent(context, PersonInfoActivity::class.java)
                    intent.putExtra("vid", vid)
                    context.startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                val trimItem = item.trim { it <= ' ' }
                // The more link is drawn in one fixed color and names in another; neither is
                // underlined.
                if ("查看更多" == trimItem) {
                    ds.color = -0xed6824
                } else {
                    ds.color = -0xb7b7b8
                }
                ds.isUnderlineText = false
            }
        }, 0, subjectSpanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return subjectSpanText
    }

    private fun setImageSpan(): SpannableString {
        // The single space is the one character, range 0 to 1, that the image span draws over.
        val subjectSpanText = SpannableString(" ")
        subjectSpanText.setSpan(CenterAlignImageSpan(context, R.drawable.heart, ImageSpan.ALIGN_BASELINE),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return subjectSpanText
    }

    private fun showMoreLikes() {
        // The full list is serialized, not just the names that were shown, under the "likes"
        // extra.
        if (list.isNotEmpty()) {
            val gson = Gson()
            val likes = gson.toJson(list)
            val intent = Intent(context, LikesActivity::class.java)
            intent.putExtra("likes", likes)
            context.startActivity(intent)
        }
    }
}
