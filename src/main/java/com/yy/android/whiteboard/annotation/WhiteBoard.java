package com.yy.android.whiteboard.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a WhiteBoardHandler method as the handler of the signalling packets with this uri;
 * runtime retention lets the dispatcher find it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface WhiteBoard {
	public int uri();
}
