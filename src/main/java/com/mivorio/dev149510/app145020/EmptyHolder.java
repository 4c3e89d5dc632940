/*
 * A final class that declares no members and has no behaviour.
 */
package com.mivorio.dev149510.app145020;

public final class EmptyHolder {}
