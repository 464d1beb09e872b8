/*
 * Declares an empty public class with no members of its own.
 */
package com.pellelor;

public class bean {
}
