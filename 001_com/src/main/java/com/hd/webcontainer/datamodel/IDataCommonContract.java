package com.hd.webcontainer.datamodel;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：公用相关api
 */

public interface IDataCommonContract {
    /**
     * 检测api是否可用
     *
     * @param jsApiList 需要检测的api，array数组类型，比如  @"getNativeInfo",
     */
    HashMap<String, Boolean> checkApiAvailabel(List<String> jsApiList);
}
