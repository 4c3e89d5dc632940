/*
 * Forwards every click on its view to the About10994 screen, which is asked to open the URL this
 * listener was built with.
 */
package com.mivorio.dev149510.app145020;

import android.view.View;

final class AboutLinkListener implements android.view.View.OnClickListener {
    final About10994 about;
    final String url;

    AboutLinkListener(About10994 about10994, String s) {
        super();
        about = about10994;
        url = s;
    }

	@Override
	public final void onClick(View view) {
        about.openUrl(url);
    }
}
