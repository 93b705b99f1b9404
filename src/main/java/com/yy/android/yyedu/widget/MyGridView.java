/*
 * GridView that by default measures itself tall enough to show every item, so it can sit inside a
 * scrolling parent; setHaveScrollbar(true) restores normal measuring.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
	
	/** 
	 * true--> 原生的ScrollView
	 * false--> 支持和ScrollView嵌套，自己无滚动条
	 */
	private boolean haveScrollbar = false; 

    public MyGridView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.setFastScrollAlwaysVisible(false);
    }
    
    /**
     * No new layout is requested here, so the change applies from the next measure pass.
     */
    public void setHaveScrollbar(boolean bHave) {
    	haveScrollbar = bHave;
    }
    
    @Override  
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// Only the height spec is replaced; the width spec is passed through as given.
    	if(haveScrollbar == false){  
    		// 以最大高度的AT_MOST测量，让GridView展开显示全部内容
    		int expandSpec = MeasureSpec.makeMeasureSpec((1<<29)-1, MeasureSpec.AT_MOST); 
    		super.onMeasure(widthMeasureSpec, expandSpec);  
    	}else {
    		super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
        }  
    }
}
