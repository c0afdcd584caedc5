package unnamed;

public final class ApplyFunctionHolder implements BinaryFunction {
    public static final ApplyFunctionHolder INSTANCE = new ApplyFunctionHolder();

    public static BinaryFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object first, Object second) {
        // Arguments must be Combination.First and then Combination.Second. Any other types throw
        // ClassCastException.
        return Combination.combine((Combination.First) first, (Combination.Second) second);
    }
}
