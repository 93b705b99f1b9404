/*
 * Wraps a list of CourseBanner entries. The list is kept by reference and is null until
 * setBannerList is called.
 */
package com.yy.android.yyedu.data;

import java.util.List;

public class CourseBannerData {

	private List<CourseBanner> bannerList;

	public List<CourseBanner> getBannerList() {
		return bannerList;
	}

	public void setBannerList(List<CourseBanner> bannerList) {
		this.bannerList = bannerList;
	}

	@Override
	public String toString() {
		return "CourseBannerData{" +
				"bannerList=" + bannerList +
				'}';
	}
}
