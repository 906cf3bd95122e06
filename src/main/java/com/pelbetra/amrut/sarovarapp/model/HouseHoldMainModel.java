/*
 * Holds one household's survey answers as a flat, serializable record: fifty-seven String fields
 * plus a list of per-member HouseholdMemberInfoModel records. Callers fill it through the setters
 * and read it back through the matching getters. No method reads or combines two fields, so the
 * fields have no dependency on each other and can be set in any order. Every String field starts
 * as "" and its setter refuses null, so through this class's own methods a String getter never
 * returns null. The member list is the exception: it starts null and is stored and handed out by
 * reference.
 */
package com.pelbetra.amrut.sarovarapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * The class and all its methods are final, so no subclass can override a setter and drop its null
 * check. It implements Serializable without declaring a serialVersionUID, so the JVM derives that
 * id from the class's shape. Adding, removing or retyping a field changes the id, and a stream
 * written before the change then fails to deserialize. String, ArrayList and
 * HouseholdMemberInfoModel are all Serializable, so the whole object, member list included, can be
 * written out in one call.
 */
public final class HouseHoldMainModel implements Serializable {
    /**
     * This is one opaque String. Nothing in this class parses or validates it, so the format of
     * its contents is set and read entirely by callers. Like the other String fields, it begins as
     * "" rather than null.
     */
    private String lat_long_list_polygone = "";

    /**
     * Each getter returns the stored reference directly, which is harmless for Strings because
     * they are immutable. A field that was never set reads back as "", so a caller cannot tell an
     * unanswered question from one answered with an empty string.
     */
    public final String getAddress_household_level_info() {
        return this.address_household_level_info;
    }

    public final String getAge_house() {
        return this.age_house;
    }

    public final String getAlternative_grey_water_disposal() {
        return this.alternative_grey_water_disposal;
    }

    public final String getAmount_of_cooking_fuel() {
        return this.amount_of_cooking_fuel;
    }

    public final String getBathroom() {
        return this.bathroom;
    }

    public final String getBuilding_typology() {
        return this.building_typology;
    }

    public final String getCattle_shed() {
        return this.cattle_shed;
    }

    public final String getChildren_school_type() {
        return this.children_school_type;
    }

    public final String getComputer() {
        return this.computer;
    }

    public final String getCurrent_problems_in_the_village_perception_que() {
        return this.current_problems_in_the_village_perception_que;
    }

    public final String getDistance_of_healthcare_from_house() {
        return this.distance_of_healthcare_from_house;
    }

    public final String getDistance_of_school_from_house() {
        return this.distance_of_school_from_house;
    }

    public final String getDistance_of_toilet_if_community() {
        return this.distance_of_toilet_if_community;
    }

    public final String getDoor_to_door_solid_waste_collection_available() {
        return this.door_to_door_solid_waste_collection_available;
    }

    public final String getDrainage_connection() {
        return this.drainage_connection;
    }

    public final String getDrinking_water_quality() {
        return this.drinking_water_quality;
    }

    public final String getDump_site_type() {
        return this.dump_site_type;
    }

    public final String getElectricity() {
        return this.electricity;
    }

    public final String getElectricity_connection() {
        return this.electricity_connection;
    }

    public final String getExpense_of_other_water() {
        return this.expense_of_other_water;
    }

    public final String getFamily_member_suffered_from_diseas() {
        return this.family_member_suffered_from_diseas;
    }

    public final String getHarvest_rain_water_que() {
        return this.harvest_rain_water_que;
    }

    public final String getHealthcare_type() {
        return this.healthcare_type;
    }

    public final String getIndividual_toilet_connected_to() {
        return this.individual_toilet_connected_to;
    }

    /**
     * Returns the list object itself, not a copy, so adding to or removing from the result changes
     * this model. If setInfo_household_members_list was never called, the result is null, so
     * callers must check before iterating.
     */
    public final ArrayList<HouseholdMemberInfoModel> getInfo_household_members_list() {
        return this.info_household_members_list;
    }

    public final String getInternet_use() {
        return this.internet_use;
    }

    public final String getLat_long_list_polygone() {
        // Returns exactly what the last call to setLat_long_list_polygone stored, or "" if it was
        // never called. No trimming or normalising happens in between.
        return this.lat_long_list_polygone;
    }

    public final String getMajor_polluters() {
        return this.major_polluters;
    }

    public final String getName_household_level_info() {
        return this.name_household_level_info;
    }

    /**
     * The count comes back as text, exactly as it was set. Nothing here checks that it is numeric
     * or that it matches the size of the member list, so a caller comparing the two must parse and
     * check it itself.
     */
    public final String getNo_of_family_member_household_level_info() {
        return this.no_of_family_member_household_level_info;
    }

    public final String getNo_of_rooms() {
        return this.no_of_rooms;
    }

    /**
     * This count and type_of_skill are stored independently. Nothing requires type_of_skill to be
     * filled when the count is non-zero, or to be empty when it is "0".
     */
    public final String getNo_of_skilled_family_member() {
        return this.no_of_skilled_family_member;
    }

    public final String getOther() {
        return this.other;
    }

    public final String getOther_water_source_used_in_summer_que() {
        return this.other_water_source_used_in_summer_que;
    }

    public final String getOthers_electronic_gadgets() {
        return this.others_electronic_gadgets;
    }

    public final String getPower_cut_duration_issue() {
        return this.power_cut_duration_issue;
    }

    public final String getRenewable_energy_type() {
        return this.renewable_energy_type;
    }

    public final String getReuse_waste() {
        return this.reuse_waste;
    }

    public final String getReview_transport_connectivity() {
        return this.review_transport_connectivity;
    }

    public final String getRole_played_by_panchayat_perception_que() {
        return this.role_played_by_panchayat_perception_que;
    }

    public final String getRoles_played_by_other_institutions_perception_que() {
        return this.roles_played_by_other_institutions_perception_que;
    }

    public final String getService_charge() {
        return this.service_charge;
    }

    public final String getSg_inter_village_road_connectivity() {
        return this.sg_inter_village_road_connectivity;
    }

    public final String getSmart_phones() {
        return this.smart_phones;
    }

    public final String getSource_of_other_water_in_summer() {
        return this.source_of_other_water_in_summer;
    }

    public final String getSource_of_water() {
        return this.source_of_water;
    }

    public final String getStrength_village_perception_que() {
        return this.strength_village_perception_que;
    }

    public final String getTelecommunication_type() {
        return this.telecommunication_type;
    }

    public final String getToilet_available() {
        return this.toilet_available;
    }

    public final String getToilet_usage_type() {
        return this.toilet_usage_type;
    }

    public final String getType_of_cooking_energy_used() {
        return this.type_of_cooking_energy_used;
    }

    public final String getType_of_house() {
        return this.type_of_house;
    }

    public final String getType_of_skill() {
        return this.type_of_skill;
    }

    public final String getType_of_transport_connectivity() {
        return this.type_of_transport_connectivity;
    }

    public final String getWater_purification() {
        return this.water_purification;
    }

    public final String getWater_source() {
        return this.water_source;
    }

    public final String getWhat_do_you_want_for_your_village_perception_que() {
        return this.what_do_you_want_for_your_village_perception_que;
    }

    public final String getWhere_reuse_waste() {
        return this.where_reuse_waste;
    }

    /**
     * Every String setter passes the new value to Objects.requireNonNull before storing it. Keep that call ahead of
     * the assignment in any new setter, so that if it throws, the old value stays in place.
     */
    public final void setAddress_household_level_info(String str) {
        // With one argument, requireNonNull throws a NullPointerException that carries no message,
        // so the stack trace names this setter but not the missing value. An empty string passes
        // the check and overwrites whatever was stored before.
        Objects.requireNonNull(str);
        this.address_household_level_info = str;
    }

    public final void setAge_house(String str) {
        Objects.requireNonNull(str);
        this.age_house = str;
    }

    public final void setAlternative_grey_water_disposal(String str) {
        Objects.requireNonNull(str);
        this.alternative_grey_water_disposal = str;
    }

    public final void setAmount_of_cooking_fuel(String str) {
        Objects.requireNonNull(str);
        this.amount_of_cooking_fuel = str;
    }

    public final void setBathroom(String str) {
        Objects.requireNonNull(str);
        this.bathroom = str;
    }

    public final void setBuilding_typology(String str) {
        Objects.requireNonNull(str);
        this.building_typology = str;
    }

    public final void setCattle_shed(String str) {
        Objects.requireNonNull(str);
        this.cattle_shed = str;
    }

    public final void setChildren_school_type(String str) {
        Objects.requireNonNull(str);
        this.children_school_type = str;
    }

    public final void setComputer(String str) {
        Objects.requireNonNull(str);
        this.computer = str;
    }

    public final void setCurrent_problems_in_the_village_perception_que(String str) {
        Objects.requireNonNull(str);
        this.current_problems_in_the_village_perception_que = str;
    }

    public final void setDistance_of_healthcare_from_house(String str) {
        Objects.requireNonNull(str);
        this.distance_of_healthcare_from_house = str;
    }

    public final void setDistance_of_school_from_house(String str) {
        Objects.requireNonNull(str);
        this.distance_of_school_from_house = str;
    }

    public final void setDistance_of_toilet_if_community(String str) {
        Objects.requireNonNull(str);
        this.distance_of_toilet_if_community = str;
    }

    public final void setDoor_to_door_solid_waste_collection_available(String str) {
        Objects.requireNonNull(str);
        this.door_to_door_solid_waste_collection_available = str;
    }

    public final void setDrainage_connection(String str) {
        Objects.requireNonNull(str);
        this.drainage_connection = str;
    }

    public final void setDrinking_water_quality(String str) {
        Objects.requireNonNull(str);
        this.drinking_water_quality = str;
    }

    public final void setDump_site_type(String str) {
        Objects.requireNonNull(str);
        this.dump_site_type = str;
    }

    public final void setElectricity(String str) {
        Objects.requireNonNull(str);
        this.electricity = str;
    }

    public final void setElectricity_connection(String str) {
        Objects.requireNonNull(str);
        this.electricity_connection = str;
    }

    public final void setExpense_of_other_water(String str) {
        Objects.requireNonNull(str);
        this.expense_of_other_water = str;
    }

    public final void setFamily_member_suffered_from_diseas(String str) {
        Objects.requireNonNull(str);
        this.family_member_suffered_from_diseas = str;
    }

    public final void setHarvest_rain_water_que(String str) {
        Objects.requireNonNull(str);
        this.harvest_rain_water_que = str;
    }

    public final void setHealthcare_type(String str) {
        Objects.requireNonNull(str);
        this.healthcare_type = str;
    }

    public final void setIndividual_toilet_connected_to(String str) {
        Objects.requireNonNull(str);
        this.individual_toilet_connected_to = str;
    }

    /**
     * Unlike the String setters, this one makes no null check. Whatever reference is passed, null
     * included, is stored as is, and later changes made through that reference show up in this
     * model.
     */
    public final void setInfo_household_members_list(ArrayList<HouseholdMemberInfoModel> arrayList) {
        this.info_household_members_list = arrayList;
    }

    public final void setInternet_use(String str) {
        Objects.requireNonNull(str);
        this.internet_use = str;
    }

    public final void setLat_long_list_polygone(String str) {
        Objects.requireNonNull(str);
        // Replaces the whole stored value, since no method appends to it. A caller building the
        // value up in pieces must read it with the getter, extend it and set the result.
        this.lat_long_list_polygone = str;
    }

    public final void setMajor_polluters(String str) {
        Objects.requireNonNull(str);
        this.major_polluters = str;
    }

    public final void setName_household_level_info(String str) {
        Objects.requireNonNull(str);
        this.name_household_level_info = str;
    }

    public final void setNo_of_family_member_household_level_info(String str) {
        Objects.requireNonNull(str);
        this.no_of_family_member_household_level_info = str;
    }

    public final void setNo_of_rooms(String str) {
        // Accepts any non-null text, including "", letters, "0" or "-3". No parsing or range check
        // happens, so the value is stored exactly as given.
        Objects.requireNonNull(str);
        this.no_of_rooms = str;
    }

    public final void setNo_of_skilled_family_member(String str) {
        Objects.requireNonNull(str);
        this.no_of_skilled_family_member = str;
    }

    public final void setOther(String str) {
        Objects.requireNonNull(str);
        this.other = str;
    }

    public final void setOther_water_source_used_in_summer_que(String str) {
        Objects.requireNonNull(str);
        this.other_water_source_used_in_summer_que = str;
    }

    public final void setOthers_electronic_gadgets(String str) {
        Objects.requireNonNull(str);
        this.others_electronic_gadgets = str;
    }

    public final void setPower_cut_duration_issue(String str) {
        Objects.requireNonNull(str);
        this.power_cut_duration_issue = str;
    }

    public final void setRenewable_energy_type(String str) {
        Objects.requireNonNull(str);
        this.renewable_energy_type = str;
    }

    public final void setReuse_waste(String str) {
        Objects.requireNonNull(str);
        this.reuse_waste = str;
    }

    public final void setReview_transport_connectivity(String str) {
        Objects.requireNonNull(str);
        this.review_transport_connectivity = str;
    }

    public final void setRole_played_by_panchayat_perception_que(String str) {
        Objects.requireNonNull(str);
        this.role_played_by_panchayat_perception_que = str;
    }

    public final void setRoles_played_by_other_institutions_perception_que(String str) {
        Objects.requireNonNull(str);
        this.roles_played_by_other_institutions_perception_que = str;
    }

    public final void setService_charge(String str) {
        Objects.requireNonNull(str);
        this.service_charge = str;
    }

    public final void setSg_inter_village_road_connectivity(String str) {
        Objects.requireNonNull(str);
        this.sg_inter_village_road_connectivity = str;
    }

    public final void setSmart_phones(String str) {
        Objects.requireNonNull(str);
        this.smart_phones = str;
    }

    public final void setSource_of_other_water_in_summer(String str) {
        Objects.requireNonNull(str);
        this.source_of_other_water_in_summer = str;
    }

    public final void setSource_of_water(String str) {
        Objects.requireNonNull(str);
        this.source_of_water = str;
    }

    public final void setStrength_village_perception_que(String str) {
        Objects.requireNonNull(str);
        this.strength_village_perception_que = str;
    }

    public final void setTelecommunication_type(String str) {
        Objects.requireNonNull(str);
        this.telecommunication_type = str;
    }

    public final void setToilet_available(String str) {
        Objects.requireNonNull(str);
        this.toilet_available = str;
    }

    public final void setToilet_usage_type(String str) {
        Objects.requireNonNull(str);
        this.toilet_usage_type = str;
    }

    public final void setType_of_cooking_energy_used(String str) {
        Objects.requireNonNull(str);
        this.type_of_cooking_energy_used = str;
    }

    public final void setType_of_house(String str) {
        Objects.requireNonNull(str);
        this.type_of_house = str;
    }

    public final void setType_of_skill(String str) {
        Objects.requireNonNull(str);
        this.type_of_skill = str;
    }

    public final void setType_of_transport_connectivity(String str) {
        Objects.requireNonNull(str);
        this.type_of_transport_connectivity = str;
    }

    public final void setWater_purification(String str) {
        Objects.requireNonNull(str);
        this.water_purification = str;
    }

    public final void setWater_source(String str) {
        Objects.requireNonNull(str);
        this.water_source = str;
    }

    public final void setWhat_do_you_want_for_your_village_perception_que(String str) {
        Objects.requireNonNull(str);
        this.what_do_you_want_for_your_village_perception_que = str;
    }

    public final void setWhere_reuse_waste(String str) {
        Objects.requireNonNull(str);
        this.where_reuse_waste = str;
    }

    /**
     * Each of these starts as "", so a freshly built model already keeps the non-null rule that
     * the setters enforce. The initializers run when the implicit no-argument constructor runs, so
     * placing them after the methods changes nothing. When Java deserialization rebuilds an
     * instance, these initializers do not run; the fields take the values written in the stream.
     */
    private String name_household_level_info = "";
    private String address_household_level_info = "";
    private String no_of_family_member_household_level_info = "";
    private String smart_phones = "";
    private String computer = "";
    /**
     * This field is separate from others_electronic_gadgets on the next line. Each has its own
     * getter and setter, and setting one leaves the other as it was.
     */
    private String other = "";
    private String others_electronic_gadgets = "";
    private String internet_use = "";
    private String no_of_skilled_family_member = "";
    private String type_of_skill = "";
    private String type_of_house = "";
    private String building_typology = "";
    /**
     * Counts and ages such as no_of_rooms and age_house are held as text like every other answer.
     * Arithmetic or sorting on them needs an explicit parse by the caller, which must handle ""
     * for an unanswered field.
     */
    private String no_of_rooms = "";
    private String age_house = "";
    private String toilet_available = "";
    private String bathroom = "";
    private String electricity = "";
    private String drainage_connection = "";
    private String cattle_shed = "";
    /**
     * This field and source_of_water further down are stored and returned independently. Nothing
     * here copies one into the other or checks that they agree.
     */
    private String water_source = "";
    private String water_purification = "";
    private String other_water_source_used_in_summer_que = "";
    private String source_of_other_water_in_summer = "";
    private String source_of_water = "";
    private String expense_of_other_water = "";
    private String toilet_usage_type = "";
    private String individual_toilet_connected_to = "";
    private String alternative_grey_water_disposal = "";
    /**
     * This field is kept independent of toilet_available and toilet_usage_type. Changing either of
     * those leaves this value as it was, so callers that make one answer depend on another must
     * clear it themselves.
     */
    private String distance_of_toilet_if_community = "";
    private String door_to_door_solid_waste_collection_available = "";
    private String service_charge = "";
    private String dump_site_type = "";
    private String reuse_waste = "";
    private String where_reuse_waste = "";
    private String electricity_connection = "";
    private String power_cut_duration_issue = "";
    private String type_of_cooking_energy_used = "";
    private String amount_of_cooking_fuel = "";
    private String telecommunication_type = "";
    private String children_school_type = "";
    private String distance_of_school_from_house = "";
    private String healthcare_type = "";
    private String distance_of_healthcare_from_house = "";
    private String sg_inter_village_road_connectivity = "";
    private String type_of_transport_connectivity = "";
    private String review_transport_connectivity = "";
    private String drinking_water_quality = "";
    private String harvest_rain_water_que = "";
    private String renewable_energy_type = "";
    private String major_polluters = "";
    private String family_member_suffered_from_diseas = "";
    private String current_problems_in_the_village_perception_que = "";
    private String what_do_you_want_for_your_village_perception_que = "";
    private String role_played_by_panchayat_perception_que = "";
    private String roles_played_by_other_institutions_perception_que = "";
    private String strength_village_perception_que = "";
    /**
     * Unlike every field above, this one has no initializer, so it is null in a fresh model until
     * setInfo_household_members_list is called. Code that adds members must set a list first, or
     * the call to add will throw a NullPointerException.
     */
    private ArrayList<HouseholdMemberInfoModel> info_household_members_list;

}
