/*
 * Holds one public static int that any code can read.
 */
package com.calrorel.Squranfultxt;

public abstract class ResourceIdsA {


    /**
     * Not final, so any class can reassign it at runtime.
     */
    public static int slotAA = 2131623936;
}
