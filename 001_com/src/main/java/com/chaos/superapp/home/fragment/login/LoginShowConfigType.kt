/*
 * Gson TypeToken subclass that keeps the ArrayList<String> type for deserialization.
 */
package com.chaos.superapp.home.fragment.login

import com.google.gson.reflect.TypeToken

class LoginShowConfigType internal constructor() : TypeToken<ArrayList<String>>()
