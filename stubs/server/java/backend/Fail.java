// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend;

/**
 * Thrown by a handler to answer {@code success:false}. The message goes out as resultView and
 * showType tells the app how to show it (0 toast, 1 alert, 2 bind a phone, 9 alert then route).
 */
public class Fail extends RuntimeException {
    public final int showType;
    public final String redirectUrl;

    public Fail(String message) {
        this(message, 0, null);
    }

    public Fail(String message, int showType, String redirectUrl) {
        super(message);
        this.showType = showType;
        this.redirectUrl = redirectUrl;
    }
}
