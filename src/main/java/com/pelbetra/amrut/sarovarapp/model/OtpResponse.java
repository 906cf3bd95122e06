package com.pelbetra.amrut.sarovarapp.model;

import p5.a_2;
import p5.c_2;

/**
 * Both fields stay null until set, and nothing here checks the content of otp or tokenid.
 */
public class OtpResponse {

    @a_2
    @c_2("otp")
    private String otp;

    @a_2
    @c_2("tokenid")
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
