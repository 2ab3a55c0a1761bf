/*
 * A run-time rule check: a false condition throws IllegalStateException with the message after
 * "Assertion failed: ".
 */
package com.microsoft.util;

/**
 * Debug checks. assert_ reports a broken internal rule; it raises an error, so a broken rule never
 * goes on silently.
 */
public class UtilDebug
{
    public static void assert_(String message, boolean condition)
    {
        if (!condition)
            throw new IllegalStateException("Assertion failed: " + message);
    }
}
