package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** The IM login config: useYx 1 = log in to Yunxin (NIM), useMercury = send over the socket, poll = seconds to the next fetch. */
public class ImYunxinConfig implements Serializable {
    private int useYx = 1;
    private boolean useMercury;
    private Integer poll;

    public int getUseYx() { return useYx; }
    public void setUseYx(int useYx) { this.useYx = useYx; }
    public boolean getUseMercury() { return useMercury; }
    public void setUseMercury(boolean useMercury) { this.useMercury = useMercury; }
    public Integer getPoll() { return poll; }
    public void setPoll(Integer poll) { this.poll = poll; }
}
