/*
 * Gson mapping for a state-wise count reply: error text, a total record count, a status flag and a
 * list of per-state entries, each with state, sarovar, phystart, selectedstateid and its own
 * status.
 */
package com.pelbetra.amrut.sarovarapp.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateWiseCountWebserviceResponseModel {

    /**
     * Fields are package-private with no accessors, so only Gson or code in this package can read
     * them; total_record becomes 0 and each String, Boolean or list becomes null when its key is
     * missing.
     */
    @Expose
    @SerializedName("error_message")
    String error_message;
    @Expose
    @SerializedName("total_record")
    int total_record;
    @Expose
    @SerializedName("status")
    Boolean status;
    @Expose
    @SerializedName("data")
    ArrayList<DataResultModel> data;



    public static class DataResultModel {
        @Expose
        @SerializedName("state")
        String state;
        @Expose
        @SerializedName("sarovar")
        String sarovar;
        @Expose
        @SerializedName("phystart")
        String phystart;
        @Expose
        @SerializedName("selectedstateid")
        String selectedstateid;
        @Expose
        @SerializedName("status")
        Boolean status;

        }
    }
