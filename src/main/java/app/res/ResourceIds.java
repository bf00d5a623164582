/*
 * Holds three fixed hex integer identifiers as compile-time constants for lookup.
 */
package app.res;

public final class ResourceIds {
  public static final int firstId = 0x7f0a0002;
  public static final int secondId = 0x7f0a0020;
  public static final int thirdId = 0x7f0a002c;
}
