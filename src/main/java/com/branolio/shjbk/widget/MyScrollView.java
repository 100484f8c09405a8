/*
 * Declares a class with no fields, constructors or methods.
 */
package com.branolio.shjbk.widget;

public class MyScrollView {
}
