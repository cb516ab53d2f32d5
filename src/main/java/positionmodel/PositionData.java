package positionmodel;

/**
 * Where one tab title's content (its text) sits, in pixels from the left of the title row.
 */
public class PositionData {
    public int contentLeft;
    public int contentRight;
}
