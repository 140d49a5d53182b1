package app.markdown.block;

/**
 * State for block parsing.
 */
public interface ParserState {

  /**
   * @return the current character index in the current line
   */
  int getIndex();

  /**
   * @return the current column in the current line
   */
  int getColumn();

  /**
   * @return the indentation of the current line
   */
  int getIndent();

  /**
   * @return true if this line is blank
   */
  boolean isBlank();

  /**
   * @return the current line
   */
  CharSequence getLine();

  /**
   * @return the next non-space character index
   */
  int getNextNonSpaceIndex();

  /**
   * @return current active block parser
   */
  BlockParser getActiveBlockParser();

}
