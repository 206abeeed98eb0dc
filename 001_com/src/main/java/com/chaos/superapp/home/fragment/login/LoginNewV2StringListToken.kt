/*
 * Captures ArrayList<String> as a Gson type, so deserialization keeps the element type.
 */
package com.chaos.superapp.home.fragment.login

import com.google.gson.reflect.TypeToken

class LoginNewV2StringListToken : TypeToken<ArrayList<String>>()
