/*
 * Annotation with no members, kept only in source and dropped after compilation.
 */
package com.chaos.superapp.zcommon.view

@Retention(AnnotationRetention.SOURCE)
annotation class ShapeType
