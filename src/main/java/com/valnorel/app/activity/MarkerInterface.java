/*
 * Declares no members, so implementing it only tags a type.
 */
package com.valnorel.app.activity;

public interface MarkerInterface {
}
