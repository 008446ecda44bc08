/*
 * Gathers unrelated static helpers in the companion of an abstract class: Play services and Tasks
 * utilities, a persisted device id, drawable lookup with an AppCompat fallback, Glide image
 * loading, serialization descriptor helpers, progression arithmetic, and flow collection that
 * tells upstream failures from downstream ones. The shared mutable state is deviceId, kept in
 * memory after its first read from Preferences, and canUseCompatResources, which sends drawable
 * lookups to the framework path for the rest of the process once AppCompat classes fail to load.
 * RetryingFlow drives its retry loop through collectSuspending.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elrinix.app.generic.R
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * toString and hashCode both depend on typeId; with the fixed value 13, an instance prints as its
 * runtime class's simple name and hashes that string, so all instances of one subclass share a
 * hash.
 */
abstract class TaskUtils {

    // Selects the behaviour of toString() and hashCode()
    val typeId: Int = 13

    override fun hashCode(): Int {
        return when (typeId) {
            13 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (typeId) {
            // simpleName is null for an anonymous subclass, so !! throws there.
            13 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    companion object {

        val emptyContinuations = arrayOf<Continuation<Any?>>()
        /**
         * Shared empty result returned by toEntryArray.
         */
        val EMPTY_ENTRIES = arrayOf<SerialDescriptor>()

        @JvmStatic
        fun isPlayServicesAvailable(context: Context?): Boolean {
            // 0 is ConnectionResult.SUCCESS, so any other status, such as missing, outdated or
            // disabled, yields false; a null context throws at !!.
            val isAvailable =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context!!, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0
            Logger2.debug("google play service is available = %b", isAvailable)
            return isAvailable
        }


        val reservedEventNames = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"
        )

        val reservedParamNames = arrayOf(
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
            "_sno", "_sid", "_lgclid", "_sno", "_sid"
        )

        var lastResult = -1

        /**
         * Null and empty lists both map to the shared EMPTY_ENTRIES instance, so empty input
         * allocates nothing.
         */
        fun toEntryArray(list: List<SerialDescriptor>?): Array<SerialDescriptor> {
            val filtered = list?.takeIf(List<SerialDescriptor>::isNotEmpty)
            return if (filtered != null) filtered.toTypedArray() else EMPTY_ENTRIES
        }



        /**
         * Returns the last element of the progression from value towards end by step: for a
         * positive step, the largest number at or below end that is congruent to value modulo
         * step; for a negative step, the smallest at or above end.
         */
        fun roundDownToStep(value: Int, end: Int, step: Int): Int {
            if (step > 0) {
                // When value is already at or past end, end is returned unchanged.
                if (value >= end) {
                    return end
                }
                val endMod = end % step
                val valueMod = value % step
                // Kotlin's % keeps the dividend's sign, so each remainder is shifted into
                // 0..step-1; for example, value 1, end 10, step 4 gives 2 - 1 = 1 and a result of
                // 9, the last of 1, 5, 9.
                val modEnd = ((if (endMod < 0) endMod + step else endMod)
                        - (if (valueMod < 0) valueMod + step else valueMod)) % step
                return end - (if (modEnd < 0) modEnd + step else modEnd)
            } else if (step < 0) {
                if (value <= end) {
                    return end
                }
                val divisor = -step
                val valueMod = value % divisor
                val endMod = end % divisor
                val modStart = ((if (valueMod < 0) valueMod + divisor else valueMod)
                        - (if (endMod < 0) endMod + divisor else endMod)) % divisor
                // For example, value 10, end 1, step -4 gives divisor 4 and 2 - 1 = 1, so the
                // result is 2, the last of 10, 6, 2.
                return (if (modStart < 0) modStart + divisor else modStart) + end
            } else {
                throw IllegalArgumentException("Step is zero.")
            }
        }



        /**
         * Reads a public static boolean by reflection, so nothing links against the named class; a
         * missing class or field, or denied access, yields false.
         */
        fun isDeveloperBuild(): Boolean {
            return try {
                val clazz = Class.forName("com.microsoft.intune.mam.a")
                val field = clazz.getField("DEVELOPER_BUILD")
                field.getBoolean(null)
            } catch (e: ClassNotFoundException) {
                false
            } catch (e: NoSuchFieldException) {
                false
            } catch (e: IllegalAccessException) {
                false
            }
        }


        @Volatile
        @JvmField
        var deviceId: String? = ""

        /**
         * Resolution order: the in-memory value, then the fake_device_id preference, then a new
         * random UUID written back to that preference, so the id survives restarts as long as the
         * preference does.
         */
        @JvmStatic
        fun getDeviceId(): String? {
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Preferences.prefs.getString("fake_device_id", "")
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = UUID.randomUUID().toString()
                    Preferences.putString("fake_device_id", deviceId)
                }
            }
            return deviceId
        }


        /**
         * Starts true and only ever becomes false, in getDrawableCompat on NoClassDefFoundError.
         */
        @Volatile
        var canUseCompatResources = true

        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        fun toSet(lookup: SerialDescriptor): Set<String> {
            // CachedNames already provide their names; the set built otherwise collapses
            // duplicate names.
            if (lookup is kotlinx.serialization.internal.CachedNames) {
                return lookup.serialNames
            }
            val keys = HashSet<String>(lookup.elementsCount)
            for (i in 0 until lookup.elementsCount) {
                keys.add(lookup.getElementName(i))
            }
            return keys
        }

        // Helper function to get a drawable using AppCompat resources or falling back to framework resources
        @JvmStatic
        fun getDrawableCompat(context: Context, targetContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            // Outcomes: a successful AppCompat lookup returns at once; NoClassDefFoundError turns
            // AppCompat off for good and falls through; IllegalStateException is rethrown when
            // both contexts share a package and otherwise goes to ContextCompat; NotFoundException
            // or a disabled flag falls through to ResourcesCompat with the given theme or the
            // target context's theme.
            try {
                if (canUseCompatResources) {
                    return getThemedDrawable(targetContext, resId, theme)
                }
            } catch (ex: NoClassDefFoundError) {
                canUseCompatResources = false
            } catch (ex: IllegalStateException) {
                if (context.packageName == targetContext.packageName) {
                    throw ex
                }
                return ContextCompat.getDrawable(targetContext, resId)
            } catch (ex: Resources.NotFoundException) {
                // fall back to the framework lookup below
            }
            val resolvedTheme = theme ?: targetContext.theme
            return ResourcesCompat.getDrawable(targetContext.resources, resId, resolvedTheme)
        }

        // Retrieves a themed drawable using AppCompatResources
        fun getThemedDrawable(context: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            val contextToUse = if (theme != null) {
                ContextThemeWrapper(context, theme).apply {
                    // applyOverrideConfiguration must run before the wrapper first reads its
                    // resources; copying the theme's configuration makes the drawable resolve with
                    // that theme's qualifiers.
                    applyOverrideConfiguration(theme.resources.configuration)
                }
            } else {
                context
            }
            return AppCompatResources.getDrawable(contextToUse, resId)
        }
        fun checkNonNegative(index: Int, paramName: String) {
            // Zero passes; a negative value throws IllegalArgumentException naming the parameter.
            require(index >= 0) { "$paramName cannot be negative but was: $index" }
        }

        // Throws an Exception if the given key/value pair is null
        fun requireNonNullEntry(key: Any?, value: Any?) {
            // The key is checked first, so when both are null the message reports the key.
            if (key == null) {
                // Format: "null key in entry: null=%s"
                throw NullPointerException("null key in entry: null=$value")
            }
            if (value == null) {
                // Format: "null value in entry: %s=null"
                throw NullPointerException("null value in entry: $key=null")
            }
        }


    @JvmStatic
    fun isNullOrEmpty(list: List<Any>?) = list == null || list.size <= 0


        fun isValidUrl(url: String?): Boolean = (url != null) && ("" != url) && ("//" != url) && !url.lowercase(
            Locale.getDefault()).startsWith("ftp://")

        fun <T>forResult(result: T?): Task<T> {
            val task: TaskCompletionSource<T> = TaskCompletionSource()
            // The returned task is already complete, holding result, which may be null.
            task.setResult(result)
            return task.task
        }

        fun <T>forException(exception: Exception?): Task<T> {
            val task: TaskCompletionSource<T> = TaskCompletionSource()
            // A null exception throws NullPointerException here instead of yielding a task.
            task.setException(exception!!)
            return task.task
        }

        fun <T> whenAll(tasks: List<Task<T>?>?): Task<Void>? {
            // Null or empty input gives a task already completed with null.
            if (tasks == null || tasks.isEmpty()) {
                return forResult(null)
            }

            // Every element is checked before Tasks.whenAll, so a single null element throws and
            // no combined task is built.
            for (list in tasks) {
                if (list == null) {
                    throw NullPointerException("null tasks are not accepted")
                }
            }
            return Tasks.whenAll(tasks)
        }


        @JvmStatic
        fun loadImage(context: Context?, url: String?, imageView: ImageView?, placeholder: Int, errorHolder: Int) {
            if (context == null || imageView == null) {
                Logger2.warn("context = null or imageview = null!!")
                return
            }
            // The request manager comes from this context, so the load follows that context's
            // lifecycle; a null url is passed to Glide as is.
            val requestBuilder = com.bumptech.glide.Glide.get(context).requestManagerRetriever
                .get(context)
                .load(url)
            // A resource id counts as set only when positive; 0 or a negative id uses
            // R.mipmap.placeholder.
            if(placeholder > 0) {
                requestBuilder.placeholder(placeholder)
            }else{
                requestBuilder.placeholder(R.mipmap.placeholder)
            }

            if (errorHolder > 0){
                requestBuilder.error(errorHolder)
            }else{
                requestBuilder.placeholder(R.mipmap.placeholder)
            }
            requestBuilder.centerCrop()
            // ALL keeps both the downloaded data and the decoded, centre-cropped image on disk.
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)
            requestBuilder.into(imageView)
        }




        @Throws(Throwable::class)
        fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T {
            // Blocks the calling thread until block finishes; @Throws lets Java callers catch what
            // it throws.
            return kotlinx.coroutines.runBlocking(context, block)
        }

        @Throws(InterruptedException::class, ExecutionException::class)
        fun <T> await(task: Task<T>): T? {
            // Tasks.await blocks the calling thread, throws IllegalStateException on the main
            // thread, and wraps a task failure in ExecutionException.
            return Tasks.await(task)
        }

        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun <T> await(task: Task<T>,  timeout: Long, unit: TimeUnit): T? {
            // Same as the untimed await, but throws TimeoutException when the task has not
            // finished within timeout.
            return Tasks.await(task, timeout, unit)
        }

        @Throws(ExecutionException::class)
        fun <T> getResult(task: Task<T>): T? {
            // Does not wait: an unfinished task is neither successful nor canceled, so it reaches
            // the last branch with the task's current exception as the cause.
            if (task.isSuccessful()) {
                return task.getResult()
            }
            if (task.isCanceled()) {
                throw CancellationException("Task is already canceled")
            }
            val jc: Throwable? = task.getException()
            throw ExecutionException(jc)
        }

        fun <T> submit(exec: Executor, call: Callable<T>): Task<T> {
            // Runs call on exec and completes the task with its return value or with the exception
            // it throws.
            return Tasks.call(exec, call)
        }

        /**
         * Collects [flowValue] into [collector]; returns the upstream failure, or null when collection completed.
         * Failures thrown downstream or caused by cancellation of the current job are rethrown.
         */
        @OptIn(InternalCoroutinesApi::class)
        @Throws(Throwable::class)
         suspend fun collectSuspending(flowValue: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
            // Receives what the wrapped downstream collector throws, so that the catch below can
            // tell it apart from an upstream failure.
            val downstreamError = ObjectHolder()
            try {
                flowValue.collect(SafeFlowCollector(collector, downstreamError, 1))
            } catch (error: Throwable) {
                val downstream = downstreamError.value as Throwable?
                if (downstream == null || downstream != error) {
                    val job = coroutineContext[Job]
                    // An error equal to the job's own cancellation exception means this coroutine
                    // was cancelled, so it is rethrown rather than reported as an upstream
                    // failure.
                    if (job == null || !job.isCancelled || job.getCancellationException() != error) {
                        if (downstream == null) {
                            // With no downstream failure, the error came from upstream and is
                            // returned for the caller to handle, for example to retry.
                            return error
                        }
                        // Both sides failed: a CancellationException from upstream is attached to
                        // the downstream failure, which is thrown; any other upstream error is
                        // thrown with the downstream failure attached.
                        if (error is CancellationException) {
                            downstream.addSuppressed(error)
                            throw downstream
                        }
                        error.addSuppressed(downstream)
                        throw error
                    }
                }
                throw error
            }
            return null
        }

    }


}
