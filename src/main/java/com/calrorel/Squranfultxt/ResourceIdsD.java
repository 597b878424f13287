/*
 * Holds three public static int values whose numbers run consecutively.
 */
package com.calrorel.Squranfultxt;

public abstract class ResourceIdsD {


    /**
     * These fields are not final, so any class can reassign them.
     */
    public static int slotDA = 2131886585;
    public static int slotDB = 2131886586;
    public static int slotDC = 2131886587;
}
