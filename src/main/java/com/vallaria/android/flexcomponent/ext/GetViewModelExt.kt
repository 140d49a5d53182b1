/*
 * Gets BaseViewModel subclasses from ViewModelProvider with AndroidViewModelFactory, scoped to a
 * fragment, an activity or a fragment's host activity, and reads generic type arguments by
 * reflection.
 */
package com.vallaria.android.flexcomponent.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.vallaria.android.flexcomponent.base.vm.BaseViewModel

import java.lang.reflect.ParameterizedType

/**
 * Scoped to the fragment itself; requireActivity throws if the fragment is not attached.
 */
inline fun <reified VM : BaseViewModel> Fragment.getViewModel() : VM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(VM::class.java)
inline fun <reified VM : BaseViewModel> AppCompatActivity.getViewModel() : VM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(VM::class.java)
/**
 * The owner is the host activity, so all fragments of one activity share one instance per class.
 */
inline fun <reified VM : BaseViewModel> Fragment.getActivityViewModel(): VM =
    ViewModelProvider(
        this.requireActivity(),
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
    ).get(VM::class.java)

/**
 * Returns the first type argument of the generic superclass of [obj].
 */
fun <VM> getVmClazz(obj: Any): VM {
    // The direct superclass of obj's class must be parameterized, or this cast throws.
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}
