package app.markdown.block;

/**
 * The BlockContinue that BlockContinue.of returns: the block parsers, plus the index or column
 * (-1 where unset) and the finalize flag that atIndex, atColumn and finalizeBlock set.
 */
public class BlockContinueImpl extends BlockContinue {

    private final BlockParser[] blockParsers;
    /**
     * A value of -1 means atIndex or atColumn was never called.
     */
    private int newIndex = -1;
    private int newColumn = -1;
    private boolean finalize = false;

    public BlockContinueImpl(BlockParser... blockParsers) {
        this.blockParsers = blockParsers;
    }

    public BlockParser[] getBlockParsers() {
        return blockParsers;
    }

    public int getNewIndex() {
        return newIndex;
    }

    public int getNewColumn() {
        return newColumn;
    }

    public boolean isFinalize() {
        return finalize;
    }

    @Override
    public BlockContinue atIndex(int newIndex) {
        // Each setter changes and returns this same instance, so calls chain on one object.
        this.newIndex = newIndex;
        return this;
    }

    @Override
    public BlockContinue atColumn(int newColumn) {
        this.newColumn = newColumn;
        return this;
    }

    @Override
    public BlockContinue finalizeBlock() {
        this.finalize = true;
        return this;
    }
}
