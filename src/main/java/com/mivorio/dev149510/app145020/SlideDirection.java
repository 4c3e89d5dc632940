/*
 * Two directions for a slide, toward the previous item or the next one.
 */
package com.mivorio.dev149510.app145020;

enum SlideDirection
{
    TO_PREVIOUS,
    TO_NEXT;
}
