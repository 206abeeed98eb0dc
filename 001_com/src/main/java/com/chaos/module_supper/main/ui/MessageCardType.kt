package com.chaos.module_supper.main.ui

import com.chaos.lib_common.bean.MessageCardBean
import com.google.gson.reflect.TypeToken

/**
 * Keeps the MessageCardBean type for Gson when a chat card message's content is parsed.
 */
class MessageCardType : TypeToken<MessageCardBean>()
