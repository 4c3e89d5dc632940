/*
 * Shows a "wallpaper set" toast for the Gallery6533 screen when a broadcast arrives, but only
 * while a wallpaper request is pending.
 */
package com.mivorio.dev149510.app145020;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class GalleryWallpaperReceiver extends BroadcastReceiver {
    final Gallery6533 gallery;

    private GalleryWallpaperReceiver(Gallery6533 gallery6533) {
        super();
        gallery = gallery6533;
    }

    GalleryWallpaperReceiver(Gallery6533 gallery6533, byte byte0) {
        this(gallery6533);
    }

    @Override
	public final void onReceive(Context context, Intent intent) {
        // Clearing the flag after the toast limits it to one toast per request; with the flag
        // unset the broadcast is ignored.
        if (gallery.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            Gallery6533.clearSettingWallpaper(gallery);
        }
    }
}
