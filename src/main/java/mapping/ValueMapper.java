package mapping;

/**
 * Turns a shared room value into its new value (see ComponentObservable.update).
 */
public interface ValueMapper {
    Object apply(Object value);
}
