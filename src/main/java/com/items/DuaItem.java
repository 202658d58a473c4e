/*
 * Immutable record of one dua row, filled column by column from the dua query in DatabaseAccessor.
 */
package com.items;

public class DuaItem {
    private final Integer id;
    private final String title;
    private final String arabic;
    private final String translation;
    private final String reference;

    /**
     * Parameters follow the SELECT column order id, title, arabic, translation, reference, which
     * DatabaseAccessor reads by index 0 to 4.
     */
    public DuaItem(Integer id, String title, String arabic, String translation, String reference) {
        this.id = id;
        this.title = title;
        this.arabic = arabic;
        this.translation = translation;
        this.reference = reference;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArabic() {
        return arabic;
    }

    public String getTranslation() {
        return translation;
    }

    public String getReference() {
        return reference;
    }
}
