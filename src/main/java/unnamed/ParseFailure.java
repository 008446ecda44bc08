/*
 * Checked exception with no message, optionally wrapping a cause.
 */
package unnamed;

public final class ParseFailure extends Exception
{

    public ParseFailure()
    {
    }

    public ParseFailure(Throwable throwable)
    {
        super(throwable);
    }
}
