/*
 * Holds a shipment tracking result: identifiers for the order and carrier, state strings, a
 * success flag and a list of trace entries. Each field has a plain get/set pair and no checks.
 * TracesBean holds one step of the trace as strings only. Nothing here parses times or states.
 */
package com.renrano.gb.model.domain.shop;

import java.util.List;

public class LogisticBean {

    /**
     * Field names start with capitals, while the getters use bean style, e.g. field EBusinessID
     * with getEBusinessID. Tools that map by field name and tools that map by property name
     * therefore see different spellings.
     */
    private String EBusinessID;
    private String Location;
    private String LogisticCode;
    private String ShipperCode;
    private String State;
    private String StateEx;
    /**
     * As a primitive, it reads false until set, so an unset bean looks like a failed result.
     */
    private boolean Success;
    /**
     * Stays null until set, and getTraces returns the stored list, not a copy.
     */
    private List<TracesBean> Traces;

    public String getEBusinessID() {
        return EBusinessID;
    }

    public String getLocation() {
        return Location;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public String getState() {
        return State;
    }

    public String getStateEx() {
        return StateEx;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setEBusinessID(String value) {
        this.EBusinessID = value;
    }

    public void setLocation(String value) {
        this.Location = value;
    }

    public void setLogisticCode(String value) {
        this.LogisticCode = value;
    }

    public void setShipperCode(String value) {
        this.ShipperCode = value;
    }

    public void setState(String value) {
        this.State = value;
    }

    public void setStateEx(String value) {
        this.StateEx = value;
    }

    public void setSuccess(boolean value) {
        this.Success = value;
    }

    public void setTraces(List<TracesBean> value) {
        this.Traces = value;
    }

    /**
     * One step of the trace. Every field, AcceptTime included, is a String, so any ordering or
     * time handling must happen in the code that reads it.
     */
    public static class TracesBean {

        private String AcceptStation;
        private String AcceptTime;
        private String Action;
        private String Lation;
        private String Location;

        public String getAcceptStation() {
            return AcceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }

        public String getAction() {
            return Action;
        }

        public String getLation() {
            return Lation;
        }

        public String getLocation() {
            return Location;
        }

        public void setAcceptStation(String value) {
            this.AcceptStation = value;
        }

        public void setAcceptTime(String value) {
            this.AcceptTime = value;
        }

        public void setAction(String value) {
            this.Action = value;
        }

        public void setLation(String value) {
            this.Lation = value;
        }

        public void setLocation(String value) {
            this.Location = value;
        }
    }
}
