package com.dorvivex.saftjx.expansion

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding: the binding class's static bind(View) applied to the fragment's view,
 * made again when the fragment gets a new view.
 */
class FragmentBindingDelegate<VB : ViewBinding>(private val clazz: Class<VB>) : ReadOnlyProperty<Fragment, VB> {
    private var view: View? = null
    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        val current = thisRef.requireView()
        if (binding == null || view !== current) {
            @Suppress("UNCHECKED_CAST")
            binding = clazz.getMethod("bind", View::class.java).invoke(null, current) as VB
            view = current
        }
        return binding!!
    }
}
