/*
 * Holds one pending image request: the asset path, the callback to notify, and the loader that
 * owns it.
 */
package com.mivorio.dev149510.app145020;

final class LoadRequest {
    public String path;
    public ImageLoadCallback callback;
    /**
     * path and callback are public and filled in after construction; the loader reference is
     * fixed.
     */
    final ImageLoader loader;

    private LoadRequest(ImageLoader imageloader) {
        super();
        loader = imageloader;
    }

    LoadRequest(ImageLoader imageloader, byte byte0) {
        this(imageloader);
    }
}
