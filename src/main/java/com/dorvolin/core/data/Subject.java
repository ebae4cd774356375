package com.dorvolin.core.data;

/** A subject and the marks it counts for. */
public class Subject {
    private String marks;

    public String getMarks() {
        return marks;
    }
}
