package app.markdown.block;

/**
 * Creates the result for a parser state and its matched block parser.
 */
public interface BlockContinueFactory {

    /**
     * May return null, as BlockContinue.none() does, when the block does not continue.
     */
    BlockContinue create(ParserState state, MatchedBlockParser matchedBlockParser);

}
