package com.talveza.artifact.home.model;

/**
 * One row of the home ticker: type 0 is a notice (id = notice id), type 1 a recharge record
 * (id "0"); content is the text shown.
 */
public class HomeVerticalLoopModel {

    private int type;
    private String id;
    private String content;

    public HomeVerticalLoopModel(int type, String id, String content) {
        this.type = type;
        this.id = id;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
