/*
 * Holds JavaScript source that, when evaluated in a page, defines window.webViewHost, a bridge
 * between the page and native code. Page calls go out as encoded JSON through postMessage. Replies
 * come back through __callback for one-off requests and through __fire for handlers registered
 * with on. The script keeps its state in callbackPool for pending replies, the actionCallbackKey
 * counter and reqs for named handlers; a call made without a function callback carries no
 * callbackKey, so it cannot be answered.
 */
package com.hd.webcontainer.model;

/**
 * Indentation inside the string uses non-breaking spaces, which JavaScript treats as whitespace;
 * the script ends by logging webViewHost to the console.
 */
public class JsInitUtil {
    /**
     * invoke builds {action, param}; if a callback is given, it gets a key made of 'cbk_', a
     * random integer below 1000 and the counter, for example 'cbk_417_1' on the first call, and is
     * stored in callbackPool. The object is JSON-stringified and URI-encoded before sending.
     * postMessage sends only when the page has a kWHScriptHandlerName object with a postMessage
     * function; otherwise the message is dropped. __callback runs a stored callback once and then
     * clears it. on keys handlers by action plus origin, path and query, while __fire looks up
     * exactly the string it receives.
     */
    public static String initJsCode="!function (global) {\n" +
            "\u00a0\u00a0\u00a0\u00a0var __userAgent = global.navigator && global.navigator.userAgent || '';\n" +
            "\u00a0\u00a0\u00a0\u00a0global.webViewHost = {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0version: '1.0.0',\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0callbackPool: {},\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0actionCallbackKey: 1,\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0reqs: {},\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0isFunction: function (p) {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0return typeof p === 'function';\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0invoke: function (_action, _data, _callback) {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0var fullParam = {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0action: _action,\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0param: _data\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0};\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0if (this.isFunction(_callback)) {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0fullParam.callbackKey = 'cbk_' + parseInt((Math.random() * 1000), 10) + '_' + this.actionCallbackKey++;\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0this.callbackPool[fullParam.callbackKey] = _callback;\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0}\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0this.postMessage(encodeURIComponent(JSON.stringify(fullParam)));\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0postMessage: function (fullParam) {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0return global.kWHScriptHandlerName &&\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0this.isFunction(global.kWHScriptHandlerName.postMessage) &&\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0global.kWHScriptHandlerName.postMessage(fullParam);\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0__callback: function (_callbackKey, result) {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0if (this.isFunction(this.callbackPool[_callbackKey])) {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0this.callbackPool[_callbackKey](result);\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0this.callbackPool[_callbackKey] = undefined;\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0}\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0on: function (_action, _callback) {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0this.reqs[String(_action) + window.location.origin + window.location.pathname + window.location.search] = _callback;\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0__fire: function (_action, _data) {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0var funcCached = this.reqs[String(_action)];\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0this.isFunction(funcCached) && funcCached(_data);\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0}\n" +
            "\u00a0\u00a0\u00a0\u00a0};\n" +
            "console.log('-------------: ', global.webViewHost);\n" +
            "}(window);\n";
}
