/*
 * Maps a version-control web service reply in JSON through Gson annotations. An outer object holds
 * one response, which carries a numeric status, a message, error text, a database error code and a
 * list of application entries with name, version, version status and base URL. Getters and setters
 * expose every field. Nothing is computed or validated here, so callers read the status and the
 * list directly.
 */
package com.pelbetra.amrut.sarovarapp.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionControlWebserviceResponseModel {

    /**
     * Stays null when the JSON lacks a "response" key, so the result of getResponse() must be
     * null-checked before its status or data are read.
     */
    @Expose
    @SerializedName("response")
    VersionControlWebserviceResponseModel.ResponseModel response;


    public VersionControlWebserviceResponseModel.ResponseModel getResponse() {
        return response;
    }

    public void setResponse(VersionControlWebserviceResponseModel.ResponseModel response) {
        this.response = response;
    }

    public static class ResponseModel {

        /**
         * A primitive int, so a missing "status" reads as 0, which cannot be told apart from a
         * status of 0 actually sent.
         */
        @Expose
        @SerializedName("status")
        int status;
        @Expose
        @SerializedName("message")
        String message;
        @Expose
        @SerializedName("error_message")
        String error_message;
        /**
         * The serialized key keeps its mixed case, "DB_error_code", and like status it defaults to
         * 0 when missing.
         */
        @Expose
        @SerializedName("DB_error_code")
        int DB_error_code;
        /**
         * Null when "data_result" is absent, and it may also arrive empty. getData_result returns
         * this same list, so a caller that changes it changes this object.
         */
        @Expose
        @SerializedName("data_result")
        ArrayList<DataResultModel> data_result;

        public int getDB_error_code() {
            return DB_error_code;
        }

        public ArrayList<DataResultModel> getData_result() {
            return data_result;
        }

        public String getError_message() {
            return error_message;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setDB_error_code(int DB_error_code) {
            this.DB_error_code = DB_error_code;
        }

        public void setData_result(ArrayList<DataResultModel> data_result) {
            this.data_result = data_result;
        }

        public void setError_message(String error_message) {
            this.error_message = error_message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * A separate type from the DataResultModel nested in
         * StateWiseCountWebserviceResponseModel, despite the shared simple name; imports must name
         * the right outer class.
         */
        public static class DataResultModel {
        @Expose
        @SerializedName("application_name")
        String application_name;
        @Expose
        @SerializedName("application_version")
        String application_version;
        @Expose
        @SerializedName("application_version_status")
        String application_version_status;
        @Expose
        @SerializedName("application_base_url")
        String application_base_url;

            public String getApplication_base_url() {
                return application_base_url;
            }

            public String getApplication_name() {
                return application_name;
            }

            /**
             * Version and version status are plain strings, so any comparison with an installed
             * version has to happen in the caller.
             */
            public String getApplication_version() {
                return application_version;
            }

            public String getApplication_version_status() {
                return application_version_status;
            }

            public void setApplication_base_url(String application_base_url) {
                this.application_base_url = application_base_url;
            }

            public void setApplication_name(String application_name) {
                this.application_name = application_name;
            }

            public void setApplication_version(String application_version) {
                this.application_version = application_version;
            }

            public void setApplication_version_status(String application_version_status) {
                this.application_version_status = application_version_status;
            }
        }
    }
}
