/*
 * Describes one category with an id, a name, an isTop int and three separate RedirectItem lists:
 * quickEntry, promotion and content. The accessors store and return each value as given, with no
 * checks, so isTop keeps any int and each list may be null or empty. toString writes all six
 * fields in declaration order.
 */
package com.yy.android.yyedu.data;

import java.util.List;

public class HomeList {

    private int categoryId;
    private String categoryName;
    /**
     * isTop is stored as an int rather than a boolean, so setIsTop passes any value through
     * unchanged.
     */
    private int isTop;
    private List<RedirectItem> quickEntry;
    private List<RedirectItem> promotion;
    private List<RedirectItem> content;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public List<RedirectItem> getQuickEntry() {
        return quickEntry;
    }

    public void setQuickEntry(List<RedirectItem> quickEntry) {
        this.quickEntry = quickEntry;
    }

    public List<RedirectItem> getPromotion() {
        return promotion;
    }

    public void setPromotion(List<RedirectItem> promotion) {
        this.promotion = promotion;
    }

    public List<RedirectItem> getContent() {
        return content;
    }

    public void setContent(List<RedirectItem> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // The label is HomeCategory{ rather than the class name, so log lines for this type carry
        // that prefix. The three lists print through their own toString, which shows null for any
        // list that was never set.
        final StringBuffer sb = new StringBuffer("HomeCategory{");
        sb.append("categoryId=").append(categoryId);
        sb.append(", categoryName='").append(categoryName).append('\'');
        sb.append(", isTop=").append(isTop);
        sb.append(", quickEntry=").append(quickEntry);
        sb.append(", promotion=").append(promotion);
        sb.append(", content=").append(content);
        sb.append('}');
        return sb.toString();
    }
}
