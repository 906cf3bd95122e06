/*
 * Holds one route mapping record as four strings (route id, mobile number, id and file name), all
 * filled by the constructor and changeable through setters.
 */
package com.pelbetra.amrut.sarovarapp.model;

public class RouteMappingModel {
    private String route_id;
    private String mobile_number;
    private String id;
    private String file_name;

    /**
     * All four parameters are Strings, so arguments in the wrong order still compile; the order is
     * route_id, mobile_number, id, file_name, and values are stored without null checks.
     */
    public RouteMappingModel(String route_id, String mobile_number, String id, String file_name) {
        this.route_id = route_id;
        this.mobile_number = mobile_number;
        this.id = id;
        this.file_name = file_name;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getId() {
        return id;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getRoute_id() {
        return route_id;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setRoute_id(String route_id) {
        this.route_id = route_id;
    }
}
