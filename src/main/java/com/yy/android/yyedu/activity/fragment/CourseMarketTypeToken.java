/*
 * Captures JsonResult<CourseMarketRes> as a Gson type through its generic superclass, so parsing
 * keeps the element type; the held fragment is never read here.
 */
package com.yy.android.yyedu.activity.fragment;

import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.bean.JsonResult;
import com.yy.android.yyedu.data.res.CourseMarketRes;

/**
 * Gson type of a cached market reply.
 */
class CourseMarketTypeToken extends TypeToken<JsonResult<CourseMarketRes>> {

    final CourseMarketFragment fragment;

    CourseMarketTypeToken(CourseMarketFragment fragment) {
        this.fragment = fragment;
    }
}
