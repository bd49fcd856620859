/*
 * Exercises MainActivity's bottom bar and its shop chooser, with no login data stored. Each tab
 * test clicks a bar item and waits until that tab's fragment has sent its list request. It then
 * uses shown() to check that this fragment is the only one not hidden. The chooser test opens the
 * dialog with showDialog() and drives it through its choose-then-confirm sequence.
 */
package com.lenovo.SmartOffice.axianniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.fragment.DemandFragment;
import com.lenovo.SmartOffice.axianniu.fragment.WorkbenchFragment;
import com.lenovo.SmartOffice.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** A2: the main shell, its tabs and the create/join micro-station chooser. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void setUp() {
        Host.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the one fragment that is not hidden, and fails if a second visible fragment turns
     * up. Returns null when every fragment is hidden or none is attached.
     */
    private Fragment shown() {
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                assertTrue("one tab at a time", visible == null);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void eachTabShowsItsFragmentWhichAsksTheBackend() {
        main.findViewById(R.id.m_main_click3).performClick();
        // Waiting on the request count confirms that the fragment was created and began loading,
        // not only that the click was handled.
        Host.waitFor(() -> Host.count("index/indexDemandList") > 0);
        assertTrue(shown() instanceof DemandFragment);

        main.findViewById(R.id.m_main_click4).performClick();
        Host.waitFor(() -> Host.count("wkcs/getAll") > 0);
        assertTrue(shown() instanceof WorkbenchFragment);
    }

    @Test
    public void imTabAsksAGuestToLogIn() {
        // setUp stores no login data, so the IM tab starts LoginActivity instead of switching
        // tabs.
        main.findViewById(R.id.m_main_click_im).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chooserLeadsToCreatingAMicroStation() {
        main.showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Confirming before either option is picked keeps the dialog open.
        dialog.findViewById(R.id.m_confirm).performClick();
        assertTrue("nothing chosen yet", dialog.isShowing());
        // Picking the create option and then confirming closes the dialog and sends
        // merchantEnter/clickCreateShop.
        dialog.findViewById(R.id.m_create_parent).performClick();
        dialog.findViewById(R.id.m_confirm).performClick();
        assertFalse(dialog.isShowing());
        Host.waitFor(() -> Host.count("merchantEnter/clickCreateShop") > 0);
    }
}
