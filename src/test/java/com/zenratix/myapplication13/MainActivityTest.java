/*
 * Robolectric tests of the home screen. Each builds MainActivity and then clicks a tile and reads
 * the intent the shadow recorded, or checks the views, the storage permission request or the exit
 * dialog. open idles the main looper after setup so that work posted during creation has run
 * first.
 */
package com.zenratix.myapplication13;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null if the click started nothing; each call consumes the intent it returns.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensWithItsViewsAnAdAndAPermissionRequest() {
        MainActivity activity = open();
        for (int id : new int[]{R.id.logo, R.id.frame, R.id.shareit, R.id.rateus, R.id.moreapps, R.id.exit_button}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // The banner must stay GONE after the looper has run, even though an interstitial object
        // exists.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertNotNull(activity.interstitialAd);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 10001, asking for read and write storage together, in that order.
        assertEquals(10001, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
    }

    @Test
    public void storageIsAskedForOnlyWhenNotGranted() {
        // With read granted, only write is asked for; once both are granted, a freshly opened
        // activity asks for nothing, so no request is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(open()).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(open()).getLastRequestedPermission());
    }

    @Test
    public void designsTileOpensTheGrid() {
        // The designs tile starts the Start activity.
        assertEquals(Start.class.getName(), click(open(), R.id.frame).getComponent().getClassName());
    }

    @Test
    public void shareOffersTheAppText() {
        Intent chooser = click(open(), R.id.shareit);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text must contain the store details link for the app's package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.example.gallery"));
    }

    @Test
    public void rateUsOpensTheStorePage() {
        Intent intent = click(open(), R.id.rateus);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store page link carries an hl=en parameter.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.gallery&hl=en", intent.getDataString());
    }

    @Test
    public void moreAppsOpensThePublisherSearch() {
        Intent intent = click(open(), R.id.moreapps);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // More apps opens a market search by publisher, not a web link.
        assertEquals("market://search?q=pub:Example+Publisher", intent.getDataString());
    }

    @Test
    public void exitButtonEndsInTheExitDialog() {
        MainActivity activity = open();
        activity.findViewById(R.id.exit_button).performClick();
        // Nothing is showing right after the click; the dialog appears only once the main looper
        // is idled, so its show runs in posted work.
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.dialogClass.isShowing());
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsExitOrStay() {
        MainActivity activity = open();
        // Back shows the dialog right away, with no idling needed.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No closes the dialog and leaves the activity running; after a second back press, yes on
        // that same dialog object finishes the activity.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
