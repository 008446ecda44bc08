/*
 * A final BaseStrategy that adds nothing and keeps the base class's behaviour.
 */
package unnamed;

public final class DefaultStrategy extends BaseStrategy {

  public DefaultStrategy() {
    super();
  }
}
