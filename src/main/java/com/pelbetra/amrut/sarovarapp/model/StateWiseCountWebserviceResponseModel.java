package com.pelbetra.amrut.sarovarapp.model;

import java.util.ArrayList;

import p5.a_2;
import p5.c_2;

/**
 * There are no accessors. Fields are package-private, so only classes in this package can read
 * them.
 */
public class StateWiseCountWebserviceResponseModel {

    @a_2
    @c_2("error_message")
    String error_message;
    /**
     * An int defaults to 0 when never set, so 0 cannot be told apart from a missing count.
     */
    @a_2
    @c_2("total_record")
    int total_record;
    @a_2
    @c_2("status")
    Boolean status;
    @a_2
    @c_2("data")
    ArrayList<DataResultModel> data;



    /**
     * This is a separate class from
     * VersionControlWebserviceResponseModel.ResponseModel.DataResultModel despite the shared
     * simple name.
     */
    public static class DataResultModel {
        @a_2
        @c_2("state")
        String state;
        @a_2
        @c_2("sarovar")
        String sarovar;
        @a_2
        @c_2("phystart")
        String phystart;
        @a_2
        @c_2("selectedstateid")
        String selectedstateid;
        @a_2
        @c_2("status")
        Boolean status;

        }
    }
