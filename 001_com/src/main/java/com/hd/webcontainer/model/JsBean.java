package com.hd.webcontainer.model;

/**
 * One call from the page to the app: the action name, its JSON parameter text and the key the
 * reply is sent back under. The reply itself is carried in paramsBean (see JsBeanFactory).
 */
public class JsBean<T> {

    private String action;
    private String param;
    private String callbackKey;
    private ParamsBean<T> paramsBean;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getCallbackKey() {
        return callbackKey;
    }

    public void setCallbackKey(String callbackKey) {
        this.callbackKey = callbackKey;
    }

    public ParamsBean<T> getParamsBean() {
        return paramsBean;
    }

    public void setParamsBean(ParamsBean<T> paramsBean) {
        this.paramsBean = paramsBean;
    }

    /**
     * The reply: code "0" for success and "1" for failure, a message, and the data.
     */
    public static class ParamsBean<T> {
        private String code;
        private String msg;
        private T data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }
    }
}
