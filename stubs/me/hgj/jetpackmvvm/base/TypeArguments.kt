// Stand-in helper for JetpackMvvm's base classes (JitPack-only library): finds the generic
// arguments (view model, binding) of a screen class and inflates the binding, as this app's callers need.
package me.hgj.jetpackmvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** The first class argument of [obj]'s generic superclasses (nearest first) that is a [bound]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> typeArgument(obj: Any, bound: Class<T>): Class<T> {
    var cls: Class<*>? = obj.javaClass
    while (cls != null && cls != Any::class.java) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                val raw = when (arg) {
                    is Class<*> -> arg
                    is ParameterizedType -> arg.rawType as? Class<*>
                    else -> null
                }
                if (raw != null && bound.isAssignableFrom(raw)) return raw as Class<T>
            }
        }
        cls = cls.superclass
    }
    throw IllegalStateException("${obj.javaClass.name} has no type argument of type ${bound.name}")
}

/** Calls the binding class's static inflate(LayoutInflater) or inflate(LayoutInflater, ViewGroup, boolean). */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(
    bindingClass: Class<VB>,
    inflater: LayoutInflater,
    parent: ViewGroup? = null,
    withParent: Boolean = false,
): VB {
    val binding = if (withParent) {
        bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, parent, false)
    } else {
        bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
    }
    return binding as VB
}
