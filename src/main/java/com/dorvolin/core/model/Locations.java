package com.dorvolin.core.model;

/**
 * A city of the tutor form's spinner, read from assets/locations.json: the title it shows and its
 * "city, state, country" value. A Java class, so that Moshi reads it reflectively.
 */
public class Locations {
    public String title;
    public String value;

    public Locations(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String city() {
        return part(0);
    }

    public String state() {
        return part(1);
    }

    public String country() {
        return part(2);
    }

    private String part(int index) {
        String[] parts = value.split(",");
        return index < parts.length ? parts[index].trim() : "";
    }

    @Override
    public String toString() {
        return title;
    }
}
