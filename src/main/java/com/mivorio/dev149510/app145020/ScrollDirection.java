/*
 * Horizontal scroll direction: none, left or right.
 */
package com.mivorio.dev149510.app145020;

enum ScrollDirection {

    NONE, LEFT, RIGHT
}
