/*
 * Kinds of touch handling the image view can perform, from centering through reset.
 */
package com.mivorio.dev149510.app145020;

public enum TouchAction {
    Center, Move, Zoom, Layout, Reset;

    private TouchAction(){
    }
}
