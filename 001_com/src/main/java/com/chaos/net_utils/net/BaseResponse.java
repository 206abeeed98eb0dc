/*
 * Gson maps the wire names rspCd, rspInf and data onto code, message and data through the
 * annotations, and the constructor sets all three directly.
 */
package com.chaos.net_utils.net;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The envelope every gateway reply comes in: {"rspCd": "00000", "rspInf": "success", "data": ...}.
 * "00000" is the only success code.
 */
public class BaseResponse<T> implements Serializable {

    public static final String SUCCESS_CODE = "00000";

    @SerializedName("rspCd")
    private String code;

    @SerializedName("rspInf")
    private String message;

    @SerializedName("data")
    private T data;

    public BaseResponse(String code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** Kotlin callers read the fields under their wire names. */
    public String getRspCd() {
        return code;
    }

    public String getRspInf() {
        return message;
    }

    /**
     * Calling equals on the constant means a null code returns false instead of throwing, so a
     * reply with no rspCd counts as a failure.
     */
    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }

    @Override
    public String toString() {
        // Data is printed through its own toString, so the output depends on the payload type.
        return "BaseResponse{code='" + code + "', message='" + message + "', data=" + data + '}';
    }
}
