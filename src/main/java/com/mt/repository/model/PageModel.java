/*
 * Serializable page of results of type T, with a paging anchor, a total count, an end flag,
 * empty-state text and a refresh flag.
 */
package com.mt.repository.model;

import java.io.Serializable;
import java.util.List;

public class PageModel<T> implements Serializable {

	public List<T> list;

	public String anchor;

	public long count;

	public boolean end;

	/**
	 * 当前页签或子页签无数据后的引导文案
	 */
	public String emptyMsg;

	public boolean isRefresh;


}
