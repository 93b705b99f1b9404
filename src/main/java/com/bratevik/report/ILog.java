/*
 * Logging contract with five severity levels, each taking a tag and a message; error also has an
 * overload that carries a Throwable.
 */
package com.bratevik.report;

public interface ILog {
    void verbose(final String tag, final String msg);

    void debug(final String tag, final String msg);

    void info(final String tag, final String msg);

    void warn(final String tag, final String msg);

    void error(final String tag, final String msg);

    void error(final String tag, final String msg, final Throwable throwable);
}
