/*
 * Holds one physical-progress record for a sarovar as plain strings: location names and codes,
 * progress, project status, photo, user name, coordinates, employment, cost, foundation-stone
 * details, surplus-soil use and dignitary details. Every field starts as an empty string, so a new
 * object returns "" rather than null from each getter until a setter stores something else. The
 * class has only getters and setters, each touching just its own field. Nothing is validated,
 * parsed or derived, so fields can be set in any order.
 */
package com.pelbetra.amrut.sarovarapp.model;

/**
 * Getters come first and setters after, each group in alphabetical order of field name rather than
 * in field order.
 */
public class PhysicalProgressInsertModel {
    /**
     * Each field is initialized to an empty string, so a value that was never set reads as "" and
     * not null; a check for "not filled in" must test for empty, and a setter given null replaces
     * the default with null.
     */
    private String COLUMN_ID = "";
    private String NAME_OF_SAROVAR = "";
    private String SAROVAR_ID = "";
    /**
     * Progress is kept as text with no range or format check, and any string a setter receives is
     * stored unchanged.
     */
    private String PHYSICAL_PROGRESS = "";
    private String STATE_NAME = "";
    private String DISTRICT_NAME = "";
    private String SUB_DISTRICT_NAME = "";
    private String VILLAGE_NAME = "";
    /**
     * Codes for state, district, sub-district and village are stored apart from the matching
     * names, and nothing here keeps a code and its name consistent; setting one never updates the
     * other.
     */
    private String STATE_CODE = "";
    private String DISTRICT_CODE = "";
    private String SUB_DISTRICT_CODE = "";
    private String VILLAGE_CODE = "";
    private String PROJECT_STATUS = "";
    /**
     * Held as a string; this class never reads, loads or checks its contents.
     */
    private String PHYSICAL_PROGRESS_PHOTO = "";
    private String USERNAME = "";
    /**
     * One declaration covers the coordinate, employment, cost, foundation-stone, surplus-soil and
     * dignitary fields, all with the same empty-string default. Coordinates, employment count and
     * cost are strings, so a caller that needs numbers must parse them and handle empty or
     * non-numeric text itself.
     */
    private String LATITUDE = "",LONGITUDE = "",NO_OF_EMPLOYMENT = "",COST_UPTO_NOW = "",
            FOUNDATION_STONE_LAID_BY = "",
            FOUNDATION_STONE_LAID_BY_NAME = "",
            FOUNDATION_STONE_USER_GROUP_NAME =  "",
            FOUNDATION_STONE_USER_GROUP_PURPOSE =  "",
            FOUNDATION_STONE_LAID_by_REMARK= "",
            SURPLUS_SOIL_FOR = "",CATEGORY_OF_THE_DIGNITARY = "",NAME_OF_THE_DIGNITARY = ""
            ;

    public String getCATEGORY_OF_THE_DIGNITARY() {
        return CATEGORY_OF_THE_DIGNITARY;
    }

    public String getCOLUMN_ID() {
        return COLUMN_ID;
    }

    public String getCOST_UPTO_NOW() {
        return COST_UPTO_NOW;
    }

    public String getDISTRICT_CODE() {
        return DISTRICT_CODE;
    }

    public String getDISTRICT_NAME() {
        return DISTRICT_NAME;
    }

    public String getFOUNDATION_STONE_LAID_BY() {
        return FOUNDATION_STONE_LAID_BY;
    }

    public String getFOUNDATION_STONE_LAID_BY_NAME() {
        return FOUNDATION_STONE_LAID_BY_NAME;
    }

    /**
     * The accessor keeps the field's mixed-case spelling, so callers must write
     * FOUNDATION_STONE_LAID_by_REMARK with a lower-case "by" and not an all-caps form.
     */
    public String getFOUNDATION_STONE_LAID_by_REMARK() {
        return FOUNDATION_STONE_LAID_by_REMARK;
    }

    public String getFOUNDATION_STONE_USER_GROUP_NAME() {
        return FOUNDATION_STONE_USER_GROUP_NAME;
    }

    public String getFOUNDATION_STONE_USER_GROUP_PURPOSE() {
        return FOUNDATION_STONE_USER_GROUP_PURPOSE;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public String getNAME_OF_SAROVAR() {
        return NAME_OF_SAROVAR;
    }

    public String getNAME_OF_THE_DIGNITARY() {
        return NAME_OF_THE_DIGNITARY;
    }

    public String getNO_OF_EMPLOYMENT() {
        return NO_OF_EMPLOYMENT;
    }

    public String getPHYSICAL_PROGRESS() {
        return PHYSICAL_PROGRESS;
    }

    public String getPHYSICAL_PROGRESS_PHOTO() {
        return PHYSICAL_PROGRESS_PHOTO;
    }

    public String getPROJECT_STATUS() {
        return PROJECT_STATUS;
    }

    public String getSAROVAR_ID() {
        return SAROVAR_ID;
    }

    public String getSTATE_CODE() {
        return STATE_CODE;
    }

    public String getSTATE_NAME() {
        return STATE_NAME;
    }

    public String getSUB_DISTRICT_CODE() {
        return SUB_DISTRICT_CODE;
    }

    public String getSUB_DISTRICT_NAME() {
        return SUB_DISTRICT_NAME;
    }

    public String getSURPLUS_SOIL_FOR() {
        return SURPLUS_SOIL_FOR;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public String getVILLAGE_CODE() {
        return VILLAGE_CODE;
    }

    public String getVILLAGE_NAME() {
        return VILLAGE_NAME;
    }

    /**
     * Setters store the argument as given, including null or empty strings, with no trimming or
     * validation.
     */
    public void setCATEGORY_OF_THE_DIGNITARY(String CATEGORY_OF_THE_DIGNITARY) {
        this.CATEGORY_OF_THE_DIGNITARY = CATEGORY_OF_THE_DIGNITARY;
    }

    public void setCOLUMN_ID(String COLUMN_ID) {
        this.COLUMN_ID = COLUMN_ID;
    }

    public void setCOST_UPTO_NOW(String COST_UPTO_NOW) {
        this.COST_UPTO_NOW = COST_UPTO_NOW;
    }

    public void setDISTRICT_CODE(String DISTRICT_CODE) {
        this.DISTRICT_CODE = DISTRICT_CODE;
    }

    public void setDISTRICT_NAME(String DISTRICT_NAME) {
        this.DISTRICT_NAME = DISTRICT_NAME;
    }

    public void setFOUNDATION_STONE_LAID_BY(String FOUNDATION_STONE_LAID_BY) {
        this.FOUNDATION_STONE_LAID_BY = FOUNDATION_STONE_LAID_BY;
    }

    public void setFOUNDATION_STONE_LAID_BY_NAME(String FOUNDATION_STONE_LAID_BY_NAME) {
        this.FOUNDATION_STONE_LAID_BY_NAME = FOUNDATION_STONE_LAID_BY_NAME;
    }

    public void setFOUNDATION_STONE_LAID_by_REMARK(String FOUNDATION_STONE_LAID_by_REMARK) {
        this.FOUNDATION_STONE_LAID_by_REMARK = FOUNDATION_STONE_LAID_by_REMARK;
    }

    public void setFOUNDATION_STONE_USER_GROUP_NAME(String FOUNDATION_STONE_USER_GROUP_NAME) {
        this.FOUNDATION_STONE_USER_GROUP_NAME = FOUNDATION_STONE_USER_GROUP_NAME;
    }

    public void setFOUNDATION_STONE_USER_GROUP_PURPOSE(String FOUNDATION_STONE_USER_GROUP_PURPOSE) {
        this.FOUNDATION_STONE_USER_GROUP_PURPOSE = FOUNDATION_STONE_USER_GROUP_PURPOSE;
    }

    /**
     * Latitude and longitude are set independently, and nothing checks that both are present or
     * that either lies within coordinate ranges.
     */
    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public void setNAME_OF_SAROVAR(String NAME_OF_SAROVAR) {
        this.NAME_OF_SAROVAR = NAME_OF_SAROVAR;
    }

    public void setNAME_OF_THE_DIGNITARY(String NAME_OF_THE_DIGNITARY) {
        this.NAME_OF_THE_DIGNITARY = NAME_OF_THE_DIGNITARY;
    }

    public void setNO_OF_EMPLOYMENT(String NO_OF_EMPLOYMENT) {
        this.NO_OF_EMPLOYMENT = NO_OF_EMPLOYMENT;
    }

    public void setPHYSICAL_PROGRESS(String PHYSICAL_PROGRESS) {
        this.PHYSICAL_PROGRESS = PHYSICAL_PROGRESS;
    }

    public void setPHYSICAL_PROGRESS_PHOTO(String PHYSICAL_PROGRESS_PHOTO) {
        this.PHYSICAL_PROGRESS_PHOTO = PHYSICAL_PROGRESS_PHOTO;
    }

    public void setPROJECT_STATUS(String PROJECT_STATUS) {
        this.PROJECT_STATUS = PROJECT_STATUS;
    }

    public void setSAROVAR_ID(String SAROVAR_ID) {
        this.SAROVAR_ID = SAROVAR_ID;
    }

    public void setSTATE_CODE(String STATE_CODE) {
        this.STATE_CODE = STATE_CODE;
    }

    public void setSTATE_NAME(String STATE_NAME) {
        this.STATE_NAME = STATE_NAME;
    }

    public void setSUB_DISTRICT_CODE(String SUB_DISTRICT_CODE) {
        this.SUB_DISTRICT_CODE = SUB_DISTRICT_CODE;
    }

    public void setSUB_DISTRICT_NAME(String SUB_DISTRICT_NAME) {
        this.SUB_DISTRICT_NAME = SUB_DISTRICT_NAME;
    }

    public void setSURPLUS_SOIL_FOR(String SURPLUS_SOIL_FOR) {
        this.SURPLUS_SOIL_FOR = SURPLUS_SOIL_FOR;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public void setVILLAGE_CODE(String VILLAGE_CODE) {
        this.VILLAGE_CODE = VILLAGE_CODE;
    }

    public void setVILLAGE_NAME(String VILLAGE_NAME) {
        this.VILLAGE_NAME = VILLAGE_NAME;
    }
}
