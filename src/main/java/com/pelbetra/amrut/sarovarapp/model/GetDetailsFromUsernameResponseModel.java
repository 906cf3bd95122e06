/*
 * Holds the JSON reply to a lookup, with a status flag, a msg text and a state value that Gson
 * fills by their SerializedName keys. The accessors just read and write them.
 */
package com.pelbetra.amrut.sarovarapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDetailsFromUsernameResponseModel {

    /**
     * Null when the key is missing, so it needs a check before unboxing.
     */
    @Expose
    @SerializedName("status")
    Boolean status;
    @Expose
    @SerializedName("msg")
    String msg;
    @Expose
    @SerializedName("state")
    String state;

    public Boolean getStatus() {
        return status;
    }

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }



}
