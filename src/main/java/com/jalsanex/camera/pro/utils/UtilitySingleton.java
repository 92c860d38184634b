/*
 * Keeps one shared helper that remembers the last Activity passed to getInstance. It uses that
 * Activity to wire click listeners, check connectivity, write the public bitmap as a JPEG into
 * app-specific external storage, and show short toasts. Call getInstance with the current Activity
 * before any other method, and set bitmap before SaveImage.
 */
package com.jalsanex.camera.pro.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UtilitySingleton {

	private static UtilitySingleton instance;

	/** Set by the editor screens. */
	public Bitmap bitmap;

	private Activity activity;

	public static UtilitySingleton getInstance(Activity activity) {
		if (instance == null) {
			instance = new UtilitySingleton();
		}
		// The Activity is rebound on every call, so later methods act on whichever Activity asked
		// last.
		instance.activity = activity;
		return instance;
	}

	public void SetClickListener(int[] ids) {
		for (int id : ids) {
			// The Activity must implement View.OnClickListener, or this cast throws.
			activity.findViewById(id).setOnClickListener((View.OnClickListener) activity);
		}
	}

	public boolean isOnline() {
		NetworkInfo info = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public String SaveImage(String folder) throws IOException {
		// The file is named by the current time in milliseconds and placed in the given subfolder.
		File file = new File(activity.getExternalFilesDir(folder), System.currentTimeMillis() + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file.getPath();
	}

	public void ShowToast(String text) {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}
}
