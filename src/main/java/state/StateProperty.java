package state;

/**
 * The data of one state; getState names the state it is shown in.
 */
public abstract class StateProperty {
    public abstract String getState();
}
