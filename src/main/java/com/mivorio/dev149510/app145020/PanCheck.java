/*
 * A two-method contract; ProviderVisibilityCallback calls canPan on a share-history owner to
 * decide visibility.
 */
package com.mivorio.dev149510.app145020;

public interface PanCheck
{
    public abstract boolean canPan();

    public abstract void retrigger();
}
