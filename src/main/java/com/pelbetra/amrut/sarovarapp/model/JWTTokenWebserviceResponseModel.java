/*
 * Gson fills token and token_validity from the JSON keys named in @SerializedName, so renaming the
 * Java fields leaves the wire format unchanged. @Expose matters only to a Gson built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.pelbetra.amrut.sarovarapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JWTTokenWebserviceResponseModel {


    @Expose
    @SerializedName("token")
    String token;


    @Expose
    @SerializedName("token_validity")
    String token_validity;

    public String getToken() {
        return token;
    }

    public String getToken_validity() {
        return token_validity;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setToken_validity(String token_validity) {
        this.token_validity = token_validity;
    }
}
