/*
 * Turns the type argument of an anonymous subclass, as in object : TypeToken<List<String>>() {},
 * into a canonical Type, computed lazily.
 */
package com.welsalia.base.net.convert

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import com.squareup.moshi.internal.Util as TypeUtils

abstract class TypeToken<T> {

    // 取子类声明的第一个泛型参数
    private val typeLazy = lazy {
        TypeUtils.canonicalize((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0])
    }

    val type: Type
        get() = typeLazy.value
}
