package com.velvatra.sona.plugin.anotation

import com.velvatra.sona.plugin.entity.PluginEnum

/** Names the plugin a plugin interface stands for. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SonaPluginAnnotation(val value: PluginEnum)
