package com.yy.android.yyedu.course.protocol.card;

/**
 * One answer-card message (svc 10097): the command, an error code and the envelope carrying the
 * payload T. toString gives the message as JSON text, the envelope through its own toString.
 */
public class CardJsonData<T> {
    private int cmd;
    private int error;
    private CardCommonJsonData<T> data;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public CardCommonJsonData<T> getData() {
        return data;
    }

    public void setData(CardCommonJsonData<T> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "{" +
                "\"cmd\":" + cmd +
                ",\"error\":" + error +
                ",\"data\":" + data +
                "}";
    }
}
