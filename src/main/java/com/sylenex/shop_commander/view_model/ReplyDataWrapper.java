package com.sylenex.shop_commander.view_model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The pages of one list loaded so far. Page 1 starts a wrapper, later pages are added to it; a
 * wrapper made from an error means the request failed before any list came.
 */
public class ReplyDataWrapper<L extends List<T>, T> implements Serializable {
    private int page;
    private final ArrayList<T> totalList = new ArrayList<>();
    private int lastPageSize;
    private Throwable throwable;

    public ReplyDataWrapper(int page, L list) {
        this.page = page;
        add(list);
    }

    public ReplyDataWrapper(int page, Throwable throwable) {
        this.page = page;
        this.throwable = throwable;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void add(L list) {
        lastPageSize = list == null ? 0 : list.size();
        if (list != null) {
            totalList.addAll(list);
        }
    }

    public int getPage() {
        return page;
    }

    public List<T> getTotalList() {
        return totalList;
    }

    public boolean hasNoData() {
        return totalList.isEmpty();
    }

    /**
     * The last page loaded came back empty.
     */
    public boolean hasNoMoreData() {
        return lastPageSize == 0;
    }

    public boolean shouldShowNetworkError() {
        return throwable != null;
    }
}
