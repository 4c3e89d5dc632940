/*
 * Handles a click on a share menu item by getting an Intent from the share history model and
 * starting it.
 */
package com.mivorio.dev149510.app145020;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener
{

    final ShareActionProvider provider;

    private ShareItemClickListener(ShareActionProvider shareactionprovider)
    {
        provider = shareactionprovider;
    }

    /**
     * The byte argument is ignored; this constructor only passes the provider on to the private
     * constructor.
     */
    ShareItemClickListener(ShareActionProvider shareactionprovider, byte byte0)
    {
        this(shareactionprovider);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuitem)
    {
        // The model is looked up using the provider's context and history file, and the menu
        // item's id is passed to chooseActivity.
        Intent i = ActivityChooserModel.get(provider.context, provider.shareHistoryFile).chooseActivity(menuitem.getItemId());
        // A null Intent starts nothing, but the click still counts as handled.
        if(i != null)
            provider.context.startActivity(i);
        // Always returns true, so the click is consumed whether or not an activity was started.
        return true;
    }
}
