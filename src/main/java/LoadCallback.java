/**
 * Two callbacks: onResult takes a Result, and onFinished takes nothing.
 */
public interface LoadCallback {

  public abstract void onResult(Result instructions);

  public abstract void onFinished();
}
