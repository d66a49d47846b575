/*
 * Walks the three-page branch form end to end against the API from OZApp.getApi: fields are typed,
 * the next button moves the ViewPager only when the page validates, and the success dialog's OK
 * must finish the activity. The helpers share the controller, activity and pager fields that start
 * sets, so start must run first; after a recreate the activity field points to the new instance.
 * Each UI helper idles the main looper so posted work runs before the next check.
 */
package com.aldavik.android.ui.newfiliale;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.aldavik.android.AppTest;
import com.aldavik.android.OZApp;
import com.aldavik.android.R;
import com.aldavik.android.api.data.FilialeDAO;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewFilialeActivityTest extends AppTest {
    private ActivityController<NewFilialeActivity> controller;
    private NewFilialeActivity activity;
    private ViewPager pager;

    /** Wrong input keeps the page; a branch typed into the three pages is checked, sent and then found on the server. */
    @Test
    public void refusesWrongInputThenSendsANewBranch() throws Exception {
        start(new Intent());
        type(R.id.street, "Domstraße");
        type(R.id.number, "3");
        type(R.id.area_code, "5066");
        type(R.id.city, "Köln");
        type(R.id.district, "Innenstadt");
        type(R.id.district_quarters, "Altstadt");
        next();
        // Page 0 stays because the name is empty and "5066" is refused, while "50667" passes once
        // the name is filled in.
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(((EditText) activity.findViewById(R.id.name)).getError());
        assertNotNull(((EditText) activity.findViewById(R.id.area_code)).getError());
        type(R.id.name, "Bäckerei Testhaus");
        type(R.id.area_code, "50667");
        next();
        // The move to page 1 waits on the address check, so it is awaited with waitFor instead of
        // asserted right after the click.
        waitFor("the address check", () -> pager.getCurrentItem() == 1);

        type(R.id.phone_number, "0221 123456");
        type(R.id.website, "www.testhaus.example");
        type(R.id.tags, "bäckerei, brot");
        next();
        assertEquals(2, pager.getCurrentItem());

        pickTime(R.id.monday_first_open, 8, 0);
        next();
        // Monday has an opening time but no closing time, so next puts the please_enter_time error
        // on the close field.
        assertEquals(activity.getString(R.string.please_enter_time), ((EditText) activity.findViewById(R.id.monday_first_close)).getError());
        pickTime(R.id.monday_first_close, 18, 30);
        activity.findViewById(R.id.monday_action).performClick();
        next();
        confirmSent();

        // Exactly one hit for "Testhaus" near fixed coordinates proves the branch was stored once,
        // with the street from page 0 and the 18:30 picked for the close field in sozu1.
        List<FilialeDAO> found = OZApp.getApi().searchBranches("gps", 1, 0, "50.9375", "6.9603", 10, "Testhaus", 1, "").toBlocking().first();
        assertEquals(1, found.size());
        assertEquals("Domstraße", found.get(0).strasse);
        assertEquals("18:30", found.get(0).sozu1);
    }

    /** Edit mode, opened with a branch as the details screen does, sends an update the server then shows; hours until 24:00 stay; a rotation keeps the success dialog. */
    @Test
    public void editModeUpdatesTheBranch() throws Exception {
        // The server's branch is passed as JSON under the "filiale" extra, which opens the screen
        // in edit mode with its fields filled in.
        FilialeDAO branch = OZApp.getApi().fetchBranchesById(1037).toBlocking().first().get(0);
        start(new Intent().putExtra("filiale", new Gson().toJson(branch)));
        assertEquals("Tankstelle Pirschke", ((EditText) activity.findViewById(R.id.name)).getText().toString());
        type(R.id.number, "62");
        type(R.id.district_quarters, "Kunibertsviertel");
        next();
        waitFor("the address check", () -> pager.getCurrentItem() == 1);
        next();
        next();
        waitFor("the success dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment") != null);
        NewFilialeActivity beforeRotation = activity;
        // recreate replaces the instance as a rotation does; the field is reassigned so
        // confirmSent looks in the new activity's fragment manager.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The success dialog was already shown before the rotation, yet the old instance is not
        // finishing, so only the OK button ends the screen.
        assertFalse(beforeRotation.isFinishing());
        confirmSent();

        FilialeDAO updated = OZApp.getApi().fetchBranchesById(1037).toBlocking().first().get(0);
        assertEquals("62", updated.nr);
        assertEquals("Kunibertsviertel", updated.viertel);
        // The 00:00 to 24:00 Monday hours must survive the round trip through the form unchanged.
        assertEquals("00:00 24:00", updated.monauf1 + " " + updated.monzu1);
    }

    private void start(Intent intent) {
        controller = Robolectric.buildActivity(NewFilialeActivity.class, intent).setup();
        activity = controller.get();
        pager = (ViewPager) activity.findViewById(R.id.view_pager);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idling runs anything the text change posted before the next step reads the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void next() {
        activity.findViewById(R.id.button_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the field's time picker and sets the time there. */
    private void pickTime(int id, int hour, int minute) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the picker this click opened; updateTime followed by the positive
        // button delivers the time to the screen.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the success dialog; its OK closes the screen. */
    private void confirmSent() throws Exception {
        waitFor("the success dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing is checked on the current instance, which after a recreate is the new one.
        assertTrue(activity.isFinishing());
    }
}
