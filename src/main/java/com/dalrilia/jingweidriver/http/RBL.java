/*
 * Carries a list payload in its one field, list.
 */
package com.dalrilia.jingweidriver.http;

import java.util.List;

public class RBL<L> {
    public List<L> list;
}
