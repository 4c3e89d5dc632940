/*
 * An abstract class with no members; AdTag extends it.
 */
package com.mivorio.dev149510.app145020;

public abstract class BaseAdTag
{
}
