package com.yy.android.yyedu.course.protocol.card;

/**
 * One option of an objective answer broadcast: the option (Unicode-escaped Base64) and how many students chose it.
 */
public class BroadcastStudentAnswerResult {
    private String answer;
    private int num;

    public String getAnswer() {
        return answer;
    }

    public int getNum() {
        return num;
    }

    @Override
    public String toString() {
        return "BroadcastStudentAnswerResult{" +
                "answer='" + answer + '\'' +
                ", num=" + num +
                '}';
    }
}
