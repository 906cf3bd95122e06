/*
 * Pairs a sarovar name with its id, both set by the constructor.
 */
package com.pelbetra.amrut.sarovarapp.model;

public class SaroavarDataModel {
    /**
     * Fields are public, so callers can change them directly without the setters, and nothing
     * checks for null.
     */
    public String name_sarovar;
    public String sarovar_id;

    public SaroavarDataModel(String name_sarovar, String sarovar_id) {
        this.name_sarovar = name_sarovar;
        this.sarovar_id = sarovar_id;
    }

    public String getName_sarovar() {
        return name_sarovar;
    }

    public String getSarovar_id() {
        return sarovar_id;
    }

    public void setName_sarovar(String name_sarovar) {
        this.name_sarovar = name_sarovar;
    }

    public void setSarovar_id(String sarovar_id) {
        this.sarovar_id = sarovar_id;
    }
}
