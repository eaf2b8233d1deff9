/*
 * Inflates the report-detail layout by calling the generated binding's static
 * inflate(LayoutInflater) through reflection. It then sets the binding's root as the activity's
 * content view and returns the binding.
 */
package com.dorvivex.saftjx.ui.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.dorvivex.saftjx.databinding.ActivityReportDetailBinding

// 绑定器
class ReportDetailBindingInflater(private val activity: Activity) : () -> ViewBinding {
    /**
     * Each call inflates a new layout and replaces the activity's content view, so the returned
     * binding is the one now on screen.
     */
    override fun invoke(): ViewBinding {
        //拿到Activity中的layoutInflater
        val layoutInflater = activity.layoutInflater
        //反射调用ActivityReportDetailBinding的inflate方法
        val inflate =
            ActivityReportDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityReportDetailBinding
        //拿到viewBinding的root view ，并设置给 Activity
        activity.setContentView(inflate.root)
        return inflate
    }
}
