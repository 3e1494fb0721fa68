/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalrilia.jingweidriver;

public class DataBindingInfo {}
