/*
 * Robolectric tests that open the dialogs of HowToMessageDialogClass over a live VipLoginView
 * activity and check the shown texts and the callbacks. The test class is itself the callback: it
 * records each call as a string in calls, so each test compares the whole sequence with one list.
 * setUp builds a fresh activity and dialog helper for every test, and each test takes the dialog
 * just shown from ShadowDialog.getLatestDialog.
 */
package de.dordaren.couplar.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.dordaren.couplar.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HowToMessageDialogClassTest implements HowToMessageDialogClass.HowToMessageDialogCallBack {

    /**
     * A close is recorded as "close <mode> <firstTime>" and an option as its own string, so one
     * ordered list holds both kinds.
     */
    private final List<String> calls = new ArrayList<>();
    private VipLoginView screen;
    private HowToMessageDialogClass dialogs;

    @Override
    public void onDialogBoxClose(boolean userInteractionMode, boolean firstTimeAppOpenStatus) {
        calls.add("close " + userInteractionMode + " " + firstTimeAppOpenStatus);
    }

    @Override
    public void onHelpMessageOptionSelect(String selectedOption) {
        calls.add(selectedOption);
    }

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(VipLoginView.class).setup().get();
        dialogs = new HowToMessageDialogClass(screen, this);
    }

    /**
     * The expected texts are the string resources passed in, resolved through the activity.
     */
    private void assertShows(Dialog dialog, int title, int desc) {
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(title), ((TextView) dialog.findViewById(R.id.message_box_title)).getText().toString());
        assertEquals(screen.getString(desc), ((TextView) dialog.findViewById(R.id.message_box_desc)).getText().toString());
    }

    @Test
    public void howToDialogShowsAnimationAndReportsClose() throws Exception {
        dialogs.displayHowToMessageDialog(R.string.menu_about, R.string.menu_contact, R.drawable.ic_ok, true, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertShows(dialog, R.string.menu_about, R.string.menu_contact);
        ImageView animation = dialog.findViewById(R.id.gif_loading);
        assertEquals(View.VISIBLE, animation.getVisibility());
        // The animation drawable arrives later, so this polls up to 200 times at 25 ms each (about
        // 5 s). Each round idles the main looper so that posted work runs, and assertNotNull below
        // fails if the drawable never appears.
        for (int i = 0; i < 200 && animation.getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(animation.getDrawable());

        dialog.findViewById(R.id.buttonOk).performClick();
        assertFalse(dialog.isShowing());
        // The true and false given to displayHowToMessageDialog come back, in that order, in the
        // close callback.
        assertEquals(List.of("close true false"), calls);
    }

    @Test
    public void updateDialogHidesAnimationAndClosesWithoutCallback() {
        dialogs.displayImpUpdateMessageDialog(R.string.menu_imprint, R.string.menu_login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertShows(dialog, R.string.menu_imprint, R.string.menu_login);
        assertEquals(View.GONE, dialog.findViewById(R.id.gif_loading).getVisibility());

        dialog.findViewById(R.id.buttonOk).performClick();
        assertFalse(dialog.isShowing());
        // The update dialog dismisses itself without any callback.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void helpDialogOptionsCloseAndReportOptionsTwoAndThree() {
        // A new dialog is opened for each id because every click dismisses it. Option 1 and the
        // close button report nothing, while options 2 and 3 report "option 2" and "option 3".
        for (int id : new int[]{R.id.help_message_opt_1, R.id.help_message_opt_2, R.id.help_message_opt_3, R.id.close_help_message_box}) {
            dialogs.displayHelpMessageDialog();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("option 2", "option 3"), calls);
    }
}
