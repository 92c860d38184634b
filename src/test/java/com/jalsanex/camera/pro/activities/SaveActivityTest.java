/*
 * Drives SaveActivity under Robolectric by clicking its buttons, then reads shadow state: the
 * latest toast, the next started intent and the latest dialog.
 */
package com.jalsanex.camera.pro.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;

import com.jalsanex.camera.pro.R;
import com.jalsanex.camera.pro.utils.UtilitySingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {

	/**
	 * JUnit builds one test object per test method, so each test gets a fresh activity.
	 */
	private final SaveActivity activity = Robolectric.setupActivity(SaveActivity.class);

	private Intent tap(int id) {
		activity.findViewById(id).performClick();
		// Returns null when the click started no activity.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void savesAfterAFailedTry() {
		int save = R.id.imgbtn_save_screen_save;
		// The first click runs before any bitmap is set in the singleton, so the save is expected
		// to fail.
		tap(save);
		assertEquals("Failed Saving Image", ShadowToast.getTextOfLatestToast());
		UtilitySingleton.getInstance(activity).bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565);
		tap(save);
		// Strips the success prefix from the toast to recover the saved file's path.
		File file = new File(ShadowToast.getTextOfLatestToast().replace("Image saved successfully to ", ""));
		assertTrue(file.length() > 0 && file.getParent().endsWith("/Camera Pro"));
		assertFalse(activity.findViewById(save).isClickable());
	}

	@Test
	public void storeLinksOpenOnlyOnline() {
		assertEquals("market://search?q=pub:Jalsanex", tap(R.id.imgbtn_save_screen_more).getDataString());
		// Clearing the active network makes the online check false, so the next click should open
		// nothing.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertNull(tap(R.id.imgbtn_save_screen_more));
	}

	@Test
	public void backYesFinishes() {
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs pending main-looper work so the dialog's click handler takes effect before the
		// finishing check.
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}
}
