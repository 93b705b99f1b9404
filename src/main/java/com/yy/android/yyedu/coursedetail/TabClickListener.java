/*
 * Click handler for a tab: it marks the tab checked, then restores its relative info view.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final BaseTab tab;

    TabClickListener(BaseTab tab) {
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        tab.setChecked(true);
        tab.restoreRelativeInfoView();
    }
}
