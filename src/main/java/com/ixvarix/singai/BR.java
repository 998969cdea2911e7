/*
 * Declares the single int constant _all, fixed at zero.
 */
package com.ixvarix.singai;

public class BR {
   public static final int _all = 0;
}
