/*
 * Forwards item clicks from a tab's list to BaseTab.onItemClick, casting the parent to ListView,
 * so it must only be set on a ListView.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class TabItemClickListener  implements AdapterView.OnItemClickListener {

    final BaseTab tab;

    TabItemClickListener(BaseTab tab) {
        this.tab = tab;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        tab.onItemClick((ListView)parent, view, position, id);
    }
}
