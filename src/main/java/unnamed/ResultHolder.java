package unnamed;

/** The first argument of ResultCallback.onResult: the object the result belongs to. */
public class ResultHolder {
}
