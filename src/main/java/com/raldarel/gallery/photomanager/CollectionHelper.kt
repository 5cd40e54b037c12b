/*
 * Holds static helpers used across the gallery: Android storage and broadcast queries, a stream
 * copy that a load task can abort, binary searches, range and capacity arithmetic, cast checks,
 * string building and saved-state handle creation. Most helpers are independent functions. The
 * storage helpers chain: getRemovableStorageRoot takes the first path from
 * getRemovableStoragePaths, and isRemovableStorage compares a name against that root. copyStream
 * asks shouldStopLoading after each chunk whether to give up. createSavedStateHandle reads its
 * owners from an extras map under the companion's keys, then caches one handle per view-model key
 * in the view model returned by getHandlesViewModel.
 */
package com.raldarel.gallery.photomanager

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Locale
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Implements both AnimationCallback methods as no-ops, so subclasses override only the ones they
 * need; the companion exposes its members to Java as static fields and methods.
 */
abstract class CollectionHelper : AnimationCallback {

    override fun onAnimationStart(view: View) {}

    override fun onAnimationEnd() {}

    companion object {
        /**
         * Shared zero-length arrays, so callers can return an empty result without allocating.
         */
        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_LONGS = LongArray(0)

        @JvmField
        val EMPTY_OBJECTS = arrayOf<Any>()

        @JvmField
        val FIRST_SHARED_LAMBDA = SharedLambda(2)

        @JvmField
        val SECOND_SHARED_LAMBDA = SharedLambda(3)

        @JvmField
        val CONDITION_FALSE = NamedSymbol("CONDITION_FALSE")

        /**
         * createSavedStateHandle reads the registry owner, the store owner and the optional
         * default arguments from the extras map under these three keys.
         */
        @JvmField
        val SAVED_STATE_REGISTRY_OWNER_KEY = ExtrasKey()

        @JvmField
        val VIEW_MODEL_STORE_OWNER_KEY = ExtrasKey()

        @JvmField
        val DEFAULT_ARGS_KEY = ExtrasKey()

        @JvmStatic
        fun hasReceivers(context: Context, intent: Intent): Boolean {
            // The flags argument is 0; a null result is treated the same as an empty one, so the
            // result is true only when at least one receiver matches.
            val list: List<ResolveInfo>? = context.packageManager.queryBroadcastReceivers(intent, 0)
            return list != null && list.size > 0
        }

        // Adds a fresh job to the context when it has none yet.
        @JvmStatic
        fun createScope(context: ExecutionContext): ContextScope {
            // If the context already holds a job, it is wrapped unchanged; otherwise a DefaultJob
            // with a null argument is merged in through combineContexts.
            return ContextScope(
                if (context.get(SharedKeys.JOB_KEY) == null) combineContexts(context, DefaultJob(null)) else context
            )
        }

        @JvmStatic
        fun appendElement(builder: StringBuilder, element: Any?, transform: UnaryFunction?) {
            // A transform takes priority even for null elements. Null and CharSequence values are
            // appended directly, and a Char is appended as a character rather than converted
            // through toString.
            if (transform != null) {
                builder.append(transform.invoke(element) as CharSequence?)
            } else if (element == null || element is CharSequence) {
                builder.append(element as CharSequence?)
            } else if (element is Char) {
                builder.append(element)
            } else {
                builder.append(element.toString())
            }
        }

        @JvmStatic
        fun checkFunction2Arity(function: FunctionMarker?) {
            if (function != null) {
                // The arity comes from the function itself when it is an ArityFunction; a Producer
                // counts as 0 and a UnaryFunction as 1, and any other marker is assumed to be 2.
                // For example, a UnaryFunction yields 1 and raises a cast error naming Function2.
                // A null function passes.
                val arity = if (function is ArityFunction) {
                    function.getArity()
                } else if (function is Producer) {
                    0
                } else if (function is UnaryFunction) {
                    1
                } else {
                    2
                }
                if (arity != 2) {
                    throwCastError(function, "kotlin.jvm.functions.Function2")
                }
            }
        }

        @JvmStatic
        fun asMutableMap(map: Map<*, *>?): MutableMap<*, *>? {
            // A PhotoActionMarker map that lacks MutableMapMarker is rejected before the JVM cast
            // is tried, even if the runtime cast would succeed.
            if (map is PhotoActionMarker && map !is MutableMapMarker) {
                throwCastError(map, "kotlin.collections.MutableMap")
            }
            try {
                return map as MutableMap<*, *>?
            } catch (e: ClassCastException) {
                // Before the ClassCastException is rethrown, it passes through
                // NullChecks.sanitizeStackTrace with this class name.
                NullChecks.sanitizeStackTrace(CollectionHelper::class.java.name, e)
                throw e
            }
        }

        // Returns the index of value, or the inverted insertion point when it is absent.
        @JvmStatic
        fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
            // Only the first size elements are searched, and they must be sorted in ascending
            // order. Trace for [1,3,5], size 3, value 4: mid 1 (3<4) sets low to 2; mid 2 (5>4)
            // sets high to 1; the loop ends and inv of 2 is returned, which is -3. The caller
            // recovers the insertion point 2 with inv. Using ushr keeps the midpoint correct even
            // if low+high overflows Int.
            var high = size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (midValue < value) {
                    low = mid + 1
                } else if (midValue > value) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return low.inv()
        }

        // Returns the index of value, or the inverted insertion point when it is absent.
        @JvmStatic
        fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
            // Same algorithm as binarySearchInts, with a long value and the array passed first.
            var high = size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (midValue < value) {
                    low = mid + 1
                } else if (midValue > value) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return low.inv()
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null closeable is ignored, and any exception thrown by close is swallowed.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                }
            }
        }

        @JvmStatic
        fun checkRangeIndexes(toIndex: Int, size: Int) {
            // Only the upper bound is checked; toIndex equal to size is allowed.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        // Returns false when the copy was aborted by the task.
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: BufferedOutputStream, task: LoadAndDisplayImageTask?): Boolean {
            // available() is only an estimate. When it reports 0 or less, 512000 is used as the
            // progress denominator, so the percentage in shouldStopLoading never divides by zero.
            var total = input.available()
            if (total <= 0) {
                total = 512000
            }
            val buffer = ByteArray(32768)
            // At this point current is 0, which is under 75%, so the copy is refused before any
            // read only when the task itself is interrupted or no longer actual.
            if (shouldStopLoading(task, 0, total)) {
                return false
            }
            var current = 0
            while (true) {
                val count = input.read(buffer, 0, 32768)
                if (count == -1) {
                    break
                }
                output.write(buffer, 0, count)
                current += count
                // Checked after every chunk. Once 75% of the estimated total has been written,
                // copying continues even if the task is cancelled. For example, 80000 of 100000
                // bytes gives 80, so copying goes on.
                if (shouldStopLoading(task, current, total)) {
                    return false
                }
            }
            // The early returns above skip this flush.
            output.flush()
            return true
        }

        @JvmStatic
        fun createSavedStateHandle(extras: CreationExtrasData): SavedHandle {
            // The registry owner, the store owner and the view-model key are required and throw
            // IllegalArgumentException when absent. The default arguments may be null.
            val registryOwnerKey = SAVED_STATE_REGISTRY_OWNER_KEY
            val map = extras.map
            val registryOwner = map.get(registryOwnerKey) as SavedStateOwner?
                ?: throw IllegalArgumentException("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
            val storeOwner = map.get(VIEW_MODEL_STORE_OWNER_KEY) as StoreOwner?
                ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
            val defaultArgs = map.get(DEFAULT_ARGS_KEY) as Bundle?
            val modelKey = map.get(SharedKeys.VIEW_MODEL_KEY) as String?
                ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_KEY`")
            // The registry's provider must be a HandlesProvider; any other value, or none, raises
            // IllegalStateException.
            val stateProvider = registryOwner.savedStateRegistry.getHandlesProvider()
            val provider: HandlesProvider? = if (stateProvider is HandlesProvider) {
                stateProvider
            } else {
                null
            }
            if (provider == null) {
                throw IllegalStateException("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
            }
            // Handles are cached per model key in the store owner's HandlesViewModel, so a
            // repeated call with the same key returns the stored handle and skips the restore
            // logic.
            val handles = getHandlesViewModel(storeOwner).handles
            var handle = handles.get(modelKey) as SavedHandle?
            if (handle == null) {
                val acceptedTypes = SavedHandle.ACCEPTED_TYPES
                // The registry's restored bundle is consumed only once per provider; the restored
                // flag stops a second consume, which would otherwise read it again.
                if (!provider.restored) {
                    provider.restoredState = provider.registry.consumeRestoredStateForKey(
                        "androidx.lifecycle.internal.SavedStateHandlesProvider"
                    )
                    provider.restored = true
                    // Makes sure the lazily created view model exists.
                    val handlesViewModel = provider.viewModel.getValue() as HandlesViewModel
                }
                val restoredState = provider.restoredState
                // The key's saved bundle is read and then removed so that it seeds only one
                // handle. Once every key has been taken, the empty bundle is dropped.
                val state = restoredState?.getBundle(modelKey)
                val currentState = provider.restoredState
                if (currentState != null) {
                    currentState.remove(modelKey)
                }
                val remainingState = provider.restoredState
                if (remainingState != null && remainingState.isEmpty) {
                    provider.restoredState = null
                }
                // The handle is built from this key's restored bundle, which is null when nothing
                // was saved, together with the default arguments.
                handle = ExtrasKey.createHandle(state, defaultArgs)
                handles.put(modelKey, handle)
            }
            return handle
        }

        @JvmStatic
        fun createExecutor(poolSize: Int, threadPriority: Int, queueType: Int): ThreadPoolExecutor {
            // A queueType of 2 selects LifoQueue; any other value gives an unbounded
            // LinkedBlockingQueue.
            val queue: BlockingQueue<Runnable> = if (queueType == 2) LifoQueue() else LinkedBlockingQueue()
            // Core and maximum sizes are both poolSize, so the pool holds a fixed number of
            // threads. Threads are made by NamedThreadFactory2 with the given priority and the
            // name prefix "uil-pool-".
            return ThreadPoolExecutor(
                poolSize,
                poolSize,
                0L,
                TimeUnit.MILLISECONDS,
                queue,
                NamedThreadFactory2(threadPriority, "uil-pool-")
            )
        }

        // Collects the root paths of removable storage volumes.
        @JvmStatic
        fun getRemovableStoragePaths(context: Context): Array<String?> {
            // Each app-specific external directory is cut at "/Android" to get its volume root.
            // For example, "/storage/1a2b-3c4d/Android/data/x/files" becomes "/storage/1a2b-3c4d".
            // An exception ends the scan but keeps the paths found so far.
            val list = ArrayList<String>()
            var index = 0
            try {
                for (file in context.getExternalFilesDirs(null)) {
                    val path = file.path.split("/Android")[0]
                    if (Environment.isExternalStorageRemovable(file)) {
                        list.add(path)
                    }
                }
                list.toString()
            } catch (e: Exception) {
            }
            // Fallback when no removable directory was found: the shell's mount table is filtered
            // to vold block devices, and the third space-separated field of each output line is
            // collected.
            if (list.isEmpty()) {
                var output = ""
                try {
                    val process = ProcessBuilder().command("sh", "-c", "mount | grep /dev/block/vold").redirectErrorStream(true)
                        .start()
                    process.waitFor()
                    val inputStream = process.inputStream
                    val buffer = ByteArray(1024)
                    var count = inputStream.read(buffer)
                    while (count != -1) {
                        output = output + String(buffer, 0, count)
                        count = inputStream.read(buffer)
                    }
                    inputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (output.trim { it <= ' ' }.isNotEmpty()) {
                    val lines = output.split("\n").dropLastWhile { it.isEmpty() }
                    for (line in lines) {
                        list.add(line.split(" ").dropLastWhile { it.isEmpty() }[2])
                    }
                }
            }
            // The filter depends on the API level. On 23 and above, an entry is kept only if it
            // ends in a volume id; below 23, it is kept only if it contains "ext" or "sdcard",
            // ignoring case. After a removal, i-- makes the loop re-examine the element that
            // shifted into the freed slot.
            if (Build.VERSION.SDK_INT >= 23) {
                // Removable volumes end in a volume id such as 1a2b-3c4d.
                var i = 0
                while (i < list.size) {
                    if (!list[i].lowercase(Locale.getDefault()).matches(Regex(".*[0-9a-f]{4}[-][0-9a-f]{4}"))) {
                        val removed = list[i]
                        list.removeAt(i)
                        i--
                    }
                    i++
                }
            } else {
                var i = 0
                while (i < list.size) {
                    if (!list[i].lowercase(Locale.getDefault()).contains("ext")
                        && !list[i].lowercase(Locale.getDefault()).contains("sdcard")
                    ) {
                        val removed = list[i]
                        list.removeAt(i)
                        i--
                    }
                    i++
                }
            }
            val paths = arrayOfNulls<String>(list.size)
            while (index < list.size) {
                paths[index] = list[index]
                index++
            }
            return paths
        }

        @JvmStatic
        fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
            // Returns the last value reached by stepping from start toward end, never passing end.
            // For start 0, end 10, step 3: endMod 1, startMod 0, difference 1, so the result is 9
            // (0, 3, 6, 9). The modulo corrections keep the remainders non-negative for negative
            // inputs. If start is already at or past end, end is returned unchanged.
            var last = end
            if (step > 0) {
                if (start < end) {
                    val endRemainder = end % step
                    val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val difference = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
                    last -= if (difference < 0) difference + step else difference
                }
            } else {
                // A step of zero is rejected. For a negative step the logic is mirrored: start 10,
                // end 1, step -3 gives difference 0, so the result is 1 (10, 7, 4, 1).
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    val negatedStep = -step
                    val startRemainder = start % negatedStep
                    val startMod = if (startRemainder < 0) startRemainder + negatedStep else startRemainder
                    val endRemainder = end % negatedStep
                    val difference =
                        (startMod - (if (endRemainder < 0) endRemainder + negatedStep else endRemainder)) % negatedStep
                    last += if (difference < 0) difference + negatedStep else difference
                }
            }
            return last
        }

        @JvmStatic
        fun getHandlesViewModel(owner: StoreOwner): HandlesViewModel {
            // Builds a factory whose single initializer covers HandlesViewModel, then asks the
            // owner's store for the model under a fixed key string.
            val initializers = ArrayList<ModelInitializer>()
            val modelClass = ClassReflection.getOrCreateKotlinClass(HandlesViewModel::class.java).getJClass()
            initializers.add(ModelInitializer(modelClass))
            val factory = InitializerFactory(*initializers.toTypedArray())
            return ModelProvider(owner, factory).getModel(
                HandlesViewModel::class.java,
                "androidx.lifecycle.internal.SavedStateHandlesVM"
            ) as HandlesViewModel
        }

        @JvmStatic
        fun getRemovableStorageRoot(context: Context): String? {
            // Each call to getRemovableStoragePaths repeats the whole scan, shell fallback
            // included. The result is the first path followed by "/".
            if (getRemovableStoragePaths(context).isEmpty()) {
                return null
            }
            return WindowUtils2.appendAndBuild(StringBuilder(), getRemovableStoragePaths(context)[0], "/")
        }

        @JvmStatic
        fun invokeOnCompletion(job: JobHandle, onCancelling: Boolean, handler: CompletionCallback, mask: Int): Disposable {
            // Bit 1 of mask forces onCancelling to false, and bit 2 requests immediate invocation.
            // For example, mask 3 gives (false, true). The job must be a JobCore, or the cast
            // throws.
            val cancelling = if ((mask and 1) != 0) false else onCancelling
            val invokeImmediately = (mask and 2) != 0
            return (job as JobCore).invokeOnCompletion(cancelling, invokeImmediately, handler)
        }

        // True when the task no longer wants the data and less than 75% was copied.
        @JvmStatic
        fun shouldStopLoading(task: LoadAndDisplayImageTask?, current: Int, total: Int): Boolean {
            // Tasks loading synchronously are never stopped. For a cancelled task, 300000 of
            // 512000 bytes gives 58, so the load stops; 400000 gives 78, so it continues.
            return task != null && !task.syncLoading && (task.isTaskInterrupted() || task.isTaskNotActual())
                    && current * 100 / total < 75
        }

        @JvmStatic
        fun createFlow(block: Producer): BlockFlow {
            return BlockFlow(block)
        }

        @JvmStatic
        fun isRemovableStorage(context: Context, name: String?): Boolean {
            // The name is compared with the root's last non-empty path segment. For example, the
            // root "/storage/1a2b-3c4d/" splits with a trailing empty part, which dropLastWhile
            // removes, leaving "1a2b-3c4d".
            val root = getRemovableStorageRoot(context) ?: return false
            try {
                val parts = root.split("/").dropLastWhile { it.isEmpty() }
                return name == parts[parts.size - 1]
            } catch (e: Exception) {
                return false
            }
        }

        // A value computed once, on first use, by the initializer.
        @JvmStatic
        fun lazy(initializer: ValueProvider): SafeLazy = SafeLazy(initializer)

        @JvmStatic
        fun mapCapacity(expectedSize: Int): Int {
            // Negative sizes are returned unchanged, and sizes below 3 get one extra slot.
            // Otherwise the size is divided by the 0.75 load factor and 1 is added, so that many
            // entries fit without a resize; for example, 12 becomes 17. Sizes from 2^30 upward are
            // capped at Int.MAX_VALUE.
            var capacity = expectedSize
            if (capacity >= 0) {
                if (capacity < 3) {
                    capacity++
                } else if (capacity < 1073741824) {
                    capacity = (capacity / 0.75f + 1.0f).toInt()
                } else {
                    capacity = Int.MAX_VALUE
                }
            }
            return capacity
        }

        @JvmStatic
        fun combineContexts(first: ExecutionContext, second: ExecutionContext): ExecutionContext {
            // The empty context is detected by identity and yields first as-is. Otherwise each
            // element of second is folded onto first with ContextCombiner.PLUS.
            return if (second !== EmptyExecutionContext.INSTANCE) {
                second.fold(first, ContextCombiner.PLUS) as ExecutionContext
            } else {
                first
            }
        }

        @JvmStatic
        fun toSingletonMap(map: Map<*, *>): Map<*, *> {
            // The map must be non-empty, or next() throws NoSuchElementException. Only the first
            // entry is kept, in the map's iteration order.
            val entry = map.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        @JvmStatic
        fun throwCastError(value: Any?, className: String) {
            // The message reads, for example, "java.lang.String cannot be cast to
            // kotlin.collections.MutableMap", with "null" used for a null value.
            val message = WindowUtils2.concat(
                if (value == null) "null" else value.javaClass.name,
                " cannot be cast to ",
                className
            )
            val e = ClassCastException(message)
            NullChecks.sanitizeStackTrace(CollectionHelper::class.java.name, e)
            throw e
        }

        // Drops leading whitespace up to and including the "|" margin on every line.
        @JvmStatic
        fun trimMargin(text: String): String {
            if ("|".isBlank()) {
                throw IllegalArgumentException("marginPrefix must be non-blank string.")
            }
            val delimiters = arrayOf("\r\n", "\n", "\r")
            StringUtils.requireNonNegativeLimit(0)
            val delimiterList = java.util.Arrays.asList(*delimiters)
            // Splits the text into lines at "\r\n", "\n" or "\r".
            val ranges = DelimitedRanges(text, 0, 0, DelimiterMatcher(delimiterList, false, 1))
            val mapper = SubstringMapper(text, 2)
            val lines = IterableUtils.toList(MappedSequence(ranges, mapper))
            val length = text.length
            val capacity = lines.size * 0 + length
            val indentFunction = FieldSelector.STRING_IDENTITY
            val lastIndex = lines.size - 1
            val result = ArrayList<String>()
            var index = 0
            for (element in lines) {
                val nextIndex = index + 1
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened.")
                }
                var line: String? = element as String
                var stripped: String? = null
                // The first and last lines are dropped when blank, while blank lines in between
                // are kept. A line whose first non-whitespace character is not "|" is kept
                // unchanged. For example, "  |abc" becomes "abc" and "  abc" stays as it is.
                if (index != 0 && index != lastIndex || !(element as String).isBlank()) {
                    val lineLength = element.length
                    var firstNonWhitespace = 0
                    while (true) {
                        if (firstNonWhitespace >= lineLength) {
                            firstNonWhitespace = -1
                            break
                        }
                        if (!Character.isWhitespace(element[firstNonWhitespace])) {
                            break
                        }
                        firstNonWhitespace++
                    }
                    if (firstNonWhitespace != -1 && element.startsWith("|", firstNonWhitespace)) {
                        stripped = element.substring("|".length + firstNonWhitespace)
                    }
                    if (stripped != null) {
                        val indented = indentFunction.invoke(stripped) as String?
                        if (indented != null) {
                            line = indented
                        }
                    }
                } else {
                    line = null
                }
                if (line != null) {
                    result.add(line)
                }
                index = nextIndex
            }
            val builder = StringBuilder(capacity)
            // The kept lines are joined with "\n", so every original line break comes out as "\n".
            CollectionUtilsKt.appendElements(result, builder, "\n", "", "", -1, "...", null)
            return builder.toString()
        }
    }
}
