/*
 * Implements several library hook interfaces in one class, and its only per-instance state is the
 * type passed in, which chooses the entrance animation. The log storage hooks do nothing or return
 * null, and the analytics hook only writes a debug message. Stack traces over 1024 frames are cut
 * down, and the task continuation always completes with true. The companion holds two shared
 * nullable instance slots, one of them volatile, and helpers that turn a string or File into an
 * OkioPath through a Buffer.
 */
package app.lazy

import buffers.Buffer
import buffers.OkioPath
import paths.PathUtils
import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class MiscHelper(@JvmField val type: Int): logstore.LibraryHook, SuccessContinuation<Void, Boolean>, stacktrace.LibraryHook,
    animation.LibraryHook, analytics.LibraryHook {

    companion object {

        /**
         * This is a plain static slot with no visibility guarantee across threads, unlike
         * sharedInstance.
         */
        @JvmField
        var cachedInstance: MiscHelper? = null

        /**
         * Because it is volatile, a write on one thread is seen by later reads on other threads.
         */
        @JvmField
        @Volatile
        var sharedInstance: MiscHelper? = null

        @JvmStatic
        fun fromPath(path: String, normalize: Boolean): OkioPath {
            // Writes the string as UTF-8 into a fresh Buffer, and PathUtils builds the path from
            // it; normalize is passed through unchanged.
            val buffer = Buffer()
            buffer.writeUtf8(path)
            return PathUtils.toPath(buffer, normalize)
        }

        @JvmStatic
        fun fromFile(file: File): OkioPath {
            // Uses the File's toString form and never normalizes it.
            return fromPath(file.toString(), false)
        }
    }

    override fun close() {
    }

    override fun readLog(): String? {
        return null
    }

    // Traces longer than 1024 frames keep only their first and last 512 frames.
    override fun trim(stackTrace: Array<out StackTraceElement>?): Array<out StackTraceElement?>? {
        // A null trace throws NullPointerException here, and a trace of exactly 1024 frames is
        // returned as the same array.
        if (stackTrace!!.size <= 1024) {
            return stackTrace
        }

        // For 3000 frames, indices 0 to 511 are copied to 0 to 511 and 2488 to 2999 are copied to
        // 512 to 1023, which drops the 1976 middle frames.
        val newStackTrace = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(stackTrace, 0, newStackTrace, 0, 512)
        System.arraycopy(
            stackTrace,
            stackTrace.size - 512,
            newStackTrace,
            512,
            512
        )
        return newStackTrace
    }

    // Type 10 scales the view in; every other type slides it in from the right edge.
    override fun createAnimators(view: View): Array<out Animator?>? {

        return when(type) {
            10 -> {
                val scaleAnimator = ObjectAnimator.ofFloat(
                    view,
                    "scaleX",
                    0.5f,
                    1.0f
                )
                // Both axes share the same 300 ms duration and decelerating curve, so the view
                // grows evenly from half size.
                scaleAnimator.duration = 300
                scaleAnimator.interpolator = DecelerateInterpolator()

                // Add scale Y animator
                val scaleYAnimator = ObjectAnimator.ofFloat(
                    view,
                    "scaleY",
                    0.5f,
                    1.0f
                )
                scaleYAnimator.duration = 300
                scaleYAnimator.interpolator = DecelerateInterpolator()

                arrayOf<Animator>(scaleAnimator, scaleYAnimator)
            }
            else -> {
                // The start offset is the root view's width, read when the animators are built, so
                // a root that is not yet laid out gives width 0 and no visible slide.
                val parent = view.rootView
                val animator = ObjectAnimator.ofFloat(
                    view,
                    "translationX",
                    parent.width.toFloat(),
                    0f
                )
                animator.duration = 400
                // A factor of 1.8 slows the end more sharply than the default factor of 1.
                animator.interpolator = DecelerateInterpolator(1.8f)
                arrayOf<Animator>(animator)
            }
        }
    }

    override fun writeLog(event: Long, extras: String?) {

    }

    override fun logEvent(eventParams: Bundle?) {
        // Only the log call is gated, and the event bundle is ignored in every case.
        if (Log.isLoggable(
                "FirebaseCrashlytics",
                Log.DEBUG
            )
        ) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }

    }

    /**
     * Ignores its input and returns an already completed task, so a chain continued with this
     * yields true.
     */
    override fun then(input: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }
}
