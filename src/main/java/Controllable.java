/**
 * Exposes an isReady check and a setter for one StateListener.
 */
public interface Controllable {

  public abstract boolean isReady();

  public abstract void setListener(StateListener listener);
}
