/*
 * Concrete Model with no fields of its own.
 */
package com.dalrilia.jingweidriver.base;

public class EmptyModel extends Model {
}
