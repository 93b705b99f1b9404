/*
 * Groups a list of RedirectItem entries under one category id and name. The accessors store and
 * return the list reference itself, so changes made through the returned list show up in this
 * object.
 */
package com.yy.android.yyedu.data;

import java.util.List;

public class HomeBanner {

    private int categoryId;
    private String categoryName;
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

    public List<RedirectItem> getContent() {
        return content;
    }

    public void setContent(List<RedirectItem> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // The text begins with Category{ rather than the class name. The content list is appended
        // through its own toString, so each RedirectItem prints the way its toString renders it.
        final StringBuffer sb = new StringBuffer("Category{");
        sb.append("categoryId=").append(categoryId);
        sb.append(", categoryName='").append(categoryName).append('\'');
        sb.append(", content=").append(content);
        sb.append('}');
        return sb.toString();
    }
}
