/*
 * Wraps TimePickerDialog in a fragment and returns the chosen time to its target fragment,
 * together with two caller-supplied ints, day and timePosition, that the dialog never interprets.
 * All four values pass through arguments, so callers must use newInstance and set a target
 * fragment that implements TimePickerListener before showing it.
 */
package com.aldavik.android.ui.dialogs;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TimePicker;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private int day;
    private int timePosition;
    private TimePickerListener listener;


    public static TimePickerFragment newInstance(int day, int timePosition, int hourOfDay, int minuteOfHour) {
        TimePickerFragment dialog = new TimePickerFragment();

        Bundle args = new Bundle();
        args.putInt("extra_day", day);
        args.putInt("extra_time_position", timePosition);
        args.putInt("extra_hour", hourOfDay);
        args.putInt("extra_minute", minuteOfHour);

        dialog.setArguments(args);

        return dialog;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Fragment targetFragment = getTargetFragment();
        // Only the target fragment can receive the result; any other target throws.
        if (targetFragment instanceof TimePickerListener) {
            this.listener = (TimePickerListener) targetFragment;
        }
        else {
            throw new IllegalStateException("Calling class needs to implement TimePickerFragmentListener");
        }

        Bundle args = getArguments();
        // Copied into fields so onTimeSet can echo them back unchanged; for example, day 2 and
        // position 1 come back with whatever hour and minute were picked.
        this.day = args.getInt("extra_day");
        this.timePosition = args.getInt("extra_time_position");

        int hourOfDay = args.getInt("extra_hour");
        int minuteOfHour = args.getInt("extra_minute");

        // The final true selects a 24-hour picker.
        return new TimePickerDialog(getActivity(),
                this, hourOfDay, minuteOfHour, true);
    }


    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // listener is set in onCreateDialog, so it is null only if the dialog was never built.
        if (listener != null) {
            listener.onTimeSelected(this.day, this.timePosition, hourOfDay, minute);
        }
    }

    public interface TimePickerListener {
        void onTimeSelected(int day, int timePosition, int hourOfDay, int minute);
    }
}
