package com.renrano.gb.model.domain.local;

import java.util.List;

/**
 * Paging request. currentPage and pageSize read as 0 when unset, and ids stays null, not empty,
 * until setIds is called.
 */
public class SearchCouponGoodsBean {
    private int currentPage;
    private List<Long> ids;
    private int pageSize;
    private String sortRule;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<Long> getIds() {
        return ids;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSortRule() {
        return sortRule;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortRule(String sortRule) {
        this.sortRule = sortRule;
    }
}
