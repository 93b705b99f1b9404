/*
 * Method annotation kept at run time, holding an integer uri that reflection can read.
 */
package com.yy.android.yyedu.course.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface RobotSuite {
    public int uri();
}
