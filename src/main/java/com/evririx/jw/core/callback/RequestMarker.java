/*
 * Declares no members; ResponseCallback implements it as a marker.
 */
package com.evririx.jw.core.callback;

public interface RequestMarker {
}
