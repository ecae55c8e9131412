/*
 * Data-binding field ids; _all, zero, marks a change to a whole bound object.
 */
package com.pelnodex;

public class BR {
  public static final int _all = 0;
}
