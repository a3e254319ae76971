/*
 * Declares an empty package-private class holding no fields or methods.
 */
package com.evririx.jw.other;

class EmptyHolder{
}
