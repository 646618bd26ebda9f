/*
 * Declares an empty public class with no fields or methods.
 */
package com.misalin.scriptkill;

public class DataBindingTriggerClass {
}
