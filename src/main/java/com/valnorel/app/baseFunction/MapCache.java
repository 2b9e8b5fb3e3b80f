package com.valnorel.app.baseFunction;

/**
 * The data manager helper that GlobalStore holds (setDataManagerHelper/getDataManagerHelper).
 * No page reads anything from it.
 */
public class MapCache {
}
