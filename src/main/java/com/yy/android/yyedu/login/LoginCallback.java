/*
 * Result hook LoginCheckTask calls once the post-login profile check finishes.
 */
package com.yy.android.yyedu.login;

import java.io.Serializable;

public interface LoginCallback extends Serializable{

	public void onSuccess(int rescode);

	public void onFailure(int rescode);

}
