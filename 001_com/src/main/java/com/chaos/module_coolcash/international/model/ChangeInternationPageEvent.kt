/*
 * Empty class with no fields, so an instance carries only its type.
 */
package com.chaos.module_coolcash.international.model

class ChangeInternationPageEvent
