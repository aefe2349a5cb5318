/**
 * Its static create() returns a new CanvasBackend as a Backend on each call.
 */
public final class ServiceFactory {

    private static ServiceFactory sharedInstance = new ServiceFactory();

    protected ServiceFactory() {
    }

    public static Backend create() {
        return new CanvasBackend();
    }

}
