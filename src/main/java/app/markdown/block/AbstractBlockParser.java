package app.markdown.block;

import inline.InlineParser;
import org.commonmark.node.b_2;

/**
 * Defaults for a leaf block: not a container, no lazy continuation lines, no children, and line,
 * close and inline hooks that do nothing.
 */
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
  public boolean canContain(b_2 childBlock) {
    return false;
  }

  @Override
  public void closeBlock() {
  }

  @Override
  public void parseInlines(InlineParser inlineParser) {
  }

}
