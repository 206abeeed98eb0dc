/*
 * Names the text formats a caller can choose; Html is the only one.
 */
package com.chaos.module_coolcash.common.model

/**
 * 文本类型
 */
enum class TextType {
    Html
}
