/*
 * Replaces session creation so that one proxy serves as both the session's binder and its
 * controller's binder, with a Record behind it as their shared state. What a session sets, sends
 * or resets is stored in the record's map and told to every registered controller callback. What a
 * controller calls is either answered from that map or turned into a call on the session's
 * callback stub. A controller hears nothing until it has registered, and a getter returns nothing
 * published until the matching setter has run.
 */
package com.elrinix.app.podcast.testing;

import android.content.Intent;
import android.content.pm.ParceledListSlice;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.ParcelableListBinder;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSessionManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the system's media session service (its session records), which on a device
 * carries calls between a framework MediaController and the MediaSession it was made for: each
 * session the app creates gets a record here whose controller side sends transport controls and
 * custom actions on to the session's callback stub, and whose session side keeps what the session
 * publishes (playback state, metadata, queue, extras, launch intent) and tells each registered
 * controller callback, with session events. Robolectric's ShadowMediaSessionManager otherwise
 * hands out a session binder that drops every call.
 */
@Implements(MediaSessionManager.class)
public class ShadowSessionService extends ShadowMediaSessionManager {
    @Implementation
    protected ISession createSession(MediaSession.CallbackStub callback, String tag, Bundle sessionInfo) {
        Record record = new Record(callback, RuntimeEnvironment.getApplication().getPackageName());
        // The proxy implements both interfaces, which is why getController can hand back the proxy
        // itself, and a controller built on it reaches the same record.
        return (ISession) Proxy.newProxyInstance(ISession.class.getClassLoader(),
                new Class<?>[]{ISession.class, ISessionController.class}, record);
    }

    static final class Record implements InvocationHandler {
        private final ISessionCallback session;
        private final String packageName;
        /**
         * One binder serves for the record's whole life, so every asBinder call gives the session
         * the same identity.
         */
        private final Binder binder = new Binder();
        /**
         * The loop in tell walks a snapshot of this list, so a callback that registers or
         * unregisters while it is being told does not disturb the loop.
         */
        private final List<ISessionControllerCallback> controllers = new CopyOnWriteArrayList<>();
        /** What the session last published, by the controller getter that reads it. */
        private final Map<String, Object> published = Collections.synchronizedMap(new HashMap<>());

        Record(ISessionCallback session, String packageName) {
            this.session = session;
            this.packageName = packageName;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            String name = method.getName();
            switch (name) {
                case "asBinder":
                    return binder;
                case "getController":
                    return proxy;
                case "getPackageName":
                    return packageName;
                case "registerCallback":
                    controllers.add((ISessionControllerCallback) args[1]);
                    return null;
                case "unregisterCallback":
                    // Callbacks are matched by binder identity, not by the callback object itself,
                    // and every entry sharing that binder is removed.
                    controllers.removeIf(c -> c.asBinder() == ((ISessionControllerCallback) args[0]).asBinder());
                    return null;
                case "sendEvent":
                    tell("onEvent", args);
                    return null;
                case "destroySession":
                    tell("onSessionDestroyed");
                    return null;
                case "resetQueue":
                    published.remove("getQueue");
                    tell("onQueueChanged", (Object) null);
                    return null;
                case "getBinderForSetQueue":
                    // The session sends its queue through this binder. When the list arrives, it
                    // is stored for getQueue and told to the controllers, each store and each call
                    // getting its own new slice.
                    return new ParcelableListBinder<>(MediaSession.QueueItem.class, queue -> {
                        published.put("getQueue", new ParceledListSlice<>(queue));
                        tell("onQueueChanged", new ParceledListSlice<>(queue));
                    });
                case "sendMediaButton":
                    session.onMediaButtonFromController(args[0].toString(), Process.myPid(), Process.myUid(),
                            new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, (KeyEvent) args[1]));
                    // Reports the button as handled whatever the session callback did with it.
                    return true;
                default:
                    break;
            }
            if (name.startsWith("set") && method.getDeclaringClass() == ISession.class) {
                String what = name.substring(3);
                // For example, setMetadata(m) is stored under getMetadata and told as
                // onMetadataChanged. Flags arrive as an int and are stored widened to long.
                published.put("get" + what, "Flags".equals(what) ? (long) (int) args[0] : args[0]);
                tell("on" + what + "Changed", args[0]);
                return null;
            }
            if (name.startsWith("get")) {
                Object value = published.get(name);
                Class<?> type = method.getReturnType();
                // Unpublished values come back as null for object returns. For primitive returns,
                // a long getter gets 0L and any other gets an int 0, since null cannot be unboxed.
                return value != null || !type.isPrimitive() ? value : type == long.class ? (Object) 0L : (Object) 0;
            }
            return command(name, args);
        }

        /** A controller's command, sent on as the session's callback stub receives it: with the caller's pid and uid. */
        private Object command(String name, Object[] args) throws Exception {
            // Three command names differ on the session side. Every other name takes "on" plus the
            // capitalised name, so play becomes onPlay and seekTo becomes onSeekTo.
            String callback = "sendCustomAction".equals(name) ? "onCustomAction"
                    : "sendCommand".equals(name) ? "onCommand"
                    : "skipToQueueItem".equals(name) ? "onSkipToTrack"
                    : "on" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            Object[] sent = new Object[args.length + 2];
            sent[0] = args[0];
            sent[1] = Process.myPid();
            sent[2] = Process.myUid();
            // For example, seekTo(p, 5000) arrives as two arguments and is sent as onSeekTo(p,
            // pid, uid, 5000), four values.
            System.arraycopy(args, 1, sent, 3, args.length - 1);
            for (Method method : ISessionCallback.class.getMethods()) {
                // The name and the parameter count pick the overload. With no match, the command
                // goes nowhere and null is returned.
                if (method.getName().equals(callback) && method.getParameterCount() == sent.length) {
                    return method.invoke(session, sent);
                }
            }
            return null;
        }

        /**
         * Calls every callback method of that name on every registered controller. A name with no
         * such method tells nobody, and a reflective failure ends the loop as an
         * IllegalStateException.
         */
        private void tell(String callback, Object... args) {
            for (Method method : ISessionControllerCallback.class.getMethods()) {
                if (method.getName().equals(callback)) {
                    for (ISessionControllerCallback controller : controllers) {
                        try {
                            method.invoke(controller, args);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }
}
