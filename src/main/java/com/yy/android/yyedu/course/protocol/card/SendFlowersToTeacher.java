package com.yy.android.yyedu.course.protocol.card;

/**
 * 送鲜花 (card cmd 220): the sender's nick, the flowers sent and those left.
 */
public class SendFlowersToTeacher {
    private String nick;
    private int num;
    private int sum;

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    @Override
    public String toString() {
        return "SendFlowersToTeacher{" +
                "nick='" + nick + '\'' +
                ", num=" + num +
                ", sum=" + sum +
                '}';
    }
}
