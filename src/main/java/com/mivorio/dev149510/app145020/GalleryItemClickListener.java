/*
 * Opens the full-screen Gallery6533_Content activity for whichever grid item was tapped, passing
 * the item's position.
 */
package com.mivorio.dev149510.app145020;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Gallery6533 gallery;

    GalleryItemClickListener(Gallery6533 gallery6533) {
        super();
        gallery = gallery6533;
    }

    @Override
	public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        try {
            // The target class is looked up by name; if it cannot be found, the exception is
            // swallowed and the tap does nothing.
            Class class1 = Class.forName("com.mivorio.dev149510.app145020.Gallery6533_Content");
            Intent intent = new Intent(gallery, class1);
            // If that activity is already in the task, the activities above it are cleared and it
            // is brought to the front.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            gallery.startActivity(intent);
        } catch (ClassNotFoundException classnotfoundexception) {
        }
    }
}
