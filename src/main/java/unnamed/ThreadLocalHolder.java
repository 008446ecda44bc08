package unnamed;

public abstract class ThreadLocalHolder {
   public static final ThreadLocal LOCAL = new ThreadLocal();

   /**
    * A scope is created the first time a thread calls this, and that same scope is returned
    * afterwards.
    */
   public static ThreadScope current() {
      ThreadLocal local = LOCAL;
      ThreadScope scope = (ThreadScope) local.get();
      if (scope == null) {
         scope = new ThreadScopeImpl(Thread.currentThread());
         local.set(scope);
      }

      return scope;
   }
}
