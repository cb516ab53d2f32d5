package filter;

/**
 * A rule that keeps some media out of the picker (PickerConfig.filters); the picker sets none.
 */
public abstract class Filter {
}
