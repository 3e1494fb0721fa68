/*
 * Holds one help article as three strings: its id, the title to show and the address of its page.
 */
package com.dalrilia.jingweidriver.bean;

/**
 * A help article: its title and page. Every value is text.
 */
public class ParseBean {
    private String item_id;
    private String title;
    /**
     * Same name as the extra that WebActivity loads its page from.
     */
    private String view_url;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getView_url() {
        return view_url;
    }

    public void setView_url(String view_url) {
        this.view_url = view_url;
    }
}
