/*
 * Declares no members; ApiCallback implements it as a marker.
 */
package com.evririx.jw.core.callback.api;

public interface ApiMarker {
}
