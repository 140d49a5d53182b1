/*
 * Gives block parsers default behaviour: not a container, no lazy continuation lines, no child
 * blocks, and added lines, closing and inline parsing are ignored. Subclasses must still supply
 * getBlock and tryStart.
 */
package app.markdown.block;

import org.commonmark.parser.InlineParser;
import org.commonmark.node.Block;

public abstract class AbstractBlockParser implements BlockParser {

  @Override
  public boolean isContainer() {
    return false;
  }

  @Override
  public boolean canHaveLazyContinuationLines() {
    return false;
  }

  @Override
  public void addLine(CharSequence line) {
  }

  @Override
  public boolean canContain(Block childBlock) {
    return false;
  }

  @Override
  public void closeBlock() {
  }

  @Override
  public void parseInlines(InlineParser inlineParser) {
  }

}
