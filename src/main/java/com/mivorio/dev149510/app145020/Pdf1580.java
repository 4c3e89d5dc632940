/*
 * Opens the bundled PDF in an external viewer. It first checks that some activity handles
 * ACTION_VIEW of application/pdf for a file URI, then copies the asset to Download/document.pdf on
 * external storage and starts that viewer. When no activity handles it, a dialog offers
 * OpenStoreClickListener and CancelClickListener instead. An IOException during the copy is shown
 * as a toast, and no viewer is started.
 */
package com.mivorio.dev149510.app145020;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the bundled PDF in a PDF reader, or offers to get one from the app store.
 */
public class Pdf1580
{
	static final String ASSET = "Pdf1580/document.pdf";

	public void runIntent(Context context)
	{
		// A copy on shared storage, since other apps cannot read this app's assets.
		File file = new File(new File(Environment.getExternalStorageDirectory(), "Download"), "document.pdf");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/pdf");
		// The check comes before the copy, so nothing is written when no reader is installed.
		if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty())
		{
			new AlertDialog.Builder(context)
					.setTitle(R.string.Pdf1580_no_reader_title)
					.setMessage(R.string.Pdf1580_no_reader_text)
					.setPositiveButton(R.string.Pdf1580_get_reader, new OpenStoreClickListener(this, context))
					.setNegativeButton(R.string.Pdf1580_cancel, new CancelClickListener(this))
					.show();
			return;
		}
		try
		{
			// Each call copies the asset again, replacing any earlier file at that path.
			copyAsset(context, file);
		}
		catch (IOException e)
		{
			Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
			return;
		}
		context.startActivity(intent);
	}

	private static void copyAsset(Context context, File dest) throws IOException
	{
		// The result of mkdirs is not checked; if the folder is missing, the FileOutputStream
		// below throws and the toast reports it.
		dest.getParentFile().mkdirs();
		try (InputStream is = context.getAssets().open(ASSET); OutputStream os = new FileOutputStream(dest))
		{
			byte[] buffer = new byte[8192];
			int l;
			// Only l bytes are written, because the last read can fill part of the buffer.
			while ((l = is.read(buffer)) != -1)
				os.write(buffer, 0, l);
		}
	}
}
