/*
 * Generic holder for one page of results: pageNo has only a setter, while totalCount and list have
 * both; list stays null until setList is called.
 */
package com.dravadex.magfan.vo;

import java.util.ArrayList;

/**
 * One page of a list and the total count of items.
 */
public class PageInfo<T> {

	private int pageNo;
	private int totalCount;
	private ArrayList<T> list;

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public ArrayList<T> getList() {
		return list;
	}

	public void setList(ArrayList<T> list) {
		this.list = list;
	}
}
