/*
 * Enum with no constants that only holds the shared DEFAULT IntTable, constructed with 25.
 */
package unnamed;

public enum Limits {
   ;

   public static final IntTable DEFAULT = new IntTable(25);
}
