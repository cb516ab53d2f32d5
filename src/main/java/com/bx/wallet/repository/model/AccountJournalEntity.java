package com.bx.wallet.repository.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One row of an account's trade details: what changed ("I" in, otherwise out), by how much, when
 * and why. sectionTitle groups the rows (the month of createTime); indexInGroup is the row's place
 * in its group.
 */
public class AccountJournalEntity implements Serializable {

    public String id;
    public String memo;
    public String createTime;
    public String changeType;
    public String amount;
    public String sectionTitle;
    public int indexInGroup;

    /**
     * Numbers the rows of each section and gives each new section title the next section index;
     * sections already in sectionPositions (from earlier pages) keep their index and count on.
     */
    public static void parseGroupInfo(List<AccountJournalEntity> entries, Map<String, Integer> sectionPositions) {
        for (int i = 0; i < entries.size(); i++) {
            AccountJournalEntity entry = entries.get(i);
            if (entry.sectionTitle == null) {
                entry.sectionTitle = entry.createTime != null && entry.createTime.length() >= 7
                        ? entry.createTime.substring(0, 7) : "";
            }
            if (!sectionPositions.containsKey(entry.sectionTitle)) {
                sectionPositions.put(entry.sectionTitle, sectionPositions.size());
                entry.indexInGroup = 0;
            } else if (i > 0 && entry.sectionTitle.equals(entries.get(i - 1).sectionTitle)) {
                entry.indexInGroup = entries.get(i - 1).indexInGroup + 1;
            } else {
                entry.indexInGroup = 0;
            }
        }
    }
}
