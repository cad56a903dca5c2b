/*
 * Renames the running thread for as long as a coroutine runs on it. Q0 tags the thread name and
 * hands back the old name, which is later passed to r1 to restore it. Without a qk0 element in the
 * context, the tag uses "coroutine" as the name. Equality and hashing use coroutineId alone.
 */
package unnamed

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

@IgnoreJRERequirement
@UsageMarker
public class CoroutineId protected constructor() :
	xq5<String>,
	z0(Key) {
	public companion object Key : xj0.c<CoroutineId>

	public val coroutineId: Long = 0

	override fun r1(context: xj0, oldState: String) {
		val thread = Thread.currentThread()
		thread.name = oldState
	}

	// Appends the coroutine name and id to the current thread name and returns the previous name.
	override fun Q0(context: xj0): String {
		val nameElement = context[qk0]
		val coroutineName = nameElement?.A() ?: "coroutine"

		val thread = Thread.currentThread()
		val prevName = thread.name
		// Any existing " @" suffix is cut off first, so repeated renames replace it rather than
		// stack: "worker-1 @a#5" becomes "worker-1 @name#id".
		var i = prevName.indexOf(" @")
		if (i < 0) i = prevName.length
		val builder = StringBuilder(coroutineName.length + i + 10)
		thread.name = builder.append(prevName, 0, i)
			.append(" @").append(coroutineName)
			.append('#').append(coroutineId)
			.toString()
		return prevName
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CoroutineId) return false
		return coroutineId == other.coroutineId
	}

	override fun hashCode(): Int = coroutineId.hashCode()

	override fun toString(): String = "CoroutineId($coroutineId)"
}
