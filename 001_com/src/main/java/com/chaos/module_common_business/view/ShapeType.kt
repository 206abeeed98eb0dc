/*
 * Declares ShapeType, a marker annotation kept only in source and absent from compiled classes.
 */
package com.chaos.module_common_business.view

@Retention(AnnotationRetention.SOURCE)
annotation class ShapeType
