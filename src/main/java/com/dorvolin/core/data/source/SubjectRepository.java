package com.dorvolin.core.data.source;

import com.dorvolin.core.data.Subject;

import java.util.ArrayList;
import java.util.List;

/** The subjects the levels screen sums the marks of; the app stores none, so the list is empty. */
public class SubjectRepository {
    public List<Subject> getSubjects() {
        return new ArrayList<>();
    }
}
