/*
 * Empty base class for DownloadTask; it adds no fields or methods.
 */
package com.yy.android.yyedu.download.task;

public class DownloadTaskBase
{
}
