/*
 * Holds one batch of page previews together with the Date nextTs delivered beside it;
 * PostContainerRespone has the same shape for posts.
 */
package com.welbezo.play.model.entity.respone;

import java.util.Date;
import java.util.List;

public class PageContainerRespone {

    private Date nextTs;

    private List<PagePreviewRespone> pages;

    public Date getNextTs() {
        return nextTs;
    }

    public void setNextTs(Date nextTs) {
        this.nextTs = nextTs;
    }

    public List<PagePreviewRespone> getPages() {
        return pages;
    }

    public void setPages(List<PagePreviewRespone> pages) {
        this.pages = pages;
    }

}
