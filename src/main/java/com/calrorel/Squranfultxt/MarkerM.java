/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package com.calrorel.Squranfultxt;

public  abstract class MarkerM {
}
