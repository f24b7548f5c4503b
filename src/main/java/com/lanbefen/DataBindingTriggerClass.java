/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanbefen;

public class DataBindingTriggerClass {
}
