package com.bx.wallet.repository.model;

import java.io.Serializable;

/** One choice of the trade details filter: its id (sent as filterId) and its label. */
public class WalletFilterType implements Serializable {

    public int id;
    public String type;
    public boolean isSelected;

    public WalletFilterType(int id, String type) {
        this.id = id;
        this.type = type;
    }
}
