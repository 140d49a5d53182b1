package app.markdown.block;

/**
 * Basic class for custom block parser factory implementations.
 */
public abstract class AbstractBlockParserFactory implements BlockContinueFactory {

}
