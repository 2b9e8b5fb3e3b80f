/*
 * An empty marker interface that declares no methods for implementers to provide.
 */
package com.valnorel.app.custom;

interface DecorMarker {
}
