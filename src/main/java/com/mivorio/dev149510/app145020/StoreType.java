/*
 * Two app stores, each paired with a fixed int code.
 */
package com.mivorio.dev149510.app145020;

public enum StoreType
{
    GOOGLE_PLAY (0),
    AMAZON_APP_STORE (1);

    /**
     * GOOGLE_PLAY has code 0 and AMAZON_APP_STORE has code 1.
     */
    private final int code;

    private StoreType(int code)
    {
        this.code = code;
    }

    /**
     * Returns the constant whose code is 0; GOOGLE_PLAY has code 0, so the first check always
     * returns it.
     */
    public static StoreType defaultStore()
    {
        if (StoreType.GOOGLE_PLAY.code == 0)
            return StoreType.GOOGLE_PLAY;
        else if (StoreType.AMAZON_APP_STORE.code == 0)
            return StoreType.AMAZON_APP_STORE;
        else
            return StoreType.GOOGLE_PLAY;
    }
}
