/*
 * Click handler that MonthView attaches to each day cell it binds. It takes the
 * MonthCellDescriptor stored as the view's tag, makes its date the view's selection and reports it
 * to the view's listener. It does not rebind the grid, so the selected styling moves only on the
 * next setDate.
 */
package com.yy.android.yyedu.calendar;

import android.view.View;

class DayClickListener implements View.OnClickListener {

    final MonthView monthView;

    DayClickListener(MonthView owner) {
        this.monthView = owner;
    }

    @Override
    public void onClick(View v) {

        // 获得指定好的日期描述
        MonthCellDescriptor cell = (MonthCellDescriptor) v.getTag();

        // Select the cell
        // 设置全局选择的日期
        monthView.setSelectDate(cell.getDate());
        // 选择完毕之后的回调
        if (monthView.eventCallback != null) {
            monthView.eventCallback.onDateSelected(monthView.selectDate, cell);
        }

        if (!cell.isCurrentMonth() && cell.getValue() > 14) {
        }
    }
}
