package com.valnorel.app.business.module;

/**
 * Has no members; the callback interfaces take their names from it.
 */
public class ModuleCallback {
}
