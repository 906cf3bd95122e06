package com.pelbetra.amrut.sarovarapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response holding the OTP result. Each annotation string repeats its field name exactly,
 * including the spelling "apiResponce".
 */
public class SMSOTPResponse {

    @Expose
    @SerializedName("apiResponce")
    private String apiResponce;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("otp")
    private String otp;
    /**
     * Boolean wrapper, not boolean: it stays null when no value was set. Unboxing it in a
     * condition then throws NullPointerException.
     */
    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("tokenid")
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
