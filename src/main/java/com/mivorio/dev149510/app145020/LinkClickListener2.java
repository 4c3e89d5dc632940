package com.mivorio.dev149510.app145020;

import android.view.View;

/**
 * Click handler that forwards its fixed url to the owner's openUrl.
 */
final class LinkClickListener2
    implements android.view.View.OnClickListener
{

    final About10994 owner;
    final String url;

    LinkClickListener2(About10994 callback, String s)
    {
        owner = callback;
        url = s;
    }

    @Override
    public final void onClick(View v)
    {
        owner.openUrl(url);
    }
}
