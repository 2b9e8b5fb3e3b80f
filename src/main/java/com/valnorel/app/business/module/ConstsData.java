/*
 * Loads lookup tables from JSON and serves them through one shared static instance. init reads the
 * text of data.txt through AppHelper, and Gson builds a new ConstsData whose fields take the
 * values of JSON keys with matching names. That new object replaces the static instance.
 * getInstance creates an empty object when none is held, and setConstsData installs another one.
 * The getters return the held maps and lists directly.
 */
package com.valnorel.app.business.module;

import android.content.Context;

import com.valnorel.app.baseFunction.AppHelper;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ConstsData implements Serializable {
    /**
     * Each field stays null unless the parsed JSON has a key spelled exactly like it, because Gson
     * matches keys to field names.
     */
    public Map<String, String> state;
    public Map<String, String> seek_permission;
    public Map<String, String> bulletinType;
    public Map<String, String> bulletinTypeString;
    public Map<String, String> projectState;
    public Map<String, String> compareTxt;
    public Map<String, String> userState;
    public Map<String, String> progress;
    public Map<String, String> gender;
    public Map<String, String> priority;
    public Map<String, String> klass;
    public Map<String, String> tenant_info;
    public Map<String, String> event;
    public Map<String, String> method;
    public Map<String, String> project_level;
    public Map<String, String> engineering_type;
    public Map<String, String> project_phase;
    public Map<String, String> bulletin_project;
    public Map<String, String> owner_type;
    public Map<String, String> enterprise_type;
    public Map<String, String> designer_type;
    public Map<String, String> constructor_type;
    public Map<String, String> week;
    public Map<String, String> week_long;
    public Map<String, String> group;
    public Map<String, String> messages;
    public Map<String, String> business_category;
    public Map<String, String> contact_category;
    /**
     * Each key maps to an array of strings rather than to a single string.
     */
    public Map<String, String[]> provnceGroup;
    /**
     * A list of string maps with one map per entry, kept in the order of the JSON array.
     */
    public List<Map<String, String>> province;
    public List<Map<String, String>> hot_province;
    /**
     * A two-level lookup in which the outer key selects a string map.
     */
    public Map<String, Map<String, String>> city;

    /**
     * Shared by every static accessor, and null until getInstance, a successful init or
     * setConstsData assigns it.
     */
    private static ConstsData instance = null;

    /**
     * Private so that outside code goes through getInstance, though Gson can still build instances
     * reflectively.
     */
    private ConstsData() {
    }

    /**
     * Creates an object with all fields null when none is held. The synchronized lock covers only
     * this check-and-create step.
     */
    public synchronized static ConstsData getInstance() {
        if (instance == null)
            instance = new ConstsData();

        return instance;
    }


    /**
     * Builds a new object instead of filling this one, so a reference obtained before init still
     * sees null maps. If reading or parsing throws, the held instance stays as it was.
     */
    public void init(Context context) {
        try {
            String json = AppHelper.readAssetText("data.txt", context);
            instance = new Gson().fromJson(json, ConstsData.class);
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the shared instance outright. Passing null makes the next getInstance call create
     * an empty object.
     */
    public static void setConstsData(ConstsData data) {
        instance = data;
    }

    /**
     * Unlike getInstance, this never creates an object and returns null when nothing has been
     * assigned.
     */
    public static ConstsData getConstsData() {
        return instance;
    }

    /**
     * Returns the live map, so any change a caller makes is seen by every other reader.
     */
    public Map<String, String> getSeek_permission() {
        return seek_permission;
    }

    public Map<String, String> getState() {
        return state;
    }

    public Map<String, String> getBulletinType() {
        return bulletinType;
    }

    public Map<String, String> getBulletinTypeString() {
        return bulletinTypeString;
    }

    public Map<String, String> getProjectState() {
        return projectState;
    }

    public Map<String, String> getCompareTxt() {
        return compareTxt;
    }

    public Map<String, String> getUserState() {
        return userState;
    }

    public Map<String, String> getProgress() {
        return progress;
    }

    public Map<String, String> getGender() {
        return gender;
    }

    public Map<String, String> getPriority() {
        return priority;
    }

    public Map<String, String> getKlass() {
        return klass;
    }

    public Map<String, String> getTenant_info() {
        return tenant_info;
    }

    public Map<String, String> getEvent() {
        return event;
    }

    public Map<String, String> getMethod() {
        return method;
    }

    public Map<String, String> getProject_level() {
        return project_level;
    }

    public Map<String, String> getEngineering_type() {
        return engineering_type;
    }

    public Map<String, String> getProject_phase() {
        return project_phase;
    }

    public Map<String, String> getBulletin_project() {
        return bulletin_project;
    }

    public Map<String, String> getOwner_type() {
        return owner_type;
    }

    public Map<String, String> getEnterprise_type() {
        return enterprise_type;
    }

    public Map<String, String> getDesigner_type() {
        return designer_type;
    }

    public Map<String, String> getConstructor_type() {
        return constructor_type;
    }

    public Map<String, String> getWeek() {
        return week;
    }

    public Map<String, String> getWeek_long() {
        return week_long;
    }

    public Map<String, String> getGroup() {
        return group;
    }

    public Map<String, String> getMessages() {
        return messages;
    }

    public Map<String, String> getBusiness_category() {
        return business_category;
    }

    public Map<String, String> getContact_category() {
        return contact_category;
    }

    public Map<String, String[]> getProvnceGroup() {
        return provnceGroup;
    }

    public List<Map<String, String>> getProvince() {
        return province;
    }

    public Map<String, Map<String, String>> getCity() {
        return city;
    }
}
