package app.markdown.block;

/**
 * Result object for continuing parsing of a block, see static methods for
 * constructors.
 */
public abstract class BlockContinue {

    protected BlockContinue() {
    }

    /**
     * @return this result object
     */
    public abstract BlockContinue finalizeBlock();

    /**
     * @param index the index in the line
     * @return the result object
     */
    public abstract BlockContinue atIndex(int index);

    /**
     * @param column the column in the line
     * @return the result object
     */
    public abstract BlockContinue atColumn(int column);

    /**
     * @return {@code null}
     */
    public static BlockContinue none() {
        // Null is the "does not continue" result, so callers must check for it.
        return null;
    }

    /**
     * With no arguments the varargs array is empty, not null.
     */
    public static BlockContinue of(BlockParser... blockParser) {
        return new BlockContinueImpl(blockParser);
    }

}
