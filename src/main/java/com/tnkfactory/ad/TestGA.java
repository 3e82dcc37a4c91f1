/*
 * Declares a public class with no fields or methods beyond its implicit default constructor.
 */
package com.tnkfactory.ad;

public class TestGA {
}
