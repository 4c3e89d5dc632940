/*
 * Reports a share provider's visibility based on whether its share-history owner is present and
 * can pan.
 */
package com.mivorio.dev149510.app145020;

abstract class ProviderVisibilityCallback implements HistoryObserver
{

    final ShareActionProvider provider;

    private ProviderVisibilityCallback(ShareActionProvider shareactionprovider)
    {
        provider = shareactionprovider;
    }

    /**
     * The byte argument is ignored; this constructor only passes the provider on to the private
     * constructor.
     */
    ProviderVisibilityCallback(ShareActionProvider shareactionprovider, byte byte0)
    {
        this(shareactionprovider);
    }

    /**
     * Returns false when shareHistoryOwner is null, so canPan is never called on a null owner.
     */
    @Override
    public final boolean isVisible()
    {
        return (provider.shareHistoryOwner != null) && provider.shareHistoryOwner.canPan();
    }
}
