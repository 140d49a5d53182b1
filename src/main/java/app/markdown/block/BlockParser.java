package app.markdown.block;

import org.commonmark.parser.InlineParser;
import org.commonmark.node.Block;

/**
 * Parser for a specific block node.
 */
public interface BlockParser {

  /**
   * @return whether this block is a container
   */
  boolean isContainer();

  /**
   * @return whether this block can have lazy continuation lines
   */
  boolean canHaveLazyContinuationLines();

  /**
   * @return the block node
   */
  Block getBlock();

  /**
   * Add a line to the block to be parsed.
   *
   * @param line the line to add
   */
  void addLine(CharSequence line);

  /**
   * @param childBlock the node to check
   * @return true if the specified block can be a child of this block; false if not.
   */
  boolean canContain(Block childBlock);

  /**
   * @param state the current parser state
   * @return the result of parsing
   */
  BlockStart tryStart(ParserState state);

  /**
   * Closes the block.
   */
  void closeBlock();

  /**
   * Parse the inline contents of the block.
   *
   * @param inlineParser the inline parser to use
   */
  void parseInlines(InlineParser inlineParser);

}
