package com.pelbetra.amrut.sarovarapp.model;

import p5.a_2;
import p5.c_2;

public class GetDetailsFromUsernameResponseModel {

    /**
     * Boxed Boolean: a null status is distinct from false, and unboxing it throws
     * NullPointerException.
     */
    @a_2
    @c_2("status")
    Boolean status;
    @a_2
    @c_2("msg")
    String msg;
    @a_2
    @c_2("state")
    String state;

    public Boolean getStatus() {
        return status;
    }

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }



}
