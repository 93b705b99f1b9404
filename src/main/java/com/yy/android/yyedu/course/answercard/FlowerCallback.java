package com.yy.android.yyedu.course.answercard;

import com.yy.android.yyedu.course.protocol.card.FlowerInfoResp;

/**
 * Listener for flower results: either the parsed info object or only the total count.
 */
public interface FlowerCallback {
	/**
	 * 返回花朵信息
	 * @param info json串解析后得到的信息类
	 */
	public void onFlowerInfo(FlowerInfoResp info);
	
	/**
	 * 返回花朵总数
	 * @param flowerCount 花朵数
	 */
	public void onFlowerCount(int flowerCount);
}
