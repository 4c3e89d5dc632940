/*
 * An empty final subclass of BaseAdTag that adds no members.
 */
package com.mivorio.dev149510.app145020;

public final class AdTag extends BaseAdTag
{
}
