package selection;

/**
 * Told when the number of picked items in the album grid changes.
 */
public interface SelectionListener {
    void onSelectCountChanged(int selectCount);
}
