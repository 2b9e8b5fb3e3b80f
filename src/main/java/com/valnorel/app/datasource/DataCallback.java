package com.valnorel.app.datasource;

/**
 * Declares no members; the callbacks are separate DataCallback$ interfaces.
 */
public class DataCallback {
}
