/*
 * Declares a package-private class with no fields or methods.
 */
package com.valrero.mehndidesign.fragment;

class EmptyHolder {
}
