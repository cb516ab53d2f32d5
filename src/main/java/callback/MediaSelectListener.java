package callback;

/**
 * Told how many items are picked after each tap on a grid cell's check mark.
 */
public interface MediaSelectListener {
    void onSelectedCountChanged(int num);
}
