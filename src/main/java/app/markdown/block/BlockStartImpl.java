package app.markdown.block;

/**
 * The BlockStart that BlockStart's factory methods return: a column, an index (-1 where unused)
 * and whether the active block parser is to be replaced.
 */
public class BlockStartImpl extends BlockStart {

    /**
     * Set once in the constructor and never changed; -1 marks a position that is not used.
     */
    private final int newColumn;
    private final int newIndex;
    private final boolean replaceActiveBlockParser;

    public BlockStartImpl(int newColumn, int newIndex, boolean replaceActiveBlockParser) {
        this.newColumn = newColumn;
        this.newIndex = newIndex;
        this.replaceActiveBlockParser = replaceActiveBlockParser;
    }

    public int getNewColumn() {
        return newColumn;
    }

    public int getNewIndex() {
        return newIndex;
    }

    public boolean isReplaceActiveBlockParser() {
        return replaceActiveBlockParser;
    }
}
