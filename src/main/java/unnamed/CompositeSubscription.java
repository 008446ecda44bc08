package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

import rx.Subscription;
import rx.exceptions.Exceptions;

/**
 * Subscription that represents a group of Subscriptions that are unsubscribed
 * together.
 * <p>All methods in this subscription are thread-safe.</p>
 */
public final class CompositeSubscription implements Subscription
{
  public HashSet subscriptions;
  public volatile boolean unsubscribed;
  
  /**
   * @return {@code true} if this {@code CompositeSubscription} has been unsubscribed,
   * {@code false} otherwise
   */
  @Override
  public boolean isUnsubscribed()
  {
    return this.unsubscribed;
  }
  
  /**
   * Adds a new {@link Subscription} to this {@code CompositeSubscription}. If the
   * {@code CompositeSubscription} is already unsubscribed, the {@code subscription}
   * is unsubscribed instead.
   *
   * @param subscription
   *     the {@link Subscription} to add
   */
  public void add( final Subscription subscription )
  {
    // An already unsubscribed subscription is neither stored nor unsubscribed again.
    if ( subscription.isUnsubscribed() )
    {
      return;
    }
    // Checks without the lock first, then again under it. If the group is already unsubscribed,
    // the new subscription is unsubscribed right away instead of being kept.
    if ( !this.unsubscribed )
    {
      synchronized ( this )
      {
        if ( !this.unsubscribed )
        {
          HashSet subscriptions = this.subscriptions;
          if ( subscriptions == null )
          {
            // The set is created lazily on the first add.
            subscriptions = new HashSet( 4 );
            this.subscriptions = subscriptions;
          }
          subscriptions.add( subscription );
          return;
        }
      }
    }
    subscription.unsubscribe();
  }
  
  /**
   * Removes a {@link Subscription} from this {@code CompositeSubscription} and
   * unsubscribes it if it was contained.
   *
   * @param n
   *     the {@link Subscription} to remove
   */
  public void remove( final Subscription n )
  {
    if ( this.unsubscribed )
    {
      return;
    }
    boolean remove;
    synchronized ( this )
    {
      if ( this.unsubscribed )
      {
        return;
      }
      final HashSet subscriptions = this.subscriptions;
      if ( subscriptions == null )
      {
        return;
      }
      remove = subscriptions.remove( n );
    }
    // Unsubscribes outside the lock, and only if the subscription was actually contained.
    if ( remove )
    {
      n.unsubscribe();
    }
  }
  
  /**
   * Unsubscribes and drops all contained {@link Subscription}s, but does not make
   * the {@code CompositeSubscription} unsubscribed.
   */
  public void clear()
  {
    if ( this.unsubscribed )
    {
      return;
    }
    HashSet subscriptions;
    synchronized ( this )
    {
      if ( this.unsubscribed )
      {
        return;
      }
      // Detaches the set under the lock. The group stays usable, and a later add starts a new set.
      subscriptions = this.subscriptions;
      this.subscriptions = null;
    }
    // subscriptions is set to null
    unsubscribeAll( subscriptions );
  }
  
  /**
   * Unsubscribes all of the {@link Subscription}s in the given {@link HashSet}.
   *
   * @param subscriptions
   *     the set from which to unsubscribe all of the
   *     {@link Subscription}s
   */
  public static void unsubscribeAll( HashSet subscriptions )
  {
    if ( subscriptions == null )
    {
      return;
    }
    // Errors are collected so that one failing unsubscribe does not skip the rest. They are raised
    // together after every subscription has been tried.
    ArrayList es = null;
    
    for ( final Object o : subscriptions )
    {
      Subscription s = ( Subscription ) o;
      try
      {
        s.unsubscribe();
      }
      catch ( Throwable e )
      {
        if ( es == null )
        {
          es = new ArrayList();
        }
        es.add( e );
      }
    }
    Exceptions.throwIfAny( es );
  }
  
  /**
   * Unsubscribes all of the subscriptions in the
   * {@code CompositeSubscription}.
   */
  @Override
  public void unsubscribe()
  {
    if ( this.unsubscribed )
    {
      return;
    }
    HashSet s;
    synchronized ( this )
    {
      if ( this.unsubscribed )
      {
        return;
      }
      // The flag is set in the same lock that detaches the set, so no later add can reach the
      // detached set.
      this.unsubscribed = true;
      s = this.subscriptions;
      this.subscriptions = null;
    }
    // subscriptions is set to null
    unsubscribeAll( s );
  }
}
