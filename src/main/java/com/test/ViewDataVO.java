/*
 * A class that declares no fields, constructors or methods.
 */
package com.test;

public class ViewDataVO {
}
