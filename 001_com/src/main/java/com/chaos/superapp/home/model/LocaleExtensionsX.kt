/*
 * Serializable class with no fields, used as the localeExtensions type in LocaleX.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

class LocaleExtensionsX :Serializable
