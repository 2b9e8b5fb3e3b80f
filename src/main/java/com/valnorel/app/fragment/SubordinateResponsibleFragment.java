/*
 * Holds an empty charge-person list, a page size of 21, a page index starting at 1 and two flags
 * starting false. The item-click handler does nothing.
 */
package com.valnorel.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valnorel.app.business.module.ChargePerson;

import java.util.ArrayList;
import java.util.List;

public class SubordinateResponsibleFragment extends ListViewFragment {


    private List<ChargePerson> chargePersons = new ArrayList<>();
    private int pageSize = 0x15;
    private int pageIndex = 1;
    private boolean hasChargePersons = false;
    private boolean hasData = false;



    /**
     * The body is empty, so clicking an item has no effect.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
