/*
 * Handles title bar actions on the customer picker. The left text closes the page without
 * reporting anything. The right text accepts the input only when it has at least four characters,
 * hands it to pageData if one is set, and then closes the page. The other buttons do nothing.
 */
package com.valnorel.app.activity;

import com.valnorel.app.R;
import com.valnorel.app.baseFunction.Define;
import com.valnorel.app.baseFunction.GlobalStore;
import com.valnorel.app.baseView.TitleViewCallback;

class SelectCustomerActionListener implements TitleViewCallback {

    final SelectCustomerActivity selectCustomerActivity;

    SelectCustomerActionListener(SelectCustomerActivity activity) {
        this.selectCustomerActivity = activity;
    }

    @Override
    public void onLeftButtonClick() {
    }

    @Override
    public void onLeftTextClick() {
        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_SELECT_CUSTOMER);
    }

    @Override
    public void onMoreClick() {
    }

    @Override
    public void onRightTextClick() {
        // Example: "abc" has three characters, so it shows the warning and keeps the page open,
        // while "abcd" passes. The raw text is counted, spaces included.
        if (selectCustomerActivity.searchInput.getText().toString().length() < 4) {
            GlobalStore.getMessageHelper()
                    .showToast(selectCustomerActivity.getString(R.string.search_customer_warning));
            return;
        }

        // pageData may be null, and the page still closes without reporting the text.
        if (selectCustomerActivity.pageData != null) {
            selectCustomerActivity.pageData.onTextEntered(selectCustomerActivity.searchInput.getText().toString());
        }

        GlobalStore.getPageHelper().closePage(Define.KEY_PAGEID.PAGE_SELECT_CUSTOMER);
    }

    @Override
    public void onRightButtonClick() {
    }

    @Override
    public void onSearchClick() {
    }
}
