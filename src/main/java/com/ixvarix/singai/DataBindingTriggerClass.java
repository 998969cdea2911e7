/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ixvarix.singai;

public class DataBindingTriggerClass {
}
