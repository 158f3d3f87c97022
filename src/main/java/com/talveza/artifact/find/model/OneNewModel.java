/*
 * Reply for a single news item; unlike NewsModel, its list field holds one object with a title and
 * HTML content, not a list.
 */
package com.talveza.artifact.find.model;

import com.talveza.artifact.common.base.BaseModel;

/**
 * Describe: 单条资讯 实体类
 */
public class OneNewModel extends BaseModel {
    private OneNew list;

    public OneNew getList() {
        return list;
    }

    public static class OneNew {
        private String title;
        private String content; //HTML内容

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
