/*
 * A dialog button listener that opens a store page for an app, choosing between two pairs of store
 * links.
 */
package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.content.DialogInterface;

final class OpenStoreClickListener
    implements android.content.DialogInterface.OnClickListener
{

    /**
     * Used to launch the chosen link; the owner passed to the constructor is stored but not read
     * here.
     */
    final Context context;
    final Pdf1580 owner;

    OpenStoreClickListener(Pdf1580 callback, Context context1)
    {
        owner = callback;
        context = context1;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The choice depends only on StoreUtils.isAmazon() and is made again on each click.
        boolean isAmazon = StoreUtils.isAmazon();
        // Each call passes a store-scheme URI first and an http(s) URI for the same app second.
        if(isAmazon)
            StoreUtils.openStoreLink(context, "amzn://apps/android?p=com.adobe.reader", "http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader");
        else
            StoreUtils.openStoreLink(context, "market://details?id=com.adobe.reader", "https://play.google.com/store/apps/details?id=com.adobe.reader");
    }
}
