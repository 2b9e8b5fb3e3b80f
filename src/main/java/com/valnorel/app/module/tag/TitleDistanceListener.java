/*
 * Declares no methods; TagAndViewPagerView only stores an instance.
 */
package com.valnorel.app.module.tag;

public interface TitleDistanceListener {
}
