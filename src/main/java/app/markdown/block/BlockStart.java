package app.markdown.block;

/**
 * Result object for starting parsing of a block, see static methods for available actions.
 */
public class BlockStart {

  protected BlockStart() {
  }

  /**
   * @param index the index in the line
   * @return the result object
   */
  public static BlockStart atIndex(int index) {
    // An index of -1 marks the column as unused, so the start is given by character index only.
    return new BlockStartImpl(-1, index, false);
  }

  /**
   * @param column the column in the line
   * @return the result object
   */
  public static BlockStart atColumn(int column) {
    // Here the index is -1, so the start is given by column; tabs can make column and index
    // differ.
    return new BlockStartImpl(column, -1, false);
  }

  /**
   * @return the result object
   */
  public static BlockStart replaceActiveBlockParser() {
    // Both positions are -1; the flag asks for the active block parser to be replaced.
    return new BlockStartImpl(-1, -1, true);
  }

  /**
   * Don't start a block here.
   *
   * @return {@code null}
   */
  public static BlockStart none() {
    // Callers must treat null as "no block starts here".
    return null;
  }

}
