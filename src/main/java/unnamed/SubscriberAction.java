/*
 * Performs one of five subscribe-time actions, chosen by type, on the downstream Subscriber passed
 * to call. Types 0 and 2 subscribe the source Observable through a ForwardingSubscriber. Type 1
 * applies an operator to the subscriber and hands the result to another callback. Type 3 moves the
 * subscription onto a worker. Any other type sets a scalar producer on the subscriber. source and
 * argument must be the classes each type casts them to.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

public final class SubscriberAction implements ActionCallback2 {
   public final int type;
   public final Object source;
   public final Object argument;

   public SubscriberAction(final Observable source, final Object argument, final int type) {
      this.type = type;
      this.source = source;
      this.argument = argument;
   }

   /**
    * Fills the same fields as the other constructor, but source is an Invoker and the argument
    * comes first.
    */
   public SubscriberAction(final Object argument, final Invoker source, final int type) {
      this.type = type;
      this.argument = argument;
      this.source = source;
   }

   @Override
   public final void call(final Object value) {
      switch(this.type) {
      case 0 -> {
            Subscriber subscriber = (Subscriber) value;
            ((Observable) this.source).subscribe(new ForwardingSubscriber(subscriber, (CommentHolder) this.argument));
      }
      case 1 -> {
            Subscriber outer = (Subscriber) value;

            try {
               OperatorFunc operator = (OperatorFunc) this.source;
               // Only checks that a plugin is present; the plugin itself is not used.
               PluginRegistry.INSTANCE.getPlugin().getClass();
               Subscriber subscriber = (Subscriber) operator.call(outer);
               try {
                  subscriber.onStart();
                  ((ActionCallback2) this.argument).call(subscriber);
               } catch (Throwable error) {
                  // Errors from onStart or the callback go to the operator's subscriber. Errors
                  // from the operator itself, or from that onError, reach the outer subscriber.
                  FatalErrors.throwIfFatal(error);
                  subscriber.onError(error);
               }
            } catch (Throwable error) {
               FatalErrors.throwIfFatal(error);
               outer.onError(error);
            }
      }
      case 2 -> {
            Subscriber subscriber = (Subscriber) value;
            ForwardingSubscriber forwarding = new ForwardingSubscriber(subscriber, (Invoker) this.argument);
            // Added before subscribing, so unsubscribing downstream also unsubscribes the
            // forwarding subscriber.
            subscriber.add(forwarding);
            ((Observable) this.source).subscribe(forwarding);
      }
      case 3 -> {
            Subscriber subscriber = (Subscriber) value;
            TaskScheduler worker = ((TaskFactory) this.argument).create();
            ScheduledSubscriber scheduled = new ScheduledSubscriber(subscriber, worker, (Observable) this.source);
            subscriber.add(scheduled);
            // The worker is added as well, so unsubscribing downstream unsubscribes it; scheduled
            // is then run on that worker.
            subscriber.add(worker);
            worker.scheduleOn(scheduled);
      }
      default -> {
            Subscriber subscriber = (Subscriber) value;
            // The producer gets the subscriber, argument as its value and source as an Invoker.
            subscriber.setProducer(new ScalarAsyncProducer(subscriber, this.argument, (Invoker) this.source));
      }
      }
   }
}
