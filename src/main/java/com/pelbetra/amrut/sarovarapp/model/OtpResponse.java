/*
 * Gson maps the JSON keys otp and tokenid onto these private fields through @SerializedName.
 * Neither field has an initializer, so each stays null when the reply omits its key.
 */
package com.pelbetra.amrut.sarovarapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpResponse {

    @Expose
    @SerializedName("otp")
    private String otp;

    @Expose
    @SerializedName("tokenid")
    private String tokenid;


    public String getOtp() {
        return otp;
    }

    public String getTokenid() {
        return tokenid;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setTokenid(String tokenid) {
        this.tokenid = tokenid;
    }

}
