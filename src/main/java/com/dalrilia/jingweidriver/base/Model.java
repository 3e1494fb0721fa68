/*
 * Common base for data beans: observable for data binding, and Serializable for Bundles.
 */
package com.dalrilia.jingweidriver.base;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public abstract class Model extends BaseObservable implements Serializable {
}
