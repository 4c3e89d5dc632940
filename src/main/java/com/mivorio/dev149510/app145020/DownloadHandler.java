package com.mivorio.dev149510.app145020;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download that the web page starts to an app that can take its URL.
 */
final class DownloadHandler implements DownloadListener {
	final Activity activity;

	DownloadHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			// No app takes this URL: the download is not started.
		}
	}
}
