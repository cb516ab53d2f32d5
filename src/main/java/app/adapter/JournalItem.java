package app.adapter;

/** Where one row of a sectioned list stands: its section and its place in the section. */
public class JournalItem {
    private final String id;
    private final String groupId;
    private int section;
    private int indexInGroup;

    public JournalItem(String id, String groupId) {
        this.id = id;
        this.groupId = groupId;
    }

    public String getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getIndexInGroup() {
        return indexInGroup;
    }

    public void setIndexInGroup(int indexInGroup) {
        this.indexInGroup = indexInGroup;
    }
}
