/*
 * Empty abstract base class that declares no members of its own.
 */
package com.mivorio.dev149510.app145020;

public abstract class BaseTracker {
}
