/*
 * Subclasses JPush's JCommonService without adding or overriding any members.
 */
package com.chaos.superapp.zcommon.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
