/*
 * Immutable pair of a category's numeric id and its title, as read from a category table.
 */
package com.items;

public class CategoryItem {
    private final Integer id;
    private final String title;

    public CategoryItem(Integer id, String title) {
        this.id = id;
        this.title = title;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
