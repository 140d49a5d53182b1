package app.markdown.block;

/**
 * Gives access to the matched block parser and the paragraph content.
 */
public interface MatchedBlockParser {

    /**
     * Text of the paragraph still open when the match was made.
     */
    CharSequence getParagraphContent();

    BlockParser getMatchedBlockParser();

}
