/*
 * Reply of the news list call: BaseModel's code and message plus one page of news items, each with
 * a title, HTML content, a creation date string and an image address.
 */
package com.talveza.artifact.find.model;

import com.talveza.artifact.common.base.BaseModel;

import java.util.List;

/**
 * Describe: 资讯列表 实体类
 */
public class NewsModel extends BaseModel {
    /**
     * Null when the reply has no list field, since Gson leaves absent fields unset.
     */
    private List<News> list;

    public List<News> getList() {
        return list;
    }

    public static class News {
        private String title;
        private String content; //HTML内容
        private String createDateStr;
        private String ico; //图片地址

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDateStr() {
            return createDateStr;
        }

        public String getIco() {
            return ico;
        }
    }
}
