package reflect

import com.drake.brv.reflect.TypeList
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Determine if two KTypes are equal
 * 判断两个 KType 是否相等
 */
public fun KType.equalsKType(other: Any): Boolean {
    // Throws ClassCastException if the classifier is not a class, such as a type parameter.
    val kClass = classifier as KClass<*>
    return if (other is TypeList) {
        // Needs an exact class match. For TypeList the type arguments must match too, because the
        // runtime class alone does not hold them.
        kClass.java == other.javaClass && arguments == other.type.arguments
    } else {
        kClass.java == other.javaClass
    }
}

/**
 * Determine whether the KType is an instance of another object
 * 判断 KType 是否为另一个对象的实例
 */
public fun KType.isInstanceKType(other: Any): Boolean {
    val kClass = classifier as KClass<*>
    return if (other is TypeList) {
        // Unlike equalsKType, subclasses of the classifier also match.
        kClass.java.isInstance(other) && arguments == other.type.arguments
    } else {
        kClass.java.isInstance(other)
    }
}
