/*
 * Holds the JSON reply to a user check: a top-level status, a message and one nested Data object.
 * Data pairs plainly named values with counterparts suffixed _from_db for the mobile number, IMEI
 * number and active flag, and gives each check its own Boolean status and message text, plus a
 * combined status_check_with_all_three_parameter result and message_all_three text. Fields and
 * accessors are interleaved in no fixed order; Gson binds by the SerializedName keys, so that
 * order has no effect on parsing. No accessor validates or derives anything.
 */
package com.pelbetra.amrut.sarovarapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckUserModel {

    /**
     * Being a Boolean, status is null when the key is missing, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * A single object, not a list; if the server sent a JSON array under "data", Gson would fail
     * with a JsonSyntaxException instead of filling this field.
     */
    @SerializedName("data")
    @Expose
    private CheckUserModel.Data data;


    /**
     * Null when the key is absent, so callers must check it before reading any Data field.
     */
    public CheckUserModel.Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(CheckUserModel.Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }


    /**
     * Static, so Gson can create it without an outer CheckUserModel instance.
     */
    public static class Data{
        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("name")
        private String name;


        /**
         * Text that goes with status_is_mobile_number_available; the two are separate keys and
         * nothing here keeps them consistent.
         */
        @Expose
        @SerializedName("message_mobile_number")
        private String message_mobile_number;

        /**
         * Counterpart of mobile; the class only stores both and never compares them.
         */
        @Expose
        @SerializedName("mobile_number_from_db")
        private String mobile_number_from_db;

        @Expose
        @SerializedName("mobile")
        private String mobile;

        public String getMessage_mobile_number() {
            return message_mobile_number;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobile_number_from_db() {
            return mobile_number_from_db;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }


        public void setMobile_number_from_db(String mobile_number_from_db) {
            this.mobile_number_from_db = mobile_number_from_db;
        }

        public void setMessage_mobile_number(String message_mobile_number) {
            this.message_mobile_number = message_mobile_number;
        }


        @Expose
        @SerializedName("email_id")
        private String email_id;

        public String getEmail_id() {
            return email_id;
        }


        public void setEmail_id(String email_id) {
            this.email_id = email_id;
        }
        /**
         * Like the other status_ flags here, this is true, false, or null when the key is missing,
         * so a null check must come before any unboxing.
         */
        @Expose
        @SerializedName("status_is_imei_number_available")
        private Boolean status_is_imei_number_available;

        @Expose
        @SerializedName("message_user_active")
        private String message_user_active;

        @Expose
        @SerializedName("status_is_mobile_number_available")
        private Boolean status_is_mobile_number_available;

        public void setStatus_is_mobile_number_available(Boolean status_is_mobile_number_available) {
            this.status_is_mobile_number_available = status_is_mobile_number_available;
        }


        public Boolean getStatus_is_mobile_number_available() {
            return status_is_mobile_number_available;
        }

        @Expose
        @SerializedName("status_is_user_active")
        private Boolean status_is_user_active;

        public String getMessage_user_active() {
            return message_user_active;
        }

        public Boolean getStatus_is_user_active() {
            return status_is_user_active;
        }

        public void setMessage_user_active(String message_user_active) {
            this.message_user_active = message_user_active;
        }

        public void setStatus_is_user_active(Boolean status_is_user_active) {
            this.status_is_user_active = status_is_user_active;
        }

        /**
         * Text that goes with status_check_with_all_three_parameter.
         */
        @Expose
        @SerializedName("message_all_three")
        private String message_all_three;


        public String getMessage_all_three() {
            return message_all_three;
        }

        public void setMessage_all_three(String message_all_three) {
            this.message_all_three = message_all_three;
        }

        /**
         * Reads a field declared further down; Java lets methods use fields declared later in the
         * class, so this order compiles and behaves normally.
         */
        public String getUser_active_from_db() {
            return user_active_from_db;
        }

        public void setUser_active_from_db(String user_active_from_db) {
            this.user_active_from_db = user_active_from_db;
        }
        @Expose
        @SerializedName("user_active_from_db")
        private String user_active_from_db;

        public Boolean getStatus_check_with_all_three_parameter() {
            return status_check_with_all_three_parameter;
        }

        public void setStatus_check_with_all_three_parameter(Boolean status_check_with_all_three_parameter) {
            this.status_check_with_all_three_parameter = status_check_with_all_three_parameter;
        }

        /**
         * Combined result that Gson fills straight from its own key; this class does not compute
         * it from the three single checks.
         */
        @Expose
        @SerializedName("status_check_with_all_three_parameter")
        private Boolean status_check_with_all_three_parameter;

        public String getMessage_imei_number() {
            return message_imei_number;
        }

        public void setMessage_imei_number(String message_imei_number) {
            this.message_imei_number = message_imei_number;
        }

        @Expose
        @SerializedName("message_imei_number")
        private String message_imei_number;

        /**
         * Returns the value under "imei_number", which may be null if the key was not sent.
         */
        public String getImei_number() {
            return imei_number;
        }
        public String getImei_number_from_db() {
            return imei_number_from_db;
        }

        public void setImei_number_from_db(String imei_number_from_db) {
            this.imei_number_from_db = imei_number_from_db;
        }

        /**
         * Counterpart of imei_number; the two are stored side by side and never compared here.
         */
        @Expose
        @SerializedName("imei_number_from_db")
        private String imei_number_from_db;


        public void setImei_number(String imei_number) {
            this.imei_number = imei_number;
        }
        @Expose
        @SerializedName("imei_number")
        private String imei_number;

        public void setStatus_is_imei_number_available(Boolean status_is_imei_number_available) {
            this.status_is_imei_number_available = status_is_imei_number_available;
        }


        public Boolean getStatus_is_imei_number_available() {
            return status_is_imei_number_available;
        }
        /**
         * Plain String with no fixed set of values enforced.
         */
        @Expose
        @SerializedName("designation")
        private String designation;

        /**
         * The field name is camelCase while the SerializedName string stays snake_case. The two are written
         * separately, so renaming the field does not change the string.
         */
        @Expose
        @SerializedName("survey_team")
        private String surveyTeam;

        public String getDesignation() {
            return designation;
        }

        public String getSurveyTeam() {
            return surveyTeam;
        }

        public void setDesignation(String designation) {
            this.designation = designation;
        }

        public void setSurveyTeam(String surveyTeam) {
            this.surveyTeam = surveyTeam;
        }


        /**
         * Returns the field declared just below its setter.
         */
        public String getProcessingCenter() {
            return processingCenter;
        }

        public void setProcessingCenter(String processingCenter) {
            this.processingCenter = processingCenter;
        }

        /**
         * Same split between field name and SerializedName string as surveyTeam.
         */
        @Expose
        @SerializedName("processing_center")
        private String processingCenter;

        /**
         * The id is held as String, so a JSON number sent under "id" is kept as its text rather
         * than parsed into a numeric type.
         */
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
