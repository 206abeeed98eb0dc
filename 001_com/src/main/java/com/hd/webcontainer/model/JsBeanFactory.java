/*
 * Builder that wraps a result for the page. Set the data, the success flag and the originating
 * JsBean in any order; build then attaches a fresh ParamsBean to that bean, changing it in place,
 * and returns it.
 */
package com.hd.webcontainer.model;

import com.chaos.lib_common.utils.ValidateUtils;

public class JsBeanFactory<T> {
    private T data;
    private boolean isSuccess;
    private JsBean<T> jsBean;

    public JsBeanFactory<T> setData(T data) {
        this.data = data;
        return this;
    }

    public JsBeanFactory<T> setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }

    public JsBeanFactory<T> setJsBean(JsBean<T> jsBean) {
        this.jsBean = jsBean;
        return this;
    }

    public JsBean<T> build() {
        if(!ValidateUtils.isValidate(jsBean)){
            jsBean=new JsBean<>();
        }
        JsBean.ParamsBean<T> paramsBean = new JsBean.ParamsBean<>();
        // Success gives code "0" and msg "<action>::ok", otherwise code "1" and
        // "<action>::cancel"; for example, a failed scan gives "scan::cancel".
        paramsBean.setCode(isSuccess?"0":"1");
        paramsBean.setMsg(isSuccess?jsBean.getAction()+"::ok":jsBean.getAction()+"::cancel");
        paramsBean.setData(data);
        jsBean.setParamsBean(paramsBean);
        return jsBean;
    }
}
