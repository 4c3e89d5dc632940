/*
 * Shows a "wallpaper set" toast for the Gallery6533_Content screen when a broadcast arrives, but
 * only while that screen is waiting for a wallpaper change.
 */
package com.mivorio.dev149510.app145020;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class ContentWallpaperReceiver extends BroadcastReceiver {
    final Gallery6533_Content content;

    private ContentWallpaperReceiver(Gallery6533_Content gallery6533_content) {
        super();
        content = gallery6533_content;
    }

    ContentWallpaperReceiver(Gallery6533_Content gallery6533_content, byte byte0) {
        this(gallery6533_content);
    }

    @Override
	public final void onReceive(Context context, Intent intent) {
        // The flag gates the toast, and clearing it right after means only one toast per wallpaper
        // request; broadcasts arriving with the flag unset are ignored.
        if (content.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            Gallery6533_Content.clearSettingWallpaper(content);
        }
    }
}
