package unnamed;

/** The second argument of ResultCallback.onResult: the data of the result. */
public class ResultData {
}
