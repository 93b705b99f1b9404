/*
 * Run-time method annotation holding a uri; EduSuitDispatcher scans its own methods for it to
 * route messages.
 */
package com.yy.android.yyedu.course.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface EduSuit {
	public int uri();
}
