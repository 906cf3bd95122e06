/*
 * Holds one household member's answers as nine String fields with plain getters and setters. It
 * implements Serializable so that it can travel inside HouseHoldMainModel's member list. Each
 * field starts as "", but a getter can return null once null has been set.
 */
package com.pelbetra.amrut.sarovarapp.model;

import java.io.Serializable;

/**
 * Like HouseHoldMainModel, it declares no serialVersionUID, so changing its fields changes the
 * derived id. Streams written before such a change then fail to deserialize, along with any
 * household that contains these members.
 */
public final class HouseholdMemberInfoModel implements Serializable {

    public final String getAge() {
        return this.Age;
    }

    public final String getEducation_level() {
        return this.Education_level;
    }

    public final String getIncome() {
        return this.Income;
    }

    public final String getOccupation_and_work_type() {
        return this.Occupation_and_work_type;
    }

    public final String getOccupation_level() {
        return this.Occupation_level;
    }

    public final String getPerson_name() {
        return this.Person_name;
    }

    public final String getPerson_no() {
        return this.Person_no;
    }

    public final String getRelation_with_the_respondent() {
        return this.Relation_with_the_respondent;
    }

    public final String getSex() {
        return this.Sex;
    }

    /**
     * These setters make no null check, unlike HouseHoldMainModel's. A null passed here is stored
     * and later returned by the getter.
     */
    public final void setAge(String str) {
        this.Age = str;
    }

    public final void setEducation_level(String str) {
        this.Education_level = str;
    }

    public final void setIncome(String str) {
        this.Income = str;
    }

    public final void setOccupation_and_work_type(String str) {
        this.Occupation_and_work_type = str;
    }

    public final void setOccupation_level(String str) {
        this.Occupation_level = str;
    }

    public final void setPerson_name(String str) {
        this.Person_name = str;
    }

    public final void setPerson_no(String str) {
        this.Person_no = str;
    }

    public final void setRelation_with_the_respondent(String str) {
        this.Relation_with_the_respondent = str;
    }

    public final void setSex(String str) {
        this.Sex = str;
    }

    /**
     * Person_no is text like the other fields. Nothing here keeps it unique within a household's
     * list or in step with the member's position in that list.
     */
    private String Person_no = "";

    private String Person_name = "";

    private String Age = "";

    private String Relation_with_the_respondent = "";

    private String Sex = "";

    private String Education_level = "";

    private String Occupation_level = "";

    private String Occupation_and_work_type = "";

    private String Income = "";

}
