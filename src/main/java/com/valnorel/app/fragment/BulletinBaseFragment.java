/*
 * Fragment subclass that adds no fields, methods or overrides.
 */
package com.valnorel.app.fragment;

import android.support.v4.app.Fragment;

public class BulletinBaseFragment extends Fragment {
}
