/*
 * Click listener that passes every click to its owner's openUrl with the URL fixed at
 * construction, so one instance binds a view to one link.
 */
package com.mivorio.dev149510.app145020;

import android.view.View;

final class LinkClickListener implements View.OnClickListener {
	final About10994 owner;
	final String url;

	LinkClickListener(About10994 owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(View v) {
		owner.openUrl(url);
	}
}
