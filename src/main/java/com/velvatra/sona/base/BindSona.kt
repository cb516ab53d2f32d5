package com.velvatra.sona.base

/**
 * Marks the component class a room driver builds for a component type.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindSona
