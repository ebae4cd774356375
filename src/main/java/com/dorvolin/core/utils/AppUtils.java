package com.dorvolin.core.utils;

import android.content.Context;
import android.widget.Toast;

import com.dorvolin.core.R;

public final class AppUtils {
    private AppUtils() {
    }

    /** The header image of a subject: one placeholder for every subject. */
    public static int getSubjectImage(String subject) {
        return R.drawable.subject_image;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
