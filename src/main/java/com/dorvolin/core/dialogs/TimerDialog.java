/*
 * Shows dialog_timer and exposes its OK button and time input; two getter names each return the
 * same button, and two return the same input.
 */
package com.dorvolin.core.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.dorvolin.core.R;

/**
 * Asks for the time per question in seconds. The views are bound in onCreate, which show() runs.
 */
public class TimerDialog extends Dialog {
    public Button okButton;
    public EditText timerInput;

    public TimerDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_timer);
        // Before the first show() these fields, and every getter, return null, so listeners must
        // be attached after showing.
        okButton = findViewById(R.id.timer_ok_button);
        timerInput = findViewById(R.id.timer_input);
    }

    public Button getSaveButton() {
        return okButton;
    }

    public Button getStartButton() {
        return okButton;
    }

    public EditText getInput() {
        return timerInput;
    }

    public EditText getTimeInput() {
        return timerInput;
    }
}
