/*
 * A plain holder filled once by its constructor and changed only through its setters; nothing here
 * checks that the counts agree with each other or with the list's length, so hasNextPage, pages
 * and size are only as right as the values passed in.
 */
package com.chaos.net_utils.net;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list as the gateway returns it in the data field.
 */
public class BaseListData<T> implements Serializable {

    private int pageNum;
    private int pageSize;
    private int size;
    private int total;
    private int pages;
    private boolean hasNextPage;
    private List<T> list;

    public BaseListData(int pageNum, int pageSize, int size, int total, int pages, boolean hasNextPage, List<T> list) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.size = size;
        this.total = total;
        this.pages = pages;
        this.hasNextPage = hasNextPage;
        // The list reference is stored as given, not copied, so later changes to the caller's list
        // show through getList.
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * May return null when null was passed in; callers should check before iterating.
     */
    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
