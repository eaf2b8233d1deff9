package com.dorvivex.saftjx.ui.activity

import android.app.Activity
import android.view.LayoutInflater
import com.dorvivex.saftjx.databinding.ActivityQuestionDetailBinding

/**
 * Inflates the binding reflectively and sets its root as the activity's content view.
 */
class ActivityBindingInflater(private val activity: Activity) : () -> ActivityQuestionDetailBinding {
    /**
     * inflate(LayoutInflater) is static, so it is invoked with a null receiver. Setting the
     * content view is a side effect of the first call.
     */
    override fun invoke(): ActivityQuestionDetailBinding {
        return (ActivityQuestionDetailBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, activity.layoutInflater) as ActivityQuestionDetailBinding)
            .apply { activity.setContentView(root) }
    }
}
