/*
 * Saves the current image through UtilitySingleton and offers Play Store links, with StartApp ads
 * shown around the save. onCreate starts the ad slider, loads an interstitial and hands the
 * clickable view ids to the singleton. onClick switches on those ids. The save branch writes the
 * image once, then dims and disables its button. Back asks for confirmation before finishing.
 */
package com.jalsanex.camera.pro.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.jalsanex.camera.pro.R;
import com.jalsanex.camera.pro.utils.UtilitySingleton;
import com.startapp.android.publish.StartAppAd;

import java.io.File;

public class SaveActivity extends Activity implements View.OnClickListener {

	/**
	 * These ids are registered in onCreate, and onClick switches on the same ids.
	 */
	private final int[] clickIds = { R.id.imgbtn_save_screen_rate,
			R.id.imgbtn_save_screen_save, R.id.imgbtn_save_screen_more,
			R.id.img_save_screen_cropix };

	private UtilitySingleton utilitySingleton;
	private String uriSaved;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppAd.showSlider(this);
		startAppAd.loadAd();
		setContentView(R.layout.activity_save);

		utilitySingleton = UtilitySingleton.getInstance(this);
		utilitySingleton.SetClickListener(clickIds);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.imgbtn_save_screen_rate:
			// Each store link opens only when isOnline returns true; otherwise the tap does
			// nothing and shows no message.
			if (utilitySingleton.isOnline()) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
				startActivity(intent);
			}
			break;

		case R.id.imgbtn_save_screen_more:
			if (utilitySingleton.isOnline()) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"
						+ getString(R.string.developer_package)));
				startActivity(intent);
			}
			break;

		case R.id.img_save_screen_cropix:
			if (utilitySingleton.isOnline()) {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.cropix.insta.photo.resizer.free"));
				startActivity(intent);
			}
			break;

		case R.id.imgbtn_save_screen_save:
			// Already saved once: the button is dimmed and ignores further taps
			if (view.getAlpha() == 0.5f && uriSaved != null) {
				break;
			}
			// Shows the loaded interstitial, then loads another for a later save.
			startAppAd.showAd();
			startAppAd.loadAd();
			try {
				// If SaveImage throws, uriSaved stays null and the button keeps full alpha, so the
				// guard above lets the user retry.
				String imgPath = utilitySingleton.SaveImage(getString(R.string.app_name));

				uriSaved = Uri.fromFile(new File(imgPath)).toString();
				utilitySingleton.ShowToast("Image saved successfully to " + imgPath);
				view.setAlpha(0.5f);
				view.setClickable(false);
			} catch (Exception e) {
				utilitySingleton.ShowToast("Failed Saving Image");
				e.printStackTrace();
			} finally {
				// Runs after both success and failure.
				System.gc();
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not finish at once; the "No" button has a null listener, so it only closes the
		// dialog.
		new AlertDialog.Builder(this)
				.setMessage("Do you want to go back to main page?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setNegativeButton("No", null)
				.show();
	}

}
