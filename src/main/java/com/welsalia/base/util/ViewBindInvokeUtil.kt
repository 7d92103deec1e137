/*
 * Creates a ViewBinding for a component by reflection. getTargetClass climbs the component's
 * superclass chain until a superclass's first generic argument is a class whose simple name ends
 * in "Binding". Each invokeInflate then calls that class's static inflate method, one overload
 * without and one with a container.
 */
package com.welsalia.base.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.io.InvalidClassException
import java.lang.reflect.ParameterizedType
import logging.AppLogger

/**
 * 递归寻找ViewBinding的类对象
 * @param component 组件的类对象
 * @param VB ViewBinding的类对象
 */
public fun <VB : ViewBinding> getTargetClass(component: Class<Any>): Class<VB> {
    component.genericSuperclass
        .takeIf { it is ParameterizedType }
        ?.let {
            (it as ParameterizedType)
                .actualTypeArguments
                .takeIf { it.isNotEmpty() }
                ?.let {
                    // Only the first type argument is checked, so in Base<Foo, FooBinding> the
                    // binding is not found at this level.
                    if ((it[0] as Class<Any>).simpleName.endsWith("Binding")) {
                        return it[0] as Class<VB>
                    }
                }
            // With no match here, a missing superclass ends the search with InvalidClassException;
            // otherwise the search moves one level up.
            component.superclass ?: throw InvalidClassException("The first generic type a class must be ViewBinding")
            return getTargetClass(component.superclass!! as Class<Any>)
        }
    // The direct superclass is not generic, so the search goes on from the next level.
    return getTargetClass(component.superclass!! as Class<Any>)
}

/**
 * 使用反射调用View Binding的inflate() 的方法创建 ViewBinding 对象
 * @param component Activity, Fragment, View, ViewHolder等对象
 * @param inflater LayoutInflater
 * @return viewBinding对象
 */
public fun <VB : ViewBinding> invokeInflate(component: Any, inflater: LayoutInflater): VB {
    val bindingClass = getTargetClass<VB>(component.javaClass)
    val method = bindingClass.getMethod("inflate", LayoutInflater::class.java)
    AppLogger.log("invokeInflate() called with: component = [$component], inflater = [$inflater], bindingClass = [$bindingClass]")
    // inflate is static, so reflection ignores the receiver passed to invoke.
    return method.invoke(bindingClass, inflater) as VB
}

/**
 * 使用反射调用 View Binding 的inflate()的方法创建 ViewBinding 对象
 * @param component Activity, Fragment, View, ViewHolder等对象
 * @param inflater
 * @param container
 * @return viewBinding对象
 */
public fun <VB : ViewBinding> invokeInflate(
    component: Any,
    inflater: LayoutInflater,
    container: ViewGroup?
): VB {
    val bindingClass = getTargetClass<VB>(component.javaClass)
    val method =
        bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
    AppLogger.log("invokeInflate() called with: component = [$component], inflater = [$inflater], container = [$container], bindingClass = [$bindingClass]")
    // attachToParent is false, so the view gets the container's layout params but is not added to
    // it.
    return method.invoke(bindingClass, inflater, container, false) as VB
}
