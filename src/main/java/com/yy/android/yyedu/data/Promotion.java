/*
 * Describes one promotion: an id and an index, name and applicant text, start and end times,
 * picture and thumbnail URLs, a type, a preparation value, a redirect string, a state and a memo.
 * The setters for promName, applicant and memo pass their argument through
 * Base64Utils.decodeBase64 and keep the result, so those three getters return decoded text. Every
 * other setter stores its value unchanged. The TYPE_ constants name values for type, but setType
 * checks nothing.
 */
package com.yy.android.yyedu.data;

import com.yy.android.yyedu.util.Base64Utils;

public class Promotion {

    /**
     * The four TYPE_ constants take the values 0 to 3 in declaration order. redirect is stored
     * apart from type and is not interpreted here.
     */
    public static final int TYPE_INNER_BROWSER = 0;

    public static final int TYPE_OUTNER_BROWSER = 1;

    public static final int TYPE_COURSE_DETAIL = 2;

    public static final int TYPE_COURSE_CATEGORY = 3;

    private int promId;

    private String promName;

    private String applicant;

    /**
     * start and end are longs, and nothing checks that start comes before end.
     */
    private long start;

    private long end;

    private int promIdx;

    private String picture;

    private String pictThumb;

    private int type;

    private int preparation;

    private String redirect;

    private int state;

    private String memo;

    public int getPromId() {
        return promId;
    }

    public void setPromId(int promId) {
        this.promId = promId;
    }

    public String getPromName() {
        return promName;
    }

    public void setPromName(String promName) {
        // The stored name is the decoded form, so feeding getPromName back into this setter
        // decodes it a second time.
        this.promName = Base64Utils.decodeBase64(promName);
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        // applicant is decoded on the way in, just like promName.
        this.applicant = Base64Utils.decodeBase64(applicant);
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getPromIdx() {
        return promIdx;
    }

    public void setPromIdx(int promIdx) {
        this.promIdx = promIdx;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPictThumb() {
        return pictThumb;
    }

    public void setPictThumb(String pictThumb) {
        this.pictThumb = pictThumb;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRedirect() {
        return redirect;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // memo is decoded as well, while picture, pictThumb and redirect are kept exactly as
        // given.
        this.memo = Base64Utils.decodeBase64(memo);
    }

    public int getPreparation() {
        return preparation;
    }

    public void setPreparation(int preparation) {
        this.preparation = preparation;
    }

    @Override
    public String toString() {
        // This prints the decoded text of promName, applicant and memo. preparation is printed
        // last, although it is declared before redirect.
        final StringBuffer sb = new StringBuffer("Promotion{");
        sb.append("promId=").append(promId);
        sb.append(", promName='").append(promName).append('\'');
        sb.append(", applicant='").append(applicant).append('\'');
        sb.append(", start=").append(start);
        sb.append(", end=").append(end);
        sb.append(", promIdx=").append(promIdx);
        sb.append(", picture='").append(picture).append('\'');
        sb.append(", pictThumb='").append(pictThumb).append('\'');
        sb.append(", type=").append(type);
        sb.append(", redirect='").append(redirect).append('\'');
        sb.append(", state=").append(state);
        sb.append(", memo='").append(memo).append('\'');
        sb.append(", preparation=").append(preparation);
        sb.append('}');
        return sb.toString();
    }
}
