/*
 * Opens the use manual from the booted main screen's drawer and checks that its title and content
 * strings both appear somewhere in the window.
 */
package pelberex.epay.app.android.ui.use_manual;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import pelberex.epay.app.android.AppStart;
import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;

public class UseManualActivityTest extends AppTestBase {

    /** J23: the drawer's use manual opens under its title and shows the manual's text. */
    @Test
    public void opensFromDrawerWithItsContent() {
        // The drawer item is chosen on a freshly booted main screen, and nextActivity then takes
        // the manual screen it started.
        chooseDrawerItem(AppStart.boot(), R.id.nav_item_use_manual);
        UseManualActivity manual = nextActivity(UseManualActivity.class);
        View root = manual.getWindow().getDecorView();
        // Searching from the decor view also covers a title shown outside the activity's content
        // layout.
        assertTrue(shows(root, manual.getString(R.string.use_manual_title)));
        assertTrue(shows(root, manual.getString(R.string.use_manual_content)));
    }
}
