/*
 * Opens the contact screen once the config's EmailID is stored and clicks its three entries. Each
 * click is checked by the intent it starts: a mailto view for the stored address, the privacy
 * screen, and a market link for this package.
 */
package com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.ads.AppPreferences;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 8 job 6: contact mails the config's address, opens privacy and rates. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Test
    public void emailPrivacyAndRate() throws Exception {
        // The mail link is built from EmailID, so the test waits until the config fetch has stored
        // it.
        ScreenTests.awaitConfig("EmailID");
        BO_Contact_us_Avtivity contact = Robolectric.buildActivity(BO_Contact_us_Avtivity.class).setup().get();

        Intent mail = click(contact, R.id.email);
        String address = AppPreferences.preferences.getString("EmailID", "");
        assertFalse(address.isEmpty());
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:" + address, mail.getDataString());
        assertEquals(BO_Privacy_Activity.class.getName(), click(contact, R.id.privacy).getComponent().getClassName());
        assertEquals("market://details?id=" + contact.getPackageName(), click(contact, R.id.rate).getDataString());
    }

    /**
     * The started intent is read right after the click, so each call sees only what its own click
     * started.
     */
    private static Intent click(BO_Contact_us_Avtivity contact, int id) {
        contact.findViewById(id).performClick();
        return shadowOf(contact).getNextStartedActivity();
    }
}
