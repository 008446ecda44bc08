package com.elrinix.app.podcast.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.elrinix.app.podcast.bgservice.FcmMsgService;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Stands in for Google Play services and Firebase Cloud Messaging's servers, which Robolectric
 * doesn't have. As a rule, before each test it:
 * - installs Play services and the Play Store as a device has them (Google-signed, with the
 *   certificate the Play services library checks for);
 * - answers the FCM library's calls to Play services (the Messenger bound with
 *   com.google.android.c2dm.intent.REGISTER): token requests get this device's token, topic
 *   (un)subscriptions are recorded;
 * - binds the app's messaging service (FcmMsgService) for the library, as a device binds it;
 * - counts this device's Firebase installation as registered already, so that no Firebase server
 *   is asked, and starts Firebase anew as a new process would, with the token handed to the app
 *   (onNewToken) as FCM does on first start.
 * Then a test hands the app a changed token (newToken) or delivers a message (deliver), as FCM's
 * servers do through Play services.
 */
public final class FcmHost extends ExternalResource {
    private static final String GMS = "com.google.android.gms";
    private static final AtomicInteger counter = new AtomicInteger();
    /** One messenger for every test: the library keeps its connection to Play services per process. */
    private static final Messenger playServices = new Messenger(new Handler(Looper.getMainLooper(), FcmHost::answer));
    private static volatile FcmHost current;

    /** Topics this device is subscribed to, and those it asked to leave. */
    public final Set<String> topics = ConcurrentHashMap.newKeySet();
    public final Set<String> unsubscribed = ConcurrentHashMap.newKeySet();
    private volatile String token;
    private Application app;

    @Override
    protected void before() throws Exception {
        current = this;
        token = "fcm-token-" + counter.incrementAndGet();
        app = RuntimeEnvironment.getApplication();
        installPlayServices();
        FcmMsgService service = Robolectric.buildService(FcmMsgService.class).create().get();
        Intent messagingEvent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(messagingEvent,
                new ComponentName(app, FcmMsgService.class), service.onBind(messagingEvent));
        Intent register = new Intent("com.google.android.c2dm.intent.REGISTER").setPackage(GMS);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(register,
                new ComponentName(GMS, GMS + ".gcm.GcmService"), playServices.getBinder());
        newProcess();
        // the first token, which FCM's auto-init fetches at start, is the app's before the test begins
        await(FirebaseMessaging.getInstance().getToken());
        settle();
    }

    /** The next test's app starts Firebase with its own provider, from the start. */
    @Override
    protected void after() {
        current = null;
        FcmBroadcastProcessor.reset();
        FirebaseApp.clearInstancesForTest();
    }

    /** This device's current token. */
    public String token() {
        return token;
    }

    /** FCM changed this device's token: the app gets it (onNewToken). */
    public void newToken(String newToken) {
        token = newToken;
        await(new FcmBroadcastProcessor(app).process(
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", newToken)));
    }

    /** A message with this data payload reaches the device (onMessageReceived). */
    public void deliver(Map<String, String> data) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        intent.putExtra("google.message_id", "0:" + System.nanoTime() + "%" + counter.incrementAndGet());
        intent.putExtra("from", FirebaseApp.getInstance().getOptions().getGcmSenderId());
        await(new FcmBroadcastProcessor(app).process(intent));
    }

    /** Waits, running the main thread meanwhile, until what the library queued for the app is handled. */
    public void settle() {
        // an intent the service ignores, handled after those queued before it
        await(new FcmBroadcastProcessor(app).process(new Intent("host.settle")));
    }

    public static <T> T await(Task<T> task) {
        until(task::isComplete);
        return task.getResult();
    }

    /** Runs the main thread (where the library takes Play services' answers) until the condition holds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void installPlayServices() throws Exception {
        // the first certificate GoogleSignatureVerifier knows
        Field certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
        certificates.setAccessible(true);
        Object google = ((Object[]) certificates.get(null))[0];
        Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        bytes.setAccessible(true);
        Signature signature = new Signature((byte[]) bytes.invoke(google));
        for (String name : new String[]{GMS, "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new Signature[]{signature};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
            info.applicationInfo.enabled = true;
            if (name.equals(GMS)) {
                info.requestedPermissions = new String[]{"com.google.android.c2dm.permission.SEND"};
                info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
            }
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    /** Firebase's per-process state starts anew, with this device's installation registered. */
    private void newProcess() throws Exception {
        FirebaseOptions options = FirebaseOptions.fromResource(app);
        File installation = new File(app.getFilesDir(),
                "PersistedInstallation." + FirebaseApp.getPersistenceKey(FirebaseApp.DEFAULT_APP_NAME, options) + ".json");
        long now = System.currentTimeMillis() / 1000;
        try (FileWriter out = new FileWriter(installation)) {
            out.write("{\"Fid\":\"cHostInstallation" + counter.incrementAndGet() + "\",\"Status\":3,\"AuthToken\":\"fis-auth\","
                    + "\"RefreshToken\":\"fis-refresh\",\"TokenCreationEpochInSecs\":" + now + ",\"ExpiresInSecs\":604800}");
        }
        FcmBroadcastProcessor.reset();
        for (String[] cache : new String[][]{{"FirebaseMessaging", "clearStoreForTest"}, {"TopicsStore", "clearCaches"}}) {
            Method clear = Class.forName("com.google.firebase.messaging." + cache[0]).getDeclaredMethod(cache[1]);
            clear.setAccessible(true);
            clear.invoke(null);
        }
        FirebaseApp.clearInstancesForTest();
        // the system starts the manifest's providers again
        ProviderInfo init = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".firebaseinitprovider", 0);
        ((ContentProvider) Class.forName(init.name).getConstructor().newInstance()).attachInfo(app, init);
    }

    /** Play services' side of the library's requests: a reply with the request's id. */
    private static boolean answer(Message request) {
        FcmHost host = current;
        Bundle data = request.getData();
        Bundle reply = new Bundle();
        if (data.getBoolean("oneWay")) {
            reply.putBoolean("ack", true);
        } else {
            Bundle call = data.getBundle("data");
            Bundle result = new Bundle();
            String topic = call == null ? null : call.getString("gcm.topic");
            if (host != null && topic != null) {
                topic = topic.substring("/topics/".length());
                if (call.getString("delete") != null) {
                    host.topics.remove(topic);
                    host.unsubscribed.add(topic);
                } else {
                    host.topics.add(topic);
                }
            }
            result.putString("registration_id", host == null ? "" : host.token);
            reply.putBundle("data", result);
        }
        Message answer = Message.obtain();
        answer.arg1 = request.arg1;
        answer.setData(reply);
        try {
            request.replyTo.send(answer);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return true;
    }
}
