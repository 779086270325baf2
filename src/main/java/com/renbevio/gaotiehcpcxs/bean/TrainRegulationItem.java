/*
 * Article data whose id, title and full text are fixed at construction; the summary, category,
 * read count and creation time are set afterwards.
 */
package com.renbevio.gaotiehcpcxs.bean;

/**
 * One rail-regulation article of the home tab.
 */
public class TrainRegulationItem {
    private int id;
    private String title;
    private String content;
    private String shortContent;
    private String category;
    private int readCount;
    private long createTime;

    /**
     * shortContent stays null until setShortContent is called, so callers of getShortContent must
     * allow null.
     */
    public TrainRegulationItem(int id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShortContent() {
        return shortContent;
    }

    public void setShortContent(String shortContent) {
        this.shortContent = shortContent;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
