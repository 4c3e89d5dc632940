/*
 * Final class that declares no members.
 */
package com.mivorio.dev149510.app145020;

public final class Constants {
}
