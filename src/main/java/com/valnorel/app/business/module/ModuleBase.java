/*
 * Abstract base that requires each module to implement the onStart, onResume and onPause hooks.
 */
package com.valnorel.app.business.module;

public abstract class ModuleBase {

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

}
