/*
 * Carries the path of a hand-held card photo as an immutable event.
 */
package com.chaos.module_coolcash.authentication.model

data class HandCardUploadEvent(
    val hangCardPath: String
)
