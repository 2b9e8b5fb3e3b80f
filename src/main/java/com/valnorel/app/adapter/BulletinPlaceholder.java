/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.valnorel.app.adapter;

class BulletinPlaceholder {
}
