/*
 * Holds a JSON response that Gson maps onto these fields through their SerializedName keys: a
 * status flag, a data-available flag, a record count and a list of entries. Each entry in data is
 * a DataResultModel with record identity fields, two allocation flags, and the linked names,
 * mobile numbers, designation, training and upload-mode text. The getters and setters only read
 * and write fields, with no checks or derived values, so nothing here keeps total_record equal to
 * the size of data.
 */
package com.pelbetra.amrut.sarovarapp.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllocatedPLOWebserviceResponseModel {
    @Expose
    @SerializedName("status")
    Boolean status;
    @Expose
    @SerializedName("is_data_available")
    Boolean is_data_available;
    /**
     * As a primitive int, total_record stays 0 when the key is missing or null, so 0 cannot tell
     * "no records" apart from "not sent".
     */
    @Expose
    @SerializedName("total_record")
    int total_record;
    /**
     * Null when the key is absent, and an empty list when the server sends an empty array, so
     * callers must handle both before iterating.
     */
    @Expose
    @SerializedName("data")
    ArrayList<DataResultModel> data;

    /**
     * Returns the stored list itself, so changes made through it also change this model.
     */
    public ArrayList<DataResultModel> getData() {
        return data;
    }

    public Boolean getIs_data_available() {
        return is_data_available;
    }

    public Boolean getStatus() {
        return status;
    }

    public int getTotal_record() {
        return total_record;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setData(ArrayList<DataResultModel> data) {
        this.data = data;
    }

    public void setIs_data_available(Boolean is_data_available) {
        this.is_data_available = is_data_available;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTotal_record(int total_record) {
        this.total_record = total_record;
    }




    /**
     * Being static, it needs no enclosing response instance, so Gson can create each list element
     * on its own.
     */
    public static class DataResultModel{


        /**
         * All identity fields, including record_inserted_date, stay as the raw strings the server
         * sends; nothing here parses them into dates or numbers.
         */
        @Expose
        @SerializedName("user_name")
        String user_name;
        @Expose
        @SerializedName("sarovar_id")
        String sarovar_id;
        @Expose
        @SerializedName("record_inserted_date")
        String record_inserted_date;
        @Expose
        @SerializedName("name_sarovar")
        String name_sarovar;
        @Expose
        @SerializedName("taluka")
        String taluka;

        /*Uplinking Status starts here.*/
        @Expose
        @SerializedName("status_panchayat_pratinidhi_allocated")
        Boolean status_panchayat_pratinidhi_allocated ;
        /**
         * Each allocation flag has three states, true, false and null when the key is absent, so a
         * null check is needed before treating it as false.
         */
        @Expose
        @SerializedName("status_panchayat_level_officer_allocated")
        Boolean status_panchayat_level_officer_allocated;
        /*Uplinking Status ends here.*/

        /*Uplinked Data starts here.*/
        @Expose
        @SerializedName("name_of_panchayat_pratinidhi")
        String name_of_panchayat_pratinidhi;
        /**
         * Mobile numbers are held as String, so the text arrives as sent, and Gson also accepts a
         * JSON number here as its text.
         */
        @Expose
        @SerializedName("mobile_panchayat_pratinidhi")
        String mobile_panchayat_pratinidhi;
        @Expose
        @SerializedName("name_of_panchayat_level_officer")
        String name_of_panchayat_level_officer;
        @Expose
        @SerializedName("designation_of_panchayat_level_officer")
        String designation_of_panchayat_level_officer;
        @Expose
        @SerializedName("mobile_panchayat_level_officer")
        String mobile_panchayat_level_officer;
        @Expose
        @SerializedName("training_imparted")
        String training_imparted;
        /**
         * Free text with no fixed set of values checked in this class.
         */
        @Expose
        @SerializedName("data_uploaded_mode")
        String data_uploaded_mode;

        public String getData_uploaded_mode() {
            return data_uploaded_mode;
        }

        public String getDesignation_of_panchayat_level_officer() {
            return designation_of_panchayat_level_officer;
        }

        public String getMobile_panchayat_level_officer() {
            return mobile_panchayat_level_officer;
        }

        public String getMobile_panchayat_pratinidhi() {
            return mobile_panchayat_pratinidhi;
        }

        public String getName_of_panchayat_level_officer() {
            return name_of_panchayat_level_officer;
        }

        public String getName_of_panchayat_pratinidhi() {
            return name_of_panchayat_pratinidhi;
        }

        public String getTraining_imparted() {
            return training_imparted;
        }

        public void setData_uploaded_mode(String data_uploaded_mode) {
            this.data_uploaded_mode = data_uploaded_mode;
        }

        public void setDesignation_of_panchayat_level_officer(String designation_of_panchayat_level_officer) {
            this.designation_of_panchayat_level_officer = designation_of_panchayat_level_officer;
        }

        public void setMobile_panchayat_level_officer(String mobile_panchayat_level_officer) {
            this.mobile_panchayat_level_officer = mobile_panchayat_level_officer;
        }

        public void setMobile_panchayat_pratinidhi(String mobile_panchayat_pratinidhi) {
            this.mobile_panchayat_pratinidhi = mobile_panchayat_pratinidhi;
        }

        public void setName_of_panchayat_level_officer(String name_of_panchayat_level_officer) {
            this.name_of_panchayat_level_officer = name_of_panchayat_level_officer;
        }

        public void setName_of_panchayat_pratinidhi(String name_of_panchayat_pratinidhi) {
            this.name_of_panchayat_pratinidhi = name_of_panchayat_pratinidhi;
        }

        public void setTraining_imparted(String training_imparted) {
            this.training_imparted = training_imparted;
        }

        /*Uplinked Data ends here.*/



        public Boolean getStatus_panchayat_level_officer_allocated() {
            // May return null, as with the field it reads.
            return status_panchayat_level_officer_allocated;
        }

        public Boolean getStatus_panchayat_pratinidhi_allocated() {
            return status_panchayat_pratinidhi_allocated;
        }

        public void setStatus_panchayat_level_officer_allocated(Boolean status_panchayat_level_officer_allocated) {
            this.status_panchayat_level_officer_allocated = status_panchayat_level_officer_allocated;
        }

        public void setStatus_panchayat_pratinidhi_allocated(Boolean status_panchayat_pratinidhi_allocated) {
            this.status_panchayat_pratinidhi_allocated = status_panchayat_pratinidhi_allocated;
        }
        public String getName_sarovar() {
            return name_sarovar;
        }

        public String getRecord_inserted_date() {
            return record_inserted_date;
        }

        public String getSarovar_id() {
            return sarovar_id;
        }

        public String getTaluka() {
            return taluka;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setName_sarovar(String name_sarovar) {
            this.name_sarovar = name_sarovar;
        }

        public void setRecord_inserted_date(String record_inserted_date) {
            this.record_inserted_date = record_inserted_date;
        }

        public void setSarovar_id(String sarovar_id) {
            this.sarovar_id = sarovar_id;
        }

        public void setTaluka(String taluka) {
            this.taluka = taluka;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
