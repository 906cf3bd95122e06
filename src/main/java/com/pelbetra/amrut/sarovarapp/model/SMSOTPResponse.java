package com.pelbetra.amrut.sarovarapp.model;

import p5.a_2;
import p5.c_2;

/**
 * Response holding the OTP result. Each annotation string repeats its field name exactly,
 * including the spelling "apiResponce".
 */
public class SMSOTPResponse {

    @a_2
    @c_2("apiResponce")
    private String apiResponce;
    @a_2
    @c_2("error")
    private String error;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("otp")
    private String otp;
    /**
     * Boolean wrapper, not boolean: it stays null when no value was set. Unboxing it in a
     * condition then throws NullPointerException.
     */
    @a_2
    @c_2("status")
    private Boolean status;
    @a_2
    @c_2("tokenid")
    private String tokenid;

    /**
     * @return The apiResponce
     */
    public String getApiResponce() {
        return apiResponce;
    }

    /**
     * @param apiResponce The apiResponce
     */
    public void setApiResponce(String apiResponce) {
        this.apiResponce = apiResponce;
    }

    /**
     * @return The error
     */
    public String getError() {
        return error;
    }

    /**
     * @param error The error
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The otp
     */
    public String getOtp() {
        return otp;
    }

    /**
     * @param otp The otp
     */
    public void setOtp(String otp) {
        this.otp = otp;
    }

    /**
     * @return The status
     */
    public Boolean getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * @return The tokenid
     */
    public String getTokenid() {
        return tokenid;
    }

    /**
     * @param tokenid The tokenid
     */
    public void setTokenid(String tokenid) {
        this.tokenid = tokenid;
    }

}
