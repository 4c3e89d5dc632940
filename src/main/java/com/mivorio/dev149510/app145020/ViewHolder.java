/*
 * Per-cell holder stored in a grid view's tag so recycled views keep their thumbnail.
 */
package com.mivorio.dev149510.app145020;

import android.widget.ImageView;

final class ViewHolder {
    ImageView thumbnail;

    ViewHolder() {
        super();
        thumbnail = null;
    }
}
