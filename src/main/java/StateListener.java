/**
 * Told of the state changes of a Controllable.
 */
public interface StateListener {
}
