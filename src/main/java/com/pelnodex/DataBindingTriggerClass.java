/*
 * Empty class with no members; it holds no state and defines no behaviour.
 */
package com.pelnodex;

public class DataBindingTriggerClass {
}
