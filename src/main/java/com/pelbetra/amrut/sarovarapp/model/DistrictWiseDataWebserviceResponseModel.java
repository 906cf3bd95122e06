/*
 * Maps a JSON response holding a status flag, a record count and a list of rows, each with state,
 * district, phystart and sarovar values kept as String. Gson fills every field by its
 * SerializedName key, and the accessors only read and write them.
 */
package com.pelbetra.amrut.sarovarapp.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistrictWiseDataWebserviceResponseModel {
    @Expose
    @SerializedName("status")
    Boolean status;
    /**
     * An int, so it stays 0 when the key is missing, and nothing here checks it against the size
     * of data.
     */
    @Expose
    @SerializedName("total_record")
    int total_record;
    @Expose
    @SerializedName("data")
    ArrayList<DataResultModel> data;
    public ArrayList<DataResultModel> getData() {
        return data;
    }

    public Boolean getStatus() {
        return status;
    }

    public int getTotal_record() {
        return total_record;
    }

    public void setData(ArrayList<DataResultModel> data) {
        this.data = data;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTotal_record(int total_record) {
        this.total_record = total_record;
    }

    /**
     * Shares its simple name with the DataResultModel nested in
     * AllocatedPLOWebserviceResponseModel, so code using both must qualify each with its outer
     * class.
     */
    public static class DataResultModel{
        @Expose
        @SerializedName("state")
        String state;
        @Expose
        @SerializedName("district")
        String district;
        /**
         * Kept as String, so any numeric use needs explicit parsing and handling of text that is
         * not a number.
         */
        @Expose
        @SerializedName("phystart")
        String phystart;
        @Expose
        @SerializedName("sarovar")
        String sarovar;

        public String getDistrict() {
            return district;
        }

        public String getPhystart() {
            return phystart;
        }

        public String getSarovar() {
            return sarovar;
        }

        public String getState() {
            return state;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setPhystart(String phystart) {
            this.phystart = phystart;
        }

        public void setSarovar(String sarovar) {
            this.sarovar = sarovar;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

}
