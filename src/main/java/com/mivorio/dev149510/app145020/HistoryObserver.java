package com.mivorio.dev149510.app145020;

import android.content.Intent;

/**
 * Told by ActivityChooserModel when the intent of a history file changes.
 */
public interface HistoryObserver
{
    /**
     * Called on every setIntent, with the intent before and after; either may be null.
     */
    public abstract void onHistoryChanged(String historyFile, Intent newIntent, Intent oldIntent);

    /**
     * Whether the owner of the history is to be shown; an observer is unless it says otherwise.
     */
    public default boolean isVisible()
    {
        return true;
    }
}
