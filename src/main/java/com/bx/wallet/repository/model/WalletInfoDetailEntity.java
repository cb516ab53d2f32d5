package com.bx.wallet.repository.model;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of an account's trade details. */
public class WalletInfoDetailEntity implements Serializable {

    public ArrayList<AccountJournalEntity> tradeDetails;
}
