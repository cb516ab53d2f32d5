package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;
import java.util.List;

/** One page of a synced list; end is true on the last page. */
public class PageResult<T> implements Serializable {
    private List<T> list;
    private Boolean end;

    public List<T> getList() { return list; }
    public void setList(List<T> list) { this.list = list; }
    public Boolean getEnd() { return end; }
    public void setEnd(Boolean end) { this.end = end; }
}
