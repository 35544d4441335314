package com.nordabex.android.reader.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageButton;

import com.nordabex.android.app.ActionBarCompat;
import com.nordabex.android.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The reader's action bar and its helper, the cloud account rows and the note dialog, on a plain activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReaderUiTest {

    @Test
    public void actionBarIsAddedHiddenWithItsOverflowButton() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ActionBarMenu menu = new ActionBarMenu(a);
        assertNotNull(menu.findButtonById(R.id.aliwx_friends_letter));
        assertFalse(menu.isMenuShowing());
        assertTrue(ActionBarMenu.getItemPadding(a) > 0);
    }

    @Test
    public void helperFindsTheButtonOnItsBar() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ActionBarCompat bar = new ActionBarCompat(a, null);
        ImageButton b = new ImageButton(a);
        b.setId(R.id.aliwx_at_image);
        bar.addView(b);
        assertSame(b, new ActionMenuHelper(a, bar).findButtonById(R.id.aliwx_at_image));
    }

    @Test
    public void accountRowsAreTitledByTheirService() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("Box", new FileEntry("/c/1", -1, -1, FileEntry.TYPE_ORDER_PRICE).getTitle(a));
        assertEquals("Folder on this device", new FileEntry("/c/2", -1, -1, FileEntry.TYPE_RECORD_BOTTOM).getTitle(a));
        assertEquals("Google Drive", new FileEntry("/c/3", -1, -1, FileEntry.TYPE_RECORD).getTitle(a));
        assertEquals("OneDrive", new FileEntry("/c/4", -1, -1, FileEntry.TYPE_REFRESH_HEAD).getTitle(a));
    }

    @Test
    public void noteDialogIsTitledNote() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("Note", shadowOf(new NoteDialog(a, "text", false, null)).getTitle().toString());
    }
}
