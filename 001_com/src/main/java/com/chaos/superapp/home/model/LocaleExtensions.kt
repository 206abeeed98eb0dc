/*
 * Serializable class with no fields, used as the localeExtensions type in Locale.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

class LocaleExtensions :Serializable
